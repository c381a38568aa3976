/*
 * Hosts the app's five bottom tabs and routes every tab change through one path: a tab click,
 * broadcast, sticky EventBus event or activity result calls viewHandler, which restyles the tab
 * labels and switches the tab host, and the caller records the index in the static lastTabCurrent.
 * init first settles the centre tab's label (from the server when the business-circle flag is
 * set), and startInit then runs setup in a fixed order: initView binds the tab labels, initData
 * builds the tab list and the tab host, and initTab registers for events and broadcasts and
 * selects the starting tab. Background requests refresh the customer, address, login-date and
 * home-template data kept in preferences and AppState. Tab state is saved and restored through the
 * instance bundle, and onDestroy ends the whole process unless an exit broadcast cleared
 * isCloseMain first.
 */
package app.zalletix.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.core.LocalDataStore;
import app.zalletix.core.TBaoAuthUtil;
import app.zalletix.event.ScanResultEvent;
import app.zalletix.model.javabean.TabItemBean;
import app.zalletix.model.javabean.customer.MyInfoBean;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.model.jsonanalyis.shoppingCart.BusinessCommon;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.sdk.IM.ImChatLauncher;
import app.zalletix.utils.AppPrefs;
import app.zalletix.utils.LoginCheckUtil;
import app.zalletix.utils.NotificationHandler;
import app.zalletix.view.centerpage.CenterHomeFragment;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.customView.U1CityFragmentTabHost;
import app.zalletix.view.customer.MeNewFragment;
import app.zalletix.view.customizedView.AdLinkRouter;
import app.zalletix.view.homepage.PlatformClassifyFragment;
import app.zalletix.view.homepage.event.HomeGoodsTabEvent;
import app.zalletix.view.newIndex.model.NewHomeModel;
import app.zalletix.view.newIndex.view.TabIndexFragment;
import app.zalletix.view.shoppingcart.ModityShopCartFragment;
import app.zalletix.view.shoppingcart.ShoppingCartEvent;
import app.zalletix.view.shoppingcart.TabSwitchEvent;
import app.zalletix.view.tabstore.TabStoreFragment;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.image.ImageLoadHelper;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.NoticeOverLayout;
import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.businessframe.common.permission.PermissionManager;
import com.u1city.module.base.BaseFragment;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonCallback;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import moncity.amapcenter.LocationConstants;
import moncity.amapcenter.LocationHelper;
import moncity.amapcenter.LocationInfo;
import moncity.amapcenter.OnceLocationBusiness;
import moncity.umengcenter.push.PushAliasSetter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ResourceAsColor")
public class MainActivity extends RealBaseActivity implements TBaoAuthUtil.TAuthCallBack {
    /**
     * Intent extra key read by initTab for the index of the tab to open first; when the extra is
     * missing, tab 0 is selected.
     */
    public static String INTENTPARAMS_SELECTTAB = "INTENTPARAMS_SELECTTAB";
    /**
     * Preferences key for the login date the server returns; initTab compares it with today's
     * yyyy-MM-dd string to decide whether to report the login again.
     */
    private final String CUSTOMER_LOGIN_DATE = "CUSTOMER_LOGIN_DATE";
    /**
     * Index of the selected tab, 0 to 4, in the same order as views and the tab host. Being
     * static, it is shared by every instance, and it is also written to the saved-state bundle
     * under "extra_tab_state".
     */
    public static int lastTabCurrent;

    /**
     * Tab descriptors in the order they are added to the tab host; a descriptor's position in this
     * list is also its tab spec tag and its tab host index.
     */
    private List<TabItemBean> items = new ArrayList<TabItemBean>();

    private LinearLayout bottomeTagLl;
    public Handler handler = new Handler();
    public boolean isAdd = false;

    /**
     * Fragment that is refreshed after certain activity results and after a successful auth
     * callback; fragments register it through setCurrentFragment, and every use checks it for
     * null.
     */
    private BaseFragment currentFragment;

    private ImageView guiderNoticePhotoRiv, guiderNoticeCloseIv;
    private TextView guiderContentTv, mShoppingCartNum;

    private U1CityFragmentTabHost mTabHost;

    // 退出时间计时器
    private long exitTime = 0;
    private boolean isExit;
    /**
     * While true, onDestroy clears the local data store and kills the process; the
     * exit-notification broadcast sets it to false before finishing so that this teardown is
     * skipped.
     */
    private boolean isCloseMain = true;

    /**
     * The first tap on the cart tab that passes the login check posts no refresh event; each later
     * tap posts a sticky CartRefreshEvent.
     */
    private boolean isShoppingCartFirstLoad = true;

    /**
     * Ad dialog built by showADDialog. Nothing here sets it back to null after dismissal, so each
     * activity instance shows at most one ad dialog.
     */
    AlertDialog ad = null;
    /**
     * 是否显示商圈和发现tab栏
     */
    private boolean isShowTradingArea;

    /**
     * Label of the centre tab. It starts from a string resource in init and may be replaced by the
     * server reply before setTabSwitchOld uses it to choose both the label and the fragment class.
     */
    String centerTabName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_main, 0);
        // A push message stored at app level is handled once here and then cleared, so a later
        // onCreate does not handle it a second time.
        if(App.uMessage != null){
            NotificationHandler.getInstance(this).handlePushMessage(App.uMessage);
            App.uMessage = null;
        }
    }

    /**
     * Last setup step before initTypeData: registers for events and broadcasts, starts the
     * customer, address and login-date requests, and selects the starting tab. It must run after
     * initData, because it uses the mTabHost that initData sets up.
     */
    public void initTab(){

        //注册粘性事件
        EventBus.getDefault().register(this);


        // When no latest store id is remembered, the current store starts at 0; a successful
        // initTypeData reply later replaces it with the server's store id.
        if (!AppPrefs.isStoreLatestStoreId()) {
            AppPrefs.setCurrentStoreId(this, 0);//默认
        }

        isExit = false;

        if(AppState.isCustomerLoaded()){
            // The push alias is "Ldy" followed by the customer id, so customer 123 gets the alias
            // "Ldy123".
            new PushAliasSetter(this).setAlias("Ldy" + AppState.getCurrentCustomerId(), AppState.aliasType);
        }

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        String action = "action_order_goto";
        // These four actions are the only ones onReceiveBroadCast matches on; setIntentFilter
        // hands the filter to the base activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        String action_exit_notification = "com.android.u1city.shop.exit.notification";
        filter.addAction(action_exit_notification);
        filter.addAction("ACTION_TO_GOODS_FRAGMENT");
        filter.addAction("ACTION_TO_HOME_FRAGMENT");
        setIntentFilter(filter);

        if (AppState.isCustomerLoaded()) {
        }

        String loginDate = SharedPrefsUtils.getString(this,CUSTOMER_LOGIN_DATE);
        String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The request is sent when the stored date differs from today, including when no date has
        // been stored, and its reply then stores the server's date, so normally it runs at most
        // once per day.
        if (!nowDate.equals(loginDate)) {
            updateCustomerLoginTime();
        }

        updateAddress();// 获取速应达 地址信息 ， 存本地

        // Marks the app as started; exitApp and onDestroy clear the flag again.
        App.getContext().setIsAppStart(true);
        lastTabCurrent = getIntent().getIntExtra(INTENTPARAMS_SELECTTAB, 0);

        if (mTabHost == null) {
            mTabHost = (U1CityFragmentTabHost) findViewById(android.R.id.tabhost);
        }

        // Without the tab host view there is nothing to switch, so the activity restarts itself
        // and finishes this instance.
        if (mTabHost != null) {
            mTabHost.setCurrentTab(lastTabCurrent);
        } else {
            restartActivity();
            finish();
        }
        saveUserInfo();
    }

    /**
     *  存 一些 固定数据   重启 ， 获取
     */
    private void saveUserInfo() {
        // Needs currentCustomer and its guide bean to be non-null, because the guider id is read
        // before the request is sent. A reply fills the selected-shop values and view mode in
        // AppState, and errors are ignored.
        EasySupportApi.getInstance().loadCustomerInfo(AppState.getCurrentCustomerId(), AppState.currentCustomer.getGuideBean().getGuiderId(), new ResponseCallback(this) {
            @Override
            public void onResult(JsonResponse jsonResponse) throws Exception {
                MyInfoBean customer = new JsonParser<MyInfoBean>().fromJson(jsonResponse.getResult(), MyInfoBean.class);
                AppState.setSelectedShopLogo(customer.getLogo());
                AppState.setSelectedShopName(customer.getPhone());
                AppState.setSelectedShopId(customer.getNickName());
                AppState.setViewMode(jsonResponse.getString("vipTypeId"));
            }

            @Override
            public void onError(int errorId) {
            }
        });
    }

    private void updateAddress() {
        // Stores the raw "areaList" JSON text in preferences without parsing it; optString stores
        // an empty string when the key is missing.
        EasySupportApi.getInstance().getAreaList(AppState.loadCustomerId(this),new ResponseCallback(this) {

            @Override
            public void onResult(JsonResponse jsonResponse) throws Exception {
                String json = jsonResponse.getResult();
                JSONObject obj = new JSONObject(json);
                String areaListStr = obj.optString("areaList");
                AppPrefs.setSpeedinessAddress(areaListStr);
            }

            @Override
            public void onError(int errorId) {

            }
        });
    }


    /**
     * 更新用户登录时间
     */
    private void updateCustomerLoginTime() {
        // Only a loaded customer reports a login. The reply's "serverTime" becomes the stored date
        // that initTab checks on the next start, and failures store nothing, so the next start
        // tries again.
        if (AppState.isCustomerLoaded()) {
            EasySupportApi.getInstance().updateCustomerLoginTime(""+AppState.getCurrentCustomerId(), new ResponseCallback(this, false, false) {
                @Override
                public void onResult(JsonResponse jsonResponse) throws Exception {
                    String serverTime = jsonResponse.getString("serverTime");
                    SharedPrefsUtils.putString(MainActivity.this,CUSTOMER_LOGIN_DATE,serverTime);
                }

                @Override
                public void onError(int errorId) {

                }
            });
        }
    }

    /**
     * Returns the static index, so it reflects the last recorded tab of any instance, not only
     * this one.
     */
    public int getCurrentTab() {
         return lastTabCurrent;
    }

    private void showNewCoupon() {
        EasySupportApi.getInstance().getCustomerNewCouponInfo(AppState.getCurrentCustomerId(), new JsonCallback(this) {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JsonResponse jsonResponse = new JsonResponse(jsonObject);
                if (jsonResponse.isSuccess()) {
                    try {
                        String couponMsg = jsonResponse.getString("title");
                        int couponNum = jsonResponse.getInt("couponNum");

                        int lastCouponNum = SharedPrefsUtils.getInt(MainActivity.this, "couponNum" + AppState.getCurrentCustomerId(), 0);
                        if (couponNum != 0 && lastCouponNum != couponNum) {
                            if (couponNum > ++lastCouponNum) {
                                couponMsg = "您获得了新的优惠礼券";
                            }
                            alertCouponDialog(couponMsg);
                        }
                        SharedPrefsUtils.putInt(MainActivity.this, "couponNum" + AppState.getCurrentCustomerId(), couponNum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(VolleyError volleyError) {
                AppLog.debug("MainActivity", volleyError.toString());
            }
        });
    }

    /**
     * Only logs. setIntent is not called, so getIntent keeps the original intent and a new
     * INTENTPARAMS_SELECTTAB value is not applied.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("MainActivity", "newIntent()");
    }

    private void alertCouponDialog(String couponMsg) {
        final AlertDialog dialog = new AlertDialog.Builder(this,R.style.dialog_common).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_new_coupon);
        TextView tv1 = (TextView) dialog.findViewById(R.id.tv_title1);
        TextView tv2 = (TextView) dialog.findViewById(R.id.tv_title2);
        if (couponMsg.length() <= 11) {
            tv1.setText(couponMsg);
        } else {
            tv1.setText(couponMsg.substring(0, 11));
            tv2.setText(couponMsg.substring(11));
        }

        Button coupon = (Button) dialog.findViewById(R.id.bt_find_coupon);
        coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NewCouponActivity.class), false);
                dialog.dismiss();
            }
        });

        ImageView close = (ImageView) dialog.findViewById(R.id.dialog_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void checkGuiderNotice() {
        final NoticeOverLayout noticeLayout = (NoticeOverLayout) findViewById(R.id.layout_guider_notice_nl);
        boolean isVisit = SharedPrefsUtils.getBoolean(MainActivity.this,"is_first_visit",false);
        if (isVisit) {
            noticeLayout.setVisibility(View.VISIBLE);
            guiderContentTv.setText("Hi,\n我是您的专属" + AppPrefs.getGuiderAlias(this) + "+\n— " + AppState.currentCustomer.getGuideBean().getGuiderNick());
            guiderNoticeCloseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeLayout.setVisibility(View.GONE);
                    showNewCoupon();
                }
            });
            if (AppState.isCustomerLoaded()) {
                ImageLoadHelper.getInstance().displayWithDefault(AppState.currentCustomer.getGuideBean().getGuiderLogo(), R.drawable.img_default_guider, guiderNoticePhotoRiv);
            }
            SharedPrefsUtils.putBoolean(MainActivity.this, "is_first_visit", false);
        } else {
            showNewCoupon();
        }
    }

    /**
     * Fragments call this so that activity results and the auth callback can refresh them.
     */
    public void setCurrentFragment(BaseFragment fragment) {
        currentFragment = fragment;
    }

    @Override
    public void initView() {
        super.initView();

        bottomeTagLl = (LinearLayout) findViewById(R.id.tab_rg_menu);
        bottomeTagLl.setBackgroundColor(getResources().getColor(R.color.main_tab_bottom_bg));

        // The IM client is set up only when none exists yet, so running this again does not start
        // a second one.
        if (ImChatLauncher.getInstance().getClient() == null) {
            ImChatLauncher.getInstance().init(App.getContext());
        }

        views[2] = (TextView) findViewById(R.id.tab_home);
        views[1] = (TextView) findViewById(R.id.tab_goods);
        views[0] = (TextView) findViewById(R.id.tab_new_home);
        views[3] = (TextView) findViewById(R.id.tab_shop_cart);
        views[4] = (TextView) findViewById(R.id.tab_me);

        // Only a starting colour; the first viewHandler call restyles all five labels.
        views[2].setTextColor(Color.BLACK);

        views[2].setOnClickListener(onClickListener);
        views[1].setOnClickListener(onClickListener);
        views[0].setOnClickListener(onClickListener);
        views[3].setOnClickListener(onClickListener);
        views[4].setOnClickListener(onClickListener);


        guiderNoticePhotoRiv = (ImageView) findViewById(R.id.layout_guider_notice_photo_riv);
        guiderNoticeCloseIv = (ImageView) findViewById(R.id.layout_guider_notice_close_iv);
        guiderContentTv = (TextView) findViewById(R.id.layout_guider_notice_content_tv);
        guiderContentTv.setText("Hi,我是您的专属" + AppPrefs.getGuiderAlias(this));
        mShoppingCartNum = (TextView) findViewById(R.id.shopping_cart_num);

        // Shows the cart count at once; CartUpdateEvent refreshes it later.
        getShoppingCartNum();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.debug("MainActivity","onActivityResult:"+requestCode+" -- "+resultCode);
        if (requestCode == 1) {
            if (resultCode == 2) {
                if (currentFragment != null) {
                    currentFragment.onRefresh();
                }
            }else if (resultCode ==5) {
                if (currentFragment != null) {
                    currentFragment.onRefresh();
                }
            }
        }else if (resultCode ==14){
            viewHandler(0);
            mTabHost.setCurrentTab(0);
            lastTabCurrent = 0;
        }else if (resultCode ==5) {
            if (currentFragment != null) {
                currentFragment.onRefresh();
            }
            AppLog.debug("MainActivity", "currentFragment：" + currentFragment);
        }else if(requestCode == 0){
            if(resultCode == Activity.RESULT_OK){
                // On request 0 with RESULT_OK, data and its extras must be present; the
                // "SCANRESULT" string goes to the shared scan handler.
                String result =data.getExtras().getString("SCANRESULT");
                BusinessCommon.handleScanResult(this, result);
            }
        }
    }

    @Override
    public void init(){

        centerTabName = getResources().getString(R.string.tabCenterName);
       if(AppPrefs.isShowBusinessCircleOrFound()) {
           EasySupportApi.getInstance().getIsNewHome(AppState.getCurrentCustomerId(),new ResponseCallback(this, false, false) {
               @Override
               public void onResult(JsonResponse jsonResponse) throws Exception {
                   String json = jsonResponse.getResult();
                   JSONObject corporateJson = new JSONObject(json);
                   String centerTab = corporateJson.optString("showTabHomeType");
                   if (AppPrefs.getSystemType() == 2) {
                       centerTabName = StringUtils.isEmpty(centerTab) || !centerTab.equals("2") ? "店铺" : "头牌店";
                   } else if (AppPrefs.getSystemType() == 3) {
                       centerTabName = StringUtils.isEmpty(centerTab) || !centerTab.equals("2") ? "店铺" : "商圈";
                   }
                   startInit();
                   viewTabHanler();
               }

               @Override
               public void onErrorResponse(VolleyError volleyError) {
                   centerTabName = "店铺";
                   startInit();
                   viewTabHanler();
               }

               @Override
               public void onError(int errorId) {
                   centerTabName = "店铺";
                   startInit();
                   viewTabHanler();
               }
           });
       }else{
           startInit();
       }
    }

    /**
     * Order matters: initView binds views, initData builds the tab host and reads views[2], and
     * initTab then selects a tab on that tab host.
     */
    public  void startInit(){
        initView();//初始化控件
        initData();//初始化数据及样式
        registerConnectionChange();
        initTab();
        initTypeData();
    }

    private void initTypeData() {
            // A successful reply with a non-empty body saves the item list show type, where 0
            // falls back to the default type and 51 also saves the template id as the current
            // area. It then overwrites the current store and channel ids.
            EasySupportApi.getInstance().getHomeTemplateTitleList(AppState.getCurrentCustomerId(), AppPrefs.getCurrentStoreId(this) ,"",new ResponseCallback(MainActivity.this) {
                @Override
                public void onResult(JsonResponse jsonResponse) throws Exception {

                    if(jsonResponse.isSuccess() && !StringUtils.isEmpty(jsonResponse.getResult())) {
                        NewHomeModel result = new JsonParser<NewHomeModel>().fromJson(jsonResponse.getResult(), NewHomeModel.class);
                        if (result.getEasyChannelItemShowType() != 0) {
                            AppPrefs.setItemListShowType(result.getEasyChannelItemShowType());
                        } else {
                            AppPrefs.setItemListShowType(AppPrefs.getDefaultItemListShowType());
                        }
                        if (result.getEasyChannelItemShowType() == 51) {
                            AppPrefs.setCurrentArea(result.getEasyChannelItemShowTypeTemplateId());
                        }

                        AppPrefs.setCurrentStoreId(MainActivity.this, result.getStoreId());
                        AppPrefs.setCurrentEasyChannelId(MainActivity.this, result.getEasyChannelId());
                    }
                }

                @Override
                public void onError(int errorId) {

                }
            });

    }

    @Override
    public void initData() {
        mTabHost = (U1CityFragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        items.add(new TabItemBean(R.drawable.selector_tab_home, TabIndexFragment.class, "首页"));
        items.add(new TabItemBean(R.drawable.selector_tab_goods, PlatformClassifyFragment.class, "分类"));

        setTabSwitchOld();

        // Loads the customer lazily, because the share-tip sync below and other code read
        // currentCustomer.
        if(AppState.currentCustomer == null){
            AppState.loadCustomer(this);
        }

        if(AppState.isCustomerLoaded()){
            TBaoAuthUtil.syncShareTips(this,AppState.currentCustomer,AppState.getCurrentCustomerId());
        }

        // isShowTradingArea is set inside setTabSwitchOld, which has already run at this point, so
        // this icon swap for index 2 sees its value.
        if(AppPrefs.getSystemType() == 2 && isShowTradingArea){
            drawableIds[2] = R.drawable.toupaidian_normal;
            pressedDrawableIds[2] = R.drawable.toupaidian_selected;
        }
    }

    /**
     *  设置tabhost  动态改变名称
     */
    public void setTabSwitchOld() {
           // Only system types 2 and 3 put the chosen label on the centre tab view; other types
           // keep the label from the layout.
           if(AppPrefs.getSystemType() == 2|| AppPrefs.getSystemType() == 3) {
               views[2].setText(centerTabName);
           }
            // A business-circle label picks CenterHomeFragment with that label; any other label,
            // such as the "店铺" fallback from init, picks TabStoreFragment titled "店铺".
            if (centerTabName.equals("商圈") || centerTabName.equals("翼盟") || centerTabName.equals("逛一逛") || centerTabName.equals("欧贸中心") || centerTabName.equals("广报商城") || centerTabName.equals("平台") || centerTabName.equals("头牌店")) {
                items.add(new TabItemBean(R.drawable.selector_tab_shops, CenterHomeFragment.class, centerTabName));
                if(AppPrefs.getSystemType() == 2) {
                    isShowTradingArea = true;
                }

                if(AppPrefs.getSystemType() == 3) {
                    isShowTradingArea = true;
                }
            } else {
                items.add(new TabItemBean(R.drawable.selector_tab_shops, TabStoreFragment.class, "店铺"));
            }
            items.add(new TabItemBean(R.drawable.selector_tab_shop_cart, ModityShopCartFragment.class, "购物车"));
            items.add(new TabItemBean(R.drawable.selector_tab_me, MeNewFragment.class, "我的"));
        // Tabs are tagged "0" to "4" by list position, which is the index viewHandler passes to
        // setCurrentTab.
        for (int i = 0; i < items.size(); i++) {
            TabItemBean tabItem = items.get(i);
            TabHost.TabSpec tabspec = mTabHost.newTabSpec(i + "").setIndicator(i + "");
            mTabHost.addTab(tabspec, tabItem.getClzz(), null);
        }

        mTabHost.initTab();
    }

    /**
     * Tab label views indexed by tab position; they are filled in initView.
     */
    private TextView [] views = new TextView[5];
    /**
     * Normal and pressed icons in the same index order as views; initData may swap entry 2 of both
     * arrays for system type 2.
     */
    private int [] drawableIds = new int[] {R.drawable.tab_new_home,R.drawable.tab_followstore, R.drawable.tab_home, R.drawable.tab_shop_cart, R.drawable.tab_me};
    private int [] pressedDrawableIds = new int[] {R.drawable.tab_new_home_press,R.drawable.tab_followstore_press, R.drawable.tab_home_press, R.drawable.tab_shop_cart_press, R.drawable.tab_me_press};

    /**
     * Each case records lastTabCurrent even when the login check fails and the tab is not
     * switched; viewTabHanler, called from onResume, later uses that stored index.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Clears the pending-sync flag on any tab click while the business-circle flag is set
            // and the trading-area tab is shown.
            if (AppPrefs.isBusinessCircleFlagged()&&isShowTradingArea){
                AppPrefs.pendingSync = false;
            }
            switch (view.getId()) {
                case R.id.tab_home:
                    MobclickAgent.onEvent(MainActivity.this, "tabHome");
                    viewHandler(2);
                    lastTabCurrent = 2;
                    break;
                case R.id.tab_goods:
                    MobclickAgent.onEvent(MainActivity.this, "tabSorts");
                    if (LoginCheckUtil.checkLogin(MainActivity.this)) {
                        viewHandler(1);
                    }
                    lastTabCurrent = 1;
                    break;
                case R.id.tab_shop_cart:
                    MobclickAgent.onEvent(MainActivity.this, "tabShoppingCart");
                    if (LoginCheckUtil.checkLogin(MainActivity.this)) {
                        viewHandler(3);
                        if(!isShoppingCartFirstLoad){
                            EventBus.getDefault().postSticky(new ShoppingCartEvent().new CartRefreshEvent(true));
                        }
                        isShoppingCartFirstLoad = false;
                    }

                    lastTabCurrent = 3;
                    break;
                case R.id.tab_me:
                    MobclickAgent.onEvent(MainActivity.this, "tabMine");
                    if (LoginCheckUtil.checkLogin(MainActivity.this)) {
                        viewHandler(4);
                    }

                    lastTabCurrent = 4;
                    break;
                case R.id.tab_new_home:
                    MobclickAgent.onEvent(MainActivity.this, "tabDiscovery");
                    if (LoginCheckUtil.checkLogin(MainActivity.this)) {
                        viewHandler(0);
                    }
                    lastTabCurrent = 0;
                    break;
            }
        }
    };

    @SuppressLint("ResourceAsColor")
    public void viewHandler(int type) {

        if(type <0 || type >4){
            return;
        }
        for (int i = 0; i < views.length; i++) {
            TextView view = views[i];

            if (type == i) {
                view.setCompoundDrawables(null, getDrawableById(pressedDrawableIds[i]), null, null);
                view.setTextColor(getResources().getColor(R.color.main_color));                         // 选中
            } else {
                view.setCompoundDrawables(null, getDrawableById(drawableIds[i]), null, null);
                view.setTextColor(Color.parseColor("#777777"));                                            // 未选中
            }
        }
        mTabHost.setCurrentTab(type);
    }

    /**
     * setCompoundDrawables draws nothing for a drawable whose bounds are not set, so the bounds
     * are set here to the drawable's minimum size.
     */
    private Drawable getDrawableById(int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
          if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                exitApp();
            }
        }

        return false;
    }

    /**
     * A second press within 2000 ms of the first ends the app. With presses at t and t+1500, the
     * first shows the toast and the second finishes all activities; at t+2500 the toast shows
     * again. Since exitTime starts at 0, the first press always shows the toast.
     */
    public void exitApp() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.show(this, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            App.finishAllActivity();
            App.getContext().setIsAppStart(false);
        }
    }

    /**
     * 修改app图标
     */

    @SuppressWarnings("deprecation")
    private void setIcon(final String clazz) {
        Context context = App.getContext();
        PackageManager pm = context.getPackageManager();// 获取包管理器
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);// 获取activity管理器

        pm.setComponentEnabledSetting(new ComponentName(context, "app.zalletix.welcome"), "app.zalletix.welcome".equals(clazz) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);// 第三个参数 可以不杀死应用程序
        pm.setComponentEnabledSetting(new ComponentName(context, "app.zalletix.welcome11"), "app.zalletix.welcome11".equals(clazz) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);// 第三个参数 可以不杀死应用程序

        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_HOME);
        launcherIntent.addCategory(Intent.CATEGORY_DEFAULT);
        List<ResolveInfo> resolves = pm.queryIntentActivities(launcherIntent, 0);
        for (ResolveInfo res : resolves) {
            if (res.activityInfo != null) {
                am.killBackgroundProcesses(res.activityInfo.packageName);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("extra_tab_state", lastTabCurrent);
    }

    @Override
    public void onResume() {
       if(views != null){
           if(views[0] == findViewById(R.id.tab_new_home))
           viewTabHanler();
       }

        super.onResume();
       if( Glide.with(this).isPaused()){
           Glide.with(this).resumeRequests();
       }
        MobclickAgent.onResume(this);
        // Sticky, so a subscriber that registers later still gets the latest resume notice.
        EventBus.getDefault().postSticky(new ShoppingCartEvent().new ResumeEvent(false));
    }

    /**
     * Returns early when hasShowed reports the ad as already seen or when a dialog has already
     * been created. hasShowed runs first, so it records the ad even when the dialog check then
     * returns.
     */
    public void showADDialog(final JSONObject adJson){
        if (hasShowed(adJson)) {
            return;
        }
        if (ad!=null){
            return;
        }
        ad = new AlertDialog.Builder(this,R.style.dialog_animation_ad).create();
        if (!ad.isShowing()){
            ad.show();
        }
        ad.setCanceledOnTouchOutside(false);//点外面不能退
        Window window = ad.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_show_ad);
        ImageView iv_ad_bg= (ImageView) ad.findViewById(R.id.iv_ad_bg);
        ImageLoadHelper.getInstance().display(adJson.optString("advertisementPicUrl"),iv_ad_bg);
        // Builds a banner bean from the ad's link type, title and link value and routes it. Any
        // exception is swallowed and leaves the dialog open.
        iv_ad_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerAdBean adBean = new BannerAdBean();
                try {
                    adBean.setAdvertisementType(adJson.optString("adLinkType"));
                    adBean.setTitle(adJson.optString("modularTitle"));
                    adBean.setLinkId(adJson.optString("adLinkValue"));
                    AdLinkRouter.open(MainActivity.this, adBean);//地址跳转
                    ad.dismiss();
                }catch (Exception e){

                }

            }
        });

        //退出
        ImageView close = (ImageView) ad.findViewById(R.id.dialog_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });
    }

    /**
     * Returns true when modularId is non-empty and the stored value equals the customer id joined
     * with modularId, so customer "42" and module "7" match "427". Otherwise it saves the show
     * record and returns false, including when modularId is empty. Needs currentCustomer to be
     * non-null.
     */
    public boolean hasShowed(JSONObject adJson) {
        //判断重复展示
        if (!(StringUtils.isEmpty(adJson.optString("modularId"))) && !(StringUtils.isEmpty(AppPrefs.getAdShowDialog(adJson.optString("modularId")))) && (AppPrefs
                .getAdShowDialog(adJson.optString("modularId"))).equals(AppState.currentCustomer.getCustomerId() + adJson.optString("modularId"))) {
            return true;
        }else{
            AppPrefs.saveAdShowDialogTime(AppState.currentCustomer.getCustomerId(), adJson.optString("modularId"));
           return false;
        }
    }

    /**
     * 首页tab 选中
     */

    public void viewTabHanler(){
        // A visitor who is not logged in is sent to the home tab unless the new-home tab is
        // selected: index 3 becomes 2. Index 4 has no case, so the selection stays as it is.
        if (!AppState.isCustomerLoaded() && lastTabCurrent != 0) {
            lastTabCurrent = 2;
        }

        switch (lastTabCurrent) {
            case 0:
                viewHandler(0);
                break;
            case 1:
                viewHandler(1);
                break;
            case 2:
                viewHandler(2);
                break;
            case 3:
                viewHandler(3);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        GoodsTagModelWork.getInstance(this).release();

        if(isCloseMain){
            LocalDataStore.getInstance(this).clear();
            App.getContext().setIsAppStart(false);
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        LocationHelper.getInstance().destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the index saved by onSaveInstanceState; getInt gives 0 when the key is absent.
        lastTabCurrent = savedInstanceState.getInt("extra_tab_state");
    }

    @Override
    public void onSucess(int type) {

        if (currentFragment != null) {
            currentFragment.onRefresh();
        }
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action_order = intent.getAction();
        final String action_order_goto = "action_order_goto";
        if (action_order.equals(action_order_goto)) {
            lastTabCurrent = 0;
            mTabHost.setCurrentTab(0);
            viewHandler(0);
        } else if (action_order.equalsIgnoreCase("com.android.u1city.shop.exit.notification")) {
            isCloseMain = false;
            finish();
        } else if(action_order.equalsIgnoreCase("ACTION_TO_GOODS_FRAGMENT")){
            mTabHost.setCurrentTab(1);
            viewHandler(1);
            lastTabCurrent = 1;
        } else if(action_order.equalsIgnoreCase("ACTION_TO_HOME_FRAGMENT")){
            mTabHost.setCurrentTab(0);
            viewHandler(0);
            lastTabCurrent = 0;
        }
    }

    /**
     * 获取门店购物车数量
     */
    public void getShoppingCartNum(){
        // Only a loaded customer has a cart; the business id is parsed from a string resource and
        // combined with the current store id.
        if(AppState.isCustomerLoaded()){
            new BusinessCommon().showCartCountDefault(this,mShoppingCartNum, ParseUtils.toInt(getResources().getString(R.string.BUSINESS_ID)),AppPrefs.getCurrentStoreId(this));
        }
    }

    /**
     * This handler and the sticky ones after it run on the main thread. This class never removes
     * sticky events, so each one is delivered again whenever this activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCartEvent.GoHomeEvent e){
        mTabHost.setCurrentTab(2);
        viewHandler(2);
        lastTabCurrent = 2;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeGoodsTabEvent e){
        mTabHost.setCurrentTab(1);
        viewHandler(1);
        lastTabCurrent = 1;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCartEvent.CartUpdateEvent event) {
        if(event.needRefresh){
            getShoppingCartNum();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TabSwitchEvent event) {
        viewHandler(event.getTabIndex());
        lastTabCurrent = event.getTabIndex();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ScanResultEvent event) {
        viewHandler(1);
        lastTabCurrent = 1;

    }

    private void initLocation() {
        PermissionManager.getInstance().requestPermission(this, new PermissionCallBack() {
            @Override
            public void onSuccess(String permission) {
                doGetLocation();
            }

            @Override
            public void onfail(String permission) {

            }
        }, LocationConstants.PERMISSIONS);
    }

    private void doGetLocation() {
        LocationHelper.getInstance().startLocation(this, new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(LocationInfo locationInfo) {
                App.getContext().customerLat = locationInfo.getLatitude();
                App.getContext().customerLng = locationInfo.getLongitude();
                App.context.customerCity = locationInfo.getCity();
                App.context.address = locationInfo.getAddress();
                AppPrefs.saveLocation(App.getContext().customerLat, App.getContext().customerLng);
            }

            @Override
            public void setFailAction() {
            }
        });

    }

}
