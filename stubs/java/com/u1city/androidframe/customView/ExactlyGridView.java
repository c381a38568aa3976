/*
 * Stand-in for the maker's "exactly" grid: a GridView that measures all its rows, so it shows in
 * full inside a scrolling parent.
 */
package com.u1city.androidframe.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExactlyGridView extends GridView {

    public ExactlyGridView(Context context) {
        super(context);
    }

    public ExactlyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExactlyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
