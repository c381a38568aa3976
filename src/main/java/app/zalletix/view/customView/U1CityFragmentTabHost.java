package app.zalletix.view.customView;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;
import android.view.View;

/**
 * The main screen's tab host. The screen draws its own bottom bar, so once the tabs are added the
 * host's own tab strip is hidden.
 */
public class U1CityFragmentTabHost extends FragmentTabHost {

    public U1CityFragmentTabHost(Context context) {
        super(context);
    }

    public U1CityFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTab() {
        getTabWidget().setVisibility(View.GONE);
    }
}
