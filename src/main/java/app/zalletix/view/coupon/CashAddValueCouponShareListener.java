/*
 * Shares a cash add-value coupon when a view is clicked. If the coupon's share count has reached
 * its total, it shows a limit message instead. Otherwise it builds a title, content, target URL
 * and image caption from the current customer's guide business name, the coupon record id and the
 * use terminal. It then opens a styled share dialog through ShareManager. The constructor stores
 * the activity and coupon and creates the CouponDialog used for the limit message; onClick reads
 * them, and getUseTerminalText supplies the wording for the terminal code.
 */
package app.zalletix.view.coupon;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import app.zalletix.R;
import app.zalletix.core.AppState;
import app.zalletix.center.ShareHelper;
import app.zalletix.model.javabean.coupon.CashAddValueCouponBean;
import app.zalletix.model.modelWork.webpage.ShareUrlHelper;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.engine.ShareImageEngine;
import moncity.umengcenter.share.view.ShareDialogView;

public class CashAddValueCouponShareListener implements View.OnClickListener {

    private Activity mActivity;
    /**
     * Coupon being shared; when it is null, a click does nothing.
     */
    private CashAddValueCouponBean mCouponRuleBean;
    private CouponDialog mCouponDialog;

    public CashAddValueCouponShareListener(Activity activity, CashAddValueCouponBean bean) {
        this.mActivity = activity;
        this.mCouponRuleBean = bean;
        // Created once per listener, so every click reuses the same dialog for the limit warning.
        mCouponDialog = new CouponDialog(mActivity);
    }

    @Override
    public void onClick(View v) {
        if (mCouponRuleBean != null) {
            // Only exact equality stops the share: 5 already incremented out of 5 total shows the
            // limit message, while any other pair of values goes on to share.
            if (mCouponRuleBean.getAlreadyIncrementCoupon() == mCouponRuleBean.getTotalIncrementCoupon()) {
                mCouponDialog.dialogShow(0, "该券分享领取次数已达上限，不能分享了哦~");
                return;
            }

            String url;
            String imgUrl;
            imgUrl = AppState.getShareImageUrl();
            // Reloads the customer when it or its guide bean is missing, because the title and
            // content below read the guide's business name.
            if (AppState.currentCustomer == null || AppState.currentCustomer.getGuideBean() == null)
                AppState.loadCustomer(mActivity);
            String title = "快来领取" + AppState.currentCustomer.getGuideBean().getBusinessName() + "的优惠券吧!";
            String content;
            // Target page is the H5 base URL plus a claim path carrying the coupon record id;
            // ShareUrlHelper normalizes it before it is set on the content.
            url = AppState.getH5BaseUrl() + "/coupon/vacToGet?couponDetailId=" + mCouponRuleBean.getRecordId();
            // Terminal codes 0, 1 and 2 insert wording for offline store use, online shopping, or
            // either; any other code inserts an empty string into the sentence.
            content = "领取" + AppState.currentCustomer.getGuideBean().getBusinessName() + "的优惠券，" + getUseTerminalText(mCouponRuleBean.getUseCouponTerminal()) + "时直接抵用，赶紧来领取~";
            // 分享标题
            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(title);
            shareContent.setContent(content);
            shareContent.setImageUrl(imgUrl);
            shareContent.setTargetUrl(ShareUrlHelper.normalizeShareUrl(url));
            // The image engine carries a caption inviting friends to scan and claim the coupon for
            // free, for shares rendered as an image.
            ShareImageEngine engine = new ShareImageEngine();
            engine.setText("扫码免费领取优惠券");
            shareContent.setImageEngine(engine);

            // HTML tip for the dialog body: grey text around the share add-value amount, which is
            // shown in red with the currency unit; Html.fromHtml renders it below.
            String tipStr = "<font color='#343434'>每个好友成功领取后,该券都将获得</font><font color='#FF0000'>" + mCouponRuleBean.getShareAddValue() + "元</font><font color='#343434'>增值</font>";
            Platform[] platforms = ShareHelper.getPlatforms(shareContent);
            // The anonymous subclass only replaces the dialog's background drawable and colour
            // resources with the app's own.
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
            // The last argument is null, so this listener takes no action on the share result.
            ShareManager.getInstance().share(mActivity, shareContent, platforms, shareDialog, null);
        }
    }

    /**
     * Maps a use-terminal code to the phrase placed in the share content; codes other than 0, 1
     * and 2 give an empty string.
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
