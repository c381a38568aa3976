package com.u1city.androidframe.common.util;

import com.u1city.module.util.ArrayUtils;

/**
 * Stand-in for the maker's collection utility: the same utility as {@link ArrayUtils}, whose
 * static members it shares.
 */
public class CollectionUtils extends ArrayUtils {
}
