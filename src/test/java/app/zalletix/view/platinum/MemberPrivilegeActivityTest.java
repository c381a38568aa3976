/*
 * Checks the member privilege screen reached from a web page's JavaScript click handler. It loads
 * the privileges for vip type 2, shows one tab and one page per entry, moves the highlight and the
 * pager when a tab is tapped, and its join button opens the member page with vipTypeId 2 and
 * bjType 2. The main looper is idled after the handler call and after the tab click so that work
 * posted to the main thread runs before the test reads its results.
 */
package app.zalletix.view.platinum;

import static app.zalletix.view.DialogsTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.presenter.H5.AndroidClickJsHandler;

import com.u1city.module.base.BaseActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberPrivilegeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();


    /**
     * Returns the text view in the tab row at that adapter position; the view holder is null until
     * that row is laid out.
     */
    private static TextView tab(RecyclerView tabs, int position) {
        return (TextView) tabs.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_quick_tv);
    }

    @Test
    public void theWebPagesPrivilegeLinkShowsThePrivilegesAndLeadsToJoining() throws Exception {
        // Both lists have two entries, so two tabs and two pages are expected.
        backend.answer("EasySupport.ShowVipTypePrivilegeDetail", "{\"privilegeDescMapList\":[{\"picDescUrl\":\"\"},{\"picDescUrl\":\"\"}],"
                + "\"privilegeMapList\":[{\"title\":\"包邮\"},{\"title\":\"生日礼\"}]}");
        BaseActivity web = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Type 19 with an empty argument is expected to start MemberPrivilegeActivity from the web
        // activity.
        new AndroidClickJsHandler(web).clickOnAndroid(19, "");
        shadowOf(Looper.getMainLooper()).idle();
        final MemberPrivilegeActivity screen = Robolectric.buildActivity(MemberPrivilegeActivity.class,
                shadowOf(web).getNextStartedActivity()).setup().get();
        final RecyclerView tabs = (RecyclerView) screen.findViewById(R.id.privilege_list);
        final ViewPager pages = (ViewPager) screen.findViewById(R.id.vp_member_privilege);

        // Both the item count and a laid-out holder for position 1 are awaited, because tab()
        // below reads the holder directly.
        BackendRule.await(() -> tabs.getAdapter().getItemCount() == 2 && tabs.findViewHolderForAdapterPosition(1) != null);
        // No vip type is given to the handler, yet VipTypeId 2 is expected in the request.
        assertEquals(2, new JSONObject(backend.server.last("EasySupport.ShowVipTypePrivilegeDetail").params).getInt("VipTypeId"));
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("生日礼", tab(tabs, 1).getText().toString());
        // On open, the first tab is drawn in the highlight color.
        assertEquals(Color.parseColor("#F69C0B"), tab(tabs, 0).getCurrentTextColor());

        // Tapping the second tab is expected to switch the pager to page 1 and move the highlight,
        // leaving the first tab in the plain color.
        click(tabs.findViewHolderForAdapterPosition(1).itemView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());
        assertEquals(Color.parseColor("#F69C0B"), tab(tabs, 1).getCurrentTextColor());
        assertEquals(Color.parseColor("#444444"), tab(tabs, 0).getCurrentTextColor());

        // The join button is expected to carry vip type 2 and bjType 2 to the member page.
        click(screen.findViewById(R.id.bt_open_member));
        Intent join = shadowOf(screen).getNextStartedActivity();
        assertEquals(NinetyEightMemberActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(2, join.getIntExtra("vipTypeId", 0));
        assertEquals(2, join.getIntExtra("bjType", 0));
    }
}
