package app.zalletix.view.order;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 把核销码画成条形码图片：每个字符的每一位画一根条，1 为宽条，0 为窄条
 */
public class BarCodeEncoder {

    public static Bitmap encode(String content, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        byte[] bytes = content.getBytes();
        // 每一位占 3 个单位：条 1 或 2 个单位，其余为空
        int units = Math.max(1, bytes.length * 8 * 3);
        float unit = (float) width / units;
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        float x = 0;
        for (byte b : bytes) {
            for (int i = 7; i >= 0; i--) {
                int barUnits = ((b >> i) & 1) == 1 ? 2 : 1;
                canvas.drawRect(x, 0, x + barUnits * unit, height, paint);
                x += 3 * unit;
            }
        }
        return bitmap;
    }
}
