/*
 * Backs a tabbed pager with a list of fragments and a matching list of titles, and the caller
 * replaces both lists together. Each change calls notifyDataSetChanged so the pager reads the
 * count again.
 */
package app.zalletix.view.homepage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the home template tabs, each with its title.
 */
public class ClassifyTabFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty so that getCount is 0 before any fragments are set.
     */
    private List<? extends Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public ClassifyTabFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentsAndTitles(List<? extends Fragment> fragments, List<String> titles) {
        // The lists are stored as given, not copied, and titles must be at least as long as
        // fragments for getPageTitle to succeed.
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void clearDatas() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
