/*
 * Renders one home page module as a horizontal strip of goods, optionally headed by an
 * advertisement banner or a title bar. The outer holder binds its views in the constructor.
 * bindData then picks banner or title mode from the module's style and type, sizes and loads the
 * banner, and hands the module to the inner HorizontalAdapter. The adapter lays out square goods
 * cells and an optional trailing "more" cell. Their holders keep the module and position as view
 * tags and report clicks back to the outer holder through HorizontalViewHolderClick, which opens
 * product details, adds to cart or opens the module's more page.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.App;
import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.AppPrefs;
import app.zalletix.utils.DiscountFormatter;
import app.zalletix.view.customizedView.SpaceItemDecoration;
import app.zalletix.view.homepage.NationalPavilionActivity;
import app.zalletix.view.newrecyclerview.adapter.listener.HorizontalViewHolderClick;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;
import app.zalletix.view.productDetail.widget.ProductListAddCarView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.businessframe.framework.model.image.url.ImageUrlUtils;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.AppLog;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

/**
 * Acts as the click listener for every cell in its adapter, so cart, detail and more-page
 * navigation all run here with this holder's context and pageType.
 */
public class HorizontalViewHolder implements HorizontalViewHolderClick {
    /**
     * Always two decimals, e.g. 59.9 is shown as 59.90.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    @Bind(R.id.recy)
    RecyclerView recyclerView;
    private HorizontalAdapter adapter;
    @Bind(R.id.ad_image_view)
    ImageView adIv;
    @Bind(R.id.ad_image_rl)
    RelativeLayout adRl;
    /**
     * pageType is forwarded to the more page and also decides the modularType extra sent there.
     */
    private int pageType, listPosition;
    private BaseDataBean<HomeGoodsModulesBean> modularData;
    /**
     * Set by bindData and read by bindGoodsItem to choose the two-line white cell style for banner
     * modules.
     */
    private boolean isAdMode = false;
    @Bind(R.id.modular_title)
    TextView modularTitle;
    @Bind(R.id.modular_title_ll)
    LinearLayout titleLl;
    private ProductListAddCarView addToCartHelper;
    /**
     * Kept so the next bindData can remove it before adding a new one; otherwise listeners from
     * earlier binds would keep loading their own images into adIv.
     */
    private View.OnLayoutChangeListener adLayoutListener;

    /**
     * 商品标识处理
     */
    private GoodsTagModelWork productListManager;
    private Context context;

    /**
     * The context argument is not stored; context comes from rootView. ButterKnife.bind has to run
     * first because recyclerView and the other bound fields are null until then.
     */
    public HorizontalViewHolder(Context context, View rootView, int pageType, int listPosition) {
        this.pageType = pageType;
        this.listPosition = listPosition;
        ButterKnife.bind(this, rootView);
        this.context = rootView.getContext();
        productListManager = GoodsTagModelWork.getInstance(this.context);
        // Horizontal list whose layout manager never scrolls vertically, so vertical gestures are
        // left to whatever contains it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        addToCartHelper = new ProductListAddCarView(this.context);
        recyclerView.setHasFixedSize(true);
        adapter = new HorizontalAdapter();
        // The adapter's cells call back into this holder's onGoodClick and onMoreClick.
        adapter.setClick(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
    }

    public boolean hasModularData() {
        return modularData != null;
    }

    /**
     * data and data.getData() must be non-null, since both are dereferenced before any check. Only
     * style 0 with type 1 (banner mode) and style 3 with type 1 (title mode) change isAdMode and
     * the header views; any other pair leaves them as an earlier bind set them.
     */
    public void bindData(final BaseDataBean<HomeGoodsModulesBean> data) {
        modularData = data;
        if (data.getData().getModularStyle() == 0 && data.getData().getModularType() == 1) {
            isAdMode = true;
            adRl.setVisibility(View.VISIBLE);
            titleLl.setVisibility(View.GONE);
            // When isClickToShowMore is set, the banner opens the "more" page, which still needs
            // isShowMore == 1. Otherwise it navigates by the ad link, and only when both link type
            // and value are present.
            adIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppPrefs.isClickToShowMore()) {
                        if (modularData != null && modularData.getData()!=null) {
                            onMoreClick(modularData.getData(), -1);
                        }
                    } else {
                        if (!StringUtils.isEmpty(data.getAdLinkType()) && !StringUtils.isEmpty(data.getAdLinkValue())) {
                            BaseModel baseModel = new BaseModel();
                            baseModel.setType(ParseUtils.parseInt(data.getAdLinkType()));
                            baseModel.setLinkId(data.getAdLinkValue());
                            IntentNavigator.openHomeLink((BaseActivity) context, baseModel    );
                        }
                    }

                }
            });
        } else if (data.getData().getModularStyle() == 3 && data.getData().getModularType() == 1) {
            isAdMode = false;
            adRl.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(data.getData().getModularTitle())) {
                modularTitle.setText(data.getData().getModularTitle());
                titleLl.setVisibility(View.VISIBLE);
            } else {
                titleLl.setVisibility(View.GONE);
            }
        }
        // Drops the listener from a previous bind so a recycled holder does not load an older
        // banner image over the new one.
        if (adLayoutListener != null) {
            adIv.removeOnLayoutChangeListener(adLayoutListener);
            adLayoutListener = null;
        }
        // An empty picture URL hides the whole banner area, even in banner mode. Otherwise the URL
        // is resized for width 800 and loaded on every layout change of adIv, so loading waits
        // until the view has been laid out at its new size.
        if (!StringUtils.isEmpty(data.getData().getAdvertisementPicUrl())) {
            final String imageUrl = ImageUrlUtils.getResizedUrl(App.getContext(), data.getData().getAdvertisementPicUrl(), 800);
            adLayoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Glide.with(v.getContext()).load(imageUrl).placeholder(R.drawable.list_loading_goods2).centerCrop().into(adIv);
                }
            };
            adIv.addOnLayoutChangeListener(adLayoutListener);
        } else {
            adRl.setVisibility(View.GONE);
        }
        // Heights are given for a 750-unit-wide design and scaled to the screen: a 1080-pixel-wide
        // screen gives 1080 / 750 = 1.44, so a height of 300 becomes 432 pixels.
        if (!StringUtils.isEmpty(data.getData().getAdvertisementHeight() + "")) {
            float proportion = (float) (DensityUtils.getScreenWidth(context)) / 750.0f;
            int targetHeight = (int) (data.getData().getAdvertisementHeight() * proportion);
            adIv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, targetHeight));
            adIv.requestLayout();
        }
        // The flag must be set before setData, whose notifyDataSetChanged makes the adapter
        // re-read it when choosing the view type of the last cell.
        if (!StringUtils.isEmpty(data.getData().getIsShowMore() + "") && data.getData().getIsShowMore() == 1) {
            adapter.isShowMore(true);
        } else {
            adapter.isShowMore(false);
        }
        // modularData is the same object as data here; the cart flag, like the more flag, has to
        // reach the adapter before setData refreshes the cells.
        adapter.setIsShowShoppingCart(modularData.getData().getIsShowCart());
        adapter.setData(modularData);
    }


    /**
     * v tells the two click sources apart: the cart icon adds to cart, and any other view opens
     * the product. position indexes getModularDataList of the module passed in.
     */
    @Override
    public void onGoodClick(View v, HomeGoodsModulesBean goodAndAd, int position) {
        if (v.getId() == R.id.iv_add_car) {
            // Only items that are not presale and have status 0 go to the cart. A nonzero status
            // shows a stock message, and a presale item with status 0 shows a message that presale
            // goods cannot be added.
            if (goodAndAd.getModularDataList().get(position).getIsPreSale() == 0
                    && goodAndAd.getModularDataList().get(position).getItemStatus() == 0) {
                //普通商品，未下架
                addToCartHelper.addToCart((Activity) context, v, goodAndAd.getModularDataList().get(position).getStoreId(), goodAndAd.getModularDataList().get(position).getLocalItemId() + "", "");
            } else {
                if (goodAndAd.getModularDataList().get(position).getItemStatus() != 0) {
                    //商品下架或售罄
                    ToastUtils.show(context, "商品库存不足");
                } else {
                    //预售商品
                    ToastUtils.show(context, "预售商品暂无法加入购物车");
                }
            }
        } else {
            // The analytics event depends on the module mode, matching the two modes in bindData;
            // other modes log nothing but still navigate.
            if (goodAndAd.getModularStyle() == 0 && goodAndAd.getModularType() == 1) {
                MobclickAgent.onEvent(context, "CustomHomePageAdAndGoodsForGoodsClickEvent");
            } else if (goodAndAd.getModularStyle() == 3 && goodAndAd.getModularType() == 1) {
                MobclickAgent.onEvent(context, "CustomHomePageSlideForGoodsClickEvent");
            }
            IntentNavigator.openProductInStore(goodAndAd.getModularDataList().get(position).getEasyChannelId(),
                    (Activity) context, goodAndAd.getModularDataList().get(position).getLocalItemId() + "",
                    goodAndAd.getModularDataList().get(position).getStoreId() + "", "");
        }
    }

    /**
     * The banner calls this with position -1. The analytics event is logged before the isShowMore
     * check, so it is recorded even when no page opens.
     */
    @Override
    public void onMoreClick(HomeGoodsModulesBean goodAndAd, int position) {
        MobclickAgent.onEvent(context, "CustomHomePageAdAndGoodsForAdClickEvent");
        if (goodAndAd.getIsShowMore() == 1) {
            Intent intent = new Intent();
            intent.putExtra("ModularId", goodAndAd.getModularId());
            // pageType 1 maps to modularType 1; every other pageType maps to 0.
            if (pageType == 1) {
                intent.putExtra("modularType", 1);
            } else {
                intent.putExtra("modularType", 0);
            }
            intent.putExtra("pageType", pageType);
            intent.putExtra("storeId", goodAndAd.getStoreId() + "");
            intent.putExtra("isShowCart", goodAndAd.getIsShowCart());
            AppLog.e(goodAndAd.getModularId() + "");
            intent.setClass(context, NationalPavilionActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Declared as an inner class so bindGoodsItem can read the outer isAdMode, productListManager
     * and priceFormat.
     */
    class HorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Filled in by onCreateViewHolder from the parent and not set before that.
         */
        private Context context;
        private HorizontalViewHolderClick viewHolderClick;
        private BaseDataBean<HomeGoodsModulesBean> list;
        private static final int NORMALVIEW = 0, MOREVIEW = 1;
        private boolean showMore = false;
        /**
         * Passed as the first argument of bindGoodsItem, where the cart icon is visible only when
         * it is 1.
         */
        private int isShowShoppingCart;

        public HorizontalAdapter() {
        }

        public void setIsShowShoppingCart(int isShowShoppingCart) {
            this.isShowShoppingCart = isShowShoppingCart;
        }

        public void setClick(HorizontalViewHolderClick viewHolderClick) {
            this.viewHolderClick = viewHolderClick;
        }


        /**
         * Logs the module, then refreshes every cell. setIsShowShoppingCart and isShowMore should
         * be called before this so the refresh sees their values.
         */
        public void setData(BaseDataBean<HomeGoodsModulesBean> list) {
            AppLog.e(list.getData().toString());
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();
            RecyclerView.ViewHolder viewHolder;
            // Each cell is a square one third of the screen width, e.g. 360 by 360 on a
            // 1080-pixel-wide screen, for both goods and more cells.
            double itemSize = DensityUtils.getScreenWidth(parent.getContext()) / 3;
            if (viewType == NORMALVIEW) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_left_slide_goods_view, parent, false);
                RelativeLayout borderRl = (RelativeLayout) view.findViewById(R.id.mRoot);
                ViewGroup.LayoutParams layoutParams = borderRl.getLayoutParams();
                layoutParams.width = (int) itemSize;
                layoutParams.height = (int) itemSize;
                borderRl.requestLayout();
                viewHolder = new ViewHolder(view, viewHolderClick);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_more, parent, false);
                RelativeLayout borderRl = (RelativeLayout) view.findViewById(R.id.mRoot);
                ViewGroup.LayoutParams layoutParams = borderRl.getLayoutParams();
                layoutParams.width = (int) itemSize;
                layoutParams.height = (int) itemSize;
                borderRl.requestLayout();
                viewHolder = new MoreViewHolder(view, viewHolderClick);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Goods cells read getModularDataList().get(position), so the list must hold an entry
            // for each goods position. setPosition runs before the click tags are needed.
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).setPosition(list.getData(), position);
                // 商品
                bindGoodsItem(isShowShoppingCart, (ViewHolder) holder, list.getData().getModularDataList().get(position));

            } else if (holder instanceof MoreViewHolder) {   // 更多数据
                ((MoreViewHolder) holder).setPosition(list.getData(), position);
            }

        }

        public void isShowMore(boolean showMore) {
            this.showMore = showMore;
        }

        @Override
        public int getItemViewType(int position) {
            // With showMore on, the last position becomes the more cell: an itemTotal of 6 gives
            // goods at 0 to 4 and the more cell at 5.
            if (showMore && position == (getItemCount() - 1)) {
                return MOREVIEW;
            } else {
                return NORMALVIEW;
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from the module's itemTotal, not from the size of its data list.
            return list != null ? list.getData().getItemTotal() : 0;
        }
    }

    /**
     * 左右滑动的商品ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        // 商品图片
        @Bind(R.id.goods_pic)
        ImageView goodsPic;
        // 商品标识
        @Bind(R.id.goods_attribute)
        ImageView goodsAttribute;
        // 商品上下架标识
        @Bind(R.id.goods_state)
        ImageView goodsState;
        //折扣
        @Bind(R.id.discount)
        TextView discount;
        //购物车
        @Bind(R.id.iv_add_car)
        ImageView iv_add_cart;
        //预售标识
        @Bind(R.id.is_pre_sale)
        TextView isPreDale;
        //商品标题
        @Bind(R.id.title)
        TextView title;
        //会员价
        @Bind(R.id.member_price)
        TextView memberPrice;
        //现价
        @Bind(R.id.price)
        TextView price;
        //新品热销等标识
        @Bind(R.id.goods_label_url)
        ImageView goodsLabelUrl;
        @Bind(R.id.left_slide_goods_ll)
        LinearLayout leftSlideGoodsLl;

        /**
         * Receives both click kinds; when it is null, clicks do nothing.
         */
        HorizontalViewHolderClick mListener;

        ViewHolder(View itemView, HorizontalViewHolderClick mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
        }

        /**
         * Stores the module and index as tags on both clickable views so onViewClicked can report
         * them. It must run before a click, since the index tag is cast and unboxed.
         */
        public void setPosition(HomeGoodsModulesBean homeGoodsAdModularData, int pos) {
            leftSlideGoodsLl.setTag(R.id.indexTag, pos);
            leftSlideGoodsLl.setTag(R.id.senTag, homeGoodsAdModularData);
            iv_add_cart.setTag(R.id.indexTag, pos);
            iv_add_cart.setTag(R.id.senTag, homeGoodsAdModularData);
        }

        @OnClick({R.id.left_slide_goods_ll, R.id.iv_add_car})
        public void onViewClicked(View view) {
            // Both cases report the same module and index; onGoodClick tells them apart by the
            // view's id.
            switch (view.getId()) {
                case R.id.left_slide_goods_ll:
                    if (null != mListener) {
                        mListener.onGoodClick(view, (HomeGoodsModulesBean) leftSlideGoodsLl.getTag(R.id.senTag), (Integer) leftSlideGoodsLl.getTag(R.id.indexTag));
                    }
                    break;
                case R.id.iv_add_car:
                    if (null != mListener) {
                        mListener.onGoodClick(view, (HomeGoodsModulesBean) iv_add_cart.getTag(R.id.senTag), (Integer) iv_add_cart.getTag(R.id.indexTag));
                    }
                    break;
            }
        }
    }

    class MoreViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_main)
        LinearLayout layout_main;
        @Bind(R.id.textView8)
        TextView textView8;


        HorizontalViewHolderClick mListener;

        MoreViewHolder(View itemView, HorizontalViewHolderClick mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
        }

        /**
         * Uses the same tag scheme as ViewHolder.setPosition, on the single clickable layout.
         */
        public void setPosition(HomeGoodsModulesBean homeGoodsAdModularData, int pos) {
            layout_main.setTag(R.id.indexTag, pos);
            layout_main.setTag(R.id.senTag, homeGoodsAdModularData);
        }

        @OnClick(R.id.layout_main)
        public void onViewClicked() {
            // Passes the module and index stored by setPosition, so setPosition must have run for
            // this cell.
            if (null != mListener) {
                mListener.onMoreClick((HomeGoodsModulesBean) layout_main.getTag(R.id.senTag), (Integer) layout_main.getTag(R.id.indexTag));
            }
        }
    }

    /**
     * 绑定商品控件
     *
     * @param position
     * @param holder
     * @param modularData
     */
    private void bindGoodsItem(int position, ViewHolder holder, HomeGoodsModulesBean.ModularData modularData) {
        // Banner modules get a two-line title with a fixed 30dp height on a white cell; other
        // modules get a one-line title on the app background color.
        if (isAdMode) {
            holder.title.setMaxLines(2);
            holder.title.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 30.0F)));
            holder.leftSlideGoodsLl.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.title.setMaxLines(1);
            holder.leftSlideGoodsLl.setBackgroundColor(App.getContext().getResources().getColor(R.color.background_color));
        }

        //判断是否显示购物车
        if (1 == position) {
            // The red cart icon is only for items that are not presale and have status 0, the same
            // test onGoodClick uses before adding to cart.
            holder.iv_add_cart.setVisibility(View.VISIBLE);
            //商品上下架
            if (modularData.getIsPreSale() == 0 && modularData.getItemStatus() == 0) {
                //普通商品，未下架
                holder.iv_add_cart.setImageResource(R.drawable.ic_shopping_car_red);
            } else {
                holder.iv_add_cart.setImageResource(R.drawable.ic_shopping_car_gray);
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the cell.
            holder.iv_add_cart.setVisibility(View.INVISIBLE);
        }

        //设置价格
        if (modularData.getPrice() != null && modularData.getMemberPrice() != null &&
                modularData.getPrice().compareTo(modularData.getMemberPrice()) > 0) {
            // The original price is shown struck through only when it is above the member price,
            // e.g. 99 against 79; equal prices or a missing one hide it.
            holder.price.setText("¥" + modularData.getPrice());
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.price.setVisibility(View.VISIBLE);
        } else {
            holder.price.setVisibility(View.INVISIBLE);
        }

        //设置商品图片
        String imagUrl = ImageUrlUtils.getResizedUrl(App.getContext(), modularData.getPicUrl(), 300);
        // The picture URL is resized for width 300 before display.
        ImageHelper.getInstance().display(imagUrl, holder.goodsPic);

        // An empty title clears the text left in a recycled cell. The block below then overwrites
        // a non-empty title with a two full-width space prefix for presale items, the same case in
        // which isPreDale is shown.
        if (!StringUtils.isEmpty(modularData.getTitle())) {
            holder.title.setText(modularData.getTitle());
        } else {
            holder.title.setText("");
        }

        if (!StringUtils.isEmpty(modularData.getTitle())) {
            if (modularData.getIsPreSale() == 1) {
                holder.title.setText("　　" + modularData.getTitle());
            } else if (modularData.getIsPreSale() == 0) {
                holder.title.setText(modularData.getTitle());
            }
        }
        // 会员价
        if (modularData.getMemberPrice() != null) {
            // Member price with two decimals, e.g. 79.5 becomes ¥79.50.
            holder.memberPrice.setText("¥" + priceFormat.format(modularData.getMemberPrice()));
            holder.memberPrice.setVisibility(View.VISIBLE);
        } else {
            holder.memberPrice.setText("");
            holder.memberPrice.setVisibility(View.INVISIBLE);
        }

        //折扣
        if (!StringUtils.isEmpty(modularData.getDiscount())) {
            String discount = DiscountFormatter.format(modularData.getDiscount());
            // A formatted discount of "0" is hidden, just like an empty one; otherwise it is shown
            // with its suffix on two lines.
            if (!StringUtils.isEmpty(discount) && !discount.equalsIgnoreCase("0")) {
                holder.discount.setText(discount + "折\n特惠");
                holder.discount.setVisibility(View.VISIBLE);
            } else {
                holder.discount.setVisibility(View.GONE);
            }
        } else {
            holder.discount.setVisibility(View.GONE);
        }

        //预售
        if (!StringUtils.isEmpty(modularData.getIsPreSale() + "")) {
            if (modularData.getIsPreSale() == 1) {
                holder.isPreDale.setVisibility(View.VISIBLE);
            } else if (modularData.getIsPreSale() == 0) {
                holder.isPreDale.setVisibility(View.GONE);
            }
        } else {
            holder.isPreDale.setVisibility(View.GONE);
        }

        //跨境/海外购标识
        // 商品标识
        if (!StringUtils.isEmpty(modularData.getItemTradeType() + "")) {
            // The tag helper is reset and initialised on each bind before the badge is chosen.
            productListManager.reset();
            productListManager.init();
            // Trade types 1 and 2 each show their own badge at 42 by 42 pixels; any other value
            // hides it.
            if (modularData.getItemTradeType() == 1) {
                holder.goodsAttribute.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = holder.goodsAttribute.getLayoutParams();
                layoutParams.width = 42;
                layoutParams.height = 42;
                holder.goodsAttribute.requestLayout();
                holder.goodsAttribute.setImageResource(R.drawable.ic_item_kuajingbaoshui);
            } else if (modularData.getItemTradeType() == 2) {
                holder.goodsAttribute.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = holder.goodsAttribute.getLayoutParams();
                layoutParams.width = 42;
                layoutParams.height = 42;
                holder.goodsAttribute.requestLayout();
                holder.goodsAttribute.setImageResource(R.drawable.ic_item_haiwaizhiyou);
            } else {
                holder.goodsAttribute.setVisibility(View.GONE);
            }
        } else {
            holder.goodsAttribute.setVisibility(View.GONE);
        }

        //商品上下架
        if (!StringUtils.isEmpty("" + modularData.getItemStatus())) {
            // Statuses 1 and 2 each show their own state image; any other value hides it.
            if (modularData.getItemStatus() == 1) {
                holder.goodsState.setImageResource(R.drawable.ic_yixiajia);
                holder.goodsState.setVisibility(View.VISIBLE);
            } else if (modularData.getItemStatus() == 2) {
                holder.goodsState.setImageResource(R.drawable.ic_sale_out);
                holder.goodsState.setVisibility(View.VISIBLE);
            } else {
                holder.goodsState.setVisibility(View.GONE);
            }
        } else {
            holder.goodsState.setVisibility(View.GONE);
        }

        // The label image is loaded, with default 0, only when its URL is non-empty; otherwise the
        // view is hidden so a recycled cell does not keep an old label.
        if (!StringUtils.isEmpty(modularData.getImageLabelUrl())) {
            holder.goodsLabelUrl.setVisibility(View.VISIBLE);
            ImageHelper.getInstance().displayWithDefault(modularData.getImageLabelUrl(), 0, holder.goodsLabelUrl);
        } else {
            holder.goodsLabelUrl.setVisibility(View.GONE);
        }
    }
}
