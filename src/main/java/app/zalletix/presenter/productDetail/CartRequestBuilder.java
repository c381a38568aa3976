/*
 * Turns product-detail purchase choices into the parameter maps that the EasySupportApi singleton
 * expects, then sends the request with the caller's ResponseCallback passed straight through.
 * ProSkuCartPresenter calls its package-private methods. The cart-add and buy-now builders both
 * read the quantity, SKU and value-add ids from a skuParams map under the keys PRONNUM,
 * SELECTSKUID and ValueAddId. The take-away and SKU-info calls forward their arguments almost
 * unchanged.
 */
package app.zalletix.presenter.productDetail;

import android.app.Activity;

import app.zalletix.api.EasySupportApi;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.http.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 购物车请求
 */

public class CartRequestBuilder {
    private Activity activity;
    public CartRequestBuilder(Activity activity){
        this.activity = activity;
    }
    /**
     * Posts a plain cart add to addShoppingCart. skuParams must be non-null, and any key missing
     * from it simply puts a null value into the request map.
     */
    void postCartAdd(String customerId, String itemId, String itemType, Map<String, String> skuParams, String storeId, int verifyGroupOrder, String groupActivityId, String guideId,String liveId,String liveType,String stockType, ResponseCallback callback){
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", customerId);
        params.put("ItemId", itemId);
        params.put("ItemType", itemType);
        params.put("ItemCount", skuParams.get("PRONNUM"));
        params.put("SkuId", skuParams.get("SELECTSKUID"));
        params.put("StoreId", storeId);
        params.put("ServiceIds",skuParams.get("ValueAddId"));
        // Only the value 3 asks the server to check for an existing group order: 3 sends "1",
        // while 0 or 2 send "0".
        if (verifyGroupOrder == 3) {
            params.put("IsVerifyExistGroupOrder", "1");
        } else {
            params.put("IsVerifyExistGroupOrder", "0");
        }
        params.put("LiveId",liveId);
        params.put("LiveType",liveType);
        params.put("StockType",stockType);
        EasySupportApi.getInstance().addShoppingCart(params, callback);
    }
    /**
     * Sends the same fields as postCartAdd plus GuideId and PromotionId, but posts them to
     * submitBuyItem for the buy-now flow.
     */
    void postCartAddWithGroup(String customerId, String itemId, String itemType, Map<String, String> skuParams, String storeId, int verifyGroupOrder, String groupActivityId, String guideId,String liveId,String liveType,String stockType,String promotionId, ResponseCallback callback){
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", customerId);
        params.put("ItemId", itemId);
        params.put("ItemType", itemType);
        params.put("ItemCount", skuParams.get("PRONNUM"));
        params.put("SkuId", skuParams.get("SELECTSKUID"));
        params.put("StoreId", storeId);
        // String.valueOf turns a null guideId into the text "null" instead of leaving the entry
        // null.
        params.put("GuideId", String.valueOf(guideId));
        params.put("LiveId",liveId);
        params.put("LiveType",liveType);
        params.put("PromotionId",promotionId);
        // An empty or null stockType is sent as "0": "" becomes "0", while "2" stays "2".
        params.put("StockType",StringUtils.isEmpty(stockType)?"0":stockType);
        params.put("ServiceIds",skuParams.get("ValueAddId"));
        if (verifyGroupOrder == 3) {
            params.put("IsVerifyExistGroupOrder", "1");
            // GroupActivityId is sent only when the group check is on and an id is present.
            if (!StringUtils.isEmpty(groupActivityId)) {
                params.put("GroupActivityId", groupActivityId);
            }
        } else {
            params.put("IsVerifyExistGroupOrder", "0");
        }
        EasySupportApi.getInstance().submitBuyItem(params, callback);
    }
    void postTakeAwayCart(String shopId, String selectSkuId, String itemCount, String stockType, int useIntegral, String itemId, int itemType, ResponseCallback callback){
        // In this call stockType comes before itemCount, the reverse of this method's own
        // parameter order.
        EasySupportApi.getInstance().getTakeAwayCartItemCount(shopId, selectSkuId, stockType, itemCount, useIntegral,
                itemId, itemType, callback);
    }
    public void fetchSkuInfo(int shopId, int useIntegral, String itemId, String stockType,ResponseCallback callback){
        EasySupportApi.getInstance().getItemSkuInfo(shopId + "", itemId, "",stockType, callback);
    }
}
