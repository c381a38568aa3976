package com.u1city.androidframe.common.display;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for the maker's density utility: dp and sp to pixels with the display metrics of the
 * context, and the screen size in pixels. Results are rounded to the nearest pixel, e.g. 95dp
 * at density 3 gives 285px.
 */
public class DensityUtils {

    protected DensityUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * metrics(context).density);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** Sp to pixels, following the user's font scale. */
    public static int spToPx(Context context, float sp) {
        return Math.round(sp * metrics(context).scaledDensity);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** The screen width from the system display metrics, for callers without a context. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
