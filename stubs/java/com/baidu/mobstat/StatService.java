/*
 * Stand-in for the page statistics service: plain stand-in, page calls record nothing.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
