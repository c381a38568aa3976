/*
 * Shows the earlier searches held in the datas list it inherits from U1CityAdapter, one text row
 * each. setData swaps the whole list and clear empties it, both redrawing. getView gives every row
 * the same listener and stores the row's position under R.id.tag_position, which is how the
 * listener tells rows apart.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.zalletix.R;
import app.zalletix.model.javabean.BaseBean;

import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtils;

/**
 * The search history: one row per earlier search; a tap on a row goes to the listener with the
 * row's position under R.id.tag_position.
 */
public class SearchContentAdapter extends U1CityAdapter<BaseBean> {

    /**
     * Read at each getView, so rows drawn before it is set keep the old listener until they are
     * drawn again.
     */
    private OnClickListener onClickListener;

    public SearchContentAdapter(Context context) {
        super(context);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setData(List<BaseBean> data) {
        // Replaces, not appends; a null list leaves the history empty.
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_content, null);
        }
        TextView contentTv = (TextView) ViewHolderUtils.get(convertView, R.id.tv_search_content);
        contentTv.setText(getItem(position).getContent());
        // Set on every bind, because a recycled row would otherwise carry the position of the row
        // it showed before.
        convertView.setTag(R.id.tag_position, position);
        convertView.setOnClickListener(onClickListener);
        return convertView;
    }
}
