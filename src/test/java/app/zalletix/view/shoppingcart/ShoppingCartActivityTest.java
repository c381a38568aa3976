/*
 * Runs the shopping cart screen under Robolectric against answers scripted on BackendRule, with
 * one store and one selected good. Each test scripts the delivery list and the cart, starts the
 * activity through controller, and waits until the good's title appears. It then clicks settle or
 * plus and checks the params the backend last received. The settle test also detaches and
 * re-attaches the cart fragment, checking that the new view reloads the cart without settling
 * again. close destroys the activity so it stops answering events on the shared bus.
 */
package app.zalletix.view.shoppingcart;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.model.javabean.login.GuideBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Answer for GetDeliveryBusinessList: store 5 with one delivery type.
     */
    private static final String DELIVERY = "{\"storeId\":\"5\",\"deliveryTypeList\":[{\"deliveryTypeId\":\"1\","
            + "\"deliveryTypeName\":\"快递配送\",\"deliveryBusinessType\":\"1\"}]}";
    /**
     * Store 5 with good 11 selected, count 2, stock 10 and member price 12.5. totalAmount 25
     * equals 2 × 12.5 and shows as 25.00.
     */
    private static final String CART = "{\"cartNum\":\"2\",\"isCrossBorderBusiness\":\"0\",\"shoppingCartList\":[{\"storeId\":5,"
            + "\"totalAmount\":\"25\",\"cartItemTradeType\":\"1\",\"cartActivityItemList\":[{\"cartActivityItemType\":\"0\","
            + "\"cartItemList\":[{\"itemCartId\":\"11\",\"storeId\":5,\"isSelected\":\"1\",\"title\":\"苹果\",\"itemNum\":\"2\","
            + "\"storeCount\":\"10\",\"limitItemNum\":\"0\",\"buyItemNum\":\"0\",\"minItemBuyNum\":\"1\","
            + "\"isOverLimitItemNum\":\"0\",\"memberPrice\":\"12.5\"}]}]}]}";

    private ActivityController<ShoppingCartActivity> controller;

    /**
     * Every test assigns controller when it builds the activity, which close relies on.
     */
    @After
    public void close() {
        // The cart answers events on the app-wide bus until it is destroyed.
        controller.pause().stop().destroy();
    }

    @Before
    public void signIn() {
        // Customer 7 is the CustomerId the cart reload is checked to carry; unlike CartEditTest,
        // no sticky events are cleared here.
        BackendRule.signIn("7").setGuideBean(new GuideBean());
    }

    @Test
    public void listsTheCartAndItsTotal() throws Exception {
        backend.answer("EasySupport.GetDeliveryBusinessList", DELIVERY);
        backend.answer("EasySupport.GetUpdateCartItemList", CART);
        final ShoppingCartActivity activity = (controller = Robolectric.buildActivity(ShoppingCartActivity.class).setup()).get();

        BackendRule.await(() -> find(activity.getWindow().getDecorView(), "苹果") != null);
        TextView total = (TextView) activity.findViewById(R.id.total_amount_tv);
        assertEquals("合计：¥25.00", total.getText().toString());
        // CustomerId goes as the string "7".
        assertEquals("7", new JSONObject(backend.server.last("EasySupport.GetUpdateCartItemList").params).getString("CustomerId"));
    }

    @Test
    public void settlesTheSelectedItems() throws Exception {
        backend.answer("EasySupport.GetDeliveryBusinessList", DELIVERY);
        backend.answer("EasySupport.GetUpdateCartItemList", CART);
        // The settle answer is empty; the test only checks what was sent.
        backend.answer("EasySupport.SubmitNewShoppingCartCalc", "{}");
        final ShoppingCartActivity activity = (controller = Robolectric.buildActivity(ShoppingCartActivity.class).setup()).get();
        BackendRule.await(() -> find(activity.getWindow().getDecorView(), "苹果") != null);

        activity.findViewById(R.id.settle_btn).performClick();

        BackendRule.await(() -> backend.server.last("EasySupport.SubmitNewShoppingCartCalc") != null);
        JSONObject params = new JSONObject(backend.server.last("EasySupport.SubmitNewShoppingCartCalc").params);
        // Only the selected good 11 is listed, and the store id goes as the string "5".
        assertEquals("{\"ItemCartIds\":[{\"itemCartId\":\"11\"}]}", params.getString("JsonItemCartIds"));
        assertEquals("5", params.getString("StoreId"));

        // The cart's view is made again, as when its tab is left and shown again.
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Detaching destroys the fragment's view and attaching builds it again;
        // executePendingTransactions applies each step at once.
        Fragment cart = fragments.findFragmentById(R.id.shopping_cart_container);
        fragments.beginTransaction().detach(cart).commit();
        fragments.executePendingTransactions();
        // Clearing between the two steps leaves only the requests made by the re-attach.
        backend.server.clearRequests();
        fragments.beginTransaction().attach(cart).commit();
        fragments.executePendingTransactions();
        BackendRule.await(() -> backend.server.last("EasySupport.GetUpdateCartItemList") != null);

        // Building the view again reloads the cart but must not send the settle request a second
        // time.
        assertEquals(null, backend.server.last("EasySupport.SubmitNewShoppingCartCalc"));
    }

    @Test
    public void thePlusButtonSendsTheNewCountAndReloadsTheCart() throws Exception {
        backend.answer("EasySupport.GetDeliveryBusinessList", DELIVERY);
        backend.answer("EasySupport.GetUpdateCartItemList", CART);
        backend.answer("EasySupport.GetCartItemCountInfo", "{}");
        final ShoppingCartActivity activity = (controller = Robolectric.buildActivity(ShoppingCartActivity.class).setup()).get();
        BackendRule.await(() -> find(activity.getWindow().getDecorView(), "苹果") != null);
        // Load requests are dropped so the ones checked below come from the click.
        backend.server.clearRequests();

        activity.findViewById(R.id.jia_num_btn).performClick();

        // The test waits for the reload and then expects the count request to be recorded already.
        BackendRule.await(() -> backend.server.last("EasySupport.GetUpdateCartItemList") != null);
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetCartItemCountInfo").params);
        assertEquals("11", params.getString("ItemCartId"));
        // The count sent is the current 2 plus one, still under the stock of 10.
        assertEquals("3", params.getString("ItemNum"));
        // Here StoreId goes as the number 5, not a string.
        assertEquals(5, params.getInt("StoreId"));
    }

    /**
     * Same depth-first search as in CartEditTest but without the isShown check, so hidden views
     * match too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
