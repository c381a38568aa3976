/*
 * Binds the views of CouponWpjActivity from a source object. bind looks up six required views by
 * id and casts them into the activity's fields. It then attaches debounced click listeners to the
 * my-coupon, back and share views, and each listener forwards to the activity's onClick. unbind
 * clears the six view fields but leaves the click listeners on the views.
 */
package app.zalletix.view.coupon.wpj;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.u1city.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class CouponWpjActivity$$ViewBinder<T extends CouponWpjActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is missing from the
        // source, so a layout lacking any of these ids stops binding.
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = (View) finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
        view = (View) finder.findRequiredView(source, R.id.banner_pager_rl, "field 'bannerPagerLayout'");
        target.bannerPagerLayout = finder.castView(view, R.id.banner_pager_rl, "field 'bannerPagerLayout'");
        view = (View) finder.findRequiredView(source, R.id.head_home_banner_bvp, "field 'mViewPage'");
        target.mViewPage = finder.castView(view, R.id.head_home_banner_bvp, "field 'mViewPage'");
        view = (View) finder.findRequiredView(source, R.id.head_home_fragment_indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.head_home_fragment_indicator, "field 'mIndicator'");
        view = (View) finder.findRequiredView(source, R.id.data_none_layout, "field 'data_none_layout'");
        target.data_none_layout = finder.castView(view, R.id.data_none_layout, "field 'data_none_layout'");
        view = (View) finder.findRequiredView(source, R.id.layout_my_coupon, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back and share views use the same forwarding; the activity's onClick tells them
        // apart by view id.
        view = (View) finder.findRequiredView(source, R.id.ibt_back, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls only the view fields; the click listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.viewpager = null;
        target.tablayout = null;
        target.bannerPagerLayout = null;
        target.mViewPage = null;
        target.mIndicator = null;
        target.data_none_layout = null;
    }
}
