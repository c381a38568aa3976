// Stand-in for the maker's QR code creator: encodes the content as a QR code of the asked size with
// zxing (through the app's BarCodeEncoder) and puts it in the ImageView.
package com.u1city.businessframe.Component.ZXingScanner;

import android.widget.ImageView;

import app.zalletix.view.order.BarCodeEncoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

public class QrCodeCreator {

    public void createQrCode(String content, ImageView imageView, int width, int height) {
        try {
            imageView.setImageBitmap(BarCodeEncoder.encode(content, BarcodeFormat.QR_CODE, width, height));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
