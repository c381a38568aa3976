/*
 * Stand-in for the maker's notice overlay: a FrameLayout laid over the screen that takes every
 * touch on it, so the content below can't be used while the notice shows.
 */
package com.u1city.androidframe.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class NoticeOverLayout extends FrameLayout {

    public NoticeOverLayout(Context context) {
        super(context);
    }

    public NoticeOverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoticeOverLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
