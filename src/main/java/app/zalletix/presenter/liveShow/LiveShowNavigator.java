/*
 * Builds an intent for the live show channel page carrying the given live id and starts it from
 * the given context. with() only gathers the two values; start() does the work.
 */
package app.zalletix.presenter.liveShow;

import android.content.Context;
import android.content.Intent;

import app.zalletix.center.IntentNavigator;
import app.zalletix.view.liveShow.LiveShowChannelListViewActivity;

/**
 * Opens the live show page of one live.
 */
public class LiveShowNavigator {

    private final Context context;
    private final String liveId;

    private LiveShowNavigator(Context context, String liveId) {
        this.context = context;
        this.liveId = liveId;
    }

    public static LiveShowNavigator with(Context context, String liveId) {
        return new LiveShowNavigator(context, liveId);
    }

    public void start() {
        Intent intent = new Intent(context, LiveShowChannelListViewActivity.class);
        // The id travels as an extra under IntentNavigator.LIVE_ID.
        intent.putExtra(IntentNavigator.LIVE_ID, liveId);
        context.startActivity(intent);
    }
}
