/*
 * Shows a count on a given TextView and makes it visible. When the view's layout params support
 * margins, it is first moved by the bottom and left margins; otherwise the margins are ignored and
 * only the text and visibility change.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A count shown on a badge view, placed by its bottom and left margins.
 */
public class CountBadge {

    private TextView badgeView;
    private Activity activity;

    public CountBadge(TextView badgeView, Activity activity) {
        this.badgeView = badgeView;
        this.activity = activity;
    }

    public void show(String count, int bottomMargin, int leftMargin) {
        ViewGroup.LayoutParams params = badgeView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = bottomMargin;
            ((ViewGroup.MarginLayoutParams) params).leftMargin = leftMargin;
            // Setting the params again makes the view lay out with the new margins.
            badgeView.setLayoutParams(params);
        }
        badgeView.setText(count);
        badgeView.setVisibility(View.VISIBLE);
    }
}
