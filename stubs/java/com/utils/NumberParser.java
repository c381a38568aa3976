package com.utils;

import com.u1city.androidframe.common.number.ParseUtils;

/**
 * Stand-in for the maker's number parser under the name NumberParser: the same parser as
 * {@link ParseUtils}, whose static members it shares.
 */
public class NumberParser extends ParseUtils {
}
