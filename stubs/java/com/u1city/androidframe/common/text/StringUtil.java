package com.u1city.androidframe.common.text;

/**
 * Stand-in for the maker's string utility under its short name: the same utility as
 * {@link StringUtils}, whose static members it shares.
 */
public class StringUtil extends StringUtils {
}
