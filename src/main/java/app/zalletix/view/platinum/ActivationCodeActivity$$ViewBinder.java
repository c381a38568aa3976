/*
 * Wires ActivationCodeActivity's views: bind finds the card-number field, activation-code field
 * and title by id, casts each into the target's fields, and attaches click listeners to the
 * activate and back buttons that both forward to target.onClick. unbind clears only the three view
 * fields and leaves the listeners on the views. findRequiredView fails when a listed id is missing
 * from the inflated layout, so bind must run after the content view is set.
 */
package app.zalletix.view.platinum;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ActivationCodeActivity$$ViewBinder<T extends ActivationCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_card_no, "field 'editCardNo'");
    target.editCardNo = finder.castView(view, R.id.edit_card_no, "field 'editCardNo'");
    view = finder.findRequiredView(source, R.id.edit_activation_no, "field 'editActivationNo'");
    target.editActivationNo = finder.castView(view, R.id.edit_activation_no, "field 'editActivationNo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.bt_activation, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // on activate reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ibt_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editCardNo = null;
    target.editActivationNo = null;
    target.tvTitle = null;
  }
}
