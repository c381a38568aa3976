/*
 * Bottom-anchored dialog that lists a product's service tips in a vertical RecyclerView, each row
 * with a title and a subtitle. The constructor pins the window to the bottom at full width before
 * calling init(). initView binds the views and sets the layout manager, and initData creates the
 * inner adapter. The adapter reads the dialog's list field directly, so setTipsData replaces that
 * field and refreshes; it must run after initData has created the adapter.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ItemServiceTipsBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class CommodityDescriptionDialog extends BaseDialog {

    @Bind(R.id.dialog_content_desc_rv)
    RecyclerView dialogContentDescRv;
    private Context context;
    private ContentListAdapter adapter;
    /**
     * Starts empty rather than null, so the adapter reports zero rows before any data arrives;
     * setTipsData replaces it wholesale.
     */
    private List<ItemServiceTipsBean> list = new ArrayList<>();

    public CommodityDescriptionDialog(Activity context) {
        super(context, R.layout.dialog_commodity_desc);
        this.context = context;
        Window dialogWindow = getWindow();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog span the
        // screen width from the bottom edge and grow with its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        init();
    }

    @Override
    public void initView() {
        super.initView();
        // Fills dialogContentDescRv and links the close view to onClick(); it must run before the
        // layout manager is set, which needs the bound view.
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dialogContentDescRv.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        super.initData();

        // The adapter keeps no list of its own and reads list from the enclosing dialog at bind
        // time.
        adapter = new ContentListAdapter();
        dialogContentDescRv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Linked through ButterKnife to the close view; it dismisses the dialog.
     */
    @OnClick(R.id.dialog_content_desc_close)
    public void onClick() {

        this.dismiss();
    }

    public void setTipsData(List<ItemServiceTipsBean> list) {
        this.list = list;

        // With three or more tips, the list is fixed to the screen width and 225dp high (450px at
        // density 2), so longer lists scroll inside it. With fewer tips, the current size is kept,
        // and a later call with fewer tips does not undo an earlier fixed size.
        if (list.size() >= 3) {
            int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
            int height = DensityUtils.dip2px(context, 225f);
            ViewGroup.LayoutParams llp = dialogContentDescRv.getLayoutParams();
            llp.width = deviceWidth;
            llp.height = height;
            dialogContentDescRv.setLayoutParams(llp);
        }
        // Rebinds all rows from the new list.
        adapter.notifyDataSetChanged();
    }


    class ContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated with a null parent, so the layout params of the row's root element in XML
            // are not applied.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_commodity_desc, null);
            return new DescItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            DescItemViewHolder itemViewHolder = (DescItemViewHolder) holder;

            // Reads the dialog's current list on each bind; the position must be within its size.
            ItemServiceTipsBean data = list.get(position);

            itemViewHolder.descSubTitleView.setText(data.getItemServiceSubTtile());
            itemViewHolder.descTitleView.setText(data.getItemServiceTtile());
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        /**
         * Finds the icon and both text views once per created row.
         */
        class DescItemViewHolder extends RecyclerView.ViewHolder {

            private ImageView labelIconView;
            private TextView descTitleView;
            private TextView descSubTitleView;

            public DescItemViewHolder(View itemView) {
                super(itemView);
                labelIconView = (ImageView) itemView.findViewById(R.id.desc_icon_iv);
                descTitleView = (TextView) itemView.findViewById(R.id.desc_item_title_tv);
                descSubTitleView = (TextView) itemView.findViewById(R.id.desc_item_sub_title_tv);
            }
        }
    }
}
