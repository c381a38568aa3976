/*
 * Wires the two views of a NewCurrentCouponFragment layout into its fields when ButterKnife binds
 * it. Each lookup is required, so a layout missing either id fails at bind time with a message
 * naming the field.
 */
package app.zalletix.view.coupon;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class NewCurrentCouponFragment$$ViewBinder<T extends app.zalletix.view.coupon.NewCurrentCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fu_coupon_enter_rl, "field 'mFuCouponEnterRl'");
    target.mFuCouponEnterRl = finder.castView(view, R.id.fu_coupon_enter_rl, "field 'mFuCouponEnterRl'");
    view = finder.findRequiredView(source, R.id.fu_coupon_enter_tips_tv, "field 'mFuCouponEnterTipsRl'");
    target.mFuCouponEnterTipsRl = finder.castView(view, R.id.fu_coupon_enter_tips_tv, "field 'mFuCouponEnterTipsRl'");
  }

  /**
   * Undoes bind; neither field may be read after this until the next bind.
   */
  @Override public void unbind(T target) {
    target.mFuCouponEnterRl = null;
    target.mFuCouponEnterTipsRl = null;
  }
}
