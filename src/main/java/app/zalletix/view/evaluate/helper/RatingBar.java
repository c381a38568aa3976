/*
 * Shows a grade as a horizontal row of five padded star images, drawing the first n stars as on
 * for a grade n clamped to 0–5. Taps change the grade only while a listener is registered. When
 * one is, the tapped star's grade, 1 to 5, is drawn and then passed to the listener.
 */
package app.zalletix.view.evaluate.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.R;

/**
 * A row of five stars showing a grade from 0 to 5. With a listener set, tapping a star sets the
 * grade to that star and reports it.
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private static final int STAR_COUNT = 5;

    /**
     * Starts at the full five stars until setStar is called.
     */
    private float star = STAR_COUNT;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Two density-independent pixels, converted to real pixels for this screen.
        int padding = (int) (2 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Copied into a final local so each click listener keeps its own star's grade.
            final int grade = i + 1;
            ImageView starView = new ImageView(context);
            starView.setPadding(padding, padding, padding, padding);
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRatingChangeListener != null) {
                        setStar(grade);
                        onRatingChangeListener.onRatingChange(grade);
                    }
                }
            });
            addView(starView);
        }
        // Draws the starting grade only after all five children exist, because setStar casts
        // children 0 to 4.
        setStar(star);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setStar(float star) {
        // Clamps the grade to 0–5. Stars are lit while i < star, so a grade of 2.5 lights stars 0,
        // 1 and 2.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < this.star ? R.drawable.rating_star_on : R.drawable.rating_star_off);
        }
    }

    public float getStart() {
        return star;
    }
}
