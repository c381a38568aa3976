/*
 * Copies the two views declared with Bind in the activity out of its inflated layout into the
 * matching fields. The unbind method sets both fields back to null. bind has to run before either
 * field is read.
 */
package app.zalletix.view.productList;

import android.view.View;

import app.zalletix.R;

public class CouponGoodsActivity$$ViewBinder<T extends app.zalletix.view.productList.CouponGoodsActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView takes the field description so its failure names the field. castView
        // then casts the found view to the field's declared type.
        target.mScrollTopIv = finder.castView((View) finder.findRequiredView(
                source, R.id.scroll_top_iv, "field 'mScrollTopIv'"), R.id.scroll_top_iv,
                "field 'mScrollTopIv'");
        target.shoppingCarView = finder.castView((View) finder.findRequiredView(
                source, R.id.shop_cart_view, "field 'shoppingCarView'"), R.id.shop_cart_view,
                "field 'shoppingCarView'");
    }

    @Override
    public void unbind(T target) {

        target.mScrollTopIv = null;
        target.shoppingCarView = null;
    }
}
