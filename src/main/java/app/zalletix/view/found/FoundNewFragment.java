/*
 * Runs the discovery screen: a pull-to-refresh recycler of home data, requested by city and
 * location in pages of 30. The response is parsed by a CustomDataPresenter that reports back
 * through requestSuccess and requestError. If a pull-down brings no rows or the request fails, the
 * fragment switches to two fallback ListView sections, all-store and nearby-store. Each section is
 * paged by a DataLoader whose data source calls FoundPresenter or EasySupportApi, and the last
 * JSON is cached under the keys true and false. The flags isPullRefresh, isDrawDown, pageIndex and
 * hasNext, the coordinates and currentCity are shared by the refresh, load-more, city-change and
 * location callbacks. EventBus is registered in onCreate and unregistered in onDestroy.
 */
package app.zalletix.view.found;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.core.LocalDataStore;
import app.zalletix.event.LogoutEvent;
import app.zalletix.event.TokenInfo;
import app.zalletix.model.javabean.found.FoundBean;
import app.zalletix.model.javabean.found.FoundNewBean;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.presenter.found.FoundDataContract;
import app.zalletix.presenter.found.FoundPresenter;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.CityListBean;
import app.zalletix.view.CityUpdataNewChangeDialog;
import app.zalletix.view.CityUpdataNewChangeInterface;
import app.zalletix.view.CityUpdataNewDialog;
import app.zalletix.view.CityUpdataNewInterface;
import app.zalletix.view.login.AddShopActivity;
import app.zalletix.view.message.SystemMsgActivity;
import app.zalletix.view.newrecyclerview.adapter.BaseRecyclerAdapter;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;
import app.zalletix.view.newrecyclerview.presenter.CustomDataCallback;
import app.zalletix.view.newrecyclerview.presenter.CustomDataPresenter;
import app.zalletix.view.newrecyclerview.view.LoadMoreFooterView;
import app.zalletix.view.newrecyclerview.view.PullToRefreshRecycleViewEx;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.androidframe.common.text.SpannableUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.androidframe.customView.loading.MonCitySwipeRefreshLayout;
import com.u1city.businessframe.common.format.DistanceUtils;
import com.u1city.businessframe.common.permission.EasyPermissionsBusiness;
import com.u1city.businessframe.framework.model.image.helper.ImageOptionsUtils;
import com.u1city.businessframe.framework.model.image.url.ImageUrlUtils;
import com.u1city.module.base.BaseAbsFragment;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.pulltorefresh.DataLoader;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.u1city.module.util.ArrayUtils;
import com.u1city.module.util.NetworkUtils;
import com.u1city.module.util.ViewHolderUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import moncity.amapcenter.AmapConstants;
import moncity.amapcenter.LocationCenter;
import moncity.amapcenter.LocationInfoBean;
import moncity.amapcenter.OnceLocationBusiness;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As FoundDataContract it receives FoundPresenter results in getBean, getNewCustomerFoundData and
 * error. As CustomDataCallback it receives parsed home rows in requestSuccess and requestError.
 */
public class FoundNewFragment extends BaseAbsFragment<PullToRefreshListView> implements View.OnClickListener, FoundDataContract, CustomDataCallback {

    /**
     * Widgets and pager of the all-store section. Its visibility is switched against nearByStoreLl
     * in handlerAllStoreData, getBean and the two cache callbacks.
     */
    private LinearLayout allStoreLl;
    private PullToRefreshListView allStorePtrLv;
    private ListView allStoreLv;
    private DataLoader allStoreDataLoader;

    /**
     * Widgets and pager of the nearby-store section. nearByStoreDataSource stays null until
     * setNearByStoreDataSource runs, which happens only after the home list comes back empty on a
     * pull-down or fails.
     */
    private LinearLayout nearByStoreLl;
    private PullToRefreshListView nearByPtrLv;
    private ListView nearByLv;
    private DataLoader nearByStoreDataLoader;
    private NearByStoreDataSource nearByStoreDataSource;

    /**
     * Collected-store list inside the all-store header. collectStoreAdapter gets the whole
     * collected array at once, without paging.
     */
    private ExactlyListView collectStoreElv;

    private View headView;

    private LinearLayout collectStoreHeadLl;

    private SubbranchAdapter collectStoreAdapter;

    /**
     * Pages the favored stores through allStoreDataLoader.
     */
    private RecommndStoreAdapter recommndStoreAdapter;

    private SubbranchAdapter nearByStoreAdapter;

    private TextView recommndStoreHeadTv;

    /**
     * Stores shown in the horizontal slider. It accumulates across pages and is cleared only when
     * handlerAllStoreData runs with drawDown set.
     */
    private List<SubbranchInfoBean> mAllStoreList;
    DisplayImageOptions option = ImageOptionsUtils.create(R.drawable.list_loading_goods2);
    DisplayImageOptions option2 = ImageOptionsUtils.create(R.drawable.empty_image_shop);
    private Date lastRequestSuccessDate;
    /**
     * Server-side item count from the last home response. Load-more compares it with the adapter
     * size and with pageIndex.
     */
    private int total;
    private BaseRecyclerAdapter recyclerAdapter;
    /**
     * The recycler host bound by ButterKnife. Because ButterKnife.unbind in onDestroyView clears
     * bound fields, later callbacks check main for null.
     */
    @Bind(R.id.main_ex)
    PullToRefreshRecycleViewEx main;
    /**
     * Shown in place of main when a pull-down returns zero home rows.
     */
    @Bind(R.id.data_none_layout)
    View emptyView;

    @Bind(R.id.mTvAttention)
    TextView mRefreshTv;
    @Bind(R.id.fragment_found_update_customer_ll)
    LinearLayout fragmentFoundUpdateCustomerLl;
    @Bind(R.id.mSwipeRefreshroot)
    MonCitySwipeRefreshLayout mSwipeRefreshroot;
    private View collectBorderView;
    private View moreCollectView;
    private RecyclerView updateCustomerLv;
    private MemberActivityAdapter memberActivityAdapter;
    private LinearLayout headerNewMainLl;
    private LinearLayout headerActivityLl;
    private TextView headerBrandInfoView;
    private ExactlyListView headerStoreListView;

    private FoundPresenter presenter;
    private CustomDataPresenter customDataManager;
    private ImageView mes;
    private ImageView search;
    private TextView headerTotalStoreView;
    //城市
    private TextView titlecity;
    /**
     * A resource value of "0" means no channel, so null is sent to the API instead.
     */
    private String easyChannelId;
    /**
     * True means the next home result replaces the list. False means it is a further page appended
     * through load-more.
     */
    private boolean isDrawDown;
    /**
     * The page size sent to getCustomFoundListByCity. getMainData also uses it to decide whether a
     * first page already holds everything.
     */
    private int pageSize = 30;
    private int pageIndex = 1;
    private int homeRefreshMin = AppPrefs.getHomeRefreshMin(App.getContext());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard keeps a second onCreate on the same instance from registering
        // twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * A sticky subscriber, so a TokenInfo posted before registration is still delivered once the
     * fragment registers. The event's contents are ignored. The coordinates held in App are saved
     * to prefs only when both are non-zero.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshTitleLocName(TokenInfo tokenInfo) {
        if (App.getContext().customerLat != 0.0 && App.getContext().customerLng != 0.0) {
            AppPrefs.saveLocation(App.getContext().customerLat, App.getContext().customerLng);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_found_new, false, true);
    }

    /**
     * The order of calls matters. ButterKnife must bind main before its adapter is read. initTitle
     * must assign mes before initGuidePage highlights it. initAllStoreList assigns headView, which
     * initNearByStoreLeftSlide later reads.
     */
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, view);
        easyChannelId = "0".equals(getString(R.string.easy_channel_id)) ? null : getString(R.string.easy_channel_id);
        mAllStoreList = new ArrayList<>();
        presenter = new FoundPresenter(getActivity(), this);
        customDataManager = new CustomDataPresenter(this);
        recyclerAdapter = main.getAdapter();
        // Following BaseQuickAdapter, the next page is requested when the list scrolls to within 2
        // items of its end.
        recyclerAdapter.setAutoLoadMoreSize(2);
        final LoadMoreFooterView loadMoreView = new LoadMoreFooterView();
        recyclerAdapter.setLoadMoreView(loadMoreView);
        recyclerAdapter.setPageType(10);

        initTitle();
        initBroadReciver();
        initLocation();
        initAllStoreList();
        initNearByStoreList();
        initUpdateCustomerList();
        initGuidePage();

        // The checks run in order. With no network the load is marked failed so it can be retried.
        // Before the first successful home response, loading ends with the footer hidden. It then
        // ends when hasNext is false or the adapter already holds total rows.
        recyclerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!NetworkUtils.isConnected(getActivity())) {
                    recyclerAdapter.loadMoreFail();
                    return;
                }

                if (!isFirstRequestSuccess) {
                    recyclerAdapter.loadMoreEnd(true);
                    return;
                }

                if (!hasNext) {
                    recyclerAdapter.loadMoreEnd();
                    return;
                }

                if (recyclerAdapter.getData().size() == total) {
                    recyclerAdapter.loadMoreEnd();
                    return;
                }

                // Cleared so requestSuccess takes its non-refresh path and the new page does not
                // replace what is shown.
                isDrawDown = false;
                // The page test uses pageIndex times 10. For example, with total 45 and pageIndex
                // 4, 40 < 45, so page 5 is requested. At pageIndex 5, 50 >= 45 ends loading.
                if (pageIndex * 10 >= total) {
                    recyclerAdapter.loadMoreEnd();
                } else {
                    pageIndex++;
                    getCustomFoundData();
                }
            }
        }, main.getRefreshableView());

        mSwipeRefreshroot.setmRefreshListener(new MonCitySwipeRefreshLayout.RefreshListener() {

            @Override
            public void onRefresh() {
                // 2: load more is in progress
                if (loadMoreView.getLoadMoreStatus() != 2) {
                    // A pull-down restarts from page 1. isPullRefresh makes requestSuccess replace
                    // the data with resetData and blocks list touches until then.
                    isPullRefresh = true;
                    pageIndex = 1;
                    isDrawDown = true;
                    getCustomFoundData();
                }
            }
        });


        // Returning isPullRefresh consumes every touch on the list while a refresh is pending. It
        // starts true, so the list cannot be scrolled until the first result is applied in
        // requestSuccess or the request fails, either of which clears the flag.
        main.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isPullRefresh;
            }
        });

    }

    /**
     * Starts true and is set true again after each non-empty pull-down. Load-more stops when it is
     * false.
     */
    private boolean hasNext = true;

    /**
     * 获取新的首页活动数据
     */
    private void getCustomFoundData() {
        // The saved location has the form "lat,lng", so index 0 is latitude and index 1 is
        // longitude. For example, "30.6,104.0" gives latitude 30.6 and longitude 104.0. When
        // present, it overwrites whatever initLocation stored in these fields.
        String locationStr = AppPrefs.getLocation2();
        if (!StringUtils.isEmpty(locationStr)) {
            longitude = ParseUtils.toDouble(locationStr.split(",")[1]);
            latitude = ParseUtils.toDouble(locationStr.split(",")[0]);
        }
        // Falls back to the coordinates held in App only when both values are exactly zero. A
        // single zero axis is kept as it is.
        if (longitude == 0.0 && latitude == 0.0) {
            longitude = App.getContext().customerLng;
            latitude = App.getContext().customerLat;
        }
        getMainData();
    }

    private void getMainData() {
        // Sends the customer id, coordinates, current pageIndex and the 30-row page size, plus the
        // saved city type and the channel id (which may be null).
        EasySupportApi.getInstance().getCustomFoundListByCity(AppState.getCurrentCustomerId() + "", longitude + "", latitude + "", pageIndex, pageSize, getString(R.string.APP_VERSION),
                AppPrefs.getCityType(), easyChannelId, new ResponseCallback(this) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // onDestroyView nulls customDataManager, so a response that arrives after
                        // the view is gone is dropped here.
                        if (customDataManager == null) {
                            return;
                        }
                        String homeDataList = response.getString("homeDataList");
                        total = response.getInt("total");
                        // On a pull-down the adapter is refreshed before parsing, so
                        // requestSuccess starts from an empty list.
                        if (isDrawDown) {
                            lastRequestSuccessDate = new Date();
                            recyclerAdapter.refresh();
                        }
                        isFirstRequestSuccess = true;
                        // If every row fits in one page, load-more is closed at once. For example,
                        // total 25 <= 30 ends paging after page 1.
                        if (total <= pageSize) {
                            recyclerAdapter.loadMoreEnd(false);
                            recyclerAdapter.loadMoreComplete();
                        }
                        // customDataManager was built with this fragment as its
                        // CustomDataCallback. The rows it parses reach requestSuccess or
                        // requestError.
                        customDataManager.parseData(homeDataList);
                        showSwipRefresh(false);
                    }

                    @Override
                    public void onError(int code) {
                        // Clearing isPullRefresh releases the touch block set up in initView, so a
                        // failed request does not leave the list frozen.
                        isPullRefresh = false;
                        showSwipRefresh(false);
                        main.onRefreshComplete();
                    }


                    @Override
                    public void onFailure(JsonResponse responseString) {
                        super.onFailure(responseString);
                        isPullRefresh = false;
                        showSwipRefresh(false);
                        main.onRefreshComplete();
                    }
                });
    }

    /**
     * Posted to the layout's queue, so the spinner change runs on the UI thread after the work
     * already queued there.
     */
    private void showSwipRefresh(final boolean b) {
        mSwipeRefreshroot.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshroot.setRefreshing(b);
            }
        });
    }


    /**
     * Despite its name, this adds a header to the main recycler. The header stays hidden until
     * getBean finds activity items. A tap on its total-store row goes through onClick to
     * MoreSubbranchActivity.
     */
    private void initUpdateCustomerList() {
        updateCustomerLv = main.getRefreshableView();
        memberActivityAdapter = new MemberActivityAdapter(getActivity());
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_new_found, null);
        headerNewMainLl = (LinearLayout) headerView.findViewById(R.id.header_new_main_ll);
        headerNewMainLl.setVisibility(View.GONE);
        headerBrandInfoView = (TextView) headerView.findViewById(R.id.found_brand_store);
        headerStoreListView = (ExactlyListView) headerView.findViewById(R.id.header_store_list_view);
        headerTotalStoreView = (TextView) headerView.findViewById(R.id.total_store_tv);
        headerActivityLl = (LinearLayout) headerView.findViewById(R.id.header_activity_ll);
        main.getAdapter().addHeaderView(headerView);
        headerView.findViewById(R.id.header_total_store_rl).setOnClickListener(this);
        headerStoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //跳转附近门店详情
                SubbranchInfoBean subbranchInfo = (SubbranchInfoBean) presenter.getFoundNewBean().getStoreList().get(i);
                MobclickAgent.onEvent(getActivity(), "discoverBranchDetailEvent");
                Intent intent = new Intent();
                intent.setClass(getContext(), SubbranchInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("subbranchInfo", subbranchInfo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * False until the first home response succeeds. Until then, load-more ends with its footer
     * hidden.
     */
    private boolean isFirstRequestSuccess = false;

    @Override
    public void initData() {
        // The spinner is shown before the inherited getData(true) starts loading, so the user sees
        // progress while the first request is in flight.
        showSwipRefresh(true);
        getData(true);
    }

    @Override
    protected void onDataPrepare(boolean drawDown) {
        // The flag is stored first because getMainData reads isDrawDown when the response arrives.
        this.isDrawDown = drawDown;
        getCustomFoundData();
    }

    /**
     * The nearby pager uses a page size of 10 and has auto-load turned off. It gets its data
     * source only from setNearByStoreDataSource.
     */
    private void initNearByStoreList() {

        nearByStoreLl = (LinearLayout) findViewById(R.id.fragment_found_nearby_store_ll);
        nearByPtrLv = (PullToRefreshListView) findViewById(R.id.fragment_found_nearby_store_ptr);
        nearByLv = nearByPtrLv.getRefreshableView();

        nearByStoreDataLoader = new DataLoader(this, nearByPtrLv);

        addNearbyStoreHeadView();

        nearByStoreAdapter = new SubbranchAdapter(getActivity());

        nearByStoreDataLoader.setAdapter(nearByStoreAdapter);

        nearByStoreDataLoader.setPageSize(10);

        nearByStoreDataLoader.setAutoLoad(false);

    }

    /**
     * The headline is highlighted from index 3 to 5 + name length, which covers both quotes and
     * the name. For example, with the name "ABC", indices 3 to 8 span the quoted "ABC". A null
     * name becomes "", so only the two quotes are marked. The title is set only when a customer is
     * loaded.
     */
    private void addNearbyStoreHeadView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.head_nearby_store, null);
        nearByLv.setHeaderDividersEnabled(false);
        nearByLv.addHeaderView(view);

        if (AppState.isCustomerLoaded()) {
            final TextView titleTv = (TextView) view.findViewById(R.id.head_nearby_store_title_tv);
            String guideStoreName = AppState.currentCustomer.getGuideBean().getBusinessName();
            guideStoreName = guideStoreName == null ? "" : guideStoreName;
            titleTv.setText(SpannableUtils.highlight("附近的\"" + guideStoreName + "\"分店", getResources().getColor(R.color.main_color), 3, 5 + guideStoreName.length()));
        }
    }

    /**
     * Each call replaces the data source with a new instance and attaches the cache that replays
     * the last saved nearby JSON.
     */
    private void setNearByStoreDataSource() {
        nearByStoreDataSource = new NearByStoreDataSource();
        nearByStoreDataLoader.setDataCache(nearByStoreDataCache);
        nearByStoreDataLoader.setDataSource(nearByStoreDataSource);
    }

    private boolean hasMemberActivities;


    /**
     * Replays the nearby JSON that loadNearByStores saved under the key false. If it exists, the
     * nearby section is shown, the all-store section is hidden, and the data is loaded as a
     * refresh. Parse errors are only printed.
     */
    private DataLoader.DataCache nearByStoreDataCache = new DataLoader.DataCache() {
        @Override
        public void cacheData() {
            JSONObject jsonObject = (JSONObject) LocalDataStore.getInstance(getActivity()).getCacheMap().get(false);
            if (jsonObject != null) {
                nearByStoreLl.setVisibility(View.VISIBLE);
                allStoreLl.setVisibility(View.GONE);
                try {
                    loadNearByStoreData(new JsonResponse(jsonObject), true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Requests page 1 with 5 items of the found-new data for the current city. FoundPresenter was
     * built with this fragment as its FoundDataContract, and getBean and error take its results.
     */
    private DataLoader.DataSource updateCustomerFoundSource = new DataLoader.DataSource() {
        @Override
        public void onDataPrepare(boolean drawDown) {
            presenter.getFoundNewData(AppState.getCurrentCustomerId(), longitude, latitude, currentCity, 1, 5);
        }
    };


    @Override
    public void getBean(final FoundNewBean foundNewBean) {
        main.onRefreshComplete();
        headerTotalStoreView.setText("共" + foundNewBean.getTotalStoreCount() + "家");
        if (AppState.isCustomerLoaded()) {
            GuideBean guideBean = AppState.currentCustomer.getGuideBean();
            String guideStoreName = guideBean.getBusinessName();
            guideStoreName = guideStoreName == null ? "" : guideStoreName;
            SpannableStringBuilder textColor = SpannableUtils.highlight("附近的\"" + guideStoreName
                    + "\"分店", getResources().getColor(R.color.main_color), 3, 5 + guideStoreName.length());
            headerBrandInfoView.setText(textColor);
        }
        if (foundNewBean.getItemWikipediaList() != null
                && foundNewBean.getItemWikipediaList().size() != 0) {
            headerNewMainLl.setVisibility(View.VISIBLE);
            hasMemberActivities = true;
            headerActivityLl.setVisibility(View.VISIBLE);
            // The adapter reads rows from this list, but its count comes from
            // presenter.getStoreCount(). Both must describe the same stores.
            HeaderListAdapter listAdapter = new HeaderListAdapter(foundNewBean.getStoreList());
            headerStoreListView.setAdapter(listAdapter);
        } else {
            headerNewMainLl.setVisibility(View.GONE);
            hasMemberActivities = false;
            headerActivityLl.setVisibility(View.GONE);
            allStoreLl.setVisibility(View.GONE);
            nearByStoreLl.setVisibility(View.VISIBLE);
            nearByStoreDataSource.loadNearByStores(true);
        }
    }


    @Override
    public void error(int errorMsg) {
        nearByPtrLv.onRefreshComplete();
        allStorePtrLv.onRefreshComplete();
        main.onRefreshComplete();
    }


    @Override
    public void getNewCustomerFoundData(JsonResponse jsonResponse) {
        stopLoading();
        if (indexPage == 1 && (jsonResponse == null || jsonResponse.getTotal() == 0)) {
            showEmptyView();
        }
        // A location counts as missing only when both coordinates are exactly 0.0. This flag is
        // passed to both store adapters.
        boolean hasLocation = !(latitude == 0.0 && longitude == 0.0);
        collectStoreAdapter.setHasLocation(hasLocation);
        recommndStoreAdapter.setHasLocation(hasLocation);
        if (jsonResponse != null) {
            LocalDataStore.getInstance(getActivity()).saveCache(jsonResponse.getJson(), true);
        }
        try {
            handlerAllStoreData(jsonResponse, hasLocation, isDrawDown, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides main. requestSuccess is what shows emptyView on an empty pull-down.
     */
    private void showEmptyView() {
        main.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Destroys the presenter and nulls the reference, which the success callback in
        // getMainData checks before touching the adapter.
        customDataManager.destroy();
        customDataManager = null;
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        View view = (View) getModels().get(position);
        if (view == null) {
            view = new TextView(getActivity());
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
        }
        return view;
    }


    /**
     * Starts true, so the first result replaces the data and list touches are blocked until it
     * arrives. It is set again by pull-down and city change.
     */
    private boolean isPullRefresh = true;

    @Override
    public void requestSuccess(List<BaseDataBean> data) {
        if (main != null) {
            main.onRefreshComplete();
            recyclerAdapter.loadMoreComplete();
            if (isDrawDown) {//下滑操作
                recyclerAdapter.refresh();
                main.getRefreshableView().smoothScrollToPosition(0);

                //下拉无数据走门店数据
                if (data.size() == 0) {
                    // An empty pull-down hands the screen over to the all-store and nearby
                    // sections and installs their cache replay and data sources before main is
                    // hidden.
                    setAllStoreDataSource();
                    setNearByStoreDataSource();
                    main.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                hasNext = true;
            }
            main.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // The first result after a pull or city change replaces the rows and clears the touch
            // block. The delayed completion checks main again because the view may be destroyed
            // within the 200 ms.
            if (isPullRefresh) {
                isPullRefresh = false;
                recyclerAdapter.resetData(data);
                main.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (main != null)
                            main.onRefreshComplete();
                    }
                }, 200);
            } else {
                // Later pages come from load-more and go through setData, then the footer is
                // released.
                recyclerAdapter.setData(data);
                recyclerAdapter.loadMoreComplete();
            }
        }
    }


    @Override
    public void requestError() {
        main.onRefreshComplete();
        setAllStoreDataSource();
        setNearByStoreDataSource();
    }

    /**
     * Nearby pager source. A pull-down on the nearby list reloads the all-store pager from the
     * start, and handlerAllStoreData then decides which section is shown. Paging loads further
     * nearby pages directly.
     */
    private class NearByStoreDataSource implements DataLoader.DataSource {

        @Override
        public void onDataPrepare(boolean drawDown) {
            if (drawDown) {
                allStoreDataLoader.requestData(true);
            } else {
                // hasLocation is false only when both coordinates are 0.0, and it is passed to the
                // adapter before the request.
                boolean hasLocation = true;
                if ((latitude == 0.0 && longitude == 0.0)) {
                    hasLocation = false;
                }
                nearByStoreAdapter.setHasLocation(hasLocation);
                loadNearByStores(drawDown);
            }
        }


        public void loadNearByStores(final boolean drawDown) {
            // Uses the loader's own page index and size (10), the current city, and a distance of
            // "0". The raw JSON is cached under the key false before parsing, so
            // nearByStoreDataCache can replay it later.
            EasySupportApi.getInstance().loadStoresByLocation(AppState.getCurrentCustomerId(), "", getResources().getString(R.string.BUSINESS_ID), longitude + "", latitude + "",
                    currentCity, nearByStoreDataLoader.getPageIndex(), nearByStoreDataLoader.getPageSize(), distance, 0, new ResponseCallback(FoundNewFragment.this) {
                        @Override
                        public void onSuccess(JsonResponse jsonResponse) throws Exception {
                            LocalDataStore.getInstance(getActivity()).saveCache(jsonResponse.getJson(), false);
                            loadNearByStoreData(jsonResponse, drawDown);
                        }

                        @Override
                        public void onError(int code) {
                            // Only the pull indicator is stopped on error. Items already shown are
                            // left in place.
                            nearByPtrLv.onRefreshComplete();
                        }
                    });

        }
    }

    private void loadNearByStoreData(JsonResponse jsonResponse, boolean drawDown) throws JSONException {
        // Parses the "list" array and passes it with the response total to the loader. The
        // drawDown flag decides between replacing and appending.
        List<SubbranchInfoBean> newData = new JsonParser<SubbranchInfoBean>().parseList(jsonResponse.getString("list"), SubbranchInfoBean.class);
        nearByStoreDataLoader.loadData(newData, jsonResponse.getTotal(), drawDown);
    }

    /**
     * The all-store pager uses a page size of 5. Its header holds the slider, the collected stores
     * and the favored-store title.
     */
    private void initAllStoreList() {
        allStoreLl = (LinearLayout) findViewById(R.id.fragment_found_all_store_ll);
        allStorePtrLv = (PullToRefreshListView) findViewById(R.id.fragment_found_all_store_ptr);
        allStoreLv = allStorePtrLv.getRefreshableView();

        allStoreDataLoader = new DataLoader(this, allStorePtrLv);

        addAllStoreListHeadView();

        recommndStoreAdapter = new RecommndStoreAdapter((BaseActivity) getActivity());

        allStoreDataLoader.setAdapter(recommndStoreAdapter);

        allStoreDataLoader.setPageSize(5);

        allStoreDataLoader.setViewHandler(new DataLoader.ViewHandler() {
            @Override
            public void handledView() {
                // The footer shows only once every page is loaded and total is non-zero. For
                // example, with total 12 and page size 5, page 2 gives 10 < 12 (hidden) and page 3
                // gives 15 >= 12 (shown). A total of 0 keeps it hidden.
                int dividend = allStoreDataLoader.getPageIndex();
                int divisor = allStoreDataLoader.getPageSize();
                if (dividend * divisor >= allStoreDataLoader.getTotal() && allStoreDataLoader.getTotal() != 0) {
                    allStoreDataLoader.setFooterVisibility(View.VISIBLE);
                } else {
                    allStoreDataLoader.setFooterVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void viewHandler() {
        super.viewHandler();

    }

    private void setAllStoreDataSource() {
        // Replays the all-store JSON cached under the key true as a refresh with no location.
        // Without it, the nearby cache is tried instead, so at most one section is filled from the
        // cache.
        allStoreDataLoader.setDataCache(new DataLoader.DataCache() {
            @Override
            public void cacheData() {
                JSONObject jsonObject = (JSONObject) LocalDataStore.getInstance(getActivity()).getCacheMap().get(true);
                if (jsonObject != null) {
                    allStoreLl.setVisibility(View.VISIBLE);
                    nearByStoreLl.setVisibility(View.GONE);
                    try {
                        handlerAllStoreData(new JsonResponse(jsonObject), false, true, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    nearByStoreDataCache.cacheData();
                }
            }
        });
        allStoreDataLoader.setDataSource(allStoreDataSource);
    }

    private String distance = "0";//默认范围为0

    private DataLoader.DataSource allStoreDataSource = new DataLoader.DataSource() {

        @Override
        public void onDataPrepare(boolean drawDown) {
            // The flag is stored here so getNewCustomerFoundData can pass it to
            // handlerAllStoreData once FoundPresenter returns the stores.
            isDrawDown = drawDown;
            presenter.getAllStoreData(AppState.getCurrentCustomerId() + "", getResources().getString(R.string.BUSINESS_ID), longitude, latitude, currentCity,
                    allStoreDataLoader.getPageIndex(), allStoreDataLoader.getPageSize());
        }
    };

    /**
     * A refresh or cache replay clears mAllStoreList, and each call's stores are appended to it
     * before the slider is rebuilt. The
     * collected list goes to collectStoreAdapter whole, while the favored list is paged through
     * allStoreDataLoader.
     */
    private void handlerAllStoreData(JsonResponse response, boolean hasLocation, boolean drawDown, boolean fromCache) throws Exception {
        // The whole result object is parsed. Its store list feeds the slider, its collected list
        // feeds collectStoreAdapter, and its favored list feeds the pager.
        FoundBean foundBean = new JsonParser<FoundBean>().parseObject(response.getResult(), FoundBean.class);
        if (drawDown) {
            mAllStoreList.clear();
        }
        if (foundBean.getStoreList() != null) {
            mAllStoreList.addAll(Arrays.asList(foundBean.getStoreList()));
        }
        // The slider is rebuilt from scratch on every call, so on appended pages it shows the
        // earlier stores plus the new ones.
        initNearByStoreLeftSlide();
        AppLog.error(TAG, "mAllStoreList:" + mAllStoreList.size());
        // A null array counts the same as an empty one for both flags.
        final boolean hasCollectStore = foundBean.getMyAddStoreList() == null ? false : foundBean.getMyAddStoreList().length > 0;
        final boolean hasRecommondStore = foundBean.getMyFavorStoreList() == null ? false : foundBean.getMyFavorStoreList().length > 0;
        AppLog.debug(TAG, "hasCollectStore:" + hasCollectStore + " -- hasRecommondStore:" + hasRecommondStore);
        // A refresh with neither collected nor favored stores hides both sections and asks for
        // found-new data, which then reaches getBean. A cache replay skips that request, so
        // replaying does not start network work.
        if (drawDown && (!hasCollectStore && !hasRecommondStore)) {
            if (!fromCache) {
                updateCustomerFoundSource.onDataPrepare(true);
            }
            allStoreLl.setVisibility(View.GONE);
            nearByStoreLl.setVisibility(View.GONE);
            main.onRefreshComplete();
        } else {
            allStoreLl.setVisibility(View.VISIBLE);
            nearByStoreLl.setVisibility(View.GONE);
            ArrayUtils.toList(foundBean.getStoreList());

            List<SubbranchInfoBean> myAddStoreList = ArrayUtils.toList(foundBean.getMyAddStoreList());

            List<SubbranchInfoBean> list = ArrayUtils.toList(foundBean.getMyFavorStoreList());

            if (!hasCollectStore) {
                collectStoreHeadLl.setVisibility(View.GONE);
                collectStoreElv.setVisibility(View.GONE);
                collectBorderView.setVisibility(View.GONE);
            } else {
                collectStoreHeadLl.setVisibility(View.VISIBLE);
                collectStoreElv.setVisibility(View.VISIBLE);
                collectBorderView.setVisibility(View.VISIBLE);

                // The "more" link and the clickable head appear only when the collected total is
                // above 3. For example, 4 shows them and 3 hides them.
                if (foundBean.getMyStoreTotal() > 3) {
                    collectStoreHeadLl.setClickable(true);
                    moreCollectView.setVisibility(View.VISIBLE);
                } else {
                    collectStoreHeadLl.setClickable(false);
                    moreCollectView.setVisibility(View.GONE);
                }
            }
            if (!hasRecommondStore) {
                recommndStoreHeadTv.setVisibility(View.GONE);
            } else {
                recommndStoreHeadTv.setVisibility(View.VISIBLE);
            }

            collectStoreAdapter.setModels(myAddStoreList);
            // The favored stores are paged using the response total. The collected list was
            // already set in full on the line above.
            allStoreDataLoader.loadData(list, response.getTotal(), drawDown);
        }
        nearByPtrLv.onRefreshComplete();
    }


    private void initNearByStoreLeftSlide() {
        // The listener is set again on each rebuild. The old slider items are removed first, so
        // rebuilding does not add duplicates.
        findViewById(R.id.head_all_store_nearly_rl).setOnClickListener(this);
        LinearLayout leftSlideLayout = (LinearLayout) headView.findViewById(R.id.left_slide_content);
        leftSlideLayout.removeAllViews();

        RelativeLayout allStoreItem;
        TextView storeNameTv;
        TextView storeDistanceTv;
        ImageView storeImgIv;
        for (int i = 0; i < mAllStoreList.size(); i++) {
            allStoreItem = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_found_all_store, null);

            final SubbranchInfoBean bean = mAllStoreList.get(i);
            // transferToOldModel runs on each bean before its fields are read, so the values shown
            // here are read after that call.
            bean.transferToOldModel();

            storeNameTv = (TextView) allStoreItem.findViewById(R.id.store_name_tv);
            storeDistanceTv = (TextView) allStoreItem.findViewById(R.id.store_distance_tv);
            storeImgIv = (ImageView) allStoreItem.findViewById(R.id.store_image_tv);

            storeImgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SubbranchInfoActivity.class);
                    intent.putExtra("subbranchInfo", bean);
                    startActivity(intent);
                }
            });

            if (!StringUtils.isEmpty(bean.getStoreName())) {
                storeNameTv.setText(bean.getStoreName());
            }
            if (!StringUtils.isEmpty("" + bean.getDistance())) {
                storeDistanceTv.setText(DistanceUtils.format(bean.getDistance()));
            }
            if (!StringUtils.isEmpty(bean.getBannerUrl())) {
                // The banner is requested resized to 500 through ImageUrlUtils, and the loading
                // drawable is shown until it arrives.
                String imgString = ImageUrlUtils.resize(getActivity(), bean.getBannerUrl(), 500);
                ImageHelper.getInstance().display(imgString, R.drawable.list_loading_goods2, storeImgIv);
            }

            // Each card is 250 dp wide. The margins are given in raw pixels, not dp.
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(getActivity(), 250f), LinearLayout.LayoutParams.WRAP_CONTENT);
            lParams.setMargins(10, 20, 10, 20);//设置margins
            allStoreItem.setLayoutParams(lParams);
            leftSlideLayout.addView(allStoreItem);
        }
    }

    /**
     * Assigns headView, which initNearByStoreLeftSlide reads later, so this must run before any
     * all-store data is handled.
     */
    private void addAllStoreListHeadView() {

        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_all_store, null);
        allStoreLv.addHeaderView(headView);
        collectBorderView = headView.findViewById(R.id.collect_more_border_view);
        collectStoreHeadLl = (LinearLayout) headView.findViewById(R.id.ll_collect_store_head);
        collectStoreHeadLl.setOnClickListener(this);
        moreCollectView = headView.findViewById(R.id.head_all_store_collect_more_tv);

        collectStoreElv = (ExactlyListView) headView.findViewById(R.id.elv_collect_store);
        collectStoreAdapter = new SubbranchAdapter(getActivity());
        collectStoreElv.setAdapter(collectStoreAdapter);

        recommndStoreHeadTv = (TextView) headView.findViewById(R.id.tv_recommond_store_head);
    }


    /**
     * cityshow fills the title from the saved city before the click listeners are set.
     */
    private void initTitle() {
        View follow = findViewById(R.id.img_found_title);
        mes = (ImageView) findViewById(R.id.img_found_mes);
        search = (ImageView) findViewById(R.id.img_found_search);
        titlecity = (TextView) findViewById(R.id.img_found_city_change);
        cityshow();
        titlecity.setOnClickListener(this);
        mes.setOnClickListener(this);

        search.setOnClickListener(this);

    }


    private double longitude = 0.0d;
    private double latitude = 0.0d;

    /**
     * Registers the two refresh actions, and onReceiveBroadCast treats them the same.
     */
    private void initBroadReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_REFRESH_FOUND");

        intentFilter.addAction("ACTION_REFRESH_MAINACTIVITY");

        setIntentFilter(intentFilter);
    }

    private String currentCity;

    /**
     * After the permission is granted, a single location fix fills the coordinates, currentCity
     * and App's city fields. With no saved city type, the located city is adopted, shown, loaded
     * and reported. With both codes non-empty and different, the user is asked whether to switch.
     */
    private void initLocation() {

        Log.e("initLocation", "initLocation---initLocation");
        EasyPermissionsBusiness.getInstance().requestPermission(getActivity(), new PermissionCallBack() {
            @Override
            public void onSuccess(String s) {
                LocationCenter.getInstance().startLocation(getActivity(), new OnceLocationBusiness.LocationInfoListener() {
                    @Override
                    public void getLocation(LocationInfoBean locationInfoBean) {
                        latitude = locationInfoBean.getLatitude();
                        longitude = locationInfoBean.getLongitude();
                        currentCity = locationInfoBean.getCity();
                        App.getContext().customerCity = locationInfoBean.getCity();
                        App.getContext().address = locationInfoBean.getAddress();
                        App.getContext().customerCitytype = locationInfoBean.getCityCode();

                        Log.e("initLocation", "initLocation---initLocation-App.getContext().customerCitytype" + App.getContext().customerCitytype + "---SysHelper.getcacheCityType()--" + AppPrefs.getCityType());
                        // When the saved type was empty, it is saved here first. The following
                        // check then finds the two codes equal, so no dialog opens on a first fix.
                        if ("".equals(AppPrefs.getCityType())) {
                            AppPrefs.saveCityType(App.getContext().customerCitytype);
                            AppPrefs.saveCityTypeName(App.getContext().customerCity);
                            titlecity.setText(App.getContext().customerCity);
                            changecity();
                            postCustomupdateCityto(App.getContext().customerCity, App.getContext().customerCitytype);
                        }
                        if (!"".equals(App.getContext().customerCitytype) && !"".equals(AppPrefs.getCityType())) {
                            if (!App.getContext().customerCitytype.equals(AppPrefs.getCityType())) {
                                getcitychangedialog();
                            }
                        }
                    }

                    @Override
                    public void setFailAction() {
                        Log.e("initLocation", "initLocation---setFailAction");
                    }
                });
            }

            @Override
            public void onfail(String s) {
                Log.e("initLocation", "initLocation---onfail");
            }
        }, AmapConstants.LOCATION_PERMISSION);
    }


    @Override
    public void onDestroy() {
        EasySupportApi.getInstance().sendMessage(this);
        // Pairs with the registration in onCreate, so both event subscribers stop receiving.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @Deprecated
    public void onRefresh() {

    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        // Either action reloads the all-store pager as a refresh.
        boolean refreshAll = action.equals("ACTION_REFRESH_MAINACTIVITY");
        if ("ACTION_REFRESH_FOUND".equals(action) || refreshAll) {
            allStoreDataLoader.requestData(true);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvAttention:
                hideEmptyView();
                break;
            // The slider head and the recycler header's total row open the same branch list.
            case R.id.head_all_store_nearly_rl:
            case R.id.header_total_store_rl:
                MobclickAgent.onEvent(getActivity(), "discoverBranchStoreEvent");
                startActivity(new Intent(getActivity(), MoreSubbranchActivity.class), false);
                break;
            case R.id.ll_collect_store_head:
                startActivity(new Intent(getActivity(), CollectStoreActivity.class), false);
                break;
            case R.id.tv_rightBtn:
                MobclickAgent.onEvent(getActivity(), "discoverAddStoreEvent");
                startActivity(new Intent(getActivity(), AddShopActivity.class), false);
                break;
            case R.id.img_found_city_change:
                MobclickAgent.onEvent(getActivity(), "discoveryCitySwitch");
                getcityotherhasData();
                break;
            case R.id.img_found_mes://跳转信息
                MobclickAgent.onEvent(getActivity(), "discoveryMessages");
                // Replaces the current guide with an empty GuideBean before system messages open.
                AppState.setCurrentGuide(new GuideBean());
                startActivity(new Intent(getActivity(), SystemMsgActivity.class), false);
                break;
            case R.id.img_found_search://跳转搜索
                MobclickAgent.onEvent(getActivity(), "discoverySearch");
                Intent intent11 = new Intent(getActivity(), FoundSearchActivity.class);
                intent11.putExtra("easyChannleId", "");
                intent11.putExtra("comeDoor", "ids");
                startActivity(intent11, false);
                break;
        }

    }

    private void getcitychangedialog() {
        // The confirm callback adopts the located city, refreshes and reports it. The other
        // callback opens the full city list.
        CityUpdataNewDialog citydialog = new CityUpdataNewDialog(getActivity(), true);
        citydialog.setOnUpdateListener(new CityUpdataNewInterface() {
            @Override
            public void getCityDataNew() {
                AppPrefs.saveCityType(App.getContext().customerCitytype);

                AppPrefs.saveCityTypeName(App.getContext().customerCity);
                cityshow();
                changecity();
                postCustomupdateCityto(App.getContext().customerCity, App.getContext().customerCitytype);

            }

            @Override
            public void gotoCityOtherNew() {
                getcityotherhasData();
            }
        });
        citydialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Dismisses on the first back press only (repeat count 0). It returns false, so
                // normal key handling still runs.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        if (citydialog.isShowing()) {
        } else {
            citydialog.show();
        }
    }

    private void getcityotherhasData() {

        // The city list JSON is reused from prefs when present. Otherwise it is fetched once and
        // saved, so later switches skip the request.
        if (AppPrefs.getCityTypeListAll() != null && !"".equals(AppPrefs.getCityTypeListAll())) {
            JsonParser<CityListBean> jsonparser = new JsonParser<CityListBean>();
            final List<CityListBean> citylist = new ArrayList<CityListBean>();
            final List<CityListBean> citylistget = jsonparser.parseList(AppPrefs.getCityTypeListAll(), CityListBean.class);
            getcityotherdialog(citylistget);

        } else {

            EasySupportApi.getInstance().getCityList(new ResponseCallback(this) {
                @Override
                public void onSuccess(JsonResponse jsonResponse) throws Exception {

                    JsonParser<CityListBean> jsonparser = new JsonParser<CityListBean>();
                    final List<CityListBean> citylist = new ArrayList<CityListBean>();
                    final List<CityListBean> citylistget = jsonparser.parseList(jsonResponse.getResult(), CityListBean.class);
                    AppPrefs.saveCityTypeListAll(jsonResponse.getResult());
                    getcityotherdialog(citylistget);

                }

                @Override
                public void onError(int code) {
                }
            });
        }
    }

    private void getcityotherdialog(List<CityListBean> citylistget) {
        // Picking a city saves its area code and name, updates the title, reloads the home list
        // and reports the choice to the server.
        CityUpdataNewChangeDialog cityotherdialog = new CityUpdataNewChangeDialog(getActivity(), true, citylistget);
        cityotherdialog.setOnUpdateListener(new CityUpdataNewChangeInterface() {
            @Override
            public void getCityDataNewChange(CityListBean clistbean) {
                AppPrefs.saveCityType(clistbean.getAreaCode());

                AppPrefs.saveCityTypeName(clistbean.getName());
                cityshow();
                changecity();
                postCustomupdateCityto(clistbean.getName(), clistbean.getAreaCode());

            }

        });
        if (cityotherdialog.isShowing()) {
        } else {
            cityotherdialog.show();
        }
    }

    private void postCustomupdateCityto(final String name, final String areaCode) {
        // The server update ignores both success and error, so the local choice stands even if the
        // report fails.
        EasySupportApi.getInstance().updateCity(AppState.getCurrentCustomerId() + "", getString(R.string.APP_VERSION), name, areaCode + "", new ResponseCallback(this) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {

            }

            @Override
            public void onError(int code) {
            }
        });
    }

    /**
     * Resets paging exactly like a pull-down and shows the spinner. isPullRefresh blocks list
     * touches until the new city's data replaces the old.
     */
    private void changecity() {
        isPullRefresh = true;
        pageIndex = 1;
        isDrawDown = true;
        showSwipRefresh(true);
        getCustomFoundData();
    }

    private void cityshow() {
        // Two area codes get fixed titles. Any other code shows the saved name, or the prompt 选择城市
        // when no name is saved.
        if ("510100".equals(AppPrefs.getCityType())) {
            titlecity.setText("成都市");
        } else if ("140100".equals(AppPrefs.getCityType())) {
            titlecity.setText("太原市");
        } else if ("".equals(AppPrefs.getCityTypeName())) {
            titlecity.setText("选择城市");
        } else {
            titlecity.setText(AppPrefs.getCityTypeName());
        }
    }

    private void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
        main.setVisibility(View.VISIBLE);
        // Resets the inherited page index before setRefreshing starts a fresh load.
        indexPage = 1;
        main.setRefreshing();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts page timing under the same name that onPause ends, so both must use the same
        // string.
        StatService.onPageStart(getActivity(), "发现页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "发现页");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessRefreshEvent(LogoutEvent event) {
        initData();
    }

    private void initGuidePage() {
        // With label "found" and a show count of 1, the guide appears once. The first page
        // highlights an 80 by 45 dp area at the top-left, and the second highlights the message
        // icon.
        NewbieGuide.with(this)
                .setLabel("found")
                .setShowCounts(1)
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(new RectF(0, 0, DensityUtils.dpToPx(getContext(), 80f), DensityUtils.dpToPx(getContext(), 45f)))
                        .setLayoutRes(R.layout.layout_found_guide5, new int[]{}))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mes)
                        .setLayoutRes(R.layout.layout_found_guide8, new int[]{}))
                .show();

    }

    /**
     * Header store list. Rows come from the list it is given, while the count comes from the
     * presenter. getItem and getItemId are placeholders, so clicks use the position directly.
     */
    class HeaderListAdapter extends BaseAdapter {
        private List<SubbranchInfoBean> storeBeanList;

        public HeaderListAdapter(List<SubbranchInfoBean> storeBeanList) {
            this.storeBeanList = storeBeanList;
        }

        @Override
        public int getCount() {
            return presenter.getStoreCount();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates only when no recycled view is passed in. ViewHolderUtils then looks up the
            // child views on the row being reused.
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_near_store, null);
            }
            RelativeLayout headerStoreRl = (RelativeLayout) ViewHolderUtils.get(view, R.id.item_header_store_rl);
            ImageView storeIv = (ImageView) ViewHolderUtils.get(view, R.id.store_logo_iv);
            TextView storeNameTv = (TextView) ViewHolderUtils.get(view, R.id.store_name_tv);
            TextView storeAddressTv = (TextView) ViewHolderUtils.get(view, R.id.store_address_tv);
            TextView storeDistanceTv = (TextView) ViewHolderUtils.get(view, R.id.store_distance_tv);
            SubbranchInfoBean subNearByInfoBean = storeBeanList.get(i);
            ImageHelper.getInstance().display(subNearByInfoBean.getBannerUrl(), R.drawable.list_loading_goods2, storeIv);
            storeNameTv.setText(subNearByInfoBean.getStoreName());
            storeAddressTv.setText(subNearByInfoBean.getAddress());
            storeDistanceTv.setText(DistanceUtils.format(subNearByInfoBean.getDistance()));
            return view;
        }
    }

}
