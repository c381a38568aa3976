/*
 * Stand-in for the maker's base fragment for one paged list: it takes the pull-to-refresh list of
 * its layout, pages data into the adapter through a DataLoader (first page on initData and on a
 * pull down, next page when the last row shows), and calls onDataPrepare for each page.
 */
package com.u1city.module.base;

import android.view.View;
import android.widget.LinearLayout;

import com.u1city.module.pulltorefresh.DataLoader;
import com.u1city.module.pulltorefresh.PullToRefreshAdapterViewBase;

import java.util.List;

public abstract class BaseAbsFragment<T extends PullToRefreshAdapterViewBase<?>> extends BaseFragment
        implements U1CityAdapter.OnGetViewListener {

    protected T pullToRefreshAdapterViewBase;
    protected U1CityAdapter adapter;
    protected int indexPage = 1;
    private DataLoader dataLoader;

    /**
     * Sends the request for page indexPage; its reply goes to executeOnLoadDataSuccess.
     */
    protected abstract void onDataPrepare(boolean isDrawDown);

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        super.initView();
        pullToRefreshAdapterViewBase = (T) AbsListSupport.findRefreshView(view);
        dataLoader = AbsListSupport.createLoader(getActivity(), pullToRefreshAdapterViewBase, new DataLoader.DataSource() {
            @Override
            public void onDataPrepare(boolean isDrawDown) {
                indexPage = dataLoader.getIndexPage();
                BaseAbsFragment.this.onDataPrepare(isDrawDown);
            }
        }, new DataLoader.ViewHandler() {
            @Override
            public void handledView() {
                viewHandler();
            }
        });
        View emptyView = AbsListSupport.findCustomEmptyView(view);
        if (emptyView != null) {
            dataLoader.setEmptyView(emptyView);
        }
    }

    /**
     * Loads the first page.
     */
    @Override
    public void initData() {
        super.initData();
        getData(true);
    }

    /**
     * Uses an adapter whose rows come from onGetView.
     */
    protected void initAdapter() {
        U1CityAdapter listAdapter = new U1CityAdapter(getActivity());
        listAdapter.setOnGetViewListener(this);
        initAdapter(listAdapter);
    }

    protected void initAdapter(U1CityAdapter listAdapter) {
        adapter = listAdapter;
        dataLoader.setAdapter(listAdapter);
    }

    public U1CityAdapter getAdapter() {
        return adapter;
    }

    /**
     * Asks for the first page (isDrawDown true) or the next one.
     */
    public void getData(boolean isDrawDown) {
        dataLoader.requestData(isDrawDown);
    }

    /**
     * Takes one page (a first page replaces the rows); total is the number of items on the server.
     * Ends the loading dialog.
     */
    protected void executeOnLoadDataSuccess(List list, int total, boolean isDrawDown) {
        stopLoading();
        dataLoader.addData(list, total, isDrawDown);
    }

    /**
     * Ends a load that brought no page, and the loading dialog.
     */
    protected void executeOnLoadFinish() {
        stopLoading();
        dataLoader.executeOnLoadFinish();
    }

    /**
     * Called after each page to update the empty view and footer; subclasses add their own.
     */
    protected void viewHandler() {
    }

    protected void setEmptyView(View emptyView) {
        dataLoader.setEmptyView(emptyView);
    }

    /**
     * The empty view of the layout (id custom_empty_view) or the one set by setEmptyView.
     */
    protected View getCustomEmptyView() {
        return dataLoader.getEmptyView();
    }

    public T getPullToRefreshAdapterViewBase() {
        return pullToRefreshAdapterViewBase;
    }

    public LinearLayout getFooterLl() {
        return dataLoader.getFooterView();
    }

    /**
     * Puts the view in the list footer in place of the "no more" text.
     */
    protected void setFooter(View footer) {
        dataLoader.setFooter(footer);
    }

    protected void setFooterViewBgColor(int colorRes) {
        dataLoader.setFooterBgColor(getResources().getColor(colorRes));
    }

    protected void setFooterVisible(int visibility) {
        dataLoader.setFooterVisibility(visibility);
    }

    /**
     * false keeps the "no more" footer hidden.
     */
    protected void setShowHeadViewOrFootView(boolean show) {
        dataLoader.setFooterShown(show);
    }

    public List getModels() {
        return adapter == null ? null : adapter.getModels();
    }

    public int getIndexPage() {
        return indexPage;
    }

    public int getPageSize() {
        return dataLoader.getPageSize();
    }

    public void setPageSize(int pageSize) {
        dataLoader.setPageSize(pageSize);
    }

    public int getTotalCount() {
        return dataLoader.getTotal();
    }

    public boolean isDrawDown() {
        return dataLoader.isDrawDown();
    }

    @Override
    public boolean isFirstLoading() {
        return dataLoader == null ? super.isFirstLoading() : dataLoader.isFirstLoading();
    }

    @Override
    public void setFirstLoading(boolean firstLoading) {
        super.setFirstLoading(firstLoading);
        if (dataLoader != null) {
            dataLoader.setFirstLoading(firstLoading);
        }
    }
}
