/*
 * Tests the banner view holder by inflating its item layout into a WelcomeActivity used only as a
 * host. Banners parsed from JSON are wrapped in a BaseDataBean and bound with width 750 and height
 * 300. The first test checks the page count, the pager's height, that a page is an image and that
 * the last page can be reached. The second advances the main looper's clock to check that the
 * pager moves to the next page without any input.
 */
package app.zalletix.view.newrecyclerview;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.login.WelcomeActivity;
import app.zalletix.view.newrecyclerview.adapter.viewholder.ImagesViewPageHolder;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.module.common.JsonParser;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImagesViewPageHolderTest {

    @Test
    public void theBannersArePagedAtHalfTheGivenHeight() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The activity's content is replaced by an empty FrameLayout so the item can be inflated
        // attached to a real parent and receive layout params.
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_images_view_page, parent, true);
        List<BannerAdBean> banners = new JsonParser().fromJsonList(
                "[{\"picUrl\":\"http://127.0.0.1/a.png\"},{\"picUrl\":\"http://127.0.0.1/b.png\"},{\"picUrl\":\"http://127.0.0.1/c.png\"}]",
                BannerAdBean.class);
        BaseDataBean<List<BannerAdBean>> module = new BaseDataBean<>();
        module.setData(banners);

        // The test expects the pager height to be dip2px(300) / 2; for example, at density 1.0,
        // 300 dp is 300 px, so the height is 150.
        new ImagesViewPageHolder(view).bindData(module, 750, 300);

        ViewPager pager = (ViewPager) view.findViewById(R.id.auto_scroll_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(DensityUtils.dip2px(activity, 300) / 2, pager.getLayoutParams().height);
        // Posted work must run before pages are created, otherwise getChildAt(0) on the pager
        // would find no child.
        ShadowLooper.idleMainLooper();
        // The pages are the banners' pictures.
        assertEquals(ImageView.class, pager.getChildAt(0).getClass());
        // Index 2 is the last of the three banners, so this shows every page is reachable.
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void theBannerPagesOnByItself() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_images_view_page, parent, true);
        BaseDataBean<List<BannerAdBean>> module = new BaseDataBean<>();
        // Two banners with empty picture URLs are enough to give the pager a next page to move to.
        module.setData(new JsonParser().fromJsonList("[{\"picUrl\":\"\"},{\"picUrl\":\"\"}]", BannerAdBean.class));

        new ImagesViewPageHolder(view).bindData(module, 750, 300);

        ViewPager pager = (ViewPager) view.findViewById(R.id.auto_scroll_view_pager);
        // Idling without moving the clock must leave the pager on page 0; only advancing 3 seconds
        // moves it to page 1, so the holder's auto-scroll delay has to fall within that span.
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());
    }
}
