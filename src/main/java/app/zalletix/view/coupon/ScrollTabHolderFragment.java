/*
 * Base for the list pages of a scroll-tab screen: a pull-to-refresh list fragment that is itself a
 * ScrollTabHolder and an item-click listener. It holds the host's holder and an integer page id,
 * both set from outside. The scroll, header-scroll and item-click callbacks do nothing here, so
 * subclasses override only what they use.
 */
package app.zalletix.view.coupon;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import app.zalletix.view.customView.ScrollTabHolder;

import com.u1city.module.base.BaseAbsFragment;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

/**
 * A paged list fragment that is one page of a scroll-tab screen: it reports its scrolling to the
 * host (scrollTabHolder) under its fragment id.
 */
public abstract class ScrollTabHolderFragment extends BaseAbsFragment<PullToRefreshListView>
        implements ScrollTabHolder, AdapterView.OnItemClickListener {

    /**
     * Null until setScrollTabHolder is called.
     */
    protected ScrollTabHolder scrollTabHolder;
    private int fragmentId;

    public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
        this.scrollTabHolder = scrollTabHolder;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
    }

    @Override
    public void onHeaderScroll(boolean isScrolling, int headerScrollSize, int pagePosition) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
