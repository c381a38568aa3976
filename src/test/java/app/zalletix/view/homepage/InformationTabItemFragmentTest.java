/*
 * Robolectric tests of an InformationTabItemFragment of type ZHUANTI, added to a WelcomeActivity's
 * content view. open() marks the fragment visible before committing it, and each test then expects
 * a GetInformationList request. The first test answers with an advert and two items and checks the
 * paging parameters and the rows shown. The second leaves the first request unanswered and checks
 * that a later showing loads again, while a showing after a successful load sends nothing.
 */
package app.zalletix.view.homepage;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.view.homepage.adapter.information.view.InformationTabItemFragment;
import app.zalletix.view.login.WelcomeActivity;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InformationTabItemFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private InformationTabItemFragment open() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        InformationTabItemFragment fragment = (InformationTabItemFragment) new InformationTabItemFragment().setType(InformationTabItemFragment.ZHUANTI);
        // A pager marks its shown tab before the tab's view is made.
        fragment.setUserVisibleHint(true);
        // commitNow attaches the fragment and creates its view before returning, so getView()
        // works right after open().
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * One page: an advert with informationAdHeight 250 and two items, the first tagged and the
     * second not. Total is 2.
     */
    private static final String PAGE = "{\"information\":{\"storeId\":\"33\",\"informationAdPicUrl\":\"http://127.0.0.1/ad.png\",\"informationAdHeight\":250,"
            + "\"informationItemList\":[{\"title\":\"Spring picks\",\"tag\":\"New\"},{\"title\":\"Baby care\"}]},\"Total\":2}";

    @Test
    public void theTabListsItsArticlesUnderTheAdvert() throws Exception {
        backend.answer("EasySupport.GetInformationList", PAGE);
        final InformationTabItemFragment fragment = open();
        final RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.mIRecyclerView);
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends when the adapter reports two items, matching the two
                // informationItemList entries.
                return list.getAdapter().getItemCount() == 2;
            }
        });
        ShadowLooper.idleMainLooper();

        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetInformationList").params);
        assertEquals(InformationTabItemFragment.ZHUANTI, params.getInt("Type"));
        assertEquals(1, params.getInt("PageIndex"));
        assertEquals(10, params.getInt("PageSize"));
        // StoreId is sent as 0. The reply's storeId "33" plays no part in the request.
        assertEquals(0, params.getInt("StoreId"));

        // The advert header is shown at no less than 400 px.
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, header.getVisibility());
        // The reply asks for 250, which is under the floor, so the advert gets exactly 400.
        assertEquals(400, header.findViewById(R.id.mAdvertisementIv).getLayoutParams().height);
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Spring picks", ((TextView) first.findViewById(R.id.mInformationSign)).getText().toString());
        assertEquals("New", ((TextView) first.findViewById(R.id.mInformationTagTv)).getText().toString());
        // Scrolls so position 2 is bound, then idles to run the pending layout before its holder
        // is looked up.
        list.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        // The second item has no tag, and its tag view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.mInformationTagTv).getVisibility());
    }

    @Test
    public void aFailedLoadIsTriedAgainOnTheNextShowingAndALoadedTabIsNot() throws Exception {
        // No reply is set, so the first load fails. The wait counts requests to make sure it was
        // sent.
        final InformationTabItemFragment fragment = open();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return backend.server.requests().size() == 1;
            }
        });
        ShadowLooper.idleMainLooper();

        backend.answer("EasySupport.GetInformationList", PAGE);
        // Showing the tab again after the failure sends a second request, which is answered this
        // time.
        fragment.setUserVisibleHint(true);
        final RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.mIRecyclerView);
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2;
            }
        });

        // Showing it once more after a successful load sends nothing, so the count stays at two.
        fragment.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();
        assertEquals(2, backend.server.requests().size());
    }
}
