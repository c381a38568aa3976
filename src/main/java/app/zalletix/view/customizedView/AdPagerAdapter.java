/*
 * Supplies a ViewPager with one page for each banner. Each page is a new center-cropped ImageView
 * that loads the banner's picture URL through ImageHelper, showing a loading drawable until the
 * picture arrives, and the pager removes the view again when it discards the page.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannerAdBean;

import com.u1city.androidframe.common.image.ImageHelper;

import java.util.List;

/**
 * Pages of banner pictures, one ImageView of the given size for each banner.
 */
public class AdPagerAdapter extends PagerAdapter {

    private final List<BannerAdBean> list;
    private final int width;
    private final int height;
    private final Context context;

    public AdPagerAdapter(List<BannerAdBean> list, int width, int height, Context context) {
        this.list = list;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the page object, so comparing identity
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The pager asks only for positions below getCount, so the list is non-null whenever this
        // runs.
        ImageHelper.getInstance().display(list.get(position).getPicUrl(), R.drawable.list_loading_goods2, imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same ImageView that instantiateItem added, so pages do not pile up in the
        // container.
        container.removeView((View) object);
    }
}
