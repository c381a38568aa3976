/*
 * Stand-in for the maker's share wrapper: shows the share dialog with the platforms and hands the
 * picked platform to the share service. No share client is installed here, so every share ends
 * in failure, reported to the listener.
 */
package moncity.umengcenter.share;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.UMShareAPI;

import moncity.umengcenter.share.view.ShareDialog;

public class ShareManager {

    private static final String TAG = "ShareManager";
    private static ShareManager sInstance;

    private ShareManager() {
    }

    public static synchronized ShareManager getInstance() {
        if (sInstance == null) {
            sInstance = new ShareManager();
        }
        return sInstance;
    }

    /** Shows the dialog (a plain one when none is given); listener may be null. */
    public void share(final Activity activity, final ShareContent content, Platform[] platforms,
                      ShareDialog dialog, final ShareListener listener) {
        ShareDialog shown = dialog != null ? dialog : new ShareDialog(activity);
        shown.show(platforms, new ShareDialog.OnPlatformClickListener() {
            @Override
            public void onPlatformClick(Platform platform) {
                shareTo(activity, content, platform, listener);
            }
        });
    }

    public void showShareDialog(Activity activity, ShareContent content, Platform[] platforms,
                                ShareDialog dialog, ShareListener listener) {
        share(activity, content, platforms, dialog, listener);
    }

    private void shareTo(Activity activity, ShareContent content, Platform platform, ShareListener listener) {
        if (!UMShareAPI.get(activity).isInstall(activity, platform.getName())) {
            String message = platform.getName() + " is not installed";
            Log.d(TAG, message + ": " + content);
            if (listener != null) {
                listener.onFailure(platform, message);
            }
        }
    }
}
