// Stand-in for the maker's distance text helper: turns a distance in metres into the text shown
// beside a store, in metres below one kilometre and in kilometres from there on.
package com.u1city.businessframe.common.format;

import java.text.DecimalFormat;

public class StringUtilsLocal {

    /**
     * Formats a distance given in metres: below 1000 as whole metres ("850米"), otherwise as
     * kilometres with two decimals ("2.35公里").
     */
    public static String formatDistance(double metres) {
        long wholeMetres = Math.round(metres);
        if (wholeMetres < 1000) {
            return wholeMetres + "米";
        }
        return new DecimalFormat("0.00").format(metres / 1000) + "公里";
    }

    public static String format(double metres) { return formatDistance(metres); }
}
