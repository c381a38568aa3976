/*
 * Opens the product detail page with the intent extras a store navigation supplies and checks the
 * item request, the SKU chooser and the like action. open registers a detail reply, builds the
 * activity and waits for the title, so each test starts from a loaded page. Tests needing other
 * replies register them before calling open, since the page sends those requests while it starts.
 */
package app.zalletix.view.productDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();


    /** Opens the page with the extras that IntentNavigator.openProductInStore gives it. */
    private ProDetailActivity open() throws Exception {
        // Registered inside open so every test gets the same loaded item without repeating the
        // reply.
        backend.answer("EasySupport.GetNewItemDetail", "{\"localItemId\":\"501\",\"itemType\":1,\"storeId\":12,"
                + "\"title\":\"Tea cup\",\"price\":\"12.00\",\"memberPrice\":\"10.00\",\"hasLike\":\"0\","
                + "\"picsPathList\":[],\"couponList\":[],\"itemServiceTipsList\":[]}");
        // The keys mix cases ("ItemType", "StockType"); the page reads them by exactly these
        // names.
        Intent intent = new Intent();
        intent.putExtra("itemId", "501");
        intent.putExtra("ItemType", "1");
        intent.putExtra("easyChannelId", "");
        intent.putExtra("storeId", "12");
        intent.putExtra("StockType", "1");
        final ProDetailActivity activity = Robolectric.buildActivity(ProDetailActivity.class, intent).setup().get();
        // The title comes from the reply, so its appearance shows the detail response has reached
        // the views.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return "Tea cup".equals(((TextView) activity.findViewById(R.id.tv_proname)).getText().toString());
            }
        });
        return activity;
    }

    @Test
    public void showsTheProductOfTheStoreItWasOpenedFor() throws Exception {
        open();
        // The request must carry the item and store from the extras, not values from the reply.
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetNewItemDetail").params);
        assertEquals("501", params.getString("ItemId"));
        assertEquals("12", params.getString("StoreId"));
    }

    @Test
    public void choosingTheLastOpenValueShowsItsSkusStockAndPriceAndGreysValuesWithoutStock() throws Exception {
        // Signed in before open so the requests made during startup go out for customer 7.
        BackendRule.signIn("7");
        // Color has Red in stock and Blue with 0, Size has only L; ppathIdMap maps each value pair
        // to a SKU, and S11 has quantity 0, so Blue is expected to be disabled.
        backend.answer("EasySupport.GetItemSkuInfo", "{\"skuProps\":[{\"propName\":\"Color\",\"values\":["
                + "{\"valueId\":\"1:10\",\"valueName\":\"Red\",\"storeCount\":4},"
                + "{\"valueId\":\"1:11\",\"valueName\":\"Blue\",\"storeCount\":0}]},"
                + "{\"propName\":\"Size\",\"values\":[{\"valueId\":\"2:20\",\"valueName\":\"L\",\"storeCount\":4}]}],"
                + "\"ppathIdMap\":[{\"skuPropsGroup\":\"1:10;2:20\",\"skuId\":\"S10\"},{\"skuPropsGroup\":\"1:11;2:20\",\"skuId\":\"S11\"}],"
                + "\"itemInfoList\":[{\"skuId\":\"S10\",\"quantity\":4,\"price\":\"12.00\",\"memberPrice\":\"10.00\"},"
                + "{\"skuId\":\"S11\",\"quantity\":0,\"price\":\"12.00\",\"memberPrice\":\"10.00\"}]}");
        final ProDetailActivity activity = open();
        // Only waits until the request is recorded, not until its reply is handled.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return backend.server.last("EasySupport.GetItemSkuInfo") != null;
            }
        });
        // The reply reaches the main looper a moment after the request is recorded.
        for (int i = 0; i < 25; i++) {
            // Twenty-five rounds of 20 ms give the reply about half a second to be posted and run;
            // fewer could leave the dialog without SKU data.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // Tapping add-to-cart builds the SKU dialog, which is then the latest dialog.
        activity.findViewById(R.id.btn_addcart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup props = (ViewGroup) dialog.findViewById(R.id.ll_proskuitemlist);
        // One row per property: Color and Size.
        assertEquals(2, props.getChildCount());
        ViewGroup colors = (ViewGroup) props.getChildAt(0).findViewById(R.id.sku_radio_group);
        assertEquals("Red", ((TextView) colors.getChildAt(0)).getText().toString());
        // With only one Size value, choosing Red completes the pair 1:10;2:20, which maps to S10,
        // so the stock shows 4 and the price shows memberPrice 10.00.
        colors.getChildAt(0).performClick();
        assertEquals("4", ((TextView) dialog.findViewById(R.id.tv_prostocknum)).getText().toString());
        assertEquals("10.00", ((TextView) dialog.findViewById(R.id.tv_currentprice)).getText().toString());
        // Blue has storeCount 0, so its option stays disabled.
        assertFalse(colors.getChildAt(1).isEnabled());
    }

    @Test
    public void likingSendsTheProductItsTypeAndTheNewState() throws Exception {
        BackendRule.signIn("7");
        // An empty object is treated as a successful reply.
        backend.answer("EasySupport.SubmitFavor", "{}");
        ProDetailActivity activity = open();

        activity.findViewById(R.id.iv_love).performClick();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                // Other requests of the page fail here and may toast after the like's reply.
                return ShadowToast.showedToast("成功喜欢该宝贝~");
            }
        });
        // FavorId comes from the itemId extra and StoreId arrives as a number; Type is "1" because
        // the item starts not liked.
        JSONObject params = new JSONObject(backend.server.last("EasySupport.SubmitFavor").params);
        assertEquals(7, params.getInt("CustomerId"));
        assertEquals("501", params.getString("FavorId"));
        assertEquals("1", params.getString("favorType"));
        assertEquals(12, params.getInt("StoreId"));
        assertEquals("1", params.getString("Type"));
    }
}
