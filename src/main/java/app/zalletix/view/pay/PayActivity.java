/*
 * Drives the order payment screen. getWaitPayOrderInfoByOrderId brings the amount, wallet balances
 * and deadline, and getBusinessPayMethod, which runs on every resume, brings the enabled channels.
 * initPage builds the layout only after both have arrived. Checkbox listeners keep the account
 * balance and the prepaid deposit mutually exclusive, recompute what each wallet covers and what a
 * third-party channel must still take, and save the choice in AppPrefs. Pressing pay validates the
 * password or SMS code and re-queries the order to catch a changed price or balance. Only then is
 * getPayType's code submitted, and the response leads to a result page, a channel screen,
 * PayAction or an error dialog.
 */
package app.zalletix.view.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.center.PageNavigator;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.event.EventPoster;
import app.zalletix.event.StatusInfo;
import app.zalletix.model.javabean.homepage.AvailableGoodsBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.sdk.pay.PayAction;
import app.zalletix.sdk.pay.PayResultNavigator;
import app.zalletix.utils.AppPrefs;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.customView.ProductListDialog;
import app.zalletix.view.customer.ModifyPayPwdActivity;
import app.zalletix.view.shoppingcart.ShoppingCartEvent;

import com.android.volley.VolleyError;
import com.u1city.androidframe.common.FastClickAvoider;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.text.security.EncryptUtils;
import com.u1city.androidframe.common.text.security.HashUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.CountTimer;
import com.u1city.androidframe.customView.dialog.LoadingDialog;
import com.u1city.androidframe.framework.model.analysis.ModelAnalyzer;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonCallback;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单支付页面，支持第三方支付、余额、预存款，带支付倒计时
 */
public class PayActivity extends RealBaseActivity implements OnClickListener {
    public static final int REQUEST_MODIFY_PWD = 0x01;

    //UI
    private TextView tvTitle;    //当前页面标题
    private LinearLayout llytAmount;//金额区
    private TextView tvAmount;//金额显示
    private TextView tvPayCountdown;//金额下面的倒计时
    private LinearLayout rlytPayFailure;//支付失败文字布局

    private TextView tvAmount2;//支付失败后显示金额
    private TextView tvPayCountdown2;//支付失败后显示金额布局的下面部分

    private TextView tvVerifyCodeRemark;
    private EditText etVerifyCode;
    private Button btnSendVerifyCode;
    private LinearLayout llytOtherPaySelect;
    private TextView tvOtherPayText;
    private TextView tvOtherPayAmount;
    private EditText etPassword;
    private TextView tvForgetPwd;
    private LoadingDialog mLoadingDialog;
    private TextView tvBalancePay_Advancecharge;//预存款金额栏
    private TextView tvBalanceAmount_Advancecharge;//当前预存款
    private TextView tvBalancePay2_Advancecharge;//显示实际抵扣的金额
    private TextView tvBalancePay;//余额抵扣金额栏
    private TextView tvBalanceAmount;//当前余额
    private TextView tvBalancePay2;//显示实际抵扣的金额

    private ImageView ivAlipaySelect;
    private ImageView ivWechatpaySelect;
    private ImageView ivLakalapaySelect;//拉卡拉被选中的图标
    private ImageView ivOnlineBankpaySelect;  //找朋友付被选中的图标
    private ImageView ivUnionPaySelect;  //银联支付被选中的图标
    private ImageView ivEasyPaySelect;  //翼支付被选中的图标
    private CheckBox ckbBalance_Advancecharge;//预存款复选框
    private CheckBox ckbBalanceBox_Advancecharge;//预存款勾选框
    private CheckBox ckbBalance;//余额复选框
    private CheckBox ckbBalanceBox;//余额勾选框
    private CheckBox ckbOtherPay;//第三方支付勾选框
    private TextView tvSwitchpwd;//切换验证方式

    //支付方式
    private RelativeLayout rlytAlipay;
    private RelativeLayout rlytWechatPay;
    private RelativeLayout rlytLakalaPay;
    private RelativeLayout rlytOnlineBankPay;  //找朋友付
    private RelativeLayout rlytUnionPay;  //银联支付
    private RelativeLayout rlytEasyPay;  //翼支付

    //验证方式
    private RelativeLayout rlytUsePassword;  //使用余额支付密码验证
    private RelativeLayout rlytUseVerifyCode;//使用余额支付短信验证
    //余额抵扣
    private RelativeLayout llytBalancePay;
    //预存款抵扣
    private RelativeLayout rlytBalancePay_Advancecharge;

    private TextView tvCanUseDepositTips;
    private TextView tvPay;
    //验证码布局
    private RelativeLayout rlytVerifyCode;
    private View line5;
    private ScrollView scrollView;//包含所有布局的ScrollView

    /**
     * Prefix for the SMS notice and the balance labels. It must stay two characters long, because
     * the notice is colored from offset 20 (2 prefix characters plus the 18-character notice text)
     * so that the phone number is marked.
     */
    private String balanceStr = "余额";
    //var
    private OrderBean order = null;
    private int customerId = 0;
    /**
     * Replaced with its masked form the first time a wallet row is shown. Masking keeps characters
     * 0 to 2 and everything from index 7, so an 11-character number becomes its first 3
     * characters, 4 asterisks and its last 4 characters. Masking that result again gives the same
     * string, so repeated calls leave it unchanged.
     */
    private String mobile = "";
    private int orderId = 0;
    private String orderNo = "";
    private int pageType = 0;    //0为正常页面，1为支付失败页面
    /**
     * Entry flag from the intent, defaulting to 1. cancelOrderReturn goes to the home tab when it
     * is 1 and to the order list otherwise. The cancel-payment dialog opens the order list when it
     * is 0 on the failure page.
     */
    private int isOrderListInto = 1;
    private int isFromH5OrderCheck = 0;//是否从H5订单确认页进入，1为是
    /**
     * Starts at -1, so no deposit tip can appear before getBusinessPayMethod answers. initPage
     * shows canUseDepositTips only when the server sends exactly 0.
     */
    private int isCanUseDeposit = -1;//是否可以使用预存款，0为不可以，1为可以
    private String canUseDepositTips = "";//不能使用预存款时显示的文本
    private int isBalancePay = 0;//余额是否可用，0为不可以，1为可以
    private int isSelectBalancePay = 0;//是否选择了余额支付，0为未选择，1为选择
    //第三方支付
    private int isAlipay = 0;//是否开启支付宝支付，0为不可以，1为可以
    private int isWechatpay = 0;//是否开启微信支付，0为不可以，1为可以
    private int isOpenAccountBalancePwdPay = 0;//是否开启了余额支付密码，0为没开启，1为开启
    private int isHasSetAccountBalancePwdPay;//是否已经设置了余额支付密码，1为已设置
    private int isLakalaPay = 0;  //是否开启拉卡拉支付，0为不可以，1为可以
    private int isOnlineBankPay = 0;//是否开启找朋友付，0为不可以，1为可以
    private int isUnionPay = 0;//是否开启银联支付，0为不可以，1为可以
    private int isEasyPay = 0;//是否开启翼支付，0为不可以，1为可以
    private int isCashOnDelivery = 0;//是否开启货到付款
    private String cashOnDeliveryTips;// 货到付款提示信息
    private String accountBalanceTips = "";//余额提示

    private int otherPayType = 0;//第三方支付的类型，1为微信，2为支付宝，3为拉卡拉, 4为找朋友付, 5为银联支付, 7为翼支付，0未选择
    /**
     * Read by getPayType: when ckbBalance is on and this is true, the order goes out as
     * balance-only code 4. Written by showBalanceLay and setAdvancecharge_BalanceSelect_end.
     */
    private boolean isBalanceEnough = false;//选择余额支付后，余额是否足够支付订单
    /**
     * Code returned by the SMS request, which payCheck compares with the typed code. While it is
     * empty, any non-blank typed code fails the comparison. It is cleared when a pre-submit check
     * finds that the balance changed.
     */
    private String verifyCode = "";    //获取到的验证码
    private double payAmount = 0;        //订单金额
    private double accountAmount = 0;    //账户余额
    /**
     * Amount left for a third-party channel. It is first taken from the server and then recomputed
     * locally by setAdvancecharge_BalanceSelect_end each time the wallet selection changes.
     */
    private double extraAmount = 0;    //支付差额
    /**
     * Gate on the pay button. It is cleared when a submit starts and set again by the error paths,
     * dialogs and channel clicks, so a second tap cannot send another request while one is in
     * flight.
     */
    private boolean shouldPay = true;    //是否可以确认支付
    /**
     * Forms a two-flag barrier with isLoadedPayInfo. Each request sets its own flag, and whichever
     * answers last calls initPage, so the page is built from both results whatever the arrival
     * order. Neither flag is reset, so later resumes rebuild the page as soon as the channel
     * settings arrive.
     */
    private boolean isLoadedPayMethod = false;//是否已加载支付方式
    private boolean isLoadedPayInfo = false;//是否已加载支付信息
    /**
     * True means the next order-info response is a load that only stores amounts. False means the
     * response is the pre-submit check started by the pay button. setPayFailure and showFailed set
     * it back to true to reload the page.
     */
    private boolean isFirstLoading = true;//是否首次加载支付信息
    private boolean isBalancePwdPay = true;//是否使用支付密码验证，true为是，false为不是
    /**
     * Holds the raw password text until payCheck replaces it with the hashed and encrypted form.
     * That processed form is what submitNewPayOrderByOrderId and PayAction receive.
     */
    private String balancePwd = "";
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    private String endPayTime;//支付截止时间
    /**
     * Time left until the deadline, computed against the server's own clock, so the device clock
     * does not shift it. A value of zero or less means no countdown runs.
     */
    private long endPayMillisecond;//支付截止毫秒数
    private String serverTime;//服务器时间
    /**
     * Stops the pre-submit re-query from starting a second timer. showFailed clears it so that the
     * failure page starts a fresh countdown.
     */
    private boolean isStartCountdown = false;//是否开始了支付截止时间倒计时
    /**
     * Set by orderPay when control passes to the PayAction flow. onResume uses it to decide
     * whether to ask for the order status after the app returns from the background. Wallet
     * changes and the third-party toggle clear it again.
     */
    public boolean isThirdPartyPayment = false;//是否选择过第三方支付
    /**
     * Set in onDestroy. showCheckDialog returns early when it is true, because showing a dialog on
     * a destroyed activity fails.
     */
    private boolean isFinished = false;//是否已经结束该页面
    private AlertDialog alertDialog;//提示对话框
    private int veryfyType = 0;//0为支付密码验证，1为短信验证

    //预存款
    private int isAdvancechargePay = 0;//是否使用预存款支付，0为不使用，1为使用
    /**
     * Written by setAdvancecharge_BalanceSelect_end. getPayType checks it before
     * isSelectBalancePay, so a selected deposit decides the payment code first.
     */
    private int isSelectAdvancechargePay = 0;//0为未选择，1为选择
    private double advancechargeAmount = 0;//当前用户的预存款金额
    private boolean isAdvancechargeEnough = false;//选择预存款后，是否足够支付
    private String advancechargeStr = "预存款";

    /**
     * 取消支付确认框
     */
    private ConfirmDialog shouldGobackDialog;


    /**
     * Inflates the page layout and the title layout through the base class overload.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.onCreate(savedInstanceState, R.layout.activity_pay, R.layout.title_default);
    }

    /**
     * Reads the order and the entry flags from the intent, binds the views and wires the checkbox
     * listeners. The listeners chain into each other: ckbBalance drives ckbBalanceBox, which can
     * clear the deposit pair. A single setChecked call can therefore recompute the amounts, the
     * verification area and the third-party area.
     */
    @Override
    public void initView() {
        super.initView();
        // customerId and mobile are taken from the logged-in customer held in AppState.
        shouldPay = true;
        customerId = AppState.getCurrentCustomerId();
        mobile = AppState.currentCustomer.getMobile();

        Intent intent = getIntent();
        // Intent extras and their defaults: pageType 0 is the normal page, isOrderListInto
        // defaults to 1 and IS_FROM_H5_ORDER_CHECK defaults to 0.
        pageType = intent.getIntExtra("ORDER_PAY_PARAM_PAGETYPE", 0);
        isOrderListInto = intent.getIntExtra("IS_ORDERLIST_INTO_PAY", 1);
        order = (OrderBean) intent.getSerializableExtra("model_order");
        isFromH5OrderCheck = intent.getIntExtra("IS_FROM_H5_ORDER_CHECK", 0);
        // Without an order there is no id to pay, so the screen closes before any view is bound.
        if (order == null) {
            finish();
            return;
        }
        // orderId is parsed from the order's tid string. orderNo is only a starting value and is
        // replaced by the orderNo of each order-info response.
        orderId = ParseUtils.toInt(order.getTid());
        orderNo = order.getTaobaoTradeId();
        tvTitle = (TextView) findViewById(R.id.tv_title);

        tvTitle.setText("订单支付");
        tvTitle.setTextSize(20);
        findViewById(R.id.ibt_back).setOnClickListener(this);

        llytAmount = (LinearLayout) findViewById(R.id.llyt_amount);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        tvPayCountdown = (TextView) findViewById(R.id.tv_pay_countdown);
        rlytPayFailure = (LinearLayout) findViewById(R.id.rlyt_pay_failure);
        tvAmount2 = (TextView) findViewById(R.id.tv_amount2);
        tvPayCountdown2 = (TextView) findViewById(R.id.tv_pay_countdown2);

        //预存款抵扣部分
        rlytBalancePay_Advancecharge = (RelativeLayout) findViewById(R.id.ckb_balance_lay_yfk);
        ckbBalanceBox_Advancecharge = (CheckBox) findViewById(R.id.ckb_balance_box_yfk);
        tvBalancePay_Advancecharge = (TextView) findViewById(R.id.tv_balance_pay_yfk);
        tvBalanceAmount_Advancecharge = (TextView) findViewById(R.id.tv_balance_amount_yfk);
        tvBalancePay2_Advancecharge = (TextView) findViewById(R.id.tv_balance_pay2_yfk);
        ckbBalance_Advancecharge = (CheckBox) findViewById(R.id.ckb_balance_yfk);

        //余额抵扣部分
        llytBalancePay = (RelativeLayout) findViewById(R.id.llyt_balance_pay);
        ckbBalanceBox = (CheckBox) findViewById(R.id.ckb_balance_box);
        tvCanUseDepositTips = (TextView) findViewById(R.id.tv_canUseDepositTips);
        tvBalancePay = (TextView) findViewById(R.id.tv_balance_pay);
        tvBalanceAmount = (TextView) findViewById(R.id.tv_balance_amount);
        tvBalancePay2 = (TextView) findViewById(R.id.tv_balance_pay2);
        ckbBalance = (CheckBox) findViewById(R.id.ckb_balance);

        //余额验证模块
        rlytVerifyCode = (RelativeLayout) findViewById(R.id.rlyt_verification_code);
        rlytUseVerifyCode = (RelativeLayout) findViewById(R.id.rlyt_use_verification_code);
        tvVerifyCodeRemark = (TextView) findViewById(R.id.tv_verify_code_remark);
        etVerifyCode = (EditText) findViewById(R.id.et_verify_code);
        btnSendVerifyCode = (Button) findViewById(R.id.btn_send_verify_code);
        tvSwitchpwd = (TextView) findViewById(R.id.tv_switch_vefication_code);
        tvSwitchpwd.setOnClickListener(this);    //切换为支付密码验证

        //使用余额支付密码验证
        rlytUsePassword = (RelativeLayout) findViewById(R.id.rlyt_use_balance_password);
        etPassword = (EditText) findViewById(R.id.et_balance_pwd);
        //切换为短信验证
        findViewById(R.id.tv_switch_balance_pwd).setOnClickListener(this);
        //忘记余额支付密码
        findViewById(R.id.tv_forget_balance_pwd).setOnClickListener(this);


        //第三方支付部分
        ckbOtherPay = (CheckBox) findViewById(R.id.ckb_other_pay);
        tvOtherPayText = (TextView) findViewById(R.id.tv_other_pay_text);
        tvOtherPayAmount = (TextView) findViewById(R.id.tv_other_pay_amount);
        llytOtherPaySelect = (LinearLayout) findViewById(R.id.llyt_other_pay_select);
        rlytAlipay = (RelativeLayout) findViewById(R.id.rlyt_alipay);
        ivAlipaySelect = (ImageView) findViewById(R.id.iv_alipay_select);


        rlytWechatPay = (RelativeLayout) findViewById(R.id.rlyt_pay_wechat);
        ivWechatpaySelect = (ImageView) findViewById(R.id.iv_wechatpay_select);

        rlytLakalaPay = (RelativeLayout) findViewById(R.id.rlyt_pay_lakala);
        ivLakalapaySelect = (ImageView) findViewById(R.id.iv_lakalapay_select);

        rlytOnlineBankPay = (RelativeLayout) findViewById(R.id.rlyt_pay_onlinebank);
        ivOnlineBankpaySelect = (ImageView) findViewById(R.id.iv_onlinebankpay_select);

        rlytUnionPay = (RelativeLayout) findViewById(R.id.rlyt_pay_unionpay);
        ivUnionPaySelect = (ImageView) findViewById(R.id.iv_unionpay_select);

        rlytEasyPay = (RelativeLayout) findViewById(R.id.rlyt_pay_easypay);
        ivEasyPaySelect = (ImageView) findViewById(R.id.iv_easypay_select);


        tvForgetPwd = (TextView) findViewById(R.id.tv_forget_balance_pwd);

        line5 = findViewById(R.id.line5);
        tvPay = (TextView) findViewById(R.id.tv_pay);

        setFirstLoading(false);

        findViewById(R.id.btn_send_verify_code).setOnClickListener(this);
        findViewById(R.id.iv_alipay_select).setOnClickListener(this);//支付宝按钮
        findViewById(R.id.iv_wechatpay_select).setOnClickListener(this);//微信按钮
        findViewById(R.id.iv_easypay_select).setOnClickListener(this);//翼支付

        findViewById(R.id.iv_lakalapay_select).setOnClickListener(this);//拉卡拉
        findViewById(R.id.iv_onlinebankpay_select).setOnClickListener(this);//找朋友付
        findViewById(R.id.iv_unionpay_select).setOnClickListener(this);//银联支付
        findViewById(R.id.tv_pay).setOnClickListener(this);
        ckbOtherPay = (CheckBox) findViewById(R.id.ckb_other_pay);
        // Toggling the third-party checkbox flips a wallet checkbox the other way. When both
        // wallets are enabled and the deposit is ticked, the deposit is flipped if it exceeds the
        // amount; otherwise the balance is flipped. In the other cases the balance is flipped if
        // its box is off, or if its box is on and the balance strictly exceeds the amount.
        // Example: amount 50 with balance 80 ticked: checking third-party unchecks ckbBalance,
        // whose listener unchecks the box and recomputes. With a balance of exactly 50, nothing is
        // flipped.
        ckbOtherPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isAdvancechargePay == 1 && isBalancePay == 1 && ckbBalanceBox_Advancecharge.isChecked()) {  //预存款 和 余额都可用
                    if (advancechargeAmount > payAmount && advancechargeAmount != 0) {//预存款大于支付金额,不能同时被选
                        ckbBalance_Advancecharge.setChecked(!isChecked);
                    } else {
                        ckbBalance.setChecked(!isChecked);
                    }
                } else {
                    if (ckbBalanceBox.isChecked()) {    //余额
                        if (accountAmount > payAmount && accountAmount != 0) {//余额大于支付金额,不能同时被选
                            ckbBalance.setChecked(!isChecked);
                        }
                    } else {
                        ckbBalance.setChecked(!isChecked);
                    }
                }

            }
        });

        //余额复选框与勾选框联动
        ckbBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // One-way link. ckbBalance is the visible toggle when the balance covers the whole
                // amount, and its state is copied to ckbBalanceBox, whose listener does the
                // recalculation. showBalanceLay hides ckbBalance and shows the box instead when
                // the balance covers only part of the amount.
                ckbBalanceBox.setChecked(isChecked);
            }
        });

        //余额勾选框事件，与预存款互斥
        ckbBalanceBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Persists the choice, then keeps balance and deposit from both being ticked. Checking
            // the balance while the deposit is on clears both deposit checkboxes first, and their
            // own listeners run and recompute as well. setJHODSelect runs before the two layout
            // calls because it sets the selection flags and amounts that showCheckOtherLay_end
            // and, later, getPayType depend on.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //储存余额开关状态，供下次使用
                AppPrefs.setBalanceStartType(isChecked);
                if (isChecked) {
                    if (ckbBalanceBox_Advancecharge.isChecked()) {    //预存款已选中
                        //两个都选中，取消预存款
                        ckbBalance_Advancecharge.setChecked(false);
                        ckbBalanceBox_Advancecharge.setChecked(false);
                        setJHODSelect();
                        showPayPDLay();    //显示验证密码
                        showCheckOtherLay_end();
                    } else {
                        setJHODSelect();
                        showPayPDLay();    //显示验证密码
                        showCheckOtherLay_end();
                    }
                } else {
                    //余额被取消
                    setJHODSelect();
                    showPayPDLay();    //显示验证密码
                    showCheckOtherLay_end();
                }
            }
        });

        //预存款支付勾选框事件，与余额互斥
        ckbBalanceBox_Advancecharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Mirror of the balance-box listener. It persists the deposit choice and, when the
            // deposit is checked while the balance is on, clears both balance checkboxes before
            // recomputing.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //储存预存款开关状态，供下次使用
                AppPrefs.setAdvanceChargeStartType(isChecked);
                if (isChecked) {
                    if (ckbBalanceBox.isChecked()) {    //余额已选中
                        //两个都选中，取消余额
                        ckbBalance.setChecked(false);
                        ckbBalanceBox.setChecked(false);
                        setJHODSelect();
                        showPayPDLay();    //显示验证密码
                        showCheckOtherLay_end();
                    } else {
                        setJHODSelect();
                        showPayPDLay();    //显示验证密码
                        showCheckOtherLay_end();
                    }
                } else {
                    //预存款被取消
                    setJHODSelect();
                    showPayPDLay();    //显示验证密码
                    showCheckOtherLay_end();
                }
            }
        });

        //预存款复选框与勾选框联动
        ckbBalance_Advancecharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Copies the visible deposit toggle onto ckbBalanceBox_Advancecharge, whose
                // listener does the recalculation.
                ckbBalanceBox_Advancecharge.setChecked(isChecked);
            }
        });
        //滚动布局
        scrollView = (ScrollView) findViewById(R.id.sv_anim_scroll);

        balanceStr = "余额";
    }

    /**
     * Starts the first order-info load. The channel request comes from onResume, and initPage
     * waits for both.
     */
    @Override
    public void initData() {
        getWaitPayOrderInfoByOrderId();
    }

    /**
     * 获取商家的支付方式
     */
    public void getBusinessPayMethod() {
        // Loads the channel switches, the deposit rules and the password settings. It runs on
        // every onResume, and once the order info has also loaded, each successful response calls
        // initPage again with the latest settings. A JSON error re-enables the pay button; a
        // response whose isSuccess is false changes nothing.
        EasySupportApi.getInstance().getBusinessPayMethod(customerId, orderId, new JsonCallback(this) {
            @Override
            public void onResult(JSONObject response) {
                JsonResponse jsonResponse = new JsonResponse(response);
                if (jsonResponse.isSuccess()) {
                    try {
                        isAdvancechargePay = jsonResponse.getInt("channelPay");//是否使用预存款
                        isAlipay = jsonResponse.getInt("enableAlipay");//是否开启支付宝支付
                        isWechatpay = jsonResponse.getInt("enableWechatpay"); //是否开启微信支付
                        isBalancePay = jsonResponse.getInt("enableAccountBalance");//是否开启余额支付
                        canUseDepositTips = jsonResponse.getString("canUseDepositTips");//预存款信息
                        isCanUseDeposit = jsonResponse.getInt("isCanUseDeposit");//预存款可用状态

                        isLakalaPay = jsonResponse.getInt("enableLakalaPay"); //是否开启拉卡拉支付
                        isOnlineBankPay = jsonResponse.getInt("enableOnlineBankPay"); //是否开启找朋友付
                        isOpenAccountBalancePwdPay = jsonResponse.getInt("isOpenAccountBalancePwdPay");//是否开启了余额支付密码，0为没开启，1为开启
                        isUnionPay = jsonResponse.getInt("enableUnionPay");//是否开启银联支付，0为不可以，1为可以
                        isEasyPay = jsonResponse.getInt("enableWingPay");//是否开启翼支付，0为不可以，1为可以

                        isHasSetAccountBalancePwdPay = jsonResponse.getInt("isHasSetAccountBalancePwdPay");//是否已经设置了余额支付密码，0为没设置，1为设置
                        accountBalanceTips = jsonResponse.getString("accountBalanceTips");
                        int balance = jsonResponse.getInt("businessAppType");
                        int we = jsonResponse.getInt("businessAccountType");

                        // When businessAppType is positive and businessAccountType is 0, the
                        // isWechatpay channel is turned off, whatever enableWechatpay said.
                        if (balance > 0 && we == 0) {
                            isWechatpay = 0;
                        }
                        isLoadedPayMethod = true;
                        if (isLoadedPayMethod && isLoadedPayInfo) {
                            initPage();
                        }

                    } catch (JSONException e1) {
                        setShouldPay(true);
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                setShouldPay(true);

            }
        });
    }

    /**
     * 获取待支付订单信息
     */
    public void getWaitPayOrderInfoByOrderId() {
        // Shared by the initial load, the pre-submit check and the failure-page reload;
        // standardCallback tells them apart by isFirstLoading. The automatic toast is turned off
        // because onFailure maps the error codes to its own dialogs.
        startLoading();
        standardCallback.setShowToast(false);
        EasySupportApi.getInstance().getWaitPayOrderInfoByOrderId(customerId, orderId + "", standardCallback);
    }

    /**
     * Rebuilds the page from the loaded flags and amounts. Each disabled channel row is hidden and
     * the default channel is picked again. The wallet rows are laid out before showPayPDLay,
     * showOtherLay and setJHODSelect because they set the checkbox states that those methods read.
     */
    public void initPage() {
        if (pageType == 0) {
            tvTitle.setText("订单支付");
        } else if (pageType == 1) {
            tvTitle.setText("支付失败");
            llytAmount.setVisibility(View.GONE);
            rlytPayFailure.setVisibility(View.VISIBLE);
        }
        // line5 is hidden together with this row only.
        if ((isAlipay == 0)) {
            rlytAlipay.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            setOtherPaySelected(true, 0);
        } else {
            rlytAlipay.setVisibility(View.VISIBLE);
        }

        //微信
        if ((isWechatpay == 0)) {
            rlytWechatPay.setVisibility(View.GONE);
            setOtherPaySelected(true, 0);
        } else {
            rlytWechatPay.setVisibility(View.VISIBLE);
        }

        //拉卡拉
        if ((isLakalaPay == 0)) {
            rlytLakalaPay.setVisibility(View.GONE);
            setOtherPaySelected(true, 0);
        } else {
            rlytLakalaPay.setVisibility(View.VISIBLE);
        }

        //找朋友付
        if ((isOnlineBankPay == 0)) {
            rlytOnlineBankPay.setVisibility(View.GONE);
            setOtherPaySelected(true, 0);
        } else {
            rlytOnlineBankPay.setVisibility(View.VISIBLE);
        }

        //银联支付
        if ((isUnionPay == 1)) {
            rlytUnionPay.setVisibility(View.VISIBLE);
        } else {
            rlytUnionPay.setVisibility(View.GONE);
            setOtherPaySelected(true, 0);
        }

        //翼支付
        if ((isEasyPay == 1)) {
            rlytEasyPay.setVisibility(View.VISIBLE);
        } else {
            rlytEasyPay.setVisibility(View.GONE);
            setOtherPaySelected(true, 0);
        }
        //处理余额支付密码与短信验证逻辑问题
        if (isOpenAccountBalancePwdPay == 1) {
            // With a balance password enabled, password verification is the default and a link to
            // switch to SMS is shown; without one, only SMS is offered and the switch link is
            // hidden. The forgot link reads as forgot when a password exists and as set otherwise,
            // and onClick picks the matching IS_SETTING value from the same flag.
            tvForgetPwd.setText(isHasSetAccountBalancePwdPay == 1 ? "忘记密码 >" : "设置密码 >");
            isBalancePwdPay = true;
            veryfyType = 0;
            tvSwitchpwd.setVisibility(View.VISIBLE);
            rlytUseVerifyCode.setVisibility(View.GONE);
            rlytUsePassword.setVisibility(View.VISIBLE);
        } else {
            isBalancePwdPay = false;
            veryfyType = 1;
            rlytUseVerifyCode.setVisibility(View.VISIBLE);
            rlytUsePassword.setVisibility(View.GONE);
            tvSwitchpwd.setVisibility(View.GONE);
        }


        // These calls can tick checkboxes whose listeners already recompute. The calls after them
        // make sure the final layout matches the final checkbox states.
        showBalanceLay();//显示余额抵扣选中框
        showadvancechargeLay();//显示预存款抵扣选中框

        showPayPDLay();//显示验证密码布局
        showOtherLay();

        setJHODSelect();
        // The tip appears only when the server marks the deposit as unusable (exactly 0) and sends
        // a message. Nothing here hides it again.
        if (isCanUseDeposit == 0 && !StringUtils.isEmpty(canUseDepositTips)) {//不让使用预存款时显示此文本
            tvCanUseDepositTips.setText(canUseDepositTips);
            tvCanUseDepositTips.setVisibility(View.VISIBLE);
            findViewById(R.id.line17).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for confirmation before submitting when the server sets isReOpenGroup. Cancelling
     * re-enables the pay button; confirming submits with the code computed before the dialog
     * opened. The content view is set after show() because an AlertDialog installs its own layout
     * when first shown, which would replace an earlier one.
     */
    public void showReGroupOnDialog(final int payType) {
        final AlertDialog dialog = new AlertDialog.Builder(PayActivity.this).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_confirm_pay);
        dialog.getWindow().findViewById(R.id.dialog_confirm_cancel_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setShouldPay(true);
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.dialog_confirm_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPayOrderByOrderId(payType, false);
                dialog.dismiss();
            }
        });
    }

    /**
     * 格式化价格为两位小数
     *
     * @param value
     * @return
     */
    public String getDigitsText(Object value) {
        // Formats a number with exactly two decimals, for example 3 gives 3.00 and 12.5 gives
        // 12.50. DecimalFormat.format(Object) accepts only Number values and throws
        // IllegalArgumentException for anything else.
        DecimalFormat df = new DecimalFormat("0.00");//两位小数
        String temp = df.format(value);
        return temp;
    }

    /**
     * 设置选中的第三方支付方式按钮
     *
     * @param isDefault true时则默认选中第一个可用的支付方式
     * @param payTypeId 被选中的支付方式，1为微信，2为支付宝，3为拉卡拉，4为找朋友付，5为银联支付，7为翼支付
     */
    public void setOtherPaySelected(boolean isDefault, int payTypeId) {
        // With isDefault the given id is ignored, and the first enabled channel wins in the order
        // isAlipay, isWechatpay, isLakalaPay, isOnlineBankPay, isUnionPay, isEasyPay, giving ids
        // 2, 1, 3, 4, 5 and 7. All icons are then cleared and only the matching one is marked as
        // selected.
        if (isDefault) {
            if (isAlipay == 1) {
                payTypeId = 2;//支付宝支付 默认选中
            } else if (isWechatpay == 1) {
                payTypeId = 1;//微信支付 默认选中
            } else if (isLakalaPay == 1) {
                payTypeId = 3;//拉卡拉支付 默认选中
            } else if (isOnlineBankPay == 1) {
                payTypeId = 4;//找朋友支付 默认选中
            } else if (isUnionPay == 1) {
                payTypeId = 5;//银联支付 默认选中
            } else if (isEasyPay == 1) {
                payTypeId = 7;//翼支付 默认选中
            }
        }
        //全设置为未选中状态
        ivWechatpaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivAlipaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivLakalapaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivOnlineBankpaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivUnionPaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivEasyPaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);

        // Resets the pay button label each time a channel is chosen.
        tvPay.setText("确认支付");

        //设置选中状态
        if (payTypeId == 1) {
            otherPayType = 1;
            ivWechatpaySelect.setImageResource(R.drawable.ic_shopping_cart_selected);
        } else if (payTypeId == 2) {
            otherPayType = 2;
            ivAlipaySelect.setImageResource(R.drawable.ic_shopping_cart_selected);
        } else if (payTypeId == 3) {
            otherPayType = 3;
            ivLakalapaySelect.setImageResource(R.drawable.ic_shopping_cart_selected);
        } else if (payTypeId == 4) {
            otherPayType = 4;
            ivOnlineBankpaySelect.setImageResource(R.drawable.ic_shopping_cart_selected);
        } else if (payTypeId == 5) {
            otherPayType = 5;
            ivUnionPaySelect.setImageResource(R.drawable.ic_shopping_cart_selected);
        } else if (payTypeId == 7) {
            otherPayType = 7;
            ivEasyPaySelect.setImageResource(R.drawable.ic_shopping_cart_selected);
        }
    }

    /**
     * Starts the resend countdown on the button before the request is sent, then stores the
     * returned checkCode for payCheck. A failure with code 002 is treated as an expired order and
     * uses dialog type 2, which cancels the order. Any other failure uses type 3, which leaves the
     * page.
     */
    public void getAccountVerifyCode() {
        CountTimer timerCount = new CountTimer(btnSendVerifyCode);
        timerCount.start();
        EasySupportApi.getInstance().getAccountVerifyCode(customerId, orderId + "",
                new JsonCallback(this) {
                    @Override
                    public void onResult(JSONObject response) {
                        JsonResponse jsonResponse = new JsonResponse(response);
                        if (jsonResponse.isSuccess()) {
                            try {
                                verifyCode = jsonResponse.getString("checkCode");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if ("002".equals(jsonResponse.getCode())) {    //订单过期
                                showCheckDialog(2, jsonResponse.getMessage());
                            } else {
                                showCheckDialog(3, jsonResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        setShouldPay(true);

                    }
                });
    }

    /**
     * Handles every order-info response. On a first load it only stores the amounts and may
     * trigger initPage. Later it acts as the pre-submit check: it computes the payment code, stops
     * with a refresh dialog if the price or a relevant balance changed, and otherwise submits,
     * after a confirmation when isReOpenGroup is 1.
     */
    private ResponseCallback standardCallback = new ResponseCallback(this) {
        @Override
        public void onSuccess(JsonResponse jsonResponse) throws Exception {
            boolean isSucccess = jsonResponse.isSuccess();//查询订单信息是否成功
            try {
                if (isSucccess) {
                    double totalPayMent = jsonResponse.getDouble("payment");
                    // These locals shadow the fields with the same names. The code therefore
                    // writes PayActivity.this.accountAmount to update the field and compares the
                    // fresh value against it.
                    double accountAmount = jsonResponse.getDouble("accountAmount");
                    double channelAmountNew = jsonResponse.getDouble("channelAmount");
                    jsonResponse.getInt("itemNum");
                    orderNo = jsonResponse.getString("orderNo");
                    extraAmount = jsonResponse.getDouble("extraAmount");
                    endPayTime = jsonResponse.getString("endPayTime");
                    serverTime = jsonResponse.getString("serverTime");
                    cashOnDeliveryTips = jsonResponse.getString("cashOnDeliveryTips");
                    int isReOpenGroup = jsonResponse.getInt("isReOpenGroup");

                    // The countdown starts once, on whichever response arrives first. It is drawn
                    // under the amount on the normal page, or under the failure text when pageType
                    // is 1.
                    if (!isStartCountdown) {
                        if (pageType == 0) {
                            payCountdown(tvPayCountdown);//启动支付截止计时器
                        } else if (pageType == 1) {
                            payCountdown(tvPayCountdown2);//启动支付截止计时器
                        }
                    }
                    if (isFirstLoading) {    //首次查询显示更新支付相关控件数据
                        isFirstLoading = false;

                        payAmount = totalPayMent;
                        PayActivity.this.accountAmount = accountAmount;
                        // channelAmount can arrive as NaN. It is treated as a zero deposit,
                        // because every comparison with NaN is false and would skip all the
                        // deposit branches.
                        if (Double.isNaN(channelAmountNew)) {//是否为非数字
                            advancechargeAmount = 0.00;
                        } else {
                            advancechargeAmount = channelAmountNew;
                        }

                        isLoadedPayInfo = true;
                        if (isLoadedPayMethod && isLoadedPayInfo) {
                            initPage();

                        }
                    } else {
                        // The code is computed from the current selection before any refresh
                        // below, so a confirmed submit uses the choice the user made.
                        int payType = getPayType();    //获取支付方式
                        // Doubles are compared exactly, so any server-side price change refreshes
                        // the amounts and shows dialog type 0, whose OK button rebuilds the page.
                        // The payment is not sent, and the user has to press pay again.
                        if (totalPayMent != payAmount) {                //订单被改价
                            payAmount = totalPayMent;
                            PayActivity.this.accountAmount = accountAmount;
                            if (Double.isNaN(channelAmountNew)) {//是否为非数字
                                advancechargeAmount = 0.00;
                            } else {
                                advancechargeAmount = channelAmountNew;
                            }
                            showCheckDialog(0, "订单金额已变更，已为您刷新最新订单信息！");    //弹框，点击确定刷新
                        } else {    //支付金额未改变 ---余额检查
                            // For codes 4, 5, 6, 8, 10 and 12, the payment is held back when the
                            // server balance differs from the cached one and no longer covers the
                            // amount. Example: cached balance 80, fresh balance 30, amount 50. The
                            // SMS code is cleared and the amounts refreshed. Code 4 gets the
                            // insufficient-balance message and the others get the balance-changed
                            // message.
                            if ((payType == 4 || payType == 5 || payType == 6 || payType == 8 || payType == 10 || payType == 12) && accountAmount != PayActivity.this.accountAmount && payAmount > accountAmount) {
                                etVerifyCode.setText("");
                                verifyCode = "";
                                payAmount = totalPayMent;
                                PayActivity.this.accountAmount = accountAmount;
                                if (Double.isNaN(channelAmountNew)) {//是否为非数字
                                    advancechargeAmount = 0.00;
                                } else {
                                    advancechargeAmount = channelAmountNew;
                                }
                                if (payType == 4) {
                                    showCheckDialog(0, "您的账户余额不足，请重新核对。");
                                } else {
                                    showCheckDialog(0, "您的账户余额发生变动，请重新核对。");
                                }


                            } else {
                                //重新开团判断
                                if (!StringUtils.isEmpty(isReOpenGroup + "")) {
                                    // isReOpenGroup equal to 1 asks for a confirmation first; any
                                    // other value submits at once.
                                    if (isReOpenGroup == 1) {//需要弹出提示框
                                        showReGroupOnDialog(payType);
                                    } else {
                                        submitPayOrderByOrderId(payType, false);
                                    }

                                } else {
                                    submitPayOrderByOrderId(payType, false);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                setShouldPay(true);
                e.printStackTrace();
            }
        }

        // Maps order-info errors: 005 (no order) leaves through dialog type 3, and 004 (expired)
        // uses type 2, which cancels the order. 006 shows the server message and cancels directly,
        // and any other code uses type 3.
        @Override
        public void onFailure(JsonResponse errorResponse) {
            if ("005".equals(errorResponse.getCode())) {    //无订单详情
                showCheckDialog(3, errorResponse.getMessage());
            } else if ("004".equals(errorResponse.getCode())) {    //订单过期
                showCheckDialog(2, errorResponse.getMessage());
            } else if ("006".equals(errorResponse.getCode())) { //取消订单
                // The cancel callback's own toast is muted, so the server message shown next is
                // the only one.
                cancelOrderCallBack.setShowToast(false);
                ToastUtils.showToast(PayActivity.this, errorResponse.getMessage());
                EasySupportApi.getInstance().submitCancelOrder(customerId, "" + orderId, cancelOrderCallBack);
            } else {
                showCheckDialog(3, errorResponse.getMessage());
            }
        }

        @Override
        public void onRequestError(int errorCode) {
            setShouldPay(true);

        }
    };
    /**
     * Whether the cancel request succeeds or hits a network error, the page is left the same way
     * through cancelOrderReturn. Failure responses go to the base ResponseCallback handling.
     */
    private final ResponseCallback cancelOrderCallBack = new ResponseCallback(this) {

        @Override
        public void onSuccess(JsonResponse jsonResponse) {
            cancelOrderReturn();
        }

        @Override
        public void onRequestError(int errorCode) {
            cancelOrderReturn();
        }
    };
    /**
     * On success it refreshes tabs 0 and 1 and opens the order detail; a network error leaves
     * through cancelOrderReturn.
     */
    private final ResponseCallback cancelReturnOrderDetailCallBack = new ResponseCallback(this) {

        @Override
        public void onSuccess(JsonResponse jsonResponse) {

            PageNavigator.refreshTab(PayActivity.this, 0);
            PageNavigator.refreshTab(PayActivity.this, 1);
            IntentNavigator.openOrderDetail(PayActivity.this, orderId + "", "0");
        }

        @Override
        public void onRequestError(int errorCode) {
            cancelOrderReturn();
        }
    };

    /**
     * isFinished is set after the base teardown, so network callbacks that arrive later stop
     * opening dialogs. An event is then posted through EventPoster to announce that the pay page
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFinished = true;
        EventPoster.postPayPageDestroyed();
    }

    /**
     * 弹出提示对话框，点击确定后按类型处理
     * 0，刷新页面
     * 2，订单过期，取消订单
     * 3，订单异常，返回
     * 其他，返回并刷新相关页面
     */
    private void showCheckDialog(final int type, String message) {
        // Re-enables the pay button before anything else, even when the activity is already
        // finished. Type 1 is used after payment failures and falls into the last branch. That
        // branch goes home, refreshes tab 1, posts the order and user events (plus a cart refresh
        // for system type 4) and closes the page.
        setShouldPay(true);
        if (isFinished) {//如果已经结束则直接退出
            return;
        }
        Activity activity = this;
        // When this activity sits inside a parent activity, the dialog is attached to the parent's
        // window.
        if (getParent() != null) {
            activity = getParent();
        }
        if (type == 2) {
            // Type 2 always shows the fixed deadline message, whatever text the caller passed.
            message = "支付期限过了，下次要早点哦。";
        }
        if (activity != null) {
            alertDialog = new AlertDialog.Builder(activity).create();
            Window windowSet = alertDialog.getWindow();
            // The content view is set after show() for the same reason as in showReGroupOnDialog.
            // Touches outside the dialog are ignored, so the user has to press OK.
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(false);
            windowSet.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            windowSet.setContentView(R.layout.dialog_refund_apply_success);

            TextView tvInfo = (TextView) windowSet.findViewById(R.id.tv_refund_apply_title);
            tvInfo.setText(message);
            windowSet.findViewById(R.id.tv_apply_ok).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 0) {    //刷新页面
                        initPage();
                        alertDialog.dismiss();
                    } else {
                        if (type == 2) {    //订单过期
                            cancelOrderCallBack.setShowToast(false);
                            EasySupportApi.getInstance().submitCancelOrder(customerId, orderId + "", cancelOrderCallBack);
                        } else if (type == 3) {
                            IntentNavigator.openHomeTabByRegister(PayActivity.this);
                            cancelOrderReturn();
                        } else {
                            IntentNavigator.openHomeTabByRegister(PayActivity.this);
                            PageNavigator.refreshTab(PayActivity.this, 1);
                            EventPoster.postOrderChanged();
                            EventPoster.postUserInfoChanged();
                            if (AppPrefs.getSystemType() == 4) {
                                EventPoster.postCartRefresh();
                            }
                            alertDialog.dismiss();
                            finishAnimation();
                        }
                    }
                }
            });
        }
    }

    /**
     * Leaves the page toward where the user came from. With isOrderListInto equal to 1 it opens
     * the home tab and refreshes tabs 0 and 1; otherwise it opens the order list. Any open check
     * dialog is dismissed before the activity finishes.
     */
    private void cancelOrderReturn() {
        if (isOrderListInto == 1) {
            IntentNavigator.openHomeTabByRegister(this);
            PageNavigator.refreshTab(this, 0);
            PageNavigator.refreshTab(this, 1);
        } else {
            IntentNavigator.openOrderList(this, 1);
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        finishAnimation();
    }

    /**
     * 获取支付方式
     *
     * @return
     */
    public int getPayType() {
        // Turns the selection into the server's payment code. Balance-only (4) wins when
        // ckbBalance is on and the balance covers the amount. Otherwise a selected deposit gives
        // 31, 32 or 33 for otherPayType 0, 1 or 2. A selected partial balance gives 5, 6, 8, 10,
        // 20 or 26 for otherPayType 1, 2, 3, 4, 5 or 7. With no wallet, otherPayType 1 through 7
        // gives 1, 2, 7, 9, 19, 21 or 25. Unmatched combinations return 0. Example: balance 60
        // ticked, amount 100, otherPayType 2 gives 6.
        int payType = 0;
        if (!ckbBalance.isChecked() || !isBalanceEnough) {    //其他支付方式
            if (isSelectAdvancechargePay == 1) {    //预存款支付
                if (otherPayType == 0) {//仅预存款支付
                    payType = 31;
                } else if (otherPayType == 1) {//微信预存款 组合支付
                    payType = 32;
                } else if (otherPayType == 2) {//支付宝预存款 组合支付
                    payType = 33;
                }
            } else if (isSelectBalancePay == 1) {    //账户余额组合支付
                if (otherPayType == 1) {//微信账户余额 组合支付
                    payType = 5;
                } else if (otherPayType == 2) {//支付宝账户余额 组合支付
                    payType = 6;
                } else if (otherPayType == 3) {//拉卡拉账户余额 组合支付
                    payType = 8;
                } else if (otherPayType == 4) {//找朋友付 组合支付
                    payType = 10;
                } else if (otherPayType == 5) {//银联支付账户余额 组合支付
                    payType = 20;
                } else if (otherPayType == 7) {//翼支付 组合支付
                    payType = 26;
                }
            } else {    //无组合支付
                if (otherPayType == 1) {//微信
                    payType = 1;
                } else if (otherPayType == 2) {//支付宝
                    payType = 2;
                } else if (otherPayType == 3) {//拉卡拉
                    payType = 7;
                } else if (otherPayType == 4) {//找朋友付
                    payType = 9;
                } else if (otherPayType == 5) {//银联支付
                    payType = 19;
                } else if (otherPayType == 6) {
                    payType = 21;
                } else if (otherPayType == 7) {//翼支付
                    payType = 25;
                }
            }
        } else {//仅账户余额支付
            payType = 4;
        }
        return payType;
    }

    /**
     * 请求支付接口
     *
     * @param payType
     * @param isUserCode
     */
    public void submitPayOrderByOrderId(final int payType, final boolean isUserCode) {
        // Shows the loading dialog and sends the latest orderNo, the code and the processed
        // password. isUserCode is true only for the resubmit from showIsModifyPwdDialog. Codes 4
        // and 31 are settled inside the wallet, so a success opens the result page directly. For
        // other codes, a success opens a dedicated screen for codes 7/8, 9/10, 19/20 and 21, and
        // hands the remaining codes to orderPay.
        showPayLoading();
        ResponseCallback payOrderCallBack = new ResponseCallback(PayActivity.this) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                // Wallet-only codes have no third-party step, so the loading dialog closes here
                // and a success goes straight to the result page.
                if (payType == 4 || payType == 31) {
                    //仅余额或仅预存款支付
                    if (jsonResponse.isSuccess()) {
                        PayResultNavigator.startPayResult(PayActivity.this, 0, orderNo, "" + orderId);
                    }
                    closePayLoading();
                    return;
                }

                if (jsonResponse.isSuccess()) {
                    // In each pair, the first code is the channel alone and the second is the same
                    // channel combined with the balance, as getPayType assigns them. Each pair
                    // opens its own screen and closes this page.
                    if (payType == 7 || payType == 8) {
                        //拉卡拉支付
                        IntentNavigator.startLakalaPay(PayActivity.this, orderNo, orderId + "");
                        finishAnimation();
                    } else if (payType == 9 || payType == 10) {
                        //找朋友付
                        IntentNavigator.startOnlineBankPay(PayActivity.this, orderNo, orderId + "");
                        finishAnimation();
                    } else if (payType == 19 || payType == 20) {
                        //银联支付
                        IntentNavigator.startUnionPay(PayActivity.this, orderNo, orderId + "");
                        finishAnimation();
                    } else if (payType == 21) {
                        IntentNavigator.startCashPay(PayActivity.this, orderNo, 0);
                        finishAnimation();
                    } else {
                        // 发起支付
                        orderPay(payType, isUserCode);
                    }
                    closePayLoading();
                }
            }

            @Override
            public void onRequestError(int errorCode) {
                closePayLoading();
                setShouldPay(true);

            }

            @Override
            public void onFailure(JsonResponse errorResponse) {
                closePayLoading();
                // isPayFailed marks a refused payment. A balance-only failure switches to the
                // failure page through setPayFailure, and other codes use dialog type 1. The
                // remaining server codes lead to dialogs, toasts, an order cancel (006), the order
                // detail (008), the invalid-item flow (0013) or the set-password prompt (0015).
                if (errorResponse.isPayFailed()) {
                    if (payType == 4) {    //余额支付失败
                        ToastUtils.showToast(PayActivity.this, errorResponse.getMessage());
                        setPayFailure();
                    } else {
                        showCheckDialog(1, errorResponse.getMessage());
                    }
                } else {
                    if ("003".equals(errorResponse.getCode())) {
                        showCheckDialog(1, errorResponse.getMessage());
                    } else if ("004".equals(errorResponse.getCode())) {
                        showCheckDialog(1, errorResponse.getMessage());
                    } else if ("005".equals(errorResponse.getCode())) {
                        showCheckDialog(2, errorResponse.getMessage());
                    } else if ("006".equals(errorResponse.getCode())) { //取消订单
                        cancelOrderCallBack.setShowToast(false);
                        ToastUtils.showToast(PayActivity.this, errorResponse.getMessage());
                        EasySupportApi.getInstance().submitCancelOrder(customerId, orderId + "", cancelOrderCallBack);
                    } else if ("007".equals(errorResponse.getCode())) {
                        ToastUtils.showToast(PayActivity.this, errorResponse.getMessage());
                    } else if ("008".equals(errorResponse.getCode())) {
                        ToastUtils.showToast(PayActivity.this, errorResponse.getMessage());
                        PageNavigator.refreshTab(PayActivity.this, 0);
                        PageNavigator.refreshTab(PayActivity.this, 1);
                        IntentNavigator.openOrderDetail(PayActivity.this, "" + orderId, "0");
                        finishAnimation();
                    } else if ("0010".equals(errorResponse.getCode())) {
                        ToastUtils.showToast(PayActivity.this, errorResponse.getMessage());
                    } else if ("0012".equals(errorResponse.getCode())) {
                        ToastUtils.showToast(PayActivity.this, errorResponse.getMessage());
                    } else if ("0013".equals(errorResponse.getCode())) {    //活动商品失效
                        dealActivityInvaild(errorResponse);
                    } else if ("0015".equals(errorResponse.getCode())) {  //没有设置余额支付密码
                        showIsModifyPwdDialog(errorResponse.getMessage(), payType);
                    } else {
                        showCheckDialog(3, errorResponse.getMessage());
                    }
                }
            }

        };
        // The automatic toast is muted because onFailure shows the messages itself.
        payOrderCallBack.setShowToast(false);
        Log.e("NewPayOrderByOrderId", "isUserCode-------" + isUserCode);
        EasySupportApi.getInstance().submitNewPayOrderByOrderId(customerId, orderNo, 2, payType, balancePwd, isUserCode, payOrderCallBack);
    }

    /**
     * Offered when the server reports that no balance password is set (0015). The right button
     * opens ModifyPayPwdActivity in setting mode. In SMS mode the left button continues the
     * payment, because the code has already been sent: it runs payCheck again and resubmits with
     * isUserCode true. In password mode the left button only closes the dialog.
     */
    private void showIsModifyPwdDialog(String msg, final int payType) {
        final Context context = this;

        // The dialog is five sixths of the screen width; on a screen 1080 pixels wide that is 900.
        final int dialogWidth = DensityUtils.getScreenWidth(context) * 5 / 6;
        final ConfirmDialog dialog = new ConfirmDialog(this, dialogWidth);
        dialog.getTitleView().setText(msg + ",现在确定要去设置？");
        if (!isBalancePwdPay) {
            dialog.getLeftButton().setText("继续支付");
        }
        dialog.setLeftButtonListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isBalancePwdPay) {//如果是验证码验证，验证码已经发送，需要继续支付
                    if (payCheck()) {
                        submitPayOrderByOrderId(payType, true);
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.setRightButtonListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, ModifyPayPwdActivity.class);
                intent.putExtra("IS_SETTING", 1);
                startActivity(intent, false);
            }
        });
        dialog.show();
    }


    /**
     * Created by orderPay on the first attempt that reaches it and reused afterwards.
     */
    private PayAction payAction;

    /**
     * The PayAction is built once for this order and reused on later attempts. isThirdPartyPayment
     * is set before paying, so onResume queries the order status when the user comes back to the
     * app.
     */
    void orderPay(int payType, boolean isUserCode) {
        if (payAction == null) {
            payAction = new PayAction(PayActivity.this, order);
        }
        isThirdPartyPayment = true;
        payAction.pay(customerId, 2, payType, orderNo, 0, balancePwd, isUserCode);
    }

    /**
     * 显示取消支付确认框
     */
    private void showShouldGoBack() {
        // Confirms leaving without paying. The dialog is built on first use and then reused, and
        // onStop dismisses it if it is still showing.
        if (shouldGobackDialog == null) {
            final int dialogWidth = DensityUtils.getScreenWidth(PayActivity.this) * 5 / 6;
            shouldGobackDialog = new ConfirmDialog(this, dialogWidth);
            shouldGobackDialog.getTitleView().setText("确定取消支付？");
            shouldGobackDialog.setLeftButtonListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    shouldGobackDialog.dismiss();
                }
            });
            shouldGobackDialog.setRightButtonListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order list opens only in these two entry cases. The order-changed event
                    // is posted in every case, and the cart is refreshed when it is enabled or the
                    // system type is 4.
                    if (isFromH5OrderCheck == 1) {
                        IntentNavigator.openOrderList(PayActivity.this, 1);
                    } else if (isOrderListInto == 0 && pageType == 1) {
                        IntentNavigator.openOrderList(PayActivity.this, 1);
                    }
                    EventPoster.postOrderChanged();
                    if (AppPrefs.isCartEnabled(PayActivity.this)) {
                        EventBus.getDefault().post(new ShoppingCartEvent().new CartRefresh(true));
                    }
                    if (AppPrefs.getSystemType() == 4) {
                        EventPoster.postCartRefresh();
                    }
                    shouldGobackDialog.dismiss();
                    finishAnimation();
                }
            });
        }
        shouldGobackDialog.show();
    }


    /**
     * 支付截止倒计时
     */
    private void payCountdown(final TextView textView) {
        // Both times are parsed with the same pattern, so the difference is relative to the server
        // clock: a deadline 30 minutes after serverTime gives 1,800,000 ms. When the timer ends it
        // shows dialog type 2, which cancels the order. A blank or unparsable deadline leaves the
        // value at 0. The text is then hidden on the normal page and replaced by a retry hint on
        // the failure page.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        endPayMillisecond = 0;
        Date startDate, endDate;
        boolean notEmpty = !StringUtils.isEmpty(endPayTime);
        if (notEmpty) {
            try {
                endDate = formatter.parse(endPayTime);
                startDate = formatter.parse(serverTime);
                endPayMillisecond = endDate.getTime() - startDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (endPayMillisecond > 0) {
            textView.setVisibility(View.VISIBLE);
            CountDownUtil countDownUtil = new CountDownUtil();
            countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                @Override
                public void onTick(CharSequence CountDownStr) {
                    // The colored range starts at 3, the length of the two-character prefix plus
                    // its space, and covers exactly the countdown text.
                    SpannableStringBuilder text = SpanUtils.colorText("请在 " + CountDownStr + " 内完成支付，超时订单自动取消。", getResources().getColor(R.color.cart_jiesuan_bg_red), 3, CountDownStr.length() + 3);
                    textView.setText(text);
                }

                @Override
                public void onFinish() {
                    showCheckDialog(2, "支付期限过了，下次要早点哦~");
                }
            });
            // A tick interval of 1000 ms updates the text once per second.
            countDownUtil.start(endPayMillisecond, 1000, 2);
            isStartCountdown = true;
        } else {
            if (pageType == 1) {
                textView.setText("你可以尝试再次支付哦~");    //支付失败界面
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Handles error 0013, where items in the order are no longer valid. If no items are still
     * available, it shows the message, opens the order detail and leaves. Otherwise it lists the
     * available items in ProductListDialog. The dialog button adds them to the shopping cart in
     * one request and opens the cart, and the close icon opens the order detail and leaves.
     */
    public void dealActivityInvaild(JsonResponse jsonResponse) {
        ModelAnalyzer<AvailableGoodsBean> modelAnalyzer = new ModelAnalyzer<AvailableGoodsBean>();
        try {
            String availableGoodsBeanJson = jsonResponse.getString("availableItemList");
            List<AvailableGoodsBean> mAvailableGoodsList = modelAnalyzer.parseList(availableGoodsBeanJson, AvailableGoodsBean.class);
            if (mAvailableGoodsList == null || mAvailableGoodsList.size() == 0) {
                ToastUtils.showLongToast(this, jsonResponse.getMessage());
                IntentNavigator.openOrderDetailWithList(this, orderId + "", true);
                finishAnimation();
                return;
            }
            final StringBuffer itemIds = new StringBuffer();
            // The JSON body is built by hand. Each item becomes an object with itemId, itemCount
            // and skuId, all written as quoted strings, and every object after the first is
            // prefixed with a comma. Two items give the shape { "ItemIds": [{…},{…}]}.
            itemIds.append("{ \"ItemIds\": [");
            for (int i = 0; i < mAvailableGoodsList.size(); i++) {
                if (i == 0) {
                    itemIds.append(String.format("{\"itemId\":\"%s\"", mAvailableGoodsList.get(i).getLocalItemId()));
                    itemIds.append(String.format(",\"itemCount\":\"%s\"", mAvailableGoodsList.get(i).getNum()));
                    itemIds.append(String.format(",\"skuId\":\"%s\"}", mAvailableGoodsList.get(i).getSkuId()));
                } else {
                    itemIds.append(String.format(",{\"itemId\":\"%s\"", mAvailableGoodsList.get(i).getLocalItemId()));
                    itemIds.append(String.format(",\"itemCount\":\"%s\"", mAvailableGoodsList.get(i).getNum()));
                    itemIds.append(String.format(",\"skuId\":\"%s\"}", mAvailableGoodsList.get(i).getSkuId()));
                }
            }
            itemIds.append("]}");
            AppLog.e("-----------JsonItemIds:" + itemIds.toString());

            final ProductListDialog dialog = new ProductListDialog(this, mAvailableGoodsList, 0);
            dialog.setBtnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The batch add uses the store id of the current customer's guide. A failure
                    // shows the server message after the base handling.
                    EasySupportApi.getInstance().batchAddShoppingCart(customerId, itemIds.toString(), AppState.currentCustomer.getGuideBean().getStoreId(), new ResponseCallback(PayActivity.this) {
                        @Override
                        public void onSuccess(JsonResponse jsonResponse) throws Exception {
                            IntentNavigator.openShoppingCart(PayActivity.this);
                        }

                        @Override
                        public void onRequestError(int errorCode) {

                        }

                        @Override
                        public void onFailure(JsonResponse errorResponse) {
                            super.onFailure(errorResponse);
                            ToastUtils.showToast(PayActivity.this, errorResponse.getMessage());
                        }
                    });

                }
            });
            dialog.setIvCloseClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    IntentNavigator.openOrderDetailWithList(PayActivity.this, orderId + "", true);
                    finishAnimation();
                }
            });
            dialog.show();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Routes taps. Channel icons re-enable the pay button and select that channel, and the two
        // switch links flip between password and SMS verification. The forgot link opens
        // ModifyPayPwdActivity with IS_SETTING 0 when a password exists and 1 when one must be
        // set.
        switch (v.getId()) {
            case R.id.ibt_back:    //取消付款
                showShouldGoBack();
                break;
            case R.id.rlyt_alipay:    //支付宝支付
            case R.id.iv_alipay_select://支付宝支付选择按钮
                setShouldPay(true);
                setOtherPaySelected(false, 2);
                break;
            case R.id.rlyt_pay_wechat:    //微信支付
            case R.id.iv_wechatpay_select://微信支付选择按钮
                setShouldPay(true);
                setOtherPaySelected(false, 1);
                break;
            case R.id.btn_send_verify_code:    //获取验证码
                // FastClickAvoider drops quick repeat taps, so each accepted tap starts one SMS
                // request and one resend timer.
                if (!fastClickAvoider.isFastClick()) {
                    startLoading();
                    getAccountVerifyCode();
                }
                break;
            case R.id.tv_switch_vefication_code:    //切换为支付密码验证
                isBalancePwdPay = true;
                veryfyType = 0;
                rlytUsePassword.setVisibility(View.VISIBLE);
                rlytUseVerifyCode.setVisibility(View.GONE);
                break;
            case R.id.tv_switch_balance_pwd:    //切换为短信验证
                veryfyType = 1;
                isBalancePwdPay = false;
                rlytUsePassword.setVisibility(View.GONE);
                rlytUseVerifyCode.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_forget_balance_pwd:    //忘记余额支付密码/设置支付密码
                Intent intent = new Intent(PayActivity.this, ModifyPayPwdActivity.class);
                int type = isHasSetAccountBalancePwdPay == 1 ? 0 : 1;
                intent.putExtra("IS_SETTING", type);
                startActivity(intent, false);
                break;
            // The third-party toggle can only be flipped when the relevant wallet is empty or
            // covers the whole amount. The relevant wallet is the ticked one, or the balance when
            // neither is ticked. Example: amount 100 with balance 60 ticked: 100 > 60 and 60 != 0,
            // so the tap is ignored. With a balance of 0 or 150 the selection is recomputed and
            // the checkbox flips. isThirdPartyPayment is cleared even when the tap is ignored.
            case R.id.tv_other_pay_text://其他支付文本点击
                isThirdPartyPayment = false;
                if (isAdvancechargePay == 1) {//是否使用预存款支付，0为不使用，1为使用
                    if (isBalancePay == 1) {//预存款和余额都可用
                        if (ckbBalanceBox.isChecked()) {    //余额
                            if (payAmount > accountAmount && accountAmount != 0) {//余额不足以全额支付，不可切换
                                break;
                            } else {    //余额可以全额支付
                                setJHODSelect();
                                showCheckOtherLay_end();
                                ckbOtherPay.setChecked(!ckbOtherPay.isChecked());
                            }
                        } else if (ckbBalanceBox_Advancecharge.isChecked()) {    //预存款
                            if (payAmount > advancechargeAmount && advancechargeAmount != 0) {//预存款不足以全额支付，不可切换
                                break;
                            } else {    //预存款可以全额支付
                                setJHODSelect();
                                showCheckOtherLay_end();
                                ckbOtherPay.setChecked(!ckbOtherPay.isChecked());
                            }
                        } else {    //默认余额优先判断
                            if (payAmount > accountAmount && accountAmount != 0) {//余额不足以全额支付，不可切换
                                break;
                            } else {    //余额可以全额支付
                                setJHODSelect();
                                showCheckOtherLay_end();
                                ckbOtherPay.setChecked(!ckbOtherPay.isChecked());
                            }
                        }
                    } else {//只预存款可用
                        if (payAmount > advancechargeAmount && advancechargeAmount != 0) {//预存款不足以全额支付，不可切换
                            break;
                        } else {    //预存款可以全额支付
                            setJHODSelect();
                            showCheckOtherLay_end();
                            ckbOtherPay.setChecked(!ckbOtherPay.isChecked());
                        }
                    }

                } else {    //只余额
                    if (payAmount > accountAmount && accountAmount != 0) {//余额不足以全额支付，不可切换
                        break;
                    } else {    //余额可以全额支付
                        setJHODSelect();
                        showCheckOtherLay_end();
                        ckbOtherPay.setChecked(!ckbOtherPay.isChecked());
                    }
                }

                break;
            case R.id.iv_lakalapay_select://拉卡拉选择按钮
                setShouldPay(true);
                setOtherPaySelected(false, 3);
                break;
            case R.id.iv_onlinebankpay_select://找朋友付选择按钮
                setShouldPay(true);
                setOtherPaySelected(false, 4);
                break;
            case R.id.iv_unionpay_select://银联支付选择按钮
                setShouldPay(true);
                setOtherPaySelected(false, 5);
                break;

            case R.id.iv_easypay_select://翼支付选择按钮
                setShouldPay(true);
                setOtherPaySelected(false, 7);
                break;

            // Payment is not sent here. After the fast-click and shouldPay guards and payCheck,
            // the button is disabled and the order is re-queried. standardCallback submits once
            // the price and balance are confirmed unchanged.
            case R.id.tv_pay://确认支付
                if (!fastClickAvoider.isFastClick() && shouldPay) {
                    if (payCheck()) {
                        setShouldPay(false);
                        getWaitPayOrderInfoByOrderId();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 数据检查
     */
    public boolean payCheck() {
        // Validation runs only when a wallet box is ticked; payments that use only a third-party
        // channel always pass. In password mode a blank entry fails. In SMS mode the typed code
        // must be non-blank and equal to verifyCode. Each failure re-enables the pay button and
        // shows a toast.
        boolean balanceCheck = ckbBalanceBox.isChecked();

        boolean balance_advanceCheck = ckbBalanceBox_Advancecharge.isChecked();

        if (balanceCheck || balance_advanceCheck) {
            String verifyCodeInput = etVerifyCode.getText().toString();
            balancePwd = etPassword.getText().toString();
            if (isBalancePwdPay) {
                if (StringUtils.isBlank(balancePwd)) {
                    setShouldPay(true);
                    ToastUtils.showToast(PayActivity.this, "请输入支付密码");
                    return false;
                } else {
                    // balancePwd is overwritten with the processed form before anything is sent.
                    // The password is hashed with HashUtils, and the hash is passed with the
                    // customer id to EncryptUtils.encrypt.
                    String serCustomCode = AppState.getCurrentCustomerId() + "";
                    String shaPayPwd = HashUtils.hash(balancePwd);
                    balancePwd = EncryptUtils.encrypt(serCustomCode, shaPayPwd, 0);
                }
            } else {
                if (StringUtils.isBlank(verifyCodeInput)) {
                    setShouldPay(true);
                    ToastUtils.showToast(PayActivity.this, "请输入短信验证码");
                    return false;
                } else {
                    if (!verifyCode.equals(verifyCodeInput)) {
                        setShouldPay(true);
                        ToastUtils.showToast(PayActivity.this, "验证码错误，请重新输入");
                        return false;
                    } else {
                        return true;
                    }
                }
            }
            return true;
        } else {
            return true;
        }
    }

    public void setShouldPay(boolean shouldPay) {
        this.shouldPay = shouldPay;
    }

    /**
     * 查询订单状态
     */
    public void getOrderStatusByOrderId() {
        // Called after a return from the background following a PayAction payment. Status 1 means
        // the payment did not go through and switches to the failure page; any other status opens
        // the payment result page. Network errors and unsuccessful responses are ignored.
        EasySupportApi.getInstance().getOrderStatusByOrderId(customerId, orderId, new JsonCallback(this) {
            @Override
            public void onResult(JSONObject response) {
                JsonResponse jsonResponse = new JsonResponse(response);
                if (jsonResponse.isSuccess()) {
                    try {
                        int status = jsonResponse.getInt("orderStatus");
                        if (status == 1) {    //支付失败
                            setPayFailure();
                        } else {    //其他状态跳转至支付结果页
                            PayResultNavigator.startPayResult(PayActivity.this, 0, orderNo, orderId + "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * Switches to failure mode and reloads. pageType 1 changes the title and layout in initPage.
     * isFirstLoading true makes the next order-info response a fresh load instead of a pre-submit
     * check.
     */
    public void setPayFailure() {
        pageType = 1;
        setShouldPay(true);
        isFirstLoading = true;
        getWaitPayOrderInfoByOrderId();
    }

    /**
     * Marks the whole app as inactive when it has moved to the background, and onResume uses that
     * flag to detect the return to the foreground. It also closes the cancel-payment dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!isAppOnForeground()) {
            //app 进入后台
            //全局变量isActive = false 记录当前已经进入后台
            App.getContext().setIsActive(false);
        }
        if (null != shouldGobackDialog && (shouldGobackDialog.isShowing())) {
            shouldGobackDialog.dismiss();
        }
    }

    /**
     * Restores the last wallet choices from AppPrefs. The balance stays off while accountAmount is
     * 0 or less, which includes the time before the first order info arrives. It then reloads the
     * channel settings. When the app is returning from the background after a PayAction payment,
     * it also asks for the order status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        shouldPay = true;

        if (accountAmount <= 0) {
            ckbBalance.setChecked(false);
        } else {
            ckbBalance.setChecked(AppPrefs.getBalanceStartType());
        }
        ckbBalance_Advancecharge.setChecked(AppPrefs.getAdvanceChargeStartType());

        getBusinessPayMethod();

        // getIsActive is false only if onStop saw the app go to the background, so returning from
        // another screen inside the app does not trigger the status check.
        if (!App.getContext().getIsActive()) {
            //从后台回到前台
            App.getContext().setIsActive(true);
            if (isThirdPartyPayment) {//只有在第三方支付时，才需要查询订单状态
                getOrderStatusByOrderId();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Only request code 1000 is handled. The result code and the result extra (an empty string
     * when missing) are wrapped in a StatusInfo and posted through EventPoster.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000) {
            // 处理支付回执数据
            StatusInfo info = new StatusInfo();
            info.setResultCode(resultCode);
            String result = data.getStringExtra("result");
            if (TextUtils.isEmpty(result)) {
                result = "";
            }
            info.setResult(result);
            EventPoster.postPayStatus(info);
        }
    }

    /**
     * 显示支付失败页
     */
    public void showFailed() {
        // Shows the failure layout at once and resets the state so the reload behaves like a first
        // load. The countdown may restart, the pay button is enabled, and pageType 1 keeps the
        // failure title when initPage runs.
        tvTitle.setText("支付失败");
        llytAmount.setVisibility(View.GONE);
        rlytPayFailure.setVisibility(View.VISIBLE);

        isFirstLoading = true;
        shouldPay = true;
        isStartCountdown = false;
        pageType = 1;
        getWaitPayOrderInfoByOrderId();
    }

    /**
     * 点击手机返回时关闭页面时增加确认框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rlt;
        // Only the first back-key event asks for confirmation instead of closing. Repeated events
        // from holding the key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showShouldGoBack();
            rlt = true;
        } else {
            rlt = super.onKeyDown(keyCode, event);
        }
        return rlt;
    }

    /**
     * Decides the balance row from the balance and the amount. A zero or negative balance disables
     * ckbBalance and greys the labels. A positive balance below the amount, for example 60 against
     * 100, forces both checkboxes on and shows the box with its deduction line instead of the
     * toggle. A balance that covers the amount, for example 120 against 100, ticks the toggle, and
     * its listener copies that to the box.
     */
    public void showBalanceLay() {
        if (isBalancePay == 0) {
            llytBalancePay.setVisibility(View.GONE);
            ckbBalance.setEnabled(false);
        } else {
            llytBalancePay.setVisibility(View.VISIBLE);
            //隐藏手机号中间四位
            if (mobile.length() > 10) {
                // Only numbers longer than 10 characters are masked; shorter values are shown
                // unchanged.
                mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
            }
            String str = "支付需短信验证，验证码将发送至手机：" + mobile;

            // The range from 20 to 20 + mobile.length() covers exactly the masked number, because
            // the two-character prefix and the notice text add up to 20 characters.
            tvVerifyCodeRemark.setText(SpanUtils.colorTextByHex(balanceStr + str, "#FF5C30", 20, 20 + mobile.length()));

            if (accountAmount <= 0) {
                isBalanceEnough = false;
                ckbBalance.setEnabled(false);
                tvBalancePay.setTextColor(Color.parseColor("#BBBBBB"));
                tvBalanceAmount.setTextColor(Color.parseColor("#BBBBBB"));
            }
            if (payAmount > accountAmount && accountAmount != 0) {    //余额不够支付全额
                isBalanceEnough = false;
                ckbBalance.setChecked(true);
                ckbBalanceBox.setChecked(true);
                ckbBalanceBox.setVisibility(View.VISIBLE);
                tvBalancePay2.setVisibility(View.VISIBLE);
                ckbBalance.setVisibility(View.GONE);
            }

            if (payAmount <= accountAmount) {
                isBalanceEnough = true;
                ckbBalance.setChecked(true);
            }
        }
    }

    //处理支付密码/短信验证
    public void showPayPDLay() {
        // The verification area is shown only when a ticked wallet holds funds. A deposit alone
        // needs a positive deposit, a balance alone needs a positive balance, and with both ticked
        // either one must be positive. With no wallet enabled or ticked, the area is hidden.
        if (isAdvancechargePay == 1) {//0为不使用，1为使用
            if (ckbBalanceBox_Advancecharge.isChecked()) {
                //预存款选中，判断余额和预存款
                if (ckbBalanceBox.isChecked()) {    // 预存款,和余额
                    if (accountAmount <= 0 && advancechargeAmount <= 0) {
                        rlytVerifyCode.setVisibility(View.GONE);
                    } else {
                        rlytVerifyCode.setVisibility(View.VISIBLE);    //安全验证布局
                    }
                } else {    //只预存款模式
                    if (advancechargeAmount <= 0) {    //无预存款
                        rlytVerifyCode.setVisibility(View.GONE);
                    } else {
                        rlytVerifyCode.setVisibility(View.VISIBLE);    //安全验证布局
                    }
                }
            } else {
                if (ckbBalanceBox.isChecked()) {
                    if (accountAmount <= 0) {
                        rlytVerifyCode.setVisibility(View.GONE);
                    } else {
                        rlytVerifyCode.setVisibility(View.VISIBLE);    //安全验证布局
                    }
                } else {
                    rlytVerifyCode.setVisibility(View.GONE);
                }
            }
        } else if (isBalancePay == 1) {//0为不可以，1为可以
            if (ckbBalanceBox.isChecked()) {
                if (accountAmount <= 0) {    //无余额
                    rlytVerifyCode.setVisibility(View.GONE);
                } else {
                    rlytVerifyCode.setVisibility(View.VISIBLE);    //安全验证布局
                }
            } else {
                rlytVerifyCode.setVisibility(View.GONE);
            }
        } else {
            rlytVerifyCode.setVisibility(View.GONE);
        }
    }


    /**
     * Lays out the third-party area for the balance case. With the balance unticked or empty,
     * third-party payment becomes mandatory and the default channel is selected. A partial balance
     * does the same, labels the area as the remaining amount and scrolls to the bottom. A balance
     * that covers the amount makes third-party optional, clears otherPayType and hides the channel
     * list. The three checks are separate ifs, so with amount and balance both 0 the last one
     * decides.
     */
    public void showOtherLay() {
        if (ckbBalanceBox.isChecked()) {
            if (accountAmount <= 0) {
                ckbOtherPay.setChecked(true);
                ckbOtherPay.setVisibility(View.GONE);
                tvOtherPayText.setText("使用第三方平台支付");
                llytOtherPaySelect.setVisibility(View.VISIBLE);
                setOtherPaySelected(true, 0);
            }
            if (payAmount > accountAmount && accountAmount != 0) {    //余额不够支付全额
                //支付选择，非可选中模式
                ckbOtherPay.setChecked(true);
                ckbOtherPay.setVisibility(View.GONE);
                tvOtherPayText.setText("还需支付");
                llytOtherPaySelect.setVisibility(View.VISIBLE);
                setOtherPaySelected(true, 0);
                // The scroll is posted 100 ms later so that it runs after the newly shown channel
                // list has been laid out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 100);
                setOtherPaySelected(true, 0);
            }
            if (payAmount <= accountAmount) {    //余额可以全额支付
                //支付选择，可以被取消
                ckbOtherPay.setChecked(false);
                ckbOtherPay.setVisibility(View.VISIBLE);
                tvOtherPayText.setText("使用第三方平台支付");
                otherPayType = 0;
                tvOtherPayText.setOnClickListener(this);
                llytOtherPaySelect.setVisibility(View.GONE);
                tvOtherPayAmount.setVisibility(View.GONE);
            }
        } else {    //非余额支付模式
            ckbOtherPay.setChecked(true);
            ckbOtherPay.setVisibility(View.GONE);
            tvOtherPayText.setText("使用第三方平台支付");
            llytOtherPaySelect.setVisibility(View.VISIBLE);
            setOtherPaySelected(true, 0);
        }
    }

    /**
     * Works like showBalanceLay for the deposit, except that the deposit is never ticked here. A
     * partial deposit shows the box and the deduction line but clears both checkboxes. A deposit
     * that covers the amount only sets isAdvancechargeEnough. The SMS notice is written with the
     * same text and coloring as in the balance row.
     */
    public void showadvancechargeLay() {
        if (isAdvancechargePay == 0) {//是否显示预存款 0为不可以，1为可以
            rlytBalancePay_Advancecharge.setVisibility(View.GONE);
        } else {
            rlytBalancePay_Advancecharge.setVisibility(View.VISIBLE);
            //隐藏手机号中间四位
            if (mobile.length() > 10) {
                mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
            }
            String str = "支付需短信验证，验证码将发送至手机：" + mobile;

            tvVerifyCodeRemark.setText(SpanUtils.colorTextByHex(balanceStr + str, "#FF5C30", 20, 20 + mobile.length()));

            if (advancechargeAmount <= 0) {
                isAdvancechargeEnough = false;
                ckbBalance_Advancecharge.setEnabled(false);
                tvBalancePay_Advancecharge.setTextColor(Color.parseColor("#BBBBBB"));
                tvBalanceAmount_Advancecharge.setTextColor(Color.parseColor("#BBBBBB"));
            }
            // With a partial deposit the box is made visible but left unticked, so the user has to
            // choose it.
            if (payAmount > advancechargeAmount && advancechargeAmount != 0) {    //预存款不够支付全额
                isAdvancechargeEnough = false;
                ckbBalance_Advancecharge.setChecked(false);
                ckbBalanceBox_Advancecharge.setChecked(false);
                ckbBalanceBox_Advancecharge.setVisibility(View.VISIBLE);
                tvBalancePay2_Advancecharge.setVisibility(View.VISIBLE);
                ckbBalance_Advancecharge.setVisibility(View.GONE);
            }
            if (payAmount <= advancechargeAmount) {    //预存款可以全额支付
                isAdvancechargeEnough = true;
                ckbBalance_Advancecharge.setChecked(false);
            }
        }
    }


    /**
     * Publishes the current wallet ticks to the shared AppState flags, forcing the deposit flag
     * off when the merchant has no deposit channel. It then recomputes how the amount is split.
     */
    public void setJHODSelect() {
        if (isAdvancechargePay == 1) {
            //均使用
            AppState.isAdvancechargeSelected = ckbBalanceBox_Advancecharge.isChecked();
            AppState.isBalanceSelected = ckbBalanceBox.isChecked();
            setAdvancecharge_BalanceSelect_end(ckbBalanceBox_Advancecharge.isChecked(), ckbBalanceBox.isChecked());
        } else {
            //只使用到余额
            AppState.isAdvancechargeSelected = false;
            AppState.isBalanceSelected = ckbBalanceBox.isChecked();
            setAdvancecharge_BalanceSelect_end(false, ckbBalanceBox.isChecked());
        }
    }

    /**
     * Computes how the amount is split and stores the selection flags that getPayType reads. A
     * ticked balance takes precedence and clears the deposit selection. Balance 60 with amount 100
     * gives isSelectBalancePay 1, a deduction of 60 and an extraAmount of 40; balance 120 gives a
     * deduction of 100 and 0 left. With no wallet ticked, the whole amount is left for a
     * third-party channel. The labels are refreshed through setTextJhValue_end.
     */
    public void setAdvancecharge_BalanceSelect_end(boolean isAdvanceCheck, boolean isBalanceCheck) {
        isThirdPartyPayment = false;
        double balancePay = 0;
        if (isBalanceCheck) {    //使用余额
            isSelectAdvancechargePay = 0;    //设置为未选择预存款支付
            // A zero balance selects nothing and leaves the whole amount. The accountAmount != 0
            // guard below keeps it out of the partial branch, and the full-cover branch is skipped
            // as long as the amount is positive.
            if (accountAmount <= 0) {    //无余额
                isSelectBalancePay = 0;
                isBalanceEnough = false;
                extraAmount = payAmount;
                setTextJhValue_end(payAmount, accountAmount, balancePay, false, advancechargeAmount, balancePay, false, extraAmount);

            }
            if (payAmount > accountAmount && accountAmount != 0) {    //余额不足以全额支付
                isSelectBalancePay = 1;    //选择余额支付
                isBalanceEnough = false;
                balancePay = accountAmount;
                extraAmount = payAmount - balancePay;
                setTextJhValue_end(payAmount, accountAmount, balancePay, false, advancechargeAmount, 0, false, extraAmount);

            } else if (payAmount <= accountAmount) {    //余额可以全额支付
                isSelectBalancePay = 1;    //选择余额支付
                isBalanceEnough = true;
                balancePay = payAmount;
                extraAmount = 0;
                setTextJhValue_end(payAmount, accountAmount, balancePay, true, advancechargeAmount, 0, false, extraAmount);

            }
        } else {    //不使用余额

            isSelectBalancePay = 0;
            if (isAdvancechargePay == 1) {    //支持使用预存款
                if (isAdvanceCheck) {   //选中了预存款
                    if (advancechargeAmount <= 0) {    //无预存款
                        isSelectAdvancechargePay = 0;    //设置为未选择预存款支付
                        isAdvancechargeEnough = false;
                        balancePay = 0;
                        extraAmount = payAmount;
                        setTextJhValue_end(payAmount, accountAmount, balancePay, false, advancechargeAmount, balancePay, false, extraAmount);

                    }
                    // Example: a deposit of 30 against an amount of 100 gives a deduction of 30
                    // and 70 left for a third-party channel. A deposit of 150 gives a deduction of
                    // 100 and 0 left.
                    if (payAmount > advancechargeAmount && advancechargeAmount != 0) {    //预存款不足以全额支付
                        isSelectAdvancechargePay = 1;    //设置为选择预存款支付
                        isAdvancechargeEnough = false;
                        balancePay = advancechargeAmount;
                        extraAmount = payAmount - balancePay;
                        setTextJhValue_end(payAmount, accountAmount, 0, false, advancechargeAmount, balancePay, false, extraAmount);

                    } else if (payAmount <= advancechargeAmount) {    //预存款可以全额支付
                        isSelectAdvancechargePay = 1;    //设置为选择预存款支付
                        isAdvancechargeEnough = true;
                        balancePay = payAmount;
                        extraAmount = 0;
                        setTextJhValue_end(payAmount, accountAmount, 0, false, advancechargeAmount, balancePay, true, extraAmount);

                    }
                } else {    //未选中预存款
                    isSelectAdvancechargePay = 0;    //设置为未选择预存款支付
                    extraAmount = payAmount;
                    setTextJhValue_end(payAmount, accountAmount, 0, false, advancechargeAmount, balancePay, false, extraAmount);

                }
            } else {
                isSelectAdvancechargePay = 0;
                extraAmount = payAmount;
                setTextJhValue_end(payAmount, accountAmount, balancePay, false, advancechargeAmount, balancePay, false, extraAmount);

            }
        }

    }

    /**
     * 设置对应的文字
     *
     * @param payAmountStr           支付金额
     * @param accountAmountStr       当前余额
     * @param balancePayStr          余额实际扣款金额
     * @param isBlanceEnough         余额是否足够全额支付
     * @param advancechargeAmountStr 当前预存款
     * @param advancePayStr          预存款实际扣款金额
     * @param isAdvanceEnough        预存款是否足够全额支付
     * @param otherPay               第三方栏 还需支付
     */
    public void setTextJhValue_end(double payAmountStr, double accountAmountStr, double balancePayStr, boolean isBlanceEnough, double advancechargeAmountStr, double advancePayStr, boolean isAdvanceEnough, double otherPay) {
        // Apart from resetting balanceStr and advancechargeStr, it only formats and displays. A
        // wallet label shows its deduction in color only when that wallet covers the whole order.
        tvAmount.setText("应付金额: ¥" + getDigitsText(payAmountStr));
        balanceStr = "余额";
        tvAmount2.setText("¥" + getDigitsText(payAmountStr));
        advancechargeStr = "预存款";
        if (isBlanceEnough) {
            String balancePay = getDigitsText(balancePayStr);
            tvBalancePay.setText(SpanUtils.colorTextByHex(balanceStr + getResources().getString(R.string.order_payfor_text) + balancePay, "#FF5C30", 6, balancePay.length() + 6 + 1));
        } else {
            tvBalancePay.setText(balanceStr + "支付");
        }
        tvBalanceAmount.setText("当前" + balanceStr + getResources().getString(R.string.order_payfor_text_rmb) + getDigitsText(accountAmountStr));
        tvBalancePay2.setText(getResources().getString(R.string.order_payfor_text_rmb2) + getDigitsText(balancePayStr));
        if (isAdvanceEnough) {
            String advancepay = getDigitsText(advancePayStr);
            tvBalancePay_Advancecharge.setText(SpanUtils.colorTextByHex(advancechargeStr + getResources().getString(R.string.order_payfor_text) + advancepay, "#FF5C30", 7, advancepay.length() + 7 + 1));
        } else {
            tvBalancePay_Advancecharge.setText(advancechargeStr + "支付");
        }
        tvBalanceAmount_Advancecharge.setText("当前" + advancechargeStr + getResources().getString(R.string.order_payfor_text_rmb) + getDigitsText(advancechargeAmountStr));
        tvBalancePay2_Advancecharge.setText(getResources().getString(R.string.order_payfor_text_rmb2) + getDigitsText(advancePayStr));
        // The remaining-amount line is visible only when something is left for a third-party
        // channel, for example 40.00 for an amount of 100 and a balance of 60.
        if (otherPay > 0) {
            tvOtherPayAmount.setVisibility(View.VISIBLE);
        } else {
            tvOtherPayAmount.setVisibility(View.GONE);
        }
        tvOtherPayAmount.setText(getResources().getString(R.string.order_payfor_text_rmb2) + getDigitsText(otherPay));
    }


    /**
     * Applies the same three-case layout as showOtherLay to whichever wallet is ticked. The
     * balance is checked first, then a ticked deposit when deposits are enabled.
     */
    public void showCheckOtherLay_end() {
        if (ckbBalanceBox.isChecked()) {
            if (accountAmount <= 0) {
                ckbOtherPay.setChecked(true);
                ckbOtherPay.setVisibility(View.GONE);
                tvOtherPayText.setText("使用第三方平台支付");
                llytOtherPaySelect.setVisibility(View.VISIBLE);
                setOtherPaySelected(true, 0);
            }
            if (payAmount > accountAmount && accountAmount != 0) {    //余额不够支付全额
                //支付选择，非可选中模式
                ckbOtherPay.setChecked(true);
                ckbOtherPay.setVisibility(View.GONE);
                tvOtherPayText.setText("还需支付");
                llytOtherPaySelect.setVisibility(View.VISIBLE);
                setOtherPaySelected(true, 0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 100);
                setOtherPaySelected(true, 0);
            }
            if (payAmount <= accountAmount) {    //余额可以全额支付
                //支付选择，可以被取消
                ckbOtherPay.setChecked(false);
                ckbOtherPay.setVisibility(View.VISIBLE);
                tvOtherPayText.setText("使用第三方平台支付");
                otherPayType = 0;
                tvOtherPayText.setOnClickListener(this);
                llytOtherPaySelect.setVisibility(View.GONE);
                tvOtherPayAmount.setVisibility(View.GONE);
            }
        } else {
            if (isAdvancechargePay == 1) {    //使用预存款支付时
                if (ckbBalanceBox_Advancecharge.isChecked()) {    //预存款被勾选的处理
                    if (advancechargeAmount <= 0) {
                        ckbOtherPay.setChecked(true);
                        ckbOtherPay.setVisibility(View.GONE);
                        tvOtherPayText.setText("使用第三方平台支付");
                        llytOtherPaySelect.setVisibility(View.VISIBLE);
                        setOtherPaySelected(true, 0);
                    }
                    if (payAmount > advancechargeAmount && advancechargeAmount != 0) {    //预存款不够支付全额
                        //支付选择，非可选中模式
                        ckbOtherPay.setChecked(true);
                        ckbOtherPay.setVisibility(View.GONE);
                        tvOtherPayText.setText("还需支付");
                        llytOtherPaySelect.setVisibility(View.VISIBLE);
                        setOtherPaySelected(true, 0);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        }, 100);
                        setOtherPaySelected(true, 0);
                    }
                    if (payAmount <= advancechargeAmount) {    //预存款可以全额支付
                        //支付选择，可以被取消
                        ckbOtherPay.setChecked(false);
                        ckbOtherPay.setVisibility(View.VISIBLE);
                        tvOtherPayText.setText("使用第三方平台支付");
                        otherPayType = 0;
                        tvOtherPayText.setOnClickListener(this);
                        llytOtherPaySelect.setVisibility(View.GONE);
                        tvOtherPayAmount.setVisibility(View.GONE);
                    }

                } else {
                    // With the deposit unticked and the balance unticked, this falls back to
                    // showOtherLay's non-balance branch, which makes third-party payment
                    // mandatory.
                    showOtherLay();
                }
            } else {
                showOtherLay();
            }
        }


    }

    /**
     * 显示加载框
     */
    public void showPayLoading() {
        // One LoadingDialog is created on first use and reused, and its text is cleared after
        // show() on each call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
        mLoadingDialog.setLoadingText("");
    }

    /**
     * 关闭加载框
     */
    public void closePayLoading() {
        // Does nothing when no loading dialog has been created yet.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
