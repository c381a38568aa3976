package app.zalletix.view.liveShow;

/**
 * The app's holder for live show state, one per process, created by App in the main process and
 * reached through App.getLiveShowManager().
 */
public class LiveShowManager {
}
