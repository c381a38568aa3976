/*
 * Stand-in for the maker's paged list loader: it binds an adapter to a pull-to-refresh list, asks
 * its DataSource for the first page on a pull down and for the next page when the last row comes
 * into view, adds each page to the adapter, and shows the empty view and the "no more" footer.
 */
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.u1city.module.base.BaseApplication;
import com.u1city.module.base.U1CityAdapter;

import java.util.List;

public class DataLoader {

    /**
     * Sends the request for a page; the reply comes back through addData.
     */
    public interface DataSource {
        void onDataPrepare(boolean isDrawDown);
    }

    /**
     * Shows cached data before the first request is sent.
     */
    public interface DataCache {
        void cacheData();
    }

    /**
     * Replaces the default footer handling after each page.
     */
    public interface ViewHandler {
        void handledView();
    }

    private final Context context;
    private final PullToRefreshAdapterViewBase<?> refreshView;
    private U1CityAdapter adapter;
    private DataSource dataSource;
    private DataCache dataCache;
    private ViewHandler viewHandler;

    private int indexPage = 1;
    private int pageSize = 10;
    private int total;
    private boolean autoLoad = true;
    private boolean drawDown = true;
    private boolean loading;
    private boolean firstLoading = true;
    private boolean footerShown = true;

    private final LinearLayout footerView;
    private View emptyView;

    public DataLoader(Context context, PullToRefreshAdapterViewBase<?> refreshView) {
        this.context = context;
        this.refreshView = refreshView;
        footerView = createFooter();
        AbsListView list = refreshView.getRefreshableView();
        if (list instanceof ListView) {
            ((ListView) list).addFooterView(footerView, null, false);
        } else if (list instanceof StaggeredGridView) {
            ((StaggeredGridView) list).addFooterView(footerView, null, false);
        }
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refresh) {
                firstLoading = false;
                requestData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refresh) {
                if (hasMore()) {
                    requestData(false);
                } else {
                    refreshView.onRefreshComplete();
                }
            }
        });
        refreshView.setOnLastItemVisibleListener(new PullToRefreshAdapterViewBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (!loading && hasMore()) {
                    requestData(false);
                }
            }
        });
    }

    public DataLoader(Fragment fragment, PullToRefreshAdapterViewBase<?> refreshView) {
        this(refreshView.getContext(), refreshView);
    }

    private LinearLayout createFooter() {
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        int bgRes = BaseApplication.getFooterBgColorRes();
        if (bgRes != 0) {
            footer.setBackgroundColor(context.getResources().getColor(bgRes));
        }
        TextView noMore = new TextView(context);
        noMore.setText("没有更多了");
        noMore.setTextColor(0xFF999999);
        noMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        noMore.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        noMore.setPadding(0, padding, 0, padding);
        footer.addView(noMore, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setVisibility(View.GONE);
        return footer;
    }

    public void setAdapter(U1CityAdapter adapter) {
        this.adapter = adapter;
        refreshView.setAdapter(adapter);
    }

    public U1CityAdapter getAdapter() {
        return adapter;
    }

    /**
     * Installs the source of pages. With auto-load on, the cache is shown and the first page is
     * requested at once.
     */
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        if (autoLoad) {
            if (dataCache != null) {
                dataCache.cacheData();
            }
            requestData(true);
        }
    }

    public void setDataCache(DataCache dataCache) {
        this.dataCache = dataCache;
    }

    public void setViewHandler(ViewHandler viewHandler) {
        this.viewHandler = viewHandler;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        setAutoLoad(autoRefresh);
    }

    /**
     * Asks the data source for the first page (isDrawDown true) or for the next one.
     */
    public void requestData(boolean isDrawDown) {
        if (dataSource == null) {
            return;
        }
        drawDown = isDrawDown;
        indexPage = isDrawDown ? 1 : indexPage + 1;
        loading = true;
        dataSource.onDataPrepare(isDrawDown);
    }

    public void refresh(boolean isDrawDown) {
        requestData(isDrawDown);
    }

    /**
     * Takes one page: a first page replaces the rows, a later page is appended. total is the
     * number of items on the server.
     */
    public void addData(List list, int total, boolean isDrawDown) {
        loading = false;
        firstLoading = false;
        this.total = total;
        if (adapter != null) {
            if (isDrawDown) {
                adapter.getModels().clear();
            }
            adapter.addData(list);
        }
        refreshView.onRefreshComplete();
        handleView();
    }

    public void loadData(List list, int total, boolean isDrawDown) {
        addData(list, total, isDrawDown);
    }

    public void executeOnLoadDataSuccess(List list, int total, boolean isDrawDown) {
        addData(list, total, isDrawDown);
    }

    public void onDataLoaded(List list, int total, boolean isDrawDown) {
        addData(list, total, isDrawDown);
    }

    /**
     * Ends a load that brought no page (for example a failed request).
     */
    public void executeOnLoadFinish() {
        loading = false;
        firstLoading = false;
        refreshView.onRefreshComplete();
        handleView();
    }

    private boolean hasMore() {
        return adapter != null && adapter.getCount() < total;
    }

    /**
     * Shows the empty view when the list has no rows (except during the first load) and the
     * footer once every page is loaded; a ViewHandler then may change this (once a load has
     * ended and an adapter is set, as its handler reads the rows and the total).
     */
    public void handleView() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (emptyView != null) {
            emptyView.setVisibility(count == 0 && !firstLoading ? View.VISIBLE : View.GONE);
        }
        footerView.setVisibility(footerShown && count > 0 && !hasMore() ? View.VISIBLE : View.GONE);
        if (viewHandler != null && adapter != null && !firstLoading) {
            viewHandler.handledView();
        }
    }

    public void setEmptyView(int layoutRes) {
        setEmptyView(LayoutInflater.from(context).inflate(layoutRes, null));
    }

    public void setEmptyViewLayout(int layoutRes) {
        setEmptyView(layoutRes);
    }

    /**
     * A view that sits in no layout goes beside the list, not over it, so that it still shows when
     * a screen hides the list.
     */
    public void setEmptyView(View view) {
        emptyView = view;
        if (view.getParent() == null && refreshView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) refreshView.getParent();
            parent.addView(view, parent.indexOfChild(refreshView) + 1, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        refreshView.setEmptyView(view);
        handleView();
    }

    public View getEmptyView() {
        return emptyView;
    }

    public LinearLayout getFooterView() {
        return footerView;
    }

    /**
     * Puts the view in the footer in place of the "no more" text.
     */
    public void setFooter(View view) {
        footerView.removeAllViews();
        footerView.addView(view);
    }

    public void setFooterVisibility(int visibility) {
        footerView.setVisibility(visibility);
    }

    public void setNoMoreVisibility(int visibility) {
        setFooterVisibility(visibility);
    }

    public void setFooterShown(boolean shown) {
        footerShown = shown;
        handleView();
    }

    public void setFooterBgColor(int color) {
        footerView.setBackgroundColor(color);
    }

    public boolean isFirstLoading() {
        return firstLoading;
    }

    public void setFirstLoading(boolean firstLoading) {
        this.firstLoading = firstLoading;
    }

    public boolean isDrawDown() {
        return drawDown;
    }

    public int getIndexPage() {
        return indexPage;
    }

    public int getPageIndex() {
        return indexPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalCount() {
        return total;
    }
}
