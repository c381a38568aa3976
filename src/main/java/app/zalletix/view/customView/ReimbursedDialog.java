/*
 * A cancellable dialog whose whole content is one ImageView. setQRString renders the given text as
 * a 240 dp square QR code into it and returns the dialog for chaining; a tap on the image
 * dismisses it.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.businessframe.Component.ZXingScanner.QrCodeCreator;
import com.u1city.module.widget.BaseDialog;

/**
 * Shows the QR code of a reimbursement voucher large; a tap closes it.
 */
public class ReimbursedDialog extends BaseDialog {

    private ImageView qrIv;
    private int qrSize;

    public ReimbursedDialog(Activity activity) {
        super(activity);
        setCancelable(true);
        // Converted from dp to pixels once, so the code has the same physical size at any screen
        // density.
        qrSize = DensityUtils.dip2px(activity, 240);
        qrIv = new ImageView(activity);
        qrIv.setOnClickListener(this);
        setContentView(qrIv);
    }

    public ReimbursedDialog setQRString(String qrString) {
        new QrCodeCreator().createQrCode(qrString, qrIv, qrSize, qrSize);
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
