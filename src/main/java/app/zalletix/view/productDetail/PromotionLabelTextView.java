/*
 * A promotion label row: a TextView styled in code with 12sp dark text, centred vertically, 4dp
 * top and bottom padding, and 5dp between the text and a compound drawable that the caller sets as
 * its icon.
 */
package app.zalletix.view.productDetail;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import app.zalletix.R;

import com.u1city.androidframe.common.display.DensityUtils;

/**
 * 促销标签：左边图标，右边文字
 */
public class PromotionLabelTextView extends TextView {

    public PromotionLabelTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(context.getResources().getColor(R.color.dark_text_color));
        setCompoundDrawablePadding(DensityUtils.dp2px(context, 5));
        int padding = DensityUtils.dp2px(context, 4);
        setPadding(0, padding, 0, padding);
    }
}
