/*
 * Drives GuiderPresenterImpl's two guide lookups against canned replies for guide info and the
 * auto-reply message. Both requests share one params map carrying GuiderId "77" and run before a
 * single wait. The wait ends only once both callbacks have stored a result. The test then checks
 * the parsed guide, the auto-reply pair, and the GuiderId that the info request sent.
 */
package app.zalletix.guide;

import static org.junit.Assert.assertEquals;

import app.zalletix.BackendRule;
import app.zalletix.guide.model.GuideModel;
import app.zalletix.view.RealBaseActivity;

import com.base.mvp.BaseCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuiderPresenterImplTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Each callback stores its result in one of these two fields. While either one is still null,
     * its request has not answered yet.
     */
    private GuideModel guide;
    private String reply;

    @Test
    public void theGuidesInfoAndAutoReplyComeFromTheServer() throws Exception {
        backend.answer("EasySupport.GetGuiderInfo", "{\"storeId\":\"12\"}");
        backend.answer("EasySupport.GetGuiderAutoReplyMessage", "{\"isAutoReplyDuration\":1,\"autoReplyMessage\":\"稍后回复\"}");
        GuiderPresenterImpl presenter = new GuiderPresenterImpl(Robolectric.buildActivity(RealBaseActivity.class).setup().get());
        Map<String, String> params = new HashMap<>();
        params.put("GuiderId", "77");

        // The failure callback is left empty. A failure would never fill guide, so the await below
        // would not be satisfied.
        presenter.getGuiderInfoByGuiderId(params, new BaseCallBack.LoadCallback<GuideModel>() {
            public void onLoadedSuccess(GuideModel result) {
                guide = result;
            }

            public void onLoadedFail(Object failure) {
            }
        });
        presenter.getGuiderAutoReplyMessage(params, new BaseCallBack.LoadObjectCallback() {
            public void onLoadedSuccess(int value, String message) {
                // The int and the string arrive as separate arguments. Joining them as
                // "value:message" lets one assertion check both, so the canned reply with
                // isAutoReplyDuration 1 gives "1:" followed by the message.
                reply = value + ":" + message;
            }
        });
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return guide != null && reply != null;
            }
        });

        assertEquals("12", guide.getStoreId());
        assertEquals("1:稍后回复", reply);
        assertEquals("77", new JSONObject(backend.server.last("EasySupport.GetGuiderInfo").params).getString("GuiderId"));
    }
}
