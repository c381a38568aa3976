/*
 * Static helpers that turn ids, link records and flags into Android intents and start the matching
 * screens, plus a few view helpers for scroll-to-top buttons, badge counts and a bottom date
 * picker. openHomeLink is the main dispatcher: it resolves a store id from the link, AppPrefs and
 * sync flags, then switches on the link type and either builds an intent itself or hands off to
 * the other open methods here and to WebPageNavigator for web pages. Callers that are framework
 * BaseActivity instances go through its two-argument startActivity, while other Contexts use the
 * platform call, with FLAG_ACTIVITY_NEW_TASK on several paths that may start from a non-activity
 * Context. State is shared through AppPrefs and AppState, for example the location-ready flag that
 * openH5AndResetFlag sets and the pay-success openers read and then clear.
 */
package app.zalletix.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.sdk.pay.PayChannel;
import app.zalletix.R;
import app.zalletix.event.EventPoster;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.productDetail.CloseProductDetailEvent;
import app.zalletix.view.shoppingcart.ItemCartIds;
import app.zalletix.model.jsonanalyis.shoppingCart.BusinessCommon;
import app.zalletix.model.modelWork.webpage.ShareUrlHelper;
import app.zalletix.presenter.H5.WebPageNavigator;
import app.zalletix.presenter.liveShow.LiveShowNavigator;
import app.zalletix.presenter.liveShow.LiveShowPlayPresenter;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.CommonUpdateDialog;
import app.zalletix.view.MainActivity;
import app.zalletix.view.baby.BabySettingActivity;
import app.zalletix.view.baby.PregnanSettingActivity;
import app.zalletix.view.baby.model.BabyListInfoModel;
import app.zalletix.view.bargaining.BargainingActivity;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.coupon.wpj.CouponWpjActivity;
import app.zalletix.view.customer.MyWalletActivity;
import app.zalletix.view.customer.RechargeActivity;
import app.zalletix.view.customer.ScanPayForQCCodeActivity;
import app.zalletix.view.customerPager.CustomerPageActivity;
import app.zalletix.view.discountpackage.DiscountPackageActivity;
import app.zalletix.view.evaluate.ProEvalutionListActivity;
import app.zalletix.view.found.MoreSubbranchActivity;
import app.zalletix.view.groupOn.GroupOnActivity;
import app.zalletix.view.groupOn.GroupOnDetailActivity;
import app.zalletix.view.guiderStation.ShopGuideDynamicDetailActivity;
import app.zalletix.view.guiderStation.WayStationActivity;
import app.zalletix.view.homepage.ActivityNewsActivity;
import app.zalletix.view.homepage.GiftPromotionActivity;
import app.zalletix.view.homepage.NationalPavilionActivity;
import app.zalletix.view.homepage.ProFullCutActivity;
import app.zalletix.view.homepage.PromotionItemActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.integral.SignInActivity;
import app.zalletix.view.liveShow.LiveShowChannelListViewActivity;
import app.zalletix.view.liveShow.LiveTrailerActivity;
import app.zalletix.view.membercard.MemberCardActivity;
import app.zalletix.view.message.SystemMsgActivity;
import app.zalletix.view.order.CodeDialog;
import app.zalletix.view.order.OrderDetailActivity;
import app.zalletix.view.order.RefundCancelApplyActivity;
import app.zalletix.view.order.RefundCancelDetatilActivity;
import app.zalletix.view.order.RefundOrderApplyActivity;
import app.zalletix.view.order.RefundOrderDetailActivity;
import app.zalletix.view.order.bean.WaterOrderBean;
import app.zalletix.view.pay.GiftPaySucceedActivity;
import app.zalletix.view.pay.PayActivity;
import app.zalletix.view.pay.PaySucceedActivity;
import app.zalletix.view.platinum.NinetyEightMemberActivity;
import app.zalletix.view.platinum.PlatinumMemberActivity;
import app.zalletix.view.platinum.PlatinumSuccessActivity;
import app.zalletix.view.productDetail.ProDetailActivity;
import app.zalletix.view.productList.BrandPrefectureNewRcyActivity;
import app.zalletix.view.productList.BrandPrefectureRcyActivity;
import app.zalletix.view.productList.GoodsCategoryLevelActivity;
import app.zalletix.view.productList.ProCategoryActivity;
import app.zalletix.view.productList.ProListBySearchActivity;
import app.zalletix.view.productList.ProSearchActivity;
import app.zalletix.view.productList.SupplierZoneActivity;
import app.zalletix.view.productList.TakeAwayGoodsSearchActivity;
import app.zalletix.view.productList.scanerbuy.view.StoreSelectActivity;
import app.zalletix.view.productList.speedinesss.SpeedinessActivity;
import app.zalletix.view.seckill.SeckillListActivity;
import app.zalletix.view.shoppingcart.ShoppingCartActivity;
import app.zalletix.view.store.SearchActivity;
import app.zalletix.view.store.StoreCategoryActivity;
import app.zalletix.view.store.StorePreferentialActivity;
import app.zalletix.view.store.StoreSearchActivity;
import app.zalletix.view.system.CustomCaptureActivity;

import com.base.BaseAppCompatActivity;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.businessframe.Component.wheelview.DateOrCityChooseLdy;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.common.AppLog;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.pulltorefresh.PullToRefreshAdapterViewBase;

import java.util.Calendar;

import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.engine.ShareImageEngine;
import moncity.umengcenter.share.view.ShareDialog;

import org.greenrobot.eventbus.EventBus;

public class IntentNavigator {
    public static final String PARAMS = "params";
    public static final String UI_HELPER_TAG = "UIHelper";
    /**
     * LIVE_ID and LIVE_TYPE are the bundle keys under which openLiveProductDetail hands the live
     * id and the goods id to the product page, so whatever reads those extras must use the same
     * two keys.
     */
    public static final String LIVE_ID = "liveId";
    public static final String LIVE_TYPE = "liveType";

    /**
     * The store comes from AppPrefs and is turned into a string by concatenation, so a stored 0
     * becomes "0" and openProductInStore rejects it with a toast instead of opening the page.
     */
    public static void openProductWithStore(Activity activity, String itemId) {
        openProductByItem(activity, itemId, AppPrefs.getCurrentStoreId(activity) + "");
    }

    /**
     * Delegates with an empty channel id and an empty stock type, so the store id check in
     * openProductInStore still applies to every call made through here.
     */
    public static void openProductByItem(Context activity, String itemId, String storeId) {
        openProductInStore("", activity, itemId, storeId, "");
    }

    /**
     * Unlike openProductInStore, this path puts no storeId in the bundle and performs no store
     * check; the item type is fixed at "1" and the channel id travels under easyChannelId.
     */
    public static void openProductInChannel(Context activity, String itemId, String channleId, boolean easyFlag) {
        Intent intent = new Intent();
        try {
            // The product page class is named in a string resource and loaded by reflection; if no
            // class of that name exists, the catch below prints the stack trace and nothing is
            // started.
            intent.setClass(activity, Class.forName(activity.getResources().getString(R.string.product_activity_class_name)));
            Bundle bundle = new Bundle();
            bundle.putString("itemId", itemId);
            bundle.putString("ItemType", "1");
            bundle.putString("easyChannelId", channleId);
            intent.putExtras(bundle);
            // Framework activities go through their own two-argument startActivity with false; any
            // other Context falls back to the plain platform startActivity.
            if (activity instanceof BaseActivity) {
                BaseActivity frameActivity = (BaseActivity) activity;
                frameActivity.startActivity(intent, false);
            } else {
                activity.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openProductInStore(String easyChannleId, Context activity, String itemId, String storeId, String mStockType) {
        // An empty storeId or the literal "0" counts as no store: the user sees a toast and the
        // method returns before any intent is built. Any other value, including "-1", passes this
        // check unchanged.
        if (StringUtils.isEmpty(storeId) || "0".equals(storeId)) {
            ToastUtils.show(activity, "门店Id为空！");
            return;
        }

        Intent intent = new Intent();
        try {
            intent.setClass(activity, Class.forName(activity.getResources().getString(R.string.product_activity_class_name)));
            Bundle bundle = new Bundle();
            bundle.putString("itemId", itemId);
            bundle.putString("ItemType", "1");
            bundle.putString("easyChannelId", easyChannleId);
            bundle.putString("storeId", storeId);
            bundle.putString("StockType", mStockType);
            intent.putExtras(bundle);
            if (activity instanceof BaseActivity) {
                BaseActivity frameActivity = (BaseActivity) activity;
                frameActivity.startActivity(intent, false);
            } else {
                activity.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a product by its item id; itemType goes to the page as its ItemType.
     */
    public static void openGoodsDetail(BaseActivity baseActivity, String itemId, int itemType, boolean finishSelf) {
        Intent intent = new Intent();
        try {
            intent.setClass(baseActivity, Class.forName(baseActivity.getResources().getString(R.string.product_activity_class_name)));
            intent.putExtra("itemId", itemId);
            // The int item type is sent as its decimal string, e.g. 2 becomes "2", which is the
            // same string form the other product openers put under ItemType.
            intent.putExtra("ItemType", itemType + "");
            // finishSelf is forwarded unchanged as the second argument of the framework start
            // call, where most other openers here pass a fixed false.
            baseActivity.startActivity(intent, finishSelf);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openLiveProductDetail(Context activity, String liveId, String goodsId,String itemId, String storeId) {
        // Same store rule as openProductInStore; on success the page receives the item id, the
        // fixed item type "1", the store id, the live id under LIVE_ID and goodsId under
        // LIVE_TYPE.
        if (StringUtils.isEmpty(storeId) || "0".equals(storeId)) {
            ToastUtils.show(activity, "门店Id为空！");
            return;
        }

        Intent intent = new Intent();
        try {
            intent.setClass(activity, Class.forName(activity.getResources().getString(R.string.product_activity_class_name)));
            // This explicit class replaces the one set from the resource name just above, so
            // ProDetailActivity is what opens; the reflective lookup still has to succeed, because
            // a ClassNotFoundException jumps to the catch and skips the start.
            intent.setClass(activity, ProDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("itemId", itemId);
            bundle.putString("ItemType", "1");
            bundle.putString("storeId", storeId);
            bundle.putString(LIVE_ID, liveId);
            bundle.putString(LIVE_TYPE, goodsId);
            intent.putExtras(bundle);
            // The close event is posted before startActivity, so it reaches subscribers that are
            // registered at that moment; the page being opened here is only created after this
            // call returns.
            EventBus.getDefault().post(new CloseProductDetailEvent());
            if (activity instanceof BaseActivity) {
                BaseActivity frameActivity = (BaseActivity) activity;
                frameActivity.startActivity(intent, false);
            } else {
                activity.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openShoppingCart(BaseActivity baseActivity) {
        // The business id comes from the BUSINESS_ID string resource and the store from AppPrefs,
        // so the cart always opens for the current store of this app.
        openShoppingCartByIds(baseActivity, baseActivity.getResources().getString(R.string.BUSINESS_ID), AppPrefs.getCurrentStoreId(baseActivity) + "");
    }

    public static void openShoppingCartWithItems(BaseActivity baseActivity, ItemCartIds itemCartIdsBean) {
        // Extras come from two places: itemCartIds is put on the intent directly, then putExtras
        // merges the bundle holding businessId and storeId into the same extras, so all three
        // reach the cart page.
        Intent intent = new Intent();
        intent.setClass(baseActivity, ShoppingCartActivity.class);
        Bundle bundle = new Bundle();
        String businessId = baseActivity.getResources().getString(R.string.BUSINESS_ID);
        bundle.putString("businessId", businessId);
        bundle.putString("storeId", AppPrefs.getCurrentStoreId(baseActivity) + "");
        intent.putExtra("itemCartIds", itemCartIdsBean);
        intent.putExtras(bundle);
        baseActivity.startActivity(intent, false);
    }

    public static void openShoppingCartByIds(Activity activity, String businessId, String storeId) {
        // Both ids are logged at error level on every call, whatever their values, before the cart
        // intent is built.
        AppLog.error("storeId:" + storeId + "-------businessId:" + businessId);
        Intent intent = new Intent();
        intent.setClass(activity, ShoppingCartActivity.class);
        intent.putExtra("businessId", businessId);
        // storeId is passed exactly as given, without the empty or "0" check that the product page
        // openers apply.
        intent.putExtra("storeId", storeId);
        if (activity instanceof BaseActivity) {
            BaseActivity frameActivity = (BaseActivity) activity;
            frameActivity.startActivity(intent, false);
        } else {
            activity.startActivity(intent);
        }
    }

    public static void openShoppingCartWithOptions(Activity baseActivity, Boolean isDefaultAddress, Boolean isFromFastOrderPageSend, int sortType) {
        Intent intent = new Intent();
        intent.setClass(baseActivity, ShoppingCartActivity.class);
        String businessId = baseActivity.getResources().getString(R.string.BUSINESS_ID);
        intent.putExtra("businessId", businessId);
        intent.putExtra("storeId", AppPrefs.getCurrentStoreId(baseActivity) + "");
        intent.putExtra("isDefaultAddress", isDefaultAddress);
        // The flag passed as isFromFastOrderPageSend is stored under the key isFromFastSendPage,
        // so the cart page must read that key to see it; business and store are resolved as in
        // openShoppingCart.
        intent.putExtra("isFromFastSendPage", isFromFastOrderPageSend);
        intent.putExtra("sortType", sortType);
        if (baseActivity instanceof BaseActivity) {
            BaseActivity frameActivity = (BaseActivity) baseActivity;
            frameActivity.startActivity(intent, false);
        } else {
            baseActivity.startActivity(intent);
        }

    }

    /**
     * 跳到导购动态详情
     */
    public static void openGuideDynamicDetail(BaseActivity baseActivity, String dynamicId,int isComment) {
        Intent intentToGuideDetail = new Intent(baseActivity, ShopGuideDynamicDetailActivity.class);
        intentToGuideDetail.putExtra("dynamicId", dynamicId);
        intentToGuideDetail.putExtra("isComment", isComment);

        // Started for result with request code 1, so the caller's onActivityResult has to check
        // for 1 to handle what the detail page returns.
        baseActivity.startActivityForResult(intentToGuideDetail, 1, false);
    }

    /**
     * Central dispatcher for configured links: it resolves one store id, then switches on
     * linkInfo.getType() and either builds an intent itself or delegates to the other open methods
     * here. Types 0 and 4 do nothing, and any type not listed in the switch falls to the update
     * dialog.
     */
    public static void openHomeLink(BaseActivity baseActivity, BaseModel linkInfo) {
        int pStoreId = 0;
        // Store resolution: a link store id of 0 means use the current store from AppPrefs, and a
        // result of -1 is then turned into 0. Example: link store 0 with current store 15 gives
        // 15; link store 0 with current -1 gives 0; link store 8 gives 8 whatever is current.
        if (linkInfo.getStoreId() == 0) {
            pStoreId = AppPrefs.getCurrentStoreId(baseActivity);
        } else {
            pStoreId = linkInfo.getStoreId();
        }
        if (pStoreId == -1) {
            pStoreId = 0;
        }
        // Product links (type 2) keep the resolved store. For every other type, when the business
        // circle flag is set and a sync is pending without a pending upload, the store id is
        // forced to 0; case 50 below is what sets pendingUpload.
        if (linkInfo.getType() != 2) {
            if (AppPrefs.isBusinessCircleFlagged()) {
                if (AppPrefs.pendingSync && !AppPrefs.pendingUpload) {
                    pStoreId = 0;
                }
            }
        }
        // Both forms are used below, storeIdStr for string extras and pStoreId for int extras;
        // pStoreId is not changed after this point, so the two hold the same number.
        String storeIdStr = pStoreId + "";
        String pUrl = "";
        switch (linkInfo.getType()) {
            case 0:
            case 4:
                break;
            case 1:
                // Type 1 passes the link id as the page name to openWebPage together with the int
                // store id.
                openWebPage(baseActivity, linkInfo.getLinkId() + "", pStoreId);
                break;
            case 2: // 商品详情
                openProductByItem(baseActivity, String.valueOf(linkInfo.getLinkId()), storeIdStr);
                break;
            case 3:// H5活动
                WebPageNavigator webPageNavigator = new WebPageNavigator(baseActivity);
                // For H5 activity links the URL is rewritten before opening: the {memberID}
                // placeholder becomes the current customer id, integral exchange pages get
                // easyAgentId appended, and one shop host path gets the selected shop's id, name
                // and logo appended.
                pUrl = linkInfo.getUrl();
                // Example: with customer id 42, a URL ending in uid={memberID} ends in uid=42.
                // Each later append starts with &, so it only joins cleanly onto a URL that
                // already carries a query string.
                if (!StringUtils.isEmpty(pUrl) && pUrl.contains("{memberID}")) {
                    pUrl = pUrl.replace("{memberID}", AppState.getCurrentCustomerId() + "");
                }
                if (pUrl != null && pUrl.contains("integralExchangeIndex")) {
                    pUrl += "&easyAgentId=" + AppState.getCurrentCustomerId();
                }

                if (pUrl != null && pUrl.contains("wxh5.shop.example/app/index.php?")) {
                    pUrl += "&nname=" + AppState.getSelectedShopId() + "&phone=" + AppState.getSelectedShopName() + "&header=" + AppState.getSelectedShopLogo();
                }

                webPageNavigator.openOrderPage("", pUrl);
                break;
            case 5:
                // Type 5 treats the link id itself as the URL string handed to loadH5Page.
                loadH5Page(baseActivity, linkInfo.getLinkId() + "");
                break;

            case 6:// 到导购主页
                Intent intent = new Intent(baseActivity, WayStationActivity.class);
                // EXTRA_HAS_TO_CALL_REFREASH is set to true here and in type 10, but false for the
                // activity news page in type 17.
                intent.putExtra("EXTRA_HAS_TO_CALL_REFREASH", true);
                baseActivity.startActivity(intent, false);
                break;

            case 7:// 活动详情
                openPromotionItem(baseActivity, linkInfo.getLinkId() + "", storeIdStr);
                break;

            case 8:// 国家馆
                Intent nationalPavilionActivityIntent = new Intent(baseActivity, NationalPavilionActivity.class);
                nationalPavilionActivityIntent.putExtra("storeId", storeIdStr);
                nationalPavilionActivityIntent.putExtra("CountryId", String.valueOf(linkInfo.getLinkId()));
                baseActivity.startActivity(nationalPavilionActivityIntent, false);
                break;
            case 9:// 品牌专区
                // The brand page receives the link id as brand id and the int store id, through
                // openBrandPrefecture.
                openBrandPrefecture(baseActivity, linkInfo.getLinkId(), pStoreId);
                break;
            case 10:// 导购主页 定向导购
                Intent intent1 = new Intent(baseActivity, WayStationActivity.class);
                intent1.putExtra("EXTRA_HAS_TO_CALL_REFREASH", true);
                int pGuiderId = linkInfo.getLinkId();
                // A link id of 0 means "no fixed guider". The pending guide's id is used only when
                // that guide exists and has a non-zero id; otherwise the customer's own guide is
                // used when set, and failing that 0 is passed on.
                if (pGuiderId == 0 && AppState.getPendingGuide() != null && AppState.getPendingGuide().getGuiderId() != 0) {
                    pGuiderId = AppState.getPendingGuide().getGuiderId();
                }
                {
                    // The customer's belong-guide id is held as a string and only a parsed value
                    // above 0 replaces pGuiderId. Example: no pending guide and belong id "37"
                    // gives 37; belong id "0" leaves 0 on the intent.
                    if (pGuiderId == 0 && !StringUtils.isEmpty(AppState.currentCustomer.getmBelongGuideId()) && Integer
                            .parseInt(AppState.currentCustomer.getmBelongGuideId())>0) {
                        pGuiderId = Integer.parseInt(AppState.currentCustomer.getmBelongGuideId());
                    }
                }
                intent1.putExtra("guiderId", pGuiderId);
                baseActivity.startActivity(intent1, false);
                break;
            case 11:// 拼团
                Intent intent2 = new Intent(baseActivity, GroupOnActivity.class);
                intent2.putExtra("storeId", storeIdStr);
                // Group-on links pass the link id in its string form plus the link's own channel
                // id, next to the resolved store.
                intent2.putExtra("linkId", linkInfo.getLinkIdString());
                intent2.putExtra("easyChannelId", linkInfo.getEasyChannelId());
                baseActivity.startActivity(intent2, false);
                break;
            case 12:// 一级分类
                Intent intent3 = new Intent(baseActivity, GoodsCategoryLevelActivity.class);
                // comeFrom 16 is the same marker used by type 13, type 20 and
                // startAllGoodsCategory; here the store goes as an int and secondLevelId is empty,
                // so only the first level is selected.
                intent3.putExtra("comeFrom", 16);
                intent3.putExtra("storeId", pStoreId);
                intent3.putExtra("firstLevelId", linkInfo.getLinkIdString());
                intent3.putExtra("secondLevelId", "");
                intent3.putExtra("firstLevelName", linkInfo.getTitle());
                baseActivity.startActivity(intent3, false);
                break;
            case 13:// 二级分类
                Intent intent4 = new Intent(baseActivity, GoodsCategoryLevelActivity.class);
                intent4.putExtra("comeFrom", 16);
                intent4.putExtra("storeId", pStoreId);
                // Type 13 expects exactly two comma-separated ids, first and second level: "12,34"
                // gives firstLevelId 12 and secondLevelId 34. A string without a comma, or with
                // any other count of parts such as "12,34,56", opens nothing.
                String linkThreeString= linkInfo.getLinkIdString();
                if(linkThreeString.contains(",")){
                    String[] linkIdArray =linkThreeString.split(",");
                    if(linkIdArray != null && linkIdArray.length == 2){
                        intent4.putExtra("firstLevelId", linkIdArray[0]);
                        intent4.putExtra("secondLevelId", linkIdArray[1]);
                        intent4.putExtra("secondLevelName",linkInfo.getTitle());
                        baseActivity.startActivity(intent4, false);
                    }
                }

                break;
            case 14:
                Intent intentSignIn = new Intent(baseActivity, SignInActivity.class);
                intentSignIn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                baseActivity.startActivity(intentSignIn, false);
                break;
            case 15:// 优惠券
                Intent intentCoupleList = new Intent(baseActivity, NewCouponActivity.class);
                baseActivity.startActivity(intentCoupleList, false);
                break;
            case 16:// 积分乐园
                Intent intentScorePlan = new Intent(baseActivity, IntegralParadiseActivity.class);
                baseActivity.startActivity(intentScorePlan, false);
                break;
            case 17:// 活动快讯
                Intent activityNewsActivityIntent = new Intent(baseActivity, ActivityNewsActivity.class);
                activityNewsActivityIntent.putExtra("EXTRA_HAS_TO_CALL_REFREASH", false);
                activityNewsActivityIntent.putExtra("storeId", pStoreId);
                // Unlike most cases, this uses the single-argument startActivity and passes the
                // store id as an int.
                baseActivity.startActivity(activityNewsActivityIntent);
                break;
            case 18:// 满减满赠
                openFullCutPromotion(baseActivity, "" + linkInfo.getLinkId(), "" + storeIdStr);
                break;
            case 19:
                // Type 19 passes the business id resource, the link id as a string and the store
                // id string to openH5WithParams.
                openH5WithParams(baseActivity, baseActivity.getResources().getString(R.string.BUSINESS_ID), "" + linkInfo.getLinkId(), storeIdStr);
                break;
            case 20:// 三级分类
                Intent intentProductClass2Three = new Intent(baseActivity, GoodsCategoryLevelActivity.class);

                // Type 20 needs exactly three comma-separated ids: "1,2,3" gives first level 1,
                // second level 2 and threeLevelId 3. With any other count the prepared intent is
                // dropped and nothing opens.
                String linkIdString = linkInfo.getLinkIdString();
                if(linkIdString.contains(",")){
                    String[] linkArray = linkIdString.split(",");
                    if(linkArray != null && linkArray.length == 3){
                        intentProductClass2Three.putExtra("comeFrom", 16);
                        intentProductClass2Three.putExtra("storeId", pStoreId);
                        intentProductClass2Three.putExtra("firstLevelId", linkArray[0]);
                        intentProductClass2Three.putExtra("secondLevelId", linkArray[1]);
                        intentProductClass2Three.putExtra("threeLevelId", linkArray[2]);
                        baseActivity.startActivity(intentProductClass2Three, false);
                    }
                }

                break;
            case 21:// 限时抢购
                baseActivity.startActivity(new Intent(baseActivity, SpeedinessActivity.class), false);
                break;
            case 22:// 直播通道
                baseActivity.startActivity(new Intent(baseActivity, LiveShowChannelListViewActivity.class), false);
                break;
            case 23:// 获取会员码
                AppPrefs.getMemberQrCode();
                AppPrefs.getMemberBarCode();
                // 没有修改系统设置的权限时先跳到授权页
                if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(baseActivity)) {
                    // ACTION_MANAGE_WRITE_SETTINGS with a package: URI opens this app's own entry
                    // in system settings; the break then leaves the switch, so the member code
                    // dialog only appears on a later call once the permission is granted. Below
                    // API 23 the check is skipped entirely.
                    Intent settingIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    settingIntent.setData(Uri.parse("package:" + baseActivity.getPackageName()));
                    settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    baseActivity.startActivity(settingIntent);
                    break;
                }

                // The customer's mobile number is the first argument to showCode, followed by the
                // dialog's fixed title, label, hint and button texts.
                new CodeDialog(baseActivity).showCode(AppState.currentCustomer.getMobile(), "我的会员码", "会员码:", "结算时向店员出示二维码，立即享受会员权益", "余额付款");
                break;
            case 24:
                int pLinkId = linkInfo.getLinkId();
                // A link id of 0 opens the live trailer page with no live bean; any other id goes
                // to LiveShowNavigator in string form.
                if (pLinkId == 0) {
                    openLiveTrailer(baseActivity, null);
                } else {
                    LiveShowNavigator.with(baseActivity, pLinkId + "").start();
                }

                break;
            case 25:
                String pKeyWords = linkInfo.getKeyWords();
                // Empty keywords do nothing; otherwise the choice between the normal and the
                // takeaway search page is made by openProductSearch.
                if (!StringUtils.isEmpty(pKeyWords)) {
                    openProductSearch(baseActivity, pKeyWords);
                }
                break;
            case 50:
                if (AppPrefs.pendingSync) {
                    // Marking the upload as pending changes the store rule at the top of this
                    // method: while pendingSync stays set, later non-product links no longer have
                    // their store id forced to 0.
                    AppPrefs.pendingUpload = true;
                }
                // openCustomerPage ignores template ids of 0 or less, so a type 50 link without a
                // positive link id opens nothing, though the flag above is still set.
                openCustomerPage(baseActivity, pStoreId, linkInfo.getLinkId(), linkInfo.getTitle());
                break;

            case 51:
                BusinessCommon.showOpenStoreDialog(baseActivity, linkInfo.getLinkId());
                break;

            case 52:
                baseActivity.startActivity(new Intent(baseActivity, MyWalletActivity.class), false);
                break;

            case 53:
                // Types 53, 64 and 65 all open the branch list page under the key easyChannleId;
                // type 53 takes the link id, while 64 and 65 take linkInfo.getId() and add
                // comeDoor "ids".
                String channelId = linkInfo.getLinkId() + "";

                Intent intentToMoreSubbranch = new Intent(baseActivity, MoreSubbranchActivity.class);
                intentToMoreSubbranch.putExtra("easyChannleId", channelId);
                baseActivity.startActivity(intentToMoreSubbranch, false);
                break;
            case 56:// 礼包活动
                Intent intentToGift = new Intent(baseActivity, GiftPromotionActivity.class);
                intentToGift.putExtra("storeId", storeIdStr);
                baseActivity.startActivity(intentToGift, false);
                break;

            case 57:// 扫码付款
                baseActivity.startActivity(new Intent(baseActivity, ScanPayForQCCodeActivity.class), false);
                break;
            case 58:// 自助充值
                Intent intentRecharge = new Intent(baseActivity, RechargeActivity.class);
                // rechargeType 2 is shared with type 62, which additionally passes the link id
                // under Account.
                intentRecharge.putExtra("rechargeType", 2);
                baseActivity.startActivity(intentRecharge, false);
                break;

            case 60:// 分类
                openProCategory(baseActivity, false);
                break;

            case 61:// 门店列表
                Intent intentToStoreCategory = new Intent(baseActivity, StoreCategoryActivity.class);
                intentToStoreCategory.putExtra("categoryIds", linkInfo.getLinkIdString());
                baseActivity.startActivity(intentToStoreCategory, false);
                break;

            case 62://充值
                Intent intentScanPayRecharge = new Intent(baseActivity, RechargeActivity.class);
                intentScanPayRecharge.putExtra("rechargeType", 2);
                intentScanPayRecharge.putExtra("Account", linkInfo.getLinkId());
                baseActivity.startActivity(intentScanPayRecharge, false);
                break;
            case 63:
                // Seckill and bargain links (types 63 and 67) open only when the link's flag is
                // the string "1"; otherwise a toast says the store has none. Both use the
                // single-argument startActivity.
                if ("1".equals(linkInfo.getSeckill())) {
                    Intent intentToStandardSecKill = new Intent(baseActivity, SeckillListActivity.class);
                    intentToStandardSecKill.putExtra("storeId", storeIdStr);
                    intentToStandardSecKill.putExtra("easyChannelId", linkInfo.getEasyChannelId());
                    baseActivity.startActivity(intentToStandardSecKill);
                } else {
                    ToastUtils.show(baseActivity, "该门店没有秒杀活动");
                }
                break;
            case 64:
                String channelId1 = linkInfo.getId() + "";

                Intent intentToMySubbranch = new Intent(baseActivity, MoreSubbranchActivity.class);
                intentToMySubbranch.putExtra("easyChannleId", channelId1);
                intentToMySubbranch.putExtra("comeDoor", "ids");
                baseActivity.startActivity(intentToMySubbranch, false);
                break;
            case 65:
                String channelId2 = linkInfo.getId() + "";

                Intent intentToMySubbranch2 = new Intent(baseActivity, MoreSubbranchActivity.class);
                intentToMySubbranch2.putExtra("easyChannleId", channelId2);
                intentToMySubbranch2.putExtra("comeDoor", "ids");
                baseActivity.startActivity(intentToMySubbranch2, false);
                break;
            case 66:
                Intent intentToMySubbranch3 = new Intent(baseActivity, MoreSubbranchActivity.class);
                // Type 66 identifies itself through the extra type "66" and passes the link value
                // with comeDoor "stores", instead of an id as 64 and 65 do.
                intentToMySubbranch3.putExtra("type", "66");
                intentToMySubbranch3.putExtra("value", linkInfo.getLinkValue());
                intentToMySubbranch3.putExtra("comeDoor", "stores");
                baseActivity.startActivity(intentToMySubbranch3, false);
                break;
            case 67:
                if ("1".equals(linkInfo.getBargain())) {
                    Intent intentToBargaining = new Intent(baseActivity, BargainingActivity.class);
                    intentToBargaining.putExtra("store_id", storeIdStr);
                    baseActivity.startActivity(intentToBargaining);
                } else {
                    ToastUtils.show(baseActivity, "该门店没有砍价活动");
                }
                break;
            case 68:
                // View mode "1" opens web page id 1. Any other mode is parsed by ParseUtils into
                // vipTypeId for the platinum member page, with bjType fixed at 3.
                if (StringUtils.isEqual("1", AppState.getViewMode())) {
                    WebPageNavigator webPageNavigator1 = new WebPageNavigator(baseActivity);
                    webPageNavigator1.openPageById(1);
                } else {
                    Intent intentPlantinum = new Intent(baseActivity, PlatinumMemberActivity.class);
                    intentPlantinum.putExtra("vipTypeId", ParseUtils.parseInt(AppState.getViewMode()));
                    intentPlantinum.putExtra("bjType", 3);
                    baseActivity.startActivity(intentPlantinum);
                }
                break;
            case 69:
                openCouponWpj(baseActivity);
                break;
            default:// 一旦出现新类型提示请下载新版本
                showUpdateDialog(baseActivity);
                break;
        }
    }

    public static void openProductSearch(Context activity, String keyWord) {
        Intent intent;
        // Item list show type 4 selects the takeaway search page and every other value uses
        // ProSearchActivity; both receive the keyword under keyWord and are started with the plain
        // Context call.
        switch (AppPrefs.getItemListShowType()) {
            case 4://外卖样式
                intent = new Intent(activity, TakeAwayGoodsSearchActivity.class);
                break;
            default:
                intent = new Intent(activity, ProSearchActivity.class);
                break;
        }
        intent.putExtra("keyWord", keyWord);
        activity.startActivity(intent);
    }

    public static void openLiveTrailer(Context context, LiveInfoBean liveBean) {
        Intent intent = new Intent(context, LiveTrailerActivity.class);
        intent.putExtra("LiveBean", liveBean);
        // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, not only an activity; a null
        // liveBean, as passed by openHomeLink for link id 0, is put on the intent as it is.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openH5WithParams(Context baseActivity, String businessId, String url, String storeId) {
        WebPageNavigator webPageNavigator = new WebPageNavigator(baseActivity);
        webPageNavigator.openPageWithParams(businessId, url, storeId);
    }

    public static void openCouponWpj(Context baseActivity) {
        Intent intentToCouponWpj = new Intent(baseActivity, CouponWpjActivity.class);
        baseActivity.startActivity(intentToCouponWpj);
    }

    public static void openFullCutPromotion(Context context, String fullReduceId, String storeId) {
        Intent intentCR = new Intent(context, ProFullCutActivity.class);
        intentCR.putExtra("storeId", storeId);
        intentCR.putExtra("fullReduceId", fullReduceId);
        context.startActivity(intentCR);
    }

    public static void openWebPage(Context context, String linkId, int storeIdint) {
        // The int store id is converted by concatenation, so -1 stays "-1"; the link id is handed
        // on as the page name.
        String storeId = storeIdint + "";
        openWebPageTitled(context, linkId, storeId);
    }

    public static void openWebPageTitled(Context context, String linkId, String storeId) {
        WebPageNavigator navigator = new WebPageNavigator(context);
        navigator.openPageByName(linkId, storeId);
    }

    public static void loadH5Page(BaseActivity baseActivity, String pUrl) {
        WebPageNavigator webPageNavigator = new WebPageNavigator(baseActivity);
        webPageNavigator.openPage(pUrl);
    }

    public static void loadH5PageWithLocation(BaseActivity baseActivity, String pUrl, String pStoreId, boolean action) {
        WebPageNavigator webPageNavigator = new WebPageNavigator(baseActivity);
        // The location is read from shared prefs under CurrentLocation; when nothing was saved
        // there, "0,0" is used.
        String defaultLocation = SharedPrefsUtils.getString(baseActivity, "CurrentLocation", "0,0");
        webPageNavigator.openPageWithFlag(pUrl, pStoreId, defaultLocation, action);
    }

    public static void openH5ByUrlOne(BaseActivity baseActivity, String pUrl) {
        // Each of these web wrappers creates a fresh WebPageNavigator per call and only forwards
        // its arguments; parameter order differs between them, e.g. openH5ReverseThree passes
        // brand before store and openH5ReverseFour passes its image id first.
        WebPageNavigator webPageNavigator = new WebPageNavigator(baseActivity);
        webPageNavigator.openPageWithoutLogin(pUrl);
    }

    public static void openH5ByUrlTwo(BaseActivity baseActivity, String pUrl) {
        WebPageNavigator webPageNavigator = new WebPageNavigator(baseActivity);
        webPageNavigator.openPageWithLogin(pUrl);
    }

    public static void openH5ReverseThree(BaseActivity baseActivity, String pStoreId, String pBrandId) {
        WebPageNavigator webPageNavigator = new WebPageNavigator(baseActivity);
        webPageNavigator.openBrandPage(pBrandId, pStoreId);
    }

    public static void openH5AndResetFlag(BaseActivity baseActivity, String pUrl) {
        // Sets the location-ready flag before opening the goods page; openPaySucceed and
        // openPaySucceedDelayed later read that flag to choose the gift success page and clear it.
        AppPrefs.setLocationReady(true);
        WebPageNavigator webPageNavigator = new WebPageNavigator(baseActivity);
        webPageNavigator.openGoodsPage(pUrl);
    }

    public static void openH5ReverseOne(BaseActivity baseActivity, String pStoreId, String pKeyWord) {
        WebPageNavigator webPageNavigator = new WebPageNavigator(baseActivity);
        webPageNavigator.openSearchPage(pKeyWord, pStoreId);
    }

    public static void openH5ReverseTwo(BaseActivity baseActivity, String pStoreId, String pCategoryId) {
        WebPageNavigator webPageNavigator = new WebPageNavigator(baseActivity);
        webPageNavigator.openCategoryPage(pCategoryId, pStoreId);
    }

    public static void openH5ReverseFour(BaseActivity baseActivity, String pSmallImageId, String pStoreId) {
        WebPageNavigator webPageNavigator = new WebPageNavigator(baseActivity);
        webPageNavigator.openDetailPage(pSmallImageId, pStoreId);
    }

    public static void openSearch(BaseActivity baseActivity, String pKeyWord) {
        Intent intentToSearch = new Intent(baseActivity, SearchActivity.class);
        intentToSearch.putExtra("keyWords", pKeyWord);
        // The framework start is called with true here, where most openers in this class pass
        // false.
        baseActivity.startActivity(intentToSearch, true);
    }

    public static void openPay(BaseActivity baseActivity, OrderBean orderBeanFromParent, boolean isFromList) {
        Intent intent = new Intent();
        intent.setClass(baseActivity, PayActivity.class);
        intent.putExtra("model_order", orderBeanFromParent);
        // IS_ORDERLIST_INTO_PAY is 0 when coming from the order list and 1 otherwise;
        // IS_FROM_H5_ORDER_CHECK is 1 on every call through this method.
        intent.putExtra("IS_ORDERLIST_INTO_PAY", isFromList ? 0 : 1);
        intent.putExtra("IS_FROM_H5_ORDER_CHECK", 1);
        baseActivity.startActivity(intent, false);
    }

    public static void openRefundDetail(Context context, String moneyId) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is added on the refund and order detail openers, so they can also
        // start from a non-activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("money_id", moneyId);
        intent.setClass(context, RefundOrderDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openRefundDetailWithList(Context context,String moneyId, boolean fromList) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("money_id", moneyId);
        intent.putExtra("OPEN_REFUND_LIST", fromList);
        intent.setClass(context, RefundOrderDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openOrderDetail(Context context, String orderId, String extra) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("order_id", orderId);
        intent.setClass(context, OrderDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openOrderDetailWithList(Context context,String orderNo, boolean fromList) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("order_id", orderNo);
        intent.putExtra("ACTION_OPEN_ORDER_LIST", fromList);
        intent.setClass(context, OrderDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openPaySucceed(Context context, String orderNo, int status) {
        Intent intent2 = new Intent();

        // When the location-ready flag is set, it is cleared and GiftPaySucceedActivity gets only
        // the order number; otherwise PaySucceedActivity gets the order number and the status as
        // pageType. Clearing it means one set of the flag selects the gift page once.
        if (AppPrefs.hasLocationReady()) {

            AppPrefs.setLocationReady(false);
            intent2.putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", orderNo);
            intent2.setClass(context, GiftPaySucceedActivity.class);
        } else {
            intent2.putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", orderNo);
            intent2.putExtra("pageType", status);
            intent2.setClass(context, PaySucceedActivity.class);

        }
        context.startActivity(intent2);
    }

    public static void openPaySucceedDelayed(final Context context, String pOrderNo, int payResultStatus, boolean isFromH5) {
        final Intent intentToPaysucceed = new Intent();
        // Same page choice as openPaySucceed, plus EXTRA_FROM_H5 on the normal page. The flag is
        // read and cleared now, while the intent is built, not when the delayed start runs.
        if (AppPrefs.hasLocationReady()) {

            AppPrefs.setLocationReady(false);
            intentToPaysucceed.putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", pOrderNo);
            intentToPaysucceed.setClass(context, GiftPaySucceedActivity.class);
        } else {
            intentToPaysucceed.putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", pOrderNo);
            intentToPaysucceed.putExtra("pageType", payResultStatus);
            intentToPaysucceed.putExtra("EXTRA_FROM_H5", isFromH5);
            intentToPaysucceed.setClass(context, PaySucceedActivity.class);

        }
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread; the captured context starts the page 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                context.startActivity(intentToPaysucceed);
            }
        }, 500);
    }

    public static void noOp() {

    }

    /**
     * 拉卡拉、找朋友付、银联和货到付款的支付渠道在这里接不通：不发起支付，订单保持未支付
     */
    public static void startLakalaPay(Activity activity, String orderNo, String orderId) {
        PayChannel.answerUnpaid(activity);
    }

    public static void startOnlineBankPay(Activity activity, String orderNo, String orderId) {
        PayChannel.answerUnpaid(activity);
    }

    public static void startUnionPay(Activity activity, String orderNo, String orderId) {
        PayChannel.answerUnpaid(activity);
    }

    public static void startCashPay(Activity activity, String orderNo, int type) {
        PayChannel.answerUnpaid(activity);
    }

    public static void openPayOrRetry(Context context, OrderBean orderBean) {
        // When already inside PayActivity, that page shows its failure state instead of opening
        // another pay page; any other context opens PayActivity with page type 1 and
        // IS_ORDERLIST_INTO_PAY 0.
        if (context instanceof PayActivity) {
            PayActivity payActivity = (PayActivity) context;
            payActivity.showFailed();
        } else {
            Intent intent2 = new Intent();
            intent2.putExtra("model_order", orderBean);
            intent2.putExtra("ORDER_PAY_PARAM_PAGETYPE", 1);
            intent2.putExtra("IS_ORDERLIST_INTO_PAY", 0);
            intent2.setClass(context, PayActivity.class);
            context.startActivity(intent2);
        }
    }

    public static void openRefundApply(BaseActivity baseActivity, int type, String moneyId, boolean fromPayFail,
                                       boolean isAnim) {
        Intent intent2 = new Intent(baseActivity, RefundOrderApplyActivity.class);
        intent2.putExtra("REFUND_APPLY_TYPE", type);
        intent2.putExtra("money_id", moneyId);
        intent2.putExtra("FROM_PAY_FAIL", fromPayFail);
        // isAnim is forwarded as the framework start argument, while type, moneyId and fromPayFail
        // travel as extras.
        baseActivity.startActivity(intent2, isAnim);
    }

    public static void openRefundApplyDefault(BaseActivity baseActivity, int type, String moneyId, boolean isAnim) {
        // Same as openRefundApply with fromPayFail fixed to false.
        openRefundApply(baseActivity, type, moneyId, false, isAnim);
    }

    public static void openRefundApplyForOrder(BaseActivity baseActivity, int type, OrderBean bean) {
        Intent intent2 = new Intent();
        intent2.putExtra("REFUND_APPLY_TYPE", type);
        // This variant passes the whole order bean instead of a money id, and the framework start
        // is called with false.
        intent2.putExtra("model_order", bean);
        intent2.setClass(baseActivity, RefundOrderApplyActivity.class);
        baseActivity.startActivity(intent2, false);
    }

    public static void openMultiRefundApply(BaseActivity baseActivity, String jsonItemInfo,
                                            String refundAccountJsonItemInfo, OrderBean bean) {
        Intent intent2 = new Intent();
        // Multi-item refunds always use apply type 0 with REFUND_APPLY_TYPE_IS_MULTI true; the two
        // JSON strings are put on the intent as given.
        intent2.putExtra("REFUND_APPLY_TYPE", 0);
        intent2.putExtra("REFUND_APPLY_TYPE_IS_MULTI", true);
        intent2.putExtra("REFUND_APPLY_SUBMITAPPLY_JSONITEMINFO", jsonItemInfo);
        intent2.putExtra("REFUND_APPLY_REFUND_ACCOUNT_JSONITEMINFO", refundAccountJsonItemInfo);
        intent2.putExtra("model_order", bean);
        intent2.setClass(baseActivity, RefundOrderApplyActivity.class);
        baseActivity.startActivity(intent2, false);
    }

    public static void openRefundCancelApply(BaseActivity baseActivity, int pageType, OrderBean orderBean) {
        Intent intent2 = new Intent();
        intent2.putExtra("CANCEL_APPLY_PAGE_TYPE", pageType);
        intent2.putExtra("model_order", orderBean);
        intent2.setClass(baseActivity, RefundCancelApplyActivity.class);
        baseActivity.startActivity(intent2, false);
    }

    public static void openRefundCancelDetail(BaseActivity context, String moneyId) {
        Intent intent2 = new Intent();
        intent2.putExtra("money_id", moneyId);
        intent2.setClass(context, RefundCancelDetatilActivity.class);
        context.startActivity(intent2, false);
    }

    public static void openBrandPrefecture(BaseActivity baseActivity, int brandId, int storeId) {
        Intent intent2 = new Intent();
        intent2.putExtra("CURRENT_BRAND_ID", brandId);
        intent2.putExtra("CURRENT_BRAND_STOREID", storeId);
        intent2.setClass(baseActivity, BrandPrefectureRcyActivity.class);
        baseActivity.startActivity(intent2, false);
    }

    public static void openBrandPrefectureNew(BaseActivity baseActivity, int brandId, int storeId, String totalItemNum) {
        Intent intent2 = new Intent();
        intent2.putExtra("CURRENT_BRAND_ID", brandId);
        intent2.putExtra("CURRENT_BRAND_STOREID", storeId);
        // Differs from openBrandPrefecture only by the totalItemNum string and the newer brand
        // page class.
        intent2.putExtra("totalItemNum", totalItemNum);
        intent2.setClass(baseActivity, BrandPrefectureNewRcyActivity.class);
        baseActivity.startActivity(intent2, false);
    }

    public static void openOrderList(BaseActivity baseActivity, int tabId) {

        try {
            // The order list class is named by the orders_list_activity_name resource and loaded
            // reflectively; a missing class is printed and nothing opens. tabId travels under
            // EXTRA_ORDER_TAB_ID.
            Class activityIntent = Class
                    .forName(baseActivity.getResources().getString(R.string.orders_list_activity_name));
            Intent intent = new Intent(baseActivity, activityIntent);
            intent.putExtra("EXTRA_ORDER_TAB_ID", tabId);
            baseActivity.startActivity(intent, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openOrderListDefault(BaseActivity baseActivity) {
        try {
            // Same reflective lookup as openOrderList, but without any EXTRA_ORDER_TAB_ID extra.
            Class activityIntent = Class
                    .forName(baseActivity.getResources().getString(R.string.orders_list_activity_name));
            Intent intent = new Intent(baseActivity, activityIntent);
            baseActivity.startActivity(intent, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    public static void openEvaluationList(BaseActivity baseActivity, int itemId) {
        Intent intent = new Intent(baseActivity, ProEvalutionListActivity.class);
        intent.putExtra("EXTRA_PRO_ID", itemId);
        baseActivity.startActivity(intent, false);
    }

    public static void openPromotionItem(BaseActivity baseActivity, String promotionId, String storeId) {
        Intent intent = new Intent(baseActivity, PromotionItemActivity.class);
        intent.putExtra("promotionId", promotionId);
        intent.putExtra("storeId", storeId);
        baseActivity.startActivity(intent, false);
    }

    public static void openGroupOnDetailByType(Context context, String groupOnDetailId, int type) {
        // Type 1 means invitation and any other type a plain view; this and
        // openGroupOnDetailByFlag both pass isLauncherStart true.
        openGroupOnDetail(context, groupOnDetailId, type == 1, true);
    }

    public static void openGroupOnDetailByFlag(Context context, String groupOnDetailId, boolean isInvitation) {
        openGroupOnDetail(context, groupOnDetailId, isInvitation, true);
    }

    public static void openGroupOnDetail(Context context, String groupOnDetailId, boolean isInvitation,
                                         boolean isLauncherStart) {
        // Invitation mode needs both flags, so with isLauncherStart false the page never opens as
        // an invitation. The role carries the current customer id in both branches, tagged
        // "myself" for the launcher and "others" otherwise.
        isInvitation = isLauncherStart && isInvitation;
        Intent intent = new Intent(context, GroupOnDetailActivity.class);
        intent.putExtra("groupOnItemId", groupOnDetailId);
        intent.putExtra("isInvitation", isInvitation);
        intent.putExtra("role", isLauncherStart
                ? new GroupOnDetailActivity.Role(String.valueOf(AppState.getCurrentCustomerId()), "myself")
                : new GroupOnDetailActivity.Role(String.valueOf(AppState.getCurrentCustomerId()), "others"));
        if (!(context instanceof Activity)) {
            //如果不在Activity 的 Context 则再加一个 FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openSupplierZone(Context context, String supplierId, String storeId) {
        Intent intent = new Intent(context, SupplierZoneActivity.class);

        // Both ids are converted to ints with ParseUtils before being put on the intent, so the
        // zone page reads int extras.
        intent.putExtra("SUPPLIER_ID", ParseUtils.parseInt(supplierId));
        intent.putExtra("CURRENT_STORE_ID", ParseUtils.parseInt(storeId));
        context.startActivity(intent);
    }


    public static void shareGroupOnProduct(Activity activity, String groupOnItemId, String remainPeopleNum, String arouseTitle, String giftNum, String joinedNum, String inviteText, String inviteDescription, String marketPrice) {
        // Example: remainPeopleNum "2", marketPrice "59" and joinedNum "3" give the title 【还差2人】我
        // ¥59拼了3.
        String title = "【还差" + remainPeopleNum + "人】我 ¥" + marketPrice + "拼了" + joinedNum;
        String desc = inviteDescription;
        // The target page is the group detail under the H5 base URL, with the business id resource
        // and the group item id as query values; ShareUrlHelper normalizes it before it is set on
        // the content.
        String targetUrl = String.format("%s/easyPromotionGroupDetail?tmallShopId=%s&groupBuyingSponDetailId=%s",
                AppState.getH5BaseUrl(),
                activity.getResources().getString(R.string.BUSINESS_ID),
                groupOnItemId);

        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(title);
        shareContent.setImageUrl(inviteText);

        // An empty invite description falls back to a fixed promotion text, so the shared content
        // always has a description.
        if (!StringUtils.isEmpty(desc)) {
            shareContent.setDescription(desc);
        } else {
            shareContent.setDescription("优选商城拼团活动火热进行中,赶快来看看吧!");
        }

        shareContent.setTargetUrl(ShareUrlHelper.normalizeShareUrl(targetUrl));


        ShareImageEngine imageEngine = new ShareImageEngine();
        imageEngine.setQrHint("扫码查看更多商品信息");
        shareContent.setImageEngine(imageEngine);


        // The anonymous dialog subclass only supplies background, theme, text and button colours
        // from resources; the remaining count and title are set on it afterwards.
        ShareDialog shareDialog = new ShareDialog(activity) {

            @Override
            public int getBackgroundRes() {
                return R.drawable.share_dialog_bg;
            }

            @Override
            public int getThemeColorRes() {
                return R.color.main_color;
            }

            @Override
            public int getTextColorRes() {
                return R.color.dark_text_color;
            }

            @Override
            public int getButtonTextColorRes() {
                return R.color.pintuan_fenxiangkuang_queren_ziti_c;
            }
        };
        shareDialog.setContent(remainPeopleNum,arouseTitle);

        // The platform list is derived from the content by ShareHelper, and the last argument is
        // passed as null.
        ShareManager.getInstance().share(activity, shareContent,
                ShareHelper.getPlatforms(shareContent), shareDialog, null);
    }


    public static void bindScrollTopButton(RecyclerView recyclerView, final ImageView scrollTop, final GridLayoutManager gridLayoutManager) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs only when the scroll state changes, not on every scrolled pixel. The button
                // is shown when more than 4 children are laid out and the first visible position
                // is above 0, then hidden whenever that position is below 3. Example: first 5 with
                // 8 children shows it; first 1 with 8 children shows then hides it, so it ends
                // hidden.
                int cont = gridLayoutManager.getChildCount();
                int first = gridLayoutManager.findFirstVisibleItemPosition();
                if (cont > 4 && first > 0) {
                    scrollTop.setVisibility(View.VISIBLE);
                }
                // Positions 3 and above with 4 or fewer children leave the button in whatever
                // state it already had.
                if (first < 3) {
                    scrollTop.setVisibility(View.GONE);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public static void bindListScrollTop(PullToRefreshAdapterViewBase listView, final ImageView scrollTop) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // The button shows once the estimated offset passes 400dp converted to pixels and
                // hides at or below it; the visibility checks avoid setting the same state again
                // on every scroll callback.
                if (getListScrollOffset(absListView) > DensityUtils.dipToPx(absListView.getContext(), 400.0F)) {
                    if (scrollTop.getVisibility() == View.GONE) {
                        scrollTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (scrollTop.getVisibility() == View.VISIBLE) {
                        scrollTop.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public static void bindListScrollTopWithTitle(PullToRefreshAdapterViewBase listView, final TextView tvTitle, final ImageView scrollTop) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Three bands of the estimated offset: above 400dp both title and button show,
                // above 250dp up to 400dp only the title shows, and 250dp or less hides both.
                if (getListScrollOffset(absListView) > DensityUtils.dipToPx(absListView.getContext(), 400.0F)) {
                    if (scrollTop.getVisibility() == View.GONE) {
                        scrollTop.setVisibility(View.VISIBLE);
                    }
                    if (tvTitle.getVisibility() == View.GONE) {
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                } else if(getListScrollOffset(absListView) > DensityUtils.dipToPx(absListView.getContext(), 250.0F)){
                    if (scrollTop.getVisibility() == View.VISIBLE) {
                        scrollTop.setVisibility(View.GONE);
                    }
                    if (tvTitle.getVisibility() == View.GONE) {
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tvTitle.getVisibility() == View.VISIBLE) {
                        tvTitle.setVisibility(View.GONE);
                    }
                    if (scrollTop.getVisibility() == View.VISIBLE) {
                        scrollTop.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Estimates how far the list has scrolled by treating every row above the first visible one as
     * the same height as it. Example: first visible position 3, row height 200px and top at -50px
     * give 3*200+50 = 650px. With no child laid out it returns 0.
     */
    public static int getListScrollOffset(AbsListView absListView) {
        View c = absListView.getChildAt(0);
        if (c == null) {
            return 0;
        }

        int firstVisiblePosition = absListView.getFirstVisiblePosition();
        int top = -c.getTop();

        return firstVisiblePosition * c.getHeight() + top;
    }

    /**
     * Instance method, unlike the static helpers, so it needs an IntentNavigator object; a new
     * presenter is created per call and asked to play the schedule id.
     */
    void openLiveShowPlay(Activity activity, String scheduleId) {
        LiveShowPlayPresenter presenter = new LiveShowPlayPresenter(activity);
        presenter.play(scheduleId);
    }

    static void showUpdateDialog(Context context) {
        // The context is cast to Activity for the dialog, so a non-activity Context throws
        // ClassCastException; openHomeLink passes its BaseActivity here.
        CommonUpdateDialog dialog = new CommonUpdateDialog((Activity) context);
        dialog.show();
    }

    public static void setBadgeCount(TextView badgeView, String countValue) {
        // A null view is ignored. The parsed count is formatted; an empty result hides the badge
        // with INVISIBLE, which keeps its layout space, and any other result sets the red
        // background, the text and VISIBLE.
        if (badgeView == null) return;

        int count = ParseUtils.parseInt(countValue);
        String formattedCount = formatBadgeCount(count);
        if (!StringUtils.isEmpty(formattedCount)) {
            badgeView.setBackgroundResource(R.drawable.bg_red_corner_gradient);
            badgeView.setText(formattedCount);
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.INVISIBLE);
        }
    }

    private static String formatBadgeCount(int count) {
        // 0 or less gives an empty string, which hides the badge, 1 to 99 give the number itself,
        // and anything larger gives "99+"; e.g. 7 gives "7" and 150 gives "99+".
        if (count <= 0) {
            return "";
        }

        if (count > 0 && count <= 99) {
            return count + "";
        }

        return "99+";
    }

    /**
     * Opens the goods of a first level category (and of a second level one unless it is "0").
     */
    public static void startAllGoodsCategory(Context context, String firstLevelId, String secondLevelId) {
        Intent intent = new Intent(context, GoodsCategoryLevelActivity.class);
        // No store id is passed here, unlike the category links in openHomeLink, though comeFrom
        // is the same 16.
        intent.putExtra("comeFrom", 16);
        intent.putExtra("firstLevelId", firstLevelId);
        intent.putExtra("secondLevelId", secondLevelId);
        context.startActivity(intent);
    }

    public static void openStoreCategory(BaseActivity baseActivity) {
        baseActivity.startActivity(new Intent(baseActivity, StoreCategoryActivity.class), false);
    }

    public static void openMainTab(BaseActivity baseActivity, int index) {
        // Only tab indexes 0 to 4 are accepted; any other value returns before a broadcast is sent
        // or an event is posted.
        if (index < 0 || index > 4) return;
        Intent mIntent = new Intent(baseActivity, MainActivity.class);
        // 发送广播关闭登录页面
        baseActivity.sendBroadcast(new Intent("ACTION_CLOSE_LOGIN_TAOBAO"));
        // 发送广播刷新MainActivity的TAB
        baseActivity.sendBroadcast(new Intent("ACTION_REFRESH_MAINACTIVITY"));
        // The order is fixed: close-login broadcast, refresh broadcast, logout event, then the tab
        // index, and only then the start.
        EventPoster.postLogout();
        // 配置TabNav
        MainActivity.lastTabCurrent = index;
        // lastTabCurrent is a static set just before the start, so MainActivity can read the
        // requested tab when it comes up; CLEAR_TOP finishes any activities above an existing
        // MainActivity in the task instead of stacking a new one.
        mIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 启动MainActivity
        baseActivity.startActivity(mIntent, true);
    }

    public static void openSystemMessage(BaseActivity baseActivity) {
        Intent intent = new Intent();
        intent.setClass(baseActivity, SystemMsgActivity.class);
        baseActivity.startActivity(intent, false);
    }

    public static void openProCategory(BaseActivity baseActivity, boolean isStore) {
        Intent intent = new Intent();
        intent.setClass(baseActivity, ProCategoryActivity.class);
        intent.putExtra("ITENTPARAMS_ISSTORE", isStore);
        baseActivity.startActivity(intent, false);
    }

    public static void openProSearchInStore(BaseActivity baseActivity, int storeId) {
        openProSearch(baseActivity, storeId, false);
    }

    public static void openProSearch(BaseActivity baseActivity, int storeId, boolean isCenter) {
        Intent intent = new Intent();
        intent.setClass(baseActivity, ProSearchActivity.class);
        intent.putExtra("isFromCenter", isCenter ? 1 : 0);
        // A center search ignores storeId and sends 0 with isFromCenter 1; a store search sends
        // the given id with isFromCenter 0.
        intent.putExtra("storeId", isCenter ? 0 : storeId);
        baseActivity.startActivity(intent, false);
    }

    public static void openProSearchDefault(BaseActivity baseActivity) {
        // Store search with id 0, which sends the same storeId as a center search but with
        // isFromCenter 0.
        openProSearchInStore(baseActivity, 0);
    }

    public static void openHomeTabByRegister(BaseActivity baseActivity) {
        // Tab choice: pageIndex 1 gives tab 2. Otherwise a customer with register type 1 gets tab
        // 2, any other customer tab 0, and no customer tab 2. Example: pageIndex 0 and register
        // type 3 give tab 0.
        int defaultPageIndex = 2;

        // 根据注册类型决定回到某个页面的首页
        if (AppState.currentCustomer != null) {
            defaultPageIndex = AppState.currentCustomer.getRegisterType() == 1 ? 2 : 0;
        } else {
            defaultPageIndex = 2;
        }

        openMainTab(baseActivity, (AppState.pageIndex == 1) ? 2 : defaultPageIndex);
    }

    public static void openQrScan(BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, CustomCaptureActivity.class);
        intent.putExtra("SCANTYPE", "SCANTYPE_TWOCODE");
        // The scan type SCANTYPE_TWOCODE is passed and the result comes back to the caller with
        // request code 0.
        baseActivity.startActivityForResult(intent, 0, false);
    }

    public static void openStorePreferential(BaseActivity baseActivity, int modularId, String modularTitle) {
        Intent intent = new Intent();
        intent.putExtra("ITENTPARAMS_MODULARID", modularId);
        intent.putExtra("ITENTPARAMS_MODULAR_TITLE", modularTitle);
        intent.setClass(baseActivity, StorePreferentialActivity.class);
        baseActivity.startActivity(intent, false);
    }

    public static void openProductByStoreNameDefault(BaseActivity baseActivity, String productId, String storeId) {
        openProductByItem(baseActivity, productId, storeId + "");
    }

    public static void openStoreSearch(BaseActivity baseActivity, int typeStoreList) {
        Intent intent = new Intent();
        intent.setClass(baseActivity, StoreSearchActivity.class);
        intent.putExtra("TYPE_STORE_LIST", typeStoreList);
        baseActivity.startActivity(intent, false);
    }

    public static void openProListBySearch(Activity baseActivity, String categoryId, String categoryName, int businessType, int storeId, String categoryType) {
        Intent intent = new Intent();
        intent.putExtra("INTENTPARAMS_CATEGORYID", categoryId);
        intent.putExtra("INTENTPARAMS_CATEGORYNAME", categoryName);
        intent.putExtra("INTENTPARAMS_SEARCHFROMBUSINESSTYPE", businessType);
        intent.putExtra("INTENTPARAMS_STOREID", storeId);
        intent.putExtra("categoryType", categoryType);
        intent.setClass(baseActivity, ProListBySearchActivity.class);
        // Uses the plain Activity start, so this works from any activity, not only a BaseActivity.
        baseActivity.startActivity(intent);
    }

    public static void openProListBySearchType(BaseActivity baseActivity, int businessType, int storeId) {
        Intent intent = new Intent();
        intent.setClass(baseActivity, ProListBySearchActivity.class);
        intent.putExtra("INTENTPARAMS_SEARCHFROMBUSINESSTYPE", businessType);
        intent.putExtra("INTENTPARAMS_STOREID", storeId);
        baseActivity.startActivity(intent, false);
    }

    public static void showDateOrCityPicker(Activity context, String initialValue, int pickerType,
                                            DateOrCityChooseLdy.DateOrCityChooseListener dateOrCityChooseListener) {
        // The picker is built as a full-screen-styled dialog; its window is then pinned to the
        // bottom, made full width with content height, stripped of decor padding and given the
        // popup animation.
        DateOrCityChooseLdy dialog = new DateOrCityChooseLdy(context, R.style.FullScreenDialog, pickerType, true);
        // 当前日期
        if (StringUtils.isEmpty(initialValue)) {
            Calendar calendar = Calendar.getInstance();
            dialog.setYear(calendar.get(Calendar.YEAR));
            dialog.setMonth(calendar.get(Calendar.MONTH) + 1);
            dialog.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            String[] ss = initialValue.split("-");
            dialog.setYear(Integer.valueOf(ss[0]));
            dialog.setMonth(Integer.valueOf(ss[1]));
            dialog.setDay(Integer.valueOf(ss[2]));
        }
        dialog.setDateOrCityChooseListener(dateOrCityChooseListener);
        Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.PopupAnimation);
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        dialog.show();
    }

    public static void openBabySetting(Activity context, BabyListInfoModel babyListInfoModel) {
        Intent intent = new Intent(context, BabySettingActivity.class);
        intent.putExtra("baby_name", babyListInfoModel.getBabyName());
        intent.putExtra("baby_birthday", babyListInfoModel.getBirthday());
        intent.putExtra("baby_sex", babyListInfoModel.getBabySex());
        intent.putExtra("pre_born_date", babyListInfoModel.getPreBorn());
        intent.putExtra("born_status", babyListInfoModel.getBornStatus());
        intent.putExtra("baby_id", babyListInfoModel.getEasyAgentBabyId());
        // Starts for result with request code 100, while openPregnancySetting uses 101, so the
        // caller can tell the two pages' results apart.
        context.startActivityForResult(intent, 100);
    }

    public static void openPregnancySetting(Activity context, int from, String easyAgentBabyId) {
        Intent intent = new Intent(context, PregnanSettingActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("easyAgentBabyId", easyAgentBabyId);
        context.startActivityForResult(intent, 101);
    }

    public static void openMemberCard(Activity context) {
        context.startActivity(new Intent(context, MemberCardActivity.class));
    }

    public static void openCustomerPage(BaseActivity activity, int storeId, int templateId, String title) {
        // Template ids of 0 or less open nothing and return quietly.
        if (templateId > 0) {
            Intent intent = new Intent(activity, CustomerPageActivity.class);
            intent.putExtra("storeId", storeId);
            intent.putExtra("TemplateId", templateId);
            intent.putExtra("title", title);
            activity.startActivity(intent, false);
        }
    }

    public static void noOpPicker(Activity context,
                                  DateOrCityChooseLdy.DateOrCityChooseListener dateOrCityChooseListener) {
    }

    public static void openStorePreferentialCompat(BaseAppCompatActivity baseActivity, int modularId, String modularTitle) {
        Intent intent = new Intent();
        // Same extras and page as openStorePreferential, for callers based on
        // BaseAppCompatActivity.
        intent.putExtra("ITENTPARAMS_MODULARID", modularId);
        intent.putExtra("ITENTPARAMS_MODULAR_TITLE", modularTitle);
        intent.setClass(baseActivity, StorePreferentialActivity.class);
        baseActivity.startActivity(intent, false);
    }

    public static void openDiscountPackage(Context activity, String packageId, int businessId, int storeId) {
        Intent intent = new Intent(activity, DiscountPackageActivity.class);
        // Store id and business id are sent as strings, the business id under the itemId key.
        intent.putExtra("storeId", storeId + "");
        intent.putExtra("packageId", packageId);
        intent.putExtra("itemId", businessId + "");
        activity.startActivity(intent);
    }

    public static void openSuperGuider(Activity context, String url) {
        String superGuiderClassName = context.getResources().getString(R.string.super_guider_activity_name);
        // An empty super_guider_activity_name resource makes the method return without doing
        // anything; a name that matches no class is printed and nothing opens.
        if (StringUtils.isEmpty(superGuiderClassName)) {
            return;
        }

        Class superGuiderClass = null;
        try {
            superGuiderClass = Class.forName(superGuiderClassName);
            Intent intent = new Intent(context, superGuiderClass);
            intent.putExtra("url", url);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openStoreSelect(Activity context) {
        // Starts for result with request code 0, and the chosen store comes back through the
        // caller's onActivityResult.
        context.startActivityForResult(new Intent(context, StoreSelectActivity.class), 0);
    }

    public static void openH5ByPath(Activity context, String storePageInfo) {
        WebPageNavigator webPageNavigator = new WebPageNavigator(context);
        webPageNavigator.openNewsPage(storePageInfo);
    }

    public static void openWaterOrder(BaseActivity activity, WaterOrderBean orderBean) {
        WebPageNavigator webPageNavigator = new WebPageNavigator(activity);
        // The water order id is placed in a fixed query string: id 88 gives
        // waterOrderId=88&hasTradeFlag=0&appFlag=4.
        String params = String.format("waterOrderId=%s&hasTradeFlag=0&appFlag=4", orderBean.getWaterOrderId());
        webPageNavigator.openVideoPage(params);
    }

    public static void openH5ByJsonOne(Activity context, String jsonVariable) {
        WebPageNavigator webPageNavigator = new WebPageNavigator(context);
        webPageNavigator.openLivePage(jsonVariable);
    }

    public static void openH5ByJsonTwo(BaseActivity activity, String jsonVariable) {
        WebPageNavigator webPageNavigator = new WebPageNavigator(activity);
        webPageNavigator.openPromotionPage(jsonVariable);
    }

    public static void openPlatinumSuccess(BaseActivity activity, int vipTypeId, int bjType) {
        Intent intent = new Intent(activity, PlatinumSuccessActivity.class);
        // vipTypeId and bjType use the same keys as type 68 in openHomeLink; openNinetyEightMember
        // adds the member id under id.
        intent.putExtra("vipTypeId", vipTypeId);
        intent.putExtra("bjType", bjType);
        activity.startActivity(intent);
    }


    public static void openNinetyEightMember(BaseActivity activity, int vipTypeId, int bjType,String memberId) {
        Intent intent = new Intent(activity, NinetyEightMemberActivity.class);
        intent.putExtra("vipTypeId", vipTypeId);
        intent.putExtra("bjType", bjType);
        intent.putExtra("id", memberId);
        activity.startActivity(intent);
    }

}
