/*
 * Runs the shopping cart screen's server calls and hands each outcome to the view. Each method
 * sends one EasySupportApi request with a ResponseCallback built on the view's app context. A
 * reply is parsed into a bean and passed to the matching view method, and most failures show the
 * server's message as a toast. Deleting an item or changing a quantity asks the view to refresh
 * its list instead of editing rows in place. Checking out either opens the order check page for
 * the store or shows a dialog of goods that cannot be bought.
 */
package app.zalletix.presenter.shoppingCart;

import app.zalletix.api.EasySupportApi;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.shoppingCart.DeliveryTypeBean;
import app.zalletix.model.javabean.shoppingCart.DisableGoodsBean;
import app.zalletix.model.javabean.shoppingCart.NewShoppingCartBean;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import org.json.JSONObject;

/**
 * 购物车：配送方式、购物车列表、推荐商品、改数量、删除和结算
 */
public class ShoppingCartPresenter implements ShoppingCartContract.Presenter {

    /**
     * The only state the presenter keeps; every callback reads it, so it must stay valid until the
     * last reply arrives.
     */
    private final ShoppingCartContract.View view;

    public ShoppingCartPresenter(ShoppingCartContract.View view) {
        this.view = view;
    }

    @Override
    public void getDeliveryBusinessList(String customerId, String longitude, String latitude, String sortType) {
        EasySupportApi.getInstance().getDeliveryBusinessList(customerId, longitude, latitude, sortType, new ResponseCallback(view.getAppContext(), false, false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                // The whole result is parsed as one DeliveryTypeBean, holding the delivery types
                // and their data.
                view.showDeliveryBusinessList(new JsonParser<DeliveryTypeBean>().fromJson(response.getResult(), DeliveryTypeBean.class));
            }

            @Override
            public void onFailure(JsonResponse response) {
                view.toast(response.getMessage());
            }
        });
    }

    @Override
    public void getRecommendShopList(String storeId, String customerId, int pageIndex, String businessId, int goodsType) {
        EasySupportApi.getInstance().getRecommendShopList(storeId, customerId, pageIndex, businessId, goodsType, new ResponseCallback(view.getAppContext(), false, false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                // The result is a JSON object; only its "itemList" field is parsed, as a list of
                // GoodsBean.
                String itemList = new JSONObject(response.getResult()).optString("itemList");
                view.showRecommendShopList(new JsonParser<GoodsBean>().parseList(itemList, GoodsBean.class));
            }

            // Left empty, so a failed recommendation load shows no message and leaves the view as
            // it was.
            @Override
            public void onFailure(JsonResponse response) {
            }
        });
    }

    @Override
    public void getUpdateCartItemList(String customerId, String storeId, String itemCartIds, String deliveryTypeId, String pickStoreId, String longitude, String latitude, String sortType) {
        // Loading is shown before the request, and both onResult and onFailure hide it, so either
        // outcome clears it.
        view.showLoading();
        EasySupportApi.getInstance().getUpdateCartItemList(customerId, storeId, itemCartIds, deliveryTypeId, pickStoreId, "", new ResponseCallback(view.getAppContext(), false, false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                view.hideLoading();
                view.showShoppingCartList(new JsonParser<NewShoppingCartBean>().fromJson(response.getResult(), NewShoppingCartBean.class));
            }

            @Override
            public void onFailure(JsonResponse response) {
                view.hideLoading();
                view.toast(response.getMessage());
            }
        });
    }

    @Override
    public void deleteCartItem(String customerId, String itemCartIds) {
        EasySupportApi.getInstance().deleteCartItem(customerId, itemCartIds, new ResponseCallback(view.getAppContext(), false, false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                // A successful delete is followed by a refresh, so the list shown comes back from
                // the server.
                view.refreshList();
            }

            @Override
            public void onFailure(JsonResponse response) {
                view.toast(response.getMessage());
            }
        });
    }

    @Override
    public void submitNewShoppingCartCalc(String customerId, String itemCartIds, String businessId, final String storeId, String deliveryTypeId, String pickStoreId) {
        // storeId is final so the anonymous callback can pass it to the order check page when the
        // checkout succeeds.
        EasySupportApi.getInstance().submitNewShoppingCartCalc(customerId, itemCartIds, businessId, storeId, deliveryTypeId, pickStoreId, new ResponseCallback(view.getAppContext(), false, false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                view.toOrderCheckPage(storeId);
            }

            @Override
            public void onFailure(JsonResponse response) {
                // A failed checkout can still carry a result; when it holds "cartItemList" it is
                // parsed as DisableGoodsBean and shown in a dialog. A null result or any other
                // text falls back to a toast.
                String result = response.getResult();
                // A plain substring test on the raw text, not a JSON parse; any result that
                // contains the word takes the dialog path.
                if (result != null && result.contains("cartItemList")) {
                    view.showCheckGoodsStatusDialog(new JsonParser<DisableGoodsBean>().fromJson(result, DisableGoodsBean.class));
                } else {
                    view.toast(response.getMessage());
                }
            }
        });
    }

    @Override
    public void getCartItemCountInfo(String customerId, String itemCartId, String itemNum, String storeId, String deliveryTypeId) {
        // storeId arrives as text but is sent as an int through ParseUtils.toInt.
        EasySupportApi.getInstance().getCartItemCountInfo(customerId, itemCartId, itemNum, ParseUtils.toInt(storeId), deliveryTypeId, new ResponseCallback(view.getAppContext(), false, false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                view.refreshList();
            }

            @Override
            public void onFailure(JsonResponse response) {
                view.toast(response.getMessage());
                // The list is refreshed after a failure as well as after success, so the count
                // shown is reloaded even when the server refused the change.
                view.refreshList();
            }
        });
    }
}
