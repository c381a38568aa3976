/*
 * Renders each OrderBean as a group of rows for a refund or return-goods list: a header row with
 * the shop name and status, one center row per goods item, and a footer row with the refund
 * amount. The pageType passed at construction picks which status, quantity and amount fields every
 * row reads. The order as tag and one shared click listener are set on the header, on each center
 * row whose goods entry is non-null, and on the footer, so a single handler can resolve the order
 * behind any of these taps.
 */
package app.zalletix.view.order;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.presenter.order.OrderStatusHelper;
import app.zalletix.view.MultiViewTypeAdapter;
import app.zalletix.view.ZengzhiShopItemBeen;

import com.u1city.androidframe.common.image.ImageLoaderHelper;
import com.u1city.androidframe.common.text.SpannableUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.util.ViewHolderUtils;

import java.text.DecimalFormat;

public class RefundOrderAdapter extends MultiViewTypeAdapter<OrderBean> {

    private static final String TAG = "RefundOrderAdapter";

    /**
     * Always keeps two decimals, so a product price of 12.5 shows as ¥12.50.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    // 8: return-goods list; other values: refund list
    private int type = 8;

    /**
     * Shared by the header, center and footer rows; the handler finds the tapped order through the
     * view's tag.
     */
    private View.OnClickListener actionListener;

    public RefundOrderAdapter(Context context, View.OnClickListener onClickListener, int pageType) {
        actionListener = onClickListener;
        type = pageType;
        // The context is needed later for inflating the added-service rows and reading the
        // footer's highlight color.
        setContext(context);
    }

    @Override
    public int getCenterItemsCount(int groupPosition) {
        OrderBean item = getModels().get(groupPosition);
        // A null order or a null goods array gives zero center rows, so getCenterItemView is never
        // asked for a child of such a group.
        return item == null || item.getItemList() == null ? 0 : item.getItemList().length;
    }

    @Override
    public View getHeaderView(int groupPosition, View convertView, ViewGroup parent) {
        OrderBean order = getModels().get(groupPosition);
        // A fresh layout is inflated on every call and convertView is not reused, so no state from
        // an earlier row can leak in.
        View view = inflater.inflate(R.layout.item_order_bill_head, null);
        TextView nameTV = ViewHolderUtils.get(view, R.id.item_order_bill_store_tv);
        TextView statusTV = ViewHolderUtils.get(view, R.id.item_order_bill_status_tv);
        StringUtils.setText(nameTV, order.getTmallShopName());
        // Return-goods pages (type 8) show the return status and all other pages show the refund
        // status.
        StringUtils.setText(statusTV, type == 8 ? OrderStatusHelper.getReturnGoodsStatusText(order.getReturnGoodsStatus()) : OrderStatusHelper.getRefundStatusText(order.getRefundStatus()));
        view.setTag(order);
        view.setOnClickListener(actionListener);
        return view;
    }

    @Override
    public View getCenterItemView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        OrderBean order = getModels().get(groupPosition);
        // childPosition stays below the array length because the row count comes from
        // getCenterItemsCount; a null entry yields an empty goods row with no listener or tag.
        OrderGoodsBean orderGoods = order.getItemList()[childPosition];
        View view = inflater.inflate(R.layout.item_order_goods, null);

        if (orderGoods != null) {
            LinearLayout layoutVipNo = ViewHolderUtils.get(view,R.id.layout_vip_no);
            LinearLayout layoutVip = ViewHolderUtils.get(view,R.id.layout_vip);
            LinearLayout layoutVipPrice = ViewHolderUtils.get(view,R.id.layout_vip_pirce);
            TextView memberVipTypeName = ViewHolderUtils.get(view,R.id.memberVipTypeName);
            TextView comparePrice = ViewHolderUtils.get(view,R.id.comparePrice);
            TextView txtvipname = ViewHolderUtils.get(view,R.id.txt_vipname);
            TextView vipGoodsPrice = ViewHolderUtils.get(view, R.id.vip_item_order_goods_price_tv);
            TextView vipComparePrice = ViewHolderUtils.get(view,R.id.vip_comparePrice);
            TextView tvDescription = ViewHolderUtils.get(view, R.id.item_order_goods_description_tv);
            TextView tvPrice = ViewHolderUtils.get(view, R.id.item_order_goods_price_tv);
            TextView tvNum = ViewHolderUtils.get(view, R.id.item_order_goods_num_tv);
            TextView tvSku = ViewHolderUtils.get(view, R.id.item_order_goods_sku_tv);

            if(StringUtils.isEmpty(orderGoods.getProductSKU())){
                tvSku.setText("");
            }else {
                tvSku.setText(orderGoods.getProductSKU());
            }
            StringUtils.setText(tvDescription, orderGoods.getTitle());
            tvPrice.setText("¥" + df.format(orderGoods.getProductPrice()));
            // Return-goods pages show the returned quantity rather than the ordered quantity, for
            // example x1 returned out of x3 bought.
            if (type == 8) {
                tvNum.setText("x" + orderGoods.getReturnNum());
            } else {
                tvNum.setText("x" + orderGoods.getNum());
            }
            ImageView ivGoods = ViewHolderUtils.get(view, R.id.item_order_goods_iv);
            ImageLoaderHelper.getInstance().loadImage( orderGoods.getPicPath(), R.drawable.list_loading_goods2, ivGoods);

            view.setTag(order);
            view.setOnClickListener(actionListener);

//        赠送显示
            LinearLayout lay_layout1 = (LinearLayout)  view.findViewById(R.id.item_zengzhi_show_lay_all_3);
            LinearLayout lay_layout2 = (LinearLayout)  view.findViewById(R.id.item_zengzhi_layout_all_3);
            TextView lay_layout_title = (TextView)  view.findViewById(R.id.item_zengzhi_tirle_all_3);
            lay_layout_title.setVisibility(View.GONE);
            // The container is emptied before rows are added, and the title stays hidden unless at
            // least one added service exists.
            lay_layout2.removeAllViews();
            if (orderGoods.getIncrementList() != null
                    && orderGoods.getIncrementList().size() >0) {
                lay_layout1.setVisibility(View.VISIBLE);
                lay_layout_title.setVisibility(View.VISIBLE);
                for (int i = 0; i < orderGoods.getIncrementList().size(); i++) {
                    View item_lay = LayoutInflater.from(getContext()).inflate(R.layout.item_zengzhi_show_lay, null);
                    TextView name = (TextView)item_lay.findViewById(R.id.zengzhi_shop_item_name);
                    TextView price = (TextView)item_lay.findViewById(R.id.zengzhi_shop_item_price);
                    name.setText("["+orderGoods.getIncrementList().get(i).getTypeName()+"]"+" "+orderGoods.getIncrementList().get(i).getServiceName());
                    // The quantity here is always the ordered count, even on return-goods pages; a
                    // service priced 20 on an item bought 3 times shows as ¥20x3.
                    price.setText("¥"+orderGoods.getIncrementList().get(i).getServicePrice()+"x"+orderGoods.getNum());
                    lay_layout2.addView(item_lay);
                }
            } else {
                lay_layout1.setVisibility(View.GONE);
            }


            //        会员价显示
            if (orderGoods.getIsMemberPrice() == null || "0".equals(orderGoods.getIsMemberPrice())){
                layoutVip.setVisibility(View.GONE);
                layoutVipNo.setVisibility(View.VISIBLE);
                layoutVipPrice.setVisibility(View.GONE);
            }else {
                layoutVipPrice.setVisibility(View.VISIBLE);
                // A null or "1" VIP type keeps the plain layout and fills in the member type name
                // and compare price there.
                if (orderGoods.getVipTypeId() == null || "1".equals(orderGoods.getVipTypeId())){
                    layoutVip.setVisibility(View.GONE);
                    layoutVipNo.setVisibility(View.VISIBLE);
                    memberVipTypeName.setText(orderGoods.getMemberVipTypeName());
                    comparePrice.setText("¥"+orderGoods.getComparePrice());
                }else {
                    layoutVip.setVisibility(View.VISIBLE);
                    layoutVipNo.setVisibility(View.GONE);

                    // Type "2" gets the platinum label and background; any other non-"1" type
                    // falls through to the black-gold label.
                    if ("2".equals(orderGoods.getVipTypeId())) {
                        txtvipname.setText("白金会员");
                        txtvipname.setBackgroundResource(R.drawable.bg_level_platinum_right);
                    } else {
                        txtvipname.setText("黑金会员");
                        txtvipname.setBackgroundResource(R.drawable.bg_level_niello_right);
                    }
                    vipComparePrice.setText("原价¥"+orderGoods.getComparePrice());
                    // setFlags replaces the paint's whole flag set, so only anti-aliasing and
                    // strike-through remain on the original price.
                    vipComparePrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        }

        return view;
    }

    @Override
    public View getFooterView(int groupPosition, View convertView, ViewGroup parent) {
        OrderBean order = getModels().get(groupPosition);
        View view = inflater.inflate(R.layout.item_order_bill_foot, null);
        // The group position is stored under its own key, while the order itself is stored as the
        // plain tag further down.
        view.setTag(R.id.tag_position, groupPosition);

        TextView tv = ViewHolderUtils.get(view, R.id.item_order_bill_price_return_tv);
        tv.setVisibility(View.VISIBLE);
        String str = "";
        // Return-goods pages show the back-money field and all other pages show the refund-money
        // field.
        if (type == 8) {
            str = "退款金额：¥" + order.getBackMoney();
        } else {
            str = "退款金额：¥" + order.getRefundMoney();
        }
        // Offset 5 is the index of ¥ after the five-character label, so for an amount of 12.50
        // both calls get a range from 5 up to length 11, which covers "¥12.50" and leaves the
        // label unstyled.
        SpannableString spanbleText = SpannableUtils.setTextColor(str, getContext().getResources().getColor(R.color.main_color), 5);
        tv.setText(SpannableUtils.setTextStyle(spanbleText, 5, str.length()));

        view.setTag(order);
        view.setOnClickListener(actionListener);
        return view;
    }

}
