/*
 * Binds the back button and title views by id into the fragment's fields, and unbind sets both
 * back to null so the views can be released.
 */
package app.zalletix.view.found;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class NewFoundFragment$$ViewBinder<T extends NewFoundFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibt_back, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.ibt_back, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
  }

  @Override public void unbind(T target) {
    target.mBackBtn = null;
    target.mTitleTv = null;
  }
}
