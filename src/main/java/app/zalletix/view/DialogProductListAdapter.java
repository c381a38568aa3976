/*
 * Fills the rows of a goods list shown inside a dialog, in one of two modes chosen at
 * construction. Each getView call takes the item at its position and writes its title, member
 * price, SKU, quantity and picture into the row. The mode then decides whether the row shows the
 * price or the tip line.
 */
package app.zalletix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.AvailableGoodsBean;

import com.u1city.module.base.U1CityAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 弹窗列表模式适配器
 */
public class DialogProductListAdapter extends U1CityAdapter<AvailableGoodsBean> implements View.OnClickListener {

    /**
     * These are the values for showType: DIALOGTYPE_PAY shows prices, and any other value, not
     * only DIALOGTYPE_SHOPPING_CART, shows the tip line instead.
     */
    public static final int DIALOGTYPE_PAY = 0;//支付订单
    public static final int DIALOGTYPE_SHOPPING_CART = 1;//购物车结算

    private Context mContext;
    private LayoutInflater mInflater;
    private int showType;

    private List<AvailableGoodsBean> goodsBeanList = new ArrayList<>();

    /**
     * The format always gives two decimals, so a member price of 12.5 is shown as ¥12.50.
     */
    private DecimalFormat df = new DecimalFormat("0.00");//格式化小数

    /**
     * 构造器
     */
    public DialogProductListAdapter(Context context, List<AvailableGoodsBean> goodsBeanList, int type) {
        mContext = context;
        showType = type;
        mInflater = LayoutInflater.from(mContext);
        this.goodsBeanList = goodsBeanList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are taken from the base adapter's getModels(), indexed by position.
        AvailableGoodsBean goodsBean = getModels().get(position);
        // A recycled row is reused as it is. Every field and both visibilities are set on each
        // call, so a reused row keeps nothing from its previous item.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_dialog_product_list, null);
        }
        TextView productTitleTv = (TextView) convertView.findViewById(R.id.product_title_tv);
        TextView productTipTv = (TextView) convertView.findViewById(R.id.product_tip_tv);//显示赠品和下架
        TextView productPriceTv = (TextView) convertView.findViewById(R.id.product_price_tv);
        TextView productSkuTv = (TextView) convertView.findViewById(R.id.product_sku_tv);
        TextView productNumberTv = (TextView) convertView.findViewById(R.id.product_number_tv);
        ImageView productIv = (ImageView) convertView.findViewById(R.id.item_goods_iv);

        com.u1city.androidframe.common.text.StringUtils.setText(productTitleTv, goodsBean.getTitle());
        com.u1city.androidframe.common.text.StringUtils.setText(productPriceTv, "¥" + df.format(goodsBean.getMemberPrice()));
        com.u1city.androidframe.common.text.StringUtils.setText(productSkuTv, goodsBean.getProductSKU());
        // The quantity gets an x prefix, so a num of 2 is shown as x2.
        com.u1city.androidframe.common.text.StringUtils.setText(productNumberTv, "x" + goodsBean.getNum());
        com.u1city.androidframe.common.image.ImageHelper.getInstance().display(goodsBean.getPicUrl(), R.drawable.list_loading_goods2, productIv);


        // The tip view's text is never set here; only its visibility changes with the mode.
        if (showType == DIALOGTYPE_PAY) {//支付订单
            productTipTv.setVisibility(View.GONE);
            productPriceTv.setVisibility(View.VISIBLE);
        } else {
            productTipTv.setVisibility(View.VISIBLE);
            productPriceTv.setVisibility(View.GONE);
        }

        return convertView;
    }


    @Override
    public void onClick(View v) {

    }
}
