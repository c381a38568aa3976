/*
 * Renders a category browser in a RecyclerView: an optional banner header, then either one row per
 * second-level category with a grid of its third-level children, or a single row holding a grid of
 * every category in the list. Callers construct it and call setUpAdapter, which installs the
 * layout manager, the inner adapter and its wrapping adapter. They then feed data through
 * setData2, which stores the level and banner, re-arms the grid reload flag and refreshes both
 * adapters. Taps on rows, grid cells or empty placeholders read the tag stored on the tapped view.
 * They fill in one shared event object and post it to EventBus as a sticky event.
 */
package app.zalletix.view.productList;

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
import app.zalletix.center.ThemeManager;
import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.model.javabean.productList.AgeGoodsClassBean;
import app.zalletix.model.javabean.productList.GoodsClassBean;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.businessframe.framework.model.image.helper.DisplayOptionsFactory;
import com.u1city.businessframe.framework.model.image.url.ImageUrlUtils;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.common.AppLog;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewPlatformClassShowView {
    private static final String TAG = "PlatformClassShowView";
    private PlatformClassAdapter platformClassAdapter;
    private Context context;
    private int level;
    private RecyclerView recyclerView;
    private BaseModel bannerModel;
    private WrapAdapter wrapAdapter;
    /**
     * Placeholder options shared by the third-level grid cells and the empty-row image, built once
     * per instance.
     */
    private DisplayImageOptions defaultOptions = DisplayOptionsFactory.create(R.drawable.ic_goods_default);
    /**
     * Starts true and is set back to true by every setData2; the first bind of a non-level-1 row
     * attaches the category grid adapter and clears it, so later rebinds keep the grid already
     * attached.
     */
    private boolean shouldReloadCategory = true;
    /**
     * One event instance is reused for every tap, so fields written by an earlier tap, such as
     * position or the three-level model, stay on it when a later tap writes only other fields.
     */
    private final GoodsMessageEvent messageEvent;

    public NewPlatformClassShowView(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        messageEvent = new GoodsMessageEvent();
    }

    /**
     * Does nothing until setUpAdapter has created the adapter.
     */
    public void setHeaderView2(View headerView) {
        if (platformClassAdapter != null)
            platformClassAdapter.setHeaderView(headerView);
    }

    /**
     * A new LinearLayoutManager is set on each call, but the adapter, its banner header and the
     * wrapper are created only once and reused. This must run before setData2, which dereferences
     * platformClassAdapter, and before any data arrives, because setData also notifies
     * wrapAdapter.
     */
    public void setUpAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        if (platformClassAdapter == null) {
            platformClassAdapter = new PlatformClassAdapter();
            RelativeLayout headRl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.header_firstlevel_goods_banner, null);
            platformClassAdapter.setHeaderView(headRl);
        }

        if (wrapAdapter == null)
            wrapAdapter = new WrapAdapter<>(platformClassAdapter);

        recyclerView.setAdapter(wrapAdapter);

    }

    /**
     * Level 1 gives one row per second-level item; any other value gives the header plus a single
     * grid row. The list is scrolled to the top before the data is swapped.
     */
    public void setData2(List<? extends IGoodsLevelModel> twoLevelLists, int level, BaseModel banner) {
        this.level = level;
        shouldReloadCategory = true;
        bannerModel = banner;
        recyclerView.smoothScrollToPosition(0);
        platformClassAdapter.setData(twoLevelLists);
    }

    /**
     * Maps the tapped view to event flags: the category grid cell and the empty placeholder set
     * showThree, the row layout sets showTwoTab, and a third-level cell sends its model instead of
     * a position.
     */
    View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_goods_fragment_right_ll:
                    postClassSelection(v, false, true, false);
                    break;

                case R.id.item_goods_class_layout_rl:
                    postClassSelection(v, false, false, true);
                    break;

                case R.id.item_goods_class_empty_ll:
                    postClassSelection(v, false, true, false);
                    break;

                case R.id.item_goods_sub_evt_ll:
                    postClassSelection(v, true, false, false);
                    break;
            }
        }
    };

    /**
     * 点击分类事件
     */
    private void postClassSelection(View v, boolean threeLevel, boolean showThree, boolean showPosition) {
        if (threeLevel) {
            IGoodsLevelModel model = null;
            if (v.getTag(R.id.tag_position) instanceof GoodsClassBean.ThirdLevelList) {
                model = (GoodsClassBean.ThirdLevelList) v.getTag(R.id.tag_position);
            } else {
                model = (AgeGoodsClassBean.AgeFirstList) v.getTag(R.id.tag_position);
            }
            messageEvent.setThreeLevelList(model);
        } else {
            // Unboxing the tag means a view reaching this branch without an Integer tag throws.
            int three_position = (int) v.getTag(R.id.tag_position);
            messageEvent.setPosition(three_position);
            messageEvent.setShowThree(showThree);
        }
        messageEvent.setShowTwoTab(showPosition);
        messageEvent.setState(2);
        messageEvent.setThreeLevel(threeLevel);
        // Posted sticky, so a subscriber that registers after the tap still receives the latest
        // state of the shared event.
        EventBus.getDefault().postSticky(messageEvent);
    }

    /**
     * 二级里面三级样式
     */
    private class PlatformThreeAdapter extends U1CityAdapter<IGoodsLevelModel> {
        private String secondLevelId;//二级ID

        public PlatformThreeAdapter() {
            super(context);
        }

        public void setSecondLevelId(String secondLevelId) {
            this.secondLevelId = secondLevelId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            IGoodsLevelModel model = (IGoodsLevelModel) getItem(position);
            // The parent id is stamped onto the model at bind time, so the model carries its
            // second-level id when a tap hands it to the event.
            model.setParentId(secondLevelId);
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_sub, null);
            }
            View layoutEvt = ViewHolderUtils.get(convertView, R.id.item_goods_sub_evt_ll);
            ImageView logoIv = (ImageView) ViewHolderUtils.get(convertView, R.id.item_goods_sub_logo_iv);
            TextView titleTv = (TextView) ViewHolderUtils.get(convertView, R.id.item_goods_sub_name_tv);
            StringUtils.setText(titleTv, model.getLevelName());
            // Each logo is a square one third of the screen width left after 210dp. For example, a
            // 1080px screen at density 3 loses 630px, leaving (1080-630)/3 = 150px per side.
            int width = (DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 210.0F)) / 3;
            AppLog.debug(TAG, "logoIv width =>" + width);
            ViewGroup.LayoutParams mImageParams = logoIv.getLayoutParams();
            mImageParams.height = width;
            mImageParams.width = width;
            logoIv.setLayoutParams(mImageParams);
            ImageLoader.getInstance().displayImage(ImageUrlUtils.getResizedUrl(context, model.getPicUrl(), 400), logoIv, defaultOptions);
            // The tag holds the model itself, which postClassSelection reads in its three-level
            // branch.
            layoutEvt.setTag(R.id.tag_position, model);
            layoutEvt.setOnClickListener(onItemClickListener);
            return convertView;
        }
    }

    /**
     * 无三级 一级下面二级样式
     */
    private class PlatformCategoryAdapter extends U1CityAdapter {
        private DisplayImageOptions options = DisplayOptionsFactory.create(R.drawable.list_loading_goods2);
        private final LayoutInflater inflaters;

        public PlatformCategoryAdapter() {
            super(context);
            inflaters = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflaters.inflate(R.layout.item_goods_three, null);
            }
            IGoodsLevelModel model = (IGoodsLevelModel) getItem(position);
            LinearLayout layoutRight = (LinearLayout) ViewHolderUtils.get(convertView, R.id.item_goods_fragment_right_ll);
            // The tag holds the cell's grid position, which becomes the event's position when the
            // cell is tapped.
            layoutRight.setTag(R.id.tag_position, position);
            layoutRight.setOnClickListener(onItemClickListener);
            ImageView logoIv = (ImageView) ViewHolderUtils.get(convertView, R.id.item_goods_fragment_right_logo_iv);
            TextView titleTv = (TextView) ViewHolderUtils.get(convertView, R.id.item_goods_fragment_right_title_tv);
            int textWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 210.0F)) / 3;
            AppLog.debug(TAG, "logoIv width =>" + textWidth);
            ViewGroup.LayoutParams mImageParams = logoIv.getLayoutParams();
            mImageParams.height = textWidth;
            mImageParams.width = textWidth;
            logoIv.setLayoutParams(mImageParams);
            ImageLoader.getInstance().displayImage(ImageUrlUtils.getResizedUrl(context, model.getPicUrl(), 400), logoIv, options);
            String levelName = model.getLevelName();
            // Names longer than six characters are cut to six and suffixed, so "ABCDEFGH" shows as
            // "ABCDEF...".
            if (!StringUtils.isEmpty(levelName) && levelName.length() > 6) {
                levelName = levelName.substring(0, 6) + "...";
            }
            StringUtils.setText(titleTv, levelName);
            return convertView;
        }
    }

    /**
     * The header occupies adapter position 0 when set, and item rows follow it, offset by one.
     */
    private class PlatformClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_HEADER = 0;
        public static final int TYPE_NORMAL = 1;
        private View mHeaderView;
        private List<IGoodsLevelModel> twoLevelList;

        public PlatformClassAdapter() {
            twoLevelList = new ArrayList<>();
        }

        public void setHeaderView(View headerView) {
            mHeaderView = headerView;
            // Notifies an insertion at 0 on every call, including when an existing header is being
            // replaced.
            notifyItemInserted(0);
        }

        public View getHeaderView() {
            return mHeaderView;
        }

        /**
         * Only position 0 can be a header, and only while a header view is set.
         */
        @Override
        public int getItemViewType(int position) {
            if (mHeaderView == null) {
                return TYPE_NORMAL;
            }
            if (position == 0) {
                //第一个item应该加载Header
                return TYPE_HEADER;
            }
            return TYPE_NORMAL;
        }

        /**
         * Copies the items into the adapter's own list, so a null argument leaves it empty. Both
         * adapters are notified because the RecyclerView displays wrapAdapter, not this one.
         */
        public void setData(List<? extends IGoodsLevelModel> list) {

            if (twoLevelList.size() > 0) {
                twoLevelList.clear();
            }

            if (list != null) {
                twoLevelList.addAll(list);
            }
            AppLog.info(TAG, "size--------1=>" + twoLevelList.size());
            platformClassAdapter.notifyDataSetChanged();
            wrapAdapter.notifyDataSetChanged();
            AppLog.info("RecycleView Item Count == " + getItemCount());
        }

        /**
         * Converts a layout position to a list index by removing the header slot: layout position
         * 3 with a header maps to index 2.
         */
        public int getRealPosition(RecyclerView.ViewHolder holder) {
            int position = holder.getLayoutPosition();
            return mHeaderView == null ? position : position - 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (mHeaderView != null && viewType == TYPE_HEADER)
                return new PlatformViewHolder(mHeaderView);
            PlatformViewHolder holder = new PlatformViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_class, parent, false));
            return holder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                     int position) {
            if (getItemViewType(position) == TYPE_HEADER) {
                // The header view is the one inflated in setUpAdapter or passed to setHeaderView,
                // so it must contain header_banner_iv.
                ImageView headIv = (ImageView) mHeaderView.findViewById(R.id.header_banner_iv);
                // Without a banner model the header image is hidden and not clickable.
                if (bannerModel == null) {
                    headIv.setVisibility(View.GONE);
                    headIv.setOnClickListener(null);
                    return;
                }
                if (StringUtils.isEmpty(bannerModel.getPicUrl())) {
                    headIv.setVisibility(View.GONE);
                } else {
                    headIv.setVisibility(View.VISIBLE);
                    DisplayImageOptions options = DisplayOptionsFactory.create(R.drawable.list_loading_banner);
                    ImageLoader.getInstance().displayImage(bannerModel.getPicUrl(), headIv, options);
                    headIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click assumes the context passed to the constructor is a
                            // BaseActivity.
                            IntentNavigator.openHomeLink((BaseActivity) context, bannerModel);
                        }
                    });
                }
                return;
            }
            //这里应该用realPosition获取数据
            final int realPosition = getRealPosition(holder);
            // With level other than 1, getItemCount still reports a content row for an empty list,
            // so that row returns here without being bound.
            if (twoLevelList.size() == 0) {
                return;
            }
            // Outside level 1 there is only one content row, so realPosition is 0 and this reads
            // the first item.
            final IGoodsLevelModel twoLevelList2 = this.twoLevelList.get(realPosition);
            List<? extends IGoodsLevelModel> threeLevel = new ArrayList<>();
            // Children are used only when getIsThirdLevel is 1; otherwise the list stays empty and
            // a level-1 row falls through to the empty placeholder.
            if (twoLevelList2.getIsThirdLevel() == 1) {
                threeLevel = (List<? extends IGoodsLevelModel>) twoLevelList2.getChildren();
            }
            PlatformViewHolder item = (PlatformViewHolder) holder;

            StringUtils.setText(item.twoNameTv, twoLevelList2.getLevelName());

            if (level == 1) {
                item.allRl.setVisibility(View.VISIBLE);
                item.lastLine.setVisibility(View.VISIBLE);
                // The null check covers getChildren returning null even when the third-level flag
                // is 1.
                if (threeLevel != null && threeLevel.size() != 0) {
                    item.exactlyGv.setVisibility(View.VISIBLE);
                    item.exactlyEgv.setVisibility(View.GONE);
                    item.emptyRl.setVisibility(View.GONE);
                    item.allTv.setVisibility(View.VISIBLE);
                    PlatformThreeAdapter threeAdapter = new PlatformThreeAdapter();
                    item.exactlyGv.setAdapter(threeAdapter);
                    // The wildcard list is copied into a List<IGoodsLevelModel> because the grid
                    // adapter takes that concrete element type.
                    List<IGoodsLevelModel> thirdLevel = new ArrayList<>();

                    for (IGoodsLevelModel levelModel : threeLevel) {
                        thirdLevel.add(levelModel);
                    }

                    threeAdapter.setModels(thirdLevel);
                    threeAdapter.setSecondLevelId(twoLevelList2.getLevelId());
                } else {//空
                    item.exactlyGv.setVisibility(View.GONE);
                    item.exactlyEgv.setVisibility(View.GONE);
                    item.emptyRl.setVisibility(View.VISIBLE);
                    item.allTv.setVisibility(View.GONE);
                    // The placeholder shows the second-level item's own picture, themed, and is
                    // tapped through emptyLl with the row's position.
                    ThemeManager.getInstance().applyTheme(item.emptyLl);

                    ImageLoader.getInstance().displayImage(ImageUrlUtils.getResizedUrl(context, twoLevelList2.getPicUrl(), 400), item.emptyIv, defaultOptions);
                }
            } else {
                AppLog.debug(TAG, "size--------5--=>" + twoLevelList.size() + ";==" + (threeLevel == null ? 0 : threeLevel.size()) + ";threeLevel=" + threeLevel);
                item.allRl.setVisibility(View.GONE);
                item.exactlyGv.setVisibility(View.GONE);
                item.exactlyEgv.setVisibility(View.VISIBLE);
                item.emptyRl.setVisibility(View.GONE);
                item.lastLine.setVisibility(View.GONE);
                // The whole list goes into one grid, and its adapter is attached only on the first
                // bind after each setData2.
                if (shouldReloadCategory) {
                    shouldReloadCategory = false;
                    PlatformCategoryAdapter categoryAdapter = new PlatformCategoryAdapter();
                    item.exactlyEgv.setAdapter(categoryAdapter);
                    categoryAdapter.setModels(twoLevelList);
                }
            }
            // Both tap targets carry the list index, and postClassSelection turns it into the
            // event position.
            item.allRl.setTag(R.id.tag_position, realPosition);
            item.allRl.setOnClickListener(onItemClickListener);
            item.emptyLl.setTag(R.id.tag_position, realPosition);
            item.emptyLl.setOnClickListener(onItemClickListener);

        }

        /**
         * For example, five items with a header give 6 rows at level 1 and 2 rows at any other
         * level; without a header they give 5 and 1.
         */
        @Override
        public int getItemCount() {
            if (mHeaderView == null) {
                if (level == 1) {//一级有二级（二级里面显示三级）
                    return twoLevelList.size();
                } else {
                    return 1;//一级无二级
                }
            } else {
                if (level == 1) {
                    return twoLevelList.size() + 1;
                } else {
                    return 2;
                }
            }
        }

        /**
         * Also wraps the header view, whose fields are not read when the header is bound.
         */
        class PlatformViewHolder extends RecyclerView.ViewHolder {
            private final TextView twoNameTv;
            private final TextView allTv;
            private final View allRl;
            private final ExactlyGridView exactlyGv;
            private final ExactlyGridView exactlyEgv;
            private final View emptyRl;
            private final ImageView emptyIv;
            private final View emptyLl;
            private final View lastLine;

            public PlatformViewHolder(View parent) {
                super(parent);
                twoNameTv = (TextView) ViewHolderUtils.get(parent, R.id.item_goods_class_two_name_tv);
                allTv = (TextView) ViewHolderUtils.get(parent, R.id.item_goods_class_all_tv);
                allRl = ViewHolderUtils.get(parent, R.id.item_goods_class_layout_rl);
                exactlyGv = (ExactlyGridView) ViewHolderUtils.get(parent, R.id.item_goods_class_gv);
                exactlyEgv = (ExactlyGridView) ViewHolderUtils.get(parent, R.id.item_goods_class_egv);
                emptyRl = ViewHolderUtils.get(parent, R.id.item_goods_empty_rl);
                emptyIv = (ImageView) ViewHolderUtils.get(parent, R.id.item_goods_class_empty_iv);
                emptyLl = ViewHolderUtils.get(parent, R.id.item_goods_class_empty_ll);
                lastLine = ViewHolderUtils.get(parent, R.id.item_no_three_last_line);
            }
        }
    }
}
