/*
 * A dialog anchored to the bottom of the screen that lists the regions where free shipping above a
 * threshold applies. It holds a title line and a regions line in a vertical layout built in code,
 * and closes when the user touches outside it.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u1city.androidframe.common.display.DensityUtils;

/**
 * 包邮区域
 */
public class ProFreeShippingRegionDiaolog extends Dialog {

    private TextView tvTitle;
    private TextView tvRegions;

    public ProFreeShippingRegionDiaolog(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dp2px(activity, 15);
        layout.setPadding(padding, padding, padding, padding);
        tvTitle = new TextView(activity);
        tvTitle.setText("满额包邮指定区域：");
        tvRegions = new TextView(activity);
        layout.addView(tvTitle);
        layout.addView(tvRegions);
        setContentView(layout);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Overrides Dialog's title so the text goes into the title view inside the layout instead of
     * the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setData(String[] regions) {
        StringBuilder sb = new StringBuilder();
        // Names are joined with "、" only between entries, so {"A","B","C"} gives "A、B、C" and an
        // empty array gives an empty line; the array must not be null.
        for (String region : regions) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(region);
        }
        tvRegions.setText(sb.toString());
    }
}
