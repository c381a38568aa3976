/*
 * Stand-in for the pull-to-refresh library's layout, as seen by a header.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
