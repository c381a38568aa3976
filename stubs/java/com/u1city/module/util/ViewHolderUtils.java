/*
 * Stand-in for the maker's row view-holder helper: finds a child of a list row by id and keeps it
 * in a SparseArray stored as the row's tag, so recycled rows skip the search.
 */
package com.u1city.module.util;

import android.util.SparseArray;
import android.view.View;

public final class ViewHolderUtils {

    private ViewHolderUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        SparseArray<View> holder;
        Object tag = convertView.getTag();
        if (tag instanceof SparseArray) {
            holder = (SparseArray<View>) tag;
        } else {
            holder = new SparseArray<View>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }

    public static <T extends View> T getView(View convertView, int id) {
        return get(convertView, id);
    }

    public static <T extends View> T findView(View convertView, int id) {
        return get(convertView, id);
    }
}
