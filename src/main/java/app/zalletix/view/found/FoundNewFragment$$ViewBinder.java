/*
 * Looks up five views of the fragment by resource id and stores each one in a field, cast to that
 * field's type. unbind clears the same five fields so the fragment no longer holds the views.
 */
package app.zalletix.view.found;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class FoundNewFragment$$ViewBinder<T extends FoundNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without the id makes binding fail, and the quoted field
    // name appears in the message.
    view = finder.findRequiredView(source, R.id.main_ex, "field 'main'");
    target.main = finder.castView(view, R.id.main_ex, "field 'main'");
    view = finder.findRequiredView(source, R.id.data_none_layout, "field 'emptyView'");
    // The field is a plain View, so no cast is needed.
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.mTvAttention, "field 'mRefreshTv'");
    target.mRefreshTv = finder.castView(view, R.id.mTvAttention, "field 'mRefreshTv'");
    view = finder.findRequiredView(source, R.id.fragment_found_update_customer_ll, "field 'fragmentFoundUpdateCustomerLl'");
    target.fragmentFoundUpdateCustomerLl = finder.castView(view, R.id.fragment_found_update_customer_ll, "field 'fragmentFoundUpdateCustomerLl'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshroot, "field 'mSwipeRefreshroot'");
    target.mSwipeRefreshroot = finder.castView(view, R.id.mSwipeRefreshroot, "field 'mSwipeRefreshroot'");
  }

  @Override public void unbind(T target) {
    target.main = null;
    target.emptyView = null;
    target.mRefreshTv = null;
    target.fragmentFoundUpdateCustomerLl = null;
    target.mSwipeRefreshroot = null;
  }
}
