// Stand-in for the maker's QR code creator. No QR encoder is available to the build, so this
// draws a plain placeholder bitmap of the asked size (white, with a black frame) instead of a
// real QR code, and puts it in the ImageView.
package com.u1city.businessframe.Component.ZXingScanner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

public class QrCodeCreator {

    public void createQrCode(String content, ImageView imageView, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, Math.min(width, height) / 25));
        canvas.drawRect(0, 0, width, height, paint);
        imageView.setImageBitmap(bitmap);
    }
}
