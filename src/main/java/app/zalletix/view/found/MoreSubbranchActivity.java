/*
 * Shows a paged list of stores in one of several modes chosen from the launching intent: a store
 * picker after choosing a location, a nearby or related store list, an ad-linked store list, or
 * all stores, optionally limited to those a coupon applies to. initView reads the extras, sets the
 * title, header rows and search box, and normalizes the channel id. The base class then calls
 * onDataPrepare, which saves the pull direction and lets getStoreList pick one of three
 * EasySupportApi endpoints. standardCallback parses the reply, may add a channel-introduction
 * header and passes the rows to executeOnLoadDataSuccess, after which viewHandler chooses between
 * the list and the empty view.
 */
package app.zalletix.view.found;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.login.WelcomeActivity;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.display.DisplayUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import moncity.amapcenter.LocationCenter;
import moncity.amapcenter.LocationInfo;
import moncity.amapcenter.OnceLocationBusiness;

public class MoreSubbranchActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener,AdapterView.OnItemClickListener {
	
	/**
	 * Coordinates and city start from the app-wide customer values captured when the activity is
	 * constructed. Picker mode overwrites them from intent extras, and they are sent as strings
	 * with every store request.
	 */
	private double longitude = App.getContext().customerLng;
	private double latitude=  App.getContext().customerLat;
	private String currentCity =  App.context.customerCity;
	private String address;
	/**
	 * Pull direction saved by onDataPrepare and handed back to executeOnLoadDataSuccess when the
	 * asynchronous response arrives.
	 */
	private boolean isDrawDown;
	private View headView;
	//频道简介
	private View mHeadView;
	/**
	 * Filled by standardCallback only when channel stores are enabled and not in coupon mode;
	 * addHeadView reads both values.
	 */
	private String channelIntroduction, channelIntroductionAdPicUrl;
	private ImageView mChannelLogo;
	private RelativeLayout mIntroduceRl;
	private TextView mDetailIntroduceTv,mIntroduceShortTv;

	private ImageView mShowDetailIv;
	private View mDivideLine;
	/**
	 * Expand/collapse state of the channel introduction, flipped by the arrow's click listener.
	 */
	private boolean isShowMore = true;
	
	
	/**
	 * Starts as the "easyChannleId" extra. In picker mode it first carries the address text and is
	 * then replaced with "0"; the all-stores and coupon branches also force "0". The final value
	 * is sent as the channel id.
	 */
	private String mEasyChannleId="";
	/**
	 * A non-empty value ("click", set only in picker mode) stops onItemClick from opening the
	 * store detail screen.
	 */
	private String headViewClick = "";
	private SubbranchAdapter subbranchAdapter;
	private View emptyView;
	private TextView emptyTv;
	private boolean hasSearch;
	private View searchView;
	private ClearEditText searchCet;
	/**
	 * A non-empty value selects picker mode. comeDoor selects the endpoint: "ids" for nearby
	 * stores, "stores" for the ad-linked list using adLinkType/adLinkValue, anything else for the
	 * location-based list.
	 */
	String locFromFirstLoc="";
	String comeDoor = "";
	String adLinkType = "";
	String adLinkValue = "";
	String tagFromFundDistrictStorelist = "";

	private String distance = "";
	/**
	 * Cleared when location fails or returns a zero coordinate. While it is false and channel
	 * stores are disabled, getStoreList sends no request and viewHandler shows a retry prompt.
	 */
	private boolean hasPermision=true;
	/**
	 * True when the "detailCouponId" extra is non-empty; it changes titles and texts, suppresses
	 * the channel header and makes back report RESULT_CANCELED.
	 */
	private boolean isFromCouponGoods;
	private String detailConponId = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// The plain super.onCreate runs first, then the base overload that installs the content
		// and title layouts. App.insertActivity registers the activity, and onDestroy removes it
		// with App.clearActivity.
		super.onCreate(savedInstanceState);
		App.insertActivity(this);
		super.onCreate(savedInstanceState,R.layout.activity_more_subbranch,R.layout.title_default);
	}

	@Override
	public void initView() {
		super.initView();
		// Pull-to-refresh is off, so reloads come only from getData(true) calls made by the search
		// box and the empty-view retry.
		pullToRefreshAdapterViewBase.setMode(PullToRefreshBase.Mode.DISABLED);
		TextView title_tv = (TextView) findViewById(R.id.tv_title);
		title_tv.setTextSize(20);
		ImageButton backImageButton = (ImageButton) findViewById(R.id.ibt_back);
		backImageButton.setVisibility(View.VISIBLE);
		backImageButton.setOnClickListener(this);
		// getStringExtra returns null for missing extras. The string comparisons below are written
		// as constant.equals(value), so a null comeDoor falls through to the default endpoint.
		mEasyChannleId=getIntent().getStringExtra("easyChannleId");
		searchStoreKeyName=getIntent().getStringExtra("searchName");
		locFromFirstLoc= getIntent().getStringExtra("fromTheFirstLoc");
		comeDoor = getIntent().getStringExtra("comeDoor");
		if("stores".equals(comeDoor)){
			adLinkType = getIntent().getStringExtra("type");
			adLinkValue = getIntent().getStringExtra("value");
		}
		tagFromFundDistrictStorelist = getIntent().getStringExtra("tagFromFundDistrictStorelist");
		detailConponId = getIntent().getStringExtra("detailCouponId");
		if(!StringUtils.isEmpty(detailConponId)){
			isFromCouponGoods = true;
		}
		subbranchAdapter = new SubbranchAdapter(this);
		subbranchAdapter.setIsFromCouponList(isFromCouponGoods);
		initAdapter(subbranchAdapter);
		distance = getIntent().getStringExtra("distance");
		// The empty view starts with a "searching" message; viewHandler replaces it with a
		// result-specific message once loading ends.
		emptyView = LayoutInflater.from(this).inflate(R.layout.moresubbranch_empt_null_custome, null);
		emptyTv = (TextView) emptyView.findViewById(R.id.tv_textcontent);
		emptyTv.setText("正在搜索相关门店！");
		
		if(!StringUtils.isEmpty(locFromFirstLoc)){//当非空时为门店定位后进入
			title_tv.setText("选择门店");
			//列表头显示当前地址
			headView = LayoutInflater.from(this).inflate(R.layout.item_moresubbranch_headview, null);
			pullToRefreshAdapterViewBase.getRefreshableView().addHeaderView(headView);
			// In this mode the channel-id extra holds the chosen address text, which is shown in
			// the header and stored in App.addressSelect before the id is reset below.
			App.getContext().addressSelect = mEasyChannleId;
			TextView addressTv=(TextView) headView.findViewById(R.id.tv_loc_name);
			addressTv.setText(mEasyChannleId);
			//请求列表数据中的底部的隐藏
			setShowHeadViewOrFootView(false);
			mEasyChannleId  = "0";
			
			//非空时点击列表项不进入门店详情
			headViewClick = "click";
			
			// getDoubleExtra falls back to 0 when the coordinates are missing.
			latitude = getIntent().getDoubleExtra("lat", 0);
			longitude = getIntent().getDoubleExtra("lon", 0);
			currentCity = getIntent().getStringExtra("currentCity");
		}else if(!StringUtils.isEmpty(mEasyChannleId) && !isFromCouponGoods){//当非空时 为附近门店和相关门店入口进入
			addHeadSearch("搜索门店");
			if("ids".equals(comeDoor)){//当前为附近门店的情况 否则为相关门店的情况
				title_tv.setText("附近门店");
			}else{
				title_tv.setText("全部分店");
			}
		}else{//全部分店
			if(isFromCouponGoods){
				title_tv.setText("选择适用门店");
				addHeadSearch("搜索适用门店");
				emptyTv.setText("正在搜索适用门店！");
			}else{
				addHeadSearch("搜索门店");
				title_tv.setText("全部门店");
			}
			mEasyChannleId  = "0";
		}
		
		pullToRefreshAdapterViewBase.setOnItemClickListener(this);
		pullToRefreshAdapterViewBase.getRefreshableView().setHeaderDividersEnabled(true);
		pullToRefreshAdapterViewBase.getRefreshableView().setFooterDividersEnabled(false);
		setEmptyView(emptyView); 
	}
	
	/**
	 * Starts a one-shot location request. A fix with both coordinates non-zero is copied into the
	 * App context and enables distances in the adapter. A zero coordinate or a failure clears the
	 * local and App location fields, hides distances and clears hasPermision. Both outcomes end
	 * with getData(true), so the list loads only once location has settled.
	 */
	private void initLocation() {
		LocationCenter.getInstance().startLocation(this, new OnceLocationBusiness.LocationInfoListener() {
		
		@Override
		public void getLocation(LocationInfo amapLocation) {
			if(amapLocation.getLatitude()!=0&&amapLocation.getLongitude()!=0){
				App.getContext().customerLng = amapLocation.getLatitude();
				App.getContext().customerLat = amapLocation.getLongitude();
				App.context.customerCity = amapLocation.getCity();
				App.context.address = amapLocation.getAddress();
				subbranchAdapter.setHasLocation(true);
				if(!hasPermision){
					hasPermision=true;
				}
			
			}else{
				latitude = 0;
				longitude = 0;
				currentCity = "";
				address = "";
				App.getContext().customerLng = longitude;
				App.getContext().customerLat = latitude;
				App.context.customerCity = currentCity;
				App.context.address = address;
				//没有获取到地理位置，不显示距离
				subbranchAdapter.setHasLocation(false);
				//定位结果为空时按定位失败处理，列表提示设置定位服务
				if(hasPermision){
					hasPermision=false;
				}
			}
			//定位完成后开始请求列表数据
			getData(true);
		}			
		@Override
		public void setFailAction() {
			latitude = 0;
			longitude = 0;
			currentCity = "";
			address = "";
			App.getContext().customerLng = longitude;
			App.getContext().customerLat = latitude;
			App.context.customerCity = currentCity;
			App.context.address = address;
			//没有获取到地理位置
			subbranchAdapter.setHasLocation(false);
			if(hasPermision){
				hasPermision=false;
			}
			//定位失败时，在此加请求数据
			getData(true);
			}
		});
	}
	
	@Override
	public void initData() {
		super.initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Page name for Baidu stats, paired with StatService.onPageStart in onResume.
		StatService.onPageEnd(this,"全部分店");
	
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		EasySupportApi.getInstance().sendMessage(this);
		App.clearActivity(this);
	}
	
	@Override
	protected void restartActivity()
	{
		// Relaunches the welcome screen in a new task, and FLAG_ACTIVITY_CLEAR_TASK drops the
		// current back stack.
		Intent intent = new Intent(this, WelcomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Reloads the current customer into AppState whenever the static field is null on resume.
		if(AppState.currentCustomer == null){
			AppState.loadCustomer(this);
		}
		StatService.onPageStart(this,"全部分店" );
		
	}
						
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) {
			case R.id.ibt_back:
				// In coupon mode the caller gets RESULT_CANCELED, so a back press selects no
				// store.
				if(isFromCouponGoods){
					setResult(RESULT_CANCELED, null);
				}
				finishAnimation();
				break;
			default:
				break;
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps on the channel introduction header, tagged "isHead" in addHeadView, are ignored.
		if(view != null && "isHead".equals(view.getTag()))
			return;
		// List positions count the header rows first, so the data index is position minus the
		// header rows (position 1 maps to item 0 when no channel header is shown). Navigation
		// happens only when headViewClick is empty.
		int dataPosition = position - (mHeadView != null ? 2 : 1);
		// With the channel header present, position 2 gives dataPosition 0, the first store. The
		// upper bound check keeps taps on rows past the data out of range.
		if (adapter.getCount() > dataPosition&&StringUtils.isEmpty(headViewClick)) {
			MobclickAgent.onEvent(this, "discoverBranchDetailEvent");
			SubbranchInfoBean subbranchInfo = (SubbranchInfoBean) adapter.getData().get(dataPosition);
			Intent intent = new Intent();
			intent.setClass(this, SubbranchInfoActivity.class);
			intent.putExtra("subbranchInfo", subbranchInfo);
			startActivity(intent);
		}
	}

	@Override
	public View onGetView(int position, View convertView, ViewGroup parent) {
		// Returns null because rows are built by the SubbranchAdapter passed to initAdapter.
		return null;
	}
	@Override
	protected void onDataPrepare(boolean isDrawDown) {
		this.isDrawDown=isDrawDown;
		getStoreList();
	}
	
	/**
	 * Keyword sent with every request; empty means no filter. It is set on Send/Enter and reset
	 * when the box is cleared.
	 */
	private String searchStoreKeyName="";

	private void getStoreList() {
		// Without location and with channel stores disabled, no request is sent, and
		// executeOnLoadFinish only ends the load cycle.
		if(!hasPermision&&!AppPrefs.isShowChannelStores()){//没有定位的话 直接将请求数据隐藏
			executeOnLoadFinish();
		}else{
			startLoading();
				
			 // All three calls ask for pages of 20 using the base class's indexPage, pass
			 // coordinates as strings, and share standardCallback.
			 if("ids".equals(comeDoor)){//当前为附近门店的情况 否则为相关门店的情况
				 EasySupportApi.getInstance().loadRelatedShops(mEasyChannleId,"", "", "", longitude + "", latitude + "", currentCity,
							indexPage, 20, distance,searchStoreKeyName,detailConponId,"0",standardCallback);
				
			}else if("stores".equals(comeDoor)){ //入口为活动页面的门店列表
				 // Same request as the default branch, prefixed with the ad link type and value
				 // taken from the intent in "stores" mode.
				 EasySupportApi.getInstance().loadAdRelatedShops(adLinkType,adLinkValue, mEasyChannleId,"", "", "", longitude + "", latitude + "", currentCity,
							indexPage, 20, distance,searchStoreKeyName,detailConponId,"0",standardCallback);
			}else{
				 EasySupportApi.getInstance().loadStoresByLocationForCustomer(mEasyChannleId,"","", "", longitude + "", latitude + "", currentCity, indexPage, 20, distance,searchStoreKeyName,detailConponId,"0",standardCallback);//相关门店
			}
		}
	}
	
	@Override
	protected void viewHandler() {
		super.viewHandler();
		
		// With no rows, the message depends on the mode: a channel list or no coupon id gives the
		// generic text, and a coupon id gives the coupon-specific text.
		if(adapter==null||adapter.getCount()==0){
			if(!StringUtils.isEmpty(mEasyChannleId) && !isFromCouponGoods){
				emptyTv.setText("未搜索到相关门店信息！");
			}else{
				if(StringUtils.isEmpty(detailConponId)){
					emptyTv.setText("未搜索到相关门店信息！");
				}else{
					emptyTv.setText("未搜索到券的适用门店信息！");
				}
			}
		}
		
			// Three outcomes. Located but total 0 with channel stores disabled hides the list and
			// footer, leaving the empty view. No location with channel stores disabled also hides
			// them and makes the empty text a tap-to-retry. Any other case only recolors the
			// footer.
			if(hasPermision&&getTotalCount()==0&&!AppPrefs.isShowChannelStores()){
				//总数为0 直接将列表隐藏，显示默认空展示
				getPullToRefreshAdapterViewBase().setVisibility(View.GONE);
				getFooterLl().setVisibility(View.GONE);
			}else if(!hasPermision&&!AppPrefs.isShowChannelStores()){
				//定位失败，列表 显示设置定位
				getPullToRefreshAdapterViewBase().setVisibility(View.GONE);
				getFooterLl().setVisibility(View.GONE);
				emptyTv.setText("自动定位失败, 定位服务未开启;\n 开启后，点击加载");
				emptyTv.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Retrying sets the base class's first-loading flag and reruns the load as
						// a pull-down.
						setFirstLoading(true);
						getData(true);
					}
				});
		}else{
			getFooterLl().setBackgroundColor(getResources().getColor(R.color.background_color));
		}
	}
				

	/**
	 * Sets up the title search view only on the first call, guarded by searchView == null; later
	 * calls just change the hint. Submitting non-empty text through Send/Enter filters the list,
	 * and emptying the box reloads it unfiltered.
	 */
	private void addHeadSearch(String backHintText) {
		if(searchView==null){
			searchView = findViewById(R.id.titleSearch);
			searchView.setMinimumHeight(DisplayUtils.dpToPx(this, 50));
			searchView.setBackgroundColor(getResources().getColor(R.color.white));
			searchView.findViewById(R.id.title_search_cancel_tv).setVisibility(View.GONE);
			
			searchCet = (ClearEditText) searchView.findViewById(R.id.title_search_cet);
			searchCet.requestFocus();
			
			searchCet.setOnClearListener(new ClearEditText.OnClearListener() {
				
				@Override
				public void onClear() {
					// The clear button only empties the box when a keyword is active; the
					// resulting empty text then triggers the TextWatcher reload.
					if(!StringUtils.isEmpty(searchStoreKeyName)){
						searchCet.setText("");
					}
				}
			});
			searchCet.setOnEditorActionListener(onEditorActionListener);
			searchCet.addTextChangedListener(new TextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
					//搜索框清空后重新加载列表
					if(StringUtils.isEmpty(searchCet.getText().toString())){
						searchStoreKeyName="";
						getData(true);
					}
				}
				@Override
				public void onTextChanged(CharSequence s, int start,int before, int count) {
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}
			});
			searchCet.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					searchCet.setFocusableInTouchMode(true);
					searchCet.setFocusable(true);
					// Returning false lets the EditText still handle the touch itself, for cursor
					// placement and the keyboard.
					return false;// 不消费触摸事件
				}
			});
			
		}
		searchCet.setHint(backHintText);
	}
	/**
	 * Reacts to the IME Send action or an Enter key event. Empty text is ignored, and returning
	 * false leaves default editor handling in place.
	 */
	private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
		
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_SEND||(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
			{
				searchCet.setFocusable(true);//能获取焦点
				searchCet.requestFocus();
				if(!StringUtils.isEmpty(searchCet.getText().toString())){
					searchStoreKeyName = searchCet.getText().toString();
				
					getData(true);
				}
			}
			return false;
		}
	};
	
	/**
	 * Inflates the channel header only once and adds it to the list; later calls only refresh the
	 * logo and introduction. Because this header shifts list positions, onItemClick subtracts 2
	 * once it exists.
	 */
	private void addHeadView() {
        if (mHeadView == null) {
            mHeadView = LayoutInflater.from(this).inflate(R.layout.layout_channel_head, null);
            mHeadView.setTag("isHead");
            mChannelLogo = (ImageView) mHeadView.findViewById(R.id.mChannelLogoIv);
            mIntroduceRl = (RelativeLayout) mHeadView.findViewById(R.id.mIntroduceRl);
            mDetailIntroduceTv = (TextView) mHeadView.findViewById(R.id.mDetailIntroduceTv);
            mIntroduceShortTv = (TextView) mHeadView.findViewById(R.id.mIntroduceShortTv);

            mShowDetailIv = (ImageView) mHeadView.findViewById(R.id.mShowDetailIv);
            mDivideLine = mHeadView.findViewById(R.id.mDivideLine);
            getPullToRefreshAdapterViewBase().getRefreshableView().addHeaderView(mHeadView);
        }

        if(StringUtils.isEmpty(channelIntroductionAdPicUrl)){
            mChannelLogo.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = getPullToRefreshAdapterViewBase().getLayoutParams();

        }else{
            int logoWidth = DisplayUtils.getScreenWidth(this);
            // 图片宽高比 750:524
            int logoHeight = logoWidth * 524 / 750;
            mChannelLogo.getLayoutParams().width = logoWidth;
            mChannelLogo.getLayoutParams().height = logoHeight;

            // Posting defers the image load to the view's message queue, after the size set above.
            mChannelLogo.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.getInstance().displayImage(channelIntroductionAdPicUrl, mChannelLogo);
                }
            });
        }
			
		if(StringUtils.isEmpty(channelIntroduction)){
			mIntroduceRl.setVisibility(View.GONE);
			mShowDetailIv.setOnClickListener(null);
		}else{ 
			mIntroduceRl.setVisibility(View.VISIBLE);
			// Four leading spaces indent the first line of the full introduction text.
			mDetailIntroduceTv.setText("    "+channelIntroduction);
			mShowDetailIv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// isShowMore starts true, so the first tap hides the full text and shows the
					// short view; the next tap swaps them back and makes the short view INVISIBLE.
					if (isShowMore) {
						isShowMore = false;
						mDetailIntroduceTv.setVisibility(View.GONE);
						mIntroduceShortTv.setText(channelIntroduction);
						mIntroduceShortTv.setVisibility(View.VISIBLE);
					} else {
						isShowMore = true;
						mDetailIntroduceTv.setVisibility(View.VISIBLE);
						mIntroduceShortTv.setText(channelIntroduction);
						mIntroduceShortTv.setVisibility(View.INVISIBLE);
					}
				}
			});
		}
	
    }

	/**
	 * 默认请求数据结果处理
	 */
	private ResponseCallback standardCallback = new ResponseCallback(this)
	{
		// Reads the channel introduction only when channel stores are enabled and not in coupon
		// mode, and adds the header only if both text and picture URL are non-empty. It then
		// parses the "list" array and the total and hands them to the base class with the saved
		// pull direction. Any exception is logged and routed to onError(1).
		@Override
		public void onResult(JsonResponse response) throws Exception {
			try {
				stopLoading();
				JsonParser<SubbranchInfoBean> parser = new JsonParser<SubbranchInfoBean>();
				if(AppPrefs.isShowChannelStores()&&!isFromCouponGoods){
					channelIntroduction = response.getString("channelIntroduction");
					channelIntroductionAdPicUrl = response.getString("channelIntroductionAdPicUrl");
					//介绍信息非空时才显示头
					if(!StringUtils.isEmpty(channelIntroduction)&&!StringUtils.isEmpty(channelIntroductionAdPicUrl)){
						addHeadView();
					}
				}
				List<SubbranchInfoBean> list = parser.parseList(response.getString("list"),
						SubbranchInfoBean.class);
				executeOnLoadDataSuccess(list, response.getTotal(),	isDrawDown);
			} catch (Exception e) {
				e.printStackTrace();
				onError(1);
			}
		}
			@Override
			public void onError(int status) {
				stopLoading();
		
				((PullToRefreshListView)pullToRefreshAdapterViewBase).onRefreshComplete();
			}
	};

}
