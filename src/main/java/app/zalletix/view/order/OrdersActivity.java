/*
 * Shows the customer's orders in two modes picked by title tabs. Online orders appear in a
 * ViewPager with one OrderFragment per status filter; in-store purchases appear in a
 * pull-to-refresh list fed by a DataLoader. toggleTab swaps which of the two is visible and
 * restyles both tab labels. The in-store data source saves isDrawDown and requests a page.
 * offLineCallBack parses the reply, fills a header notice on pull-down, and hands the list to the
 * loader. A broadcast can switch the online pager to another page while the screen is open.
 */
package app.zalletix.view.order;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.order.OrderOffLineBean;
import app.zalletix.view.RealBaseActivity;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.customView.PagerSlidingTabStrip;
import com.u1city.module.callback.HttpCallback;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.util.ArrayUtils;
import com.u1city.module.pulltorefresh.DataLoader;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OrdersActivity extends RealBaseActivity {

    private ViewPager onLineViewPager;
    private PagerSlidingTabStrip onLineStrip;
    /**
     * titles and dataTypes are parallel arrays. Position i shows titles[i] and builds its fragment
     * with dataTypes[i], so position 2 loads data type 3. Both must keep the same length, because
     * getCount uses titles alone.
     */
    private String[] titles = {"全部", "待付款", "待发货", "已发货"};
    private int[] dataTypes = {0, 1, 3, 5};

    // 线下门店
    private DataLoader offLineDataLoader;
    /**
     * The in-store list and its loader are set up in initDataLoader, which must run before
     * toggleTab uses offLineLl.
     */
    private PullToRefreshListView offLineListView;
    private LinearLayout offLineLl;
    private View headView;
    /**
     * Shared between the data source, which sets it, and offLineCallBack, which reads it.
     */
    private boolean isDrawDown;
    private TextView noticeTv;

    private ResponseCallback offLineCallBack = new ResponseCallback(this) {
        @Override
        public void onResult(JsonResponse response) {
            List<OrderOffLineBean> storeOrderList = new ArrayList<>();
            try {
                JsonParser<OrderOffLineBean> jsonParser = new JsonParser();
                if (!StringUtils.isEmpty(response.getResult())) {
                    storeOrderList = jsonParser.parseList(response.getField("storeOrderList"), OrderOffLineBean.class);
                }
                // The header notice is filled only on a pull-down that returned at least one
                // record, using the first record's shop name.
                if (isDrawDown && !ArrayUtils.isEmpty(storeOrderList)) {
                    String shopName = storeOrderList.get(0).getTmallShopName();
                    // The same range is used for colour and style. Read as start and end, it runs
                    // from 4, the opening quote, to shopName.length() + 6. For a 3-character name
                    // that is 4 to 9, which covers both quotes and the name.
                    SpannableStringBuilder builder = SpanUtils.styleText(SpanUtils.colorText("您在  “"
                            + shopName + "”  线下门店消费", getResources().getColor(R.color.main_color), 4, shopName.length() + 6), 4, shopName.length() + 6);
                    noticeTv.setText(builder);
                    headView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This call sits outside the try, so the loader always receives a list, even an empty
            // one after a parse failure.
            offLineDataLoader.executeOnLoadDataSuccess(storeOrderList, response.getTotal(), isDrawDown);
        }

        @Override
        public void onError(int errorType) {
            // On an error, the only action is ending the refresh animation.
            offLineListView.onRefreshComplete();
        }
    };

    private TextView leftTabTv;
    private TextView rightTabTv;

    private ImageView search;

    /**
     * Builds each page's fragment from the parallel arrays, and takes page titles for the tab
     * strip from titles.
     */
    private class OrderFragmentPagerAdapter extends FragmentPagerAdapter {

        public OrderFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return OrderFragment.newInstance(dataTypes[position]);
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState, R.layout.activity_orders, R.layout.title_double_tab_grey);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        if ("ACTION_CHANGE_ORDER_TAB".equals(intent.getAction())) {
            int position = intent.getIntExtra("EXTRA_ORDER_TAB_ID", -1);
            // A missing extra gives -1, so it is ignored together with every other out-of-range
            // position.
            if (position < 0 || position >= titles.length) {
                return;
            }
            onLineViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void initView() {
        super.initView();
        initTitleBar();
        initDataLoader();
        initViewPage();
        initNoneDataView();
        // The order_type extra defaults to 0. toggleTab treats every value except 1 as online, so
        // the online pager shows by default.
        toggleTab(getIntent().getIntExtra("order_type", 0));
        // Registers the same action that onReceiveBroadCast handles.
        setIntentFilter(new IntentFilter("ACTION_CHANGE_ORDER_TAB"));
    }

    private void initDataLoader() {
        offLineLl = (LinearLayout) findViewById(R.id.activity_orders_offline_ll);
        offLineListView = (PullToRefreshListView) findViewById(R.id.activity_orders_ptr_lv);
        // The header is inflated without a parent and added before the loader is built.
        // offLineCallBack makes it visible.
        headView = LayoutInflater.from(this).inflate(R.layout.head_off_line_order, null);
        offLineListView.getRefreshableView().addHeaderView(headView);
        offLineDataLoader = new DataLoader(this, offLineListView);
        offLineDataLoader.setEmptyViewLayout(R.layout.empty_view_custom_default);
        offLineDataLoader.setAdapter(new OrderOffLineAdapter(this));
        offLineDataLoader.setDataSource(new DataLoader.DataSource() {
            @Override
            public void onDataPrepare(boolean isDrawDown) {
                OrdersActivity.this.isDrawDown = isDrawDown;
                int customerId = AppState.getCurrentCustomerId();
                EasySupportApi.getInstance().getCustomerStoreOrderList(customerId,
                        offLineDataLoader.getIndexPage(),
                        offLineDataLoader.getPageSize(),
                        (HttpCallback) offLineCallBack);
            }
        });
        // The notice text is looked up inside the header view, because the header is inflated
        // separately from the activity layout.
        noticeTv = (TextView) headView.findViewById(R.id.activity_orders_notice_tv);
    }

    private void initNoneDataView() {
        ((ImageView) findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_order);
        ((TextView) findViewById(R.id.empty_view_tv)).setText("您还没有门店消费记录");
    }

    private void initViewPage() {
        onLineViewPager = (ViewPager) findViewById(R.id.activity_orders_viewpager);
        // A limit of 4 with four pages keeps every page alive after it is first created, so
        // switching tabs does not rebuild the fragments.
        onLineViewPager.setOffscreenPageLimit(4);
        OrdersActivity.OrderFragmentPagerAdapter adapter = new OrderFragmentPagerAdapter(getSupportFragmentManager());
        onLineViewPager.setAdapter(adapter);
        onLineStrip = (PagerSlidingTabStrip) findViewById(R.id.activity_orders_tabstrip);
        onLineStrip.setViewPager(onLineViewPager);
        // The initial page uses the same extra key as the tab-change broadcast and defaults to the
        // first page.
        int position = getIntent().getIntExtra("EXTRA_ORDER_TAB_ID", 0);
        onLineViewPager.setCurrentItem(position);
    }

    private void initTitleBar() {
        leftTabTv = (TextView) findViewById(R.id.left_tab_tv);
        leftTabTv.setText("线上订单");
        leftTabTv.setOnClickListener(clickListener);
        rightTabTv = (TextView) findViewById(R.id.right_tab_tv);
        rightTabTv.setText("门店消费");
        rightTabTv.setOnClickListener(clickListener);
        search = (ImageView) findViewById(R.id.search_tab_title);
        search.setVisibility(View.VISIBLE);
        findViewById(R.id.back_ibtn).setOnClickListener(clickListener);
        search.setOnClickListener(clickListener);
    }

    @Override
    protected void onResume() {
        // onPageStart here pairs with onPageEnd in onPause under the same page name, bracketing
        // the time the screen is visible.
        super.onResume();
        //设置page title
        StatService.onPageStart(this, "线上订单/门店消费");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //设置page title
        StatService.onPageEnd(this, "线上订单/门店消费");
    }

    /**
     * The right tab passes 1 for in-store. The left tab passes 2, which toggleTab treats like any
     * value other than 1, so the online view shows.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_ibtn:
                    finishAnimation();
                    break;
                case R.id.right_tab_tv:
                    toggleTab(1);
                    break;
                case R.id.left_tab_tv:
                    toggleTab(2);
                    break;
                case R.id.search_tab_title:
                    startActivity(new Intent(OrdersActivity.this, OrderSearchActivity.class), false);
                    break;
            }
        }
    };

    /**
     * Only position 1 selects in-store purchases. The list container and tab label styles are
     * switched together so the highlighted tab always matches the visible content.
     */
    private void toggleTab(int position) {
        // 门店消费
        if (position == 1) {
            onLineStrip.setVisibility(View.GONE);
            onLineViewPager.setVisibility(View.GONE);
            offLineLl.setVisibility(View.VISIBLE);

            leftTabTv.setBackgroundResource(R.drawable.brand_mytrace_title_left);
            leftTabTv.setTextColor(getResources().getColor(R.color.txt_c_parent_smallblack_hemao_green));
            rightTabTv.setBackgroundResource(R.drawable.brand_mytrace_title_right_select);
            rightTabTv.setTextColor(getResources().getColor(R.color.main_bg_jiemian_parent_white));
        } else {
            onLineStrip.setVisibility(View.VISIBLE);
            onLineViewPager.setVisibility(View.VISIBLE);
            offLineLl.setVisibility(View.GONE);

            leftTabTv.setBackgroundResource(R.drawable.brand_mytrace_title_left_select);
            leftTabTv.setTextColor(getResources().getColor(R.color.main_bg_jiemian_parent_white));
            rightTabTv.setBackgroundResource(R.drawable.brand_mytrace_title_right);
            rightTabTv.setTextColor(getResources().getColor(R.color.txt_c_parent_smallblack_hemao_green));
        }
    }
}
