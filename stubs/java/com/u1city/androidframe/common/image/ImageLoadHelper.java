// Stand-in for the maker's image loading helper under another name: the same helper as
// ImageHelper, whose getInstance() and display methods it shares.
package com.u1city.androidframe.common.image;

public class ImageLoadHelper extends ImageHelper {
}
