package app.zalletix.sdk.IM;

import android.content.Context;

/**
 * Sets up the guide chat when the app starts, in the main process: it keeps the application
 * context that the chat works in.
 */
public class IMInitializer {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
