/*
 * Shows the coupons of one business item type in a pull-to-refresh list and lets the customer
 * claim or use each one. newInstance puts the type id and a membership status into the arguments
 * bundle, and onCreate reads them back into fields. onDataPrepare asks EasySupportApi for that
 * type's coupons. The callback replaces storeCouponBeans and passes it to
 * executeOnLoadDataSuccess, and onGetView then builds each row from that list by position. Tapping
 * a row's action area does one of three things: it opens CouponStoreActivity for a coupon already
 * got, it shows OpenUpMemberDialog, or it claims the coupon and reloads the whole list.
 */
package app.zalletix.view.coupon.wpj;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.coupon.wpj.StoreCouponBean;
import app.zalletix.view.OpenUpMemberDialog;
import app.zalletix.view.coupon.CouponStoreActivity;
import app.zalletix.view.customView.ArcProgress;

import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseAbsFragment;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CouponWpjFragment extends BaseAbsFragment<PullToRefreshListView> {
    private String typeId;
    /**
     * Replaced as a whole on every successful load. onGetView indexes into it by position, so the
     * count handed to executeOnLoadDataSuccess must be its size.
     */
    private List<StoreCouponBean> storeCouponBeans = new ArrayList<>();
    private String vipStatus;

    /**
     * The values go into the arguments Bundle, not only into fields, so they survive when Android
     * recreates the fragment. onCreate reads them back under the same two keys.
     */
    public static CouponWpjFragment newInstance(String typeId, String vipStatus) {
        CouponWpjFragment fragment = new CouponWpjFragment();
        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        args.putString("vipStatus", vipStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields stay null when the fragment was created without arguments.
        if (getArguments() != null) {
            typeId = getArguments().getString("typeId");
            vipStatus = getArguments().getString("vipStatus");
        }
    }

    @SuppressWarnings("static-access")
    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer,
                             Bundle mSavedInstance) {
        return super.onCreateView(mInflater, mContainer,
                R.layout.fragment_coupon_wpj, false, true);
    }

    @Override
    public void initView() {
        super.initView();
        initAdapter();
    }

    @Override
    protected void onDataPrepare(boolean isRefresh) {
        // Each call fetches the full list for the current customer. isRefresh is not used, so a
        // refresh and a first load send the same request.
        getStoreCouponByBusinessItemTypeId("" + AppState.getCurrentCustomerId(), typeId);
    }

    /**
     * Left empty. In this class, data is loaded only by onDataPrepare and by the reload after a
     * claim.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, but the child views are looked up again on every call, and every
        // field below is set again so that no value carries over from a previous row.
        if (convertView == null)
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_wpj_item, null);
        final StoreCouponBean storeCouponBean = storeCouponBeans.get(position);
        TextView title = (TextView) convertView.findViewById(R.id.txt_title);
        TextView couponValue = (TextView) convertView.findViewById(R.id.txt_couponValue);
        TextView txt_totalIncrementCoupon = (TextView) convertView.findViewById(R.id.txt_totalIncrementCoupon);
        TextView totalIncrementCoupon_tit = (TextView) convertView.findViewById(R.id.totalIncrementCoupon_tit);
        ArcProgress myProgress = (ArcProgress) convertView.findViewById(R.id.myProgress);
        TextView useEffectiveDay = (TextView) convertView.findViewById(R.id.useEffectiveDay);
        TextView subTitle = (TextView) convertView.findViewById(R.id.subTitle);
        TextView txt_get_coupon = (TextView) convertView.findViewById(R.id.txt_get_coupon);
        ImageView img_vip_bj = (ImageView) convertView.findViewById(R.id.img_vip_bj);
        ImageView img_vip_hj = (ImageView) convertView.findViewById(R.id.img_vip_hj);
        ImageView img_vip_hjbj = (ImageView) convertView.findViewById(R.id.img_vip_hjbj);
        ImageView img_coupontype = (ImageView) convertView.findViewById(R.id.img_coupontype);
        LinearLayout layout_get_coupon = (LinearLayout) convertView.findViewById(R.id.layout_get_coupon);

        // The terminal tips go in brackets after the title, for example "Gift(App)".
        title.setText(storeCouponBean.getTitle() + "(" + storeCouponBean.getUseCouponTerminalTips() + ")");
        // A day count of "0" means the coupon has a fixed date range, so the begin and end dates
        // are shown. Any other value, such as "7", is shown as valid for 7 days from today.
        if ("0".equals(storeCouponBean.getUseEffectiveDay())) {
            useEffectiveDay.setText("有效期" + storeCouponBean.getUseBeginDate() + "至" + storeCouponBean.getUseEndDate());
        } else {
            useEffectiveDay.setText("即日起" + storeCouponBean.getUseEffectiveDay() + "天内有效");
        }
        if (!StringUtils.isEmpty(storeCouponBean.getCouponValue())) {
            couponValue.setText(storeCouponBean.getCouponValue() + "元");
        } else {
            couponValue.setText("");
        }
        if (!StringUtils.isEmpty(storeCouponBean.getSubTitle())) {
            subTitle.setText(storeCouponBean.getSubTitle());
        } else {
            subTitle.setText("");
        }
        // A total of "0" takes this fixed branch, so the division below never runs on that exact
        // string.
        if ("0".equals(storeCouponBean.getTotalIncrementCoupon())) {
            totalIncrementCoupon_tit.setText("已抢");
            txt_totalIncrementCoupon.setText("65%");
            myProgress.setProgress(65);
        } else {
            totalIncrementCoupon_tit.setText("已抢");
            // The share already claimed, as a whole percent truncated toward zero. For example, 1
            // of 4 gives 0.25 × 100 = 25, and 1 of 3 gives 33.
            int percent = (int) ((NumberUtils.toDouble(0.0, storeCouponBean.getAlreadyIncrementCoupon()) / NumberUtils.parseDouble(storeCouponBean.getTotalIncrementCoupon())) * 100);
            txt_totalIncrementCoupon.setText(percent + "%");
            myProgress.setProgress(percent);
        }
        // A null or "0" value shows the claim label and anything else shows the use label. The
        // click listener tests the same condition, so the label and the action always match.
        if (storeCouponBean.getCouponGet() == null || "0".equals(storeCouponBean.getCouponGet())) {
            txt_get_coupon.setText("立即领取");
        } else {
            txt_get_coupon.setText("去使用");
        }
        // isVip is matched by substring. Any "0" hides all three badges. A value holding both "1"
        // and "2", such as "1,2", shows only the combined badge. "1" alone shows img_vip_bj, and
        // "2" alone shows img_vip_hj.
        if (storeCouponBean == null || StringUtils.isEmpty(storeCouponBean.getIsVip()) || storeCouponBean.getIsVip().contains("0")) {
            img_vip_bj.setVisibility(View.GONE);
            img_vip_hj.setVisibility(View.GONE);
            img_vip_hjbj.setVisibility(View.GONE);
        } else if (storeCouponBean.getIsVip().contains("1") && storeCouponBean.getIsVip().contains("2")) {
            img_vip_bj.setVisibility(View.GONE);
            img_vip_hj.setVisibility(View.GONE);
            img_vip_hjbj.setVisibility(View.VISIBLE);
        } else if (storeCouponBean.getIsVip().contains("1")) {
            img_vip_hj.setVisibility(View.GONE);
            img_vip_bj.setVisibility(View.VISIBLE);
            img_vip_hjbj.setVisibility(View.GONE);
        } else if (storeCouponBean.getIsVip().contains("2")) {
            img_vip_hj.setVisibility(View.VISIBLE);
            img_vip_bj.setVisibility(View.GONE);
            img_vip_hjbj.setVisibility(View.GONE);
        }
        // Only types 1, 3, 4 and 6 set an icon; any other type clears the image.
        switch (NumberUtils.toInt(storeCouponBean.getCouponType())) {
            case 1:
                img_coupontype.setImageResource(R.drawable.dj_icon_wpj);
                break;
            case 3:
                img_coupontype.setImageResource(R.drawable.yh_icon_wpj);
                break;
            case 4:
                img_coupontype.setImageResource(R.drawable.lp_icon_wpj);
                break;
            case 6:
                img_coupontype.setImageResource(R.drawable.fl_icon_wpj);
                break;
            default:
                img_coupontype.setImageDrawable(null);
                break;
        }
        // A new listener is attached on every bind, replacing the one left on a recycled view. It
        // captures this row's bean.
        layout_get_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A coupon already got opens the store screen. The screen receives the detail id
                // and the range tips, along with an empty channel id and the entry marker "ids".
                if (storeCouponBean.getCouponGet() != null && !"0".equals(storeCouponBean.getCouponGet())) {
                    Intent intent = new Intent(getActivity(), CouponStoreActivity.class);
                    intent.putExtra("easyChannleId", "");
                    intent.putExtra("comeDoor", "ids");
                    intent.putExtra("useRangeTips", storeCouponBean.getUseRangeTips());
                    intent.putExtra("couponId", storeCouponBean.getCouponDetailId());
                    CouponWpjFragment.this.startActivity(intent, false);
                } else {
                    // The coupon requires a higher membership level than the current one
                    if ((NumberUtils.toInt(vipStatus) - 1) < NumberUtils.toInt(storeCouponBean.getIsVip())) {
                        // Example: vipStatus "2" and isVip "2" give 1 < 2, so the membership
                        // dialog opens. vipStatus "3" gives 2 < 2, which is false, so the coupon
                        // is claimed.
                        OpenUpMemberDialog.getInstance().show(getActivity(), getArguments().getString("vipStatus"));
                    } else {
                        // Claiming sends couponId, while the use path above sends couponDetailId.
                        saveCouponsSendStamps("" + AppState.getCurrentCustomerId(), storeCouponBeans.get(position).getCouponId());
                    }
                }
            }
        });
        return convertView;
    }

    private void getStoreCouponByBusinessItemTypeId(String customerId, String typeId) {
        EasySupportApi.getInstance().getStoreCouponByBusinessItemTypeId(customerId, typeId, new ResponseCallback(this, true) {
            @Override
            public void onResult(JsonResponse response) throws JSONException {
                JsonParser parser = new JsonParser();
                // The list is read from the "storeCouponList" field of the response and replaces
                // the old list before the base class is told about it.
                storeCouponBeans = parser.parseList(response.getString("storeCouponList"), StoreCouponBean.class);
                executeOnLoadDataSuccess(storeCouponBeans, storeCouponBeans.size(), isDrawDown());
            }

            @Override
            public void onError(int httpResultCode) {
                // A failed request reports no items. storeCouponBeans is not touched and keeps its
                // previous contents.
                executeOnLoadDataSuccess(null, 0, isDrawDown());
            }
        });
    }


    private void saveCouponsSendStamps(String customerId, String couponId) {
        EasySupportApi.getInstance().saveCouponsSendStamps(customerId, couponId, new ResponseCallback(this, true) {
            @Override
            public void onResult(JsonResponse response) throws JSONException {
                // After a successful claim the whole list is fetched again, so every row is
                // rebuilt from fresh data.
                getStoreCouponByBusinessItemTypeId("" + AppState.getCurrentCustomerId(), typeId);
            }

            @Override
            public void onError(int httpResultCode) {
            }
        });
    }
}
