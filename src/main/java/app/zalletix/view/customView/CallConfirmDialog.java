/*
 * A two-button confirmation dialog whose title, button labels and button actions are all set by
 * the caller after construction. The constructor inflates dialog_call_confirm, looks up the title
 * and both buttons once, and sets the window to 255 dp wide with its height wrapping the content.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.R;

import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.module.widget.BaseDialog;

public class CallConfirmDialog extends BaseDialog {

    private View customView;
    private TextView titleTv;
    private Button confirmBtn;
    private Button keepBtn;

    public CallConfirmDialog(Activity context) {
        super(context);

        setCancelable(true);

        customView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_call_confirm, null);

        setContentView(customView);
        titleTv = (TextView) customView
                .findViewById(R.id.titleTv);
        confirmBtn = (Button) customView
                .findViewById(R.id.confirmBtn);
        keepBtn = (Button) customView
                .findViewById(R.id.keepBtn);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 255 dp is converted to pixels for the current screen through DensityUtils.
        attributes.width = DensityUtils.dip2px(context, 255);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    public View getCustomView() {
        return customView;
    }


    /**
     * Empty. The buttons react only through the listeners passed to setConfirmListener and
     * setKeepListener, so without them a tap has no effect here.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * The setters work at any time after construction, because the constructor always looks up
     * these three views first.
     */
    public void setCustomTitle(String text) {
        titleTv.setText(text);
    }

    public void setConfirmText(String text) {
        confirmBtn.setText(text);
    }

    public void setKeepText(String text) {
        keepBtn.setText(text);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmBtn.setOnClickListener(listener);
    }

    public void setKeepListener(View.OnClickListener listener) {
        keepBtn.setOnClickListener(listener);
    }
}
