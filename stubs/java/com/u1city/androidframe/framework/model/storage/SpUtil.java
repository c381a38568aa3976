package com.u1city.androidframe.framework.model.storage;

import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;

/**
 * Stand-in for the maker's preference utility under its short name: the same store as
 * {@link SharedPrefsUtils}, whose static members it shares.
 */
public class SpUtil extends SharedPrefsUtils {
}
