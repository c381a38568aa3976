/*
 * Tests two member dialogs, hosted on a bare BaseActivity. The upgrade dialog shows the new level
 * and gives one of two layouts, depending on the gift list passed to showForGifts. Its button
 * opens either the upgrade-gift screen with the level or the new-coupon screen. The
 * open-membership dialog's button opens a web page bean pointing at the member index. Every button
 * closes its dialog, and each case reads the intent the activity recorded.
 */
package app.zalletix.view.customer;

import static app.zalletix.view.DialogsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.GiftBean;
import app.zalletix.view.OpenUpMemberDialog;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.model.javabean.H5.WebPageBean;

import com.google.gson.Gson;
import com.u1city.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MemberDialogsTest {

    private static GiftBean gift(int type, String summary) {
        // Gson fills the bean straight from JSON, so only type and summary vary and the picture
        // stays empty.
        return new Gson().fromJson("{\"type\":" + type + ",\"summary\":\"" + summary + "\",\"picUrl\":\"\"}", GiftBean.class);
    }

    @Test
    public void theUpgradeShowsTheLevelAndOpensTheGiftsOrTheCoupons() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Given two gifts of types 1 and 0, the dialog shows the level text, and its button starts
        // UpgradeGiftActivity with level 3 in EXTRA_VIP_LEVEL.
        new MemberUpgradeDialog(activity, 3).showForGifts(Arrays.asList(gift(1, "礼券"), gift(0, "")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("已经成功升级至Lv3等级", ((TextView) dialog.findViewById(R.id.dialog_content_upgrade_privilege_level_tv)).getText().toString());
        click(dialog.findViewById(R.id.dialog_content_upgrade_privilege_birthday_btn));
        Intent gifts = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpgradeGiftActivity.class.getName(), gifts.getComponent().getClassName());
        assertEquals(3, gifts.getIntExtra("EXTRA_VIP_LEVEL", -1));
        assertFalse(dialog.isShowing());

        // A single type-1 gift instead gives the gift layout, whose text is "升级奖励：" followed by
        // the summary; its button opens NewCouponActivity.
        new MemberUpgradeDialog(activity, 2).showForGifts(new ArrayList<>(Arrays.asList(gift(1, "满50减10"))));
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("升级奖励：满50减10", ((TextView) dialog.findViewById(R.id.dialog_content_gift_detail_tv)).getText().toString());
        click(dialog.findViewById(R.id.dialog_content_gift_btn));
        assertEquals(NewCouponActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openingMembershipOpensTheMemberPage() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        OpenUpMemberDialog.getInstance().show(activity, "1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btn_openup));
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The page is described by a serializable WebPageBean under "WEB_PAGE_BEAN" rather than a
        // plain URL extra.
        WebPageBean bean = (WebPageBean) page.getSerializableExtra("WEB_PAGE_BEAN");
        // The URL is passed as the message, so a failure shows what was opened.
        assertTrue(bean.getWebPageUrl(), bean.getWebPageUrl().contains("/member/index"));
        assertFalse(dialog.isShowing());
    }
}
