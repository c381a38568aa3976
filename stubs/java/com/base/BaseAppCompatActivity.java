/*
 * Stand-in for the maker's AppCompat base activity: the same activity base as
 * com.u1city.module.base.BaseActivity (layout, hooks, start/finish transitions, loading dialog).
 */
package com.base;

import com.u1city.module.base.BaseActivity;

public class BaseAppCompatActivity extends BaseActivity {
}
