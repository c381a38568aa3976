/*
 * Binds a list of OrderBean models as grouped rows: each order gets a header with shop name and
 * status, one center row per goods item, and a footer with the amount, an action button and a
 * confirm-receipt button. Each get*View reuses a recycled view only when its type tag under key
 * Integer.MIN_VALUE matches (0 header, 1 goods, 2 footer); otherwise it releases it and takes one
 * from the cache or inflates a new one. Footer buttons store the group position as their tag and
 * read the model back on click, then open a code dialog, a logistics screen or payment. Confirm
 * receipt runs through OrderConfirmReceiveShower, which calls onConfirm, which posts the request
 * and on success refreshes tabs and opens the evaluation screen.
 */
package app.zalletix.view.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.PageNavigator;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.presenter.order.OrderStatusHelper;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.MultiViewTypeAdapter;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.view.pay.PayActivity;

import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.FastClickAvoider;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.text.TextSpanUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.ViewHolderUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class OrderAdapter extends MultiViewTypeAdapter<OrderBean> implements OrderConfirmReceiveShower.OnConfirmListener {
    /**
     * Shared two-decimal price formatter for goods rows, e.g. 12.5 becomes "12.50"; the footer
     * amount is not passed through it.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Checked only in the store-pickup branch of actionListener, so a rapid second tap there
     * returns without opening another code dialog.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    /**
     * Created in both constructors with this adapter as its confirm listener; its dialog result
     * comes back through onConfirm.
     */
    private OrderConfirmReceiveShower orderConfirmReceiveShower;
    /**
     * Assigned only by the two-argument constructor; the one-argument constructor leaves it false.
     */
    private boolean isEWater;

    /**
     * Attached to header, goods and footer rows, so tapping anywhere in an order opens its detail
     * screen with the order's tid under "order_id".
     */
    private View.OnClickListener orderItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the group position from tag_position, which every get*View sets before
            // attaching this listener.
            Integer index = (Integer) v.getTag(R.id.tag_position);
            // Accepts only valid model indices, e.g. with 3 orders only 0 to 2; any other index
            // ignores the tap.
            if (index >= 0 && index <= getCount() - 1) {
                OrderBean orderBean = getModels().get(index);
                Intent i = new Intent(getContext(), OrderDetailActivity.class);
                i.putExtra("order_id", orderBean.getTid());
                ((BaseActivity) getContext()).startActivity(i, false);
            }
        }
    };

    /**
     * Dispatches on the clicked view id and reads the group position from the view's plain tag,
     * not tag_position, so any view wired to it must have setTag(position) called first.
     */
    private View.OnClickListener actionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_order_bill_action_btn:
                    Integer index = (Integer) v.getTag();
                    OrderBean orderBean = getModels().get(index);
                    int status = orderBean.getOrderStatus();
                    // Branch order decides the outcome: a store-pickup order still awaiting
                    // shipment shows its pickup code, even when it also has a send time.
                    if ("待发货".equals(OrderStatusHelper.getStatusText(orderBean)) && orderBean.isStorePicked()) {
                        if (fastClickAvoider.isFastClick()) {
                            return;
                        }
                        CodeDialog dialog = new CodeDialog(getContext());
                        dialog.showCode(orderBean.getStorePickedUpCode(), "我的提货码", "", "门店出示该二维码即可", "去付款");
                    } else if (!StringUtils.isEmpty(orderBean.getSendTime()) && !orderBean.isStorePicked()) {
                        // With a non-empty package list, the package ids are copied in list order
                        // for the multi-package screen; otherwise the single-order logistics
                        // screen opens.
                        if (orderBean.getMultiPackageList() != null && orderBean.getMultiPackageList().size() != 0) {
                            //如果是多包裹订单
                            String[] packageIds = new String[orderBean.getMultiPackageList().size()];
                            for (int i = 0; i < orderBean.getMultiPackageList().size(); i++) {
                                packageIds[i] = orderBean.getMultiPackageList().get(i).getPackageId();
                            }
                            startMultiLogisticsActivity(packageIds, orderBean.getTid());
                        } else {
                            startLogisticsActivity(orderBean.getTid());
                        }
                    } else if (status == 1) {
                        MobclickAgent.onEvent(getContext(), "memberPayOrderEvent");
                        Intent intent = new Intent();
                        intent.putExtra("model_order", orderBean);
                        intent.setClass(getContext(), PayActivity.class);
                        ((BaseActivity) getContext()).startActivity(intent, false);
                    }
                    break;
                // Confirm receipt does not call the server directly; the dialog does, through
                // onConfirm.
                case R.id.order_bill_confirm_receiver_btn:
                    Integer index_receive = (Integer) v.getTag();
                    OrderBean orderBean_receive = getModels().get(index_receive);
                    orderConfirmReceiveShower.showConfirmDialog(orderBean_receive);
                    break;
            }
        }
    };

    /**
     * Navigation and the request callback cast the context to BaseActivity or Activity, so the
     * adapter must be built with an activity context.
     */
    public OrderAdapter(Context context) {
        super(context);
        orderConfirmReceiveShower = new OrderConfirmReceiveShower(context);
        orderConfirmReceiveShower.setOnConfirmListener(this);
    }

    /**
     * Same setup as the one-argument constructor, plus the flag.
     */
    public OrderAdapter(Context context, boolean isEWater) {
        super(context);
        orderConfirmReceiveShower = new OrderConfirmReceiveShower(context);
        orderConfirmReceiveShower.setOnConfirmListener(this);
        this.isEWater = isEWater;
    }

    /**
     * Sets how many goods rows sit between an order's header and footer; a null order or null item
     * array gives 0, so only header and footer show.
     */
    @Override
    public int getCenterItemsCount(int groupPosition) {
        // The cast is redundant given the adapter's OrderBean type, but it is harmless.
        OrderBean orderBean = (OrderBean) getModels().get(groupPosition);
        if (orderBean == null || orderBean.getItemList() == null) return 0;
        return orderBean.getItemList().length;
    }

    @Override
    public View getHeaderView(int groupPosition, View headerView, ViewGroup parentView) {
        // A view is reused only when it was built as a header (type 0); otherwise a cached header
        // is taken, and a layout is inflated only when the cache has none.
        if (headerView == null || (Integer)headerView.getTag(Integer.MIN_VALUE) != 0) {
            releaseItem(headerView);
            headerView = getItemFromCache(0);
            if (headerView == null) {
                headerView = inflater.inflate(R.layout.item_order_bill_head, null);
            }
        }

        OrderBean orderBean = (OrderBean) getModels().get(groupPosition);

        // Refreshed on every bind, because recycled views keep the position of the order they last
        // showed.
        headerView.setTag(R.id.tag_position, groupPosition);
        headerView.setOnClickListener(orderItemClickListener);
        getOrderHeadView(orderBean , headerView);
        return headerView;
    }

    @Override
    public View getCenterItemView(int groupPosition, int childPosition, View centerItem, ViewGroup parentView) {
        // Same reuse rule for goods rows, type 1.
        if (centerItem == null || (Integer)centerItem.getTag(Integer.MIN_VALUE) != 1) {
            releaseItem(centerItem);
            centerItem = getItemFromCache(1);
            if (centerItem == null) {
                centerItem = inflater.inflate(R.layout.item_order_goods, null);
            }
        }

        OrderBean orderBean = (OrderBean) getModels().get(groupPosition);

        // Stores the order's position, not the item's, so tapping a goods row opens the whole
        // order.
        centerItem.setTag(R.id.tag_position, groupPosition);
        centerItem.setOnClickListener(orderItemClickListener);
        getOrderGoodsView(orderBean, childPosition, centerItem);
        return centerItem;
    }

    @Override
    public View getFooterView(int groupPosition, View footerView, ViewGroup parentView) {
        // Same reuse rule for footers, type 2.
        if (footerView == null || (Integer)footerView.getTag(Integer.MIN_VALUE) != 2) {
            releaseItem(footerView);
            footerView = getItemFromCache(2);
            if (footerView == null) {
                footerView = inflater.inflate(R.layout.item_order_bill_foot, null);
            }
        }

        OrderBean orderBean = (OrderBean) getModels().get(groupPosition);

        // Footer taps outside its buttons also open the order detail.
        footerView.setTag(R.id.tag_position, groupPosition);
        footerView.setOnClickListener(orderItemClickListener);
        getOrderFootView(footerView, groupPosition, orderBean);
        return footerView;
    }

    /***
     * 内容实体
     */
    public void getOrderGoodsView(OrderBean orderBean, int childPosition, View view) {
        // childPosition stays within the item array because getCenterItemsCount returned that
        // array's length.
        OrderGoodsBean orderGoodsBean = orderBean.getItemList()[childPosition];
        // A null entry skips all binding, so the row keeps whatever its recycled view showed last.
        if (orderGoodsBean != null) {

            /**
             * 这里要处理非会员
             */

            LinearLayout layout_no_vip = (LinearLayout) ViewHolderUtils.getView(view, R.id.layout_vip_no);

            // These three layouts are switched only by the member-price section at the end of this
            // method.
            LinearLayout layout_vip = (LinearLayout) ViewHolderUtils.getView(view, R.id.layout_vip);

            LinearLayout layout_vip_pirce = (LinearLayout) ViewHolderUtils.getView(view, R.id.layout_vip_pirce);

            TextView mem_no_vip = (TextView) ViewHolderUtils.getView(view, R.id.memberVipTypeName);

            TextView mem_no_vip_price = (TextView) ViewHolderUtils.getView(view, R.id.comparePrice);

            TextView mem_has_vip_type = (TextView) ViewHolderUtils.getView(view, R.id.txt_vipname);

            TextView mem_has_vip_price = (TextView) ViewHolderUtils.getView(view, R.id.vip_item_order_goods_price_tv);

            TextView mem_has_vip_oldprice = (TextView) ViewHolderUtils.getView(view, R.id.vip_comparePrice);


            TextView item_order_goods_description_tv = (TextView) ViewHolderUtils.getView(view, R.id.item_order_goods_description_tv);
            StringUtils.setText(item_order_goods_description_tv, orderGoodsBean.getTitle());

            TextView item_order_goods_sku_tv = (TextView) ViewHolderUtils.getView(view, R.id.item_order_goods_sku_tv);
            // An empty SKU is cleared explicitly so a recycled row does not keep another item's
            // SKU.
            if (StringUtils.isEmpty(orderGoodsBean.getProductSKU())) {
                item_order_goods_sku_tv.setText("");
            } else {
                item_order_goods_sku_tv.setText(orderGoodsBean.getProductSKU());
            }

            TextView item_order_goods_price_tv = (TextView) ViewHolderUtils.getView(view, R.id.item_order_goods_price_tv);
            TextView item_order_goods_num_tv = (TextView) ViewHolderUtils.getView(view, R.id.item_order_goods_num_tv);
            TextView item_order_goods_return_num_tv = (TextView) ViewHolderUtils.getView(view, R.id.item_order_goods_return_num_tv);

            TextView item_order_goods_integration_tv = (TextView) ViewHolderUtils.getView(view, R.id.item_order_goods_integration_tv);

            // For integral orders, price, quantity and return count are blanked and the
            // integration label is shown instead.
            if (orderBean.isIntegralOrder()) {    //积分商品订单
                item_order_goods_integration_tv.setVisibility(View.VISIBLE);
                item_order_goods_price_tv.setText("");
                mem_has_vip_price.setText("");
                item_order_goods_num_tv.setText("");
                item_order_goods_return_num_tv.setText("");
            } else {
                item_order_goods_integration_tv.setVisibility(View.GONE);

                // The same price string goes to both the regular and member price views, e.g. a
                // price of 12.5 shows "¥12.50" in both.
                String stringPrice = "¥" + df.format(orderGoodsBean.getProductPrice());
                item_order_goods_price_tv.setText(stringPrice);

                mem_has_vip_price.setText(stringPrice);

                item_order_goods_num_tv.setText("x" + orderGoodsBean.getNum());

                try {
                    // The return count shows only when it is positive and the order has a send
                    // time, e.g. 2 returns shows "退货数 (x2)".
                    if (orderGoodsBean.getReturnNum() > 0 && orderBean != null && !StringUtils.isEmpty(orderBean.getSendTime())) {
                        item_order_goods_return_num_tv.setText("退货数" + " (x" + orderGoodsBean.getReturnNum() + ")");
                        item_order_goods_return_num_tv.setVisibility(View.VISIBLE);
                    } else {
                        item_order_goods_return_num_tv.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    item_order_goods_return_num_tv.setVisibility(View.GONE);
                }
            }

            TextView explainNoticeTv = (TextView) ViewHolderUtils.getView(view, R.id.item_order_bill_foot_explain_notice_tv);
            ImageView footer_order_goods_border_view = (ImageView) ViewHolderUtils.getView(view, R.id.footer_order_goods_border_view);

            // The order explanation and its border appear only under the last item and only when
            // the text is non-empty, e.g. with 3 items only at childPosition 2.
            if (childPosition == (orderBean.getItemList().length - 1) && !StringUtils.isEmpty(orderBean.getOrderExplain())) {
                explainNoticeTv.setText(orderBean.getOrderExplain());
                explainNoticeTv.setVisibility(View.VISIBLE);
                footer_order_goods_border_view.setVisibility(View.VISIBLE);
            } else {
                explainNoticeTv.setVisibility(View.GONE);
                footer_order_goods_border_view.setVisibility(View.GONE);
            }

            ImageView footer_order_goods_white_border_view = (ImageView) ViewHolderUtils.getView(view, R.id.footer_order_goods_white_border_view);
            // The white divider separates items and is hidden under the last one, where the footer
            // follows.
            if (childPosition == (orderBean.getItemList().length - 1)) {
                footer_order_goods_white_border_view.setVisibility(View.GONE);
            } else {
                footer_order_goods_white_border_view.setVisibility(View.VISIBLE);
            }

            ImageView item_order_goods_iv = (ImageView) ViewHolderUtils.getView(view, R.id.item_order_goods_iv);
            // Shows the loading placeholder until the goods picture arrives.
            ImageLoader.getInstance().display(orderGoodsBean.getPicPath(), R.drawable.list_loading_goods2, item_order_goods_iv);

            /**
             * 服务赠送
             */
            LinearLayout item_zengzhi_show_lay = (LinearLayout) view.findViewById(R.id.item_zengzhi_show_lay_all_3);
            LinearLayout item_zengzhi_layout_all = (LinearLayout) view.findViewById(R.id.item_zengzhi_layout_all_3);
            TextView item_zengzhi_tirle_all = (TextView) view.findViewById(R.id.item_zengzhi_tirle_all_3);
            // The title and old child rows are cleared first, because a recycled row may hold
            // another item's service list.
            item_zengzhi_tirle_all.setVisibility(View.GONE);
            item_zengzhi_layout_all.removeAllViews();
            // One inflated row per service; the price line joins text rather than computing a
            // total, e.g. price 5 and quantity 2 show "¥5x2".
            if (orderGoodsBean.getIncrementList() != null && orderGoodsBean.getIncrementList().size() > 0) {
                item_zengzhi_show_lay.setVisibility(View.VISIBLE);
                item_zengzhi_tirle_all.setVisibility(View.VISIBLE);
                for (int i = 0; i < orderGoodsBean.getIncrementList().size(); i++) {
                    // Inflated with no parent; addView then attaches it to the service container.
                    View itemzengzhi = LayoutInflater.from(getContext()).inflate(R.layout.item_zengzhi_show_lay, null);
                    TextView zengzhi_shop_item_name = (TextView) itemzengzhi.findViewById(R.id.zengzhi_shop_item_name);
                    TextView zengzhi_shop_item_price = (TextView) itemzengzhi.findViewById(R.id.zengzhi_shop_item_price);
                    zengzhi_shop_item_name.setText("[" + orderGoodsBean.getIncrementList().get(i).getTypeName() + "] " + orderGoodsBean.getIncrementList().get(i).getServiceName());
                    zengzhi_shop_item_price.setText("¥" + orderGoodsBean.getIncrementList().get(i).getServicePrice() + "x" + orderGoodsBean.getNum());
                    item_zengzhi_layout_all.addView(itemzengzhi);
                }
            } else {
                item_zengzhi_show_lay.setVisibility(View.GONE);
            }
            /**
             * 会员价显示
             */
            if (orderGoodsBean.getIsMemberPrice() != null && !"0".equals(orderGoodsBean.getIsMemberPrice())) {
                //是商品会员制
                layout_vip_pirce.setVisibility(View.VISIBLE);
                // With a member price, a vip type other than "1" shows the member badge: "2" gets
                // the platinum badge and every other value the black-gold one.
                if (orderGoodsBean.getVipTypeId() != null && !"1".equals(orderGoodsBean.getVipTypeId())) {
                    layout_vip.setVisibility(View.VISIBLE);
                    layout_no_vip.setVisibility(View.GONE);
                    if ("2".equals(orderGoodsBean.getVipTypeId())) {
                        //白金
                        mem_has_vip_type.setText("白金会员");
                        mem_has_vip_type.setBackgroundResource(R.drawable.bg_level_platinum_right);
                    } else {
                        //黑金
                        mem_has_vip_type.setText("黑金会员");
                        mem_has_vip_type.setBackgroundResource(R.drawable.bg_level_niello_right);
                    }
                    // The compare price is appended as it comes, without the two-decimal
                    // formatter.
                    mem_has_vip_oldprice.setText("原价¥" + orderGoodsBean.getComparePrice());
                    // setFlags replaces all paint flags, leaving only strike-through and
                    // anti-alias.
                    mem_has_vip_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    //显示非会员
                    layout_vip.setVisibility(View.GONE);
                    // A vip type of "1" or null shows the non-member block with the member type
                    // name and compare price.
                    layout_no_vip.setVisibility(View.VISIBLE);
                    mem_no_vip.setText(orderGoodsBean.getMemberVipTypeName());
                    mem_no_vip_price.setText("¥" + orderGoodsBean.getComparePrice());
                }
            } else {
                // With no member price, the whole member-price block is hidden and the non-member
                // layout is left visible but unfilled here.
                layout_vip.setVisibility(View.GONE);
                layout_no_vip.setVisibility(View.VISIBLE);
                layout_vip_pirce.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 根据订单状态显示店铺名和状态文字
     */
    public void getOrderHeadView(OrderBean orderBean, View view) {
        // Reads the header views through ViewHolderUtils on the recycled header.
        TextView itemOrderStoreTv = (TextView) ViewHolderUtils.getView(view, R.id.item_order_bill_store_tv);
        TextView itemOrderStatusTv = (TextView) ViewHolderUtils.getView(view, R.id.item_order_bill_status_tv);
        StringUtils.setText(itemOrderStoreTv, orderBean.getTmallShopName());

        // Checks run in a fixed order: code 11 first, then the pending-pickup helper, then codes
        // 10 and 12, then the delivered helper, and finally the server's status text.
        if (orderBean.getOrderStatus() == 11) {
            itemOrderStatusTv.setText("待成团");
        } else if (OrderStatusHelper.isPendingPickup(orderBean)) {
            // Among pending-pickup orders, a group order wins over a scan-purchase code; with
            // neither, the order shows "待发货".
            if (orderBean.isGroupOrder()) {
                itemOrderStatusTv.setText("拼团订单");
            } else if (!StringUtils.isEmpty(orderBean.getScanPurchaseCode())) {
                itemOrderStatusTv.setText("待核销");
            } else {
                itemOrderStatusTv.setText("待发货");
            }
        } else if (orderBean.getOrderStatus() == 10) {
            itemOrderStatusTv.setText("清关中");
        } else if (orderBean.getOrderStatus() == 12) {
            itemOrderStatusTv.setText("部分发货");
        } else if (OrderStatusHelper.isDelivered(orderBean)) {
            // Delivered orders with a scan-purchase code read "已核销" instead of "已发货".
            if (!StringUtils.isEmpty(orderBean.getScanPurchaseCode())) {
                itemOrderStatusTv.setText("已核销");
            } else {
                itemOrderStatusTv.setText("已发货");
            }
        } else {
            // Any order that matches none of the checks shows the status string exactly as the
            // model holds it.
            StringUtils.setText(itemOrderStatusTv, orderBean.getStatus());
        }
    }

    public void getOrderFootView(View footerView, int groupPosition, OrderBean orderBean) {
        TextView itemOrderBillPriceTv = (TextView) ViewHolderUtils.getView(footerView, R.id.item_order_bill_price_tv);
        itemOrderBillPriceTv.setVisibility(View.VISIBLE);
        // Payment is appended as it comes; colouring starts at index 5, just past the
        // five-character "订单金额：" prefix, e.g. "订单金额：¥88.00" colours "¥88.00".
        String price = "订单金额：¥" + orderBean.getPayment();
        itemOrderBillPriceTv.setText(TextSpanUtils.applySpanRange(TextSpanUtils.createColorSpan(price, getContext().getResources().getColor(R.color.main_color), 5), 5, price.length()));

        final Button actionBtn = (Button) ViewHolderUtils.getView(footerView, R.id.item_order_bill_action_btn);
        // The tag is refreshed on every bind so the click handler reads this footer's current
        // order.
        actionBtn.setTag(groupPosition);
        // throttleFirst passes the first click and drops any more within one second.
        RxView.clicks(actionBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Integer index = (Integer) actionBtn.getTag();
                // The order is fetched at click time through the tag rather than taken from the
                // bind-time parameter.
                OrderBean orderBean = getModels().get(index);
                int status = orderBean.getOrderStatus();
                String statusTxt = OrderStatusHelper.getStatusText(orderBean);
                // A scan-purchase order awaiting shipment shows its verification code, checked
                // before the store-pickup code so such orders never reach the pickup dialog.
                if ("待发货".equals(statusTxt) && !StringUtils.isEmpty(orderBean.getScanPurchaseCode())) {

                    CodeDialog dialog = new CodeDialog(getContext());
                    dialog.showCode(orderBean.getScanPurchaseCode(), "我的核销码", "核销码：", "请前往购物核销区域进行验证", "");
                    // Sets the code text to the white colour resource.
                    dialog.setCodeColor(R.color.white);
                } else if ("待发货".equals(statusTxt) && orderBean.isStorePicked()) {
                    CodeDialog dialog = new CodeDialog(getContext());
                    dialog.showCode(orderBean.getStorePickedUpCode(), "我的提货码", "", "门店出示该二维码即可", "去付款");
                } else if (!StringUtils.isEmpty(orderBean.getSendTime()) && !orderBean.isStorePicked()) {
                    if (orderBean.getMultiPackageList() != null && orderBean.getMultiPackageList().size() != 0) {
                        //如果是多包裹订单
                        String[] packageIds = new String[orderBean.getMultiPackageList().size()];
                        for (int i = 0; i < orderBean.getMultiPackageList().size(); i++) {
                            packageIds[i] = orderBean.getMultiPackageList().get(i).getPackageId();
                        }
                        startMultiLogisticsActivity(packageIds, orderBean.getTid());
                    } else {
                        startLogisticsActivity(orderBean.getTid());
                    }
                } else if (status == 1) {
                    // Clears the city-changed preference before the payment screen opens.
                    AppPrefs.setCityChanged(false);
                    MobclickAgent.onEvent(getContext(), "memberPayOrderEvent");
                    Intent intent = new Intent();
                    intent.putExtra("model_order", orderBean);
                    intent.setClass(getContext(), PayActivity.class);
                    ((BaseActivity) getContext()).startActivity(intent, false);
                }
            }
        });
        // setAction decides the label and visibility that match the branches the click handler
        // takes.
        setAction(actionBtn, orderBean);

        /**
         * 确认收货
         */
        final Button confirmReceiveBtn = (Button) ViewHolderUtils.getView(footerView, R.id.order_bill_confirm_receiver_btn);
        // Given the same tag scheme as the action button, so its click reads the current order.
        confirmReceiveBtn.setTag(groupPosition);
        RxView.clicks(confirmReceiveBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Integer index = (Integer) confirmReceiveBtn.getTag();
                OrderBean orderBean = getModels().get(index);
                orderConfirmReceiveShower.showConfirmDialog(orderBean);
            }
        });
        // Shipped scan-purchase orders never show confirm receipt; every other order defers to
        // canConfirmReceipt.
        if (OrderStatusHelper.getStatusText(orderBean) != null && OrderStatusHelper.getStatusText(orderBean).equals("已发货") && !StringUtils.isEmpty(orderBean.getScanPurchaseCode())) {
            confirmReceiveBtn.setVisibility(View.GONE);
        } else {
            if (OrderStatusHelper.canConfirmReceipt(orderBean)) {
                confirmReceiveBtn.setVisibility(View.VISIBLE);
            } else {
                confirmReceiveBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every attribute is reset before a branch applies, because the button is recycled across
     * orders: default 69dp width, transparent background, no drawables, hidden, empty text, light
     * colour, centred.
     */
    private void setAction(Button actionBtn, OrderBean bean) {
        actionBtn.getLayoutParams().width = DensityUtils.dipToPx(getContext(), 69);
        actionBtn.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));

        actionBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        actionBtn.setCompoundDrawablePadding(0);

        actionBtn.setVisibility(View.GONE);
        actionBtn.setText("");
        actionBtn.setTextColor(getContext().getResources().getColor(R.color.light_text_color));
        actionBtn.setGravity(Gravity.CENTER);
        int status = bean.getOrderStatus();
        String statusTxt = OrderStatusHelper.getStatusText(bean);
        // Scan-purchase orders show "查看核销码" only while awaiting shipment; when shipped, or in any
        // other status, the button stays hidden.
        if (!StringUtils.isEmpty(bean.getScanPurchaseCode())) {
            if (!StringUtils.isEmpty(statusTxt) && statusTxt.equals("已发货")) {
                actionBtn.setVisibility(View.GONE);
                actionBtn.setText("已核销");
            } else if (!StringUtils.isEmpty(statusTxt) && statusTxt.equals("待发货")) {
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText("查看核销码");
            }
        } else if (OrderStatusHelper.isStorePickedUp(bean)) {
            actionBtn.setVisibility(View.VISIBLE);
            actionBtn.setText("已提货");
            actionBtn.setTextColor(getContext().getResources().getColor(R.color.main_color));
            actionBtn.setClickable(false);
            actionBtn.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        } else if (bean.getOrderStatus() == 3 && bean.isStorePicked()) {
            actionBtn.setBackgroundResource(R.drawable.bg_about_app_item);
            actionBtn.setVisibility(View.VISIBLE);
            actionBtn.setText("查看提货码");
            actionBtn.getLayoutParams().width = DensityUtils.dipToPx(getContext(), 82);
            actionBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            actionBtn.setCompoundDrawablePadding(0);
        } else if (!bean.isStorePicked() && OrderStatusHelper.isDelivered(bean)) {
            if (!bean.isCityOnDelivery()) {
                actionBtn.setBackgroundResource(R.drawable.bg_about_app_item);
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText("查看物流");
                actionBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                actionBtn.setCompoundDrawablePadding(0);
            } else {
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText(bean.getCityDeliveryStatusTip());
                actionBtn.setTextColor(getContext().getResources().getColor(R.color.main_color));
                actionBtn.setClickable(false);
                actionBtn.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            }
        } else if (status == 1) {
            actionBtn.setBackgroundResource(R.drawable.bg_frame_main_color);
            actionBtn.setTextColor(getContext().getResources().getColor(R.color.main_color));
            actionBtn.setVisibility(View.VISIBLE);
            actionBtn.setText("付款");
        }
    }

    /**
     * 查看物流
     *
     * @param orderId
     */
    private void startLogisticsActivity(String orderId) {
        // Records an analytics event before leaving for the logistics screen.
        MobclickAgent.onEvent(getContext(), "memberWatchLogisticsEvent");
        Intent intent = new Intent(getContext(), OrderLogisticsDetailActivity.class);
        intent.putExtra("order_id", orderId);
        ((BaseActivity) getContext()).startActivity(intent, false);
    }

    /**
     * 跳转多包裹物流界面的
     *
     * @param packageIds
     */
    private void startMultiLogisticsActivity(String[] packageIds, String orderId) {
        // The multi-package screen receives the package ids and the order id under its own keys,
        // not "order_id".
        Intent intent = new Intent(getContext(), MultiLogisticsDetailActivity.class);
        intent.putExtra("key_logistic_ids", packageIds);
        intent.putExtra("key_order_id", orderId);
        ((BaseActivity) getContext()).startActivity(intent, false);
    }

    /**
     * 确认收货网络请求
     */
    private void confirmReceive(String orderId) {
        // Without a loaded customer the request is never sent and nothing is shown.
        if (AppState.isCustomerLoaded()) {
            // The customer id is converted to a string by concatenation before being passed to the
            // API.
            EasySupportApi.getInstance().submitOrderConfirmReceipt(AppState.getCurrentCustomerId() + "", orderId,new ResponseCallback((Activity) getContext(), true) {
                @Override
                public void onSuccess(JsonResponse response) throws Exception {
                    // On success it toasts, refreshes tabs 0 and 3 so their order lists reload,
                    // then opens the evaluation center.
                    ToastUtils.showToast(OrderAdapter.this.getContext(), "确认收货成功");
                    PageNavigator.refreshTab((Activity) OrderAdapter.this.getContext(),0);
                    PageNavigator.refreshTab((Activity) OrderAdapter.this.getContext(),3);
                    ((BaseActivity) OrderAdapter.this.getContext()).startActivity(new Intent(OrderAdapter.this.getContext(), EvaluatsCenterActivity.class), false);
                }

                @Override
                public void onFailure(int httpCode) {

                }
            });
        }
    }

    @Override
    public void onConfirm(String orderId) {
        confirmReceive(orderId);
    }
}
