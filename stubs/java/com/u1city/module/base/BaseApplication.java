/*
 * Stand-in for the maker's Application base class: an Application that keeps the app-wide log
 * settings and the background colour used by the "no more data" footer of paged lists, and sets
 * up the image loader that the screens use.
 */
package com.u1city.module.base;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class BaseApplication extends Application {

    private static int footerBgColorRes;
    private static String logFile = "";
    private static boolean logToOutDir;

    @Override
    public void onCreate() {
        super.onCreate();
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }

    /**
     * Remembers where logs go and whether they are written outside the app's own folder.
     */
    public void initLogger(String logfile, boolean isOutDir) {
        logFile = logfile == null ? "" : logfile;
        logToOutDir = isOutDir;
    }

    public static String getLogFile() {
        return logFile;
    }

    public static boolean isLogToOutDir() {
        return logToOutDir;
    }

    /**
     * Sets the colour resource that list footers use as their background; 0 leaves them clear.
     */
    public void setFooterBgColor(int colorRes) {
        footerBgColorRes = colorRes;
    }

    public static int getFooterBgColorRes() {
        return footerBgColorRes;
    }
}
