package app.zalletix.center;

import android.graphics.Color;
import android.widget.TextView;

/**
 * The app's colours applied to a view: the main style for what is picked, the light style for
 * the rest.
 */
public class ThemeManager {

    private static final ThemeManager INSTANCE = new ThemeManager();

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public void applyMainStyle(TextView textView) {
        textView.setTextColor(Color.parseColor("#ff5722"));
    }

    public void applyLightStyle(TextView textView) {
        textView.setTextColor(Color.parseColor("#999999"));
    }
}
