/*
 * Drives the SKU dialog's purchase actions (cart add, buy now, take-away cart count and SKU info
 * loading) through a CartRequestBuilder. Results return through ProSkuDialogContract, or through
 * ProSkuContract for SKU info. Buying now also builds the order query string for the next screen.
 * That query reads the ProDetailBean set through setProDetail, plus the live id and watch type
 * fields, which the cart and buy methods overwrite with their own arguments before each request.
 */
package app.zalletix.presenter.productDetail;

import android.app.Activity;
import android.view.View;

import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class ProSkuCartPresenter {
    private ProDetailBean proDetail;
    private Activity activity;
    private ProSkuDialogContract skuDialogContract;
    private ProSkuContract skuContract;
    /**
     * Holds the live context of the most recent cart or buy call. buyNow's success handler reads
     * both fields when it builds the order query.
     */
    private String liveId="";
    private String liveWatchType="";
    private CartRequestBuilder cartRequester;
    public ProSkuCartPresenter(Activity activity){
        this.activity=activity;
        cartRequester = new CartRequestBuilder(activity);
    }

    public void setSkuDialogContract(ProSkuDialogContract skuDialogContract) {
        this.skuDialogContract = skuDialogContract;
    }

    public void setProDetail(ProDetailBean proDetail) {
        this.proDetail = proDetail;
    }

    public void setSkuContract(ProSkuContract skuContract) {
        this.skuContract = skuContract;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveWatchType(String liveWatchType) {
        this.liveWatchType = liveWatchType;
    }

    public void takeAwayCart(String shopId, String selectSkuId, String itemCount, String stockType, int useIntegral,
                             String itemId, int itemType, View lodingButton){
        // The ids and the count are forwarded unchanged. On success, the response's local item id
        // and itemNum are passed on to takeAwayCartResult.
        cartRequester.postTakeAwayCart(shopId, selectSkuId, itemCount, stockType, useIntegral, itemId, itemType, new ResponseCallback(activity, true, true) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                String localItemId = response.getString("localItemId");
                int itemCount = response.getInt("itemNum");
                int shopCatId = response.getInt("");
                skuDialogContract.takeAwayCartResult(localItemId, itemCount, shopCatId);
            }

            @Override
            public void onError(int code) {

            }

            @Override
            public void onFailure(JsonResponse response) {
                super.onFailure(response);
                // Cart-side failures are reported with kind 0. buyNow reports kind 1 and also
                // supplies a fallback query.
                skuDialogContract.contractError(0, response,null);
            }
        }.setLoadingView(lodingButton));
    }

    /**
     * 加入购物车
     */
    public void addToCart(View loadingView, String customerId, String itemId, String itemType, String itemCount,
                          String selectSkuId, String storeId, int verifyGroupOrder,
                          String groupActivityId, String guideId, String liveId, String liveType) {

        // Wraps the count and SKU id in the skuParams form that addToCartWithSkus expects. No
        // ValueAddId is set, and the mall region and stock type are passed empty.
        Map<String, String> skuParams = new HashMap<>();
        skuParams.put("PRONNUM",itemCount);
        skuParams.put("SELECTSKUID",selectSkuId);
        addToCartWithSkus(loadingView,customerId,itemId,itemType,skuParams,storeId,verifyGroupOrder,groupActivityId,guideId,"",liveId,liveType,"");
    }

    /**
     * 加入购物车
     *
     * @param skuParams keys: "PRONNUM", "SELECTSKUID", "ValueAddId"
     */
    public void addToCartWithSkus(View loadingView, String customerId, String itemId, String itemType,
                                  Map<String, String> skuParams, String storeId, int verifyGroupOrder,
                                  String groupActivityId, String guideId,String mallRegionId,String liveId, String liveType,String stockType) {
        // Stores the live context in the fields. A pending buyNow success handler reads those
        // fields only when its response arrives, so it sees whichever call set them last.
        this.liveId = liveId;
        this.liveWatchType = liveType;
        cartRequester.postCartAdd(customerId, itemId, itemType, skuParams, storeId, verifyGroupOrder,
                groupActivityId, guideId,this.liveId,this.liveWatchType,stockType, new ResponseCallback(activity, true, true) {
                    @Override
                    public void onResult(JsonResponse jsonResponse) throws Exception {
                        // ParseUtils.toInt reads the count back from PRONNUM, so "2" reports 2
                        // items added.
                        skuDialogContract.addCartSuccess(ParseUtils.toInt(skuParams.get("PRONNUM")));
                    }

                    @Override
                    public void onFailure(JsonResponse response) {
                        super.onFailure(response);
                        skuDialogContract.contractError(0, response,null);
                    }

                    @Override
                    public void onError(int code) {
                        skuDialogContract.onErroe(code);
                    }
                });
    }

    /**
     * Sends the buy request through postCartAddWithGroup, where bargainTrailId travels as the
     * PromotionId field. On success it builds the query string that the order screen uses.
     */
    public void buyNow(View loadingView, String customerId, String itemId, String itemType, Map<String, String> skuParams,
                       String storeId, int verifyGroupOrder, String groupActivityId, String guideId,
                       String liveId, String liveType, int promotionId, int flagId,String stockType,String bargainTrailId,final long easyPromotionBargainTradeId) {
        setLiveWatchType(liveType);
        setLiveId(liveId);
        cartRequester.postCartAddWithGroup(customerId, itemId, itemType, skuParams, storeId, verifyGroupOrder,
                groupActivityId, guideId,liveId,liveType,stockType,bargainTrailId, new ResponseCallback(activity, true, true) {
                    @Override
                    public void onResult(JsonResponse jsonResponse) throws Exception {
                        String sbOrderItems;
                        // promotionId 1 together with flagId 0 selects the short
                        // skuId/storeId/itemId/incrementIds form. Every other pair, such as
                        // promotionId 0 or flagId 1, selects the cart-style form from
                        // buildCartQuery.
                        if (promotionId == 1 && flagId == 0) {
                            sbOrderItems = buildSkuParams(skuParams, storeId, itemId);
                        } else {
                            sbOrderItems = buildCartQuery(skuParams, storeId, verifyGroupOrder, ProSkuCartPresenter.this.liveId, liveWatchType, guideId, promotionId,easyPromotionBargainTradeId);
                        }
                        skuDialogContract.buyResult(sbOrderItems);
                        // The over-limit tip is shown only after buyResult. Any exception while
                        // reading it is caught, so a missing field does not interrupt the buy
                        // flow.
                        try {
                            String message = jsonResponse.getString("overLimitTips");
                            if(!StringUtils.isEmpty(message)){

                                ToastUtils.show(App.getContext(),message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(JsonResponse response) {
                        super.onFailure(response);
                        // Kind 1 marks a buy-now failure and comes with the default query.
                        skuDialogContract.contractError(1, response,buildDefaultCartQuery(skuParams, storeId, verifyGroupOrder, guideId, promotionId));
                    }

                    @Override
                    public void onError(int code) {

                    }
                }.setLoadingView(loadingView));

    }
    /**
     * Builds, for example, skuId=55&storeId=7&itemId=9&incrementIds=3 from SELECTSKUID 55, store
     * 7, item 9 and ValueAddId 3. String.format writes any missing key as the text null.
     */
    private String buildSkuParams(Map<String, String> skuParams, String storeId, String itemId) {
        StringBuffer sbOrderItems = new StringBuffer();
        sbOrderItems.append(String.format("skuId=%s", skuParams.get("SELECTSKUID")));
        sbOrderItems.append(String.format("&storeId=%s", storeId));
        sbOrderItems.append(String.format("&itemId=%s", itemId));
        sbOrderItems.append(String.format("&incrementIds=%s", skuParams.get("ValueAddId")));
        return sbOrderItems.toString();
    }

    public void loadSkuInfo(int shopId, int useIntegral, String itemId, String stockType){
        // The shop id, item id and stock type reach the request. The parsed ProSkuInfoBean goes to
        // skuContract, which must be set first, and onError is empty.
        cartRequester.fetchSkuInfo(shopId, useIntegral, itemId, stockType, new ResponseCallback(activity) {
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

    /**
     * Builds the order query from proDetail, which must already be set through setProDetail.
     * onDemandFlag 0 gives the indexed storeCartItems[0] form, 1 gives a flat form, and any other
     * value returns an empty string.
     */
    private String buildCartQuery(Map<String, String> skuParams, String storeId, int verifyGroupOrder, String liveId, String liveWatchType, String guideId, int promotionId,long easyPromotionBargainTradeId) {
        StringBuffer sbOrderItems = new StringBuffer();
        if (proDetail.getOnDemandFlag() == 0) {
            sbOrderItems.append(String.format("storeCartItems[0].checked=%s", "true"));
            sbOrderItems.append(String.format("&storeCartItems[0].addQuantity=%s", skuParams.get("PRONNUM")));
            sbOrderItems.append(String.format("&storeCartItems[0].skuId=%s", skuParams.get("SELECTSKUID")));
            sbOrderItems.append(String.format("&storeCartItems[0].tmallShopId=%s", AppState.getBusinessId()));
            sbOrderItems.append(String.format("&storeCartItems[0].localItemId=%s", proDetail.getLocalItemId()));
            sbOrderItems.append(String.format("&storeId=%s", storeId));
            sbOrderItems.append(String.format("&guideId=%s", guideId));
            sbOrderItems.append(String.format("&isPromotionGift=%s", promotionId+""));
            sbOrderItems.append(String.format("&incrementIds=%s", skuParams.get("ValueAddId")));
            // A bargain trade id of 0 means none, so the field is left out; buildDefaultCartQuery
            // always passes 0.
            if(easyPromotionBargainTradeId!=0){
                sbOrderItems.append(String.format("&easyPromotionBargainTradeId=%s", easyPromotionBargainTradeId));
            }
            // Only item type 1 adds the cross-border flag and an isPromotion value.
            if (proDetail.getItemType() == 1) {
                sbOrderItems.append(String.format("&storeCartItems[0].isCrossBorder=%s", proDetail.getIsCrossBorderProduct()));
                if (StringUtils.isEmpty(proDetail.getGroupActivityId())) {
                    // With no group activity id, isPromotion is "1" when no
                    // SELECTSKUIDGRISPROMOTION entry exists and "0" when one does, whatever its
                    // value.
                    sbOrderItems.append(String.format("&isPromotion=%s", skuParams.get("SELECTSKUIDGRISPROMOTION") == null ? "1" : "0"));
                } else {
                    if (verifyGroupOrder == 3) {
                        sbOrderItems.append(String.format("&groupActivityId=%s", proDetail.getGroupActivityId()));
                        sbOrderItems.append(String.format("&isPromotion=%s", "1"));
                    } else {
                        // When the group check is off, the SKU's stored promotion value is copied
                        // as is, or the text null if it is absent.
                        sbOrderItems.append(String.format("&isPromotion=%s", skuParams.get("SELECTSKUIDGRISPROMOTION")));
                    }
                }
            }
            // Empty or null live values are written as empty, giving liveId=&liveWatchType=.
            sbOrderItems.append(String.format("&liveId=%s", StringUtils.isEmpty(liveId)?"":liveId));
            sbOrderItems.append(String.format("&liveWatchType=%s", StringUtils.isEmpty(liveWatchType)?"":liveWatchType));
        } else if (proDetail.getOnDemandFlag() == 1) {
            // For flag 1 with store 7, SKU 55 and count 2 this yields
            // storeId=7&businessItemId=<local item id>&skuId=55&easyAgentId=<customer
            // id>&appFlag=4&addQuantity=2. The agent id requires AppState.currentCustomer to be
            // set.
            sbOrderItems.append(String.format("storeId=%s", storeId));
            sbOrderItems.append(String.format("&businessItemId=%s", proDetail.getLocalItemId()));
            sbOrderItems.append(String.format("&skuId=%s", skuParams.get("SELECTSKUID")));
            sbOrderItems.append(String.format("&easyAgentId=%s", AppState.currentCustomer.getCustomerId() + ""));
            sbOrderItems.append(String.format("&appFlag=%s&addQuantity=%s", "4", skuParams.get("PRONNUM")));
        }
        return sbOrderItems.toString();
    }
    /**
     * Fallback query for buy failures. It has no live context, and it passes a bargain trade id of
     * 0 so that field is omitted.
     */
    private String buildDefaultCartQuery(Map<String, String> skuParams,String storeId,int verifyGroupOrder,String guideId,int promotionId){
        return buildCartQuery(skuParams,storeId,verifyGroupOrder,"","",guideId,promotionId,0);
    }

}
