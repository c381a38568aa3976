/*
 * Connects seven of the activity's view fields to views found by id in the given source, and
 * clears those fields again. bind has to run before the activity touches any of these fields.
 * After unbind each field is null, and the activity's delayed callbacks check main and
 * mSwipeRefreshMain for null before using them.
 */
package app.zalletix.view.productList;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class BrandPrefectureNewRcyActivity$$ViewBinder<T extends BrandPrefectureNewRcyActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.main_ex, "field 'main'");
    target.main = finder.castView(view, R.id.main_ex, "field 'main'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mSwipeRefreshMain'");
    target.mSwipeRefreshMain = finder.castView(view, R.id.main_layout, "field 'mSwipeRefreshMain'");
    view = finder.findRequiredView(source, R.id.floating_top_action_btn, "field 'floatingTopActionBtn'");
    target.floatingTopActionBtn = finder.castView(view, R.id.floating_top_action_btn, "field 'floatingTopActionBtn'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.rl_title, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.ll_brand_back, "field 'llBack'");
    target.llBack = finder.castView(view, R.id.ll_brand_back, "field 'llBack'");
    view = finder.findRequiredView(source, R.id.brand_share, "field 'brand_share'");
    target.brand_share = finder.castView(view, R.id.brand_share, "field 'brand_share'");
    view = finder.findRequiredView(source, R.id.brand_title_name, "field 'brandTitleName'");
    target.brandTitleName = finder.castView(view, R.id.brand_title_name, "field 'brandTitleName'");
  }

  @Override
  public void unbind(T target) {
    // Drops only the activity's references, field by field, in the same set that bind filled; the
    // views themselves are left as they are.
    target.main = null;
    target.mSwipeRefreshMain = null;
    target.floatingTopActionBtn = null;
    target.titleLayout = null;
    target.llBack = null;
    target.brand_share = null;
    target.brandTitleName = null;
  }
}
