/*
 * Connects a GoodsCategoryLevelActivity to the views of its layout. bind looks up each view by id
 * in source through the finder, casts it to its field's type and stores it on the target. The back
 * button also gets a click listener that forwards taps to the target's onClick. unbind sets the
 * same twelve fields back to null, so the activity holds none of these views once it has run.
 */
package app.zalletix.view.productList;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GoodsCategoryLevelActivity$$ViewBinder<T extends GoodsCategoryLevelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view has this id, and the string names the field and method
    // for that error; the same view variable is reused for every lookup below.
    view = finder.findRequiredView(source, R.id.ibt_back, "field 'backIb' and method 'onClick'");
    target.backIb = finder.castView(view, R.id.ibt_back, "field 'backIb'");
    // The debouncing listener drops a second tap that comes before the first has been handled, so
    // onClick is not run twice for one quick double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.image_nogoods, "field 'emptyIv'");
    target.emptyIv = finder.castView(view, R.id.image_nogoods, "field 'emptyIv'");
    view = finder.findRequiredView(source, R.id.listNone, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.listNone, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.textNoneData, "field 'emptyTipTv'");
    target.emptyTipTv = finder.castView(view, R.id.textNoneData, "field 'emptyTipTv'");
    view = finder.findRequiredView(source, R.id.activity_goods_second_level_tab, "field 'goodsTab'");
    target.goodsTab = finder.castView(view, R.id.activity_goods_second_level_tab, "field 'goodsTab'");
    view = finder.findRequiredView(source, R.id.activity_goods_second_level_view_page, "field 'goodsVp'");
    target.goodsVp = finder.castView(view, R.id.activity_goods_second_level_view_page, "field 'goodsVp'");
    view = finder.findRequiredView(source, R.id.mContentLl, "field 'mContnt'");
    target.mContnt = finder.castView(view, R.id.mContentLl, "field 'mContnt'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pb_loading, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.activity_goods_second_level_tab_rl, "field 'goodsTabRl'");
    target.goodsTabRl = finder.castView(view, R.id.activity_goods_second_level_tab_rl, "field 'goodsTabRl'");
    view = finder.findRequiredView(source, R.id.padding_devide, "field 'devideLine'");
    // This field is stored as the plain View, so no cast is done.
    target.devideLine = view;
    view = finder.findRequiredView(source, R.id.shop_cart_view, "field 'shoppingCarView'");
    target.shoppingCarView = finder.castView(view, R.id.shop_cart_view, "field 'shoppingCarView'");
  }

  @Override public void unbind(T target) {
    // Each field set in bind is cleared here, so the views can be released with their layout even
    // while the activity object lives on.
    target.backIb = null;
    target.titleTv = null;
    target.emptyIv = null;
    target.emptyView = null;
    target.emptyTipTv = null;
    target.goodsTab = null;
    target.goodsVp = null;
    target.mContnt = null;
    target.progressBar = null;
    target.goodsTabRl = null;
    target.devideLine = null;
    target.shoppingCarView = null;
  }
}
