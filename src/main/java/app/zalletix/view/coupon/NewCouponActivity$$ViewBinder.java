/*
 * Binds six views from NewCouponActivity's layout to its package-visible fields by resource id.
 * bind looks each view up and casts it to the field's type; the label passed along names the field
 * when a view is missing. unbind sets the same six fields back to null.
 */
package app.zalletix.view.coupon;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class NewCouponActivity$$ViewBinder<T extends app.zalletix.view.coupon.NewCouponActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id fails during binding, not later on first use of the
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.tv_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.advisement_rl, "field 'mAdvisementRl'");
    target.mAdvisementRl = finder.castView(view, R.id.advisement_rl, "field 'mAdvisementRl'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mRightBtn'");
    target.mRightBtn = finder.castView(view, R.id.iv_share, "field 'mRightBtn'");
    view = finder.findRequiredView(source, R.id.fu_activity_rule_tv, "field 'img'");
    // The fu_activity_rule_tv view is stored in the field named img.
    target.img = finder.castView(view, R.id.fu_activity_rule_tv, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mToolbarTitle = null;
    target.mAdvisementRl = null;
    target.mRightBtn = null;
    target.img = null;
  }
}
