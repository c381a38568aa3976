/*
 * Holds static state shared across the app: the logged-in customer, the selected shop, three guide
 * slots, and settings read from string resources. The resource-backed fields are set when the
 * class loads by calling App.getContext(), so the class must not be touched before App.onCreate
 * assigns that context. The customer is cached in currentCustomer. loadCustomer always re-queries
 * the local customerinfo table and rebuilds the cache, while loadCustomerId, isCustomerLoaded,
 * hasUserNick and loadGuiderId query only when the cache is null. Store and group checks compare
 * resource values against fixed literals.
 */
package app.zalletix.core;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import app.zalletix.R;
import app.zalletix.model.javabean.login.CustomerBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.utils.AppPrefs;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.module.common.AppLog;

/**
 * 跟程序逻辑相关的状态属性记录与操作的类库，其属性为静态或公共属性，在不同线程内访问应做线程安全处理
 */
public class AppState {
	public static final String emptyTag = "";
	private static final String emptyValue = "";
	/**
	 * api服务器地址
	 */
	public static String serverUrl = App.getContext().getString(R.string.SERVEL_URL);

	/**
	 * 系统跳转h5地址
	 */
	private static String defaultH5Url = App.getContext().getString(R.string.DEFAULT_LAY_H5_URL);
	public static String defaultAddress = emptyValue;
	public static String defaultGroupName = emptyValue;
	public static int refreshCount = 0;
	public static int pageIndex = 0;

	private static final String logTag = AppState.class.getName();

	/**
	 * Final and read once when the class loads; App.onCreate reads appId and weChatSecret to
	 * configure sharing.
	 */
	public static final String appId = App.getContext().getString(R.string.APP_ID);
	public static final String weChatSecret = App.getContext().getString(R.string.WEICHAT_SECRET);
	public static final String qqAppKey = App.getContext().getString(R.string.QQ_APP_KEY);
	public static final String qzoneAppId = App.getContext().getString(R.string.QZ_APP_ID);

	//新浪分享
	public static final String xinlianAppKey = App.getContext().getString(R.string.XL_APPKEY);
	public static final String xinlianSecret = App.getContext().getString(R.string.XL_SECRET);

	// 保存当前登录会员信息
	public static CustomerBean currentCustomer = null;
	public static boolean isBalanceSelected;
	public static boolean isAdvancechargeSelected;
	public static String selectedShopId;
	public static String selectedShopName;
	public static String selectedShopLogo;

	public static String shareUrl;
	public static String selectedCode = emptyValue;
	// Open IM账号ID
	public static final String openImAppKey = App.getContext().getString(R.string.OPEN_IM_APPKEY);
	// Open IM Assistant账号ID
	public static final String openImTargetAppKey = App.getContext().getString(R.string.OPEN_IM_TARGET_APPKEY);
	// 客户推送别名
	public static final String aliasType = App.getContext().getString(R.string.ALIAS_TYPE);

	public static String viewMode = "1";

	public static Boolean isSharing = false;

	public static Boolean isNotified = true;


	public static String getSelectedShopId() {
		return selectedShopId;
	}

	public static void setSelectedShopId(String selectedShopId) {
		AppState.selectedShopId = selectedShopId;
	}

	public static String getSelectedShopName() {
		return selectedShopName;
	}

	public static void setSelectedShopName(String selectedShopName) {
		AppState.selectedShopName = selectedShopName;
	}

	public static String getSelectedShopLogo() {
		return selectedShopLogo;
	}

	public static void setSelectedShopLogo(String selectedShopLogo) {
		AppState.selectedShopLogo = selectedShopLogo;
	}

	public static String getViewMode() {
		return viewMode;
	}

	public static void setViewMode(String viewMode) {
		AppState.viewMode = viewMode;
	}

	/**
	 * @Description: 获取配置文件中获取系统跳转H5的域名
	 * @return
	 */
	public static String getH5BaseUrl() {
		// Empty when AppPrefs reports system type 2 on an SDK level below 21. In that case
		// getLogoUrl yields only the path starting with "/resources".
		if (AppPrefs.getSystemType() == 2  && Build.VERSION.SDK_INT < 21) {
			return emptyValue;
		}
		return defaultH5Url;
	}

	public static void saveDefaultAddress(String defaultAddress) {
		// Blank or null input is ignored, so nothing is written.
		if (!StringUtils.isBlank(defaultAddress)) {
			SharedPrefsUtils.putString(App.getContext(), emptyValue,
					defaultAddress);
		}
	}

	/**
	 * logo图片
	 * @return
	 */
	public static String getLogoUrl() {
		return getH5BaseUrl() + "/resources/images/logo_144_android.png";
	}

	/**
	 * 获取app版本号
	 * @return
	 */
	public static String getAppVersion() {
		return App.getContext().getResources().getString(R.string.APP_VERSION);
	}

	public static boolean loadCustomer(Context context) {
		AppLog.debug(logTag, "get customer");
		// Reset first, so a query with no row leaves the cache null rather than holding a previous
		// customer.
		currentCustomer = null;
		// Sorted by userid and limited to one row, so the loop body runs at most once. With
		// several stored rows, only the one with the smallest userid is loaded.
		Cursor dbc = LocalDataStore.getInstance(context).getDatabase()
				.rawQuery(
						" select * from customerinfo order by userid limit 0,1 ",
						null);
		while (dbc.moveToNext()) {
			currentCustomer = new CustomerBean();
			// userid and customerId are read as integers and stored as decimal strings, for
			// example 42 becomes "42".
			currentCustomer.setUserId("" + dbc.getInt(dbc.getColumnIndex("userid")));
			currentCustomer.setShopId(dbc.getString(dbc.getColumnIndex("shopid")));
			currentCustomer.setUserNick(dbc.getString(dbc.getColumnIndex("usernick")));
			currentCustomer.setTopUserId(dbc.getString(dbc.getColumnIndex("topuserid")));
			currentCustomer.setName(dbc.getString(dbc.getColumnIndex("name")));
			currentCustomer.setMobile(dbc.getString(dbc.getColumnIndex("mobile")));
			currentCustomer.setGender(dbc.getString(dbc.getColumnIndex("gender")));
			currentCustomer.setRefreshToken(dbc.getString(dbc.getColumnIndex("refreshtoken")));
			currentCustomer.setAccessToken(dbc.getString(dbc.getColumnIndex("accesstoken")));
			currentCustomer.setAppLogo(dbc.getString(dbc.getColumnIndex("appLogo")));

			// The guiderId column is read twice: as a string for mBelongGuideId here, and as an
			// int turned into a string for the guide bean below.
			currentCustomer.setmBelongGuideId(dbc.getString(dbc.getColumnIndex("guiderId")));

			currentCustomer.setCode(dbc.getString(dbc.getColumnIndex("code")));
			currentCustomer.setSession(dbc.getString(dbc.getColumnIndex("session")));
			currentCustomer.setLogourl(dbc.getString(dbc.getColumnIndex("logourl")));
			currentCustomer.setAuthenticated(dbc.getString(dbc.getColumnIndex("authenticated")));
			AppLog.debug(logTag, "Authenticated:"
					+ currentCustomer.getAuthenticated());
			currentCustomer.setShopFrom(dbc.getString(dbc.getColumnIndex("shopFrom")));
			currentCustomer.setTmallShopName(dbc.getString(dbc.getColumnIndex("tmallShopName")));
			currentCustomer.setCustomerId(dbc.getInt(dbc.getColumnIndex("customerId")) + "");
			currentCustomer.setCustomerLogo(dbc.getString(dbc.getColumnIndex("customerLogo")));
			currentCustomer.setCustomerName(dbc.getString(dbc.getColumnIndex("customerName")));
			currentCustomer.setIsShareTips(dbc.getString(dbc.getColumnIndex("isShareTips")));
			currentCustomer.setPassword(dbc.getString(dbc.getColumnIndex("password")));
			currentCustomer.setRegisterTime(dbc.getString(dbc.getColumnIndex("registerTime")));
			currentCustomer.setRegisterType(dbc.getInt(dbc.getColumnIndex("registerType")));

			GuideBean guideBean = new GuideBean();

			guideBean.setGuiderCode(dbc.getString(dbc.getColumnIndex("guiderCode")));
			guideBean.setGuiderId(dbc.getInt(dbc.getColumnIndex("guiderId")) + "");

			guideBean.setGuiderShopBack(dbc.getString(dbc.getColumnIndex("guiderShopBack")));
			guideBean.setGuiderShopID(dbc.getString(dbc.getColumnIndex("guiderShopID")));
			guideBean.setStoreId(dbc.getString(dbc.getColumnIndex("storeId")));

			guideBean.setGuiderShopLogo(dbc.getString(dbc.getColumnIndex("guiderShopLogo")));
			guideBean.setGuiderShopName(dbc.getString(dbc.getColumnIndex("guiderShopName")));
			guideBean.setGuiderShopNotice(dbc.getString(dbc.getColumnIndex("guiderShopNotice")));

			guideBean.setGuiderBack(dbc.getString(dbc.getColumnIndex("guiderBack")));
			guideBean.setGuiderLogo(dbc.getString(dbc.getColumnIndex("guiderLogo")));
			guideBean.setGuiderNick(dbc.getString(dbc.getColumnIndex("guiderNick")));

			guideBean.setBusinessId(dbc.getString(dbc.getColumnIndex("businessId")));
			guideBean.setBusinessName(dbc.getString(dbc.getColumnIndex("businessName")));
			guideBean.setBusinessLogo(dbc.getString(dbc.getColumnIndex("businessLogo")));
			guideBean.setBusinessCode(dbc.getString(dbc.getColumnIndex("businessCode")));
			guideBean.setStoreName(dbc.getString(dbc.getColumnIndex("storeName")));
			currentCustomer.setGuideBean(guideBean);
		}
		// Closes the cursor once the loop finishes, so a later loadCustomer opens a fresh query.
		if (!dbc.isClosed()) {
			dbc.close();
		}
		// getCurrentCustomerId does not query again here because currentCustomer is already
		// non-null. The result is true only when a row exists and its customer id is positive.
		return (currentCustomer != null && getCurrentCustomerId() > 0);
	}

	public static String getShareImageUrl() {
		return App.getContext().getString(R.string.SHARE_IMAGEURL);
	}

	public static String getSeckillShareImageUrl() {
		return App.getContext().getString(R.string.SHARE_SECKILL_IMAGEURL);
	}

	public static String getBusinessId() {
		return App.getContext().getString(R.string.BUSINESS_ID);
	}

	/**
	 * 获取对应分店的id
	 * @return
	 */
	public static String getMoreStoreId() {
		String moreStoreId = App.getContext().getString(R.string.MORE_STORE_ID);
		// A resource value equal to the literal "morestoreid" means no branch store, and "" is
		// returned.
		if ("morestoreid".equals(moreStoreId)){
			return  "";
		}else {
			return moreStoreId;
		}
	}

	/**
	 * 是否有分店
	 * @return
	 */
	public static boolean hasMoreStoreId() {
       // Uses the same literal test as getMoreStoreId, so the two always agree.
       return !("morestoreid").equals(App.getContext().getString(R.string.MORE_STORE_ID));
	}

	/**
	 * 是否集团码业务
	 * @return
	 */
	public static boolean isBusinessIdSet() {
		// A BUSINESS_ID of "000" means no group code; any other value, including an empty one,
		// counts as set.
		return !("000").equals(App.getContext().getString(R.string.BUSINESS_ID));
	}
	/**
	 * 是否开启多分店
	 * @return
	 */
	public static boolean isMultiStoreEnabled() {
		// Multi-store mode is on if either a branch store id or a group business id is configured.
		return hasMoreStoreId() || isBusinessIdSet();
	}

	public static int getPageIndex() {
		return pageIndex;
	}

	public static void setPageIndex(int pageIndex) {
		AppState.pageIndex = pageIndex;
	}

	/**
	 * @Description: 获取当前登录会员Id
	 * @return
	 */
	public static int getCurrentCustomerId() {
		// Goes through loadCustomerId with App's context, so a cached customer is used without a
		// query.
		return loadCustomerId(App.getContext());
	}

	public static int loadCustomerId(Context context) {
		// Lazy: queries only when the cache is null. Once loaded, later table changes are not seen
		// until loadCustomer runs again, as finishAuthentication and syncShareTips do.
		if (currentCustomer == null) {
			loadCustomer(context);
		}
		return (currentCustomer != null ? currentCustomer.getCustomerId() : 0);
	}

	/**
	 * Always re-queries through loadCustomer and returns true when there is no stored row or its
	 * customer id is 0 or less. Example: a row with customerId 0 makes loadCustomer return false,
	 * customerId stays 0, and the result is true.
	 */
	public static boolean isGuest(Context context) {
		boolean hasCustomer = loadCustomer(context);
		AppLog.debug(logTag, "hasCustomer:" + hasCustomer);
		int customerId = 0;
		if (hasCustomer) {
			AppLog.debug(logTag, "cust is not null:" + (currentCustomer != null));
			if (currentCustomer != null) {
				AppLog.debug(
						logTag,
						"guideModel is not null:"
								+ (currentCustomer.getGuideBean() != null));
			}
			if (currentCustomer != null) {
				customerId = getCurrentCustomerId();
				AppLog.debug(logTag, "customerId:" + customerId);
			}
		}

		return !(customerId > 0);
	}

	/**
	 * 是否存在当前登录的会员信息
	 * @return
	 */
	public static boolean isCustomerLoaded() {
		if (currentCustomer == null) {
			loadCustomer(App.getContext());
		}

		return (currentCustomer != null);
	}

	/**
	 * 判断用户是否有会员昵称
	 * @return
	 */
	public static boolean hasUserNick() {
		if (currentCustomer == null) {
			loadCustomer(App.getContext());
		}

		return (currentCustomer != null && !StringUtils.isEmpty(currentCustomer.getUserNick()));
	}

	/**
	 * @Description: 获取当前绑定导购Id
	 * @param context
	 * @return
	 */
	public static int loadGuiderId(Context context) {
		if (currentCustomer == null) {
			loadCustomer(context);
		}
		// Depends on loadCustomer always attaching a GuideBean to each customer it builds, so
		// getGuideBean is non-null whenever currentCustomer came from the table.
		return (currentCustomer != null ? currentCustomer.getGuideBean()
				.getGuiderId() : 0);
	}

	/**
	 * Three guide slots set independently by their setters; nothing in this class copies values
	 * between them.
	 */
	private static GuideBean currentGuide;
	private static GuideBean lastGuide;
	private static GuideBean pendingGuide;

	public static void setCurrentGuide(GuideBean currentGuide) {
		AppState.currentGuide = currentGuide;
	}

	public static GuideBean getCurrentGuide() {
		// The fresh empty bean is not stored, so each call returns a new object and fields set on
		// it are lost.
		if (AppState.currentGuide == null) {
			return new GuideBean();
		} else {
			return currentGuide;
		}
	}

	public static GuideBean getLastGuide() {
		return lastGuide;
	}

	public static void setLastGuide(GuideBean guideModel) {
		AppState.lastGuide = guideModel;
	}

	public static GuideBean getPendingGuide() {
		return pendingGuide;
	}

	public static void setPendingGuide(GuideBean pendingGuide) {
		AppState.pendingGuide = pendingGuide;
	}

}
