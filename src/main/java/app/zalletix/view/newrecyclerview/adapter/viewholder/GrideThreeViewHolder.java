/*
 * Renders a goods module as a RecyclerView row: an optional title bar with a "more" link above a
 * grid of product cells whose pictures are a third of the screen wide. The constructor binds the
 * views and attaches one BaseAdapter for the life of the holder. setData hands the module bean to
 * that adapter, sets up the title and "more" visibility, and installs click handlers that open the
 * module page or a product page. The adapter's getView fills each cell, reusing child views
 * through ViewCache. Its cart icon fetches fresh item detail before adding anything. The holder
 * and adapter share the module bean, so setData must run before any click or cell rendering reads
 * it.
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
import android.widget.RelativeLayout;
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

import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.businessframe.framework.model.image.url.ImageUrlUtils;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class GrideThreeViewHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.goods_more)
    TextView goodsMoreTv;
    @Bind(R.id.multitude_goods_grid_view)
    ExactlyGridView multitudeGoodsGv;
    @Bind(R.id.modular_title_ll)
    LinearLayout modularTitleLL;
    @Bind(R.id.modular_title)
    TextView modularTitle;

    private String mPageType;
    private Activity activity;
    private Context mContext;
    private HomeGoodsModulesBean mHomeGoodsModulesBean;
    /**
     * Both formats give two decimals, for example 12.5 becomes "12.50". df formats the member
     * price and dfTo the struck-through original price.
     */
    private DecimalFormat df;
    private DecimalFormat dfTo;
    private int likeFlag;
    private GoodsTagModelWork goodsTagModelWork;//商品标签业务
    /**
     * Performs the actual add-to-cart, but only after the detail check in the cart icon's click
     * handler passes.
     */
    private ProductListAddCarView productListAddCarView;

    private LayoutInflater mInflater;

    /**
     * One adapter per holder, refilled by every setData call instead of being recreated.
     */
    MultitudeGoodsGvAdapter multitudeGoodsGvAdapter;


    /**
     * The single Activity argument serves as both activity and mContext. ButterKnife.bind has to
     * run first, because multitudeGoodsGv is null until it is bound and the adapter is set on it
     * below.
     */
    public GrideThreeViewHolder(View itemView, Activity mContext) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        df = new DecimalFormat("0.00");
        dfTo = new DecimalFormat("0.00");
        likeFlag = 0;
        this.activity = mContext;
        this.mContext = mContext;
        goodsTagModelWork = GoodsTagModelWork.getInstance(mContext);
        productListAddCarView = new ProductListAddCarView(mContext);
        mInflater = LayoutInflater.from(this.mContext);
        multitudeGoodsGvAdapter = new MultitudeGoodsGvAdapter();
        multitudeGoodsGv.setAdapter(multitudeGoodsGvAdapter);
        // Keeps the inner grid from taking focus inside the scrolling row.
        multitudeGoodsGv.setFocusable(false);
    }

    /**
     * Reports the adapter count, which is the module's item total. It is false before the first
     * setData.
     */
    public boolean hasData() {
        return multitudeGoodsGvAdapter.getCount() > 0;
    }

    /**
     * The wrapped bean must be non-null, because it is dereferenced immediately. Filling the
     * adapter comes before the title and "more" setup, and the listeners are replaced on every
     * bind.
     */
    public void setData(BaseDataBean<HomeGoodsModulesBean> homeDiscountModuleBaseDataBean, String pageType, int position) {

        mHomeGoodsModulesBean = homeDiscountModuleBaseDataBean.getData();
        multitudeGoodsGvAdapter.setData(mHomeGoodsModulesBean);
        AppLog.e(mHomeGoodsModulesBean.toString());
        this.mPageType = pageType;
        //设置标题，是否显示更多
        if (!StringUtils.isEmpty(mHomeGoodsModulesBean.getModularTitle())) {
            modularTitle.setText(mHomeGoodsModulesBean.getModularTitle());
            modularTitleLL.setVisibility(View.VISIBLE);
        } else {
            modularTitleLL.setVisibility(View.GONE);
        }
        // Only 1 shows the "more" link and only 0 hides it. Any other value leaves whatever
        // visibility the previous bind set.
        if (!StringUtils.isEmpty(mHomeGoodsModulesBean.getIsShowMore() + "")) {
            if (mHomeGoodsModulesBean.getIsShowMore() == 1) {
                goodsMoreTv.setVisibility(View.VISIBLE);
            } else if (mHomeGoodsModulesBean.getIsShowMore() == 0) {
                goodsMoreTv.setVisibility(View.GONE);
            }
        }


        // The handler reads mHomeGoodsModulesBean at click time, so it always acts on the module
        // bound last.
        goodsMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(mContext instanceof Activity)) {
                    mContext = BusinessCommon.getActivity(mContext);
                }
                // The clicked view's context becomes mContext and is used to start the activity.
                // Because the field is shared, the adapter's later toasts and cart calls use this
                // context too.
                mContext = v.getContext();
                MobclickAgent.onEvent(mContext, "CustomHomePageTwoPicForMoreClickEvent");

                Intent intent = new Intent();
                // The target page receives the module id, the page type parsed to an int, and the
                // store id as a string.
                intent.putExtra("ModularId", mHomeGoodsModulesBean.getModularId());
                intent.putExtra("pageType", ParseUtils.toInt(mPageType));
                intent.putExtra("storeId", mHomeGoodsModulesBean.getStoreId() + "");
                AppLog.e(mHomeGoodsModulesBean.getModularId() + "");
                intent.setClass(mContext, NationalPavilionActivity.class);
                mContext.startActivity(intent);
            }
        });

        multitudeGoodsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resolving mContext to an Activity here is required by the cast in
                // openProductInStore below.
                if (!(mContext instanceof Activity)) {
                    mContext = BusinessCommon.getActivity(mContext);
                }
                MobclickAgent.onEvent(mContext, "CustomHomePageTwoPicForGoodsClickEvent");//首页二联条商品点击
                // The grid position indexes the module's item list directly, the same indexing
                // getView uses.
                HomeGoodsModulesBean.ModularData modularData = mHomeGoodsModulesBean.getModularDataList().get(position);
                IntentNavigator.openProductInStore(modularData.getEasyChannelId(), (Activity) mContext, modularData.getLocalItemId() + "", modularData.getStoreId() + "", "");
            }
        });
    }

    /**
     * Builds grid cells from the bean passed to setData. Cart icon visibility is fixed per module
     * by isShowCart.
     */
    class MultitudeGoodsGvAdapter extends BaseAdapter {
        private HomeGoodsModulesBean data;


        private boolean isScrolling = false;
        private boolean isShowCart = false;

        public void setIsScrolling(boolean isCrolling) {
            this.isScrolling = isCrolling;
        }

        public void setData(HomeGoodsModulesBean data) {
            this.data = data;
            // Only the value 1 enables the cart icon. It is cached here so getView does not
            // re-read the flag for every cell.
            isShowCart = data.getIsShowCart() == 1;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count comes from getItemTotal, not from the list's size. getView and the item
            // click both index getModularDataList by position, so the list must hold at least that
            // many entries.
            return data != null ? data.getItemTotal() : 0;
        }

        /**
         * Returns the position itself, not the item's data.
         */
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
            // A new cell is inflated only when there is no recycled view. Otherwise its ViewCache
            // is taken from the tag, so the views are looked up once per cell.
            ViewCache holder;
            if (null == convertView) {
                convertView = mInflater.inflate(R.layout.item_multitude_goods_view_three, null);
                holder = new ViewCache(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewCache) convertView.getTag();
            }
            final HomeGoodsModulesBean.ModularData modularData = data.getModularDataList().get(position);
            final ImageView goodsPicView = holder.findView(R.id.goods_pic);
            TextView discountTv = holder.findView(R.id.discount);
            TextView titleView = holder.findView(R.id.title);
            TextView memberPriceTv = holder.findView(R.id.member_price);
            TextView priceTv = holder.findView(R.id.price_tv);
            ImageView tradeType = holder.findView(R.id.goods_attribute);
            ImageView goodsStateIv = holder.findView(R.id.goods_state);
            ImageView labelImageIv = holder.findView(R.id.goods_label_url);
            TextView typeTv = holder.findView(R.id.is_pre_sale);
            final ImageView ivToCart = holder.findView(R.id.iv_to_cart);

            // Clearing the listener stops a recycled cell from keeping a handler for a previous
            // item.
            if (!isShowCart) {
                ivToCart.setVisibility(View.GONE);
                ivToCart.setOnClickListener(null);
            } else {
                // The icon is red when the cached item is neither presale nor non-zero status, and
                // gray otherwise. It stays clickable in both cases, and the server response makes
                // the final decision.
                if (modularData.getIsPreSale() == 0 && modularData.getItemStatus() == 0) {
                    ivToCart.setImageResource(R.drawable.ic_shopping_car_red);
                } else {
                    ivToCart.setImageResource(R.drawable.ic_shopping_car_gray);
                }
                ivToCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {


                        // The request carries the customer id, item id and store id, the fixed
                        // value "0" for item type and stock type, and the customer's coordinates
                        // from the App context.
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("CustomerId", AppState.getCurrentCustomerId() + "");
                        params.put("ItemId", modularData.getLocalItemId() + "");
                        params.put("ItemType", "0");
                        params.put("StoreId", modularData.getStoreId() + "");
                        params.put("StockType", "0");
                        params.put("Longitude", String.valueOf(App.getContext().customerLng));
                        params.put("Latitude", String.valueOf(App.getContext().customerLat));
                        EasySupportApi.getInstance().getNewItemDetail(params, new ResponseCallback(activity) {
                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                ProDetailBean pDetailBean = new JsonParser<ProDetailBean>().fromJson(jsonResponse.getResult(), ProDetailBean.class);
                                // The decision uses the freshly fetched detail rather than the
                                // cached modularData, so a status change since the list loaded is
                                // caught.
                                if (pDetailBean.getIsPreSale() == 0 && ParseUtils.toInt(pDetailBean.getItemStatus()) == 0) {//不是售罄预售
                                    productListAddCarView.addToCart((Activity) mContext, v, pDetailBean.getStoreId(), pDetailBean.getLocalItemId() + "", pDetailBean.getStoreCount() + "");
                                } else {//如果预售添加失败
                                    // A non-zero status gives the stock-shortage toast even for a
                                    // presale item. The presale message only appears when the
                                    // status is 0.
                                    if (ParseUtils.toInt(pDetailBean.getItemStatus()) != 0) {//如果售罄
                                        ToastUtils.show(mContext, "商品库存不足");
                                    } else {
                                        ToastUtils.show(mContext, "预售商品暂无法加入购物车");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int statusCode) {

                            }
                        });
                    }
                });
                ivToCart.setVisibility(View.VISIBLE);
            }



            // The picture reloads only when the URL differs from the one tagged on the view. An
            // empty URL shows the placeholder.
            if (!StringUtils.isEmpty(modularData.getPicUrl())) {
                //图片地址变化时才重新加载
                boolean isLoadPic = false;
                // The tag holds the URL last requested for this view. A first load and a changed
                // URL both update the tag and trigger a load, while an unchanged URL skips
                // reloading.
                if (StringUtils.isEmpty((String) goodsPicView.getTag(R.id.tag_picurl))) {
                    goodsPicView.setTag(R.id.tag_picurl, modularData.getPicUrl());
                    isLoadPic = true;
                } else if (!modularData.getPicUrl().equals(goodsPicView.getTag(R.id.tag_picurl))) {
                    goodsPicView.setTag(R.id.tag_picurl, modularData.getPicUrl());
                    isLoadPic = true;
                }
                if (isLoadPic) {
                    int srceenWidth = DensityUtils.getScreenWidth(mContext);
                    // Example: a 1080 px screen at density 3 gives 40 dp as 120 px, so the picture
                    // is (1080 - 120) / 3 = 320 px square.
                    int PicWidth = (srceenWidth - DensityUtils.dpToPx(mContext, 40.0F)) / 3;//图片宽度
                    // The existing parameters are replaced with RelativeLayout parameters, which
                    // assumes the picture's parent is a RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(PicWidth, PicWidth);
                    goodsPicView.setLayoutParams(layoutParams);
                    // The image load is deferred until the resized view has gone through its next
                    // layout pass.
                    goodsPicView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // Removing the listener first makes it fire only once per load
                            // request.
                            v.removeOnLayoutChangeListener(this);
                            // The view may have been recycled for another item before layout
                            // happened. The tag check stops an outdated URL from being displayed.
                            if (modularData.getPicUrl().equals(goodsPicView.getTag(R.id.tag_picurl))) {
                                // The picture is requested at size 400, with list_loading_goods2
                                // shown until it arrives.
                                ImageHelper.getInstance().display(
                                        ImageUrlUtils.getSizedUrl(mContext, modularData.getPicUrl(), 400), R.drawable.list_loading_goods2,
                                        goodsPicView);
                            }
                        }
                    });

                }
            } else {
                // Clearing the tag forces a reload when a later item with a URL is bound to this
                // view.
                goodsPicView.setTag(R.id.tag_picurl, null);
                goodsPicView.setImageResource(R.drawable.list_loading_goods2);
            }


            // Shown only when the formatted discount is non-empty and non-zero.
            if (!StringUtils.isEmpty(modularData.getDiscount())) {
                // The formatted value must be non-empty and parse to a non-zero number. For
                // example, a value formatting to "0" hides the label.
                String ddd = DiscountFormatter.format(modularData.getDiscount());
                if (!StringUtils.isEmpty(ddd) && ParseUtils.toDouble(ddd) != 0) {
                    discountTv.setText(ddd + "折");
                    discountTv.setVisibility(View.VISIBLE);
                } else {
                    discountTv.setVisibility(View.GONE);
                }
            } else {
                discountTv.setVisibility(View.GONE);
            }
            // A presale flag of 1 prefixes the title with two full-width spaces, the same case in
            // which typeTv becomes visible. Other flag values leave the previous text in place.
            if (!StringUtils.isEmpty(modularData.getTitle())) {
                if (modularData.getIsPreSale() == 1) {
                    titleView.setText("　　" + modularData.getTitle());
                } else if (modularData.getIsPreSale() == 0) {
                    titleView.setText(modularData.getTitle());
                }
            } else {
                titleView.setText("");
            }

            if (!StringUtils.isEmpty(modularData.getIsPreSale() + "")) {
                if (modularData.getIsPreSale() == 1) {
                    typeTv.setVisibility(View.VISIBLE);
                } else if (modularData.getIsPreSale() == 0) {
                    typeTv.setVisibility(View.GONE);
                }
            }

            // Without a member price the "member" view becomes INVISIBLE rather than GONE, so it
            // keeps its space in the cell.
            if (modularData.getMemberPrice() != null) {
                memberPriceTv.setText(df.format(modularData.getMemberPrice()) + "");
                convertView.findViewById(R.id.member).setVisibility(View.VISIBLE);
            } else {
                memberPriceTv.setText("");
                convertView.findViewById(R.id.member).setVisibility(View.INVISIBLE);
            }

            // The text and strike-through flag are reset first because a recycled cell may still
            // carry them from another item.
            priceTv.setText("");
            priceTv.setPaintFlags(priceTv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            if (modularData.getPrice() != null) {
                if (modularData.getMemberPrice() != null) {
                    //当商品原价高于会员价，显示画掉的商品原价，否则不显示
                    if (modularData.getPrice().compareTo(modularData.getMemberPrice()) == 1) {
                        priceTv.setText("¥" + dfTo.format(modularData.getPrice()));
                        priceTv.setPaintFlags(priceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
            }
            if (!StringUtils.isEmpty(modularData.getItemTradeType() + "")) {
                goodsTagModelWork.reset();
                goodsTagModelWork.init();
                if (modularData.getItemTradeType() == 1) {//海外购
                    tradeType.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = tradeType.getLayoutParams();
                    // Width and height are set to 42 in raw pixels, not converted from dp.
                    layoutParams.width = 42;
                    layoutParams.height = 42;
                    tradeType.requestLayout();
                    tradeType.setImageResource(R.drawable.ic_item_kuajingbaoshui);
                } else if (modularData.getItemTradeType() == 2) {//进口直邮
                    tradeType.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = tradeType.getLayoutParams();
                    layoutParams.width = 42;
                    layoutParams.height = 42;
                    tradeType.requestLayout();
                    tradeType.setImageResource(R.drawable.ic_item_haiwaizhiyou);
                } else {
                    tradeType.setVisibility(View.GONE);
                }
            }
            if (!StringUtils.isEmpty(modularData.getItemStatus() + "")) {
                // Status 1 shows the off-shelf icon, 2 the sold-out icon, and any other value
                // hides the state icon.
                if (modularData.getItemStatus() == 1) {//下架
                    goodsStateIv.setImageResource(R.drawable.ic_yixiajia);
                    goodsStateIv.setVisibility(View.VISIBLE);
                } else if (modularData.getItemStatus() == 2) {//售罄
                    goodsStateIv.setImageResource(R.drawable.ic_sale_out);
                    goodsStateIv.setVisibility(View.VISIBLE);
                } else {

                    goodsStateIv.setVisibility(View.GONE);
                }
            }
            if (!StringUtils.isEmpty(modularData.getIsPreSale() + "")) {
                if (modularData.getIsPreSale() == 1) {
                    typeTv.setVisibility(View.VISIBLE);
                } else if (modularData.getIsPreSale() == 0) {
                    typeTv.setVisibility(View.GONE);
                }
            }
            // An empty or missing label URL hides the label image. Otherwise it is displayed with
            // placeholder 0.
            final String imageUrl = StringUtils.isEmpty(modularData.getImageLabelUrl()) ? "" : modularData.getImageLabelUrl();
            if (!StringUtils.isEmpty(imageUrl)) {
                labelImageIv.setVisibility(View.VISIBLE);
                ImageHelper.getInstance().display(imageUrl, 0, labelImageIv);
            } else {
                labelImageIv.setVisibility(View.GONE);
            }
            return convertView;
        }

    }

    /**
     * Caches findViewById results by id for one cell's root view, so recycled cells skip repeated
     * lookups.
     */
    private class ViewCache {

        private View rootView;
        private Map<Integer, View> viewMap = new HashMap<Integer, View>();

        public ViewCache(@NonNull View rootView) {
            this.rootView = rootView;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T findView(int id) {
            View view = null;
            if (rootView == null) {
                return null;
            }
            view = viewMap.get(id);
            // An id that findViewById cannot find is stored as null, and the map returns null for
            // it, so it is looked up again on the next call.
            if (view == null) {
                view = rootView.findViewById(id);
                viewMap.put(id, view);
            }
            return (T) view;
        }
    }
}
