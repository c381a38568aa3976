/*
 * Fills a list with shop purchases, one row per OrderOffLineBean showing the shop name. getView
 * reuses a recycled row when one is passed in and inflates item_order_off_line only when none is.
 */
package app.zalletix.view.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderOffLineBean;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtils;

/**
 * The purchases made in shops, one row each with the shop's name.
 */
public class OrderOffLineAdapter extends U1CityAdapter<OrderOffLineBean> {

    public OrderOffLineAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_off_line, parent, false);
        }
        // The text view is looked up and set on every call, so a reused row shows the name for the
        // current position rather than its old one.
        TextView shopTv = ViewHolderUtils.get(convertView, R.id.item_order_off_line_shop_tv);
        StringUtils.setText(shopTv, getItem(position).getTmallShopName());
        return convertView;
    }
}
