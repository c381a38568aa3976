/*
 * Shows the customer's coupons as a paged pull-to-refresh list, with a header that holds
 * soon-to-expire coupons, their count and two banners leading to the type-5 coupon screen.
 * initView creates the presenter, registers for EventBus events, binds views, reads the coupon
 * type filter from the intent and builds the header, adapter and click handlers, in that order.
 * onDataPrepare asks the presenter for a page, and the presenter answers through showCouponList,
 * which fills the header and hands the available coupons to the base class. Both lists draw their
 * rows through setCouponData, which picks a card layout by coupon type and by
 * AppPrefs.isSystemType. The detail-panel fields are repointed to each row as it is drawn, and
 * couponTypeitem carries the tapped coupon's type from a code-icon tap to showCouponCodeDetails.
 */
package app.zalletix.view.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppState;
import app.zalletix.event.ScanResultEvent;
import app.zalletix.model.javabean.coupon.CouponCodeDetailsBean;
import app.zalletix.model.javabean.coupon.NewCouponBean;
import app.zalletix.presenter.coupon.CouponContract;
import app.zalletix.presenter.coupon.CouponPresenter;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.CouponCodeDialog;
import app.zalletix.view.StoreHintDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.common.util.CollectionUtils;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.module.base.BaseAbsFragment;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Serves as the paged list host over a PullToRefreshListView and as the presenter's view, so the
 * presenter drives it only through the CouponContract.View callbacks below.
 */
public class NewCurrentCouponFragment extends BaseAbsFragment<PullToRefreshListView> implements
        CouponContract.View {

    /**
     * Banner bound by ButterKnife from the fragment layout. showCouponList shows it only when the
     * type filter is 0 and both coupon lists are empty.
     */
    @Bind(R.id.fu_coupon_enter_rl)
    RelativeLayout mFuCouponEnterRl;
    /**
     * Image in the list header, resized in initHeadView to a fixed aspect ratio.
     */
    ImageView img;
    @Bind(R.id.fu_coupon_enter_tips_tv)
    TextView mFuCouponEnterTipsRl;
    /**
     * These header views are not annotated for ButterKnife because they live in mHeadView, so
     * initHeadView looks them up by hand.
     */
    RelativeLayout mToFuCouponRl;
    TextView mToFuCouponTipsTv;
    /**
     * Header inflated once and added to the main list; showCouponList later looks up its count and
     * label views by id.
     */
    private View mHeadView;
    private ExactlyListView overdueCouponElv;

    /**
     * Backing list for overdueCouponAdapter. showCouponList clears and refills this same instance,
     * so the adapter sees new data once it is notified.
     */
    private List<NewCouponBean.CouponItemBean> mOverdueCouponList = new ArrayList<>();

    private CommonAdapter<NewCouponBean.CouponItemBean> overdueCouponAdapter;
    /**
     * Holds the flag from the last onDataPrepare call, because the presenter's showCouponList
     * callback does not carry it and must pass it back to executeOnLoadDataSuccess.
     */
    private boolean isDrawDown;
    /**
     * Type filter sent to the presenter as the last request argument. It starts from the intent
     * extra, which defaults to 0, and is replaced by each LoadOptions event; only value 0 allows
     * the two type-5 banners.
     */
    private int mCouponType;
    private CouponContract.Presenter mPresenter;
    /**
     * Parsed type of the row being drawn; setCouponData overwrites it for each row, so it only
     * holds the latest row's type.
     */
    private int couponType = -1;
    /**
     * This group of detail views always points at the row most recently passed through
     * initDetailsView, and is only meaningful during that call and the initItemClick call it
     * makes.
     */
    private ImageView img_code;
    private RelativeLayout layout_details_click;
    private ImageView img_details;
    private TextView txt_details_scope;
    private TextView txt_details_code;
    private LinearLayout layout_details;
    private TextView txt_remark;
    /**
     * Snapshot of the main adapter's models taken when a live coupon's detail panel is toggled.
     */
    private List<NewCouponBean.CouponItemBean> itemBeans;
    private Context mContext;
    /**
     * Type of the coupon whose code icon was tapped last, read by showCouponCodeDetails; it stays
     * -1 until the first tap.
     */
    private int couponTypeitem =-1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_vouchers_list, false, true);
    }

    @Override
    public void initView() {
        // EventBus hands any stored sticky LoadOptions to onEvent as soon as this fragment
        // registers, and that handler starts a load, so the presenter is created first.
        mPresenter = new CouponPresenter(this);
        // 注册订阅者事件
        EventBus.getDefault().register(this);
        // Binds the annotated fields to the fragment's root view; bindEvent later subscribes to
        // clicks on mFuCouponEnterRl, so this must come before it.
        ButterKnife.bind(this, view);
        super.initView();
        // Missing extra gives 0, the unfiltered list that enables the banners in showCouponList.
        mCouponType = getActivity().getIntent().getIntExtra("couponType", 0);
        setFooterViewBgColor(R.color.background_color);

        // The header must exist before bindEvent, because bindEvent subscribes to clicks on
        // mToFuCouponRl, which is found inside the header.
        initHeadView();
        initAdapter();
        bindEvent();
    }

    /**
     * Being sticky, this also receives a LoadOptions posted before registration. Its count becomes
     * the type filter and getData(true) reloads with it on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadOptions loadOptions) {
        mCouponType = loadOptions.getCount();
        getData(true);
    }

    private void bindEvent() {
        // Handles taps on the available-coupon rows of the main list.
        getPullToRefreshAdapterViewBase().getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 前两项为列表头部
                if (position >= 2 && position - 1 <= getAdapter().getCount()) {

                    // Rows below the two header positions map to models with an offset of 2, so
                    // position 2 reads model 0 and position 5 reads model 3.
                    NewCouponBean.CouponItemBean data = (NewCouponBean.CouponItemBean) getAdapter().getModels().get(position - 2);
                    // Coupons whose use terminal is "0" only get the store hint dialog; every
                    // other value opens the store page for that coupon.
                    if ("0".equals(data.getUseCouponTerminal())) {
                        // 根据使用终端的显示提示框
                        StoreHintDialog.getInstance().show(getActivity());
                    } else {
                        // The store page receives the coupon's record id and range tips, plus a
                        // fixed entry marker and an empty channel id.
                        Intent intent = new Intent(getActivity(), CouponStoreActivity.class);
                        intent.putExtra("easyChannleId", "");
                        intent.putExtra("comeDoor", "ids");
                        intent.putExtra("useRangeTips", data.getUseRangeTips());
                        intent.putExtra("couponId", data.getRecordId());
                        startActivity(intent, false);
                    }

                }
            }
        });

        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap opens the screen once.
        RxView.clicks(mFuCouponEnterRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewCouponActivity.class);
                // Both banners open the same screen restricted to type-5 coupons through these two
                // extras.
                intent.putExtra("couponType", 5);
                intent.putExtra("onlyFuCouponType", 1);
                startActivity(intent, false);
            }
        });

        RxView.clicks(mToFuCouponRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("couponType", 5);
                intent.putExtra("onlyFuCouponType", 1);
                startActivity(intent, false);
            }
        });
    }

    private void initHeadView() {
        // The header is inflated without a parent and then attached to the list as a header view.
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_coupon_list_head, null);
        getPullToRefreshAdapterViewBase().getRefreshableView().addHeaderView(mHeadView);
        mToFuCouponRl = (RelativeLayout) ButterKnife.findById(mHeadView, R.id.to_fu_coupon_rl);
        mToFuCouponTipsTv = (TextView) ButterKnife.findById(mHeadView, R.id.to_fu_coupon_tips_tv);
        img = (ImageView) ButterKnife.findById(mHeadView, R.id.to_fu_coupon_tips_img);
        ViewGroup.LayoutParams lp = img.getLayoutParams();
        // Width is screen width minus 20dp and height keeps a 31:10 ratio with integer division,
        // e.g. a 1080px screen at 3x density gives width 1020 and height 10200/31 = 329.
        lp.width = DensityUtil.getScreenWidth() - DensityUtil.dip2px(getAppContext(), 20);
        lp.height = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(getAppContext(), 20)) * 10 / 31;
        img.setLayoutParams(lp);
        overdueCouponElv = (ExactlyListView) mHeadView.findViewById(R.id.overdue_coupon_elv);

        // Rows of the overdue list are flagged as expired before drawing, which makes the detail
        // toggle in initItemClick act on mOverdueCouponList instead of the main adapter.
        overdueCouponAdapter = new CommonAdapter<NewCouponBean.CouponItemBean>(getActivity(), R.layout.item_coupon_all, mOverdueCouponList) {
            @Override
            protected void convert(ViewHolder holder, NewCouponBean.CouponItemBean item, int position) {
                item.setExpire(true);
                setCouponData(holder.getConvertView(), item, position);
            }
        };
        overdueCouponElv.setAdapter(overdueCouponAdapter);
        overdueCouponElv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The inner list has no header rows, so the tap position indexes
                // mOverdueCouponList directly.
                final NewCouponBean.CouponItemBean couponItemBean = mOverdueCouponList.get(position);
                if ("0".equals(couponItemBean.getUseCouponTerminal())) {
                    // 根据使用终端的显示提示框
                    StoreHintDialog.getInstance().show(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), CouponStoreActivity.class);
                    intent.putExtra("easyChannleId", "");
                    intent.putExtra("comeDoor", "ids");
                    intent.putExtra("couponId", couponItemBean.getRecordId());
                    intent.putExtra("useRangeTips", couponItemBean.getUseRangeTips());
                    startActivity(intent, false);
                }
            }
        });
    }

    /**
     * Called by the base class to load a page. It remembers the refresh flag and passes customer
     * id, a fixed "0", page index, page size and type filter to the presenter, all as strings.
     */
    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        mPresenter.getCouponList("" + AppState.getCurrentCustomerId(), "0", "" + getIndexPage(), "" + getPageSize(),mCouponType+"");
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Draws one available-coupon row, reusing convertView when the list recycles one and inflating
     * the shared card layout otherwise.
     */
    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        mContext = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_coupon_all, null);
        }
        // Unlike the click handler, position here already counts from the first model, with no
        // header offset.
        final NewCouponBean.CouponItemBean couponItemBean = (NewCouponBean.CouponItemBean) getAdapter().getModels().get(position);
        // Marks the row as live so detail toggles for it go to the main adapter's models.
        couponItemBean.setExpire(false);

        setCouponData(convertView, couponItemBean, position);

        return convertView;
    }

    /**
     * 设置数据内容
     *
     * @param convertView
     * @param couponBean
     * @param position
     */
    private void setCouponData(View convertView, final NewCouponBean.CouponItemBean couponBean, final int position) {
        if (AppPrefs.isSystemType()) {
            LinearLayout daiCouponLayout = (LinearLayout) ButterKnife.findById(convertView, R.id.dai_coupon_ll);
            LinearLayout youCouponLayout = (LinearLayout) ButterKnife.findById(convertView, R.id.you_coupon_ll);
            LinearLayout liCouponLayout = (LinearLayout) ButterKnife.findById(convertView, R.id.li_coupon_ll);
            LinearLayout fuCouponLayout = (LinearLayout) ButterKnife.findById(convertView, R.id.fu_coupon_ll);
            LinearLayout cashCouponLayout = (LinearLayout) ButterKnife.findById(convertView, R.id.cash_coupon_ll);

            couponType = ParseUtils.toInt(couponBean.getCouponType());

            // Shows the single card for this type before its text is filled; the other four cards
            // are hidden.
            showCouponView(couponType, daiCouponLayout, youCouponLayout, liCouponLayout, fuCouponLayout, cashCouponLayout);

            switch (couponType) {
                case 10://现金券
                    TextView couponValueTv_ca = (TextView) ButterKnife.findById(cashCouponLayout, R.id.coupon_value_tv);
                    TextView titleTv_ca = (TextView) ButterKnife.findById(cashCouponLayout, R.id.title_tv);
                    TextView limtDateTv_ca = (TextView) ButterKnife.findById(cashCouponLayout, R.id.limit_date_tv);
                    TextView limitRangeTv_ca = (TextView) ButterKnife.findById(cashCouponLayout, R.id.limit_range_tv);
                    // Empty values are cleared explicitly because convertView may be a recycled
                    // row still showing another coupon's value.
                    if (!StringUtils.isEmpty(couponBean.getCouponValue())) {
                        couponValueTv_ca.setText(couponBean.getCouponValue());
                    } else {
                        couponValueTv_ca.setText("");
                    }

                    if (!StringUtils.isEmpty(couponBean.getTitle())) {
                        titleTv_ca.setText(couponBean.getTitle() + " (" + couponBean.getUseCouponTerminalTips() + ")");
                    }

                    // A missing start or end time shows the permanent-validity text. Otherwise
                    // hyphens inside each date turn into dots and the two dates are joined by one
                    // hyphen, e.g. "yyyy-MM-dd" becomes "yyyy.MM.dd".
                    if (StringUtils.isEmpty(couponBean.getStartTime()) || StringUtils.isEmpty(couponBean.getEndTime())) {
                        limtDateTv_ca.setText("使用期限：永久");
                    } else {
                        limtDateTv_ca.setText(couponBean.getStartTime().replace("-", ".") + "-" + couponBean.getEndTime().replace("-", "."));
                    }

                    if (!StringUtils.isEmpty(couponBean.getUseCouponTerminalTips())) {
                        limitRangeTv_ca.setText(couponBean.getUseCouponTerminalTips());
                    }
                    break;
                case 1:
                    TextView couponValueTv = (TextView) ButterKnife.findById(daiCouponLayout, R.id.coupon_value_tv);
                    TextView titleTv = (TextView) ButterKnife.findById(daiCouponLayout, R.id.title_tv);
                    TextView limtDateTv = (TextView) ButterKnife.findById(daiCouponLayout, R.id.limit_date_tv);
                    TextView limitRangeTv = (TextView) ButterKnife.findById(daiCouponLayout, R.id.limit_range_tv);

                    if (!StringUtils.isEmpty(couponBean.getCouponValue())) {
                        couponValueTv.setText(couponBean.getCouponValue());
                    } else {
                        couponValueTv.setText("");
                    }

                    if (!StringUtils.isEmpty(couponBean.getTitle())) {
                        titleTv.setText(couponBean.getTitle());
                    }

                    if (StringUtils.isEmpty(couponBean.getStartTime()) || StringUtils.isEmpty(couponBean.getEndTime())) {
                        limtDateTv.setText("使用期限：永久");
                    } else {
                        limtDateTv.setText(couponBean.getStartTime().replace("-", ".") + "-" + couponBean.getEndTime().replace("-", "."));
                    }

                    if (!StringUtils.isEmpty(couponBean.getUseCouponTerminalTips())) {
                        limitRangeTv.setText(couponBean.getUseCouponTerminalTips());
                    }
                    break;
                case 3:
                    TextView couponValueTv_you = (TextView) ButterKnife.findById(youCouponLayout, R.id.coupon_value_tv);
                    TextView titleTv_you = (TextView) ButterKnife.findById(youCouponLayout, R.id.title_tv);
                    TextView limtDateTv_you = (TextView) ButterKnife.findById(youCouponLayout, R.id.limit_date_tv);
                    TextView limitRangeTv_you = (TextView) ButterKnife.findById(youCouponLayout, R.id.limit_range_tv);
                    TextView limitConditionTv_you = (TextView) ButterKnife.findById(youCouponLayout, R.id.limit_condition_tv);

                    if (!StringUtils.isEmpty(couponBean.getCouponValue())) {
                        couponValueTv_you.setText(couponBean.getCouponValue());
                    } else {
                        couponValueTv_you.setText("");
                    }

                    if (!StringUtils.isEmpty(couponBean.getTitle())) {
                        titleTv_you.setText(couponBean.getTitle());
                    }

                    if (StringUtils.isEmpty(couponBean.getStartTime()) || StringUtils.isEmpty(couponBean.getEndTime())) {
                        limtDateTv_you.setText("使用期限：永久");
                    } else {
                        limtDateTv_you.setText(couponBean.getStartTime().replace("-", ".") + "-" + couponBean.getEndTime().replace("-", "."));
                    }

                    if (!StringUtils.isEmpty(couponBean.getUseCouponTerminalTips())) {
                        limitRangeTv_you.setText(couponBean.getUseCouponTerminalTips());
                    }

                    if (!StringUtils.isEmpty(couponBean.getSubTitle())) {
                        limitConditionTv_you.setText(couponBean.getSubTitle());
                    } else {
                        limitConditionTv_you.setText("");
                    }
                    break;
                case 4:
                    TextView titleTv_li = (TextView) ButterKnife.findById(liCouponLayout, R.id.title_tv);
                    TextView limtDateTv_li = (TextView) ButterKnife.findById(liCouponLayout, R.id.limit_date_tv);
                    TextView limitRangeTv_li = (TextView) ButterKnife.findById(liCouponLayout, R.id.limit_range_tv);

                    if (!StringUtils.isEmpty(couponBean.getTitle())) {
                        titleTv_li.setText(couponBean.getTitle());
                    }

                    if (StringUtils.isEmpty(couponBean.getStartTime()) || StringUtils.isEmpty(couponBean.getEndTime())) {
                        limtDateTv_li.setText("使用期限：永久");
                    } else {
                        limtDateTv_li.setText(couponBean.getStartTime().replace("-", ".") + "-" + couponBean.getEndTime().replace("-", "."));
                    }

                    if (!StringUtils.isEmpty(couponBean.getUseCouponTerminalTips())) {
                        limitRangeTv_li.setText(couponBean.getUseCouponTerminalTips());
                    }
                    break;
                case 5:
                    TextView shareInfoTv = (TextView) ButterKnife.findById(fuCouponLayout, R.id.share_info_tv);
                    TextView valueInfoTv = (TextView) ButterKnife.findById(fuCouponLayout, R.id.value_info_tv);
                    TextView limtDateTv_fu = (TextView) ButterKnife.findById(fuCouponLayout, R.id.limit_date_tv);
                    TextView limitRangeTv_fu = (TextView) ButterKnife.findById(fuCouponLayout, R.id.limit_range_tv);
                    TextView limitConditionTv_fu = (TextView) ButterKnife.findById(fuCouponLayout, R.id.limit_condition_tv);
                    RelativeLayout shareCouponRl = (RelativeLayout) ButterKnife.findById(fuCouponLayout, R.id.share_coupon_rl);

                    // White text gives the already-gained and total increment counts as "a/b"
                    // followed by the share add value, with the currency character outside the
                    // coloured span.
                    shareInfoTv.setText(Html.fromHtml("<font color='#FFFFFF'>" + "已有 " + couponBean.getAlreadyIncrementCoupon() + "/" + couponBean.getTotalIncrementCoupon() + "" + couponBean.getShareAddValue() + "</font>元"));

                    // Shows the base value plus the total increment, with an increment of "0"
                    // shown as "?", e.g. value "10" and increment "0" render as "10 + ?元".
                    valueInfoTv.setText(Html.fromHtml("<font color='#FFFFFF' style='font-size:75px;'>" + couponBean.getCouponValue() + "</font>" + "<font color='#ffffff' style='font-size:24px;'> + </font><" + "font color='#FAE96F' style='font-size:75px;'>" + ("0".equals(couponBean.getTotalIncrementValue()) ? "?" : couponBean.getTotalIncrementValue()) + "</font><" + "font color='#ffffff' style='font-size:30px'>元</font>"));
                    if (StringUtils.isEmpty(couponBean.getStartTime()) || StringUtils.isEmpty(couponBean.getEndTime())) {
                        limtDateTv_fu.setText("使用期限：永久");
                    } else {
                        limtDateTv_fu.setText(couponBean.getStartTime().replace("-", ".") + "-" + couponBean.getEndTime().replace("-", "."));
                    }

                    if (!StringUtils.isEmpty(couponBean.getUseCouponTerminalTips())) {
                        limitRangeTv_fu.setText(couponBean.getUseCouponTerminalTips());
                    }

                    if (!StringUtils.isEmpty(couponBean.getSubTitle())) {
                        limitConditionTv_fu.setText(couponBean.getSubTitle());
                    } else {
                        limitConditionTv_fu.setText("");
                    }

                    // Only the first share tap in each 500ms window reaches shareFuCoupon with the
                    // coupon captured for this row.
                    RxView.clicks(shareCouponRl).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            shareFuCoupon(couponBean);
                        }
                    });
                    break;
            }
        } else {
            LinearLayout daiCouponLayout = (LinearLayout) ButterKnife.findById(convertView, R.id.dai_coupon_ll);
            LinearLayout youCouponLayout = (LinearLayout) ButterKnife.findById(convertView, R.id.you_coupon_ll);
            LinearLayout liCouponLayout = (LinearLayout) ButterKnife.findById(convertView, R.id.li_coupon_ll);
            LinearLayout fuCouponLayout = (LinearLayout) ButterKnife.findById(convertView, R.id.fu_coupon_ll);
            LinearLayout cashCouponLayout = (LinearLayout) ButterKnife.findById(convertView, R.id.cash_coupon_ll);
            couponType = ParseUtils.toInt(couponBean.getCouponType());
            showCouponView(couponType, daiCouponLayout, youCouponLayout, liCouponLayout, fuCouponLayout, cashCouponLayout);
            // These holders are filled by each case so the date code after the switch can work on
            // whichever card was chosen.
            TextView couponValueTv;
            TextView titleTv ;
            TextView limtDateTv,  subTitle, backTitle,limtEndTime,limtStartTime;
            LinearLayout layout_indate;
            switch (couponType) {
                case 10://现金券
                    TextView couponValueTv_ca = (TextView) ButterKnife.findById(cashCouponLayout, R.id.coupon_value_tv);
                    TextView titleTv_ca = (TextView) ButterKnife.findById(cashCouponLayout, R.id.title_tv);
                    TextView limtDateTv_ca = (TextView) ButterKnife.findById(cashCouponLayout, R.id.limit_date_tv);
                    TextView limtEndTime_ca = (TextView) ButterKnife.findById(cashCouponLayout, R.id.startTime);
                    TextView limtStartTime_ca = (TextView) ButterKnife.findById(cashCouponLayout, R.id.endTime);
                    LinearLayout layout_indate_ca = (LinearLayout) ButterKnife.findById(cashCouponLayout, R.id.layout_indate);
                    // Repoints the detail fields at this card's views and wires its toggle and
                    // code-icon listeners before its text is set.
                    initDetailsView(cashCouponLayout,couponBean,position);
                    if (!StringUtils.isEmpty(couponBean.getCouponValue())) {
                        couponValueTv_ca.setText(couponBean.getCouponValue());
                    } else {
                        couponValueTv_ca.setText("");
                    }

                    if (!StringUtils.isEmpty(couponBean.getTitle())) {
                        titleTv_ca.setText(couponBean.getTitle() + " (" + couponBean.getUseCouponTerminalTips() + ")");
                    }
                    limtDateTv=limtDateTv_ca;
                    limtEndTime=limtEndTime_ca;
                    limtStartTime=limtStartTime_ca;
                    layout_indate=layout_indate_ca;
                    break;
                case 1:
                    couponValueTv = (TextView) ButterKnife.findById(daiCouponLayout, R.id.coupon_value_tv);
                    titleTv = (TextView) ButterKnife.findById(daiCouponLayout, R.id.title_tv);
                    limtDateTv = (TextView) ButterKnife.findById(daiCouponLayout, R.id.limit_date_tv);
                    limtEndTime = (TextView) ButterKnife.findById(daiCouponLayout, R.id.startTime);
                    limtStartTime = (TextView) ButterKnife.findById(daiCouponLayout, R.id.endTime);
                    layout_indate = (LinearLayout) ButterKnife.findById(daiCouponLayout, R.id.layout_indate);
                    initDetailsView(daiCouponLayout,couponBean,position);
                    if (!StringUtils.isEmpty(couponBean.getCouponValue())) {
                        couponValueTv.setText(couponBean.getCouponValue());
                    } else {
                        couponValueTv.setText("");
                    }

                    if (!StringUtils.isEmpty(couponBean.getTitle())) {
                        titleTv.setText(couponBean.getTitle() + " (" + couponBean.getUseCouponTerminalTips() + ")");
                    }

                    break;
                case 3:
                    couponValueTv = (TextView) ButterKnife.findById(youCouponLayout, R.id.coupon_value_tv);
                    titleTv = (TextView) ButterKnife.findById(youCouponLayout, R.id.title_tv);
                    limtEndTime = (TextView) ButterKnife.findById(youCouponLayout, R.id.startTime);
                    limtStartTime = (TextView) ButterKnife.findById(youCouponLayout, R.id.endTime);
                    limtDateTv= (TextView) ButterKnife.findById(youCouponLayout, R.id.limit_date_tv);
                    layout_indate = (LinearLayout) ButterKnife.findById(youCouponLayout, R.id.layout_indate);
                    subTitle=(TextView) ButterKnife.findById(youCouponLayout,R.id.coupon_to_value_tv);
                    initDetailsView(youCouponLayout,couponBean,position);
                    if (!StringUtils.isEmpty(couponBean.getCouponValue())) {
                        couponValueTv.setText(couponBean.getCouponValue());
                    } else {
                        couponValueTv.setText("");
                    }

                    if (!StringUtils.isEmpty(couponBean.getTitle())) {
                        titleTv.setText(couponBean.getTitle() + " (" + couponBean.getUseCouponTerminalTips() + ")");
                    }
                    if (!StringUtils.isBlank(couponBean.getSubTitle())) {
                        subTitle.setText(couponBean.getSubTitle());
                    } else {
                        subTitle.setText("");
                    }
                    break;
                case 4:
                    titleTv = (TextView) ButterKnife.findById(liCouponLayout, R.id.title_tv);
                    limtDateTv = (TextView) ButterKnife.findById(liCouponLayout, R.id.limit_date_tv);
                    limtEndTime = (TextView) ButterKnife.findById(liCouponLayout, R.id.startTime);
                    limtStartTime = (TextView) ButterKnife.findById(liCouponLayout, R.id.endTime);
                    layout_indate = (LinearLayout) ButterKnife.findById(liCouponLayout, R.id.layout_indate);
                    backTitle= (TextView) ButterKnife.findById(liCouponLayout,R.id.coupon_to_value_tv);
                    initDetailsView(liCouponLayout,couponBean,position);
                    if (!StringUtils.isEmpty(couponBean.getTitle())) {
                        titleTv.setText(couponBean.getTitle() + " (" + couponBean.getUseCouponTerminalTips() + ")");

                    }
                    if (!StringUtils.isBlank(couponBean.getBackTitle())) {
                        backTitle.setText(couponBean.getBackTitle());
                    }
                    break;
                case 5:
                    TextView shareInfoTv = (TextView) ButterKnife.findById(fuCouponLayout, R.id.share_info_tv);
                    TextView valueInfoTv = (TextView) ButterKnife.findById(fuCouponLayout, R.id.value_info_tv);
                    limtDateTv = (TextView) ButterKnife.findById(fuCouponLayout, R.id.limit_date_tv);
                    TextView limitRangeTv_fu = (TextView) ButterKnife.findById(fuCouponLayout, R.id.limit_range_tv);
                    TextView limitConditionTv_fu = (TextView) ButterKnife.findById(fuCouponLayout, R.id.limit_condition_tv);
                    TextView shareCouponRl = (TextView) ButterKnife.findById(fuCouponLayout, R.id.share_coupon_rl);
                    TextView backTitle_mo= (TextView) ButterKnife.findById(fuCouponLayout,R.id.share_info_tv_mo);
                    limtEndTime = (TextView) ButterKnife.findById(fuCouponLayout, R.id.startTime);
                    limtStartTime = (TextView) ButterKnife.findById(fuCouponLayout, R.id.endTime);
                    layout_indate = (LinearLayout) ButterKnife.findById(fuCouponLayout, R.id.layout_indate);
                    shareInfoTv.setText(couponBean.getAlreadyIncrementCoupon() + "/" + couponBean.getTotalIncrementCoupon());
                    backTitle_mo.setText(couponBean.getShareAddValue());
                   // Joins value and increment with "+", using "?" when the increment is blank or
                   // "0", e.g. "5" and "0" give "5+?".
                   String CouponCou = couponBean.getCouponValue() + "+" + ((StringUtils.isBlank(couponBean.getTotalIncrementValue()) || "0".equals(couponBean.getTotalIncrementValue())) ? "?" : couponBean.getTotalIncrementValue());
                    valueInfoTv.setText(CouponCou);
                    // Text size shrinks with string length: "5+?" (3 chars) gets 40, "10+5" (4)
                    // gets 30 and "10+20" (5) gets 20. Other lengths keep whatever size the view
                    // already has.
                    switch (CouponCou.length()) {
                        case 3:
                            valueInfoTv.setTextSize(40);
                            break;
                        case 4:
                            valueInfoTv.setTextSize(30);
                            break;
                        case 5:
                            valueInfoTv.setTextSize(20);
                            break;
                    }
                    initDetailsView(fuCouponLayout,couponBean,position);
                   // The range line combines the title and terminal tips, as in "title (tips)",
                   // only when tips are present.
                   if (!StringUtils.isEmpty(couponBean.getUseCouponTerminalTips())) {
                        limitRangeTv_fu.setText(couponBean.getTitle() +" "+"(" + couponBean.getUseCouponTerminalTips() + ")");
                    }

                    if (!StringUtils.isEmpty(couponBean.getSubTitle())) {
                        limitConditionTv_fu.setText(couponBean.getSubTitle());
                    } else {
                        limitConditionTv_fu.setText("");
                    }

                    RxView.clicks(shareCouponRl).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            shareFuCoupon(couponBean);
                        }
                    });
                    break;
                // Unmatched types return here, because the date code below needs views taken from
                // a matched card.
                default:
                    layout_indate = null;
                    limtStartTime = null;
                    limtEndTime = null;
                    limtDateTv = null;
                    return;
            }
            // limtEndTime holds the view with id startTime and limtStartTime the one with id
            // endTime, so each date lands in the view whose id matches it. Missing dates show only
            // the single date line instead of the range panel.
            if(StringUtils.isEmpty(couponBean.getStartTime())||StringUtils.isEmpty(couponBean.getEndTime())){
                layout_indate.setVisibility(View.GONE);
                limtDateTv.setVisibility(View.VISIBLE);
            }else{
                layout_indate.setVisibility(View.VISIBLE);
                limtDateTv.setVisibility(View.GONE);
                limtEndTime.setText(couponBean.getStartTime().replace("-", "."));
                limtStartTime.setText(couponBean.getEndTime().replace("-", "."));
            }

        }
    }

    /**
     * 分享赋能券
     *
     * @param couponBean
     */
    private void shareFuCoupon(NewCouponBean.CouponItemBean couponBean) {
        // A new share helper is built for each tap, bound to the host activity and the tapped
        // coupon.
        NewCouponShareHelper helper = new NewCouponShareHelper(getActivity(), couponBean);
        helper.share();
    }

    /**
     * 显示不同的券样式
     */
    private void showCouponView(int type, LinearLayout daiCouponLayout, LinearLayout youCouponLayout, LinearLayout liCouponLayout, LinearLayout fuCouponLayout, LinearLayout cashCouponLayout) {
        switch (type) {
            case 1:
                daiCouponLayout.setVisibility(View.VISIBLE);
                youCouponLayout.setVisibility(View.GONE);
                liCouponLayout.setVisibility(View.GONE);
                fuCouponLayout.setVisibility(View.GONE);
                cashCouponLayout.setVisibility(View.GONE);
                break;
            case 10:
                daiCouponLayout.setVisibility(View.GONE);
                youCouponLayout.setVisibility(View.GONE);
                liCouponLayout.setVisibility(View.GONE);
                fuCouponLayout.setVisibility(View.GONE);
                cashCouponLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                daiCouponLayout.setVisibility(View.GONE);
                youCouponLayout.setVisibility(View.VISIBLE);
                liCouponLayout.setVisibility(View.GONE);
                fuCouponLayout.setVisibility(View.GONE);
                cashCouponLayout.setVisibility(View.GONE);
                break;
            case 4:
                daiCouponLayout.setVisibility(View.GONE);
                youCouponLayout.setVisibility(View.GONE);
                liCouponLayout.setVisibility(View.VISIBLE);
                fuCouponLayout.setVisibility(View.GONE);
                cashCouponLayout.setVisibility(View.GONE);
                break;
            case 5:
                daiCouponLayout.setVisibility(View.GONE);
                youCouponLayout.setVisibility(View.GONE);
                liCouponLayout.setVisibility(View.GONE);
                fuCouponLayout.setVisibility(View.VISIBLE);
                cashCouponLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public BaseActivity getAppContext() {
        return ((BaseActivity) getActivity());
    }

    @Override
    public void toast(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void showCouponList(NewCouponBean result) {
        TextView overdueVouchersNumTv = (TextView) mHeadView.findViewById(R.id.overdue_vouchers_num_tv);
        overdueVouchersNumTv.setText("" + result.getExpireTotal() + "张即将过期的券！");

        // The header banner needs the unfiltered view and at least one increment coupon. Its tip
        // text is coloured from index 2 to the count's length plus 3, e.g. count "12" gives 2 to
        // 5.
        if (mCouponType == 0 && ParseUtils.toInt(result.getIncrementCouponTotal()) > 0) {
            mToFuCouponRl.setVisibility(View.VISIBLE);
            mToFuCouponTipsTv.setText(SpanUtils.colorSpan("" + result.getIncrementCouponTotal() + "", getResources().getColor(R.color.shape_rectangle_org), 2, result.getIncrementCouponTotal().length() + 3));
        } else {
            mToFuCouponRl.setVisibility(View.GONE);
        }

        //判空
        mOverdueCouponList.clear();
        if (!CollectionUtils.isEmpty(result.getExpireCouponList())) {
            mOverdueCouponList.addAll(result.getExpireCouponList());
            overdueVouchersNumTv.setVisibility(View.VISIBLE);
        } else {
            overdueVouchersNumTv.setVisibility(View.GONE);
        }
        // The inner list sits inside a header, so it gets an explicit height summed from its rows,
        // measured on the list that was just refilled.
        setListViewHeight(overdueCouponElv);
        overdueCouponAdapter.notifyDataSetChanged();

        //可用列表和过期列表都不为空时才显示
        if (!CollectionUtils.isEmpty(result.getAvailableCouponList()) && !CollectionUtils.isEmpty(result.getExpireCouponList())) {
            mHeadView.findViewById(R.id.other_coupon_tv).setVisibility(View.VISIBLE);
        } else {
            mHeadView.findViewById(R.id.other_coupon_tv).setVisibility(View.GONE);
        }

        // Whether the base class shows its header or footer follows only the presence of expiring
        // coupons.
        if (!CollectionUtils.isEmpty(result.getExpireCouponList())) {
            setShowHeadViewOrFootView(true);
        } else {
            setShowHeadViewOrFootView(false);
        }

        // The empty-state banner shows only for the unfiltered view when neither list has any
        // coupon, with the same span range as the header tip.
        if (mCouponType == 0 && CollectionUtils.isEmpty(result.getAvailableCouponList()) && CollectionUtils.isEmpty(result.getExpireCouponList())) {
            mFuCouponEnterRl.setVisibility(View.VISIBLE);
            mFuCouponEnterTipsRl.setText(SpanUtils.colorSpan("" + result.getIncrementCouponTotal() + "", getResources().getColor(R.color.shape_rectangle_org), 2, result.getIncrementCouponTotal().length() + 3));
        } else {
            mFuCouponEnterRl.setVisibility(View.GONE);
        }

        // The total is parsed from a string, and the saved refresh flag tells the base class which
        // kind of load this result answers.
        executeOnLoadDataSuccess(result.getAvailableCouponList(), ParseUtils.toInt(result.getTotal()), isDrawDown);


    }

    @Override
    public void showCouponCodeDetails(CouponCodeDetailsBean result) {
        CouponCodeDialog.getInstance().show(getActivity(), result.getCouponQRCodeUrl(), result.getCouponBarCodeUrl(), result.getCouponNo(),couponTypeitem);
    }

    /**
     * The listeners capture data and position, not the fields, so the next row's initDetailsView
     * does not change what an earlier row's listener acts on.
     */
    private void initItemClick(final NewCouponBean.CouponItemBean data, final int position) {
        if (layout_details_click != null) {
            layout_details_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     // Flips the isV flag that initDetailsView uses to expand or collapse the
                     // panel. Live coupons are changed in the main adapter's models and expired
                     // ones in mOverdueCouponList, and the main adapter is redrawn in both cases.
                     itemBeans = adapter.getModels();
                    if (!data.isExpire()) {
                        if (itemBeans != null && itemBeans.size() > 0) {
                           itemBeans.get(position).setV(!itemBeans.get(position).isV());
                            adapter.setModels(itemBeans);
                        }}else {
                        if (mOverdueCouponList != null &&mOverdueCouponList.size()> 0) {
                            mOverdueCouponList.get(position).setV(mOverdueCouponList.get(position).isV() == true ? false : true);
                            overdueCouponAdapter.notifyDataSetChanged();
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
        if (img_code != null) {
            img_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the presenter for this coupon's code details and records its type for
                    // the dialog that showCouponCodeDetails opens.
                    mPresenter.getPresentCouponCodeDetails(data.getCouponCode());
                    couponTypeitem= ParseUtils.toInt(data.getCouponType());
                }
            });
        }
    }
    @Override
    public void onDestroy() {
        // Unregistering stops sticky LoadOptions delivery to a destroyed fragment, and the
        // ButterKnife unbind releases the bound views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }


    /**
     * Finds the detail views inside the given card, fills scope, code and remark, wires the
     * listeners, and sets the panel and arrow from the coupon's isV flag.
     */
    private void initDetailsView(final View parent , final NewCouponBean.CouponItemBean data, final int position) {
        layout_details_click = (RelativeLayout) ButterKnife.findById(parent, R.id.layout_details_click);
        txt_details_scope = (TextView) ButterKnife.findById(parent, R.id.txt_details_scope);
        txt_details_code = (TextView) ButterKnife.findById(parent, R.id.txt_details_code);
        layout_details = (LinearLayout) ButterKnife.findById(parent, R.id.layout_details);
        img_code = (ImageView) ButterKnife.findById(parent, R.id.img_code);
        img_details = (ImageView) ButterKnife.findById(parent, R.id.img_details);
        txt_remark = (TextView) ButterKnife.findById(parent, R.id.txt_remark);
        String storeLimit="";
        if(!"".equals(data.getStoreLimitTips())){
                storeLimit +="";
        }
        // Empty range tips give the all-goods scope text; otherwise the coupon title ends the
        // scope text.
        if("".equals(data.getUseRangeTips())){
            txt_details_scope.setText("适用范围：可在【" + data.getChannelName() + ""+storeLimit+"购买所有商品使用");
        }else{
            txt_details_scope.setText("适用范围：可在【" + data.getChannelName() + ""+storeLimit+data.getTitle());
        }
        txt_details_code.setText("" + data.getCouponCode());
        // The remark row is hidden when the remark is blank, so a recycled card does not keep an
        // old remark.
        if (!StringUtils.isBlank(data.getRemark())) {
            txt_remark.setVisibility(View.VISIBLE);
            txt_remark.setText("" + data.getRemark());
        } else {
            txt_remark.setVisibility(View.GONE);
        }
        initItemClick(data, position);
        // Coupons with terminal "1" hide the code icon; all others show it.
        if ("1".equals(data.getUseCouponTerminal())) {
            img_code.setVisibility(View.GONE);
        } else {
            img_code.setVisibility(View.VISIBLE);
        }
        // isV decides both the panel's visibility and the up or down arrow, so a toggle in
        // initItemClick followed by a redraw flips both.
        layout_details.setVisibility(data.isV() ? View.VISIBLE : View.GONE);
        img_details.setImageResource(data.isV() ? R.drawable.icon_up_coupon : R.drawable.icon_down_coupon);
    }
    private void goToClass() {
        // Posts a ScanResultEvent and then closes the host activity.
        EventBus.getDefault().post(new ScanResultEvent());
        getActivity().finish();
    }
    /**
     * Gives a list an explicit height equal to the sum of its rows plus the dividers between them,
     * e.g. three 100px rows with a 2px divider give 300 + 2 × 2 = 304. Lists without an adapter
     * are left unchanged.
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // A null convertView makes the adapter build a fresh row each time. For the overdue
            // list this runs setCouponData for every expired coupon, which also repoints the
            // detail fields.
            View listItem = listAdapter.getView(i, null, listView);
            // MeasureSpec value 0 means UNSPECIFIED, so each row reports the height it wants
            // without a parent limit.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

}
