/*
 * Exercises the discovery fragment hosted in a bare BaseActivity, which requests the found list as
 * soon as it is attached. Depending on the reply, rows come from storeList or from homeDataList,
 * and a reply carrying a Code and Message ends in a toast instead. awaitRows polls the adapter
 * count, and row builds one fresh row view to read a text field.
 */
package app.zalletix.view.found;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;

import com.u1city.module.base.BaseActivity;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewFoundFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * add needs a container id that is present in the layout, hence the generated id. commitNow
     * attaches the fragment synchronously, so getView is non-null when it returns.
     */
    private NewFoundFragment open() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        content.setId(View.generateViewId());
        activity.setContentView(content);
        NewFoundFragment fragment = new NewFoundFragment();
        activity.getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commitNow();
        return fragment;
    }

    private static String row(NewFoundFragment fragment, int position, int id) {
        // The fragment view's parent, the container, serves as the row's parent.
        View row = fragment.getAdapter().getView(position, null, (FrameLayout) fragment.getView().getParent());
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void awaitRows(final NewFoundFragment fragment, final int count) throws Exception {
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return fragment.getAdapter().getCount() == count;
            }
        });
    }

    @Test
    public void theNearbyStoresAreListed() throws Exception {
        // total arrives as the string "2"; two stores give two rows.
        backend.answer("EasySupport.GetCustomFoundList", "{\"total\":\"2\",\"storeList\":["
                + "{\"storeName\":\"Harbour\",\"address\":\"1 Quay\",\"distance\":\"300m\"},"
                + "{\"storeName\":\"Hill\",\"address\":\"9 Top\",\"distance\":\"2km\"}]}");
        NewFoundFragment fragment = open();
        awaitRows(fragment, 2);

        // The title shows the discovery label, and the back button is hidden.
        assertEquals("发现", ((TextView) fragment.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.ibt_back).getVisibility());
        assertEquals("Hill", row(fragment, 1, R.id.found_item_title_tv));
        // The sub line joins address and distance with two spaces: "9 Top", then "  ", then "2km".
        assertEquals("9 Top  2km", row(fragment, 1, R.id.found_item_sub_tv));
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetCustomFoundList").params);
        assertEquals(1, params.getInt("PageIndex"));
        // The Version param must match the APP_VERSION string resource.
        assertEquals(fragment.getString(R.string.APP_VERSION), params.getString("Version"));
    }

    @Test
    public void aPageSetUpByThePlatformListsItsModules() throws Exception {
        // A homeDataList in place of storeList still yields rows, titled by modularTitle.
        backend.answer("EasySupport.GetCustomFoundList", "{\"total\":\"1\",\"homeDataList\":[{\"modularTitle\":\"Weekend picks\"}]}");
        NewFoundFragment fragment = open();
        awaitRows(fragment, 1);

        assertEquals("Weekend picks", row(fragment, 0, R.id.found_item_title_tv));
    }

    @Test
    public void aRefusedPageShowsTheServersMessage() throws Exception {
        // The reply carries only a Code and a Message, no list. The test passes once a toast with
        // exactly that Message has been shown.
        backend.answer("EasySupport.GetCustomFoundList", "{\"Code\":\"002\",\"Message\":\"No stores here\"}");
        open();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("No stores here");
            }
        });
    }
}
