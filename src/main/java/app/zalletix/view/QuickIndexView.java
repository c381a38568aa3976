/*
 * Draws the 27 index letters in equal-height cells down the view and maps a touch's y to a cell;
 * touchIndex remembers the last reported cell so the listener hears only changes, and is cleared
 * when the gesture ends.
 */
package app.zalletix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of index letters ("#" and A to Z); touching or sliding over it reports the letter
 * under the finger each time it changes.
 */
public class QuickIndexView extends View {

    public interface OnIndexChangeListener {
        void OnIndexChanged(String letter);
    }

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexChangeListener listener;
    /**
     * -1 means nothing reported in the current gesture, so the first touch always reports.
     */
    private int touchIndex = -1;

    public QuickIndexView(Context context) {
        this(context, null);
    }

    public QuickIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnIndexChangeListener(OnIndexChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each cell is a 27th of the height and the baseline sits half a text size below its
        // middle; at 540px a cell is 20px and "A" is centered near 30.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example y 100 on a 540px view gives 100 * 27 / 540 = 5, which is "E";
                // Math.max guards a zero height, and indexes outside 0 to 26 from a finger dragged
                // past the ends are ignored.
                int index = (int) (event.getY() * LETTERS.length / Math.max(1, getHeight()));
                if (index >= 0 && index < LETTERS.length && index != touchIndex) {
                    touchIndex = index;
                    if (listener != null) {
                        listener.OnIndexChanged(LETTERS[index]);
                    }
                }
                break;
            default:
                // Up, cancel and any other action reset touchIndex, so the next touch reports
                // again even on the same letter.
                touchIndex = -1;
                break;
        }
        // Consuming the down event keeps the following move events coming to this view.
        return true;
    }
}
