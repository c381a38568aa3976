/*
 * Loads the store list and the store categories through EasySupportApi and reports through a
 * LoadListCallback. Each load parses a named field of the reply on success. A server failure
 * passes the response to onLoadedFail, and a network error passes null. In both failure paths the
 * base ResponseCallback handling runs first.
 */
package app.zalletix.store.data.local;

import android.content.Context;

import app.zalletix.api.EasySupportApi;
import app.zalletix.model.javabean.StoreBean;
import app.zalletix.store.data.StoreData;

import com.android.volley.VolleyError;
import com.base.mvp.BaseCallBack;
import com.remote.RequestParams;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import java.util.List;
import java.util.Map;

/**
 * 店铺列表（按关注状态）与店铺品类
 */
public class StoreLocalDataSource implements StoreData {

    /**
     * Passed to each ResponseCallback.
     */
    private Context context;

    public StoreLocalDataSource(Context context) {
        this.context = context;
    }

    @Override
    public void getStoreListData(RequestParams params, final BaseCallBack.LoadListCallback loadListCallback) {
        EasySupportApi.getInstance().getStoreListByParams(params.getParams(), new ResponseCallback(context, true, false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                // The "storeList" field is parsed to StoreBean. The count passed on is the
                // server's total, not the size of this list, so it can exceed the rows returned.
                List<StoreBean> storeList = new JsonParser().fromJsonList(response.getString("storeList"), StoreBean.class);
                loadListCallback.onLoadedSuccess(storeList, response.getTotal());
            }

            @Override
            public void onFailure(JsonResponse response) {
                // super runs first so the base failure handling still happens before the caller is
                // told.
                super.onFailure(response);
                loadListCallback.onLoadedFail(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                // A network error has no JsonResponse, so onLoadedFail gets null, and the callback
                // must accept null.
                loadListCallback.onLoadedFail(null);
            }
        });
    }

    @Override
    public void getCategoryListData(RequestParams params, final BaseCallBack.LoadListCallback loadListCallback) {
        EasySupportApi.getInstance().getStoreCategory(new ResponseCallback(context, true, false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                // Each category is kept as a raw Map. The count passed is the list size, since all
                // categories arrive at once.
                List<Map> categoryList = new JsonParser().fromJsonList(response.getString("categoryList"), Map.class);
                loadListCallback.onLoadedSuccess(categoryList, categoryList.size());
            }

            @Override
            public void onFailure(JsonResponse response) {
                super.onFailure(response);
                loadListCallback.onLoadedFail(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                loadListCallback.onLoadedFail(null);
            }
        });
    }
}
