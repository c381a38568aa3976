/*
 * Stand-in for the maker's recycler list fragment: initView() lets the subclass name its
 * IRecyclerView, layout manager, headers, adapter and empty view in turn and then load data;
 * executeOnLoadDataSuccess adds a page of items to the adapter.
 */
package com.base;

import android.support.v4.app.Fragment;
import android.view.View;

import com.widget.irecyclerview.IRecyclerView;
import com.widget.irecyclerview.RecycleBaseAdapter;

import java.util.List;

public abstract class BaseRecycleFragment<T extends IRecyclerView> extends Fragment {

    protected T mRecyclerView;
    protected RecycleBaseAdapter mAdapter;
    protected View mEmptyView;

    /** Sets mRecyclerView. */
    protected abstract void setRecyclerView();

    protected abstract void setLayoutManager();

    protected abstract void initHeader();

    /** Sets mAdapter and gives it to mRecyclerView. */
    protected abstract void initAdapter();

    protected abstract void setEmptyView();

    /** Requests a page; the reply goes to executeOnLoadDataSuccess. */
    protected abstract void getData();

    /**
     * Builds the list through the hooks. Data is left to the subclass to request.
     */
    protected void initView() {
        setRecyclerView();
        setLayoutManager();
        initHeader();
        initAdapter();
        setEmptyView();
    }

    /**
     * Appends a page of items (total, the number on the server, is not needed for that).
     */
    @SuppressWarnings("unchecked")
    protected void executeOnLoadDataSuccess(List list, int total) {
        if (mAdapter != null) {
            mAdapter.addData(list);
        }
    }
}
