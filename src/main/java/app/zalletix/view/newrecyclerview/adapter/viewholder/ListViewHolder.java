/*
 * Shows one home-page goods module in a RecyclerView row: a title bar, an optional "more" link and
 * an inner list of goods. setData stores the module bean, passes it to the inner
 * MultitudeGoodsLvAdapter and sets the click handlers. The adapter's getView fills each goods row
 * from the module's ModularData list, using ViewCache so each child view is looked up only once.
 * The click listeners read the holder's fields mContext, mHomeGoodsModulesBean and mPageType only
 * when tapped, so they act on the latest setData. The cart button fetches fresh item detail from
 * EasySupportApi before adding the item to the cart.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.jsonanalyis.shoppingCart.BusinessCommon;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.DiscountFormatter;
import app.zalletix.view.homepage.NationalPavilionActivity;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;
import app.zalletix.view.productDetail.widget.ProductListAddCarView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.common.image.ImageManager;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.businessframe.framework.model.image.url.ImageUrlUtils;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * ListView 布局items item
 */
public class ListViewHolder extends RecyclerView.ViewHolder {
	@Bind(R.id.modular_title_ll)
	LinearLayout modularTitleLL;
	@Bind(R.id.modular_title)
	TextView modularTitle;
	@Bind(R.id.multitude_goods_list_view)
	ExactlyListView multitudeGoodsGv;
	@Bind(R.id.goods_more)
	TextView goodsMoreTv;

	/**
	 * Both formats keep exactly two decimals, so 12.5 prints as "12.50".
	 */
	private DecimalFormat df = new DecimalFormat("0.00");
	private DecimalFormat dfTo = new DecimalFormat("0.00");// 保留2位小数类
	private HomeGoodsModulesBean mHomeGoodsModulesBean;
	private Activity activity;
	private Context mContext;
	private String mPageType;
	// 标签商品属性的model
	private GoodsTagModelWork goodsTagModelWork;

	private ProductListAddCarView productListAddCarView;

	private LayoutInflater mInflater;
	private int likeFlag = 0;
	MultitudeGoodsLvAdapter multitudeGoodsGvAdapter;

	/**
	 * ButterKnife.bind must run first, because multitudeGoodsGv is null until it is bound. The
	 * inner adapter is created once per holder and reused by every later setData.
	 */
	public ListViewHolder(View view, Activity activity) {
		super(view);
		ButterKnife.bind(this, view);
		this.activity = activity;
		mContext = activity;
		goodsTagModelWork = GoodsTagModelWork.getInstance(activity);
		productListAddCarView = new ProductListAddCarView(activity);
		mInflater = LayoutInflater.from(mContext);

		multitudeGoodsGvAdapter = new MultitudeGoodsLvAdapter();
		multitudeGoodsGv.setAdapter(multitudeGoodsGvAdapter);
		multitudeGoodsGv.setFocusable(false);

	}

	/**
	 * A recycled row gets a new module here. The adapter is refreshed first, then the title bar
	 * and the more link are shown or hidden from the bean.
	 */
	public void setData(final BaseDataBean<HomeGoodsModulesBean> baseDataBean, String pageType, int pageHeight) {
		mHomeGoodsModulesBean = baseDataBean.getData();

		multitudeGoodsGvAdapter.setData(mHomeGoodsModulesBean);

		AppLog.e(mHomeGoodsModulesBean.toString());
		mPageType = pageType;

		if (!StringUtils.isEmpty(mHomeGoodsModulesBean.getModularTitle())) {
			modularTitle.setText(mHomeGoodsModulesBean.getModularTitle());

			modularTitleLL.setVisibility(View.VISIBLE);
		} else {
			modularTitleLL.setVisibility(View.GONE);
		}

		// Only 1 shows the link and 0 hides it. Any other value leaves the visibility from the
		// row's previous use.
		if (!StringUtils.isEmpty(mHomeGoodsModulesBean.getIsShowMore() + "")) {
			if (mHomeGoodsModulesBean.getIsShowMore() == 1) {
				goodsMoreTv.setVisibility(View.VISIBLE);
			} else if (mHomeGoodsModulesBean.getIsShowMore() == 0) {
				goodsMoreTv.setVisibility(View.GONE);
			}
		}

		/**
		 * 更多listview item
		 */

		goodsMoreTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!(mContext instanceof Activity)) {
					mContext = BusinessCommon.getActivity(mContext);
				}
				Intent intent = new Intent();
				// This replaces mContext with the tapped view's context. Because mContext is a
				// field, the goods-click and cart handlers also use this context afterwards.
				mContext = view.getContext();
				MobclickAgent.onEvent(mContext, "CustomHomePageTwoPicForMoreClickEvent");
				intent.putExtra("ModularId", mHomeGoodsModulesBean.getModularId());
				intent.putExtra("pageType", ParseUtils.toInt(mPageType));
				intent.putExtra("storeId", mHomeGoodsModulesBean.getStoreId() + "");
				AppLog.e(mHomeGoodsModulesBean.getModularId() + "");
				intent.setClass(mContext, NationalPavilionActivity.class);
				mContext.startActivity(intent);
			}
		});
		/**
		 * 商品listview的点击事件
		 */
		multitudeGoodsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> apt, View itemView, int position, long didid) {
				if (!(mContext instanceof Activity)) {
					mContext = BusinessCommon.getActivity(mContext);
				}
				MobclickAgent.onEvent(mContext, "CustomHomePageTwoPicForGoodsClickEvent");
				HomeGoodsModulesBean.ModularData modularData = mHomeGoodsModulesBean.getModularDataList().get(position);
				// The cast to Activity depends on the check above, which swaps a non-Activity
				// mContext for the one BusinessCommon.getActivity returns.
				IntentNavigator.openProductInStore(modularData.getEasyChannelId(), (Activity) mContext, modularData.getLocalItemId() + "", modularData.getStoreId() + "", "");
			}
		});
	}

	/**
	 * The row count comes from getItemTotal(), but each row reads
	 * getModularDataList().get(position), so the total must not be larger than the list. getItem
	 * and getItemId both return the position itself.
	 */
	class MultitudeGoodsLvAdapter extends BaseAdapter {
		private HomeGoodsModulesBean data;
		private boolean isScrolling = false;
		private boolean isShowCart = false;

		public void setIsScrolling(boolean isScrolling) {
			this.isScrolling = isScrolling;
		}


		public void setData(HomeGoodsModulesBean data) {
			this.data = data;
			// The cart flag is read once per setData: 1 shows the cart button on every row, and
			// any other value hides it on all rows.
			isShowCart = data.getIsShowCart() == 1;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Before setData has run there are no rows, so getView never sees a null data.
			return data != null ? data.getItemTotal() : 0;
		}


		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewCache viewCache;
			// A new row inflates the item layout and stores a ViewCache as its tag. A recycled row
			// reuses that cache.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_multitude_goods_list_view, parent, false);
				viewCache = new ViewCache(convertView);
				convertView.setTag(viewCache);
			} else {
				viewCache = (ViewCache) convertView.getTag();
			}

			final HomeGoodsModulesBean.ModularData modularData = data.getModularDataList().get(position);

			final ImageView item_pic = (ImageView) viewCache.findView(R.id.goods_pic);

			final TextView item_discount = (TextView) viewCache.findView(R.id.discount);
			final TextView item_title = (TextView) viewCache.findView(R.id.title);
			final TextView item_member_price = (TextView) viewCache.findView(R.id.member_price);
			final TextView item_price_tv = (TextView) viewCache.findView(R.id.price_tv);
			final ImageView item_goods_attribute = (ImageView) viewCache.findView(R.id.goods_attribute);
			final ImageView item_goods_state = (ImageView) viewCache.findView(R.id.goods_state);
			final ImageView item_goods_label_url = (ImageView) viewCache.findView(R.id.goods_label_url);
			//是否预售
			final TextView item_is_pre_sale = (TextView) viewCache.findView(R.id.is_pre_sale);
			//加入购物车
			final ImageView item_to_cart = (ImageView) viewCache.findView(R.id.iv_to_cart);
			//商品区域加入购物车
			if (!isShowCart) {
				item_to_cart.setVisibility(View.GONE);
				item_to_cart.setOnClickListener(null);
			} else {
				// The icon is red only when the item is not presale (0) and its status is 0, and
				// grey otherwise. Either way the button stays clickable and the server's answer
				// decides what happens.
				if (modularData.getIsPreSale() == 0 && modularData.getItemStatus() == 0) {
					item_to_cart.setImageResource(R.drawable.ic_shopping_car_red);
				} else {
					item_to_cart.setImageResource(R.drawable.ic_shopping_car_gray);
				}
				item_to_cart.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						// The request names the current customer, this item and its store, plus
						// the customer's coordinates. ItemType and StockType are always sent as
						// "0".
						Map<String, String> map = new HashMap<>();
						map.put("CustomerId", AppState.getCurrentCustomerId() + "");
						map.put("ItemId", modularData.getLocalItemId() + "");
						map.put("ItemType", "0");
						map.put("StoreId", modularData.getStoreId() + "");

						map.put("StockType", "0");
						map.put("Longitude", App.getContext().customerLng + "");
						map.put("Latitude", App.getContext().customerLat + "");
						EasySupportApi.getInstance().getNewItemDetail(map, new ResponseCallback(activity) {
							@Override
							public void onSuccess(JsonResponse jsonResponse) throws Exception {
								JsonParser<ProDetailBean> jsonParser = new JsonParser<>();
								ProDetailBean proDetailBean = jsonParser.fromJson(jsonResponse.getResult(), ProDetailBean.class);
								// The fresh detail decides the outcome. The item is added only
								// when it is not presale and its status parses to 0. A non-zero
								// status shows the stock message, and anything else shows the
								// presale message. For example, presale 1 with status 0 reaches
								// the last branch.
								if (proDetailBean.getIsPreSale() == 0 && ParseUtils.toInt(proDetailBean.getItemStatus()) == 0) {
									productListAddCarView.addToCart((Activity) mContext, v, proDetailBean.getStoreId(), proDetailBean.getLocalItemId() + "", proDetailBean.getStoreCount() + "");
								} else if (ParseUtils.toInt(proDetailBean.getItemStatus()) != 0) {
									ToastUtils.show(mContext, "商品库存不足");
								} else {
									ToastUtils.show(mContext, "预售商品暂无法加入购物车");
								}
							}

							@Override
							public void onError(int code) {
							}
						});
					}
				});
				item_to_cart.setVisibility(View.VISIBLE);
			}
			if (!StringUtils.isEmpty(modularData.getPicUrl())) {
				boolean isNeedChange = false;
				// The R.id.tag_picurl tag records which URL this image view should show. A
				// recycled row loads again only when the new URL differs from it, so the same URL
				// keeps the current image and adds no listener.
				String item_pic_url = (String) item_pic.getTag(R.id.tag_picurl);
				if (StringUtils.isEmpty(item_pic_url)) {
					isNeedChange = true;
					item_pic.setTag(R.id.tag_picurl, modularData.getPicUrl());
				} else if (!(modularData.getPicUrl().equals(item_pic_url))) {
					isNeedChange = true;
					item_pic.setTag(R.id.tag_picurl, modularData.getPicUrl());
				}
				if (isNeedChange) {
					// The image is requested on the next layout, not at once. The listener then
					// removes itself and loads only if the row still holds its URL.
					item_pic.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

						@Override
						public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
							v.removeOnLayoutChangeListener(this);
							if (modularData.getPicUrl().equals(item_pic.getTag(R.id.tag_picurl))) {
								ImageManager.getInstance().displayImage(ImageUrlUtils.getScaledUrl(mContext, modularData.getPicUrl(), 400), R.drawable.list_loading_goods2, item_pic);
							}
						}
					});
				}
			} else {
				// Setting the tag to null makes a pending layout listener skip its load, because
				// the URL no longer equals the tag. The placeholder is shown instead.
				item_pic.setTag(R.id.tag_picurl, null);
				item_pic.setImageResource(R.drawable.list_loading_goods2);
			}

			if (!StringUtils.isEmpty(modularData.getDiscount())) {
				String discount = DiscountFormatter.format(modularData.getDiscount());
				// The badge is hidden when the formatted discount is empty or parses to 0. An
				// empty raw discount hides it too.
				if (StringUtils.isEmpty(discount) || ParseUtils.toDouble(discount) == 0) {
					item_discount.setVisibility(View.GONE);
				} else {
					item_discount.setText(discount + "折");
					item_discount.setVisibility(View.VISIBLE);
				}
			} else {
				item_discount.setVisibility(View.GONE);
			}
			if (!StringUtils.isEmpty(modularData.getTitle())) {
				// A presale title gets two full-width spaces in front of it. Values other than 0
				// or 1 keep the title from the row's previous use.
				if (modularData.getIsPreSale() == 1) {
					item_title.setText("　　" + modularData.getTitle());
				} else if (modularData.getIsPreSale() == 0) {
					item_title.setText(modularData.getTitle());
				}
			} else {
				item_title.setText("");
			}
			if (!StringUtils.isEmpty(modularData.getIsPreSale() + "")) {
				if (modularData.getIsPreSale() == 1) {
					item_is_pre_sale.setVisibility(View.VISIBLE);
				} else if (modularData.getIsPreSale() == 0) {
					item_is_pre_sale.setVisibility(View.GONE);
				}
			}

			// A member price becomes the main price. The list price is shown struck through only
			// when compareTo returns 1. For example, price 99 and member price 79 give ¥79.00 and
			// a struck ¥99.00, while equal prices leave the second field empty. The strike flag is
			// cleared first because a recycled row may still carry it.
			if (modularData.getMemberPrice() != null) {
				item_price_tv.setText("\u00A5" + df.format(modularData.getMemberPrice()));
				item_member_price.setText("");
				item_member_price.setPaintFlags(item_member_price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
				if (modularData.getPrice() != null) {
					if (modularData.getPrice().compareTo(modularData.getMemberPrice()) == 1) {
						item_member_price.setText("\u00A5" + dfTo.format(modularData.getPrice()));
						// Strike-through is added to the paint's existing flags.
						item_member_price.setPaintFlags(item_member_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					}
				}
			} else {
				// With no member price, the list price is the main price. If both are null, the
				// main price text stays from the row's previous use.
				item_member_price.setText("");
				if (modularData.getPrice() != null) {
					item_price_tv.setText("\u00A5" + dfTo.format(modularData.getPrice()));
				}
			}

			if (!StringUtils.isEmpty(modularData.getItemTradeType() + "")) {
				goodsTagModelWork.reset();
				goodsTagModelWork.init();
				// 商品跨境保税
				if (modularData.getItemTradeType() == 1) {
					item_goods_attribute.setVisibility(View.VISIBLE);
					ViewGroup.LayoutParams lp = item_goods_attribute.getLayoutParams();
					// The width and height are set in raw pixels, and requestLayout makes the new
					// size take effect.
					lp.width = 42;
					lp.height = 42;
					item_goods_attribute.requestLayout();
					item_goods_attribute.setImageResource(R.drawable.ic_item_kuajingbaoshui);
				}
				// 商品海外直邮
				else if (modularData.getItemTradeType() == 2) {
					item_goods_attribute.setVisibility(View.VISIBLE);
					ViewGroup.LayoutParams lp = item_goods_attribute.getLayoutParams();
					lp.width = 42;
					lp.height = 42;
					item_goods_attribute.requestLayout();
					item_goods_attribute.setImageResource(R.drawable.ic_item_haiwaizhiyou);
				} else {
					item_goods_attribute.setVisibility(View.GONE);
				}
			}

			// Status 1 and status 2 each show their own badge. Any other status hides it.
			if (!StringUtils.isEmpty(modularData.getItemStatus() + "")) {
				if (modularData.getItemStatus() == 1) {
					item_goods_state.setImageResource(R.drawable.ic_yixiajia);
					item_goods_state.setVisibility(View.VISIBLE);
				} else if (modularData.getItemStatus() == 2) {
					item_goods_state.setImageResource(R.drawable.ic_sale_out);
					item_goods_state.setVisibility(View.VISIBLE);
				} else {
					item_goods_state.setVisibility(View.GONE);
				}
			}
			if (!StringUtils.isEmpty(modularData.getImageLabelUrl())) {
				item_goods_label_url.setVisibility(View.VISIBLE);
				// The label image loads at once with 0 as the placeholder argument, unlike the
				// goods picture, which waits for layout.
				ImageManager.getInstance().displayImage(modularData.getImageLabelUrl(), 0, item_goods_label_url);
			} else {
				item_goods_label_url.setVisibility(View.GONE);
			}

			return convertView;
		}

	}

	/**
	 * Keeps one row's child views in a map keyed by id. A miss calls findViewById and stores the
	 * result. A stored null still counts as a miss, so an id that is not found is searched again
	 * on each call.
	 */
	private class ViewCache {
		private View rootView;
		private Map<Integer, View> viewMap = new HashMap<>();

		public ViewCache(@NonNull View rootView) {
			this.rootView = rootView;
		}


		/**
		 * 略去强转，使调用出更简洁，避免频繁初始化控件，增加控件缓存
		 */
		@SuppressWarnings("unchecked")
		public <T extends View> T findView(int viewId) {
			// The unchecked cast returns the type the caller expects, so a wrong type only fails
			// where the caller uses the view.
			View view = (rootView == null ? null : viewMap.get(viewId));
			if (view == null && rootView != null) {
				view = rootView.findViewById(viewId);
				viewMap.put(viewId, view);
			}

			return (T) view;
		}
	}
}
