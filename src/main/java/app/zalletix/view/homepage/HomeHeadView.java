/*
 * A compound header bar for the home screens that inflates its own layout and switches between a
 * store-home mode and a trading-area mode. Each constructor resolves the hosting Activity, then
 * inflates and binds the children. setTitleType must be called before the mode matters, because
 * mTitleType drives which views change on scroll and which search opens. Scroll callbacks reach
 * invalidataTopBarAlpha, which toggles between a transparent and a solid look by drawable levels;
 * mIsTransparent makes each toggle run once. onClick sends taps to other Activities, and the scan
 * path depends on canScan and camera permission.
 */
package app.zalletix.view.homepage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.jsonanalyis.shoppingCart.BusinessCommon;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.found.GetMapAddressesActivity;
import app.zalletix.view.message.MessageView;
import app.zalletix.view.productList.ScannerCameraActivity;
import app.zalletix.view.productList.StoreNewCategoryActivity;
import app.zalletix.view.productList.scanerbuy.scannerutils.CaptureActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class HomeHeadView extends LinearLayout implements View.OnClickListener {
	/**
	 * Filled by the generated binder during ButterKnife.bind in iniView; these fields are null
	 * before that call and after unbind.
	 */
	@Bind(R.id.mHeader)RelativeLayout mHeader;
	@Bind(R.id.mShadow)View mShadow;
	@Bind(R.id.mLlytLeftMenu)LinearLayout mLlytLeftMenu;
	@Bind(R.id.mIvScan)ImageView mIvScan;
	@Bind(R.id.mIvHomeStoreCategory)ImageView mIvHomeStoreCategory;
	@Bind(R.id.tv_loc)TextView tv_loc;
	
	@Bind(R.id.mTvStoreTitle)TextView mTvStoreTitle;//店铺主页店铺名字
	@Bind(R.id.mRlytHomeStoreCenter)RelativeLayout mRlytHomeStoreCenter;
	@Bind(R.id.mHomeStoreHeadSearch)ImageView mHomeStoreHeadSearch;//店铺搜索
	@Bind(R.id.mIvMessage)ImageView mIvHomestoreMessage;
	@Bind(R.id.mTvMsgNum)TextView mTvMsgNum;//消息数量
	@Bind(R.id.messageView)MessageView mMessageView;//带消息数量的控件
	@Bind(R.id.mIvTitleLabel)ImageView mIvTitleLabel;//tab上的标签
	
	/**
	 * Stays 0 until setTitleType runs. With 0, header toggling changes nothing, and search taps
	 * only log their analytics event.
	 */
	private int mTitleType;
	public static final int TIELETYPE_STOREHOME = 1;//店铺主页
	public static final int TIELETYPE_TRADINGAREAHOME = 2;//商圈主页
	/**
	 * Starts false, so the first changeHeaderView does nothing until resetHeaderView or
	 * showNoTrandlant has set it.
	 */
	private boolean mIsTransparent = false;
	/**
	 * Values for the scrollState argument of invalidataTopBarAlpha.
	 */
	public static final int DOWN = 0;
	public static final int UP = 1;
	private Context mContext;
	private Activity mActivity;
	private String storeName;

	public HomeHeadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Activities are started and the camera permission is checked through this reference, not
		// through the raw context.
		mActivity = BusinessCommon.getActivity(context);
		this.mContext = context;
		iniView();
	}

	public HomeHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mActivity = BusinessCommon.getActivity(context);
		this.mContext = context;
		iniView();
	}

	public HomeHeadView(Context context) {
		super(context);
		this.mContext = context;
		mActivity = BusinessCommon.getActivity(context);
		iniView();
	}
	/**是否可以扫码*/
	private boolean canScan;
	
	public boolean isCanScan() {
		return canScan;
	}

	public void setCanScan(boolean canScan) {
		this.canScan = canScan;
	}

	private void iniView() {
		// attachToRoot is true, so the children of title_home become children of this
		// LinearLayout. This must come before ButterKnife.bind, which searches for the ids under
		// this view.
		LayoutInflater.from(mContext).inflate(R.layout.title_home, this, true);
		ButterKnife.bind(this);

		mMessageView.setmOnSetGuiderListener(new MessageView.OnSetGuiderBeanListener() {
			
			@Override
			public void setGuider() {
				AppState.setCurrentGuide(new GuideBean());
			}
		});
		
		// An empty listener still makes the header clickable, so it consumes taps that would
		// otherwise reach the views behind it.
		mHeader.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 *  设置标题栏状态
	 * @param titleType 1表示店铺主页2表示商圈主页
	 */
	public void setTitleType(int titleType) {
		mTitleType = titleType;
		// Both modes hide mIvScan. Store mode also shows the location text, and trading-area mode
		// hides the category icon. Any other value only records the type.
		switch (titleType) {
			case TIELETYPE_STOREHOME:
				mIvScan.setVisibility(View.GONE);
				tv_loc.setVisibility(View.VISIBLE);
				break;

			case TIELETYPE_TRADINGAREAHOME:
				mIvScan.setVisibility(View.GONE);
				mIvHomeStoreCategory.setVisibility(View.GONE);
				break;
		}
	}
	/**
	 * 首页打开加载之前显示的位置名字
	 */
	public void initLocationShow(){
		// The saved address is the fallback; a non-empty in-memory App address takes priority. If
		// both are empty, tv_loc is left as it is.
		String locationStr = AppPrefs.getAddress();
		if(!StringUtils.isEmpty(App.getContext().address)){
			locationStr = App.getContext().address;
		}
		if (!StringUtils.isEmpty(locationStr)) {
			tv_loc.setVisibility(View.VISIBLE);
			tv_loc.setText(""+locationStr);
			tv_loc.setTextColor(getResources().getColor(R.color.dark_text_color));
		}
	}
	
	public void setNewTitleName(String content) {
		tv_loc.setTextColor(getResources().getColor(R.color.dark_text_color));
		tv_loc.setText(content);
		tv_loc.setVisibility(View.VISIBLE);
		tv_loc.invalidate();
	}
	
	/**
	 * 设置标题文字与标签，首页的loc可能不显示
	 * @param content 传入的标题文字
	 * @param labelVisibility 标签的是否显示
	 */
	public void setNewTitleNameByNoLoc(String content,String labelVisibility) {
		// The text is replaced only while tv_loc is visible. The label rules are: "1" shows it,
		// "0" or null hides it, and any other string leaves it unchanged.
		if(tv_loc.getVisibility()==View.VISIBLE){
			tv_loc.setText(StringUtils.isEmpty(content)?"":content);
			tv_loc.setTextColor(getResources().getColor(R.color.dark_text_color));
		}
		//刷新标签
		if(labelVisibility!=null){
			if("1".equals(labelVisibility)){
				mIvTitleLabel.setVisibility(View.VISIBLE);
			}else if("0".equals(labelVisibility)){
				mIvTitleLabel.setVisibility(View.INVISIBLE);
			}
		}else{
			mIvTitleLabel.setVisibility(View.INVISIBLE);
		}
		// The content is stored as the store name even when tv_loc is hidden or content is empty;
		// the scan path can send it on.
		setStoreName(content);
	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	private void tzMap() {
		// Seeds the map screen with the customer's city, coordinates and a current-city flag,
		// taken from App.
		MapInfoBean mapInfoBean = new MapInfoBean();//去选区
		mapInfoBean.setCurrentCity(App.getContext().customerCity);
		mapInfoBean.setSelectedCity(App.getContext().customerCity);
		mapInfoBean.setCurrentCity(true);
		mapInfoBean.setLatitude(App.getContext().customerLat);
		mapInfoBean.setLongitude(App.getContext().customerLng);
		Intent intent = new Intent(getContext(), GetMapAddressesActivity.class);
		intent.putExtra("mapInfo", mapInfoBean);
		intent.putExtra("fromLoc", "loc");
		mActivity.startActivity(intent);

	}
	/**商圈主页设置标题*/
	public void setTitle(String name){
		mTvStoreTitle.setText(name);
	}

	@Override
	@OnClick({R.id.mLlytLeftMenu,R.id.iv_category,R.id.mRlytHomeStoreCenter,R.id.mHomeStoreHeadSearch,R.id.mIvScan})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_category:
				mActivity.startActivity(new Intent(mActivity, StoreNewCategoryActivity.class));
				break;
			case R.id.mLlytLeftMenu:// 去街店列表
				MobclickAgent.onEvent(getContext(), "homeLogo");
				// Both ids are turned into strings by concatenation before being put into the
				// intent.
				mActivity.startActivity(new Intent(getContext(), HomeShopChangeActivity.class)
						.putExtra("storeId",AppPrefs.getCurrentStoreId(mContext)+"")
						.putExtra("easyChannelId",AppPrefs.getCurrentEasyChannelId(mContext)+""));
				break;
			case R.id.mIvScan:// 去扫码
				MobclickAgent.onEvent(getContext(), "homeScan");
				if(canScan){
					// From API 23 the camera permission is checked at run time. If it is denied,
					// the request goes out with REQUEST_PERMISSION_CAMERA_CODE and this tap opens
					// no scanner; the result is delivered to the hosting Activity.
					if (Build.VERSION.SDK_INT >= 23) {
						if (mActivity == null) {
							return;
						}
						if (mActivity.checkSelfPermission(Manifest.permission.CAMERA) ==PackageManager.PERMISSION_DENIED) {
							mActivity.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA_CODE);
							return;
						}
					}
					Intent intent;
					// A preference chooses which of the two scanner Activities opens.
					if (AppPrefs.isUserZbarScan()) {
						intent = new Intent(mActivity, CaptureActivity.class);
					} else {
						intent = new Intent(mActivity, ScannerCameraActivity.class);
					}
					if(AppPrefs.isFlagSet(AppPrefs.getCurrentStoreId(mActivity))){
						intent.putExtra("storeName",storeName);
					}
					// Request code 0, so the scan result returns to mActivity, not to this view.
					mActivity.startActivityForResult(intent,0);
				}
				break;
			case R.id.mRlytHomeStoreCenter:// 去搜索
			case R.id.mHomeStoreHeadSearch:// 去搜索
				MobclickAgent.onEvent(getContext(), "homeSearch");
				// Store mode searches inside the current store, and trading-area mode passes 0.
				// The cast requires the host to be a BaseActivity.
				switch (mTitleType) {
				case TIELETYPE_STOREHOME:// 按门店搜索
					IntentNavigator.openProSearchInStore((BaseActivity) mActivity, AppPrefs.getCurrentStoreId(mContext));
					break;
				case TIELETYPE_TRADINGAREAHOME:// 统一商圈搜索
					IntentNavigator.openProSearchInStore((BaseActivity) mActivity, 0);
					break;
				}
				break;
		}
	}

	/** 头部渐变，滑动底部时 */
	public void changeHeaderView() {
		// The flag is cleared before the inner check, so the switch to the solid look is tried
		// once per transparent phase. Example: in store mode with the category drawable at level
		// 0, it moves to level 1 and the store title is shown.
		if (mIsTransparent) {
			mIsTransparent = false;
			if (mTitleType ==TIELETYPE_STOREHOME) {
				if (mIvHomeStoreCategory.getDrawable() != null && mIvHomeStoreCategory.getDrawable().getLevel() == 0) {
					mIvHomeStoreCategory.getDrawable().setLevel(1);
					mRlytHomeStoreCenter.setVisibility(View.VISIBLE);
					mIvHomestoreMessage.getBackground().setLevel(1);
					mTvStoreTitle.setVisibility(View.VISIBLE);
					mHomeStoreHeadSearch.setVisibility(View.GONE);
				}
			} else if (mTitleType == TIELETYPE_TRADINGAREAHOME) {
				if (mIvScan.getBackground() != null && mIvScan.getBackground().getLevel() == 0) {
					mIvScan.getBackground().setLevel(1);
					mIvHomestoreMessage.getBackground().setLevel(1);
				}
			}
		}
	}

	/** 恢复顶部透明状态 */
	public void resetHeaderView() {
		// Mirrors changeHeaderView: it sets the flag first, hides the shadow and moves the
		// drawable levels back to 0. In store mode it also hides the store title.
		if (!mIsTransparent) {
			mIsTransparent = true;
			mShadow.setVisibility(View.GONE);
			if(mTitleType ==TIELETYPE_STOREHOME){
				if (mIvHomeStoreCategory.getDrawable() != null && mIvHomeStoreCategory.getDrawable().getLevel() ==1) {
					mIvHomeStoreCategory.getDrawable().setLevel(0);
					mRlytHomeStoreCenter.setVisibility(View.VISIBLE);
					mIvHomestoreMessage.getBackground().setLevel(0);
					mTvStoreTitle.setVisibility(View.GONE);
					mHomeStoreHeadSearch.setVisibility(View.GONE);
				}
			} else if(mTitleType == TIELETYPE_TRADINGAREAHOME){
				if (mIvScan.getBackground().getLevel() == 1) {
					mIvScan.getBackground().setLevel(0);
					mIvHomestoreMessage.getBackground().setLevel(0);
					mRlytHomeStoreCenter.setVisibility(View.VISIBLE);
					mHomeStoreHeadSearch.setVisibility(View.GONE);
				}
			}
		}
	}

	public void invalidataTopBarAlpha(int scrollState, float value) {
		// The threshold is 100 in the caller's units. For example, (UP, 150) gives the solid look
		// and (DOWN, 40) gives the transparent one, while (UP, 40) or (DOWN, 150) leave the header
		// unchanged.
		if (scrollState == UP && value >= 100) {
			changeHeaderView();
		} else if (scrollState == DOWN && value < 100) {
			resetHeaderView();
		}
	}

	public void showNoTrandlant() {
		// Setting the flag lets the guard in changeHeaderView pass, and (UP, 100) meets the >= 100
		// test, so the solid look is applied whatever the scroll position.
		mIsTransparent = true;
		invalidataTopBarAlpha(UP, 100);
		mShadow.setVisibility(View.GONE);
	}

	public void setStoreName(String storeName){
		this.storeName=storeName;
	}

	/**
	 * Sent with the camera permission request; the host Activity's permission callback receives
	 * this code.
	 */
	public static final int REQUEST_PERMISSION_CAMERA_CODE = 100;


}
