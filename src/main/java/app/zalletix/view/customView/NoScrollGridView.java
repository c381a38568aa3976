package app.zalletix.view.customView;

import android.content.Context;
import android.util.AttributeSet;

import com.u1city.androidframe.customView.ExactlyGridView;

/**
 * A grid that shows all its rows at once, for use inside a scrolling page: the full-height grid
 * under this name.
 */
public class NoScrollGridView extends ExactlyGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
