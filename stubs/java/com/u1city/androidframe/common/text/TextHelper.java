package com.u1city.androidframe.common.text;

/**
 * Stand-in for the maker's text utility: the same utility as {@link StringUtils}, whose static
 * members it shares.
 */
public class TextHelper extends StringUtils {
}
