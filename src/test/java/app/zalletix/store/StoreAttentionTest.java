/*
 * Checks that scanning a guide code makes the signed-in customer follow that guide's store.
 * BusinessCommon.handleScanResult receives a URL with scanType 3 and scanId 77. The store id is
 * not in the URL and comes from the GetGuiderInfo reply. The test then waits for the follow
 * request to be recorded and checks that it combines the customer, store and guide.
 */
package app.zalletix.store;

import static org.junit.Assert.assertEquals;

import app.zalletix.BackendRule;
import app.zalletix.model.jsonanalyis.shoppingCart.BusinessCommon;
import app.zalletix.view.RealBaseActivity;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreAttentionTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aScannedGuideCodeFollowsTheGuidesStore() throws Exception {
        // Signing in as customer "7" supplies the CustomerId that the follow request sends.
        BackendRule.signIn("7");
        backend.answer("EasySupport.GetGuiderInfo", "{\"storeId\":\"12\"}");
        RealBaseActivity activity = Robolectric.buildActivity(RealBaseActivity.class).setup().get();

        BusinessCommon.handleScanResult(activity, "http://shop/scan?scanType=3&scanId=77");
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends as soon as the server has recorded a follow request.
                return backend.server.last("EasySupport.SubmitStoreAttentionStatus") != null;
            }
        });

        JSONObject params = new JSONObject(backend.server.last("EasySupport.SubmitStoreAttentionStatus").params);
        assertEquals("7", params.getString("CustomerId"));
        // StoreId "12" can only come from the guide info reply, so this assertion shows the lookup
        // ran before the follow.
        assertEquals("12", params.getString("StoreId"));
        assertEquals("77", params.getString("GuiderId"));
        assertEquals("1", params.getString("AttentionStatus"));
    }
}
