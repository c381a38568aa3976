/*
 * One row naming the live show a product appears in: a single text view that initViewData fills
 * from the LiveInfoBean's title, so the bean must be non-null.
 */
package app.zalletix.view.productDetail.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.model.javabean.liveShow.LiveInfoBean;

import com.u1city.androidframe.common.text.StringUtils;

/**
 * 商品所在的直播
 */
public class ProLiveInfoItemView extends LinearLayout {

    private TextView tvTitle;

    public ProLiveInfoItemView(Context context) {
        super(context);
        tvTitle = new TextView(context);
        addView(tvTitle);
    }

    public void initViewData(LiveInfoBean liveInfo) {
        StringUtils.setText(tvTitle, liveInfo.getTitle());
    }
}
