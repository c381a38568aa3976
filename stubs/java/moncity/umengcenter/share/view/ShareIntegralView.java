/*
 * Stand-in for the maker's share wrapper: the share dialog with a line telling the points a share
 * earns and the most that can be earned.
 */
package moncity.umengcenter.share.view;

import android.content.Context;

public class ShareIntegralView extends ShareDialog {

    public ShareIntegralView(Context context) {
        super(context);
    }

    /** type 1 is a goods share, 2 an article share. */
    public void setIntegralInfo(String integral, String maxIntegral, int type) {
        String what = type == 2 ? "文章" : "商品";
        setTips("分享" + what + "可得" + integral + "积分，最多可得" + maxIntegral + "积分");
    }
}
