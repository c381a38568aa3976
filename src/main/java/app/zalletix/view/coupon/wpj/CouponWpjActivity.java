/*
 * Shows the coupon browsing screen. On start it requests the first-level coupon business types for
 * the current customer. From the response it builds an optional banner carousel and fills a
 * tab-linked ViewPager with one page per type, or it shows an empty-state layout when no type list
 * comes back. ButterKnife binds the view fields in initView and unbinds them in onDestroy.
 * setBannerData turns the templates into BaseModel slides, and initBanner sizes them with
 * calculateModeHeight, which scales a 750-wide design to the screen width.
 */
package app.zalletix.view.coupon.wpj;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.coupon.wpj.AppTemplateDTOBean;
import app.zalletix.model.javabean.coupon.wpj.CouponBusinessItemTypeBean;
import app.zalletix.presenter.H5.WebPageNavigator;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.coupon.NewCouponActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.screen.ScreenUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.customView.BannerViewPager;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CouponWpjActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.banner_pager_rl)
    RelativeLayout bannerPagerLayout;//banner频层高度
    @Bind(R.id.data_none_layout)
    RelativeLayout data_none_layout;
    @Bind(R.id.head_home_fragment_indicator)
    CirclePageIndicator mIndicator;//hanner下面小点
    @Bind(R.id.head_home_banner_bvp)
    BannerViewPager mViewPage;//banner频层
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Slides rebuilt by setBannerData; the list is cleared before each rebuild, so a repeated
     * response does not duplicate slides.
     */
    private List<BaseModel> banners = new ArrayList<BaseModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity with App before the overload that takes the content and title
        // layouts sets up the screen.
        App.insertActivity(this);
        super.onCreate(savedInstanceState, R.layout.activity_wpj_coupon, R.layout.layout_title_wpj);
    }

    @Override
    public void initView() {
        // Binds the annotated view fields that setFragment, initBanner and the response handler
        // use.
        ButterKnife.bind(this);
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // Loading starts here; the tabs and banner stay empty until the request succeeds.
        getStoreCouponBusinessItemOneTypeList();
    }

    //设置下划线跟标题一样
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads TabLayout's private mTabStrip field by reflection to reach the LinearLayout that
        // holds the tab views.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts the dip margins to pixels using the system display metrics; 20dip at density
        // 2.0 gives 40px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Each tab gets width 0 and weight 1, so the tabs share the strip width equally, and
            // the side margins narrow each tab along with its underline.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    @OnClick({R.id.ibt_back, R.id.iv_share, R.id.layout_my_coupon})
    public void onClick(View view) {
        // Back finishes with an animation, the my-coupon area opens NewCouponActivity, and the
        // share icon opens the home page through WebPageNavigator.
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.layout_my_coupon:
                startActivity(new Intent(this, NewCouponActivity.class));
                break;
            case R.id.iv_share:
                new WebPageNavigator(this).openHomePage();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields bound in initView.
        ButterKnife.unbind(this);
    }

    private void setFragment(List<CouponBusinessItemTypeBean> couponBusinessItemTypeList, String vipStatus) {
        // A null or empty list leaves the pager and tabs as they were.
        if (couponBusinessItemTypeList != null && couponBusinessItemTypeList.size() > 0) {
            CouponWpjViewPageAdapter couponWpjViewPageAdapter = new CouponWpjViewPageAdapter(getSupportFragmentManager(), couponBusinessItemTypeList, vipStatus);
            // Keeps one page on each side of the current one alive.
            viewpager.setOffscreenPageLimit(1);
            viewpager.setAdapter(couponWpjViewPageAdapter);
            tablayout.setupWithViewPager(viewpager);
            tablayout.setTabsFromPagerAdapter(couponWpjViewPageAdapter);
            // Margins are applied after the tabs are created from the adapter, with 20dip on each
            // side.
            setIndicator(tablayout, 20, 20);
        }
    }


    /**
     * 获取一级类型列表
     */
    private void getStoreCouponBusinessItemOneTypeList() {
        // The loading indicator is stopped in both the success and the failure callback.
        startLoading();
        EasySupportApi.getInstance().getStoreCouponBusinessItemOneTypeList("" + AppState.getCurrentCustomerId(), new ResponseCallback(this, true) {
            @Override
            public void onSuccess(JsonResponse response) throws JSONException {
                stopLoading();
                // vipStatus is passed through to the pager adapter along with the type list.
                String vipStatus = response.getString("vipStatus");
                // The banner is built only when appTemplateDTOs is non-empty; a height of 400
                // against the 750 design width fixes its aspect ratio.
                if (!StringUtils.isEmpty(response.getString("appTemplateDTOs"))) {
                    List<AppTemplateDTOBean> templateDTOs = new JsonParser<AppTemplateDTOBean>().parseList(response.getString("appTemplateDTOs"), AppTemplateDTOBean.class);
                    setBannerData(templateDTOs, 400);
                }
                // An empty type list shows the empty-state layout; otherwise that layout is hidden
                // and the pages are built from the parsed list.
                if (!StringUtils.isEmpty(response.getString("couponBusinessItemTypeList"))) {
                    data_none_layout.setVisibility(View.GONE);
                    List<CouponBusinessItemTypeBean> couponBusinessItemTypeList = new JsonParser<CouponBusinessItemTypeBean>().parseList(response.getString("couponBusinessItemTypeList"), CouponBusinessItemTypeBean.class);
                    setFragment(couponBusinessItemTypeList, vipStatus);
                } else {
                    data_none_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code) {
                stopLoading();
            }
        });

    }


    /**
     * 设置Banner
     */
    public void setBannerData(List<AppTemplateDTOBean> templateDTOs, int height) {
        // A null or empty list keeps the previous banners on screen.
        if (templateDTOs != null && templateDTOs.size() > 0) {
            banners.clear();
            for (int i = 0; i < templateDTOs.size(); i++) {
                AppTemplateDTOBean bean = templateDTOs.get(i);
                BaseModel model = new BaseModel();
                model.setPicUrl(bean.getBannerUrl());
                // Numeric fields that fail to parse fall back to 0.
                model.setType(ParseUtils.parseIntOrDefault(0, bean.getAdvertisementType()));
                model.setTitle(bean.getTitle());
                model.setContent(bean.getContent());
                model.setStoreId(ParseUtils.parseIntOrDefault(0, bean.getStoreId()));
                // A link id that is empty or does not contain http is stored as linkId, while one
                // containing http is stored as the URL; linkValue gets the raw id in both cases.
                if (StringUtils.isEmpty(bean.getLinkId()) || !bean.getLinkId().contains("http")) {
                    model.setLinkId(bean.getLinkId());
                } else {
                    model.setUrl(bean.getLinkId());
                }
                model.setLinkValue(bean.getLinkId());
                model.setSeckill(bean.getSeckill());//是否秒杀活动
                model.setId(ParseUtils.parseIntOrDefault(0, bean.getAdvertisementId()));//活动ID（广告）
                banners.add(model);
            }
            initBanner(banners, this, 750, height);
        }
    }

    //初始化Baner
    private void initBanner(List<BaseModel> banners, Context context, int width, int height) {
        // The container and the pager both get the computed height, so the banner keeps the
        // design's aspect ratio at any screen width.
        int bannerViewPageHight = calculateModeHeight(context, width, height, 1);
        bannerPagerLayout.getLayoutParams().height = bannerViewPageHight;
        BannerAdapter bannerAdapter = new BannerAdapter(context, bannerViewPageHight);
        ViewGroup.LayoutParams layoutParams = mViewPage.getLayoutParams();
        layoutParams.height = bannerViewPageHight;
        mViewPage.setLayoutParams(layoutParams);
        bannerAdapter.setBanners(banners);
        mViewPage.setAdapter(bannerAdapter);
        mIndicator.setViewPager(mViewPage);
        // Dots show only for more than one slide; INVISIBLE keeps their space in the layout.
        if (bannerAdapter.getCount() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.INVISIBLE);
        }
    }

    //计算Banner高度
    private static int calculateModeHeight(Context activity, int width, int height, int screenModel) {
        int rw;
        rw = ScreenUtils.getScreenWidth(activity);
        int h = height * rw / width;

        AppLog.debug("wzrt", "height = " + h + ";h = " + height + "rw = " + rw + "w = " + width);

        return h;
    }
}
