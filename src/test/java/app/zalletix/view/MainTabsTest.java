/*
 * Opens the "me" tab of the main screen for customer 7 with guide 3. It checks that the scripted
 * customer info reaches the page and that the tab stops asking once the reply names that guide.
 */
package app.zalletix.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.core.LocalDataStore;
import app.zalletix.model.javabean.login.GuideBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        GuideBean guide = new GuideBean();
        // Matches the guiderId "3" in the scripted reply, which is what keeps the tab from asking
        // again.
        guide.setGuiderId("3");
        BackendRule.signIn("7").setGuideBean(guide);
    }

    @Test
    public void meTabShowsTheCustomersInfo() throws Exception {
        backend.answer("EasySupport.GetCustomerMineInfo", "{\"guiderAlias\":\"导购\",\"isOpenBrand\":\"0\",\"isOpenNewItem\":\"0\",\"isOpenBrandFilter\":\"0\",\"itemListShowType\":\"0\",\"foundPageType\":0,"
                + "\"qrCodeUrl\":\"\",\"recruitAdvertisingUrl\":\"\",\"isBecomeGuide\":0,\"nickName\":\"小王\",\"guiderId\":\"3\"}");
        // The tab reloads the customer from the local store.
        LocalDataStore.getInstance(App.getContext()).saveCustomer(AppState.currentCustomer);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The name view may not exist until the tab's layout is inflated, so the null check comes
        // first.
        BackendRule.await(() -> activity.findViewById(R.id.tv_user_name) != null
                && "小王".equals(((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString()));
        assertEquals(7, new JSONObject(backend.server.last("EasySupport.GetCustomerMineInfo").params).getInt("CustomerId"));
        // The tab asks on its first load and on resume; the reply names the kept guide, so no more.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly two requests: the first load and the resume.
        assertEquals(2, backend.server.requests().stream().filter(r -> r.method.equals("EasySupport.GetCustomerMineInfo")).count());
    }
}
