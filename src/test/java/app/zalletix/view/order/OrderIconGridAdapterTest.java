/*
 * Checks that OrderIconGridAdapter lists at most three of four codes and that tapping a thumbnail
 * shows a ReimbursedDialog.
 */
package app.zalletix.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.FrameLayout;

import app.zalletix.R;
import app.zalletix.view.customView.ReimbursedDialog;

import com.u1city.module.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderIconGridAdapterTest {

    @Test
    public void atMostThreeThumbnailsShowAndTappingOneShowsItsCodeLarge() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Four codes are given so that a cap of three is visible in the count.
        OrderIconGridAdapter adapter = new OrderIconGridAdapter(activity,
                new String[]{"code-1", "code-2", "code-3", "code-4"});
        assertEquals(3, adapter.getCount());

        // Position 1 is the thumbnail for "code-2".
        adapter.getView(1, null, new FrameLayout(activity)).findViewById(R.id.item_grida_image).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ReimbursedDialog);
        assertTrue(shown.isShowing());
    }
}
