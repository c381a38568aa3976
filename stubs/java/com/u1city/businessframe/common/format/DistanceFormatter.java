// Stand-in for the maker's distance text helper under another name: the same helper as
// StringUtilsLocal, whose formatting methods it shares.
package com.u1city.businessframe.common.format;

public class DistanceFormatter extends StringUtilsLocal {
}
