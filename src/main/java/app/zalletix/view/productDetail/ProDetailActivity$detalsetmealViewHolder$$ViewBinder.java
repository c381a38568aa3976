/*
 * Binds the four views of one set-meal row held by ProDetailActivity's detalsetmealViewHolder,
 * using the same find, cast and store steps as the activity binder. unbind clears those four
 * fields.
 */
package app.zalletix.view.productDetail;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

/**
 * Any id missing from the row layout makes findRequiredView throw during bind, so the layout and
 * the holder fields must change together. The holder's fields must be non-private for these direct
 * writes.
 */
public class ProDetailActivity$detalsetmealViewHolder$$ViewBinder<T extends ProDetailActivity.detalsetmealViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setmeal_img_pic, "field 'membergoodsPic'");
    target.membergoodsPic = finder.castView(view, R.id.setmeal_img_pic, "field 'membergoodsPic'");
    view = finder.findRequiredView(source, R.id.setmeal_name, "field 'memberSkuname'");
    target.memberSkuname = finder.castView(view, R.id.setmeal_name, "field 'memberSkuname'");
    view = finder.findRequiredView(source, R.id.setmeal_price, "field 'memberprice'");
    target.memberprice = finder.castView(view, R.id.setmeal_price, "field 'memberprice'");
    view = finder.findRequiredView(source, R.id.setmeal_lay_show_letf, "field 'itemPlus'");
    target.itemPlus = finder.castView(view, R.id.setmeal_lay_show_letf, "field 'itemPlus'");
  }

  @Override public void unbind(T target) {
    target.membergoodsPic = null;
    target.memberSkuname = null;
    target.memberprice = null;
    target.itemPlus = null;
  }
}
