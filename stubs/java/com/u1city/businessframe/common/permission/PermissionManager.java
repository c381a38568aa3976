// Stand-in for the maker's run-time permission helper under another name: the same helper as
// PermissionHelper, whose getInstance() and request methods it shares.
package com.u1city.businessframe.common.permission;

public class PermissionManager extends PermissionHelper {
}
