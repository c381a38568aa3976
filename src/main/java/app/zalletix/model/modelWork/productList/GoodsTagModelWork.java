/*
 * Keeps the cross-border and overseas tag values in one shared instance: parseTags reads them from
 * a reply, saveTags stores them in shared preferences, and init reads them back, defaulting to "".
 * The getters return whatever the last of these, or reset, left. A new instance after release
 * holds null until init or parseTags runs.
 */
package app.zalletix.model.modelWork.productList;

import android.content.Context;

import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品标签: the goods tags that list pages show, kept once for the app until released.
 */
public class GoodsTagModelWork {

    private static GoodsTagModelWork instance;

    private Context context;
    private String crossBorderTag;
    private String overseasTag;

    private GoodsTagModelWork(Context context) {
        // The instance keeps the application context, so it holds no activity alive; contexts
        // passed to later getInstance calls are ignored.
        this.context = context.getApplicationContext();
    }

    public static synchronized GoodsTagModelWork getInstance(Context context) {
        if (instance == null) {
            instance = new GoodsTagModelWork(context);
        }
        return instance;
    }

    public void parseTags(String result) throws JSONException {
        JSONObject json = new JSONObject(result);
        // optString gives "" for a missing key, so an absent tag clears the old one instead of
        // keeping it.
        crossBorderTag = json.optString("crossBorderTag");
        overseasTag = json.optString("overseasTag");
    }

    public void saveTags() {
        SharedPrefsUtils.putString(context, "CROSS_BORDER_TAG", crossBorderTag);
        SharedPrefsUtils.putString(context, "OVERSEAS_TAG", overseasTag);
    }

    public void reset() {
        crossBorderTag = null;
        overseasTag = null;
    }

    public void init() {
        crossBorderTag = SharedPrefsUtils.getString(context, "CROSS_BORDER_TAG", "");
        overseasTag = SharedPrefsUtils.getString(context, "OVERSEAS_TAG", "");
    }

    public String getCrossBorderTagUrl() {
        return crossBorderTag;
    }

    public String getOverseasTagUrl() {
        return overseasTag;
    }

    /**
     * Forgets the tags: the next getInstance starts afresh.
     */
    public void release() {
        synchronized (GoodsTagModelWork.class) {
            instance = null;
        }
    }
}
