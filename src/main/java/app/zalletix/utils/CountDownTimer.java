/*
 * Counts down in one-second steps and, on each tick, gives the listener the time left in two
 * forms. onGetTime gets total hours, minutes and seconds, and onGetDayTime splits off whole days.
 * Each part is zero-padded to at least two digits. onFinished is called at the end. Without a
 * listener, ticks and the finish do nothing.
 */
package app.zalletix.utils;

import java.util.Locale;

/**
 * 倒计时：每秒把剩余时间按两位数的天、时、分、秒交给监听者
 */
public class CountDownTimer extends android.os.CountDownTimer {

    private OnCountDownTimeListener onCountDownTimeListener;

    public CountDownTimer(long millisInFuture) {
        // The tick interval is fixed at 1000 ms.
        super(millisInFuture, 1000);
    }

    public void setOnCountDownTimeListener(OnCountDownTimeListener listener) {
        onCountDownTimeListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (onCountDownTimeListener == null) {
            return;
        }
        // Worked example: 90061000 ms gives 90061 s, which is 1 day, 1 hour, 1 minute and 1
        // second. onGetTime gets "25", "01", "01", while onGetDayTime gets "01", "01", "01", "01".
        long seconds = millisUntilFinished / 1000;
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        // Hours here come from seconds / 3600, not wrapped at a day, so they can pass 24.
        onCountDownTimeListener.onGetTime(twoDigits(seconds / 3600), twoDigits(minute), twoDigits(second));
        onCountDownTimeListener.onGetDayTime(twoDigits(day), twoDigits(hour), twoDigits(minute), twoDigits(second));
    }

    @Override
    public void onFinish() {
        if (onCountDownTimeListener != null) {
            onCountDownTimeListener.onFinished();
        }
    }

    private static String twoDigits(long value) {
        // Pads to two digits, and larger values keep all their digits (100 stays "100"). Locale.US
        // keeps the digits ASCII.
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnCountDownTimeListener {
        void onGetTime(String hourTime, String minuteTime, String secondTime);

        void onGetDayTime(String dayTime, String hourTime, String minuteTime, String secondTime);

        void onFinished();
    }
}
