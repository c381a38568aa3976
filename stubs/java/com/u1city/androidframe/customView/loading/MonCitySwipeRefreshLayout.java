/*
 * Stand-in for the maker's swipe-refresh layout: a SwipeRefreshLayout that reports a pull through
 * a RefreshListener and lets its content scroll up first when the content wraps a scrolling list.
 */
package com.u1city.androidframe.customView.loading;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

public class MonCitySwipeRefreshLayout extends SwipeRefreshLayout {

    public interface RefreshListener {
        void onRefresh();
    }

    public MonCitySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MonCitySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmRefreshListener(final RefreshListener listener) {
        setOnRefreshListener(listener == null ? null : new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    @Override
    public boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View scrolling = findScrollingView(getChildAt(i));
            if (scrolling != null) {
                return scrolling.canScrollVertically(-1);
            }
        }
        return super.canChildScrollUp();
    }

    private static View findScrollingView(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
