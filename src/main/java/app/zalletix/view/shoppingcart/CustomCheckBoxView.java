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

    public CustomCheckBoxView(Context context) {
        this(context, null);
    }

    public CustomCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        cbIcon = new CheckBox(context);
        textView = new TextView(context);
        addView(cbIcon);
        addView(textView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cbIcon.toggle();
            }
        });
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public CheckBox getCbIcon() {
        return cbIcon;
    }
}
