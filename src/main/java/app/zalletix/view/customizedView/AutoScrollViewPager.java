/*
 * Advances a ViewPager one page every three seconds and wraps to the first page after the last. It
 * does this with a Runnable that reposts itself on the view's message queue. Each setAdapter call
 * restarts the cycle, stop() removes it, and autoIncreaseCount counts the turns and can be
 * overwritten from outside.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Banner pager that pages on by itself from each setAdapter; stop() ends the paging and the count
 * of pages it has turned can be reset.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    private int autoIncreaseCount;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                autoIncreaseCount++;
                // With 4 pages and current item 3, (3 + 1) % 4 = 0, so paging wraps back to the
                // start.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            // Reposts even with one page or no adapter, so paging resumes once the adapter holds
            // more pages.
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Removing the task first keeps only one pending task when setAdapter is called
        // repeatedly.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, INTERVAL);
    }

    public void stop() {
        removeCallbacks(scrollTask);
    }

    public void setAutoIncreaseCount(int autoIncreaseCount) {
        this.autoIncreaseCount = autoIncreaseCount;
    }
}
