/*
 * Renders the customer's account page: a header with a stretchable background image, the member's
 * name, avatar and level, coupon counts, order-status badges and links to other screens. Data is
 * loaded in getData on resume, on registered broadcasts and on initData. The response is rendered
 * by loadMineInfo, which also caches it, updates the stored guider and may show a level-up dialog.
 * When offline, the cached JSON is rendered instead. Clicks go through onClick, which records an
 * analytics event and opens the matching screen. A touch listener on the scroll view shifts the
 * content layout down while the page is at its top, using offsets measured once in getLayoutwh.
 */
package app.zalletix.view.customer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.core.LocalDataStore;
import app.zalletix.model.javabean.customer.GiftBean;
import app.zalletix.model.javabean.customer.NewCustomerMineInfoBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.modelWork.webpage.ShareUrlHelper;
import app.zalletix.center.IntentNavigator;
import app.zalletix.center.ShareHelper;
import app.zalletix.sdk.IM.ImChatLauncher;
import app.zalletix.sdk.IM.ImHelper;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.MainActivity;
import app.zalletix.view.baby.BabyInformationActivity;
import app.zalletix.view.bargaining.BargainingListActivity;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.customView.vipview.VipLayout;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.view.groupOn.GroupOnListActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.message.SystemMsgActivity;
import app.zalletix.view.order.OrdersActivity;
import app.zalletix.view.order.RefundListActivity;
import app.zalletix.view.productList.MyLikeNewActivity;
import app.zalletix.view.sendgift.SendGiftActivity;
import app.zalletix.view.settings.SettingActivity;
import app.zalletix.view.IntegralRecordCodeDialog;

import com.android.volley.VolleyError;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.image.ImageLoaderUtils;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.businessframe.framework.model.image.helper.ImageOptionsUtils;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonCallback;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.BaseFragment;
import com.u1city.module.util.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.engine.ShareImageEngine;
import moncity.umengcenter.share.view.ShareDialog;

import org.json.JSONObject;

/**
 * The fragment is its own click listener for every registered view and its own touch listener for
 * the outer scroll view, so onClick and onTouch dispatch on the view id or the event action.
 */
public class MeNewFragment extends BaseFragment implements View.OnClickListener,View.OnTouchListener {

    protected static final String TAG = "MeFragment";

    private VipLayout viplayout;
    private TextView memberVipLevelRemark;
    private TextView userName;
    private ImageView userImage;
    private TextView currentVIPLevel;
    private ImageView unread;
    private TextView daiVouchersNum;
    private TextView liVouchersNum;
    private TextView fuVouchersNum;
    private TextView waitPaymentNum;
    private TextView waitSendNum;
    private TextView deliveryNum;
    private TextView refundNum;
    private TextView txt_iv_unread;

    /**
     * Tip text for the share dialog. It is set by loadMineInfo only when the point reward for
     * invites is enabled, and otherwise set to an empty string.
     */
    private String shareFriendsTips;
    private DisplayImageOptions imageOptions = ImageOptionsUtils.createOptions(R.drawable.img_default_customer);
    /**
     * Latest parsed account info. The QR-code click and the level-up dialog read it, so both
     * depend on at least one successful load.
     */
    private NewCustomerMineInfoBean newCustomerMineInfo;
    private TextView evaluateNum;
    private TextView youVouchersNum;
    private RelativeLayout layout_head;
    private LinearLayout layout_content;
    /**
     * Money format with exactly two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    //头部图标
    private NestedScrollView sv_anim_scroll;
    private ImageView iv_anim_scroll;
    /**
     * Header image size in pixels: the intrinsic measured size first, then replaced by screen
     * width and the derived height in initView.
     */
    private float imgWidth;
    private float imgHeight;
    /**
     * Height divided by width of the header image's intrinsic size, used to keep the aspect when
     * the image is stretched to screen width.
     */
    private float ratio;  // 图片高宽比
    /**
     * Written on every qualifying move event but not read in the code shown.
     */
    private float mFirstPosition = 0;
    /**
     * Y of the previous move event relative to the view; the scroll delta for each step is
     * measured from it.
     */
    private float lastY=0;
    private Boolean mScaling = false;
    /**
     * Raw screen Y where the current pull started; total pull distance is rawY minus this value.
     */
    private float firstY = 0;
    /**
     * Screen Y of the content layout's top, captured once after the first layout. A pull only
     * counts when it starts at or below this point.
     */
    private float startY;
    /**
     * Largest pull distance that still moves the content: the header layout's height minus 50dp.
     */
    private float maxY;
    /**
     * True until the first move event at scroll position zero, so firstY and lastY are captured
     * once per gesture and reset on ACTION_UP.
     */
    private boolean isfirstTouch = true;


    /**
     * 初始化IntentFilter
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The three actions registered here are the ones handled in onReceiveBroadCast; any other
        // action is only passed to the superclass.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_REFRESH_ME");
        intentFilter.addAction("ACTION_REFRESH_FAVOR_NUM");
        intentFilter.addAction("ACTION_REFRESH_MAINACTIVITY");
        setIntentFilter(intentFilter);
        return super.onCreateView(inflater, container, R.layout.fragment_me_new, false, true);
    }

    /**
     * Binds all views and registers this fragment as click listener. It then sizes the header
     * image to screen width and attaches the pull-to-stretch touch listener to the scroll view.
     */
    @Override
    public void initView() {
        super.initView();
        layout_content = ((LinearLayout) findViewById(R.id.layout_content));
        layout_head = ((RelativeLayout) findViewById(R.id.layout_head));
        viplayout = (VipLayout) findViewById(R.id.viplayout);
        // Must run after layout_content and viplayout are assigned above, since it registers
        // layout listeners on both of them.
        getLayoutwh();
        memberVipLevelRemark = (TextView) findViewById(R.id.tv_member_vip_level_remark);
        userName = (TextView)findViewById(R.id.tv_user_name);
        userImage = (ImageView) findViewById(R.id.riv_user_image);
        currentVIPLevel = (TextView) findViewById(R.id.tv_user_vip_level);
        unread = (ImageView)findViewById(R.id.iv_unread);
        txt_iv_unread = (TextView)findViewById(R.id.txt_iv_unread);
        daiVouchersNum = (TextView)findViewById(R.id.tv_dai_vouchers_num);
        liVouchersNum = (TextView)findViewById(R.id.tv_li_vouchers_num);
        youVouchersNum = (TextView)findViewById(R.id.tv_you_vouchers_num);
        fuVouchersNum = (TextView)findViewById(R.id.tv_fu_vouchers_num);
        waitPaymentNum = (TextView)findViewById(R.id.tv_payment_num);
        waitSendNum = (TextView)findViewById(R.id.tv_waiting_send_num);
        deliveryNum = (TextView)findViewById(R.id.tv_delivery_num);
        refundNum = (TextView)findViewById(R.id.tv_refund_num);
        evaluateNum = (TextView)findViewById(R.id.tv_nocommend_num);
        findViewById(R.id.mCouponShowAllRl).setOnClickListener(this);
        findViewById(R.id.ll_wallet).setOnClickListener(this);
        findViewById(R.id.ll_gift).setOnClickListener(this);
        findViewById(R.id.ll_groupon).setOnClickListener(this);
        findViewById(R.id.ll_bargaining).setOnClickListener(this);
        findViewById(R.id.ll_level).setOnClickListener(this);
        findViewById(R.id.ll_point).setOnClickListener(this);
        findViewById(R.id.rl_order).setOnClickListener(this);
        findViewById(R.id.ll_favor).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.ll_more).setOnClickListener(this);
        findViewById(R.id.rl_my_info).setOnClickListener(this);
        findViewById(R.id.iv_code).setOnClickListener(this);
        findViewById(R.id.iv_message).setOnClickListener(this);
        findViewById(R.id.ll_dai_vouchers).setOnClickListener(this);
        findViewById(R.id.ll_you_vouchers).setOnClickListener(this);
        findViewById(R.id.ll_li_vouchers).setOnClickListener(this);
        findViewById(R.id.ll_fu_vouchers).setOnClickListener(this);
        findViewById(R.id.rl_payment).setOnClickListener(this);
        findViewById(R.id.rl_waiting_send).setOnClickListener(this);
        findViewById(R.id.rl_delivery).setOnClickListener(this);
        findViewById(R.id.rl_to_evaluate).setOnClickListener(this);
        findViewById(R.id.rl_reimbursed).setOnClickListener(this);
        //头部图标
        sv_anim_scroll = (NestedScrollView) findViewById(R.id.sv_anim_scroll);
        iv_anim_scroll = (ImageView) findViewById(R.id.iv_anim_scroll);
        //imgView测量
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs reports the image view's natural size, unconstrained by
        // the parent, so the ratio below reflects the drawable's own proportions.
        iv_anim_scroll.measure(w, h);
        imgWidth = iv_anim_scroll.getMeasuredWidth();
        imgHeight = iv_anim_scroll.getMeasuredHeight();
        // Example: a natural size of 360x200 gives a ratio of about 0.556. On a 1080-pixel-wide
        // screen the image then becomes 1080x600.
        ratio = imgHeight / imgWidth;
        imgWidth = DensityUtils.getScreenWidth(getActivity());
        imgHeight = imgWidth * ratio;
        // Decodes the background drawable sampled down toward the target size instead of loading
        // it at full resolution, then fits the view to exactly that size.
        Bitmap bitmap = resizeBitMap(R.drawable.bg_me, (int) imgWidth, (int) imgHeight);
        iv_anim_scroll.setImageBitmap(bitmap);
        setImageLayoutParams(iv_anim_scroll, (int)imgWidth,(int) imgHeight);
        // The listener is attached to the scroll view, but the scrolling it performs is on
        // layout_content.
        sv_anim_scroll.setOnTouchListener(this);
    }

    /**
     *  初始化统一客户中心
     */
    private void initUnifiedCustomerCenter(){
        LinearLayout llCenter = (LinearLayout) findViewById(R.id.unified_customer_center_ll);
        //设置统一客户中心
        if (ImHelper.isOpen()) {
            llCenter.setVisibility(View.VISIBLE);
            //顾客统一客户中心消息
            int unreadCustomerNum = ImChatLauncher.getInstance().getUnreadCount(1);
            TextView tvUnread = (TextView) findViewById(R.id.unified_customer_center_unread_tv);
            // Only the digits are colored: for 12 unread the span covers characters 0 to 2 of the
            // text. A count of zero or less clears the label.
            if (unreadCustomerNum > 0) {
                String unreadStr = unreadCustomerNum + "";
                tvUnread.setText(SpanUtils.colorText(unreadStr + "条未读", this.getResources().getColor(R.color.main_color), 0, unreadStr.length()));
            } else {
                tvUnread.setText("");
            }
        } else {
            llCenter.setVisibility(View.GONE);
        }
        llCenter.setOnClickListener(this);
    }

    /**
     * 缩放Bitmap
     */
    private Bitmap resizeBitMap(int resId, int width, int height) {
        // First pass with inJustDecodeBounds reads only the resource's width and height into
        // options, without allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        // Scales along the axis whose size differs more from the target. Example: source 1080x600
        // and target 720x400 give differences 200 and 360, so width is used.
        Boolean scaleByHeight = Math.abs(options.outHeight - height) >= Math.abs(options.outWidth - width);
        double sampleSize = 0;
        // Below this pixel threshold sampleSize stays 0, which BitmapFactory treats like 1, so the
        // image decodes at full size.
        if (options.outHeight * options.outWidth * 2 >= 1638) {
            // Integer division happens before the value is stored as a double, e.g. 1080/720 gives
            // 1, and 2160/720 gives 3.
            sampleSize = (scaleByHeight) ? (options.outHeight / height) : (options.outWidth / width);
            // Rounds down to a power of two: 3 gives floor(log2 3)=1, so 2. A ratio of 1 gives 1,
            // and a ratio of 0 (target larger than source) gives log of 0, so pow yields 0 and the
            // image decodes unsampled.
            sampleSize = (int) Math.pow(2.0d, Math.floor(Math.log(sampleSize) / Math.log(2.0d)));
        }
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[128];
        // Decoding is retried with the sample size doubled each time an Exception is thrown. The
        // first decode that returns ends the loop.
        while (true) {
            try {
                options.inSampleSize = (int)sampleSize;
                Bitmap scaledBitmap = BitmapFactory.decodeResource(getResources(), resId, options);
                return scaledBitmap;
            } catch (Exception ex) {
                sampleSize = sampleSize * 2;
            }
        }
    }

    /**
     * 将导购信息存到本地临时
     */
    private void setGuider(GuideBean guideBean) {
        LocalDataStore.getInstance(getActivity()).saveGuideBean(guideBean);
        if (AppState.isCustomerLoaded()) {
            if (guideBean.getGuiderId() != AppState.currentCustomer.getGuideBean().getGuiderId()) {
                getActivity().sendBroadcast(new Intent("ACTION_IM_REINIT"));
                // This fragment also listens for this action, so it triggers another getData here
                // whenever the main activity is not on tab 3.
                getActivity().sendBroadcast(new Intent("ACTION_REFRESH_MAINACTIVITY"));
            }
        }
        AppState.loadCustomer(getActivity());
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Offline, this shows a network toast, stops the loading indicator and renders the cached
     * account JSON if one exists. Online, it requests fresh data only when a current customer
     * exists; with no customer nothing happens.
     */
    public void getData() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            //网络不给力
            ToastUtils.showNetworkError(getActivity());
            stopLoading();
            getCache();
        } else {
            if (AppState.currentCustomer != null) {
                app.zalletix.api.EasySupportApi.getInstance().loadCustomerMineInfo(AppState.getCurrentCustomerId(), standardCallback);
            }
        }
    }

    /**
     * 获取本地缓存
     */
    private void getCache() {
        // The cache is written only by loadMineInfo after a successful parse with a customer
        // present, so it holds the last response rendered online.
        JSONObject cache = LocalDataStore.getInstance(App.getContext()).getMineInfoCache();
        if (cache != null) {
            AppLog.debug(TAG, "getCache:" + cache.toString());
            loadMineInfo(cache);
        }
    }

    /**
     * Callback for the account-info request. It stores the guider alias and several configs from
     * the response before rendering, so those preferences are updated even when rendering then
     * fails.
     */
    private ResponseCallback standardCallback = new ResponseCallback(getActivity()) {
        @Override
        public void onSuccess(JsonResponse response) throws Exception {
            try {
                AppPrefs.setGuiderAlias(App.getContext(), response.getString("guiderAlias"));
                AppPrefs.saveFoundConfig(response);
                AppPrefs.saveShareConfig(response);
                AppPrefs.saveRecruitInfo(response);
                ImChatLauncher.getInstance().saveConfig(response);
                loadMineInfo(response.getJsonObject());
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while saving configs or rendering is routed here; the failure
                // handler below does nothing, so the page keeps whatever it showed before.
                onFailure(1);
            }
        }

        @Override
        public void onFailure(int errorEvent) {

        }
    };


    private void loadMineInfo(JSONObject jsonObject) {
        // The payload is the JSON string under "Result" in the response. The parsed bean replaces
        // the field even if it is null.
        newCustomerMineInfo = new JsonParser<NewCustomerMineInfoBean>().parseObject(jsonObject.optString("Result"), NewCustomerMineInfoBean.class);
        // The newbie guide is only offered while the fragment is resumed and visible to the user,
        // so a background load never pops it up. vipTypeId "3" gets the shorter variant without
        // the VIP page.
        if (newCustomerMineInfo != null && isResumed() && getUserVisibleHint()) {
            if ("3".equals(newCustomerMineInfo.getVipTypeId())){
                initGuidePage2();
            } else {
                initGuidePage();
            }
        }

        // With no parsed bean or no current customer nothing is cached or rendered. The guide
        // check above has already run by then.
        if (newCustomerMineInfo == null) {
            return;
        }
        if (AppState.currentCustomer == null) {
            return;
        }
        // The raw response object is cached, not the bean, so getCache can pass it back through
        // this same method offline.
        LocalDataStore.getInstance(getActivity()).saveMineInfoCache(jsonObject);
        // Guider fields from the response go into a fresh guide bean before any view is filled, so
        // a guider change is broadcast on every load that reaches this point.
        updateGuider(newCustomerMineInfo);
        viplayout.setMessage(newCustomerMineInfo.getVipTypeId(),newCustomerMineInfo.getPrivilegePicUrl(),
        newCustomerMineInfo.getSpareMoneyTotal(),newCustomerMineInfo.getCommissionTotal());
        // The wallet row is shown only when the open-wallet flag is exactly 1; every other value
        // hides it together with its divider line.
        if (newCustomerMineInfo.getIsOpenWallet() == 1){
            findViewById(R.id.ll_wallet).setVisibility(View.VISIBLE);
            SpanUtils.colorText("账户余额： ¥" + df.format(newCustomerMineInfo.getAccountAmount()),this.getResources().getColor(R.color.main_color),5);
        }else {
            findViewById(R.id.view_line).setVisibility(View.GONE);
            findViewById(R.id.ll_wallet).setVisibility(View.GONE);
        }
        // The label is guarded by the level-remark text but shows the VIP type name. The rounded
        // background is applied only when the app is not in system mode.
        if (!StringUtils.isEmpty(newCustomerMineInfo.getCurrentVIPLevelRemark())){
            memberVipLevelRemark.setText(newCustomerMineInfo.getVipTypeName());
            if (!AppPrefs.isSystemType()){
                memberVipLevelRemark.setBackgroundResource(R.drawable.bg_radius_vip_me);
            }
        }

        // The avatar gets a bordered background and 2px padding only when a logo URL exists;
        // otherwise the layout's default image stays.
        if (!StringUtils.isEmpty(AppState.currentCustomer.getCustomerLogo())) {
            userImage.setBackgroundResource(R.drawable.head_img_bd);
            userImage.setPadding(2,2,2,2);
            ImageLoaderUtils.getInstance().displayImage(AppState.currentCustomer.getCustomerLogo(),userImage);
        }
        // Display name falls back in order: nickname from the response, then customer name, then
        // name, and finally the mobile number.
        if (!StringUtils.isEmpty(newCustomerMineInfo.getNickName())) {
            userName.setText(newCustomerMineInfo.getNickName());
        }else if(!StringUtils.isEmpty(AppState.currentCustomer.getCustomerName())){
            userName.setText(AppState.currentCustomer.getCustomerName());
        }else if(!StringUtils.isEmpty(AppState.currentCustomer.getName())){
            userName.setText(AppState.currentCustomer.getName());
        }else{
            userName.setText(AppState.currentCustomer.getMobile());
        }
        if (!StringUtils.isEmpty(newCustomerMineInfo.getCurrentVIPLevel() + "")) {
            currentVIPLevel.setVisibility(View.VISIBLE);
            currentVIPLevel.setText("V" + newCustomerMineInfo.getCurrentVIPLevel());
        }
        if (!StringUtils.isEmpty(newCustomerMineInfo.getCashCouponNum() + "")) {
            daiVouchersNum.setText(newCustomerMineInfo.getCashCouponNum() + "");
        }
        if (!StringUtils.isEmpty(newCustomerMineInfo.getGiftCouponNum() + "")) {
            liVouchersNum.setText(newCustomerMineInfo.getGiftCouponNum() + "");
        }
        if (!StringUtils.isEmpty(newCustomerMineInfo.getDisCountCouponNum() + "")) {
            youVouchersNum.setText(newCustomerMineInfo.getDisCountCouponNum() + "");
        }
        if (!StringUtils.isEmpty(newCustomerMineInfo.getWelfareCouponNum() + "")) {
            fuVouchersNum.setText(newCustomerMineInfo.getWelfareCouponNum() + "");
        }
        // Each order badge follows the same rule. Zero hides it. Over 99 shows "99+" in a
        // wrap-content badge with 2dp padding. Otherwise the number shows in a fixed 15dp square.
        // Above 10 the alternate background is used, so 100 gives "99+" on bg_1, 50 gives "50" on
        // bg_1, and 10 gives "10" on the default.
        if (StringUtils.isEmpty(newCustomerMineInfo.getWaitBuyerPayNum() + "") || newCustomerMineInfo.getWaitBuyerPayNum() == 0) {
            waitPaymentNum.setVisibility(View.GONE);
        } else {
            // Layout params are rebuilt on every render because the badge switches between a fixed
            // and a wrap-content size. The -15dp left margin pulls it over the right edge of its
            // label.
            if(newCustomerMineInfo.getWaitBuyerPayNum() > 99){
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_payment);
                lp.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);
                waitPaymentNum.setLayoutParams(lp);
                waitPaymentNum.setPadding(DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2));
                waitPaymentNum.setText("99+");
            }else{
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 15), DensityUtils.dip2px(getActivity(), 15));
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_payment);
                lp.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);
                waitPaymentNum.setLayoutParams(lp);
                waitPaymentNum.setText(newCustomerMineInfo.getWaitBuyerPayNum() + "");
            }
            if(newCustomerMineInfo.getWaitBuyerPayNum() > 10) {
                waitPaymentNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
            }else{
                waitPaymentNum.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            waitPaymentNum.setVisibility(View.VISIBLE);
        }
        // Same badge rules as the unpaid count, anchored to the waiting-send label.
        if (StringUtils.isEmpty(newCustomerMineInfo.getWaitSellerSendGoodsNum() + "") || newCustomerMineInfo.getWaitSellerSendGoodsNum() == 0) {
            waitSendNum.setVisibility(View.GONE);
        } else {
            if(newCustomerMineInfo.getWaitSellerSendGoodsNum() > 99){
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_waiting_send);
                lp.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);
                waitSendNum.setLayoutParams(lp);
                waitSendNum.setPadding(DensityUtils.dip2px(getActivity(), 2),DensityUtils.dip2px(getActivity(), 2),DensityUtils.dip2px(getActivity(), 2),DensityUtils.dip2px(getActivity(), 2));
                waitSendNum.setText("99+");
            }else{
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 15), DensityUtils.dip2px(getActivity(), 15));
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_waiting_send);
                lp.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);
                waitSendNum.setLayoutParams(lp);
                waitSendNum.setText(newCustomerMineInfo.getWaitSellerSendGoodsNum() + "");
            }
            if(newCustomerMineInfo.getWaitSellerSendGoodsNum() > 10){
                waitSendNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
            }else{
                waitSendNum.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            waitSendNum.setVisibility(View.VISIBLE);
        }
        // Same badge rules, anchored to the delivery label.
        if (StringUtils.isEmpty(newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() + "") || newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() == 0) {
            deliveryNum.setVisibility(View.GONE);
        } else {
            if(newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() > 99){
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_delivery);
                lp.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);
                deliveryNum.setLayoutParams(lp);
                deliveryNum.setPadding(DensityUtils.dip2px(getActivity(), 2),DensityUtils.dip2px(getActivity(), 2),DensityUtils.dip2px(getActivity(), 2),DensityUtils.dip2px(getActivity(), 2));
                deliveryNum.setText("99+");
            }else{
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 15), DensityUtils.dip2px(getActivity(), 15));
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_delivery);
                lp.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);
                deliveryNum.setLayoutParams(lp);
                deliveryNum.setText(newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() + "");
            }
            if(newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() > 10){
                deliveryNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
            }else{
                deliveryNum.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            deliveryNum.setVisibility(View.VISIBLE);
        }
        // Same badge rules, anchored to the to-evaluate label.
        if (StringUtils.isEmpty(newCustomerMineInfo.getUnEvaluationItemNum() + "") || newCustomerMineInfo.getUnEvaluationItemNum() == 0) {
            evaluateNum.setVisibility(View.GONE);
        } else {
            if(newCustomerMineInfo.getUnEvaluationItemNum() > 99){
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_to_evaluate);
                lp.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);
                evaluateNum.setLayoutParams(lp);
                evaluateNum.setPadding(DensityUtils.dip2px(getActivity(), 2),DensityUtils.dip2px(getActivity(), 2),DensityUtils.dip2px(getActivity(), 2),DensityUtils.dip2px(getActivity(), 2));
                evaluateNum.setText("99+");
            }else{
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 15), DensityUtils.dip2px(getActivity(), 15));
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_to_evaluate);
                lp.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);
                evaluateNum.setLayoutParams(lp);
                evaluateNum.setText(newCustomerMineInfo.getUnEvaluationItemNum() + "");
            }
            if(newCustomerMineInfo.getUnEvaluationItemNum() > 10){
                evaluateNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
            }else{
                evaluateNum.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            evaluateNum.setVisibility(View.VISIBLE);
        }
        // Same badge rules, anchored to the refund label, but with a -25dp overlap instead of
        // -15dp.
        if (StringUtils.isEmpty(newCustomerMineInfo.getReturnGoodsNum() + "") || newCustomerMineInfo.getReturnGoodsNum() == 0) {
            refundNum.setVisibility(View.GONE);
        } else {
            if(newCustomerMineInfo.getReturnGoodsNum() > 99){
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_refund);
                lp.setMargins(DensityUtils.dip2px(getActivity(), -25), 0, 0, 0);
                refundNum.setLayoutParams(lp);
                refundNum.setPadding(DensityUtils.dip2px(getActivity(), 2),DensityUtils.dip2px(getActivity(), 2),DensityUtils.dip2px(getActivity(), 2),DensityUtils.dip2px(getActivity(), 2));
                refundNum.setText("99+");
            }else{
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 15), DensityUtils.dip2px(getActivity(), 15));
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_refund);
                lp.setMargins(DensityUtils.dip2px(getActivity(), -25), 0, 0, 0);
                refundNum.setLayoutParams(lp);
                refundNum.setText(newCustomerMineInfo.getReturnGoodsNum() + "");
            }
            if(newCustomerMineInfo.getReturnGoodsNum() > 10){
                refundNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
            }else{
                refundNum.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            refundNum.setVisibility(View.VISIBLE);
        }
        // Any non-zero unread system-message count is shown as its plain number, with no 99 cap.
        if (newCustomerMineInfo.getUnReadSystemMsg() != 0) {
            txt_iv_unread.setText(newCustomerMineInfo.getUnReadSystemMsg() + "");
            txt_iv_unread.setVisibility(View.VISIBLE);
        } else {
            txt_iv_unread.setVisibility(View.GONE);
        }

        // The tip is only filled when sending points is enabled (flag 1). An empty tip keeps the
        // share dialog from showing one.
        if (newCustomerMineInfo.getIsOpenSendPoint() ==1) {
            shareFriendsTips = "成功邀请好友并下载即可获得 " + newCustomerMineInfo.getDownLoadPointNum() + " 积分哦~";
        } else {
            shareFriendsTips = "";
        }

        //升级
        if (!StringUtils.isEmpty(newCustomerMineInfo.getCurrentVIPLevel() + "")) {
            // A stored level of 0 means no earlier level is stored: the current level is saved
            // without a dialog. Afterwards the dialog only appears on a rise, e.g. stored 2 and
            // now 3 shows it, stored 3 and now 2 does not. The newest level is saved in both
            // cases.
            if(SharedPrefsUtils.getInt(getActivity(),"currentMemberLevel",0) == 0){
                SharedPrefsUtils.putInt(getActivity(),"currentMemberLevel",newCustomerMineInfo.getCurrentVIPLevel());
            }else{
                int preCurrentMemberLevel = SharedPrefsUtils.getInt(getActivity(),"currentMemberLevel",1);
                if(preCurrentMemberLevel < newCustomerMineInfo.getCurrentVIPLevel()){
                    showMemberLevelUpDialog();
                }
                SharedPrefsUtils.putInt(getActivity(),"currentMemberLevel",newCustomerMineInfo.getCurrentVIPLevel());
            }
        }

    }

    /**
     * 更新导购信息
     */
    private void updateGuider(NewCustomerMineInfoBean newCustomerMineInfoBean){
        // Copies the guider and business fields into a new bean; numeric guider and store ids are
        // turned into strings.
        GuideBean bean = new GuideBean();
        bean.setGuiderLogo(newCustomerMineInfoBean.getGuiderLogo());
        bean.setGuiderNick(newCustomerMineInfoBean.getGuiderNick());
        bean.setGuiderBack(newCustomerMineInfoBean.getGuiderBack());
        bean.setBusinessId(newCustomerMineInfoBean.getBusinessId());
        bean.setBusinessName(newCustomerMineInfoBean.getBusinessName());
        bean.setBusinessLogo(newCustomerMineInfoBean.getBusinessLogo());
        bean.setGuiderId(newCustomerMineInfoBean.getGuiderId()+"");
        bean.setStoreId(newCustomerMineInfoBean.getStoreId()+"");
        //将导购信息存到本地临时
        setGuider(bean);
    }

    @Override
    public void onClick(View v) {
        // This intent is used only by the coupon cases, each of which sets its target class and
        // extras before starting it.
        Intent intent=new Intent();

        // Each case records an analytics event and opens its screen. Cases without a break fall
        // through to the next case's action.
        switch (v.getId()) {
            case R.id.iv_message://消息中心
                MobclickAgent.onEvent(getActivity(), "mineMessages");
                AppState.setCurrentGuide(new GuideBean());
                startActivity(new Intent(getActivity(), SystemMsgActivity.class),false);
                break;
            case R.id.iv_cart://购物车
                MobclickAgent.onEvent(getActivity(), "memberShopCarEvent");
                IntentNavigator.openShoppingCart((BaseActivity) getActivity());
                break;
            // Needs a loaded account with a QR-code URL; before any load, or with an empty URL,
            // the tap only records the first event.
            case R.id.iv_code://二维码
                MobclickAgent.onEvent(getActivity(), "mineMemberCode");
                if (newCustomerMineInfo != null) {
                    if (!StringUtils.isEmpty(newCustomerMineInfo.getQrCodeUrl())) {
                        MobclickAgent.onEvent(getActivity(), "memberQRcodeEvent");
                        IntegralRecordCodeDialog.getInstance().show(getActivity(), newCustomerMineInfo.getQrCodeUrl(), newCustomerMineInfo.getBarCodeUrl());
                    }
                }
                break;
            case R.id.rl_my_info://点击进个人信息编辑界面
                MobclickAgent.onEvent(getActivity(), "mineHeadPortraits");
                startActivity(new Intent(getActivity(), MyInfoActivity.class),false);
                break;
            case R.id.rl_order://查看全部订单
                MobclickAgent.onEvent(getActivity(), "mineAllOrders");
                startActivity(new Intent(getActivity(), OrdersActivity.class),false);
                break;
            case R.id.rl_payment://待付款
                MobclickAgent.onEvent(getActivity(), "mineUnpaidOrders");
                // Tab ids 1, 2 and 3 open the orders screen on the unpaid, waiting-to-ship and
                // waiting-to-receive tabs.
                startOrder(1);
                break;
            case R.id.rl_waiting_send://待发货
                MobclickAgent.onEvent(getActivity(), "undeliveredOrders");
                startOrder(2);
                break;
            case R.id.rl_delivery://待收货
                MobclickAgent.onEvent(getActivity(), "unreceivedOrders");
                startOrder(3);
                break;
            case R.id.rl_to_evaluate://待评价
                MobclickAgent.onEvent(getActivity(), "unevaluatedOrders");
                startActivity(new Intent(getActivity(), EvaluatsCenterActivity.class),false);
                break;
            case R.id.rl_reimbursed://退款/售后
                MobclickAgent.onEvent(getActivity(), "mineReturn_RefundOrders");
                startActivity(new Intent(getActivity(), RefundListActivity.class),false);
                break;
            // couponType selects the list filter: 0 for all, and 1, 3, 4 and 5 for the voucher
            // kinds below.
            case R.id.mCouponShowAllRl:
            case R.id.mCouponLl://优惠券中心
                MobclickAgent.onEvent(getActivity(), "mineAllCoupons");
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("couponType", 0);
                startActivity(intent);
                break;
            case R.id.ll_dai_vouchers://代金券点击进入优惠券列列表
                MobclickAgent.onEvent(getActivity(), "mineCashCoupons");
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("couponType", 1);
                startActivity(intent);
                break;
            case R.id.ll_you_vouchers://优惠券点击进入优惠券列表
                MobclickAgent.onEvent(getActivity(), "mineCoupons");
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("couponType", 3);
                startActivity(intent);
                break;
            case R.id.ll_li_vouchers://礼券点击进入优惠券列列表
                MobclickAgent.onEvent(getActivity(), "mineGiftCoupons");
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("couponType", 4);
                startActivity(intent);
                break;
            case R.id.ll_fu_vouchers://福利券点击进入优惠券列列表
                MobclickAgent.onEvent(getActivity(), "mineWelfareCoupons");
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("couponType", 5);
                startActivity(intent);
                break;
            case R.id.mMemberCardTv://会员卡
                MobclickAgent.onEvent(getActivity(), "CustomerMemberCard");
                IntentNavigator.openMemberCard(getActivity());
                break;
            // Records the wallet event, then falls through into the balance case to open the
            // wallet screen.
            case R.id.ll_wallet:
                MobclickAgent.onEvent(getActivity(), "minePurse");
            case R.id.mBanlanceLl://余额
                startActivity(new Intent(getActivity(), MyWalletActivity.class),false);
                break;
            // Falls through: the point row records both its own event and the integral event, then
            // opens the integral screen.
            case R.id.ll_point:
                MobclickAgent.onEvent(getActivity(), "mineShoppingPoints");
            case R.id.mIntegralLl://积分
                MobclickAgent.onEvent(getActivity(), "memberMyIntegralEvent");
                startActivity(new Intent(getActivity(), IntegralParadiseActivity.class),false);
                break;
            case R.id.mYouleLl://娱乐
                ToastUtils.show(getActivity(), "等待开放");
                break;
            case R.id.ll_gift://礼物
                MobclickAgent.onEvent(getActivity(), "mineGifts");
                startActivity(new Intent(getActivity(), SendGiftActivity.class),false);
                break;
            case R.id.ll_baby://宝贝信息
                startActivity(new Intent(getActivity(), BabyInformationActivity.class),false);
                break;
            case R.id.ll_groupon://拼团
                MobclickAgent.onEvent(getActivity(), "mineFightGroups");
                startActivity(new Intent(getActivity(), GroupOnListActivity.class),false);
                break;
            case R.id.ll_bargaining://砍价
                MobclickAgent.onEvent(getActivity(), "nationalBargaining");
                startActivity(new Intent(getActivity(), BargainingListActivity.class),false);
                break;
            case R.id.ll_level://会员等级
                MobclickAgent.onEvent(getActivity(), "mineLevel");
                startActivity(new Intent(getActivity(), MyPrivilegeActivity.class),false);
                break;
            case R.id.ll_favor://商品收藏
                MobclickAgent.onEvent(getActivity(), "mineFavorite");
                startActivity(new Intent(getActivity(), MyLikeNewActivity.class),false);
                break;
            case R.id.unified_customer_center_ll://统一客户中心
                MobclickAgent.onEvent(getActivity(), "CustomerServerIMEvent");
                ImChatLauncher.getInstance().startChat(getActivity(),null);
                break;
            case R.id.ll_share://分享给好友
                MobclickAgent.onEvent(getActivity(), "sharewithFriends");
                // The share image URL is read before the customer reload below, so it comes from
                // the state as it was at tap time.
                String imgUrl_share = AppState.getShareImageUrl();

                if (AppState.currentCustomer == null || AppState.currentCustomer.getGuideBean() == null) {
                    AppState.loadCustomer(getActivity());
                }

                String shareTitle = "重要的事只说一遍！“" + (App.getContext().getString(R.string.SHARE_NAME)) + "”会员身份限量领取啦！";
                // The share link carries the current customer id as the agent parameter and is
                // normalized before being set as the target URL.
                String url = AppState.getH5BaseUrl() + "/downShare?share=1&easyAgentId=" + AppState.getCurrentCustomerId();
                String shareDescription = "领特殊身份，享会员特权，还能召唤暖暖的专属"+AppPrefs.getGuiderAlias(getActivity())+"哦！";
                ShareContent shareContent= new ShareContent();
                shareContent.setTitle(shareTitle);
                shareContent.setContent(shareDescription);
                shareContent.setImageUrl(imgUrl_share);
                shareContent.setTargetUrl(ShareUrlHelper.normalizeShareUrl(url));
                // The image engine builds a share image with this caption, in addition to the link
                // share.
                ShareImageEngine shareImageEngine = new ShareImageEngine();
                shareImageEngine.setDescription("扫码限量领取会员身份");
                shareContent.setImageEngine(shareImageEngine);
                Platform[] platforms =  ShareHelper.getPlatforms(shareContent);
                // Anonymous subclass only supplies the dialog's background, text, highlight and
                // content colors.
                ShareDialog shareDialog = new ShareDialog(getActivity()) {
                    @Override
                    public int getBackgroundRes() {
                        return R.drawable.share_dialog_bg;
                    }

                    @Override
                    public int getTextColorRes() {
                        return R.color.dark_text_color;
                    }

                    @Override
                    public int getHighlightColorRes() {
                        return R.color.main_color;
                    }

                    @Override
                    public int getContentBackgroundColorRes() {
                        return R.color.white;
                    }
                };

                // The tip is parsed as HTML and shown only when loadMineInfo left a non-empty
                // invite tip.
                if (!StringUtils.isEmpty(shareFriendsTips)) {
                    shareDialog.setTips(Html.fromHtml(shareFriendsTips));
                }
                ShareManager.getInstance().showShareDialog(getActivity(), shareContent, platforms, shareDialog, null);
                break;

            case R.id.ll_more://更多
                MobclickAgent.onEvent(getActivity(), "mineMorefunction");
                startActivity(new Intent(getActivity(), SettingActivity.class),false);
                break;
        }

    }


    /**
     * Opens the orders screen preselected on the given tab id through the EXTRA_ORDER_TAB_ID
     * extra.
     */
    private void startOrder(int tabId){
        Intent intent = new Intent(getActivity(),OrdersActivity.class);
        intent.putExtra("EXTRA_ORDER_TAB_ID",tabId);
        startActivity(intent,false);
    }

    /**
     * Reloads account data each time the page resumes and starts page-time tracking, which onPause
     * ends.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
        StatService.onPageStart(getActivity(), "会员中心");
    }

    /**
     * Both refresh actions reload unconditionally. The main-activity refresh reloads only when the
     * host's current tab is not 3, which requires the host activity to be MainActivity.
     */
    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        if ("ACTION_REFRESH_ME".equals(action)) {
            getData();
        } else if ("ACTION_REFRESH_FAVOR_NUM".equals(action)) {
            getData();
        }
        //刷新标题栏
        if (action.equals("ACTION_REFRESH_MAINACTIVITY")) {
            if (((MainActivity) getActivity()).getCurrentTab() != 3){
                getData();
            }
        }
    }

    /**
     * Intentionally empty; refreshing goes through getData from onResume and the broadcasts
     * instead.
     */
    @Override
    @Deprecated
    public void onRefresh() {

    }

    /**
     * 会员等级提升弹窗
     */
    protected synchronized void showMemberLevelUpDialog() {
        // Fetches the gift packages for the new level. A success shows the upgrade dialog with the
        // parsed list, a no-data reply shows it with null, and any other reply or a network error
        // shows nothing.
        EasySupportApi.getInstance().getPackageByLevelList(AppState.getCurrentCustomerId(),
                newCustomerMineInfo.getCurrentVIPLevel(), new JsonCallback(getActivity()) {
                    @Override
                    public void onResult(JSONObject response) {
                        JsonResponse jsonResponse = new JsonResponse(response);
                        AppLog.info(TAG, response.toString());
                        if (jsonResponse.isSuccess()) {
                            try {
                                List<GiftBean> giftsList = new JsonParser<GiftBean>().parseList(jsonResponse.getString("packageList"), GiftBean.class);
                                // The level is read from newCustomerMineInfo when the reply
                                // arrives, so a reload in between would show the newer level.
                                new MemberUpgradeDialog((BaseActivity) MeNewFragment.this.getActivity(), newCustomerMineInfo.getCurrentVIPLevel()).showForGifts(giftsList);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (jsonResponse.isNoData()) {
                            new MemberUpgradeDialog((BaseActivity) MeNewFragment.this.getActivity(), newCustomerMineInfo.getCurrentVIPLevel()).showForGifts(null);
                        }

                    }

                    @Override
                    public void onError(VolleyError error) {
                    }
                });
    }

    /**
     * 设置图片背景大小
     */
    public void setImageLayoutParams(ImageView img,int width,int height){
        ViewGroup.LayoutParams temparams = img.getLayoutParams();
        temparams.width = width;
        temparams.height = height;
        img.setLayoutParams(temparams);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "会员中心");
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes a move event, so the scroll view does not scroll for it. Every
        // other event returns false and scrolls normally.
        switch (motionEvent.getAction()) {
            // On release, the gesture state is reset and the content snaps back to offset 0,
            // hiding any pulled gap at once.
            case MotionEvent.ACTION_UP:
                mScaling = false;
                lastY = 0;
                firstY = 0;
                isfirstTouch = true;
                layout_content.scrollTo(0, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                    // Stretching only starts while the scroll view is at its very top; anywhere
                    // else the move is left to normal scrolling.
                    if (sv_anim_scroll.getScrollY() == 0) {
                        mFirstPosition = motionEvent.getY();
                        // The first qualifying move of a gesture fixes the starting raw Y and the
                        // reference Y for deltas.
                        if (isfirstTouch) {
                            firstY = motionEvent.getRawY();
                            lastY = motionEvent.getY();
                            isfirstTouch = false;
                        }
                        // The pull must begin at or below the content's top on screen and move
                        // downward. Until the layout listener sets startY it is 0, so only the
                        // direction test applies.
                        if (firstY >= startY && (motionEvent.getRawY() - firstY) > 0) {
                            // Content moves only while the total pull is within maxY. Example:
                            // with a 300px header and 50dp equal to 150px, maxY is 150, so a pull
                            // from 800 to 900 (100px) still moves it. Before measurement maxY is 0
                            // and no pull moves it.
                            if ((motionEvent.getRawY() - firstY) <= maxY) {
                                //手指向下滑动  scrollBy 所添加的值为负值
                                //手指向上滑动  scrollBy 所添加的值为正值
                                float height = motionEvent.getY() - lastY;
                                // A downward finger move gives a positive delta; negating it
                                // scrolls the content's children down, exposing the header behind
                                // them.
                                layout_content.scrollBy(0, -(int) height);
                            }
                            // lastY advances even past maxY, so returning within range resumes
                            // from the current finger position rather than jumping.
                            lastY = motionEvent.getY();
                            return true;
                        }
                    }
                    break;
        }
        return false;
    }

    /**
     * 初始化新手引导，vipTypeId 不为 3 时使用
     */
    private void initGuidePage(){
        // Three-page guide highlighting the VIP entry, the code button and the wallet row. The
        // label and a show count of 1 make the library display it once.
        NewbieGuide.with(this)
                .setLabel("me1")
                .setShowCounts(1)//设置显示次数
                .alwaysShow(false)//当前页面是否每次都自动显示引导页
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(findViewById(R.id.txt_guide_vip))
                        .setLayoutRes(R.layout.layout_me_guide_openupvip)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(findViewById(R.id.iv_code))
                        .setLayoutRes(R.layout.layout_me_guide14)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(findViewById(R.id.ll_wallet))
                        .setLayoutRes(R.layout.layout_me_guide_qb)
                ).show();
    }

    /**
     * 初始化新手引导，vipTypeId 为 3 时使用
     */
    private void initGuidePage2(){
        // Same guide without the VIP page. It shares the "me1" label with the other variant, so
        // showing either one counts toward the same single display.
        NewbieGuide.with(this)
                .setLabel("me1")
                .setShowCounts(1)//设置显示次数
                .alwaysShow(false)//当前页面是否每次都自动显示引导页
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(findViewById(R.id.iv_code))
                        .setLayoutRes(R.layout.layout_me_guide14)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(findViewById(R.id.ll_wallet))
                        .setLayoutRes(R.layout.layout_me_guide_qb)
                ).show();
    }

    /**
     * 获取内容布局的起始位置和头部viplayout可下拉的最大距离
     */
    private void getLayoutwh() {
        //获取内容布局在屏幕上的位置
        ViewTreeObserver vto2 = layout_content.getViewTreeObserver();
        // Runs after the first layout pass, when the content layout has a real on-screen position.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                layout_content.getLocationOnScreen(location);
                int x = location[0];
                // Only the vertical position is kept; it becomes the lowest start point accepted
                // for a pull in onTouch.
                startY = location[1];
                // Removed after the first call, so startY reflects the first layout only and is
                // not recomputed later.
                layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        //获取头部viplayout布局的高度
        ViewTreeObserver layout_content = viplayout.getViewTreeObserver();
        // The local name shadows the field; this observer belongs to viplayout and measures the
        // header's height.
        layout_content.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: a 300px header on a 3x density screen gives 300 minus 150, so maxY is
                // 150px.
                maxY = viplayout.getHeight() - DensityUtil.dp2px(50f);
                // One-shot like the listener above; later header size changes do not update maxY.
                viplayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

}
