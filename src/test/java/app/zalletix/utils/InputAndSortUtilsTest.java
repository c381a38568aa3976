/*
 * Covers four helpers: the ASCII input watcher on an EditText, its static password checks, the
 * brand comparator that orders by sort letter, and the Rx scheduler transformer. The watcher test
 * sets text and reads back the filtered text and the caret. The sort test builds beans through
 * Gson from only a sortLetters field. The scheduler test records the thread that builds the value
 * and the thread that receives it.
 */
package app.zalletix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;

import app.zalletix.BackendRule;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;
import app.zalletix.view.RealBaseActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

@RunWith(RobolectricTestRunner.class)
public class InputAndSortUtilsTest {

    @Test
    public void aWatchedFieldKeepsOnlyPrintableAscii() {
        EditText field = new EditText(Robolectric.buildActivity(RealBaseActivity.class).setup().get());
        // The watcher takes the same field it listens to, so it can rewrite that field's text and
        // caret.
        field.addTextChangedListener(new AsciiInputWatcher(field, field.getContext()));

        field.setText("a b中c\t!");

        // The space, the tab and the non-ASCII character are dropped from "a b中c\t!", which leaves
        // "abc!".
        assertEquals("abc!", field.getText().toString());
        // The caret ends at 4, the end of the filtered text.
        assertEquals(4, field.getSelectionEnd());
    }

    @Test
    public void passwordsNeedSixToFifteenLettersOrDigits() {
        assertTrue(AsciiInputWatcher.isAlphanumericPassword("abc123"));
        assertTrue(AsciiInputWatcher.isAlphanumericPassword("ABCdef123456789"));
        // Five characters is too short, sixteen is too long, and a hyphen fails even at a valid
        // length.
        assertFalse(AsciiInputWatcher.isAlphanumericPassword("abc12"));
        assertFalse(AsciiInputWatcher.isAlphanumericPassword("abcdef1234567890"));
        assertFalse(AsciiInputWatcher.isAlphanumericPassword("abc-123"));
        // The length check alone accepts the sixteen-character string that the full check rejects,
        // while it still rejects the empty string.
        assertTrue(AsciiInputWatcher.isPasswordLengthValid("abcdef1234567890"));
        assertFalse(AsciiInputWatcher.isPasswordLengthValid(""));
    }

    @Test
    public void brandsSortByLetterWithAtFirstAndHashLast() {
        List<GoodsAllBrandBean> brands = new ArrayList<>();
        // Input order is deliberately mixed, so "@" and "#" start away from the positions the
        // comparator must give them.
        for (String letter : new String[]{"#", "C", "@", "A", "B"}) {
            brands.add(new Gson().fromJson("{\"sortLetters\":\"" + letter + "\"}", GoodsAllBrandBean.class));
        }

        Collections.sort(brands, new BrandLetterComparator());

        List<String> letters = new ArrayList<>();
        for (GoodsAllBrandBean brand : brands) {
            letters.add(brand.getSortLetters());
        }
        assertEquals(Arrays.asList("@", "A", "B", "C", "#"), letters);
    }

    @Test
    public void scheduledWorkRunsInTheBackgroundAndDeliversOnTheMainThread() throws Exception {
        final Thread[] threads = new Thread[2];
        // defer runs its body only at subscription, so threads[0] records the thread on which the
        // source actually runs.
        Observable.defer(new Func0<Observable<Integer>>() {
            public Observable<Integer> call() {
                threads[0] = Thread.currentThread();
                return Observable.just(3);
            }
        }).compose(SchedulerUtils.<Integer>applySchedulers()).subscribe(new Action1<Integer>() {
            public void call(Integer count) {
                threads[1] = Thread.currentThread();
            }
        });
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return threads[1] != null;
            }
        });

        // The source must not run on the main looper thread, and the subscriber must receive the
        // value on it.
        assertFalse(threads[0] == Looper.getMainLooper().getThread());
        assertTrue(threads[1] == Looper.getMainLooper().getThread());
    }
}
