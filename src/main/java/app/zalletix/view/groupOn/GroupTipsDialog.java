/*
 * Shows an alert titled with the product's title, or with no title when the product is null. The
 * message is the status remark, or the result text when the remark is empty, and the button only
 * closes the alert.
 */
package app.zalletix.view.groupOn;

import android.app.Activity;
import android.app.AlertDialog;

import app.zalletix.model.javabean.productDetail.ProDetailBean;

import com.u1city.androidframe.common.text.StringUtils;

/**
 * 拼团下单时服务器说不能开团或参团的提示
 */
public class GroupTipsDialog {

    private Activity activity;

    public GroupTipsDialog(Activity activity) {
        this.activity = activity;
    }

    public void setProData(ProDetailBean proDetailBean, int type, String proStatusRemark, String result) {
        new AlertDialog.Builder(activity)
                .setTitle(proDetailBean != null ? proDetailBean.getTitle() : null)
                .setMessage(StringUtils.isEmpty(proStatusRemark) ? result : proStatusRemark)
                .setPositiveButton("知道了", null)
                .show();
    }
}
