/*
 * Store-switching screen: it binds its views, reads storeId and easyChannelId from the launching
 * Intent, asks for location permission and starts a location request whose result it writes into
 * the App-wide customer fields. initData requests the store list for storeId and shows it in a
 * vertical RecyclerView together with the recent-visit rows read through greenDAO. The keyboard's
 * send action in the search box and the adapter's "more" entry both open MoreSubbranchActivity
 * with different extras. The back and cancel buttons both run finishAnimation.
 */
package app.zalletix.view.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.view.found.MoreSubbranchActivity;
import app.zalletix.view.homepage.adapter.information.StoreChangeAdapter;
import app.zalletix.view.homepage.bean.RecentvisitBean;
import app.zalletix.view.homepage.bean.RecentvisitBeanDao;
import app.zalletix.view.homepage.bean.StoreChangeBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.businessframe.common.permission.PermissionManager;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.DebugLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import java.util.Collections;
import java.util.List;

import moncity.amapcenter.LocationCenter;
import moncity.amapcenter.LocationInfo;
import moncity.amapcenter.OnceLocationBusiness;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 *
 * @说明 切换门店页面
 */
public class HomeShopChangeActivity extends BaseActivity implements View.OnClickListener, StoreChangeAdapter.MoreStoreClickListener {

    @Bind(R.id.ibt_back)
    ImageButton ibtBack;    //返回按钮
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    @Bind(R.id.title_search_focus_cet)
    ClearEditText titleSearchFocusCet;  //点击伪输入框
    @Bind(R.id.iv_shop_category)
    ImageView ivShopCategory;       //分类图标
    @Bind(R.id.title_search_cet)
    ClearEditText titleSearchCet;       //输入框
    @Bind(R.id.title_search_cancel_tv)
    TextView titleSearchCancelTv;   //取消按钮
    @Bind(R.id.shop_change_recycler)
    RecyclerView shopChangeRecycler;    //门店列表recyclerview
    private StoreChangeBean storeChangeBean;
    private List<StoreChangeBean.ListBean> list;
    private String storeId;       //商铺id

    private RecentvisitBeanDao recentvisitBeanDao;
    private QueryBuilder<RecentvisitBean> qb;//最近访问数据库
    private int pageSize = 5;
    /**
     * Seeded from the App-wide customer coordinates when the activity is constructed; initData
     * sends these values with the store-list request.
     */
    private double longitude = App.getContext().customerLng;
    private double latitude = App.getContext().customerLat;
    /**
     * Set false by the callbacks below whenever permission is refused or the coordinates come back
     * as zero, and true when a nonzero fix arrives.
     */
    private boolean hasPermision = true;
    private String currentCity = App.context.customerCity;
    private String address;
    private String keyWord = "";
    private String easyChannelId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState, R.layout.activity_home_shop_change, R.layout.title_search);
    }
    @Override
    public void initView() {
        ButterKnife.bind(this);
        titleSearchCet.setHint("搜索店铺");
        // Either extra may be absent, in which case getStringExtra returns null; storeId is then
        // passed as null to the store-list request.
        storeId = getIntent().getStringExtra("storeId");
        easyChannelId = getIntent().getStringExtra("easyChannelId");
        shopChangeRecycler.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // Recent-visit rows come from the app-wide greenDAO session; the builder is created once
        // here and reused by initData when it lists rows.
        recentvisitBeanDao = App.mDaoSession.getRecentvisitBeanDao();
        qb = recentvisitBeanDao.queryBuilder();
        titleSearchCet.setOnEditorActionListener(onEditorActionListener);
        initLocation();
    }

    private void initLocation() {
        //请求定位
        PermissionManager.getInstance().requestPermissions(this, new PermissionCallBack() {
            @Override
            public void onSuccess(String result) {
                // Zero in either coordinate counts as no location: for example, latitude 30.5 with
                // longitude 0 sets hasPermision to false.
                if (latitude != 0 && longitude != 0) {
                    hasPermision = true;
                } else {
                    hasPermision = false;
                }
                LocationCenter.getInstance().startLocation(HomeShopChangeActivity.this , new OnceLocationBusiness.LocationInfoListener() {
                    @Override
                    public void getLocation(LocationInfo amapLocation) {
                        // On a good fix only the App-wide fields are updated; this activity's
                        // latitude, longitude and currentCity keep the values read at
                        // construction.
                        if (amapLocation.getLongitude() != 0 && amapLocation.getLatitude() != 0) {
                            App.getContext().customerLng = amapLocation.getLongitude();
                            App.getContext().customerLat = amapLocation.getLatitude();
                            App.context.customerCity = amapLocation.getCity();
                            App.context.address = amapLocation.getAddress();
                            if (!hasPermision) {
                                hasPermision = true;
                            }
                        } else {
                            // A fix with a zero coordinate is handled like a failure: local and
                            // App-wide location values are cleared to 0 and empty strings.
                            latitude = 0.0;
                            longitude = 0.0;
                            currentCity = "";
                            address = "";
                            App.getContext().customerLng = longitude;
                            App.getContext().customerLat = latitude;
                            App.context.customerCity = currentCity;
                            App.context.address = address;
                            if (hasPermision) {
                                hasPermision = false;
                            }
                        }
                    }

                    @Override
                    public void setFailAction() {
                        latitude = 0.0;
                        longitude = 0.0;
                        currentCity = "";
                        address = "";
                        App.getContext().customerLng = longitude;
                        App.getContext().customerLat = latitude;
                        App.context.customerCity = currentCity;
                        App.context.address = address;
                        if (hasPermision) {
                            hasPermision = false;
                        }
                    }
                });
            }

            @Override
            public void onfail(String result) {
                // Permission refused: call stopLoading, then clear location the same way as a
                // failed fix.
                stopLoading();
                latitude = 0.0;
                longitude = 0.0;
                currentCity = "";
                address = "";
                App.getContext().customerLng = longitude;
                App.getContext().customerLat = latitude;
                App.context.customerCity = currentCity;
                App.context.address = address;
                hasPermision = false;
            }
       },"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }


    @Override
    public void initData() {

        // Sends storeId with this activity's own coordinates, which are the values read when it
        // was created rather than any newer fix from initLocation. The adapter is built only once
        // the response arrives.
        EasySupportApi.getInstance().requestStoreListByStoreId(storeId,longitude, latitude, new ResponseCallback(this) {
            @Override
            public void onResult(JsonResponse json) throws Exception {
                JsonParser<StoreChangeBean> jsonParser = new JsonParser<StoreChangeBean>();

                storeChangeBean = jsonParser.fromJson(json.getData(), StoreChangeBean.class);

                list = storeChangeBean.getList();

                // No conditions or ordering are added to qb, so list() returns every stored recent
                // visit; reversing flips that order, so rows [A, B, C] reach the adapter as [C, B,
                // A].
                List<RecentvisitBean> dataList = qb.list();
                Collections.reverse(dataList);

                StoreChangeAdapter storeAdapter = new StoreChangeAdapter(HomeShopChangeActivity.this, list ,dataList);
                // Registering this activity lets the adapter's "more" entry call
                // onMoreStoreListener.
                storeAdapter.setMoreStoreClickListener(HomeShopChangeActivity.this);
                shopChangeRecycler.setAdapter(storeAdapter);


            }

            @Override
            public void onError(int i) {

            }
        });

    }


    /**
     * Both ids share one branch, so back and cancel behave identically.
     */
    @OnClick({R.id.ibt_back, R.id.title_search_cancel_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
            case R.id.title_search_cancel_tv:
                finishAnimation();
                break;
        }
    }

    private void startSearch(String keyWord) {
        this.keyWord = keyWord;
        Intent intent = new Intent(this, MoreSubbranchActivity.class);
        // A search goes out with an empty easyChannleId and comeDoor "ids", while
        // onMoreStoreListener sends the real easyChannelId with an empty comeDoor and an empty
        // search name.
        intent.putExtra("easyChannleId", "");
        intent.putExtra("comeDoor", "ids");
        intent.putExtra("searchName", this.keyWord);
        startActivity(intent, false);
    }

    @Override
    public void onMoreStoreListener() {  //点击店铺更多
        Intent intent = new Intent(this, MoreSubbranchActivity.class);
        intent.putExtra("easyChannleId", easyChannelId);
        intent.putExtra("comeDoor", "");
        intent.putExtra("searchName", "");
        startActivity(intent, false);
    }
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            DebugLog.d(TAG, "onFocusChange onEditorAction1:" + actionId + ";tv=" + v.getId() + ";tag" + v.getTag());
            // && binds tighter than ||, so this fires on IME_ACTION_SEND regardless of event, or
            // on an Enter key event when one is supplied; event may be null for plain IME actions.
            if (actionId == EditorInfo.IME_ACTION_SEND || event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                titleSearchCet.setFocusable(true);
                titleSearchCet.requestFocus();
                // Empty input starts no search; the text is trimmed only after the emptiness
                // check.
                if (!StringUtils.isEmpty(titleSearchCet.getText().toString())) {
                    startSearch(titleSearchCet.getText().toString().trim());
                }
            }
            // Returning false leaves the action unconsumed, so the editor still applies its
            // default handling.
            return false;
        }
    };
}
