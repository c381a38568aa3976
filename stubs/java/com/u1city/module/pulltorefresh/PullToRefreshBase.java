/*
 * Stand-in for the maker's pull-to-refresh base view: a vertical layout holding a header that
 * shows while refreshing, the wrapped view, and a footer that shows while the next page loads.
 * Pulling down at the top (or up at the end) past a threshold starts a refresh through the
 * listeners; onRefreshComplete() hides the header and footer again.
 */
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Which ends of the view accept a pull.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;

    protected T refreshableView;
    private FrameLayout refreshableViewWrapper;
    private TextView headerView;
    private FrameLayout footerContainer;
    private TextView defaultFooterView;

    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private boolean scrollingWhileRefreshingEnabled = true;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    private final int touchSlop;
    private final int loadingSize;
    private float initialY;
    private float lastY;
    private boolean beingDragged;
    private int pullDistance;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());

        headerView = createIndicator(context);
        super.addView(headerView, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        refreshableView = createRefreshableView(context, attrs);
        // The wrapped view takes the layout's attributes; its visibility stays with this layout.
        refreshableView.setVisibility(VISIBLE);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addView(refreshableViewWrapper, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));

        footerContainer = new FrameLayout(context);
        defaultFooterView = createIndicator(context);
        defaultFooterView.setText("正在加载...");
        footerContainer.addView(defaultFooterView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addView(footerContainer, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    private TextView createIndicator(Context context) {
        TextView indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        indicator.setTextColor(0xFF999999);
        return indicator;
    }

    /**
     * Creates the view that this layout wraps.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the wrapped view shows its first row at the top, so a pull down may start.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * True when the wrapped view shows its last row at the bottom, so a pull up may start.
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    protected FrameLayout getRefreshableViewWrapper() {
        return refreshableViewWrapper;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getCurrentMode() {
        return currentMode;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        scrollingWhileRefreshingEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /**
     * Replaces the view shown at the bottom while the next page loads.
     */
    public void setFooterLayout(View footer) {
        footerContainer.removeAllViews();
        footerContainer.addView(footer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the header in its refreshing state and tells the listener, as a pull down would. Does
     * nothing while a refresh runs or when pulling is disabled.
     */
    public void setRefreshing() {
        if (!refreshing && mode != Mode.DISABLED) {
            startRefresh(Mode.PULL_FROM_START);
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
        setIndicatorHeight(headerView, 0);
        setIndicatorHeight(footerContainer, 0);
    }

    private void startRefresh(Mode which) {
        refreshing = true;
        currentMode = which;
        if (which == Mode.PULL_FROM_END) {
            setIndicatorHeight(footerContainer, loadingSize);
            setIndicatorHeight(headerView, 0);
        } else {
            headerView.setText("正在刷新...");
            setIndicatorHeight(headerView, loadingSize);
            setIndicatorHeight(footerContainer, 0);
        }
        if (onRefreshListener2 != null) {
            if (which == Mode.PULL_FROM_END) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        } else if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void setIndicatorHeight(View indicator, int height) {
        ViewGroup.LayoutParams lp = indicator.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            indicator.setLayoutParams(lp);
        }
    }

    /**
     * Called while the header or footer follows a pull. Subclasses may pass the movement on.
     */
    protected void onPullScrolled(boolean down, boolean fromStart, int distance) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing && !scrollingWhileRefreshingEnabled) {
            return true;
        }
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    beingDragged = true;
                    currentMode = Mode.PULL_FROM_START;
                } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    beingDragged = true;
                    currentMode = Mode.PULL_FROM_END;
                }
                break;
            default:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing && !scrollingWhileRefreshingEnabled) {
            return true;
        }
        if (!beingDragged) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                boolean down = event.getY() > lastY;
                lastY = event.getY();
                pullDistance = (int) (Math.abs(event.getY() - initialY) / FRICTION);
                if (currentMode == Mode.PULL_FROM_START) {
                    headerView.setText(pullDistance >= loadingSize ? "松开立即刷新" : "下拉刷新");
                    setIndicatorHeight(headerView, pullDistance);
                    onPullScrolled(down, true, pullDistance);
                } else {
                    setIndicatorHeight(footerContainer, pullDistance);
                    onPullScrolled(down, false, pullDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                if (pullDistance >= loadingSize) {
                    startRefresh(currentMode);
                } else {
                    onRefreshComplete();
                }
                pullDistance = 0;
                return true;
            default:
                return true;
        }
    }
}
