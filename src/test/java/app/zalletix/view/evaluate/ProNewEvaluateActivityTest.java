/*
 * Checks the screen that shows a single order evaluation. The screen is opened with an evaluation
 * id and a goods bean parsed by Gson, then asks the backend for the item and store evaluation and
 * fills in grades, text, reply, tags and store rows. The first test scripts a full reply and waits
 * for the item block to become visible. The second scripts no reply, waits for a toast and expects
 * both blocks to stay hidden. Grades are read through the custom RatingBar's getStart.
 */
package app.zalletix.view.evaluate;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.model.javabean.evaluate.OrderEvaluateBean;
import app.zalletix.view.evaluate.helper.RatingBar;

import com.google.gson.Gson;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProNewEvaluateActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Only picPath and title are set on the bean; the title is what appears as the shop name. The
     * long 501 comes back as BusinessItemEvaluationId.
     */
    private ProNewEvaluateActivity open() {
        OrderEvaluateBean goods = new Gson().fromJson("{\"picPath\":\"http://127.0.0.1/tea.jpg\",\"title\":\"白茶礼盒\"}", OrderEvaluateBean.class);
        Intent intent = new Intent().putExtra("evaluationId", 501L).putExtra("orderEvaluate", goods);
        return Robolectric.buildActivity(ProNewEvaluateActivity.class, intent).setup().get();
    }

    private static String text(ProNewEvaluateActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void oneEvaluationIsShownWithItsGradesTextReplyAndTags() throws Exception {
        // Item grade 4 and anonymity 1. The store did not deliver (isStoreDelivery 0) and gave
        // four scores plus content, with one tag and one reply. No pictures are included, so the
        // picture grid stays hidden.
        backend.answer("EasySupport.GetBusinessStoreEvaluation", "{\"businessItemEvaluation\":{\"businessItemGrade\":4,"
                + "\"evalContent\":\"茶香浓郁\",\"evalCreated\":\"2026-12-03\",\"anonymity\":1},"
                + "\"storeEvaluation\":{\"isStoreDelivery\":0,\"deliverySpeedScore\":3,\"serviceAttitudeScore\":5,"
                + "\"businessPackagingScore\":2,\"storeEnvironmentScore\":1,\"evalContent\":\"送货有点慢\"},"
                + "\"storeEvaluationTags\":[{\"evaluateTagContent\":\"包装破损\"}],"
                + "\"businessItemReplys\":{\"replyContent\":\"抱歉，已改进\"}}");
        final ProNewEvaluateActivity activity = open();
        // The item block turning visible is the sign that the reply has been applied.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.rl_proEvaluate_new_shopMes).getVisibility() == View.VISIBLE;
            }
        });

        assertEquals("白茶礼盒", text(activity, R.id.tv_proEvaluate_new_shopName));
        // A delta of 0 demands exactly 4 stars for businessItemGrade 4, which also selects the
        // memo checked next.
        assertEquals(4f, ((RatingBar) activity.findViewById(R.id.rat_proEvaluate_new_shop)).getStart(), 0f);
        assertEquals("接近完美!", text(activity, R.id.tv_proEvaluate_new_shopRatMemo));
        assertEquals("茶香浓郁", text(activity, R.id.tv_proEvaluate_new_shopMemo));
        // anonymity 1 shows the anonymous label.
        assertEquals("匿名评价", text(activity, R.id.tv_proEvaluate_new_noName));
        // The reply text follows a fixed label and spacing.
        assertEquals("商家回复 :  抱歉，已改进", text(activity, R.id.tv_proEvaluate_new_store_mes));
        // Not delivered by the store: the delivery row shows, the store environment row not.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_proEvaluate_new_store_distribution).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_proEvaluate_new_store_environment).getVisibility());
        // deliverySpeedScore 3 fills the distribution bar. The environment score 1 is not checked
        // because its row is hidden.
        assertEquals(3f, ((RatingBar) activity.findViewById(R.id.rt_proEvaluate_new_distribution)).getStart(), 0f);
        assertEquals(2f, ((RatingBar) activity.findViewById(R.id.rt_proEvaluate_new_packaging)).getStart(), 0f);
        // The one entry in storeEvaluationTags yields one child in the tag layout.
        assertEquals(1, ((TagFlowLayout) activity.findViewById(R.id.flow_proEvaluate_new_tag)).getChildCount());
        assertEquals("送货有点慢", text(activity, R.id.tv_proEvaluate_new_storeMemo));
        assertEquals(View.GONE, activity.findViewById(R.id.gv_proEvaluate_new_icon).getVisibility());
        assertEquals(501L, new JSONObject(backend.server.last("EasySupport.GetBusinessStoreEvaluation").params)
                .getLong("BusinessItemEvaluationId"));
    }

    @Test
    public void aFailedReplyLeavesTheEvaluationHiddenAndSaysSo() throws Exception {
        // No reply is registered for the evaluation call here; the test expects the screen to
        // report failure.
        final ProNewEvaluateActivity activity = open();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                // Any toast ends the wait; its text is checked afterwards.
                return ShadowToast.getLatestToast() != null;
            }
        });

        assertEquals("请求失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Neither the item block nor the store memo block is shown after the failure.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_proEvaluate_new_shopMes).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_proEvaluate_new_store_memo).getVisibility());
    }
}
