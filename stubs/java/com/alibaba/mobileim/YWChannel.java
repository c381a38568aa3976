/*
 * Stand-in for the IM kit's channel entry: hands out the resources of the application that was
 * given to SysUtil.setApplication.
 */
package com.alibaba.mobileim;

import android.content.res.Resources;

import com.alibaba.wxlib.util.SysUtil;

public class YWChannel {

    public static Resources getResources() {
        return SysUtil.getApplication().getResources();
    }
}
