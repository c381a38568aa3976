/*
 * Robolectric tests of the home tab shown by MainActivity. Each test signs in customer 7 with
 * location permission granted, sets canned backend replies by method name, builds the activity,
 * and waits until the tab's visible text contains an expected title. It then checks the screen and
 * the parameters of the last request the fake server received. The first test plants a GPS fix
 * through the LocationManager shadow, the second plants none, and the third answers an empty home
 * list so the tab falls back to a store list from a second call. texts() flattens the visible view
 * tree into strings for these checks.
 */
package app.zalletix.view.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab of the main screen: the home list asked for at the located place once the
 * location prompt is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * A new rule for each test. answer() sets the reply for a backend method name, and
     * server.last() returns the latest request for one, whose params the tests parse as JSON.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // Customer id "7" is what the first test expects back as the request's CustomerId.
        BackendRule.signIn("7").setGuideBean(new GuideBean());
        // The user answers the location prompt with yes.
        shadowOf(App.getContext()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void homeShowsTheGoodsOfTheHomeListAtTheLocatedPlace() throws Exception {
        // A fix at 30.5, 104.25. The asserts below compare the sent Latitude and Longitude as the
        // strings "30.5" and "104.25", so these values must keep that decimal text.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(104.25);
        here.setTime(1000);
        LocationManager locations = (LocationManager) App.getContext().getSystemService(Context.LOCATION_SERVICE);
        // Both the enabled flag and the last known location are set on the shadow before the
        // activity is built, so the fix already exists when the tab looks for one.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // One module with two goods. The test waits for the second good's title, and its
        // memberPrice string "7.50" must appear exactly as written.
        backend.answer("EasySupport.GetCustomFoundList", "{\"total\":1,\"homeDataList\":[{\"modularType\":\"1\","
                + "\"modularStyle\":\"1\",\"itemTotal\":\"2\",\"modularDataList\":[{\"title\":\"蓝色杯子\",\"memberPrice\":\"10.00\","
                + "\"price\":10},{\"title\":\"棉毛巾\",\"memberPrice\":\"7.50\",\"price\":7.5}]}]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The home tab is the fragment tagged "0". Its root view is fetched once and searched
        // again on every poll.
        final View home = activity.getSupportFragmentManager().findFragmentByTag("0").getView();
        // Polls the visible texts until the reply has been drawn, instead of idling for a fixed
        // time.
        BackendRule.await(() -> texts(home).contains("棉毛巾"));
        assertTrue(texts(home).contains("蓝色杯子"));
        assertTrue(texts(home).contains("7.50"));
        JSONObject sent = new JSONObject(backend.server.last("EasySupport.GetCustomFoundList").params);
        assertEquals("7", sent.getString("CustomerId"));
        assertEquals("30.5", sent.getString("Latitude"));
        assertEquals("104.25", sent.getString("Longitude"));
        // PageIndex 1 shows that the tab asks for the first page.
        assertEquals(1, sent.getInt("PageIndex"));
    }

    @Test
    public void withoutALocationFixTheListStillLoadsAndTheCityIsAskedFor() throws Exception {
        backend.answer("EasySupport.GetCustomFoundList", "{\"total\":1,\"homeDataList\":[{\"modularType\":\"1\","
                + "\"modularStyle\":\"1\",\"itemTotal\":\"1\",\"modularDataList\":[{\"title\":\"台灯\",\"memberPrice\":\"22.00\",\"price\":22}]}]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        final View home = activity.getSupportFragmentManager().findFragmentByTag("0").getView();
        BackendRule.await(() -> texts(home).contains("台灯"));
        assertTrue(ShadowToast.showedToast("定位失败,请手动选择城市"));
        // With no fix planted, Latitude is sent as "0.0", so the list is still requested, using a
        // zero position.
        assertEquals("0.0", new JSONObject(backend.server.last("EasySupport.GetCustomFoundList").params).getString("Latitude"));
    }

    @Test
    public void anEmptyHomeListShowsTheCustomersStores() throws Exception {
        // total 0 and an empty homeDataList. The test expects the tab to go on to
        // GetNewCustomerFound, whose reply has one store in storeList and one in myAddStoreList.
        backend.answer("EasySupport.GetCustomFoundList", "{\"total\":0,\"homeDataList\":[]}");
        backend.answer("EasySupport.GetNewCustomerFound", "{\"storeList\":[{\"storeId\":3,\"storeName\":\"东门店\"}],"
                + "\"myAddStoreList\":[{\"storeId\":4,\"storeName\":\"西门店\",\"address\":\"西街1号\"}],\"myFavorStoreList\":[],\"myStoreTotal\":1}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        final View home = activity.getSupportFragmentManager().findFragmentByTag("0").getView();
        // Waits on the myAddStoreList name, then checks the storeList name as well, so both lists
        // must be drawn.
        BackendRule.await(() -> texts(home).contains("西门店"));
        assertTrue(texts(home).contains("东门店"));
        // The no-data layout is shown while main_ex is GONE, and texts() would skip everything
        // under main_ex.
        assertEquals(View.VISIBLE, home.findViewById(R.id.data_none_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.main_ex).getVisibility());
        assertEquals(1, new JSONObject(backend.server.last("EasySupport.GetNewCustomerFound").params).getInt("PageIndex"));
    }

    /** The texts the view shows. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE returns an empty list before its children are visited, so an
        // invisible or gone branch hides every text beneath it.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are walked in index order and each parent's own text comes before its
            // children's, so the list follows the tree depth first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
