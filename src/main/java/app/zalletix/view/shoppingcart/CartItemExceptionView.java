/*
 * Flattens every cart item of a store's activity groups into one list and shows it in a single
 * vertical RecyclerView with item_cart_goods_exception rows. Each setData call rebuilds the
 * content from scratch.
 */
package app.zalletix.view.shoppingcart;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.model.javabean.shoppingCart.NewShoppingCartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车里暂不能购买的商品
 */
public class CartItemExceptionView extends LinearLayout {
    private int mPosition;

    public CartItemExceptionView(Context context) {
        this(context, null);
    }

    public CartItemExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setData(NewShoppingCartBean.ShoppingCartBean data) {
        // Removes the previous RecyclerView first, so binding a reused view again does not stack a
        // second list under the first.
        removeAllViews();
        List<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean> cartItemList = new ArrayList<>();
        // Null group lists, and null item lists inside a group, are skipped, so a store with
        // nothing gives an empty list. The data argument itself must not be null.
        if (data.getCartActivityItemList() != null) {
            for (NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean cartActivityItemBean : data.getCartActivityItemList()) {
                if (cartActivityItemBean.getCartItemList() != null) {
                    cartItemList.addAll(cartActivityItemBean.getCartItemList());
                }
            }
        }
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turns nested scrolling off so the list does not take scroll gestures of its own when it
        // sits inside a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new ExceptionViewItemChildAdapter(R.layout.item_cart_goods_exception, cartItemList));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
