/*
 * Shows the result page after a checkout or a points exchange. It asks the server for the payment
 * result of the order number passed in the launching intent. While the server answers that a retry
 * is needed, it asks again after a 1.5 s delay on a handler. It then either fills the page (order
 * summary, group-buy status and countdown, store pickup code, scan-purchase QR code and barcode)
 * or switches to the payment-failed screen. The shared flag isSucceed turns true once the query
 * reaches any end, which stops the retry runnable and lets the back key through. A successful
 * result also asks the scratch presenter for promotions, and a returned promotion id shows scratch
 * cards whose first touch requests the draw.
 */
package app.zalletix.view.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.AccountManager;
import app.zalletix.center.IntentNavigator;
import app.zalletix.center.PageNavigator;
import app.zalletix.center.ShareHelper;
import app.zalletix.center.ThemeManager;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.liveShow.LiveEventBean;
import app.zalletix.model.javabean.pay.PaySuccessBean;
import app.zalletix.model.modelWork.webpage.ShareUrlHelper;
import app.zalletix.model.scratch.PromotionIdBean;
import app.zalletix.model.scratch.PromotionLottoBean;
import app.zalletix.presenter.scratch.ScratchContract;
import app.zalletix.presenter.scratch.ScratchPresenter;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.view.MainActivity;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.coupon.VoucherDetailNewActivity;
import app.zalletix.view.customView.ScratchLayout;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.order.BarCodeEncoder;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.businessframe.Component.ZXingScanner.QrCodeCreator;
import com.u1city.businessframe.framework.model.image.helper.ImageOptionsFactory;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.List;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.view.ShareDialogStyle;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功页面
 * 备注：pageType=0(支付)，pageType=1(兑换商品)，pageType=2(拼团详情支付成功)
 */
public class PaySucceedActivity extends RealBaseActivity implements View.OnClickListener, ScratchContract.View, ScratchLayout.EraseStatusListener {
    private DisplayImageOptions options = ImageOptionsFactory.createOptions(R.drawable.list_loading_goods2);// 图片加载配置

    /**
     * Read from the intent with a default of 0, and raised to 2 when the response carries a group
     * activity id; initPage picks the layout from this value.
     */
    private int pageType = 0;
    private String orderNo = "";
    /**
     * Starts empty, so the first query is keyed by order number alone; it is then filled from the
     * success or failure response and used by every order-detail link on the page.
     */
    private String orderId = "";
    /**
     * Runs the retry runnable after a delay; onDestroy removes any pending post.
     */
    final Handler handler = new Handler();
    /**
     * Counts runs of the retry runnable, which stops re-querying once this passes 10.
     */
    public int runCount = 0;
    /**
     * Set true when the query ends in any way (success, final failure or error), not only when
     * payment succeeded; onKeyDown blocks the back key until then.
     */
    public boolean isSucceed = false;

    public TextView tvExcessPaymentText;

    private PaySuccessBean paySuccessBean;
    /**
     * Copied only from a parsed response; 1 sends the excess-payment tip to the refund application
     * form, any other value to the refund detail list.
     */
    private int refundMethod;
    private ImageView bar_code_iv;
    private ImageView qr_code_iv;
    private LinearLayout ll_scanner_ui;
    /**
     * Created on the first scan-purchase render; being non-null keeps later renders from drawing
     * the QR code again.
     */
    public QrCodeCreator createZxingImage;
    /**
     * Identifies the refund record opened from the excess-payment tip; comes from the success bean
     * or from the failure response.
     */
    public int moneyId;
    /**
     * Refund amount, read only from a failure response and handed to the failed page.
     */
    private double payment;
    /**
     * Group end time and server time are top-level response strings; payCountdown needs both,
     * otherwise it shows a zero countdown.
     */
    private String endPayTime;
    private String serverTime;

    private ScratchLayout layout_scratch_scanner;
    private ScratchLayout layout_scratch;
    private LinearLayout linearlayout_scratch_scanner, linearlayout_scratch;
    private TextView txt_scratch_scanner, txt_scratch;
    private ScratchContract.Presenter presenter;

    /**
     * Two fixed decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Retryable failures that may still be retried: the first failure and five retries, spaced
     * 1500 ms apart, use these up, and the sixth retryable failure goes to the failed page.
     */
    private int retryTimes = 5;
    private boolean isCashOnDelivery;
    private boolean isCityDelivery;

    /**
     * Kept in a field so onDestroy can recycle the barcode bitmap.
     */
    private Bitmap bitmapBar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState, R.layout.activity_pay_succeed_new, 0);
    }

    @Override
    public void initView() {
        super.initView();

        findViewById(R.id.ibt_back).setOnClickListener(this);
        tvExcessPaymentText = ((TextView) findViewById(R.id.tv_excessPaymentText));
        // Covers the page while the result is loading; the success, final-failure and error paths
        // each hide it.
        mMaskView = findViewById(R.id.mMaskView);
        ll_scanner_ui = findViewById(R.id.ll_scanner_ui);
        layout_scratch = findViewById(R.id.layout_scratch);
        layout_scratch_scanner = findViewById(R.id.layout_scratch_scanner);
        linearlayout_scratch_scanner = findViewById(R.id.linearlayout_scratch_scanner);
        linearlayout_scratch = findViewById(R.id.linearlayout_scratch);
        txt_scratch_scanner = findViewById(R.id.txt_scratch_scanner);
        txt_scratch = findViewById(R.id.txt_scratch);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        pageType = intent.getIntExtra("pageType", 0);
        // The order number is the key of the payment-result query below.
        orderNo = intent.getStringExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO");

        getPaySuccessInfo();
        presenter = new ScratchPresenter(this);
    }

    private View mMaskView;

    public void getPaySuccessInfo() {
        // Without a loaded customer no request is sent, so the mask and isSucceed keep their
        // current values.
        if (AppState.isCustomerLoaded()) {
            startLoading();
            // On the first call orderId is still empty; later calls from the retry runnable send
            // whatever the last response stored.
            EasySupportApi.getInstance().getPaySuccessInfo(AppState.getCurrentCustomerId(), orderId, orderNo, new ResponseCallback(this, false, false) {
                @Override
                public void onSuccess(JsonResponse jsonResponse) throws Exception {
                    JsonParser<PaySuccessBean> jsonParser = new JsonParser<>();
                    // The bean is parsed and its fields copied before isSuccess is checked, and
                    // initPage below reads the bean on either branch.
                    paySuccessBean = jsonParser.parse(jsonResponse.getData(), PaySuccessBean.class);
                    moneyId = paySuccessBean.getMoneyId();
                    refundMethod = paySuccessBean.getRefundMethod();
                    mStoreId = paySuccessBean.getStoreId();
                    endPayTime = jsonResponse.getString("groupEndTime");
                    serverTime = jsonResponse.getString("serverTime");
                    isCashOnDelivery = paySuccessBean.isCashOnDelivery();
                    isCityDelivery = paySuccessBean.isCityDelivery();
                    if (jsonResponse.isSuccess()) {
                        // Promotions are requested only for a successful result; the answer
                        // arrives in setActivityPromotions.
                        presenter.getActivityPromotions();

                        isSucceed = true;
                        orderId = paySuccessBean.getOrderId();

                        // parseInt falls back to 0, so an empty or non-numeric live id counts as
                        // no live; the live event is posted only for a plain payment page.
                        if (pageType == 0 && ParseUtils.parseInt(0, paySuccessBean.getLiveId()) > 0) {
                            AppLog.info("LiveId == " + paySuccessBean.getLiveId());
                            EventBus.getDefault().post(new LiveEventBean(1, "LIVE_PAY_SUCCESS"));
                        }

                        // Runs before initPage, so the cash-on-delivery text set there replaces
                        // the points hint written here.
                        initPaySucceedMessage(paySuccessBean);
                        // A non-empty group activity id switches the page to the group layout; the
                        // store-pickup block is shown only for non-group orders.
                        if (!StringUtils.isEmpty(paySuccessBean.getGroupActivityId())) {
                            pageType = 2;
                            initGroupOnMessage(paySuccessBean);
                        } else {
                            showIsStorePick(paySuccessBean);
                        }
                    }
                    initPage();
                    mMaskView.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(JsonResponse jsonResponse) {
                    super.onFailure(jsonResponse);
                    try {
                        // Re-runs the query through the runnable after 1500 ms while retries
                        // remain.
                        if (jsonResponse.needRetry() && retryTimes > 0) {
                            handler.postDelayed(runnable, 1500);
                            retryTimes--;
                        } else {
                            // Retries used up while the server still asks for one is handled like
                            // code "002": the ids and refund amount are read from the response and
                            // the failed page opens, with orderId parsed to 0 if it is not
                            // numeric.
                            if (jsonResponse.needRetry()) {
                                isSucceed = true;
                                mMaskView.setVisibility(View.GONE);

                                orderId = jsonResponse.getString("orderId");
                                moneyId = jsonResponse.getInt("moneyId");
                                payment = jsonResponse.getDouble("refundMoney");
                                startPayFailed(ParseUtils.parseInt(0, orderId), moneyId, payment, refundMethod);
                            } else if (jsonResponse.getCode().equals("002")) {
                                isSucceed = true;
                                mMaskView.setVisibility(View.GONE);

                                orderId = jsonResponse.getString("orderId");
                                moneyId = jsonResponse.getInt("moneyId");
                                payment = jsonResponse.getDouble("refundMoney");
                                startPayFailed(ParseUtils.parseInt(0, orderId), moneyId, payment, refundMethod);
                            } else {
                                mMaskView.setVisibility(View.GONE);
                                isSucceed = true;
                                ToastUtils.show(PaySucceedActivity.this, jsonResponse.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        AppLog.error("", e);
                    }
                }

                @Override
                public void onError(int ZalletixCode) {
                    // A transport error ends the wait without a retry: the back key is released
                    // and the mask hidden.
                    isSucceed = true;
                    mMaskView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * An empty pickup code shows the general hint; otherwise the code line is shown. The prefix is
     * 8 characters, so coloring from 8 to the end covers the code alone, e.g. code "123456" gives
     * a 14-character line colored at 8 to 14.
     */
    private void showIsStorePick(final PaySuccessBean paySuccessBean) {
        TextView mind = findViewById(R.id.tv_mind_pay_succeed);
        TextView storeCode = findViewById(R.id.pay_succeed_store_code_tv);
        TextView storeCodeCheck = findViewById(R.id.pay_succeed_store_code_check_tv);

        if (StringUtils.isEmpty(paySuccessBean.getStorePickedUpCode())) {
            mind.setVisibility(View.VISIBLE);
            storeCode.setVisibility(View.GONE);
            storeCodeCheck.setVisibility(View.GONE);
        } else {
            storeCode.setVisibility(View.VISIBLE);
            storeCodeCheck.setVisibility(View.VISIBLE);
            mind.setVisibility(View.GONE);

            String str = "您的门店自提码为" + paySuccessBean.getStorePickedUpCode();
            storeCode.setText(SpanUtils.colorText(str, getResources().getColor(R.color.main_color), 8, str.length()));
            // The check link opens the order detail, where the pickup information is shown.
            storeCodeCheck.setOnClickListener(this);
        }
    }

    private void initGroupOnMessage(final PaySuccessBean paySuccessBean) {
        TextView peopleNum = findViewById(R.id.pay_succeed_need_peopleNum_tv);
        TextView goDetail = findViewById(R.id.pay_succeed_go_detail_tv);
        TextView payTimeTip = findViewById(R.id.pay_succeed_grouponTimeTip_tv);

        // Swaps the plain order and shopping buttons for the group invite and go-shopping buttons.
        findViewById(R.id.btn_order_pay_succeed).setVisibility(View.GONE);
        findViewById(R.id.btn_shopping_pay_succeed).setVisibility(View.GONE);
        Button btn_invite = ((Button) findViewById(R.id.btn_invite_pay_succeed));
        Button btn_goShopping = (Button) findViewById(R.id.btn_go_shopping_pay_succeed);
        btn_invite.setVisibility(View.VISIBLE);
        btn_goShopping.setVisibility(View.VISIBLE);
        btn_invite.setOnClickListener(this);
        btn_goShopping.setOnClickListener(this);
        ThemeManager.getInstance().applyMainStyle(btn_invite);
        ThemeManager.getInstance().applyLightStyle(btn_goShopping);

        // Status 1 means the group is still collecting members: the share dialog opens at once and
        // the tip shows the server's text and a countdown.
        if (paySuccessBean.getGroupStatus() == 1) {
            showShareDialog(paySuccessBean);
            payTimeTip.setVisibility(View.VISIBLE);
            StringUtils.setText(peopleNum, paySuccessBean.getGroupStatusTips());
            payCountdown(payTimeTip);
        } else {
            payTimeTip.setVisibility(View.GONE);
            StringUtils.setText(peopleNum, "达到参团人数，拼团成功！");

            // Only the label changes; for a status other than 1 the click handler opens the order
            // detail under either label.
            if (!StringUtils.isEmpty(paySuccessBean.getStorePickedUpCode())) {
                btn_invite.setText("查看提货信息");
            } else {
                btn_invite.setText("查看订单");
            }
        }

        if (isCashOnDelivery) {
        }

        goDetail.setOnClickListener(this);
    }

    /**
     * 拼团倒计时显示
     *
     * @param payTimeTip
     */
    private void payCountdown(final TextView payTimeTip) {
        CountDownUtil countDownUtil = new CountDownUtil();
        // If either time string is missing, a zero countdown is shown instead of starting a timer.
        if (StringUtils.isEmpty(serverTime) || StringUtils.isEmpty(endPayTime)) {
            payTimeTip.setText("该订单为拼团订单，00:00:00 后未达到参团人数将取消");
        } else {
            // Remaining duration derived from the server time and the group end time in the
            // response.
            long tick = countDownUtil.getDuration(serverTime, endPayTime);
            countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                @Override
                public void onTick(CharSequence s) {
                    payTimeTip.setText("该订单为拼团订单，" + s + " 后未达到参团人数将取消");
                }

                @Override
                public void onFinish() {
                    payTimeTip.setText("该订单为拼团订单，00:00:00 后未达到参团人数将取消");
                }
            });

            // Ticks every 1000 ms; each tick rewrites the tip, and onFinish leaves it at zero.
            countDownUtil.start(tick, 1000, 3);
        }

    }

    /**
     * 支付成功相关信息
     *
     * @param paySuccessBean
     */
    private void initPaySucceedMessage(PaySuccessBean paySuccessBean) {
        // 多付金额退款提示
        if (paySuccessBean.getIsExcessPayment() == 1) {
            // Tapping the tip goes to the refund form or the refund detail, chosen by refundMethod
            // in onClick.
            tvExcessPaymentText.setVisibility(View.VISIBLE);
            tvExcessPaymentText.setOnClickListener(this);
            String text = "";
            if (paySuccessBean.getRefundMethod() == 1) {
                text = "订单实际金额已修改，多余的支付金额将退款。请及时完善退款信息>>";
            } else {
                text = "订单实际金额已修改，多余的支付金额将退款。请及时查看>>";
            }
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.main_color));
            // The first 21 characters are the refund notice up to and including its full stop, so
            // the color starts at the call to action, e.g. the "please check" part of the second
            // text.
            spannableString.setSpan(foregroundColorSpan, 21, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvExcessPaymentText.setText(spannableString);
        }
        ((TextView) findViewById(R.id.tv_orderid_pay_succeed)).setText("订单编号：" + paySuccessBean.getOrderNo());
        ((TextView) findViewById(R.id.tv_money_pay_succeed)).setText("订单金额：¥" + df.format(paySuccessBean.getPayment()));
        ((TextView) findViewById(R.id.tv_points_pay_succeed)).setText("购物积分：" + paySuccessBean.getPointNum());
        ((TextView) findViewById(R.id.tv_mind2_pay_succeed)).setText("提示：购物积分将在发货20天后发放至您的" + getResources().getString(R.string.app_name) + "账户。");
    }

    /**
     * Chooses the visible block from pageType: 0 is order success, 1 is exchange success, any
     * other value is order success plus the group block. It then applies cash-on-delivery wording
     * and, for scan-purchase orders, replaces both blocks with the code view.
     */
    public void initPage() {
        TextView tv_title = ((TextView) findViewById(R.id.tv_title));
        tv_title.setTextSize(20);
        LinearLayout llyt_order_succeed = (LinearLayout) findViewById(R.id.llyt_order_succeed);
        LinearLayout llyt_exchange_succeed = (LinearLayout) findViewById(R.id.llyt_exchange_succeed);

        if (pageType == 0) {
            tv_title.setText("支付成功");
            llyt_order_succeed.setVisibility(View.VISIBLE);
            // A gift order of type "1" swaps the order and shopping buttons for the
            // send-to-a-friend button.
            if (paySuccessBean.getIsGift() && paySuccessBean.getGiftOrderType().equals("1")) {
                findViewById(R.id.btn_order_pay_succeed).setVisibility(View.GONE);
                findViewById(R.id.btn_shopping_pay_succeed).setVisibility(View.GONE);
                findViewById(R.id.mSendToOtherShareBtn).setVisibility(View.VISIBLE);
                findViewById(R.id.mSendToOtherShareBtn).setOnClickListener(this);
            } else {
                findViewById(R.id.btn_order_pay_succeed).setOnClickListener(this);
                findViewById(R.id.btn_shopping_pay_succeed).setOnClickListener(this);
            }
        } else if (pageType == 1) {
            tv_title.setText("兑换成功");
            llyt_exchange_succeed.setVisibility(View.VISIBLE);

            findViewById(R.id.btn_OrderDetail).setOnClickListener(this);
            findViewById(R.id.btn_ShowOtherProduct).setOnClickListener(this);

        } else {
            tv_title.setText("支付成功");
            llyt_order_succeed.setVisibility(View.VISIBLE);

            findViewById(R.id.pay_success_groupon_rl).setVisibility(View.VISIBLE);
        }

        // Runs after initPaySucceedMessage, so this points hint overrides the one set there.
        if (isCashOnDelivery) {
            ((TextView) findViewById(R.id.tv_pay_succeed)).setText("订单确认成功");
            ((TextView) findViewById(R.id.tv_mind2_pay_succeed)).setText("提示：购物积分将在订单完成后发放至您的" + getResources().getString(R.string.app_name) + "账户。");
        }

        // Only the exact value "1" marks a scan-purchase order; that view hides both success
        // blocks.
        if (!StringUtils.isEmpty(paySuccessBean.getIsScanPurchaseOrder()) && paySuccessBean.getIsScanPurchaseOrder().equals("1")) {
            ll_scanner_ui.setVisibility(View.VISIBLE);
            llyt_order_succeed.setVisibility(View.GONE);
            llyt_exchange_succeed.setVisibility(View.GONE);
            bar_code_iv = findViewById(R.id.bar_code_iv);
            qr_code_iv = findViewById(R.id.qr_code_iv);
            TextView tv_code = findViewById(R.id.tv_code);
            Button btn_to_see_order = findViewById(R.id.btn_to_see_order);
            tv_code.setText("核销码:" + paySuccessBean.getScanPurchaseCode());
            final String code = paySuccessBean.getScanPurchaseCode();

            btn_to_see_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentNavigator.openOrderDetail((Context) PaySucceedActivity.this, orderId, "0");
                }
            });


            // The QR code is drawn once per activity, 150 dp square, and only for a non-empty
            // code.
            if (createZxingImage == null) {
                createZxingImage = new QrCodeCreator();
                if (!StringUtils.isEmpty(code))
                    createZxingImage.createQrCode(code, qr_code_iv, DensityUtils.dp2px(PaySucceedActivity.this, 150), DensityUtils.dp2px(PaySucceedActivity.this, 150));
            }
            // Barcode at 300 by 80 dp; if encoding throws, bitmapBar keeps its previous value and
            // that is what the image view gets.
            if (!StringUtils.isEmpty(code)) {
                try {
                    // 生成条形码
                    bitmapBar = BarCodeEncoder.encode(code, DensityUtils.dp2px(PaySucceedActivity.this, 300), DensityUtils.dp2px(PaySucceedActivity.this, 80));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bar_code_iv.setImageBitmap(bitmapBar);
            }
        } else {
            ll_scanner_ui.setVisibility(View.GONE);
        }

    }

    /**
     * 切换到支付失败界面
     *
     * @param orderId
     */
    public void startPayFailed(int orderId, int id, double payment, int refundMethod) {
        Intent _intent = new Intent();
        _intent.putExtra("order_id", orderId);
        _intent.putExtra("money_id", id);
        // The amount is passed as text, e.g. 5.0 becomes "5.0".
        _intent.putExtra("Payment", "" + payment);
        _intent.putExtra("refundMethod", refundMethod);

        _intent.setClass(this, PayFailedActivity.class);
        startActivity(_intent, true);
        // This page is finished, so going back from the failed page does not return here.
        finishAnimation();
    }

    public String mStoreId;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                // The toolbar back arrow closes the page and, when opened from a web page, also
                // opens the order list.
                openOrderListIfFromH5();
                break;
            case R.id.tv_excessPaymentText://多余支付
                // Same choice as the tip text: 1 opens the refund application form for this
                // moneyId, any other value opens the refund detail list.
                if (refundMethod == 1) {
                    IntentNavigator.openRefundApply(this, 4, "" + moneyId, true, true);
                } else {
                    IntentNavigator.openRefundDetailWithList(this, "" + moneyId, true);
                }

                break;
            case R.id.pay_succeed_go_detail_tv:
                IntentNavigator.openGroupOnDetailByType(this, paySuccessBean.getGroupDetailId(), paySuccessBean.getGroupStatus());
                break;
            case R.id.pay_succeed_store_code_check_tv:
                // 门店自提 查看提货信息
                IntentNavigator.openOrderDetail((Context) PaySucceedActivity.this, orderId, "0");
                break;
            case R.id.mSendToOtherShareBtn:
                //送给朋友
                String shareTitle = !StringUtils.isEmpty(paySuccessBean.getShareTitle()) ? paySuccessBean.getShareTitle() : "惊喜大礼包";
                String mobile = AppState.currentCustomer.getMobile();
                String nickName = StringUtils.isEmpty(AppState.currentCustomer.getUserNick()) ? mobile : AppState.currentCustomer.getUserNick();
                String title = nickName + "为您送上一份" + shareTitle + ",快来领取。";
                String mContent = "打开礼包，填写收货地址完成领取吧!";
                // The share link carries the order id, store id and current customer id under the
                // H5 base URL, and is normalized before use.
                String shareUrl = String.format("%s/easyPromotionGiftShare?tradeId=%s&storeId=%s&shareAgentId=%s&app=1", AppState.getH5BaseUrl(), paySuccessBean.getOrderId(), paySuccessBean.getStoreId(), AppState.getCurrentCustomerId() + "");
                String shareImageUrl = StringUtils.isEmpty(paySuccessBean.getShareGiftImgUrl()) ? "http://media.example/images/gift_share.png" : paySuccessBean.getShareGiftImgUrl();
                ShareContent shareContent = new ShareContent();
                shareContent.setTitle(title);
                shareContent.setContent(mContent);
                shareContent.setImage(shareImageUrl);
                shareContent.setUrl(ShareUrlHelper.normalizeShareUrl(shareUrl));

                // Share targets come from ShareHelper for this content; the dialog style below
                // only supplies background and color resources.
                Platform[] mPlatforms = ShareHelper.getPlatforms(shareContent);

                ShareManager.getInstance().share(this, shareContent, mPlatforms, new ShareDialogStyle(this) {
                    @Override
                    public int getBackgroundResId() {
                        return R.drawable.share_dialog_bg;
                    }

                    @Override
                    public int getTextColorResId() {
                        return R.color.dark_text_color;
                    }

                    @Override
                    public int getMainColorResId() {
                        return R.color.main_color;
                    }

                    @Override
                    public int getSecondaryColorResId() {
                        return R.color.white;
                    }
                }, null);
                break;
            /*************************************** 支付成功事件 *****************************************/
            case R.id.btn_order_pay_succeed:// 查看订单
                IntentNavigator.openOrderDetail((Context) PaySucceedActivity.this, orderId, "0");
                break;
            case R.id.btn_shopping_pay_succeed:// 继续购物
                // Opens the home tab and then closes this page.
                IntentNavigator.openHomeTabByRegister(this);
                AccountManager.getInstance().logout();
                finishAnimation();
                break;
            case R.id.btn_invite_pay_succeed:
                //拼团 邀请好友参团
                if (paySuccessBean.getGroupStatus() == 1) {
                    showShareDialog(paySuccessBean);
                } else {
                    IntentNavigator.openOrderDetail((Context) PaySucceedActivity.this, orderId, "0");
                }
                break;
            case R.id.btn_go_shopping_pay_succeed:
                // 继续购物
                // 告诉组件返回主界面
                startActivity(new Intent(PaySucceedActivity.this, MainActivity.class), true);
                sendBroadcast(new Intent("ACTION_TO_HOME_FRAGMENT"));
                AccountManager.getInstance().logout();
                break;
            case R.id.btn_OrderDetail:// 兑换成功中的订单详情
                IntentNavigator.openOrderDetail((Context) PaySucceedActivity.this, orderId, "0");
                break;
            case R.id.btn_ShowOtherProduct:
                Intent intent = new Intent();
                // NEW_TASK is added to the intent that opens the points mall.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(PaySucceedActivity.this, IntegralParadiseActivity.class);
                startActivity(intent, true);
                break;
        }
    }

    /**
     * Uses the first entry of the group item list for title and picture, so that list must not be
     * empty; the store id comes from the current customer's guide.
     */
    public void showShareDialog(PaySuccessBean paySuccessBean) {
        IntentNavigator.shareGroupOnProduct(this,
                paySuccessBean.getGroupDetailId(),
                paySuccessBean.getSurplusNum(),
                paySuccessBean.getCustomerRoleTypeLabel(),
                AppState.currentCustomer.getGuideBean().getStoreId(),
                paySuccessBean.getGroupItemList().get(0).getTitle(),
                paySuccessBean.getGroupItemList().get(0).getPicUrl(),
                null,
                paySuccessBean.getUnitPrice()
        );
    }

    private void gotoGoodsDetail(GoodsBean goodsBean) {
        // A null goods bean is ignored.
        if (goodsBean != null) {
            IntentNavigator.openProductByItem((Context) this, goodsBean.getLocalItemId(), "" + goodsBean.getStoreId());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, a page opened from a web page also opens the order
        // list.
        openOrderListIfFromH5();
    }

    private void openOrderListIfFromH5() {
        if (getIntent().getBooleanExtra("EXTRA_FROM_H5", false)) {
            // Opens order-list tab 2 and refreshes tabs 0 to 2 so they reload.
            IntentNavigator.openOrderList(PaySucceedActivity.this, 2);
            PageNavigator.refreshTab((Activity) PaySucceedActivity.this, 0);
            PageNavigator.refreshTab((Activity) PaySucceedActivity.this, 1);
            PageNavigator.refreshTab((Activity) PaySucceedActivity.this, 2);
            AccountManager.getInstance().logout();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the back key while the result query has not ended, so the page cannot be left
        // during loading.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isSucceed) {
            return true; // 拦截物理键的back键
        }
        // After the query ends, the key is consumed here: close the page and, if opened from a web
        // page, open the order list.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAnimation();
            openOrderListIfFromH5();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending retry so the query is not sent again after the page is gone.
        handler.removeCallbacks(runnable);
        if (bitmapBar != null) {
            // Frees the barcode pixels and clears the field so nothing refers to a recycled
            // bitmap.
            bitmapBar.recycle();
            bitmapBar = null;
        }
    }

    /**
     * First promotion id from the presenter; null keeps the scratch areas hidden.
     */
    private String promotionId = null;

    @Override
    public void onClickCard(PromotionLottoBean.Data.Card card) {
        // 优惠券详情
        Intent intent = new Intent();
        // Coupon type and usage terminal arrive as strings and are parsed to ints for the coupon
        // detail page.
        intent.putExtra("CouponType", ParseUtils.parseInt(card.getCouponType()));
        intent.putExtra("recordId", card.getRecordId());
        intent.putExtra("couponCode", card.getCouponCode());
        intent.putExtra("useCouponTerminal", ParseUtils.parseInt(card.getUseCouponTerminal()));
        intent.putExtra("is_history_coupon", false);
        intent.setClass(this, VoucherDetailNewActivity.class);
        startActivity(intent, false);
        Toast.makeText(this, "onClick !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFirstTouchCard() {
        // The first touch on either scratch card requests the draw for the stored promotion.
        presenter.getDoPromotionLotto(AppState.getCurrentCustomerId(), promotionId);
    }

    /**
     * Shows both scratch areas and registers this activity as their erase listener.
     */
    private void initScratch() {
        linearlayout_scratch.setVisibility(View.VISIBLE);
        linearlayout_scratch_scanner.setVisibility(View.VISIBLE);

        layout_scratch.setEraseStatusListener(this);
        layout_scratch_scanner.setEraseStatusListener(this);
    }

    @Override
    public BaseActivity getAppContext() {
        return this;
    }

    @Override
    public void toast(String s) {

    }

    @Override
    public void setActivityPromotions(PromotionIdBean promotionIdBean) {
        // Only the first id of a non-empty list is used; null input, an empty list or a null first
        // id leave the scratch cards hidden.
        if (promotionIdBean != null) {
            List<String> list = promotionIdBean.getActivityPromotionIds();
            if (list != null && list.size() > 0) {
                promotionId = list.get(0);
                if (promotionId != null) {
                    initScratch();
                }
            }
        }
    }

    @Override
    public void setDoPromotionLotto(PromotionLottoBean promotionLottoBean) {
        // The win texts appear only for a winning draw; both scratch layouts get the same result.
        if (promotionLottoBean.isIsWinAward()) {
            txt_scratch.setVisibility(View.VISIBLE);
            txt_scratch_scanner.setVisibility(View.VISIBLE);
        }
        layout_scratch.setData(promotionLottoBean);
        layout_scratch_scanner.setData(promotionLottoBean);
    }

    /**
     * Retry step posted after a retryable failure: it ends once isSucceed is true, otherwise it
     * queries again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 重新查询支付结果
            if (isSucceed) {
                handler.removeCallbacks(this);
            } else {
                // Allows up to 11 queries from this runnable, but retryTimes in onFailure stops
                // posting it after 5 retries.
                if (runCount <= 10) {
                    getPaySuccessInfo();
                    runCount++;
                }
            }
        }
    };
}
