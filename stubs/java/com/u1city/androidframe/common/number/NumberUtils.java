package com.u1city.androidframe.common.number;

/**
 * Stand-in for the maker's number utility under the name NumberUtils: the same parser as
 * {@link ParseUtils}, whose static members it shares.
 */
public class NumberUtils extends ParseUtils {
}
