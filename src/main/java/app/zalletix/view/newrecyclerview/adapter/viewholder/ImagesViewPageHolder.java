/*
 * Puts a list of banner ads into an auto-scrolling pager with a line indicator, for one home-page
 * row. The constructor binds the annotated views through ButterKnife and keeps the view's context.
 * bindData then builds a fresh adapter, sizes the pager, restarts scrolling and attaches the
 * indicator. bindData needs the bound views and the stored context, so it must come after
 * construction.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.customizedView.AdPagerAdapter;
import app.zalletix.view.customizedView.AutoScrollViewPager;
import app.zalletix.view.customizedView.ScaleInTransformer;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.common.display.DensityUtils;
import com.viewpagerindicator.LinePageIndicator;

import java.util.List;

public class ImagesViewPageHolder {
    @Bind(R.id.auto_scroll_view_pager)
    AutoScrollViewPager mAutoScrollViewPager;
    @Bind(R.id.page_line)
    LinePageIndicator mLinePageIndicator;

    private Context context;

    private AdPagerAdapter adapter;

    public ImagesViewPageHolder(View view){
        ButterKnife.bind(this, view);
        context = view.getContext();
    }

    public void bindData(BaseDataBean<List<BannerAdBean>> baseDataBean, int width, int height){
        // A new adapter is built on every call, so rebinding replaces the old pages instead of
        // updating them.
        adapter = new AdPagerAdapter(baseDataBean.getData(), width, height, context);
        ViewGroup.LayoutParams layoutParams = mAutoScrollViewPager.getLayoutParams();
        // The height passes through DensityUtils.dip2px and is then halved with integer division,
        // so a result of 601 becomes 300.
        layoutParams.height = DensityUtils.dip2px(context, height) / 2;
        mAutoScrollViewPager.setLayoutParams(layoutParams);
        mAutoScrollViewPager.invalidate();
        // Auto-scroll is stopped and its count reset before the new adapter is attached, which
        // starts it again.
        mAutoScrollViewPager.stop();
        mAutoScrollViewPager.setAutoIncreaseCount(0);
        mAutoScrollViewPager.setPageTransformer(true, new ScaleInTransformer());
        mAutoScrollViewPager.setAdapter(adapter);
        // LinePageIndicator.setViewPager needs the pager to have an adapter already, so this call
        // has to follow setAdapter.
        mLinePageIndicator.setViewPager(mAutoScrollViewPager);
    }
}
