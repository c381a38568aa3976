/*
 * Shows a list of items as stacked lines: one 12sp TextView per item in a vertical layout, with
 * the text taken from key 1 of each item's SparseArray. addAll keeps the items and also appends
 * their rows. cleanAll empties the kept list and does not touch rows already added.
 */
package app.zalletix.view.productDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多行文字：每项的文字（键 1）一行
 */
public class MultiLineTextView extends LinearLayout {

    private List<SparseArray> items = new ArrayList<>();

    public MultiLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void cleanAll() {
        items.clear();
    }

    public void addAll(List<SparseArray> list) {
        items.addAll(list);
        for (SparseArray item : list) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(getResources().getColor(R.color.dark_text_color));
            // An item without key 1 gets an empty line, so each added item still produces exactly
            // one row.
            Object text = item.get(1);
            textView.setText(text == null ? "" : text.toString());
            addView(textView);
        }
    }
}
