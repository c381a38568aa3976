package app.zalletix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.u1city.module.base.U1CityAdapter;

/**
 * A list adapter over groups: each model shows as a header row, its center rows and a footer
 * row, one after another in the list.
 */
public abstract class MultiViewTypeAdapter<T> extends U1CityAdapter<T> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CENTER = 1;
    private static final int TYPE_FOOTER = 2;

    private Context context;

    public MultiViewTypeAdapter() {
    }

    public MultiViewTypeAdapter(Context context) {
        setContext(context);
    }

    public void setContext(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Context getContext() {
        return context;
    }

    public abstract int getCenterItemsCount(int groupPosition);

    public abstract View getHeaderView(int groupPosition, View convertView, ViewGroup parent);

    public abstract View getCenterItemView(int groupPosition, int childPosition, View convertView, ViewGroup parent);

    public abstract View getFooterView(int groupPosition, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0; i < getModels().size(); i++) {
            count += getCenterItemsCount(i) + 2;
        }
        return count;
    }

    /** The model of the group the row belongs to. */
    @Override
    public T getItem(int position) {
        return getModels().get(locate(position)[0]);
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        if (place[1] < 0) {
            return TYPE_HEADER;
        }
        return place[1] == getCenterItemsCount(place[0]) ? TYPE_FOOTER : TYPE_CENTER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] place = locate(position);
        if (place[1] < 0) {
            return getHeaderView(place[0], convertView, parent);
        }
        if (place[1] == getCenterItemsCount(place[0])) {
            return getFooterView(place[0], convertView, parent);
        }
        return getCenterItemView(place[0], place[1], convertView, parent);
    }

    /**
     * The group of a list position and the row within it: -1 for the header, 0 .. n-1 for the
     * center rows, n for the footer.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int i = 0; i < getModels().size(); i++) {
            int rows = getCenterItemsCount(i) + 2;
            if (position < start + rows) {
                return new int[]{i, position - start - 1};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
