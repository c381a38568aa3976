package app.zalletix.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.zalletix.model.javabean.BaseBean;
import app.zalletix.model.javabean.login.CustomerBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.utils.DateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes the app's local data in zalletix.db (see ZalletixDbHelper): the signed-in
 * customer and the guide bound to them, the store search history, and the cached responses of the
 * found and mine pages.
 */
public class LocalDataStore {
    /**
     * The search history written here is the store search; clearSearchHistory takes the type.
     */
    private static final int SEARCH_TYPE_STORE = 1;

    private static LocalDataStore instance;
    private final ZalletixDbHelper dbHelper;

    private LocalDataStore(Context context) {
        dbHelper = new ZalletixDbHelper(context);
    }

    public static synchronized LocalDataStore getInstance(Context context) {
        if (instance == null) {
            instance = new LocalDataStore(context.getApplicationContext());
        }
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return dbHelper.getWritableDatabase();
    }

    /**
     * Replaces the stored customer row with this customer and their guide. AppState.loadCustomer
     * reads it back.
     */
    public void saveCustomer(CustomerBean customer) {
        GuideBean guide = customer.getGuideBean();
        ContentValues values = new ContentValues();
        values.put("userid", customer.getUserId());
        values.put("shopid", text(customer.getShopId()));
        values.put("usernick", text(customer.getUserNick()));
        values.put("topuserid", text(customer.getTopUserId()));
        values.put("name", text(customer.getName()));
        values.put("mobile", text(customer.getMobile()));
        values.put("gender", text(customer.getGender()));
        values.put("refreshtoken", text(customer.getRefreshToken()));
        values.put("accesstoken", text(customer.getAccessToken()));
        values.put("appLogo", text(customer.getAppLogo()));
        values.put("code", text(customer.getCode()));
        values.put("session", text(customer.getSession()));
        values.put("logourl", text(customer.getLogourl()));
        values.put("authenticated", text(customer.getAuthenticated()));
        values.put("shopFrom", text(customer.getShopFrom()));
        values.put("tmallShopName", customer.getTmallShopName());
        values.put("customerId", String.valueOf(customer.getCustomerId()));
        values.put("customerName", text(customer.getCustomerName()));
        values.put("customerLogo", text(customer.getCustomerLogo()));
        values.put("isShareTips", text(customer.getIsShareTips()));
        values.put("password", text(customer.getPassword()));
        values.put("registerTime", text(customer.getRegisterTime()));
        values.put("registerType", customer.getRegisterType());
        putGuide(values, guide);
        // loadCustomer reads the guiderId column back as the customer's own guide id.
        if (customer.getmBelongGuideId() != null) {
            values.put("guiderId", customer.getmBelongGuideId());
        }

        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            db.delete("CustomerInfo", null, null);
            db.insert("CustomerInfo", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes the guide into the stored customer row. Nothing is written while no customer is
     * stored.
     */
    public void saveGuideBean(GuideBean guide) {
        ContentValues values = new ContentValues();
        putGuide(values, guide);
        getDatabase().update("CustomerInfo", values, null, null);
    }

    private static void putGuide(ContentValues values, GuideBean guide) {
        values.put("guiderId", String.valueOf(guide.getGuiderId()));
        values.put("guiderCode", text(guide.getGuiderCode()));
        values.put("guiderNick", text(guide.getGuiderNick()));
        values.put("guiderLogo", text(guide.getGuiderLogo()));
        values.put("guiderBack", text(guide.getGuiderBack()));
        values.put("guiderShopID", text(guide.getGuiderShopID()));
        values.put("guiderShopName", text(guide.getGuiderShopName()));
        values.put("guiderShopLogo", text(guide.getGuiderShopLogo()));
        values.put("guiderShopNotice", text(guide.getGuiderShopNotice()));
        values.put("guiderShopBack", text(guide.getGuiderShopBack()));
        values.put("storeId", text(guide.getStoreId()));
        values.put("storeName", text(guide.getStoreName()));
        values.put("businessId", text(guide.getBusinessId()));
        values.put("businessName", text(guide.getBusinessName()));
        values.put("businessLogo", text(guide.getBusinessLogo()));
        values.put("businessCode", text(guide.getBusinessCode()));
    }

    /**
     * The customer columns are NOT NULL, so an unset value is stored as "".
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Keeps the last found-page response, one for all stores (isAll true) and one for nearby
     * stores (isAll false).
     */
    public void saveCache(JSONObject json, boolean isAll) {
        String flag = isAll ? "1" : "0";
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            db.delete("found_fragment", "isAll = ?", new String[]{flag});
            ContentValues values = new ContentValues();
            values.put("customerFound", json.toString());
            values.put("isAll", isAll ? 1 : 0);
            db.insert("found_fragment", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The cached found-page responses keyed by isAll; a key is absent while nothing was cached
     * for it.
     */
    public Map<Boolean, JSONObject> getCacheMap() {
        Map<Boolean, JSONObject> map = new HashMap<Boolean, JSONObject>();
        Cursor cursor = getDatabase().query("found_fragment", new String[]{"customerFound", "isAll"},
                null, null, null, null, "ID");
        try {
            while (cursor.moveToNext()) {
                JSONObject json = parse(cursor.getString(0));
                if (json != null) {
                    map.put(cursor.getInt(1) == 1, json);
                }
            }
        } finally {
            cursor.close();
        }
        return map;
    }

    public Map<Boolean, JSONObject> getDataCache() {
        return getCacheMap();
    }

    public void saveMineInfoCache(JSONObject json) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            db.delete("me_fragment", null, null);
            ContentValues values = new ContentValues();
            values.put("mineInfo", json.toString());
            db.insert("me_fragment", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The last saved mine-page response, or null when there is none.
     */
    public JSONObject getMineInfoCache() {
        Cursor cursor = getDatabase().query("me_fragment", new String[]{"mineInfo"},
                null, null, null, null, "ID DESC", "1");
        try {
            return cursor.moveToFirst() ? parse(cursor.getString(0)) : null;
        } finally {
            cursor.close();
        }
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Adds a search text to the customer's history as the newest entry; an earlier entry with the
     * same text is removed.
     */
    public void saveSearchHistory(String searchText, int customerId) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            db.delete("t_history", "searchText = ? AND customerId = ? AND searchType = ?",
                    new String[]{searchText, String.valueOf(customerId), String.valueOf(SEARCH_TYPE_STORE)});
            ContentValues values = new ContentValues();
            values.put("searchTime", DateHelper.getCurrentTime());
            values.put("searchType", SEARCH_TYPE_STORE);
            values.put("searchText", searchText);
            values.put("customerId", customerId);
            db.insert("t_history", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The customer's search history, newest first, each text in a bean's content.
     */
    public List<BaseBean> getSearchHistory(int customerId) {
        List<BaseBean> list = new ArrayList<BaseBean>();
        Cursor cursor = getDatabase().query("t_history", new String[]{"searchText"},
                "customerId = ?", new String[]{String.valueOf(customerId)}, null, null, "ID DESC");
        try {
            while (cursor.moveToNext()) {
                BaseBean bean = new BaseBean();
                bean.setContent(cursor.getString(0));
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void clearSearchHistory(int customerId, int searchType) {
        getDatabase().delete("t_history", "customerId = ? AND searchType = ?",
                new String[]{String.valueOf(customerId), String.valueOf(searchType)});
    }

    /**
     * Drops the cached page responses. The customer and the search history stay.
     */
    public void clear() {
        SQLiteDatabase db = getDatabase();
        db.delete("found_fragment", null, null);
        db.delete("me_fragment", null, null);
    }
}
