/*
 * Shows a closeable dialog that congratulates the customer on reaching a member level, with one of
 * three layouts chosen from the gift list passed to showForGifts. With two or more gifts, it
 * offers a button to the gift list screen. With exactly one gift, it shows that gift's summary and
 * kind. With none or a null list, it links to the privileges screen. The same
 * SimpleCloseableDialog is kept across calls, and setLevelText fills the level line in every
 * layout.
 */
package app.zalletix.view.customer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.GiftBean;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.customView.SimpleCloseableDialog;

import com.u1city.androidframe.common.FastClickChecker;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.BaseActivity;

import java.util.List;

/**
 * 会员升级提示Dialog
 */

public class MemberUpgradeDialog {

    /**
     * Host used to build the dialog and to start the follow-up activities from its buttons.
     */
    private BaseActivity activity;
    /**
     * Set once in the constructor. It is shown in every layout and, for several gifts, passed on
     * under the extra key EXTRA_VIP_LEVEL.
     */
    private int vipLevel;//升级的会员等级
    private SimpleCloseableDialog dialog;
    /**
     * Used only by the default layout's button. A tap for which isFastClick reports true is
     * dropped, so a quick double tap does not open the privileges screen twice.
     */
    private FastClickChecker clickGuard = new FastClickChecker();

    public MemberUpgradeDialog(BaseActivity activity, int vipLevel) {
        this.activity = activity;
        this.vipLevel = vipLevel;
    }

    /**
     * 显示升级礼包
     */
    public void showForGifts(List<GiftBean> gifts) {
        // Created lazily on the first call. Later calls reuse the same dialog and swap its content
        // with setContent.
        if (dialog == null) {
            dialog = new SimpleCloseableDialog(activity);
        }

        // A null or empty list falls through to the default layout in the else branch.
        if (gifts != null && gifts.size() > 0) {
            if (gifts != null && gifts.size() > 1) {
                //多个礼包
                dialog.setContent(R.layout.dialog_content_upgrade_privilege);
                ViewGroup contentGroup = dialog.getContentGroup();

                setLevelText(contentGroup, R.id.dialog_content_upgrade_privilege_level_tv, vipLevel);

                // This button opens the gift list for vipLevel rather than any single gift, then
                // closes the dialog.
                Button birthdayBtn = (Button) contentGroup.findViewById(R.id.dialog_content_upgrade_privilege_birthday_btn);
                birthdayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent upgradeIntent = new Intent(activity, UpgradeGiftActivity.class);
                        // UpgradeGiftActivity reads this key and falls back to -1 if it is absent.
                        upgradeIntent.putExtra("EXTRA_VIP_LEVEL", vipLevel);
                        activity.startActivity(upgradeIntent, false);
                        dialog.dismiss();
                    }
                });

            } else {
                //单个礼包
                dialog.setContent(R.layout.dialog_content_gift);
                ViewGroup contentGroup = dialog.getContentGroup();

                setLevelText(contentGroup, R.id.dialog_content_gift_level_tv, vipLevel);

                GiftBean giftBean = gifts.get(0);

                TextView giftDetailTv = (TextView) contentGroup.findViewById(R.id.dialog_content_gift_detail_tv);
                // With an empty summary only the prefix is shown. The 5 passed to colorSpan equals
                // the length of the prefix 升级奖励：, so the colour starts right after it, on the
                // summary text.
                String giftDetailStr = StringUtils.isEmpty(giftBean.getSummary()) ? "升级奖励：" : "升级奖励：" + giftBean.getSummary();
                CharSequence giftDetailSsb = SpanUtils.colorSpan(giftDetailStr,
                        "#FE5D56", 5);
                giftDetailTv.setText(giftDetailSsb);

                ImageView giftIv = (ImageView) contentGroup.findViewById(R.id.dialog_content_gift_iv);
                TextView giftNoticeTv = (TextView) contentGroup.findViewById(R.id.dialog_content_gift_notice_tv);
                Button giftBtn = (Button) contentGroup.findViewById(R.id.dialog_content_gift_btn);

                // Only types 1 and 0 are handled. Any other type leaves the image, the notice and
                // the button as the layout defines them.
                if (giftBean.getType() == 1) {//1-优惠券
                    ImageHelper.getInstance().displayImage(giftBean.getPicUrl(), giftIv);
                    giftNoticeTv.setText("获得礼券可在[我的券]中查看");
                    giftBtn.setVisibility(View.VISIBLE);
                    giftBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent upgradeIntent = new Intent(activity, NewCouponActivity.class);
                            activity.startActivity(upgradeIntent, false);
                            dialog.dismiss();
                        }
                    });
                } else if (giftBean.getType() == 0) {//0-积分
                    // Points have no picture of their own, so a bundled drawable is used, and the
                    // button is hidden, leaving the notice text as the only pointer.
                    giftIv.setImageResource(R.drawable.ic_integration_round);
                    giftNoticeTv.setText("获得积分可在[我的积分]中查看");
                    giftBtn.setVisibility(View.GONE);
                }
            }
        } else {
            //显示默认弹窗
            dialog.setContent(R.layout.dialog_member_level_up);
            ViewGroup contentGroup = dialog.getContentGroup();

            setLevelText(contentGroup, R.id.tv_level_and_ramark, vipLevel);

            TextView tv_level_up_btn = (TextView) contentGroup.findViewById(R.id.tv_level_up_btn);
            tv_level_up_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickGuard.isFastClick()) {
                        return;
                    }
                    Intent upgradeIntent = new Intent(activity, MyPrivilegeActivity.class);
                    activity.startActivity(upgradeIntent, false);
                    dialog.dismiss();
                }
            });
        }

        // Shown once at the end, so each branch above only prepares content.
        dialog.show();
    }

    /**
     * 设置等级文本
     */
    private void setLevelText(ViewGroup group, int textviewId, int level) {
        TextView levelTv = (TextView) group.findViewById(textviewId);
        // Builds 已经成功升级至LvN等级 and colours just the LvN part. The prefix is 7 characters, so the
        // range runs from 7 to 7 plus the length of levelStr. For level 3, levelStr is Lv3 (length
        // 3), and the range 7 to 10 covers exactly Lv3. A two-digit level such as 12 stretches the
        // range to 7 to 11.
        String levelStr = "Lv" + level;

        CharSequence levelSsb = SpanUtils.colorSpan("已经成功升级至" + levelStr + "等级",
                "#FE5D56",
                7,
                levelStr.length() + 7);
        levelTv.setText(levelSsb);
    }
}
