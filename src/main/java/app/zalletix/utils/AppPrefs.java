/*
 * Collects the app's settings behind static methods. Feature switches come from string resources
 * built into the app, and for those only the text "1" means on. User and server settings are kept
 * through SharedPrefsUtils under fixed keys, mostly via App.getContext(), and the save methods
 * that take a JsonResponse unpack server replies into those keys. A few flags live only in static
 * fields and are lost when the process restarts. initLocation starts location requests whose
 * callbacks fill App's customer fields, update the cached city and address, and announce the
 * result with sticky EventBus events.
 */
package app.zalletix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.event.LocationAddressEvent;
import app.zalletix.event.LocationRefreshEvent;
import app.zalletix.model.javabean.share.ShareBusinessConfigBean;
import app.zalletix.presenter.homepage.LocationPresenter;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.framework.model.analysis.JsonAnalysis;
import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.businessframe.common.permission.PermissionManager;
import com.u1city.module.http.JsonResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import moncity.amapcenter.LocationCenter;
import moncity.amapcenter.LocationConstants;
import moncity.amapcenter.LocationResult;
import moncity.amapcenter.OnceLocationBusiness;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Every member is static. State lives either in preferences, which survive restarts, or in this
 * class's static fields, which start over in each process. Many methods take no Context and depend
 * on App.getContext() being available.
 */
public class AppPrefs {
    /**
     * Held only in memory and null until setCurrentArea is called.
     */
    private static String currentArea;

    /**
     * Reads a build-time string resource. Only the exact text "1" yields true, so "0", " 1" or
     * "true" all read as off. The flag readers below use the same test.
     */
    public static boolean isSystemType() {
        String type = App.getContext().getResources().getString(R.string.system_type);
        return type.equals("1");
    }

    /**
     * Parses the same resource that isSystemType reads but returns the number, with -1 passed to
     * ParseUtils alongside the text.
     */
    public static int getSystemType() {
        return ParseUtils.parseInt(-1, App.getContext().getResources().getString(R.string.system_type));
    }

    /**
     * Reads the build-time resource only. The preference written by setScanPayOpen is not
     * consulted here.
     */
    public static boolean isScanPayOpen() {
        String type = App.getContext().getResources().getString(R.string.is_scan_pay_open);
        return "1".equals(type);
    }

    public static boolean isCenterMainIndexShowTabs() {
        String type = App.getContext().getResources().getString(R.string.is_center_main_index_show_tabs);
        return "1".equals(type);
    }

    public static boolean isOpenFlowInCustomerPage(){
        String type = App.getContext().getResources().getString(R.string.is_open_flow_in_customer_page);
        return "1".equals(type);
    }

    public static boolean isGoodsCategoryShowBandSelect(){
        String type = App.getContext().getResources().getString(R.string.is_goods_Category_show_band_select);
        return "1".equals(type);
    }
    public static boolean hasGoBtnInGuide() {
        String type = App.getContext().getResources().getString(R.string.has_gobtn_in_guide);
        return "1".equals(type);
    }

    public static boolean isSeparatorGuideAndQuickEntry() {
        String type = App.getContext().getResources().getString(R.string.is_seprator_guide_and_quickentry);
        return "1".equals(type);
    }

    public static boolean isUserZbarScan() {
        String type = App.getContext().getResources().getString(R.string.user_zbar_scan);
        return "1".equals(type);
    }

    public static boolean isClickToShowMore() {
        String type = App.getContext().getResources().getString(R.string.isClickToShowMore);
        return "1".equals(type);
    }

    public static boolean isStoreLatestStoreId() {
        String type = App.getContext().getResources().getString(R.string.isStoreLatestStoreId);
        return "1".equals(type);
    }

    public static boolean isShowBusinessCircleOrFound() {
        String type = App.getContext().getResources().getString(R.string.isToGetShowBusinessCircleOrFound);
        return "1".equals(type);
    }

    public static boolean isBusinessCircleFlagged() {
        return "1".equals(App.getContext().getResources().getString(R.string.isToIsFlagBusinessCircle));
    }

    public static boolean isShowChannelStores(){
        String type = App.getContext().getResources().getString(R.string.isToShowChannelStores);
        return "1".equals(type);
    }

    public static boolean isShowMyWalletToPayBtn() {
        String type = App.getContext().getResources().getString(R.string.isShowMyWalletToPayBtn);
        return "1".equals(type);
    }

    public static boolean isShowPageActivity() {
        String type = App.getContext().getResources().getString(R.string.isShowPageActivity);
        return "1".equals(type);
    }

    /**
     * 是否采用新赠券界面代替老版赠券界面
     */
    public static boolean isNewStyleForSendCoupon() {
        String type = App.getContext().getResources().getString(R.string.is_new_style_for_send_coupon);
        return "1".equals(type);
    }

    /**
     * In-memory only. initLocation does not touch it; only setLocationReady changes it.
     */
    private static boolean locationReady = false;

    /**
     * Starts two location requests together: the permission-gated one-shot fix from LocationCenter
     * and a LocationPresenter request that does not wait for the permission result. Both write
     * coordinates and address into App fields and may write the cache, so whichever callback runs
     * last decides the values App keeps.
     */
    public static void initLocation(final Activity activity) {
        // 获取定位权限后进行一次定位，并缓存城市与地址
        PermissionManager.getInstance().requestPermissions(activity, new PermissionCallBack() {
            @Override
            public void onSuccess(String s) {
                // Runs only once the location permissions are granted. On denial just a log line
                // is written and no App field changes.
                LocationCenter.getInstance().startLocation(activity, new OnceLocationBusiness.LocationInfoListener() {
                    @Override
                    public void getLocation(LocationResult locationResult) {
                        App.getContext().customerLat = locationResult.getLatitude();
                        App.getContext().customerLng = locationResult.getLongitude();
                        App.getContext().customerCity = locationResult.getCity();
                        App.getContext().address = locationResult.getAddress();
                        App.getContext().customerCitytype = locationResult.getCityType();
                        Log.e("initLocation",
                                "initLocation---initLocation-App.getContext().customerCitytype"
                                + App.getContext().customerCitytype + "---SysHelper.getcacheCityType()--" + AppPrefs.getCityType());
                        // Caches city, coordinates and address when the cached city type is the
                        // empty string or this fix has a non-empty address. A fix with an empty
                        // address after a city was cached updates App's fields but leaves the
                        // cache as it was.
                        if ("".equals(AppPrefs.getCityType()) || !StringUtils.isEmpty(App.getContext().address)) {
                            AppPrefs.saveCityType(App.getContext().customerCitytype);
                            AppPrefs.saveCityTypeName(App.getContext().customerCity);
                            // saveLocation stores its first argument first, so this call puts
                            // latitude before longitude in the stored text, e.g. "30.1,120.2".
                            AppPrefs.saveLocation(locationResult.getLatitude(), locationResult.getLongitude());
                            AppPrefs.saveAddress(locationResult.getAddress());
                        }
                        if (!"".equals(App.getContext().customerCitytype) && !"".equals(AppPrefs.getCityType())
                                && App.getContext().customerCitytype.equals(AppPrefs.getCityType())) {
                        }
                        // A sticky post keeps the last event of its type inside EventBus, so
                        // subscribers that register later still receive the address and the
                        // refresh signal. The "" prefix turns a null address into the text "null"
                        // instead of passing null.
                        LocationAddressEvent addressEvent = new LocationAddressEvent();
                        addressEvent.setAddress("" + App.getContext().address);
                        addressEvent.setAction("donot");
                        EventBus.getDefault().postSticky(addressEvent);
                        LocationRefreshEvent refreshEvent = new LocationRefreshEvent();
                        EventBus.getDefault().postSticky(refreshEvent);
                    }

                    @Override
                    public void setFailAction() {
                        Log.e("initLocation", "initLocation---setFailAction");
                    }
                });
            }

            @Override
            public void onfail(String s) {
                Log.e("initLocation", "initLocation---onfail");
            }
        }, LocationConstants.LOCATION_PERMISSIONS);
        // Issued straight after the permission request, not from its success callback, so this
        // request runs whatever the permission outcome.
        LocationPresenter.getInstance(activity).startLocation(new LocationPresenter.OnLocationCallBack() {
            @Override
            public void locationData(double customerLng, double customerLat, String address) {
                App.getContext().customerLat = customerLat;
                App.getContext().customerLng = customerLng;
                // An empty address is shown in App as a placeholder. Neither it nor the
                // coordinates are written to the cache, but the events below are still posted.
                if (StringUtils.isEmpty(address)) {
                    App.getContext().address = "当前定位不佳";
                } else {
                    App.getContext().address = address;
                    AppPrefs.saveLocation(customerLat, customerLng);
                    AppPrefs.saveAddress(address);
                }
                LocationAddressEvent addressEvent = new LocationAddressEvent();
                addressEvent.setAddress("" + App.getContext().address);
                addressEvent.setAction("donot");
                EventBus.getDefault().postSticky(addressEvent);
                LocationRefreshEvent refreshEvent = new LocationRefreshEvent();
                EventBus.getDefault().postSticky(refreshEvent);
            }
        });
    }

    /**
     * Passes the callback straight through. Unlike initLocation, it writes nothing to App or the
     * cache and posts no events, leaving all of that to callBack.
     */
    public static void requestLocation(Activity activity, final LocationPresenter.OnLocationCallBack callBack) {
        LocationPresenter.getInstance(activity).startLocation(callBack);
    }

    /**
     *  保存当前的店铺Id
     * @param context
     * @param storeId
     */
    public static void setCurrentStoreId(Context context, int storeId) {
        SharedPrefsUtils.putInt(context, "CURRENT_STORE_ID", storeId);
    }

    /**
     * Returns 0 when no store id has been saved.
     */
    public static int getCurrentStoreId(Context context) {
        return SharedPrefsUtils.getInt(context, "CURRENT_STORE_ID", 0);
    }

    /**
     * 保存当前的频道Id
     * @param context
     * @param easyChannelId
     */
    public static void setCurrentEasyChannelId(Context context, int easyChannelId) {
        SharedPrefsUtils.putInt(context, "CURRENT_EASYCHANNELID", easyChannelId);
    }

    public static int getCurrentEasyChannelId(Context context) {
        // Returns 0 when no channel id has been saved.
        return SharedPrefsUtils.getInt(context, "CURRENT_EASYCHANNELID", 0);
    }

    public static void setBusinessMobile(Context context, String mobile) {
        SharedPrefsUtils.putString(context, "businessMobile", mobile);
    }

    public static void setGuiderAlias(Context context, String alias) {
        SharedPrefsUtils.putString(context, "guiderAlias", alias);
    }

    public static void setFoundOpen(Context context, String isFoundOpen){
        SharedPrefsUtils.putString(context, "IS_OPEN_FOUND", isFoundOpen);
    }

    /**
     * Writes a preference only; isScanPayOpen reads the build resource instead of this key.
     */
    public static void setScanPayOpen(Context context, String isScanPayOpen){
        SharedPrefsUtils.putString(context, "IS_OPEN_SCAN_PAY", isScanPayOpen);
    }

    /**
     * All five reads happen before the first write, so a JSONException from any of them leaves
     * every key unchanged. foundPageType is always written. The text fields are written only when
     * non-empty, so an empty value keeps the previous setting. itemListShowType goes to the
     * default list type, not the current one.
     */
    public static void saveFoundConfig(JsonResponse jResponse) throws JSONException {
        String isOpenAreaFresh = jResponse.getString("isOpenBrand");
        String isOpenNewItem = jResponse.getString("isOpenNewItem");
        String isOpenBrandFilter = jResponse.getString("isOpenBrandFilter");
        String itemListShowType = jResponse.getString("itemListShowType");
        int foundPageType = jResponse.getInt("foundPageType");
        SharedPrefsUtils.putInt(App.getContext(), "FOUND_PAGE_TYPE", foundPageType);
        if (!StringUtils.isEmpty(isOpenAreaFresh))
            SharedPrefsUtils.putString(App.getContext(), "IS_OPEN_BRAND", isOpenAreaFresh);
        if (!StringUtils.isEmpty(isOpenNewItem))
            SharedPrefsUtils.putString(App.getContext(), "IS_OPEN_NEW_ITEM", isOpenNewItem);
        if (!StringUtils.isEmpty(isOpenBrandFilter))
            SharedPrefsUtils.putString(App.getContext(), "IS_OPEN_BRAND_FILTER", isOpenBrandFilter);
        if (!StringUtils.isEmpty(itemListShowType))
            AppPrefs.setDefaultItemListShowType(ParseUtils.parseInt(itemListShowType));
    }

    public static boolean isBrandOpen() {
        // Parses the stored text; only a value of 1 counts as open, and nothing stored reads as
        // "0", so closed.
        int ret = ParseUtils.parseInt(SharedPrefsUtils.getString(App.getContext(), "IS_OPEN_BRAND", "0"));
        return ret == 1;
    }

    public static boolean isBrandFilterOpen() {
        int ret = ParseUtils.parseInt(SharedPrefsUtils.getString(App.getContext(), "IS_OPEN_BRAND_FILTER", "0"));
        return ret == 1;
    }

    public static int getHomeRefreshMin(Context context) {
        // Defaults to 10 when never set. The found-page interval below defaults to 0 and has no
        // setter in this class.
        return SharedPrefsUtils.getInt(context, "HOME_REFRESH_MIN", 10);
    }

    public static int getFoundRefreshMin(Context context) {
        return SharedPrefsUtils.getInt(context, "FOUND_REFRESH_MIN", 0);
    }

    public static void setHomeRefreshMin(Context context, int min) {
        SharedPrefsUtils.putInt(context, "HOME_REFRESH_MIN", min);
    }

    public static boolean isNewItemOpen() {
        int ret = ParseUtils.parseInt(SharedPrefsUtils.getString(App.getContext(), "IS_OPEN_NEW_ITEM", "0"));
        return ret == 1;
    }


    public static void setItemListShowType(int type) {
        // Stored as text, e.g. type 2 becomes "2". getItemListShowType parses it back and reads
        // "1" when nothing is stored.
        SharedPrefsUtils.putString(App.getContext(), "ITEM_LIST_SHOW_TYPE", "" + type);
    }

    public static int getItemListShowType() {
        int ret = ParseUtils.parseInt(1, SharedPrefsUtils.getString(App.getContext(), "ITEM_LIST_SHOW_TYPE", "1"));
        return ret;
    }

    /**
     * Uses a key separate from setItemListShowType; saveFoundConfig writes here.
     */
    public static void setDefaultItemListShowType(int type) {
        SharedPrefsUtils.putString(App.getContext(), "DEFAULT_ITEM_LIST_SHOW_TYPE", "" + type);
    }

    public static int getDefaultItemListShowType() {
        int ret = ParseUtils.parseInt(1, SharedPrefsUtils.getString(App.getContext(), "DEFAULT_ITEM_LIST_SHOW_TYPE", "1"));
        return ret;
    }

    public static String getBusinessMobile(Context context) {
        return SharedPrefsUtils.getString(context, "businessMobile");
    }

    /**
     * Falls back to the word "导购" when no alias or an empty one is stored.
     */
    public static String getGuiderAlias(Context context) {
        String alias =  SharedPrefsUtils.getString(context, "guiderAlias");
        if (StringUtils.isEmpty(alias)){
            return  "导购";
        } else {
            return  alias;
        }
    }


    /**
     * Marks a login change only when a non-empty previous phone differs from the new one. Example:
     * stored "A" and new "B" gives true, while a first login or the same phone again gives false.
     * The flag is rewritten on every call, so saving the same phone again clears a pending true.
     */
    public static void saveLoginPhone(String phone) {
        String oldPhone = SharedPrefsUtils.getString(App.getContext(), "login_phone");
        if (!StringUtils.isEmpty(oldPhone) && !oldPhone.equals(phone)) {
            SharedPrefsUtils.putBoolean(App.getContext(), "change_login", true);
        } else {
            SharedPrefsUtils.putBoolean(App.getContext(), "change_login", false);
        }
        SharedPrefsUtils.putString(App.getContext(), "login_phone", phone);
    }

    /**
     * One-shot read: returns the flag and resets it, so an immediate second call returns false
     * until saveLoginPhone sets it again.
     */
    public static boolean consumeLoginChanged() {
        boolean res = SharedPrefsUtils.getBoolean(App.getContext(), "change_login");
        SharedPrefsUtils.putBoolean(App.getContext(), "change_login", false);

        return res;
    }

    /**
     * 身份证号码效验
     *
     * @param IDStr 传入的身份证号码
     * @return 验证是否通过
     */
    public static boolean isValidIdCard(String IDStr) {
        // valid carries the birth-date outcome. result stays false unless the format check above
        // passes.
        boolean valid = true;
        boolean result = false;
        // ================ 号码的长度 15位或18位，除最后一位都为数字 ================
        if (Pattern.compile("(\\d{14}[0-9X])|(\\d{17}[0-9X])").matcher(IDStr).matches()) {
            // ================ 出生年月是否有效 ================
            Matcher matcher = Pattern.compile("\\d{6}(\\d{4})(\\d{2})(\\d{2}).*").matcher(IDStr);
            // The pattern takes the eight characters after the first six as year, month and day,
            // for both 15- and 18-character input. Only the first three groups are used.
            if (matcher.find()) {
                // Builds "yyyy/MM/dd" text; e.g. digits 19900101 become "1990/01/01" once the
                // delete below removes the slash appended after the day.
                StringBuffer birthday = new StringBuffer();
                for (int i = 1; i <= 3; i++) {
                    birthday.append(matcher.group(i));
                    birthday.append("/");
                }
                birthday.delete(birthday.length() - 1, birthday.length());
                // A date that does not exist or lies after today fails. The check-character step
                // still runs for 18 characters but can no longer make the result true.
                if (!isDateNotFuture(birthday.toString())) {
                    valid = false;
                }
            } else {
                valid = false;
            }

            // ================ 判断最后一位的值 ================
            if (IDStr.length() == 18) {
                // Weighted sum over the first 17 characters, each digit times the weight at the
                // same index. The format pattern allows X only in the last place, so parseInt here
                // always receives a digit.
                int[] Wi = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
                int TotalmulAiWi = 0;
                for (int i = 0; i < IDStr.length() - 1; i++) {
                    TotalmulAiWi += Integer.parseInt(IDStr.substring(i, i + 1)) * Wi[i];
                }
                // The remainder, 0 to 10, indexes the expected last character. Example: a weighted
                // sum of 35 gives 35 % 11 = 2, so the last character must be 'X'. Lowercase x
                // never reaches this point, since the format pattern rejects it.
                int modValue = TotalmulAiWi % 11;
                char[] ValCodeArr = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
                // A mismatched check character returns false at once; 15-character numbers skip
                // this step entirely.
                if (ValCodeArr[modValue] != IDStr.charAt(IDStr.length() - 1)) {
                    return false;
                }
            }
            result = valid;
        }
        return result;
    }

    /**
     * 判断日期是否不晚于今天
     */
    public static boolean isDateNotFuture(String str) {
        boolean first = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        try {
            // Non-lenient parsing rejects impossible dates such as "1990/02/30" instead of rolling
            // them into March. Any unparsable text is caught below and returns false.
            sdf.setLenient(false);
            Date d1 = sdf.parse(str);
            // Formatting and reparsing the current moment drops the time of day. Both dates then
            // sit at midnight, so a date equal to today counts as not in the future.
            Date today = sdf.parse(sdf.format(new Date()));
            if (d1.getTime() <= today.getTime()) {
                first = true;
            }
        } catch (ParseException e) {
            return false;
        }
        return first;
    }

    /**
     * 保存是否使用新首页的标记
     */
    public static void setNewHomeFlag(int isNewHome) {
        SharedPrefsUtils.putInt(App.getContext(), "IS_NEW_HOME", isNewHome);
    }

    public static int getNewHomeFlag() {
        // Defaults to 1 when never saved.
        return SharedPrefsUtils.getInt(App.getContext(), "IS_NEW_HOME", 1);
    }

    /**
     * Held in memory only; nothing in this class reads it.
     */
    public static boolean cacheEnabled = true;
    /**
     * Records, for this process only, the app ids passed to saveNewHomeCache so clearNewHomeCache
     * can reset them. Ids cached in an earlier run are not in the list.
     */
    public static List<String> cachedNewHomeKeys = new ArrayList<>();

    public static void clearNewHomeCache() {
        for (String key : cachedNewHomeKeys) {
            // Each id is already in the list, so saveNewHomeCache does not add to it during
            // iteration. The list is emptied only after every listed key has been set to null.
            saveNewHomeCache(key, null);
        }
        cachedNewHomeKeys.clear();
    }

    public static void saveNewHomeCache(String appId, String newHomeData) {
        // Adds the id at most once, then stores the data under "CACHE_NEW_HOME_" plus the id, e.g.
        // id "7" writes key "CACHE_NEW_HOME_7".
        if (!cachedNewHomeKeys.contains(appId))
            cachedNewHomeKeys.add(appId);
        SharedPrefsUtils.putString(App.getContext(), "CACHE_NEW_HOME_" + appId, newHomeData);
    }

    public static void saveAdShowDialogTime(int appId, String date) {
        // There is one key per date. The value joins appId, the date and today's date with no
        // separator, the stamp that the home tab compares.
        String dateAD = "ADSHOWDIALOG" + date;
        SharedPrefsUtils.putString(App.getContext(), dateAD, appId + date + DateHelper.getCurrentDate());

    }


    public static String  getAdShowDialog(String date) {
        // Returns null when no stamp has been saved for that date.
        return SharedPrefsUtils.getString(App.getContext(), "ADSHOWDIALOG" + date, null);
    }


    public static String getNewHomeCache(String appId) {
        return SharedPrefsUtils.getString(App.getContext(), "CACHE_NEW_HOME_" + appId, null);
    }

    public static void saveNewHomeData(String newHomeData) {
        // A single slot separate from the per-id keys, so clearNewHomeCache does not reset it.
        SharedPrefsUtils.putString(App.getContext(), "CACHE_NEW_HOME", newHomeData);
    }

    public static String getNewHomeData() {
        return SharedPrefsUtils.getString(App.getContext(), "CACHE_NEW_HOME", null);
    }

    public static void saveLocation(double longitude, double latitude) {
        // Joins the two numbers with a comma in argument order. initLocation passes latitude as
        // the first argument, so the stored text starts with latitude.
        SharedPrefsUtils.putString(App.getContext(), "CACHE_LOCATION", longitude + "," + latitude);
    }

    public static String getLocation2() {
        // Returns "0,0" when no location has been cached.
        return SharedPrefsUtils.getString(App.getContext(), "CACHE_LOCATION", "0,0");
    }

    public static void saveAddress(String address) {
        SharedPrefsUtils.putString(App.getContext(), "CACHE_ADDRESS", address);
    }

    public static String getAddress() {
        return SharedPrefsUtils.getString(App.getContext(), "CACHE_ADDRESS");
    }

    public static void saveCityType(String cityType) {
        SharedPrefsUtils.putString(App.getContext(), "CACHE_CITYTYPE", cityType);
    }

    public static String getCityType() {
        // initLocation compares this value with the empty string to decide whether a new fix is
        // cached.
        return SharedPrefsUtils.getString(App.getContext(), "CACHE_CITYTYPE");
    }

    public static void saveCityTypeName(String cityTypeName) {
        SharedPrefsUtils.putString(App.getContext(), "CACHE_CITYTYPE_NAME", cityTypeName);
    }

    public static String getCityTypeName() {
        return SharedPrefsUtils.getString(App.getContext(), "CACHE_CITYTYPE_NAME");
    }

    public static void saveCityTypeGps(String gps) {
        SharedPrefsUtils.putString(App.getContext(), "CACHE_CITYTYPE_GPS", gps);
    }

    public static String getCityTypeGps() {
        return SharedPrefsUtils.getString(App.getContext(), "CACHE_CITYTYPE_GPS");
    }

    public static void saveCityTypeListAll(String listAll) {
        SharedPrefsUtils.putString(App.getContext(), "CACHE_CITYTYPE_LIST_ALL", listAll);
    }

    public static String getCityTypeListAll() {
        return SharedPrefsUtils.getString(App.getContext(), "CACHE_CITYTYPE_LIST_ALL");
    }

    public static void saveCityTypeListHot(String listHot) {
        SharedPrefsUtils.putString(App.getContext(), "CACHE_CITYTYPE_LIST_HOT", listHot);
    }

    public static String getCityTypeListHot() {
        return SharedPrefsUtils.getString(App.getContext(), "CACHE_CITYTYPE_LIST_HOT");
    }

    public static void setBalanceStartType(Boolean bln) {
        SharedPrefsUtils.putBoolean(App.getContext(), "BalanceStartType", bln);
    }

    public static Boolean getBalanceStartType() {
        Boolean bln = SharedPrefsUtils.getBoolean(App.getContext(), "BalanceStartType");
        return bln;
    }

    public static void setAdvanceChargeStartType(Boolean bln) {
        SharedPrefsUtils.putBoolean(App.getContext(), "AdvancechargeStartType", bln);
    }

    public static Boolean getAdvanceChargeStartType() {
        Boolean bln = SharedPrefsUtils.getBoolean(App.getContext(), "AdvancechargeStartType");
        return bln;
    }

    public static boolean isGuide() {
        boolean isGuide = false;
        try {
            // Defaults to true when never set. If the read throws, isGuide still holds false, so
            // false is written back and returned.
            isGuide = SharedPrefsUtils.getBoolean(App.getContext(), "isGuide", true);
        } catch (Exception e) {
            e.printStackTrace();
            setGuide(isGuide);
        }
        return isGuide;
    }

    public static int getFoundPageType() {
        // Returns whatever saveFoundConfig last stored; no default is passed.
        return SharedPrefsUtils.getInt(App.getContext(), "FOUND_PAGE_TYPE");
    }

    public static void setGuide(boolean isGuide) {
        SharedPrefsUtils.putBoolean(App.getContext(), "isGuide", isGuide);
    }

    public static ShareBusinessConfigBean getShareBusinessConfig() {
        // Starts from an empty bean and replaces it only when stored JSON parses. Missing or
        // unparsable JSON yields the empty bean instead of an exception.
        ShareBusinessConfigBean shareBusinessConfigBean = new ShareBusinessConfigBean();
        String json = SharedPrefsUtils.getString(App.getContext(), "SHARE_CONFIG");
        try {
            if (!StringUtils.isEmpty(json)) {
                shareBusinessConfigBean = new JsonAnalysis<ShareBusinessConfigBean>().fromJson(json, ShareBusinessConfigBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareBusinessConfigBean;
    }

    public static void saveShareConfig(JsonResponse jResponse) {
        // Stores the raw result text so that getShareBusinessConfig can parse it later.
        String json = jResponse.getResult();
        SharedPrefsUtils.putString(App.getContext(), "SHARE_CONFIG", json);
    }

    public static void saveMemberQrCode(final JsonResponse jResponse) throws JSONException {
        SharedPrefsUtils.putString(App.getContext(), "EXTRA_MEMBER_QRCODE", jResponse.getString("qrCodeUrl"));
    }

    public static void saveMemberBarCode(final JsonResponse jResponse) throws JSONException {
        SharedPrefsUtils.putString(App.getContext(), "EXTRA_MEMBER_BARCODE", jResponse.getString("barCodeUrl"));
    }

    public static String getMemberQrCode() {
        return SharedPrefsUtils.getString(App.getContext(), "EXTRA_MEMBER_QRCODE");
    }

    public static String getMemberBarCode() {
        return SharedPrefsUtils.getString(App.getContext(), "EXTRA_MEMBER_BARCODE");
    }

    public static void setSpeedinessAddressType(int index) {
        SharedPrefsUtils.putInt(App.getContext(), "SPEEDINESS_ADDRESS_TYPE", index);
    }

    public static int getSpeedinessAddressType() {
        return SharedPrefsUtils.getInt(App.getContext(), "SPEEDINESS_ADDRESS_TYPE");
    }

    public static void setSpeedinessAddress(String address) {
        SharedPrefsUtils.putString(App.getContext(), "SPEEDINESS_ADDRESS", address);
    }

    public static String getSpeedinessAddress() {
        return SharedPrefsUtils.getString(App.getContext(), "SPEEDINESS_ADDRESS");
    }

    public static void setTradingAreaHome(String address) {
        SharedPrefsUtils.putString(App.getContext(), "TRADING_AREA_HOME", address);
    }

    public static String getTradingAreaHome() {
        // Returns null when no trading-area address has been saved.
        return SharedPrefsUtils.getString(App.getContext(), "TRADING_AREA_HOME", null);
    }

    public static void dialPhone(final Context context, Uri uri) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(uri);
        context.startActivity(intent);
    }


    public static void setLocationReady(boolean ready) {
        // In-memory only and false at process start.
        AppPrefs.locationReady = ready;
    }

    public static boolean hasLocationReady() {
        return locationReady;
    }


    public static void setCurrentArea(String currentArea) {
        AppPrefs.currentArea = currentArea;
    }

    public static String getCurrentArea() {
        return currentArea;
    }

    public static void setStoreTemplate(String appId, String template) {
        // One template per app id, stored under "STORE_TEMPLATES_" plus the id.
        SharedPrefsUtils.putString(App.getContext(), "STORE_TEMPLATES_" + appId, template);
    }

    public static String getStoreTemplate(String appId) {
        return SharedPrefsUtils.getString(App.getContext(), "STORE_TEMPLATES_" + appId);
    }

    public static void saveNativePayOpen(Context context, String isOpen) {
        SharedPrefsUtils.putString(context, "IS_OPEN_NATIVE_PAY", isOpen);
    }

    public static boolean isNativePayOpen(Context context) {
        // Only the stored text "1" counts as open; empty, missing or any other value reads as
        // closed.
        String nativePay = SharedPrefsUtils.getString(context, "IS_OPEN_NATIVE_PAY");
        if (StringUtils.isEmpty(nativePay)) {
            return false;
        } else if ("1".equals(nativePay)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the stored text "1" counts as open.
     */
    public static boolean isCartEnabled(Context context) {
        return "1".equals(SharedPrefsUtils.getString(context, "IS_OPEN_SHOPPING_CART"));
    }

    public static void saveRecruitInfo(JsonResponse jResponse) {
        // Writes nothing unless the response succeeded with a non-empty result. Both values are
        // read before either is written, so a JSONException is printed and leaves both keys
        // unchanged.
        if (jResponse.isSuccess() && !StringUtils.isEmpty(jResponse.getResult())) {
            try {
                String recruitAdvertisingUrl = jResponse.getString("recruitAdvertisingUrl");
                int isBecomeGuide = jResponse.getInt("isBecomeGuide");
                SharedPrefsUtils.putString(App.getContext(), "RECRUITADVERTISINGURL", recruitAdvertisingUrl);
                SharedPrefsUtils.putInt(App.getContext(), "ISBECOMEGUIDER", isBecomeGuide);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public static void saveIntByKey(int key,int value) {
        // The int key becomes its decimal text, e.g. key 12 is stored under "12".
        SharedPrefsUtils.putInt(App.getContext(), "" + key, value);
    }

    public static boolean isFlagSet(int key) {
        // True only when the int stored under the key's text is exactly 1.
        return SharedPrefsUtils.getInt(App.getContext(), "" + key) == 1;
    }

    /**
     * In-memory only and false at process start. Within this class only setCityChanged changes it.
     */
    public static boolean cityChanged = false;

    public static void setCustomerLevel(String customerLevel) {
        SharedPrefsUtils.putString(App.getContext(), "CUSTOMER_LEVEL", customerLevel);
    }

    public static String getCustomerLevel() {
        return SharedPrefsUtils.getString(App.getContext(), "CUSTOMER_LEVEL");
    }

    public static boolean isCityChanged() {
        return cityChanged;
    }

    public static void setCityChanged(boolean cityChanged) {
        AppPrefs.cityChanged = cityChanged;
    }

    public static void saveWeatherMsg(String msg) {
        SharedPrefsUtils.putString(App.getContext(), "WEATHERMSG", msg);
    }

    public static String getWeatherMsg() {
        // Returns the loading placeholder until a message has been saved.
        return SharedPrefsUtils.getString(App.getContext(), "WEATHERMSG", "正在加载中...");
    }

    /**
     * In-memory flags that nothing in this class reads or writes.
     */
    public static boolean pendingSync = false;
    public static boolean pendingUpload = false;
}
