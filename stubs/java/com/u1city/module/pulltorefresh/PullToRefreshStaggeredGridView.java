/*
 * Stand-in for the maker's pull-to-refresh staggered grid: the etsy StaggeredGridView wrapped by
 * PullToRefreshAdapterViewBase.
 */
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.etsy.android.grid.StaggeredGridView;

public class PullToRefreshStaggeredGridView extends PullToRefreshAdapterViewBase<StaggeredGridView> {

    public PullToRefreshStaggeredGridView(Context context) {
        super(context);
    }

    public PullToRefreshStaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected StaggeredGridView createRefreshableView(Context context, AttributeSet attrs) {
        StaggeredGridView gridView = new StaggeredGridView(context, attrs);
        gridView.setId(android.R.id.list);
        return gridView;
    }
}
