/*
 * A coupon label for the product page: a single-line TextView styled in code with 11sp main-colour
 * text on the bg_pro_coupon_item background, sized to its content.
 */
package app.zalletix.view.productDetail;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import com.u1city.androidframe.common.display.DensityUtils;

/**
 * 商品详情中的一张可领优惠券
 */
public class ProCouponItemView extends TextView {

    public ProCouponItemView(Context context) {
        super(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The right margin keeps neighbouring labels 5dp apart when they sit side by side.
        params.rightMargin = DensityUtils.dp2px(context, 5);
        setLayoutParams(params);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setTextColor(context.getResources().getColor(R.color.main_color));
        setBackgroundResource(R.drawable.bg_pro_coupon_item);
    }
}
