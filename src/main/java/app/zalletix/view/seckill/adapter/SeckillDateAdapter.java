/*
 * Feeds a list of SeckillDateBean sessions to an AdapterView, with one item_seckill_date row per
 * bean, and reuses the recycled row when one is given. Each row shows the session's start time cut
 * to hour and minute, and its name. The background and text colours swap by the bean's selected
 * flag.
 */
package app.zalletix.view.seckill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.seckill.bean.SeckillDateBean;

import java.util.List;

/**
 * 秒杀场次：开始时间和状态，选中的场次高亮
 */
public class SeckillDateAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so the caller's changes show after notifyDataSetChanged. Must not be
     * null, since getCount calls size() on it.
     */
    private List<SeckillDateBean> dateBeans;

    public SeckillDateAdapter(Context context, List<SeckillDateBean> dateBeans) {
        this.context = context;
        this.dateBeans = dateBeans;
    }

    @Override
    public int getCount() {
        return dateBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dateBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_seckill_date, parent, false);
        }
        SeckillDateBean bean = dateBeans.get(position);
        TextView time = (TextView) convertView.findViewById(R.id.txt_item_seckill_date_time);
        TextView name = (TextView) convertView.findViewById(R.id.txt_item_seckill_date_name);
        String startTime = bean.getStartTime();
        // A text of at least 16 characters laid out as yyyy-MM-dd HH:mm:ss gives characters 11 to
        // 15, that is HH:mm. Shorter or null texts are shown unchanged.
        time.setText(startTime != null && startTime.length() >= 16 ? startTime.substring(11, 16) : startTime);
        name.setText(bean.getName());
        // Both colours are set on every bind, because a recycled row may still carry the other
        // state's colours.
        convertView.setBackgroundColor(context.getResources().getColor(bean.isSelected() ? R.color.main_color : R.color.white));
        int textColor = context.getResources().getColor(bean.isSelected() ? R.color.white : R.color.dark_text_color);
        time.setTextColor(textColor);
        name.setTextColor(textColor);
        return convertView;
    }
}
