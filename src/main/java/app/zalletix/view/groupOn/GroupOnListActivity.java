/*
 * Shows the customer's own group-buy orders in four tabs, each a GroupOnItemListFragment with its
 * own status filter, paged by a ViewPager under a sliding tab strip. categoryLabels, fragments and
 * types are parallel arrays: tab i has label categoryLabels[i] and a fragment set to types[i]. The
 * nested GroupOnListProvider fetches one page of orders at a time and ignores a call while an
 * identical one is still in flight. It turns each reply into a GroupOnItemBean list or an error
 * message for a GetGroupOnCallback, and the activity keeps one provider that
 * getGroupOnListProvider hands out.
 */
package app.zalletix.view.groupOn;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.groupOn.GroupOnItemBean;
import app.zalletix.view.RealBaseActivity;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.customView.PagerSlidingTabStrip;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的拼团活动
 */
public class GroupOnListActivity extends RealBaseActivity {

    /**
     * Tab order here fixes the order of fragments and types. Adding a tab also means extending
     * types, because initFragment reads types at each fragment index.
     */
    private String categoryLabels[] = new String[]{"全部", "待成团", "已成团", "拼团失败"};
    private GroupOnItemListFragment fragments[] = new GroupOnItemListFragment[categoryLabels.length];
    /**
     * Status filter for each tab, e.g. the second tab (待成团) gets type 1.
     */
    private int[] types = new int[]{0, 1, 2, 3};
    /**
     * Created with the activity and kept for its lifetime, so one pending-request set covers every
     * caller.
     */
    private GroupOnListProvider provider = new GroupOnListProvider(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_groupon_list, R.layout.title_default);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "我的拼团");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的拼团");
    }

    @Override
    public void initView() {
        super.initView();
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_groupOn);
        PagerSlidingTabStrip tab = (PagerSlidingTabStrip) findViewById(R.id.tab_strip);
        tab.setCurrentTabTextColor(getResources().getColor(R.color.viewpage_tab_text_and_line_c));
        tab.setIndicatorColor(getResources().getColor(R.color.viewpage_tab_text_and_line_c));
        tab.setTextSize(DensityUtils.spToPx(this, 15));
        viewPager.setAdapter(new GroupOnAdapter(getSupportFragmentManager()));
        tab.setViewPager(viewPager);
        initTitle();
    }

    private void initTitle() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("我的拼团");
        findViewById(R.id.ibt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Fragments are created here, and the pager adapter set in initView returns them straight
        // from the array. This must therefore run before the pager first asks for a page.
        initFragment();
        stopLoading();
    }

    private void initFragment() {
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = new GroupOnItemListFragment();
            fragments[i].setType(types[i]);
        }
    }

    public GroupOnListProvider getGroupOnListProvider() {
        return provider;
    }

    public static class GroupOnListProvider {

        private GroupOnListActivity activity;
        /**
         * Keys of requests that were sent but not yet answered. A key is removed on success or on
         * retry, and while it remains, identical calls are ignored.
         */
        private List<String> pendingRequests = new ArrayList<>(5);

        public GroupOnListProvider(GroupOnListActivity activity) {
            this.activity = activity;
        }

        /**
         * Requests one page of the customer's group orders. If the same type, store and page are
         * already pending, it returns without calling back at all.
         */
        public void loadGroupOnList(final String type, final String storeId, final String indexPage, final GetGroupOnCallback callback) {
            final String requestKey = buildRequestKey(type, storeId, indexPage);
            if (pendingRequests.contains(requestKey)) return;
            pendingRequests.add(requestKey);
            EasySupportApi.getInstance().getCustomerGroupList(String.valueOf(AppState.loadCustomerId(activity)),
                    type, storeId, indexPage, new ResponseCallback(activity) {
                        @Override
                        public void onSuccess(JsonResponse response) {
                            // The key is freed before parsing, so a later call for the same page
                            // can go out even if parsing throws.
                            pendingRequests.remove(requestKey);
                            JsonParser<GroupOnItemBean> parser = new JsonParser<>();
                            // A response with an empty message or a parse failure is reported
                            // through onError.
                            if (!StringUtils.isEmpty(response.getMessage())) {
                                try {
                                    List<GroupOnItemBean> lists = parser.parseList(response.getStringValue("groupOrderList"), GroupOnItemBean.class);
                                    if (callback != null) {
                                        // response.getTotal() is passed as the pageCount argument.
                                        callback.onSuccess(lists, response.getTotal());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (callback != null) {
                                        callback.onError(e.getMessage());
                                    }
                                }
                            } else if (callback != null) {
                                callback.onError(response.getMessage());
                            }
                        }

                        @Override
                        public void onRetry(int retryIndex) {
                            // A retry also frees the key, so the same request can be sent again.
                            pendingRequests.remove(requestKey);
                        }
                    });
        }

        private String buildRequestKey(String type, String storeId, String indexPage) {
            // Plain concatenation without separators, e.g. type "1", storeId "20" and page "3"
            // give "1203".
            return type + storeId + indexPage;
        }

        public interface GetGroupOnCallback {
            void onSuccess(List<GroupOnItemBean> groupOnItems, int pageCount);

            void onError(String errorMessage);
        }
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager and calls getItem
     * only for positions not yet added.
     */
    private final class GroupOnAdapter extends FragmentPagerAdapter {
        public GroupOnAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categoryLabels[position];
        }
    }
}
