/*
 * Lists membership price packages, each row showing a period label, a price, and a background that
 * marks the selected package. Views are recycled through a PriceItemHolder kept in the row tag.
 * The label is built from the period count and unit, with a trial suffix for combo id 0. Selection
 * is read from each bean's isSelect flag, so moving the highlight means updating those flags and
 * refreshing the adapter.
 */
package app.zalletix.view.platinum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.platinum.bean.PrivilegePriceBean;

import java.util.List;

public class MemberPriceAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * May be null; getCount and getItem then report an empty list.
     */
    private List<PrivilegePriceBean> list;


    public MemberPriceAdapter(Context mContext, List<PrivilegePriceBean> list) {
        this.list = list;
        this.mContext = mContext;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriceItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_member_recharge, parent, false);
            holder = new PriceItemHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_recharge_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_item_recharge_price);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.root);
            convertView.setTag(holder);
        } else {
            holder = (PriceItemHolder) convertView.getTag();
        }

        PrivilegePriceBean bean = list.get(position);
        if (bean != null) {
            String name = "";
            // Units containing 月 get the counter 个 between number and unit, so 3 and "月" give
            // "3个月", while 1 and "年" give "1年". comboUnits must be non-null here.
            if(bean.getComboUnits().contains("月")){
                name = bean.getComboPeriodNum() + "个" + bean.getComboUnits();
            }else {
                name = bean.getComboPeriodNum() + bean.getComboUnits();
            }
            // A combo id of 0 appends " (试用)", so 1 and "月" with id 0 become "1个月 (试用)".
            if (bean.getVipTypeComboId()==0) {
                name = name + " (试用)";
            }
            holder.nameView.setText(name);
            // The price string is shown exactly as stored, with no formatting.
            holder.priceView.setText(bean.getComboMoney());

            // Both branches set a background, so a recycled row never keeps the highlight of the
            // package it showed before.
            if(bean.isSelect()){
                holder.rootLayout.setBackgroundResource(R.drawable.bg_item_line_price_select);
            }else {
                holder.rootLayout.setBackgroundResource(R.drawable.bg_item_line_price);
            }
        }
        return convertView;
    }

    class PriceItemHolder {
        TextView nameView;
        TextView priceView;
        LinearLayout rootLayout;
    }
}
