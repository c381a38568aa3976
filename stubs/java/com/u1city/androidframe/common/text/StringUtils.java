package com.u1city.androidframe.common.text;

import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the maker's string utility: emptiness and equality checks that accept null,
 * null-safe text for views and URLs, price and date formatting, and the mobile number check.
 */
public class StringUtils {

    /** Date layouts the server sends, tried in this order by {@link #formatDate}. */
    private static final String[] DATE_INPUTS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"
    };

    protected StringUtils() {
    }

    /** True for null and for text of length 0. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for null, empty text and text made only of whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /** Null-safe equality: two nulls are equal, null never equals text. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isSame(String a, String b) {
        return isEqual(a, b);
    }

    /**
     * An 11-character mainland mobile number starting with 1. Digits after the first may be
     * masked with '*', as the server sends them for display (e.g. "138****5678").
     */
    public static boolean isMobileNumber(String text) {
        return text != null && text.matches("1[0-9*]{10}");
    }

    /** Sets the text, showing null as an empty string. Does nothing without a view. */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    public static void setTextSafely(TextView view, CharSequence text) {
        setText(view, text);
    }

    /** The value as text, with null as an empty string. */
    public static String toSafeString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** A URL parameter value, with null sent as an empty string. */
    public static String safeParam(String value) {
        return toSafeString(value);
    }

    /** Joins the parts in order, skipping nulls. */
    public static String joinText(String... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (part != null) {
                    sb.append(part);
                }
            }
        }
        return sb.toString();
    }

    /** A price with two decimals, e.g. 59 gives "59.00" and 12.5 gives "12.50". */
    public static String formatPrice(double price) {
        return new DecimalFormat("0.00").format(price);
    }

    /**
     * Reformats a server date into the given pattern, e.g. "2018-05-01 10:00:00" with
     * "yyyy-MM-dd" gives "2018-05-01". Text in none of the known layouts comes back unchanged,
     * and null comes back as an empty string.
     */
    public static String formatDate(String date, String pattern) {
        if (isEmpty(date)) {
            return "";
        }
        String text = date.trim();
        for (String input : DATE_INPUTS) {
            SimpleDateFormat parser = new SimpleDateFormat(input, Locale.CHINA);
            parser.setLenient(false);
            try {
                Date parsed = parser.parse(text);
                return new SimpleDateFormat(pattern, Locale.CHINA).format(parsed);
            } catch (ParseException e) {
                // try the next layout
            }
        }
        return date;
    }
}
