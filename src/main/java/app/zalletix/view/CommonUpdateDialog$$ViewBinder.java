/*
 * Wires a CommonUpdateDialog to its layout through ButterKnife: bind stores the content text view
 * in contentTv and sends taps on the cancel and confirm views to the dialog's single onClick,
 * which must tell them apart by view id; unbind clears only the field.
 */
package app.zalletix.view;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CommonUpdateDialog$$ViewBinder<T extends CommonUpdateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    // findRequiredView fails with the given description when the view is absent, so every layout
    // bound here needs both button ids.
    view = finder.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    // DebouncingOnClickListener drops taps that follow one it has just handled, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.contentTv = null;
  }
}
