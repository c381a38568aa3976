/*
 * Stand-in for the quick-adapter library's multi-type item: an item that tells its row type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
