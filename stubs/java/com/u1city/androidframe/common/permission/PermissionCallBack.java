// Stand-in for the maker's permission callback: told whether the asked permissions were granted.
package com.u1city.androidframe.common.permission;

public interface PermissionCallBack {
    /** All asked permissions are granted; permission is the first one asked for. */
    void onSuccess(String permission);

    /** A permission was refused; permission is the first refused one. */
    void onfail(String permission);
}
