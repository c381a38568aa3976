/*
 * Binds a banner holder's two views by required id: auto_scroll_view_pager into
 * mAutoScrollViewPager and page_line into mLinePageIndicator. unbind sets both to null, and a
 * missing id fails the bind with the quoted description.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class ImagesViewPageHolder$$ViewBinder<T extends ImagesViewPageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auto_scroll_view_pager, "field 'mAutoScrollViewPager'");
    target.mAutoScrollViewPager = finder.castView(view, R.id.auto_scroll_view_pager, "field 'mAutoScrollViewPager'");
    view = finder.findRequiredView(source, R.id.page_line, "field 'mLinePageIndicator'");
    target.mLinePageIndicator = finder.castView(view, R.id.page_line, "field 'mLinePageIndicator'");
  }

  @Override public void unbind(T target) {
    target.mAutoScrollViewPager = null;
    target.mLinePageIndicator = null;
  }
}
