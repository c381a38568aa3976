/*
 * Stand-in for the marquee library's view: a view flipper that shows the factory's item views one
 * after another, each scrolling in from below.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {

    private static final int DEFAULT_INTERVAL = 3000;

    private MarqueeFactory<? extends View, ?> mFactory;
    private long mAnimDuration = 1000L;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        // Only the ViewFlipper attributes are read here. In this stub, the library's own marquee
        // attributes for in and out animations and their duration have no effect when set in
        // layout XML.
        super(context, attrs);
        setFlipInterval(DEFAULT_INTERVAL);
        applyAnimations();
    }

    public void setMarqueeFactory(MarqueeFactory<? extends View, ?> factory) {
        mFactory = factory;
        factory.attach(this);
        refreshViews();
    }

    public void setAnimDuration(long duration) {
        mAnimDuration = duration;
        applyAnimations();
    }

    void refreshViews() {
        removeAllViews();
        for (View view : mFactory.getMarqueeViews()) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    private void applyAnimations() {
        Animation in = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(mAnimDuration);
        Animation out = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(mAnimDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }
}
