package com.u1city.androidframe.common.number;

/**
 * Stand-in for the maker's number utility under the name NumberUtil: the same parser as
 * {@link ParseUtils}, whose static members it shares.
 */
public class NumberUtil extends ParseUtils {
}
