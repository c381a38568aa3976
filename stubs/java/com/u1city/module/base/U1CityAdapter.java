/*
 * Stand-in for the maker's list adapter: a BaseAdapter over a list of models. Rows come from the
 * subclass's getView or, when it does not override it, from the OnGetViewListener.
 */
package com.u1city.module.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class U1CityAdapter<T> extends BaseAdapter {

    public interface OnGetViewListener {
        View onGetView(int position, View convertView, ViewGroup parent);
    }

    private Context context;
    /** Inflater for the adapter's context (null without a context). */
    protected LayoutInflater inflater;
    /** The models the rows show. */
    protected List<T> datas = new ArrayList<T>();
    private OnGetViewListener onGetViewListener;

    public U1CityAdapter() {
    }

    public U1CityAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public U1CityAdapter(Context context, List<T> datas) {
        this(context);
        if (datas != null) {
            this.datas = datas;
        }
    }

    public Context getContext() {
        return context;
    }

    public List<T> getModels() {
        return datas;
    }

    public List<T> getData() {
        return getModels();
    }

    /**
     * Appends the items and redraws the list.
     */
    public void addData(List<? extends T> data) {
        if (data != null) {
            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addModel(List<? extends T> data) {
        addData(data);
    }

    /**
     * Shows the given list as the rows and redraws.
     */
    @SuppressWarnings("unchecked")
    public void setModels(List<? extends T> models) {
        datas = models != null ? (List<T>) models : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void setOnGetViewListener(OnGetViewListener listener) {
        onGetViewListener = listener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (onGetViewListener != null) {
            return onGetViewListener.onGetView(position, convertView, parent);
        }
        return convertView;
    }
}
