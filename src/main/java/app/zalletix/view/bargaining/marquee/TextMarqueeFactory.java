/*
 * Builds one plain TextView per marquee item, with the item's character sequence as its text and
 * no styling, using the base factory's mContext.
 */
package app.zalletix.view.bargaining.marquee;

import android.content.Context;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;

public class TextMarqueeFactory <E extends CharSequence> extends MarqueeFactory<TextView, E> {

    public TextMarqueeFactory(Context mContext) {
        super(mContext);
    }

    @Override
    public TextView generateMarqueeItemView(E p) {
        TextView tv = new TextView(mContext);
        tv.setText(p);
        return tv;
    }
}
