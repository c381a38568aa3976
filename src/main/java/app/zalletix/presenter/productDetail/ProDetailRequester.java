/*
 * Package-private request helper for ProDetailPresenter. It forwards detail, coupon,
 * location-based detail, live and evaluation lookups to the EasySupportApi singleton, building a
 * parameter map only for the main detail call.
 */
package app.zalletix.presenter.productDetail;

import app.zalletix.api.EasySupportApi;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.module.http.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情请求类
 */

class ProDetailRequester {

    /**
     * The map keys mix casing, for example channelId next to CustomerId, and they are sent exactly
     * as written.
     */
    void fetchProductDetail(String channelId, String customerId, String itemId, String itemType, String storeId, String longitude, String latitude, String stockType, ResponseCallback responseCallback){
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", customerId);
        params.put("channelId", channelId);
        params.put("ItemId", itemId);
        params.put("ItemType", itemType);
        params.put("StoreId", storeId);
        params.put("Longitude", longitude);
        params.put("Latitude", latitude);
        // StockType goes through ParseUtils.toIntOrDefault with 0 as the default and is turned
        // back into a string, so the server receives integer text rather than the raw argument.
        params.put("StockType", ParseUtils.toIntOrDefault(0,stockType)+"");
        EasySupportApi.getInstance().getNewItemDetail(params, responseCallback);
    }
    void fetchItemCoupons(String customerId, String storeId, String itemId,ResponseCallback callback){
        EasySupportApi.getInstance().getItemCouponList(customerId, storeId, itemId, callback);
    }
    void fetchProductDetailByLocation(String channelId, String customerId, double longitude, double latitude, String itemId, String storeId, ResponseCallback callback){
        EasySupportApi.getInstance().getUpdateItemDetail(channelId, customerId, longitude, latitude, itemId, storeId, callback);
    }
    /**
     * The parameters named itemType and sourceId are forwarded in that order. ProDetailPresenter
     * fills them with a shop id and an item id.
     */
    void fetchLiveList(int itemType, String sourceId, ResponseCallback callback){
        EasySupportApi.getInstance().getItemLiveInfo(itemType, sourceId, callback);
    }
    void fetchEvaluation(int storeId, String itemId,ResponseCallback callback){
        EasySupportApi.getInstance().getItemEvaluationInfo(storeId, itemId, callback);
    }
}
