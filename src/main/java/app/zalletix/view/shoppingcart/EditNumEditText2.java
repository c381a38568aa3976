/*
 * A quantity stepper made of an inflated layout with a minus button, a number field and a plus
 * button. Each button click reads the field, treats blank as 0, adds or subtracts one and reports
 * the new value to the registered listener. The field itself is not changed here, so the listener
 * decides whether to accept the value and write it back through setText or the EditText.
 * setReduceBtnEnableStyle and setIncreaseBtnEnableStyle only swap button backgrounds.
 */
package app.zalletix.view.shoppingcart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.zalletix.R;

import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class EditNumEditText2 extends FrameLayout {

    private ImageButton mIncreaseBtn;
    private ImageButton mReduceBtn;
    private Context mContext;

    private OnEditNumChangeListener mListener;
    private EditText mEditNumEt;
    /**
     * Holds the last value read from the field or given to setText; each click recomputes it from
     * the field, so it is not a running count.
     */
    private int mCurrentNum = 0;
    private int mMaxNum = 0;
    private int mMinNum = 0;


    public EditNumEditText2(@NonNull Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public EditNumEditText2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public void init() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_edit_num_edittext, this);
        mIncreaseBtn = (ImageButton) rootView.findViewById(R.id.jia_num_btn);
        mReduceBtn = (ImageButton) rootView.findViewById(R.id.jian_num_btn);
        mEditNumEt = (EditText) rootView.findViewById(R.id.edit_num_et);
        // throttleFirst keeps the first click in each one-second window and drops the rest, so a
        // rapid double tap counts once.
        RxView.clicks(mIncreaseBtn).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  String numStr = mEditNumEt.getText().toString().trim();
                                  // Example: a blank field becomes 0, so a plus click reports 1
                                  // and a minus click reports -1, since no lower bound is checked
                                  // here.
                                  if (StringUtils.isEmpty(numStr)) numStr = "0";
                                  mCurrentNum = ParseUtils.parseInt(numStr);
                                  mCurrentNum++;
                                  if (mListener != null) {
                                      mListener.onIncreaseNumClick(mEditNumEt, mCurrentNum);
                                  }
                              }

                          }
                );
        RxView.clicks(mReduceBtn).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  String numStr = mEditNumEt.getText().toString().trim();
                                  if (StringUtils.isEmpty(numStr)) numStr = "0";
                                  mCurrentNum = ParseUtils.parseInt(numStr);
                                  mCurrentNum--;
                                  if (mListener != null) {
                                      mListener.onReduceNumClick(mEditNumEt, mCurrentNum);
                                  }
                              }
                          }

                );
    }

    /**
     * Only the drawable changes; the button's click handling is the same whatever flag is passed.
     */
    public void setReduceBtnEnableStyle(boolean flag) {
        mReduceBtn.setBackgroundResource(flag ? R.drawable.ic_jian_true : R.drawable.ic_jian_false);
    }

    public void setIncreaseBtnEnableStyle(boolean flag) {
        mIncreaseBtn.setBackgroundResource(flag ? R.drawable.ic_jia_true : R.drawable.ic_jia_false);
    }


    /**
     * Callbacks receive the field and the proposed new number; nothing has been written to the
     * field yet.
     */
    public interface OnEditNumChangeListener {
        void onIncreaseNumClick(EditText editText, int currentNum);

        void onReduceNumClick(EditText editText, int currentNum);
    }

    public void setOnEditNumChangeListener(OnEditNumChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Empty text is ignored, leaving both the field and mCurrentNum as they were.
     */
    public void setText(String text) {
        if (!StringUtils.isEmpty(text)) {
            mEditNumEt.setText(text);
            mCurrentNum = ParseUtils.parseInt(text);
        }
    }

    public EditText getEditNumEt() {
        return mEditNumEt;
    }
}
