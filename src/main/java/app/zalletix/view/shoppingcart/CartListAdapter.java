/*
 * Binds shopping-cart rows of three kinds to three layouts: ordinary items, items in an
 * exceptional state, and an empty-cart placeholder. Each bean's item type picks the layout, and
 * convert hands the bean to the matching custom view. The empty placeholder instead wires a button
 * that posts a sticky go-home event and, when the host is not MainActivity, opens it.
 */
package app.zalletix.view.shoppingcart;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.shoppingCart.NewShoppingCartBean;
import app.zalletix.view.MainActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartListAdapter extends BaseMultiItemQuickAdapter<NewShoppingCartBean.ShoppingCartBean, BaseViewHolder> {
    /**
     * Shared by every normal row; whatever was last passed to setTempBean is handed on at bind
     * time, so it should be set before the list binds.
     */
    private TempBean mTempBean;

    public CartListAdapter(List<NewShoppingCartBean.ShoppingCartBean> data) {
        super(data);
        // Type ids 1, 2 and 3 must match the values the beans report as their item type, or no
        // layout is found for them.
        addItemType(1, R.layout.item_normal_cart_list);
        addItemType(2, R.layout.item_exception_cart_list);
        addItemType(3, R.layout.layout_shopping_cart_empty_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewShoppingCartBean.ShoppingCartBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                CartItemNormalView cartItemNormalView = helper.getView(R.id.cart_item_normal_view);
                cartItemNormalView.setTempBean(mTempBean);
                cartItemNormalView.setData(item);
                break;
            case 2:
                CartItemExceptionView cartItemExceptionView = helper.getView(R.id.cart_item_exception_view);
                // The layout position is passed so the exception view knows which adapter row it
                // is drawing.
                cartItemExceptionView.setPosition(helper.getLayoutPosition());
                cartItemExceptionView.setData(item);
                break;
            case 3:
                TextView toGoHomeTv = helper.getView(R.id.to_go_home);
                toGoHomeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Posted as sticky, so a subscriber that registers after the post still
                        // receives the last event.
                        EventBus.getDefault().postSticky(new ShoppingCartEvent().new GoHomeEvent(true));
                        if (!(mContext instanceof MainActivity)) {
                            mContext.startActivity(new Intent(mContext, MainActivity.class));
                            ((ShoppingCartActivity) mContext).finishAnimation();
                        }
                    }
                });
                break;
        }
    }

    public void setTempBean(TempBean mTempBean) {
        this.mTempBean = mTempBean;
    }
}
