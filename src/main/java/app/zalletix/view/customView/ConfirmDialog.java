/*
 * A general confirmation dialog built from dialog_confirm with a title and a left and right text
 * button. The title starts empty, and callers fill it, restyle it or attach actions through the
 * getters and setters. The window width comes from the caller, or defaults to 255 dp, and the
 * height wraps the content.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.R;

import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.module.widget.BaseDialog;

public class ConfirmDialog extends BaseDialog {

	private View customView;

	private TextView titleTv;

	private TextView cancelTv;

	private TextView confirmTv;

	public ConfirmDialog(Activity context, int screenWidth) {
		super(context);
		setCancelable(true);

		customView = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_confirm, null);
		setContentView(customView);
		
		titleTv = (TextView) customView
				.findViewById(R.id.dialog_confirm_title);
		// The title is cleared at construction, so it shows nothing until the caller sets it
		// through getTitleView.
		titleTv.setText("");
		cancelTv = (TextView) customView
				.findViewById(R.id.dialog_confirm_cancel_tv);
		confirmTv = (TextView) customView
				.findViewById(R.id.dialog_confirm_tv);
		
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		attributes.width = screenWidth;
		attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(attributes);
	}
	
	public ConfirmDialog(Activity context) {
		// The default width of 255 dp is converted to pixels for the current screen density.
		this(context, DensityUtils.dip2px(context, 255));
	}

	public View getCustomView() {
		return customView;
	}
	
	/**
	 * The left button is the cancel view and the right button is the confirm view.
	 */
	public TextView getLeftButton(){
		return cancelTv;
	}
	
	public TextView getRightButton(){
		return confirmTv;
	}

    public TextView getTitleView(){
        return titleTv;
    }

	
	public void setLeftButtonListener(View.OnClickListener listener){
		cancelTv.setOnClickListener(listener);
	}
	
	public void setRightButtonListener(View.OnClickListener listener){
		confirmTv.setOnClickListener(listener);
	}

	/**
	 * Empty. Taps take effect only through setLeftButtonListener and setRightButtonListener.
	 */
	@Override
	public void onClick(View v) {

	}

}
