package com.u1city.androidframe.common.system;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Stand-in for the maker's brightness utility: reads the system brightness settings and sets
 * the brightness of an activity's own window, so that a code shown on screen can be made easy
 * to scan and the old brightness put back afterwards.
 */
public class BrightnessUtils {

    private static final int MAX_BRIGHTNESS = 255;

    protected BrightnessUtils() {
    }

    /** True when the system adjusts brightness automatically. */
    public static boolean isAutoBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
                == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    /** The system brightness, 0 to 255 (255 when the setting is missing). */
    public static int getScreenBrightness(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, MAX_BRIGHTNESS);
    }

    /** Sets the activity window's brightness, 0 to 255. */
    public static void setScreenBrightness(Activity activity, int brightness) {
        int value = Math.max(0, Math.min(MAX_BRIGHTNESS, brightness));
        setWindowBrightness(activity, value / (float) MAX_BRIGHTNESS);
    }

    /** Drops the window's own brightness, so the system's automatic brightness applies again. */
    public static void startAutoBrightness(Activity activity) {
        setWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private static void setWindowBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness;
        activity.getWindow().setAttributes(lp);
    }
}
