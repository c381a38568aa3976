/*
 * Builds a dialog from its layout and fills its goods list with one inflated row per item, showing
 * the title, the SKU text and the quantity as "X" followed by the number. The two buttons get
 * their behaviour only from callers, through setBtnClickListener and setIvCloseClickListener.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.AvailableGoodsBean;

import com.u1city.module.widget.BaseDialog;

import java.util.List;

/**
 * 订单里仍可购买的商品：一键加入购物车，或关闭
 */
public class ProductListDialog extends BaseDialog {

    public ProductListDialog(Activity activity, List<AvailableGoodsBean> goodsList, int type) {
        super(activity, R.layout.dialog_product_list, R.style.dialog_common);
        LinearLayout goodsLl = (LinearLayout) findViewById(R.id.dialog_product_list_goods_ll);
        for (AvailableGoodsBean goods : goodsList) {
            // Rows are inflated against the list with attach false so their layout params suit it,
            // then added one by one; an empty goods list leaves the area empty.
            View row = LayoutInflater.from(activity).inflate(R.layout.dialog_shopping_cart_disable_goods_item, goodsLl, false);
            ((TextView) row.findViewById(R.id.goods_title_tv)).setText(goods.getTitle());
            ((TextView) row.findViewById(R.id.goods_sku_tv)).setText(goods.getSkuProperty());
            ((TextView) row.findViewById(R.id.goods_num_tv)).setText("X" + goods.getNum());
            goodsLl.addView(row);
        }
    }

    public void setBtnClickListener(View.OnClickListener listener) {
        findViewById(R.id.dialog_product_list_btn).setOnClickListener(listener);
    }

    public void setIvCloseClickListener(View.OnClickListener listener) {
        findViewById(R.id.dialog_product_list_close_iv).setOnClickListener(listener);
    }
}
