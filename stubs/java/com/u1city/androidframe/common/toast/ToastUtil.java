package com.u1city.androidframe.common.toast;

/**
 * Stand-in for the maker's toast utility under its short name: the same utility as
 * {@link ToastUtils}, whose static members it shares.
 */
public class ToastUtil extends ToastUtils {
}
