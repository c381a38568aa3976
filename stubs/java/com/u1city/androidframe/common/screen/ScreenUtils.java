package com.u1city.androidframe.common.screen;

import com.u1city.androidframe.common.display.DensityUtils;

/**
 * Stand-in for the maker's screen utility: the same utility as {@link DensityUtils}, whose
 * static members it shares.
 */
public class ScreenUtils extends DensityUtils {
}
