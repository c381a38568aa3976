package com.u1city.androidframe.common;

import android.os.SystemClock;

/**
 * Stand-in for the maker's double-click guard. {@link #isFastClick()} answers false for a
 * click it lets through and records its time; it answers true for any further click within the
 * interval after that one (1 second unless given), which the caller then drops.
 */
public class FastClickAvoider {

    private static final long DEFAULT_INTERVAL_MS = 1000L;

    private final long intervalMs;
    private boolean clicked;
    private long lastClickTime;

    public FastClickAvoider() {
        this(DEFAULT_INTERVAL_MS);
    }

    public FastClickAvoider(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClickTime < intervalMs) {
            return true;
        }
        clicked = true;
        lastClickTime = now;
        return false;
    }

    public boolean isRepeated() {
        return isFastClick();
    }
}
