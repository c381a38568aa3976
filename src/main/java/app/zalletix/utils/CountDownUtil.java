/*
 * Wraps one android.os.CountDownTimer that turns the time left into text for a listener on each
 * tick and reports the finish. start cancels any earlier timer before making a new one, so only
 * one runs at a time. getDuration can supply millisInFuture from two server time strings.
 */
package app.zalletix.utils;

import android.os.CountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 倒计时：按间隔把剩余时间的文字交给监听者。显示方式 3 为“时:分:秒”，2 为“分:秒”，其它为秒数
 */
public class CountDownUtil {

    /**
     * The running timer; it is null before start and after cancel.
     */
    private CountDownTimer timer;
    private CountdownListener countdownListener;

    public void setCountdownListener(CountdownListener listener) {
        countdownListener = listener;
    }

    /**
     * 两个“yyyy-MM-dd HH:mm:ss”时间之间的毫秒数，解析失败为 0
     */
    public long getDuration(String startTime, String endTime) {
        // Negative when endTime is before startTime. Every exception is caught, so a null or badly
        // formatted time also gives 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            return format.parse(endTime).getTime() - format.parse(startTime).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public void start(long millisInFuture, long countDownInterval, final int showType) {
        // Cancelling first means calling start again replaces the countdown instead of running two
        // timers at once.
        cancel();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countdownListener != null) {
                    countdownListener.onTick(format(millisUntilFinished, showType));
                }
            }

            @Override
            public void onFinish() {
                if (countdownListener != null) {
                    countdownListener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            // Cleared so a second cancel does nothing.
            timer = null;
        }
    }

    /**
     * Worked example for 3725000 ms (3725 s): showType 3 gives "01:02:05", showType 2 gives
     * "62:05", and any other value gives "3725". Hours are not wrapped at a day, and minutes in
     * type 2 are not wrapped at an hour.
     */
    private static String format(long millis, int showType) {
        long seconds = millis / 1000;
        if (showType == 3) {
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        } else if (showType == 2) {
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }
        return String.valueOf(seconds);
    }

    public interface CountdownListener {
        void onTick(CharSequence remainingTime);

        void onFinish();
    }
}
