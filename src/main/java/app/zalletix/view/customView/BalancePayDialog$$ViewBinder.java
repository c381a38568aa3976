/*
 * Wires thirteen views of a BalancePayDialog layout into the dialog's fields when ButterKnife
 * binds it, and clears all thirteen on unbind. Five of them (closeIv, balancePaymentTv,
 * balancePayUsePasswordTv, balancePayVerfiycodeTv and activityModifyPwdVerifyEt) also get a
 * debouncing click listener that passes the clicked view to the dialog's single onClick. That
 * onClick therefore receives the view as its argument to tell the five apart. Every lookup is
 * required, so a layout without any one of these ids fails at bind time.
 */
package app.zalletix.view.customView;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BalancePayDialog$$ViewBinder<T extends BalancePayDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view found here is both stored in the field and given the click listener below; the
    // description string names both for the error message.
    view = finder.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClick'");
    target.closeIv = finder.castView(view, R.id.close_iv, "field 'closeIv'");
    // DebouncingOnClickListener swallows a rapid repeat click, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.balance_payment_tv, "field 'balancePaymentTv' and method 'onClick'");
    target.balancePaymentTv = finder.castView(view, R.id.balance_payment_tv, "field 'balancePaymentTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This title row is bound as a field only and gets no listener.
    view = finder.findRequiredView(source, R.id.balance_pay_title_rl, "field 'balancePayTitleRl'");
    target.balancePayTitleRl = finder.castView(view, R.id.balance_pay_title_rl, "field 'balancePayTitleRl'");
    view = finder.findRequiredView(source, R.id.balance_pay_use_password_tv, "field 'balancePayUsePasswordTv' and method 'onClick'");
    target.balancePayUsePasswordTv = finder.castView(view, R.id.balance_pay_use_password_tv, "field 'balancePayUsePasswordTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.balance_pay_verfiycode_tv, "field 'balancePayVerfiycodeTv' and method 'onClick'");
    target.balancePayVerfiycodeTv = finder.castView(view, R.id.balance_pay_verfiycode_tv, "field 'balancePayVerfiycodeTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // No listener for the next three either: the password view, the forget-password text and the
    // use-password row are bound as fields only.
    view = finder.findRequiredView(source, R.id.balance_pay_password_view, "field 'balancePayPasswordView'");
    target.balancePayPasswordView = finder.castView(view, R.id.balance_pay_password_view, "field 'balancePayPasswordView'");
    view = finder.findRequiredView(source, R.id.balance_pay_forget_password_tv, "field 'balancePayForgetPasswordTv'");
    target.balancePayForgetPasswordTv = finder.castView(view, R.id.balance_pay_forget_password_tv, "field 'balancePayForgetPasswordTv'");
    view = finder.findRequiredView(source, R.id.balance_pay_use_password_rl, "field 'balancePayUsePasswordRl'");
    target.balancePayUsePasswordRl = finder.castView(view, R.id.balance_pay_use_password_rl, "field 'balancePayUsePasswordRl'");
    // This view also forwards its taps to the same onClick.
    view = finder.findRequiredView(source, R.id.activity_modify_pwd_verify_et, "field 'activityModifyPwdVerifyEt' and method 'onClick'");
    target.activityModifyPwdVerifyEt = finder.castView(view, R.id.activity_modify_pwd_verify_et, "field 'activityModifyPwdVerifyEt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The tip text and both verify-code containers are bound as fields only.
    view = finder.findRequiredView(source, R.id.balance_pay_verfiycode_tip_tv, "field 'balancePayVerfiycodeTipTv'");
    target.balancePayVerfiycodeTipTv = finder.castView(view, R.id.balance_pay_verfiycode_tip_tv, "field 'balancePayVerfiycodeTipTv'");
    view = finder.findRequiredView(source, R.id.balance_pay_verfiycode_ll, "field 'balancePayVerfiycodeLl'");
    target.balancePayVerfiycodeLl = finder.castView(view, R.id.balance_pay_verfiycode_ll, "field 'balancePayVerfiycodeLl'");
    view = finder.findRequiredView(source, R.id.balance_pay_verfiycode_rl, "field 'balancePayVerfiycodeRl'");
    target.balancePayVerfiycodeRl = finder.castView(view, R.id.balance_pay_verfiycode_rl, "field 'balancePayVerfiycodeRl'");
    // btnPay gets no listener from this binder.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
  }

  /**
   * Nulls every field that bind set; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.closeIv = null;
    target.balancePaymentTv = null;
    target.balancePayTitleRl = null;
    target.balancePayUsePasswordTv = null;
    target.balancePayVerfiycodeTv = null;
    target.balancePayPasswordView = null;
    target.balancePayForgetPasswordTv = null;
    target.balancePayUsePasswordRl = null;
    target.activityModifyPwdVerifyEt = null;
    target.balancePayVerfiycodeTipTv = null;
    target.balancePayVerfiycodeLl = null;
    target.balancePayVerfiycodeRl = null;
    target.btnPay = null;
  }
}
