/*
 * Looks up the five views of a horizontal store module in the source view by id and stores each in
 * the matching field of a HorizontalStoreViewHolder, and unbind clears those same fields. bind has
 * to run before the holder touches any of them, because its constructor uses recyclerView straight
 * away.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class HorizontalStoreViewHolder$$ViewBinder<T extends HorizontalStoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description in its message when the id is
    // absent, and castView fails when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.modular_title_ll, "field 'titleLl'");
    target.titleLl = finder.castView(view, R.id.modular_title_ll, "field 'titleLl'");
    view = finder.findRequiredView(source, R.id.modular_title, "field 'modularTitle'");
    target.modularTitle = finder.castView(view, R.id.modular_title, "field 'modularTitle'");
    view = finder.findRequiredView(source, R.id.ad_image_view, "field 'adIv'");
    target.adIv = finder.castView(view, R.id.ad_image_view, "field 'adIv'");
    view = finder.findRequiredView(source, R.id.ad_image_rl, "field 'adRl'");
    target.adRl = finder.castView(view, R.id.ad_image_rl, "field 'adRl'");
    view = finder.findRequiredView(source, R.id.recy, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recy, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.titleLl = null;
    target.modularTitle = null;
    target.adIv = null;
    target.adRl = null;
    target.recyclerView = null;
  }
}
