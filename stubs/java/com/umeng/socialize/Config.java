/*
 * Stand-in for the share service's global switches.
 */
package com.umeng.socialize;

public class Config {

    public static boolean isUmengSina = false;
    public static boolean DEBUG = false;
}
