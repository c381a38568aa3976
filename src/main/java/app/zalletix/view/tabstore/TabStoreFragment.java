/*
 * Shows a store's home page as a set of tabs, with one child page per template title, and shows an
 * empty view when nothing can be displayed. initData fetches the template list for the store id
 * held in preferences. On success it caches the raw JSON and updates shared preference values;
 * when offline, or when the request fails, it falls back to getCache, which parses the cached JSON
 * instead. Both paths end in setDate, which records the store in the recent-visit table and
 * rebuilds the pager adapter, the tabs and the header. Several bus events and the refresh button
 * rerun initData, and the static mStoreId is shared by every instance.
 */
package app.zalletix.view.tabstore;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.event.TitleInfo;
import app.zalletix.event.SyncEvent;
import app.zalletix.event.NoteInfo;
import app.zalletix.event.MessageReadEvent;
import app.zalletix.event.LabelInfo;
import app.zalletix.event.LogoutEvent;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.coupon.StoreCoupon;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.SendCouponDialog;
import app.zalletix.view.homepage.HomeHeadView;
import app.zalletix.view.homepage.MainNewFragment;
import app.zalletix.view.homepage.adapter.ClassifyTabFragmentPagerAdapter;
import app.zalletix.view.homepage.bean.RecentvisitBean;
import app.zalletix.view.homepage.bean.RecentvisitBeanDao;
import app.zalletix.view.newIndex.model.HomeTemplateModel;
import app.zalletix.view.newIndex.model.NewHomeModel;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.businessframe.framework.model.image.helper.ImageOptions;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseFragment;
import com.u1city.module.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class TabStoreFragment extends BaseFragment
{
    @Bind(R.id.mTvAttention)
    TextView mEmptyBtn;
    @Bind(R.id.mEmptyViewTip)
    TextView mEmptyTipTv;
    @Bind(R.id.mLlEmpty)
    LinearLayout emptyLl;
    @Bind(R.id.mEmptyIv)
    ImageView emptyIv;
    @Bind(R.id.mHomeHeader)
    HomeHeadView mHeader;
    @Bind(R.id.mNewIndexViewpager)
    ViewPager mNewIndexViewpager;
    @Bind(R.id.mHomeIndexTablayout)
    TabLayout mHomeIndexTablayout;
    @Bind(R.id.mIvHomeStoreCategory)
    ImageView mIvHomeStoreCategory;
    @Bind(R.id.mEmptyPg)
    ProgressBar emptyViewPg;
    @Bind(R.id.mLlytLeftMenu)
    LinearLayout mLlytLeftMenu;
    @Bind(R.id.mHomeStoreHeadSearch)
    ImageView mHomeStoreHeadSearch;
    @Bind(R.id.mTvSearch)
    TextView mTvSearch;
    @Bind(R.id.iv_category)
    ImageView iv_category;

    /**
     * Shared by all instances. It is overwritten from preferences at the start of initData, then
     * with the store id returned by the server or cache, before setDate uses it to dedupe recent
     * visits.
     */
    public static int mStoreId;
    private List<String> tabTitles = new ArrayList<>();
    private List<MainNewFragment> fragments = new ArrayList<>();
    private ClassifyTabFragmentPagerAdapter mAdapter;
    private RecentvisitBeanDao recentvisitBeanDao;
    private QueryBuilder<RecentvisitBean> queryBuilder;
    private List<RecentvisitBean> list;
    /**
     * Static, so it turns false once per process. Only the first successful load while
     * AppPrefs.isStoreLatestStoreId() is false caches its JSON under key "0" rather than under the
     * store's own id.
     */
    public static boolean isFirstLoad = true;//判断是否是第一次打开
    AlertDialog ad = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The isRegistered check avoids registering twice when the view is recreated, which
        // EventBus rejects. Because refreshTitleLocName is sticky, registering also delivers the
        // last posted LabelInfo at once.
        view = super.onCreateView(inflater,container, R.layout.new_index_fragment_layout ,false,false);

        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }

        return view ;
    }

    @Override
    public void initView() {
        // Binding must come first because initHeader touches the bound views; the DAO is fetched
        // here because setDate needs it on every load.
        ButterKnife.bind(this, view);
        initHeader();
        recentvisitBeanDao = App.mDaoSession.getRecentvisitBeanDao();
        super.initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * 标题
     */
    private void initHeader() {
        // Linking the tab layout to the pager here means its tabs are built from the titles of
        // whatever adapter setDate later installs.
        mHeader.setTitleType(1);
        mHeader.showNoTrandlant();
        mHomeIndexTablayout.setupWithViewPager(mNewIndexViewpager);
    }

    /**
     * Offline or failed-request path: reads the JSON cached under the current store id. Scanning
     * is turned back on and the scan flag is stored as 0 whether or not a cache exists, since no
     * server isOpenScanPurchase value is available on this path.
     */
    private void getCache() {
        String data = AppPrefs.getStoreTemplate(mStoreId + "");

        if (StringUtils.isEmpty(data)) {
            showEmptyView("暂无首页数据！");

            AppPrefs.saveIntByKey(mStoreId, 0);
            mHeader.setCanScan(true);
        } else {

            // A null parse result shows the empty view and leaves the store id, preferences and
            // tabs untouched.
            NewHomeModel data1 = new JsonParser<NewHomeModel>().parseObject(data,NewHomeModel.class);
            AppPrefs.saveIntByKey(mStoreId, 0);
            mHeader.setCanScan(true);

            if (data1 == null) {
                showEmptyView("暂无主页数据！");
            } else {
                // A nonzero show type from the data is stored as is, and 0 falls back to the
                // default type; a type of 51 also stores the template id as the current area.
                if (data1.getEasyChannelItemShowType() != 0) {
                    AppPrefs.setItemListShowType(data1.getEasyChannelItemShowType());
                } else {
                    AppPrefs.setItemListShowType(AppPrefs.getDefaultItemListShowType());
                }

                if (data1.getEasyChannelItemShowType()==51) {
                    AppPrefs.setCurrentArea(data1.getEasyChannelItemShowTypeTemplateId());
                }

                // The store id is replaced by the one inside the cached data before setDate runs,
                // so the recent-visit dedupe uses the id the data belongs to.
                mStoreId = data1.getStoreId();
                AppPrefs.setCurrentStoreId(getActivity(), data1.getStoreId());
                setDate(data1);
            }
        }

        // The guide shows only while the fragment is resumed and visible, so a load that finishes
        // in a background tab does not pop it up.
        if (isResumed() && this.getUserVisibleHint()) {
            initGuidePage();
        }
    }

    @OnClick(R.id.mTvAttention)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvAttention:

                // Hides the tabs and shows the progress bar while the reload runs; setDate or
                // showEmptyView hides the progress bar again.
                if (null != mHomeIndexTablayout) {
                    mHomeIndexTablayout.setVisibility(View.GONE);
                }
                emptyViewPg.setVisibility(View.VISIBLE);
                initData();
                break;
            default:
                break;
        }
    }
    @Override
    public void initData() {
        // Scanning stays off until a result arrives, and each branch below turns it back on.
        mHeader.setCanScan(false);
        // The id comes fresh from preferences on each call, so a store switch saved elsewhere is
        // picked up on the next reload.
        mStoreId = (AppPrefs.getCurrentStoreId(getActivity()));
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {

            getCache();
            return;
        }
        EasySupportApi.getInstance().getHomeTemplateTitleList(AppState.getCurrentCustomerId(), mStoreId, "", new ResponseCallback(this) {
            @Override
            public void onSuccess(JsonResponse JsonResponse) throws Exception {
                // A response flagged unsuccessful, or one with an empty result, is treated like a
                // network failure and served from cache.
                if (JsonResponse.isSuccess() && !StringUtils.isEmpty(JsonResponse.getResult())) {
                    NewHomeModel data = new JsonParser<NewHomeModel>().parseObject(JsonResponse.getResult(),NewHomeModel.class);
                    if (data == null) {
                        showEmptyView("暂无主页数据！");
                        AppPrefs.saveIntByKey(mStoreId, 0);
                        mHeader.setCanScan(true);
                        return;
                    }

                    // The scan-purchase flag is stored under the id that was requested, before
                    // mStoreId is updated from the returned data.
                    int isOpenScanPurchase = JsonResponse.getInt("isOpenScanPurchase");
                    AppPrefs.saveIntByKey(mStoreId, isOpenScanPurchase);
                    mHeader.setCanScan(true);
                    //是否是打开的默认商店
                    if (!AppPrefs.isStoreLatestStoreId() && isFirstLoad) {
                        isFirstLoad = false;
                        AppPrefs.setStoreTemplate("0", JsonResponse.getResult());
                    } else {
                        AppPrefs.setStoreTemplate(data.getStoreId() + "", JsonResponse.getResult());
                    }
                    if (data.getEasyChannelItemShowType() != 0) {
                        AppPrefs.setItemListShowType(data.getEasyChannelItemShowType());
                    } else {
                        AppPrefs.setItemListShowType(AppPrefs.getDefaultItemListShowType());
                    }

                    if (data.getEasyChannelItemShowType()==51) {
                        AppPrefs.setCurrentArea(data.getEasyChannelItemShowTypeTemplateId());
                    }
                    // The store id and channel id are saved before setDate, which records mStoreId
                    // in recent visits.
                    mStoreId = data.getStoreId();
                    AppPrefs.setCurrentStoreId(getActivity(), data.getStoreId());
                    AppPrefs.setCurrentEasyChannelId(getActivity(), data.getEasyChannelId());
                    setDate(data);
                    if (isResumed() && getUserVisibleHint()) {
                        initGuidePage();
                    }
                } else {
                    getCache();
                }
                //优惠券弹窗
                showCouponDialog();

            }

            @Override
            public void onFailure(int statusCode) {
                //请求失败，读载缓存
                mHeader.setCanScan(true);
                getCache();
            }
        });
    }

    private void showEmptyView(String TipStr) {//主页模板为空时，展示的空视图
        // The refresh button's text is set but the button itself is hidden, and both the pager and
        // the tabs are hidden, so only the image and the tip remain visible.
        emptyIv.setImageResource(R.drawable.main_store_empty);
        mEmptyTipTv.setText(TipStr);
        mEmptyBtn.setText("刷新");
        emptyViewPg.setVisibility(View.GONE);
        mEmptyBtn.setVisibility(View.GONE);
        emptyLl.setVisibility(View.VISIBLE);
        mHomeIndexTablayout.setVisibility(View.GONE);
        mNewIndexViewpager.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {

    }
    //刷新店铺首页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStoreHome(NoteInfo info) {
        // Hiding the tabs first means they reappear only when setDate finds more than one
        // template.
        if (null != mHomeIndexTablayout) {
            mHomeIndexTablayout.setVisibility(View.GONE);
        }
        initData();
    }

    //刷新头部标题店铺名称
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshTitleLocName(LabelInfo titleInfo) {
        // The inner test implies the outer one, so the address selection is cleared exactly when
        // the event is non-null and has a non-empty title other than "donot". With the title
        // "donot", or with an empty title, nothing changes.
        if (null == titleInfo || StringUtils.isEmpty(titleInfo.getSubtitle()) || StringUtils.isEmpty(titleInfo.getTitle())
                || !titleInfo.getTitle().equals("donot")) {
            if (null != titleInfo && !StringUtils.isEmpty(titleInfo.getTitle())
                    && !titleInfo.getTitle().equals("donot")) {
                App.getContext().addressSelect = "";
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLocLate(TitleInfo event) {
    }

    //处理stroe中的数据以及更新
    private void setDate(NewHomeModel newHomeModel) {

        //保存最近浏览数据
        queryBuilder = recentvisitBeanDao.queryBuilder();
        list = queryBuilder.list();

        if (list.size() > 5) {
            for (int i = 0; i < list.size() - 4; i++) {
                recentvisitBeanDao.deleteByKey(list.get(i).getId());
            }
        }

        // This loop walks the same snapshot list, so it can also reach rows that the trim loop
        // above already deleted.
        for (RecentvisitBean recentvisitBean : list) {
            if (mStoreId == recentvisitBean.getStoreId()) {
                recentvisitBeanDao.deleteByKey(recentvisitBean.getId());
            }
        }

        RecentvisitBean recentvisitBean = new RecentvisitBean();
        recentvisitBean.setStoreId(mStoreId);
        recentvisitBean.setText(newHomeModel.getStoreName());
        recentvisitBeanDao.insert(recentvisitBean);

        mHeader.setNewTitleNameByNoLoc(newHomeModel.getStoreName() + "",newHomeModel.getFrogAlliance());

        // Titles, the page list and the old adapter's contents are cleared before rebuilding, so a
        // reload does not append to the previous store's tabs.
        if (tabTitles.size() > 0){
            tabTitles.clear();
        }
        if (fragments.size() > 0){
            fragments.clear();
        }
        if (mAdapter != null) {
            mAdapter.clearDatas();
        }
        String url = newHomeModel.getEasyChannelLogoUrl();
        if (!StringUtils.isEmpty(url)) {
            ImageHelper.getInstance().displayImage(url, mIvHomeStoreCategory);
            mIvHomeStoreCategory.setVisibility(View.VISIBLE);
        } else {
            mIvHomeStoreCategory.setVisibility(View.GONE);
        }
        // A new adapter on the child fragment manager replaces the old one on every load, and it
        // is installed before any pages are handed to it.
        mAdapter = new ClassifyTabFragmentPagerAdapter(getChildFragmentManager());
        mNewIndexViewpager.setAdapter(mAdapter);

        if (newHomeModel.getAppHomeTemplateTitleList() != null && newHomeModel.getAppHomeTemplateTitleList().length != 0) {
            emptyViewPg.setVisibility(View.GONE);
            emptyLl.setVisibility(View.GONE);
            mHomeIndexTablayout.setVisibility(View.VISIBLE);
            mNewIndexViewpager.setVisibility(View.VISIBLE);
            int index = 0;
            for (HomeTemplateModel templateModel : newHomeModel.getAppHomeTemplateTitleList()) {
                // Each template gets the owning store id, and each page fragment gets its position
                // before the templates are attached.
                templateModel.setStoreId(newHomeModel.getStoreId());
                MainNewFragment mainNewFragment = new MainNewFragment();
                mainNewFragment.setmTabIndex(index);
                tabTitles.add(templateModel.getTitle());
                Log.e("UnCaughtExHandler", "new MainNewFragment be created ---->" + mainNewFragment.toString() + ",index = " + index);
                mainNewFragment.setTemplateModel(templateModel, false);
                fragments.add(mainNewFragment);
                index++;
            }
            // Keeping size-1 pages offscreen retains every tab's fragment, so 4 tabs give a limit
            // of 3. With one tab the limit is 0, which ViewPager raises to its minimum of 1.
            mNewIndexViewpager.setOffscreenPageLimit(tabTitles.size() - 1);
            mNewIndexViewpager.setCurrentItem(0);

            mAdapter.setFragmentsAndTitles(fragments, tabTitles);

            // customTab expects the tab layout to already hold a tab at each index once titles are
            // set on the adapter; position i maps to template i.
            for (int i = 0; i < newHomeModel.getAppHomeTemplateTitleList().length; i++) {
                customTab(newHomeModel.getAppHomeTemplateTitleList()[i], i);
            }

            if (mHomeIndexTablayout.getVisibility() == View.GONE) {
                mHomeIndexTablayout.setVisibility(View.VISIBLE);
            }
            // A single template hides the tab bar, and two or more show it.
            if (newHomeModel.getAppHomeTemplateTitleList() != null && newHomeModel.getAppHomeTemplateTitleList().length == 1) {
                mHomeIndexTablayout.setVisibility(View.GONE);
            } else if (newHomeModel.getAppHomeTemplateTitleList() != null && newHomeModel.getAppHomeTemplateTitleList().length > 1) {
                mHomeIndexTablayout.setVisibility(View.VISIBLE);
            }
            // Selected tabs get the highlight color and unselected ones black; tabs without a
            // custom view or without a title view are left as they are.
            mHomeIndexTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    if (tab.getCustomView() != null) {
                        TextView txt_title_tab = (TextView) tab.getCustomView().findViewById(R.id.txt_title_tab);
                        if (txt_title_tab != null) {
                            txt_title_tab.setTextColor(Color.parseColor("#1da955"));
                        }
                    }

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() != null) {
                        TextView txt_title_tab = (TextView) tab.getCustomView().findViewById(R.id.txt_title_tab);
                        if (txt_title_tab != null) {
                            txt_title_tab.setTextColor(Color.parseColor("#000000"));
                        }
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } else {
            // With no templates, status 0 shows the store-closed message and any other status
            // shows the no-data message.
            showEmptyView(newHomeModel.getStatus() == 0 ? "门店已关闭" : "暂无主页数据");
        }
    }

    private void initTab(HomeTemplateModel templateModel, int position) {
        if (StringUtils.isEmpty(templateModel.getTitleIcon())) {
            return;
        }
        TabLayout.Tab tab = mHomeIndexTablayout.getTabAt(position);
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_customer_view_layout, null);
        ImageLoader.getInstance().displayImage(templateModel.getTitleIcon(), (ImageView) tabView.findViewById(R.id.mTabIv), ImageOptions.create(R.drawable.ic_default_square));
        tab.setCustomView(tabView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStoreAttention(SyncEvent syncEvent) {
        if (null != mHomeIndexTablayout) {
            mHomeIndexTablayout.setVisibility(View.GONE);
        }
        initData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessRefreshEvent(LogoutEvent event) {

        if (null != mHomeIndexTablayout) {
            mHomeIndexTablayout.setVisibility(View.GONE);
        }
        initData();
    }

    @Override
    public void onDestroy() {

        EasySupportApi.getInstance().sendMessage(this);

        // Unregistering pairs with the registration in onCreateView, so no bus event reaches the
        // fragment after it is destroyed.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }



        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTemplates(MessageReadEvent event) {
        // Unlike the other refresh handlers, this one leaves the tab bar as it is during the
        // reload.
        initData();
    }
    private void showCouponDialog() {

        // Coupons come from the "coupons" field of the response. The dialog opens only when at
        // least one coupon was parsed, and a failed request is ignored.
        EasySupportApi.getInstance().requestStoreCouponList(AppState.getCurrentCustomerId(), mStoreId, new ResponseCallback(this) {

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                if (jsonResponse.isSuccess() && !StringUtils.isEmpty(jsonResponse.getResult())) {

                    List<StoreCoupon> storeCoupons = new JsonParser<StoreCoupon>().parseList(jsonResponse.getString("coupons"), StoreCoupon.class);
                    if (storeCoupons.size() > 0) {
                        SendCouponDialog.getInstance().show(getActivity(), getActivity(), storeCoupons);
                    }
                }
            }
            @Override
            public void onFailure(int statusCode) {

            }
        });
    }
    /**
     * 自定义Tab
     *
     * @param templateModel
     */
    private void customTab(HomeTemplateModel templateModel, int position) {
        // Gives the tab at this position a custom layout holding the title and a tag icon, which
        // is loaded only when its URL is non-empty. Position 0 starts in the selected color
        // because setDate selects page 0 and attaches the selection listener only after these tabs
        // are built.
        TabLayout.Tab tab = mHomeIndexTablayout.getTabAt(position);
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_customer_view_new_layout, null);
        TextView txt_title_tab = (TextView) tabView.findViewById(R.id.txt_title_tab);
        ImageView img_tab = (ImageView) tabView.findViewById(R.id.img_tab);
        txt_title_tab.setText(templateModel.getTitle());

        if (!StringUtils.isEmpty(templateModel.getTitleTagIcon())) {
            ImageLoader.getInstance().displayImage(templateModel.getTitleTagIcon(), img_tab, ImageOptions.create(R.drawable.ic_default_square));
        }

        if (position == 0) {
            txt_title_tab.setTextColor(Color.parseColor("#1da955"));
        }

        tab.setCustomView(tabView);
    }

    /**
     * 引导页
     */
    private void initGuidePage() {
        // The "index1" label with a show count of 1 and alwaysShow false lets the guide appear
        // once for this label. Page one highlights the left menu and uses the layout's button;
        // page two highlights the search shadow view, looked up by id when the guide is shown.
        NewbieGuide.with(this).setLabel("index1")
                .setShowCounts(1)
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mLlytLeftMenu)

                        .setLayoutRes(R.layout.layout_index_guide1, new int[]{R.id.button})
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(findViewById(R.id.mTvSearchshadow))
                        .setLayoutRes(R.layout.layout_index_guide3)
                )
                .show();
    }

}
