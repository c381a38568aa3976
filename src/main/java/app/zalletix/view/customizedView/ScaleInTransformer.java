package app.zalletix.view.customizedView;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer that shows the current page at full size and the pages beside it smaller.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
