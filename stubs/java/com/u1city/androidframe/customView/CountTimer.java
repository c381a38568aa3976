/*
 * Stand-in for the maker's verification-code countdown: for 60 seconds the given text view is
 * disabled and shows the seconds left, then it is enabled again with its old text. With text
 * colour change on, the listener is told when the countdown starts and ends.
 */
package com.u1city.androidframe.customView;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountTimer extends CountDownTimer {

    public interface OnBacllkCountTimer {
        void startTimerTvColor();

        void endTimerTvColor();
    }

    private static final long TOTAL_MILLIS = 60 * 1000L;
    private static final long INTERVAL_MILLIS = 1000L;

    private final TextView textView;
    private final CharSequence originalText;
    private boolean changeTextColor;
    private OnBacllkCountTimer listener;

    public CountTimer(TextView textView) {
        super(TOTAL_MILLIS, INTERVAL_MILLIS);
        this.textView = textView;
        this.originalText = textView.getText();
    }

    public void setChangeTextColor(boolean changeTextColor) {
        this.changeTextColor = changeTextColor;
    }

    public void setOnCountTimerListener(OnBacllkCountTimer listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView.isEnabled()) {
            textView.setEnabled(false);
            if (changeTextColor && listener != null) {
                listener.startTimerTvColor();
            }
        }
        textView.setText("重新获取(" + (millisUntilFinished / 1000) + "s)");
    }

    @Override
    public void onFinish() {
        textView.setText(originalText);
        textView.setEnabled(true);
        if (changeTextColor && listener != null) {
            listener.endTimerTvColor();
        }
    }
}
