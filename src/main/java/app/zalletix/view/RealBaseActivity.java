package app.zalletix.view;

import com.u1city.module.base.BaseActivity;

/**
 * The app's own base of its screens, on the shared base activity.
 */
public class RealBaseActivity extends BaseActivity {
}
