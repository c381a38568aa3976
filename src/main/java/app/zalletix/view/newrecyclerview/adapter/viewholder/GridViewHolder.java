/*
 * Binds one home-page goods module into a RecyclerView row made of an optional title bar, a "more"
 * link and a grid of product cells. setData hands the module bean to the inner adapter and
 * registers the click listeners, and the adapter's getView builds each cell from the bean's
 * per-item data. The listeners read mHomeGoodsModulesBean and mContext when clicked, so they act
 * on whichever module was bound last. The cart button in a cell requests fresh item detail and
 * only then decides whether to add the item to the cart or show a toast.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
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
import com.u1city.businessframe.framework.model.image.url.PicUrlHelper;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Must be created with the hosting Activity, which serves as the context for inflating cells,
 * launching screens and showing toasts; one holder is reused for many module beans through
 * repeated setData calls.
 */
public class GridViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.modular_title)
    TextView modularTitle;
    @Bind(R.id.goods_more)
    TextView goodsMoreTv;
    @Bind(R.id.modular_title_ll)
    LinearLayout modularTitleLL;
    @Bind(R.id.multitude_goods_grid_view)
    ExactlyGridView multitudeGoodsGv;

    /**
     * Owns the grid's cell data; hasData and setData both go through it.
     */
    MultitudeGoodsGvAdapter multitudeGoodsGvAdapter;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Both formats always give two decimals, for example 3 becomes "3.00" and 12.5 becomes
     * "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private DecimalFormat dfTo = new DecimalFormat("0.00");
    /**
     * Replaced on every setData; the click listeners read it at click time rather than capturing
     * it.
     */
    private HomeGoodsModulesBean mHomeGoodsModulesBean;
    private int likeFlag = 0;
    private Activity activity;
    private String mPageType;
    /**
     * Shared instance obtained per Activity; getView resets and re-initialises it for every cell
     * it binds.
     */
    private GoodsTagModelWork goodsTagModelWork;
    private ProductListAddCarView productListAddCarView;

    public GridViewHolder(View itemView, Activity activity) {
        super(itemView);
        // Binding has to come first, because the grid field used just below is injected here.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.mContext = activity;
        goodsTagModelWork = GoodsTagModelWork.getInstance(activity);
        productListAddCarView = new ProductListAddCarView(activity);
        mInflater = LayoutInflater.from(mContext);
        multitudeGoodsGvAdapter = new MultitudeGoodsGvAdapter();
        multitudeGoodsGv.setAdapter(multitudeGoodsGvAdapter);
        // Keeps the nested grid from taking focus inside the outer list.
        multitudeGoodsGv.setFocusable(false);
    }

    /**
     * True once the bound module reports an item total above zero; it is false before the first
     * setData.
     */
    public boolean hasData() {
        return multitudeGoodsGvAdapter.getCount() > 0;
    }

    /**
     * Expects a bean whose data is non-null, since the title, the more flag and the adapter all
     * dereference it straight away; pavilionId is accepted but not read here.
     */
    public void setData(BaseDataBean<HomeGoodsModulesBean> bean, final String pageType, final int pavilionId) {
        mHomeGoodsModulesBean = bean.getData();
        multitudeGoodsGvAdapter.setData(mHomeGoodsModulesBean);
        AppLog.e(mHomeGoodsModulesBean.toString());
        mPageType = pageType;
        // An empty title hides the whole title bar, not just its text.
        if (!StringUtils.isEmpty(mHomeGoodsModulesBean.getModularTitle())) {
            modularTitle.setText(mHomeGoodsModulesBean.getModularTitle());
            modularTitleLL.setVisibility(View.VISIBLE);
        } else {
            modularTitleLL.setVisibility(View.GONE);
        }

        // Only 1 and 0 change the more link; any other value leaves the visibility set by the
        // previous bind of this recycled holder.
        if (!StringUtils.isEmpty(mHomeGoodsModulesBean.getIsShowMore() + "")) {
            if (mHomeGoodsModulesBean.getIsShowMore() == 1) {
                goodsMoreTv.setVisibility(View.VISIBLE);
            } else if (mHomeGoodsModulesBean.getIsShowMore() == 0) {
                goodsMoreTv.setVisibility(View.GONE);
            }
        }

        goodsMoreTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(@NonNull View v) {
                // Unwraps a non-Activity context through BusinessCommon before mContext is
                // replaced by the clicked view's context, which is then used for both the event
                // and the launch.
                if (!(mContext instanceof Activity)) {
                    mContext = BusinessCommon.getActivity(mContext);
                }
                mContext = v.getContext();
                MobclickAgent.onEvent(mContext, "CustomHomePageTwoPicForMoreClickEvent");
                Intent gridIntent = new Intent();
                // Opens the module's full list, passing the module id, the page type parsed to an
                // int and the store id as a string.
                gridIntent.putExtra("ModularId", mHomeGoodsModulesBean.getModularId());
                gridIntent.putExtra("pageType", ParseUtils.parseInt(mPageType));
                gridIntent.putExtra("storeId", mHomeGoodsModulesBean.getStoreId() + "");
                AppLog.e(mHomeGoodsModulesBean.getModularId() + "");
                gridIntent.setClass(mContext, NationalPavilionActivity.class);
                mContext.startActivity(gridIntent);
            }
        });

        multitudeGoodsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast to Activity further down needs mContext to be an Activity, so a wrapped
                // context is unwrapped first.
                if (!(mContext instanceof Activity)) {
                    mContext = BusinessCommon.getActivity(mContext);
                }
                MobclickAgent.onEvent(mContext, "CustomHomePageTwoPicForGoodsClickEvent");
                // The grid position indexes the module's data list directly, so cells must stay in
                // the same order as that list.
                HomeGoodsModulesBean.ModularData modularData = mHomeGoodsModulesBean.getModularDataList().get(position);

                IntentNavigator.openProductInStore(modularData.getEasyChannelId(), (Activity) mContext, String.valueOf(modularData.getLocalItemId()), modularData.getStoreId() + "", "");

            }
        });
    }


    /** Caches child views looked up by id inside one grid item. */
    private class ViewCache {

        private View root;
        private Map<Integer, View> views = new HashMap<>();

        public ViewCache(@NonNull View root) {
            this.root = root;
        }

        /**
         * Looks the id up once per root and then serves it from the map; a missing id is stored as
         * null, so it is searched again on the next call.
         */
        public <T extends View> T findView(int viewId) {
            if (root == null) return null;

            View view = views.get(viewId);
            if (view == null) {
                view = root.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }
    }


    /**
     * Adapter for the product cells in one module; its data is the whole module bean, and each
     * cell reads its own entry by position.
     */
    class MultitudeGoodsGvAdapter extends BaseAdapter {
        private HomeGoodsModulesBean data;

        private boolean isScrolling = false;

        /**
         * Derived from the bean on every setData; only the value 1 shows the cart button.
         */
        private boolean isShowCart = false;

        public void setIsScrolling(boolean isScrolling) {
            this.isScrolling = isScrolling;
        }

        /**
         * The bean must be non-null because its cart flag is read before the refresh.
         */
        public void setData(HomeGoodsModulesBean data) {
            this.data = data;
            isShowCart = data.getIsShowCart() == 1;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count comes from the bean's item total, not from the list's size, so getView
            // needs that total to be no larger than the data list.
            return data != null ? data.getItemTotal() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; callers that need the product look it up in the bean's
            // list.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewCache viewCache;
            if (convertView == null) {
                // Inflated with a null parent, so the root's layout params from the XML are not
                // applied; the ViewCache rides on the tag and is reused whenever this view is
                // recycled.
                convertView = mInflater.inflate(R.layout.item_multitude_goods_view, null);
                viewCache = new ViewCache(convertView);
                convertView.setTag(viewCache);
            } else {
                viewCache = (ViewCache) convertView.getTag();
            }
            final HomeGoodsModulesBean.ModularData modularData = data.getModularDataList().get(position);

            final ImageView picView = viewCache.findView(R.id.goods_pic);
            TextView tvDiscount = viewCache.findView(R.id.discount);
            TextView tvTitle = viewCache.findView(R.id.title);
            TextView tvMemberPrice = viewCache.findView(R.id.member_price);
            TextView tvSalePrice = viewCache.findView(R.id.price_tv);
            ImageView goodsAttributeIv = viewCache.findView(R.id.goods_attribute);
            ImageView goodsStateIv = viewCache.findView(R.id.goods_state);
            ImageView goodsLabelUrlIv = viewCache.findView(R.id.goods_label_url);
            TextView tvIsPreSale = viewCache.findView(R.id.is_pre_sale);
            ImageView ivToCart = viewCache.findView(R.id.iv_to_cart);

            // Without the cart flag, the listener is cleared as well as the button hidden, so a
            // recycled cell keeps no handler from an earlier item.
            if (!isShowCart) {
                ivToCart.setVisibility(View.GONE);
                ivToCart.setOnClickListener(null);
            } else {
                // The icon colour reflects the list data only; the click still re-checks against
                // fresh detail.
                if (modularData.getIsPreSale() == 0 && modularData.getItemStatus() == 0) {
                    ivToCart.setImageResource(R.drawable.ic_shopping_car_red);
                } else {
                    ivToCart.setImageResource(R.drawable.ic_shopping_car_gray);
                }

                ivToCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Builds the detail request from the current customer, this item's id and
                        // store and the app's stored coordinates.
                        Map<String, String> map = new HashMap<>();
                        map.put("CustomerId", String.valueOf(AppState.getCurrentCustomerId()));
                        map.put("ItemId", modularData.getLocalItemId() + "");
                        map.put("ItemType", "0");
                        map.put("StoreId", modularData.getStoreId() + "");
                        map.put("StockType", "0");
                        map.put("Longitude", String.valueOf(App.getContext().customerLng));
                        map.put("Latitude", String.valueOf(App.getContext().customerLat));
                        EasySupportApi.getInstance().getNewItemDetail(map, new ResponseCallback(activity) {
                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                ProDetailBean item = new JsonParser<ProDetailBean>().fromJson(response.getData(), ProDetailBean.class);
                                // Decides from the fetched detail: not pre-sale with status 0 adds
                                // to the cart, a nonzero status shows the stock toast, and a
                                // pre-sale item shows the pre-sale toast.
                                if (item.getIsPreSale() == 0 && ParseUtils.parseInt(item.getItemStatus()) == 0) {
                                    productListAddCarView.addToCart((Activity) mContext, v, item.getStoreId(), item.getLocalItemId() + "", item.getStoreCount() + "");
                                } else if (ParseUtils.parseInt(item.getItemStatus()) != 0) {
                                    ToastUtils.show(mContext, "商品库存不足");
                                } else {
                                    ToastUtils.show(mContext, "预售商品暂无法加入购物车");
                                }
                            }

                            // A failed request leaves the cell unchanged and shows nothing.
                            @Override
                            public void onFailure(int errorNo) {

                            }
                        });
                    }
                });
                ivToCart.setVisibility(View.VISIBLE);
            }

            if (!StringUtils.isEmpty(modularData.getPicUrl())) {
                boolean needsLoad = false;
                // The URL is kept as a tag on the image view, so a recycled view that already
                // holds this URL is not loaded again.
                if (StringUtils.isEmpty((String) picView.getTag(R.id.tag_picurl))) {
                    picView.setTag(R.id.tag_picurl, modularData.getPicUrl());
                    needsLoad = true;
                } else if (!modularData.getPicUrl().equals(picView.getTag(R.id.tag_picurl))) {
                    picView.setTag(R.id.tag_picurl, modularData.getPicUrl());
                    needsLoad = true;
                }
                if (needsLoad) {
                    // Each cell is a square half the screen width minus 30dp; for a 1080px screen
                    // at density 3 that is (1080 - 90) / 2 = 495px.
                    int w = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 30.0F)) / 2;
                    picView.setLayoutParams(new RelativeLayout.LayoutParams(w, w));
                    // Loading waits for the layout that the new params trigger.
                    picView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // Removed first so the listener fires at most once.
                            v.removeOnLayoutChangeListener(this);
                            // Skips the load when the view has been rebound to another URL before
                            // layout happened.
                            if (modularData.getPicUrl().equals(v.getTag(R.id.tag_picurl))) {
                                ImageHelper.getInstance().display(PicUrlHelper.getSizedPicUrl(mContext, modularData.getPicUrl(), 400), R.drawable.list_loading_goods2, picView);
                            }
                        }
                    });
                }
            } else {
                // Clearing the tag makes a later cell with a URL load it even if the URL matches
                // an older one.
                picView.setTag(R.id.tag_picurl, null);
                picView.setImageResource(R.drawable.list_loading_goods2);
            }
            if (!StringUtils.isEmpty(modularData.getDiscount())) {
                String discount = DiscountFormatter.format(modularData.getDiscount());
                // Shows the discount only when the formatted value is non-empty and parses to a
                // nonzero number; "0" hides it.
                if (!StringUtils.isEmpty(discount) && ParseUtils.parseDouble(discount) != 0) {
                    tvDiscount.setText(discount + "折");
                    tvDiscount.setVisibility(View.VISIBLE);
                } else {
                    tvDiscount.setVisibility(View.GONE);
                }
            } else {
                tvDiscount.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(modularData.getTitle())) {
                if (modularData.getIsPreSale() == 1) {
                    // A pre-sale title is indented by two full-width spaces, the same case that
                    // shows the pre-sale label; an isPreSale value other than 0 or 1 leaves the
                    // old title text.
                    tvTitle.setText("　　" + modularData.getTitle());
                } else if (modularData.getIsPreSale() == 0) {
                    tvTitle.setText(modularData.getTitle());
                }
            } else {
                tvTitle.setText("");
            }

            if (!StringUtils.isEmpty(modularData.getIsPreSale() + "")) {
                if (modularData.getIsPreSale() == 1) {
                    tvIsPreSale.setVisibility(View.VISIBLE);
                } else if (modularData.getIsPreSale() == 0) {
                    tvIsPreSale.setVisibility(View.GONE);
                }
            }


            // The member row goes INVISIBLE rather than GONE, so it keeps its space and the cells
            // stay level.
            if (modularData.getMemberPrice() != null) {
                String memberPrice = df.format(modularData.getMemberPrice());
                convertView.findViewById(R.id.member).setVisibility(View.VISIBLE);
                SpannableStringBuilder ssb = new SpannableStringBuilder(memberPrice);
                // The last two characters, the decimals after the point, are drawn at 20px;
                // "12.50" renders the "50" smaller.
                ssb.setSpan(new AbsoluteSizeSpan(20), ssb.length() - 2, ssb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMemberPrice.setText(ssb);
            } else {
                convertView.findViewById(R.id.member).setVisibility(View.INVISIBLE);
                tvMemberPrice.setText("");
            }

            // The sale price is struck through only when compareTo returns exactly 1, that is,
            // when the price is above the member price.
            if (modularData.getPrice() != null
                    && modularData.getMemberPrice() != null
                    && 1 == modularData.getPrice().compareTo(modularData.getMemberPrice())) {
                tvSalePrice.setText("¥" + dfTo.format(modularData.getPrice()));
                // The strike-through flag is set and cleared on both branches, so recycled views
                // do not carry it to the next item.
                tvSalePrice.setPaintFlags(tvSalePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvSalePrice.setText("");
                tvSalePrice.setPaintFlags(tvSalePrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (!StringUtils.isEmpty(modularData.getItemTradeType() + "")) {
                // Resets and re-initialises the shared tag helper for each cell, in that order.
                goodsTagModelWork.reset();
                goodsTagModelWork.init();
                if (modularData.getItemTradeType() == 1) {
                    goodsAttributeIv.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = goodsAttributeIv.getLayoutParams();
                    // The badge is forced to 42 by 42 pixels, and requestLayout applies the
                    // changed params.
                    layoutParams.width = 42;
                    layoutParams.height = 42;
                    goodsAttributeIv.requestLayout();
                    goodsAttributeIv.setImageResource(R.drawable.ic_item_kuajingbaoshui);
                } else if (modularData.getItemTradeType() == 2) {
                    goodsAttributeIv.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = goodsAttributeIv.getLayoutParams();
                    layoutParams.width = 42;
                    layoutParams.height = 42;
                    goodsAttributeIv.requestLayout();
                    goodsAttributeIv.setImageResource(R.drawable.ic_item_haiwaizhiyou);
                } else {
                    goodsAttributeIv.setVisibility(View.GONE);
                }
            }
            // Status 1 and status 2 show different state images; every other status hides the
            // image.
            if (!StringUtils.isEmpty(modularData.getItemStatus() + "")) {
                if (modularData.getItemStatus() == 1) {
                    goodsStateIv.setImageResource(R.drawable.ic_yixiajia);
                    goodsStateIv.setVisibility(View.VISIBLE);
                } else if (modularData.getItemStatus() == 2) {
                    goodsStateIv.setImageResource(R.drawable.ic_sale_out);
                    goodsStateIv.setVisibility(View.VISIBLE);
                } else {
                    goodsStateIv.setVisibility(View.GONE);
                }
            }
            // Only 1 and 0 change the pre-sale label, so any other value keeps the label from the
            // previous item in this view.
            if (!StringUtils.isEmpty(modularData.getIsPreSale() + "")) {
                if (modularData.getIsPreSale() == 1) {
                    tvIsPreSale.setVisibility(View.VISIBLE);
                } else if (modularData.getIsPreSale() == 0) {
                    tvIsPreSale.setVisibility(View.GONE);
                }
            }
            // The label image loads with placeholder 0, so no placeholder resource is passed.
            if (!StringUtils.isEmpty(modularData.getImageLabelUrl())) {
                goodsLabelUrlIv.setVisibility(View.VISIBLE);
                ImageHelper.getInstance().display(modularData.getImageLabelUrl(), 0, goodsLabelUrlIv);
            } else {
                goodsLabelUrlIv.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
