/*
 * Fills a ListView with first-level categories and keeps one row marked as picked. A tap stores
 * the row in selected, redraws the list so getView colors the picked row white with orange text
 * and the rest grey with dark text, then passes the position to the listener. setData swaps the
 * list and moves the mark to row 0 but does not redraw; that happens on notifyDataChanged or the
 * next tap.
 */
package app.zalletix.view.productList;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productList.GoodsClassBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The first-level categories listed on the left of a category page; the picked one is marked and
 * handed to the listener.
 */
public class GoodsLeftIndicator {

    public interface LeftItemListener {
        void onLeftItemClick(int position);
    }

    private final Activity activity;
    private final ListView listView;
    private final LeftAdapter adapter = new LeftAdapter();
    private List<GoodsClassBean.FirstLevelList> data = new ArrayList<>();
    private LeftItemListener listener;
    /**
     * Index of the marked row; 0 at the start and after each setData.
     */
    private int selected;

    public GoodsLeftIndicator(Activity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selected is set before the redraw so that getView already sees the new pick.
                selected = position;
                adapter.notifyDataSetChanged();
                // With no listener set, a tap still moves the mark.
                if (listener != null) {
                    listener.onLeftItemClick(position);
                }
            }
        });
    }

    public void setLeftItemListener(LeftItemListener listener) {
        this.listener = listener;
    }

    public void setData(List<GoodsClassBean.FirstLevelList> data) {
        // The list is kept as passed, not copied, so the adapter reads whatever it holds at the
        // next redraw.
        this.data = data;
        selected = 0;
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    private class LeftAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is; a new row is inflated only when there is none to
            // reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_left_indicator, parent, false);
            }
            TextView nameTv = (TextView) convertView.findViewById(R.id.goods_left_name_tv);
            nameTv.setText(data.get(position).getLevelName());
            // Both colors are set on every bind, picked or not, because a recycled row may still
            // carry the colors of the row it showed before.
            boolean picked = position == selected;
            convertView.setBackgroundColor(picked ? Color.WHITE : Color.parseColor("#f5f5f5"));
            nameTv.setTextColor(picked ? Color.parseColor("#ff5722") : Color.parseColor("#333333"));
            return convertView;
        }
    }
}
