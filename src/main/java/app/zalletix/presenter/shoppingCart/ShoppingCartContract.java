/*
 * Pairs the cart fragment's view with the requests its presenter makes: listing delivery
 * businesses and recommended shops, updating, deleting and counting cart items, and submitting the
 * cart for calculation. The view side covers the loading states, the list, dialogs for disabled
 * goods and messages, and the move to the order check page.
 */
package app.zalletix.presenter.shoppingCart;

import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.shoppingCart.DeliveryTypeBean;
import app.zalletix.model.javabean.shoppingCart.DisableGoodsBean;
import app.zalletix.model.javabean.shoppingCart.NewShoppingCartBean;

import com.u1city.module.base.BaseFragment;

import java.util.List;

/**
 * 购物车页面与加载它的 presenter
 */
public interface ShoppingCartContract {

    interface View {
        BaseFragment getAppContext();

        void toast(String msg);

        void showShoppingCartList(NewShoppingCartBean shoppingCartList);

        void showLoading();

        void hideLoading();

        void refreshList();

        void toOrderCheckPage(String storeId);

        void showCheckGoodsStatusDialog(DisableGoodsBean bean);

        void showError(Throwable e);

        void showMsgDialog(String msg);

        void showDeliveryBusinessList(DeliveryTypeBean dataBean);

        void showRecommendShopList(List<GoodsBean> result);
    }

    interface Presenter {
        /**
         * Ids, coordinates and the sort type are all passed as strings, unlike the int page index
         * and goods type.
         */
        void getDeliveryBusinessList(String customerId, String longitude, String latitude, String sortType);

        void getRecommendShopList(String storeId, String customerId, int pageIndex, String businessId, int goodsType);

        void getUpdateCartItemList(String customerId, String storeId, String itemCartIds, String deliveryTypeId, String pickStoreId, String longitude, String latitude, String sortType);

        void deleteCartItem(String customerId, String itemCartIds);

        void submitNewShoppingCartCalc(String customerId, String itemCartIds, String businessId, String storeId, String deliveryTypeId, String pickStoreId);

        void getCartItemCountInfo(String customerId, String itemCartId, String itemNum, String storeId, String deliveryTypeId);
    }
}
