package app.zalletix.view.evaluate;

import android.app.Activity;

/**
 * Picture picker for an evaluation.
 */
public class PicActivity extends Activity {
}
