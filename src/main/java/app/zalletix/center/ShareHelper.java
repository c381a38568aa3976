package app.zalletix.center;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;

/**
 * The platforms a content can be shared to.
 */
public class ShareHelper {

    public static Platform[] getPlatforms(ShareContent content) {
        return new Platform[]{
                new Platform("WeChat", 0),
                new Platform("Moments", 0),
                new Platform("QQ", 0)
        };
    }
}
