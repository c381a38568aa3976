/*
 * Binds branch-store beans to rows that show a picture, an alliance badge, an activity label, the
 * name, the address and the distance. A click on a row takes one of three paths, chosen by flags
 * set after construction. With the coupon-list flag, the clicked bean goes back to the calling
 * BaseActivity as its result. In scan-pay mode, the bean is copied into a ScanStoreModel and
 * returned to StoreSelectActivity. Otherwise the store dialog opens. Scan-pay mode also skips the
 * picture and puts a prefix before the distance text.
 */
package app.zalletix.view.found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.event.LabelInfo;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.jsonanalyis.shoppingCart.BusinessCommon;
import app.zalletix.view.productList.scanerbuy.model.ScanStoreModel;
import app.zalletix.view.productList.scanerbuy.view.StoreSelectActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.image.ImageLoadHelper;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.businessframe.common.format.StringUtilsLocal;
import com.u1city.businessframe.framework.model.image.helper.ImageOptionsHelper;
import com.u1city.businessframe.framework.model.image.url.ImageUrlHelper;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class SubbranchAdapter extends U1CityAdapter<SubbranchInfoBean> {
	
	private DisplayImageOptions imageOptions;// 图片参数
	private boolean hasLocation;
	/**
	 * Kept so the click listener can check which kind of activity hosts the list before casting
	 * it.
	 */
	Context context;
	public SubbranchAdapter(Context context) {
		super(context);
		this.imageOptions = ImageOptionsHelper.createOptions(R.drawable.empty_image_shop);
		this.hasLocation = true;
		this.context=context;
	}
	/**
	 * Defaults to false; when true it takes priority over scan-pay mode in the click handler.
	 */
	private boolean isFromCouponGoodsList;
	public void setIsFromCouponList(boolean isFromCouponGoodsList) {
		this.isFromCouponGoodsList = isFromCouponGoodsList;
	}
	private boolean isScanPay;
	public void setHasLocation(boolean hasLocation) {
		this.hasLocation = hasLocation;
	}
	
	/**
	 * One-way switch: once set, the adapter has no way to leave scan-pay mode.
	 */
	public void setIsScanPay() {
		isScanPay = true;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_more_subbranch, null);
		}
		// The position is read back by the shared listener to look up the clicked bean.
		convertView.setTag(R.id.tag_position, position);
		convertView.setOnClickListener(onClickListener);

		// 支行图片
		ImageView subbranchImageImageView = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_subbranch_image);
		// 联盟门店标志
		ImageView iv_wlm_store = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_wlm_store_list);

		// 支行名称
		TextView subbranchNameTextView = (TextView) ViewHolderUtils.get(convertView, R.id.tv_subbranch_name);
		// 支行地址
		TextView subbranchAddressTextView = (TextView) ViewHolderUtils.get(convertView, R.id.tv_subbranch_address);
		// 支行距离
		TextView subbranchDistanceTextView = (TextView) ViewHolderUtils.get(convertView, R.id.tv_subbranch_distance);
		// 活动
		TextView activity_TextView = (TextView) ViewHolderUtils.get(convertView, R.id.tv_subbranch_activity);
		//最近的标签
		TextView mNearestTagTv= (TextView) ViewHolderUtils.get(convertView, R.id.mNearestTag);

		SubbranchInfoBean subbranch = (SubbranchInfoBean) getItem(position);
		// 图片
		if(!isScanPay){
			subbranchImageImageView.setVisibility(View.VISIBLE);
			String[] picUrls = subbranch.getPicUrl();
			if (picUrls != null && picUrls.length > 0) {
				// Only the first picture URL is used, requested at size 300.
				String picUrl = ImageUrlHelper.getSizedUrl(App.getContext(), picUrls[0], 300);
				ImageLoadHelper.getInstance().displayImage(picUrl, R.drawable.list_loading_goods2, subbranchImageImageView);
			} else {
				ImageLoadHelper.getInstance().displayImage("", R.drawable.list_loading_goods2, subbranchImageImageView);
			}
		}
		//联盟标志
		String frogAlliance = subbranch.getFrogAlliance();
		// "1" shows the badge, while "0" or null hides it; any other value leaves the visibility
		// from the row's previous binding.
		if (frogAlliance != null) {
			if ("1".equals(frogAlliance)) {
				iv_wlm_store.setVisibility(View.VISIBLE);
			} else if ("0".equals(frogAlliance)) {
				iv_wlm_store.setVisibility(View.GONE);
			}
		}else {
			iv_wlm_store.setVisibility(View.GONE);
		}
		//活动
		if (subbranch.getSaleActivity() != null) {
			activity_TextView.setVisibility(View.VISIBLE);
		}else {
			activity_TextView.setVisibility(View.GONE);
		}
		// 店铺名称
		subbranchNameTextView.setText(subbranch.getStoreName());
		// 店铺地址
		subbranchAddressTextView.setText(subbranch.getAddress());
		// 是否有定位权限
		if (hasLocation) {
			// 店铺距离数据处理
			subbranchDistanceTextView.setText((isScanPay?"距您":"")+StringUtilsLocal.formatDistance(subbranch.getDistance()));
			subbranchDistanceTextView.setVisibility(View.VISIBLE);
		}else{
			subbranchDistanceTextView.setVisibility(View.GONE);
		}

		return convertView;
	}

	/** 按钮点击事件 */
	private OnClickListener onClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Integer position = (Integer) v.getTag(R.id.tag_position);
			SubbranchInfoBean subbranch = (SubbranchInfoBean) getItem(position);
			// A null bean makes the click do nothing in every mode.
			if (null != subbranch) {
				if (isFromCouponGoodsList) {//从优惠券跳转过来的
					// If the host is not a BaseActivity the click is ignored; otherwise result
					// code 0 is set and the activity closes.
					if (context instanceof BaseActivity) {
						Intent back = new Intent();  
						Bundle bundle = new Bundle();
						// The bean is wrapped in a Bundle under "STORE", and the Bundle is then
						// put on the intent under the same key.
						bundle.putSerializable("STORE", subbranch);
						back.putExtra("STORE", bundle);
						((BaseActivity)context).setResult(0, back);
						((BaseActivity)context).finishAnimation();
					}
				}else{
					// Logged for both the scan-pay and the dialog path, but not for the
					// coupon-list path.
					MobclickAgent.onEvent(context, "discoverBranchDetailEvent");
					if (isScanPay) {
						// Only a StoreSelectActivity host receives the store; in any other host,
						// scan-pay clicks do nothing after the event is logged.
						if (context instanceof StoreSelectActivity) {
							ScanStoreModel storeModel = new ScanStoreModel();
							storeModel.setStoreId(subbranch.getStoreId());
							storeModel.setStoreName(subbranch.getStoreName());
							storeModel.setAddress(subbranch.getAddress());
							storeModel.setDistance(subbranch.getDistance());
							// areaCode, lat, lng and picUrl are read as bean fields directly
							// rather than through getters.
							storeModel.setAreaCode(subbranch.areaCode);
							storeModel.setCity(subbranch.getCity());
							storeModel.setLat(subbranch.lat);
							storeModel.setLng(subbranch.lng);
							storeModel.setPicUrl(subbranch.picUrl);
							Intent back = new Intent();  
							Bundle bundle = new Bundle();
							bundle.putSerializable("storeModel", storeModel);
							// Returned with result code 1000 under the key "storeModel", as with
							// the coupon path's nested Bundle.
							back.putExtra("storeModel", bundle);
							((StoreSelectActivity)context).setResult(1000, back);
							((StoreSelectActivity)context).finishAnimation();
						}
					}else{
						// After the store dialog opens, a LabelInfo carrying the selected address
						// is passed to EventBus.getDefault().post, but only when
						// App.getContext().addressSelect is non-empty.
						BusinessCommon.showOpenStoreDialog(BusinessCommon.getActivity(context), subbranch.getStoreId());
						// 切换地址提示
						if (!StringUtils.isEmpty(App.getContext().addressSelect)) {
							LabelInfo labelInfo = new LabelInfo();
							labelInfo.setTitle(App.getContext().addressSelect + "");// 地址

							EventBus.getDefault().post(labelInfo);
						}
					}
				}
			}
		}
	};

}
