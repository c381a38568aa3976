package com.u1city.androidframe.common.display;

/**
 * Stand-in for the maker's display utility: the same utility as {@link DensityUtils}, whose
 * static members it shares.
 */
public class DisplayUtils extends DensityUtils {
}
