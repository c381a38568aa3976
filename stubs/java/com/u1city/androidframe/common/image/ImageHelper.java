// Stand-in for the maker's image loading helper: shows a picture from a URL in an ImageView
// through Universal Image Loader, with a placeholder while loading, for an empty URL and on
// failure. The loader is set up with a default configuration on first use if the app has not
// done so.
package com.u1city.androidframe.common.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

public class ImageHelper {
    private static ImageHelper instance;

    protected ImageHelper() {
    }

    public static synchronized ImageHelper getInstance() {
        if (instance == null) {
            instance = new ImageHelper();
        }
        return instance;
    }

    /**
     * Shows the picture at url in imageView. placeholder is a drawable resource shown while
     * loading, for an empty url and on failure; 0 shows none.
     */
    public void display(String url, int placeholder, ImageView imageView) {
        show(url, imageView, options(placeholder, false));
    }

    public void display(String url, ImageView imageView) {
        display(url, 0, imageView);
    }

    /** Shows the picture cut to a circle, as used for avatars and logos. */
    public void displayRound(String url, int placeholder, ImageView imageView) {
        show(url, imageView, options(placeholder, true));
    }

    public void displayRound(String url, ImageView imageView) {
        displayRound(url, 0, imageView);
    }

    public void displayImage(String url, int placeholder, ImageView imageView) { display(url, placeholder, imageView); }

    public void displayImage(String url, ImageView imageView) { display(url, imageView); }

    public void loadImage(String url, int placeholder, ImageView imageView) { display(url, placeholder, imageView); }

    public void loadImage(String url, ImageView imageView) { display(url, imageView); }

    public void displayWithDefault(String url, int placeholder, ImageView imageView) { display(url, placeholder, imageView); }

    public void displayWithPlaceholder(String url, int placeholder, ImageView imageView) { display(url, placeholder, imageView); }

    public void displayImageWithDefault(String url, int placeholder, ImageView imageView) { display(url, placeholder, imageView); }

    public void displayAvatar(String url, int placeholder, ImageView imageView) { displayRound(url, placeholder, imageView); }

    public void displayRoundWithDefault(String url, int placeholder, ImageView imageView) { displayRound(url, placeholder, imageView); }

    private static DisplayImageOptions options(int placeholder, boolean round) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true);
        if (round) {
            builder.displayer(new CircleBitmapDisplayer());
        }
        return builder.build();
    }

    private static void show(String url, ImageView imageView, DisplayImageOptions options) {
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        loader.displayImage(url, imageView, options);
    }
}
