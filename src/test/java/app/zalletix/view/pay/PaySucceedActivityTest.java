/*
 * Checks the pay-success screen. It loads GetPaySuccessInfo for the order number passed in the
 * intent, shows the order number and points, and for a scan-purchase order draws scanPurchaseCode
 * as a barcode and a QR code. scan() decodes both images with ZXing, so the test proves the images
 * hold the same digits rather than only checking that they exist.
 */
package app.zalletix.view.pay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaySucceedActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsThePaidOrderAndCodesThatScanBack() throws Exception {
        BackendRule.signIn("7");
        // isScanPurchaseOrder "1" is the case in which both code images are expected to be drawn
        // from scanPurchaseCode.
        backend.answer("EasySupport.GetPaySuccessInfo", "{\"orderNo\":\"N1\",\"orderId\":\"100\",\"payment\":20,"
                + "\"pointNum\":\"20\",\"groupEndTime\":\"\",\"serverTime\":\"\","
                + "\"isScanPurchaseOrder\":\"1\",\"scanPurchaseCode\":\"602137548831\"}");
        final PaySucceedActivity activity = Robolectric.buildActivity(PaySucceedActivity.class,
                new Intent(App.getContext(), PaySucceedActivity.class).putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", "N1")).setup().get();
        final TextView title = (TextView) activity.findViewById(R.id.tv_title);

        // The success title appears once the answer is applied, so the later reads see filled
        // views.
        BackendRule.await(() -> "支付成功".equals(title.getText().toString()));
        assertEquals("订单编号：N1", ((TextView) activity.findViewById(R.id.tv_orderid_pay_succeed)).getText().toString());
        assertEquals("购物积分：20", ((TextView) activity.findViewById(R.id.tv_points_pay_succeed)).getText().toString());
        // optString returns an empty string for a missing key, so a missing OrderNo fails the
        // assertion instead of throwing.
        assertEquals("N1", new JSONObject(backend.server.last("EasySupport.GetPaySuccessInfo").params).optString("OrderNo"));
        assertEquals("602137548831", scan(activity.findViewById(R.id.bar_code_iv)));
        assertEquals("602137548831", scan(activity.findViewById(R.id.qr_code_iv)));
    }

    /**
     * Copies the view's bitmap pixels row by row (stride = width) into an array, wraps them as a
     * luminance source, binarizes with HybridBinarizer, and lets MultiFormatReader find the
     * format, so one helper serves both the barcode and the QR code. The drawable must be a
     * BitmapDrawable, and decode throws if no code is found, which fails the test.
     */
    private static String scan(ImageView view) throws Exception {
        Bitmap code = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
