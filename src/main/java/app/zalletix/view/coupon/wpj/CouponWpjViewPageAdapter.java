/*
 * Supplies a ViewPager with one CouponWpjFragment per coupon business item type, with each tab
 * titled by the type's name. Each page gets its own type id and the single vipStatus given to the
 * constructor. FragmentStatePagerAdapter may destroy and later recreate pages, so getItem builds a
 * new fragment each time, and that fragment keeps its state in its arguments.
 */
package app.zalletix.view.coupon.wpj;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.zalletix.model.javabean.coupon.wpj.CouponBusinessItemTypeBean;

import java.util.List;

public class CouponWpjViewPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference. getCount and getPageTitle read it each time they are called.
     */
    private List<CouponBusinessItemTypeBean> couponBusinessItemTypeBeans;
    private String vipStatus;

    public CouponWpjViewPageAdapter(FragmentManager fm, List<CouponBusinessItemTypeBean> couponBusinessItemTypeBeans, String vipStatus) {
        super(fm);
        this.couponBusinessItemTypeBeans = couponBusinessItemTypeBeans;
        this.vipStatus = vipStatus;
    }

    @Override
    public Fragment getItem(int position) {
        return CouponWpjFragment.newInstance(couponBusinessItemTypeBeans.get(position).getTypeId(), vipStatus);
    }


    @Override
    public int getCount() {
        return couponBusinessItemTypeBeans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return couponBusinessItemTypeBeans.get(position).getName();
    }

}
