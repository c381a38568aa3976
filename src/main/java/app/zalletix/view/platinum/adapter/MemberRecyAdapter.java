/*
 * RecyclerView adapter for member privilege items, each a square icon with a title; it passes taps
 * back as a position through its own OnClickListener interface. The screen width is read once in
 * the constructor and used on every bind to size icons to a third of what remains after 250dp. The
 * listener is set separately with setOnClickListener and must be present before any row is tapped,
 * because the click handler calls it without a check.
 */
package app.zalletix.view.platinum.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.platinum.bean.PrivilegeBean;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;

import java.util.List;

/**
 * 会员特权项适配器
 */

public class MemberRecyAdapter extends RecyclerView.Adapter<MemberRecyAdapter.ViewHolder>  {

    private Context mContext;
    private LayoutInflater inflater;

    private List<PrivilegeBean> dataList;
    /**
     * Screen width in pixels, captured at construction and not updated afterwards.
     */
    private int width;


    private int vipTypeId;
    private int bjType;

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    private OnClickListener onClickListener;


    public MemberRecyAdapter(Context mContext,  List<PrivilegeBean> dataList, int vipTypeId,int bjType) {
        this.mContext = mContext;
        this.dataList = dataList;

        this.vipTypeId = vipTypeId;
        this.bjType = bjType;

        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.width = DensityUtil.getScreenWidth();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_member_privilege_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (dataList != null) {

            final PrivilegeBean privilegeBean = dataList.get(position);
            holder.name.setText(privilegeBean.getTitle());

            ViewGroup.LayoutParams params = holder.icon.getLayoutParams();
            // The icon side is (screen width − 250dp in pixels) / 3, applied to both width and
            // height so the icon is square. For example, a screen 1080px wide at density 3 gives
            // (1080 − 750) / 3 = 110px. Integer division drops any remainder.
            params.width = (width - DensityUtil.dip2px(mContext,250))/3;
            params.height = (width - DensityUtil.dip2px(mContext,250))/3;
            // Makes the changed params take effect on a view that may already have been laid out.
            holder.icon.requestLayout();
            holder.icon.setVisibility(View.VISIBLE);

            com.u1city.androidframe.common.image.ImageHelper.getInstance().
                    displayImage(privilegeBean.getPicUrl(), R.drawable.ic_goods_default, holder.icon);

            // A new listener is attached on every bind and replaces the one a recycled holder had,
            // so the position reported is the one bound last.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    /**
     * Looks up the icon, the title and the clickable root once per created view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        LinearLayout root;
        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.item_quick_logo_iv_b);
            name = (TextView) itemView.findViewById(R.id.item_quick_tv);
            root = (LinearLayout) itemView.findViewById(R.id.itemRoot);
        }
    }
}
