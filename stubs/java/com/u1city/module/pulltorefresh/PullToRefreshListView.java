/*
 * Stand-in for the maker's pull-to-refresh list: a ListView wrapped by PullToRefreshAdapterViewBase,
 * which can also report how far its header is pulled. The pull header is the list's first row, so
 * item positions count it (the first data row is position 1).
 */
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public interface OnHeaderScrollListener {
        void onHeaderScroll(boolean down, boolean pullDown, int scrollYValue);
    }

    private OnHeaderScrollListener onHeaderScrollListener;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        listView.addHeaderView(new FrameLayout(context), null, false);
        return listView;
    }

    public void setOnHeaderScrollListener(OnHeaderScrollListener listener) {
        onHeaderScrollListener = listener;
    }

    @Override
    protected void onPullScrolled(boolean down, boolean fromStart, int distance) {
        if (onHeaderScrollListener != null) {
            onHeaderScrollListener.onHeaderScroll(down, fromStart, distance);
        }
    }
}
