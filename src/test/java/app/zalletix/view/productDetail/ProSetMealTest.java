/*
 * Exercises the set-meal part of the product page: the meal summary on the page, the dialog that
 * loads a meal's goods and value-added services, and the buy flow that checks the meal with the
 * server before opening its order web page. Each test signs in customer 7, registers replies for
 * the increment query and the submit check, then builds the page through open, which supplies one
 * meal M1 with guider 33 and store 12. openMeal waits until the dialog lists the expected goods,
 * because the dialog fills its rows only after the increment query returns. The last test shows
 * the check is never sent when a chosen service needs an identity the item lacks.
 */
package app.zalletix.view.productDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.AuthenticationDialog;
import app.zalletix.view.ProSetMealDialog;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProSetMealTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // Runs before each test so the set-meal requests go out for a signed-in customer.
        BackendRule.signIn("7");
    }


    private static TextView text(View parent, int id) {
        return (TextView) parent.findViewById(id);
    }

    /**
     * Searches every shown dialog instead of trusting the latest one, and returns null while no
     * set-meal dialog is showing, which openMeal's wait treats as not ready.
     */
    private static ProSetMealDialog shownSetMealDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProSetMealDialog && dialog.isShowing()) {
                return (ProSetMealDialog) dialog;
            }
        }
        return null;
    }

    /** Opens the product page with the extras that IntentNavigator.openProductInStore gives it. */
    private ProDetailActivity open() throws Exception {
        // setmealCount "2" drives the "more" count even though only one meal is listed; guiderId
        // 33 later appears as guideId in the order URL, and difference 4.00 becomes the saving
        // label.
        backend.answer("EasySupport.GetNewItemDetail", "{\"localItemId\":\"501\",\"itemType\":1,\"storeId\":12,"
                + "\"guiderId\":33,\"title\":\"Tea cup\",\"price\":\"12.00\",\"memberPrice\":\"10.00\","
                + "\"picsPathList\":[],\"couponList\":[],\"itemServiceTipsList\":[],\"setmealCount\":\"2\","
                + "\"setmealList\":[{\"mealId\":\"M1\",\"mealName\":\"Tea set\",\"mealPrice\":\"20.00\",\"difference\":\"4.00\","
                + "\"itemList\":[{\"title\":\"Tea cup\",\"skuName\":\"Red\",\"price\":\"12\",\"number\":1},"
                + "{\"title\":\"Saucer\",\"skuName\":\"White\",\"price\":\"8\",\"number\":1}]}]}");
        Intent intent = new Intent();
        intent.putExtra("itemId", "501");
        intent.putExtra("ItemType", "1");
        intent.putExtra("easyChannelId", "");
        intent.putExtra("storeId", "12");
        intent.putExtra("StockType", "1");
        return Robolectric.buildActivity(ProDetailActivity.class, intent).setup().get();
    }

    /** Taps the set meal on the page and waits for its dialog to list the goods. */
    private static ProSetMealDialog openMeal(View meal, final int goods) throws Exception {
        meal.findViewById(R.id.setmeal_item_lay_all).performClick();
        // The first call guards against null before the second reads the dialog's goods group.
        BackendRule.await(() -> shownSetMealDialog() != null
                && ((ViewGroup) shownSetMealDialog().findViewById(R.id.setmeal_dia_item_grop)).getChildCount() == goods);
        return shownSetMealDialog();
    }

    @Test
    public void aSetMealIsShownAndBoughtWithTheValueAddedItemChosenInIt() throws Exception {
        // The cup has one service type with options V1 and V2, the saucer has none; limitNum -1
        // means no limit.
        backend.answer("EasySupport.querySetmealIncrement", "{\"mealId\":\"M1\",\"limitNum\":-1,\"itemList\":["
                + "{\"title\":\"Tea cup\",\"skuName\":\"Red\",\"price\":\"12\",\"number\":1,\"authStatus\":\"true\","
                + "\"serviceList\":[{\"typeName\":\"Engraving\",\"list\":["
                + "{\"skuId\":\"S10\",\"serviceId\":\"V1\",\"serviceName\":\"Name\",\"servicePrice\":\"3\"},"
                + "{\"skuId\":\"S10\",\"serviceId\":\"V2\",\"serviceName\":\"Logo\",\"servicePrice\":\"5\"}]}]},"
                + "{\"title\":\"Saucer\",\"skuName\":\"White\",\"price\":\"8\",\"number\":1,\"authStatus\":\"true\"}]}");
        backend.answer("EasySupport.setmealSubmitCheck", "{}");
        final ProDetailActivity activity = open();
        final ViewGroup meals = (ViewGroup) activity.findViewById(R.id.pro_detail_setmeal_title_lay);
        BackendRule.await(() -> meals.getChildCount() > 0);

        // The page shows the set meal, what it saves and its goods side by side.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pro_detail_setmeal_title_lay_all).getVisibility());
        // The count comes from setmealCount, not from the length of setmealList.
        assertEquals("更多( 2 )个", text(activity.getWindow().getDecorView(), R.id.pro_detail_setmeal_Onclick_tv).getText().toString());
        View meal = meals.getChildAt(0);
        assertEquals("Tea set", text(meal, R.id.setmeal_item_name).getText().toString());
        assertEquals("省 ¥ 4.00", text(meal, R.id.setmeal_item_price_old).getText().toString());
        RecyclerView goods = (RecyclerView) meal.findViewById(R.id.recy_setmeal);
        // Measured and laid out by hand at 1080 px wide with unbounded height, because the
        // RecyclerView creates child views only in a layout pass; otherwise getChildCount would be
        // 0.
        goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        goods.layout(0, 0, 1080, goods.getMeasuredHeight());
        assertEquals(2, goods.getChildCount());
        assertEquals("White", text(goods.getChildAt(1), R.id.setmeal_name).getText().toString());
        // The reply's price "8" is shown as "8.0".
        assertEquals("¥ 8.0", text(goods.getChildAt(1), R.id.setmeal_price).getText().toString());

        // A tap opens the set meal's dialog, loaded for this store, with its goods and their value-added items.
        ProSetMealDialog dialog = openMeal(meal, 2);
        // The dialog's query carries the meal and the page's store id.
        JSONObject query = new JSONObject(backend.server.last("EasySupport.querySetmealIncrement").params);
        assertEquals("M1", query.getString("mealId"));
        assertEquals("12", query.getString("storeId"));
        // A meal without a limit (-1) shows no stock.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_prostocknum_setmeal).getVisibility());
        View cup = ((ViewGroup) dialog.findViewById(R.id.setmeal_dia_item_grop)).getChildAt(0);
        assertEquals("Tea cup", text(cup, R.id.tv_proname_setmeal_item).getText().toString());
        ViewGroup services = (ViewGroup) cup.findViewById(R.id.ll_proskuitemlist_zengzhi_setmeal);
        assertEquals("Engraving", text(services.getChildAt(0), R.id.tv_sku_category_name).getText().toString());
        ViewGroup options = (ViewGroup) services.getChildAt(0).findViewById(R.id.sku_radio_group);
        // Each option shows its service name followed by its price: Logo with servicePrice 5 reads
        // "Logo ¥5".
        assertEquals("Logo ¥5", ((TextView) options.getChildAt(1)).getText().toString());

        // Choosing an item and buying checks the set meal with it, then opens the set meal's order page.
        options.getChildAt(1).performClick();
        // Logo (V2) was chosen just before this buy tap, so only that service must be sent.
        dialog.findViewById(R.id.btn_bugnow_setmeal).performClick();
        // peek leaves the intent in place for getNextStartedActivity below.
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        JSONObject check = new JSONObject(backend.server.last("EasySupport.setmealSubmitCheck").params);
        assertEquals("M1", check.getString("mealId"));
        assertEquals("12", check.getString("storeId"));
        // Only the chosen service is sent, as one entry whose serviceIds is V2.
        JSONArray increments = check.getJSONArray("increments");
        assertEquals(1, increments.length());
        assertEquals("V2", increments.getJSONObject(0).getString("serviceIds"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(U1CityWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // Decoded first because incrementIds carries JSON that is URL-encoded in the order URL.
        String url = URLDecoder.decode(((WebPageBean) opened.getSerializableExtra("WEB_PAGE_BEAN")).getWebPageUrl(), "UTF-8");
        // num=1 is the default quantity and guideId 33 is the meal's guider from the detail reply.
        assertTrue(url, url.contains("/order/setmealCheck?mealId=M1&num=1&guideId=33&storeId=12&incrementIds="));
        assertTrue(url, url.contains("\"serviceIds\":\"V2\""));
    }

    @Test
    public void theQuantityTypedIsCheckedAndOrdered() throws Exception {
        backend.answer("EasySupport.querySetmealIncrement", "{\"mealId\":\"M1\",\"limitNum\":-1,\"itemList\":["
                + "{\"title\":\"Tea cup\",\"skuName\":\"Red\",\"price\":\"12\",\"number\":1,\"authStatus\":\"true\"}]}");
        backend.answer("EasySupport.setmealSubmitCheck", "{}");
        final ProDetailActivity activity = open();
        final ViewGroup meals = (ViewGroup) activity.findViewById(R.id.pro_detail_setmeal_title_lay);
        BackendRule.await(() -> meals.getChildCount() > 0);
        ProSetMealDialog dialog = openMeal(meals.getChildAt(0), 1);

        ((TextView) dialog.findViewById(R.id.etPronum_setmeal)).setText("3");
        // The typed 3 replaces the default quantity 1 and must reach both buyCount and the URL's
        // num.
        dialog.findViewById(R.id.btn_bugnow_setmeal).performClick();
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(3, new JSONObject(backend.server.last("EasySupport.setmealSubmitCheck").params).getInt("buyCount"));
        String url = ((WebPageBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("WEB_PAGE_BEAN")).getWebPageUrl();
        // Not decoded, since this part of the URL contains no encoded characters.
        assertTrue(url, url.contains("mealId=M1&num=3&"));
    }

    @Test
    public void aValueAddedItemThatNeedsAnIdentityAsksForItBeforeTheSetMealIsChecked() throws Exception {
        // The cup has authStatus "false" and its only service V3 carries serviceAuth; limitNum 5
        // is shown as the stock.
        backend.answer("EasySupport.querySetmealIncrement", "{\"mealId\":\"M1\",\"limitNum\":5,\"itemList\":["
                + "{\"title\":\"Tea cup\",\"skuName\":\"Red\",\"price\":\"12\",\"number\":1,\"authStatus\":\"false\","
                + "\"serviceList\":[{\"typeName\":\"Insurance\",\"list\":["
                + "{\"skuId\":\"S10\",\"serviceId\":\"V3\",\"serviceName\":\"Cover\",\"servicePrice\":\"2\",\"serviceAuth\":\"01\"}]}]},"
                + "{\"title\":\"Saucer\",\"skuName\":\"White\",\"price\":\"8\",\"number\":1,\"authStatus\":\"true\"}]}");
        backend.answer("EasySupport.setmealSubmitCheck", "{}");
        final ProDetailActivity activity = open();
        final ViewGroup meals = (ViewGroup) activity.findViewById(R.id.pro_detail_setmeal_title_lay);
        BackendRule.await(() -> meals.getChildCount() > 0);
        // The cup needs an identity that the customer lacks; the saucer after it does not.
        ProSetMealDialog dialog = openMeal(meals.getChildAt(0), 2);
        // A meal with a limit shows it.
        assertEquals("5", ((TextView) dialog.findViewById(R.id.tv_prostocknum_setmeal)).getText().toString());

        View cup = ((ViewGroup) dialog.findViewById(R.id.setmeal_dia_item_grop)).getChildAt(0);
        ((ViewGroup) cup.findViewById(R.id.sku_radio_group)).getChildAt(0).performClick();
        // Buys with V3 chosen on a cup that lacks the identity it needs.
        dialog.findViewById(R.id.btn_bugnow_setmeal).performClick();
        // Idles so the dialog opened by the buy tap is shown before it is looked up.
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowDialog.getLatestDialog() instanceof AuthenticationDialog);
        // The identity prompt comes first, so no check request and no order page follow.
        assertNull(backend.server.last("EasySupport.setmealSubmitCheck"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
