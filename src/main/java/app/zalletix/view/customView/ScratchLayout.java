/*
 * A scratch-card frame: a grey cover text lies over a result text, both filling the layout. The
 * first finger-down anywhere inside reports onFirstTouchCard once to the listener. The caller then
 * supplies the draw result through setData, which hides the cover and shows either the first
 * card's coupon name or a thank-you text. Once a winning card is set, a tap on the result passes
 * it to onClickCard.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.model.scratch.PromotionLottoBean;

import java.util.List;

/**
 * 刮刮卡：第一次触摸时开始抽奖，结果到了以后露出奖品，点奖品看券
 */
public class ScratchLayout extends FrameLayout {
    private final TextView resultTv;
    private final TextView coverTv;
    private EraseStatusListener eraseStatusListener;
    /**
     * Set on the first touch and never reset, so later touches do not start another draw.
     */
    private boolean touched;
    private PromotionLottoBean.Data.Card card;

    public ScratchLayout(Context context) {
        this(context, null);
    }

    public ScratchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        resultTv = new TextView(context);
        resultTv.setGravity(Gravity.CENTER);
        addView(resultTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverTv = new TextView(context);
        coverTv.setGravity(Gravity.CENTER);
        coverTv.setBackgroundColor(Color.GRAY);
        coverTv.setTextColor(Color.WHITE);
        coverTv.setText("刮一刮");
        addView(coverTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        resultTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (card != null && eraseStatusListener != null) {
                    eraseStatusListener.onClickCard(card);
                }
            }
        });
    }

    public void setEraseStatusListener(EraseStatusListener eraseStatusListener) {
        this.eraseStatusListener = eraseStatusListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Checked in the intercept step so touches aimed at child views are still seen; if no
        // listener is set yet, the touch is not counted.
        if (!touched && ev.getAction() == MotionEvent.ACTION_DOWN && eraseStatusListener != null) {
            touched = true;
            eraseStatusListener.onFirstTouchCard();
        }
        // Only observes the touch; interception itself is left to the parent class.
        return super.onInterceptTouchEvent(ev);
    }

    public void setData(PromotionLottoBean promotionLottoBean) {
        coverTv.setVisibility(GONE);
        List<PromotionLottoBean.Data.Card> cards = promotionLottoBean.getData() == null ? null : promotionLottoBean.getData().getCardList();
        // A win needs both the win flag and a non-empty card list; a missing data block counts as
        // no cards.
        if (promotionLottoBean.isIsWinAward() && cards != null && !cards.isEmpty()) {
            card = cards.get(0);
            resultTv.setText(card.getCouponName());
        } else {
            resultTv.setText("谢谢参与");
        }
    }

    public interface EraseStatusListener {
        void onClickCard(PromotionLottoBean.Data.Card card);

        void onFirstTouchCard();
    }
}
