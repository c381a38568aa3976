/*
 * Shows a paged list of a customer's past coupons and opens a detail screen when a row is tapped.
 * initView wires the presenter, subscribes to the event bus and attaches the row click listener.
 * onDataPrepare asks the presenter for a page, and the presenter answers through showCouponList,
 * which hands the models to the base adapter. onGetView draws each row through setCouponData,
 * which shows one of five layouts picked by the coupon type and fills it, while initDetailsView
 * fills the row's fold-out details panel. Whether a panel is open is stored on each model, so a
 * tap flips that flag and redraws the list.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.coupon.CouponCodeDetailsBean;
import app.zalletix.model.javabean.coupon.NewCouponBean;
import app.zalletix.presenter.coupon.CouponContract;
import app.zalletix.presenter.coupon.CouponPresenter;

import butterknife.ButterKnife;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.base.BaseAbsFragment;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHistoryCouponFragment extends BaseAbsFragment<PullToRefreshListView> implements CouponContract.View {

	private Context mContext;
	private CouponContract.Presenter mPresenter;
	/**
	 * Coupon type filter sent with every list request; first read from the host intent, later
	 * replaced by LoadOptions events.
	 */
	private int mCouponType;


	/**
	 * Views of the details panel in the row most recently bound; initDetailsView overwrites them
	 * for every row, so they only refer to the last row drawn.
	 */
	private RelativeLayout layout_details_click;
	private TextView txt_details_scope;
	private TextView txt_details_code;
	private LinearLayout layout_details;
	private ImageView img_details;
	private TextView txt_remark;
	/**
	 * Model list read from the adapter when a details header was last tapped.
	 */
	private List<NewCouponBean.CouponItemBean> itemBeans;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, R.layout.fragment_vouchers_list, false, true);
	}

	@Override
	public void initView() {
		mPresenter = new CouponPresenter(this);
		// Because the subscriber is sticky, registering here delivers an already posted
		// LoadOptions at once; onDestroy unregisters.
		EventBus.getDefault().register(this);
		ButterKnife.bind(this, view);
		super.initView();
		// Falls back to 0 when the host intent carries no couponType extra.
		mCouponType = getActivity().getIntent().getIntExtra("couponType", 0);
		setFooterViewBgColor(R.color.background_color);

		initAdapter();
		bindEvent();
	}

	@Override
	protected void onDataPrepare(boolean hasNetwork) {

		// Every argument is sent as a string: the current customer id, the fixed value "1", the
		// base class's page index and page size, and the type filter. The reply comes back through
		// showCouponList.
		mPresenter.getCouponList(AppState.getCurrentCustomerId() + "", "1", getIndexPage() + "", getPageSize() + "", mCouponType + "");


	}

	@Override
	public void onRefresh() {

	}

	private void bindEvent() {
		getPullToRefreshAdapterViewBase().getRefreshableView().setOnItemClickListener(itemClickListener);
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The list counts one leading row before the models, so tapped position 3 maps to
			// model index 2. The check ignores taps on rows after the last model.
			if (position - 1 < getAdapter().getModels().size()) {
				NewCouponBean.CouponItemBean bean = (NewCouponBean.CouponItemBean) getAdapter().getModels().get(position - 1);
				Intent intent = new Intent();
				// Type and terminal are parsed from the bean's strings into ints. The
				// isHistoryCoupon extra marks the request as coming from this history list.
				intent.putExtra("CouponType", ParseUtils.parseInt(bean.getCouponType()));
				intent.putExtra("recordId", bean.getRecordId());
				intent.putExtra("couponCode", bean.getCouponCode());
				intent.putExtra("useCouponTerminal", ParseUtils.parseInt(bean.getUseCouponTerminal()));
				intent.putExtra("isHistoryCoupon", true);
				intent.setClass(getActivity(), VoucherDetailNewActivity.class);
				startActivity(intent, false);
			}
		}
	};

	@Override
	public View onGetView(int position, View convertView, ViewGroup parent) {
		mContext = parent.getContext();

		if (convertView == null) {
			// A recycled row is reused as it is. setCouponData then switches its visible layout
			// and rewrites its views for the new model.
			convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_coupon_all_history, null);
		}
		// Here position is already a model index, with no leading-row offset as in the click
		// listener.
		NewCouponBean.CouponItemBean bean = (NewCouponBean.CouponItemBean) getAdapter().getModels().get(position);
		setCouponData(convertView, bean, position);
		return convertView;
	}

	private void setCouponData(View convertView, final NewCouponBean.CouponItemBean bean, final int position) {
		LinearLayout daiLayout = ButterKnife.findById(convertView, R.id.dai_coupon_ll);
		LinearLayout youLayout = ButterKnife.findById(convertView, R.id.you_coupon_ll);
		LinearLayout liLayout = ButterKnife.findById(convertView, R.id.li_coupon_ll);
		LinearLayout fuLayout = ButterKnife.findById(convertView, R.id.fu_coupon_ll);
		LinearLayout cashLayout = ButterKnife.findById(convertView, R.id.cash_coupon_ll);
		// The parsed type picks both the visible layout and the switch branch below, e.g. "5"
		// selects the fu layout.
		int couponType = ParseUtils.parseInt(bean.getCouponType());
		showCouponView(couponType, daiLayout, youLayout, liLayout, fuLayout, cashLayout);
		// These four views are found inside whichever layout the type selects and are then used by
		// the shared date step after the switch.
		LinearLayout indate_layout = null;
		TextView limit_date = null;
		TextView startTime = null;
		TextView endTime = null;
		switch (couponType) {
			case 1:        //代金券
				TextView couponValue = ButterKnife.findById(daiLayout, R.id.coupon_value_tv);
				TextView title_tv = ButterKnife.findById(daiLayout, R.id.title_tv);
				limit_date = ButterKnife.findById(daiLayout, R.id.limit_date_tv);
				startTime = ButterKnife.findById(daiLayout, R.id.startTime);
				endTime = ButterKnife.findById(daiLayout, R.id.endTime);
				indate_layout = ButterKnife.findById(daiLayout, R.id.layout_indate);
				ImageView imageView = ButterKnife.findById(daiLayout, R.id.coupon_status_iv);

				//初始
				initDetailsView(daiLayout, bean, position);
				if (!StringUtils.isEmpty(bean.getCouponValue())) {
					couponValue.setText(bean.getCouponValue());
				} else {
					couponValue.setText("");
				}
				if (!StringUtils.isEmpty(bean.getTitle())) {
					// The title is shown with the terminal tip in brackets, e.g. title A and tip B
					// give "A (B)". An empty title leaves the recycled row's old text in place.
					title_tv.setText(bean.getTitle() + " (" + bean.getUseCouponTerminalTips() + ")");
				}
				// Status "1" to "4" each pick a badge drawable. Any other value leaves the badge
				// the recycled row already had.
				if (!StringUtils.isBlank(bean.getStatus())) {
					if (bean.getStatus().equals("1")) {
						imageView.setImageResource(R.drawable.ic_hasuse_coupon);
					} else if (bean.getStatus().equals("2")) {
						imageView.setImageResource(R.drawable.ic_outdate_coupon);
					} else if (bean.getStatus().equals("3")) {
						imageView.setImageResource(R.drawable.ic_failure_coupon);
					} else if (bean.getStatus().equals("4")) {
						imageView.setImageResource(R.drawable.ic_toother_coupon);
					}
				}
				break;
			case 3:    //优惠券
				TextView couponValue1 = ButterKnife.findById(youLayout, R.id.coupon_value_tv);
				TextView title_tv1 = ButterKnife.findById(youLayout, R.id.title_tv);
				limit_date = ButterKnife.findById(youLayout, R.id.limit_date_tv);
				startTime = ButterKnife.findById(youLayout, R.id.startTime);
				endTime = ButterKnife.findById(youLayout, R.id.endTime);
				indate_layout = ButterKnife.findById(youLayout, R.id.layout_indate);
				TextView limit_condition_tv = ButterKnife.findById(youLayout, R.id.limit_condition_tv);
				ImageView imageView1 = ButterKnife.findById(youLayout, R.id.coupon_status_iv);

				//初始
				initDetailsView(youLayout, bean, position);
				if (!StringUtils.isEmpty(bean.getCouponValue())) {
					couponValue1.setText(bean.getCouponValue());
				} else {
					couponValue1.setText("");
				}
				if (!StringUtils.isEmpty(bean.getTitle())) {
					title_tv1.setText(bean.getTitle() + " (" + bean.getUseCouponTerminalTips() + ")");
				}
				if (!StringUtils.isEmpty(bean.getSubTitle())) {
					limit_condition_tv.setText(bean.getSubTitle());
				} else {
					limit_condition_tv.setText("");
				}
				// This type handles only statuses "1" to "3".
				if (!StringUtils.isBlank(bean.getStatus())) {
					if (bean.getStatus().equals("1")) {
						imageView1.setImageResource(R.drawable.ic_hasuse_coupon);
					} else if (bean.getStatus().equals("2")) {
						imageView1.setImageResource(R.drawable.ic_outdate_coupon);
					} else if (bean.getStatus().equals("3")) {
						imageView1.setImageResource(R.drawable.ic_failure_coupon);
					}
				}
				break;
			case 4:           //礼券
				TextView title_tv2 = ButterKnife.findById(liLayout, R.id.title_tv);
				limit_date = ButterKnife.findById(liLayout, R.id.limit_date_tv);
				startTime = ButterKnife.findById(liLayout, R.id.startTime);
				endTime = ButterKnife.findById(liLayout, R.id.endTime);
				indate_layout = ButterKnife.findById(liLayout, R.id.layout_indate);
				TextView limit_condition_tv1 = ButterKnife.findById(liLayout, R.id.limit_condition_tv);
				ImageView imageView2 = ButterKnife.findById(liLayout, R.id.coupon_status_iv);

				//初始
				initDetailsView(liLayout, bean, position);
				if (!StringUtils.isEmpty(bean.getTitle())) {
					title_tv2.setText(bean.getTitle() + " (" + bean.getUseCouponTerminalTips() + ")");
				}

				// isBlank is used here, so a whitespace-only back title is skipped and the old
				// text stays.
				if (!StringUtils.isBlank(bean.getBackTitle())) {
					limit_condition_tv1.setText(bean.getBackTitle());
				}
				if (!StringUtils.isBlank(bean.getStatus())) {
					if (bean.getStatus().equals("1")) {
						imageView2.setImageResource(R.drawable.ic_hasuse_coupon);
					} else if (bean.getStatus().equals("2")) {
						imageView2.setImageResource(R.drawable.ic_outdate_coupon);
					} else if (bean.getStatus().equals("3")) {
						imageView2.setImageResource(R.drawable.ic_failure_coupon);
					}
				}
				break;
			case 5:
				TextView couponValue2 = ButterKnife.findById(fuLayout, R.id.coupon_value_tv);
				TextView title_tv3 = ButterKnife.findById(fuLayout, R.id.title_tv);
				limit_date = ButterKnife.findById(fuLayout, R.id.limit_date_tv);
				startTime = ButterKnife.findById(fuLayout, R.id.startTime);
				endTime = ButterKnife.findById(fuLayout, R.id.endTime);
				indate_layout = ButterKnife.findById(fuLayout, R.id.layout_indate);
				TextView limit_condition_tv3 = ButterKnife.findById(fuLayout, R.id.limit_condition_tv);
				TextView share_info_tv = ButterKnife.findById(fuLayout, R.id.share_info_tv);
				ImageView imageView3 = ButterKnife.findById(fuLayout, R.id.coupon_status_iv);

				//初始
				initDetailsView(fuLayout, bean, position);
				if (!StringUtils.isEmpty(bean.getCouponValue())) {
					couponValue2.setText(bean.getCouponValue());
				} else {
					couponValue2.setText("");
				}
				if (!StringUtils.isEmpty(bean.getTitle())) {
					title_tv3.setText(bean.getTitle() + " (" + bean.getUseCouponTerminalTips() + ")");
				}
				if (!StringUtils.isEmpty(bean.getSubTitle())) {
					limit_condition_tv3.setText(bean.getSubTitle());
				} else {
					limit_condition_tv3.setText("");
				}
				if (!StringUtils.isBlank(bean.getStatus())) {
					if (bean.getStatus().equals("1")) {
						imageView3.setImageResource(R.drawable.ic_hasuse_coupon);
					} else if (bean.getStatus().equals("2")) {
						imageView3.setImageResource(R.drawable.ic_outdate_coupon);
					} else if (bean.getStatus().equals("3")) {
						imageView3.setImageResource(R.drawable.ic_failure_coupon);
					}
				}
				// Joins the already-added count, a slash, the total and the share add value, and
				// renders the result as HTML. For example, 2, 5 and "+10" give "2/5+10".
				share_info_tv.setText(Html.fromHtml("" + bean.getAlreadyIncrementCoupon() + "/" + bean.getTotalIncrementCoupon() + "" + bean.getShareAddValue() + ""));

				break;
			case 10:           //现金红包
				TextView couponValue3 = ButterKnife.findById(cashLayout, R.id.coupon_value_tv);
				TextView title_tv4 = ButterKnife.findById(cashLayout, R.id.title_tv);
				limit_date = ButterKnife.findById(cashLayout, R.id.limit_date_tv);
				startTime = ButterKnife.findById(cashLayout, R.id.startTime);
				endTime = ButterKnife.findById(cashLayout, R.id.endTime);
				indate_layout = ButterKnife.findById(cashLayout, R.id.layout_indate);
				ImageView imageView4 = ButterKnife.findById(cashLayout, R.id.coupon_status_iv);

				//初始
				initDetailsView(cashLayout, bean, position);
				if (!StringUtils.isEmpty(bean.getCouponValue())) {
					couponValue3.setText(bean.getCouponValue());
				} else {
					couponValue3.setText("");
				}
				if (!StringUtils.isEmpty(bean.getTitle())) {
					title_tv4.setText(bean.getTitle() + " (" + bean.getUseCouponTerminalTips() + ")");
				}
				if (!StringUtils.isBlank(bean.getStatus())) {
					if (bean.getStatus().equals("1")) {
						imageView4.setImageResource(R.drawable.ic_hasuse_coupon);
					} else if (bean.getStatus().equals("2")) {
						imageView4.setImageResource(R.drawable.ic_outdate_coupon);
					} else if (bean.getStatus().equals("3")) {
						imageView4.setImageResource(R.drawable.ic_failure_coupon);
					} else if (bean.getStatus().equals("4")) {
						imageView4.setImageResource(R.drawable.ic_toother_coupon);
					}
				}

				break;
			default:
				// Unknown types stop here because the date views below are looked up only for the
				// five handled types and would still be null.
				return;
		}
		// When both start and end times are present, the range is shown with each hyphen turned
		// into a dot, e.g. "a-b-c" becomes "a.b.c". Otherwise the range is hidden and the
		// limit-date text is shown instead.
		if (!StringUtils.isEmpty(bean.getStartTime()) && !StringUtils.isEmpty(bean.getEndTime())) {
			indate_layout.setVisibility(View.VISIBLE);
			limit_date.setVisibility(View.GONE);
			startTime.setText(bean.getStartTime().replace("-", "."));
			endTime.setText(bean.getEndTime().replace("-", "."));
		} else {
			indate_layout.setVisibility(View.GONE);
			limit_date.setVisibility(View.VISIBLE);
		}
	}

	//控制显示哪种布局
	private void showCouponView(int couponType, LinearLayout daiLayout, LinearLayout youLayout, LinearLayout liLayout, LinearLayout fuLayout, LinearLayout cashLayout) {
		// For each handled type exactly one of the five layouts stays visible. Any other type
		// changes no visibility.
		switch (couponType) {
			case 1:
				daiLayout.setVisibility(View.VISIBLE);
				youLayout.setVisibility(View.GONE);
				liLayout.setVisibility(View.GONE);
				fuLayout.setVisibility(View.GONE);
				cashLayout.setVisibility(View.GONE);
				break;
			case 3:
				daiLayout.setVisibility(View.GONE);
				youLayout.setVisibility(View.VISIBLE);
				liLayout.setVisibility(View.GONE);
				fuLayout.setVisibility(View.GONE);
				cashLayout.setVisibility(View.GONE);
				break;
			case 4:
				daiLayout.setVisibility(View.GONE);
				youLayout.setVisibility(View.GONE);
				liLayout.setVisibility(View.VISIBLE);
				fuLayout.setVisibility(View.GONE);
				cashLayout.setVisibility(View.GONE);
				break;
			case 5:
				daiLayout.setVisibility(View.GONE);
				youLayout.setVisibility(View.GONE);
				liLayout.setVisibility(View.GONE);
				fuLayout.setVisibility(View.VISIBLE);
				cashLayout.setVisibility(View.GONE);
				break;
			case 10:
				daiLayout.setVisibility(View.GONE);
				youLayout.setVisibility(View.GONE);
				liLayout.setVisibility(View.GONE);
				fuLayout.setVisibility(View.GONE);
				cashLayout.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public BaseActivity getAppContext() {
		// Assumes the host activity is a BaseActivity; any other host fails the cast.
		return (BaseActivity) getActivity();
	}

	@Override
	public void toast(String msg) {
		ToastUtils.show(getActivity(), msg);
	}

	@Override
	public void showCouponList(NewCouponBean bean) {
		// A null reply is ignored, so the list keeps what it shows. Otherwise the total is parsed
		// from text and passed with the base class's isDrawDown flag.
		if (bean != null) {
			executeOnLoadDataSuccess(bean.getAvailableCouponList(), ParseUtils.parseInt(bean.getTotal()), isDrawDown());
		}
	}

	@Override
	public void showCouponCodeDetails(CouponCodeDetailsBean bean) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering and unbinding here match the register and bind calls in initView.
		EventBus.getDefault().unregister(this);
		ButterKnife.unbind(this);
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(LoadOptions options) {
		// The event's count becomes the type filter, and getData(true) then reloads the list with
		// it.
		mCouponType = options.getCount();
		getData(true);
	}

	/**
	 * Fills the details panel inside the given layout and stores its views in the shared fields.
	 * It must run before initItemClick, which attaches its listener to the header found here.
	 */
	private void initDetailsView(View couponView, final NewCouponBean.CouponItemBean bean, final int position) {
		layout_details_click = ButterKnife.findById(couponView, R.id.layout_details_click);
		txt_details_scope = ButterKnife.findById(couponView, R.id.txt_details_scope);
		txt_details_code = ButterKnife.findById(couponView, R.id.txt_details_code);
		txt_remark = ButterKnife.findById(couponView, R.id.txt_remark);
		layout_details = ButterKnife.findById(couponView, R.id.layout_details);
		img_details = ButterKnife.findById(couponView, R.id.img_details);

		//适用范围
		String scopeClassification;
		if ("".equals(bean.getStoreLimitTips())) {
			scopeClassification = "";
		} else {
			scopeClassification = "";
		}
		// An empty use-range tip gives the all-goods wording after the channel name. Any other
		// value, null included, appends the coupon title instead.
		if ("".equals(bean.getUseRangeTips())) {
			txt_details_scope.setText("适用范围：可在【" + bean.getChannelName() + "" + scopeClassification + "购买所有商品使用");
		} else {
			txt_details_scope.setText("适用范围：可在【" + bean.getChannelName() + "" + scopeClassification + bean.getTitle());
		}

		//券号
		txt_details_code.setText(bean.getCouponCode() + "");

		//对券说明
		if (!StringUtils.isBlank(bean.getRemark())) {
			// Text set with + "" means a null remark would not reach setText as null, but the
			// isBlank check already hides the view for blank remarks.
			txt_remark.setVisibility(View.VISIBLE);
			txt_remark.setText(bean.getRemark() + "");
		} else {
			txt_remark.setVisibility(View.GONE);
		}

		// Attaches the header click to the header just looked up above, for this row's model and
		// position.
		initItemClick(bean, position);

		//初始显示隐藏
		layout_details.setVisibility(bean.isV() ? View.VISIBLE : View.GONE);
		// The arrow icon follows the same isV flag as the panel, so both change together on every
		// redraw.
		img_details.setImageResource(bean.isV() ? R.drawable.icon_up_coupon : R.drawable.icon_down_coupon);
	}

	private void initItemClick(final NewCouponBean.CouponItemBean bean, final int position) {
		// A layout without the header view gets no toggle.
		if (layout_details_click != null) {
			layout_details_click.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//点击刷新
					itemBeans = getAdapter().getModels();
					// Flipping the model's flag and redrawing makes initDetailsView open or close
					// the panel, so the state survives row recycling. Here position is the model
					// index captured when the row was bound.
					if (itemBeans != null && itemBeans.size() > 0) {
						itemBeans.get(position).setV(!itemBeans.get(position).isV());
						getAdapter().setModels(itemBeans);
						getAdapter().notifyDataSetChanged();
					}
				}
			});

		}
	}
}
