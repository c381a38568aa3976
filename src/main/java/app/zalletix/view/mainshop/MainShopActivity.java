/*
 * Runs the app's main screen: a tab host with five fragment tabs whose selected index is kept in
 * the static lastTabCurrent and mirrored in the bottom labels and icons by viewHandler. Startup
 * runs through init, which may first ask the server how to name the centre tab, then startInit
 * calls initView, initData (which builds the tabs through setTabSwitchOld),
 * registerConnectionChange and initTab, in that order. Tab changes arrive from clicks, broadcasts,
 * activity results and sticky EventBus events, and each one pairs a viewHandler call with an
 * update of lastTabCurrent. Alongside this it reports a daily login time, caches the area list,
 * shows coupon and one-time ad dialogs, needs a double back press to exit, and kills the process
 * on a normal destroy.
 */
package app.zalletix.view.mainshop;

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
import android.os.Process;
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
import app.zalletix.view.homepage.PlatformClassifyFragment;
import app.zalletix.view.newIndex.view.NewIndexFragment;
import app.zalletix.view.shoppingcart.ModityShopCartFragment;
import app.zalletix.view.shoppingcart.ShoppingCartEvent;
import app.zalletix.view.shoppingcart.TabSwitchEvent;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.NoticeOverLayout;
import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.businessframe.common.permission.PermissionHelper;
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
 * description：主页面
 */
@SuppressLint("ResourceAsColor")
public class MainShopActivity extends RealBaseActivity implements TBaoAuthUtil.TAuthCallBack {

    /**
     * Intent extra key that initTab reads to pick the starting tab; when the extra is missing the
     * start tab is 0.
     */
    public static String INTENTPARAMS_SELECTTAB = "INTENTPARAMS_SELECTTAB";
    /**
     * Static, so every instance shares it. It holds values 0 to 4, which follow the order the tabs
     * are added in: home, goods, centre, cart, me.
     */
    public static int lastTabCurrent;
    /**
     * Preference key under which the serverTime returned by the login-time update is stored.
     * initTab compares it with today's date.
     */
    private final String CUSTOMER_LOGIN_DATE = "CUSTOMER_LOGIN_DATE";
    private U1CityFragmentTabHost mTabHost;
    private LinearLayout bottomeTagLl;

    /**
     * Filled in order by initData and setTabSwitchOld; each entry's list index becomes its tab
     * tag, so indexes match the views array.
     */
    private List<TabItemBean> items = new ArrayList<>();
    public Handler handler = new Handler();
    public boolean isAdd = false;
    private BaseFragment currentFragment;
    private TextView guiderContentTv;
    private ImageView guiderNoticePhotoRiv, guiderNoticeCloseIv;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast.
     */
    private long exitTime = 0;
    /**
     * While true, onDestroy clears local data and kills the process. Only the exit broadcast sets
     * it to false.
     */
    private boolean isCloseMain = true;
    /**
     * isShowTradingArea becomes true only in setTabSwitchOld, when a named centre tab is chosen
     * and the system type is 2 or 3.
     */
    private boolean isExit, isShowTradingArea;
    private TextView mShoppingCartNum;
    /**
     * The first cart tap after start only switches tabs; later taps also post a cart refresh
     * event.
     */
    private boolean isShoppingCartFirstLoad = true;
    private ImageView mIvTradingArea;
    /**
     * Centre tab label. It starts from a string resource and init may replace it with a
     * server-driven name before the tabs are built.
     */
    String centerTabName;
    /**
     * Stays non-null once an ad dialog has been created, even after it is dismissed, so
     * showADDialog shows at most one ad per activity instance.
     */
    AlertDialog ad = null;

    /**
     * Shared by all five tab views and the centre image. The goods, cart and me tabs switch only
     * when the login check passes, but lastTabCurrent is updated either way.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This reset runs on every click; the centre-tab case sets the flag back to true, so
            // pendingSync is true only after the centre tab was the last one clicked.
            if (AppPrefs.isBusinessCircleFlagged()) {
                if (isShowTradingArea) {
                    AppPrefs.pendingSync = false;
                }
            }

            switch (v.getId()) {
                case R.id.tab_home:
                    MobclickAgent.onEvent(MainShopActivity.this, "tabHome");
                    viewHandler(0);
                    lastTabCurrent = 0;
                    break;
                case R.id.tab_goods:
                    MobclickAgent.onEvent(MainShopActivity.this, "tabSorts");
                    if (LoginCheckUtil.checkLogin(MainShopActivity.this))
                        viewHandler(1);
                    lastTabCurrent = 1;
                    break;
                case R.id.tab_shop_cart:
                    MobclickAgent.onEvent(MainShopActivity.this, "tabShoppingCart");
                    if (LoginCheckUtil.checkLogin(MainShopActivity.this)) {
                        viewHandler(3);
                        if (!isShoppingCartFirstLoad) {
                            // Posted sticky so the cart fragment still gets the refresh if it
                            // subscribes after the post.
                            EventBus.getDefault().postSticky(new ShoppingCartEvent().new CartRefreshEvent(true));
                        }

                        isShoppingCartFirstLoad = false;
                    }
                    lastTabCurrent = 3;
                    break;
                case R.id.tab_me:
                    MobclickAgent.onEvent(MainShopActivity.this, "tabMine");
                    if (LoginCheckUtil.checkLogin(MainShopActivity.this))
                        viewHandler(4);
                    lastTabCurrent = 4;
                    break;
                case R.id.mIvTradingArea:
                    MobclickAgent.onEvent(MainShopActivity.this, "tabDiscovery");
                    viewHandler(2);
                    lastTabCurrent = 2;
                    if (AppPrefs.isBusinessCircleFlagged()) {
                        if (isShowTradingArea) {
                            AppPrefs.pendingSync = true;
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_restructure_new_main_shop, 0);
    }

    public void initTab() {
        // Registration happens here, the last step of startInit; onDestroy unregisters. Sticky
        // events posted earlier are delivered at this point.
        EventBus.getDefault().register(this);
        // Resets the stored store id to 0 when no latest store id is flagged.
        if (!AppPrefs.isStoreLatestStoreId()) {
            AppPrefs.setCurrentStoreId(this, 0);
        }

        isExit = false;

        if (AppState.isCustomerLoaded()) {
            // The push alias is the customer id with a fixed prefix, set only for a loaded
            // customer.
            new PushAliasSetter(this).setAlias("Ldy" + AppState.getCurrentCustomerId(), AppState.aliasType);
        }

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // These four actions are dispatched in onReceiveBroadCast.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_order_goto");
        filter.addAction("com.android.u1city.shop.exit.notification");
        filter.addAction("ACTION_TO_GOODS_FRAGMENT");  //跳转到分类
        filter.addAction("ACTION_TO_HOME_FRAGMENT");  //跳转到首页
        setIntentFilter(filter);

        String shareDate = SharedPrefsUtils.getString(MainShopActivity.this, CUSTOMER_LOGIN_DATE);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = new Date();
        String nowDay = df.format(nowDate);
        //判断是否为当天登陆
        if (!nowDay.equals(shareDate)) {
            updateCustomerLoginTime();
        }
        updateAddress();

        App.getContext().setIsAppStart(true);

        lastTabCurrent = getIntent().getIntExtra(INTENTPARAMS_SELECTTAB, 0);
        // initData normally sets mTabHost already, so this lookup is only a fallback.
        if (mTabHost == null) {
            mTabHost = (U1CityFragmentTabHost) findViewById(android.R.id.tabhost);
        }

        if (mTabHost != null) {
            mTabHost.setCurrentTab(lastTabCurrent);
        } else {
            // Without a tab host the screen can't work, so the activity restarts itself and
            // finishes this instance.
            this.restartActivity();
            this.finish();
        }
        AppPrefs.initLocation(this);
    }

    private void updateAddress() {
        // Caches the raw areaList field as a string; optString gives an empty string when the
        // field is absent. Errors are ignored and leave the cache as it was.
        EasySupportApi.getInstance().getAreaList(AppState.loadCustomerId(this), new ResponseCallback(this) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                String responseStr = response.getResult();
                JSONObject jsonObject = new JSONObject(responseStr);
                AppPrefs.setSpeedinessAddress(jsonObject.optString("areaList"));

            }

            @Override
            public void onError(int code) {
            }
        });
    }

    private void updateCustomerLoginTime() {
        if (AppState.isCustomerLoaded()) {
            // Runs only for a loaded customer. Storing serverTime on success is what lets later
            // starts on the same day skip this call.
            EasySupportApi.getInstance().updateCustomerLoginTime("" + AppState.getCurrentCustomerId(), new ResponseCallback(this, false, false) {
                @Override
                public void onSuccess(JsonResponse response) throws Exception {
                    String serverTime = response.getString("serverTime");
                    SharedPrefsUtils.putString(MainShopActivity.this, CUSTOMER_LOGIN_DATE, serverTime);
                }

                @Override
                public void onError(int code) {
                }
            });
        }
    }

    public int getCurrentTab() {
        return lastTabCurrent;
    }

    private void showNewCoupon() {
        // Compares the server coupon count with the count last stored for this customer. For
        // example, saved 2 and server 5 gives 5 > 3, so the generic title replaces the server
        // title; saved 2 and server 3 keeps the server title; a server count of 0 never opens the
        // dialog. The count is saved after every successful parse.
        EasySupportApi.getInstance().getCustomerNewCouponInfo(AppState.getCurrentCustomerId(), new JsonCallback(this) {
            @Override
            public void handleResponse(JSONObject responseObject) {
                JsonResponse jsonRound = new JsonResponse(responseObject);
                if (jsonRound.isSuccess() == true) {
                    try {
                        String title = jsonRound.getString("title");
                        int couponNum = jsonRound.getInt("couponNum");
                        int saveCouponNum = SharedPrefsUtils.getInt(MainShopActivity.this, "couponNum" + AppState.getCurrentCustomerId(), 0);
                        if (couponNum != 0 && saveCouponNum != couponNum) {
                            if (couponNum > saveCouponNum + 1) {
                                title = "您获得了新的优惠礼券";
                            }
                            alertCouponDialog(title);
                        }
                        SharedPrefsUtils.putInt(MainShopActivity.this, "couponNum" + AppState.getCurrentCustomerId(), couponNum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void handleError(VolleyError error) {
                AppLog.log("MainShopActivity", error.toString());
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("MainShopActivity", "newIntent()");
    }

    private void alertCouponDialog(String title) {
        // The dialog is shown before its content view is set on the window, and its views are
        // looked up only after that.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog_common).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_new_coupon);
        TextView tv_title1 = (TextView) dialog.findViewById(R.id.tv_title1);
        // A title longer than 11 characters is split across two lines: a 15-character title puts
        // the first 11 on line one and the remaining 4 on line two.
        if (title.length() <= 11) {
            tv_title1.setText(title);
        } else {
            tv_title1.setText(title.substring(0, 11));
            TextView tv_title2 = (TextView) dialog.findViewById(R.id.tv_title2);
            tv_title2.setText(title.substring(11));
        }
        Button bt_find_coupon = (Button) dialog.findViewById(R.id.bt_find_coupon);
        bt_find_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainShopActivity.this, NewCouponActivity.class), false);
                dialog.dismiss();
            }
        });
        //关闭
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.dialog_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void checkGuiderNotice() {
        // The first-visit flag defaults to false. When it is set, the guider overlay is shown once
        // and the flag is cleared, and the coupon check waits until the overlay is closed;
        // otherwise the coupon check runs at once.
        final NoticeOverLayout noticeLayout = (NoticeOverLayout) findViewById(R.id.layout_guider_notice_nl);
        boolean isFirstVisit = SharedPrefsUtils.getBoolean(this, "is_first_visit", false);
        if (isFirstVisit) {
            noticeLayout.setVisibility(View.VISIBLE);

            // Reads the guide bean from currentCustomer directly, while the logo load below checks
            // isCustomerLoaded first.
            guiderContentTv.setText("Hi,\n我是您的专属" + AppPrefs.getGuiderAlias(this) + "+\n— " + AppState.currentCustomer.getGuideBean().getGuiderNick());

            guiderNoticeCloseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeLayout.setVisibility(View.GONE);
                    showNewCoupon();
                }
            });

            if (AppState.isCustomerLoaded()) {
                ImageLoader.getInstance().displayWithPlaceholder(AppState.currentCustomer.getGuideBean().getGuiderLogo(), R.drawable.img_default_guider, guiderNoticePhotoRiv);
            }
            SharedPrefsUtils.putBoolean(this, "is_first_visit", false);
        } else {
            showNewCoupon();
        }
    }

    /**
     * Fragment refreshed by onActivityResult and onSucess; while it is null those refreshes do
     * nothing.
     */
    public void setCurrentFragment(BaseFragment currentFragment) {
        this.currentFragment = currentFragment;
    }


    @Override
    public void initView() {

        super.initView();

        // Binds the tab bar, the centre image and the five labels. setTabSwitchOld and viewHandler
        // both use these views, so they must be bound before initData runs.
        bottomeTagLl = (LinearLayout) findViewById(R.id.tab_rg_menu);
        bottomeTagLl.setBackgroundColor(getResources().getColor(R.color.main_tab_bottom_bg));

        mIvTradingArea = (ImageView) findViewById(R.id.mIvTradingArea);
        mIvTradingArea.setOnClickListener(onClickListener);

        //初始化聊天
        if (ImChatLauncher.getInstance().getClient() == null) {
            ImChatLauncher.getInstance().init(App.getContext());
        }

        views[0] = (TextView) findViewById(R.id.tab_home);
        views[1] = (TextView) findViewById(R.id.tab_goods);
        // Slot 2 is the centre label. viewHandler draws its icon into mIvTradingArea rather than
        // as the label's compound drawable.
        views[2] = (TextView) findViewById(R.id.mTabTradingArea);
        views[3] = (TextView) findViewById(R.id.tab_shop_cart);
        views[4] = (TextView) findViewById(R.id.tab_me);

        // Home starts black until the first viewHandler call recolours all labels.
        views[0].setTextColor(Color.BLACK);
        views[0].setOnClickListener(onClickListener);
        views[1].setOnClickListener(onClickListener);
        views[2].setOnClickListener(onClickListener);
        views[3].setOnClickListener(onClickListener);
        views[4].setOnClickListener(onClickListener);
        //guider notice begin
        guiderNoticePhotoRiv = (ImageView) findViewById(R.id.layout_guider_notice_photo_riv);
        guiderNoticeCloseIv = (ImageView) findViewById(R.id.layout_guider_notice_close_iv);
        guiderContentTv = (TextView) findViewById(R.id.layout_guider_notice_content_tv);
        guiderContentTv.setText("Hi,我是您的专属" + AppPrefs.getGuiderAlias(this));
        //guider notice end

        mShoppingCartNum = (TextView) findViewById(R.id.shopping_cart_num);

        getShoppingCartNum();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.log("MainShopActivity", "onActivityResult:" + requestCode + " -- " + resultCode);
        if (requestCode == 1) {
            if (resultCode == 2) {
                if (currentFragment != null) {
                    currentFragment.onRefresh();
                }
            } else if (resultCode == 5)
            {
                if (currentFragment != null) {
                    currentFragment.onRefresh();
                }
            }
        } else if (resultCode == 14) {//跳转到首页
            viewHandler(0);
            mTabHost.setCurrentTab(0);
            lastTabCurrent = 0;
        } else if (resultCode == 5) {
            if (currentFragment != null) {
                currentFragment.onRefresh();
            }
            AppLog.log("MainShopActivity", "currentFragment：" + currentFragment);
        } else if (requestCode == 0) {
            switch (resultCode) {
                case RESULT_OK:
                    BusinessCommon.handleScanResult(this, data.getExtras().getString("SCANRESULT"));
                    break;
            }
        }
    }


    /**
     * 根据服务端配置确定中间tab的名称后加载页面
     */
    @Override
    public void init() {

        // Each of the three callbacks calls startInit exactly once. They also call viewTabHanler,
        // because onResume applies the selection only after mIvTradingArea is bound, and a late
        // response arrives after onResume.
        centerTabName = getResources().getString(R.string.tabCenterName);
        if (AppPrefs.isShowBusinessCircleOrFound()) {
            EasySupportApi.getInstance().getIsNewHome(AppState.getCurrentCustomerId(), new ResponseCallback(this, false, false) {
                @Override
                public void onSuccess(JsonResponse response) throws Exception {

                    final String responseStr = response.getResult();
                    JSONObject object = new JSONObject(responseStr);
                    final String showTabHomeType = object.optString("showTabHomeType");
                    // Server type 2 picks the special name for system types 2 and 3, and any other
                    // type falls back to the discover name. Any other system type keeps the
                    // resource string.
                    if (AppPrefs.getSystemType() == 2) {
                        centerTabName = !StringUtils.isEmpty(showTabHomeType) && showTabHomeType.equals("2") ? "头牌店" : "发现";
                    } else if (AppPrefs.getSystemType() == 3) {
                        centerTabName = !StringUtils.isEmpty(showTabHomeType) && showTabHomeType.equals("2") ? "商圈" : "发现";
                    }
                    startInit();
                    viewTabHanler();
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    centerTabName = "发现";
                    startInit();
                    viewTabHanler();
                }

                @Override
                public void onError(int code) {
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
     * 加载
     */
    public void startInit() {

        // initView must come first because initData's tab building writes to views[2] and
        // mIvTradingArea. initTab needs the tab host that initData sets up.
        initView();
        initData();
        registerConnectionChange();
        initTab();
    }

    @Override
    public void initData() {
        mTabHost = (U1CityFragmentTabHost) findViewById(android.R.id.tabhost);
        // The tab host has to be set up with the fragment manager and content container before any
        // addTab call.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        items.add(new TabItemBean(R.drawable.selector_tab_home, NewIndexFragment.class, "首页"));
        items.add(new TabItemBean(R.drawable.selector_tab_goods, PlatformClassifyFragment.class, "分类"));

        // Adds the centre, cart and me tabs. It reads centerTabName, so it depends on init having
        // resolved the name first.
        setTabSwitchOld();
        if (AppState.currentCustomer == null) {
            AppState.loadCustomer(this);
        }
        if (AppState.isCustomerLoaded()) {
            TBaoAuthUtil.syncShareTips(this, AppState.currentCustomer, AppState.getCurrentCustomerId());
        }

        if (AppPrefs.getSystemType() == 2) {
            // For system type 2 with the centre tab shown, this swaps slot 2's normal and pressed
            // icons, which viewHandler then draws into mIvTradingArea.
            if (isShowTradingArea) {
                drawableIds[2] = R.drawable.toupaidian_normal;
                pressedDrawableIds[2] = R.drawable.toupaidian_selected;
            }
        }

    }

    /**
     * description：根据中间tab名称添加底部tab
     */

    public void setTabSwitchOld() {
        // Only system types 2 and 3 relabel the centre view; other types keep the layout's text.
        if (AppPrefs.getSystemType() == 2 || AppPrefs.getSystemType() == 3) {
            views[2].setText(centerTabName);
        }
        // Any of the listed names loads CenterHomeFragment under that name. Any other name loads
        // FoundNewFragment with the discover label, while views[2] keeps whatever label was set
        // above.
        if (centerTabName.equals("商圈") || centerTabName.equals("翼盟") || centerTabName.equals("逛一逛")
                || centerTabName.equals("欧贸中心") || centerTabName.equals("广报商城") || centerTabName.equals("平台") || centerTabName.equals("头牌店")) {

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

        for (int i = 0; i < items.size(); i++)
        {
            TabItemBean tabItem = items.get(i);

            // Both the tag and the indicator are the index as text, "0" to "4".
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec("" + i).setIndicator("" + i);

            mTabHost.addTab(tabSpec, tabItem.getClzz(), null);
        }

        mTabHost.initTab();
    }

    /**
     * These arrays run parallel to views, with normal icons in drawableIds and selected icons in
     * pressedDrawableIds; initData may replace slot 2.
     */
    private int[] drawableIds = new int[]{R.drawable.tab_home, R.drawable.tab_followstore, R.drawable.tab_tradingarea_default, R.drawable.tab_shop_cart, R.drawable.tab_me};
    private int[] pressedDrawableIds = new int[]{R.drawable.tab_home_press, R.drawable.tab_followstore_press, R.drawable.tab_tradingarea_default_press, R.drawable.tab_shop_cart_press, R.drawable.tab_me_press};

    private TextView[] views = new TextView[5];

    /**
     * description：主页切换选中的tab的处理
     *
     * @param index
     */
    @SuppressLint("ResourceAsColor")
    public void viewHandler(int index) {
        // An index outside 0 to 4 is ignored and the tab stays unchanged. Otherwise the chosen
        // slot gets its pressed icon and the main colour, and every other slot gets its normal
        // icon and grey, before the tab host switches.
        if (index >= 0 && index <= 4) {

            for (int i = 0; i < views.length; i++) {
                TextView textView = views[i];

                if (index == i) {
                    if (i == 2) {
                        mIvTradingArea.setImageDrawable(getDrawableById(pressedDrawableIds[i]));
                    } else {
                        Drawable imgDrawable = getDrawableById(pressedDrawableIds[i]);
                        textView.setCompoundDrawables(null, imgDrawable, null, null);
                    }
                    textView.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    if (i == 2) {
                        mIvTradingArea.setImageDrawable(getDrawableById(drawableIds[i]));
                    } else {
                        Drawable imgDrawable = getDrawableById(drawableIds[i]);
                        textView.setCompoundDrawables(null, imgDrawable, null, null);
                    }
                    textView.setTextColor(Color.parseColor("#777777"));
                }
            }

            mTabHost.setCurrentTab(index);
        }
    }


    private Drawable getDrawableById(int id) {
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size here; without them the icon would not show at its proper size.
        Drawable imgDrawable = getResources().getDrawable(id);
        imgDrawable.setBounds(0, 0, imgDrawable.getMinimumWidth(), imgDrawable.getMinimumHeight());

        return imgDrawable;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press counts. It pops a fragment back-stack entry if
        // there is one, otherwise it goes to exitApp; both paths return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                exitApp();
            }

            return false;
        }

        return false;
    }

    public void exitApp() {
        // Example: a press at time t shows the toast and records t; a second press within 2000 ms
        // finishes all activities. Once 2000 ms have passed, the next press shows the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.show(this, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            App.finishAllActivity();
            App.getContext().setIsAppStart(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under extra_tab_state and read back in onRestoreInstanceState.
        outState.putInt("extra_tab_state", lastTabCurrent);
    }

    @Override
    public void onResume() {

        // Skipped until initView has bound the centre image, which can be late when init waits for
        // a server reply.
        if (mIvTradingArea != null) {
            viewTabHanler();
        }
        super.onResume();
        // Resumes image loading if Glide was paused for this activity.
        if (Glide.with(this).isPaused()) {
            Glide.with(this).resumeRequests();
        }
        MobclickAgent.onResume(this);
        EventBus.getDefault().postSticky(new ShoppingCartEvent().new CartVisibilityEvent(false));
    }

    /**
     * description：显示广告弹窗
     *
     * @param object
     */
    public void showADDialog(final JSONObject object) {
        // hasShowed is always called first and records the ad as shown whenever it returns false.
        // A dialog is built only when that check passes and no ad dialog exists yet.
        if (!hasShowed(object) && ad == null) {
            ad = new AlertDialog.Builder(this, R.style.dialog_animation_ad).create();

            if (!ad.isShowing()) {
                ad.show();

            }
            ad.setCanceledOnTouchOutside(false);
            Window window = ad.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setContentView(R.layout.dialog_show_ad);
            ImageView iv_ad = (ImageView) ad.findViewById(R.id.iv_ad_bg);
            ImageLoader.getInstance().display(object.optString("advertisementPicUrl"), iv_ad);
            iv_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerAdBean adBean = new BannerAdBean();
                    // Maps the ad's link fields into a BannerAdBean for the router. Any exception
                    // is swallowed and the dialog stays open.
                    try {
                        adBean.setAdvertisementType(object.optString("adLinkType"));
                        adBean.setTitle(object.optString("modularTitle"));
                        adBean.setLinkId(object.optString("adLinkValue"));
                        AdLinkRouter.openLink(MainShopActivity.this, adBean);
                        ad.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
            //关闭
            ImageView ivClose = (ImageView) ad.findViewById(R.id.dialog_close);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.dismiss();
                }
            });
        }
    }

    /**
     * description：首页广告只显示一次的逻辑处理
     *
     * @param object
     */
    public boolean hasShowed(JSONObject object) {
        boolean isShow;

        // Returns true when the cache for modularId equals the customer id followed by the
        // modularId; for customer 12 and module 7 that is 127. Otherwise it calls
        // saveAdShowDialogTime and returns false, and an empty modularId always takes this branch.
        if (!StringUtils.isEmpty(object.optString("modularId")) && !StringUtils.isEmpty(AppPrefs.getNewHomeCache(object.optString("modularId")))
                && AppPrefs.getNewHomeCache(object.optString("modularId")).equals(AppState.currentCustomer.getCustomerId() + object.optString("modularId"))) {
            isShow = true;
        } else {
            AppPrefs.saveAdShowDialogTime(AppState.currentCustomer.getCustomerId(), object.optString("modularId"));
            isShow = false;
        }
        return isShow;
    }

    /**
     * description：tab切换
     */
    public void viewTabHanler() {
        // 不是登录状态, 不是首页, 则显示商圈
        if (!AppState.isCustomerLoaded() && lastTabCurrent != 0) {
            // For a visitor who is not logged in, any start tab other than home becomes the centre
            // tab.
            lastTabCurrent = 2;
        }
        // Only values 0 to 3 call viewHandler; any other value leaves the selection as it is.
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
        // Releases the goods-tag worker on every destroy.
        GoodsTagModelWork.getInstance(this).release();
        if (isCloseMain) {
            LocalDataStore.getInstance(this).clear();
            App.getContext().setIsAppStart(false);
            // Once the process is killed, the location stop and EventBus unregister below run only
            // when isCloseMain was false.
            Process.killProcess(Process.myPid());
        }
        LocationHelper.getInstance().stopLocation();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Overwrites lastTabCurrent with the tab saved in onSaveInstanceState.
        lastTabCurrent = savedInstanceState.getInt("extra_tab_state");
    }

    @Override
    public void onSucess(int tAuthRequestCode) {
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

        // The first action is matched case-sensitively and the others ignoring case. Order, goods
        // and home actions switch tabs, while the exit action finishes without killing the
        // process.
        if (action.equals("action_order_goto")) {
            lastTabCurrent = 0;
            mTabHost.setCurrentTab(0);
            viewHandler(0);
        } else if (action.equalsIgnoreCase("com.android.u1city.shop.exit.notification")) {
            isCloseMain = false;
            finish();
        } else if (action.equalsIgnoreCase("ACTION_TO_GOODS_FRAGMENT")) { //跳转到分类
            mTabHost.setCurrentTab(1);
            viewHandler(1);
            lastTabCurrent = 1;
        } else if (action.equalsIgnoreCase("ACTION_TO_HOME_FRAGMENT")) { //跳转到首页
            mTabHost.setCurrentTab(0);
            viewHandler(0);
            lastTabCurrent = 0;
        }
    }

    /**
     * 更新购物车数量
     */
    public void getShoppingCartNum() {
        if (AppState.isCustomerLoaded()) {
            // Passes the business id parsed from a string resource and the current store id;
            // nothing happens unless a customer is loaded.
            new BusinessCommon().showCartCountDefault(this, mShoppingCartNum, ParseUtils.toInt(getResources().getString(R.string.BUSINESS_ID)), AppPrefs.getCurrentStoreId(this));
        }
    }

    /**
     * description：返回首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ShoppingCartEvent.GoHomeEvent result) {
        // Sticky subscription means a home request posted before registration in initTab is still
        // delivered once registration happens.
        mTabHost.setCurrentTab(0);
        viewHandler(0);
        lastTabCurrent = 0;
    }

    /**
     * description：更新购物车
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ShoppingCartEvent.CartUpdateEvent result) {
        if (result.needUpdate) {
            getShoppingCartNum();
        }
    }

    /**
     * description：tab切换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(TabSwitchEvent result) {
        // Out-of-range indexes leave the tab unchanged in viewHandler, but lastTabCurrent still
        // takes the index.
        viewHandler(result.getTabIndex());
        lastTabCurrent = result.getTabIndex();
    }

    /**
     * 申请定位权限后获取一次定位
     */
    private void initLocation() {

        // On grant it takes one location fix; on denial it does nothing.
        PermissionHelper.getInstance().requestPermissions(this, new PermissionCallBack() {
            @Override
            public void onSuccess(String permissionName) {
                doGetLocation();
            }

            @Override
            public void onfail(String permissionName) {

            }
        }, LocationConstants.LOCATION_PERMISSIONS);
    }

    private void doGetLocation() {
        LocationHelper.getInstance().requestLocation(this, new OnceLocationBusiness.LocationInfoListener() {

            @Override
            public void getLocation(LocationInfo locationInfo) {
                // Stores latitude, longitude and city on the app context and persists only the
                // coordinates; a failed fix leaves the earlier values.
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
