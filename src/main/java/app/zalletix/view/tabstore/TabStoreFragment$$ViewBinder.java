/*
 * Copies the fragment's layout views into its fields and wires the refresh button's click, then
 * clears those fields again. bind looks up each view by id in the given source, casts it to the
 * field's declared type and stores it on the target. unbind nulls the same thirteen fields, so the
 * target keeps no views after its layout is gone. bind must run before any code reads these
 * fields.
 */
package app.zalletix.view.tabstore;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TabStoreFragment$$ViewBinder<T extends TabStoreFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error that names the quoted field when the id is absent
   * from source, so every one of these ids must exist in the bound layout; castView then converts
   * the view to the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mLlEmpty, "field 'emptyLl'");
    target.emptyLl = finder.castView(view, R.id.mLlEmpty, "field 'emptyLl'");
    view = finder.findRequiredView(source, R.id.mEmptyIv, "field 'emptyIv'");
    target.emptyIv = finder.castView(view, R.id.mEmptyIv, "field 'emptyIv'");
    view = finder.findRequiredView(source, R.id.mEmptyViewTip, "field 'mEmptyTipTv'");
    target.mEmptyTipTv = finder.castView(view, R.id.mEmptyViewTip, "field 'mEmptyTipTv'");
    // This one lookup serves both the mEmptyBtn field and the click handler, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.mTvAttention, "field 'mEmptyBtn' and method 'onClick'");
    target.mEmptyBtn = finder.castView(view, R.id.mTvAttention, "field 'mEmptyBtn'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // triggers one reload; it then forwards the clicked view to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mHomeHeader, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.mHomeHeader, "field 'mHeader'");
    view = finder.findRequiredView(source, R.id.mNewIndexViewpager, "field 'mNewIndexViewpager'");
    target.mNewIndexViewpager = finder.castView(view, R.id.mNewIndexViewpager, "field 'mNewIndexViewpager'");
    view = finder.findRequiredView(source, R.id.mHomeIndexTablayout, "field 'mHomeIndexTablayout'");
    target.mHomeIndexTablayout = finder.castView(view, R.id.mHomeIndexTablayout, "field 'mHomeIndexTablayout'");
    view = finder.findRequiredView(source, R.id.mIvHomeStoreCategory, "field 'mIvHomeStoreCategory'");
    target.mIvHomeStoreCategory = finder.castView(view, R.id.mIvHomeStoreCategory, "field 'mIvHomeStoreCategory'");
    view = finder.findRequiredView(source, R.id.mEmptyPg, "field 'emptyViewPg'");
    target.emptyViewPg = finder.castView(view, R.id.mEmptyPg, "field 'emptyViewPg'");
    view = finder.findRequiredView(source, R.id.mLlytLeftMenu, "field 'mLlytLeftMenu'");
    target.mLlytLeftMenu = finder.castView(view, R.id.mLlytLeftMenu, "field 'mLlytLeftMenu'");
    view = finder.findRequiredView(source, R.id.mHomeStoreHeadSearch, "field 'mHomeStoreHeadSearch'");
    target.mHomeStoreHeadSearch = finder.castView(view, R.id.mHomeStoreHeadSearch, "field 'mHomeStoreHeadSearch'");
    view = finder.findRequiredView(source, R.id.mTvSearch, "field 'mTvSearch'");
    target.mTvSearch = finder.castView(view, R.id.mTvSearch, "field 'mTvSearch'");
    view = finder.findRequiredView(source, R.id.iv_category, "field 'iv_category'");
    target.iv_category = finder.castView(view, R.id.iv_category, "field 'iv_category'");
  }

  /**
   * Only the fields are cleared here; the click listener stays attached to the button view itself.
   */
  @Override public void unbind(T target) {
    target.emptyLl = null;
    target.emptyIv = null;
    target.mEmptyTipTv = null;
    target.mEmptyBtn = null;
    target.mHeader = null;
    target.mNewIndexViewpager = null;
    target.mHomeIndexTablayout = null;
    target.mIvHomeStoreCategory = null;
    target.emptyViewPg = null;
    target.mLlytLeftMenu = null;
    target.mHomeStoreHeadSearch = null;
    target.mTvSearch = null;
    target.iv_category = null;
  }
}
