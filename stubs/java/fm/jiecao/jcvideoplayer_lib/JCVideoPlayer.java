/*
 * Stand-in for the video player library's player view: takes a video URL and title and shows the
 * title and the player state. Videos are not decoded here, so pressing start moves the player to
 * the error state.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class JCVideoPlayer extends FrameLayout {

    private static final int CURRENT_STATE_NORMAL = 0;
    private static final int CURRENT_STATE_ERROR = 7;

    private static WeakReference<JCVideoPlayer> sCurrentPlayer;

    private int currentState = CURRENT_STATE_NORMAL;
    private String url = "";

    protected TextView titleTextView;
    protected TextView startButton;

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setPadding(16, 16, 16, 16);
        startButton = new TextView(context);
        startButton.setTextColor(Color.WHITE);
        startButton.setGravity(Gravity.CENTER);
        startButton.setPadding(24, 24, 24, 24);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideo();
            }
        });
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
    }

    /** Takes the video URL, the screen mode and, as the first extra, the title. */
    public boolean setUp(String url, int screen, Object... objects) {
        if (url != null && url.equals(this.url) && currentState != CURRENT_STATE_NORMAL) {
            return false;
        }
        this.url = url == null ? "" : url;
        titleTextView.setText(objects != null && objects.length > 0 && objects[0] != null
                ? objects[0].toString() : "");
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        return true;
    }

    protected void startVideo() {
        releaseAllVideos();
        sCurrentPlayer = new WeakReference<JCVideoPlayer>(this);
        // No decoder is available: the video can't be played.
        setUiWitStateAndScreen(CURRENT_STATE_ERROR);
    }

    protected void setUiWitStateAndScreen(int state) {
        currentState = state;
        startButton.setText(state == CURRENT_STATE_ERROR ? "\u26A0" : "\u25B6");
    }

    /** There is no full-screen player to leave, so a back press is never taken. */
    public static boolean backPress() {
        return false;
    }

    /** Puts the player that was last started back to its normal state. */
    public static void releaseAllVideos() {
        JCVideoPlayer player = sCurrentPlayer == null ? null : sCurrentPlayer.get();
        if (player != null) {
            player.setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        }
        sCurrentPlayer = null;
    }
}
