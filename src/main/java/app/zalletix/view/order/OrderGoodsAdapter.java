/*
 * Renders the goods lines of one order, one row per OrderGoodsBean, with money formatted to two
 * decimals. Callers set the presale flag, the points mode and the points value through setters,
 * then call setOrderGoodsModels with the array and a type, which redraws the list. These settings
 * apply to every row. Each row fills price, count, SKU, the free-shipping and discount notes, and
 * its list of value-added services, and picks one of two member-price layouts. Tapping a row opens
 * the product page for its local item id, unless the bean is flagged as a member-type product.
 */
package app.zalletix.view.order;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.IntentNavigator;
import app.zalletix.model.javabean.order.OrderGoodsBean;

import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.util.ViewHolderUtils;

import java.text.DecimalFormat;

public class OrderGoodsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The pattern 0.00 always prints two decimals, so 5 becomes 5.00 and 79.9 becomes 79.90.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private OrderGoodsBean[] orderGoodsBeen;
    private Context context;
    /**
     * Stays -1 until setOrderGoodsModels runs. In getView, type 0 shows the bought count and any
     * other value shows the returned count; type 1 also hides the old price.
     */
    private int type = -1;
    private boolean isPreSaleGoods;

    public void setIntegrationGoods(boolean isIntegrationGoods) {
        this.isIntegrationGoods = isIntegrationGoods;
    }

    /**
     * When true and goodsIntegration is positive, every row shows the points value instead of
     * prices.
     */
    private boolean isIntegrationGoods = false;
    private int goodsIntegration = 0;

    public OrderGoodsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setPreSaleGoods(boolean isPreSaleGoods) {
        this.isPreSaleGoods = isPreSaleGoods;
    }

    public void setGoodsIntegration(int goodsIntegration) {
        this.goodsIntegration = goodsIntegration;
    }

    /**
     * The array and the type apply to all rows; notifyDataSetChanged makes the list redraw them.
     */
    public void setOrderGoodsModels(OrderGoodsBean[] models, int type) {
        orderGoodsBeen = models;
        this.type = type;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // A null array gives zero rows, so no row is requested before setOrderGoodsModels supplies
        // one.
        return orderGoodsBeen == null ? 0 : orderGoodsBeen.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Null entries are allowed; such a row gets a freshly inflated view and is returned with
        // no fields filled.
        final OrderGoodsBean orderGoodsModel = orderGoodsBeen[position];

        // A null entry always gets a fresh view, so a recycled row's old data is not shown in its
        // place.
        if (convertView == null || orderGoodsModel == null) {
            convertView = inflater.inflate(R.layout.item_order_detail_goods, null);
        }

        if (orderGoodsModel != null) {
            //普通
            LinearLayout layoutVipNo = (LinearLayout) ViewHolderUtils.get(convertView, R.id.layout_vip_no);
            //会员
            LinearLayout layoutVip = (LinearLayout) ViewHolderUtils.get(convertView, R.id.layout_vip);
            //普通会员显示
            LinearLayout layoutVipPrice = (LinearLayout) ViewHolderUtils.get(convertView, R.id.layout_vip_pirce);
            //原价
            TextView comparePrice = (TextView) ViewHolderUtils.get(convertView, R.id.comparePrice);
            //卡类型
            TextView memberVipTypeName = (TextView) ViewHolderUtils.get(convertView, R.id.memberVipTypeName);

            //会员卡 类型


            TextView tvVipName = (TextView) ViewHolderUtils.get(convertView, R.id.txt_vipname);
            TextView tvprice = (TextView) ViewHolderUtils.get(convertView, R.id.vip_item_order_detail_goods_price_tv);
            TextView vipComparePrice = (TextView) ViewHolderUtils.get(convertView, R.id.vip_comparePrice);


            final ImageView iv = (ImageView) ViewHolderUtils.get(convertView, R.id.item_order_detail_goods_iv);
            ImageHelper.getInstance().display(orderGoodsModel.getPicPath(), iv);

            StringUtils.setText((TextView) ViewHolderUtils.get(convertView, R.id.item_order_detail_goods_description_tv), orderGoodsModel.getTitle());

            TextView integrationPriceTv = (TextView) ViewHolderUtils.get(convertView, R.id.item_order_detail_goods_integration_tv);
            TextView priceTv = (TextView) ViewHolderUtils.get(convertView, R.id.item_order_detail_goods_price_tv);
            TextView oldPriceTv = (TextView) ViewHolderUtils.get(convertView, R.id.item_order_detail_goods_old_price_tv);
            TextView numTv = (TextView) ViewHolderUtils.get(convertView, R.id.item_order_detail_goods_num_tv);

            TextView memberInfoNoticeTv = (TextView) ViewHolderUtils.get(convertView, R.id.item_order_detail_goods_member_notice_tv);

            if (StringUtils.isEmpty(orderGoodsModel.getDiscountTag())) {
                memberInfoNoticeTv.setVisibility(View.GONE);
            } else {
                memberInfoNoticeTv.setVisibility(View.VISIBLE);
                memberInfoNoticeTv.setText(orderGoodsModel.getDiscountTag());
            }
            TextView preSaleNoticeTv = (TextView) ViewHolderUtils.get(convertView, R.id.item_order_detail_goods_persale_notice_tv);
            // Both branches set the margin because the params object belongs to a view that may be
            // reused; the discount tag moves 9dp right only when the presale notice is visible
            // beside it.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) memberInfoNoticeTv.getLayoutParams();
            if (isPreSaleGoods) {
                layoutParams.leftMargin = DensityUtils.dip2px(context, 9);
                preSaleNoticeTv.setVisibility(View.VISIBLE);
            } else {
                layoutParams.leftMargin = 0;
                preSaleNoticeTv.setVisibility(View.GONE);
            }

            // Points mode blanks the price, old price and count texts with a single space rather
            // than hiding them.
            if (isIntegrationGoods && goodsIntegration > 0) {
                integrationPriceTv.setVisibility(View.VISIBLE);
                integrationPriceTv.setText(goodsIntegration + " 积分");

                priceTv.setText(" ");
                tvprice.setText(" ");
                oldPriceTv.setText(" ");
                numTv.setText(" ");
            } else {
                integrationPriceTv.setVisibility(View.GONE);
                // For example, original price 99.9 with product price 79 shows ¥79.00 and a
                // struck-through ¥99.90. A product price of 0 or less goes to the else branch and
                // shows ¥99.90 as the price.
                String oldPrice = "¥" + df.format(orderGoodsModel.getOriginalPrice());
                double productPrice = orderGoodsModel.getProductPrice();
                if (productPrice > 0) {
                    // setFlags replaces all paint flags with these two, giving strikethrough plus
                    // anti-aliasing.
                    oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    priceTv.setText("¥" + df.format(productPrice));
                    tvprice.setText("¥" + df.format(productPrice));
                    oldPriceTv.setText(oldPrice);
                    // The old price shows only when it is above the product price; an equal price
                    // hides it.
                    if (productPrice < orderGoodsModel.getOriginalPrice()) {
                        oldPriceTv.setVisibility(View.VISIBLE);
                    } else {
                        oldPriceTv.setVisibility(View.GONE);
                    }
                } else {
                    priceTv.setText(oldPrice);
                    tvprice.setText(oldPrice);
                    oldPriceTv.setText(" ");
                }

                if (type == 0)
                    numTv.setText("x" + orderGoodsModel.getNum());
                else
                    numTv.setText("x" + orderGoodsModel.getReturnNum());

                // Runs after the visibility chosen above, so type 1 hides the old price even when
                // it is higher.
                if (type == 1)
                    oldPriceTv.setVisibility(View.GONE);
            }


            TextView freeExpressNoticeTv = (TextView) ViewHolderUtils.get(convertView, R.id.item_order_detail_goods_free_express_notice_tv);

            if (orderGoodsModel.getIsFreeShipping() == 1) {
                freeExpressNoticeTv.setVisibility(View.VISIBLE);
            } else {
                freeExpressNoticeTv.setVisibility(View.GONE);
            }

            TextView skuTv = (TextView) ViewHolderUtils.get(convertView, R.id.item_order_detail_goods_sku_tv);

            if (!StringUtils.isEmpty(orderGoodsModel.getProductSKU())) {
                skuTv.setText(orderGoodsModel.getProductSKU());
            } else {
                skuTv.setText(" ");
            }

            // The position tag lets the one shared onClickListener find this row's bean.
            convertView.setTag(R.id.tag_position, position);
            convertView.setOnClickListener(onClickListener);


            LinearLayout item_zengzhi_layout_all_4 = (LinearLayout) ViewHolderUtils.get(convertView, R.id.item_zengzhi_layout_all_4);
            TextView item_zengzhi_tirle_all_4 = (TextView) ViewHolderUtils.get(convertView, R.id.item_zengzhi_tirle_all_4);


            // Cleared on every bind so a recycled row does not keep the services of its previous
            // goods line.
            item_zengzhi_tirle_all_4.setVisibility(View.GONE);
            item_zengzhi_layout_all_4.removeAllViews();
            if (orderGoodsModel.getIncrementList() != null && orderGoodsModel.getIncrementList().size() > 0) {
                item_zengzhi_tirle_all_4.setVisibility(View.VISIBLE);
                for (int i = 0; i < orderGoodsModel.getIncrementList().size(); i++) {

                    View view = LayoutInflater.from(context).inflate(R.layout.item_zengzhi_show_lay, null);

                    TextView tv_name = (TextView) view.findViewById(R.id.zengzhi_shop_item_name);
                    TextView tv_price = (TextView) view.findViewById(R.id.zengzhi_shop_item_price);


                    // Each service line reads as the type name in brackets followed by the service
                    // name.
                    tv_name.setText("[" + orderGoodsModel.getIncrementList().get(i).getTypeName() + "] " + orderGoodsModel.getIncrementList().get(i).getServiceName());


                    // The service price is printed as returned, without the 0.00 format, followed
                    // by the goods count, for example ¥10x2.
                    tv_price.setText("¥" + orderGoodsModel.getIncrementList().get(i).getServicePrice() + "x" + orderGoodsModel.getNum());


                    item_zengzhi_layout_all_4.addView(view);
                }
            }

            // A null or "0" flag means no member price: the plain layout shows and the member
            // price strip is hidden.
            if (orderGoodsModel.getIsMemberPrice() == null || "0".equals(orderGoodsModel.getIsMemberPrice())) {
                layoutVip.setVisibility(View.GONE);
                layoutVipNo.setVisibility(View.VISIBLE);
                //不是会员商品
                layoutVipPrice.setVisibility(View.GONE);

            } else {
                layoutVipPrice.setVisibility(View.VISIBLE);
                // A null or "1" vip type keeps the plain layout and fills the card type name and
                // compare price. Any other value switches to the member layout with a badge.
                if (orderGoodsModel.getVipTypeId() == null || "1".equals(orderGoodsModel.getVipTypeId())) {
                    layoutVip.setVisibility(View.GONE);
                    layoutVipNo.setVisibility(View.VISIBLE);//会员价
                    //普通商品，
                    memberVipTypeName.setText(orderGoodsModel.getMemberVipTypeName());
                    comparePrice.setText("¥" + orderGoodsModel.getComparePrice());


                } else {
                    layoutVip.setVisibility(View.VISIBLE);
                    layoutVipNo.setVisibility(View.GONE);//显示会员
                    //会员商品
                    if ("2".equals(orderGoodsModel.getVipTypeId())) {
                        tvVipName.setText("白金会员");
                        tvVipName.setBackgroundResource(R.drawable.bg_level_platinum_right);
                    } else {
                        //黑金
                        tvVipName.setText("黑金会员");
                        tvVipName.setBackgroundResource(R.drawable.bg_level_niello_right);
                    }
                    //会员原价点划线 商品原价
                    vipComparePrice.setText("原价¥" + orderGoodsModel.getComparePrice());
                    vipComparePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                }
            }

        }
        return convertView;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads back the position that getView stored on the row.
            Integer position = (Integer) v.getTag(R.id.tag_position);
            OrderGoodsBean model = orderGoodsBeen[position];

            if (model != null) {
                // Opens the product only when a local item id exists and the bean is not flagged
                // "1" as a member-type product; the store id is passed as a string.
                if (!StringUtils.isEmpty(model.getLocalItemId()) && !"1".equals(model.getIsMemberTypeProduct())) {
                    IntentNavigator.openProductByItem(context, model.getLocalItemId(), String.valueOf(model.getStoreId()));
                }
            }
        }
    };
}
