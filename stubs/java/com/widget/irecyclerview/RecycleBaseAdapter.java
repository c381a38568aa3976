/*
 * Stand-in for the maker's recycler adapter: holds a list of items, inflates the given row layout
 * and lets the subclass fill each row in convertViewHolder.
 */
package com.widget.irecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class RecycleBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected final Context context;
    private final int layoutResId;
    private final List<T> data = new ArrayList<T>();

    public RecycleBaseAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    public abstract void convertViewHolder(BaseViewHolder baseViewHolder, T item);

    public List<T> getData() {
        return data;
    }

    /**
     * Appends the items and redraws the list.
     */
    public void addData(List<? extends T> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convertViewHolder(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
