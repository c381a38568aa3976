/*
 * Displays one open group-buy entry: the member's avatar, how many people are still needed, a join
 * button and a countdown line. setData cancels any running countdown and computes the remaining
 * milliseconds as the group end time minus a supplied current-time string. It starts CountDownUtil
 * ticking once a second and records the deadline on the elapsed-realtime clock. When the view is
 * detached the timer stops, and when it is reattached the timer resumes from that deadline, so
 * time spent off screen is still counted.
 */
package app.zalletix.view.productDetail;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.IntentNavigator;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.utils.CountDownUtil;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.SpanUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 参团首页提示布局
 */

public class ProDetailGroupItemView extends RelativeLayout {

    private Context context;
    private ImageView headerView;
    private TextView goToJoinGroupView;
    private TextView surplusTimeView;
    private TextView surplusNumView;

    private CountDownUtil countDownUtil;
    /**
     * Deadline in SystemClock.elapsedRealtime milliseconds; it stays 0 until a countdown has
     * started, and reattaching resumes only when it is positive.
     */
    private long countDownEndAt;

    public ProDetailGroupItemView(Context context) {
        this(context, null);
    }

    public ProDetailGroupItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailGroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_group_pro_detail, this, true);
        headerView = findViewById(R.id.item_group_user_header_iv);
        goToJoinGroupView = findViewById(R.id.go_to_join_group_tv);
        surplusNumView = findViewById(R.id.item_group_surplus_tv);
        surplusTimeView = findViewById(R.id.item_group_surplus_time_tv);
        countDownUtil = new CountDownUtil();
    }

    /**
     * lastTime serves as "now" and must use the same yyyy-MM-dd HH:mm:ss format as the group end
     * time. A null groupBean leaves the view as it was.
     */
    public void setData(final ProDetailBean.ProDetailGroupBean groupBean, String lastTime){
        if (groupBean != null) {
            if (countDownUtil != null) {
                countDownUtil.cancel();
            }
            setCountDownTime(groupBean.getGroupEndTime(), lastTime);
            surplusNumView.setText("还差" + groupBean.getSurplusNum() + "人成团");

            ImageLoader.getInstance().loadImage(groupBean.getPicUrl(), R.drawable.img_default_customer, headerView);
            goToJoinGroupView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the group's detail screen for this entry's group id; the listener is
                    // replaced on every setData call.
                    IntentNavigator.openGroupOnDetail(context, groupBean.getGroupId(), false, false);
                }
            });
        }
    }


    /**
     * Tick interval in milliseconds, used both for the first start and for restarts after
     * reattaching.
     */
    private final long SCHEDULE_TIME = 1000;

    private void setCountDownTime(String orderEndTime, String lastTime) {
        if (countDownUtil == null) {
            countDownUtil = new CountDownUtil();
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(CharSequence remainingTime) {
                String surPlusTime = String.format("剩余%s结束", remainingTime);
                // The remaining text begins right after the two-character prefix "剩余", so the
                // color spans from index 2 to 2 + its length; "01:02:03" covers indices 2 to 10.
                surplusTimeView.setText(SpanUtils.colorSpan(surPlusTime, getResources().getColor(R.color.cart_jiesuan_bg_red), 2, 2 + remainingTime.length()));
            }

            @Override
            public void onFinish() {

            }
        });

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // If either string fails to parse, the exception is caught and logged, no countdown
            // starts and the stored deadline is not updated.
            Date date_end = sdf.parse(orderEndTime);
            Date date_now = sdf.parse(lastTime);
            long end_Time = date_end.getTime();
            long now_Time = date_now.getTime();


            // An end of 12:00:00 with now at 11:59:30 gives a diff of 30000 ms.
            long diff = end_Time - now_Time;
            // elapsedRealtime keeps counting in sleep and ignores wall-clock changes, so the
            // deadline stays valid across detach and reattach.
            countDownEndAt = SystemClock.elapsedRealtime() + diff;
            countDownUtil.start(diff, SCHEDULE_TIME, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownUtil != null && countDownEndAt > 0) {
            long remaining = countDownEndAt - SystemClock.elapsedRealtime();
            if (remaining > 0) {
                // Cancelling first keeps a single timer running, even if the previous one was
                // still active.
                countDownUtil.cancel();
                countDownUtil.start(remaining, SCHEDULE_TIME, 3);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownUtil != null) {
            // Stops ticking while off screen; onAttachedToWindow restarts from the stored
            // deadline.
            countDownUtil.cancel();
        }
    }


}
