/*
 * A frame whose tap opens SystemMsgActivity. When AppState has no current guide, it first asks the
 * page to set one through its listener.
 */
package app.zalletix.view.message;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.zalletix.core.AppState;

/**
 * 带消息数量的控件: a tap opens the messages; with no guide set yet, the listener sets one first.
 */
public class MessageView extends FrameLayout {

    private OnSetGuiderBeanListener mOnSetGuiderListener;

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide is only asked for, never waited on: the messages open right after,
                // whether or not one got set. With no listener set, nothing is asked.
                if (AppState.getCurrentGuide() == null && mOnSetGuiderListener != null) {
                    mOnSetGuiderListener.setGuider();
                }
                getContext().startActivity(new Intent(getContext(), SystemMsgActivity.class));
            }
        });
    }

    public void setmOnSetGuiderListener(OnSetGuiderBeanListener listener) {
        this.mOnSetGuiderListener = listener;
    }

    public interface OnSetGuiderBeanListener {
        void setGuider();
    }
}
