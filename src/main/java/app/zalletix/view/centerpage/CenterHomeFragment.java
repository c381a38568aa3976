/*
 * Declares a fragment on the shared BaseFragment with no code of its own.
 */
package app.zalletix.view.centerpage;

import com.u1city.module.base.BaseFragment;

public class CenterHomeFragment extends BaseFragment {
}
