/*
 * Follows one bargain from the list to its result. The list fragment shows one scripted item,
 * tapping it opens the product page, and the page's bargain button opens the SKU dialog. Joining
 * sends the bargain request and shows how much was cut. The scripted replies chain through ids
 * (item 501 at store 12, bargain item 31 and a single SKU S10), and the last assertions check that
 * these reach the request.
 */
package app.zalletix.view.bargaining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.view.productDetail.ProDetailActivity;

import com.u1city.module.base.BaseActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BargainActionTest {
    @Rule
    public BackendRule backend = new BackendRule();


    /**
     * Scans every dialog shown so far and returns the first one still showing that has the success
     * price view, or null if there is none, so it can be polled.
     */
    private static Dialog successDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_bargain_success_price) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void askingForABargainOnAListedItemSendsItAndShowsTheCut() throws Exception {
        BackendRule.signIn("7");
        // A list with a single row, for item 501 at store 12.
        backend.answer("EasySupport.GetBargainItemListByAgentID", "{\"Code\":\"000\",\"Total\":1,\"Result\":{\"rows\":[{\"title\":\"茶壶\","
                + "\"price\":\"99\",\"currentPrice\":\"99\",\"tradeStatus\":0,\"orderStatus\":0,\"bargainSchedule\":\"0\",\"businessItemId\":501,\"storeId\":12}]}}");
        backend.answer("EasySupport.GetNewItemDetail", "{\"localItemId\":\"501\",\"itemType\":1,\"storeId\":12,\"title\":\"茶壶\","
                + "\"price\":\"99.00\",\"memberPrice\":\"99.00\",\"storeCount\":\"4\",\"hasLike\":\"0\",\"isBargain\":\"1\",\"bargainSuccessNum\":\"0\","
                + "\"easyPromotionBargainItemId\":31,\"picsPathList\":[],\"couponList\":[],\"itemServiceTipsList\":[]}");
        // There is one Color value, 1:10, which ppathIdMap maps to S10. The test selects nothing,
        // so S10 is the SKU that gets sent.
        backend.answer("EasySupport.GetItemSkuInfo", "{\"skuProps\":[{\"propName\":\"Color\",\"values\":["
                + "{\"valueId\":\"1:10\",\"valueName\":\"Red\",\"storeCount\":4}]}],"
                + "\"ppathIdMap\":[{\"skuPropsGroup\":\"1:10\",\"skuId\":\"S10\"}],"
                + "\"itemInfoList\":[{\"skuId\":\"S10\",\"quantity\":4,\"price\":\"99.00\",\"memberPrice\":\"99.00\"}]}");
        backend.answer("EasySupport.BragainItemStatus", "{\"cutPrice\":\"5.2\"}");

        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its list can be looked up straight after.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BargainingFragment.getInstance(0)).commitNow();
        final ListView list = (ListView) host.findViewById(android.R.id.list);
        BackendRule.await(() -> list.getAdapter() != null && !list.getAdapter().isEmpty());
        // The list reports its first row at position 1, below its pull header.
        list.performItemClick(null, 1, 0);
        Intent product = shadowOf(host).getNextStartedActivity();
        assertEquals(ProDetailActivity.class.getName(), product.getComponent().getClassName());

        ProDetailActivity page = Robolectric.buildActivity(ProDetailActivity.class, product).setup().get();
        BackendRule.await(() -> backend.server.last("EasySupport.GetItemSkuInfo") != null);
        // The reply reaches the main looper a moment after the request is recorded.
        for (int i = 0; i < 25; i++) {
            // Around half a second of idling (25 passes of 20 ms) lets the SKU reply be applied
            // before the button is used.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        page.findViewById(R.id.btn_enjoy_bargain_noEnjoy).performClick();
        // The SKU dialog is the newest dialog after the tap.
        Dialog skus = ShadowDialog.getLatestDialog();
        TextView join = (TextView) skus.findViewById(R.id.btn_bugnow);
        assertEquals("立即参与", join.getText().toString());
        join.performClick();

        BackendRule.await(() -> successDialog() != null);
        // The cutPrice "5.2" from the status reply appears in the message.
        assertEquals("恭喜您, 已砍掉5.2元哦!", ((TextView) successDialog().findViewById(R.id.tv_bargain_success_price)).getText().toString());
        JSONObject sent = new JSONObject(backend.server.last("EasySupport.BragainItemStatus").params);
        // 31 comes from easyPromotionBargainItemId in the detail reply and 7 from the signed-in
        // customer. StoreId is sent as the string "12".
        assertEquals(31, sent.getInt("EasyPromotionBargainItemId"));
        assertEquals(7, sent.getInt("EasyAgentId"));
        assertEquals("S10", sent.getString("SkuId"));
        assertEquals("12", sent.getString("StoreId"));
    }
}
