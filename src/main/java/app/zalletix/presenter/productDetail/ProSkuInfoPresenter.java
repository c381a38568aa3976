/*
 * Loads SKU info for an item from a key map and hands the parsed ProSkuInfoBean to the
 * ProSkuContract set through setSkuContract. The public key constants name the map entries callers
 * fill. fetchSkuInfo reads only the store, item and package entries.
 */
package app.zalletix.presenter.productDetail;

import android.app.Activity;
import android.content.Context;

import app.zalletix.api.EasySupportApi;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;

import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import java.util.Map;

public class ProSkuInfoPresenter {
    private ProSkuContract skuContract;
    /**
     * Must be an Activity, because fetchSkuInfo casts it for the ResponseCallback; any other
     * Context type fails with a ClassCastException.
     */
    private Context context;
    public static final String CUSTOMER_ID_KEY = "CustomerId";
    public static final String ITEM_TYPE_KEY = "ItemType";
    public static final String SELECT_SKU_ID_KEY = "";
    public static final String GROUP_ACTIVITY_ID_KEY = "GroupActivityId";
    public static final String LIVE_ID_KEY = "LiveId";
    public static final String STORE_ID_KEY = "StoreId";
    public static final String VERIFY_GROUP_ORDER_KEY = "IsVerifyExistGroupOrder";
    public static final String REGION_CODE_KEY = "RegionCode";
    public static final String LOCAL_CAT_KEY = "";
    public static final String ITEM_ID_KEY = "ItemId";
    public static final String ITEM_COUNT_KEY = "ItemCount";
    public static final String PACKAGE_ID_KEY = "PackageId";
    public static final String DELIVERY_TYPE_ID_KEY = "DeliveryTypeId";
    public static final String STOCK_TYPE_KEY = "StockType";
    public static final String LIVE_TYPE_KEY = "LiveType";
    public ProSkuInfoPresenter(Context context){
        this.context = context;
    }

    public void setSkuContract(ProSkuContract skuContract) {
        this.skuContract = skuContract;
    }

    /**
     * Values are cast to String, so these three entries must hold strings or be absent, and an
     * absent entry is sent as null. The stock type is fixed at "0" here, and onError is empty.
     */
    public void fetchSkuInfo(Map<String,Object> key){
        String storeId =(String) key.get(STORE_ID_KEY);
        String itemId = (String) key.get(ITEM_ID_KEY);
        String packageId = (String) key.get(PACKAGE_ID_KEY);
        EasySupportApi.getInstance().getItemSkuInfo(storeId, itemId, packageId, "0", new ResponseCallback((Activity)context) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                ProSkuInfoBean proSkuInfo = new JsonParser<ProSkuInfoBean>().fromJson(response.getResult(), ProSkuInfoBean.class);
                skuContract.itemSkuInfo(proSkuInfo);
            }

            @Override
            public void onError(int code) {

            }
        });
    }
}
