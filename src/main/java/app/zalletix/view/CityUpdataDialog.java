/*
 * Presents a full-screen dialog with two city entries, identified by the codes "140100" (ty views)
 * and "510100" (cd views). init styles the entries from isshownotice and the city code in
 * AppPrefs. In the two known-code cases, one entry gets the on background, white text and the GPS
 * icon, while the other gets the off look; each gets a label. Without the notice, or with an
 * unknown code, both entries are off and unlabeled. A city tap reports its code to
 * CityUpdataInterface only when it differs from the stored one, and then dismisses the dialog.
 */
package app.zalletix.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.utils.AppPrefs;

import com.u1city.module.widget.BaseDialog;

public class CityUpdataDialog extends BaseDialog {

    private Activity activity;
    private CityUpdataInterface mCityUpdataInterface;
    /**
     * When false, the close icon is hidden, and since the dialog is not cancelable, the user can
     * leave only by tapping a city.
     */
    private boolean isshownotice;
    public CityUpdataDialog(Activity activity,boolean isshownotice) {
        super(activity, R.layout.dialog_city_update, R.style.dialog_common);
        this.activity = activity;
        this.isshownotice=isshownotice;

        WindowManager.LayoutParams params = this.getWindow().getAttributes(); //获取对话框当前的参值
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;  //宽度为屏幕全宽
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;     //高度为屏幕全高
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);

        this.getWindow().setAttributes(params);
        // With outside touches and back both ignored, only the close icon or a city tap dismisses.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        init();
    }

    public void setOnUpdateListener(CityUpdataInterface mCityUpdataInterface) {
        this.mCityUpdataInterface=mCityUpdataInterface;
    }

    @Override
    public void init() {
        super.init();

        RelativeLayout cityChangeTitleLay=(RelativeLayout)findViewById(R.id.city_change_title_lay);

        ImageView cityChangeClose=(ImageView)findViewById(R.id.city_change_close);
        cityChangeClose.setOnClickListener(this);

        //太原控件初始化
        RelativeLayout cityChangeTyMoveLay=(RelativeLayout)findViewById(R.id.city_change_ty_move_lay);
        LinearLayout cityChangeTyNTLay=(LinearLayout)findViewById(R.id.city_change_ty_nt_lay);
        TextView cityChangeTyNT=(TextView)findViewById(R.id.city_change_ty_nt);
        LinearLayout cityChangeTyLay=(LinearLayout)findViewById(R.id.city_change_ty_lay);
        TextView cityChangeTy=(TextView)findViewById(R.id.city_change_ty);
        ImageView city_change_imggps_ty=(ImageView)findViewById(R.id.city_change_imggps_ty);
        cityChangeTyLay.setOnClickListener(this);

        //成都控件初始化
        RelativeLayout cityChangeCdMoveLay=(RelativeLayout)findViewById(R.id.city_change_cd_move_lay);
        LinearLayout cityChangeCdNTLay=(LinearLayout)findViewById(R.id.city_change_cd_nt_lay);
        TextView cityChangeCdNT=(TextView)findViewById(R.id.city_change_cd_nt);
        LinearLayout cityChangeCdLay=(LinearLayout)findViewById(R.id.city_change_cd_lay);
        TextView cityChangeCd=(TextView)findViewById(R.id.city_change_cd);

        ImageView city_change_imggps_cd=(ImageView)findViewById(R.id.city_change_imggps_cd);
        cityChangeCdLay.setOnClickListener(this);

        // The layout is decided here from the stored code; a later change to that code does not
        // restyle an open dialog.
        if (isshownotice){
            cityChangeClose.setVisibility(View.VISIBLE);
            //当前城市为太原
            if ("140100".equals(AppPrefs.getCityType())){
                //移动gps图标和常用城市到右侧
                RelativeLayout.LayoutParams tyParams=(RelativeLayout.LayoutParams)cityChangeTyMoveLay.getLayoutParams();
                // addRule with 0 clears the opposite alignment first, because a block aligned to
                // both parent edges would stretch across the width. This puts the ty block on the
                // right and the cd block on the left.
                tyParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,0);
                tyParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                cityChangeTyMoveLay.setLayoutParams(tyParams);

                RelativeLayout.LayoutParams cdParams=(RelativeLayout.LayoutParams)cityChangeCdMoveLay.getLayoutParams();
                cdParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                cdParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                cityChangeCdMoveLay.setLayoutParams(cdParams);

                cityChangeTitleLay.setBackgroundResource(R.drawable.ic_found_dialog_center_top2);
                cityChangeTyNTLay.setBackgroundResource(R.drawable.ic_found_dialog_center_also);
                cityChangeCdNTLay.setBackgroundResource(R.drawable.ic_found_dialog_center_now);
                // With "140100" stored, ty is labelled 常用 and drawn off, while cd gets 当前, the on
                // background, white text and the GPS icon.
                cityChangeTyNT.setText("常用");cityChangeCdNT.setText("当前");
                cityChangeTyLay.setBackgroundResource(R.drawable.ic_found_dialog_center_off);
                cityChangeCdLay.setBackgroundResource(R.drawable.ic_found_dialog_center_on);
                // 0xFFFAAD2A is the opaque text color used for every off entry; on entries use
                // opaque white.
                cityChangeTy.setTextColor(0xFFFAAD2A);
                cityChangeCd.setTextColor(0xFFFFFFFF);
                city_change_imggps_ty.setVisibility(View.GONE);
                city_change_imggps_cd.setVisibility(View.VISIBLE);

                cityChangeTyNTLay.setVisibility(View.VISIBLE);
                cityChangeCdNTLay.setVisibility(View.VISIBLE);
                //当前城市为成都
            }else if ("510100".equals(AppPrefs.getCityType())){
                cityChangeTitleLay.setBackgroundResource(R.drawable.ic_found_dialog_center_top2);
                cityChangeTyNTLay.setBackgroundResource(R.drawable.ic_found_dialog_center_now);
                cityChangeCdNTLay.setBackgroundResource(R.drawable.ic_found_dialog_center_also);
                cityChangeTyNT.setText("当前");cityChangeCdNT.setText("常用");
                cityChangeTyLay.setBackgroundResource(R.drawable.ic_found_dialog_center_on);
                cityChangeCdLay.setBackgroundResource(R.drawable.ic_found_dialog_center_off);
                cityChangeTy.setTextColor(0xFFFFFFFF);
                cityChangeCd.setTextColor(0xFFFAAD2A);
                city_change_imggps_ty.setVisibility(View.VISIBLE);
                city_change_imggps_cd.setVisibility(View.GONE);

                cityChangeTyNTLay.setVisibility(View.VISIBLE);
                cityChangeCdNTLay.setVisibility(View.VISIBLE);
                //定位未开通城市
            }else {
                cityChangeTitleLay.setBackgroundResource(R.drawable.ic_found_dialog_center_top1);
                // INVISIBLE rather than GONE keeps the label space, so the entries do not shift.
                cityChangeTyNTLay.setVisibility(View.INVISIBLE);
                cityChangeCdNTLay.setVisibility(View.INVISIBLE);
                cityChangeTyLay.setBackgroundResource(R.drawable.ic_found_dialog_center_off);
                cityChangeCdLay.setBackgroundResource(R.drawable.ic_found_dialog_center_off);
                cityChangeTy.setTextColor(0xFFFAAD2A);
                cityChangeCd.setTextColor(0xFFFAAD2A);
                city_change_imggps_ty.setVisibility(View.GONE);
                city_change_imggps_cd.setVisibility(View.GONE);
            }

        }else {
            // Without the notice the dialog looks like the unknown-city case, with the close icon
            // hidden as well.
            cityChangeClose.setVisibility(View.GONE);

            cityChangeTitleLay.setBackgroundResource(R.drawable.ic_found_dialog_center_top1);
            cityChangeTyNTLay.setVisibility(View.INVISIBLE);
            cityChangeCdNTLay.setVisibility(View.INVISIBLE);
            cityChangeTyLay.setBackgroundResource(R.drawable.ic_found_dialog_center_off);
            cityChangeCdLay.setBackgroundResource(R.drawable.ic_found_dialog_center_off);
            cityChangeTy.setTextColor(0xFFFAAD2A);
            cityChangeCd.setTextColor(0xFFFAAD2A);
            city_change_imggps_ty.setVisibility(View.GONE);
            city_change_imggps_cd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_change_close:
                // Closing reports nothing to the listener.
                CityUpdataDialog.this.dismiss();
                break;
            case R.id.city_change_ty_lay:
                // Tapping the city already stored only dismisses; a different one reaches the
                // listener, which must be set by then.
                if (!"140100".equals(AppPrefs.getCityType())){
                    mCityUpdataInterface.getcitydata("140100");
                }
                // Dismissal follows the callback in both cases.
                CityUpdataDialog.this.dismiss();
                break;
            case R.id.city_change_cd_lay:
                if (!"510100".equals(AppPrefs.getCityType())){
                    mCityUpdataInterface.getcitydata("510100");
                }
                CityUpdataDialog.this.dismiss();
                break;
        }
    }
}
