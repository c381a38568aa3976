package app.zalletix.model.modelWork.productList;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The goods tags that list pages show, kept once for the app until released.
 */
public class GoodsTagModelWork {

    private static GoodsTagModelWork instance;

    private final Map<String, String> tags = new HashMap<>();
    private String crossBorderTagUrl;
    private String overseasTagUrl;

    public static synchronized GoodsTagModelWork getInstance(Context context) {
        if (instance == null) {
            instance = new GoodsTagModelWork();
        }
        return instance;
    }

    public String getCrossBorderTagUrl() {
        return crossBorderTagUrl;
    }

    public String getOverseasTagUrl() {
        return overseasTagUrl;
    }

    public void release() {
        tags.clear();
    }
}
