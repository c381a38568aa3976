package com.utils;

import com.u1city.module.util.ArrayUtils;

/**
 * Stand-in for the maker's list utility: the same utility as {@link ArrayUtils}, whose static
 * members it shares.
 */
public class ListUtils extends ArrayUtils {
}
