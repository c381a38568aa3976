/*
 * Checks the dialog that lists a product's service tips: how many rows it shows, what each row
 * says, how tall its list is, and that its close button dismisses it. The tips are fetched through
 * the real API client against a canned reply and parsed as a product page would, so the dialog
 * receives beans built from JSON. One test shows that two tips leave the list's height alone; the
 * other shows that three tips cap it.
 */
package app.zalletix.view.productDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.model.javabean.productDetail.ItemServiceTipsBean;
import app.zalletix.view.login.WelcomeActivity;

import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommodityDescriptionDialogTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Loads the product's service tips as the product page gets them. */
    private List<ItemServiceTipsBean> tips(WelcomeActivity activity) throws Exception {
        // A one-element array lets the anonymous callback hand the response out, since locals
        // captured by an inner class must be effectively final.
        final JsonResponse[] reply = new JsonResponse[1];
        EasySupportApi.getInstance().getUpdateItemDetail("0", "501", 0, 0, "12", "1", new ResponseCallback(activity, false, false) {
            @Override
            public void onResult(JsonResponse response) {
                reply[0] = response;
            }
        });
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return reply[0] != null;
            }
        });
        // Maps each element of the tips array to an ItemServiceTipsBean; the bean's fields follow
        // the key names used in the canned reply.
        return new JsonParser().fromJsonList(reply[0].getString("itemServiceTipsList"), ItemServiceTipsBean.class);
    }

    @Test
    public void theProductsServiceTipsAreShownAndTheDialogCloses() throws Exception {
        backend.answer("EasySupport.GetUpdateItemDetail", "{\"itemServiceTipsList\":["
                + "{\"itemServiceTtile\":\"Genuine\",\"itemServiceSubTtile\":\"Sold by the brand\"},"
                + "{\"itemServiceTtile\":\"7-day return\",\"itemServiceSubTtile\":\"No questions asked\"}]}");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        CommodityDescriptionDialog dialog = new CommodityDescriptionDialog(activity);
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.dialog_content_desc_rv);
        // Recorded before any data is set so the later check can show that two tips leave the
        // height unchanged.
        int heightBefore = list.getLayoutParams().height;
        dialog.setTipsData(tips(activity));
        dialog.show();
        // Runs posted main-thread work so the adapter has bound its rows before they are
        // inspected.
        ShadowLooper.idleMainLooper();

        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second tip, so both texts must come from the second entry of the
        // reply.
        TextView title = (TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.desc_item_title_tv);
        TextView sub = (TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.desc_item_sub_title_tv);
        assertEquals("7-day return", title.getText().toString());
        assertEquals("No questions asked", sub.getText().toString());
        // Fewer than three tips keep the list's own size.
        assertEquals(heightBefore, list.getLayoutParams().height);

        // The close view must dismiss the dialog; the looper is idled before isShowing so a posted
        // dismissal has run.
        dialog.findViewById(R.id.dialog_content_desc_close).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void threeTipsOrMoreCapTheListHeight() throws Exception {
        backend.answer("EasySupport.GetUpdateItemDetail", "{\"itemServiceTipsList\":["
                + "{\"itemServiceTtile\":\"A\"},{\"itemServiceTtile\":\"B\"},{\"itemServiceTtile\":\"C\"}]}");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        CommodityDescriptionDialog dialog = new CommodityDescriptionDialog(activity);
        // The dialog is never shown here, so the height cap checked below is applied by
        // setTipsData itself.
        dialog.setTipsData(tips(activity));

        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.dialog_content_desc_rv);
        // The cap is 225 dp converted to pixels for this activity's screen, compared exactly.
        assertEquals(DensityUtils.dip2px(activity, 225f), list.getLayoutParams().height);
        // A positive width is a real pixel size, unlike MATCH_PARENT (-1) or WRAP_CONTENT (-2).
        assertTrue(list.getLayoutParams().width > 0);
    }
}
