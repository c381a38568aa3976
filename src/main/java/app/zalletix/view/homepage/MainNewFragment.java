package app.zalletix.view.homepage;

import app.zalletix.view.newIndex.model.HomeTemplateModel;

import com.u1city.module.base.BaseFragment;

/**
 * One page of the home template tabs: the template it shows and its tab position.
 */
public class MainNewFragment extends BaseFragment {

    private int mTabIndex;
    private HomeTemplateModel templateModel;
    private boolean isRefresh;

    public void setmTabIndex(int mTabIndex) {
        this.mTabIndex = mTabIndex;
    }

    public void setTemplateModel(HomeTemplateModel templateModel, boolean isRefresh) {
        this.templateModel = templateModel;
        this.isRefresh = isRefresh;
    }
}
