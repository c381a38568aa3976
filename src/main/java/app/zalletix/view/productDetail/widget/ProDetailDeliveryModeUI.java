/*
 * A product-page block that appears only when the product offers quick delivery. It starts hidden;
 * setDeliveryModeData shows it with the quick-delivery title when getIsShowQuickDelivery() is 1
 * and hides it for any other value.
 */
package app.zalletix.view.productDetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.model.javabean.productDetail.ProDetailBean;

import com.u1city.androidframe.common.text.StringUtils;

/**
 * 配送方式：有极速达时显示它的说明
 */
public class ProDetailDeliveryModeUI extends LinearLayout {

    private TextView tvQuickDelivery;

    public ProDetailDeliveryModeUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvQuickDelivery = new TextView(context);
        addView(tvQuickDelivery);
        // Hidden from the start so that nothing shows before data arrives.
        setVisibility(GONE);
    }

    public void setDeliveryModeData(ProDetailBean proDetailBean) {
        if (proDetailBean.getIsShowQuickDelivery() == 1) {
            StringUtils.setText(tvQuickDelivery, proDetailBean.getQuickDeliveryTitle());
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
