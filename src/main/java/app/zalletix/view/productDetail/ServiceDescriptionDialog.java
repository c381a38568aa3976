/*
 * A dialog anchored to the bottom of the screen that shows a product's promotion discount tips in
 * one padded text view and closes when the user touches outside it. The layout is built in the
 * constructor, so setProDetailBean only replaces the text and works before or after show.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.model.javabean.productDetail.ProDetailBean;

import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.text.StringUtils;

/**
 * 商品的促销说明
 */
public class ServiceDescriptionDialog extends Dialog {

    private TextView tvContent;

    public ServiceDescriptionDialog(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        int padding = DensityUtils.dp2px(activity, 15);
        layout.setPadding(padding, padding, padding, padding);
        tvContent = new TextView(activity);
        layout.addView(tvContent);
        setContentView(layout);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    public void setProDetailBean(ProDetailBean proDetailBean) {
        StringUtils.setText(tvContent, proDetailBean.getPromotionDiscountTips());
    }
}
