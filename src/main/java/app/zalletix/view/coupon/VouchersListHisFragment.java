/*
 * Shows a pull-to-refresh list of coupons for one tab of a scroll-tab holder, loading them from
 * the server twenty at a time for the current customer and coupon type. The coupon type comes from
 * the host activity's intent in initView and can be replaced later by an ACTION_REFRESH_VOUCHERS
 * broadcast, which also sets the page and reloads. Each successful response sets the empty-state
 * text, rebuilds a blank placeholder header chosen by index, and hands the rows to the base class.
 * Scroll and header-drag events are forwarded to the holder under this fragment's id. Tapping a
 * coupon opens its detail screen.
 */
package app.zalletix.view.coupon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.coupon.CashAddValueCouponBean;

import butterknife.ButterKnife;

import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.businessframe.framework.model.image.helper.DisplayOptionsFactory;
import com.u1city.module.common.AppLog;
import com.u1city.module.callback.HttpCallback;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtils;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

public class VouchersListHisFragment extends ScrollTabHolderFragment {

    private TextView emptyView;

    /**
     * Kept from onDataPrepare so the asynchronous callback can pass the same pull direction to
     * executeOnLoadDataSuccess.
     */
    private boolean isDrawDown;
    private VouchersAdapter mAdapter;
    private com.nostra13.universalimageloader.core.DisplayImageOptions goodsOptions = DisplayOptionsFactory.build(R.drawable.list_loading_goods2);

    private PullToRefreshListView mListView;

    private LinearLayout commonHolderView;

    private View placeHolderView;

    /**
     * Sent with every request and used for the empty text and the row section; the -2 start value
     * is replaced in initView from the activity intent, with 0 when the extra is missing.
     */
    private int couponType = -2;

    /**
     * Set through setPage: -1 adds no placeholder header, 5 adds the tall one and pads the empty
     * view, and any other value, including the default 0, adds the common-height one.
     */
    private int index;

    private int type = -1;
    private boolean isPlaceIn = true;

    /**
     * Put into every detail intent started from this list; nothing here changes it.
     */
    private boolean IS_HISTORY_COUPON = true;



    public VouchersListHisFragment() {
        super();
        // The id tags every scroll event this page forwards, so the holder can tell the tabs
        // apart.
        setFragmentId(ScrollTab.PAGE_TAB2.fragmentId);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The refresh action is registered before the base class builds the view, so
        // onReceiveBroadCast can receive it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_VOUCHERS");
        setIntentFilter(filter);
        return super.onCreateView(inflater, container, R.layout.fragment_vouchers_list_his, false, true);
    }


    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, view);
        // Read here because the host activity is only reachable once the fragment is attached;
        // onDataPrepare and the adapter both rely on couponType being set by now.
        couponType = getActivity().getIntent().getIntExtra("CouponType", 0);
        type = couponType;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // findViews must run first, because the listeners are attached to the mListView it looks
        // up.
        findViews();
        setListViewListener();
    }


    @SuppressLint("InflateParams")
    private void findViews() {
        mListView = (PullToRefreshListView) getView().findViewById(R.id.pull_to_refresh_adapter_view);
        mAdapter = new VouchersAdapter();
        // The base class takes over this adapter for loading and paging; later code reads it both
        // as mAdapter and as the inherited adapter field.
        initAdapter(mAdapter);
        setFooterViewBgColor(R.color.order_bg_color);

        ImageView emptyImageView = (ImageView) findViewById(R.id.empty_view_iv);
        emptyImageView.setImageResource(R.drawable.empty_image_article);
        // Only the text view is kept, because its message is rewritten for the coupon type on each
        // successful load.
        emptyView = (TextView) findViewById(R.id.empty_view_tv);
    }

    private void setListViewListener() {
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The holder may be absent, so events are only passed on when one is attached.
                if (scrollTabHolder != null)
                    scrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, getFragmentId());
            }
        });

        mListView.setOnHeaderScrollListener(new PullToRefreshListView.OnHeaderScrollListener() {
            @Override
            public void onHeaderScroll(boolean down, boolean pullDown, int scrollYValue) {
                // Only pull-down drags reach the holder; other header movement stays inside the
                // list.
                if (scrollTabHolder != null && pullDown)
                    scrollTabHolder.onHeaderScroll(down, scrollYValue, getFragmentId());
            }
        });
    }

    /**
     * Adds an empty row as tall as common_header_height, which pushes the first coupon down by
     * that height.
     */
    private void listViewAddCommonHeader() {

        commonHolderView = new LinearLayout(getActivity());
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.common_header_height));
        commonHolderView.setLayoutParams(lp);
        mListView.getRefreshableView().addHeaderView(commonHolderView);
    }

    /**
     * Same as the common header but with max_header_height; setVisiao uses it only when index is
     * 5.
     */
    private void listViewAddHeader() {
        placeHolderView = new LinearLayout(getActivity());
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.max_header_height));
        placeHolderView.setLayoutParams(lp);
        mListView.getRefreshableView().addHeaderView(placeHolderView);

    }

    /**
     * Removes whichever placeholders exist and clears the fields, so the next add starts from no
     * placeholder at all.
     */
    private void removeAllHolder() {
        if (commonHolderView != null) {
            mListView.getRefreshableView().removeHeaderView(commonHolderView);
            commonHolderView = null;
        }

        if (placeHolderView != null) {
            mListView.getRefreshableView().removeHeaderView(placeHolderView);
            placeHolderView = null;
        }
    }

    @Override
    protected void viewHandler() {
        super.viewHandler();
        // Only an empty list is touched: with index 5 the custom empty view is pushed 150dp down
        // (converted to pixels for the screen density) to clear the tall placeholder; other pages
        // reset the base empty view's padding to zero.
        if (adapter.getCount() <= 0) {
            View root = findViewById(R.id.custom_empty_view);
            if (index == 5) {
                root.setPadding(0, DensityUtils.dpToPx(getActivity(), 150.0F), 0, 0);
            } else {
                root = getCustomEmptyView();
                root.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Runs on every successful load and every refresh broadcast, so it clears first and then adds
     * at most one placeholder; for example, two loads with index 0 still leave exactly one common
     * header.
     */
    public void setVisiao() {
        AppLog.debug(TAG, "---------setVisiao=" + index + ";" + commonHolderView + ";" + placeHolderView);
        removeAllHolder();
        if (index != -1) {
            if (index == 5) {
                listViewAddHeader();
            } else {
                listViewAddCommonHeader();
            }
        }
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        // Row 2 is the first row the item-click offset treats as a coupon; when the offset is zero
        // and the list is already at or past that row, the list is left where it is rather than
        // jumped back.
        if (scrollHeight == 0 && mListView.getRefreshableView().getFirstVisiblePosition() >= 2) {
            return;
        }
        mListView.getRefreshableView().setSelectionFromTop(2, scrollHeight);
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    private ResponseCallback callback = new ResponseCallback(this) {
        @Override
        public void onSuccess(JsonResponse response) throws Exception {
            AppLog.info("历史券", response.getResult());
            // The parser gives both the rows of this page and the server's total, which the base
            // class uses for paging.
            app.zalletix.model.jsonanalyis.parser.JsonListParser ret = new app.zalletix.model.jsonanalyis.parser.JsonListParser(response);

            // The message is chosen before the rows are handed on, so an empty result shows text
            // for the requested type; any other type keeps the current text.
            switch (couponType) {
                case 0:
                    emptyView.setText("暂无相关券数据哦~");
                    break;
                case 1:
                    emptyView.setText("暂无相关代金券哦~");
                    break;
                case 4:
                    emptyView.setText("暂无相关礼品券哦~");
                    break;
                case 5:
                    emptyView.setText("暂无相关福利券哦~");
                    break;
                case 3:
                    emptyView.setText("暂无相关优惠券哦~");
                    break;
                default:
                    break;
            }
            // The placeholder is rebuilt before the base class receives the rows, the total and
            // the pull direction from onDataPrepare.
            setVisiao();
            executeOnLoadDataSuccess(ret.getDataList(), ret.getTotal(), isDrawDown);
        }

        @Override
        public void onError(int errorCode) {
            ((PullToRefreshListView) pullToRefreshAdapterViewBase).onRefreshComplete();
        }
    };


    @Override
    public void onDataPrepare(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        // Asks for page getIndexPage() with 20 rows, sending the customer id as a string along
        // with couponType; the reply arrives in callback.
        EasySupportApi.getInstance().getUpdateCouponList("" + AppState.getCurrentCustomerId(), 1, couponType, getIndexPage(), 20, (HttpCallback) callback);
    }

    @Override
    @Deprecated
    public void onRefresh() {

    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        // The broadcast carries the type and page to load, with 0 and 1 when missing; headers are
        // rebuilt and a pull-down load starts at once.
        if ("ACTION_REFRESH_VOUCHERS".equals(intent.getAction())) {
            couponType = intent.getIntExtra("CouponType", 0);
            indexPage = intent.getIntExtra("indexPage", 1);
            setVisiao();
            getData(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // number of header rows in front of the coupon items
        int s = 2;
        // With index -1 there is no placeholder, so one row fewer comes before the coupons.
        // Example: with index 0 a tap on position 3 opens coupon 1; with index -1 the same tap
        // opens coupon 2.
        if (index == -1) {
            s = 1;
        }
        // Taps on header rows or beyond the last coupon give an index outside the adapter and are
        // ignored.
        if (position - s >= 0 && position - s <= adapter.getCount() - 1) {
            CashAddValueCouponBean model = (CashAddValueCouponBean) mAdapter.getItem(position - s);
            if (model != null) {
                Intent intent = new Intent();
                // The detail screen gets the coupon's own type rather than the page's, along with
                // its record id, code and terminal value.
                intent.putExtra("CouponType", model.getCouponType());
                intent.putExtra("recordId", model.getRecordId());
                intent.putExtra("couponCode", model.getCouponCode());
                intent.putExtra("useCouponTerminal", model.getUseCouponTerminal());
                intent.putExtra("is_history_coupon", IS_HISTORY_COUPON);
                intent.setClass(getActivity(), VoucherDetailNewActivity.class);
                startActivity(intent, false);
            }
        }

    }

    /**
     * Fills each row from one layout that holds four coupon sections and shows only the section
     * for the coupon's type; it registers itself as its own view builder.
     */
    public class VouchersAdapter extends U1CityAdapter<CashAddValueCouponBean> implements U1CityAdapter.OnGetViewListener {

        public VouchersAdapter() {
            setOnGetViewListener(this);
        }

        @Override
        public View onGetView(int position, View convertView, ViewGroup parent) {

            // A row is inflated only when no recycled view is offered; otherwise the old view is
            // refilled.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_vouchers_list_used, null);
            }

            CashAddValueCouponBean experienceGoods = mAdapter.getModels().get(position);
            LinearLayout mLlDaiUsed = (LinearLayout) ViewHolderUtils.get(convertView, R.id.ll_dai_used);
            LinearLayout mLlLiUsed = (LinearLayout) ViewHolderUtils.get(convertView, R.id.ll_li_used);
            LinearLayout mLlYouUsed = (LinearLayout) ViewHolderUtils.get(convertView, R.id.ll_you_used);
            LinearLayout mLlFuUsed = (LinearLayout) ViewHolderUtils.get(convertView, R.id.ll_fu_used);

            // The page's type sets a first choice of section; when the page type is 0 this switch
            // matches no case and changes nothing.
            switch (couponType) {
                case 1:
                    mLlDaiUsed.setVisibility(View.VISIBLE);
                    mLlLiUsed.setVisibility(View.GONE);
                    mLlYouUsed.setVisibility(View.GONE);
                    mLlFuUsed.setVisibility(View.GONE);
                    break;
                case 4:
                    mLlDaiUsed.setVisibility(View.GONE);
                    mLlLiUsed.setVisibility(View.VISIBLE);
                    mLlYouUsed.setVisibility(View.GONE);
                    mLlFuUsed.setVisibility(View.GONE);
                    break;
                case 5:
                    mLlDaiUsed.setVisibility(View.GONE);
                    mLlLiUsed.setVisibility(View.GONE);
                    mLlYouUsed.setVisibility(View.GONE);
                    mLlFuUsed.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mLlDaiUsed.setVisibility(View.GONE);
                    mLlLiUsed.setVisibility(View.GONE);
                    mLlYouUsed.setVisibility(View.VISIBLE);
                    mLlFuUsed.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // the coupon's own type takes precedence over the page's type
            switch (experienceGoods.getCouponType()) {
                case 1:
                    mLlDaiUsed.setVisibility(View.VISIBLE);
                    mLlLiUsed.setVisibility(View.GONE);
                    mLlYouUsed.setVisibility(View.GONE);
                    mLlFuUsed.setVisibility(View.GONE);
                    break;
                case 4:
                    mLlDaiUsed.setVisibility(View.GONE);
                    mLlLiUsed.setVisibility(View.VISIBLE);
                    mLlYouUsed.setVisibility(View.GONE);
                    mLlFuUsed.setVisibility(View.GONE);
                    break;
                case 5:
                    mLlDaiUsed.setVisibility(View.GONE);
                    mLlLiUsed.setVisibility(View.GONE);
                    mLlYouUsed.setVisibility(View.GONE);
                    mLlFuUsed.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mLlDaiUsed.setVisibility(View.GONE);
                    mLlLiUsed.setVisibility(View.GONE);
                    mLlYouUsed.setVisibility(View.VISIBLE);
                    mLlFuUsed.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // All four sections are filled for every row, whichever one is visible; the first one
            // shown here takes the amount, title, terminal tips, validity, status and source tag.
            TextView mTvDaiMoney = (TextView) ViewHolderUtils.get(convertView, R.id.tv_dai_money);
            TextView mTvDaiTitle = (TextView) ViewHolderUtils.get(convertView, R.id.tv_dai_time);
            TextView mTvDaiTissue = (TextView) ViewHolderUtils.get(convertView, R.id.tv_dai_tag);
            TextView mTvDaiOnly = (TextView) ViewHolderUtils.get(convertView, R.id.tv_dai_title);
            ImageView mTvDaiStatus = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_dai_status);
            ImageView ivDaiType = (ImageView) ViewHolderUtils.get(convertView, R.id.dai_tag_pic);

            if (!StringUtils.isEmpty("" + experienceGoods.getCouponValue())) {
                // The value is cast to int, so any fraction is dropped: 12.5 shows as 12.
                mTvDaiMoney.setText("" + (int) experienceGoods.getCouponValue());
            }
            if (!StringUtils.isEmpty("" + experienceGoods.getTitle())) {
                mTvDaiOnly.setText("" + experienceGoods.getTitle());
            }
            if (!StringUtils.isEmpty("" + experienceGoods.getUseCouponTerminalTips())) {
                mTvDaiTissue.setText("" + experienceGoods.getUseCouponTerminalTips());
            }
            // With no start and no end the permanent-validity label is shown; with both, every
            // hyphen in each becomes a dot; with only one of them the text is not changed.
            if (StringUtils.isEmpty(experienceGoods.getStartTime()) && StringUtils.isEmpty(experienceGoods.getEndTime())) {
                mTvDaiTitle.setText("使用期限：永久");
            } else if (!StringUtils.isEmpty(experienceGoods.getStartTime()) && !StringUtils.isEmpty(experienceGoods.getEndTime())) {
                mTvDaiTitle.setText("有效期：" + experienceGoods.getStartTime().replace("-", ".") + " - " + experienceGoods.getEndTime().replace("-", "."));
            }

            // Status 1, 2 and 3 pick the used, overdue and failure images; any other status leaves
            // the image unchanged.
            if (!StringUtils.isEmpty("" + experienceGoods.getStatus()) && experienceGoods.getStatus() == 1) {
                mTvDaiStatus.setImageResource(R.drawable.ic_coupon_already_used);
            } else if (!StringUtils.isEmpty("" + experienceGoods.getStatus()) && experienceGoods.getStatus() == 2) {
                mTvDaiStatus.setImageResource(R.drawable.img_overdue);
            } else if (!StringUtils.isEmpty("" + experienceGoods.getStatus()) && experienceGoods.getStatus() == 3) {
                mTvDaiStatus.setImageResource(R.drawable.img_failure);
            }

            // couponFrom 4 shows ic_shengri, 6 or 7 shows ic_daogou, and any other value hides the
            // tag image.
            if (!StringUtils.isEmpty("" + experienceGoods.getCouponFrom()) && experienceGoods.getCouponFrom() == 4) {
                ivDaiType.setImageResource(R.drawable.ic_shengri);
                ivDaiType.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isEmpty("" + experienceGoods.getCouponFrom()) && (experienceGoods.getCouponFrom() == 6 || experienceGoods.getCouponFrom() == 7)) {
                ivDaiType.setImageResource(R.drawable.ic_daogou);
                ivDaiType.setVisibility(View.VISIBLE);
            } else {
                ivDaiType.setVisibility(View.GONE);
            }

            // The second section has no amount; it shows the title, source tag, terminal tips,
            // validity, a background picture and the status image.
            TextView mTvLiTitle = (TextView) ViewHolderUtils.get(convertView, R.id.tv_li_title);
            TextView mTvLiTissue = (TextView) ViewHolderUtils.get(convertView, R.id.tv_li_tag);
            TextView mTvLiTime = (TextView) ViewHolderUtils.get(convertView, R.id.tv_li_time);
            ImageView mIvLiPic = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_li_pic);
            ImageView mIvStatusPic = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_li_status);
            ImageView ivLiGiftType = (ImageView) ViewHolderUtils.get(convertView, R.id.li_tag_pic);

            if (!StringUtils.isEmpty("" + experienceGoods.getTitle())) {
                mTvLiTitle.setText("" + experienceGoods.getTitle());
            }
            if (!StringUtils.isEmpty("" + experienceGoods.getCouponFrom()) && experienceGoods.getCouponFrom() == 4) {
                ivLiGiftType.setImageResource(R.drawable.ic_shengri);
                ivLiGiftType.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isEmpty("" + experienceGoods.getCouponFrom()) && (experienceGoods.getCouponFrom() == 6 || experienceGoods.getCouponFrom() == 7)) {
                ivLiGiftType.setImageResource(R.drawable.ic_daogou);
                ivLiGiftType.setVisibility(View.VISIBLE);
            } else {
                ivLiGiftType.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty("" + experienceGoods.getUseCouponTerminalTips())) {
                mTvLiTissue.setText("" + experienceGoods.getUseCouponTerminalTips());
            }
            if (StringUtils.isEmpty(experienceGoods.getStartTime()) && StringUtils.isEmpty(experienceGoods.getEndTime())) {
                mTvLiTime.setText("使用期限：永久");
            } else if (!StringUtils.isEmpty(experienceGoods.getStartTime()) && !StringUtils.isEmpty(experienceGoods.getEndTime())) {
                mTvLiTime.setText("有效期：" + experienceGoods.getStartTime().replace("-", ".") + " - " + experienceGoods.getEndTime().replace("-", "."));
            }
            // The coupon's background picture goes into the section's image, with
            // list_loading_goods2 passed as the fallback image.
            com.u1city.androidframe.common.image.ImageHelper.getInstance().loadImage(experienceGoods.getBackPic(), R.drawable.list_loading_goods2, mIvLiPic);

            if (!StringUtils.isEmpty("" + experienceGoods.getStatus()) && experienceGoods.getStatus() == 1) {
                mIvStatusPic.setImageResource(R.drawable.ic_coupon_already_used);
            } else if (!StringUtils.isEmpty("" + experienceGoods.getStatus()) && experienceGoods.getStatus() == 2) {
                mIvStatusPic.setImageResource(R.drawable.img_overdue);
            } else if (!StringUtils.isEmpty("" + experienceGoods.getStatus()) && experienceGoods.getStatus() == 3) {
                mIvStatusPic.setImageResource(R.drawable.img_failure);
            }

            // The third section adds a subtitle line to the amount, title, tips, validity, status
            // and source tag.
            TextView mTvYouMoney = (TextView) ViewHolderUtils.get(convertView, R.id.tv_you_money);
            TextView mTvYouOnly = (TextView) ViewHolderUtils.get(convertView, R.id.tv_you_title);
            TextView mTvYouComplete = (TextView) ViewHolderUtils.get(convertView, R.id.tv_you_sub_title);
            TextView mTvYouFullReduction = (TextView) ViewHolderUtils.get(convertView, R.id.tv_you_tag);
            TextView mTvYouTime = (TextView) ViewHolderUtils.get(convertView, R.id.tv_you_time);
            ImageView mTvYouStatus = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_you_status);
            ImageView ivYouType = (ImageView) ViewHolderUtils.get(convertView, R.id.you_tag_pic);

            if (!StringUtils.isEmpty("" + experienceGoods.getCouponFrom()) && experienceGoods.getCouponFrom() == 4) {
                ivYouType.setImageResource(R.drawable.ic_shengri);
                ivYouType.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isEmpty("" + experienceGoods.getCouponFrom()) && (experienceGoods.getCouponFrom() == 6 || experienceGoods.getCouponFrom() == 7)) {
                ivYouType.setImageResource(R.drawable.ic_daogou);
                ivYouType.setVisibility(View.VISIBLE);
            } else {
                ivYouType.setVisibility(View.GONE);
            }


            if (!StringUtils.isEmpty("" + experienceGoods.getCouponValue())) {
                mTvYouMoney.setText("" + (int) experienceGoods.getCouponValue());
            }
            if (!StringUtils.isEmpty("" + experienceGoods.getTitle())) {
                mTvYouOnly.setText("" + experienceGoods.getTitle());
            }
            // A missing subtitle makes the line INVISIBLE rather than GONE, so the section keeps
            // its height.
            if (!StringUtils.isEmpty("" + experienceGoods.getSubTitle())) {
                mTvYouComplete.setVisibility(View.VISIBLE);
                mTvYouComplete.setText("" + experienceGoods.getSubTitle());
            } else {
                mTvYouComplete.setVisibility(View.INVISIBLE);
            }
            if (!StringUtils.isEmpty("" + experienceGoods.getUseCouponTerminalTips())) {
                mTvYouFullReduction.setText("" + experienceGoods.getUseCouponTerminalTips());
            }
            if (StringUtils.isEmpty(experienceGoods.getStartTime()) && StringUtils.isEmpty(experienceGoods.getEndTime())) {
                mTvYouTime.setText("使用期限：永久");
            } else if (!StringUtils.isEmpty(experienceGoods.getStartTime()) && !StringUtils.isEmpty(experienceGoods.getEndTime())) {
                mTvYouTime.setText("有效期：" + experienceGoods.getStartTime().replace("-", ".") + " - " + experienceGoods.getEndTime().replace("-", "."));
            }
            if (!StringUtils.isEmpty("" + experienceGoods.getStatus()) && experienceGoods.getStatus() == 1) {
                mTvYouStatus.setImageResource(R.drawable.ic_coupon_already_used);
            } else if (!StringUtils.isEmpty("" + experienceGoods.getStatus()) && experienceGoods.getStatus() == 2) {
                mTvYouStatus.setImageResource(R.drawable.img_overdue);
            } else if (!StringUtils.isEmpty("" + experienceGoods.getStatus()) && experienceGoods.getStatus() == 3) {
                mTvYouStatus.setImageResource(R.drawable.img_failure);
            }
            // The fourth section swaps the two text fields, putting the subtitle in the title view
            // and the title in the sub-title view, and adds a line about how many people have
            // taken it.
            TextView mTvFuMoney = (TextView) ViewHolderUtils.get(convertView, R.id.tv_fu_money);
            TextView mTvFuTitle = (TextView) ViewHolderUtils.get(convertView, R.id.tv_fu_title);
            TextView mTvFuTissue = (TextView) ViewHolderUtils.get(convertView, R.id.tv_fu_sub_title);
            TextView mTvFuComplete = (TextView) ViewHolderUtils.get(convertView, R.id.tv_fu_tag);
            TextView mTvFuTime = (TextView) ViewHolderUtils.get(convertView, R.id.tv_fu_time);
            ImageView mTvFuStatus = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_fu_status);
            TextView mReceiveInfo = (TextView) ViewHolderUtils.get(convertView, R.id.receive_info_tv);

            if (!StringUtils.isEmpty("" + experienceGoods.getCouponValue())) {
                mTvFuMoney.setText("" + (int) experienceGoods.getCouponValue());
            }
            if (!StringUtils.isEmpty("" + experienceGoods.getSubTitle())) {
                mTvFuTitle.setText("" + experienceGoods.getSubTitle());
            }
            if (!StringUtils.isEmpty("" + experienceGoods.getTitle())) {
                mTvFuTissue.setVisibility(View.VISIBLE);
                mTvFuTissue.setText("" + experienceGoods.getTitle());
            } else {
                mTvFuTissue.setVisibility(View.INVISIBLE);
            }
            if (StringUtils.isEmpty(experienceGoods.getStartTime()) && StringUtils.isEmpty(experienceGoods.getEndTime())) {
                mTvFuTime.setText("使用期限：永久");
            } else if (!StringUtils.isEmpty(experienceGoods.getStartTime()) && !StringUtils.isEmpty(experienceGoods.getEndTime())) {
                mTvFuTime.setText("有效期：" + experienceGoods.getStartTime().replace("-", ".") + " - " + experienceGoods.getEndTime().replace("-", "."));
            }
            if (!StringUtils.isEmpty("" + experienceGoods.getStatus()) && experienceGoods.getStatus() == 1) {
                mTvFuStatus.setImageResource(R.drawable.ic_coupon_already_used);
            } else if (!StringUtils.isEmpty("" + experienceGoods.getStatus()) && experienceGoods.getStatus() == 2) {
                mTvFuStatus.setImageResource(R.drawable.img_overdue);
            } else if (!StringUtils.isEmpty("" + experienceGoods.getStatus()) && experienceGoods.getStatus() == 3) {
                mTvFuStatus.setImageResource(R.drawable.img_failure);
            }
            // Example: with 3 already taken, 10 in total and a share value of 5, the line reads
            // "已有 3/10人领取福利，每次增值5元"; it goes through Html.fromHtml, so markup in the values is
            // rendered.
            if (!StringUtils.isEmpty("" + experienceGoods.getAlreadyIncrementCoupon()) && !StringUtils.isEmpty("" + experienceGoods.getTotalIncrementCoupon())) {
                mReceiveInfo.setText(Html.fromHtml("已有 " + experienceGoods.getAlreadyIncrementCoupon() + "/" + experienceGoods.getTotalIncrementCoupon() + "人领取福利，" + "每次增值" + experienceGoods.getShareAddValue() + "元"));
            }
            if (!StringUtils.isEmpty("" + experienceGoods.getUseCouponTerminalTips())) {
                mTvFuComplete.setText("" + experienceGoods.getUseCouponTerminalTips());
            }
            return convertView;
        }
    }

    /**
     * index must be set before data arrives, because setVisiao reads it on each successful load
     * and onItemClick reads it on every tap; until then it is 0 and the common header is used.
     */
    public void setPage(int index, int type) {
        this.type = type;
        this.index = index;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EasySupportApi.getInstance().sendMessage(this);
        // Releases the views bound in initView once the API singleton has been handed this
        // fragment.
        ButterKnife.unbind(this);
    }
}
