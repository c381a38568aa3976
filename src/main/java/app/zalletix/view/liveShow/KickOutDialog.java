/*
 * Shows a confirm dialog with only one button, telling the user they have been kicked out of the
 * live room. Its right button closes the dialog and finishes the activity given to the
 * constructor.
 */
package app.zalletix.view.liveShow;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.module.widget.BaseDialog;

public class KickOutDialog extends BaseDialog {
    private Activity activity;

    @Bind(R.id.dialog_confirm_cancel_tv)
    TextView dialogConfirmCancelTv;
    @Bind(R.id.dialog_confirm_title)
    TextView dialogConfirmTitle;
    @Bind(R.id.tv_line)
    View tvLine;

    public KickOutDialog(Activity activity) {
        super(activity, R.layout.dialog_confirm);
        this.activity = activity;
        // Binding has to come before any code that uses the annotated view fields, such as
        // initView.
        ButterKnife.bind(this, this);
        init();
        // Neither the back key nor tapping outside may close it, so the confirm button stays the exit.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void initView() {
        super.initView();
        // The cancel choice is hidden, so the right button is the only action left.
        dialogConfirmCancelTv.setVisibility(View.GONE);
        dialogConfirmTitle.setText("您已被踢出直播间");
    }

    @Override
    public void onClick(View v) {
    }


    @OnClick(R.id.tv_right_btn)
    public void onViewClicked() {
        // Dismissing first closes the dialog before its host activity finishes.
        dismiss();
        activity.finish();
    }
}
