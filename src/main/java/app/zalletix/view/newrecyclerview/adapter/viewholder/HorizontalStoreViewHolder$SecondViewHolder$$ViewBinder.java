/*
 * Wires a SecondViewHolder to its store cell. The icon, tag badge, name, address, distance and
 * root views are found by id and cast into the holder's fields. A click on the root calls
 * onViewClicked with the clicked view, which then reports a store click using the position and
 * module stored in the root's tags. unbind nulls all six fields.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HorizontalStoreViewHolder$SecondViewHolder$$ViewBinder<T extends HorizontalStoreViewHolder.SecondViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_item_customer_store_view_icon, "field 'storePic'");
    target.storePic = finder.castView(view, R.id.img_item_customer_store_view_icon, "field 'storePic'");
    view = finder.findRequiredView(source, R.id.img_item_customer_store_view_tag, "field 'storeTag'");
    target.storeTag = finder.castView(view, R.id.img_item_customer_store_view_tag, "field 'storeTag'");
    view = finder.findRequiredView(source, R.id.txt_item_customer_store_view_name, "field 'name'");
    target.name = finder.castView(view, R.id.txt_item_customer_store_view_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.txt_item_customer_store_view_location, "field 'location'");
    target.location = finder.castView(view, R.id.txt_item_customer_store_view_location, "field 'location'");
    view = finder.findRequiredView(source, R.id.txt_item_customer_store_view_distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.txt_item_customer_store_view_distance, "field 'distance'");
    // The root is both stored and given the click listener, so the view passed to onViewClicked is
    // the root itself and its id matches the mRoot case there.
    view = finder.findRequiredView(source, R.id.mRoot, "field 'root' and method 'onViewClicked'");
    target.root = finder.castView(view, R.id.mRoot, "field 'root'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.storePic = null;
    target.storeTag = null;
    target.name = null;
    target.location = null;
    target.distance = null;
    target.root = null;
  }
}
