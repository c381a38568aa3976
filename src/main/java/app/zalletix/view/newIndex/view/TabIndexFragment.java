/*
 * Runs a home screen built around a paged, location-based feed in a recycler list, plus two store
 * lists used as fallbacks. initView wires everything. A load then checks permission, takes one
 * location fix and stores the coordinates, and getCustomFoundData and getMainData request a feed
 * page. customDataManager, built with this fragment as its callback, parses the reply;
 * requestSuccess and requestError apply the outcome. An empty first page or requestError installs
 * the all-store and nearby-store DataLoader sources, which replay LocalDataStore caches or fetch
 * live data. Paging and refresh state (pageIndex, total, isDrawDown, isPullRefresh) is shared
 * across these callbacks, and the chosen city is kept in prefs through dialogs.
 */
package app.zalletix.view.newIndex.view;

import android.app.AlertDialog;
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
import android.view.Window;
import android.view.WindowManager;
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
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.presenter.found.FoundDataContract;
import app.zalletix.presenter.found.FoundPresenter;
import app.zalletix.utils.AppPrefs;
import app.zalletix.utils.DateHelper;
import app.zalletix.view.CityListBean;
import app.zalletix.view.CityUpdataNewChangeDialog;
import app.zalletix.view.CityUpdataNewChangeInterface;
import app.zalletix.view.CityUpdataNewDialog;
import app.zalletix.view.CityUpdataNewInterface;
import app.zalletix.view.customizedView.AdLinkRouter;
import app.zalletix.view.found.CollectStoreActivity;
import app.zalletix.view.found.FoundSearchActivity;
import app.zalletix.view.found.MemberActivityAdapter;
import app.zalletix.view.found.MoreSubbranchActivity;
import app.zalletix.view.found.RecommndStoreAdapter;
import app.zalletix.view.found.SubbranchAdapter;
import app.zalletix.view.found.SubbranchInfoActivity;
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
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.androidframe.customView.loading.MonCitySwipeRefreshLayout;
import com.u1city.businessframe.common.format.DistanceFormatter;
import com.u1city.businessframe.common.permission.PermissionHelper;
import com.u1city.businessframe.framework.model.image.helper.ImageOptionsHelper;
import com.u1city.businessframe.framework.model.image.url.ImageUrlHelper;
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
import com.u1city.androidframe.common.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import moncity.amapcenter.AmapConstants;
import moncity.amapcenter.LocationCenter;
import moncity.amapcenter.LocationInfo;
import moncity.amapcenter.OnceLocationBusiness;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FoundDataContract for the presenter's results (getBean, getNewCustomerFoundData,
 * error) and CustomDataCallback for the feed parser (requestSuccess, requestError). onClick serves
 * every view that registers this fragment as its click listener.
 */
public class TabIndexFragment extends BaseAbsFragment<PullToRefreshListView> implements View.OnClickListener, FoundDataContract, CustomDataCallback {

    /**
     * Holds the paged home feed. Its adapter, recyclerAdapter, carries the header view and the
     * load-more footer. onDestroyView sets it to null, so late callbacks check it before use.
     */
    @Bind(R.id.main_ex)
    PullToRefreshRecycleViewEx main;//刷新控件

    /**
     * A pull-down on this layout restarts the feed from page 1 through the listener set in
     * initView.
     */
    @Bind(R.id.mSwipeRefreshroot)
    MonCitySwipeRefreshLayout mSwipeRefreshroot;
    @Bind(R.id.fragment_found_update_customer_ll)
    LinearLayout fragmentFoundUpdateCustomerLl;//更新客户的容器
    /**
     * Shown instead of main when a pull-down returns an empty first page.
     */
    @Bind(R.id.data_none_layout)
    View emptyView;
    /**
     * Bound from R.id.mTvAttention, the id that onClick maps to hideEmptyView.
     */
    @Bind(R.id.mTvAttention)
    TextView mRefreshTv;
    /**
     * view_fenlei and view_dianpu are read only as highlight targets in initGuidePage.
     */
    @Bind(R.id.view_fenlei)
    TextView view_fenlei;
    @Bind(R.id.view_dianpu)
    TextView view_dianpu;
    private RecyclerView updateCustomerLv;//更新客户的列表
    private RecommndStoreAdapter recommndStoreAdapter;
    private SubbranchAdapter collectStoreAdapter;
    private SubbranchAdapter nearByStoreAdapter;
    private MemberActivityAdapter memberActivityAdapter;

    private LinearLayout headerNewMainLl;//头部整体显示的View
    private LinearLayout headerActivityLl;//商家活动模块
    private ExactlyListView headerStoreListView;//顶部店铺列表
    private TextView headerBrandInfoView;//品牌信息View
    private TextView headerTotalStoreView;//总店铺数View


    /**
     * Fallback all-store list, paged five at a time by allStoreDataLoader. Its container
     * allStoreLl is shown or hidden against nearByStoreLl.
     */
    private PullToRefreshListView allStorePtrLv;//全部店铺的容器
    private LinearLayout allStoreLl;
    private ListView allStoreLv;//全部店铺列表
    private LinearLayout collectStoreHeadLl;//我收藏店铺头部
    private ExactlyListView collectStoreElv;
    private TextView recommndStoreHeadTv;//为你推荐店铺头部
    private ImageView search;
    private ImageView mes;

    //附近的分店
    private PullToRefreshListView nearByPtrLv;//附近分店的容器
    private LinearLayout nearByStoreLl;
    private ListView nearByLv;//附近分店列表

    private View headView;//全部分店的头部视图
    private TextView titlecity;//定位的城市

    /**
     * A value of 0 for both coordinates means no location. getCustomFoundData then falls back to
     * App's customer coordinates, and the store adapters receive hasLocation false.
     */
    private double longitude = 0;
    private double latitude = 0;
    private String currentCity;

    private View collectBorderView;
    private View moreCollectView;

    private DataLoader nearByStoreDataLoader;
    private DataLoader allStoreDataLoader;
    DisplayImageOptions option = ImageOptionsHelper.getOptions(R.drawable.list_loading_goods2);
    DisplayImageOptions option2 = ImageOptionsHelper.getOptions(R.drawable.empty_image_shop);

    /**
     * Paging state for the home feed. pageIndex starts at 1, is reset to 1 by a pull-down or city
     * change, and is raised by load-more. total is the server's item count from the last feed
     * reply.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    private int total;//数据的总数

    /**
     * True when the current request should replace the list rather than append to it. The feed
     * flow and allStoreDataSource both write this flag, and getNewCustomerFoundData reads it, so
     * the two flows share it.
     */
    private boolean isDrawDown;//是否是下拉刷新
    private boolean hasMemberActivities;//是否有会员活动
    private List<SubbranchInfoBean> mAllStoreList;//全部分店的店铺列表
    private NearByStoreDataSource nearByStoreDataSource;

    private FoundPresenter presenter;
    private int homeRefreshMin = AppPrefs.getFoundRefreshMin(App.getContext());//自动刷新分钟数
    /**
     * Set once any feed reply arrives. Until then the load-more listener ends paging instead of
     * requesting page 2.
     */
    private boolean isFirstRequestSuccess = false;
    private boolean hasNext = true;
    /**
     * Sent as the distance argument of every nearby-store request.
     */
    private String distance = "0";
    /**
     * Starts true, so touches on the list are consumed until the first page is applied (see the
     * touch listener in initView). requestSuccess also uses it to choose resetData over setData.
     */
    private boolean isPullRefresh = true;
    /**
     * Created once by showADDialog. While it is non-null, later calls do nothing, so only one ad
     * dialog is built per fragment instance.
     */
    private AlertDialog ad = null;

    private CustomDataPresenter customDataManager;
    /**
     * Stamped with the current time on each successful feed reply made in replace mode.
     */
    private Date lastRequestSuccessDate;
    private BaseRecyclerAdapter recyclerAdapter;
    private String easyChannelId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册eventbus
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_found_new, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshTitleLocName(TokenInfo event) {
        if (App.getContext().customerLat != 0 && App.getContext().customerLng != 0)
            AppPrefs.saveLocation(App.getContext().customerLat, App.getContext().customerLng);
    }

    /**
     * Order matters here. ButterKnife.bind must run before main is read, and initTitle must run
     * before initGuidePage, which highlights mes along with the bound views.
     */
    @Override

    public void initView() {
        super.initView();
        ButterKnife.bind(this, view);
        // null when the easy_channel_id resource equals "0", otherwise that resource string;
        // getMainData passes it on.
        easyChannelId = "0".equals(getString(R.string.easy_channel_id)) ? null : getString(R.string.easy_channel_id);
        mAllStoreList = new ArrayList<>();
        presenter = new FoundPresenter(getActivity(), this);
        customDataManager = new CustomDataPresenter(this);
        // This is the same adapter that main.getAdapter() returns; initUpdateCustomerList adds the
        // header through that call.
        recyclerAdapter = main.getAdapter();
        recyclerAdapter.setAutoLoadMoreSize(2);//设置自动加载更多
        // Kept as a local because the refresh listener below reads its status.
        LoadMoreFooterView loadMoreView = new LoadMoreFooterView();//定义底部加载更多View
        recyclerAdapter.setLoadMoreView(loadMoreView);
        recyclerAdapter.setPageType(10);
        initTitle();//初始化头部控件
        initBroadReciver();//注册广播
        initAllStoreList();//初始化全部店铺
        initNearByStoreList();//初始化附近分店
        initUpdateCustomerList();
        initGuidePage();
        // Decides whether to fetch another page. Offline gives loadMoreFail. No successful first
        // reply yet gives loadMoreEnd(true). Otherwise the listener ends paging when hasNext is
        // false or the adapter already holds total items, and else requests the next page.
        recyclerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!NetworkUtils.isConnected(getActivity())) {
                    recyclerAdapter.loadMoreFail();
                } else {
                    if (!isFirstRequestSuccess) {//如果首次请求失败
                        recyclerAdapter.loadMoreEnd(true);
                    } else if (!hasNext) {//接口返回没有数据的时候，不再请求
                        recyclerAdapter.loadMoreEnd();
                    } else if (recyclerAdapter.getData().size() == total) {
                        recyclerAdapter.loadMoreEnd();
                    } else {
                        // Append mode: the next reply adds to the list instead of replacing it.
                        isDrawDown = false;
                        // Example: with pageSize 10 and total 25, after page 2 the product is 20,
                        // which is below 25, so page 3 is requested. After page 3 the product is
                        // 30, which is at least 25, so paging ends.
                        if ((pageIndex * pageSize) >= total) {//http 已经加载完毕
                            recyclerAdapter.loadMoreEnd();
                        } else {
                            // pageIndex advances before the request, so getMainData sends the new
                            // page number.
                            pageIndex++;
                            getCustomFoundData();
                        }
                    }
                }
            }

        }, main.getRefreshableView());//设置加载更多监听

        //下拉刷新
        mSwipeRefreshroot.setmRefreshListener(new MonCitySwipeRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down is ignored while the footer's load-more status equals 2. Otherwise
                // the listener resets to page 1 in replace mode and blocks touches until the reply
                // is applied.
                if (loadMoreView.getLoadMoreStatus() == 2) {
                    return;
                }
                isPullRefresh = true;
                pageIndex = 1;
                isDrawDown = true;
                getCustomFoundData();
            }

        });
        // While isPullRefresh is true, every touch on the list is consumed. requestSuccess clears
        // it once the first page replaces the data, and a failed request clears it too.
        main.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // return true:拦截触摸事件，false: 不拦截
                return isPullRefresh;
            }
        });
    }

    /**
     * Resolves coordinates before each feed request. The stored string is latitude then longitude;
     * for example, "30.6,104.0" gives latitude 30.6 and longitude 104.0. A non-empty value must
     * contain a comma because index 1 is read. An empty pref leaves the fields at their previous
     * values.
     */
    private void getCustomFoundData() {
        String location = AppPrefs.getLocation2();//获取当前的地理坐标 纬度,经度
        if (!StringUtils.isEmpty(location)) {
            longitude = ParseUtils.toDouble(location.split(",")[1]);//获取经度
            latitude = ParseUtils.toDouble(location.split(",")[0]);//获取纬度
        }
        // The fallback applies only when both coordinates are 0. App's values may be 0 as well,
        // and in that case 0 is sent.
        if (longitude == 0 && latitude == 0) {
            longitude = App.getContext().customerLng;
            latitude = App.getContext().customerLat;
        }
        getMainData();
    }

    private void getMainData() {
        // Coordinates and the customer id go out as strings. The page number, the page size, the
        // saved city type from prefs and the channel id complete the request.
        EasySupportApi.getInstance().getCustomFoundListByCity("" + AppState.getCurrentCustomerId(), "" + longitude, "" + latitude, pageIndex, pageSize, getString(R.string.APP_VERSION), AppPrefs.getCityType(),
                easyChannelId
                , new ResponseCallback(this) {
                    @Override
                    public void onResult(JsonResponse response) throws Exception {
                        // onDestroyView sets customDataManager to null, so a reply that arrives
                        // after the view is gone is dropped here.
                        if (customDataManager == null) {
                            return;
                        }
                        String homeDataList = response.getString("homeDataList");
                        // total drives the paging checks in the load-more listener.
                        total = response.getInt("total");
                        // In replace mode the adapter is reset before parsing so the new page does
                        // not land after the old rows.
                        if (isDrawDown) {
                            lastRequestSuccessDate = new Date();
                            recyclerAdapter.refresh();
                        }
                        isFirstRequestSuccess = true;
                        // When everything fits in one page, load-more is closed at once. For
                        // example, total 8 with pageSize 10 never requests page 2.
                        if (total <= pageSize) {
                            recyclerAdapter.loadMoreEnd(false);
                            recyclerAdapter.loadMoreComplete();
                        }
                        // customDataManager was built with this fragment as its
                        // CustomDataCallback.
                        customDataManager.parseData(homeDataList);
                        showSwipRefresh(false);

                    }

                    @Override
                    public void onError(int code) {
                        // Both failure paths clear isPullRefresh, which lifts the touch block set
                        // by a refresh, and stop both spinners.
                        isPullRefresh = false;
                        showSwipRefresh(false);
                        if (main != null) {
                            main.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(JsonResponse jsonResponse) {
                        super.onFailure(jsonResponse);
                        isPullRefresh = false;
                        showSwipRefresh(false);
                        if (main != null) {
                            main.onRefreshComplete();
                        }
                    }
                }
        );
    }

    /**
     * setRefreshing is posted to the view's queue. Calls made after onDestroyView has cleared
     * mSwipeRefreshroot are dropped by the null check; a posted call reaches the view it was
     * posted to.
     */
    private void showSwipRefresh(final boolean show) {
        if (mSwipeRefreshroot != null) {
            final MonCitySwipeRefreshLayout refreshRoot = mSwipeRefreshroot;
            mSwipeRefreshroot.post(new Runnable() {
                @Override
                public void run() {
                    refreshRoot.setRefreshing(show);
                }
            });

        }
    }

    /**
     * Builds the feed header, which stays hidden until getBean finds wiki items, and makes a tap
     * on a header store row open that branch's detail screen.
     */
    private void initUpdateCustomerList() {
        updateCustomerLv = main.getRefreshableView();
        memberActivityAdapter = new MemberActivityAdapter(getActivity());
        // Inflated with a null root, so layout_ attributes on the header's root element are
        // ignored.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_new_found, null);
        headerNewMainLl = (LinearLayout) view.findViewById(R.id.header_new_main_ll);
        headerNewMainLl.setVisibility(View.GONE);//默认隐藏头部
        headerBrandInfoView = (TextView) view.findViewById(R.id.found_brand_store);//品牌名
        headerStoreListView = (ExactlyListView) view.findViewById(R.id.header_store_list_view);//分店信息列表
        headerTotalStoreView = (TextView) view.findViewById(R.id.total_store_tv);//总店铺数
        headerActivityLl = (LinearLayout) view.findViewById(R.id.header_activity_ll);//店铺活动
        main.getAdapter().addHeaderView(view);
        view.findViewById(R.id.header_total_store_rl).setOnClickListener(this);

        headerStoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added to this list, so the click position maps straight to
                // an index in the presenter's store list. getBean gives HeaderListAdapter that
                // same list.
                SubbranchInfoBean bean = presenter.getFoundNewBean().getStoreList().get(position);
                MobclickAgent.onEvent(getActivity(), "discoverBranchDetailEvent");//分店详情
                Intent intent = new Intent();
                intent.setClass(getContext(), SubbranchInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("subbranchInfo", bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Starts a load through the base class with getData(true), then checks for the home ad popup.
     * loginSuccessRefreshEvent runs this again.
     */
    @Override
    public void initData() {
        getData(true);
        showAd();
    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        initLocation();
    }

    /**
     * Nearby-store fallback list, paged ten at a time, with the DataLoader's auto refresh turned
     * off. Its data source is installed only later, by setNearByStoreDataSource.
     */
    private void initNearByStoreList() {
        nearByStoreLl = (LinearLayout) findViewById(R.id.fragment_found_nearby_store_ll);
        nearByPtrLv = (PullToRefreshListView) findViewById(R.id.fragment_found_nearby_store_ptr);
        nearByLv = nearByPtrLv.getRefreshableView();//附近分店列表
        nearByStoreDataLoader = new DataLoader(this, nearByPtrLv);

        addNearbyStoreHeadView();//添加头部视图
        nearByStoreAdapter = new SubbranchAdapter(getActivity());
        nearByStoreDataLoader.setAdapter(nearByStoreAdapter);
        nearByStoreDataLoader.setPageSize(10);
        nearByStoreDataLoader.setAutoRefresh(false);
    }

    private void addNearbyStoreHeadView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.head_nearby_store, null);
        nearByLv.setHeaderDividersEnabled(false);
        nearByLv.addHeaderView(view);
        if (AppState.isCustomerLoaded()) {
            TextView titleView = (TextView) view.findViewById(R.id.head_nearby_store_title_tv);
            String businessName = AppState.currentCustomer.getGuideBean().getBusinessName();
            businessName = businessName == null ? "" : businessName;
            // Start 3 is the opening quote and end length+5 is the index just after the closing
            // quote. For example, a name of AB gives 附近的"AB"分店, where the quote opens at index 3
            // and the closing quote sits at index 6, so 3 to 7 covers the quoted name. A null name
            // becomes an empty string first so that length() can be called.
            titleView.setText(SpanUtils.getColorSpan("附近的\"" + businessName + "\"分店", getResources().getColor(R.color.main_color), 3, businessName.length() + 5));
        }
    }

    /**
     * Builds a new NearByStoreDataSource on each call and installs it with the shared cache
     * reader. getBean calls loadNearByStores on this field, so this method must have run before
     * getBean reaches its no-wiki branch.
     */
    private void setNearByStoreDataSource() {

        nearByStoreDataSource = new NearByStoreDataSource();

        nearByStoreDataLoader.setDataCache(nearByStoreDataCache);
        nearByStoreDataLoader.setDataSource(nearByStoreDataSource);
    }

    @Override
    public void getBean(FoundNewBean bean) {
        main.onRefreshComplete();
        headerTotalStoreView.setText("共" + bean.getTotalStoreCount() + "家");
        if (AppState.isCustomerLoaded()) {
            String businessName = AppState.currentCustomer.getGuideBean().getBusinessName();
            businessName = businessName == null ? "" : businessName;
            // Same span arithmetic as in addNearbyStoreHeadView.
            SpannableStringBuilder ssb = SpanUtils.getColorSpan("附近的\"" + businessName + "\"分店", getResources().getColor(R.color.main_color), 3, businessName.length() + 5);
            headerBrandInfoView.setText(ssb);
        }
        if (bean.getItemWikipediaList() == null || bean.getItemWikipediaList().size() == 0) {
            headerNewMainLl.setVisibility(View.GONE);//隐藏头部店铺的布局
            hasMemberActivities = false;
            headerActivityLl.setVisibility(View.GONE);
            allStoreLl.setVisibility(View.GONE);
            nearByStoreLl.setVisibility(View.VISIBLE);
            nearByStoreDataSource.loadNearByStores(true);
        } else {
            headerNewMainLl.setVisibility(View.VISIBLE);//显示头部店铺的布局
            hasMemberActivities = true;
            headerActivityLl.setVisibility(View.VISIBLE);
            // The adapter indexes this list but takes its count from presenter.getStoreCount(), so
            // both must describe the same list.
            HeaderListAdapter adapter = new HeaderListAdapter(bean.getStoreList());
            headerStoreListView.setAdapter(adapter);
        }
    }

    @Override
    public void error(int code) {
        nearByPtrLv.onRefreshComplete();
        allStorePtrLv.onRefreshComplete();
        main.onRefreshComplete();
    }

    @Override
    public void getNewCustomerFoundData(JsonResponse response) {
        stopLoading();
        if (indexPage == 1 && (response == null || response.getTotal() == 0)) {
            showEmptyView();
        }
        boolean hasLocation = (this.latitude != 0 || this.longitude != 0);
        collectStoreAdapter.setHasLocation(hasLocation);
        recommndStoreAdapter.setHasLocation(hasLocation);

        JsonResponse nearByStoreJsonResponse = response;

        if (nearByStoreJsonResponse != null) {
            // The boolean picks the cache slot. True holds all-store replies and false holds
            // nearby ones, and the cache readers fetch them back with getCacheMap().get(true) and
            // getCacheMap().get(false).
            LocalDataStore.getInstance(getActivity()).saveCache(nearByStoreJsonResponse.getJson(), true);
        }

        //解析数据
        try {
            // Parse or view errors are only printed; the lists keep what they showed before.
            handlerAllStoreData(response, hasLocation, isDrawDown, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showEmptyView() {
        // Hides only the feed. Unlike the empty branch of requestSuccess, it does not show
        // emptyView.
        main.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        customDataManager.destroy();
        customDataManager = null;
        mSwipeRefreshroot = null;
        main = null;
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        View itemView = (View) getModels().get(position);
        if (itemView == null) {
            itemView = new TextView(getActivity());
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
        }
        return itemView;
    }

    @Override
    public void requestSuccess(List<BaseDataBean> mAdapter) {
        if (main != null) {
            main.onRefreshComplete();
            recyclerAdapter.loadMoreComplete();
            if (isDrawDown) {

                recyclerAdapter.refresh();
                main.getRefreshableView().smoothScrollToPosition(0);
                if (mAdapter.size() == 0) {
                    // The fallback sources are installed only here, on an empty first page, and in
                    // requestError.
                    setAllStoreDataSource();
                    setNearByStoreDataSource();
                    main.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    hasNext = true;
                }
            }
            main.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (isPullRefresh) {
                isPullRefresh = false;
                recyclerAdapter.resetData(mAdapter);
                // onRefreshComplete is posted again 200 ms later. The null check covers a view
                // that is destroyed in between.
                main.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (main != null) {
                            main.onRefreshComplete();
                        }
                    }
                }, 200);
            } else {
                recyclerAdapter.setData(mAdapter);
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
     * Rows for the header store list. getItem and getItemId return placeholders, so only getView
     * and the item click listener read the data.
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
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated once and reused through convertView. ViewHolderUtils.get finds
                // each child on the reused row.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_near_store, null);
            }
            RelativeLayout layout = ViewHolderUtils.get(convertView, R.id.item_header_store_rl);
            ImageView logoView = ViewHolderUtils.get(convertView, R.id.store_logo_iv);
            TextView nameView = ViewHolderUtils.get(convertView, R.id.store_name_tv);
            TextView addressView = ViewHolderUtils.get(convertView, R.id.store_address_tv);
            TextView distanceView = ViewHolderUtils.get(convertView, R.id.store_distance_tv);

            //赋值
            SubbranchInfoBean bean = storeBeanList.get(position);
            ImageHelper.getInstance().displayImage(bean.getBannerUrl(), R.drawable.list_loading_goods2, logoView);
            nameView.setText(bean.getStoreName());
            addressView.setText(bean.getAddress());
            distanceView.setText(DistanceFormatter.format(bean.getDistance()));
            return convertView;
        }
    }

    /**
     * DataLoader source for the nearby list. In replace mode it refreshes the all-store loader
     * instead. When paging, it sets the adapter's location flag and loads the next nearby page.
     */
    private class NearByStoreDataSource implements DataLoader.DataSource {

        @Override
        public void onDataPrepare(boolean isDrawDown) {
            if (isDrawDown) {
                allStoreDataLoader.refresh(true);
            } else {
                boolean hasLocation = (latitude != 0 || longitude != 0);
                nearByStoreAdapter.setHasLocation(hasLocation);
                loadNearByStores(isDrawDown);
            }
        }

        public void loadNearByStores(final boolean isDrawDown) {
            // The page index and size come from nearByStoreDataLoader, which uses a page size of
            // 10. The longitude, latitude and currentCity fields are read when the call is made.
            EasySupportApi.getInstance().loadStoresByLocation(AppState.getCurrentCustomerId(), "", getResources().getString(R.string.BUSINESS_ID), "" + longitude, "" + latitude, currentCity,
                    nearByStoreDataLoader.getPageIndex(), nearByStoreDataLoader.getPageSize(), distance, 0, new ResponseCallback(TabIndexFragment.this) {
                        @Override
                        public void onResult(JsonResponse response) throws Exception {
                            // Each live reply is saved in the false slot before it is added, so
                            // nearByStoreDataCache can replay it later.
                            LocalDataStore.getInstance(getActivity()).saveCache(response.getJson(), false);
                            loadNearByStoreData(response, isDrawDown);
                        }

                        @Override
                        public void onError(int code) {
                            nearByPtrLv.onRefreshComplete();
                        }
                    });
        }
    }

    // 缓存数据源
    private DataLoader.DataCache nearByStoreDataCache = new DataLoader.DataCache() {

        @Override
        public void cacheData() {

            // Replays the last nearby reply from the false slot in replace mode and shows the
            // nearby list. When that slot is empty, nothing changes.
            JSONObject nearByStoreDataCache = (JSONObject) LocalDataStore.getInstance(getActivity()).getCacheMap().get(false);

            if (nearByStoreDataCache != null) {
                nearByStoreLl.setVisibility(View.VISIBLE);
                allStoreLl.setVisibility(View.GONE);
                try {
                    loadNearByStoreData(new JsonResponse(nearByStoreDataCache), true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    };

    private void loadNearByStoreData(JsonResponse response, boolean isDrawDown) throws JSONException {
        // Parses the "list" array into SubbranchInfoBean objects and hands them to the loader with
        // the reply's total. Live replies and cached JSON both pass through here.
        List list = new JsonParser<SubbranchInfoBean>().parseList(response.getString("list"), SubbranchInfoBean.class);
        nearByStoreDataLoader.addData(list, response.getTotal(), isDrawDown);
    }

    private void initAllStoreList() {
        allStoreLl = (LinearLayout) findViewById(R.id.fragment_found_all_store_ll);
        allStorePtrLv = (PullToRefreshListView) findViewById(R.id.fragment_found_all_store_ptr);
        allStoreLv = allStorePtrLv.getRefreshableView();//全部店铺列表数据
        allStoreDataLoader = new DataLoader(this, allStorePtrLv);

        addAllStoreListHeadView();//添加头部视图
        recommndStoreAdapter = new RecommndStoreAdapter((BaseActivity) getActivity());
        allStoreDataLoader.setAdapter(recommndStoreAdapter);
        allStoreDataLoader.setPageSize(5);
        allStoreDataLoader.setViewHandler(new DataLoader.ViewHandler() {
            @Override
            public void handledView() {
                // Shows the no-more footer once the loaded pages cover the total; for example,
                // page 3 times size 5 is 15, which is at least a total of 12. A total of 0 keeps
                // the footer hidden.
                if (allStoreDataLoader.getPageIndex() * allStoreDataLoader.getPageSize() >= allStoreDataLoader.getTotal() && allStoreDataLoader.getTotal() != 0) {
                    allStoreDataLoader.setNoMoreVisibility(View.VISIBLE);
                } else {
                    allStoreDataLoader.setNoMoreVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void viewHandler() {
        super.viewHandler();
    }


    private void setAllStoreDataSource() {
        // 缓存数据源
        allStoreDataLoader.setDataCache(new DataLoader.DataCache() {
            @Override
            public void cacheData() {
                JSONObject allStoreDataCache = (JSONObject) LocalDataStore.getInstance(getActivity()).getCacheMap().get(true);

                if (allStoreDataCache != null) {
                    allStoreLl.setVisibility(View.VISIBLE);
                    nearByStoreLl.setVisibility(View.GONE);
                    try {
                        // Replayed with hasLocation false, drawDown true and isCache true, so a
                        // cached reply never starts a header request.
                        handlerAllStoreData(new JsonResponse(allStoreDataCache), false, true, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // 全部分店没有缓存时，加载附近分店缓存
                    nearByStoreDataCache.cacheData();
                }
            }
        });

        allStoreDataLoader.setDataSource(allStoreDataSource);
    }

    /**
     * Called directly by handlerAllStoreData. It ignores its flag and always asks the presenter
     * for page 1 with 5 items at the current location.
     */
    private DataLoader.DataSource updateCustomerFoundSource = new DataLoader.DataSource() {
        @Override
        public void onDataPrepare(boolean isDrawDown) {
            presenter.getFoundNewData(AppState.getCurrentCustomerId(), longitude, latitude, currentCity, 1, 5);
        }
    };

    private DataLoader.DataSource allStoreDataSource = new DataLoader.DataSource() {

        @Override
        public void onDataPrepare(boolean isDrawMySelf) {

            // Copies the loader's pull-down flag into the shared isDrawDown before the request,
            // because getNewCustomerFoundData reads that field to decide whether to clear the
            // list.
            isDrawDown = isDrawMySelf;

            presenter.getAllStoreData("" + AppState.getCurrentCustomerId(), getResources().getString(R.string.BUSINESS_ID),
                    longitude, latitude, currentCity, allStoreDataLoader.getPageIndex(), allStoreDataLoader.getPageSize());
        }
    };

    /**
     * mAllStoreList is cleared on a pull-down and appended to otherwise. The slide strip is rebuilt from the
     * whole list on each call.
     */
    private void handlerAllStoreData(final JsonResponse response, boolean hasLocation, boolean drawDown, boolean isCache) throws Exception {

        // response.getResult() must hold a FoundBean object. Parse failures propagate to the
        // caller's catch.
        FoundBean bean = new JsonParser<FoundBean>().parseObject(response.getResult(), FoundBean.class);
        if (drawDown) {
            mAllStoreList.clear();
        }
        if (bean.getStoreList() != null) {
            mAllStoreList.addAll(Arrays.asList(bean.getStoreList()));
        }
        initNearByStoreLeftSlide();

        AppLog.e(TAG, "mAllStoreList:" + mAllStoreList.size());

        boolean hasAddStore = bean.getMyAddStoreList() != null && bean.getMyAddStoreList().length > 0;
        boolean hasFavorStore = bean.getMyFavorStoreList() != null && bean.getMyFavorStoreList().length > 0;
        AppLog.debug(TAG, "hasCollectStore:" + hasAddStore + " -- hasRecommondStore:" + hasFavorStore);
        // The all-store list is shown on any append, and on a replace load that has added or
        // favourite stores. A replace load with neither hides both lists and, for live data only,
        // asks for header data.
        if (!drawDown || hasAddStore || hasFavorStore) {
            allStoreLl.setVisibility(View.VISIBLE);
            nearByStoreLl.setVisibility(View.GONE);

            List storeList = ArrayUtils.toList(bean.getStoreList());
            List addedStoreList = ArrayUtils.toList(bean.getMyAddStoreList());
            if (!hasAddStore) {
                collectStoreHeadLl.setVisibility(View.GONE);
                collectStoreElv.setVisibility(View.GONE);
                collectBorderView.setVisibility(View.GONE);
            } else {
                collectStoreHeadLl.setVisibility(View.VISIBLE);
                collectStoreElv.setVisibility(View.VISIBLE);
                collectBorderView.setVisibility(View.VISIBLE);
                // More than three stores makes the collect head clickable and shows the more view;
                // 4 shows it, 3 hides it.
                if (bean.getMyStoreTotal() > 3) {
                    collectStoreHeadLl.setClickable(true);
                    moreCollectView.setVisibility(View.VISIBLE);
                } else {
                    collectStoreHeadLl.setClickable(false);
                    moreCollectView.setVisibility(View.GONE);
                }
            }
            if (!hasFavorStore) {
                recommndStoreHeadTv.setVisibility(View.GONE);
            } else {
                recommndStoreHeadTv.setVisibility(View.VISIBLE);
            }
            // Added stores fill the collect list. The favourite stores are what allStoreDataLoader
            // pages, together with the reply's total.
            collectStoreAdapter.setModels(addedStoreList);
            allStoreDataLoader.addData(ArrayUtils.toList(bean.getMyFavorStoreList()), response.getTotal(), drawDown);
        } else {
            if (!isCache) {
                updateCustomerFoundSource.onDataPrepare(true);
            }
            allStoreLl.setVisibility(View.GONE);
            nearByStoreLl.setVisibility(View.GONE);
            main.onRefreshComplete();
        }
        // The nearby spinner is stopped on both branches.
        nearByPtrLv.onRefreshComplete();
    }

    private void initNearByStoreLeftSlide() {
        // Rebuilds the horizontal strip in the all-store header from scratch. Old cards are
        // removed, then one card is inflated for each entry of mAllStoreList, and
        // transferToOldModel is called on each bean before it is read.
        findViewById(R.id.head_all_store_nearly_rl).setOnClickListener(this);
        LinearLayout mLeftSlideContent = (LinearLayout) headView.findViewById(R.id.left_slide_content);
        mLeftSlideContent.removeAllViews();

        for (int i = 0; i < mAllStoreList.size(); i++) {
            RelativeLayout convertView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_found_all_store, null);
            final SubbranchInfoBean storeInfo = mAllStoreList.get(i);
            storeInfo.transferToOldModel();
            TextView tv1 = (TextView) convertView.findViewById(R.id.store_name_tv);
            TextView tv2 = (TextView) convertView.findViewById(R.id.store_distance_tv);
            ImageView photoImageView = (ImageView) convertView.findViewById(R.id.store_image_tv);
            photoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SubbranchInfoActivity.class);
                    intent.putExtra("subbranchInfo", storeInfo);
                    startActivity(intent);
                }
            });
            if (!StringUtils.isEmpty(storeInfo.getStoreName())) {
                tv1.setText(storeInfo.getStoreName());
            }
            // Concatenating with "" never gives an empty string, so this branch always runs and
            // formats the distance.
            if (!StringUtils.isEmpty("" + storeInfo.getDistance())) {
                tv2.setText(DistanceFormatter.format(storeInfo.getDistance()));
            }
            if (!StringUtils.isEmpty(storeInfo.getBannerUrl())) {
                ImageHelper.getInstance().displayImage(ImageUrlHelper.getSizedUrl(getActivity(), storeInfo.getBannerUrl(), 500), R.drawable.list_loading_goods2, photoImageView);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 250), LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, unlike the card width, which is converted from 250 dp.
            params.setMargins(10, 20, 10, 20);

            convertView.setLayoutParams(params);
            mLeftSlideContent.addView(convertView);

        }
    }

    private void addAllStoreListHeadView() {
        // Must run before any handlerAllStoreData call, because it creates headView and the
        // collect-store views that method shows and hides.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_all_store, null);
        allStoreLv.addHeaderView(headView);

        collectBorderView = headView.findViewById(R.id.collect_more_border_view);
        collectStoreHeadLl = (LinearLayout) headView.findViewById(R.id.ll_collect_store_head);
        collectStoreHeadLl.setOnClickListener(TabIndexFragment.this);
        moreCollectView = headView.findViewById(R.id.head_all_store_collect_more_tv);
        collectStoreElv = (ExactlyListView) headView.findViewById(R.id.elv_collect_store);
        collectStoreAdapter = new SubbranchAdapter(getActivity());
        collectStoreElv.setAdapter(collectStoreAdapter);
        recommndStoreHeadTv = (TextView) headView.findViewById(R.id.tv_recommond_store_head);
    }

    private void initTitle() {
        // Both the GPS icon and the city text open the city picker through onClick. cityshow fills
        // the city label from prefs, so titlecity must be assigned before it runs.
        TextView tv = (TextView) findViewById(R.id.img_found_title);
        mes = (ImageView) findViewById(R.id.img_found_mes);
        search = (ImageView) findViewById(R.id.img_found_search);
        LinearLayout ll_search = (LinearLayout) findViewById(R.id.ll_found_search);
        titlecity = (TextView) findViewById(R.id.img_found_city_change);
        ImageView gps_city = (ImageView) findViewById(R.id.img_found_city_gps);
        cityshow();
        gps_city.setOnClickListener(this);
        titlecity.setOnClickListener(this);
        mes.setOnClickListener(this);
        search.setOnClickListener(this);
        ll_search.setOnClickListener(this);

        tv.setText("示例商城");
        tv.setTextSize(20);
    }

    private void initBroadReciver() {
        // Registers the two actions with the base fragment. onReceiveBroadCast reacts to either
        // one.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_REFRESH_FOUND");
        intentFilter.addAction("ACTION_REFRESH_MAINACTIVITY");
        setIntentFilter(intentFilter);
    }

    // 开启客户定位
    private void initLocation() {
        // 判断权限 开启一次定位
        PermissionHelper.getInstance().requestPermission(getActivity(), new PermissionCallBack() {
            @Override
            public void onSuccess(String successMsg) {
                LocationCenter.getInstance().startLocation(getActivity(), new OnceLocationBusiness.LocationInfoListener() {
                    @Override
                    public void getLocation(LocationInfo vo) {

                        // The fix is stored in the fields, on App and in prefs. If a city type is
                        // already saved and differs from the located one, the change dialog is
                        // offered. With no saved type, the located city is saved, shown and
                        // reloaded, and sent to the server; with a saved type, only the feed is
                        // reloaded for that type.
                        latitude = vo.getLatitude();
                        longitude = vo.getLongitude();
                        currentCity = vo.getCity();
                        App.getContext().customerLng = longitude;
                        App.getContext().customerLat = latitude;
                        App.getContext().customerCity = currentCity;
                        App.getContext().address = vo.getAddress();
                        App.getContext().customerCitytype = vo.getCityCode();
                        AppPrefs.saveLocation(latitude, longitude);
                        if (!StringUtils.isEmpty(App.getContext().customerCitytype) && !StringUtils.isEmpty(AppPrefs.getCityType()) && !StringUtils.isEqual(App.getContext().customerCitytype, AppPrefs.getCityType()))
                            getcitychangedialog();
                        if (StringUtils.isEmpty(AppPrefs.getCityType())) {
                            AppPrefs.saveCityType(App.getContext().customerCitytype);
                            AppPrefs.saveCityTypeName(App.getContext().customerCity);
                            titlecity.setText(App.getContext().customerCity);
                            changecity();
                            postCustomupdateCityto(App.getContext().customerCity, App.getContext().customerCitytype);
                        } else {
                            showSwipRefresh(true);
                            getCustomFoundData();
                        }
                    }

                    @Override
                    public void setFailAction() {
                        Log.e("initLocation", "initLocation---setFailAction");
                        showSwipRefresh(true);
                        getCustomFoundData();
                        ToastUtils.show(getActivity(), "定位失败,请手动选择城市");
                    }
                });
            }

            @Override
            public void onfail(String failMsg) {
                Log.e("initLocation", "initLocation---onfail");
                showSwipRefresh(true);
                getCustomFoundData();
                ToastUtils.show(getActivity(), "获取定位权限失败");
            }
        }, AmapConstants.LOCATION_PERMISSIONS);

    }

    @Override
    public void onDestroy() {
        EasySupportApi.getInstance().sendMessage(this);
        // Pairs with the EventBus registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @Deprecated
    public void onRefresh() {
        //暂时没用 请注意
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);

        String action = intent.getAction();
        boolean mainPage = action.equals("ACTION_REFRESH_MAINACTIVITY");
        // Either action refreshes only the all-store loader in replace mode; the home feed is not
        // reloaded.
        if ("ACTION_REFRESH_FOUND".equals(action) || mainPage) {
            allStoreDataLoader.refresh(true);
        }
    }

    @Override
    public void onClick(View v) {
        // The shared intent is used only by the search case; the other cases build their own.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.mTvAttention:
                hideEmptyView();
                break;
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
            case R.id.img_found_city_gps:
            case R.id.img_found_city_change:
                MobclickAgent.onEvent(getActivity(), "discoveryCitySwitch");
                getcityotherhasData();
                break;
            case R.id.img_found_mes:
                MobclickAgent.onEvent(getActivity(), "discoveryMessages");
                // A blank GuideBean is set as the current guide before system messages open.
                AppState.setCurrentGuide(new GuideBean());
                startActivity(new Intent(getActivity(), SystemMsgActivity.class), false);
                break;
            case R.id.img_found_search:
            case R.id.ll_found_search:
                MobclickAgent.onEvent(getActivity(), "discoverySearch");

                intent.setClass(getActivity(), FoundSearchActivity.class);
                intent.putExtra("easyChannleId", "");
                intent.putExtra("comeDoor", "ids");
                startActivity(intent, false);
                break;
        }
    }

    /**
     * 城市提示更改dialog
     */

    private void getcitychangedialog() {
        // Offers to switch to the located city. Accepting saves the located code and name, redraws
        // the title, reloads from page 1 and reports the city to the server. Declining opens the
        // full city list.
        final CityUpdataNewDialog update = new CityUpdataNewDialog(getActivity(), true);
        update.setOnUpdateListener(new CityUpdataNewInterface() {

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
        update.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses on the first press only (repeat count 0). Returning false lets
                // the dialog's own key handling still run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        if (!update.isShowing()) {
            update.show();
        }
    }

    /**
     * 城市列表
     */
    private void getcityotherhasData() {

        // The city list is fetched once and kept in prefs as raw JSON, and later taps parse that
        // saved string. A null or empty pref triggers the network fetch.
        if (AppPrefs.getCityTypeListAll() == null || "".equals(AppPrefs.getCityTypeListAll())) {
            EasySupportApi.getInstance().getCityList(new ResponseCallback(this) {
                @Override
                public void onResult(JsonResponse response) throws Exception {
                    JsonParser<CityListBean> cityParser = new JsonParser<CityListBean>();
                    List<CityListBean> cityListBeen = new ArrayList<CityListBean>();
                    cityListBeen = cityParser.parseList(response.getResult(), CityListBean.class);
                    AppPrefs.saveCityTypeListAll(response.getResult());
                    getcityotherdialog(cityListBeen);
                }

                @Override
                public void onError(int code) {
                }
            });
        } else {
            JsonParser<CityListBean> cityParser = new JsonParser<CityListBean>();
            List<CityListBean> cityListBeen = new ArrayList<CityListBean>();
            String jsonArray = AppPrefs.getCityTypeListAll();
            cityListBeen = cityParser.parseList(jsonArray, CityListBean.class);
            getcityotherdialog(cityListBeen);

        }
    }

    private void getcityotherdialog(List<CityListBean> cityListBeen) {
        final CityUpdataNewChangeDialog updateChange = new CityUpdataNewChangeDialog(getActivity(), true, cityListBeen);
        updateChange.setOnUpdateListener(new CityUpdataNewChangeInterface() {
            @Override
            public void getCityDataNewChange(CityListBean cityBean) {
                // Same sequence as accepting the change dialog, using the picked city's area code
                // and name.
                AppPrefs.saveCityType(cityBean.getAreaCode());
                AppPrefs.saveCityTypeName(cityBean.getName());
                cityshow();
                changecity();
                postCustomupdateCityto(cityBean.getName(), cityBean.getAreaCode());
            }
        });
        if (!updateChange.isShowing()) {
            updateChange.show();
        }
    }

    /**
     * 选择城市
     */
    private void postCustomupdateCityto(String cityName, String cityType) {
        // Reports the chosen city to the server. Result and error are both ignored, so the local
        // choice stands either way.
        EasySupportApi.getInstance().updateCity("" + AppState.getCurrentCustomerId(), getString(R.string.APP_VERSION), cityName, cityType + "", new ResponseCallback(this) {
            @Override
            public void onResult(JsonResponse response) throws Exception {

            }

            @Override
            public void onError(int code) {
            }
        });

    }

    private void changecity() {
        // Full reload for a new city: page 1, replace mode, the spinner shown, and touches blocked
        // until the first page is applied.
        isPullRefresh = true;
        pageIndex = 1;
        isDrawDown = true;
        showSwipRefresh(true);
        getCustomFoundData();
    }

    /**
     * 显示切换的城市
     */

    private void cityshow() {
        // Two area codes map to fixed display names. Otherwise the saved name is shown, or 选择城市
        // when the saved name equals the empty string.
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
        // Reverses the empty state. It shows main again, resets the base class's indexPage to 1
        // and starts main's refresh.
        emptyView.setVisibility(View.GONE);
        main.setVisibility(View.VISIBLE);
        indexPage = 1;
        main.setRefreshing();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same page name and are paired across onResume and onPause.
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


    /**
     * 初始化引导页
     */
    private void initGuidePage() {

        // Four guide pages under label found1, shown once (setShowCounts(1), alwaysShow false).
        // The first page highlights a fixed 80 by 45 dp rectangle at the top left. The others
        // highlight mes, view_fenlei and view_dianpu, so those views must already exist.
        NewbieGuide.with(this).setLabel("found1")
                .setShowCounts(1).alwaysShow(false).

                addGuidePage(GuidePage.newInstance()
                        .addHighLight(new RectF(0, 0, DensityUtils.dip2px(getContext(), 80), DensityUtils.dip2px(getContext(), 45)))
                        .setLayoutRes(R.layout.layout_found_guide5, new int[]{})
                ).

                addGuidePage(GuidePage.newInstance()
                        .addHighLight(mes)
                        .setLayoutRes(R.layout.layout_found_guide8, new int[]{})
                ).
                addGuidePage(GuidePage.newInstance()
                        .addHighLight(view_fenlei)
                        .setLayoutRes(R.layout.layout_found_guidefenlei, new int[]{})
                ).
                addGuidePage(GuidePage.newInstance()
                        .addHighLight(view_dianpu)
                        .setLayoutRes(R.layout.layout_found_guidedianpu, new int[]{}))
                .
                        show();
    }

    private void showAd() {
        int storeId = AppPrefs.getCurrentStoreId(getActivity());
        String isopenMainAdDialog = getResources().getString(R.string.isopen_main_ad_dialog_switch);
        // Runs only when the switch resource is exactly "true". The loop stops at the first ad
        // that hasShowed reports as not yet shown.
        if (isopenMainAdDialog.equals("true")) { //是否开启首页广告弹窗

            EasySupportApi.getInstance().getAppHomePopups(new ResponseCallback(this, false, false) {
                @Override
                public void onResult(JsonResponse response) throws Exception {
                    String s = response.getResult();
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray jsonArray = jsonObject.getJSONArray("publicPageCustomModel");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject adObject = jsonArray.getJSONObject(i);
                        if (!hasShowed(adObject)) {
                            showADDialog(adObject);
                            break;
                        }
                    }
                }

                @Override
                public void onError(int code) {

                }
            }, storeId);
        }
    }

    private boolean hasShowed(JSONObject adObject) {
        //判断是否显示 //  每一个广告都记录当前的日期
        if (!StringUtils.isEmpty(adObject.optString("modularId")) && !StringUtils.isEmpty(AppPrefs.getAdShowDialog(adObject.optString("modularId"))) && AppPrefs.getAdShowDialog(adObject.optString("modularId")).equals(AppState.currentCustomer.getCustomerId() + adObject.optString("modularId") + DateHelper.getCurrentDate())) {
            return true;
        } else {
            AppPrefs.saveAdShowDialogTime(AppState.currentCustomer.getCustomerId(), adObject.optString("modularId"));
        }
        return false;
    }

    private void showADDialog(final JSONObject adObject) {
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, which would replace content set earlier.
        if (ad == null) {
            ad = new AlertDialog.Builder(getContext(), R.style.dialog_animation_ad).create();
            if (!ad.isShowing()) {
                ad.show();
            }
            ad.setCanceledOnTouchOutside(false);
            Window window = ad.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            window.setContentView(R.layout.dialog_show_ad);
            ImageView adBg = (ImageView) ad.findViewById(R.id.iv_ad_bg);
            ImageHelper.getInstance().displayImage(adObject.optString("advertisementPicUrl"), adBg);
            adBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerAdBean bannerAdBean = new BannerAdBean();
                    // Routes by adLinkType and adLinkValue through AdLinkRouter, then dismisses.
                    // An exception during routing is swallowed before dismiss, so the dialog stays
                    // open.
                    try {
                        bannerAdBean.setAdvertisementType(adObject.optString("adLinkType"));
                        bannerAdBean.setTitle(adObject.optString("modularTitle"));
                        bannerAdBean.setLinkId(adObject.optString("adLinkValue"));
                        AdLinkRouter.open(getContext(), bannerAdBean);
                        ad.dismiss();
                    } catch (Exception e) {
                    }
                }
            });
            ImageView closeImg = (ImageView) ad.findViewById(R.id.dialog_close);
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing only dismisses. ad stays non-null, so this fragment does not show
                    // another ad.
                    ad.dismiss();
                }
            });
        }
    }

}
