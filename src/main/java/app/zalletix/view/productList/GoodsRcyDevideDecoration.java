/*
 * Reserves room at the right and bottom of each cell and draws the drawable into that room.
 * lineSize gives the width of both lines, from the drawable's intrinsic height but never below 1
 * pixel. getItemOffsets and onDraw use the same size, so each line lands in the gap reserved for
 * it.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable as a line below each cell of a goods list and, when vertical lines are
 * asked for, on its right side too.
 */
public class GoodsRcyDevideDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean withVerticalLine;

    public GoodsRcyDevideDecoration(Context context, int drawableResId, boolean withVerticalLine) {
        this.divider = ContextCompat.getDrawable(context, drawableResId);
        this.withVerticalLine = withVerticalLine;
    }

    private int lineSize() {
        // A drawable with no intrinsic height reports -1, which becomes 1; a height of 2 stays 2.
        return Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right and bottom get space, and the right only when vertical lines are on.
        outRect.set(0, 0, withVerticalLine ? lineSize() : 0, lineSize());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = lineSize();
        // Only children now attached to the RecyclerView get lines.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // With vertical lines, the bottom line runs past the cell by size, so it fills the
            // corner where the two lines meet: a cell whose right is 300 with size 2 gets a bottom
            // line up to 302.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + (withVerticalLine ? size : 0), child.getBottom() + size);
            divider.draw(c);
            if (withVerticalLine) {
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
                divider.draw(c);
            }
        }
    }
}
