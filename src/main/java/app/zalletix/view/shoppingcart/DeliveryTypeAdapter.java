/*
 * Binds each delivery option to a CheckedTextView that shows the option's name and is checked when
 * the option's check flag is set. Which option is checked depends on whoever updates those flags
 * and refreshes the adapter.
 */
package app.zalletix.view.shoppingcart;

import android.widget.CheckedTextView;

import app.zalletix.R;
import app.zalletix.model.javabean.shoppingCart.DeliveryTypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 购物车顶部的配送方式，选中的一项高亮
 */
public class DeliveryTypeAdapter extends BaseQuickAdapter<DeliveryTypeBean.DeliveryTypeItemBean, BaseViewHolder> {

    public DeliveryTypeAdapter(int layoutResId, List<DeliveryTypeBean.DeliveryTypeItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryTypeBean.DeliveryTypeItemBean item) {
        CheckedTextView deliveryTypeNameCtv = helper.getView(R.id.delivery_type_name_ctv);
        deliveryTypeNameCtv.setText(item.getDeliveryTypeName());
        deliveryTypeNameCtv.setChecked(item.isCheck());
    }
}
