/*
 * Extends the shared base activity with an opt-in network watcher, which toasts when connectivity
 * is lost and is removed in onDestroy, and with a check whether the app's process is in the
 * foreground.
 */
package app.zalletix.view;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.u1city.androidframe.common.toast.ToastUtils;

import java.util.List;
import com.u1city.module.base.BaseActivity;

/**
 * The app's own base of its screens, on the shared base activity.
 */
public class RealBaseActivity extends BaseActivity {

    /**
     * Set only by registerConnectionChange; non-null means a receiver is registered and must be
     * unregistered.
     */
    private BroadcastReceiver connectionReceiver;

    /**
     * Watches the network while the screen lives and tells the customer when it is lost.
     */
    public void registerConnectionChange() {
        connectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads the current state on each broadcast instead of the intent's extras; no
                // active network also counts as lost.
                NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    ToastUtils.showNetworkError(context);
                }
            }
        };
        registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        // Screens that never registered skip this, since unregistering an unknown receiver throws.
        if (connectionReceiver != null) {
            unregisterReceiver(connectionReceiver);
            connectionReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Whether the app's process is the one in the foreground.
     */
    public boolean isAppOnForeground() {
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        // A null list counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches the process named after the package, and it must be at foreground
            // importance, not merely visible.
            if (process.processName.equals(getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
