package app.zalletix.view.customView;

import android.widget.AbsListView;

/**
 * A page under a shared header that scrolls with its list: the host moves the header as a page
 * scrolls and lines up the other pages under it.
 */
public interface ScrollTabHolder {

    void adjustScroll(int scrollHeight);

    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);

    void onHeaderScroll(boolean isScrolling, int headerScrollSize, int pagePosition);
}
