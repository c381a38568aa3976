package app.zalletix.center;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

/**
 * Gives views the app's theme colour: the main style for what is picked, the light style for the
 * rest.
 */
public class ThemeManager {

    private static ThemeManager instance;

    public static synchronized ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    /**
     * Text views take the theme colour as text colour, other views as background.
     */
    public void applyTheme(View view) {
        int color = view.getResources().getColor(R.color.main_color);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }

    public void applyMainStyle(TextView textView) {
        textView.setTextColor(textView.getResources().getColor(R.color.main_color));
    }

    public void applyLightStyle(TextView textView) {
        textView.setTextColor(Color.parseColor("#999999"));
    }
}
