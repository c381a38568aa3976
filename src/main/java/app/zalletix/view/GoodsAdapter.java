/*
 * Binds GoodsBean rows to a product-grid cell layout, showing image, optional label, price with
 * struck-through old price, discount, sale count, status text, trade-type badge, like count and
 * add-to-cart button. Setters for goodsType, bFlag, isShowShoppingCart and isFavorList change how
 * getView renders each row, so they should be called before the list is shown. Two shared click
 * listeners find their row through the R.id.tag_position tag that getView stores on each clickable
 * view. Like clicks go to a favor request that updates the bean, refreshes the list and sends a
 * broadcast. Cart clicks go to the scanner activities or to ProductListAddCarView.
 */
package app.zalletix.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.view.productDetail.widget.ProductListAddCarView;
import app.zalletix.view.productList.ScannerCameraActivity;
import app.zalletix.view.productList.scanerbuy.scannerutils.CaptureActivity;

import com.android.volley.VolleyError;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.businessframe.framework.model.image.url.PicUrlUtils;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.common.AppLog;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.util.ViewHolderUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONObject;

public class GoodsAdapter extends U1CityAdapter<GoodsBean> {

	private static final String TAG = GoodsAdapter.class.getName();

	/**
	 * When true, getView marks every bound item as liked, and a successful unlike removes the item
	 * from datas.
	 */
	private boolean isFavorList = false;// 是否是喜欢的列表

	/**
	 * Brand-area mode: tighter padding, stretched image, no presale badge in the title, and an
	 * item click logs storeId.
	 */
	private boolean isBrandPrefecture=false;
	private Activity context;

	/**
	 * Together with goodsType 4 and bFlag, decides whether the add-to-cart button is shown.
	 */
	private boolean isShowShoppingCart = true;

	private GoodsTagModelWork goodsTagModelWork;

	DecimalFormat dfTo = new DecimalFormat("0");
	/**
	 * Two-decimal price format, used for both the member price and the struck-through price.
	 */
	DecimalFormat df = new DecimalFormat("0.00");

	private int storeId = 0;
	private ProductListAddCarView productListAddCarView;

	public void setbFlag(boolean bFlag) {
		this.bFlag = bFlag;
	}

	/**
	 * When true, the cart button is hidden and item clicks open the product through
	 * openProductInChannel with the item's channel id.
	 */
	private boolean bFlag = false;


	public void setShowShoppingCart(boolean showShoppingCart) {
		isShowShoppingCart = showShoppingCart;
	}

	public int getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(int goodsType) {
		this.goodsType = goodsType;
	}

	/**
	 * Layout variant: 1 shows the sale count, 2 hides the like count, 3 to 7 set background and
	 * like visibility, and 4 hides the cart button.
	 */
	private int goodsType = 0;
	
	/**
	 * Runs in every constructor, after context is assigned where one is given, since both helpers
	 * are built from it.
	 */
	private void initOption() {
		goodsTagModelWork=GoodsTagModelWork.getInstance(context);
		productListAddCarView=new ProductListAddCarView(context);
	}

	public GoodsAdapter() {
		initOption();
	}

	public GoodsAdapter(Activity context) {
		super(context);
		this.context=context;
		initOption();
	}

	public GoodsAdapter(Activity context, List<GoodsBean> datas) {
		super(context, datas);
		this.context=context;
		initOption();
	}

	public GoodsAdapter(Activity context, boolean isBrandPrefecture, int storeId) {
		super(context);
		this.context=context;
		this.isBrandPrefecture = isBrandPrefecture;
		this.storeId = storeId;
		initOption();
	}

	public void setIsFavorList(boolean isFavorList) {
		this.isFavorList = isFavorList;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_goods, null);
		}
		ImageView item_goods_iv = (ImageView) ViewHolderUtils.get(convertView, R.id.item_goods_iv);
		ImageView ivLabelUrl = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_label_url);
		TextView item_goods_title_tv = (TextView) ViewHolderUtils.get(convertView, R.id.item_goods_title_tv);
		TextView item_goods_price_tv = (TextView) ViewHolderUtils.get(convertView, R.id.item_goods_price_tv);
		TextView item_goods_old_price_tv = (TextView) ViewHolderUtils.get(convertView, R.id.item_goods_old_price_tv);
		TextView item_goods_like_tv = (TextView) ViewHolderUtils.get(convertView, R.id.item_goods_like_tv);
		TextView item_goods_toast_tv = (TextView) ViewHolderUtils.get(convertView, R.id.item_goods_toast_tv);
		TextView item_goods_discount_tv = (TextView) ViewHolderUtils.get(convertView, R.id.item_goods_discount_tv);
		ImageView iv_national_tag = (ImageView) ViewHolderUtils.get(convertView, R.id.item_national_tag);
		ImageView iv_add_cart = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_add_cart);
		RelativeLayout item_goods_rl = (RelativeLayout) ViewHolderUtils.get(convertView, R.id.item_goods_rl);
		RelativeLayout rl_goods_background = (RelativeLayout) ViewHolderUtils.get(convertView, R.id.item_goods_background_rl);
		RelativeLayout rl_goods_price = (RelativeLayout) ViewHolderUtils.get(convertView, R.id.rl_goods_price);

		// A null item leaves the recycled view with whatever the previous row bound.
		GoodsBean item = datas.get(position);
		if(item != null) {
			if (StringUtils.isEqual("1", item.getIsHidePrice())) {
				rl_goods_price.setVisibility(View.GONE);
			} else {
				rl_goods_price.setVisibility(View.VISIBLE);
			}
			String imgUrl = item.getPicUrl();
			String newImgUrl = PicUrlUtils.getSizedUrl(App.getContext(), imgUrl, 400);
			ImageHelper.getInstance().display(newImgUrl, R.drawable.ic_goods_default, item_goods_iv);
			if(!StringUtils.isEmpty(item.getImageLabelUrl())) {
				ivLabelUrl.setVisibility(View.VISIBLE);
				ImageHelper.getInstance().display(item.getImageLabelUrl() , R.drawable.ic_goods_default, ivLabelUrl);
			}else {
				ivLabelUrl.setVisibility(View.GONE);
			}
			//加入购物车按钮
			if (isShowShoppingCart && goodsType != 4 && !bFlag) {
				iv_add_cart.setVisibility(View.VISIBLE);
				// Red only for an on-shelf (status 0) item that is not presale; every other case
				// gets the gray icon.
				iv_add_cart.setImageResource((item.getItemStatus() == 0 && item.getIsPreSale() != 1) ? R.drawable.ic_shopping_car_red : R.drawable.ic_shopping_car_gray);
			}else {
				iv_add_cart.setVisibility(View.GONE);
			}
			//销量
			TextView item_goods_sale_num_tv = (TextView) ViewHolderUtils.get(convertView, R.id.item_goods_sale_num_tv);
			if(goodsType == 1 && item.getSaleNum() > 0){
				setItemBackGroundColor(rl_goods_background, R.color.background_color);
				item_goods_sale_num_tv.setVisibility(View.VISIBLE);
				item_goods_sale_num_tv.setText("销量"+item.getSaleNum());
			}else {
				item_goods_sale_num_tv.setVisibility(View.GONE);
			}
			double price = item.getPrice();
			double memberPrice = item.getMemberPrice();
			item_goods_old_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			AppLog.info(TAG, "" + price);
			// A price of 0 falls back to the promotion price string parsed as a double.
			if (StringUtils.isEmpty("" + price) || price == 0) {
				price = ParseUtils.toDouble(item.getPromotionPrice());
			}
			setMemberPrice(item_goods_price_tv, item_goods_old_price_tv, memberPrice, price);// //价格设置
			item_goods_like_tv.setText("" + item.getLikeNum());
			if (isBrandPrefecture) {
				item_goods_rl.setPadding(1, 1, 1, 1);
				item_goods_iv.setScaleType(ImageView.ScaleType.FIT_XY);
				StringUtils.setText(item_goods_title_tv, item.getTitle());
			} else {
				if (1 == item.getIsPreSale()) {
					// The two-character presale prefix occupies indices 0 to 2, which setTextFrame
					// replaces with the presale image.
					setTextFrame(item_goods_title_tv, "预售" + item.getTitle(), 0, 2);
				} else {
					StringUtils.setText(item_goods_title_tv, item.getTitle());
				}
			}
			//根据类型设置
			switch (goodsType) {
				case 3:{
					setItemBackGroundColor(rl_goods_background, R.color.background_color);
				}break;
				case 4:{
					item_goods_like_tv.setVisibility(View.VISIBLE);
					setItemBackGroundColor(rl_goods_background, android.R.color.white);
				}break;
				case 5:{
					setItemBackGroundColor(rl_goods_background, R.color.background_color);
					item_goods_like_tv.setVisibility(View.GONE);
				}break;
				case 6:{
					item_goods_like_tv.setVisibility(View.GONE);
					setItemBackGroundColor(rl_goods_background, android.R.color.white);
				}break;
				case 7:{
					setItemBackGroundColor(rl_goods_background, R.color.white);
					item_goods_like_tv.setVisibility(View.GONE);
				}break;
			}

			//根据类型设置
			if (goodsType == 2) {
				item_goods_like_tv.setVisibility(View.GONE);
				setItemBackGroundColor(rl_goods_background, R.color.white);
			} else {
				item_goods_toast_tv.setVisibility(View.GONE);
			}
			//设置商品的状态
            if (item.getItemStatus() == 1) {// 下架
                item_goods_toast_tv.setVisibility(View.VISIBLE);
                item_goods_toast_tv.setText("已下架");
            } else if(item.getItemStatus() == 2) {// 售罄
                item_goods_toast_tv.setVisibility(View.VISIBLE);
                item_goods_toast_tv.setText("已售罄");
            } else {// 正常
				item_goods_toast_tv.setVisibility(View.GONE);
            }
			// A null or empty discount becomes "", which setDiscount treats as no discount.
			String discount = !StringUtils.isEmpty(item.getDiscount())?item.getDiscount():"";
			setDiscount(item_goods_discount_tv,item,memberPrice,discount); //设置折扣

			String crossBorderTag=goodsTagModelWork.getCrossBorderTagUrl();
			String overseasTag=goodsTagModelWork.getOverseasTagUrl();

			// The tag URLs only decide whether a badge appears; the badge image itself is a local
			// drawable, sized to 42 by 42 raw pixels.
			if(1==item.getItemTradeType()&&!StringUtils.isEmpty(crossBorderTag)) {
				iv_national_tag.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams lp = iv_national_tag.getLayoutParams();
				lp.width = 42;
				lp.height = 42;
				iv_national_tag.requestLayout();
				iv_national_tag.setImageResource(R.drawable.ic_item_kuajingbaoshui);
			}else if(2==item.getItemTradeType()&&!StringUtils.isEmpty(overseasTag)){
				iv_national_tag.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams lp = iv_national_tag.getLayoutParams();
				lp.width = 42;
				lp.height = 42;
				iv_national_tag.requestLayout();
				iv_national_tag.setImageResource(R.drawable.ic_item_haiwaizhiyou);
			}else {
				iv_national_tag.setVisibility(View.GONE);
			}

			// Forcing the liked state here makes the liked icon appear and makes a click send an
			// unlike.
			if (isFavorList) {
				item.setHasLike("1");
			}
			if (item.getHasLike() == 1) {
				item_goods_like_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.way_ic_selected, 0, 0, 0);
			} else {
				item_goods_like_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.way_ic_unchecked, 0, 0, 0);
			}
			// The cell and the cart button share one listener, which tells them apart by view id.
			item_goods_rl.setOnClickListener(onClickListener);
			item_goods_rl.setTag(R.id.tag_position, position);
			item_goods_like_tv.setOnClickListener(likeOnClickListener);
			item_goods_like_tv.setTag(R.id.tag_position, position);
			iv_add_cart.setOnClickListener(onClickListener);
			iv_add_cart.setTag(R.id.tag_position, position);
		}
		return convertView;
	}

	/**商品折扣*/
	private void setDiscount(TextView item_goods_discount_tv, GoodsBean item,double memberPrice,String discount) {
		// Shown only when the list price differs from the member price and the discount is
		// strictly between 0 and 10; for example "7.0" becomes "7折" and "10" is hidden.
		if(item.getPrice() != memberPrice && !StringUtils.isEmpty(discount) && ParseUtils.parseDouble(discount) > 0 && ParseUtils.parseDouble(discount) < 10) {
			discount = formatDiscount(discount);
			item_goods_discount_tv.setText(discount+"折");
			item_goods_discount_tv.setVisibility(View.VISIBLE);
		}else {
			item_goods_discount_tv.setVisibility(View.GONE);
		}
	}

	/**跟新item背景颜色*/
	private void setItemBackGroundColor(RelativeLayout rl_goods_background,int color) {
		// Takes a color resource id, not a color value, and resolves it through the adapter's
		// context.
		rl_goods_background.setBackgroundColor(getContext().getResources().getColor(color));
	}

	/**设置会员价格*/
	private void setMemberPrice(TextView price,TextView old_price,double memberPrice,double price_temp) {
		String temp;
		// With no member price (0 or less), the plain price is shown and the old-price text is
		// cleared, but its visibility is left as it was.
		if(memberPrice > 0) {
			temp = ""+ df.format(memberPrice);
			AppLog.info(TAG, "price =" + temp);
			SpannableStringBuilder style = new SpannableStringBuilder(temp);
			// Shrinks the last two characters (the decimals) to 11dp; for example 12.50 renders
			// "12." at normal size and "50" smaller.
			style = SpanUtils.setTextSize(style,DensityUtils.dpToPx(context, 11),temp.length()-2, temp.length());
			price.setText(style);
			// The old price is shown only when the member price is lower. Otherwise it is made
			// INVISIBLE, not GONE, so the row keeps its height.
			if(memberPrice < price_temp) {
				old_price.setText("¥"+ df.format(price_temp));
				old_price.setVisibility(View.VISIBLE);
			}else {
				old_price.setVisibility(View.INVISIBLE);
			}
		}else {
			price.setText( df.format(price_temp));
			old_price.setText("");
		}
	}

	/**喜欢监听*/
	private View.OnClickListener likeOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Position comes from the tag set in getView, so the bean is looked up in datas when
			// the click happens.
			int position = (Integer) v.getTag(R.id.tag_position);
			final GoodsBean goodsBean = datas.get(position);
			if (goodsBean != null && !StringUtils.isEmpty(goodsBean.getLocalItemId())) {
				// whichCount 0 asks the server to remove the like and 1 to add it, chosen from the
				// bean's current like state.
				int whichCount = 0;
				if (goodsBean.getHasLike() == 1) {
					whichCount = 0;
					MobclickAgent.onEvent(context,"goodsLikeEvent"); //商品喜欢
				} else {
					whichCount = 1;
					MobclickAgent.onEvent(context,"goodsCancelLikeEvent"); //商品取消喜欢
				}

				// 正数的商品类型统一按 1 提交
				int goodsType = goodsBean.getItemType();
				// Any positive item type is sent as 1; zero and negative values are sent
				// unchanged.
				if (goodsType > 0) {
					goodsType = 1;
				}
				// getContext() is cast to BaseActivity for the callback, so the adapter must be
				// built with a BaseActivity or this throws ClassCastException.
				EasySupportApi.getInstance().submitNewCustomerFavor(goodsType, "" + AppState.getCurrentCustomerId(), goodsBean.getLocalItemId(), whichCount, goodsBean.getStoreId(), new RequestCallback((BaseActivity) getContext()) {

					@Override
					public void onResult(JSONObject response) {
						AppLog.debug(TAG, response + "");
						JsonResponse jsonResponse = new JsonResponse(response);
						// The bean is changed only after a successful response; a failed result or
						// a network error leaves the like state and count as they were.
						if (jsonResponse.isSuccess()) {
							if (goodsBean.getHasLike() == 1) {
								goodsBean.setHasLike("0");
								goodsBean.setLikeNum((goodsBean.getLikeNum() - 1) + "");
								if (isFavorList) {
									// In a favorites list an unliked item is removed, so
									// notifyDataSetChanged drops its row.
									datas.remove(goodsBean);
								}
							} else {
								goodsBean.setHasLike("1");
								goodsBean.setLikeNum((goodsBean.getLikeNum() + 1) + "");
							}
							notifyDataSetChanged();
							Intent intent = new Intent();
						    // Lets other screens refresh their favorite count after any successful
						    // toggle.
						    intent.setAction("ACTION_REFRESH_FAVOR_NUM");
						    GoodsAdapter.this.getContext().sendBroadcast(intent);
						}
					}

					@Override
					public void onError(VolleyError volleyError) {
						AppLog.debug(TAG, volleyError.getMessage() + "");
					}

				});
			}
		}
	};

	/**列表点击监听*/
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag(R.id.tag_position);
			AppLog.debug(TAG, "position=" + position);
			GoodsBean goodsBean = datas.get(position);
			switch (v.getId()) {
				case R.id.item_goods_rl:{
					if (goodsBean != null && !StringUtils.isEmpty(goodsBean.getLocalItemId())) {
						// Every non-bFlag branch makes the same openProductByItem call with the
						// item's store id as a string. Only the brand-area branch also logs
						// storeId.
						if (bFlag) {
							IntentNavigator.openProductInChannel(getContext(), goodsBean.getLocalItemId(), goodsBean.getEasyChannelId(), bFlag);
						} else if (isBrandPrefecture) {//品牌专区
							AppLog.debug("BrandPrefectureStoreId", String.valueOf(storeId));
							IntentNavigator.openProductByItem(getContext(), goodsBean.getLocalItemId(), goodsBean.getStoreId() + "");
						} else if (goodsBean.getStoreId() == 0) {
							IntentNavigator.openProductByItem(getContext(), goodsBean.getLocalItemId(),
									goodsBean.getStoreId() + "");
						} else {
							IntentNavigator.openProductByItem(getContext(), goodsBean.getLocalItemId(),
									goodsBean.getStoreId()+"");
						}
					}
				}break;
				case R.id.iv_add_cart:{
					// Only items that are on the shelf (status 0) and not presale can be added;
					// this matches the red-icon condition in getView.
					if(goodsBean.getIsPreSale() != 1 && goodsBean.getItemStatus()==0) {
						// In the scanner screens, a ProDetailBean carrying just the item id is
						// passed to the activity's SKU request with 1, and the activity handles
						// the next step.
						if(context instanceof CaptureActivity){
							ProDetailBean proDetailBean = new ProDetailBean();
							proDetailBean.setLocalItemId(goodsBean.getLocalItemId());
							((CaptureActivity)context).requestItemSkuInfo(proDetailBean,1);
						}else if(context instanceof ScannerCameraActivity) {
							ProDetailBean proDetailBean = new ProDetailBean();
							proDetailBean.setLocalItemId(goodsBean.getLocalItemId());
							((ScannerCameraActivity) context).requestItemSkuInfo(proDetailBean, 1);
						}else{
							// Elsewhere the shared ProductListAddCarView adds the item, using its
							// store id and stock count as a string.
							productListAddCarView.addToCart(context, v, goodsBean.getStoreId(), goodsBean.getLocalItemId(), goodsBean.getStoreCount() + "");
						}
					}else {
						// Status is checked first, so a presale item that is also off-shelf or
						// sold out shows the stock message.
						if(goodsBean.getItemStatus()!=0){
							ToastUtils.show(context,"商品库存不足");
							return;
						}
						ToastUtils.show(context,"预售商品暂无法加入购物车");
					}
				}break;
			}
		}
	};
	
	

	/**用图片替换指定范围内的文字*/
	private void setTextFrame(TextView textView, String str, int start, int end) {
		SpannableString ss = new SpannableString(str);
		Drawable d = getContext().getResources().getDrawable(R.drawable.ic_pre_sale_xxh);
		// Shrinks the image to five sixths of its natural size; for example a 60 by 48 drawable is
		// drawn at 50 by 40.
		d.setBounds(0, 0, d.getIntrinsicWidth() - d.getIntrinsicWidth() / 6, d.getIntrinsicHeight() - d.getIntrinsicHeight() / 6);
		ImageSpan span = new ImageSpan(d);
		ss.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(ss);
		// A movement method is set on the title whenever it carries the presale image.
		textView.setMovementMethod(LinkMovementMethod.getInstance());// 开始响应点击事件
	}

	/**
	 * 获取折扣
	 * @param memberPrice 会员价
	 * @param realPrice 挂牌价
	 * @return 3.2
	 */
	@SuppressWarnings("unused")
	private String getDiscount(double memberPrice,double realPrice) {
		// Returns "10" when memberPrice is 0. Otherwise it returns realPrice/memberPrice*10 to one
		// decimal; for example 32 and 100 give "3.2".
		String discount = "10";
		if (memberPrice == 0) {
			return discount;
		}else {
			DecimalFormat df = new DecimalFormat("0.0");//格式化小数  
			String s = df.format(realPrice/memberPrice*10);//返回的是String类型的
			return s;
		}
	}
	
	/**格式化折扣 7.0转换为7*/
	private String formatDiscount(String discount) {
		// Drops a trailing ".0"-style decimal by checking only the first digit after the point, so
		// "7.0" becomes "7" and "7.5" stays "7.5". Zero or negative values become "".
		if(ParseUtils.parseDouble(discount) > 0) {
			int position = discount.indexOf(".");
			String strTemp = String.valueOf(discount.charAt(position+1));
			if(strTemp.equals("0")) {
				discount = discount.substring(0, position) ;
			}
		}else {
			discount = "";
		}
		return discount;
	}
	
}
