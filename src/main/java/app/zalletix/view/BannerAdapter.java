/*
 * Feeds a ViewPager with one view per BaseModel. The views are built up front in setImageViews and
 * kept in images at the same index as in banners. instantiateItem attaches the cached view and
 * fills it: a video player for a first item of type -1, otherwise an ImageView loaded from a
 * 600-wide image URL. Tapping an image either opens the magnify and save tool when type is 1 or
 * passes the model to IntentNavigator. setBanners rebuilds every view and then notifies the pager.
 */
package app.zalletix.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.App;

import com.squareup.picasso.Picasso;
import com.u1city.androidframe.common.FastClickAvoider;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.image.ImageDisplayer;
import com.u1city.businessframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.businessframe.framework.model.image.url.ImageUrlUtils;
import com.u1city.module.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

	/**
	 * Page views in banner order; getCount counts these, and instantiateItem reads banners at the
	 * same index, so the two lists must stay the same length.
	 */
	private ArrayList<View> images;
	private List<BaseModel> banners;
	private Context context;
	/**
	 * Image height in pixels; it also picks the placeholder in instantiateItem.
	 */
	private int height;
	private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
	private MagnifyImageSaveTool imageSaveTool;
	private static final String TAG = "BannerAdapter";
	private FastClickAvoider fastClickAvoider = new FastClickAvoider();

	private int type = 0;/* 判断是否是商品详情页面画廊 1代表画廊 0代表banners */

	public BannerAdapter(Context context, ArrayList<BaseModel> banners, int height) {
		initData(context, banners, height);
	}

	/**
	 *
	 * @param context
	 * @param scaleType
	 *            图片拉伸方式
	 * @param type
	 *            适配不同图片类型 如：商品详情画廊/活动详情banner
	 */
	public BannerAdapter(Context context, ArrayList<BaseModel> banners, int height, ImageView.ScaleType scaleType,
			int type) {
		this.type = type;
		this.scaleType = scaleType;
		initData(context, banners, height);
	}

	public BannerAdapter(Context context, ArrayList<BaseModel> banners) {
		// Defaults the height to 150 dp, which is also the value that selects the regular banner
		// placeholder.
		this(context, banners, DensityUtils.dp2px(context, 150.0F));
	}

	public BannerAdapter(Context context, int height) {
		// With no banners there are no pages until setBanners is called.
		this(context, null, height);
	}

	private void initData(Context context, ArrayList<BaseModel> banners, int height) {
		this.banners = banners;
		this.context = context;
		this.height = height;
		images = new ArrayList<View>();
		imageSaveTool = new MagnifyImageSaveTool();

		setImageViews();
		initOption();
	}

	private void initOption() {
	}

	private void setImageViews() {
		// Cleared first so setBanners replaces the old views rather than adding to them.
		images.clear();
		ViewPager.LayoutParams params = new ViewPager.LayoutParams();
		params.height = height;
		params.width = ViewGroup.LayoutParams.FILL_PARENT;
		if (banners != null) {
			for (int i = 0; i < banners.size(); i++) {
				BaseModel baseModel = banners.get(i);
				//判断如果是视频,目前视频只能放在第一个
				if(i == 0 && baseModel.getType() == -1){
					LayoutInflater inflater = (LayoutInflater) context
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View layout = inflater.inflate(R.layout.prodetail_video, null);
					images.add(layout);
				}
				else{
					// Every entry other than a type -1 at index 0 gets an ImageView, whatever its
					// type.
					ImageView image = new ImageView(context);

					image.setScaleType(scaleType);
					image.setLayoutParams(params);
					images.add(image);
				}

			}
		}

	}

	public List<BaseModel> getBanners() {
		return banners;
	}

	public void setBanners(List<BaseModel> banners) {
		this.banners = banners;
		setImageViews();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return images == null ? 0 : images.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup view, int pos) {

		// Views are cached and reused, so a view is added only when the container does not already
		// hold it.
		if (view.indexOfChild(images.get(pos)) == -1) {
			view.addView(images.get(pos));
		}

		//判断是否为视频
		BaseModel baseModel = banners.get(pos);
		if(baseModel.getType() == -1){
			JCVideoPlayerStandard jcVideoPlayerStandard = ((JCVideoPlayerStandard) images.get(pos).findViewById(R.id.jcv));
			// The model's picUrl is the video source, while its url supplies the preview image.
			jcVideoPlayerStandard.setUp(baseModel.getPicUrl(),
					0, "");
			Picasso.with(context).load(baseModel.getUrl())
					.into(jcVideoPlayerStandard.thumbImageView);//加载视频预览图

		}else{

			final ImageView image = (ImageView) images.get(pos);

		String url = banners.get(pos).getPicUrl();

			//重置图片大小为600
			url = ImageUrlUtils.getImageUrl(App.getContext(), url,600);

		// A height equal to the 150 dp default shows the list_loading_banner placeholder; any
		// other height shows the head-banner one.
		if (height == DensityUtils.dp2px(context, 150.0F)) {
				ImageDisplayer.getInstance().displayImage(url, R.drawable.list_loading_banner, image);
		} else {
				ImageDisplayer.getInstance().displayImage(url, R.drawable.list_loading_head_banner, image);
		}

			// The position tag lets the shared click listener find the model.
			image.setTag(R.id.tag_position, pos);
			image.setOnClickListener(onClickListener);

		}

		// The view itself is the page key, matching the identity test in isViewFromObject.
		return images.get(pos);

	}

	@Override
	public void destroyItem(ViewGroup view, int position, Object object) {
		// Removes the cached view by position; if images has shrunk below that position, it falls
		// back to removing the container's child at that index.
		if (images.size() > position && images.get(position) != null) {
			view.removeView(images.get(position));
		} else if (view.getChildAt(position) != null) {
			view.removeViewAt(position);
		}

	}

	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag(R.id.tag_position);
			BaseModel baseModel = banners.get(position);
			if (baseModel == null) {
				return;
			}
			// Gallery mode debounces, logs a MobclickAgent event and opens the magnify tool at
			// this position, and it never navigates.
			if (type == 1) {
				if (!fastClickAvoider.isFastClick()) {
					MobclickAgent.onEvent(context, "goodsDetailPictureEvent");
					imageSaveTool.setDatas(context, banners, position);
					imageSaveTool.setShowDown(v);
				}
				return;
			}
			// The context must be a BaseActivity, since it is cast here.
			IntentNavigator.openHomeLink((BaseActivity) context, baseModel);

		}
	};
}
