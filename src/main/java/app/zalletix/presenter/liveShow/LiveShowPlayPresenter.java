/*
 * Starts playback by opening the live show page through LiveShowNavigator, passing the schedule id
 * as the live id.
 */
package app.zalletix.presenter.liveShow;

import android.app.Activity;

/**
 * Plays one scheduled live show.
 */
public class LiveShowPlayPresenter {

    private final Activity activity;

    public LiveShowPlayPresenter(Activity activity) {
        this.activity = activity;
    }

    public void play(String scheduleId) {
        LiveShowNavigator.with(activity, scheduleId).start();
    }
}
