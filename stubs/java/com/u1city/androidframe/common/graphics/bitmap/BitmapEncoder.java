// Stand-in for the maker's bitmap encoder: compresses a bitmap as JPEG and gives the bytes as a
// Base64 string, the form pictures are sent to the server in.
package com.u1city.androidframe.common.graphics.bitmap;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapEncoder {

    /** The bitmap as JPEG of the given quality (0-100), Base64-encoded without line breaks. */
    public static String encode(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
