/*
 * Binds recommended-goods cards: picture, optional label image, title, cart icon, price with a
 * struck-out original price, status badge, trade-type tag and an add-to-cart button. The
 * constructor gets a GoodsTagModelWork and builds one ProductListAddCarView that all rows share.
 * Tag URLs come from the former on each bind, and cart clicks go through the latter with the
 * activity given at construction. Prices use one shared two-decimal DecimalFormat.
 */
package app.zalletix.view.shoppingcart;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.view.productDetail.widget.ProductListAddCarView;
import app.zalletix.view.shoppingcart.view.RotateTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.businessframe.framework.model.image.url.PicUrlUtils;

import java.text.DecimalFormat;
import java.util.List;

public class RecommendShopAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private GoodsTagModelWork goodsTagModelWork;
    /**
     * Always two decimals, e.g. 12.5 becomes "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private ProductListAddCarView productListAddCarView;
    private Activity context;

    public RecommendShopAdapter(int layoutResId, List<GoodsBean> data, Activity context) {
        super(layoutResId, data);
        this.context = context;
        goodsTagModelWork = GoodsTagModelWork.getInstance(context);
        productListAddCarView = new ProductListAddCarView(context);

    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {
        ImageView imageView = helper.getView(R.id.item_goods_iv);
        ImageView labelImgView = helper.getView(R.id.iv_label_url);
        final TextView title = helper.getView(R.id.item_goods_title_tv);
        TextView price = helper.getView(R.id.item_goods_price_tv);
        TextView oldPrice = helper.getView(R.id.item_goods_old_price_tv);
        TextView itemGoodsToastTv = helper.getView(R.id.item_goods_toast_tv);
        ImageView ivAddCar = helper.getView(R.id.iv_add_car);
        ImageView iv_tag = helper.getView(R.id.item_national_tag);
        // Asks PicUrlUtils for a size-400 version of the picture, with a default drawable as
        // placeholder.
        String goodsPicUrl = PicUrlUtils.getImageUrl(App.getContext(), item.getPicUrl(), 400);
        ImageLoader.getInstance().displayImage(goodsPicUrl, R.drawable.ic_goods_default, imageView);

        if (!StringUtils.isEmpty(item.getImageLabelUrl())) {
            labelImgView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(item.getImageLabelUrl(), 0, labelImgView);
        } else {
            labelImgView.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(item.getTitle())) {
            StringUtils.setText(title, item.getTitle());
        } else {
            title.setText("");
        }

        ivAddCar.setVisibility(View.VISIBLE);
        // The red icon shows only for items with status 0 that are not presale; all others get the
        // gray icon, though the button stays visible and clickable.
        ivAddCar.setImageResource((item.getItemStatus() == 0 && item.getIsPreSale() == 0) ?
                R.drawable.ic_shopping_car_red : R.drawable.ic_shopping_car_gray);

        //设置价格和折扣是否展示
        double memberPrice = item.getMemberPrice();
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);   //字体中间删除横线
        double itemPrice = item.getPrice();
        // A zero list price falls back to the parsed promotion price, e.g. price 0 and promotion
        // "59.9" give 59.9; a nonzero price is used as is.
        double updatePrice = (StringUtils.isEmpty(itemPrice + "") || itemPrice == 0) ? ParseUtils.toDouble(item.getPromotionPrice()) : itemPrice;
        setMemberPrice(price, oldPrice, memberPrice, updatePrice);

        // Status 1 and 2 each get a text badge; any other status hides it.
        if (item.getItemStatus() == 1) {
            itemGoodsToastTv.setVisibility(View.VISIBLE);
            itemGoodsToastTv.setText("已下架");
        } else if (item.getItemStatus() == 2) {
            itemGoodsToastTv.setVisibility(View.VISIBLE);
            itemGoodsToastTv.setText("已售罄");
        } else {
            itemGoodsToastTv.setVisibility(View.GONE);
        }

        String crossBorderTagUrl = goodsTagModelWork.getCrossBorderTagUrl();
        String overseasTagUrl = goodsTagModelWork.getOverseasTagUrl();
        // 是否跨境商品
        if (1 == item.getItemTradeType() && !StringUtils.isEmpty(crossBorderTagUrl)) {
            iv_tag.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = iv_tag.getLayoutParams();
            params.width = 42;
            params.height = 42;
            iv_tag.requestLayout();
            iv_tag.setImageResource(R.drawable.ic_item_kuajingbaoshui);

        } else if (2 == item.getItemTradeType() && !StringUtils.isEmpty(overseasTagUrl)){  //是否境外直邮
            iv_tag.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = iv_tag.getLayoutParams();
            params.width = 42;
            params.height = 42;
            iv_tag.requestLayout();
            iv_tag.setImageResource(R.drawable.ic_item_haiwaizhiyou);

        } else {
            iv_tag.setVisibility(View.GONE);
        }


        ivAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: on-sale non-presale items go to the cart with store id, local
                // item id and stock as strings. Any nonzero status then gets the stock toast even
                // when presale, and only on-sale presale items reach the presale toast.
                if (item.getIsPreSale() == 0 && item.getItemStatus() == 0) {
                    productListAddCarView.addToCart(context, view, item.getStoreId(), "" + item.getLocalItemId(), item.getStockNum() + "");
                } else if (item.getItemStatus() != 0) {

                    ToastUtils.showToast(context, "商品库存不足");
                } else {
                    ToastUtils.showToast(context, "预售商品暂无法加入购物车");
                }

            }
        });
    }

    /**
     * Example: member 80 and base 100 show ¥80.00 and a visible ¥100.00. Equal prices leave the
     * old text unchanged and hide it. Member 120 sets it but hides it. A member price of 0 or less
     * shows the base price, blanks the old text and leaves its visibility as it was.
     */
    private void setMemberPrice(TextView price, TextView oldPrice, double memberPrice, double overPrice) {

        if (memberPrice > 0) {
            price.setText("¥" + df.format(memberPrice));
            if (memberPrice != overPrice) {
                oldPrice.setText("¥" + df.format(overPrice));
            }
            if (memberPrice < overPrice) {
                oldPrice.setVisibility(View.VISIBLE);
            } else {
                oldPrice.setVisibility(View.GONE);
            }


        } else {
            price.setText("¥" + df.format(overPrice));
            oldPrice.setText("");
        }
    }


    /**
     * 设置折扣
     */
    private void setDiscount(RelativeLayout discountImg, RotateTextView discountTxt, GoodsBean item, double overPrice, String discount) {

        // Shown only when the list price differs from the effective price and the discount parses
        // strictly between 0 and 10. For example, "8.5" gives the "8.5折优享" text rotated 320
        // degrees.
        if (item.getPrice() != overPrice && !StringUtils.isEmpty(discount) && ParseUtils.toDouble(discount) > 0 && ParseUtils.toDouble(discount) < 10) {
            discountTxt.setText(formatDiscount(discount) + "折优享");
            discountTxt.setDegrees(320);
            discountImg.setVisibility(View.VISIBLE);
        } else {
            discountImg.setVisibility(View.GONE);
        }

    }

    //去小数点后为零的位数
    private String formatDiscount(String discount) {
        // Returns an empty string when the discount does not parse above 0.
        String disCount = "";
        if (ParseUtils.toDouble(discount) > 0) {
            disCount = discount;
            int point = disCount.indexOf(".");
            // Only the first digit after the decimal point is checked, e.g. "8.0" becomes "8"
            // while "8.50" stays "8.50".
            String substring = String.valueOf(disCount.charAt(point + 1));

            if (substring.equals("0")) {
                disCount = disCount.substring(0, point);
            }
        }
        return disCount;
    }

}
