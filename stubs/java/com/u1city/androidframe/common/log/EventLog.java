/*
 * Stand-in for the maker's event log switch.
 */
package com.u1city.androidframe.common.log;

/**
 * Holds whether event logging is on.
 */
public class EventLog {

    private static boolean enabled;

    public static void init(boolean enabled) {
        EventLog.enabled = enabled;
    }
}
