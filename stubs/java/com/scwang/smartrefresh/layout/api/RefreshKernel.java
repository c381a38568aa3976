/*
 * Stand-in for the pull-to-refresh library's kernel handed to a header when it is set up.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
