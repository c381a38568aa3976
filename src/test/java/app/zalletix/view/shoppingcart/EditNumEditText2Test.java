/*
 * Tests the count widget EditNumEditText2 under Robolectric by recording each listener call as "up
 * n" or "down n" in seen. editNum builds a WelcomeActivity only to give the widget a Context. The
 * tests then press the widget's plus and minus buttons and run the main looper before reading
 * seen.
 */
package app.zalletix.view.shoppingcart;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import app.zalletix.R;
import app.zalletix.view.login.WelcomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EditNumEditText2Test {

    /**
     * JUnit makes a new test instance for each test, so seen starts empty in each.
     */
    private final List<String> seen = new ArrayList<>();

    private EditNumEditText2 editNum() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        EditNumEditText2 editNum = new EditNumEditText2(activity);
        editNum.setOnEditNumChangeListener(new EditNumEditText2.OnEditNumChangeListener() {
            @Override
            public void onIncreaseNumClick(EditText editText, int currentNum) {
                seen.add("up " + currentNum);
            }

            @Override
            public void onReduceNumClick(EditText editText, int currentNum) {
                seen.add("down " + currentNum);
            }
        });
        return editNum;
    }

    @Test
    public void theButtonsHandTheNextCountToTheListenerAndLeaveTheFieldAlone() {
        EditNumEditText2 editNum = editNum();
        editNum.setText("3");
        editNum.findViewById(R.id.jia_num_btn).performClick();
        // Work the click posted to the main thread runs here, before the asserts read seen.
        ShadowLooper.idleMainLooper();
        // The listener gets the current 3 plus one, while the field keeps 3.
        assertEquals("[up 4]", seen.toString());
        assertEquals("3", editNum.getEditNumEt().getText().toString());

        // An empty field counts as 0, and reducing it goes below with no lower bound.
        editNum.setText("");
        editNum.getEditNumEt().setText("");
        // The field is empty and counts as 0, so minus reports 0 - 1 = -1; the press goes to a
        // different button from the earlier one.
        editNum.findViewById(R.id.jian_num_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[up 4, down -1]", seen.toString());
    }

    @Test
    public void repeatedTapsWithinASecondCountOnce() {
        EditNumEditText2 editNum = editNum();
        editNum.setText("1");
        editNum.findViewById(R.id.jia_num_btn).performClick();
        // The second tap follows at once, so only one call is expected, with 1 + 1 = 2.
        editNum.findViewById(R.id.jia_num_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[up 2]", seen.toString());
    }
}
