/*
 * Opens a product page whose detail reply carries a group-buy activity with one open group and
 * checks its row: how many people are still missing, the time left counted from the server's
 * clock, the hidden second group row, and that joining opens the group detail screen for the
 * chosen group.
 */
package app.zalletix.view.productDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.view.groupOn.GroupOnDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProDetailGroupTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aGroupBuyProductListsTheOpenGroupsAndOpensTheOneChosen() throws Exception {
        // The single group's end time is 90 seconds after serverTime, and surplusNum 1 means one
        // person is missing.
        backend.answer("EasySupport.GetNewItemDetail", "{\"localItemId\":\"501\",\"itemType\":1,\"storeId\":12,"
                + "\"title\":\"Tea cup\",\"price\":\"12.00\",\"memberPrice\":\"10.00\",\"storeCount\":10,"
                + "\"picsPathList\":[],\"couponList\":[],\"itemServiceTipsList\":[],"
                + "\"groupActivityId\":\"3\",\"groupNum\":\"2\",\"groupPrice\":\"9.00\","
                + "\"serverTime\":\"2026-05-01 09:58:30\",\"groupEndTime\":\"2026-05-02 10:00:00\","
                + "\"groupList\":[{\"groupId\":\"71\",\"surplusNum\":\"1\",\"picUrl\":\"\","
                + "\"groupEndTime\":\"2026-05-01 10:00:00\"}]}");
        Intent intent = new Intent();
        intent.putExtra("itemId", "501");
        intent.putExtra("ItemType", "1");
        intent.putExtra("easyChannelId", "");
        intent.putExtra("storeId", "12");
        intent.putExtra("StockType", "1");
        final ProDetailActivity activity = Robolectric.buildActivity(ProDetailActivity.class, intent).setup().get();
        final View group = activity.findViewById(R.id.group_one_view);
        // The surplus text is filled from the reply, so waiting on it means the group list has
        // been bound.
        BackendRule.await(() -> ((TextView) group.findViewById(R.id.item_group_surplus_tv)).getText().length() > 0);

        assertEquals("还差1人成团", ((TextView) group.findViewById(R.id.item_group_surplus_tv)).getText().toString());
        // Only one group is listed, so the second group row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.group_two_view).getVisibility());
        // The group's time left counts from the server's time: 1 minute 30 seconds.
        BackendRule.await(() -> ((TextView) group.findViewById(R.id.item_group_surplus_time_tv)).getText().length() > 0);
        String left = ((TextView) group.findViewById(R.id.item_group_surplus_time_tv)).getText().toString();
        // The countdown may tick once before it is read, so 30 or 29 seconds are both accepted.
        assertTrue(left, left.matches("剩余00:01:(30|29)结束"));

        group.findViewById(R.id.go_to_join_group_tv).performClick();
        // The intent is only recorded; groupId 71 must travel as groupOnItemId.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupOnDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("71", opened.getStringExtra("groupOnItemId"));
    }
}
