/*
 * Builds a horizontal row of a CheckBox and a TextView and handles every tap through the row's own
 * click listener. That listener toggles the box and then reports the new checked state to the
 * OnCheckChangeListener, if one is set.
 */
package app.zalletix.view.shoppingcart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A check box with a label beside it; tapping either toggles the box.
 */
public class CustomCheckBoxView extends LinearLayout {

    private CheckBox cbIcon;
    private TextView textView;
    private OnCheckChangeListener onCheckChangeListener;

    public CustomCheckBoxView(Context context) {
        this(context, null);
    }

    public CustomCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        cbIcon = new CheckBox(context);
        textView = new TextView(context);
        // The box is made non-clickable so a tap on it falls through to the row's listener.
        // Otherwise the box would toggle itself and the row would never see the tap.
        cbIcon.setClickable(false);
        addView(cbIcon);
        addView(textView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cbIcon.toggle();
                if (onCheckChangeListener != null) {
                    // The state is read after toggle, so the listener gets the new value. For
                    // example, an unchecked box reports true.
                    onCheckChangeListener.checkChange(cbIcon.isChecked());
                }
            }
        });
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public CheckBox getCbIcon() {
        return cbIcon;
    }

    public TextView getCbText() {
        return textView;
    }

    /**
     * Changes the box without calling the OnCheckChangeListener, so code can set the state without
     * it looking like a user tap.
     */
    public void setCheck(boolean checked) {
        cbIcon.setChecked(checked);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public interface OnCheckChangeListener {
        void checkChange(boolean checked);
    }
}
