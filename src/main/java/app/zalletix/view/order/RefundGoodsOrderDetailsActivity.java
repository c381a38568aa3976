/*
 * Shows the detail of one return-goods request and lets the buyer cancel it, edit it or enter
 * return shipping. initData reads the "return_goods_id" extra and requests the return record.
 * infoCallBack stores the first returned OrderBean in order, and loadData then copies its status
 * into returnGoodsStatus before the init methods build each section from those two fields. For
 * status 1, loadData also requests express info, and every load requests the refund account;
 * broadcasts registered in onResume repeat these requests. Cancelling sets the status to 3 on the
 * local order and runs loadData again, so every init method must tolerate being called more than
 * once.
 */
package app.zalletix.view.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.center.PageNavigator;
import app.zalletix.center.ThemeManager;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.order.ExpressInfoBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.presenter.order.OrderStatusHelper;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.customView.ConfirmDialog;

import com.android.volley.VolleyError;
import com.baidu.mobstat.StatService;
import com.google.gson.JsonSyntaxException;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.text.StringSpanUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonObjectCallback;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退货详情
 */

public class RefundGoodsOrderDetailsActivity extends RealBaseActivity implements View.OnClickListener {
    private static final String TAG = "ReimbursedGoodsDetails";

    /**
     * Created on the first cancel click and reused afterwards, so its listeners are attached only
     * once.
     */
    private ConfirmDialog cancelApplyDialog;
    /**
     * Formats product prices to two decimals, e.g. 9.9 becomes "9.90" in initOneRefundGoodsView.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Stays -1 until loadData copies it from order. The sections branch on it: 0 shows the
     * cancel/modify actions, 1 shows the return address and express section, 2 shows the
     * return-info link, and 3 shows the reject reason.
     */
    private int returnGoodsStatus = -1; // 退货状态
    /**
     * Null until infoCallBack delivers the first record. Every click handler that reads it assumes
     * a load has already finished.
     */
    private OrderBean order;//商品信息
    private String goodsId;
    /**
     * Inflated once by initGoodsMessageView and then moved, not re-inflated, on every loadData.
     */
    private View goodsMessageView;//商品view
    private RelativeLayout goodsMessageRl; //单件商品的质证和退款说明布局
    /**
     * Assigned only when the order does not hold exactly one item. The toggles in showGoodsDetail
     * and onClick read it.
     */
    private FrameLayout moreGoodsView;//查看共有多少件商品
    private TextView goodsMessageTv; //修改说明
    /**
     * Set by initGoodsInfo: false only when the item array has exactly one entry.
     */
    private boolean isMoreRefundGoods = false;
    /**
     * Read from the "FROM_ORDER_DETAIL" extra in initRefundRecord. When true, the link back to the
     * order (tv_refund_record) is hidden.
     */
    private boolean isFromOrderDetail = false; // 标识是订单详情过来的
    /**
     * Assigned in loadData before getExpressInfo runs. initExpressMessage dereferences it, so that
     * order of steps is required.
     */
    private View expressTitleRl; //物流头部

    private RefundAccountBean refundAccountBean;

    /**
     * Parses the refund account response into refundAccountBean and hands it to setRefundTypeView.
     * Failures are ignored, so the refund-type frame keeps its layout default.
     */
    private ResponseCallback refundAccountCallback = new ResponseCallback(this) {
        @Override
        public void onSuccess(JsonResponse response) {
            JsonParser parser = new JsonParser<RefundAccountBean>();
            refundAccountBean = (RefundAccountBean) parser.parseObject(response.getData(), RefundAccountBean.class);
            //根据添加账户和修改账户分别设置文字
            setRefundTypeView(refundAccountBean);
        }

        @Override
        public void onFailure(int errorEvent) {

        }
    };
    /**
     * Filled by the getExpressInfo callback and forwarded to RefundModifyExpressInfoActivity on
     * click. It is null if the user taps before the response arrives.
     */
    private ExpressInfoBean expressInfoBean; //物流信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This overload passes the body layout and the title-bar layout ids to RealBaseActivity.
        super.onCreate(savedInstanceState, R.layout.activity_refund_goods_detail, R.layout.title_default);
    }

    @Override
    public void initView() {
        // The title views come from the layout supplied in onCreate, so initTitle runs after the
        // base class has set up the view.
        super.initView();
        initTitle();
    }

    /**
     * Sets the status label through OrderStatusHelper and picks the explanatory line below it.
     * Status 1 gets the mail-back instruction, status 3 with a non-empty reason gets "取消原因：" plus
     * the reason, and every other case hides the line.
     */
    private void initHead() {
        TextView statusTv = (TextView) findViewById(R.id.activity_refund_goods_detail_status_tv);
        TextView backRemarkTv = (TextView) findViewById(R.id.activity_refund_goods_detail_back_remark_tv);
        statusTv.setText(OrderStatusHelper.getReturnGoodsStatusText(returnGoodsStatus));
        if (returnGoodsStatus == 1){
            backRemarkTv.setVisibility(View.VISIBLE);
            backRemarkTv.setText("商家已同意您的退货申请，请按照商品寄回地址邮寄退货商品，并填写退货物流信息。");
        } else if (returnGoodsStatus == 3 && !StringUtils.isEmpty(order.getRefundRejectReason())) {
            backRemarkTv.setVisibility(View.VISIBLE);
            backRemarkTv.setText("取消原因：" + order.getRefundRejectReason());
        } else {
            backRemarkTv.setVisibility(View.GONE);
        }
    }

    /**
     * The refund-record link needs all three conditions: a moneyId above 0, the order's own status
     * equal to 2, and no IS_FROM_REFUND_ORDER extra. For example, moneyId "15", status 2 and the
     * extra false make it visible; moneyId "0" hides it.
     */
    private void initRefundRecord() {
        TextView refundRecordTv = (TextView) findViewById(R.id.activity_refund_goods_detail_refund_record_tv);
        refundRecordTv.setOnClickListener(this);
        View refundRecordBorderView = findViewById(R.id.refund_record_border_view);
        int moneyId = ParseUtils.parseInt(order.getMoneyId());
        boolean isFromRefundOrder = getIntent().getBooleanExtra("IS_FROM_REFUND_ORDER", false);
        // 是订单跳转过来的
        isFromOrderDetail = getIntent().getBooleanExtra("FROM_ORDER_DETAIL", false);
        AppLog.debug("isFromRefundOrder:" + isFromRefundOrder);
        if (moneyId > 0 && order.getReturnGoodsStatus() == 2 && !isFromRefundOrder) {
            refundRecordTv.setVisibility(View.VISIBLE);
            refundRecordBorderView.setVisibility(View.VISIBLE);
        } else {
            refundRecordTv.setVisibility(View.GONE);
            refundRecordBorderView.setVisibility(View.GONE);
        }
        // Opened from the order detail screen means the order is already one step back, so the
        // link to it is hidden.
        if (isFromOrderDetail) {
            findViewById(R.id.tv_refund_record).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_refund_record).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only status 1 shows the mail-back block. A null response or an empty receiver address swaps
     * the address card for the "no receiver" text.
     */
    private void initReceiverInfo(ExpressInfoBean expressData) {
        RelativeLayout receiversRl = (RelativeLayout) findViewById(R.id.activity_refund_goods_detail_receivers_rl);
        View backInfoLl = findViewById(R.id.activity_refund_goods_detail_back_info_ll);
        TextView receiversTv = (TextView) findViewById(R.id.activity_refund_goods_detail_receivers_tv);
        TextView receiversPhoneTv = (TextView) findViewById(R.id.activity_refund_goods_detail_receivers_phone_tv);
        TextView receiversAddressTv = (TextView) findViewById(R.id.activity_refund_goods_detail_receivers_address_tv);
        TextView receiverRemarkTv = (TextView) findViewById(R.id.activity_refund_goods_detail_receivers_receiver_remark_tv);
        TextView noReceiversTv = (TextView) findViewById(R.id.activity_refund_goods_detail_no_receivers_tv);
        if (returnGoodsStatus == 1) {
            backInfoLl.setVisibility(View.VISIBLE);
            // The check on expressData comes first, so a failed parse giving null never reaches
            // the getters.
            if (expressData == null || StringUtils.isEmpty(expressData.getReceiverAddress())) {
                receiversRl.setVisibility(View.GONE);
                noReceiversTv.setVisibility(View.VISIBLE);
            } else {
                receiversRl.setVisibility(View.VISIBLE);
                noReceiversTv.setVisibility(View.GONE);
                StringUtils.setText(receiversTv, expressData.getReceiverName());
                StringUtils.setText(receiversPhoneTv, expressData.getReceiverMobile());
                StringUtils.setText(receiversAddressTv, expressData.getReceiverAddress());
                // The remark row is hidden when the remark is empty, rather than showing a bare
                // "退货说明：" label.
                if (StringUtils.isEmpty(expressData.getReceiverRemark())) {
                    receiverRemarkTv.setVisibility(View.GONE);
                } else {
                    receiverRemarkTv.setVisibility(View.VISIBLE);
                    StringUtils.setText(receiverRemarkTv, "退货说明：" + expressData.getReceiverRemark());
                }
            }
        } else {
            backInfoLl.setVisibility(View.GONE);
        }

    }

    //根据添加账户和修改账户分别设置文字
    public void setRefundTypeView(RefundAccountBean refundAccountBean) {
        FrameLayout rocordMoneyFraType = (FrameLayout) findViewById(R.id.refund_type_fl);

        // The frame ends up GONE after every refund-account response.
        int i = View.GONE;
        rocordMoneyFraType.setVisibility(i);
    }

    /**
     * Chooses between the "enter return shipping" prompt and the filled-in shipment, keyed on
     * whether an express number exists. The number and company name are prefixed and coloured
     * through the four-argument setText.
     */
    private void initExpressMessage(ExpressInfoBean expressData) {
        TextView commentTv = (TextView) findViewById(R.id.activity_refund_goods_detail_comment_tv);
        TextView modifyExpressTv = (TextView) findViewById(R.id.activity_refund_goods_detail_modify_express_tv);
        modifyExpressTv.setOnClickListener(this);
        TextView writeExpressInfoTv = (TextView) findViewById(R.id.activity_refund_goods_detail_write_express_info_tv);
        writeExpressInfoTv.setOnClickListener(this);
        LinearLayout noLogisticLl = (LinearLayout) findViewById(R.id.activity_refund_goods_detail_no_logistic_ll);
        LinearLayout writeLogisticLl = (LinearLayout) findViewById(R.id.activity_refund_goods_detail_set_logistic_ll);
        writeLogisticLl.setOnClickListener(this);
        TextView receiversExpressTv = (TextView) findViewById(R.id.activity_refund_goods_detail_receivers_express_tv);
        TextView backInfoTitle = (TextView) findViewById(R.id.activity_refund_goods_detail_express_info_tv);
        View expressMainLl = findViewById(R.id.activity_refund_goods_detail_express_main_ll);
        View expressBorderView = findViewById(R.id.express_info_border_view);

        View backInfoTitleView = findViewById(R.id.activity_refund_goods_detail_back_info_title);

        TextView oddNumTv = (TextView) findViewById(R.id.activity_refund_goods_detail_odd_num_tv);

        // A null bean and an empty express number are treated the same: nothing has been shipped
        // yet.
        if (expressData == null || StringUtils.isEmpty(expressData.getExpressNo())) {
            expressTitleRl.setVisibility(View.GONE);
            // In this branch the title row is hidden, so the prompt row (set_logistic_ll) becomes
            // the entry point to the express form.
            expressTitleRl.setEnabled(true);
            backInfoTitle.setText("填写退货物流");
            expressMainLl.setVisibility(View.GONE);
            noLogisticLl.setVisibility(View.VISIBLE);
            expressBorderView.setVisibility(View.GONE);
            modifyExpressTv.setVisibility(View.GONE);
        } else {
            // A disabled view does not fire its click listener, so once a number exists only the
            // "modify" text opens the express form.
            expressTitleRl.setEnabled(false);
            backInfoTitle.setText("退货物流");
            expressMainLl.setVisibility(View.VISIBLE);
            expressBorderView.setVisibility(View.VISIBLE);
            noLogisticLl.setVisibility(View.GONE);
            modifyExpressTv.setVisibility(View.VISIBLE);
            setText(receiversExpressTv, expressData.getExpressName(), "退货快递：", getResources().getColor(R.color.dark_text_color));
            setText(oddNumTv, expressData.getExpressNo(), "快递单号：", getResources().getColor(R.color.dark_text_color));
        }
    }

    /**
     * Fills the return-request summary: refund amount, points, reason, evidence pictures, remark
     * and apply time. The "return info" link and its divider are visible only for status 2.
     */
    private void initBackInfo() {
        TextView backInfoTv = (TextView) findViewById(R.id.activity_refund_goods_detail_back_info_tv);
        backInfoTv.setOnClickListener(this);
        View backInfoBorderView = findViewById(R.id.back_info_border_view);
        if (returnGoodsStatus == 2) {
            backInfoBorderView.setVisibility(View.VISIBLE);
            backInfoTv.setVisibility(View.VISIBLE);
        } else {
            backInfoBorderView.setVisibility(View.GONE);
            backInfoTv.setVisibility(View.GONE);
        }

        TextView backMoneyTv = (TextView) findViewById(R.id.activity_refund_goods_detail_back_money_tv);
        // 7 is the length of the "预计退款金额：" label, the same value the four-argument setText passes
        // as txt.length().
        backMoneyTv.setText(StringSpanUtils.buildColorSpan("预计退款金额：¥" + order.getBackMoney(), getResources().getColor(R.color.dark_text_color), 7));

        TextView backIntegralTv = (TextView) findViewById(R.id.activity_refund_goods_detail_back_integral_tv);
        // Points are shown only when positive, so 0 hides the row instead of showing "预计退还积分：0".
        if (order.getIntegralNum() > 0) {
            backIntegralTv.setVisibility(View.VISIBLE);
            backIntegralTv.setText(StringSpanUtils.buildColorSpan("预计退还积分：" + order.getIntegralNum(), getResources().getColor(R.color.dark_text_color), 7));
        } else {
            backIntegralTv.setVisibility(View.GONE);
        }


        TextView backReasonTv = (TextView) findViewById(R.id.activity_refund_goods_detail_back_reason_tv);
        setText(backReasonTv, order.getBackReason(), "退货原因：", getResources().getColor(R.color.dark_text_color));
        ExactlyGridView certificateEgv = (ExactlyGridView) findViewById(R.id.activity_refund_goods_detail_certificate_egv);
        LinearLayout certificateLl = (LinearLayout) findViewById(R.id.activity_refund_goods_detail_certificate_ll);
        String[] picList = order.getPicInfoList();
        // A null or empty picture array hides both the label and the grid, so no empty grid takes
        // up space.
        if (null != picList && picList.length > 0) {
            certificateLl.setVisibility(View.VISIBLE);
            certificateEgv.setVisibility(View.VISIBLE);
            OrderIconGridAdapter gridAdapter = new OrderIconGridAdapter(this, picList);
            certificateEgv.setAdapter(gridAdapter);
        } else {
            certificateLl.setVisibility(View.GONE);
            certificateEgv.setVisibility(View.GONE);
        }

        TextView remarkTv = (TextView) findViewById(R.id.activity_refund_goods_detail_remark_tv);
        TextView remarkDesTv = (TextView) findViewById(R.id.activity_refund_goods_detail_remark_des_tv);
        // The remark and its caption are shown or hidden together.
        if (!StringUtils.isEmpty(order.getBackRemark())) {
            remarkDesTv.setVisibility(View.VISIBLE);
            remarkTv.setVisibility(View.VISIBLE);
            remarkTv.setText(order.getBackRemark());
        } else {
            remarkDesTv.setVisibility(View.GONE);
            remarkTv.setVisibility(View.GONE);
        }
        TextView applyTimeTv = (TextView) findViewById(R.id.activity_refund_goods_detail_apply_time_tv);
        setText(applyTimeTv, order.getApplyTime(), "申请时间：", getResources().getColor(R.color.dark_text_color));

    }

    /**
     * initGoodsMessageView must run first: it attaches the inflated goods view, and the
     * findViewById calls that follow look inside it.
     */
    private void initGoodsInfo() {
        initGoodsMessageView();
        goodsMessageRl = (RelativeLayout) findViewById(R.id.activity_refund_goods_detail_goods_message_rl);
        goodsMessageTv = (TextView) findViewById(R.id.activity_refund_goods_detail_goods_message_tv);
        // Attaching the listener makes the view clickable. initOneRefundGoodsView later turns
        // clickability off, so these two steps must stay in this order.
        goodsMessageTv.setOnClickListener(this);
        // 套餐商品的情况
        if (order.getSetmealId() != null && !"".equals(order.getSetmealId())) {
            goodsMessageTv.setText("退货套餐" + "(" + order.getSetmealName() + ")");
        } else {
            goodsMessageTv.setText("退货商品");
        }

        //退货商品列表
        ExactlyListView goodsElv = (ExactlyListView) findViewById(R.id.activity_refund_goods_detail_goods_message_elv);
        OrderGoodsAdapter orderAdapter = new OrderGoodsAdapter(this);
        //判断时单件商品还是多件商品
        if (order.getItemList() != null && order.getItemList().length == 1) {
            isMoreRefundGoods = false;
            initOneRefundGoodsView(order.getItemList()[0]);//单件退货商品

        } else {
            isMoreRefundGoods = true;
            initMoreRefundGoodsView(order.getItemList());//多件退货商品
            moreGoodsView = (FrameLayout) findViewById(R.id.activity_refund_goods_detail_more_goods_view);
            moreGoodsView.setVisibility(View.VISIBLE);
        }
        // The full list adapter is attached only for a non-null array; the 1 passed with the array
        // is handed to the adapter unchanged.
        if (null != order.getItemList()) {
            orderAdapter.setOrderGoodsModels(order.getItemList(), 1);
            goodsElv.setAdapter(orderAdapter);
        }

    }

    /**
     * Rebuilds the thumbnail strip from scratch on each call. It holds up to five 40dp images with
     * 10dp left margins, then a weight-1 spacer that pushes the "共N件商品" label to the right edge.
     * Tapping the label toggles the expanded list through showGoodsDetail.
     */
    public void initMoreRefundGoodsView(OrderGoodsBean[] itemList) {
        if (itemList != null) {
            LinearLayout goodsOverViewLl = (LinearLayout) findViewById(R.id.ll_goods_overview_container);
            // Clearing first keeps a reload from appending a second set of thumbnails.
            goodsOverViewLl.removeAllViews();
            //商品icon
            int len = itemList.length;
            int size = DensityUtils.dip2px(this, 40);
            int padding = DensityUtils.dip2px(this, 10);
            ImageView mImageView;
            for (int i = 0; i < len; i++) {
                mImageView = new ImageView(this);
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                layoutParams.leftMargin = padding;
                // The cap is checked after the ImageView is created. With 7 items, indices 0 to 4
                // are added; at i = 5 the new view is hidden and the loop stops without adding it.
                if (i >= 5) {
                    mImageView.setVisibility(View.GONE);
                    break;
                }
                ImageLoader.getInstance().display(itemList[i].getPicPath(),
                        R.drawable.list_loading_goods2, mImageView);
                goodsOverViewLl.addView(mImageView, layoutParams);
            }

            //把查看更多居中靠右显示
            View spaceView = new View(this);
            // Zero width with weight 1 takes up all the leftover width, so tvCount ends up
            // right-aligned.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            goodsOverViewLl.addView(spaceView, lp);


            TextView tvCount = new TextView(this);
            tvCount.setSingleLine();
            tvCount.setGravity(Gravity.CENTER);
            tvCount.setTextColor(getResources().getColor(R.color.light_text_color));
            tvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(this, 12));
            // The count is the sum of the quantities being returned, not the number of rows. For
            // example, items returning 2 and 3 give "共5件商品".
            tvCount.setText(new StringBuffer("共").append(getAllReturnGoodsNum(itemList)).append("件商品"));
            tvCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);
            tvCount.setCompoundDrawablePadding(DensityUtils.dip2px(RefundGoodsOrderDetailsActivity.this, 10));
            tvCount.setPadding(0, 0, DensityUtils.dip2px(RefundGoodsOrderDetailsActivity.this, 10), 0);

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.gravity = Gravity.CENTER_VERTICAL;
            layoutParams2.rightMargin = padding;
            goodsOverViewLl.addView(tvCount, layoutParams2);
            tvCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGoodsDetail();
                }
            });
        }
    }

    /**
     * 计算退货的总件数
     */
    public int getAllReturnGoodsNum(OrderGoodsBean[] itemList) {
        // Adds getReturnNum across the array. The array must be non-null; the only caller here
        // checks that before calling.
        int allReturnNum = 0;
        for (int i = 0; i < itemList.length; i++) {
            allReturnNum += itemList[i].getReturnNum();
        }
        return allReturnNum;
    }

    /**
     * 点击查看更多显示商品详情
     */
    public void showGoodsDetail() {
        // Switches between the expanded list (goodsMessageRl) and the collapsed strip
        // (moreGoodsView). The up arrow appears only while the list is expanded. moreGoodsView is
        // assigned only in the multi-item branch, which is also the only branch that creates the
        // label calling this method.
        if (goodsMessageRl.getVisibility() == View.VISIBLE) {
            goodsMessageRl.setVisibility(View.GONE);
            moreGoodsView.setVisibility(View.VISIBLE);
            goodsMessageTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            goodsMessageRl.setVisibility(View.VISIBLE);
            moreGoodsView.setVisibility(View.GONE);
            goodsMessageTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
        }

    }

    /**
     * 里面只有一件退货商品的View
     */
    public void initOneRefundGoodsView(OrderGoodsBean orderGoodsModel) {
        // This branch never assigns moreGoodsView. Making the header unclickable keeps the toggle
        // in onClick from running here.
        goodsMessageTv.setClickable(false);
        View oneRefundGoodsItemView = findViewById(R.id.activity_refund_goods_detail_one_goods_view);
        // The card is filled only if the layout contains it.
        if (null != oneRefundGoodsItemView) {
            oneRefundGoodsItemView.setVisibility(View.VISIBLE);
            oneRefundGoodsItemView.setBackgroundColor(Color.WHITE);
            ImageView goodsImageIv = (ImageView) oneRefundGoodsItemView.findViewById(R.id.item_order_detail_goods_iv);
            ImageLoader.getInstance().display(orderGoodsModel.getPicPath(), goodsImageIv);
            TextView goodsDesciptionTv = (TextView) oneRefundGoodsItemView.findViewById(R.id.item_order_detail_goods_description_tv);
            TextView goodsPriceTv = (TextView) oneRefundGoodsItemView.findViewById(R.id.item_order_detail_goods_price_tv);
            TextView goodsNumTv = (TextView) oneRefundGoodsItemView.findViewById(R.id.item_order_detail_goods_num_tv);
            TextView goodsSkuTv = (TextView) oneRefundGoodsItemView.findViewById(R.id.item_order_detail_goods_sku_tv);
            StringUtils.setText(goodsDesciptionTv, orderGoodsModel.getTitle());
            // Uses df, so a product price of 9.9 shows as "¥9.90".
            StringUtils.setText(goodsPriceTv, "¥" + df.format(orderGoodsModel.getProductPrice()));
            // Shows the quantity being returned, not the quantity ordered.
            StringUtils.setText(goodsNumTv, "x" + orderGoodsModel.getReturnNum());
            StringUtils.setText(goodsSkuTv, orderGoodsModel.getProductSKU());

            // 增值服务
            LinearLayout zengzhi_lay = (LinearLayout) oneRefundGoodsItemView.findViewById(R.id.item_zengzhi_layout_all_4);
            TextView zengzhi_title = (TextView) oneRefundGoodsItemView.findViewById(R.id.item_zengzhi_tirle_all_4);
            // The title is hidden and old rows are removed before refilling, so a repeated
            // loadData does not stack duplicate service rows.
            zengzhi_title.setVisibility(View.GONE);
            zengzhi_lay.removeAllViews();
            if (orderGoodsModel.getIncrementList() != null && orderGoodsModel.getIncrementList().size() > 0) {
                Log.i("ISDATA", "getBusinessPayMethod--- 增值判断");
                zengzhi_title.setVisibility(View.VISIBLE);
                for (int j = 0; j < orderGoodsModel.getIncrementList().size(); j++) {
                    View service_item = LayoutInflater.from(this).inflate(R.layout.item_zengzhi_show_lay, null);
                    //增值服务名称
                    TextView service_name = (TextView) service_item.findViewById(R.id.zengzhi_shop_item_name);
                    //增值服务费用
                    TextView service_name_bottom = (TextView) service_item.findViewById(R.id.zengzhi_shop_item_price);
                    service_name.setText("[" + orderGoodsModel.getIncrementList().get(j).getTypeName() + "] " + orderGoodsModel.getIncrementList().get(j).getServiceName());
                    // The multiplier is getNum, the item quantity, not getReturnNum. For example,
                    // price 5 and num 2 show "¥5x2".
                    service_name_bottom.setText("¥" + orderGoodsModel.getIncrementList().get(j).getServicePrice() + "x" + orderGoodsModel.getNum());
                    zengzhi_lay.addView(service_item);
                    Log.i("ISDATA", "getBusinessPayMethod--- 有数据");
                }
            } else {
                Log.i("ISDATA", "getBusinessPayMethod--- 没有为空");
            }

            // 会员价
            LinearLayout vip_lay_no = (LinearLayout) oneRefundGoodsItemView.findViewById(R.id.layout_vip_no);
            LinearLayout vip_lay = (LinearLayout) oneRefundGoodsItemView.findViewById(R.id.layout_vip);
            LinearLayout vip_lay_pirce = (LinearLayout) oneRefundGoodsItemView.findViewById(R.id.layout_vip_pirce);
            TextView memberVipTypeName = (TextView) oneRefundGoodsItemView.findViewById(R.id.memberVipTypeName);
            TextView comparePrice_no = (TextView) oneRefundGoodsItemView.findViewById(R.id.comparePrice);

            TextView txt_vipname = (TextView) oneRefundGoodsItemView.findViewById(R.id.txt_vipname);
            TextView vip_item_order_detail_goods_price_tv = (TextView) oneRefundGoodsItemView.findViewById(R.id.vip_item_order_detail_goods_price_tv);
            TextView vip_comparePrice = (TextView) oneRefundGoodsItemView.findViewById(R.id.vip_comparePrice);


            // A member-price flag other than null or "0" shows the price block. Inside it, a
            // vipTypeId of "2" shows the platinum badge, any other value except "1" shows the
            // black-gold badge, and "1" or null falls back to the plain member-name row with the
            // compare price.
            if (orderGoodsModel.getIsMemberPrice() != null && !"0".equals(orderGoodsModel.getIsMemberPrice())) {
                vip_lay_pirce.setVisibility(View.VISIBLE);
                if (orderGoodsModel.getVipTypeId() != null && !"1".equals(orderGoodsModel.getVipTypeId())) {
                    vip_lay.setVisibility(View.VISIBLE);
                    vip_lay_no.setVisibility(View.GONE);
                    if ("2".equals(orderGoodsModel.getVipTypeId())) {
                        txt_vipname.setText("白金会员");
                        txt_vipname.setBackgroundResource(R.drawable.bg_level_platinum_right);
                    } else {
                        txt_vipname.setText("黑金会员");
                        txt_vipname.setBackgroundResource(R.drawable.bg_level_niello_right);
                    }

                    vip_comparePrice.setText("原价¥" + orderGoodsModel.getComparePrice());
                    // setFlags replaces the existing paint flags, so anti-aliasing must be listed
                    // together with strike-through to keep it.
                    vip_comparePrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    vip_lay.setVisibility(View.GONE);
                    vip_lay_no.setVisibility(View.VISIBLE);
                    memberVipTypeName.setText(orderGoodsModel.getMemberVipTypeName());
                    comparePrice_no.setText("¥" + orderGoodsModel.getComparePrice());
                }
            } else {
                // Without a member price, the plain row is shown and the price block is hidden.
                vip_lay.setVisibility(View.GONE);
                vip_lay_no.setVisibility(View.VISIBLE);
                vip_lay_pirce.setVisibility(View.GONE);
            }


        }
    }


    /**
     * Cancel and modify are offered only while the request is still pending (status 0). Both
     * buttons get the current theme before their visibility is decided.
     */
    private void initActionView() {
        TextView cancelTv = (TextView) findViewById(R.id.activity_refund_goods_detail_cancel_tv);
        cancelTv.setOnClickListener(this);
        TextView modifyTv = (TextView) findViewById(R.id.activity_refund_goods_detail_modify_tv);
        modifyTv.setOnClickListener(this);
        ThemeManager.getInstance().applyTheme(cancelTv);
        ThemeManager.getInstance().applyTheme(modifyTv);
        View paymentLl = findViewById(R.id.activity_refund_goods_detail_payment_ll);
        View actionBorderView = findViewById(R.id.return_goods_action_border_view);
        if (returnGoodsStatus == 0) {
            paymentLl.setVisibility(View.VISIBLE);
            actionBorderView.setVisibility(View.VISIBLE);
        } else {
            paymentLl.setVisibility(View.GONE);
            actionBorderView.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the label alone when the content is empty, so the row never reads "null".
     */
    private void setText(TextView tv, String content, String txt) {
        if (!StringUtils.isEmpty(content)) {
            tv.setText(txt + content);
        } else {
            tv.setText(txt);
        }
    }

    /**
     * Colours from the end of the label onward by passing txt.length() as the split index. For
     * example, "快递单号：" gives 5. Empty content leaves the plain label.
     */
    private void setText(TextView tv, String content, String txt, int color) {
        if (!StringUtils.isEmpty(content)) {
            tv.setText(StringSpanUtils.buildColorSpan(txt + content, color, txt.length()));
        } else {
            tv.setText(txt);
        }
    }

    /**
     * Parses the "orderList" array, makes its first OrderBean the current order, and rebuilds the
     * screen. Empty data or an empty list leaves the screen as it was, and parse errors are only
     * printed.
     */
    private ResponseCallback infoCallBack = new ResponseCallback(this) {
        @Override
        public void onSuccess(JsonResponse response) {
            ArrayList RefundTypeList = new ArrayList();
            Log.i("ISDATA", "getBusinessPayMethod-id--" + response.getId());
            try {
                JsonParser parser = new JsonParser<RefundAccountBean>();
                if (!StringUtils.isEmpty(response.getData())) {
                    List<OrderBean> dataList = parser.parseList(response.getJsonArray("orderList"), OrderBean.class);
                    // Only index 0 is used; any further orders in the list are ignored.
                    if (dataList.size() > 0) {
                        order = dataList.get(0);
                        loadData();
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        @Override
        public void onFailure(int errorEvent) {
        }
    };

    @Override
    public void initData() {
        super.initData();
        // The id comes only from the launching intent; a broadcast refresh reuses this stored
        // value.
        goodsId = getIntent().getStringExtra("return_goods_id");
        getReturnGoodsInfoByGoodsId();
    }

    private void getReturnGoodsInfoByGoodsId() {
        // An empty id, or one that parses to 0 or less, sends no request, so the screen stays
        // unpopulated.
        if (StringUtils.isEmpty(goodsId) || ParseUtils.parseInt(goodsId) <= 0) {
            return;
        }
        EasySupportApi.getInstance().getReturnGoodsInfoByGoodsId("" + AppState.getCurrentCustomerId(), goodsId, infoCallBack);
    }

    /**
     * Copies the status first because every init method reads the field. A null order is ignored,
     * so an empty response cannot clear the screen.
     */
    private void loadData() {
        if (null != order) {
            returnGoodsStatus = order.getReturnGoodsStatus();
            //头部
            initHead();
            //退款记录
            initRefundRecord();
            //退货信息
            initBackInfo();
            //商品信息(包括修改商品说明和商品列表)
            initGoodsInfo();
            //操作按钮
            initActionView();
            // The listener is attached on every load; repeated attachment just replaces the same
            // handler.
            findViewById(R.id.tv_refund_record).setOnClickListener(this);
            // Must be assigned before getExpressInfo, whose callback uses it through
            // initExpressMessage.
            expressTitleRl = findViewById(R.id.activity_refund_goods_detail_express_title_rl);
            expressTitleRl.setOnClickListener(this);
            //物流信息
            if (returnGoodsStatus == 1) {
                expressTitleRl.setVisibility(View.VISIBLE);
                //初始化物流信息
                getExpressInfo();
            } else {
                expressTitleRl.setVisibility(View.GONE);
            }
            //初始化退款方式
            getRefundMode();

        }
    }

    /**
     * 初始化商品信息View，按退货状态插入到对应位置
     */
    public void initGoodsMessageView() {
        // Inflates the goods section once, detaches it if attached, and re-inserts it. For status
        // 2 or 3 it goes just after back_info_border_view; otherwise it goes just after
        // refund_record_border_view. For example, a border at index 4 puts it at index 5.
        LinearLayout refundGoodsMessgeView = (LinearLayout) findViewById(R.id.activity_refund_goods_farther_view);
        if (goodsMessageView == null) {
            goodsMessageView = LayoutInflater.from(this).inflate(R.layout.refund_goods_messge_view, null);
            goodsMessageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Android throws IllegalStateException when a view that already has a parent is added
        // again. The removal lets loadData run repeatedly after a cancel or a refresh broadcast.
        if (refundGoodsMessgeView.indexOfChild(goodsMessageView) != -1) {
            refundGoodsMessgeView.removeView(goodsMessageView);
        }
        if ((returnGoodsStatus == 3) || returnGoodsStatus == 2) {
            refundGoodsMessgeView.addView(goodsMessageView, refundGoodsMessgeView.indexOfChild(findViewById(R.id.back_info_border_view)) + 1);
        } else {
            refundGoodsMessgeView.addView(goodsMessageView, refundGoodsMessgeView.indexOfChild(findViewById(R.id.refund_record_border_view)) + 1);
        }
    }


    /**
     * 退款账户
     * 读取账户详情
     */
    private void getRefundMode() {
        // The refund account loads in the background without a loading indicator.
        refundAccountCallback.setShowLoading(false);
        EasySupportApi.getInstance().getNewCustomerRefundAccount(order.getCustomerId() + "", 1, order.getGoodsId(), "", refundAccountCallback);
    }

    //快递信息
    private void getExpressInfo() {
        // On success, parses the bean, keeps it for the express form, and refreshes both the
        // express rows and the receiver address. Failures leave both sections untouched.
        EasySupportApi.getInstance().getExpressInfoByOrderId("" + order.getCustomerId(), order.getTid(), order.getGoodsId(), new ResponseCallback(RefundGoodsOrderDetailsActivity.this) {
            @Override
            public void onSuccess(JsonResponse response) {
                JsonParser parser = new JsonParser<ExpressInfoBean>();
                expressInfoBean = (ExpressInfoBean) parser.parseObject(response.getData(), ExpressInfoBean.class);
                initExpressMessage(expressInfoBean);
                initReceiverInfo(expressInfoBean);
            }

            @Override
            public void onFailure(int errorEvent) {

            }
        });
    }


    private void initTitle() {
        findViewById(R.id.ibt_back).setOnClickListener(this);
        TextView titleTv = (TextView) findViewById(R.id.tv_title);
        // The title text is fixed, and its size is given in scaled pixels by the single-argument
        // setTextSize.
        titleTv.setText("退货详情");
        titleTv.setTextSize(20);
    }

    private void cancelApply() {
        // A successful response toasts, asks PageNavigator to refresh tabs 0 and 3, and sets
        // result 9 for the caller. It then marks the local order cancelled instead of
        // re-requesting it. Failure toasts the server message, and a network error shows the
        // generic network toast.
        EasySupportApi.getInstance().submitNewApplyReturnGoods(AppState.getCurrentCustomerId(), order.getTid(), "", "", "", "",
                "1", order.getGoodsId(), "", new RefundAccountBean(), new JsonObjectCallback(RefundGoodsOrderDetailsActivity.this) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        JsonResponse jsonResponse = new JsonResponse(response);
                        if (jsonResponse.isSuccess()) {
                            ToastUtils.showToast(RefundGoodsOrderDetailsActivity.this, jsonResponse.getMessage());
                            PageNavigator.refreshTab((Activity) RefundGoodsOrderDetailsActivity.this, 0);
                            PageNavigator.refreshTab((Activity) RefundGoodsOrderDetailsActivity.this, 3);
                            // Result code 9 is what the launching screen receives when this one
                            // finishes.
                            setResult(9);
                            startLoading();
                            //本地把退货状态改为已取消并刷新页面
                            order.setReturnGoodsStatus("3");
                            //设置取消原因
                            order.setRefundRejectReason("买家取消退货");
                            loadData();
                            stopLoading();
                        } else {
                            ToastUtils.showToast(RefundGoodsOrderDetailsActivity.this, jsonResponse.getMessage());
                        }

                    }

                    @Override
                    public void onError(VolleyError arg0) {
                        ToastUtils.showNetworkError(RefundGoodsOrderDetailsActivity.this.getApplicationContext());
                    }
                });
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The page name passed here must match the one given to onPageStart in onResume for the
        // stats pairing.
        StatService.onPageEnd(this, "退货详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EasySupportApi.getInstance().sendMessage(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 设置为页面的统计时间
         */
        MobclickAgent.onResume(this);
        StatService.onPageStart(this, "退货详情");
        // Requests read AppState.getCurrentCustomerId, so the customer is reloaded if it is
        // missing after the process was recreated.
        if (null == AppState.currentCustomer) {
            AppState.loadCustomer(this);
        }
        // Registered on every resume through the base class. These three actions drive
        // onReceiveBroadCast.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REFUND_ACCOUNT_UPDATE_SUCCESS");
        intentFilter.addAction("REFRESH_RETURN_GOODS_DETAIL");
        intentFilter.addAction("REFRESH_RETURN_GOODS_EXPRESS_INFO");
        setIntentFilter(intentFilter);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        // A refund-account update reloads only the account, an express update reloads only express
        // and receiver, and a detail refresh re-runs the full request and loadData.
        if (action.equals("REFUND_ACCOUNT_UPDATE_SUCCESS")) {
            getRefundMode();
        } else if ("REFRESH_RETURN_GOODS_EXPRESS_INFO".equals(action)) {
            getExpressInfo();
        } else if ("REFRESH_RETURN_GOODS_DETAIL".equals(action)) {
            getReturnGoodsInfoByGoodsId();
        }
    }

    @Override
    public void onClick(View v) {
        // All branches except back read order, so they assume a record has loaded.
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.activity_refund_goods_detail_modify_express_tv://修改物流
            case R.id.activity_refund_goods_detail_set_logistic_ll://填写退货物流
            // The three express entries open the same form, carrying the order and the last
            // express bean (null if none has arrived).
            case R.id.activity_refund_goods_detail_express_title_rl:
                Intent modifyExpressIntent = new Intent(RefundGoodsOrderDetailsActivity.this, RefundModifyExpressInfoActivity.class);
                modifyExpressIntent.putExtra("model_order", order);
                modifyExpressIntent.putExtra("expressInfoBean", expressInfoBean);
                startActivity(modifyExpressIntent, false);
                break;
            case R.id.activity_refund_goods_detail_refund_record_tv: //退款记录
                Intent refundRecordIntent = new Intent(this, RefundOrderDetailActivity.class);
                refundRecordIntent.putExtra("money_id", order.getMoneyId());
                // FROM_RETURN_GOODS_DETAIL is set to true in the refund-record intent.
                refundRecordIntent.putExtra("FROM_RETURN_GOODS_DETAIL", true);
                startActivity(refundRecordIntent, false);
                break;
            case R.id.activity_refund_goods_detail_back_info_tv: // 退货信息
                Intent returnGoodsDetailIntent = new Intent(this, RefundExpressInfoActivity.class);
                returnGoodsDetailIntent.putExtra("model_order", order);
                startActivity(returnGoodsDetailIntent, false);
                break;
            case R.id.tv_refund_record:// 点击跳转订单
                Intent refundIntent = new Intent(RefundGoodsOrderDetailsActivity.this, OrderDetailActivity.class);
                refundIntent.putExtra("order_id", order.getTid());
                // The order screen receives IS_FROM_REFUND_ORDER = true, the same extra that
                // initRefundRecord here uses to hide the refund-record link.
                refundIntent.putExtra("IS_FROM_REFUND_ORDER", true);
                startActivity(refundIntent);
                break;
            case R.id.activity_refund_goods_detail_cancel_tv: //取消申请
                showCancelApplyDialog();
                break;
            case R.id.activity_refund_goods_detail_modify_tv: //修改申请
                // The value 2 is passed along with the order to openRefundApplyForOrder.
                IntentNavigator.openRefundApplyForOrder(this, 2, order);
                break;
            case R.id.activity_refund_goods_detail_goods_message_tv: //修改说明
                // Same toggle as showGoodsDetail. It is reachable only in the multi-item case
                // because the single-item card makes the header unclickable.
                if (goodsMessageRl.getVisibility() == View.VISIBLE) {
                    moreGoodsView.setVisibility(View.VISIBLE);
                    goodsMessageRl.setVisibility(View.GONE);
                    goodsMessageTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    moreGoodsView.setVisibility(View.GONE);
                    goodsMessageRl.setVisibility(View.VISIBLE);
                    goodsMessageTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                }
                break;
        }
    }

    private void showCancelApplyDialog() {
        // Built once. The left button only closes the dialog; the right one closes it and then
        // submits the cancellation.
        if (cancelApplyDialog == null) {
            cancelApplyDialog = new ConfirmDialog(this);
            cancelApplyDialog.getTitleView().setText("确定取消退货申请？");
            cancelApplyDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelApplyDialog.cancel();
                }
            });
            cancelApplyDialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelApplyDialog.dismiss();
                    cancelApply();
                }
            });
        }
        cancelApplyDialog.show();
    }


}
