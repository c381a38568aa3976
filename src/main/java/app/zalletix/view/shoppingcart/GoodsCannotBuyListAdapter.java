/*
 * Binds goods that cannot be bought into rows showing title, SKU text, the reason tip from
 * getInvalidCartTypeTips and an "X"-prefixed quantity, with the picture loaded into goods_pic_iv.
 */
package app.zalletix.view.shoppingcart;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.AvailableGoodsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.common.image.ImageHelper;

import java.util.List;

public class GoodsCannotBuyListAdapter extends BaseQuickAdapter<AvailableGoodsBean, BaseViewHolder> {

    public GoodsCannotBuyListAdapter(int layoutResId, List<AvailableGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AvailableGoodsBean item) {
        helper.setText(R.id.goods_title_tv, item.getTitle());
        helper.setText(R.id.goods_sku_tv, item.getSkuProperty());
        helper.setText(R.id.status_tips_tv, item.getInvalidCartTypeTips());
        helper.setText(R.id.goods_num_tv, "X" + item.getItemNum());
        // Unlike the exception rows, this load also passes the list_loading_goods2 drawable and
        // runs even when the URL is empty.
        ImageHelper.getInstance().loadImage(item.getPicUrl(), R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.goods_pic_iv));
    }
}
