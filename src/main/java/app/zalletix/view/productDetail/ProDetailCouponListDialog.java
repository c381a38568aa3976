/*
 * Shows a product's coupons in a bottom-anchored dialog, with claimable coupons first and coupons
 * the shopper cannot claim after them, each group led by a header row. setCouponListData flattens
 * the two CashCouponBean lists into ProDetailCouponBean rows, each tagged with a view type and an
 * availability flag. It then sizes the list from the screen and installs a new adapter. The
 * adapter styles each coupon row by its coupon type, VIP flag, availability and claim state.
 * Tapping claim on an available, unclaimed row calls submitCoupon, which uses the itemId and
 * storeId stored by the last setCouponListData call, so that call must come first.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.productDetail.ProDetailCouponBean;

import butterknife.ButterKnife;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页面优惠券列表
 */

public class ProDetailCouponListDialog extends BaseDialog {
    /**
     * Looked up in initView; setCouponListData resizes it and replaces its adapter, so initView
     * must have run before data is set.
     */
    private RecyclerView recyclerView;
    /**
     * These three values serve both as ProDetailCouponBean item types and as RecyclerView view
     * types, so they must stay distinct.
     */
    private static final int AVAILABLE_HEADER = 1;
    private static final int IN_AVAILABLE_HEADER = 2;
    private static final int ITEM_TYPE = 3;
    /**
     * Replaced on every setCouponListData call; the claim callbacks refresh whichever adapter is
     * current when the response arrives.
     */
    private CouponListRecycleAdapter adapter;

    private TextView dialogDoneView;
    private LinearLayout dialogMainll;
    /**
     * Stored by setCouponListData and sent with every claim request; both are null until that
     * method runs.
     */
    private String itemId;
    private String storeId;


    public ProDetailCouponListDialog(Activity context, int resId) {
        super(context, resId);
        Window dialogWindow = getWindow();
        // Anchors the dialog to the bottom edge, spanning the full width with its height following
        // the content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        init();

    }

    @Override
    public void initView() {
        super.initView();
        // A vertical LinearLayoutManager stacks the header and coupon rows as one scrolling
        // column.
        recyclerView = findViewById(R.id.pro_coupon_rv);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);


        dialogMainll = findViewById(R.id.dialog_main_ll);
        dialogDoneView = findViewById(R.id.dialog_done_tv);
        // The dialog itself is the listener, so the done button reaches onClick below and closes
        // the dialog.
        dialogDoneView.setOnClickListener(this);

    }


    /**
     * Builds the row list in a fixed order: available header, available coupons (availability 1),
     * unavailable header, unavailable coupons (availability 2). For example, two available coupons
     * and one unavailable coupon give five rows: header, item, item, header, item. It then sizes
     * the list and binds a fresh adapter.
     */
    public void setCouponListData(List<CashCouponBean> availList, List<CashCouponBean> inAvailList, String itemId, String storeId) {
        this.itemId = itemId;
        this.storeId = storeId;
        List<ProDetailCouponBean> list1 = new ArrayList<>();
        // A null or empty list adds no rows at all, not even its header, so with both lists empty
        // the list is blank.
        if (availList != null && availList.size() != 0) {
            ProDetailCouponBean proDetailCouponBean;
            ProDetailCouponBean couponBean;
            proDetailCouponBean = new ProDetailCouponBean();
            proDetailCouponBean.setCouponAvailable(1);
            proDetailCouponBean.setItemType(AVAILABLE_HEADER);
            proDetailCouponBean.setList(null);
            list1.add(proDetailCouponBean);

            for (CashCouponBean cashCouponBean : availList) {
                couponBean = new ProDetailCouponBean();
                couponBean.setItemType(ITEM_TYPE);
                couponBean.setCouponAvailable(1);
                couponBean.setCashCouponBean(cashCouponBean);
                list1.add(couponBean);
            }
        }
        if (inAvailList != null && inAvailList.size() != 0) {
            ProDetailCouponBean proDetailCouponBean;
            ProDetailCouponBean couponBean;
            proDetailCouponBean = new ProDetailCouponBean();
            proDetailCouponBean.setItemType(IN_AVAILABLE_HEADER);
            list1.add(proDetailCouponBean);
            for (CashCouponBean cashCouponBean : inAvailList) {
                couponBean = new ProDetailCouponBean();
                couponBean.setItemType(ITEM_TYPE);
                // Availability 2 makes onBindViewHolder show the not-receivable overlay and
                // withhold the claim listener, even when the coupon itself is unclaimed.
                couponBean.setCouponAvailable(2);
                couponBean.setCashCouponBean(cashCouponBean);
                list1.add(couponBean);
            }
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        //开始计算展示数据
        params.width = screenWidth - DensityUtil.dip2px(context, 30);
        // Header rows count toward this size, so one available coupon plus one unavailable coupon
        // already makes four rows and the taller height.
        if (list1.size() > 3) {
            // Integer division runs first: a 1920 px screen gives 1920 / 5 = 384, times 3 = 1152
            // px, while the shorter branch gives 960 px.
            params.height = screenHeight / 5 * 3;
        } else {
            params.height = screenHeight / 2;
        }
        recyclerView.setLayoutParams(params);
        // A new adapter over the new row list replaces any previous one, so earlier rows and their
        // claim state are dropped.
        adapter = new CouponListRecycleAdapter(list1);
        recyclerView.setAdapter(adapter);

    }


    /**
     * Sends the claim for one coupon record with the current customer, item and store. It mutates
     * the same CashCouponBean the adapter's row holds, so a refresh reflects the result.
     */
    private void submitCoupon(CashCouponBean cashCouponBean) {
        EasySupportApi.getInstance().submitItemCoupon(AppState.getCurrentCustomerId(), cashCouponBean.getRecordId(), itemId, storeId, new ResponseCallback(context, true, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // The claim flag is set on the shared bean; the rebind then sees a nonzero receive
                // state and shows the received look with no listener.
                cashCouponBean.setIsRecive("1");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code) {
                // The tap already removed the row's click listener. Rebinding with the receive
                // state still 0 on an available row attaches a fresh CouponReceiveListener, so the
                // user can tap again.
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only the done button registers this dialog as its click listener, so any click here
        // closes the dialog.
        dismiss();
    }


    /**
     * Received state: no shadow, the label shown below, and 40% opacity. The bind code restores
     * the holder's original shadow and alpha for unclaimed rows.
     */
    private void changeGetViewText(TextView textView) {
        // 去除阴影
        textView.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        textView.setText("已领取 ");
        textView.setAlpha(0.4f);
    }


    /**
     * Each position maps one-to-one to a row built in setCouponListData; the row's itemType picks
     * the layout, and the row's availability and the bean's state pick the styling.
     */
    class CouponListRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ProDetailCouponBean> list;


        public CouponListRecycleAdapter(List<ProDetailCouponBean> list) {
            this.list = list;
        }


        @Override
        public int getItemViewType(int position) {
            // The row's own itemType is returned as the view type, so onCreateViewHolder receives
            // one of the three constants for every row built by setCouponListData.
            return list.get(position).getItemType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;

            // Each of the three types inflates its own layout; the two header layouts get holders
            // that bind no data.
            switch (viewType) {
                case AVAILABLE_HEADER:
                    View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.type_available__header, parent, false);
                    viewHolder = new AvailableHeaderHolder(headerView);
                    break;
                case IN_AVAILABLE_HEADER:
                    View inHeadView = LayoutInflater.from(parent.getContext()).inflate(R.layout.type_in_available_header, parent, false);
                    viewHolder = new InAvailableHeaderHolder(inHeadView);
                    break;
                case ITEM_TYPE:
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_coupon, parent, false);
                    viewHolder = new CouponItemHolder(itemView);
                    break;
                default:
                    break;

            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ProDetailCouponBean proDetailCouponBean = list.get(position);
            // Null for the two header rows, which never get a bean, but set for every ITEM_TYPE
            // row.
            final CashCouponBean cashCouponBean = proDetailCouponBean.getCashCouponBean();
            switch (proDetailCouponBean.getItemType()) {
                case AVAILABLE_HEADER:
                    break;
                case IN_AVAILABLE_HEADER:
                    break;
                case ITEM_TYPE:
                    StringBuilder couponValue = new StringBuilder();
                    couponValue.append("¥ ");
                    // The cast truncates the value, so 12.5 shows as "¥ 12".
                    couponValue.append((int)cashCouponBean.getCouponValue());
                    // The VIP string is matched by substring. Empty, null or containing "0" hides
                    // the tag. Containing both "1" and "2" picks the combined drawable; otherwise
                    // "1" alone or "2" alone picks its own drawable. A value that matches none of
                    // these leaves the tag as the recycled holder last had it.
                    if (cashCouponBean == null || StringUtils.isEmpty(cashCouponBean.getIsVip()) || cashCouponBean.getIsVip().contains("0")) {
                        ((CouponItemHolder) holder).img_coupon_tag.setVisibility(View.GONE);
                    } else if (cashCouponBean.getIsVip().contains("1") && cashCouponBean.getIsVip().contains("2")) {
                        ((CouponItemHolder) holder).img_coupon_tag.setVisibility(View.VISIBLE);
                        ((CouponItemHolder) holder).img_coupon_tag.setImageResource(R.drawable.hjbj_bg_wpj);
                    } else if (cashCouponBean.getIsVip().contains("1")) {
                        ((CouponItemHolder) holder).img_coupon_tag.setVisibility(View.VISIBLE);
                        ((CouponItemHolder) holder).img_coupon_tag.setImageResource(R.drawable.bj_bg_wpj);
                    } else if (cashCouponBean.getIsVip().contains("2")) {
                        ((CouponItemHolder) holder).img_coupon_tag.setVisibility(View.VISIBLE);
                        ((CouponItemHolder) holder).img_coupon_tag.setImageResource(R.drawable.hj_bg_wpj);
                    }

                    // The coupon type picks the label suffix, background and color palette. Types
                    // 1 and 10 share a background and colors and hide the terminal line. Types 3
                    // and 5 fill that line from getCouponTitle, and type 4 fills it from getTitle.
                    if (cashCouponBean.getCouponType() == 1) {
                        couponValue.append(" 代金券");
                        ((CouponItemHolder) holder).couponBg.setBackgroundResource(R.drawable.img_pro_coupon_welfare);
                        ((CouponItemHolder) holder).couponTerminalView.setVisibility(View.GONE);

                        ((CouponItemHolder) holder).couponValueView.setTextColor(Color.parseColor("#ff8010"));
                        ((CouponItemHolder) holder).couponTerminalView.setTextColor(Color.parseColor("#ff9a02"));
                        ((CouponItemHolder) holder).couponGetBtnView.setTextColor(Color.parseColor("#ff9a02"));

                        ((CouponItemHolder) holder).couponUseTimeView.setTextColor(Color.parseColor("#ff9a02"));
                        ((CouponItemHolder) holder).receiveTitleView.setTextColor(Color.parseColor("#ff9a02"));

                    } else if (cashCouponBean.getCouponType() == 3) {
                        couponValue.append(" 优惠券");
                        ((CouponItemHolder) holder).couponBg.setBackgroundResource(R.drawable.img_pro_coupon_discount);
                        ((CouponItemHolder) holder).couponTerminalView.setVisibility(View.VISIBLE);
                        ((CouponItemHolder) holder).couponTerminalView.setText(cashCouponBean.getCouponTitle());

                        ((CouponItemHolder) holder).couponValueView.setTextColor(Color.parseColor("#1ea958"));
                        ((CouponItemHolder) holder).couponTerminalView.setTextColor(Color.parseColor("#96cf7f"));
                        ((CouponItemHolder) holder).couponGetBtnView.setTextColor(Color.parseColor("#96cf7f"));

                        ((CouponItemHolder) holder).couponUseTimeView.setTextColor(Color.parseColor("#96cf7f"));
                        ((CouponItemHolder) holder).receiveTitleView.setTextColor(Color.parseColor("#96cf7f"));

                    } else if (cashCouponBean.getCouponType() == 4) {
                        couponValue.append(" 礼品券");
                        ((CouponItemHolder) holder).couponBg.setBackgroundResource(R.drawable.img_pro_coupon_gift);
                        ((CouponItemHolder) holder).couponTerminalView.setVisibility(View.VISIBLE);
                        ((CouponItemHolder) holder).couponTerminalView.setText(cashCouponBean.getTitle());

                        ((CouponItemHolder) holder).couponValueView.setTextColor(Color.parseColor("#5f85db"));
                        ((CouponItemHolder) holder).couponTerminalView.setTextColor(Color.parseColor("#7b9ce5"));
                        ((CouponItemHolder) holder).couponGetBtnView.setTextColor(Color.parseColor("#7b9ce5"));

                        ((CouponItemHolder) holder).couponUseTimeView.setTextColor(Color.parseColor("#7b9ce5"));
                        ((CouponItemHolder) holder).receiveTitleView.setTextColor(Color.parseColor("#7b9ce5"));
                    } else if (cashCouponBean.getCouponType() == 5) {
                        // An unparseable add-on amount falls back to 0.00, and the result is
                        // truncated. For example, value 10 with add-on "5.8" yields "¥ 10 + 5
                        // 福利券".
                        couponValue.append(" + " + (int) ParseUtils.parseDouble(0.00, cashCouponBean.getAddCouponMoney()));
                        couponValue.append(" 福利券");
                        ((CouponItemHolder) holder).couponBg.setBackgroundResource(R.drawable.img_pro_coupon_fuli);
                        ((CouponItemHolder) holder).couponTerminalView.setVisibility(View.VISIBLE);
                        ((CouponItemHolder) holder).couponTerminalView.setText(cashCouponBean.getCouponTitle());

                        ((CouponItemHolder) holder).couponValueView.setTextColor(Color.parseColor("#fb6572"));
                        ((CouponItemHolder) holder).couponTerminalView.setTextColor(Color.parseColor("#fc8e96"));
                        ((CouponItemHolder) holder).couponGetBtnView.setTextColor(Color.parseColor("#fc8e96"));

                        ((CouponItemHolder) holder).couponUseTimeView.setTextColor(Color.parseColor("#fc8e96"));
                        ((CouponItemHolder) holder).receiveTitleView.setTextColor(Color.parseColor("#fc8e96"));
                    } else if (cashCouponBean.getCouponType() == 10) {
                        couponValue.append(" 现金券");
                        ((CouponItemHolder) holder).couponBg.setBackgroundResource(R.drawable.img_pro_coupon_welfare);
                        ((CouponItemHolder) holder).couponTerminalView.setVisibility(View.GONE);

                        ((CouponItemHolder) holder).couponValueView.setTextColor(Color.parseColor("#ff8010"));
                        ((CouponItemHolder) holder).couponTerminalView.setTextColor(Color.parseColor("#ff9a02"));
                        ((CouponItemHolder) holder).couponGetBtnView.setTextColor(Color.parseColor("#ff9a02"));

                        ((CouponItemHolder) holder).couponUseTimeView.setTextColor(Color.parseColor("#ff9a02"));
                        ((CouponItemHolder) holder).receiveTitleView.setTextColor(Color.parseColor("#ff9a02"));
                    }


                    SpannableStringBuilder spannable;
                    // Spans are applied only when the text has at least four characters. A labeled
                    // value always does, because each suffix is a space plus three characters.
                    if (couponValue.length() < 4) {
                        spannable = new SpannableStringBuilder(couponValue);
                        ((CouponItemHolder) holder).couponValueView.setText(spannable);
                    } else {
                        spannable = new SpannableStringBuilder(couponValue);

                        // length - 3 is the index where the three-character label begins; in "¥ 12
                        // 代金券" (8 characters) that is index 5.
                        SpanUtils.setTextSizeSpan(spannable, 60, Typeface.BOLD, couponValue.length() - 3);
                        SpanUtils.setTextStyleSpan(spannable, Typeface.BOLD, couponValue.length() - 3);
                        ((CouponItemHolder) holder).couponValueView.setText(spannable);
                    }

                    // Available rows hide the overlay and the receive title and get 20/15 dp
                    // padding on the value. Unavailable rows show the overlay, a title that falls
                    // back from the receive title to the coupon title, and 15/15 dp padding with a
                    // tighter bottom on the validity line.
                    if (proDetailCouponBean.getCouponAvailable() == 1) {
                        ((CouponItemHolder) holder).noReceiveBgView.setVisibility(View.GONE);
                        ((CouponItemHolder) holder).receiveTitleView.setVisibility(View.GONE);
                        ((CouponItemHolder) holder).couponValueView.setPadding(0, DensityUtils.dip2px(context, 20), 0, DensityUtils.dip2px(context, 15));
                        ((CouponItemHolder) holder).couponUseTimeView.setPadding(0, DensityUtils.dip2px(context, 6), 0, DensityUtils.dip2px(context, 15));
                    } else {
                        ((CouponItemHolder) holder).noReceiveBgView.setVisibility(View.VISIBLE);
                        ((CouponItemHolder) holder).receiveTitleView.setVisibility(View.VISIBLE);
                        ((CouponItemHolder) holder).couponValueView.setPadding(0, DensityUtils.dip2px(context, 15), 0, DensityUtils.dip2px(context, 15));
                        ((CouponItemHolder) holder).receiveTitleView.setText(StringUtils.isEmpty(cashCouponBean.getRecieveCouponTitle()) ? cashCouponBean.getTitle() : cashCouponBean.getRecieveCouponTitle());
                        ((CouponItemHolder) holder).couponUseTimeView.setPadding(0, DensityUtils.dip2px(context, 6), 0, DensityUtils.dip2px(context, 6));
                    }

                    // Unclaimed rows get the label, shadow and alpha back from the values captured
                    // when the holder was created. This undoes the received look a recycled holder
                    // may still carry.
                    if (cashCouponBean.getIsRecive() == 0) {
                        CouponItemHolder itemHolder = (CouponItemHolder) holder;
                        itemHolder.couponGetBtnView.setText("立即领取");
                        itemHolder.couponGetBtnView.setShadowLayer(itemHolder.shadowRadius, itemHolder.shadowDx, itemHolder.shadowDy, itemHolder.shadowColor);
                        itemHolder.couponGetBtnView.setAlpha(itemHolder.btnAlpha);
                        // Only available rows get a claim listener; unavailable rows show the same
                        // label but ignore taps.
                        if (proDetailCouponBean.getCouponAvailable() == 1) {
                            ((CouponItemHolder) holder).couponGetBtnView.setOnClickListener(new CouponReceiveListener(cashCouponBean));
                        } else {
                            ((CouponItemHolder) holder).couponGetBtnView.setOnClickListener(null);
                        }

                    } else {
                        // Any nonzero receive state is treated as claimed.
                        changeGetViewText(((CouponItemHolder) holder).couponGetBtnView);
                        ((CouponItemHolder) holder).couponGetBtnView.setOnClickListener(null);
                    }

                    // Without a start time, the validity shows the effective-day text, or "永久"
                    // when that is also empty. With a start time, it shows the start and end dates
                    // formatted as yyyy-MM-dd with the dashes turned into dots, joined by " - ".
                    String strUseTime = StringUtils.isEmpty(cashCouponBean.getStartTime())
                            ? (StringUtils.isEmpty(cashCouponBean.getUseEffectiveDay()) ? "永久" : cashCouponBean.getUseEffectiveDay()) :
                            StringUtils.formatDate(cashCouponBean.getStartTime(), "yyyy-MM-dd").replace("-", ".")
                                    + " - " + StringUtils.formatDate(cashCouponBean.getEndTime(), "yyyy-MM-dd").replace("-", ".");

                    ((CouponItemHolder) holder).couponUseTimeView.setText("有效期: " + strUseTime);

                    break;
                default:
                    break;

            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class AvailableHeaderHolder extends RecyclerView.ViewHolder {
            public AvailableHeaderHolder(View itemView) {
                super(itemView);
            }
        }

        class InAvailableHeaderHolder extends RecyclerView.ViewHolder {
            /**
             * Looked up once when the holder is created; onBindViewHolder does not touch it.
             */
            private TextView receiveLevelTipsView;

            public InAvailableHeaderHolder(View itemView) {
                super(itemView);
                receiveLevelTipsView = itemView.findViewById(R.id.receive_level_tips_tv);
            }
        }

        class CouponItemHolder extends RecyclerView.ViewHolder {

            private RelativeLayout couponBg;
            private ImageView noReceiveBgView;
            private TextView couponGetBtnView;
            private TextView receiveTitleView;
            private TextView couponValueView;
            private TextView couponTerminalView;
            private TextView couponUseTimeView;
            private ImageView img_coupon_tag;
            private float shadowRadius;
            private float shadowDx;
            private float shadowDy;
            private int shadowColor;
            private float btnAlpha;

            /**
             * The button's shadow and alpha are read here, straight from the inflated layout
             * before any bind has changed them. Those readings are the originals that
             * onBindViewHolder restores on unclaimed rows.
             */
            public CouponItemHolder(View itemView) {
                super(itemView);
                couponBg = itemView.findViewById(R.id.item_coupon_bg);
                couponGetBtnView = itemView.findViewById(R.id.item_get_coupon_tv);
                couponValueView = itemView.findViewById(R.id.coupon_value_tv);
                couponTerminalView = itemView.findViewById(R.id.coupon_use_terminal_tv);
                couponUseTimeView = itemView.findViewById(R.id.coupon_time_tv);
                noReceiveBgView = itemView.findViewById(R.id.no_receive_bg_iv);
                receiveTitleView = itemView.findViewById(R.id.receive_level_title_tv);
                img_coupon_tag = itemView.findViewById(R.id.img_coupon_tag);
                shadowRadius = couponGetBtnView.getShadowRadius();
                shadowDx = couponGetBtnView.getShadowDx();
                shadowDy = couponGetBtnView.getShadowDy();
                shadowColor = couponGetBtnView.getShadowColor();
                btnAlpha = couponGetBtnView.getAlpha();
            }
        }

        class CouponReceiveListener implements View.OnClickListener {
            private CashCouponBean coupon;

            public CouponReceiveListener(CashCouponBean coupon) {
                this.coupon = coupon;
            }

            @Override
            public void onClick(View view) {
                // The listener is removed before the request is sent, so further taps cannot send
                // duplicate claims. The rebind after the response either restores it on failure or
                // leaves it cleared once the coupon is claimed.
                view.setOnClickListener(null);
                submitCoupon(coupon);
            }
        }
    }


}
