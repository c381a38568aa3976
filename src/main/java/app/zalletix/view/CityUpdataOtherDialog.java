/*
 * A bottom-anchored dialog that cannot be cancelled lets the user pick one of two cities, ty or
 * cd, identified by the codes 140100 and 510100. The constructor sizes the window to full width at
 * the bottom of the screen. It then calls init(), which reads AppPrefs.getCityType() and
 * highlights the row matching the stored code, or neither row when the code matches neither.
 * Tapping a row sends that row's code to the listener registered through setOnUpdateListener, but
 * only when the code differs from the stored one. Any row tap or the close icon then dismisses the
 * dialog, and a listener must be set before a row for a different city is tapped.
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
import app.zalletix.utils.AppPrefs;

import com.u1city.module.widget.BaseDialog;

/**
 * 切换其他城市选择Dialog
 */
public class CityUpdataOtherDialog extends BaseDialog {
    private Activity activity;
    private CityUpdataOtherInterface mCityUpdataInterface;
    private boolean isshowclose;

    /**
     * 构造方法
     */
    public CityUpdataOtherDialog(Activity context,boolean showclose) {
        super(context, R.layout.dialog_city_update_other, R.style.BottomDialogStyle);// 可以定义个性风格的Dialog
        activity = context;
        isshowclose=showclose;
        // The window attributes are edited and then written back with setAttributes. Clearing the
        // decor view padding lets the content span the full screen width instead of sitting inset
        // from the edges.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
        // With outside touches and the back key both disabled, the close icon and the two rows are
        // the only ways to leave the dialog, and each of them calls dismiss().
        setCanceledOnTouchOutside(false);//点击外部不可取消
        setCancelable(false);//返回键不可取消
        init();
    }

    /**
     * Stores the callback that onClick uses; a later call replaces the earlier one.
     */
    public void setOnUpdateListener(CityUpdataOtherInterface mCityUpdataInterface) {
        this.mCityUpdataInterface = mCityUpdataInterface;
    }

    @Override
    public void init() {
        super.init();
        ImageView city_change_img_other_ty = (ImageView) findViewById(R.id.city_change_img_other_ty);
        ImageView city_change_imggps_other_ty = (ImageView) findViewById(R.id.city_change_imggps_other_ty);
        TextView city_change_text_other_ty = (TextView) findViewById(R.id.city_change_text_other_ty);

        ImageView city_change_img_other_cd = (ImageView) findViewById(R.id.city_change_img_other_cd);
        ImageView city_change_imggps_other_cd = (ImageView) findViewById(R.id.city_change_imggps_other_cd);
        TextView city_change_text_other_cd = (TextView) findViewById(R.id.city_change_text_other_cd);
        ImageView close_dialog = (ImageView) findViewById(R.id.city_change_other_close);
        close_dialog.setOnClickListener(this);

        LinearLayout city_change_lay_other_ty = (LinearLayout) findViewById(R.id.city_change_lay_other_ty);
        LinearLayout city_change_lay_other_cd = (LinearLayout) findViewById(R.id.city_change_lay_other_cd);

        city_change_lay_other_ty.setOnClickListener(this);
        city_change_lay_other_cd.setOnClickListener(this);
        // The stored code decides the state: the matching row gets its _on image, a visible gps
        // marker and text colour 0xff18AE4E, while the other row gets its _off image, a hidden
        // marker and 0xff454545.
        if ("140100".equals(AppPrefs.getCityType())) {
            city_change_img_other_ty.setImageResource(R.drawable.ic_found_dialog_botton_ty_on);
            city_change_img_other_cd.setImageResource(R.drawable.ic_found_dialog_botton_cd_off);
            city_change_imggps_other_ty.setVisibility(View.VISIBLE);
            city_change_imggps_other_cd.setVisibility(View.GONE);
            city_change_text_other_ty.setTextColor(0xff18AE4E);
            city_change_text_other_cd.setTextColor(0xff454545);
        } else if ("510100".equals(AppPrefs.getCityType())) {
            city_change_img_other_ty.setImageResource(R.drawable.ic_found_dialog_botton_ty_off);
            city_change_img_other_cd.setImageResource(R.drawable.ic_found_dialog_botton_cd_on);
            city_change_imggps_other_ty.setVisibility(View.GONE);
            city_change_imggps_other_cd.setVisibility(View.VISIBLE);
            city_change_text_other_ty.setTextColor(0xff454545);
            city_change_text_other_cd.setTextColor(0xff18AE4E);
        } else {
            city_change_img_other_ty.setImageResource(R.drawable.ic_found_dialog_botton_ty_off);
            city_change_img_other_cd.setImageResource(R.drawable.ic_found_dialog_botton_cd_off);
            city_change_imggps_other_ty.setVisibility(View.GONE);
            city_change_imggps_other_cd.setVisibility(View.GONE);
            city_change_text_other_ty.setTextColor(0xff454545);
            city_change_text_other_cd.setTextColor(0xff454545);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_change_other_close:
                dismiss();
                break;
            case R.id.city_change_lay_other_ty://太原
                // Picking the city that is already stored sends no callback, so the listener only
                // sees real changes; the dialog closes either way.
                if (!"140100".equals(AppPrefs.getCityType())) {
                    mCityUpdataInterface.getcityotherdata("140100");
                }
                dismiss();
                break;
            case R.id.city_change_lay_other_cd://成都
                if (!"510100".equals(AppPrefs.getCityType())) {
                    mCityUpdataInterface.getcityotherdata("510100");
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
