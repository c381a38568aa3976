package com.u1city.androidframe.common.text;

/**
 * Stand-in for the maker's span utility under the name SpannableUtils: the same utility as
 * {@link SpanUtils}, whose static members it shares.
 */
public class SpannableUtils extends SpanUtils {
}
