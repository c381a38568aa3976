/*
 * Stand-in for the newbie-guide library's page: the areas to highlight and the layout shown over
 * them, with the ids of the views in that layout that move on to the next page.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<View> highLightViews = new ArrayList<View>();
    private final List<RectF> highLightRects = new ArrayList<RectF>();
    private int layoutResId;
    private int[] clickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        if (view != null) {
            highLightViews.add(view);
        }
        return this;
    }

    /** An area given in the coordinates of the activity's content view. */
    public GuidePage addHighLight(RectF rectF) {
        highLightRects.add(rectF);
        return this;
    }

    public GuidePage setLayoutRes(int resId, int... clickToDismissIds) {
        this.layoutResId = resId;
        this.clickToDismissIds = clickToDismissIds == null ? new int[0] : clickToDismissIds;
        return this;
    }

    public List<View> getHighLightViews() {
        return highLightViews;
    }

    public List<RectF> getHighLightRects() {
        return highLightRects;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }
}
