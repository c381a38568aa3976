/*
 * Tests StorePresenter's store list and category loads, both reported through one list callback
 * that records the list, the count and any failure. The followed helper builds the params for
 * followed stores for a given page. Each presenter call builds its own activity. The second test
 * reuses the callback fields across two requests, so its waits depend on which field each request
 * fills.
 */
package app.zalletix.presenter.store;

import static org.junit.Assert.assertEquals;

import app.zalletix.BackendRule;
import app.zalletix.model.javabean.StoreBean;
import app.zalletix.view.RealBaseActivity;

import com.base.mvp.BaseCallBack;
import com.remote.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorePresenterTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The callback stores the list and the count on success, and the failure object on failure.
     */
    private List loaded;
    private int total;
    private Object failure;

    /**
     * One callback serves every request in a test. A later success overwrites loaded and total.
     */
    private final BaseCallBack.LoadListCallback callback = new BaseCallBack.LoadListCallback() {
        public void onLoadedSuccess(List list, int count) {
            loaded = list;
            total = count;
        }

        public void onLoadedFail(Object fail) {
            failure = fail;
        }
    };

    private StorePresenter presenter() {
        return new StorePresenter(Robolectric.buildActivity(RealBaseActivity.class).setup().get());
    }

    /**
     * Fixed params for customer "5": followed stores only (IsAttention "1"), 20 per page, on the
     * page given.
     */
    private static RequestParams followed(String pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("CustomerId", "5");
        map.put("IsAttention", "1");
        map.put("PageIndex", pageIndex);
        map.put("PageSize", "20");
        RequestParams params = new RequestParams();
        params.setParams(map);
        return params;
    }

    @Test
    public void followedStoresLoadPageByPage() throws Exception {
        // The stores sit under Result.storeList and the count under Total, both next to a success
        // Code "000".
        backend.answer("EasySupport.GetStoreList", "{\"Code\":\"000\",\"Total\":\"31\",\"Result\":{\"storeList\":[{\"storeId\":\"12\",\"storeName\":\"Harbour\"}]}}");

        presenter().getData(followed("2"), callback);
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return loaded != null;
            }
        });

        assertEquals("Harbour", ((StoreBean) loaded.get(0)).getStoreName());
        // Total "31" is read from the reply into the int count passed to the callback.
        assertEquals(31, total);
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetStoreList").params);
        assertEquals("1", params.getString("IsAttention"));
        assertEquals(2, params.getInt("PageIndex"));
    }

    @Test
    public void storeCategoriesLoadAndARefusalIsReported() throws Exception {
        backend.answer("EasySupport.GetStoreCategory", "{\"categoryList\":[{\"categoryName\":\"Tea\"},{\"categoryName\":\"Books\"}]}");
        presenter().getCategoryData(new RequestParams(), callback);
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return loaded != null;
            }
        });
        // Each category is expected to arrive as a map keyed by the reply's field names, in reply
        // order.
        assertEquals("Books", ((Map) loaded.get(1)).get("categoryName"));

        // loaded is already set by the category load above, so this refused request is waited on
        // through failure.
        backend.answer("EasySupport.GetStoreList", "{\"Code\":\"100\",\"Message\":\"no\"}");
        presenter().getData(followed("1"), callback);
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return failure != null;
            }
        });
    }
}
