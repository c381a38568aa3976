/*
 * Offers a fixed list of share targets, each using the platform's stock share icon.
 */
package app.zalletix.center;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;

/**
 * The places a share can go to.
 */
public class ShareHelper {

    public static Platform[] getPlatforms(ShareContent shareContent) {
        // shareContent is not read, and a new two-entry array is built on every call.
        return new Platform[]{
                new Platform("微信", android.R.drawable.ic_menu_share),
                new Platform("朋友圈", android.R.drawable.ic_menu_share)
        };
    }
}
