package com.u1city.androidframe.common.system;

/**
 * Stand-in for the maker's device and app information utility under the name DeviceInfo: the
 * same utility as {@link SystemInfo}, whose members it shares.
 */
public class DeviceInfo extends SystemInfo {
}
