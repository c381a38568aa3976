/*
 * Binds NewIndexFragment's view fields to their layout views and sends taps on the attention
 * button to the fragment's onClick. bind looks up each view by id and casts it to the field's
 * type, and unbind sets the same fields back to null.
 */
package app.zalletix.view.newIndex.view;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Eleven views are bound, and only the mTvAttention button gets a click listener.
 */
public class NewIndexFragment$$ViewBinder<T extends NewIndexFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in the inflated layout, so a layout missing any
        // of these views fails at bind time rather than later with a null field.
        view = finder.findRequiredView(source, R.id.mLlEmpty, "field 'emptyLl'");
        target.emptyLl = finder.castView(view, R.id.mLlEmpty, "field 'emptyLl'");
        view = finder.findRequiredView(source, R.id.mEmptyIv, "field 'emptyIv'");
        target.emptyIv = finder.castView(view, R.id.mEmptyIv, "field 'emptyIv'");
        view = finder.findRequiredView(source, R.id.mEmptyViewTip, "field 'mEmptyTipTv'");
        target.mEmptyTipTv = finder.castView(view, R.id.mEmptyViewTip, "field 'mEmptyTipTv'");
        // The description names both the field and the method, so an error for this id points at
        // both bindings.
        view = finder.findRequiredView(source, R.id.mTvAttention, "field 'mEmptyBtn' and method 'onClick'");
        target.mEmptyBtn = finder.castView(view, R.id.mTvAttention, "field 'mEmptyBtn'");
        // DebouncingOnClickListener drops a second tap that comes before the first has been
        // handled, so one press runs a single reload in onClick.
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
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is set back to null here, so after unbind the fragment holds no
        // views from the old layout.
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
    }
}
