package app.zalletix.view.productList;

import com.u1city.module.base.BaseActivity;

/**
 * The goods search page.
 */
public class ProSearchActivity extends BaseActivity {
}
