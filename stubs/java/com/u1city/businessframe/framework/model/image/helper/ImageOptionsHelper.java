// Stand-in for the maker's display options factory: builds Universal Image Loader options that
// show the given drawable while loading, for an empty URL and on failure, and cache the picture
// in memory and on disk.
package com.u1city.businessframe.framework.model.image.helper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageOptionsHelper {

    public static DisplayImageOptions createOptions(int placeholder) {
        return builder(placeholder).build();
    }

    /** As createOptions(int), with the given way of scaling the decoded picture. */
    public static DisplayImageOptions createOptions(int placeholder, ImageScaleType scaleType) {
        return builder(placeholder).imageScaleType(scaleType).build();
    }

    public static DisplayImageOptions create(int placeholder) { return createOptions(placeholder); }

    public static DisplayImageOptions getOptions(int placeholder) { return createOptions(placeholder); }

    public static DisplayImageOptions build(int placeholder) { return createOptions(placeholder); }

    private static DisplayImageOptions.Builder builder(int placeholder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true);
    }
}
