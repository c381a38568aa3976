/*
 * Caps a ScrollView's height at 220 dp by measuring its first child and reporting the smaller of
 * that child's height and the cap.
 */
package app.zalletix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * <p/>
 * 重写滚动Scrollview,限制最大高度
 */
public class AutoFitScrollView extends ScrollView {

    private static final int MAX_HEIGHT = 220;
    private Context mcontext;
    public AutoFitScrollView(Context context) {
        super(context);
        mcontext=context;
    }

    public AutoFitScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontext=context;
    }

    public AutoFitScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mcontext=context;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        View childAt = this.getChildAt(0);
        // Assumes at least one child. The child is measured with this view's own specs, and its
        // width is reported unchanged.
        childAt.measure(widthMeasureSpec, heightMeasureSpec);

        final float scale = mcontext.getResources().getDisplayMetrics().density;
        // The cap is converted to pixels with rounding: at density 2.0 it is 220 × 2 + 0.5 =
        // 440.5, truncated to 440, so a 600 px child is reported as 440.
        int measuredHeight = Math.min(childAt.getMeasuredHeight(), (int) (MAX_HEIGHT * scale + 0.5f));

        int measuredWidth = childAt.getMeasuredWidth();

        setMeasuredDimension(measuredWidth,measuredHeight);
    }
}
