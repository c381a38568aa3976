/*
 * Draws one month as a vertical stack of seven-cell rows and rebuilds every cell view on each
 * change. The shown month is held in a Calendar pinned to day 1. The month steppers and
 * showCalendar move that Calendar, redraw, then tell the listener the new year and month. Sign-in
 * marks build up through addMarks and are matched to cells by a yyyy-MM-dd date string, so a mark
 * whose date is written in any other form never shows.
 */
package app.zalletix.view.integral;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.model.javabean.integral.SignMarksBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A month of days in rows of seven, Sunday first. A day that carries a sign-in mark shows its
 * points under the day number: signed days (from the server's records) in the theme colour, days
 * still to come in grey.
 */
public class SignCalendar extends LinearLayout {

    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }

    /**
     * Kept at day 1 of the shown month, so DAY_OF_WEEK gives the weekday of the 1st, and adding a
     * month never has to cut back a day such as the 31st.
     */
    private final Calendar shown = Calendar.getInstance();
    /**
     * Only grows: marks of other months stay here and are simply never matched while those months
     * are not shown.
     */
    private final List<SignMarksBean> marks = new ArrayList<>();
    private OnCalendarDateChangedListener listener;

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shown.set(Calendar.DAY_OF_MONTH, 1);
        draw();
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        this.listener = listener;
    }

    public int getCalendarYear() {
        return shown.get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public int getCalendarMonth() {
        // Calendar.MONTH counts from 0, so January reads 0 before the +1.
        return shown.get(Calendar.MONTH) + 1;
    }

    /**
     * Appends without dropping duplicates; markOf takes the first mark added for a date.
     */
    public void addMarks(List<SignMarksBean> list) {
        marks.addAll(list);
        draw();
    }

    /**
     * Takes month as 1 to 12. The listener hears of every change, even one its own caller made; if
     * it calls addMarks, the month is drawn a second time.
     */
    public void showCalendar(int year, int month) {
        shown.set(year, month - 1, 1);
        draw();
        if (listener != null) {
            listener.onCalendarDateChanged(year, month);
        }
    }

    /**
     * Calendar.add rolls the year, so December steps to January of the next year before
     * showCalendar reads both back.
     */
    public void nextMonth() {
        shown.add(Calendar.MONTH, 1);
        showCalendar(getCalendarYear(), getCalendarMonth());
    }

    public void lastMonth() {
        shown.add(Calendar.MONTH, -1);
        showCalendar(getCalendarYear(), getCalendarMonth());
    }

    private SignMarksBean markOf(String date) {
        for (SignMarksBean mark : marks) {
            if (date.equals(mark.getSignPointDate())) {
                return mark;
            }
        }
        return null;
    }

    private void draw() {
        removeAllViews();
        // Calendar.SUNDAY is 1, so lead counts the blank cells before the 1st: a month starting on
        // a Wednesday (4) gets 3.
        int lead = shown.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < lead + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView day = new TextView(getContext());
            day.setGravity(Gravity.CENTER);
            if (cell >= lead) {
                int dayOfMonth = cell - lead + 1;
                // Locale.US keeps the digits ASCII whatever the device locale, so the string can
                // equal the marks' dates.
                String date = String.format(Locale.US, "%04d-%02d-%02d", getCalendarYear(), getCalendarMonth(), dayOfMonth);
                SignMarksBean mark = markOf(date);
                if (mark == null) {
                    day.setText(String.valueOf(dayOfMonth));
                } else {
                    day.setText(dayOfMonth + "\n+" + mark.getSignPointNum());
                    // A dataType of "1" greys the points; any other value, null included, uses the
                    // parsed colour.
                    day.setTextColor("1".equals(mark.getDataType()) ? Color.GRAY : Color.parseColor("#FE5D56"));
                }
            }
            // Zero width with weight 1 gives every cell a seventh of the row.
            row.addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (row != null) {
            // Pads the last row out to seven weighted cells so its days keep their width. With
            // lead 3 and 30 days, 33 cells leave 5 in the last row and 2 blanks are added; a total
            // that divides by 7 adds none.
            for (int rest = (lead + days) % 7; rest != 0 && rest < 7; rest++) {
                row.addView(new TextView(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }
}
