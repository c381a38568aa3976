/*
 * Wires a KickOutDialog to its layout: bind looks up three required views by id into the dialog's
 * fields and hooks the right button's tap to onViewClicked, and unbind clears those three fields.
 */
package app.zalletix.view.liveShow;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class KickOutDialog$$ViewBinder<T extends KickOutDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found in source, so
    // each id here must be in the dialog's layout.
    view = finder.findRequiredView(source, R.id.dialog_confirm_cancel_tv, "field 'dialogConfirmCancelTv'");
    target.dialogConfirmCancelTv = finder.castView(view, R.id.dialog_confirm_cancel_tv, "field 'dialogConfirmCancelTv'");
    view = finder.findRequiredView(source, R.id.dialog_confirm_title, "field 'dialogConfirmTitle'");
    target.dialogConfirmTitle = finder.castView(view, R.id.dialog_confirm_title, "field 'dialogConfirmTitle'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    // The button is kept in no field; only its debouncing listener, which drops a tap that follows
    // too soon on another, points back at the dialog.
    view = finder.findRequiredView(source, R.id.tv_right_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.dialogConfirmCancelTv = null;
    target.dialogConfirmTitle = null;
    target.tvLine = null;
  }
}
