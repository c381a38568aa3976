/*
 * Does the same wiring for the compact store cell, which has no tag badge or address. Icon, name,
 * distance and root are looked up and cast into the ViewHolder's fields, and root clicks go to
 * onViewClicked. A missing id makes bind fail at once instead of later in onBindViewHolder.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HorizontalStoreViewHolder$ViewHolder$$ViewBinder<T extends HorizontalStoreViewHolder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_item_customer_store_view_icon, "field 'storePic'");
    target.storePic = finder.castView(view, R.id.img_item_customer_store_view_icon, "field 'storePic'");
    view = finder.findRequiredView(source, R.id.txt_item_customer_store_view_name, "field 'name'");
    target.name = finder.castView(view, R.id.txt_item_customer_store_view_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.txt_item_customer_store_view_distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.txt_item_customer_store_view_distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.mRoot, "field 'root' and method 'onViewClicked'");
    target.root = finder.castView(view, R.id.mRoot, "field 'root'");
    // Taps that arrive in quick succession are filtered before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.storePic = null;
    target.name = null;
    target.distance = null;
    target.root = null;
  }
}
