/*
 * Pairs the discovery tab's view, which receives either a platform-designed page or the default
 * store page, with the one request its presenter makes.
 */
package app.zalletix.presenter.found;

import app.zalletix.model.javabean.found.CustomPageBean;
import app.zalletix.model.javabean.found.NewFoundPageBean;

import com.u1city.module.base.BaseActivity;

/**
 * The discovery tab and the presenter that loads it.
 */
public interface NewFoundContract {

    interface View {
        /**
         * Also serves as the context of the presenter's request callback.
         */
        BaseActivity getAppContext();

        void toast(String msg);

        void setCustomPageData(CustomPageBean bean);

        void setDefaultPageData(NewFoundPageBean bean);
    }

    interface Presenter {
        void getCustomerHome(String customerId, String longitude, String latitude, String version, int pageIndex, int pageSize);
    }
}
