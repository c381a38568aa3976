/*
 * Lists the stores where one coupon can be used, requested from the server with the customer's
 * location. On view setup it asks for coarse and fine location permission and then takes a single
 * location fix. Success or failure writes the coordinates, city and address into the shared App
 * context and flags the adapter, and every outcome calls getData(true). Each page is requested
 * through onDataPrepare, which sends the intent's coupon id, the coordinates and indexPage to
 * loadCouponApplyStores. standardCallback parses the reply into the list, and viewHandler then
 * picks which empty state to show.
 */
package app.zalletix.view.coupon;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.found.SubbranchCouponAdapter;
import app.zalletix.view.login.WelcomeActivity;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.businessframe.common.permission.PermissionHelper;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import moncity.amapcenter.LocationCenter;
import moncity.amapcenter.LocationInfo;
import moncity.amapcenter.OnceLocationBusiness;

/**
 * 适用门店
 */

public class CouponStoreActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener, AdapterView.OnItemClickListener {

    private View emptyView;
    /**
     * Starts from the last coordinates and city kept in the App context, so the permission
     * callback can tell whether a valid fix already exists; 0 stands for no location.
     */
    private double longitude = App.getContext().customerLng;
    private double latitude = App.getContext().customerLat;
    private String currentCity = App.context.customerCity;
    private String address;
    private String distance = "";
    private boolean isDrawDown;
    private TextView emptyTv;
    private SubbranchCouponAdapter subbranchAdapter;
    /**
     * True while location is treated as available; set by the permission and location callbacks
     * and read by viewHandler to choose between the plain empty state and the enable-location
     * prompt.
     */
    private boolean hasPermision = true;
    private boolean isFromCouponGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.insertActivity(this);
        super.onCreate(savedInstanceState, R.layout.activity_coupon_store, R.layout.title_default);
    }


    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh is off, so loading is started from the location callbacks rather than by
        // a drag gesture.
        pullToRefreshAdapterViewBase.setMode(PullToRefreshBase.Mode.DISABLED);
        initLocation();
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setTextSize(20);
        ImageButton ibtBack = (ImageButton) findViewById(R.id.ibt_back);
        ibtBack.setVisibility(View.VISIBLE);
        ibtBack.setOnClickListener(this);
        // The adapter receives the coupon id and the use-range tips taken from the intent extras.
        subbranchAdapter = new SubbranchCouponAdapter(this, getIntent().getStringExtra("couponId"), getIntent().getStringExtra("useRangeTips"));
        subbranchAdapter.setIsFromCouponList(isFromCouponGoods);
        initAdapter(subbranchAdapter);

        distance = getIntent().getStringExtra("distance");

        // The empty view starts with a searching message, which viewHandler replaces once the
        // result is known.
        emptyView = LayoutInflater.from(this).inflate(R.layout.moresubbranch_empt_null_custome, null);
        emptyTv = (TextView) emptyView.findViewById(R.id.tv_textcontent);
        emptyTv.setText("正在搜索相关门店！");

        tvTitle.setText("优惠门店");
        pullToRefreshAdapterViewBase.setOnItemClickListener(this);
        pullToRefreshAdapterViewBase.getRefreshableView().setHeaderDividersEnabled(true);
        pullToRefreshAdapterViewBase.getRefreshableView().setFooterDividersEnabled(false);
        setEmptyView(emptyView);
    }

    /**
     * Every branch below ends with getData(true), so the store list is requested whether
     * permission is granted or refused and whether the fix succeeds or fails; the failed branches
     * send 0,0 as coordinates.
     */
    private void initLocation() {
        PermissionHelper.getInstance().requestPermissions(this, new PermissionCallBack() {
            @Override
            public void onSuccess(String permissionName) {
                // 已有有效经纬度时视为有定位权限
                if (latitude != 0d && longitude != 0) {
                    hasPermision = true;

                } else {
                    hasPermision = false;
                }
                LocationCenter.getInstance().startOnceLocation(CouponStoreActivity.this, new OnceLocationBusiness.LocationInfoListener() {
                    @Override
                    public void getLocation(LocationInfo locationInfo) {
                        // A fix with a zero longitude or latitude is treated as a failed fix:
                        // coordinates, city and address are cleared both locally and in the App
                        // context, and the adapter is told there is no location.
                        if (locationInfo.getLongitude() == 0 || locationInfo.getLatitude() == 0) {
                            //定位失败，
                            latitude = 0;
                            longitude = 0;
                            currentCity = "";
                            address = "";
                            App.getContext().customerLng = longitude;
                            App.getContext().customerLat = latitude;
                            App.context.customerCity = currentCity;
                            App.context.address = address;
                            subbranchAdapter.setHasLocation(false);
                            if (hasPermision) {//代表之前有定位权限
                                hasPermision = false;
                            }
                            getData(true);
                        } else {
                            //定位成功
                            longitude = locationInfo.getLongitude();
                            latitude = locationInfo.getLatitude();
                            // The App context is updated so other screens can read the new fix,
                            // while the latitude and longitude fields are what getStoreList sends.
                            App.getContext().customerLng = locationInfo.getLongitude();
                            App.getContext().customerLat = locationInfo.getLatitude();
                            App.context.customerCity = locationInfo.getCity();
                            App.context.address = locationInfo.getAddress();
                            subbranchAdapter.setHasLocation(true);
                            if (!hasPermision) {
                                hasPermision = true;
                            }
                            getData(true);
                        }
                    }

                    @Override
                    public void setFailAction() {
                        //定位失败，
                        latitude = 0;
                        longitude = 0;
                        currentCity = "";
                        address = "";
                        App.getContext().customerLng = longitude;
                        App.getContext().customerLat = latitude;
                        App.context.customerCity = currentCity;
                        App.context.address = address;
                        subbranchAdapter.setHasLocation(false);
                        if (hasPermision) {//代表之前有定位权限
                            hasPermision = false;
                        }
                        getData(true);
                    }
                });
            }

            @Override
            public void onfail(String failName) {
                // Permission refused: the loading indicator is stopped first, then the same
                // clearing as a failed fix is applied, with hasPermision forced to false so
                // viewHandler shows the enable-location prompt.
                stopLoading();
                latitude = 0;
                longitude = 0;
                currentCity = "";
                address = "";
                App.getContext().customerLng = longitude;
                App.getContext().customerLat = latitude;
                App.context.customerCity = currentCity;
                App.context.address = address;
                hasPermision = false;
                subbranchAdapter.setHasLocation(false);
                getData(true);
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // - 友盟 统计
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "优惠门店");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EasySupportApi.getInstance().sendMessage(this);
        App.clearActivity(this);
    }

    @Override
    protected void restartActivity() {
        //停止承接，回到 欢迎页
        Intent intent = new Intent(this, WelcomeActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task, so the welcome screen
        // becomes the only activity in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        // Kept in a field because the response arrives later in standardCallback, which passes it
        // back to executeOnLoadDataSuccess.
        this.isDrawDown = isDrawDown;
        getStoreList(getIntent().getStringExtra("couponId"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //    - 友盟 统计
        MobclickAgent.onResume(this);
        // Reloads the stored customer when the in-memory one is null before the page resumes.
        if (AppState.currentCustomer == null) {
            AppState.loadCustomer(this);
        }
        StatService.onPageStart(this, "优惠门店");
    }

    /**
     * The coordinates become strings by concatenation, so a failed fix sends "0.0" and a longitude
     * of 121.47 sends "121.47". Each request asks for page indexPage with 20 items.
     */
    private void getStoreList(String couponId) {
        //优惠券可用门店列表
        EasySupportApi.getInstance().loadCouponApplyStores(couponId, longitude + "", latitude + "", indexPage, 20, standardCallback);
    }

    /**
     * Shared by every page request. On success the array under the key list and the response total
     * go to executeOnLoadDataSuccess, and any parse exception is routed into onError(1).
     */
    private ResponseCallback standardCallback = new ResponseCallback(this) {
        @Override
        public void onResult(JsonResponse response) throws Exception {
            try {
                stopLoading();
                JsonParser<SubbranchInfoBean> parser = new JsonParser<SubbranchInfoBean>();

                List<SubbranchInfoBean> subbranchList = parser.parseList(
                        response.getValue("list"),
                        SubbranchInfoBean.class);
                executeOnLoadDataSuccess(subbranchList, response.getTotal(), isDrawDown);
            } catch (Exception e) {
                e.printStackTrace();
                onError(1);
            }
        }

        @Override
        public void onError(int code) {
            // Stops both the loading indicator and the pending refresh, so the list is not left
            // spinning after a failed or unparseable response.
            stopLoading();
            pullToRefreshAdapterViewBase.onRefreshComplete();
        }

    };


    @Override
    protected void viewHandler() {
        super.viewHandler();
       // Runs after the base handling; because the checks below come later, the no-location prompt
       // overwrites this not-found text.
       if(adapter==null||adapter.getCount()==0){
           emptyTv.setText("未搜索到券的适用门店信息！");
       }
        // Location available, no stores and channel stores not enabled in AppPrefs: the list and
        // footer are hidden, leaving the not-found text.
        if (hasPermision && getTotalCount() == 0 && !AppPrefs.isShowChannelStores()) {// 有位置权限或者经纬度有效
            getPullToRefreshAdapterViewBase().setVisibility(View.GONE);
            getFooterLl().setVisibility(View.GONE);

        } else if (!hasPermision && !AppPrefs.isShowChannelStores()) {
            getPullToRefreshAdapterViewBase().setVisibility(View.GONE);
            getFooterLl().setVisibility(View.GONE);

            emptyTv.setText("自动定位失败, 定位服务未开启;\n 开启后，点击加载");
            emptyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setFirstLoading(true);
                    getData(true);
                }
            });
        } else {
            // Otherwise the list stays visible and the footer takes the page background colour.
            getFooterLl().setBackgroundColor(getResources().getColor(R.color.background_color));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
        }
    }
}
