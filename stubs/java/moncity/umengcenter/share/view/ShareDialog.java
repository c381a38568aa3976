/*
 * Stand-in for the maker's share dialog: a bottom dialog, built in code, with an optional text
 * above a row of platforms and a cancel button. Subclasses set its background and colours by
 * overriding the resource hooks; the hooks under other names hand on to one another, so
 * overriding any one name of a hook is enough.
 */
package moncity.umengcenter.share.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import moncity.umengcenter.share.Platform;

public class ShareDialog {

    public interface OnPlatformClickListener {
        void onPlatformClick(Platform platform);
    }

    private static final int PLATFORMS_PER_ROW = 4;

    protected final Context context;
    private CharSequence tips;
    private String remainNum;
    private String contentTitle;

    public ShareDialog(Context context) {
        this.context = context;
    }

    // ---- background ----

    public int getBackgroundResId() {
        return getBackgroundRes();
    }

    public int getBackgroundRes() {
        return getDialogBackgroundRes();
    }

    public int getDialogBackgroundRes() {
        return 0;
    }

    public int getContentBackgroundColorRes() {
        return 0;
    }

    // ---- text colour ----

    public int getTextColorResId() {
        return getTextColorRes();
    }

    public int getTextColorRes() {
        return getTextColor();
    }

    public int getTextColor() {
        return 0;
    }

    public int getTitleColor() {
        return getMainColorResId();
    }

    // ---- main colour ----

    public int getMainColorResId() {
        return getAccentColorResId();
    }

    public int getAccentColorResId() {
        return getThemeColorRes();
    }

    public int getThemeColorRes() {
        return getHighlightColorRes();
    }

    public int getHighlightColorRes() {
        return getButtonColor();
    }

    public int getButtonColor() {
        return 0;
    }

    // ---- text on the main colour ----

    public int getCancelTextColor() {
        return getCancelColor();
    }

    public int getCancelColor() {
        return getButtonTextColorRes();
    }

    public int getButtonTextColorRes() {
        return getLightTextColorResId();
    }

    public int getLightTextColorResId() {
        return getLightColorResId();
    }

    public int getLightColorResId() {
        return getSecondaryColorResId();
    }

    public int getSecondaryColorResId() {
        return 0;
    }

    // ---- content ----

    /** A text shown above the platforms. */
    public void setTips(CharSequence tips) {
        this.tips = tips;
    }

    public void setContentText(CharSequence text) {
        setTips(text);
    }

    /** A title with a number in the main colour, shown above the platforms. */
    public void setContent(String remainNum, String title) {
        this.remainNum = remainNum;
        this.contentTitle = title;
    }

    /** Builds and shows the dialog; a tap on a platform closes it and is passed to the listener. */
    public void show(Platform[] platforms, final OnPlatformClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int textColor = color(getTextColorResId(), Color.DKGRAY);
        int mainColor = color(getMainColorResId(), 0);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(16), dp(16), dp(16));
        if (getBackgroundResId() != 0) {
            root.setBackgroundResource(getBackgroundResId());
        } else {
            root.setBackgroundColor(Color.WHITE);
        }

        if (contentTitle != null || remainNum != null) {
            if (remainNum != null) {
                root.addView(text(remainNum, mainColor != 0 ? mainColor : textColor, 28));
            }
            if (contentTitle != null) {
                root.addView(text(contentTitle, color(getTitleColor(), textColor), 16));
            }
        }
        if (tips != null) {
            root.addView(text(tips, textColor, 14));
        }

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(0, dp(12), 0, dp(12));
        if (getContentBackgroundColorRes() != 0) {
            panel.setBackgroundColor(color(getContentBackgroundColorRes(), Color.WHITE));
        }
        LinearLayout row = null;
        int count = platforms == null ? 0 : platforms.length;
        for (int i = 0; i < count; i++) {
            if (i % PLATFORMS_PER_ROW == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(PLATFORMS_PER_ROW);
                panel.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final Platform platform = platforms[i];
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(0, dp(8), 0, dp(8));
            if (platform.getIconResId() != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(platform.getIconResId());
                item.addView(icon, new LinearLayout.LayoutParams(dp(48), dp(48)));
            }
            item.addView(text(platform.getName(), textColor, 12));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onPlatformClick(platform);
                }
            });
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(panel);

        TextView cancel = text(context.getString(android.R.string.cancel),
                color(getCancelTextColor(), mainColor != 0 ? Color.WHITE : textColor), 16);
        cancel.setPadding(0, dp(10), 0, dp(10));
        if (mainColor != 0) {
            cancel.setBackgroundColor(mainColor);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView text(CharSequence value, int color, int sp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int color(int resId, int fallback) {
        return resId != 0 ? ContextCompat.getColor(context, resId) : fallback;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
