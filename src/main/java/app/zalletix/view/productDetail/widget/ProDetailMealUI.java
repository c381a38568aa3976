/*
 * Shows the discount-package count on the product page and opens the package screen when tapped.
 * setTotalPackNum only sets the label, so 3 gives "优惠套餐(3)". A tap does nothing until setData
 * installs the click listener.
 */
package app.zalletix.view.productDetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.center.IntentNavigator;
import app.zalletix.model.javabean.productDetail.ProDetailPackageInfoBean;

/**
 * 优惠套餐：套餐数量，点击打开套餐
 */
public class ProDetailMealUI extends LinearLayout {

    private TextView tvPackNum;

    public ProDetailMealUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvPackNum = new TextView(context);
        addView(tvPackNum);
    }

    public void setTotalPackNum(int packageNum) {
        tvPackNum.setText("优惠套餐(" + packageNum + ")");
    }

    public void setData(final ProDetailPackageInfoBean packageInfo, final int itemId, final int storeId) {
        // Each call replaces the previous listener, and the package, item and store ids are
        // captured at that moment, so later changes need another setData call.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openDiscountPackage(getContext(), packageInfo.getPackageId(), itemId, storeId);
            }
        });
    }
}
