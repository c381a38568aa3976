/*
 * Connects a HomeHeadView to the child views of its inflated layout, using ButterKnife's lookup
 * helpers. bind finds each required view in source by resource id, casts it to the type of the
 * matching target field and stores it there. For five of the ids it also installs a
 * DebouncingOnClickListener that forwards the tap to target.onClick, which tells them apart by
 * view id. unbind reverses only the field assignments made in bind.
 */
package app.zalletix.view.homepage;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HomeHeadView$$ViewBinder<T extends HomeHeadView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for each lookup; the field assignment or the listener always reads the value
    // fetched just above it.
    View view;
    // A required lookup, so a layout lacking this id makes binding fail; the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.mHeader, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.mHeader, "field 'mHeader'");
    view = finder.findRequiredView(source, R.id.mShadow, "field 'mShadow'");
    // No cast here because mShadow is declared as a plain View.
    target.mShadow = view;
    view = finder.findRequiredView(source, R.id.mLlytLeftMenu, "field 'mLlytLeftMenu' and method 'onClick'");
    target.mLlytLeftMenu = finder.castView(view, R.id.mLlytLeftMenu, "field 'mLlytLeftMenu'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mIvScan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = finder.castView(view, R.id.mIvScan, "field 'mIvScan'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mIvHomeStoreCategory, "field 'mIvHomeStoreCategory'");
    target.mIvHomeStoreCategory = finder.castView(view, R.id.mIvHomeStoreCategory, "field 'mIvHomeStoreCategory'");
    view = finder.findRequiredView(source, R.id.tv_loc, "field 'tv_loc'");
    target.tv_loc = finder.castView(view, R.id.tv_loc, "field 'tv_loc'");
    view = finder.findRequiredView(source, R.id.mTvStoreTitle, "field 'mTvStoreTitle'");
    target.mTvStoreTitle = finder.castView(view, R.id.mTvStoreTitle, "field 'mTvStoreTitle'");
    view = finder.findRequiredView(source, R.id.mRlytHomeStoreCenter, "field 'mRlytHomeStoreCenter' and method 'onClick'");
    target.mRlytHomeStoreCenter = finder.castView(view, R.id.mRlytHomeStoreCenter, "field 'mRlytHomeStoreCenter'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mHomeStoreHeadSearch, "field 'mHomeStoreHeadSearch' and method 'onClick'");
    target.mHomeStoreHeadSearch = finder.castView(view, R.id.mHomeStoreHeadSearch, "field 'mHomeStoreHeadSearch'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The layout id is mIvMessage, but the value is stored in the field mIvHomestoreMessage.
    view = finder.findRequiredView(source, R.id.mIvMessage, "field 'mIvHomestoreMessage'");
    target.mIvHomestoreMessage = finder.castView(view, R.id.mIvMessage, "field 'mIvHomestoreMessage'");
    view = finder.findRequiredView(source, R.id.mTvMsgNum, "field 'mTvMsgNum'");
    target.mTvMsgNum = finder.castView(view, R.id.mTvMsgNum, "field 'mTvMsgNum'");
    view = finder.findRequiredView(source, R.id.messageView, "field 'mMessageView'");
    target.mMessageView = finder.castView(view, R.id.messageView, "field 'mMessageView'");
    view = finder.findRequiredView(source, R.id.mIvTitleLabel, "field 'mIvTitleLabel'");
    target.mIvTitleLabel = finder.castView(view, R.id.mIvTitleLabel, "field 'mIvTitleLabel'");
    // iv_category is looked up only to attach a click listener and is never stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_category, "method 'onClick'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.mHeader = null;
    target.mShadow = null;
    target.mLlytLeftMenu = null;
    target.mIvScan = null;
    target.mIvHomeStoreCategory = null;
    target.tv_loc = null;
    target.mTvStoreTitle = null;
    target.mRlytHomeStoreCenter = null;
    target.mHomeStoreHeadSearch = null;
    target.mIvHomestoreMessage = null;
    target.mTvMsgNum = null;
    target.mMessageView = null;
    target.mIvTitleLabel = null;
  }
}
