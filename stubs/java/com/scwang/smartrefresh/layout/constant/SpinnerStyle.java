/*
 * Stand-in for the pull-to-refresh library's header movement styles.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** The header moves down together with the content. */
    Translate
}
