/*
 * Holds a page's modules as BaseDataBeans and binds each through the holder kind chosen by its
 * item type, with one layout per type registered in the constructor. Pages fill it with resetData
 * for the first page and setData for later ones, and empty it with refresh. The base adapter's
 * load-more hooks are overridden so an optional LoadMoreFooterView gets a status code at each
 * step: 2 when loading starts, 1 on complete, 3 on failure and 4 at the end.
 */
package app.zalletix.view.newrecyclerview.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.R;
import app.zalletix.view.newrecyclerview.adapter.viewholder.GridTwoNumNewViewHolder;
import app.zalletix.view.newrecyclerview.adapter.viewholder.GridViewHolder;
import app.zalletix.view.newrecyclerview.adapter.viewholder.GrideThreeViewHolder;
import app.zalletix.view.newrecyclerview.adapter.viewholder.HorizontalStoreViewHolder;
import app.zalletix.view.newrecyclerview.adapter.viewholder.HorizontalViewHolder;
import app.zalletix.view.newrecyclerview.adapter.viewholder.ImagesViewPageHolder;
import app.zalletix.view.newrecyclerview.adapter.viewholder.ListViewHolder;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;
import app.zalletix.view.newrecyclerview.view.LoadMoreFooterView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The modules of a page's list, a page at a time, each shown through the row of its kind, with a
 * footer that tells whether more is loading.
 */
public class BaseRecyclerAdapter extends BaseMultiItemQuickAdapter<BaseDataBean, BaseViewHolder> {

    /**
     * These must equal the item types CustomDataPresenter puts on the beans. TYPE_GRID and
     * TYPE_GRID_NEW share one layout, and both store types share the horizontal goods layout; they
     * differ only in the holder that convert makes.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_HORIZONTAL = 2;
    public static final int TYPE_GRID = 3;
    public static final int TYPE_GRID_THREE = 4;
    public static final int TYPE_LIST = 5;
    public static final int TYPE_GRID_NEW = 6;
    public static final int TYPE_STORE = 7;
    public static final int TYPE_STORE_TWO = 8;

    /**
     * Handed to every holder; the grid and list holders get it as text.
     */
    private int pageType;
    private LoadMoreFooterView loadMoreView;

    public BaseRecyclerAdapter() {
        // Starts from an empty mutable list, since refresh and setData change getData() in place.
        super(new ArrayList<BaseDataBean>());
        addItemType(TYPE_BANNER, R.layout.item_images_view_page);
        addItemType(TYPE_HORIZONTAL, R.layout.item_module_horizontal);
        addItemType(TYPE_GRID, R.layout.item_module_grid_two);
        addItemType(TYPE_GRID_THREE, R.layout.item_module_grid_three);
        addItemType(TYPE_LIST, R.layout.item_module_list);
        addItemType(TYPE_GRID_NEW, R.layout.item_module_grid_two);
        addItemType(TYPE_STORE, R.layout.item_module_horizontal);
        addItemType(TYPE_STORE_TWO, R.layout.item_module_horizontal);
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setLoadMoreView(LoadMoreFooterView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    /**
     * With no footer view set, the status codes go nowhere.
     */
    private void setLoadMoreStatus(int status) {
        if (loadMoreView != null) {
            loadMoreView.setLoadMoreStatus(status);
        }
    }

    @Override
    public void setOnLoadMoreListener(final RequestLoadMoreListener listener, RecyclerView recyclerView) {
        // The page's listener is wrapped so the footer shows the loading status before the request
        // starts; it is called on every load, so it must not be null.
        super.setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                setLoadMoreStatus(2);
                listener.onLoadMoreRequested();
            }
        }, recyclerView);
    }

    @Override
    public void loadMoreComplete() {
        // Each end of a load lets the base adapter settle its own state first, and then updates
        // the footer.
        super.loadMoreComplete();
        setLoadMoreStatus(1);
    }

    @Override
    public void loadMoreEnd(boolean gone) {
        super.loadMoreEnd(gone);
        setLoadMoreStatus(4);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
        setLoadMoreStatus(3);
    }

    /** Empties the list before a refresh. */
    public void refresh() {
        // Clears in place and redraws, leaving the list empty until resetData or setData fills it.
        getData().clear();
        notifyDataSetChanged();
    }

    /** Shows the first page in place of what was there. */
    public void resetData(List<BaseDataBean> itemList) {
        // Copies the list, so later appends by setData never touch the caller's list and
        // setNewData gets a list it can grow.
        setNewData(new ArrayList<>(itemList));
    }

    /** Adds the next page. */
    public void setData(List<BaseDataBean> itemList) {
        // Appends, then redraws the whole list, not just the new rows.
        getData().addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * Binds the module through the holder of its row, made once per row view and kept in its tag.
     */
    @Override
    protected void convert(BaseViewHolder helper, BaseDataBean item) {
        View itemView = helper.itemView;
        // A row view keeps its holder in its tag, so a recycled view of the same type binds
        // through the holder already made for it; only the first bind of a view creates one.
        Object holder = itemView.getTag();
        // Counts modules only: with one header, the module at layout position 1 gets position 0.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // The adapter must sit in a list inside an Activity, or this cast fails.
        Activity activity = (Activity) mContext;
        switch (helper.getItemViewType()) {
            case TYPE_BANNER:
                if (holder == null) {
                    holder = new ImagesViewPageHolder(itemView);
                }
                // Banner heights are given against a 750-wide design, as the goods modules' ads.
                ((ImagesViewPageHolder) holder).bindData(item, 750, item.getHeight());
                break;
            case TYPE_HORIZONTAL:
                if (holder == null) {
                    holder = new HorizontalViewHolder(activity, itemView, pageType, position);
                }
                ((HorizontalViewHolder) holder).bindData(item);
                break;
            case TYPE_GRID:
                if (holder == null) {
                    holder = new GridViewHolder(itemView, activity);
                }
                ((GridViewHolder) holder).setData(item, pageType + "", position);
                break;
            case TYPE_GRID_THREE:
                if (holder == null) {
                    holder = new GrideThreeViewHolder(itemView, activity);
                }
                ((GrideThreeViewHolder) holder).setData(item, pageType + "", position);
                break;
            case TYPE_LIST:
                if (holder == null) {
                    holder = new ListViewHolder(itemView, activity);
                }
                ((ListViewHolder) holder).setData(item, pageType + "", 0);
                break;
            case TYPE_GRID_NEW:
                if (holder == null) {
                    holder = new GridTwoNumNewViewHolder(itemView, activity);
                }
                ((GridTwoNumNewViewHolder) holder).setData(item, pageType + "", position);
                break;
            case TYPE_STORE:
            case TYPE_STORE_TWO:
                if (holder == null) {
                    // Column mode 1 shows small store icons, any other the taller store cards.
                    holder = new HorizontalStoreViewHolder(activity, itemView, pageType, position, helper.getItemViewType() == TYPE_STORE ? 1 : 2);
                }
                ((HorizontalStoreViewHolder) holder).bindData(item);
                break;
        }
        // Stores the holder so the next bind of this view reuses it; for a type that no case
        // handles, the tag is written back as it was.
        itemView.setTag(holder);
    }
}
