package app.zalletix.sdk.IM;

import app.zalletix.core.AppState;
import app.zalletix.model.javabean.login.GuideBean;

/**
 * The chat session with the current guide.
 */
public class ImSessionManager {

    private static ImSessionManager instance;

    private GuideBean guide;

    public static synchronized ImSessionManager getInstance() {
        if (instance == null) {
            instance = new ImSessionManager();
        }
        return instance;
    }

    public void reset() {
        guide = null;
    }

    /**
     * Starts the session with the guide now set in AppState.
     */
    public void init() {
        guide = AppState.getCurrentGuide();
    }
}
