/*
 * Store data source that loads the store list and the category list, each reported through a
 * LoadListCallback.
 */
package app.zalletix.store.data;

import com.base.mvp.BaseCallBack;
import com.remote.RequestParams;

/**
 * 店铺数据
 */
public interface StoreData {

    void getStoreListData(RequestParams params, BaseCallBack.LoadListCallback loadListCallback);

    void getCategoryListData(RequestParams params, BaseCallBack.LoadListCallback loadListCallback);
}
