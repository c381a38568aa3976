/*
 * Shares a coupon item when share() is called. It stops with a limit message when the string
 * counts of already-incremented and total shares match. Otherwise it logs an analytics event and
 * builds the title, content, target URL and image caption. It then opens a styled share dialog
 * through ShareManager. State is the activity, the coupon item and a CouponDialog created in the
 * constructor; getUseTerminalText turns the parsed terminal code into wording for the content.
 */
package app.zalletix.view.coupon;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;

import app.zalletix.R;
import app.zalletix.core.AppState;
import app.zalletix.center.ShareHelper;
import app.zalletix.model.javabean.coupon.NewCouponBean;
import app.zalletix.model.modelWork.webpage.ShareUrlHelper;

import com.u1city.androidframe.common.number.ParseUtils;
import com.umeng.analytics.MobclickAgent;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.engine.ShareImageEngine;
import moncity.umengcenter.share.view.ShareDialogView;

public class NewCouponShareHelper {

    private Activity mActivity;
    /**
     * Coupon item to share; share() does nothing when it is null.
     */
    private NewCouponBean.CouponItemBean mCouponItemBean;
    private CouponDialog mCouponDialog;

    public NewCouponShareHelper(Activity activity, NewCouponBean.CouponItemBean itemBean) {
        this.mActivity = activity;
        this.mCouponItemBean = itemBean;
        mCouponDialog = new CouponDialog(mActivity);
    }

    public void share() {
        if (mCouponItemBean != null) {
            // The counts are strings compared as text, so "5" against "5" blocks the share;
            // TextUtils.equals also treats two nulls as equal, which shows the limit message too.
            if (TextUtils.equals(mCouponItemBean.getAlreadyIncrementCoupon(), mCouponItemBean.getTotalIncrementCoupon())) {
                mCouponDialog.dialogShow(0, "该券分享领取次数已达上限，不能分享了哦~");
                return;
            }

            // The event is logged only after the limit check passes, so blocked attempts are not
            // counted.
            MobclickAgent.onEvent(mActivity, "memberShareWearfareEvent");

            String imgUrl;
            imgUrl = AppState.getShareImageUrl();
            // Reloads the customer when it or its guide bean is missing, since the business name
            // is read from it on the next lines.
            if (AppState.currentCustomer == null || AppState.currentCustomer.getGuideBean() == null)
                AppState.loadCustomer(mActivity);
            String title = "快来领取" + AppState.currentCustomer.getGuideBean().getBusinessName() + "的优惠券吧!";
            String content;
            String url = AppState.getH5BaseUrl() + "/coupon/vacToGet?couponDetailId=" + mCouponItemBean.getRecordId();
            // A missing or non-numeric terminal code parses to -1, and getUseTerminalText maps
            // that to an empty phrase; "1" parses to 1 and gives the online-shopping wording.
            content = "领取" + AppState.currentCustomer.getGuideBean().getBusinessName() + "的优惠券，" + getUseTerminalText(ParseUtils.parseIntOrDefault(-1, mCouponItemBean.getUseCouponTerminal())) + "时直接抵用，赶紧来领取~";
            // 分享标题
            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(title);
            shareContent.setContent(content);
            shareContent.setImageUrl(imgUrl);
            // The claim URL carries the coupon record id and is normalized before being set as the
            // share target.
            shareContent.setTargetUrl(ShareUrlHelper.normalizeShareUrl(url));
            ShareImageEngine engine = new ShareImageEngine();
            engine.setText("扫码免费领取优惠券");
            shareContent.setImageEngine(engine);

            // Dialog tip in HTML: grey text with the share add-value amount in red, followed by
            // the currency unit.
            String tipStr = "<font color='#343434'>每个好友成功领取后,该券都将获得</font><font color='#FF0000'>" + mCouponItemBean.getShareAddValue() + "元</font><font color='#343434'>增值</font>";
            Platform[] platforms = ShareHelper.getPlatforms(shareContent);
            // Overrides only the background drawable and colour resources of the share dialog.
            ShareDialogView shareDialog = new ShareDialogView(mActivity) {
                @Override
                public int getBackgroundResId() {
                    return R.drawable.share_dialog_bg;
                }

                @Override
                public int getTitleColor() {
                    return R.color.main_color;
                }

                @Override
                public int getButtonColor() {
                    return R.color.main_color;
                }

                @Override
                public int getCancelTextColor() {
                    return R.color.share_dialog_cancel_btn_text_color;
                }
            };

            shareDialog.setContentText(Html.fromHtml(tipStr));
            // Passes no result callback, so nothing runs after the user shares or cancels.
            ShareManager.getInstance().share(mActivity, shareContent, platforms, shareDialog, null);
        }

    }

    /**
     * Same mapping as the cash coupon listener: 0, 1 and 2 give wording for offline store use,
     * online shopping, or either; anything else gives an empty string.
     */
    private String getUseTerminalText(int useCouponTerminal) {
        String valueText = "";
        if (useCouponTerminal == 0) {
            valueText = "线下门店消费";
        } else if (useCouponTerminal == 1) {
            valueText = "在线购物";
        } else if (useCouponTerminal == 2) {
            valueText = "在线购物或线下消费";
        }
        return valueText;
    }
}
