/*
 * Fills one row per cart item inside an exception cart group: picture, title, SKU text and
 * quantity, then a list of value-added service rows, then a price block whose layout depends on
 * member-price and VIP-type flags. Rows are recycled, so each bind first hides and clears the
 * service section before rebuilding it. Every branch of the price block sets the visibility of all
 * three of its layouts.
 */
package app.zalletix.view.shoppingcart;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.shoppingCart.NewShoppingCartBean;
import app.zalletix.view.ZengzhiShopItemBeen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.text.StringUtils;

import java.util.List;

public class ExceptionViewItemChildAdapter extends BaseQuickAdapter<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean, BaseViewHolder> {

    public ExceptionViewItemChildAdapter(int layoutResId, List<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean item) {
        Context context = helper.getConvertView().getContext();
        // Currency prefix from resources, used for the member and compare prices below; the
        // service rows and the non-VIP compare price use literal signs instead.
        String rmb = (context.getResources().getString(R.string.RMB));
        // Each of these four fields is set only when its value is non-empty; otherwise the view
        // keeps what it already shows.
        if (!StringUtils.isEmpty(item.getPicUrl())) {
            ImageHelper.getInstance().loadImage(item.getPicUrl(), (ImageView) helper.getView(R.id.goods_pic_iv));
        }
        if (!StringUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.goods_title_tv, item.getTitle());
        }
        if (!StringUtils.isEmpty(item.getSkuProperty())) {
            helper.setText(R.id.goods_sku_tv, item.getSkuProperty());
        }
        if (!StringUtils.isEmpty(item.getItemNum())) {
            helper.setText(R.id.goods_num_tv, "X" + item.getItemNum());
        }

        LinearLayout layoutServer = (LinearLayout) helper.getView(R.id.item_zengzhi_layout_all_1_new);
        TextView tvServer = (TextView) helper.getView(R.id.item_zengzhi_tirle_all_1_new);
        // Hidden and cleared before every bind; without removeAllViews, a recycled row would pile
        // up service rows from items it showed before.
        tvServer.setVisibility(View.GONE);
        layoutServer.removeAllViews();
        if (item.getIncrementList() != null && item.getIncrementList().size() > 0) {
            tvServer.setVisibility(View.VISIBLE);
            for (int i = 0; i < item.getIncrementList().size(); i++) {
                // One inflated row per service entry, and each entry is cast to
                // ZengzhiShopItemBeen, so the list must hold only that type. Example: type name A,
                // service B, price 5 and item count 2 give "[A] B" and a price line of the sign,
                // 5, then x2.
                View zengView = LayoutInflater.from(context).inflate(R.layout.item_zengzhi_show_lay, null);
                TextView tvName = (TextView) zengView.findViewById(R.id.zengzhi_shop_item_name);
                TextView tvPrice = (TextView) zengView.findViewById(R.id.zengzhi_shop_item_price);
                tvName.setText("[" + ((ZengzhiShopItemBeen) item.getIncrementList().get(i)).getTypeName() + "] " + ((ZengzhiShopItemBeen) item.getIncrementList().get(i)).getServiceName());
                tvPrice.setText("\u00A5" + ((ZengzhiShopItemBeen) item.getIncrementList().get(i)).getServicePrice() + "x" + item.getItemNum());
                layoutServer.addView(zengView);
            }
        }

        LinearLayout layoutVipNo = (LinearLayout) helper.getView(R.id.layout_vip_no);
        LinearLayout layoutVip = (LinearLayout) helper.getView(R.id.layout_vip);
        LinearLayout layout_vip_pirce = (LinearLayout) helper.getView(R.id.layout_vip_pirce);

        TextView tvVipName = (TextView) helper.getView(R.id.memberVipTypeName);
        TextView tvPriceCompare = (TextView) helper.getView(R.id.comparePrice);
        TextView txt_vipname = (TextView) helper.getView(R.id.txt_vipname);
        TextView vip_comparePrice = (TextView) helper.getView(R.id.vip_comparePrice);
        TextView goods_price_tv = (TextView) helper.getView(R.id.goods_price_tv);
        TextView vip_goods_price_tv = (TextView) helper.getView(R.id.vip_goods_price_tv);

        // Both price fields show the member price; the branches below decide which one is visible.
        goods_price_tv.setText(rmb + item.getMemberPrice());
        vip_goods_price_tv.setText(rmb + item.getMemberPrice());

        // Null or "0" means no member price: the VIP price block is hidden and the plain layout
        // shown. Otherwise a VIP type of null or "1" shows the plain layout with the type name and
        // compare price, "2" shows the VIP layout with the first label and bg_bj, and any other
        // value shows the second label with bg_hj.
        if (item.getIsMemberPrice() != null && !"0".equals(item.getIsMemberPrice())) {
            layout_vip_pirce.setVisibility(View.VISIBLE);

            if (item.getVipTypeId() != null && !"1".equals(item.getVipTypeId())) {
                layoutVip.setVisibility(View.VISIBLE);
                layoutVipNo.setVisibility(View.GONE);
                if ("2".equals(item.getVipTypeId())) {
                    txt_vipname.setText("白金会员");
                    txt_vipname.setBackgroundResource(R.drawable.bg_bj);
                } else {
                    txt_vipname.setText("黑金会员");
                    txt_vipname.setBackgroundResource(R.drawable.bg_hj);
                }    vip_comparePrice.setText("原价" + rmb + item.getComparePrice());
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so
                // the original price appears crossed out.
                vip_comparePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            } else {
                layoutVip.setVisibility(View.GONE);
                layoutVipNo.setVisibility(View.VISIBLE);
                tvVipName.setText(item.getMemberVipTypeName());
                tvPriceCompare.setText("¥" + item.getComparePrice());
            }
        } else {
            layoutVip.setVisibility(View.GONE);
            layoutVipNo.setVisibility(View.VISIBLE);

            layout_vip_pirce.setVisibility(View.GONE);
        }
    }


}
