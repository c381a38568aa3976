/*
 * Feeds WebSourceJsHandler.showSource a sequence of numbered values and records which
 * WebSourceLoader method each one reaches. A WebView and an activity are needed only to construct
 * the handler. The loader appends a labelled entry to one list per call, so the final list shows
 * both which fields were hit and in what order.
 */
package app.zalletix.presenter.H5;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.webkit.WebView;

import app.zalletix.view.RealBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The page's values as its script hands them over, to a loader of the test's own (the web page
 * screen is not in the build yet).
 */
@RunWith(RobolectricTestRunner.class)
public class WebSourceJsHandlerTest {

    /**
     * Each loader call appends "field=value" in call order, so comparing the whole list checks
     * routing, order and which calls were skipped in one assertion.
     */
    private final List<String> loaded = new ArrayList<>();

    @Test
    public void eachValueReachesOnlyItsOwnField() {
        Activity activity = Robolectric.buildActivity(RealBaseActivity.class).setup().get();
        WebSourceJsHandler handler = new WebSourceJsHandler(new WebView(activity), activity);
        handler.setWebSourceLoader(new WebSourceLoader() {
            public void loadTitle(String title) {
                loaded.add("title=" + title);
            }

            public void loadShareTitle(String shareTitle) {
                loaded.add("shareTitle=" + shareTitle);
            }

            public void loadShareContent(String shareContent) {
                loaded.add("shareContent=" + shareContent);
            }

            public void loadSharePic(String sharePicUrl) {
                loaded.add("sharePic=" + sharePicUrl);
            }

            public void loadShareTargetUrl(String shareTargetUrl) {
                loaded.add("shareUrl=" + shareTargetUrl);
            }

            public void loadLike(boolean isLike) {
                loaded.add("like=" + isLike);
            }

            public void loadAppTitle(String appTitle) {
                loaded.add("appTitle=" + appTitle);
            }
        });

        // Code 5 reaches the share title and code 2 reaches the share content.
        handler.showSource(5, "春季上新");
        handler.showSource(2, "快来看看");
        // Code 4 is read as a boolean. The surrounding spaces do not stop " true " from giving
        // like=true.
        handler.showSource(4, " true ");
        // Code 3 with an empty value produces no loader call, which is why the list holds only
        // three entries.
        handler.showSource(3, "");

        assertEquals("[shareTitle=春季上新, shareContent=快来看看, like=true]", loaded.toString());
    }
}
