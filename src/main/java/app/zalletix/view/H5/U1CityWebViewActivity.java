package app.zalletix.view.H5;

import com.u1city.module.base.BaseActivity;

/**
 * The screen that shows an H5 page.
 */
public class U1CityWebViewActivity extends BaseActivity {
}
