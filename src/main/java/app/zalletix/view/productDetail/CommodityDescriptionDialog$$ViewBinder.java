/*
 * Connects a CommodityDescriptionDialog to its layout. bind stores the dialog_content_desc_rv view
 * in the target's field and routes clicks on dialog_content_desc_close to target.onClick(); unbind
 * clears the field again. Both views are looked up as required, so bind throws when either is
 * missing from the source.
 */
package app.zalletix.view.productDetail;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CommodityDescriptionDialog$$ViewBinder<T extends CommodityDescriptionDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_content_desc_rv, "field 'dialogContentDescRv'");
    target.dialogContentDescRv = finder.castView(view, R.id.dialog_content_desc_rv, "field 'dialogContentDescRv'");
    view = finder.findRequiredView(source, R.id.dialog_content_desc_close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.dialogContentDescRv = null;
  }
}
