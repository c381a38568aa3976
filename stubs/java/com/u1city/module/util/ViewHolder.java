/*
 * Stand-in for the maker's row view-holder class, whose get is the same lookup as
 * ViewHolderUtils.get.
 */
package com.u1city.module.util;

import android.view.View;

public final class ViewHolder {

    private ViewHolder() {
    }

    public static <T extends View> T get(View convertView, int id) {
        return ViewHolderUtils.get(convertView, id);
    }
}
