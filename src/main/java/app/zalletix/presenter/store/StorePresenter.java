/*
 * Forwards store-list and category requests, with their parameters and callbacks, to a
 * StoreDataImpl backed by a local data source built from the given context. It keeps no other
 * state, and results reach the callbacks without passing back through the presenter.
 */
package app.zalletix.presenter.store;

import android.content.Context;
import android.support.annotation.NonNull;

import app.zalletix.store.StoreContract;
import app.zalletix.store.data.StoreData;
import app.zalletix.store.data.StoreDataImpl;
import app.zalletix.store.data.local.StoreLocalDataSource;

import com.base.mvp.BaseCallBack;
import com.remote.RequestParams;

public class StorePresenter implements StoreContract.StoreCategoryPresenter {

    private StoreData storeData;

    public StorePresenter(@NonNull Context context) {
        // The data layer is created once per presenter and shared by both request methods.
        storeData = new StoreDataImpl(new StoreLocalDataSource(context));
    }
    
    @Override
    public void getData(RequestParams params, BaseCallBack.LoadListCallback loadListCallback) {
        // The callback is passed on as is, so its caller receives the data layer's result
        // directly.
        storeData.getStoreListData(params, loadListCallback);
    }

    @Override
    public void getCategoryData(RequestParams params, BaseCallBack.LoadListCallback loadListCallback) {
        // Same as getData, but for the category list.
        storeData.getCategoryListData(params, loadListCallback);
    }
}
