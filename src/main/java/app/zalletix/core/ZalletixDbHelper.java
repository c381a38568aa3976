/*
 * Creates and versions the app's local SQLite database through SQLiteOpenHelper. onCreate builds
 * the customer table, the search-history table, four page cache tables and a privilege JSON table,
 * each with IF NOT EXISTS. onUpgrade does not migrate: it drops every table onCreate builds,
 * resets two recommendation time preferences, then calls onCreate, so any version bump erases all
 * stored rows. rawQuery2 opens a readable database on each call and hands the cursor to the
 * caller.
 */
package app.zalletix.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.module.common.AppLog;

/**
 * Owns zalletix.db. Holds the customer row in CustomerInfo, the search history in t_history, and
 * one cache table per main page.
 */
public class ZalletixDbHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "zalletix.db";
	/**
	 * Passed to the superclass as the schema version, and raising it triggers onUpgrade and so
	 * wipes the database. It is public and not final, and it is read at each constructor call, so
	 * changing it affects only helpers built afterwards.
	 */
	public static int DB_VERSION = 37;
	public ZalletixDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);

	}

	@SuppressWarnings("static-access")
	@Override
	public void onCreate(SQLiteDatabase db) {
		AppLog.info("..........DBService.......onCreate...........>");
		// Every column from shopid through shopFrom is NOT NULL with no default, so an insert must
		// supply each of them or it fails. userid defaults to 0 and registerType to 0.
		// tmallShopName may be null, and the remaining text columns default to an empty string.
		db.execSQL(" Create table IF NOT EXISTS [CustomerInfo] ("
				+ "[userid] int not null default 0,"
				+ "[shopid] varchar(200) not null,"
				+ "[usernick] varchar(200) not null,"
				+ "[topuserid] varchar(200) not null,"
				+ "[name] varchar(200) not null,"
				+ "[mobile] varchar(200) not null,"
				+ "[gender] varchar(10) not null,"
				+ "[refreshtoken] varchar(200) not null,"
				+ "[accesstoken] varchar(200) not null,"
				+ "[appLogo] varchar(200) not null,"
				+ "[code] varchar(200) not null,"
				+"[session] varchar(500) not null,"
				+"[logourl] varchar(500) not null,"
				+"[authenticated] varchar(200) not null,"


				//个人信息字段
				+"[shopFrom] varchar(200) not null,"
				+"[businessName] varchar(500) default '',"
				+"[businessLogo] varchar(500) default '',"
				+"[businessId] varchar(200) default '',"
				+"[businessCode] varchar(200) default '',"
				+"[customerId] varchar(200) default '',"
				+"[customerName] varchar(200) default '',"
				+"[customerLogo] varchar(500) default '',"
				+"[nickName] varchar(200) default '',"
				+"[isShareTips] varchar(200) default '',"
				+"[password] varchar(200) default '',"
				//导购开店信息
				+"[guiderId] varchar(200) default '',"
				+"[guiderShopLogo] varchar(500) default '',"
				+"[guiderShopID] varchar(200) default '',"
				+"[storeId] varchar(200) default '',"
				+"[storeName] varchar(200) default '',"
				+"[guiderShopName] varchar(200) default '',"
				+"[guiderCode] varchar(200) default '',"
				+"[guiderShopNotice] varchar(500) default '',"
				+"[guiderShopBack] varchar(500) default '',"
				+"[guiderLogo] varchar(500) default '',"
				+"[guiderBack] varchar(500) default '',"
				+"[guiderNick] varchar(200) default '',"
				+"[guiderNotice] varchar(500) default '',"

				//供应商名称
				+"[tmallShopName] varchar(200),"

				+"[registerType] int default 0,"
				+"[registerTime] varchar(200) default ''" +");");
		//历史搜索记录
		StringBuffer historyBuffer = new StringBuffer();
		// ID uses AUTOINCREMENT, so history IDs keep rising and are not reused after deletes.
		// customerId is an int here, while CustomerInfo stores it as text.
		historyBuffer.append("CREATE TABLE IF NOT EXISTS t_history(")
				.append("ID INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("searchTime Text default '',")
				.append("searchType int default 0,")
				.append("searchText Text default '',")
				.append("customerId int default 0,")
				.append("placeholder Text default '');");
		db.execSQL(historyBuffer.toString());
		//首页
		StringBuffer homeBuffer = new StringBuffer();
		homeBuffer.append("CREATE TABLE IF NOT EXISTS home_fragment(")
				.append("ID INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("customerHome Text default '',")
				.append("customerInfoHome Text default '');");
		db.execSQL(homeBuffer.toString());
		//商品
		StringBuffer goodsBuffer = new StringBuffer();
		goodsBuffer.append("CREATE TABLE IF NOT EXISTS goods_fragment(")
				.append("ID INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("goods Text default '',")
				.append("goodsType Text default '');");
		db.execSQL(goodsBuffer.toString());
		//发现
		StringBuffer foundBuffer = new StringBuffer();
		foundBuffer.append("CREATE TABLE IF NOT EXISTS found_fragment(")
				.append("ID INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("customerFound Text default '',")
				.append("isAll int default 1);");
		db.execSQL(foundBuffer.toString());
		//我的
		StringBuffer meBuffer = new StringBuffer();
		meBuffer.append("CREATE TABLE IF NOT EXISTS me_fragment(")
				.append("ID INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("mineInfo Text default '');");
		db.execSQL(meBuffer.toString());

		//权益json
		StringBuffer privilegeBuffer = new StringBuffer();
		privilegeBuffer.append("CREATE TABLE IF NOT EXISTS privilegeString_json(")
				.append("ID INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append("privilegeDataJson Text default '');");
		db.execSQL(privilegeBuffer.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// SQLiteOpenHelper calls this only when the stored version is lower than DB_VERSION.
		// oldVersion and newVersion are ignored, so every upgrade path drops all seven tables and
		// their data, including the customer row.
		db.execSQL("drop table if exists CustomerInfo");
		db.execSQL("drop table if exists home_fragment");
		db.execSQL("drop table if exists t_history");
		db.execSQL("drop table if exists goods_fragment");
		db.execSQL("drop table if exists found_fragment");
		db.execSQL("drop table if exists me_fragment");
		db.execSQL("drop table if exists privilegeString_json");
		//重置推荐起止时间
		SharedPrefsUtils.putString(App.getContext(),"recommend_end_time","000000");
		SharedPrefsUtils.putString(App.getContext(),"recommend_start_time","000000");
		// Recreating through onCreate keeps the schema in one place. The drops above must come
		// first, because onCreate uses IF NOT EXISTS and would otherwise leave the old tables and
		// columns untouched.
		onCreate(db);
	}

	private void initTables(SQLiteDatabase db){
	}

	/**
	 * Each call goes through getReadableDatabase. The caller owns the returned cursor and must
	 * close it.
	 */
	public Cursor rawQuery2(String sql, String[] args) {
		SQLiteDatabase sqLiteDatabase = getReadableDatabase();
		return sqLiteDatabase.rawQuery(sql, args);
	}

	private boolean hasColumn(SQLiteDatabase db, String tableName,String columnName) {
		boolean result = false;
		Cursor cursor = null;
		try {
			// LIMIT 0 returns no rows but still exposes the column names, so the check reads table
			// metadata without scanning data. Any exception, such as a missing table, is swallowed
			// and leaves the result false.
			cursor = db.rawQuery("SELECT * FROM " + tableName+ " LIMIT 0", null);
			if ((cursor != null)&&(cursor.getColumnIndex(columnName) != -1)) {
				result = true;
			}
		} catch (Exception e) {
		} finally {
			if (null != cursor && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return result;
	}

}
