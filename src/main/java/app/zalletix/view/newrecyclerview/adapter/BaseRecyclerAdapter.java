package app.zalletix.view.newrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;
import app.zalletix.view.newrecyclerview.view.LoadMoreFooterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.common.image.ImageHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a page's list, a page at a time, with a footer that tells whether more is loading.
 */
public class BaseRecyclerAdapter extends BaseQuickAdapter<BaseDataBean, BaseViewHolder> {

    private final DecimalFormat df = new DecimalFormat("0.00");
    private int pageType;
    private LoadMoreFooterView loadMoreView;

    public BaseRecyclerAdapter() {
        super(R.layout.item_page_goods, new ArrayList<BaseDataBean>());
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setLoadMoreView(LoadMoreFooterView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    private void setLoadMoreStatus(int status) {
        if (loadMoreView != null) {
            loadMoreView.setLoadMoreStatus(status);
        }
    }

    @Override
    public void setOnLoadMoreListener(final RequestLoadMoreListener listener, RecyclerView recyclerView) {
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
        getData().clear();
        notifyDataSetChanged();
    }

    /** Shows the first page in place of what was there. */
    public void resetData(List<BaseDataBean> itemList) {
        setNewData(new ArrayList<>(itemList));
    }

    /** Adds the next page. */
    public void setData(List<BaseDataBean> itemList) {
        getData().addAll(itemList);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseDataBean item) {
        GoodsBean goods = (GoodsBean) item.getData();
        helper.setText(R.id.page_goods_title_tv, goods.getTitle());
        helper.setText(R.id.page_goods_price_tv, "¥" + df.format(goods.getMemberPrice()));
        ImageHelper.getInstance().display(goods.getPicUrl(), R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.page_goods_pic_iv));
    }
}
