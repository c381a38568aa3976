/*
 * Stand-in for the maker's debug log: the app log under another name.
 */
package com.u1city.module.common;

/**
 * Debug output through AppLog.
 */
public class DebugLog {

    public static void d(String tag, String msg) {
        AppLog.debug(tag, msg);
    }
}
