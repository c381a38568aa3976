/*
 * Runs the main screen's five-tab bottom navigation and the startup work around it. init picks the
 * centre tab's label, sometimes after a network reply, and then startInit calls initView,
 * initData, the connection-change registration and initTab, in that order. initData fills the tab
 * host with fragment classes, and viewHandler redraws each tab's icon and text colour and switches
 * the host to a tab. The static lastTabCurrent holds the selected tab index and is shared by
 * clicks, broadcasts, bus events, activity results and instance-state save and restore. The
 * activity also shows the coupon and advert dialogs, handles back-press exit and kills the process
 * in onDestroy unless an exit broadcast arrived first.
 */
package app.zalletix.view.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
import app.zalletix.model.javabean.TabItemBean;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.model.jsonanalyis.shoppingCart.BusinessCommon;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.sdk.IM.ImChatLauncher;
import app.zalletix.utils.AppPrefs;
import app.zalletix.utils.LoginCheckUtil;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.centerpage.CenterHomeFragment;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.customView.U1CityFragmentTabHost;
import app.zalletix.view.customer.MeNewFragment;
import app.zalletix.view.customizedView.AdLinkRouter;
import app.zalletix.view.found.FoundNewFragment;
import app.zalletix.view.homepage.ProductsClassifyFragment;
import app.zalletix.view.newIndex.view.NewIndexFragment;
import app.zalletix.view.shoppingcart.ModityShopCartFragment;
import app.zalletix.view.shoppingcart.ShoppingCartEvent;
import app.zalletix.view.shoppingcart.TabSwitchEvent;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.number.NumberUtil;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.androidframe.common.text.StringUtil;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.customView.NoticeOverLayout;
import com.u1city.androidframe.framework.model.storage.SpUtil;
import com.u1city.businessframe.common.permission.PermissionExectuor;
import com.u1city.module.base.BaseFragment;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonCallback;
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

/**
 * 程序的主要入口
 */

@SuppressLint("ResourceAsColor")
public class MainActivity extends RealBaseActivity implements TBaoAuthUtil.TAuthCallBack {

    /**
     * Key of the int Intent extra that initTab reads to choose the starting tab. When the extra is
     * absent, tab 0 is used.
     */
    public static String INTENTPARAMS_SELECTTAB = "INTENTPARAMS_SELECTTAB";

    /**
     * Static, so every instance shares it and it outlives the activity while the process lives.
     * Indices follow views: 0 home, 1 category, 2 centre, 3 cart, 4 me.
     */
    public static int lastTabCurrent;// 全局记录上次的状态TAB

    /**
     * SpUtil key that holds the serverTime string saved after a successful login-time update.
     * initTab compares it for equality with today's yyyy-MM-dd date, so any mismatch, including no
     * stored value, sends another update.
     */
    private final String CUSTOMER_LOGIN_DATE = "CUSTOMER_LOGIN_DATE";
    /*****
     * title: 设置底部了的标签
     */
    String centerTabName;
    /**
     * Tab definitions in display order. Each entry's list index becomes its tag and position in
     * mTabHost, so the order must match views and the drawable arrays. Entries are only appended
     * and never cleared.
     */
    private List<TabItemBean> items = new ArrayList<>();
    private U1CityFragmentTabHost mTabHost;
    private LinearLayout bottomeTagLl;

    /**
     * Fragment that onActivityResult and onSucess refresh. Only setCurrentFragment assigns it, so
     * it can be null, and every use checks for that.
     */
    private BaseFragment currentFragment;

    private TextView guiderContentTv;
    private ImageView guiderNoticeCloseIv;
    private ImageView guiderNoticePhotoRiv;
    public Handler handler = new Handler();

    public boolean isAdd = false;

    private TextView mShoppingCartNum;
    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always shows the toast instead of exiting.
     */
    private long exitTime = 0;
    private boolean isExit;
    private ImageView mIvTradingArea;

    /**
     * Set to true in setTabSwitchOld when the centre label is one of the store-circle names and
     * the system type is 2 or 3. It controls the centre icon swap in initData and the pendingSync
     * toggling in the tab click listener.
     */
    private boolean isShowTradingArea = false;
    /**
     * When true, onDestroy clears local data and kills the process. The exit-notification
     * broadcast sets it to false so that finish() only closes this screen.
     */
    private boolean isCloseMain = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the main layout to the base class's three-argument onCreate overload.
        onCreate(savedInstanceState, R.layout.activity_restructure_new_main, 0);
    }

    /**
     * Runs last in startInit, after initData has built the tab host, so setting the current tab
     * here lands on real tabs.
     */
    public void initTab() {
        EventBus.a().a(this);

        /**店铺id*/
        if (!AppPrefs.isStoreLatestStoreId()) {
            AppPrefs.setCurrentStoreId(this, 0);
        }

        isExit = false;

        if (AppState.isCustomerLoaded()) {
            // The alias is "Ldy" followed by the customer id, so customer 1234 gets "Ldy1234". It
            // is only set when a customer is loaded.
            PushAliasSetter setter = new PushAliasSetter(MainActivity.this);
            setter.setAlias("Ldy" + AppState.getCurrentCustomerId(), AppState.aliasType);// 客户id
        }

        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // These four actions are the ones onReceiveBroadCast below branches on.
        IntentFilter menuFilter = new IntentFilter();
        menuFilter.addAction("action_order_goto");
        menuFilter.addAction("com.android.u1city.shop.exit.notification");
        menuFilter.addAction("ACTION_TO_GOODS_FRAGMENT");
        menuFilter.addAction("ACTION_TO_HOME_FRAGMENT");
        setIntentFilter(menuFilter);

        if (AppState.isCustomerLoaded()) {
        }

        String stringValue = SpUtil.getString(this, CUSTOMER_LOGIN_DATE);
        // Limits the login-time report to once per calendar day. If the stored value equals
        // today's formatted date, the request is skipped.
        if (!new SimpleDateFormat("yyyy-MM-dd").format(new Date()).equals(stringValue)) {
            updateCustomerLoginTime();
        }

        // The area list is fetched again on every initTab, whatever the login-date check decided.
        updateAddress();

        App.getContext().setIsAppStart(true);

        lastTabCurrent = getIntent().getIntExtra(
                INTENTPARAMS_SELECTTAB, 0);
        // initData normally sets mTabHost already. If the lookup still finds nothing, the layout
        // has no tab host, so the activity restarts itself and finishes.
        if (mTabHost == null) {
            mTabHost = (U1CityFragmentTabHost) findViewById(android.R.id.tabhost);
        }

        if (mTabHost != null) {
            mTabHost.setCurrentTab(lastTabCurrent);
        } else {
            restartActivity();
            finish();
        }

        AppPrefs.initLocation(MainActivity.this);
    }

    /**
     * Stores the raw "areaList" string from the result JSON. optString yields an empty string when
     * the key is missing, and a failed request leaves the previously stored value alone.
     */
    private void updateAddress() {
        EasySupportApi.getInstance().getAreaList(AppState.loadCustomerId(this), new ResponseCallback(this) {
            @Override
            public void onResult(JsonResponse jsonResponse) throws Exception {
                String data = jsonResponse.getResult();
                JSONObject jsonObject = new JSONObject(data);
                String areaList = jsonObject.optString("areaList");
                AppPrefs.setSpeedinessAddress(areaList);
            }

            @Override
            public void onFail(int code) {
            }
        });
    }

    /**
     * Only runs for a loaded customer. A failure leaves the stored date unchanged, so the next
     * initTab tries again.
     */
    private void updateCustomerLoginTime() {
        if (AppState.isCustomerLoaded()) {
            EasySupportApi.getInstance().updateCustomerLoginTime("" + AppState.getCurrentCustomerId(), new ResponseCallback(this, false, false) {
                @Override
                public void onResult(JsonResponse jsonResponse) throws Exception {
                    String date = jsonResponse.getString("serverTime");
                    SpUtil.putString(MainActivity.this, CUSTOMER_LOGIN_DATE, date);
                }

                @Override
                public void onFail(int code) {
                }
            });

        }
    }

    public int getCurrentTab() {
        return lastTabCurrent;
    }

    /**
     * Compares the server's coupon count with the count stored under "couponNum" plus the customer
     * id. Stored 2 and server 3: the counts differ, ++temp gives 3, 3 > 3 is false, so the server
     * title is shown. Stored 2 and server 5: 5 > 3, so the generic new-coupon text is shown. A
     * server count of 0 or an unchanged count shows nothing.
     */
    private void showNewCoupon() {
        EasySupportApi.getInstance().getCustomerNewCouponInfo(AppState.getCurrentCustomerId(), new JsonCallback(this) {
            @Override
            public void onJsonResponse(JSONObject json) {
                JsonResponse response = new JsonResponse(json);
                if (response.isSuccess()) {
                    try {
                        String showInfo = response.getString("title");
                        int countCoupon = response.getInt("couponNum");
                        int temp = SpUtil.getInt(MainActivity.this, ("couponNum" + AppState.getCurrentCustomerId()), 0);
                        if (countCoupon != 0 && temp != countCoupon) {
                            // The pre-increment means the generic text appears only when the count
                            // rose by two or more.
                            if (countCoupon > ++temp) {
                                showInfo = "您获得了新的优惠礼券";
                            }
                            alertCouponDialog(showInfo);
                        }
                        // The new count is saved on every successful reply, so the same count does
                        // not open the dialog again.
                        SpUtil.putInt(MainActivity.this, ("couponNum" + AppState.getCurrentCustomerId()), countCoupon);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onRequestError(VolleyError error) {
                AppLog.log("MainActivity", error.toString());
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("MainActivity", "newIntent()");
    }

    private void alertCouponDialog(String msg) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog_common).create();
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own content when it is first created and would otherwise overwrite the custom
        // layout.
        dialog.show();
        Window window = dialog.getWindow();
        // AlertDialog can set this flag on its window. Clearing it leaves the window able to
        // interact with the input method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //设置内容
        window.setContentView(R.layout.dialog_new_coupon);
        TextView title1 = (TextView) dialog.findViewById(R.id.tv_title1);
        // Splits long messages after 11 characters. A 15-character message puts 11 characters in
        // tv_title1 and the remaining 4 in tv_title2. A message of 11 or fewer leaves tv_title2
        // untouched.
        if (msg.length() <= 11) {
            title1.setText(msg);
        } else {
            title1.setText(msg.substring(0, 11));
            TextView title2 = (TextView) dialog.findViewById(R.id.tv_title2);
            title2.setText(msg.substring(11));
        }
        Button btn = (Button) dialog.findViewById(R.id.bt_find_coupon);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, NewCouponActivity.class), false);
                dialog.dismiss();
            }
        });
        ImageView close = (ImageView) dialog.findViewById(R.id.dialog_close);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * "is_first_visit" defaults to false. When it is true, the guider overlay is shown once, the
     * flag is written back as false, and the coupon check waits until the overlay is closed.
     * Otherwise the coupon check runs at once.
     */
    private void checkGuiderNotice() {
        final NoticeOverLayout noticeLayout = (NoticeOverLayout) findViewById(R.id.layout_guider_notice_nl);
        boolean isFirstLogin = SpUtil.getBoolean(this, "is_first_visit", false);
        if (isFirstLogin) {
            noticeLayout.setVisibility(View.VISIBLE);
            guiderContentTv.setText("Hi,\n我是您的专属" + AppPrefs.getGuiderAlias(this) + "+\n— " + AppState.currentCustomer.getGuideBean().getGuiderNick());
            guiderNoticeCloseIv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    noticeLayout.setVisibility(View.GONE);
                    showNewCoupon();
                }
            });

            if (AppState.isCustomerLoaded())
                ImageHelper.getInstance().displayWithDefault(
                        AppState.currentCustomer.getGuideBean().getGuiderLogo(), R.drawable.img_default_guider, guiderNoticePhotoRiv);

            SpUtil.putBoolean(this, "is_first_visit", false);
        } else
            showNewCoupon();

    }

    /**
     * The only place currentFragment is assigned.
     */
    public void setCurrentFragment(BaseFragment baseFragment) {
        this.currentFragment = baseFragment;
    }

    /**
     * Binds the views before initData, because setTabSwitchOld writes to views[2] and
     * mIvTradingArea.
     */
    @Override
    public void initView() {
        super.initView();
        bottomeTagLl = (LinearLayout) findViewById(R.id.tab_rg_menu);
        bottomeTagLl.setBackgroundColor(getResources().getColor(R.color.main_tab_bottom_bg));

        // 中间发现按钮
        mIvTradingArea = (ImageView) findViewById(R.id.mIvTradingArea);
        // The centre image shares the tab click listener, which tells the buttons apart by view
        // id.
        mIvTradingArea.setOnClickListener(onClickListener);

        // IM聊天初始化
        if (ImChatLauncher.getInstance().getContext() == null) {
            ImChatLauncher.getInstance().init(App.getContext());
        }

        // The order of these slots must match items, drawableIds and pressedDrawableIds. Slot 2 is
        // the centre label, whose icon is drawn on mIvTradingArea.
        views[0] = (TextView) findViewById(R.id.tab_home);
        views[1] = (TextView) findViewById(R.id.tab_goods);
        views[2] = (TextView) findViewById(R.id.mTabTradingArea);
        views[3] = (TextView) findViewById(R.id.tab_shop_cart);
        views[4] = (TextView) findViewById(R.id.tab_me);
        views[0].setTextColor(Color.BLACK);
        views[0].setOnClickListener(onClickListener);
        views[1].setOnClickListener(onClickListener);
        views[2].setOnClickListener(onClickListener);
        views[3].setOnClickListener(onClickListener);
        views[4].setOnClickListener(onClickListener);

        guiderNoticePhotoRiv = (ImageView) findViewById(R.id.layout_guider_notice_photo_riv);
        guiderNoticeCloseIv = (ImageView) findViewById(R.id.layout_guider_notice_close_iv);
        guiderContentTv = (TextView) findViewById(R.id.layout_guider_notice_content_tv);
        // Placeholder greeting. checkGuiderNotice replaces it with the guider's nick.
        guiderContentTv.setText("Hi,我是您的专属" + AppPrefs.getGuiderAlias(this));

        mShoppingCartNum = (TextView) findViewById(R.id.shopping_cart_num);
        getShoppingCartNum(); // 获取购物车数量
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.log("MainActivity",
                "onActivityResult:" + requestCode + " -- " + resultCode);
        // requestCode 1 refreshes on resultCode 2 or 5. For any other request, 14 goes back to
        // home and 5 refreshes, checked before the scan case, so request 0 with result 14 goes
        // home. RESULT_OK is -1 and never matches 14 or 5.
        if (requestCode == 1) {
            if (resultCode == 2) {
                if (currentFragment != null) {
                    currentFragment.onRefresh();
                }
            } else if (resultCode == 5) {
                if (currentFragment != null) {
                    currentFragment.onRefresh();
                }
            }
        } else if (resultCode == 14) {
            viewHandler(0);
            mTabHost.setCurrentTab(0);
            lastTabCurrent = 0;
        } else if (resultCode == 5) {
            if (currentFragment != null) {
                currentFragment.onRefresh();
            }
            AppLog.log("MainActivity", "currentFragment：" + currentFragment);
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            //扫码结果
            String urlString = data.getExtras().getString("SCANRESULT");
            BusinessCommon.handleScanResult(this, urlString);
        }
    }

    @Override
    public void init() {
        // Default centre label from resources. The request below may overwrite it.
        centerTabName = getResources().getString(R.string.tabCenterName);
        // When the flag is set, building the screen waits for the reply. Success, error and fail
        // each call startInit and then viewTabHanler exactly once. The else branch builds
        // immediately and does not call viewTabHanler.
        if (AppPrefs.isShowBusinessCircleOrFound()) {
            EasySupportApi.getInstance().getPointNumTaskList(AppState.getCurrentCustomerId(), new ResponseCallback(this, false, false) {

                @Override
                public void onResult(JsonResponse jsonResponse) throws Exception {
                    String data = jsonResponse.getResult();
                    JSONObject jObject = new JSONObject(data);
                    String showTabHomeType = jObject.optString("showTabHomeType");
                    // System type 2 maps showTabHomeType "2" to "头牌店" and type 3 maps it to "商圈".
                    // Any other value falls back to "发现". Other system types keep the resource
                    // label.
                    if (AppPrefs.getSystemType() == 2) {
                        centerTabName = (StringUtil.isEmpty(showTabHomeType) || !showTabHomeType.equals("2")) ? "发现"
                                : "头牌店";
                    } else if (AppPrefs.getSystemType() == 3) {
                        centerTabName = (StringUtil.isEmpty(showTabHomeType) || !showTabHomeType.equals("2")) ? "发现"
                                : "商圈";
                    }
                    startInit();
                    viewTabHanler();
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    centerTabName = "发现";
                    startInit();
                    viewTabHanler();
                }

                @Override
                public void onFail(int code) {
                    centerTabName = "发现";
                    startInit();
                    viewTabHanler();
                }
            });
        } else {
            startInit();
        }
    }

    /**
     * The order matters: initView binds the views that initData uses, and initData sets up the tab
     * host that initTab selects a tab on.
     */
    public void startInit() {
        initView();
        initData();
        registerConnectionChange();// 注册网络连接变化
        initTab();
    }

    @Override
    public void initData() {
        mTabHost = (U1CityFragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab. Fragments go into the realtabcontent container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Home and category are fixed. setTabSwitchOld appends the other three, making five, which
        // matches views.
        items.add(new TabItemBean(R.drawable.selector_tab_home, NewIndexFragment.class, "首页"));
        items.add(new TabItemBean(R.drawable.selector_tab_goods, ProductsClassifyFragment.class, "分类"));
        setTabSwitchOld();
        if (AppState.currentCustomer == null) {
            // Loads the customer when none is in memory, so the check below sees a loaded customer
            // when one is stored.
            AppState.loadCustomer(this);
        }
        if (AppState.isCustomerLoaded()) {
            TBaoAuthUtil.syncShareTips(this, AppState.currentCustomer, AppState.getCurrentCustomerId());
        }
        /**标注首页中间是否显示商圈*/
        if (AppPrefs.getSystemType() == 2 && isShowTradingArea) {
            drawableIds[2] = R.drawable.toupaidian_normal;
            pressedDrawableIds[2] = R.drawable.toupaidian_selected;
        }
    }

    /**
     * title: 设置老的 地步TAB
     */
    public void setTabSwitchOld() {
        // Only system types 2 and 3 put centerTabName on the centre label.
        if (AppPrefs.getSystemType() == 2 || AppPrefs.getSystemType() == 3) {
            views[2].setText(centerTabName);
        }

        // If centerTabName matches any listed name, the centre tab hosts CenterHomeFragment under
        // that name. Otherwise it hosts FoundNewFragment as "发现". Type 2 also swaps the centre
        // image and sets isShowTradingArea, while type 3 only sets the flag.
        if ((centerTabName.equals("商圈") || centerTabName.equals("星联") || centerTabName.equals("逛一逛") || centerTabName.equals("云汇广场") || centerTabName.equals("蓝湾集市") || centerTabName.equals("平台") || centerTabName.equals("头牌店"))) {
            /**显示有关门店的选择*/
            items.add(new TabItemBean(R.drawable.selector_tab_shops, CenterHomeFragment.class, centerTabName));
            if (AppPrefs.getSystemType() == 2) {
                mIvTradingArea.setImageResource(R.drawable.toupaidian_normal);
                isShowTradingArea = true;
            }
            if (AppPrefs.getSystemType() == 3) {
                isShowTradingArea = true;
            }
        } else {
            items.add(new TabItemBean(R.drawable.selector_tab_shops, FoundNewFragment.class, "发现"));
        }

        items.add(new TabItemBean(R.drawable.selector_tab_shop_cart, ModityShopCartFragment.class, "购物车"));

        items.add(new TabItemBean(R.drawable.selector_tab_me, MeNewFragment.class, "我的"));

        // Each tab's tag and indicator are its index as a string, "0" to "4". initTab is called on
        // the host after all five are added.
        for (int i = 0; i < items.size(); i++) {
            TabItemBean tabItem = items.get(i);
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(i + "")
                    .setIndicator(i + "");
            mTabHost.addTab(tabSpec, tabItem.getClzz(), null);
        }
        mTabHost.initTab();
    }

    /**
     * Normal icons indexed like views. Index 2 is drawn on mIvTradingArea instead of on a
     * TextView.
     */
    private int[] drawableIds = {R.drawable.tab_home, R.drawable.tab_followstore,
            R.drawable.tab_tradingarea_default,
            R.drawable.tab_shop_cart, R.drawable.tab_me};

    private int[] pressedDrawableIds = {R.drawable.tab_home_press,
            R.drawable.tab_followstore_press, R.drawable.tab_tradingarea_default_press,
            R.drawable.tab_shop_cart_press, R.drawable.tab_me_press};
    private TextView[] views = new TextView[5];

    @SuppressLint("ResourceAsColor")
    public void viewHandler(int tabNum) {
        if (tabNum < 0
                || tabNum > 4)
            return; // 范围控制
        for (int i = 0; i < views.length; i++) {
            TextView textView = views[i];
            if (tabNum == i) {
                if (i == 2)
                    mIvTradingArea.setImageDrawable(getDrawableById(pressedDrawableIds[i]));
                else
                    textView.setCompoundDrawables(
                            null,
                            getDrawableById(pressedDrawableIds[i]), null, null);
                textView.setTextColor(getResources().getColor(R.color.main_color));
            } else {
                if (i == 2)
                    mIvTradingArea.setImageDrawable(getDrawableById(drawableIds[i]));
                else
                    textView.setCompoundDrawables(
                            null,
                            getDrawableById(drawableIds[i]), null, null);
                textView.setTextColor(Color.parseColor("#777777"));
            }
        }
        mTabHost.setCurrentTab(tabNum);
    }

    //根据资源ID获取图
    private Drawable getDrawableById(int id) {
        Drawable d = getResources().getDrawable(id);
        // Bounds are needed because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
        // draws nothing without them.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        return d;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                this.getSupportFragmentManager().popBackStack();
            } else {
                exitApp();
            }
        }
        return false;
    }

    public void exitApp() {
        // Two presses count as an exit only within 2000 ms. A second press 1500 ms after the first
        // finishes all activities. A second press after 2500 ms shows the toast again and restarts
        // the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.show(this, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            App.finishAllActivity();
            App.getContext().setIsAppStart(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // lastTabCurrent is saved under "extra_tab_state" and read back in onRestoreInstanceState.
        outState.putInt("extra_tab_state", lastTabCurrent);
    }

    @Override
    public void onResume() {
        // mIvTradingArea stays null until initView runs, which init can delay until a network
        // reply, so the redraw is skipped until then.
        if (mIvTradingArea != null) {
            viewTabHanler();
        }

        super.onResume();

        if (Glide.with(this).isPaused()) {
            Glide.with(this).resumeRequests();
        }
        MobclickAgent.onResume(this);

        EventBus.a().f((new ShoppingCartEvent()).new CartShowEvent(false));
    }

    /**
     * Only assigned when the dialog is created and never reset, so each activity instance shows at
     * most one advert dialog.
     */
    AlertDialog ad = null; //进入首页广告弹窗

    /***
     * 显示弹窗广告
     */
    public void showADDialog(final JSONObject adObject) {
        // hasShowed runs first and records the module as shown as a side effect, even when ad is
        // already set.
        if (!hasShowed(adObject) && ad == null) {
            ad = new AlertDialog.Builder(this, R.style.dialog_animation_ad).create();
            if (!ad.isShowing()) {
                ad.show();
            }

            ad.setCanceledOnTouchOutside(false);
            Window window = ad.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // 设置内容
            window.setContentView(R.layout.dialog_show_ad);
            ImageView iv_ad_bg = (ImageView) ad.findViewById(R.id.iv_ad_bg);
            ImageHelper.getInstance().display(adObject.optString
                    ("advertisementPicUrl"), iv_ad_bg);
            iv_ad_bg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerAdBean bannerAdBean = new BannerAdBean();
                    // The link type, title and link id come from "adLinkType", "modularTitle" and
                    // "adLinkValue". An exception while routing is swallowed, and the dialog stays
                    // open because dismiss comes after open.
                    try {
                        bannerAdBean.setAdvertisementType(adObject.optString("adLinkType"));
                        bannerAdBean.setTitle(adObject.optString("modularTitle"));
                        bannerAdBean.setLinkId(adObject.optString("adLinkValue"));
                        AdLinkRouter.open(MainActivity.this, bannerAdBean);
                        ad.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            ImageView close = (ImageView) ad.findViewById(R.id.dialog_close);
            close.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ad.dismiss();
                }
            });
        }
    }

    /***
     * title:标记弹窗已弹出记录
     */
    public boolean hasShowed(JSONObject adObject) {
        // Returns true when the stored value for modularId equals the customer id followed by
        // modularId, so customer 88 and module "m1" match "88m1". Otherwise it saves through
        // saveNewHomeCache and returns false. An empty modularId always returns false.
        boolean isFirstIn = true;
        if (!StringUtil.isEmpty(adObject.optString("modularId")) && !StringUtil.isEmpty(AppPrefs.getAdShowDialog
                (adObject.optString("modularId"))) &&
                AppPrefs.getAdShowDialog(adObject.optString("modularId")).equals(AppState.currentCustomer
                        .getCustomerId() + adObject.optString("modularId"))) {
            isFirstIn = true;
        } else {
            AppPrefs.saveNewHomeCache(AppState.currentCustomer.getCustomerId(), adObject.optString("modularId"));
            isFirstIn = false;
        }
        return isFirstIn;
    }

    public void viewTabHanler() {
        // A customer who is not logged in, on any tab but home, is moved to the centre tab, which
        // the click listener opens without a login check. The value 4 matches no case below, so no
        // redraw happens for it.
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
        // When isCloseMain is true the process is killed inside this block, so stopping location
        // and the final bus call only run on the exit-broadcast path.
        GoodsTagModelWork.getInstance(this).release();
        if (isCloseMain) {
            LocalDataStore.getInstance(this).clear();
            App.getContext().setIsAppStart(false);
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        LocationHelper.getInstance().stopLocation();
        EventBus.a().c(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the shared tab index. getInt returns 0 when the key is absent.
        lastTabCurrent = savedInstanceState.getInt("extra_tab_state");
    }

    /***
     * 同步淘宝成功后
     */
    @Override
    public void onSucess(int code) {
        // Callback from TBaoAuthUtil after a successful sync; it refreshes whichever fragment
        // setCurrentFragment last stored.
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
        String action = intent.getAction();
        // "action_order_goto" is compared case-sensitively and the other actions
        // case-insensitively. The exit action clears isCloseMain before finish() so that onDestroy
        // does not kill the process.
        if (action.equals("action_order_goto") || action.equalsIgnoreCase("ACTION_TO_HOME_FRAGMENT")) {
            lastTabCurrent = 0;
            mTabHost.setCurrentTab(lastTabCurrent);
            viewHandler(lastTabCurrent);
        } else if (action.equalsIgnoreCase("com.android.u1city.shop.exit.notification")) {
            isCloseMain = false;
            finish();
        } else if (action.equalsIgnoreCase("ACTION_TO_GOODS_FRAGMENT")) {
            mTabHost.setCurrentTab(1);
            viewHandler(1);
            lastTabCurrent = 1;
        }
    }

    // 获取购物车数量
    public void getShoppingCartNum() {
        // The badge is only loaded for a logged-in customer. The business id is parsed from a
        // string resource and paired with the current store id.
        if (!AppState.isCustomerLoaded()) {
            return;
        }
        BusinessCommon buCommon = new BusinessCommon();
        buCommon.loadShoppingCartNum(this, mShoppingCartNum,
                NumberUtil.parseInt(getResources().getString(R.string.BUSINESS_ID)), AppPrefs.getCurrentStoreId(this));
    }

    /**
     * Sticky subscriptions on the main thread. An event posted before this subscriber registers is
     * still delivered to it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCartEvent.GoHomeEvent event) {
        mTabHost.setCurrentTab(0);
        viewHandler(0);
        lastTabCurrent = 0;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCartEvent.CartUpdateEvent event) {
        // Reloads the cart count only when the event asks for it.
        if (event.needRefresh) getShoppingCartNum();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TabSwitchEvent event) {
        // viewHandler ignores indices outside 0 to 4, but lastTabCurrent still takes the event's
        // value.
        viewHandler(event.getTabIndex());
        lastTabCurrent = event.getTabIndex();
    }

/***************************** 底部按钮处理 *******************************************/

    /**
     * 监听底部按钮事件
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every tab click clears pendingSync when the business-circle flag and
            // isShowTradingArea are both set. Only the centre click sets it again, so it ends up
            // true only when the last tab clicked was the centre one.
            if (AppPrefs.isBusinessCircleFlagged() && isShowTradingArea) AppPrefs.pendingSync = false;
            switch (v.getId()) {
                case R.id.tab_goods: // 分类按钮
                    MobclickAgent.onEvent(MainActivity.this, "tabSorts");
                    // Category, cart and me redraw only when checkLogin passes, but lastTabCurrent
                    // is updated either way.
                    if (LoginCheckUtil.checkLogin(MainActivity.this)) {
                        viewHandler(1);
                    }
                    lastTabCurrent = 1;
                    break;

                case R.id.tab_home: // 首页按钮
                    MobclickAgent.onEvent(MainActivity.this, "tabHome");
                    viewHandler(0);
                    lastTabCurrent = 0;
                    break;

                case R.id.tab_shop_cart: // 购物车按钮
                    MobclickAgent.onEvent(MainActivity.this, "tabShoppingCart");
                    if (LoginCheckUtil.checkLogin(MainActivity.this)) {
                        viewHandler(3);
                        // The first logged-in cart visit skips the refresh event. Later visits
                        // build CartRefreshEvent(true) for the bus.
                        if (!isShoppingCartFirstLoad) {
                            EventBus.a().f((new ShoppingCartEvent()).new CartRefreshEvent(true));
                        }
                        isShoppingCartFirstLoad = false;
                    }
                    lastTabCurrent = 3;
                    break;

                case R.id.tab_me: // 我的恋店按钮
                    MobclickAgent.onEvent(MainActivity.this, "tabMine");
                    if (LoginCheckUtil.checkLogin(MainActivity.this)) {
                        viewHandler(4);
                    }
                    lastTabCurrent = 4;
                    break;

                case R.id.mIvTradingArea: // 中间按钮
                    MobclickAgent.onEvent(MainActivity.this, "tabDiscovery");
                    viewHandler(2);
                    lastTabCurrent = 2;
                    if (AppPrefs.isBusinessCircleFlagged() && isShowTradingArea) AppPrefs.pendingSync = true;
                    break;
            }
        }
    };
    /**
     * Cleared after the first logged-in cart-tab click.
     */
    private boolean isShoppingCartFirstLoad = true;

    private void initLocation() {
        // Only starts a location fix once the location permission is granted. A denial does
        // nothing.
        PermissionExectuor.getInstance().requestPermission(this, new PermissionCallBack() {
            @Override
            public void onSuccess(String s) {
                doGetLocation();
            }

            @Override
            public void onfail(String s) {

            }
        }, LocationConstants.LOCATION_PERMISSION);
    }

    /**
     * 获取定位信息
     */
    private void doGetLocation() {
        // Stores latitude, longitude and city on the App object and saves the coordinates through
        // AppPrefs. A failed fix is ignored, so earlier values stay.
        LocationHelper.getInstance().startLocation(this, new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(LocationInfo locationInfo) {
                App.getContext().customerLat = locationInfo.getLatitude();
                App.getContext().customerLng = locationInfo.getLongitude();
                App.getContext().customerCity = locationInfo.getCity();
                AppPrefs.saveLocation(App.getContext().customerLat, App.getContext().customerLng);
            }

            @Override
            public void setFailAction() {

            }
        });
    }

}
