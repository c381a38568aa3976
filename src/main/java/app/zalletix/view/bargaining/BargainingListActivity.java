/*
 * Hosts the bargain list screen: a ViewPager of four tabs tied to a sliding tab strip, where each
 * tab is a BargainingFragment built from the matching dataTypes entry. The opening tab comes from
 * the launch intent. While the screen is up, a tab-change broadcast can switch tabs, and the back
 * button closes the screen with the base finish animation.
 */
package app.zalletix.view.bargaining;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.RealBaseActivity;

import com.u1city.androidframe.customView.PagerSlidingTabStrip;

public class BargainingListActivity extends RealBaseActivity implements View.OnClickListener {

    private ViewPager onLineViewPager;
    private PagerSlidingTabStrip onLineStrip;
    private boolean isDrawDown;
    /**
     * titles and dataTypes are parallel arrays: tab i shows titles[i] and loads dataTypes[i], so
     * both must keep the same length.
     */
    private String[] titles = {"全部", "进行中", "已交易", "已失败"};
    private int[] dataTypes = {0, 1, 2, 3};

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Hands the page layout and the title bar layout to the base activity.
        super.onCreate(paramBundle, R.layout.activity_bargaining_list, R.layout.title_default);

    }

    @Override
    public void onReceiveBroadCast(Context context, final Intent intent) {
        super.onReceiveBroadCast(context, intent);

        if ("ACTION_CHANGE_BARGAINING_TAB".equals(intent.getAction())) {
            // A missing extra defaults to -1, which the bounds check ignores. For example, 2 jumps
            // to the 已交易 tab.
            int tabId = intent.getIntExtra("EXTRA_ORDER_TAB_ID", -1);
            if (tabId >= 0 && tabId < titles.length) {
                onLineViewPager.setCurrentItem(tabId);
            }

        }
    }

    @Override
    public void initView() {
        super.initView();

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("全民砍价");
        tv_title.setTextSize(20);


        findViewById(R.id.ibt_back).setOnClickListener(this);

        initViewPage();
        setIntentFilter(new IntentFilter("ACTION_CHANGE_BARGAINING_TAB"));
    }

    /**
     * 初始化ViewPage
     */
    private void initViewPage() {
        onLineViewPager = (ViewPager) findViewById(R.id.activity_bargaining_viewpager);
        // With a limit of 4 and only four pages, every tab's fragment stays alive once created
        // while the user swipes.
        onLineViewPager.setOffscreenPageLimit(4);
        OrderFragmentPagerAdapter orderFragmentPagerAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager());
        onLineViewPager.setAdapter(orderFragmentPagerAdapter);

        onLineStrip = (PagerSlidingTabStrip) findViewById(R.id.activity_bargaining_tabstrip);
        onLineStrip.setViewPager(onLineViewPager);

        // Defaults to the first tab. ViewPager clamps an out-of-range index to the nearest page.
        int tab = getIntent().getIntExtra("EXTRA_ORDER_TAB_ID", 0);
        onLineViewPager.setCurrentItem(tab);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
        }

    }

    private class OrderFragmentPagerAdapter extends FragmentPagerAdapter {

        public OrderFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
            return BargainingFragment.getInstance(dataTypes[i]);
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }
    }
}
