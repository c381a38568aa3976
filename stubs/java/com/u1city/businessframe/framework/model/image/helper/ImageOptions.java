// Stand-in for the maker's display options factory under another name: the same factory as
// ImageOptionsHelper, whose methods it shares.
package com.u1city.businessframe.framework.model.image.helper;

public class ImageOptions extends ImageOptionsHelper {
}
