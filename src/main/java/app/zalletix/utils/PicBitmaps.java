package app.zalletix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures chosen for an evaluation, kept between the picker and the screen that sends them:
 * the chosen files' paths, the bitmaps shown and the bitmaps still to be added.
 */
public class PicBitmaps {
    public static List<Bitmap> selectedBitmaps = new ArrayList<Bitmap>();
    public static List<String> imagePaths = new ArrayList<String>();
    public static List<Bitmap> pendingBitmaps = new ArrayList<Bitmap>();

    public static Bitmap getBitmapFromPath(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        return bitmap;
    }
}
