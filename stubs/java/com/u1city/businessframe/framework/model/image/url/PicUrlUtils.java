// Stand-in for the maker's picture URL helper under another name: the same helper as
// ImageUrlUtils, whose methods it shares.
package com.u1city.businessframe.framework.model.image.url;

public class PicUrlUtils extends ImageUrlUtils {
}
