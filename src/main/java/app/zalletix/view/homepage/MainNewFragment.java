/*
 * Loads the modules of one home template tab from the store home endpoint, ten at a time, and
 * shows them in a pull-to-refresh recycler list. getMainData sends the request and passes the
 * returned JSON list to CustomDataPresenter, which calls back requestSuccess or requestError. The
 * load-more listener and the callbacks share pageIndex and total, and together these decide
 * whether more pages exist. On a failure pageIndex steps back, so the next try asks for the same
 * page. setTemplateModel must be called before the first load, because getMainData reads the
 * template without a null check.
 */
package app.zalletix.view.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.view.newIndex.model.HomeTemplateModel;
import app.zalletix.view.newrecyclerview.adapter.BaseRecyclerAdapter;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;
import app.zalletix.view.newrecyclerview.presenter.CustomDataCallback;
import app.zalletix.view.newrecyclerview.presenter.CustomDataPresenter;
import app.zalletix.view.newrecyclerview.view.PullToRefreshRecycleViewEx;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.u1city.module.base.BaseFragment;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import java.util.List;

/**
 * One page of the home template tabs: the modules of its template, loaded from the store's home
 * page a page at a time when the tab is first shown.
 */
public class MainNewFragment extends BaseFragment implements CustomDataCallback {

    private int mTabIndex;
    private HomeTemplateModel templateModel;
    private boolean isRefresh;
    private PullToRefreshRecycleViewEx main;
    private BaseRecyclerAdapter adapter;
    private CustomDataPresenter customDataManager;
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * The total module count reported by the server, which stays 0 until the first response.
     */
    private int total;

    public void setmTabIndex(int mTabIndex) {
        this.mTabIndex = mTabIndex;
    }

    public void setTemplateModel(HomeTemplateModel templateModel, boolean isRefresh) {
        this.templateModel = templateModel;
        this.isRefresh = isRefresh;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_main_new, true, false);
    }

    @Override
    public void initView() {
        main = (PullToRefreshRecycleViewEx) findViewById(R.id.main_ex);
        // The list view supplies its own adapter, which this fragment then configures.
        adapter = main.getAdapter();
        // The store's home page: the "more" pages of its sideways goods take pageType 1.
        adapter.setPageType(1);
        customDataManager = new CustomDataPresenter(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With pageSize 10 and total 25, page 3 is requested after page 2 because 20 < 25.
                // After page 3, 30 >= 25 ends loading.
                if (pageIndex * pageSize >= total) {
                    adapter.loadMoreEnd();
                } else {
                    // Incremented before the request so the callbacks see the page being loaded,
                    // and an error undoes it.
                    pageIndex++;
                    getMainData();
                }
            }
        }, main.getRefreshableView());
    }

    @Override
    public void initData() {
        getMainData();
    }

    private void getMainData() {
        EasySupportApi.getInstance().getStoreHome(templateModel.getAppHomeTemplateId(), AppState.getCurrentCustomerId(), templateModel.getStoreId(),
                getString(R.string.APP_VERSION), pageIndex, pageSize, App.getContext().customerLng, App.getContext().customerLat,
                templateModel.getTemplateType(), new ResponseCallback(this, true, false) {
                    @Override
                    public void onResult(JsonResponse response) throws Exception {
                        // Updated on every page, so a changed server total moves the load-more
                        // cut-off.
                        total = response.getInt("total");
                        customDataManager.parseData(response.getString("homeDataList"));
                    }

                    @Override
                    public void onError(int code) {
                        // pageIndex never drops below 1, so a failed first load retries page 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        adapter.loadMoreFail();
                    }
                });
    }

    @Override
    public void requestSuccess(List<BaseDataBean> itemList) {
        // Page 1 replaces the whole list, and later pages are handed to setData.
        if (pageIndex == 1) {
            adapter.resetData(itemList);
        } else {
            adapter.setData(itemList);
        }
        // Ends the current loading state so the next scroll to the end can request another page.
        adapter.loadMoreComplete();
    }

    @Override
    public void requestError() {
        if (pageIndex > 1) {
            pageIndex--;
        }
        adapter.loadMoreFail();
    }
}
