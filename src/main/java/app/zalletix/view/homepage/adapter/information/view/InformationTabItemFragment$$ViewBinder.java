/*
 * Binds the fragment's recycler view by id into its iRecycleView field and fails if the layout
 * lacks that id. unbind clears the field again.
 */
package app.zalletix.view.homepage.adapter.information.view;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class InformationTabItemFragment$$ViewBinder<T extends InformationTabItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mIRecyclerView, "field 'iRecycleView'");
    target.iRecycleView = finder.castView(view, R.id.mIRecyclerView, "field 'iRecycleView'");
  }

  @Override public void unbind(T target) {
    target.iRecycleView = null;
  }
}
