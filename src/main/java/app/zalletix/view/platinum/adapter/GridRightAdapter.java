/*
 * Feeds a grid or list with privilege entries, each row showing an icon and a title. getView
 * inflates a row only when no recycled view is offered, and stores the row's child views in a
 * GoodsItemHolder kept as the view tag, so later binds reuse them instead of looking them up
 * again. A null list is treated as empty by getCount and getItem.
 */
package app.zalletix.view.platinum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.platinum.bean.PrivilegeBean;

import java.util.List;

public class GridRightAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * May be null; every method here that reads it checks for null first.
     */
    private List<PrivilegeBean> datalist;


    public GridRightAdapter(Context mContext, List<PrivilegeBean> datalist) {
        this.mContext = mContext;
        this.datalist = datalist;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return datalist == null ? 0 : datalist.size();
    }

    @Override
    public Object getItem(int position) {
        return datalist == null ? null : datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id matches the same item only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_member_privilege_list, parent, false);

            holder = new GoodsItemHolder();
            holder.logoView = (ImageView) convertView.findViewById(R.id.item_quick_logo_iv_b);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_quick_tv);
            convertView.setTag(holder);
        } else {
            holder = (GoodsItemHolder) convertView.getTag();
        }
        if (datalist != null) {
            // Set on every bind, so a recycled row always shows its icon.
            holder.logoView.setVisibility(View.VISIBLE);
            PrivilegeBean privilegeBean = datalist.get(position);
            holder.titleView.setText(privilegeBean.getTitle());
            // Loads the picture URL into the icon, passing ic_goods_default as the default
            // drawable.
            com.u1city.androidframe.common.image.ImageHelper.getInstance().
                    displayImage(privilegeBean.getPicUrl(), R.drawable.ic_goods_default, holder.logoView);
        }
        return convertView;
    }

    /**
     * Caches the two child views of one inflated row; the holder lives in that row's tag.
     */
    class GoodsItemHolder {
        ImageView logoView;
        TextView titleView;
    }
}
