/*
 * Stand-in for the newbie-guide library: shows a dimmed overlay with cut-outs over the highlighted
 * views and the page's layout on top, page after page; a tap moves on. Each label is shown at
 * most the given number of times, counted in SharedPreferences.
 */
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    private static final String PREFS_NAME = "NewbieGuide";
    private static final int MASK_COLOR = 0xB2000000;

    private final Fragment fragment;
    private final List<GuidePage> pages = new ArrayList<GuidePage>();
    private String label = "";
    private int showCounts = 1;
    private boolean alwaysShow;

    private NewbieGuide(Fragment fragment) {
        this.fragment = fragment;
    }

    public static NewbieGuide with(Fragment fragment) {
        return new NewbieGuide(fragment);
    }

    public NewbieGuide setLabel(String label) {
        this.label = label;
        return this;
    }

    public NewbieGuide setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public NewbieGuide alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public NewbieGuide addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public void show() {
        // Unlike the library, which throws when no label has been set, this stub shows the guide
        // anyway and counts its showings under the empty label.
        Activity activity = fragment.getActivity();
        if (activity == null || pages.isEmpty()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int shown = prefs.getInt(label, 0);
        if (!alwaysShow && shown >= showCounts) {
            return;
        }
        prefs.edit().putInt(label, shown + 1).apply();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        GuideLayout overlay = new GuideLayout(activity, pages);
        content.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.showPage(0);
    }

    /** The overlay: mask with cut-outs, the current page's layout, and the move to the next page. */
    private static class GuideLayout extends FrameLayout {

        private final List<GuidePage> pages;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] selfLocation = new int[2];
        private final int[] viewLocation = new int[2];
        private int current;

        GuideLayout(Context context, List<GuidePage> pages) {
            super(context);
            this.pages = pages;
            setWillNotDraw(false);
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(current + 1);
                }
            });
        }

        void showPage(int index) {
            current = index;
            removeAllViews();
            if (index >= pages.size()) {
                ((ViewGroup) getParent()).removeView(this);
                return;
            }
            GuidePage page = pages.get(index);
            if (page.getLayoutResId() != 0) {
                View layout = LayoutInflater.from(getContext()).inflate(page.getLayoutResId(), this, false);
                addView(layout);
                for (int id : page.getClickToDismissIds()) {
                    View target = layout.findViewById(id);
                    if (target != null) {
                        target.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPage(current + 1);
                            }
                        });
                    }
                }
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int saved = canvas.saveLayer(null, null);
            canvas.drawColor(MASK_COLOR);
            if (current < pages.size()) {
                GuidePage page = pages.get(current);
                getLocationInWindow(selfLocation);
                for (View view : page.getHighLightViews()) {
                    view.getLocationInWindow(viewLocation);
                    float left = viewLocation[0] - selfLocation[0];
                    float top = viewLocation[1] - selfLocation[1];
                    canvas.drawRect(left, top, left + view.getWidth(), top + view.getHeight(), clearPaint);
                }
                for (RectF rect : page.getHighLightRects()) {
                    canvas.drawRect(rect, clearPaint);
                }
            }
            canvas.restoreToCount(saved);
            super.onDraw(canvas);
        }
    }
}
