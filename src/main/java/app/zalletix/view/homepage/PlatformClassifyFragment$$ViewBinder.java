/*
 * Binds the views of PlatformClassifyFragment's layout to its fields and clears them again. bind
 * looks up each view by resource id in the source and casts it where the field has a typed widget.
 * For the empty-state button, the search button and the search row it installs debouncing click
 * listeners that all forward to target.onClick. unbind nulls the same nine fields. Every lookup is
 * required, so the layout must already be inflated and each id present, or ButterKnife fails the
 * bind.
 */
package app.zalletix.view.homepage;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.u1city.module.pulltorefresh.PullToRefreshRecyclerView;

/**
 * 平台类视图的绑定类
 */

public class PlatformClassifyFragment$$ViewBinder <T extends PlatformClassifyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's declared type; the description string
        // is only used in the error text when the view is absent or of the wrong type.
        target.mPullToGoodsShowRcy = finder.castView((View) finder.findRequiredView(source, R.id.pull_to_refresh_recycler_view, "field 'mPullToGoodsShowRcy'"), R.id.pull_to_refresh_recycler_view, "field 'mPullToGoodsShowRcy'");
        target.mSupplierGv = finder.castView((View) finder.findRequiredView(source, R.id.activity_shop_guide_goods_egv, "field 'mSupplierGv'"), R.id.activity_shop_guide_goods_egv, "field 'mSupplierGv'");
        target.emptyView = finder.findRequiredView(source, R.id.custom_empty_view, "field 'emptyView'");
        target.leftLv = finder.castView((View) finder.findRequiredView(source, R.id.fragment_goods_new_lv, "field 'leftLv'"), R.id.fragment_goods_new_lv, "field 'leftLv'");
        target.firstRl = finder.findRequiredView(source, R.id.fragment_goods_new_rl, "field 'firstRl'");
        target.emptyRl = finder.findRequiredView(source, R.id.goods_category_empty_rl, "field 'emptyRl'");
        // This description names both the field and the handler because this one view serves both;
        // it is kept in a local so the listener can be attached after the field is set.
        View emptyBtnView = (View) finder.findRequiredView(source, R.id.goods_category_empty_bt, "field 'emptyBtn' and method 'onClick'");
        target.emptyBtn = finder.castView(emptyBtnView, R.id.goods_category_empty_bt, "field 'emptyBtn'");
        // The debouncing listener drops repeat clicks that land before the previous one has been
        // handled, so a double tap on retry does not start two loads.
        emptyBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // mSearchTop is bound as a plain View; the fragment only toggles its visibility.
        target.mSearchTop = finder.findRequiredView(source, R.id.mSearchTop, "field 'mSearchTop'");
        View searchBtnView = (View) finder.findRequiredView(source, R.id.title_search_btn, "field 'searchBtn' and method 'onClick'");
        target.searchBtn = finder.castView(searchBtnView, R.id.title_search_btn, "field 'searchBtn'");
        searchBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.title_search_rl, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }
    /**
     * Only fields are cleared; listeners stay on the views, and title_search_rl has no field, so
     * nothing is cleared for it.
     */
    @Override public void unbind(T target) {
        target.mPullToGoodsShowRcy = null;
        target.mSupplierGv = null;
        target.emptyView = null;
        target.leftLv = null;
        target.firstRl = null;
        target.emptyRl = null;
        target.emptyBtn = null;
        target.mSearchTop = null;
        target.searchBtn = null;
    }
}
