/*
 * Builds a fixed four-row store-switching list. The rows are a "more stores" link, a tag cloud of
 * the merchant's stores from list, a heading, and a tag cloud of recently visited stores from
 * recentvisitList. getItemViewType gives each position 0–3 its own type, onCreateViewHolder
 * inflates a layout per type, and onBindViewHolder fills a row by checking its holder class.
 * Tapping a store tag in either cloud opens the store dialog through BusinessCommon with that
 * store's id. Recent tags also show a delete icon that removes the record from the database and
 * the list. The link tap goes to an optional MoreStoreClickListener.
 */
package app.zalletix.view.homepage.adapter.information;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.jsonanalyis.shoppingCart.BusinessCommon;
import app.zalletix.view.homepage.bean.RecentvisitBean;
import app.zalletix.view.homepage.bean.StoreChangeBean;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class StoreChangeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<StoreChangeBean.ListBean> list;
    private List<RecentvisitBean> recentvisitList;

    /**
     * Each view type constant equals the position of its row, so for these four rows type and
     * position are the same number.
     */
    public final static int FIRST_ITEM = 0;
    public final static int SECOND_ITEM = 1;
    public final static int THIRD_ITEM = 2;
    public final static int FOURTH_ITEM = 3;

    public StoreChangeAdapter(Context context, List<StoreChangeBean.ListBean> list, List<RecentvisitBean> recentvisitList) {
        this.context = context;
        this.list = list;
        this.recentvisitList = recentvisitList;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        switch (position) {
            case 0:
                type = FIRST_ITEM;
                break;
            case 1:
                type = SECOND_ITEM;
                break;
            case 2:
                type = THIRD_ITEM;
                break;
            case 3:
                type = FOURTH_ITEM;
                break;
            // Positions past 3 get -1, which onCreateViewHolder turns into a null holder;
            // getItemCount being fixed at 4 keeps this branch from being reached.
            default:
                type = -1;
                break;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The fourth type reuses the second row's layout because both rows are a TagFlowLayout
        // with id flowlayout; only the holder class differs, and that is what makes binding pick
        // the recent-visit data.
        return viewType == FIRST_ITEM ? new FirstViewHolder(LayoutInflater.from(context).inflate(R.layout.store_change_first_item, parent, false))
                : viewType == SECOND_ITEM ? new SecondViewHolder(LayoutInflater.from(context).inflate(R.layout.store_change_second_item, parent, false))
                : viewType == THIRD_ITEM ? new ThirdViewHolder(LayoutInflater.from(context).inflate(R.layout.store_change_third_item, parent, false))
                : viewType == FOURTH_ITEM ? new FourthViewHolder(LayoutInflater.from(context).inflate(R.layout.store_change_second_item, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is chosen by holder class rather than position, so each row gets the data source
        // that matches the holder created for its type.
        if (holder instanceof FirstViewHolder) {
            ((FirstViewHolder) holder).textView.setText("该商户的更多店铺");
            ((FirstViewHolder) holder).textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener stays null until setMoreStoreClickListener is called, and until
                    // then the tap does nothing.
                    if (moreStoreClickListener != null) {
                        moreStoreClickListener.onMoreStoreListener();
                    }
                }
            });
        } else if (holder instanceof SecondViewHolder) {

            ((SecondViewHolder) holder).flowLayout.setAdapter(new TagAdapter(list) {
                // The tag adapter makes one tab per element of list, in list order.
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    return createStoreTab(parent, position, (StoreChangeBean.ListBean) o);
                }

                // Only the text is set here; the delete icon keeps whatever visibility the tab
                // layout gives it.
                public View createStoreTab(FlowLayout parent, int position, StoreChangeBean.ListBean appCustomer) {
                    View tab = LayoutInflater.from(context).inflate(R.layout.store_change_first_tab, parent, false);

                    TextView tab_text = (TextView) tab.findViewById(R.id.tab_text);
                    tab_text.setText(appCustomer.getStoreName());
                    return tab;
                }
            });

            ((SecondViewHolder) holder).flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The tag index follows the order of list as handed to the TagAdapter, so
                    // list.get(position) is the tapped store.
                    BusinessCommon.showOpenStoreDialog(BusinessCommon.getActivity(context), list.get(position).getStoreId());
                    return true;
                }
            });
        } else if (holder instanceof ThirdViewHolder) {
            ((ThirdViewHolder) holder).textView.setText("最近浏览店铺");
        } else if (holder instanceof FourthViewHolder) {


            ((FourthViewHolder) holder).flowLayout.setAdapter(new TagAdapter(recentvisitList) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    return createRecentTab(parent, position, (RecentvisitBean) o);
                }

                // position and appCustomer are final so the two click listeners below can capture
                // them.
                public View createRecentTab(FlowLayout parent, final int position, final RecentvisitBean appCustomer) {
                    View tab = LayoutInflater.from(context).inflate(R.layout.store_change_first_tab, parent, false);

                    final TextView tab_text = (TextView) tab.findViewById(R.id.tab_text);
                    ImageView delete = (ImageView) tab.findViewById(R.id.delete);

                    // Unlike the store tabs, recent tabs always show the delete icon.
                    delete.setVisibility(View.VISIBLE);
                    tab_text.setText(appCustomer.getText());
                    tab_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BusinessCommon.showOpenStoreDialog(BusinessCommon.getActivity(context), appCustomer.getStoreId());
                        }
                    });
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The record is removed from the database by its key first, then the
                            // entry at the captured index is removed from the in-memory list.
                            // notifyDataChanged then has the flow layout redraw its tags from the
                            // shortened list.
                            App.mDaoSession.getRecentvisitBeanDao().deleteByKey(appCustomer.getId());
                            recentvisitList.remove(position);
                            notifyDataChanged();
                        }
                    });
                    return tab;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is always 4, even when either list is empty; the tag rows then simply show no
        // tags.
        return 4;
    }

    public class FirstViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;

        public FirstViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.more_store);
        }
    }

    public class SecondViewHolder extends RecyclerView.ViewHolder {

        private final TagFlowLayout flowLayout;

        public SecondViewHolder(View itemView) {
            super(itemView);
            flowLayout = (TagFlowLayout) itemView.findViewById(R.id.flowlayout);
        }
    }

    public class ThirdViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;

        public ThirdViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
        }
    }

    public class FourthViewHolder extends RecyclerView.ViewHolder {

        private final TagFlowLayout flowLayout;

        public FourthViewHolder(View itemView) {
            super(itemView);
            flowLayout = (TagFlowLayout) itemView.findViewById(R.id.flowlayout);
        }
    }


    /**
     * Null until a caller registers a listener.
     */
    private MoreStoreClickListener moreStoreClickListener;

    public void setMoreStoreClickListener(MoreStoreClickListener moreStoreClickListener) {
        this.moreStoreClickListener = moreStoreClickListener;
    }

    public interface MoreStoreClickListener {
        void onMoreStoreListener();
    }
}
