/*
 * Runs UpdateChecker.checkUpdate twice against the test version endpoint. The first reply carries
 * version data, and the second carries a Code "001" with a message. The callback sends the result
 * path and the failure path into separate fields, so one activity and one check helper serve both
 * rounds. The test also checks the request's params.
 */
package app.zalletix.model.modelWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.zalletix.BackendRule;
import app.zalletix.view.RealBaseActivity;

import com.u1city.module.base.BaseActivity;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private JsonResponse found;
    private JsonResponse none;

    /**
     * Builds a fresh callback on each call. onResult stores into found and onFailure stores into
     * none, which lets each round wait on its own field.
     */
    private void check(BaseActivity activity) {
        new UpdateChecker().checkUpdate(activity, new ResponseCallback(activity, false, false) {
            @Override
            public void onResult(JsonResponse response) {
                found = response;
            }

            @Override
            public void onFailure(JsonResponse response) {
                none = response;
            }
        });
    }

    @Test
    public void aNewerVersionIsFoundOrNot() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(RealBaseActivity.class).setup().get();
        // The build is not a release one (UPDATE_RELEASE false): the test endpoint is asked.
        backend.answer("EasySupport.GetCustomerVersionInfoTest", "{\"version\":\"2.0.0\",\"isForce\":\"0\"}");
        // The first reply has no Code field and is expected to reach onResult.
        check(activity);
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return found != null;
            }
        });
        assertEquals("2.0.0", found.getString("version"));
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetCustomerVersionInfoTest").params);
        assertEquals("android", params.getString("AppType"));
        // The request should carry AppType "android" and no EasyChannelId key at all.
        assertFalse(params.has("EasyChannelId"));

        // Registering a new reply for the same method replaces what the second request receives.
        backend.answer("EasySupport.GetCustomerVersionInfoTest", "{\"Code\":\"001\",\"Message\":\"已是最新版本\"}");
        check(activity);
        // found is still set from the first round, so this wait keys on none.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return none != null;
            }
        });
        assertEquals("已是最新版本", none.getMessage());
    }
}
