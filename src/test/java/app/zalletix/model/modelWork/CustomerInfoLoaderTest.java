/*
 * Checks that CustomerInfoLoader fetches the signed-in customer's detail info and spreads the
 * reply over several stores. The customer is saved locally and loaded into AppState first, because
 * the request takes its CustomerId from there. After the reply, the belonging guide id lands on
 * the current customer, the business mobile and refresh minutes land in AppPrefs, and the
 * customer-service flag lands in shared prefs.
 */
package app.zalletix.model.modelWork;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.zalletix.BackendRule;
import app.zalletix.center.AppKeys;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.core.LocalDataStore;
import app.zalletix.model.javabean.login.CustomerBean;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.RealBaseActivity;

import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerInfoLoaderTest {
    @Rule
    public BackendRule backend = new BackendRule();


    @Test
    public void theSignedInCustomersInfoIsStoredAndReloaded() throws Exception {
        final Activity activity = Robolectric.buildActivity(RealBaseActivity.class).setup().get();
        CustomerBean customer = new CustomerBean();
        customer.setUserId("1");
        customer.setCustomerId("5");
        LocalDataStore.getInstance(activity).saveCustomer(customer);
        // Loading the saved customer into AppState before the request is what makes CustomerId 5
        // appear in the outgoing params.
        AppState.loadCustomer(activity);
        // The reply carries many flags, but only mBelongGuideId, businessMobile,
        // homeRefreshMinutes and isOpenCustomerService are asserted below.
        backend.answer("EasySupport.GetCustomerDetailInfo", "{\"html5Url\":\"http://h5.example\",\"mBelongGuideId\":\"88\","
                + "\"businessMobile\":\"0592-100\",\"guiderAlias\":\"店长\",\"isOpenFound\":\"1\",\"isOpenNativePay\":\"1\","
                + "\"isOpenScanCodePay\":\"\",\"isOpenBrand\":\"1\",\"isOpenNewItem\":\"0\",\"isOpenBrandFilter\":\"0\","
                + "\"itemListShowType\":\"1\",\"foundPageType\":1,\"homeRefreshMinutes\":5,\"qrCodeUrl\":\"http://q\","
                + "\"barCodeUrl\":\"http://b\",\"crossBorderTag\":\"跨境\",\"overseasTag\":\"海外\",\"isOpenCustomerService\":\"1\"}");

        new CustomerInfoLoader().loadCustomerInfo(activity);
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends once the customer-service flag has been written to shared prefs.
                // Its non-null value is taken as the sign that the reply was processed.
                return SharedPrefsUtils.getString(App.getContext(), AppKeys.isOpenCustomerService) != null;
            }
        });

        // The id was saved as the string "5" and goes out as a value that reads back as the int 5.
        assertEquals(5, new JSONObject(backend.server.last("EasySupport.GetCustomerDetailInfo").params).getInt("CustomerId"));
        assertEquals("88", AppState.currentCustomer.getmBelongGuideId());
        assertEquals(5, AppState.getCurrentCustomerId());
        assertEquals("0592-100", AppPrefs.getBusinessMobile(activity));
        // homeRefreshMinutes arrives as the JSON number 5 and reads back from AppPrefs as 5.
        assertEquals(5, AppPrefs.getHomeRefreshMin(activity));
        assertEquals("1", SharedPrefsUtils.getString(App.getContext(), AppKeys.isOpenCustomerService));
    }
}
