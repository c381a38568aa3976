/*
 * Binds branch-store beans to rows the same way as the plain branch adapter, but with no alliance
 * badge. A click depends on the coupon's use-range text passed to the constructor. When that text
 * is "所有商品", the store dialog opens for the clicked branch. Any other value starts
 * CouponToGoodsListActivity with the coupon record id and the branch's store id. Scan-pay mode
 * only changes how the rows are bound.
 */
package app.zalletix.view.found;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.jsonanalyis.shoppingCart.BusinessCommon;
import app.zalletix.view.productList.CouponToGoodsListActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.image.ImageLoadHelper;
import com.u1city.businessframe.common.format.StringUtilsLocal;
import com.u1city.businessframe.framework.model.image.helper.ImageOptionsHelper;
import com.u1city.businessframe.framework.model.image.url.ImageUrlHelper;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtils;

public class SubbranchCouponAdapter extends U1CityAdapter<SubbranchInfoBean> {

	private DisplayImageOptions imageOptions;// 图片参数
	private boolean hasLocation;
	Context context;
	/**
	 * Passed unchanged to the goods list screen as the "recordId" extra.
	 */
	private String recordId;
	/**
	 * The constructor replaces this default, and a null argument is allowed because the click
	 * compares from the literal side.
	 */
	private String useRangeTips="";
	public SubbranchCouponAdapter(Context context,String recordId,String useRangeTips) {
		super(context);
		this.imageOptions = ImageOptionsHelper.createOptions(R.drawable.empty_image_shop);
		this.hasLocation = true;
		this.context=context;
		this.recordId=recordId;
		this.useRangeTips=useRangeTips;
	}
	private boolean isFromCouponGoodsList;
	public void setIsFromCouponList(boolean isFromCouponGoodsList) {
		this.isFromCouponGoodsList = isFromCouponGoodsList;
	}
	private boolean isScanPay;
	public void setHasLocation(boolean hasLocation) {
		this.hasLocation = hasLocation;
	}

	/**
	 * Here it only skips the picture and puts a prefix before the distance; clicks behave the same
	 * either way.
	 */
	public void setIsScanPay() {
		isScanPay = true;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_more_subbranch, null);
		}
		convertView.setTag(R.id.tag_position, position);
		convertView.setOnClickListener(onClickListener);

		// 支行图片
		ImageView subbranchImageImageView = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_subbranch_image);

		// 支行名称
		TextView subbranchNameTextView = (TextView) ViewHolderUtils.get(convertView, R.id.tv_subbranch_name);
		// 支行地址
		TextView subbranchAddressTextView = (TextView) ViewHolderUtils.get(convertView, R.id.tv_subbranch_address);
		// 支行距离
		TextView subbranchDistanceTextView = (TextView) ViewHolderUtils.get(convertView, R.id.tv_subbranch_distance);
		// 活动
		TextView activityTextView = (TextView) ViewHolderUtils.get(convertView, R.id.tv_subbranch_activity);
		//最近的标签
		TextView mNearestTagTv= (TextView) ViewHolderUtils.get(convertView, R.id.mNearestTag);

		SubbranchInfoBean subbranch = (SubbranchInfoBean) getItem(position);
		// 图片
		if(!isScanPay){
			subbranchImageImageView.setVisibility(View.VISIBLE);
			String[] picUrls = subbranch.getPicUrl();
			if (picUrls != null && picUrls.length > 0) {
				String picUrl = ImageUrlHelper.getSizedUrl(App.getContext(), picUrls[0], 300);
				ImageLoadHelper.getInstance().displayImage(picUrl, R.drawable.list_loading_goods2, subbranchImageImageView);
			} else {
				ImageLoadHelper.getInstance().displayImage("", R.drawable.list_loading_goods2, subbranchImageImageView);
			}
		}

		//活动
		if (subbranch.getSaleActivity() != null) {
			activityTextView.setVisibility(View.VISIBLE);
		}else {
			activityTextView.setVisibility(View.GONE);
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
			// Calling equals on the literal means a null use-range text falls to the goods-list
			// branch instead of throwing.
			if ("所有商品".equals(useRangeTips)){
				SubbranchInfoBean subbranch = (SubbranchInfoBean) getItem(position);
				BusinessCommon.showOpenStoreDialog(BusinessCommon.getActivity(context), subbranch.getStoreId());
			}else {

				SubbranchInfoBean subbranch = (SubbranchInfoBean) getItem(position);
				Intent intent = new Intent();
				intent.putExtra("recordId", recordId);
				// Both extras are sent as empty strings, with "ticketDetail" as the literal value
				// of the next extra.
				intent.putExtra("isApplicableItem", "");
				intent.putExtra("useCouponTerminal", "");
				intent.putExtra("ticketDetail", "ticketDetail");
				// The store id is turned into a string by concatenation before being put into the
				// intent.
				intent.putExtra("storeId", subbranch.getStoreId()+"");
				intent.setClass(context, CouponToGoodsListActivity.class);
				context.startActivity(intent);

			}

		}
	};

}
