package app.zalletix.sdk.IM;

import android.widget.TextView;

/**
 * Hears from a chat; shows the count of unread messages in the given view.
 */
public class ImCallback {

    private TextView unreadView;

    public ImCallback(TextView unreadView) {
        this.unreadView = unreadView;
    }
}
