/*
 * GridLayoutManager that reports a measured size computed from its items instead of taking the
 * parent's size, so a RecyclerView using it can wrap its content. onMeasure walks every adapter
 * position and asks measureScrapChild for a cell size in mMeasuredDimension. Along the scroll axis
 * it adds one cell per row (vertical) or per column (horizontal). The cross-axis size comes from
 * the first cell. An EXACTLY spec from the parent replaces the computed value on that axis.
 */
package app.zalletix.view.platinum;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Scratch output shared by onMeasure and measureScrapChild. Index 0 holds the width and index
     * 1 the height, both including margins. Each call overwrites it.
     */
    private int[] mMeasuredDimension = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = getSpanCount();
        // Example: vertical, span 3, 7 items each 100 px tall including margins. Positions 0, 3
        // and 6 start a row, so height becomes 300 and width is the first item's width.
        for (int i = 0; i < count; i++) {
            measureScrapChild(recycler, i,View.MeasureSpec.makeMeasureSpec(i,
                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i,
                        View.MeasureSpec.UNSPECIFIED), mMeasuredDimension);

            if (getOrientation() == RecyclerView.HORIZONTAL) {
                if (i % span == 0) {
                    width = width + mMeasuredDimension[0];
                }
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + mMeasuredDimension[1];
                }
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }

        // For EXACTLY, the spec size replaces the computed width. The AT_MOST and UNSPECIFIED
        // labels have no statements, so in those modes the summed width is kept even when it
        // exceeds widthSize.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        // The size set here is the size the RecyclerView itself takes on in this measure pass.
        setMeasuredDimension(width, height);


    }


    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        // A position at or past getItemCount leaves measuredDimension unchanged, so the previous
        // values carry over.
        if (position < getItemCount()) {
            try {
            // the first item is measured as a sample for every position
            View view = recycler.getViewForPosition(0);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                // getChildMeasureSpec combines the given spec, this manager's padding and the
                // child's layout width into the spec the child is measured with.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                // Margins are added after measuring, so each cell's footprint includes its spacing
                // around the view.
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // Hands the view back to the recycler so the real layout pass can reuse it instead
                // of creating another.
                recycler.recycleView(view);
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
