/*
 * Checks that the store tab's home popup is shown as an alert dialog and opens the product it
 * links to. The backend rule answers the template-title call and the popup call with canned JSON,
 * and building MainShopActivity makes the requests. The test polls until the dialog holds its ad
 * image. It then checks that the popup request carried the store id from the title answer. Last,
 * it clicks the image and reads the started intent.
 */
package app.zalletix.view.mainshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.view.productDetail.ProDetailActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainShopPopupTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // Each test starts signed in as customer "7", with a fresh empty GuideBean set on what
        // signIn returns.
        BackendRule.signIn("7").setGuideBean(new GuideBean());
    }

    @Test
    public void theStoresPopupOpensTheProductItLinksTo() throws Exception {
        backend.answer("EasySupport.GetHomeTemplateTitleList", "{\"storeId\":5,\"storeName\":\"一号店\",\"status\":1,\"isOpenScanPurchase\":0,"
                + "\"appHomeTemplateTitleList\":[{\"title\":\"精选\",\"templateType\":1}]}");
        // Link type "2" with value "88" is what the assertions below expect to open as product 88;
        // the picture URL is left empty.
        backend.answer("EasySupport.GetAppHomePopups", "{\"publicPageCustomModel\":{\"modularId\":\"9\",\"advertisementPicUrl\":\"\","
                + "\"adLinkType\":\"2\",\"adLinkValue\":\"88\",\"modularTitle\":\"新品\"}}");
        MainShopActivity activity = Robolectric.buildActivity(MainShopActivity.class).setup().get();

        // The popup arrives after the backend replies, so the test polls until the latest dialog
        // exists and has the ad image view, not just until any dialog exists.
        BackendRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.iv_ad_bg) != null);
        // The value 5 appears only in the title-list answer, so this shows the popup call reuses
        // that store id.
        assertEquals(5, new JSONObject(backend.server.last("EasySupport.GetAppHomePopups").params).getInt("StoreId"));
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        ad.findViewById(R.id.iv_ad_bg).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("88", opened.getStringExtra("itemId"));
        // The store id travels as the string "5", not as an int extra.
        assertEquals("5", opened.getStringExtra("storeId"));
    }
}
