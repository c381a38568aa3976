package com.alibaba.mobileim.appmonitor.tiptool;

import com.u1city.androidframe.common.display.DensityUtils;

/**
 * Stand-in for the messaging SDK's density utility: the same dp-to-pixel and screen width
 * utility as {@link DensityUtils}, whose static members it shares.
 */
public class DensityUtil extends DensityUtils {
}
