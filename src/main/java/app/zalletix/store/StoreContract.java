/*
 * Declares the store category presenter, which loads store data and category data and reports each
 * through a LoadListCallback.
 */
package app.zalletix.store;

import com.base.mvp.BaseCallBack;
import com.remote.RequestParams;

/**
 * 店铺
 */
public interface StoreContract {

    interface StoreCategoryPresenter {
        void getData(RequestParams params, BaseCallBack.LoadListCallback loadListCallback);

        void getCategoryData(RequestParams params, BaseCallBack.LoadListCallback loadListCallback);
    }
}
