package app.zalletix.view.order;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws the verification code as a standard barcode (Code 128) that a scanner reads, encoded by zxing.
 */
public class BarCodeEncoder {

    public static Bitmap encode(String content, int width, int height) throws WriterException {
        return encode(content, BarcodeFormat.CODE_128, width, height);
    }

    /** The code in the given format, black on white, of the asked size (larger where the code needs more). */
    public static Bitmap encode(String content, BarcodeFormat format, int width, int height) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height);
        int w = matrix.getWidth();
        int[] pixels = new int[w * matrix.getHeight()];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % w, i / w) ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, w, matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
