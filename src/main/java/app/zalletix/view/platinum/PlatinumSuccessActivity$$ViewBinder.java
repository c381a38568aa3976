/*
 * Wires PlatinumSuccessActivity to its layout. bind stores the grid and the tips text in the
 * activity's fields. It routes the complete button and the back arrow, which have no fields, to
 * the same OnClick through debouncing listeners. Each lookup fails if its id is missing, and
 * unbind clears only the two stored fields.
 */
package app.zalletix.view.platinum;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PlatinumSuccessActivity$$ViewBinder<T extends PlatinumSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_platinum_right, "field 'gridPlatinumView'");
    target.gridPlatinumView = finder.castView(view, R.id.grid_platinum_right, "field 'gridPlatinumView'");
    view = finder.findRequiredView(source, R.id.tv_success_tips, "field 'successTips'");
    target.successTips = finder.castView(view, R.id.tv_success_tips, "field 'successTips'");
    // Both buttons go to one handler, which treats them identically.
    view = finder.findRequiredView(source, R.id.bt_complete, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.gridPlatinumView = null;
    target.successTips = null;
  }
}
