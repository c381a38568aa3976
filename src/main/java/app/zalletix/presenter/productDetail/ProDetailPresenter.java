/*
 * Loads what a product detail screen shows (the item, its coupons, live shows, evaluations and
 * package info) and adds items to the cart. Each JSON result is parsed into a bean and pushed to a
 * view contract. Most requests go through the ProDetailRequester built in the constructor, while
 * package info and cart adds call EasySupportApi directly. Screen data goes to the
 * ProductDetailContract and cart-add success goes to the ProSkuDialogContract. The matching setter
 * must therefore run before any request whose callback uses that contract, or the callback throws
 * a NullPointerException.
 */
package app.zalletix.presenter.productDetail;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProDetailPackageInfoBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.view.productList.ScannerCameraActivity;
import app.zalletix.view.productList.scanerbuy.scannerutils.CaptureActivity;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import java.util.List;
import java.util.Map;

public class ProDetailPresenter {
    private Activity activity;
    private ProDetailRequester requester;
    private ProductDetailContract productDetailContract;
    private ProSkuDialogContract skuDialogContract;
    public ProDetailPresenter(Activity activity) {
        this.activity = activity;
        requester = new ProDetailRequester();
    }

    public void setProductDetailContract(ProductDetailContract productDetailContract) {
        this.productDetailContract = productDetailContract;
    }

    public void setSkuDialogContract(ProSkuDialogContract skuDialogContract) {
        this.skuDialogContract = skuDialogContract;
    }

    /**
     * Requests the full item detail, with lodingId attached as the loading view. On success the
     * result is parsed into a ProDetailBean. A server failure passes the response to the
     * contract's error, while a transport error passes null, so the view can tell the two apart.
     */
    public void loadProductDetail(String channelId, String customerId, String itemId, String itemType, String storeId, String longitude, String latitude, String stockType, View lodingId){
        requester.fetchProductDetail(channelId, customerId, itemId, itemType, storeId, longitude, latitude, stockType, new ResponseCallback(activity, true) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                Log.e("getProductDetailData", "------" + response.getRawText());
                ProDetailBean proDetail = new JsonParser<ProDetailBean>().fromJson(response.getResult(), ProDetailBean.class);
                productDetailContract.getProductDetailBean(proDetail);
            }

            @Override
            public void onError(int code) {
                productDetailContract.error(null);
            }

            @Override
            public void onFailure(JsonResponse response) {
                // super.onFailure runs first so the base callback's own failure handling happens
                // before the view is told.
                super.onFailure(response);
                productDetailContract.error(response);
            }
        }.setLoadingView(lodingId));
    }

    /**
     * 通过定位获取商品详情
     */
    public void loadProductDetailByLocation(String channelId, String customerId, double longitude,
                                            double latitude, String itemId, String shopId) {
        // Location-based variant in which the coordinates travel as doubles rather than strings.
        // Its onError is empty, so only server failures reach the contract's error.
        requester.fetchProductDetailByLocation(channelId, customerId, longitude, latitude, itemId, shopId, new ResponseCallback(activity,false,false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                ProDetailBean proDetail = new JsonParser<ProDetailBean>().fromJson(response.getResult(), ProDetailBean.class);
                productDetailContract.getProductDetailBean(proDetail);
            }

            @Override
            public void onFailure(JsonResponse response) {
                super.onFailure(response);
                productDetailContract.error(response);
            }

            @Override
            public void onError(int code) {

            }
        });
    }


    public void loadItemCoupons(String customerId, String shopId, String itemId) {
        // The result holds two coupon lists under availableCouponList and inAvailableCouponList,
        // which are passed as the usable and unusable lists, in that order.
        requester.fetchItemCoupons(customerId, shopId, itemId, new ResponseCallback(activity, true) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                Log.e("getItemCouponList", "----" + response.getRawText());
                JsonParser parser = new JsonParser();
                List<CashCouponBean> couponsList = parser.fromJsonList(response.getString("availableCouponList"), CashCouponBean.class);
                List<CashCouponBean> couponsListInFailed = parser.fromJsonList(response.getString("inAvailableCouponList"), CashCouponBean.class);
                productDetailContract.itemCouponList(couponsList, couponsListInFailed);
            }

            @Override
            public void onFailure(JsonResponse response) {
                // Every failure path hands the contract null for both lists.
                productDetailContract.itemCouponList(null,null);
            }

            @Override
            public void onError(int code) {
                productDetailContract.itemCouponList(null, null);
            }
        });
    }

    public void loadLiveInfo(int shopId, String itemId) {
        // shopId and itemId fill the requester's first two parameters as they stand. Any failure
        // passes a null list.
        requester.fetchLiveList(shopId, itemId, new ResponseCallback(activity,false,false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                JsonParser parser = new JsonParser();
                List<LiveInfoBean> liveInfoList = parser.fromJsonList(response.getString("liveList"), LiveInfoBean.class);
                productDetailContract.itemLiveInfo(liveInfoList);
            }

            @Override
            public void onError(int code) {
                productDetailContract.itemLiveInfo(null);
            }

            @Override
            public void onFailure(JsonResponse response) {
                super.onFailure(response);
                productDetailContract.itemLiveInfo(null);
            }
        });
    }

    public void loadEvaluation(int storeId, String itemId) {
        // On failure or error the contract receives null instead of a ProEvaluationInfoBean.
        requester.fetchEvaluation(storeId, itemId, new ResponseCallback(activity,false,false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                ProEvaluationInfoBean info = new JsonParser<ProEvaluationInfoBean>().fromJson(response.getResult(), ProEvaluationInfoBean.class);
                productDetailContract.itemEvaluationInfo(info);
            }

            @Override
            public void onFailure(JsonResponse response) {
                productDetailContract.itemEvaluationInfo(null);
            }

            @Override
            public void onError(int code) {
                productDetailContract.itemEvaluationInfo(null);
            }
        });
    }

    public void loadPackageInfo(String packageId, String storeId) {
        // The customer id is read from AppState.currentCustomer, so a current customer must be set
        // before this runs. The id becomes a string by concatenation.
        EasySupportApi.getInstance().getItemPackageInfo("" + AppState.currentCustomer.getCustomerId(), packageId, storeId, new ResponseCallback(activity,false,false) {

            @Override
            public void onResult(JsonResponse response) throws Exception {
                ProDetailPackageInfoBean packageInfo = new JsonParser<ProDetailPackageInfoBean>().fromJson(response.getResult(), ProDetailPackageInfoBean.class);
                productDetailContract.packageItemInfoCallback(packageInfo);
            }

            @Override
            public void onFailure(JsonResponse response) {
                productDetailContract.packageItemInfoCallback(null);
            }

            @Override
            public void onError(int code) {
                productDetailContract.packageItemInfoCallback(null);
            }
        });
    }

    public void addToCart(View loadingView,Map<String, String> params) {
        // params must already hold the full request fields. Only ItemCount is read back, once the
        // add succeeds.
        EasySupportApi.getInstance().addShoppingCart(params, new ResponseCallback(activity,true,true) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                // The added count is parsed from the ItemCount that was sent, with 0 passed as the
                // fallback: "3" reports 3.
                skuDialogContract.addCartSuccess(ParseUtils.toIntOrDefault(0, params.get("ItemCount")));
            }
            @Override
            public void onFailure(JsonResponse response) {
                super.onFailure(response);
                // resume scanning in the scanner screens after a failed add
                if (context instanceof ScannerCameraActivity) {
                    ((ScannerCameraActivity) context).resumeBarCodeView();
                }
                // The capture screen gets the same scanner resume as the camera screen when a
                // request fails.
                if (context instanceof CaptureActivity) {
                    ((CaptureActivity) context).resumeBarCodeView();
                }
            }

            @Override
            public void onError(int code) {
                // A transport error resumes scanning for ScannerCameraActivity.
                if (context instanceof ScannerCameraActivity) {
                    ((ScannerCameraActivity) context).resumeBarCodeView();
                }
            }
        }.setLoadingView(loadingView));
    }
}
