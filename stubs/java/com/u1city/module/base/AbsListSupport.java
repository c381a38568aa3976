/*
 * Part of the stand-in for the maker's list base classes: finds the pull-to-refresh list and the
 * empty view in a layout, and makes the DataLoader that pages the list.
 */
package com.u1city.module.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.u1city.module.pulltorefresh.DataLoader;
import com.u1city.module.pulltorefresh.PullToRefreshAdapterViewBase;

final class AbsListSupport {

    /** Id name of the empty view that list layouts include. */
    private static final String EMPTY_VIEW_ID = "custom_empty_view";

    private AbsListSupport() {
    }

    /**
     * The first pull-to-refresh list in the view tree, or null.
     */
    static PullToRefreshAdapterViewBase<?> findRefreshView(View view) {
        if (view instanceof PullToRefreshAdapterViewBase) {
            return (PullToRefreshAdapterViewBase<?>) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PullToRefreshAdapterViewBase<?> found = findRefreshView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The layout's view with the id custom_empty_view, or null.
     */
    static View findCustomEmptyView(View root) {
        if (root == null) {
            return null;
        }
        Context context = root.getContext();
        int id = context.getResources().getIdentifier(EMPTY_VIEW_ID, "id", context.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    static DataLoader createLoader(Context context, PullToRefreshAdapterViewBase<?> refreshView,
                                   DataLoader.DataSource source, DataLoader.ViewHandler handler) {
        DataLoader loader = new DataLoader(context, refreshView);
        loader.setAutoLoad(false);
        loader.setDataSource(source);
        loader.setViewHandler(handler);
        return loader;
    }
}
