/*
 * Centered, full-screen prompt that shows two cities and lets the user keep one, switch to it, or
 * go pick another. Back presses and outside taps cannot close it. Each choice that needs action is
 * reported through CityUpdataNewInterface before the dialog dismisses itself, so
 * setOnUpdateListener must be called before those taps.
 */
package app.zalletix.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.utils.AppPrefs;

import com.u1city.module.widget.BaseDialog;

public class CityUpdataNewDialog extends BaseDialog {
    private Activity activity;
    private CityUpdataNewInterface mCityUpdataNewInterface;
    private boolean isshownotice;

    public CityUpdataNewDialog(Activity mActivity, boolean isshownotice) {
        super(mActivity, R.layout.dialog_city_update_new, R.style.dialog_common);
        activity = mActivity;
        this.isshownotice = isshownotice;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        init();
    }

    public void setOnUpdateListener(CityUpdataNewInterface listener) {
        mCityUpdataNewInterface = listener;
    }

    @Override
    public void init() {
        super.init();
        ImageView iv_close = (ImageView) findViewById(R.id.dialog_city_updata_new_close);
        iv_close.setOnClickListener(this);
        LinearLayout lay_now = (LinearLayout) findViewById(R.id.dialog_city_updata_new_lay_now);
        lay_now.setOnClickListener(this);
        LinearLayout lay_also = (LinearLayout) findViewById(R.id.dialog_city_updata_new_lay_also);
        lay_also.setOnClickListener(this);
        // The view with id dialog_city_updata_new_tv_now shows the customerCity held by App, while
        // dialog_city_updata_new_tv_also shows the saved city.
        TextView tv_other = (TextView) findViewById(R.id.dialog_city_updata_new_tv_now);
        tv_other.setText(App.getContext().customerCity);
        TextView tv_now = (TextView) findViewById(R.id.dialog_city_updata_new_tv_also);
        // Two city codes get fixed display names; any other code shows the stored city name from
        // AppPrefs.
        if ("510100".equals(AppPrefs.getCityType())) {
            tv_now.setText("成都市");
        } else if ("140100".equals(AppPrefs.getCityType())) {
            tv_now.setText("太原市");
        } else {
            tv_now.setText(AppPrefs.getCityTypeName());
        }
        TextView tv_change = (TextView) findViewById(R.id.dialog_city_updata_new_tv_other);
        tv_change.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The lay_now row calls getCityDataNew and tv_other calls gotoCityOtherNew, each followed
        // by dismiss. The close icon and the lay_also row only dismiss, so nothing is reported.
        switch (v.getId()) {
            case R.id.dialog_city_updata_new_close:
                dismiss();
                break;
            case R.id.dialog_city_updata_new_lay_now:
                mCityUpdataNewInterface.getCityDataNew();
                dismiss();
                break;
            case R.id.dialog_city_updata_new_lay_also:
                dismiss();
                break;
            case R.id.dialog_city_updata_new_tv_other:
                mCityUpdataNewInterface.gotoCityOtherNew();
                dismiss();
                break;
            default:
                break;

        }
    }
}
