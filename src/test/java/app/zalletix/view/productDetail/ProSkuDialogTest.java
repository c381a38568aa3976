/*
 * Drives the product page's SKU dialog under Robolectric against a scripted backend. open()
 * scripts the item-detail and SKU replies, starts ProDetailActivity with its extras and pumps the
 * main looper until the SKU reply has been handled. chooseBlueTwice() then opens the dialog from a
 * page button, picks the second color and raises the count. Each test presses the dialog's
 * add-to-cart or buy-now button and checks the parameters recorded by backend.server, the activity
 * started or the toasts shown. Answers are registered before the action that sends their request,
 * and the cart-count test re-answers one method so the refreshed count differs from the first.
 */
package app.zalletix.view.productDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.view.H5.U1CityWebViewActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProSkuDialogTest {
    /**
     * The rule owns the stub server; every test reads its scripted answers and recorded requests
     * through it.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // Each test starts signed in as customer 7.
        BackendRule.signIn("7");
    }


    /** Opens the product page as IntentNavigator.openProductInStore does and waits for its SKUs. */
    private ProDetailActivity open() throws Exception {
        // An empty suffix leaves the detail JSON at its base fields.
        return open("");
    }

    /** As open(), with more fields of the product's detail, each led by a comma. */
    private ProDetailActivity open(String moreDetail) throws Exception {
        // The detail reply is item 501 in store 12 with a product-wide stock of 9. The moreDetail
        // suffix is spliced in just before the closing brace, so it must start with a comma, as in
        // ",\"limitQuantity\":\"6\"".
        backend.answer("EasySupport.GetNewItemDetail", "{\"localItemId\":\"501\",\"itemType\":1,\"storeId\":12,"
                + "\"title\":\"Tea cup\",\"price\":\"12.00\",\"memberPrice\":\"10.00\",\"storeCount\":9,"
                + "\"picsPathList\":[],\"couponList\":[],\"itemServiceTipsList\":[]" + moreDetail + "}");
        // The SKU reply has one property, Color. Value 1:10 maps to SKU S10 (Red, 4 in stock) and
        // 1:11 maps to S11 (Blue, 5 in stock). The stock limits and SkuId assertions in the tests
        // below come from these numbers.
        backend.answer("EasySupport.GetItemSkuInfo", "{\"skuProps\":[{\"propName\":\"Color\",\"values\":["
                + "{\"valueId\":\"1:10\",\"valueName\":\"Red\",\"storeCount\":4},"
                + "{\"valueId\":\"1:11\",\"valueName\":\"Blue\",\"storeCount\":5}]}],"
                + "\"ppathIdMap\":[{\"skuPropsGroup\":\"1:10\",\"skuId\":\"S10\"},{\"skuPropsGroup\":\"1:11\",\"skuId\":\"S11\"}],"
                + "\"itemInfoList\":[{\"skuId\":\"S10\",\"quantity\":4,\"price\":\"12.00\",\"memberPrice\":\"10.00\"},"
                + "{\"skuId\":\"S11\",\"quantity\":5,\"price\":\"12.00\",\"memberPrice\":\"11.00\"}]}");
        Intent intent = new Intent();
        intent.putExtra("itemId", "501");
        intent.putExtra("ItemType", "1");
        intent.putExtra("easyChannelId", "");
        intent.putExtra("storeId", "12");
        intent.putExtra("StockType", "1");
        // setup() drives the activity to a resumed, visible state. The SKU request is awaited
        // afterwards because it may be recorded only after setup() returns.
        final ProDetailActivity activity = Robolectric.buildActivity(ProDetailActivity.class, intent).setup().get();
        BackendRule.await(() -> backend.server.last("EasySupport.GetItemSkuInfo") != null);
        // The reply reaches the main looper a moment after the request is recorded.
        for (int i = 0; i < 25; i++) {
            // Each pass runs whatever is queued on the main looper, then sleeps so that a reply
            // posted in the meantime is run on the next pass; 25 passes of 20 ms allow about half
            // a second.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return activity;
    }

    /** Opens the dialog through the page's button, picks Blue and raises the count to 2. */
    private Dialog chooseBlueTwice(ProDetailActivity activity, int button) {
        // The page button opens the dialog, and the latest dialog shown is taken to be the SKU
        // dialog.
        activity.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup props = (ViewGroup) dialog.findViewById(R.id.ll_proskuitemlist);
        // The first row of the property list is Color. Its radio group holds the values in reply
        // order, so Red is at index 0 and Blue at index 1.
        ViewGroup colors = (ViewGroup) props.getChildAt(0).findViewById(R.id.sku_radio_group);
        colors.getChildAt(1).performClick();
        // A single press on the plus button must take the count to 2, which the assertion checks
        // before the dialog is handed back.
        dialog.findViewById(R.id.iv_addpronum).performClick();
        assertEquals("2", ((TextView) dialog.findViewById(R.id.etPronum)).getText().toString());
        return dialog;
    }

    @Test
    public void addToCartSendsTheChosenSkuAndCountAndRefreshesTheCartCount() throws Exception {
        // The cart count is first answered as 1, and the page shows that value once it has loaded.
        backend.answer("EasySupport.AddShoppingCart", "{}");
        backend.answer("EasySupport.GetShopCartCount", "{\"num\":1}");
        final ProDetailActivity activity = open();
        // Waiting for the first count here means that a later change to 3 can only come from the
        // refresh that follows adding to the cart.
        BackendRule.await(() -> "1".equals(((TextView) activity.findViewById(R.id.tv_cart_proCount)).getText().toString()));
        backend.answer("EasySupport.GetShopCartCount", "{\"num\":3}");

        Dialog dialog = chooseBlueTwice(activity, R.id.btn_addcart);
        dialog.findViewById(R.id.btn_addcart).performClick();
        BackendRule.await(() -> "3".equals(((TextView) activity.findViewById(R.id.tv_cart_proCount)).getText().toString()));

        // The request must carry item 501, the count 2, store 12 from the extras, and S11, the SKU
        // that ppathIdMap gives for Blue's 1:11.
        JSONObject params = new JSONObject(backend.server.last("EasySupport.AddShoppingCart").params);
        assertEquals("501", params.getString("ItemId"));
        assertEquals("2", params.getString("ItemCount"));
        assertEquals("12", params.getString("StoreId"));
        assertEquals("S11", params.getString("SkuId"));
    }

    @Test
    public void buyNowOpensTheOrderPageWithTheChosenSkuAndCount() throws Exception {
        backend.answer("EasySupport.SubmitBuyItem", "{}");
        final ProDetailActivity activity = open();

        Dialog dialog = chooseBlueTwice(activity, R.id.btn_bugnow);
        dialog.findViewById(R.id.btn_bugnow).performClick();
        // Buy-now ends by starting an activity, so the test waits until one has been recorded.
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The order page opens in the web view activity. Its URL carries the count and SKU as
        // fields of the first cart item, and the SubmitBuyItem request carries the same two
        // values.
        assertEquals(U1CityWebViewActivity.class.getName(), opened.getComponent().getClassName());
        String url = ((WebPageBean) opened.getSerializableExtra("WEB_PAGE_BEAN")).getWebPageUrl();
        assertTrue(url, url.contains("/pay/orderCheck?"));
        assertTrue(url, url.contains("storeCartItems[0].addQuantity=2&storeCartItems[0].skuId=S11"));
        JSONObject params = new JSONObject(backend.server.last("EasySupport.SubmitBuyItem").params);
        assertEquals("2", params.getString("ItemCount"));
        assertEquals("S11", params.getString("SkuId"));
    }

    @Test
    public void nothingGoesToTheCartBeforeASkuIsChosenAndTheCountStopsAtTheSkusStock() throws Exception {
        backend.answer("EasySupport.AddShoppingCart", "{}");
        ProDetailActivity activity = open();
        activity.findViewById(R.id.btn_addcart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Pressing add before any color is chosen shows a prompt that names the missing property,
        // and no cart request is sent.
        dialog.findViewById(R.id.btn_addcart).performClick();
        assertEquals("请选择Color", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.last("EasySupport.AddShoppingCart"));

        // Red has 4 in stock.
        ViewGroup colors = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.ll_proskuitemlist)).getChildAt(0).findViewById(R.id.sku_radio_group);
        colors.getChildAt(0).performClick();
        // From a start of 1, three presses reach 4. The fourth press would make 5, one past Red's
        // stock of 4, so it is refused, the count stays at 4 and the out-of-range toast appears.
        for (int i = 0; i < 4; i++) {
            dialog.findViewById(R.id.iv_addpronum).performClick();
        }
        assertEquals("4", ((TextView) dialog.findViewById(R.id.etPronum)).getText().toString());
        assertEquals("数量超出范围", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCountAtAPurchaseLimitAboveTheSkusStockStopsAtTheStock() throws Exception {
        backend.answer("EasySupport.AddShoppingCart", "{}");
        ProDetailActivity activity = open(",\"limitQuantity\":\"6\"");
        activity.findViewById(R.id.btn_addcart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Red has 4 in stock; the product allows 6 a customer.
        ViewGroup colors = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.ll_proskuitemlist)).getChildAt(0).findViewById(R.id.sku_radio_group);
        colors.getChildAt(0).performClick();
        TextView count = (TextView) dialog.findViewById(R.id.etPronum);
        // Typing 6 is within the product's limit of 6 but above Red's stock of 4. The dialog
        // clamps the text to 4 as it changes and shows the same toast.
        count.setText("6");
        assertEquals("4", count.getText().toString());
        assertEquals("数量超出范围", ShadowToast.getTextOfLatestToast());

        // The clamped count of 4, not the typed 6, is what goes into the cart request.
        dialog.findViewById(R.id.btn_addcart).performClick();
        BackendRule.await(() -> backend.server.last("EasySupport.AddShoppingCart") != null);
        assertEquals("4", new JSONObject(backend.server.last("EasySupport.AddShoppingCart").params).getString("ItemCount"));
    }

    @Test
    public void aValueAddedItemOfTheChosenSkuShowsItsPageAndGoesIntoTheCart() throws Exception {
        // The service reply has one type, Engraving, with two services for S11: Name at 3 and Logo
        // at 5. An option's label joins the service name and price, as in "Logo ¥5".
        backend.answer("EasySupport.getServiceListBySkuAndChannel", "{\"authStatus\":\"true\",\"serviceList\":["
                + "{\"typeName\":\"Engraving\",\"list\":[{\"skuId\":\"S11\",\"serviceId\":\"V1\",\"serviceName\":\"Name\",\"servicePrice\":\"3\"},"
                + "{\"skuId\":\"S11\",\"serviceId\":\"V2\",\"serviceName\":\"Logo\",\"servicePrice\":\"5\"}]}]}");
        backend.answer("EasySupport.AddShoppingCart", "{}");
        final ProDetailActivity activity = open();

        final Dialog dialog = chooseBlueTwice(activity, R.id.btn_addcart);
        final ViewGroup services = (ViewGroup) dialog.findViewById(R.id.ll_proskuitemlist_zengzhi);
        // Services are fetched once a SKU is chosen. The request names the chosen SKU S11 and the
        // page's store 12.
        BackendRule.await(() -> services.getChildCount() > 0);
        JSONObject asked = new JSONObject(backend.server.last("EasySupport.getServiceListBySkuAndChannel").params);
        assertEquals("S11", asked.getString("skuId"));
        assertEquals("12", asked.getString("storeId"));
        View engraving = services.getChildAt(0);
        assertEquals("Engraving", ((TextView) engraving.findViewById(R.id.tv_sku_category_name)).getText().toString());
        ViewGroup options = (ViewGroup) engraving.findViewById(R.id.sku_radio_group);
        assertEquals("Logo ¥5", ((TextView) options.getChildAt(1)).getText().toString());

        // Picking Logo at index 1 and then tapping the category's info text opens the page of the
        // picked service, V2.
        options.getChildAt(1).performClick();
        engraving.findViewById(R.id.tv_sku_category_show_text_click).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        String url = ((WebPageBean) info.getSerializableExtra("WEB_PAGE_BEAN")).getWebPageUrl();
        assertTrue(url, url.contains("/increment/info?serviceId=V2"));

        // Adding to the cart then sends the picked service ID along with the count of 2.
        dialog.findViewById(R.id.btn_addcart).performClick();
        BackendRule.await(() -> backend.server.last("EasySupport.AddShoppingCart") != null);
        JSONObject params = new JSONObject(backend.server.last("EasySupport.AddShoppingCart").params);
        assertEquals("V2", params.getString("ServiceIds"));
        assertEquals("2", params.getString("ItemCount"));
    }
}
