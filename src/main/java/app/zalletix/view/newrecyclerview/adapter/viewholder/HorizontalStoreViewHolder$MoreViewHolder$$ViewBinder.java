/*
 * Binds layout_main on a MoreViewHolder and sends its clicks to onViewClicked, which forwards them
 * to the shared click handler. The listener filters rapid repeat clicks, and unbind drops the
 * field reference.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HorizontalStoreViewHolder$MoreViewHolder$$ViewBinder<T extends HorizontalStoreViewHolder.MoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layout_main' and method 'onViewClicked'");
    target.layout_main = finder.castView(view, R.id.layout_main, "field 'layout_main'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared here, and the click listener stays on the view.
    target.layout_main = null;
  }
}
