/*
 * Wraps a pull-to-refresh list so that its inner RecyclerView is ready once the view is inflated.
 * The constructor gives it a vertical LinearLayoutManager and one BaseRecyclerAdapter. Both are
 * kept in fields, so callers fill rows through getAdapter and query positions through
 * getLayoutManager rather than installing their own.
 */
package app.zalletix.view.newrecyclerview.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import app.zalletix.view.newrecyclerview.adapter.BaseRecyclerAdapter;

import com.u1city.module.pulltorefresh.PullToRefreshRecyclerView;

/**
 * A pull-to-refresh list of page rows, with its adapter and layout manager set up.
 */
public class PullToRefreshRecycleViewEx extends PullToRefreshRecyclerView {

    private final BaseRecyclerAdapter adapter = new BaseRecyclerAdapter();
    private final LinearLayoutManager layoutManager;

    public PullToRefreshRecycleViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context);
        getRefreshableView().setLayoutManager(layoutManager);
        getRefreshableView().setAdapter(adapter);
    }

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }
}
