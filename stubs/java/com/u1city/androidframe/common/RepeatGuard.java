package com.u1city.androidframe.common;

/**
 * Stand-in for the maker's double-click guard under the name RepeatGuard: the same guard as
 * {@link FastClickAvoider}.
 */
public class RepeatGuard extends FastClickAvoider {
}
