/*
 * Stand-in for the maker's recycler spacing: leaves a gap (in dp) below each item of the list and
 * a side margin (in dp) on its left and right.
 */
package com.widget.irecyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int sideSpace;

    public SpacesItemDecoration(Context context, RecyclerView recyclerView, int spaceDp, int sideSpaceDp) {
        float density = context.getResources().getDisplayMetrics().density;
        space = (int) (spaceDp * density + 0.5f);
        sideSpace = (int) (sideSpaceDp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(sideSpace, 0, sideSpace, space);
    }
}
