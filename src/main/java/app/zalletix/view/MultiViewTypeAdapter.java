package app.zalletix.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.u1city.module.base.U1CityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that shows each model as a header row, its center rows and a footer row. Rows
 * carry their kind as the tag under Integer.MIN_VALUE, so a subclass can tell whether a recycled
 * row fits; rows that don't fit go to a cache by kind through releaseItem and come back from
 * getItemFromCache.
 */
public abstract class MultiViewTypeAdapter<T> extends U1CityAdapter<T> {

    private static final int HEADER = 0;
    private static final int CENTER = 1;
    private static final int FOOTER = 2;

    private final SparseArray<List<View>> cache = new SparseArray<>();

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

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1];
    }

    /** The model of the group the row belongs to. */
    @Override
    public T getItem(int position) {
        return getModels().get(locate(position)[0]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] place = locate(position);
        View view;
        if (place[1] == HEADER) {
            view = getHeaderView(place[0], convertView, parent);
        } else if (place[1] == CENTER) {
            view = getCenterItemView(place[0], place[2], convertView, parent);
        } else {
            view = getFooterView(place[0], convertView, parent);
        }
        view.setTag(Integer.MIN_VALUE, place[1]);
        return view;
    }

    /**
     * The group, the kind of row and the center index (for center rows) at a list position.
     */
    private int[] locate(int position) {
        for (int group = 0; group < getModels().size(); group++) {
            int centers = getCenterItemsCount(group);
            if (position == 0) {
                return new int[]{group, HEADER, 0};
            }
            if (position <= centers) {
                return new int[]{group, CENTER, position - 1};
            }
            if (position == centers + 1) {
                return new int[]{group, FOOTER, 0};
            }
            position -= centers + 2;
        }
        throw new IndexOutOfBoundsException();
    }

    protected void releaseItem(View view) {
        if (view == null || view.getTag(Integer.MIN_VALUE) == null) {
            return;
        }
        int kind = (Integer) view.getTag(Integer.MIN_VALUE);
        List<View> views = cache.get(kind);
        if (views == null) {
            views = new ArrayList<>();
            cache.put(kind, views);
        }
        views.add(view);
    }

    protected View getItemFromCache(int viewType) {
        List<View> views = cache.get(viewType);
        return views == null || views.isEmpty() ? null : views.remove(views.size() - 1);
    }
}
