/*
 * Builds a fixed two-page pager once in the constructor and returns those same instances from
 * every getItem call. The pages are also stored by position in a sparse array of ScrollTabHolders,
 * so a host reaches page n's scroll handling under key n. setTabHolderScrollingListener gives one
 * host listener to both pages.
 */
package app.zalletix.view.coupon;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import app.zalletix.view.customView.ScrollTabHolder;

/**
 * The two voucher pages, current and history, each a scroll-tab page keyed by its position.
 */
public class ScrollTabPagerAdapter extends FragmentPagerAdapter {
    private final ScrollTabHolderFragment[] fragments;
    private final SparseArrayCompat<ScrollTabHolder> scrollTabHolders = new SparseArrayCompat<>();

    public ScrollTabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        // Array order fixes the positions: 0 is the current vouchers list, 1 the history list.
        fragments = new ScrollTabHolderFragment[]{new VouchersListFragment(), new VouchersListHisFragment()};
        for (int i = 0; i < fragments.length; i++) {
            scrollTabHolders.put(i, fragments[i]);
        }
    }

    public void setTabHolderScrollingListener(ScrollTabHolder listener) {
        for (ScrollTabHolderFragment fragment : fragments) {
            fragment.setScrollTabHolder(listener);
        }
    }

    public SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
        return scrollTabHolders;
    }

    public int getCacheCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
