/*
 * Wires a HorizontalViewHolder.ViewHolder to its item layout. bind looks up each required view by
 * id, casts it into the matching field, and attaches click forwarding to the goods container and
 * the cart icon. unbind clears every field that bind set. bind must run before the holder's fields
 * are read, and after unbind they are null again.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets one binder serve HorizontalViewHolder.ViewHolder and any subclass of it.
 */
public class HorizontalViewHolder$ViewHolder$$ViewBinder<T extends HorizontalViewHolder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and the description string
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.goods_pic, "field 'goodsPic'");
    target.goodsPic = finder.castView(view, R.id.goods_pic, "field 'goodsPic'");
    view = finder.findRequiredView(source, R.id.goods_attribute, "field 'goodsAttribute'");
    target.goodsAttribute = finder.castView(view, R.id.goods_attribute, "field 'goodsAttribute'");
    view = finder.findRequiredView(source, R.id.goods_state, "field 'goodsState'");
    target.goodsState = finder.castView(view, R.id.goods_state, "field 'goodsState'");
    view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = finder.castView(view, R.id.discount, "field 'discount'");
    // The description names both the field and onViewClicked, because this view fills a field and
    // also receives a click listener.
    view = finder.findRequiredView(source, R.id.iv_add_car, "field 'iv_add_cart' and method 'onViewClicked'");
    target.iv_add_cart = finder.castView(view, R.id.iv_add_car, "field 'iv_add_cart'");
    // Both clickable views share onViewClicked, which tells them apart by view id.
    // DebouncingOnClickListener suppresses a rapid repeat click before it reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.is_pre_sale, "field 'isPreDale'");
    target.isPreDale = finder.castView(view, R.id.is_pre_sale, "field 'isPreDale'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.member_price, "field 'memberPrice'");
    target.memberPrice = finder.castView(view, R.id.member_price, "field 'memberPrice'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.left_slide_goods_ll, "field 'leftSlideGoodsLl' and method 'onViewClicked'");
    target.leftSlideGoodsLl = finder.castView(view, R.id.left_slide_goods_ll, "field 'leftSlideGoodsLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_label_url, "field 'goodsLabelUrl'");
    target.goodsLabelUrl = finder.castView(view, R.id.goods_label_url, "field 'goodsLabelUrl'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners that bind attached stay on the views.
    target.goodsPic = null;
    target.goodsAttribute = null;
    target.goodsState = null;
    target.discount = null;
    target.iv_add_cart = null;
    target.isPreDale = null;
    target.title = null;
    target.memberPrice = null;
    target.price = null;
    target.leftSlideGoodsLl = null;
    target.goodsLabelUrl = null;
  }
}
