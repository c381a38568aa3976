/*
 * Stand-in for the marquee library's item factory: turns each data item into the view the
 * marquee shows for it, and refreshes the marquee when the data is set.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    private final List<T> mViews = new ArrayList<T>();
    private MarqueeView mMarqueeView;

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        mViews.clear();
        if (datas != null) {
            for (E data : datas) {
                mViews.add(generateMarqueeItemView(data));
            }
        }
        if (mMarqueeView != null) {
            mMarqueeView.refreshViews();
        }
    }

    List<T> getMarqueeViews() {
        return mViews;
    }

    void attach(MarqueeView marqueeView) {
        mMarqueeView = marqueeView;
    }
}
