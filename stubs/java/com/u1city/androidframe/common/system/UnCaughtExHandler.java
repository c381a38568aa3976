package com.u1city.androidframe.common.system;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the maker's crash handler. Installed as the default handler, it logs an
 * uncaught exception, opens the activity that {@link #getReLoginActivityClass()} names in a
 * fresh task, and then lets the app close its open screens through {@link #clearActivies()}.
 */
public abstract class UnCaughtExHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "UnCaughtExHandler";

    private final Context context;

    public UnCaughtExHandler(Context context) {
        this.context = context;
    }

    /** Closes the app's open activities once the crash has been handled. */
    protected abstract void clearActivies();

    /** The activity to open after a crash. */
    public abstract Class<?> getReLoginActivityClass();

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "Uncaught exception in thread " + thread.getName(), ex);
        Class<?> target = getReLoginActivityClass();
        if (target != null) {
            Intent intent = new Intent(context, target);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        clearActivies();
    }
}
