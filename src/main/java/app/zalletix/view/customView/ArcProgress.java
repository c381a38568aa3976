/*
 * Draws a grey full ring with a red arc over it that starts at the top and sweeps clockwise in
 * proportion to progress. setProgress stores the value and requests a redraw.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress, 0 to 100.
 */
public class ArcProgress extends View {

    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ArcProgress(Context context) {
        super(context);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the width, and the oval is inset by half of it so the thick
        // line stays inside the view.
        float stroke = getWidth() / 10f;
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.RED);
        // -90 degrees is twelve o'clock; progress 25 gives 360 * 25 / 100 = 90 degrees, a sweep to
        // three o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
