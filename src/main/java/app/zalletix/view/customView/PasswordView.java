/*
 * An EditText fixed to numeric password input at most six digits long. The length filter drops any
 * typed or pasted characters past the sixth.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Entry of the six-digit pay password, shown masked.
 */
public class PasswordView extends EditText {

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }
}
