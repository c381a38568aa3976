/*
 * Shows the reviews of one product in two swipeable tabs, with a tab strip above a ViewPager. init
 * reads the product id from the Intent, and the pager adapter passes that id and the tab position
 * into a new ProEvalutionListFragment for each page. On create the screen registers itself with
 * App and on destroy it clears itself. It also reports page start and end to a statistics service
 * under the same name shown in the title bar.
 */
package app.zalletix.view.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.view.login.WelcomeActivity;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.customView.PagerSlidingTabStrip;
import com.u1city.module.base.BaseActivity;

public class ProEvalutionListActivity extends BaseActivity implements View.OnClickListener {

    private PagerSlidingTabStrip pagerSlidingTabStrip;
    private ViewPager viewPager;

    private int evaluationType = 0;

    /**
     * Tab labels; their count sets the page count, and each index is also the data type sent to
     * that page's fragment, so the 有图 tab at index 1 loads with type 1.
     */
    private String[] titles = {"全部", "有图"};
    /**
     * Product id from the EXTRA_PRO_ID extra; it stays 0 when the Intent is null or the extra is
     * absent.
     */
    private int proId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState, R.layout.activity_pro_evalution_list, R.layout.title_default2);

        App.insertActivity(this);
    }

    @Override
    protected void restartActivity() {
        // Returns to WelcomeActivity in a fresh task; the clear-task flag removes this activity
        // and the rest of the old task.
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause under the same page name so the statistics service can
        // match the start and end of each visit.
        StatService.onPageStart(this,"评价详情");
    }

    @Override
    public void onPause(){
        super.onPause();
        StatService.onPageEnd(this,"评价详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EasySupportApi.getInstance().sendMessage(this);

        App.clearActivity(this);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // Read before super.init() so the id is in place before the adapter's getItem hands it
            // to the fragments.
            proId = intent.getIntExtra("EXTRA_PRO_ID", 0);
        }
        super.init();

        setListener();
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("评价详情");

        initViewPage();
    }

    private void initViewPage() {

        viewPager = (ViewPager) findViewById(R.id.activity_evaluate_shopList_viewpager);
        EvaluateFragmentPagerAdapter evaluateFragmentPagerAdapter = new EvaluateFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(evaluateFragmentPagerAdapter);

        pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.activity_evaluate_shopList_tabstrip);
        pagerSlidingTabStrip.setViewPager(viewPager);
    }

    private void setListener() {
        findViewById(R.id.ibt_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
        }
    }

    private class EvaluateFragmentPagerAdapter extends FragmentPagerAdapter {

        public EvaluateFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Label for each tab in the strip; valid positions are 0 and 1, the indexes of titles.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment yet for a position, so
            // each page reads proId at that moment and is built with its position as the data
            // type.
            return ProEvalutionListFragment.newInstance(position, proId);
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }
    }

}
