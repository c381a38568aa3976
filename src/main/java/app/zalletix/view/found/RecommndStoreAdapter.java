/*
 * Binds each recommended-store bean to a list row that shows the shop name, a circular logo,
 * either a formatted distance or the city, and a strip of one large and two small item pictures.
 * The constructor works out the three picture LayoutParams once from the screen width, and getView
 * applies those same objects to every row it binds. Each row stores its position as a view tag.
 * The single shared click listener reads that tag back to find the bean and opens the store's
 * product channel.
 */
package app.zalletix.view.found;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.App;
import app.zalletix.model.javabean.found.RecommendStoreBean;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.image.ImageLoadHelper;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.businessframe.common.format.StringUtilsLocal;
import com.u1city.businessframe.framework.model.image.helper.ImageOptionsHelper;
import com.u1city.businessframe.framework.model.image.url.ImageUrlHelper;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 类说明：推荐店铺列表适配器
 *
 */
public class RecommndStoreAdapter extends U1CityAdapter<RecommendStoreBean> {

	private DisplayImageOptions goodsOptions;// 图片参数
	/**
	 * Starts true, so rows show distance until a caller passes false to setHasLocation; rows bound
	 * afterwards switch to showing the city.
	 */
	private boolean hasLocation;
	/**
	 * Kept only as the context for the analytics event; the click navigation casts getContext()
	 * instead.
	 */
	private BaseActivity activity;
	public RecommndStoreAdapter(BaseActivity activity) {
		super(activity);
		this.activity=activity;
		this.hasLocation = true;
		this.goodsOptions = ImageOptionsHelper.createOptions(R.drawable.list_loading_goods2);
		// 初始化imageview最外层的大小
		this.initImageParams();
	}

	public void setHasLocation(boolean hasLocation) {
		this.hasLocation = hasLocation;
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	/**
	 * Built once in initImageParams and shared by every row, so changing one of these objects
	 * changes all rows that use it.
	 */
	private LayoutParams bigImageLp;// 大图
	private LayoutParams firstSmallImageLp;// 第一张小图
	private LayoutParams seconSmaLLImageLp;// 第二张小图

	/**
	 * 方法描述：初始化图片的大小
	 */
	private void initImageParams() {
		int bigSize = 0;// 大图的距离
		int smallSize = 0;// 小图的距离
		int smHeigh = 0;// 小图的高度

		// Example: a 1080 px screen at density 3 gives width 105, so (1080 - 105) / 3 = 325; big
		// is 650 and small is 325.
		int screenWidth = DensityUtils.getScreenWidth(getContext());
		int width = DensityUtils.dip2px(getContext(), 35.0F);
		// Integer division happens before the multiply, so the big size is always exactly twice
		// the small size.
		bigSize = (screenWidth - width) / 3 * 2;
		smallSize = (screenWidth - width) / 3 * 1;
		// Only the 5dp gap is halved, so in the example 325 - 15 / 2 = 325 - 7 = 318 px high.
		smHeigh = smallSize - DensityUtils.dip2px(getContext(), 5.0F) / 2;
		bigImageLp = new LayoutParams(bigSize, bigSize);
		firstSmallImageLp = new LayoutParams(smallSize, smHeigh);
		firstSmallImageLp.setMargins(DensityUtils.dip2px(getContext(), 5.0F), 0, 0, 0);
		seconSmaLLImageLp = new LayoutParams(smallSize, smHeigh);
		// The second small picture also gets a 5dp top margin so it stacks under the first; in the
		// example 318 + 15 + 318 = 651 px, about the big picture's 650.
		seconSmaLLImageLp.setMargins(DensityUtils.dip2px(getContext(), 5.0F), DensityUtils.dip2px(getContext(), 5.0F), 0, 0);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_found_favor_shop, null);
		}
		RecommendStoreBean store = (RecommendStoreBean) getItem(position);
		// 在布局中存入显示位置参数，以便于点击事件确认点击位置
		convertView.setTag(R.id.tag_position, position);
		// One listener instance serves all rows; it tells rows apart only by the position tag set
		// just above.
		convertView.setOnClickListener(onClickListener);
		// store店铺名
		TextView storeNameTextView = (TextView) ViewHolderUtils.get(convertView, R.id.tv_favor_shop_name);
		//设置 数据
		StringUtils.setText(storeNameTextView, store.getTmallShopName());

		// store店铺图片
		CircularImageView storePicImageView = (CircularImageView) ViewHolderUtils.get(convertView, R.id.riv_favor_shop_pic);
		ImageLoadHelper.getInstance().displayImage(store.getTmallShopLogo(), R.drawable.list_loading_goods2, storePicImageView);

		// distance
		TextView storeDistanceTextView = (TextView) ViewHolderUtils.get(convertView, R.id.tv_favor_shop_distance);
		// Decided per bind, so rows bound before and after setHasLocation can differ until the
		// list is redrawn.
		if (hasLocation) {// 有地址
			// 距离数据处理
			storeDistanceTextView.setText(StringUtilsLocal.formatDistance(store.getDistance()));
		} else {
			// 城市
			StringUtils.setText(storeDistanceTextView, store.getCity());
		}
		//图片信息
		String[] imgurls = store.getLocalItemUrl();

		ImageView bigImageImageView = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_favor_store_big_image);
		// Reapplied on every bind because a recycled convertView is given the same fixed sizes.
		bigImageImageView.setLayoutParams(bigImageLp);
		ImageView smallImageImageView = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_favor_store_first_small_image);
		smallImageImageView.setLayoutParams(firstSmallImageLp);
		ImageView smallImageImageView2 = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_favor_store_second_small_image);
		smallImageImageView2.setLayoutParams(seconSmaLLImageLp);

		// All three pictures need three URLs; extra URLs are ignored, and with one or two the
		// loaded pictures are skipped entirely.
		if (imgurls != null && imgurls.length >= 3) {
			// The big slot asks for a 500 size and the small slots for 250, through the same
			// sizing helper.
			String bigUrl = ImageUrlHelper.getSizedUrl(App.getContext(), imgurls[0], 500);
			String firstSmallUrl = ImageUrlHelper.getSizedUrl(App.getContext(), imgurls[1], 250);
			String secondSmallUrl = ImageUrlHelper.getSizedUrl(App.getContext(), imgurls[2], 250);

			ImageLoadHelper.getInstance().displayImage(bigUrl, R.drawable.list_loading_goods2, bigImageImageView);
			ImageLoadHelper.getInstance().displayImage(firstSmallUrl, R.drawable.list_loading_goods2, smallImageImageView);
			ImageLoadHelper.getInstance().displayImage(secondSmallUrl, R.drawable.list_loading_goods2, smallImageImageView2);
		} else {
			//如果 商品信息为空，或 数组不正确
			ImageLoadHelper.getInstance().displayImage("", R.drawable.list_loading_goods2, bigImageImageView);
			ImageLoadHelper.getInstance().displayImage("", R.drawable.list_loading_goods2, smallImageImageView);
			ImageLoadHelper.getInstance().displayImage("", R.drawable.list_loading_goods2, smallImageImageView2);
		}

		return convertView;
	}

	/**
	 * 点击事件（开启进入店铺详情逻辑）
	 */
	private OnClickListener onClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Integer position = (Integer) v.getTag(R.id.tag_position);
			// The position comes from the tag written in getView; the bean is null-checked before
			// use.
			RecommendStoreBean store = (RecommendStoreBean) getItem(position);
			// 逻辑业务（进入店铺逻辑）
			if (store != null) {
				String code = store.getTmallShopId();
				// Without a shop id the click does nothing and no analytics event is logged.
				if (!StringUtils.isEmpty(code)) {
					MobclickAgent.onEvent(activity, "discoverMainStoreEvent");
					// The store id is turned into a string by concatenation, and false is passed
					// as the last flag.
					IntentNavigator.openProductInChannel((BaseActivity) getContext(), code, store.getStoreId() + "",false);
				}
			}
		}
	};

}
