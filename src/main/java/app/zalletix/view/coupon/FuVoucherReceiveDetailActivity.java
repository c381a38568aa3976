/*
 * Shows the claim details of one welfare coupon as a paged, pull-to-refresh list with a summary
 * header above it. initView reads the coupon id from the launching Intent and adds the header to
 * the list. onDataPrepare then requests one page for the signed-in customer, and the shared
 * callback fills the header and hands the rows to the base class. The base class renders each row
 * through onGetView. The isDrawDown flag is the state that links the request to its response, so
 * the callback knows how to merge that page.
 */
package app.zalletix.view.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.coupon.FuVoucherReceiveDetailBean;
import app.zalletix.view.login.WelcomeActivity;

import com.baidu.mobstat.StatService;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.u1city.androidframe.common.image.ImageLoaderHelper;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.util.ViewHolderUtils;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import java.text.DecimalFormat;

/**
 * 描述：福利券页-领取详情页
 */

public class FuVoucherReceiveDetailActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener {
    private static final String TAG = FuVoucherReceiveDetailActivity.class.getSimpleName();
    /**
     * Id of the coupon whose claims are listed, read once in initView; it is 0 when the Intent
     * carries no "couponId" extra.
     */
    private int couponId;
    private LinearLayout mFuReceiveHead;
    private TextView mFuReceiveInfo;
    private TextView mCouponValue;
    /**
     * Refresh flag saved by onDataPrepare and passed to executeOnLoadDataSuccess when the response
     * arrives.
     */
    private boolean isDrawDown;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        App.insertActivity(this);
        // Base-class overload that sets the content layout and title layout; it follows the
        // standard onCreate call above.
        super.onCreate(savedInstanceState, R.layout.activity_fu_voucher_receive_detail, R.layout.title_default);
    }

    @Override
    public void initView()
    {
        super.initView();
        couponId = getIntent().getIntExtra("couponId", 0);
        //设置标题栏
        TextView titleTV = (TextView) this.findViewById(R.id.tv_title);
        titleTV.setText("领取详情");
        titleTV.setTextSize(20);
        this.findViewById(R.id.ibt_back).setOnClickListener(this);

        // Inflated with no parent, so the header takes its size from the list it is added to as a
        // header row.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_fu_voucher_receive_detail_head, null);
        pullToRefreshAdapterViewBase.getRefreshableView().addHeaderView(headView);
        mFuReceiveInfo = (TextView) headView.findViewById(R.id.fu_voucher_receive_info);
        mCouponValue = (TextView) headView.findViewById(R.id.coupon_value);
        mFuReceiveHead = (LinearLayout) headView.findViewById(R.id.fu_receive_head);
        // Runs after the header is added, so the adapter is set on a list that already has its
        // header.
        initAdapter();
    }

    @Override
    protected void onDataPrepare(boolean ifDrawDown)
    {
        this.isDrawDown = ifDrawDown;
        // With no customer loaded no request is sent, and the callback does not run for this page.
        if (AppState.isCustomerLoaded()) {
            EasySupportApi.getInstance().getReceiveWalfCouponCustomerList(AppState.getCurrentCustomerId(), couponId,
                    indexPage, getPageSize(), callback);
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
        }
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        final FuVoucherReceiveDetailBean.FuReceive fuReceive = (FuVoucherReceiveDetailBean.FuReceive) adapter.getItem(position);
        if (convertView == null)
            convertView = LayoutInflater.from(this)
                    .inflate(R.layout.item_fu_voucher_receive_detail, parent, false);
        CircularImageView userImage = (CircularImageView) ViewHolderUtils.findView(convertView, R.id.user_logo);
        TextView telNumber = (TextView) ViewHolderUtils.findView(convertView, R.id.tel_number);
        TextView time = (TextView) ViewHolderUtils.findView(convertView, R.id.time);
        TextView userType = (TextView) ViewHolderUtils.findView(convertView, R.id.user_type);
        if (!StringUtils.isEmpty(fuReceive.getLogoUrl())) {
            ImageLoaderHelper.getInstance().displayImage(fuReceive.getLogoUrl(), R.drawable.list_loading_goods2, userImage);
        }
        // Masks the phone by keeping characters 0–2 and everything from index 7 onward, e.g.
        // "12345678901" becomes "123****8901"; the value needs at least seven characters.
        if (!StringUtils.isEmpty(fuReceive.getPhone())) {
            telNumber.setText(fuReceive.getPhone().substring(0, 3) + "****" + fuReceive.getPhone().substring(7,
                    fuReceive.getPhone().length()));
        }
        if (!StringUtils.isEmpty(fuReceive.getTime())) {
            // Drops the last three characters, e.g. a value ending in "10:20:30" is shown ending
            // in "10:20".
            time.setText("领取时间: " + fuReceive.getTime().substring(0, fuReceive.getTime().length() - 3));
        }
        // The string test always passes because concatenation never gives an empty string, so the
        // tag is shown only when the id parses to a positive integer.
        if (!StringUtils.isEmpty("" + fuReceive.getCustomerId()) && ParseUtils.toInt(fuReceive.getCustomerId()) > 0) {
            userType.setVisibility(View.VISIBLE);
        }
        else {
            userType.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Runs after super.onDestroy() and before the activity is removed from App's activity
        // list.
        EasySupportApi.getInstance().sendMessage(this);
        App.clearActivity(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Starts page timing under this name; onPause ends it under the same name, and the two
        // names must match for the pair to be tracked.
        StatService.onPageStart(this, "福利券领取详情");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        StatService.onPageEnd(this, "福利券领取详情");
    }

    @Override
    protected void restartActivity()
    {
        Intent intent = new Intent(this, WelcomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so WelcomeActivity
        // starts as the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
    }
    /**
     * Shared by every page request; the response is parsed into FuVoucherReceiveDetailBean before
     * the header and list are updated.
     */
    private ResponseCallback callback = new ResponseCallback(this) {
        @Override
        public void onSuccess(JsonResponse response) throws Exception
        {
            FuVoucherReceiveDetailBean fuBean = (FuVoucherReceiveDetailBean) new JsonParser<>().parse(response.getContent(),
                    FuVoucherReceiveDetailBean.class);
            // A null parse hides the header and only ends the loading state, leaving the list rows
            // unchanged.
            if (fuBean != null) {
                mFuReceiveHead.setVisibility(View.VISIBLE);
            }
            else {
                mFuReceiveHead.setVisibility(View.GONE);
                executeOnLoadFinish();
                return;
            }
            if (!StringUtils.isEmpty(fuBean.getShareAddValue())) {
                // The share value is parsed as a double and cut to an int, so "5.8" is shown as 5.
                mFuReceiveInfo.setText("已有" + fuBean.getAlreadyIncrementCoupon() + "/" + fuBean
                        .getTotalIncrementCoupon()
                        + "人领取福利，每次增值" + (int) ParseUtils.toDouble(fuBean.getShareAddValue()) + "元");
            }
            if (!StringUtils.isBlank(fuBean.getTotalIncrementValue() + "")) {
                // Always prints two decimals, e.g. 3.5 becomes "3.50".
                DecimalFormat format = new DecimalFormat("0.00");
                mCouponValue.setText(format.format(fuBean.getTotalIncrementValue()));
            }
            executeOnLoadDataSuccess(fuBean.getReceiveList(), fuBean.getTotal(), isDrawDown);
        }

        @Override
        public void onFailure(int errorEventType)
        {
            // Ends the loading indicator only; the rows and header keep their previous content.
            executeOnLoadFinish();
        }
    };
}
