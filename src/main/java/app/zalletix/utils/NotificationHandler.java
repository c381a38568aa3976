/*
 * Turns a Umeng push message into a screen launch or an in-app action, taking every decision from
 * the message's "extra" JSON object. handlePushMessage tests noti_type values and noti_* keys in a
 * fixed order. Two coupon types open their screens independently. A single if-else chain then
 * picks the first matching key, and its last branch runs further independent checks for product,
 * article, category, live, seckill and store-switch messages. Private helpers build the intents
 * for vouchers, categories, products and H5 pages. showStoreOpenDialog shows an overlay, then
 * switches store after two seconds.
 */
package app.zalletix.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import app.zalletix.R;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.event.NoteInfo;
import app.zalletix.event.UnreadCountEvent;
import app.zalletix.presenter.H5.WebPageNavigator;
import app.zalletix.view.MainActivity;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.coupon.VoucherDetailNewActivity;
import app.zalletix.view.groupOn.GroupOnActivity;
import app.zalletix.view.homepage.NationalPavilionActivity;
import app.zalletix.view.integral.IntegralDetailActivity;
import app.zalletix.view.integral.SignInActivity;
import app.zalletix.view.liveShow.LiveShowChannelListViewActivity;
import app.zalletix.view.login.WelcomeActivity;
import app.zalletix.view.message.MyMsgDetailActivity;
import app.zalletix.view.order.RefundGoodsOrderDetailsActivity;
import app.zalletix.view.productList.GoodsCategoryLevelActivity;
import app.zalletix.view.seckill.SeckillListActivity;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.AppLog;
import com.u1city.module.base.BaseActivity;
import com.umeng.message.entity.UMessage;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHandler {
	private static NotificationHandler instance;
	private Context context;

	private NotificationHandler(Context context) {
		this.context = context;
	}

	public static NotificationHandler getInstance(Context context) {
		return instance == null ? new NotificationHandler(context) : instance;
	}

	public void handlePushMessage(UMessage msg) {
		JSONObject raw = msg.getRaw();
        AppLog.debug("消息推送2", raw.toString());
		try {
			// getJSONObject throws when "extra" is missing or is not an object; the catch at the
			// end swallows the exception and nothing opens.
			JSONObject extra = raw.getJSONObject("extra");

			// optString yields an empty string, not null, for a missing key.
			String notiType = extra.optString("noti_type");
			// The sendCoupon and couponExipre checks stand apart from the chain that follows, so
			// such a message opens its screen and then still runs through that chain.
			if (notiType != null && "sendCoupon".equals(notiType)) {
				Intent intent = new Intent();
				// Android requires FLAG_ACTIVITY_NEW_TASK when starting from a context that is not
				// an Activity, and getInstance accepts any Context.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(context, MainActivity.class);
				context.startActivity(intent);
			}
			// 优惠券到期通知
			if (notiType != null && "couponExipre".equals(notiType)) {
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(context, NewCouponActivity.class);
				context.startActivity(intent);
			}
			// From here a single if-else chain starts: only the first matching branch runs, so key
			// order decides priority when a message carries several keys.
			if (notiType != null && "signTips".equals(notiType)) {
				Intent intent = new Intent(context, SignInActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else if (!StringUtils.isEmpty(extra
					.optString("noti_hotActiveInfo"))) {
				String activeId = extra.getString("noti_hotActiveInfo");
				// The cast assumes the handler was built with a BaseActivity; otherwise
				// ClassCastException escapes, since only JSONException is caught.
				IntentNavigator.openWebPage((BaseActivity) context, activeId, 0);
			} else if (!StringUtils.isEmpty(extra
					.optString("noti_customUrl"))) {
				// 处理送自定义url
				String customUrl = extra.getString("noti_customUrl");
				openH5Page(customUrl);
			} else if (!StringUtils.isEmpty(extra
					.optString("noti_sysMessage"))) {

				//系统消息体
				String sysMsgId = extra.getString("noti_sysMessage");
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("messageId", ParseUtils.parseInt(sysMsgId));
				intent.setClass(context, MyMsgDetailActivity.class);
				context.startActivity(intent);

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_sendCoupon"))) {
				// optInt parses the value as an int and yields 0 when it is not numeric.
				int couponId = extra.optInt("noti_sendCoupon");
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("CouponType", couponId);
				intent.setClass(context, NewCouponActivity.class);
				context.startActivity(intent);
			} else if (!StringUtils.isEmpty(extra
					.optString("noti_sendGoods"))) {
				// The value is expected as "commodityId,storeId", e.g. "123,45" passes 123 and 45
				// to openOrderDetail. Without a comma, goodsParams[1] throws
				// ArrayIndexOutOfBoundsException, which is not caught here.
				String[] goodsParams = extra.optString("noti_sendGoods").split(",");
				String commodityId = goodsParams[0];
				String storeId = goodsParams[1];
				IntentNavigator.openOrderDetail(context, commodityId, storeId);

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_returnGoods"))) {
				String returnGoodsId = extra.optString("noti_returnGoods");
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("isPush", true);
				intent.putExtra("return_goods_id", returnGoodsId);
				intent.setClass(context, RefundGoodsOrderDetailsActivity.class);
				context.startActivity(intent);

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_refundMoney"))) {
				String orderID = extra.optString("noti_refundMoney");
				//退款
				IntentNavigator.openRefundDetail(context, orderID);

			} else if (!StringUtils.isEmpty(notiType)
					&& "getIntegral".equals(notiType)) {
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(context, IntegralDetailActivity.class);
				context.startActivity(intent);
			} else if (!StringUtils.isEmpty(notiType)
					&& "birthday".equals(notiType)) {// 生日提醒

				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(context, MainActivity.class);
				context.startActivity(intent);
			} else if (!StringUtils.isEmpty(extra
					.optString("noti_walfareCoupon"))) {
				// noti_walfareCoupon opens the coupon list at CouponType 5. By contrast,
				// noti_welfareCoupon further down opens a single voucher's detail with the same
				// type.
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("CouponType", 5);
				intent.setClass(context, NewCouponActivity.class);
				context.startActivity(intent);
			} else if (!StringUtils.isEmpty(extra
					.optString("noti_orderPickedUp"))) {//到店提货

				String orderId = extra.optString("noti_orderPickedUp");
				IntentNavigator.openOrderDetail(context, orderId, "0");//默认为0

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_cashCoupon"))) {

				//现金券
				String cashCouponStr = extra.optString("noti_cashCoupon");
				// The numbers are CouponType codes as the notes pair them: 1 cash, 3 discount, 4
				// gift, 5 welfare. The expired variants further down reuse the same codes and the
				// same detail screen.
				openVoucherDetail(cashCouponStr, 1);

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_disCountCoupon"))) {

				//折扣券
				String discountCouponStr = extra.optString("noti_disCountCoupon");
				openVoucherDetail(discountCouponStr, 3);

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_giftCoupon"))) {

				//礼品券
				String giftCouponStr = extra.optString("noti_giftCoupon");
				openVoucherDetail(giftCouponStr, 4);

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_welfareCoupon"))) {

				//福利券
				String welfareCouponStr = extra.optString("noti_welfareCoupon");
				openVoucherDetail(welfareCouponStr, 5);

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_expireCashCoupon"))) {

				//失效现金券
				String cashCouponStr = extra.optString("noti_expireCashCoupon");
				openVoucherDetail(cashCouponStr, 1);

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_expireDisCountCoupon"))) {

				//失效折扣券
				String discountCouponStr = extra.optString("noti_expireDisCountCoupon");
				openVoucherDetail(discountCouponStr, 3);

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_expireGiftCoupon"))) {

				//失效礼品券
				String giftCouponStr = extra.optString("noti_expireGiftCoupon");
				openVoucherDetail(giftCouponStr, 4);

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_expireWelfareCoupon"))) {

				//失效福利券
				String welfareCouponStr = extra.optString("noti_expireWelfareCoupon");
				openVoucherDetail(welfareCouponStr, 5);

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_failGroupActivity"))) {

				//团购活动失败
				String failOrderNo = extra.optString("noti_failGroupActivity");
				// The failed case passes type 3 to openGroupOnDetailByType, while a successful
				// group order goes to the order detail instead.
				IntentNavigator.openGroupOnDetailByType(context,failOrderNo,3);

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_successGroupActivity"))) {

				//团购活动成功
				String successOrderNo = extra.optString("noti_successGroupActivity");

				IntentNavigator.openOrderDetail(context, successOrderNo, "0");

			} else if (extra.toString().contains("noti_allCustomer")) {

				//noti_allCustomer 首页
				if (StringUtils.isEmpty(extra.optString("noti_allCustomer")) && !App.getContext().isAppStart()) {
					Intent intent = new Intent(context, WelcomeActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}

			} else if (extra.toString().contains("noti_msgHome")) {

				//noti_msgHome 首页
				if (StringUtils.isEmpty(extra.optString("noti_msgHome")) && !App.getContext().isAppStart()) {
					Intent intent = new Intent(context, MainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_msgBrandZone"))) {

				//noti_msgBrandZone 品牌专区
				String brandZoneId = extra.getString("noti_msgBrandZone");
				// Dereferences AppState.currentCustomer, so it must be set. The brand and shop ids
				// go through ParseUtils.parseInt.
				IntentNavigator.openBrandPrefecture((BaseActivity) context, ParseUtils.parseInt(brandZoneId),
						ParseUtils.parseInt(AppState.currentCustomer.getShopId()));

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_msgNationHall"))) {

				//noti_msgNationHall 国家馆
				String nationHallId = extra.getString("noti_msgNationHall");
				Intent intent = new Intent(context, NationalPavilionActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The store id comes from AppPrefs rather than from the message, while the country
				// id is passed on as the raw string.
				intent.putExtra("storeId", String.valueOf(AppPrefs.getCurrentStoreId(context)));
				intent.putExtra("CountryId", nationHallId);
				context.startActivity(intent);

			} else if (!StringUtils.isEmpty(extra
					.optString("noti_msgPromotion"))) {

				//noti_msgPromotion 活动详情
				String id = extra.getString("noti_msgPromotion");
				// Dereferences both currentCustomer and its guide bean, so a null in either
				// throws.
				IntentNavigator.openPromotionItem((BaseActivity) context, id, AppState.currentCustomer.getGuideBean().getStoreId());
			} else if (extra.toString().contains("noti_msgGroup")) {

				//noti_msgGroup 精品团购
				Intent intent = new Intent(context, GroupOnActivity.class);
				context.startActivity(intent);
			} else {
				// In this last branch the item and article checks are independent ifs. A message
				// with both keys starts both screens and still goes on to the category checks.
				if (!StringUtils.isEmpty(extra
						.optString("noti_msgItemDetail"))) {

					//noti_msgItemDetail 商品详情
					openProductDetail(extra);

				}
				if (!StringUtils.isEmpty(extra
						.optString("noti_msgArticleDetail"))) {

					//noti_msgArticleDetail   文章详情
					IntentNavigator.openGuideDynamicDetail((BaseActivity) context,
							"" + extra.getString("noti_msgArticleDetail"), 0);
				}
				// Only one category level opens: the first one present, checked in the order
				// first, second, third. The live trailer check and everything after it run only
				// when no category key is present.
				if (!StringUtils.isEmpty(extra
						.optString("noti_msgFirstCategory"))) {

					//            noti_msgFirstCategory 一级类目
					String firstCategory = extra.getString("noti_msgFirstCategory");
					openCategoryPage(firstCategory, 1);

				} else if (!StringUtils.isEmpty(extra
						.optString("noti_msgSecondCategory"))) {

					//            noti_msgSecondCategory 二级类目
					String secondCategory = extra.getString("noti_msgSecondCategory");
					openCategoryPage(secondCategory, 2);

				} else if (!StringUtils.isEmpty(extra
						.optString("noti_msgThirdCategory"))) {

					//noti_msgThirdCategory   三级类目
					String thirdCategory = extra.optString("noti_msgThirdCategory");
					openCategoryPage(thirdCategory, 3);

				} else if (!StringUtils.isEmpty(extra
						.optString("noti_msgLiveTrailer"))) {

					//noti_msgLiveTrailer   直播预告
					extra.optString("noti_msgLiveTrailer");

					Intent intent = new Intent(context, LiveShowChannelListViewActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);

				} else {
					// The seckill and store-switch checks are independent, so one message can
					// trigger both.
					if (notiType != null && "notifySeckill".equals(notiType)) {
						//秒杀
						String sId = extra.optString("storeId");
						Intent intent = new Intent(context, SeckillListActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("storeId", sId);
						context.startActivity(intent);
					}

					if (!StringUtils.isEmpty(extra
							.optString("noti_msgChangeStoreId"))) {

						//门店切换
						showStoreOpenDialog(extra.optInt("noti_msgChangeStoreId"));
					}
				}
			}
		} catch (JSONException e) {
			// Any JSONException ends handling at the point where it occurred; screens already
			// started before it are not undone.
			e.printStackTrace();
		}
	}

	private void openVoucherDetail(String RecordId, int couponType) {
		Intent intent = new Intent();
		// setFlags replaces any flags with NEW_TASK alone. The recordId string and the type pick
		// the voucher, and couponCode is always sent empty.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(context, VoucherDetailNewActivity.class);
		intent.putExtra("recordId", RecordId);
		intent.putExtra("CouponType", couponType);
		intent.putExtra("couponCode", "");
		context.startActivity(intent);
	}


	/**
	 * categoryJson is itself JSON text holding a CategoryInfo array, and only its first entry is
	 * used. For example,
	 * {"CategoryInfo":[{"FirstCategoryId":"10","FirstCategoryName":"A","SecondCategoryName":"B"}]}
	 * with type 3 sends firstLevelId "10", secondLevelId "0" and threeLevelId "0".
	 */
	private void openCategoryPage(String categoryJson, int toCategoryType) {
		try {
			JSONObject jsonObject = new JSONObject(categoryJson);

			// getJSONArray throws when CategoryInfo is missing, and the exception is caught below.
			// So an absent or empty array opens nothing.
			JSONArray jsonArray = jsonObject.getJSONArray("CategoryInfo");
			if (jsonArray != null && jsonArray.length() > 0) {
				JSONObject object = jsonArray.getJSONObject(0);

				String firstCategoryId = object.getString("FirstCategoryId");
				String secondCategoryId = object.optString("SecondCategoryId", "0");
				// Both names are read with getString, so they must be present even for type 1 or
				// 3; a missing one raises JSONException and nothing opens.
				String firstCategoryName = object.getString("FirstCategoryName");
				String SecondCategoryName = object.getString("SecondCategoryName");
				String ThirdCategoryId = object.optString("ThirdCategoryId", "0");

				Intent intent = new Intent(context, GoodsCategoryLevelActivity.class);
				intent.putExtra("firstLevelId", firstCategoryId);
				intent.putExtra("secondLevelId", secondCategoryId);
				// Each level adds just one extra on top of the two ids: the first name, the second
				// name or the third id. Any other type adds nothing.
				switch (toCategoryType) {
					case 1:
						intent.putExtra("firstLevelName", firstCategoryName);
						break;
					case 2:
						intent.putExtra("secondLevelName", SecondCategoryName);
						break;
					case 3:
						intent.putExtra("threeLevelId", ThirdCategoryId);
						break;
				}
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	private void showStoreOpenDialog(int storeId) {

		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		// setView with a layout id needs API 21, which the NewApi suppression covers.
		dialog.setView(R.layout.dailog_open_store);
		final Dialog d = dialog.create();
		// TYPE_SYSTEM_ALERT lets the dialog show without an Activity window; Android requires the
		// SYSTEM_ALERT_WINDOW permission for this window type.
		d.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		d.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		d.show();

		// A daemon Timer waits 2000 ms and runs the task on its own background thread, not the
		// main thread. The task cancels the timer when it finishes, so that thread ends.
		Timer timer = new Timer(true);
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				d.dismiss();
				// The store id is saved before the events are posted, so subscribers that read it
				// see the new store.
				AppPrefs.setCurrentStoreId(context, storeId);
				EventBus.getDefault().post(new NoteInfo());
				EventBus.getDefault().post(new UnreadCountEvent());

				// Resetting lastTabCurrent and passing tab 0 brings the main screen back to its
				// first tab.
				MainActivity.lastTabCurrent = 0;
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtra(MainActivity.INTENTPARAMS_SELECTTAB, 0);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				timer.cancel();
			}
		}, 2000);
	}

	/**
	 * 跳商品页
	 */
	private void openProductDetail(JSONObject extra){
		Intent intent = new Intent();
		try {
			// The product screen's class name comes from a string resource and is loaded by
			// reflection. An unknown class name, or a missing noti_storeId, lands in the catch-all
			// and nothing opens.
			Class<?> cls = Class.forName(context.getResources()
					.getString(R.string.product_activity_class_name));
			intent.setClass(context, cls);
			Bundle bundle = new Bundle();
			bundle.putString("itemId", extra.getString("noti_msgItemDetail"));
			bundle.putString("ItemType", "1");
			bundle.putString("storeId", extra.getString("noti_storeId"));
			bundle.putString("StockType", "");

			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//透传H5页面
	private void openH5Page(String customUrlStr){
		WebPageNavigator  webPageNavigator = new WebPageNavigator(context);
		// Only the text before the first "!@#" is opened, e.g. "page/a!@#tail" opens "page/a";
		// with no separator, the whole string is used.
		webPageNavigator.openOrderPage("",(customUrlStr.split("!@#"))[0]);
	}

}
