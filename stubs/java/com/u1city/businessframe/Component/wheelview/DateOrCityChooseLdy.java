// Stand-in for the maker's date chooser dialog: a date picker set to the given year, month and
// day, with a confirm button that reports the chosen date to the listener as "year-month-day".
package com.u1city.businessframe.Component.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

public class DateOrCityChooseLdy extends Dialog {
    private int year = 2000;
    private int month = 1;
    private int day = 1;
    private DateOrCityChooseListener listener;

    public interface DateOrCityChooseListener {
        /** The chosen date, e.g. "2018-5-20" (month from 1). */
        void onChoose(String value);
    }

    /**
     * Only dates are offered, whatever pickerType says; the last flag says whether a tap outside
     * the dialog closes it.
     */
    public DateOrCityChooseLdy(Context context, int theme, int pickerType, boolean cancelOnTouchOutside) {
        super(context, theme);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** Month from 1 to 12. */
    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDateOrCityChooseListener(DateOrCityChooseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        final DatePicker picker = new DatePicker(getContext());
        picker.updateDate(year, month - 1, day);
        Button confirm = new Button(getContext());
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year = picker.getYear();
                month = picker.getMonth() + 1;
                day = picker.getDayOfMonth();
                if (listener != null) {
                    listener.onChoose(year + "-" + month + "-" + day);
                }
                dismiss();
            }
        });
        root.addView(picker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(confirm, buttonParams);
        setContentView(root);
    }
}
