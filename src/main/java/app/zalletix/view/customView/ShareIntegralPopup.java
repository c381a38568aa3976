/*
 * Each call builds a new popup holding a tip text in white on the main colour, sized to its
 * content, and shows it just below the anchor view; no reference to it is kept.
 */
package app.zalletix.view.customView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 分享送积分的提示，显示在分享按钮下面
 */
public class ShareIntegralPopup {

    public void show(View anchor) {
        TextView tvTips = new TextView(anchor.getContext());
        tvTips.setText("分享商品可得积分");
        tvTips.setTextColor(anchor.getResources().getColor(R.color.white));
        tvTips.setBackgroundColor(anchor.getResources().getColor(R.color.main_color));
        PopupWindow popupWindow = new PopupWindow(tvTips, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }
}
