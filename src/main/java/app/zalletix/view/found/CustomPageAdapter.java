/*
 * Fills one reused row layout for each list item and picks what to show from the item's runtime
 * type. A store shows its name, with its address and distance as a subtitle. Any other item is
 * treated as a home module and shows only its title.
 */
package app.zalletix.view.found;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.found.CustomPageBean;
import app.zalletix.model.javabean.found.NewFoundPageBean;

import com.u1city.module.base.U1CityAdapter;

/**
 * The rows of the discovery tab: the page's modules, or the nearby stores.
 */
public class CustomPageAdapter extends U1CityAdapter<Object> {

    public CustomPageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when the list has no recycled row to reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_found_page, parent, false);
        }
        TextView titleTv = (TextView) convertView.findViewById(R.id.found_item_title_tv);
        TextView subTv = (TextView) convertView.findViewById(R.id.found_item_sub_tv);
        Object item = getItem(position);
        if (item instanceof NewFoundPageBean.Store) {
            NewFoundPageBean.Store store = (NewFoundPageBean.Store) item;
            titleTv.setText(store.getStoreName());
            subTv.setText(store.getAddress() + "  " + store.getDistance());
            subTv.setVisibility(View.VISIBLE);
        } else {
            // Every item that is not a store must be a HomeData for this cast.
            titleTv.setText(((CustomPageBean.HomeData) item).getModularTitle());
            // Hides the subtitle that a recycled store row may still show.
            subTv.setVisibility(View.GONE);
        }
        return convertView;
    }
}
