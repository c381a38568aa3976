/*
 * Pull-to-refresh header for SmartRefreshLayout: a horizontal row with a frame-animated image and
 * one line of text, padded by three 10dp spacer views. The animation starts as soon as the view is
 * built and is started again when the layout begins its refresh animation. onStateChanged and
 * onFinish only ever write the stored headText, which setmHeaderText changes. The header moves
 * with the content and ignores primary colours, drag progress and horizontal drags.
 */
package app.zalletix.view.customer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 刷新下拉头部动画
 */

public class WeatherHeader extends LinearLayout implements RefreshHeader {

    private TextView mHeaderText;
    private ImageView imageView;
    private AnimationDrawable animationDrawable;
    /**
     * One text is used for every refresh state and for the finish, whether the refresh succeeded
     * or not.
     */
    private String headText = "正在加載中...";

    public WeatherHeader(Context context) {
        super(context);
        initView(context);
    }

    public WeatherHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WeatherHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // LinearLayout's default horizontal orientation places the children in a row, and this
        // gravity centres them.
        setGravity(Gravity.CENTER);
        mHeaderText = new TextView(context);
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.tianqi_animlist);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The cast requires tianqi_animlist to be an animation-list drawable. Any other drawable
        // type throws ClassCastException here.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
        // The order of the addView calls fixes the row: a 10dp spacer, the 60dp square image, a
        // 10dp spacer, the text, then a 10dp spacer. dp2px converts each size to pixels for the
        // screen density.
        addView(new View(context), DensityUtil.dp2px(10F), DensityUtil.dp2px(10F));
        addView(imageView, DensityUtil.dp2px(60), DensityUtil.dp2px(60));
        addView(new View(context), DensityUtil.dp2px(10F), DensityUtil.dp2px(10F));
        addView(mHeaderText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(new View(context), DensityUtil.dp2px(10F), DensityUtil.dp2px(10F));

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move together with the pulled content instead of staying
        // fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // Restarts the frame animation each time a refresh animates, in addition to the start in
        // initView.
        animationDrawable.start();

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (success) {
            mHeaderText.setText(headText);
        } else {
            mHeaderText.setText(headText);
        }

        // The 500 is returned to the refresh layout as the delay, in milliseconds, before the
        // header closes.
        return 500;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

        // States not listed keep their previous text and visibility. ReleaseToRefresh changes only
        // the text, not the image.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText(headText);
                imageView.setVisibility(VISIBLE);
                break;
            case Refreshing:
                mHeaderText.setText(headText);
                imageView.setVisibility(VISIBLE);
                break;
            case ReleaseToRefresh:
                mHeaderText.setText(headText);
                break;
        }
    }

    /**
     * Only stores the text. Nothing is redrawn until onStateChanged or onFinish next runs.
     */
    public void setmHeaderText(String headText) {
        this.headText = headText;
    }
}
