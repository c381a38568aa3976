/*
 * ButterKnife view binder for a city row holder: bind looks up the head, title and text TextViews
 * by id in the row view and stores them in the holder's fields, and unbind sets them back to null.
 * The ButterKnife.bind call in cityViewHolder's constructor goes through this class.
 */
package app.zalletix.view;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

public class CityUpdataNewChangeDialog$cityViewHolder$$ViewBinder<T extends CityUpdataNewChangeDialog.cityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if an id is missing, so the row
    // layout must contain all three views.
    view = finder.findRequiredView(source, R.id.item_dialog_change_show_all_head, "field 'head'");
    target.head = finder.castView(view, R.id.item_dialog_change_show_all_head, "field 'head'");
    view = finder.findRequiredView(source, R.id.item_dialog_change_show_all_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_dialog_change_show_all_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_dialog_change_show_all_text, "field 'text'");
    target.text = finder.castView(view, R.id.item_dialog_change_show_all_text, "field 'text'");
  }

  /**
   * Clearing the fields means the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.title = null;
    target.text = null;
  }
}
