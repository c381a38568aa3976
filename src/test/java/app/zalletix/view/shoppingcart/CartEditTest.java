/*
 * Drives the shopping cart screen under Robolectric against answers scripted on BackendRule,
 * checking selection, edit-mode deletion and the stock limit on the plus button. cart builds a
 * one-store cart answer from a backend total and a list of goods, and open loads that cart and
 * waits for its first good to be shown. Each test scripts the next answer before the click that
 * triggers the matching request, then waits for the screen to change. It reads what was sent
 * through sentSelection or backend.server.last. rowOf and find locate views by their shown text,
 * and close destroys the activity after each test.
 */
package app.zalletix.view.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.model.javabean.login.GuideBean;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;


import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CartEditTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Answer for GetDeliveryBusinessList: store 5 with one delivery type.
     */
    private static final String DELIVERY = "{\"storeId\":\"5\",\"deliveryTypeList\":[{\"deliveryTypeId\":\"1\","
            + "\"deliveryTypeName\":\"快递配送\",\"deliveryBusinessType\":\"1\"}]}";

    private ActivityController<ShoppingCartActivity> controller;
    private ShoppingCartActivity activity;

    @Before
    public void signIn() {
        // The default EventBus is shared by every test in the process, and sticky events are
        // handed to each new subscriber, so ones left by an earlier test are removed before the
        // next cart starts.
        EventBus.getDefault().removeAllStickyEvents();
        // Customer 7 is the CustomerId the delete request is checked to carry.
        BackendRule.signIn("7").setGuideBean(new GuideBean());
    }

    @After
    public void close() {
        // The cart answers events on the app-wide bus until it is destroyed.
        controller.pause().stop().destroy();
    }

    /** A cart of one store; each good is {id, title, selected, count, stock}. */
    private static String cart(String total, String[]... goods) {
        StringBuilder items = new StringBuilder();
        for (String[] good : goods) {
            // Goods are joined with a comma before every one but the first. Limit, minimum and
            // memberPrice 10 are the same for every good.
            items.append(items.length() == 0 ? "" : ",").append("{\"itemCartId\":\"").append(good[0])
                    .append("\",\"storeId\":5,\"isSelected\":\"").append(good[2]).append("\",\"title\":\"").append(good[1])
                    .append("\",\"itemNum\":\"").append(good[3]).append("\",\"storeCount\":\"").append(good[4])
                    .append("\",\"limitItemNum\":\"0\",\"buyItemNum\":\"0\",\"minItemBuyNum\":\"1\","
                            + "\"isOverLimitItemNum\":\"0\",\"memberPrice\":\"10\"}");
        }
        // cartNum is the number of goods, and totalAmount is taken as given rather than summed. So
        // the total shown is the backend's figure, e.g. cart("40", two goods) shows 40 whatever
        // the counts.
        return "{\"cartNum\":\"" + goods.length + "\",\"isCrossBorderBusiness\":\"0\",\"shoppingCartList\":[{\"storeId\":5,"
                + "\"totalAmount\":\"" + total + "\",\"cartItemTradeType\":\"1\",\"cartActivityItemList\":[{"
                + "\"cartActivityItemType\":\"0\",\"cartItemList\":[" + items + "]}]}]}";
    }

    private void open(String cart) throws Exception {
        backend.answer("EasySupport.GetDeliveryBusinessList", DELIVERY);
        backend.answer("EasySupport.GetUpdateCartItemList", cart);
        controller = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        activity = controller.get();
        // The cart given to open must show the good 苹果, since the wait ends only once that title
        // is shown.
        BackendRule.await(() -> find(activity.getWindow().getDecorView(), "苹果") != null);
        // Requests made while loading are dropped, so later last() calls see only what the test's
        // clicks send.
        backend.server.clearRequests();
    }

    private String total() {
        return ((TextView) activity.findViewById(R.id.total_amount_tv)).getText().toString();
    }

    @Test
    public void choosingGoodsSendsTheSelectionAndShowsTheTotalTheBackendGives() throws Exception {
        // Good 11 is selected and 12 is not, and the backend total 10 is shown with two decimals
        // as 10.00.
        open(cart("10", new String[]{"11", "苹果", "1", "1", "9"}, new String[]{"12", "香蕉", "0", "3", "9"}));
        CheckedTextView settle = (CheckedTextView) activity.findViewById(R.id.settle_btn);
        assertEquals("合计：¥10.00", total());

        // Each answer is set before its click, because the click makes the screen reload the cart
        // and the reload must get the new state.
        backend.answer("EasySupport.GetUpdateCartItemList", cart("40", new String[]{"11", "苹果", "1", "1", "9"},
                new String[]{"12", "香蕉", "1", "3", "9"}));
        rowOf("香蕉").findViewById(R.id.cb).performClick();
        BackendRule.await(() -> "合计：¥40.00".equals(total()));
        // The selection goes as JSON listing every selected cart id, here both 11 and 12.
        assertEquals("{\"ItemCartIds\":[{\"itemCartId\":\"11\"},{\"itemCartId\":\"12\"}]}", sentSelection());
        assertTrue(settle.isEnabled() && settle.isChecked());

        backend.answer("EasySupport.GetUpdateCartItemList", cart("30", new String[]{"11", "苹果", "0", "1", "9"},
                new String[]{"12", "香蕉", "1", "3", "9"}));
        rowOf("苹果").findViewById(R.id.cb).performClick();
        BackendRule.await(() -> "合计：¥30.00".equals(total()));
        assertEquals("{\"ItemCartIds\":[{\"itemCartId\":\"12\"}]}", sentSelection());

        backend.answer("EasySupport.GetUpdateCartItemList", cart("0", new String[]{"11", "苹果", "0", "1", "9"},
                new String[]{"12", "香蕉", "0", "3", "9"}));
        rowOf("香蕉").findViewById(R.id.cb).performClick();
        BackendRule.await(() -> "合计：¥0.00".equals(total()));
        // With nothing selected the field is an empty string rather than an empty list, and
        // settling is turned off.
        assertEquals("", sentSelection());
        assertFalse(settle.isEnabled());
        assertFalse(settle.isChecked());
    }

    @Test
    public void editModeDeletesTheSelectedGoodsAndReloadsTheCart() throws Exception {
        // Goods 11 and 12 are selected and 13 is not, so only the first two are to be deleted.
        open(cart("40", new String[]{"11", "苹果", "1", "1", "9"}, new String[]{"12", "香蕉", "1", "3", "9"},
                new String[]{"13", "梨", "0", "1", "9"}));
        final CheckedTextView edit = (CheckedTextView) activity.findViewById(R.id.right_text_ctv);
        final CheckedTextView settle = (CheckedTextView) activity.findViewById(R.id.settle_btn);

        // Entering edit mode relabels the edit and settle buttons and hides the total.
        edit.performClick();
        BackendRule.await(() -> "完成".equals(edit.getText().toString()));
        assertEquals("删除", settle.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.total_amount_tv).getVisibility());
        backend.answer("EasySupport.DeleteCartItem", "{}");
        // The reload after the delete answers with only 梨, now selected.
        backend.answer("EasySupport.GetUpdateCartItemList", cart("10", new String[]{"13", "梨", "1", "1", "9"}));
        settle.performClick();
        // Settling in edit mode asks for confirmation in a MaterialDialog before anything is sent.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除商品？", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        BackendRule.await(() -> find(activity.getWindow().getDecorView(), "苹果") == null);
        JSONObject sent = new JSONObject(backend.server.last("EasySupport.DeleteCartItem").params);
        // Unlike the selection sent on reload, the delete sends the ids as one comma-joined
        // string.
        assertEquals("11,12", sent.getString("ItemCartIds"));
        assertEquals("7", sent.getString("CustomerId"));
        assertNotNull(backend.server.last("EasySupport.GetUpdateCartItemList"));
        assertNull(find(activity.getWindow().getDecorView(), "香蕉"));
        assertNotNull(find(activity.getWindow().getDecorView(), "梨"));
    }

    @Test
    public void thePlusButtonStopsAtTheStock() throws Exception {
        // Count 2 against stock 2, so the count already equals the stock.
        open(cart("20", new String[]{"11", "苹果", "1", "2", "2"}));
        final EditText count = (EditText) activity.findViewById(R.id.edit_num_et);

        activity.findViewById(R.id.jia_num_btn).performClick();

        BackendRule.await(() -> ShadowToast.showedToast("亲，该商品不能购买更多了哦"));
        assertEquals("2", count.getText().toString());
        // Requests were cleared in open, so a count request here could only have come from the
        // click.
        assertNull(backend.server.last("EasySupport.GetCartItemCountInfo"));
    }

    @Test
    public void aRefusedDeleteKeepsTheGoods() throws Exception {
        open(cart("10", new String[]{"11", "苹果", "1", "1", "9"}));
        final CheckedTextView edit = (CheckedTextView) activity.findViewById(R.id.right_text_ctv);
        edit.performClick();
        // A checked edit button marks edit mode.
        BackendRule.await(() -> edit.isChecked());

        // This delete answer carries Code "001" and a Message; the test expects that Message as a
        // toast, no reload and the good kept.
        backend.answer("EasySupport.DeleteCartItem", "{\"Code\":\"001\",\"Message\":\"删除失败\",\"Result\":{}}");
        activity.findViewById(R.id.settle_btn).performClick();
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        BackendRule.await(() -> ShadowToast.showedToast("删除失败"));
        assertNull(backend.server.last("EasySupport.GetUpdateCartItemList"));
        assertNotNull(find(activity.getWindow().getDecorView(), "苹果"));
    }

    private String sentSelection() throws Exception {
        // Reads JsonItemCartIds from the latest reload request, the form in which the selection is
        // sent.
        return new JSONObject(backend.server.last("EasySupport.GetUpdateCartItemList").params).getString("JsonItemCartIds");
    }

    /** The goods row that shows the title. */
    private View rowOf(String title) {
        // Climbs from the title to the nearest ancestor holding a view with id cb, taken as that
        // good's row. The title must be shown, since find returns null otherwise and the loop
        // would dereference it.
        View view = find(activity.getWindow().getDecorView(), title);
        while (view.findViewById(R.id.cb) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // Depth-first search returning the first shown TextView whose text equals the given text.
        // isShown skips views hidden themselves or under a hidden parent, so goods no longer on
        // screen are not found.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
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
