/*
 * Shows one store's purchasable cart items as one vertical RecyclerView per activity group,
 * stacked in list order. Each group's adapter gets the group's type, the group itself, its index
 * and the edit flag read from the shared TempBean. setTempBean must therefore be called before
 * setData for edit mode to show.
 */
package app.zalletix.view.shoppingcart;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.model.javabean.shoppingCart.NewShoppingCartBean;

import java.util.List;

/**
 * 购物车里一个店铺的可购买商品，按活动分组
 */
public class CartItemNormalView extends LinearLayout {
    /**
     * Read once per group at bind time, so a changed edit flag shows only after the next setData.
     */
    private TempBean mTempBean;

    public CartItemNormalView(Context context) {
        this(context, null);
    }

    public CartItemNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTempBean(TempBean tempBean) {
        this.mTempBean = tempBean;
    }

    public void setData(NewShoppingCartBean.ShoppingCartBean data) {
        removeAllViews();
        List<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean> cartActivityItemList = data.getCartActivityItemList();
        // With no group list, the view stays empty after the clear.
        if (cartActivityItemList == null) {
            return;
        }
        for (int i = 0; i < cartActivityItemList.size(); i++) {
            NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean cartActivityItemBean = cartActivityItemList.get(i);
            NormalViewItemChildAdapter adapter = new NormalViewItemChildAdapter(R.layout.item_cart_goods_normal, cartActivityItemBean.getCartItemList());
            adapter.setCartActivityItemType(cartActivityItemBean.getCartActivityItemType());
            adapter.setCartActivityItemData(cartActivityItemBean);
            // Passes the group's index in the store's list, counting from 0 for the first group.
            adapter.setItemPosition(i);
            // A missing TempBean counts as not editing.
            adapter.setEditStatus(mTempBean != null && mTempBean.isEditStatus());
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
