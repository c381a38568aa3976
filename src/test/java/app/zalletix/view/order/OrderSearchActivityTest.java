/*
 * Tests OrderSearchActivity's keyword search and the search history stored through
 * App.mDaoSession's SearchHistoryBean DAO. search() types into the search box and fires the send
 * editor action. history() loads every stored row, whatever the customer. The tests cover a search
 * sending SearchWord and recording one history tag, and an empty keyword sending nothing. They
 * also cover a repeated keyword moving to the end, clearing, and showing only the signed-in
 * customer's rows.
 */
package app.zalletix.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.view.order.bean.SearchHistoryBean;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderSearchActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();


    private OrderSearchActivity open() {
        return Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
    }

    private static void search(OrderSearchActivity activity, String keyword) {
        EditText box = (EditText) activity.findViewById(R.id.title_search_cet);
        box.setText(keyword);
        // The search is triggered through the editor's send action, not a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private static List<SearchHistoryBean> history() {
        // loadAll is not filtered by customer, so the last test can see another customer's row
        // survive a clear.
        return App.mDaoSession.getSearchHistoryBeanDao().loadAll();
    }

    @Test
    public void aKeywordSearchesTheOrdersAndIsKeptInTheHistory() throws Exception {
        // Two orders are answered, so the page has finished loading once it holds 2 models.
        backend.answer("EasySupport.GetNewCustomerAllOrderList", "{\"orderList\":[{\"tid\":\"T1\"},{\"tid\":\"T2\"}]}");
        final OrderSearchActivity activity = open();
        search(activity, "白茶");
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.getModels().size() == 2;
            }
        });

        assertEquals("白茶", new JSONObject(backend.server.last("EasySupport.GetNewCustomerAllOrderList").params).getString("SearchWord"));
        assertEquals(1, history().size());
        assertEquals("白茶", history().get(0).getKeyWords());
        TagFlowLayout tags = (TagFlowLayout) activity.findViewById(R.id.flow_order_search);
        assertEquals("白茶", ((TextView) tags.getChildAt(0).findViewById(R.id.tab_text)).getText().toString());
    }

    @Test
    public void openingOrAnEmptyKeywordSearchesNothingAndClearingEmptiesTheHistory() throws Exception {
        OrderSearchActivity activity = open();
        // Touching the box shows the history.
        activity.findViewById(R.id.title_search_cet).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_history_orderSearch).getVisibility());
        search(activity, "");
        // No request may be recorded for an empty keyword, and no history row may be stored.
        assertNull(backend.server.last("EasySupport.GetNewCustomerAllOrderList"));
        assertEquals(0, history().size());

        // A repeated keyword moves to the end instead of standing twice.
        backend.answer("EasySupport.GetNewCustomerAllOrderList", "{\"orderList\":[]}");
        search(activity, "红茶");
        search(activity, "绿茶");
        search(activity, "红茶");
        // After 红茶, 绿茶 and 红茶 again, only 2 rows remain, with 红茶 at index 1, the end.
        assertEquals(2, history().size());
        assertEquals("红茶", history().get(1).getKeyWords());

        activity.findViewById(R.id.iv_order_search_clear).performClick();
        assertEquals(0, history().size());
        // Clearing also empties the tag layout, not just the stored rows.
        assertEquals(0, ((TagFlowLayout) activity.findViewById(R.id.flow_order_search)).getChildCount());
    }

    @Test
    public void onlyTheSignedInCustomersHistoryIsShownAndCleared() throws Exception {
        BackendRule.signIn("7");
        SearchHistoryBean other = new SearchHistoryBean();
        other.setKeyWords("乌龙");
        other.setCustomerId("8");
        // A row for customer 8 is inserted directly so the page has another customer's history to
        // leave out.
        App.mDaoSession.getSearchHistoryBeanDao().insert(other);
        SearchHistoryBean own = new SearchHistoryBean();
        own.setKeyWords("白茶");
        own.setCustomerId("7");
        App.mDaoSession.getSearchHistoryBeanDao().insert(own);

        OrderSearchActivity activity = open();
        TagFlowLayout tags = (TagFlowLayout) activity.findViewById(R.id.flow_order_search);
        assertEquals(1, tags.getChildCount());
        assertEquals("白茶", ((TextView) tags.getChildAt(0).findViewById(R.id.tab_text)).getText().toString());

        activity.findViewById(R.id.iv_order_search_clear).performClick();
        // Clearing removes only customer 7's row, so customer 8's 乌龙 is all that remains.
        assertEquals(1, history().size());
        assertEquals("乌龙", history().get(0).getKeyWords());
    }
}
