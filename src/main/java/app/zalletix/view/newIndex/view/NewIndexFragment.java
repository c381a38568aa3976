/*
 * Shows a store's home page as a tab bar and a pager, with one MainNewFragment page for each
 * template title in the home-template response. When offline or when the request fails, it falls
 * back to JSON cached in preferences. initData is the entry point: it fetches and caches the raw
 * JSON and updates preferences such as store id, scan flag and item-list style, then setDate
 * rebuilds the recent-visit table, header, adapter and tabs. EventBus events and the refresh
 * button run initData again. The static mStoreId carries the current store between calls; getCache
 * reads it and every loaded model overwrites it.
 */
package app.zalletix.view.newIndex.view;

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
import android.view.Window;
import android.view.WindowManager;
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
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.customizedView.AdLinkRouter;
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
import com.u1city.androidframe.common.image.ImageLoaderHelper;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.businessframe.framework.model.image.helper.ImageOptionsFactory;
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
import org.json.JSONObject;

public class NewIndexFragment extends BaseFragment {
    /**
     * Static, so it is shared by every instance of this fragment; initData reloads it from
     * preferences and each loaded model replaces it.
     */
    public static int mStoreId = 0;

    @Bind(R.id.mLlEmpty)
    LinearLayout emptyLl;
    @Bind(R.id.mEmptyIv)
    ImageView emptyIv;
    @Bind(R.id.mEmptyViewTip)
    TextView mEmptyTipTv;
    @Bind(R.id.mTvAttention)
    TextView mEmptyBtn;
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

    /**
     * Kept parallel to fragments: entry i is the title of page i. setDate clears and refills both
     * lists on each load.
     */
    private List<String> tabTitles = new ArrayList<>();

    private List<MainNewFragment> fragments = new ArrayList<MainNewFragment>();
    /**
     * setDate replaces this on every load after clearing the old adapter's data.
     */
    private ClassifyTabFragmentPagerAdapter mAdapter;

    /**
     * Once showADDialog creates the popup, this stays non-null, so this fragment instance builds
     * the popup at most once.
     */
    AlertDialog ad = null;

    /**
     * 存储我去过的数据
     */
    private QueryBuilder<RecentvisitBean> queryBuilder;
    private RecentvisitBeanDao recentvisitBeanDao;
    private List<RecentvisitBean> list;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view field comes from BaseFragment, and initView binds to it later.
        view = super.onCreateView(inflater, container, R.layout.new_index_fragment_layout, false, false);
        // EventBus throws if an object registers twice, so the check keeps a second onCreateView
        // on the same instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void initView() {
        // Binding comes first because initHeader and every later method use the bound fields.
        ButterKnife.bind(this, view);
        initHeader();
        recentvisitBeanDao = App.mDaoSession.getRecentvisitBeanDao();
        super.initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initHeader() {
        // setupWithViewPager is called here, before any adapter exists; setDate later attaches the
        // adapter, and customTab then looks tabs up by index.
        mHeader.setTitleType(1);
        mHeader.showNoTrandlant();
        /**
         * 在setAdaper前调用
         */
        mHomeIndexTablayout.setupWithViewPager(mNewIndexViewpager);
    }


    /**
     * Builds the page from the cached JSON for the current mStoreId. With no cache, it shows the
     * empty view instead. In both branches the scan flag for this store is saved as 0 and scanning
     * is re-enabled, because initData disabled it when it started.
     */
    private void getCache() {
        // The cache is keyed by the store id as a string, matching setStoreTemplate.
        String homeCache = AppPrefs.getStoreTemplate(mStoreId + "");

        if (StringUtils.isEmpty(homeCache)) {
            showEmptyView("暂无首页数据！");
            AppPrefs.saveIntByKey(mStoreId, 0);
            mHeader.setCanScan(true);
        } else {
            NewHomeModel newHomeModel = new JsonParser<NewHomeModel>().fromJson(homeCache, NewHomeModel.class);
            AppPrefs.saveIntByKey(mStoreId, 0);
            mHeader.setCanScan(true);
            // A non-zero item show type from the model is saved as is. A zero falls back to the
            // default style, so a store without a setting never keeps the previous store's style.
            if (newHomeModel.getEasyChannelItemShowType() != 0)
                AppPrefs.setItemListShowType(newHomeModel.getEasyChannelItemShowType());
            else
                AppPrefs.setItemListShowType(AppPrefs.getDefaultItemListShowType());
            // Only type 51 also records the template id as the current area.
            if (newHomeModel.getEasyChannelItemShowType() == 51) {
                AppPrefs.setCurrentArea(newHomeModel
                        .getEasyChannelItemShowTypeTemplateId());
            }
            if (newHomeModel == null) {
                showEmptyView("暂无主页数据！");
            } else {
                // The model's store id replaces mStoreId before setDate, which uses it to key the
                // recent-visit row.
                mStoreId = newHomeModel.getStoreId();
                AppPrefs.setCurrentStoreId(getActivity(), newHomeModel.getStoreId());
                setDate(newHomeModel);
            }
        }
        // In this offline path the guide is requested every time, with no check on whether the
        // fragment is resumed or visible.
        initGuidePage();
    }

    @Override
    public void initData() {
        // Scanning stays disabled until a result or an error arrives; every branch below sets it
        // back to true.
        mHeader.setCanScan(false);
        mStoreId = AppPrefs.getCurrentStoreId(getActivity());

        if (!NetworkUtils.isConnected(getActivity())) {
            getCache();
        } else {
            // Without a network connection the cache is used. Otherwise the template list for the
            // current customer and store is requested, and a failed or empty response also falls
            // back to the cache.
            EasySupportApi.getInstance().getHomeTemplateTitleList(AppState.getCurrentCustomerId(), mStoreId, "", new ResponseCallback(this) {
                @Override
                public void onResult(JsonResponse jsonResponse) throws Exception {
                    if (jsonResponse.isSuccess() && !StringUtils.isEmpty(jsonResponse.getResult())) {
                        NewHomeModel newHomeModel = new JsonParser<NewHomeModel>().fromJson(jsonResponse.getResult(), NewHomeModel.class);
                        if (newHomeModel == null) {
                            showEmptyView("暂无主页数据！");
                            AppPrefs.saveIntByKey(mStoreId, 0);
                            mHeader.setCanScan(true);
                        } else {
                            // isOpenScanPurchase is stored per store id, while getCache stores 0
                            // for the same key.
                            int isOpenScanPurchase = jsonResponse.getInt("isOpenScanPurchase");
                            AppPrefs.saveIntByKey(mStoreId, isOpenScanPurchase);
                            mHeader.setCanScan(true);
                            // On the first successful load of this process, and only when
                            // isStoreLatestStoreId is false, the JSON is cached under key "0".
                            // Later loads cache it under the model's store id. getCache looks up
                            // mStoreId as a string, so the "0" entry is found while mStoreId is 0.
                            if (!AppPrefs.isStoreLatestStoreId() && isFirstLoad) {
                                isFirstLoad = false;
                                AppPrefs.setStoreTemplate("0", jsonResponse.getResult());
                            } else {
                                AppPrefs.setStoreTemplate(newHomeModel.getStoreId() + "", jsonResponse.getResult());
                            }
                            if (newHomeModel.getEasyChannelItemShowType() != 0)
                                AppPrefs.setItemListShowType(newHomeModel.getEasyChannelItemShowType());
                            else
                                AppPrefs.setItemListShowType(AppPrefs.getDefaultItemListShowType());
                            if (newHomeModel.getEasyChannelItemShowType() == 51) {
                                AppPrefs.setCurrentArea(newHomeModel.getEasyChannelItemShowTypeTemplateId());
                            }
                            mStoreId = newHomeModel.getStoreId();
                            AppPrefs.setCurrentStoreId(getActivity(), newHomeModel.getStoreId());
                            AppPrefs.setCurrentEasyChannelId(getActivity(), newHomeModel.getEasyChannelId());
                            setDate(newHomeModel);
                            // The guide is only shown when this fragment is resumed and visible to
                            // the user, because the response can arrive after the user has
                            // switched away.
                            if (isResumed() && getUserVisibleHint()) {
                                initGuidePage();
                            }

                            // A string resource acts as the switch: the popup is only requested
                            // when it reads exactly "true".
                            if (getResources().getString(R.string.isopen_main_ad_dialog_switch).equals("true")) {
                                EasySupportApi.getInstance().getAppHomePopups(new ResponseCallback(NewIndexFragment.this, false, false) {
                                    @Override
                                    public void onResult(JsonResponse jsonResponse) throws Exception {
                                        String result = jsonResponse.getResult();
                                        // The popup data is nested: the result is a JSON object
                                        // whose publicPageCustomModel field is itself a JSON
                                        // string, so it is parsed a second time before being
                                        // handed to showADDialog.
                                        JSONObject jsonObject = new JSONObject(result);
                                        String publicPageCustomModel = jsonObject.optString("publicPageCustomModel");
                                        JSONObject jsonObject1 = new JSONObject(publicPageCustomModel);
                                        showADDialog(jsonObject1);
                                    }

                                    @Override
                                    public void onError(int code) {

                                    }
                                }, mStoreId);


                            }
                        }
                    } else {
                        getCache();
                    }

                }

                @Override
                public void onError(int code) {
                    mHeader.setCanScan(true);
                    // A request error re-enables scanning and then shows cached data, like the
                    // unsuccessful-response branch.
                    getCache();
                }
            });
        }
    }

    /**
     * Hides the tab bar and the pager and shows the empty block with the given text. The button
     * text is set to refresh, but the button itself is hidden and so is the progress bar.
     */
    private void showEmptyView(String text) {
        emptyIv.setImageResource(R.drawable.main_store_empty);
        mEmptyTipTv.setText(text);
        mEmptyBtn.setText("刷新");
        emptyViewPg.setVisibility(View.GONE);
        mEmptyBtn.setVisibility(View.GONE);

        emptyLl.setVisibility(View.VISIBLE);
        mHomeIndexTablayout.setVisibility(View.GONE);
        mNewIndexViewpager.setVisibility(View.GONE);
    }


    /**
     * Applies a loaded model. It first updates the recent-visit table so the current store is its
     * newest row. Then it sets the header title, rebuilds the pager adapter and one page per
     * template, and gives each tab a custom view. When the template list is null or empty, it
     * stops at the empty view.
     */
    private void setDate(NewHomeModel newHomeModel) {
        queryBuilder = recentvisitBeanDao.queryBuilder();
        list = queryBuilder.list();
        // Trimming only starts above five rows and deletes the first size-4 rows in query order.
        // For example, with 7 rows, i runs from 0 to 2, deleting three rows and leaving four
        // before the new row is inserted.
        if (list.size() > 5) {
            for (int i = 0; i < (list.size() - 4); i++) {
                recentvisitBeanDao.deleteByKey(list.get(i).getId());
            }
        }
        // Any existing row for this store is removed, so after the insert below the store appears
        // once, as the latest entry.
        for (RecentvisitBean recentvisitBean : list) {
            if (mStoreId == recentvisitBean.getStoreId()) {
                recentvisitBeanDao.deleteByKey(recentvisitBean.getId());
            }
        }
        RecentvisitBean bean = new RecentvisitBean();
        bean.setStoreId(mStoreId);
        bean.setText(newHomeModel.getStoreName());
        recentvisitBeanDao.insert(bean);

        // The store name is joined with an empty string, so a null name shows as the text "null"
        // rather than failing.
        mHeader.setNewTitleNameByNoLoc(newHomeModel.getStoreName()+"", newHomeModel.getFrogAlliance());

        if (tabTitles.size() > 0) tabTitles.clear();
        if (fragments.size() > 0) fragments.clear();

        // The old adapter is cleared before the new one is created, so pages from the previous
        // store are not kept alongside the new ones.
        if (mAdapter != null) mAdapter.clearDatas();
        final String easyChannelLogoUrl = newHomeModel.getEasyChannelLogoUrl();
        if (!StringUtils.isEmpty(easyChannelLogoUrl)) {
            ImageLoaderHelper.getInstance().loadImage(easyChannelLogoUrl, mIvHomeStoreCategory);
            mIvHomeStoreCategory.setVisibility(View.VISIBLE);
        } else {
            mIvHomeStoreCategory.setVisibility(View.GONE);
        }
        mAdapter = new ClassifyTabFragmentPagerAdapter(getChildFragmentManager());
        mNewIndexViewpager.setAdapter(mAdapter);

        if (newHomeModel.getAppHomeTemplateTitleList() == null || newHomeModel.getAppHomeTemplateTitleList().length == 0) {
            // Status 0 shows the store-closed message; any other status shows the no-data message.
            showEmptyView(newHomeModel.getStatus() == 0 ? "门店已关闭" : "暂无主页数据");
            return;
        }
        emptyViewPg.setVisibility(View.GONE);
        emptyLl.setVisibility(View.GONE);
        mHomeIndexTablayout.setVisibility(View.VISIBLE);
        mNewIndexViewpager.setVisibility(View.VISIBLE);
        int index = 0;
        for (HomeTemplateModel templateModel : newHomeModel.getAppHomeTemplateTitleList()) {
            // Each template gets the store id of the model it came from before it is passed to its
            // page.
            templateModel.setStoreId(newHomeModel.getStoreId());
            MainNewFragment fragment = new MainNewFragment();

            // Index i of fragments, tabTitles and the template array all refer to the same tab.
            fragment.setmTabIndex(index);
            tabTitles.add(templateModel.getTitle());

            Log.e("UnCaughtExHandler", "new MainNewFragment be created ---->" + fragment.toString() + ",index = " + index);
            fragment.setTemplateModel(templateModel, false);
            fragments.add(fragment);
            index++;
        }
        // The limit is one less than the tab count, so every page stays alive when the user
        // switches tabs. With three tabs the limit is 2.
        mNewIndexViewpager.setOffscreenPageLimit(tabTitles.size() - 1);

        mNewIndexViewpager.setCurrentItem(0);
        // Tabs must exist before customTab runs, so the fragments and titles are handed to the
        // adapter first.
        mAdapter.setFragmentsAndTitles(fragments, tabTitles);

        for (int i = 0; i < newHomeModel.getAppHomeTemplateTitleList().length; i++) {
            customTab(newHomeModel.getAppHomeTemplateTitleList()[i], i);
        }

        if (mHomeIndexTablayout.getVisibility() == View.GONE)
            mHomeIndexTablayout.setVisibility(View.VISIBLE);
        // With exactly one template, the tab bar is hidden and only the single page is shown; with
        // two or more, it is shown.
        if (newHomeModel.getAppHomeTemplateTitleList() != null
                && newHomeModel.getAppHomeTemplateTitleList().length == 1) {
            mHomeIndexTablayout.setVisibility(View.GONE);
        } else if (newHomeModel.getAppHomeTemplateTitleList() != null
                && newHomeModel.getAppHomeTemplateTitleList().length > 1) {
            mHomeIndexTablayout.setVisibility(View.VISIBLE);
        }
        // Selecting a tab turns its title green and deselecting it turns the title black. This
        // only works for tabs whose custom view has a txt_title_tab, which customTab provides.
        mHomeIndexTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.txt_title_tab);
                    if (tv != null) {
                        tv.setTextColor(Color.parseColor("#1da955"));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.txt_title_tab);
                    if (tv != null) {
                        tv.setTextColor(Color.parseColor("#000000"));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化单个选项卡数据
     */
    private void initTab(HomeTemplateModel templateModel, int i) {
        // Only a non-empty title icon replaces tab i's view, with an image loaded using a default
        // square placeholder.
        if (!StringUtils.isEmpty(templateModel.getTitleIcon())) {
            TabLayout.Tab tab = mHomeIndexTablayout.getTabAt(i);
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.tab_customer_view_layout, null);
            ImageView imageView = (ImageView) customView.findViewById(R.id.mTabIv);

            ImageLoader.getInstance().displayImage(templateModel.getTitleIcon(), imageView, ImageOptionsFactory.create(R.drawable.ic_default_square));
            tab.setCustomView(customView);
        }
    }

    private void customTab(HomeTemplateModel templateModel, int i) {
        // getTabAt(i) must find a tab at every index, so the tab bar needs as many tabs as there
        // are templates.
        TabLayout.Tab tab = mHomeIndexTablayout.getTabAt(i);
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.tab_customer_view_new_layout, null);
        TextView txt_title = (TextView) customView.findViewById(R.id.txt_title_tab);
        ImageView img_tab = (ImageView) customView.findViewById(R.id.img_tab);
        txt_title.setText(templateModel.getTitle());
        // The tag icon is optional, and without it the image view keeps its layout default.
        if (!StringUtils.isEmpty(templateModel.getTitleTagIcon()))
            ImageLoader.getInstance().displayImage(templateModel.getTitleTagIcon(), img_tab);

        // Tab 0 starts green because setDate selects page 0, and the select listener is attached
        // afterwards, so it does not color this first tab.
        if (i == 0) {
            txt_title.setTextColor(Color.parseColor("#1da955"));
        }

        tab.setCustomView(customView);

    }


    @OnClick({R.id.mTvAttention})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvAttention:
                // The tab bar is hidden and the progress bar shown until the reload finishes;
                // setDate or showEmptyView then set visibility again.
                if (mHomeIndexTablayout != null)
                    mHomeIndexTablayout.setVisibility(View.GONE);
                emptyViewPg.setVisibility(View.VISIBLE);
                initData();
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    //------------eventbus---------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStoreHome(NoteInfo info) {
        if (mHomeIndexTablayout != null)
            mHomeIndexTablayout.setVisibility(View.GONE);
        initData();
    }

    /**
     * Sticky, so the last posted LabelInfo is delivered when this fragment registers. A non-empty
     * title other than "donot" clears the saved address selection.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshTitleLocName(LabelInfo info) {
        if (info != null && !StringUtils.isEmpty(info.getTitle()) && !info.getTitle().equals("donot")) {
            //清空已保存的地址信息缓存
            App.getContext().addressSelect = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLocLate(TitleInfo titleInfo) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStoreAttention(SyncEvent syncEvent) {
        // Like NoteInfo and LogoutEvent, this event hides the tab bar and reloads;
        // MessageReadEvent below reloads without hiding it.
        if (mHomeIndexTablayout != null)
            mHomeIndexTablayout.setVisibility(View.GONE);
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessRefreshEvent(LogoutEvent info) {
        //用户登录完成时刷新一次数据
        if (mHomeIndexTablayout != null)
            mHomeIndexTablayout.setVisibility(View.GONE);
        initData();
    }

    @Override
    public void onDestroy() {
        EasySupportApi.getInstance().sendMessage(this);
        // Undoes the registration from onCreateView, and the check avoids unregistering an
        // instance that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTemplates(MessageReadEvent info) {
        initData();
    }


    /**
     * 首页广告
     * JSONObject:
     * "adLinkValue"://链接内容
     * "adLinkType"://链接类型
     * "advertisementPicUrl"://图片url
     * "modularId"://模板id
     * "modularTitle"://模板的标题
     */
    public void showADDialog(final JSONObject jsonObject) {
        // Nothing is shown if this user has already seen the popup for this template, or if the
        // popup was already built once in this fragment.
        if (hasShowed(jsonObject))
            return;
        if (ad != null)
            return;
        // The dialog is shown before its window content is replaced, and the views below are found
        // only after setContentView has installed the custom layout.
        ad = new AlertDialog.Builder(getContext(), R.style.dialog_animation_ad).create();
        if (!ad.isShowing()) {
            ad.show();
        }
        ad.setCanceledOnTouchOutside(false);
        Window window = ad.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //设置 content
        window.setContentView(R.layout.dialog_show_ad);
        ImageView imageView = (ImageView) ad.findViewById(R.id.iv_ad_bg);
        //加载广告图片
        ImageLoaderHelper.getInstance().loadImage(jsonObject.optString("advertisementPicUrl"), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The ad is routed with its link type, title and link value. The dialog is
                // dismissed only if routing does not throw; an exception is swallowed and the
                // dialog stays open.
                BannerAdBean bannerAdBean = new BannerAdBean();
                try {
                    bannerAdBean.setAdvertisementType(jsonObject.optString("adLinkType"));
                    bannerAdBean.setTitle(jsonObject.optString("modularTitle"));
                    bannerAdBean.setLinkId(jsonObject.optString("adLinkValue"));
                    AdLinkRouter.openAd(getContext(), bannerAdBean);
                    ad.dismiss();
                } catch (Exception e) {
                }


            }
        });
        ImageView closeImg = (ImageView) ad.findViewById(R.id.dialog_close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();
            }
        });


    }


    public static boolean isFirstLoad = true;

    //判断是否已经展示过
    public boolean hasShowed(JSONObject jsonObject) {
        boolean isShowed = false;
        if (!StringUtils.isEmpty(jsonObject.optString("modularId")) && !StringUtils.isEmpty(AppPrefs.getAdShowDialog(jsonObject.optString("modularId")))) {
            //检查保存的值是否为当前用户id加模板id
            if (AppPrefs.getAdShowDialog(jsonObject.optString("modularId")).equals(AppState.currentCustomer.getCustomerId() + jsonObject.optString("modularId")))
                isShowed = true;
            else {
                //保存用户id
                AppPrefs.saveAdShowDialogTime(AppState.currentCustomer.getCustomerId(), jsonObject.optString("modularId"));
            }
        } else {
            //保存用户id
            AppPrefs.saveAdShowDialogTime(AppState.currentCustomer.getCustomerId(), jsonObject.optString("modularId"));
        }
        return isShowed;
    }

    /**
     * 初始化首页新手引导
     */
    private void initGuidePage() {
        // Both pages use the "index" label with a show count of 1 and alwaysShow off, so the guide
        // is shown once under that label. The first page highlights the left menu and moves on
        // through R.id.button; the second highlights the search icon.
        NewbieGuide.with(this)
                .setLabel("index")
                .setShowCounts(1)
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mLlytLeftMenu)
                        .setLayoutRes(R.layout.layout_index_guide1, R.id.button)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mHomeStoreHeadSearch)
                        .setLayoutRes(R.layout.layout_index_guide3)
                )
                .show();
    }
}
