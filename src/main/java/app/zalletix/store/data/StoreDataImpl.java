/*
 * Store data that hands every call, unchanged, to the StoreData given to its constructor, so
 * callers can switch the source without change.
 */
package app.zalletix.store.data;

import com.base.mvp.BaseCallBack;
import com.remote.RequestParams;

public class StoreDataImpl implements StoreData {

    /**
     * Set once in the constructor; a null source fails on the first call.
     */
    private StoreData dataSource;

    public StoreDataImpl(StoreData dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void getStoreListData(RequestParams params, BaseCallBack.LoadListCallback loadListCallback) {
        dataSource.getStoreListData(params, loadListCallback);
    }

    @Override
    public void getCategoryListData(RequestParams params, BaseCallBack.LoadListCallback loadListCallback) {
        dataSource.getCategoryListData(params, loadListCallback);
    }
}
