/*
 * Tests EasySupportApi.getStoreHome against the backend rule, which serves canned replies per
 * method name and records each request. A test registers a reply, makes the call with a callback
 * that files the response into one of two slots, and waits until the expected slot is filled. It
 * then checks the reply fields and the params the request carried. One test answers the method and
 * expects the success path. The other registers no reply and expects the failure path.
 */
package app.zalletix.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.zalletix.BackendRule;
import app.zalletix.core.App;

import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasySupportApiTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * A callback sets these slots and the await condition polls them, so atomic references make a
     * stored response visible to the poll whichever thread stored it.
     */
    private final AtomicReference<JsonResponse> success = new AtomicReference<>();
    private final AtomicReference<JsonResponse> failure = new AtomicReference<>();

    private ResponseCallback callback() {
        return new ResponseCallback(App.getContext(), false, false) {
            @Override
            public void onSuccess(JsonResponse response) {
                success.set(response);
            }

            @Override
            public void onFailure(JsonResponse response) {
                failure.set(response);
            }
        };
    }

    @Test
    public void storeHomeComesFromTheServerWithTheParamsPut() throws Exception {
        backend.answer("EasySupport.GetStoreHome", "{\"StoreName\":\"Harbour\"}");

        // The arguments are customer "7", store 12, longitude and latitude "0" and "0", then
        // "2.1", 1 and page size 20.
        EasySupportApi.getInstance().getStoreHome("7", 12, "0", "0", "2.1", 1, 20, callback());
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return success.get() != null;
            }
        });

        assertEquals("Harbour", success.get().getString("StoreName"));
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetStoreHome").params);
        assertEquals("7", params.getString("CustomerId"));
        assertEquals(12, params.getInt("StoreId"));
        // Only "0", "0" counts as no location: both go out empty.
        assertEquals("", params.getString("Longitude"));
        assertEquals("", params.getString("Latitude"));
        assertEquals(20, params.getInt("PageSize"));
    }

    @Test
    public void aMethodTheServerRefusesReachesTheFailurePath() throws Exception {
        // No reply is registered for the method in this test. The coordinates here are real ones,
        // so unlike the "0","0" case the longitude should go out as given.
        EasySupportApi.getInstance().getStoreHome("7", 12, "118.1", "24.5", "2.1", 1, 20, callback());
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return failure.get() != null;
            }
        });

        // The failure callback is expected to receive code "001" and a response that is not marked
        // successful.
        assertEquals("001", failure.get().getCode());
        assertFalse(failure.get().isSuccess());
        assertEquals("118.1", new JSONObject(backend.server.last("EasySupport.GetStoreHome").params).getString("Longitude"));
    }
}
