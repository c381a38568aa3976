/*
 * Shows a list of store coupons that the customer can claim in one request. show() resets the
 * comma-separated id string, records and maximizes brightness, shows a fresh dialog and binds the
 * list to a vertical RecyclerView with dividers. It then builds couponIds from the list. The get
 * button calls receiveCoupons(), which sends the current customer id with those ids. On success it
 * shows a toast and dismisses, which restores brightness.
 */
package app.zalletix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.coupon.StoreCoupon;

import com.u1city.androidframe.common.system.BrightnessUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.network.ApiResult;
import com.u1city.module.network.ResponseCallback;

import java.util.List;

public class SendCouponDialog implements View.OnClickListener {

    private static volatile SendCouponDialog instance = null;
    private AlertDialog dialog;
    private RecyclerView recyclerView;
    private Activity activity;
    private int unusedCount;
    private boolean restoreOnDismiss;
    private String couponIds;

    public static SendCouponDialog getInstance() {
        if (instance == null) {
            synchronized (SendCouponDialog.class) {
                if (instance == null) {
                    instance = new SendCouponDialog();
                }
            }
        }
        return instance;
    }


    /**
     * context is cast to Activity for the brightness calls. mActivity is kept for the network
     * callback and the toast. couponList must be non-null and hold at least one coupon.
     */
    public void show(final Context context, Activity mActivity, List<StoreCoupon> couponList ) {
        // Reset first because the shared instance still holds the previous call's ids.
        couponIds = "";
        activity = mActivity;
// 记录屏幕亮度
        final int brightness = BrightnessUtils.getScreenBrightness((Activity) context);
        restoreOnDismiss = BrightnessUtils.isAutoBrightness(context);
// 设置屏幕亮度为最大
        BrightnessUtils.setScreenBrightness((Activity) context, 255);
        dialog = null;
        dialog = new AlertDialog.Builder(context, R.style.dialog_animation_ad).create();

        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.getWindow().setContentView(R.layout.dialog_send_coupon);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
// 恢复屏幕亮度
                BrightnessUtils.setScreenBrightness((Activity) context, brightness);
                if (restoreOnDismiss) {
                    BrightnessUtils.startAutoBrightness((Activity) context);
                }
            }
        });

        recyclerView = (RecyclerView)dialog.getWindow().findViewById(R.id.recyclerView);//发券recyclerview
        recyclerView.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        dialog.getWindow().findViewById(R.id.bt_coupon_get).setOnClickListener(this);
        dialog.getWindow().findViewById(R.id.img_close).setOnClickListener(this);

        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // With more than three coupons the list height is capped at 420 pixels so the list
        // scrolls. With three or fewer, the layout's own height stays.
        if (couponList.size()>3){
            params.height=420;
        }
        recyclerView.setLayoutParams(params);
        SendCouponAdapter sendCouponAdapter = new SendCouponAdapter(context,couponList);
        recyclerView.setAdapter(sendCouponAdapter);
        // Example: ids 7 and 9 build "7,9,", and the substring drops the trailing comma to leave
        // "7,9". With an empty list couponIds stays empty and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        for (int i=0;i<couponList.size();i++){
            couponIds += couponList.get(i).getCouponId()+",";
        }
        couponIds = couponIds.substring(0,couponIds.length()-1);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_close:
                dialog.dismiss();
                break;
            case R.id.bt_coupon_get:
                receiveCoupons();
                break;

        }
    }

    /**
     * When the response is not successful, or onError fires, the dialog stays open and nothing is
     * shown, so the user can press get again.
     */
    private void receiveCoupons(){
        EasySupportApi.getInstance().saveCouponList(AppState.getCurrentCustomerId(),couponIds, new ResponseCallback(activity) {
            @Override
            public void onResult(ApiResult responseObj) throws Exception {
                if(responseObj.isSuccess()) {
                    ToastUtils.showToast(activity, "");
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(int errorNo) {
            }
        });
    }
}
