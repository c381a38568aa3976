/*
 * Drives one horizontal store module. The constructor binds the module's header views and sets up
 * a horizontal RecyclerView with an inner adapter. bindData then fills the advertisement banner,
 * decides whether a trailing "more" cell appears, and hands the module to the adapter. The adapter
 * picks one of two cell layouts from columnMode, sizes each cell from the screen width, and binds
 * store data through bindStoreView or bindSecondStoreView. Cells report clicks back to this object
 * through HorizontalStoreViewHolderClick, which either opens a store dialog or follows the
 * module's link.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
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
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.homepage.FoundStoreModulesBean;
import app.zalletix.model.jsonanalyis.shoppingCart.BusinessCommon;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.view.customizedView.SpaceItemDecoration;
import app.zalletix.view.newrecyclerview.adapter.listener.HorizontalStoreViewHolderClick;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.bumptech.glide.Glide;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.businessframe.common.format.DistanceFormatter;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.businessframe.framework.model.image.url.ImageUrlUtils;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.AppLog;

import java.text.DecimalFormat;

/**
 * This object serves as the module holder and also as the click callback handed to every cell, so
 * cell clicks resolve against the context captured in the constructor.
 */
public class HorizontalStoreViewHolder implements HorizontalStoreViewHolderClick {

    @Bind(R.id.ad_image_view)
    ImageView adIv;
    @Bind(R.id.ad_image_rl)
    RelativeLayout adRl;
    @Bind(R.id.modular_title)
    TextView modularTitle;
    @Bind(R.id.modular_title_ll)
    LinearLayout titleLl;
    @Bind(R.id.recy)
    RecyclerView recyclerView;


    private GoodsTagModelWork productListManager;

    /**
     * Holds the module last passed to bindData; it stays null until then, which is what
     * hasModuleData reports.
     */
    private BaseDataBean<FoundStoreModulesBean> moduleData;
    private HorizontalAdapter adapter;

    private DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");

    private boolean dataBound = false;
    private int layoutStyle;
    /**
     * Passed to the adapter as its isFirst value: 1 selects the compact layouts and any other
     * value selects the tall ones.
     */
    private int columnMode;
    /**
     * Kept so the next bindData can remove the previous banner loader before adding a new one;
     * otherwise a reused holder would go on loading an older URL on every layout.
     */
    private View.OnLayoutChangeListener adLayoutListener;

    public boolean hasModuleData() {
        return moduleData != null;
    }

    /**
     * ButterKnife.bind must come first, because recyclerView and the other bound fields stay null
     * until it runs. The context used from then on comes from rootView.
     */
    public HorizontalStoreViewHolder(Context context, View rootView, int layoutStyle, int age,int columnMode) {
        this.layoutStyle = layoutStyle;
        this.columnMode = columnMode;
        ButterKnife.bind(this, rootView);

        this.context = rootView.getContext();
        productListManager = GoodsTagModelWork.getInstance(this.context);
        // The horizontal manager reports that it cannot scroll vertically, so the row itself never
        // scrolls that way.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager
                .HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setHasFixedSize(true);
        // The adapter receives columnMode and this object as its click target before it is
        // attached, so the first cells it creates already have a listener.
        adapter = new HorizontalAdapter(columnMode);
        adapter.setClick(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
    }

    /**
     * data and data.getData() must be non-null, since both are dereferenced without checks. The
     * banner is shown by default and hidden again below when there is no picture URL, while the
     * title row is always hidden here.
     */
    public void bindData(final BaseDataBean<FoundStoreModulesBean> data) {
        moduleData = data;
        dataBound = true;
        adRl.setVisibility(View.VISIBLE);
        titleLl.setVisibility(View.GONE);

        // The listener reads the link from the outer data bean, not from getData(). It does
        // nothing unless both link type and value are non-empty, and the context must be a
        // BaseActivity for the cast.
        adIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(data.getAdLinkType()) && !StringUtils.isEmpty(data.getAdLinkValue())) {
                    BaseModel baseModels = new BaseModel();
                    // The link type string is parsed to an int for BaseModel, and the same link
                    // value fills both linkValue and linkId.
                    baseModels.setType(ParseUtils.toInt(data.getAdLinkType()));
                    baseModels.setLinkValue(data.getAdLinkValue());
                    baseModels.setLinkId(data.getAdLinkValue());
                    IntentNavigator.openHomeLink((BaseActivity) context, baseModels);
                }
            }
        });

        if (adLayoutListener != null) {
            adIv.removeOnLayoutChangeListener(adLayoutListener);
            adLayoutListener = null;
        }
        if (!StringUtils.isEmpty(data.getData().getAdvertisementPicUrl())) {
            final String adUrl = ImageUrlUtils.getSizedUrl(App.getContext(), data.getData().getAdvertisementPicUrl(),800);
            // Loading is deferred to layout changes of the banner image. It first runs once the
            // new layout params set below take effect, and again on every later layout of that
            // view.
            adLayoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Glide.with(view.getContext()).load(adUrl).placeholder(R.drawable.list_loading_goods2).centerCrop().into(adIv);
                }
            };
            adIv.addOnLayoutChangeListener(adLayoutListener);
        } else {
            adRl.setVisibility(View.GONE);
        }

        // The stored height is in a 750-wide design space and is scaled to the screen. On a 1080
        // px screen the factor is 1.44, so a height of 200 becomes 288 px. Concatenating a number
        // always yields a non-empty string, so the height is applied on every call.
        if (!StringUtils.isEmpty(data.getData().getAdvertisementHeight() + "")){
            float adsize = DensityUtils.getScreenWidth(context) / 750F;
            int adH = (int) (data.getData().getAdvertisementHeight() * adsize);
            adIv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,adH));
            adIv.requestLayout();
        }


        // The "more" cell is enabled only when isShowMore equals 1; any other value turns it off,
        // so a rebind clears an earlier setting.
        if (!StringUtils.isEmpty(data.getData().getIsShowMore()+"") && data.getData().getIsShowMore()==1){
            adapter.isShowMore(true);
        }else {
            adapter.isShowMore(false);
        }

        // Set last so the adapter's refresh already sees the showMore flag chosen above.
        adapter.setData(moduleData);
    }


    /**
     * Opens the store dialog for the tapped cell. The module's list entry at that position must be
     * a SubbranchInfoBean, and the context must be an Activity.
     */
    @Override
    public void onStoreClick(View view, FoundStoreModulesBean data, int position) {
        BusinessCommon.showOpenStoreDialog((Activity) context,
                ((SubbranchInfoBean) data.getModularDataList().get(position)).getStoreId());

    }

    /**
     * Follows the module's link only when isShowMore is 1 and both link type and value are
     * non-empty; position is not read.
     */
    @Override
    public void onMoreClick(FoundStoreModulesBean data, int position) {

        if(data.getIsShowMore()==1){

            if (!StringUtils.isEmpty(data.getAdLinkType()) && !StringUtils.isEmpty(data.getAdLinkValue())) {
                BaseModel baseModels = new BaseModel();
                baseModels.setType(ParseUtils.toInt(data.getAdLinkType()));
                baseModels.setLinkValue(data.getAdLinkValue());
                baseModels.setLinkId(data.getAdLinkValue());
                IntentNavigator.openHomeLink((BaseActivity) context, baseModels);
            }

        }
    }

    /**
     * Reports its item count from the module's itemTotal. Each position maps straight to an entry
     * of getModularDataList, except the last one when showMore is on.
     */
    class HorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int NORMALVIEW = 0;
        private static final int MOREVIEW = 1;
        private BaseDataBean<FoundStoreModulesBean> list;
        private int isFirst;
        /**
         * Taken from the parent each time a cell is created; the tall layout uses it for dip
         * conversion.
         */
        private Context context;
        private HorizontalStoreViewHolderClick viewHolderClick;
        private boolean showMore = false;

        public HorizontalAdapter(int isF) {
            this.isFirst = isF;
        }


        public void setClick(HorizontalStoreViewHolderClick viewHolderClick) {
            this.viewHolderClick = viewHolderClick;
        }

        /**
         * list and list.getData() must be non-null, since the log call dereferences both.
         */
        public void setData(BaseDataBean<FoundStoreModulesBean> list) {
            AppLog.e(list.getData().toString());
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();

            if (isFirst==1) {
                // The column width is a third of the screen after subtracting 12 px. On a 1080 px
                // screen, coW is (1080 - 12) / 3 = 356.
                int coW = (DensityUtils.getScreenWidth(parent.getContext()) - 12) / 3;

                //图标界面
                if (viewType == NORMALVIEW) {
                    View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_store_view, parent, false);
                    ImageView storeIcon = (ImageView) mainView.findViewById(R.id.img_item_customer_store_view_icon);
                    ViewGroup.LayoutParams iconLp = storeIcon.getLayoutParams();
                    iconLp.width = coW;
                    // The icon keeps a 5:8 height-to-width ratio, so 356 * 5 / 8 = 222 px with
                    // integer division.
                    iconLp.height = coW * 5 / 8;
                    storeIcon.requestLayout();
                    // Sizes are set on the inflated view before the holder is built, so each cell
                    // of this type keeps that size whatever it later binds.
                    return new ViewHolder(mainView, viewHolderClick);
                }
                //更多按钮
                else {
                    View main = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_store_more, parent, false);
                    RelativeLayout mRoot = (RelativeLayout) main.findViewById(R.id.mRoot);

                    ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
                    layoutParams.width = coW;
                    layoutParams.height = coW * 5 / 8;
                    mRoot.requestLayout();

                    // The "more" cell matches the compact store cell in width and height, so the
                    // row stays even.
                    return new MoreViewHolder(main, viewHolderClick);

                }
            }
            else {
                int coW = (DensityUtils.getScreenWidth(parent.getContext()) - 12) / 3;

                //图标界面
                if (viewType == NORMALVIEW) {
                    View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_store_view_two, parent, false);

                    LinearLayout mRoot = (LinearLayout) mainView.findViewById(R.id.mRoot);
                    ImageView storeIcon = (ImageView) mainView.findViewById(R.id.img_item_customer_store_view_icon);
                    ViewGroup.LayoutParams iconLp = storeIcon.getLayoutParams();
                    // In the tall layout the icon is a square 30 dp narrower than the column, and
                    // the cell is 1.9 columns tall: 356 * 19 / 10 = 676 px.
                    iconLp.width = coW - DensityUtil.dip2px(context,30);
                    iconLp.height = coW - DensityUtil.dip2px(context,30);
                    storeIcon.requestLayout();


                    ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
                    layoutParams.width = coW;
                    layoutParams.height = coW * 19 / 10;
                    mRoot.requestLayout();

                    return new SecondViewHolder(mainView, viewHolderClick);
                }
                //更多按钮
                else {
                    View main = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_store_more_new, parent, false);
                    LinearLayout layout_main = (LinearLayout) main.findViewById(R.id.layout_main);
                    ViewGroup.LayoutParams layoutParams = layout_main.getLayoutParams();
                    // The tall "more" cell is 20 px narrower than a store cell but just as tall.
                    layoutParams.width = coW -20;
                    layoutParams.height = coW * 19 / 10;
                    layout_main.requestLayout();
                    return new MoreViewHolder(main, viewHolderClick);

                }
            }
        }


        /**
         * Each branch first stores the module and position in the cell's tags so its click handler
         * can read them back. Store cells then cast the entry at that position to
         * SubbranchInfoBean, while the "more" cell reads no entry.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).setPosition(list.getData(),position);
                bindStoreView((ViewHolder) holder, (SubbranchInfoBean) list.getData()
                        .getModularDataList().get(position));
            } else if(holder instanceof SecondViewHolder) {
                ((SecondViewHolder) holder).setPosition(list.getData(),position);
                bindSecondStoreView((SecondViewHolder) holder, (SubbranchInfoBean) list.getData()
                        .getModularDataList().get(position));
            }else if(holder instanceof MoreViewHolder){
                ((MoreViewHolder) holder).setPosition(list.getData(),position);
            }


        }

        /**
         * Only sets the flag; a refresh must follow, as bindData arranges through setData.
         */
        public void isShowMore(boolean isShow){
            this.showMore = isShow;
        }

        /**
         * With showMore on, the last position is the "more" cell. For example, with an itemTotal
         * of 5, positions 0 to 3 are stores and position 4 is "more".
         */
        @Override
        public int getItemViewType(int position) {
            return showMore && position == getItemCount()-1 ? MOREVIEW:NORMALVIEW;
        }

        @Override
        public int getItemCount() {
            // Store positions index getModularDataList directly, so itemTotal must not exceed that
            // list's size, plus one when the "more" cell is shown.
            return list != null ? list.getData().getItemTotal() : 0;
        }

    }

    /**
     * As a static class, this compact store cell holds no reference to the outer holder and
     * reaches it only through mListener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_item_customer_store_view_icon)
        ImageView storePic;
        @Bind(R.id.txt_item_customer_store_view_name)
        TextView name;
        @Bind(R.id.txt_item_customer_store_view_distance)
        TextView distance;
        @Bind({R.id.mRoot})
        LinearLayout root;
        HorizontalStoreViewHolderClick mListener;

        ViewHolder(View itemView, HorizontalStoreViewHolderClick viewHolderClick) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = viewHolderClick;
        }

        /**
         * The tags carry the module and position from bind time to click time. The click handler
         * unboxes indexTag, so setPosition must have run first.
         */
        public void setPosition(FoundStoreModulesBean moduleDataList, int position) {
            root.setTag(R.id.indexTag, position);
            root.setTag(R.id.senTag,moduleDataList);
        }

        /**
         * Forwards to onStoreClick only when a listener is set; ids other than mRoot are ignored.
         */
        @OnClick(R.id.mRoot)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.mRoot:
                    if (mListener != null) {
                        mListener.onStoreClick(view, (FoundStoreModulesBean) root.getTag(R.id.senTag),
                                (Integer) root.getTag(R.id.indexTag));
                    }
                    break;
                default:
                    break;
            }
        }
    }


    class SecondViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_item_customer_store_view_icon)
        ImageView storePic;
        @Bind(R.id.img_item_customer_store_view_tag)
        ImageView storeTag;
        @Bind(R.id.txt_item_customer_store_view_name)
        TextView name;
        @Bind(R.id.txt_item_customer_store_view_location)
        TextView location;
        @Bind(R.id.txt_item_customer_store_view_distance)
        TextView distance;
        @Bind({R.id.mRoot})
        LinearLayout root;
        HorizontalStoreViewHolderClick mListener;

        SecondViewHolder(View itemView, HorizontalStoreViewHolderClick viewHolderClick) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = viewHolderClick;
        }



        public void setPosition(FoundStoreModulesBean moduleDataList, int position) {
            root.setTag(R.id.indexTag, position);
            root.setTag(R.id.senTag,moduleDataList);
        }

        @OnClick(R.id.mRoot)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.mRoot:
                    if (mListener != null) {
                        mListener.onStoreClick(view, (FoundStoreModulesBean) root.getTag(R.id.senTag),
                                (Integer) root.getTag(R.id.indexTag));
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * This trailing cell is used by both layouts. Its click goes to onMoreClick with the module
     * and position tagged on layout_main.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_main)
        LinearLayout layout_main;
        HorizontalStoreViewHolderClick mListener;

        MoreViewHolder(View itemView, HorizontalStoreViewHolderClick viewHolderClick) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = viewHolderClick;
        }


        public void setPosition(FoundStoreModulesBean moduleDataList, int position) {
            layout_main.setTag(R.id.indexTag, position);
            layout_main.setTag(R.id.senTag,moduleDataList);
        }

        @OnClick(R.id.layout_main)
        public void onViewClicked() {
                if (mListener != null) {
                    mListener.onMoreClick((FoundStoreModulesBean) layout_main.getTag(R.id.senTag),
                            (Integer) layout_main.getTag(R.id.indexTag));
                }
        }
    }


    /**
     * Set in the constructor from rootView and used for dialogs, navigation and screen size, so it
     * must be an Activity, and a BaseActivity for link navigation.
     */
    private Context context;


    /**
     * A null banner URL still calls displayImage with an empty string, so the placeholder replaces
     * any image left in a reused cell. A non-null URL is requested at size 300.
     */
    private void bindStoreView(final ViewHolder holder, SubbranchInfoBean data) {
        String url = data.getBannerUrl();
        if (url != null) {
            String imageUrl = ImageUrlUtils.getSizedUrl(App.getContext(), url, 300);
            ImageHelper.getInstance().displayImage(imageUrl, R.drawable.list_loading_goods2, holder.storePic);
        } else {
            ImageHelper.getInstance().displayImage("", R.drawable.list_loading_goods2, holder.storePic);
        }
        // The name is set in both branches, so recycled cells never keep a previous store's name.
        if (!StringUtils.isEmpty(data.getStoreName())) {
            holder.name.setText(data.getStoreName());
        } else {
            holder.name.setText("");
        }



        // A distance of exactly 0 hides the label; any other value is formatted by
        // DistanceFormatter and shown.
        if (data.getDistance() != 0) {
            holder.distance.setText(DistanceFormatter.format(data.getDistance()));
            holder.distance.setVisibility(View.VISIBLE);
        } else {
            holder.distance.setVisibility(View.GONE);
        }
    }

    private void bindSecondStoreView(SecondViewHolder holder, SubbranchInfoBean data){
        String url = data.getBannerUrl();

            // The banner URL is passed as is, without the sizing or the null branch used for
            // compact cells.
            ImageHelper.getInstance().loadImage(url, R.drawable.list_loading_goods2, holder.storePic);

        if (!StringUtils.isEmpty(data.getStoreName())) {
            holder.name.setText(data.getStoreName());
        } else {
            holder.name.setText("");
        }
        // The address is overwritten in both branches, like the name, so recycled cells show no
        // stale text.
        if (!StringUtils.isEmpty(data.getAddress())) {
            holder.location.setText(data.getAddress());
        }else {
            holder.location.setText("");
        }

        // The badge shows only when getFrogAlliance equals the string "1"; null or any other value
        // hides it.
        if (StringUtils.isEqual("1",data.getFrogAlliance())){
            holder.storeTag.setVisibility(View.VISIBLE);
        }else{
            holder.storeTag.setVisibility(View.GONE);
        }




        if (data.getDistance() != 0) {
            holder.distance.setText(DistanceFormatter.format(data.getDistance()));
            holder.distance.setVisibility(View.VISIBLE);
        } else {
            holder.distance.setVisibility(View.GONE);
        }
    }



}
