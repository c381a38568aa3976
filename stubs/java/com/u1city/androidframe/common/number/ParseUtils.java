package com.u1city.androidframe.common.number;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.text.encode.EncodeUtils;

/**
 * Stand-in for the maker's number parsing utility. Text is trimmed and grouping commas are
 * dropped ("3,456" reads as 3456). An int parse of a decimal text keeps the whole part
 * ("37.5" reads as 37). Null, empty or non-numeric text gives the default: the one the caller
 * passes first, or 0 for the one-argument forms.
 */
public class ParseUtils {

    protected ParseUtils() {
    }

    // ---- int ----

    public static int parseInt(int defaultValue, String text) {
        String clean = clean(text);
        if (clean == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(clean);
        } catch (NumberFormatException e) {
            try {
                double value = Double.parseDouble(clean);
                return Double.isNaN(value) || Double.isInfinite(value) ? defaultValue : (int) value;
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static int parseInt(String text) {
        return parseInt(0, text);
    }

    public static int toInt(String text) {
        return parseInt(0, text);
    }

    public static int toInt(int defaultValue, String text) {
        return parseInt(defaultValue, text);
    }

    public static int parse(String text) {
        return parseInt(0, text);
    }

    public static int parseIntWithDefault(int defaultValue, String text) {
        return parseInt(defaultValue, text);
    }

    public static int parseIntOrDefault(int defaultValue, String text) {
        return parseInt(defaultValue, text);
    }

    public static int toIntOrDefault(int defaultValue, String text) {
        return parseInt(defaultValue, text);
    }

    // ---- double ----

    public static double parseDouble(double defaultValue, String text) {
        String clean = clean(text);
        if (clean == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(clean);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String text) {
        return parseDouble(0.0, text);
    }

    public static double toDouble(String text) {
        return parseDouble(0.0, text);
    }

    public static double toDouble(double defaultValue, String text) {
        return parseDouble(defaultValue, text);
    }

    public static double toDoubleWithDefault(double defaultValue, String text) {
        return parseDouble(defaultValue, text);
    }

    public static double parseDoubleOrDefault(double defaultValue, String text) {
        return parseDouble(defaultValue, text);
    }

    public static double parseNumber(String text) {
        return parseDouble(0.0, text);
    }

    // ---- text ----

    /** A price with two decimals, e.g. 59 gives "59.00". */
    public static String formatPrice(double price) {
        return StringUtils.formatPrice(price);
    }

    /** The same for a price given as text (0 when it does not parse). */
    public static String formatPrice(String price) {
        return formatPrice(parseDouble(0.0, price));
    }

    public static String urlEncode(String text) {
        return EncodeUtils.encode(text);
    }

    /** The trimmed text without grouping commas, or null when nothing is left. */
    private static String clean(String text) {
        if (text == null) {
            return null;
        }
        String clean = text.trim().replace(",", "");
        return clean.length() == 0 ? null : clean;
    }
}
