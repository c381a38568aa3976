package com.u1city.androidframe.common.text.encode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Stand-in for the maker's encoding utility: URL-encodes text as UTF-8 for use in a query
 * string.
 */
public class EncodeUtils {

    protected EncodeUtils() {
    }

    /** The text URL-encoded as UTF-8; null gives an empty string. */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
