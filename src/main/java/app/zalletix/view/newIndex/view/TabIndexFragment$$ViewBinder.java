/*
 * Copies views out of the inflated fragment layout into the fragment's bound fields, and clears
 * them again. bind looks up each id with findRequiredView, so a missing view fails at that point.
 * castView converts each view to its field's type, except emptyView, which stays a plain View.
 * unbind nulls the same seven fields so the fragment no longer holds views after its layout is
 * torn down.
 */
package app.zalletix.view.newIndex.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.newrecyclerview.view.PullToRefreshRecycleViewEx;

import butterknife.ButterKnife;

import com.u1city.androidframe.customView.loading.MonCitySwipeRefreshLayout;

public class TabIndexFragment$$ViewBinder<T extends app.zalletix.view.newIndex.view.TabIndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field for the lookup's error message. Ids and field names
    // differ for some pairs; for example, R.id.mTvAttention fills mRefreshTv.
    view = finder.findRequiredView(source, R.id.main_ex, "field 'main'");
    target.main = (PullToRefreshRecycleViewEx) finder.castView(view, R.id.main_ex, "field 'main'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshroot, "field 'mSwipeRefreshroot'");
    target.mSwipeRefreshroot = (MonCitySwipeRefreshLayout) finder.castView(view, R.id.mSwipeRefreshroot, "field 'mSwipeRefreshroot'");
    view = finder.findRequiredView(source, R.id.fragment_found_update_customer_ll, "field 'fragmentFoundUpdateCustomerLl'");
    target.fragmentFoundUpdateCustomerLl = (LinearLayout) finder.castView(view, R.id.fragment_found_update_customer_ll, "field 'fragmentFoundUpdateCustomerLl'");
    view = finder.findRequiredView(source, R.id.data_none_layout, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.mTvAttention, "field 'mRefreshTv'");
    target.mRefreshTv = (TextView) finder.castView(view, R.id.mTvAttention, "field 'mRefreshTv'");
    view = finder.findRequiredView(source, R.id.view_fenlei, "field 'view_fenlei'");
    target.view_fenlei = (TextView) finder.castView(view, R.id.view_fenlei, "field 'view_fenlei'");
    view = finder.findRequiredView(source, R.id.view_dianpu, "field 'view_dianpu'");
    target.view_dianpu = (TextView) finder.castView(view, R.id.view_dianpu, "field 'view_dianpu'");
  }

  @Override
  public void unbind(T target) {
    // Must stay in step with bind: every field set there is cleared here.
    target.main = null;
    target.mSwipeRefreshroot = null;
    target.fragmentFoundUpdateCustomerLl = null;
    target.emptyView = null;
    target.mRefreshTv = null;
    target.view_fenlei = null;
    target.view_dianpu = null;
  }
}
