/*
 * Stand-in for the maker's push wrapper: registers the app's push handlers and keeps the alias the
 * device is known by (in SharedPreferences). The push service has no connection here, so no
 * message ever arrives.
 */
package moncity.umengcenter.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PushManager {

    private static final String TAG = "PushManager";
    private static final String PREFS_NAME = "push";

    private static PushListener sPushListener;
    private static PushEventListener sPushEventListener;

    private final Context context;

    public PushManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Registers the handler for opened messages; no service is reached, so no device token comes. */
    public void register(PushListener listener, boolean debug, String packageName) {
        sPushListener = listener;
        Log.d(TAG, "registered for " + packageName + ", no push service connected");
    }

    public void setPushEventListener(PushEventListener listener) {
        sPushEventListener = listener;
    }

    /** Keeps the alias of the given type for this device. */
    public void setAlias(String alias, String aliasType) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString("alias", alias).putString("aliasType", aliasType).apply();
        Log.d(TAG, "alias set: " + aliasType + "/" + alias);
    }
}
