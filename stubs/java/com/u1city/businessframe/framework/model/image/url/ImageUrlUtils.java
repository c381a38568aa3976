// Stand-in for the maker's picture URL helper: gives the URL of a smaller copy of a picture.
// Pictures on the shop image CDN are served scaled when "_<size>x<size>.jpg" is appended to the
// URL; other URLs, empty ones and ones that already name a size are returned unchanged.
package com.u1city.businessframe.framework.model.image.url;

import android.content.Context;

import java.util.regex.Pattern;

public class ImageUrlUtils {
    private static final Pattern SIZED = Pattern.compile(".*_\\d+x\\d+(q\\d+)?\\.(jpg|png|webp)$");

    /** The URL of the picture scaled to fit size x size pixels, e.g. ".../a.jpg_400x400.jpg". */
    public static String getSizedUrl(Context context, String url, int size) {
        if (url == null || url.length() == 0 || size <= 0) {
            return url;
        }
        String host = android.net.Uri.parse(url).getHost();
        if (host == null || !(host.endsWith("alicdn.com") || host.endsWith("taobaocdn.com"))) {
            return url;
        }
        if (SIZED.matcher(url).matches()) {
            return url;
        }
        return url + "_" + size + "x" + size + ".jpg";
    }

    public static String getResizedUrl(Context context, String url, int size) { return getSizedUrl(context, url, size); }

    public static String getImageUrl(Context context, String url, int size) { return getSizedUrl(context, url, size); }

    public static String getScaledUrl(Context context, String url, int size) { return getSizedUrl(context, url, size); }

    public static String getThumbnailUrl(Context context, String url, int size) { return getSizedUrl(context, url, size); }

    public static String getSizedPicUrl(Context context, String url, int size) { return getSizedUrl(context, url, size); }

    public static String resize(Context context, String url, int size) { return getSizedUrl(context, url, size); }
}
