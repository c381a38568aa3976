/*
 * Stand-in for the maker's clearable text field: an EditText that shows a clear button at its
 * right end while it has focus and text; a tap on the button empties the field, or calls the
 * OnClearListener when one is set.
 */
package com.u1city.androidframe.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ClearEditText extends EditText {

    public interface OnClearListener {
        void onClear();
    }

    private Drawable clearDrawable;
    private OnClearListener onClearListener;
    private OnFocusChangeListener outerFocusListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        super.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClearButton();
                if (outerFocusListener != null) {
                    outerFocusListener.onFocusChange(v, hasFocus);
                }
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearButton();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        outerFocusListener = listener;
    }

    public void setOnClearListener(OnClearListener listener) {
        onClearListener = listener;
    }

    private void updateClearButton() {
        if (clearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int buttonStart = getWidth() - getTotalPaddingRight();
            if (event.getX() >= buttonStart && event.getX() <= getWidth() - getPaddingRight()) {
                if (onClearListener != null) {
                    onClearListener.onClear();
                } else {
                    setText("");
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
