package app.zalletix.api;

import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.customer.CityBean;
import app.zalletix.model.javabean.customer.ProvinceBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.model.javabean.productList.TakeAwayConfigBean;
import app.zalletix.model.javabean.productList.TakeAwaySearchConfigBean;
import app.zalletix.utils.AppPrefs;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.system.SystemInfo;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.module.base.ApiClient;
import com.u1city.module.callback.HttpCallback;
import com.u1city.module.callback.ObjectCallback;
import com.u1city.module.callback.RequestCallback;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.ResponseCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-call state: each request method builds a fresh body, passes it to the shared client
 * and returns void, so results reach callers through the callback they pass. The one method that
 * returns a value, createSampleGoodsList, makes no request at all.
 */
public class EasySupportApi {
    /**
     * Built once, when getInstance first constructs the singleton; it is given the application
     * context and the device info from SystemInfo, so App.getContext() must already return a
     * usable context by the time the first API call happens.
     */
    private ApiClient client = new ApiClient(App.getContext(), new SystemInfo().getInfo(App.getContext()));
    /**
     * volatile so that a thread which sees a non-null value in the unlocked first check also sees
     * a fully constructed object, which the double-checked locking in getInstance depends on.
     */
    private static volatile EasySupportApi instance = null;

    public static EasySupportApi getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test, run under the class lock, stops two threads that both saw null from each
        // building an instance and a client.
        if (instance == null) {
            synchronized (EasySupportApi.class) {
                if (instance == null) {
                    instance = new EasySupportApi();
                }
            }
        }

        // Every call after the first returns the same object, so all screens share one ApiClient
        // and its settings.
        return instance;
    }

    /**
     * 发送心跳消息
     *
     * @param customerId
     * @param liveId
     * @param responseCallback
     */
    public void sendHeartBeat(String customerId, String liveId, ResponseCallback responseCallback) {
        // Unlike the request(...) calls further down, this one uses requestUrl with a full address
        // and lower-camel keys; both ids go out as the strings the caller passed, and a null one
        // drops its key, because org.json's put removes a key when the value is null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerId", customerId);
            jsonObject.put("liveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path is joined to AppState.serverUrl by plain string concatenation; no separator is
        // added here.
        client.requestUrl(AppState.serverUrl + "sendHeartBeatMessage", jsonObject, responseCallback);
    }
    /**
     * Null-safe bridge to client.send: a null msg is ignored, otherwise its toString() text is
     * sent, which for a JSONObject is its compact JSON form. getUpdateSearchProductListByKeyword
     * and getSupplierItemList call it with their request body before issuing the request.
     */
    public void sendMessage(Object msg) {
        if (msg != null) {
            client.send(msg.toString());
        }
    }

    /**
     * 秒杀到时推送
     */
    public void requestSeckillTakePush(String storeId, int agentId, int promotionId, int businessId, String businessType, ResponseCallback responseCallback) {
        // storeId and businessType go out as JSON strings and the three ids as JSON numbers; there
        // is no customer key. If a put throws, the later keys are skipped and the request still
        // goes out with the keys put so far.
        JSONObject json = new JSONObject();
        try {
            json.put("StoreId", storeId);
            json.put("AgentId", agentId);
            json.put("PromotionId", promotionId);
            json.put("BusinessId", businessId);
            json.put("BusinessName", businessType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetSeckillTakePushMsg", json, responseCallback);
    }

    /**
     * 取消秒杀到时推送
     */
    public void requestSeckillCancelPush(int agentId, int promotionId, int businessId, ResponseCallback responseCallback) {
        // Carries the agent, promotion and business ids under the same keys the take-push call
        // above uses, without StoreId or BusinessName; all three are JSON numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("AgentId", agentId);
            json.put("PromotionId", promotionId);
            json.put("BusinessId", businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetSeckillCancelPushMsg", json, responseCallback);
    }

    /**
     * 首页主秒杀
     */
    public void requestSeckillList(String storeId, String easyChannelId, String version, ResponseCallback responseCallback) {
        // Version and EasyChannelId are passed through as text; a null one leaves its key out of
        // the body instead of sending JSON null.
        JSONObject json = new JSONObject();
        try {
            json.put("StoreId", storeId);
            json.put("Version", version);
            json.put("EasyChannelId", easyChannelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetSeckillList", json, responseCallback);
    }

    /**
     * 秒杀商品列表
     */
    public void requestSeckillItemList(String storeId, String easyChannelId, int promotionId, int customerId, int pageIndex, int pageSize, ResponseCallback responseCallback) {
        // pageIndex and pageSize are forwarded unchanged, so a pageSize of 0 or a negative index
        // reaches the server as given. customerId is a number here, while many other methods in
        // this class send it as text.
        JSONObject json = new JSONObject();
        try {
            json.put("StoreId", storeId);
            json.put("EasyChannelId", easyChannelId);
            json.put("PromotionId", promotionId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetSeckillItemList", json, responseCallback);
    }

    //-----------------------------------------------砍价接口---------------------------------------------------------

    /**
     * 根据砍价活动ID获取状态
     *
     * @param bargainItemId
     * @param easyAgentId
     * @param storeId
     * @param skuId
     * @param itemCount
     * @param easyPromotionBargainTradeId
     * @param responseCallback
     */
    public void requestBargainItemStatus(int bargainItemId, int easyAgentId, String storeId, String skuId, String itemCount, long easyPromotionBargainTradeId, ResponseCallback responseCallback) {
        // itemCount is a String and goes out as JSON text, while the trade id is a long, so an id
        // above the int range, such as 3000000000, still travels as a number without being
        // narrowed.
        JSONObject json = new JSONObject();
        try {
            json.put("EasyPromotionBargainItemId", bargainItemId);
            json.put("EasyAgentId", easyAgentId);
            json.put("StoreId", storeId);
            json.put("SkuId", skuId);
            json.put("ItemCount", itemCount);
            json.put("EasyPromotionBargainTradeId", easyPromotionBargainTradeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.BragainItemStatus", json, responseCallback);
    }

    /**
     * 获取首页和商品详情页的砍价商品信息列表
     *
     * @param storeId
     * @param pageIndex
     * @param pageSize
     * @param responseCallback
     */
    public void requestBargainItemList(String storeId, int pageIndex, int pageSize, ResponseCallback responseCallback) {
        // The body has no customer key, so the list requested depends only on the store and the
        // page arguments.
        JSONObject json = new JSONObject();
        try {
            json.put("StoreId", storeId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetBargainItemList", json, responseCallback);
    }

    /**
     * 根据砍价代理ID获取砍价商品列表状态
     *
     * @param agentId
     * @param status
     * @param pageIndex
     * @param pageSize
     * @param responseCallback
     */
    public void requestBargainItemListByAgentId(int agentId, int status, int pageIndex, int pageSize, ResponseCallback responseCallback) {
        // The agentId argument travels under CustomerId; status is forwarded unchanged as a
        // numeric filter next to the paging values.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", agentId);
            json.put("Status", status);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetBargainItemListByAgentID", json, responseCallback);
    }
    //-----------------------------------------------砍价接口---------------------------------------------------------


    /**
     * 评价--完成评价
     *
     * @param itemId       单品ID
     * @param customerId   用户ID
     * @param itemOrderId  订单ID
     * @param responseCallback
     */
    public void requestCompleteEvaluation(String itemId, String customerId, String itemOrderId, ResponseCallback responseCallback) {
        // itemId is sent under LocalItemId, the key that both submitItemEvaluation overloads also
        // use for the item, and all three ids go out as text.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("LocalItemId", itemId);
            json.put("ItemOrderId", itemOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.CompleteEvaluation", json, responseCallback);
    }

    /**
     * 评价--显示标签列表
     *
     * @param customerId
     * @param evaluateTagType
     * @param responseCallback
     */
    public void requestStoreEvaluationTags(int customerId, String evaluateTagType, ResponseCallback responseCallback) {
        // customerId goes out as a number and the tag type as text; a null tag type leaves
        // EvaluateTagType out of the body.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("EvaluateTagType", evaluateTagType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetStoreEvaluationTags", json, responseCallback);
    }

    /**
     * 评价--提交评价
     *
     * @param customerId
     * @param itemId
     * @param isAnonymity
     * @param evaluateContent
     * @param pictureUrls
     */
    public void submitItemEvaluation(int customerId, String itemId, String itemOrderId, int businessItemGrade, int isAnonymity, String evaluateContent
            , String pictureUrls, int serviceAttitude, int deliverySpeed, int businessPickage, int businessEnviroment, String storeEvalContent, String evaluateTagId, ResponseCallback responseCallback) {
        // Eleven keys, every score, id, the anonymity flag and the picture list, are put before
        // client.sign; the two free-text fields, EvaluationContent and StoreEvalContent, are put
        // after it, so sign never sees either review text.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("LocalItemId", itemId);
            json.put("ItemOrderId", itemOrderId);
            json.put("BusinessItemGrade", businessItemGrade);
            json.put("Anonymity", isAnonymity);
            json.put("PicUrls", pictureUrls);
            json.put("ServiceAttitudeScore", serviceAttitude);
            json.put("DeliverySpeedScore", deliverySpeed);
            json.put("BusinessPackagingScore", businessPickage);
            json.put("StoreEnvironmentScore", businessEnviroment);
            json.put("EvaluateTagId", evaluateTagId);
            // The name given to sign must stay identical to the one passed to requestSigned below.
            // If a put above throws, control jumps to the catch, sign never runs, and
            // requestSigned still sends the partial body.
            client.sign(json, "EasySupport.SubmitItemEvaluation");
            json.put("EvaluationContent", evaluateContent);
            json.put("StoreEvalContent", storeEvalContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.requestSigned(AppState.serverUrl, "EasySupport.SubmitItemEvaluation", json, responseCallback);
    }

    /**
     * 评价--上传晒图
     *
     * @param picture  图片（Base64）
     * @param fileName 文件名
     * @param callback
     */
    public void uploadPicture(String picture, String fileName, HttpCallback callback) {
        // The picture arrives as one encoded string and is put whole into the body, so the request
        // grows with the image; nothing here splits, resizes or checks it, and a null picture just
        // drops the key.
        JSONObject json = new JSONObject();
        try {
            json.put("Picture", picture);
            json.put("FileName", fileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.UploadPicture", json, callback);
    }

    /**
     * 获取评价
     *
     * @param customerId
     * @param businessItemEvaluationId
     * @param responseCallback
     */
    public void requestBusinessStoreEvaluation(int customerId, long businessItemEvaluationId, ResponseCallback responseCallback) {
        // The evaluation id is a long and is put as a JSON number without narrowing; customerId is
        // an int.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessItemEvaluationId", businessItemEvaluationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetBusinessStoreEvaluation", json, responseCallback);
    }


    /**
     * 商品列表页
     *
     * @param storeId
     * @param customerId
     * @param pageIndex
     * @param sendType
     * @param typeId
     * @param callback
     */
    public void requestNewCustomerProductList(String storeId, String customerId, int pageIndex, int sendType, String typeId, HttpCallback callback) {
        // Several values are fixed here: PageSize is the number 30, while BusinessType, TypeId and
        // OrderType are the strings "0", "0" and "5". loadNewCustomerProducts reaches the same
        // operation but takes those three from the caller and uses PageSize 20.
        JSONObject json = new JSONObject();
        try {
            json.put("StoreId", storeId);
            json.put("CustomerId", customerId);
            json.put("BusinessId", typeId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", 30);
            json.put("BusinessType", "0");
            json.put("TypeId", "0");
            json.put("OrderType", "5");
            json.put("DeliveryMethod", sendType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetNewCustomerProductList", json, callback);
    }

    /**
     * 附近门店列表页
     *
     * @param storeId
     * @param lon     经度
     * @param lat     纬度
     * @param callback
     */
    public void requestStoreListByStoreId(String storeId, double lon, double lat, ResponseCallback callback) {
        // Paging is fixed to the first page of 5 stores, and the coordinates are put as given with
        // no zero test, so an unknown location of 0,0 is sent as two real numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("StoreId", storeId);
            json.put("Longitude", lon);
            json.put("Latitude", lat);
            json.put("PageSize", 5);
            json.put("PageIndex", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetStoreListByStoreId", json, callback);
    }


    /**
     * 全部订单页面
     *
     * @param customeridId       用户id
     * @param pageindex          页码
     * @param pageSize           页面大小
     * @param searchMethod       查找类型
     * @param userCode           订单编号
     * @param KeyWord            关键字
     * @param mycallback         接口返回json回调函数
     */

    public void requestNewCustomerAllOrderList(int customeridId, int pageindex, int pageSize, int searchMethod, String userCode, String KeyWord, HttpCallback mycallback) {

        // searchMethod travels as DataType, userCode as OrderId and KeyWord as SearchWord.
        // getNewCustomerAllOrderList further down calls the same operation with the same keys
        // apart from SearchWord.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customeridId);
            json.put("DataType", searchMethod);
            json.put("PageIndex", pageindex);
            json.put("PageSize", pageSize);
            json.put("OrderId", userCode);
            json.put("SearchWord", KeyWord);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.client.request(AppState.serverUrl, "EasySupport.GetNewCustomerAllOrderList", json, mycallback);

    }

    /**
     * Single-key body: brandId as a JSON number.
     */
    public void requestSelectBrandBool(int brandId, ResponseCallback responseCallback) {
        JSONObject json = new JSONObject();
        try {
            json.put("BrandId", brandId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SelectBrandBool", json, responseCallback);
    }

    /*
          * 查询线下专用优惠券列表
          * CustomerId
          * StoreId
          * */
    public void requestStoreCouponList(int customerId, int storeid, ResponseCallback responseCallback) {
        // Both ids are ints and go out as numbers; the operation name starts with lower-case
        // "storeCouponList" and must be kept exactly as written, because it selects the remote
        // operation.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("StoreId", storeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.storeCouponList", json, responseCallback);
    }

    /*
      * 提交领取的优惠券(门店)
      * CustomerId
      * CouponIds
      * */
    public void saveCouponList(int customerId, String couponids, ResponseCallback responseCallback) {
        // couponids is one String, so several coupons have to be joined by the caller into the
        // list format the server reads; this method neither splits nor checks it.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("CouponIds", couponids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.saveCouponList", json, responseCallback);
    }


    /**
     * 选择VIP组合
     *
     * @param customerId
     * @param vipTypeComboId
     * @param storeId
     * @param responseCallback
     */
    public void chooseVipCombo(int customerId, int vipTypeComboId, int storeId, ResponseCallback responseCallback) {
        // Three ints are put as JSON numbers; the id passed as vipTypeComboId is what the server
        // receives under VipTypeId.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("VipTypeId", vipTypeComboId);
            json.put("BjType", storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.ChooseVipCombo", json, responseCallback);
    }

    /**
     * 提交付费开通订单
     */
    public void submitPayOpenBj(int customerId, String comboMoney, int comboType, String storeIds, int vipTypeComboId, int payType, ResponseCallback responseCallback) {
        // comboMoney stays a String, so an amount such as "99.00" keeps its two decimals on the
        // wire instead of becoming the JSON number 99.0; the other four values are numbers, apart
        // from the String that fills ComboUnits.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ComboMoney", comboMoney);
            json.put("ComboPeriodNum", comboType);
            json.put("ComboUnits", storeIds);
            json.put("VipTypeComboId", vipTypeComboId);
            json.put("PayMethod", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitPayOpenBj", json, responseCallback);
    }

    /**
     * 下单
     *
     * @param customerId
     * @param things
     * @param address
     * @param paytype
     * @param responseCallback
     */
    public void guideOrderShop(int customerId, String things, int address, int paytype, ResponseCallback responseCallback) {
        // things is a String sent as PurchaseGuideId, while address and paytype are ints put as
        // OrderAddressId and PayMethod.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PurchaseGuideId", things);
            json.put("OrderAddressId", address);
            json.put("PayMethod", paytype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.guideOrderShop", json, responseCallback);
    }

    /**
     * 支付成功回调
     *
     * @param customerId
     * @param storeId
     * @param responseCallback
     */
    public void openOrRenewBjSuccess(int customerId, int storeId, ResponseCallback responseCallback) {
        // Two numeric keys and nothing else; unlike submitPayOpenBj, no amount or pay method is
        // sent.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("VipTypeId", storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.OpenOrRenewBjSuccess", json, responseCallback);
    }

    /**
     * 我的特权界面指令
     *
     * @param customerId
     * @param responseCallback
     */

    public void toVipIndex(int customerId, ResponseCallback responseCallback) {
        // Only CustomerId is sent; the privilege data comes back through the callback.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.ToVipIndex", json, responseCallback);
    }

    /**
     * The body holds VipTypeId alone, with no customer id.
     */
    public void showVipTypePrivilegeDetail(int vipTypeId, ResponseCallback responseCallback) {
        JSONObject json = new JSONObject();
        try {
            json.put("VipTypeId", vipTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.ShowVipTypePrivilegeDetail", json, responseCallback);
    }

    /**
     * VIP卡激活
     *
     * @param customerId
     * @param cardNo
     * @param cardCode
     * @param responseCallback
     */
    public void vipCardActivate(int customerId, String cardNo, String cardCode, ResponseCallback responseCallback) {
        // cardNo and cardCode stay Strings, so a card number with leading zeros such as "000123"
        // keeps them; cardCode is sent under ActivateCode.
        JSONObject json = new JSONObject();
        try {
            json.put("CardNo", cardNo);
            json.put("ActivateCode", cardCode);
            json.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.VipCardActivate", json, responseCallback);
    }

    /**
     * 新版首页
     */
    public void getUpdateCustomerHome(int customerId, String businessId, int guiderId, double lon, double lat, HttpCallback callback) {
        // businessId goes out as text, while customerId and guiderId are numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("BusinessId", businessId);
            json.put("CustomerId", customerId);
            json.put("GuiderId", guiderId);
            // Both coordinates equal to zero means no location, and both are then sent as empty
            // strings. If only one is zero, for example lon 0.0 and lat 30.25, both go out as
            // numbers. A NaN lon fails this test and makes put throw a JSONException, so neither
            // coordinate key is present.
            if (lon == 0.0 && lat == 0.0) {
                json.put("Longitude", "");
                json.put("Latitude", "");
            } else {
                json.put("Longitude", lon);
                json.put("Latitude", lat);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetUpdateCustomerHome", json, callback);
    }

    /**
     * 门店首页
     */
    public void getStoreHome(String customerId, int businessId, String lon, String lat, String verion, int pageIndex, int pageSize, ResponseCallback callback) {
        // The int businessId is sent under StoreId. The coordinates are compared as text, so only
        // the exact string "0" counts as missing; "0.0" is sent as a coordinate.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("StoreId", businessId);
            // lon.equals is called on the argument itself, so lon must not be null, and lat must
            // not be null when lon is "0". The resulting NullPointerException is not a
            // JSONException, escapes this catch, and no request is sent.
            if (lon.equals("0") && lat.equals("0")) {
                json.put("Longitude", "");
                json.put("Latitude", "");
            } else {
                json.put("Longitude", lon);
                json.put("Latitude", lat);
            }
            json.put("Version", verion);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetStoreHome", json, callback);
    }

    /**
     * 获取是否新版首页
     */
    public void getIsNewHome(int businessId, ResponseCallback callback) {
        // Body of one numeric CustomerId key filled from the single argument.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetIsNewHome", json, callback);
    }

    /**
     * 获取店务需要
     *
     * @param customerId
     * @param guiderId
     * @param pageIndex
     * @param callback
     */
    public void getNewGuiderInfo(int customerId, int guiderId, int pageIndex, HttpCallback callback) {
        // PageSize is fixed at 20. The paging and ids come from the arguments.
        JSONObject json = new JSONObject();
        try {
            json.put("GuiderId", guiderId);
            json.put("CustomerId", customerId);
            // Coordinates come from App.context, not from arguments, so the result follows
            // whatever location was last stored there. 0,0 stored there is sent as two empty
            // strings.
            if (App.context.customerLng == 0.0 && App.context.customerLat == 0.0) {
                json.put("Longitude", "");
                json.put("Latitude", "");
            } else {
                json.put("Longitude", App.context.customerLng);
                json.put("Latitude", App.context.customerLat);
            }
            json.put("PageIndex", pageIndex);
            json.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetNewGuiderInfo", json, callback);
    }

    /**
     * 获取店务相册
     *
     * @param customerId
     * @param guiderId
     * @param pageIndex
     * @param callback
     */
    public void getGuiderAlbumList(int customerId, int guiderId, int pageIndex, HttpCallback callback) {
        // Same customer, guider and page arguments as getNewGuiderInfo, but with no location and a
        // fixed PageSize of 20.
        JSONObject json = new JSONObject();
        try {
            json.put("GuiderId", guiderId);
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetGuiderAlbumList", json, callback);
    }


    /**
     * 获取积分商品列表
     *
     * @param customerId
     * @param pageIndex
     * @param callback
     */
    public void getPointExchangeList(int customerId, int pageIndex, HttpCallback callback) {
        // PageSize is fixed at 20. loadNewPointExchanges further down calls a different operation
        // and lets the caller choose the size.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetPointExchangeList", json, callback);
    }


    /**
     * 根据门店号获取门店信息
     *
     * @param businessCode
     * @param customerId
     * @param callback
     */
    public void getBusinessInfoByCode(String businessCode, int customerId, HttpCallback callback) {
        // businessCode stays text, so a code such as "A0012" goes out exactly as entered, leading
        // zeros included.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessCode", businessCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetBusinessInfoByCode", json, callback);
    }

    /**
     * Only CustomerId is sent; the result reaches the HttpCallback.
     */
    public void getCustomerIncome(int customerId, HttpCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerIncome", json, callback);
    }

    /**
     * PageSize is fixed at 20, and the caller advances pageIndex to load further pages.
     */
    public void getCustomerOrderIncomeList(int customerId, int pageIndex, HttpCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageSize", 20);
            json.put("PageIndex", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerOrderIncomeList", json, callback);
    }

    /**
     * 判断当前登录用户是否存在
     *
     * @param userNick
     * @param callback
     */
    public void isExistCustomer(String userNick, HttpCallback callback) {
        // sign is handed the body while it is still empty. UserNick is put only afterwards, so it
        // is not part of what sign sees.
        JSONObject json = new JSONObject();
        try {
            client.sign(json, "EasySupport.IsExistCustomer");
            json.put("UserNick", userNick);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.requestSigned(AppState.serverUrl, "EasySupport.IsExistCustomer", json, callback);
    }

    /**
     * 根据userNick和GuiderCode获取guiderId和customerId
     *
     * @param guiderCode
     * @param userNick
     * @param authCode
     */
    public void getCustomerLogin(String guiderCode, String userNick, String authCode, String avatar, String braceletId, HttpCallback callback) {
        // GuiderCode, AuthStatus, Avatar and BusinessId are in the body when sign runs, and
        // UserNick is added after it. authCode is what fills AuthStatus.
        JSONObject json = new JSONObject();
        try {
            json.put("GuiderCode", guiderCode);
            json.put("AuthStatus", authCode);
            json.put("Avatar", avatar);
            json.put("BusinessId", braceletId);
            client.sign(json, "EasySupport.GetCustomerLogin");
            json.put("UserNick", userNick);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The catch above takes any Exception, not just JSONException, so a failure inside sign is
        // also swallowed and requestSigned still runs with whatever was put.
        client.requestSigned(AppState.serverUrl, "EasySupport.GetCustomerLogin", json, callback);
    }

    /**
     * 检查新版更新
     *
     * @param businessId
     * @param version
     * @param moreStoreId
     * @param easyChannelId
     * @param callback
     */
    public void getCustomerVersionInfo(String businessId, String version, String moreStoreId, String easyChannelId, HttpCallback callback) {
        // AppType is the fixed string "android". The other four values pass through as text, and a
        // null one drops its key.
        JSONObject json = new JSONObject();
        try {
            json.put("BusinessId", businessId);
            json.put("Version", version);
            json.put("AppType", "android");
            json.put("MoreStoreId", moreStoreId);
            json.put("EasyChannelId", easyChannelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerVersionInfo", json, callback);
    }

    /**
     * Same body as getCustomerVersionInfo without EasyChannelId, sent to a separately named
     * operation.
     */
    public void getCustomerVersionInfoTest(String businessId, String version, String moreStoreId, HttpCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("BusinessId", businessId);
            json.put("Version", version);
            json.put("AppType", "android");
            json.put("MoreStoreId", moreStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerVersionInfoTest", json, callback);
    }

    /**
     * 获取淘币
     *
     * @param userId
     * @param codeId
     * @param type
     * @param shareId
     * @param shareType
     * @param callback
     */
    public void getTaoCoin(int userId, int codeId, int type, int shareId, int shareType, HttpCallback callback) {
        // The operation lives in the IMiniApp namespace, not EasySupport. All five values are
        // ints, and type is sent as PlatformId.
        JSONObject json = new JSONObject();
        // onStart runs before the body exists, so the callback's start handling happens even if
        // building the body fails. A null callback throws here, before any request is made.
        callback.onStart();
        try {
            json.put("UserId", userId);
            json.put("CodeId", codeId);
            json.put("PlatformId", type);
            json.put("ShareId", shareId);
            json.put("ShareType", shareType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "IMiniApp.GetTaoCoin", json, callback);
    }

    /**
     * Helper used by the keyword, brand and coupon item lists and the message index. It reads the
     * city saved in preferences under "currentCity" and adds it as CurrentCity, so those calls
     * pick up the saved city without taking it as an argument.
     */
    private void appendCurrentCity(JSONObject json) throws JSONException {
        String city = SharedPrefsUtils.getString(App.getContext(), "currentCity", "000000");
        // "000000" is both the default returned when nothing is saved and a value treated as
        // absent, compared ignoring case. Either it or an empty string sends CurrentCity as "", so
        // the key is present in each case. A saved "330100" goes out unchanged.
        if (StringUtils.isEmpty(city) || city.equalsIgnoreCase("000000")) {
            json.put("CurrentCity", "");
        } else {
            json.put("CurrentCity", city);
        }
    }

    /**
     * appendCurrentCity runs last, so if an earlier put throws, CurrentCity is missing as well.
     * getNewSearchProductListByKeywordWithFilter sends to the same operation with filter keys
     * added.
     */
    public void searchProductByKeyword(String customerId, int guiderId, String keyWord, int pageIndex, int pageSize,
                                       int orderType, int orderTypeIndex, HttpCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("GuiderId", guiderId);
            json.put("KeyWord", keyWord);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("OrderType", orderType);
            json.put("OrderTypeIndex", orderTypeIndex);
            appendCurrentCity(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetNewSearchProductListByKeyword", json, callback);
    }

    /**
     * 商品筛选升级版
     *
     * @param customerId
     * @param guiderId
     * @param keyWord
     * @param pageIndex
     * @param pageSize
     * @param orderType
     * @param orderTypeIndex
     * @param jsonBrandId
     * @param jsonItemCategoryId
     * @param callback
     */
    public void getNewSearchProductListByKeywordWithFilter(String customerId, int guiderId, String keyWord, int pageIndex, int pageSize,
                                                           int orderType, int orderTypeIndex, String jsonBrandId, String jsonItemCategoryId, int categoryPlatformType
            , int storeId, HttpCallback callback) {
        // Extends the keyword search above with brand and category filters, already formatted by
        // the caller as Strings, plus CategoryPlatformType and StoreId as numbers. Both methods
        // reach GetNewSearchProductListByKeyword and both append the saved city.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("GuiderId", guiderId);
            json.put("KeyWord", keyWord);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("OrderType", orderType);
            json.put("OrderTypeIndex", orderTypeIndex);
            json.put("JsonBrandId", jsonBrandId);
            json.put("JsonItemCategoryId", jsonItemCategoryId);
            json.put("CategoryPlatformType", categoryPlatformType);
            json.put("StoreId", storeId);
            appendCurrentCity(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetNewSearchProductListByKeyword", json, callback);
    }


    /**
     * The last three filter keys are lower-camel (typeId, goodsName, typeLevel), unlike the rest
     * of the body, and must keep that exact spelling because they are the keys sent.
     */
    public void getWholePlatformItemList(int customerId, String keyWord, int pageIndex, int pageSize,
                                         int orderType, int orderTypeIndex, String typeId,String goodsName,String typeLevel,HttpCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("KeyWord", keyWord);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("OrderType", orderType);
            json.put("OrderTypeIndex", orderTypeIndex);
            json.put("typeId", typeId);
            json.put("goodsName", goodsName);
            json.put("typeLevel", typeLevel);
            appendCurrentCity(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetWholePlatformItemList", json, callback);
    }

    /**
     * Pages through one coupon record's items with the caller's sort order; the two JSON filter
     * Strings are put unparsed, and the saved city is appended last.
     */
    public void getItemListByCouponRecordId(String customerId, String recordId, int pageIndex, int pageSize,
                                            int orderType, int orderTypeIndex, String jsonBrandId, String jsonItemCategoryId, HttpCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("RecordId", recordId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("OrderType", orderType);
            json.put("OrderTypeIndex", orderTypeIndex);
            json.put("JsonBrandId", jsonBrandId);
            json.put("JsonStoreId", jsonItemCategoryId);
            appendCurrentCity(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemListByCouponRecordId", json, callback);
    }

    /**
     * Same operation as getItemListByCouponRecordId. This variant sends a StoreId key and neither
     * JsonBrandId nor JsonStoreId.
     */
    public void getItemListByCouponRecordIdWithStore(String customerId, String recordId, int pageIndex, int pageSize,
                                                     int orderType, int orderTypeIndex, String jsonItemCategoryId, HttpCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("RecordId", recordId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("OrderType", orderType);
            json.put("OrderTypeIndex", orderTypeIndex);
            json.put("StoreId", jsonItemCategoryId);
            appendCurrentCity(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemListByCouponRecordId", json, callback);
    }

    /**
     * Superset of loadBrandItems' body: adds the two sort keys and a category filter. Both reach
     * GetBrandItemList and both end with the saved city, and this one uses a RequestCallback.
     */
    public void loadBrandItemsSorted(String BrandId, int StoreId, String CustomerId, int PageIndex, int PageSize, int OrderType, int OrderTypeIndex, String JsonItemCategoryId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("BrandId", BrandId);
            data.put("StoreId", StoreId);
            data.put("CustomerId", CustomerId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
            data.put("OrderType", OrderType);
            data.put("OrderTypeIndex", OrderTypeIndex);
            data.put("JsonItemCategoryId", JsonItemCategoryId);
            appendCurrentCity(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetBrandItemList", data, responseCallback);
    }

    /**
     * Brand and customer ids go out as text, store and paging as numbers, followed by CurrentCity
     * from preferences.
     */
    public void loadBrandItems(String BrandId, int StoreId, String CustomerId, int PageIndex, int PageSize, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("BrandId", BrandId);
            data.put("StoreId", StoreId);
            data.put("CustomerId", CustomerId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
            appendCurrentCity(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetBrandItemList", data, responseCallback);
    }

    /**
     * MessageFrom is a text filter passed as given. PageSize is put before PageIndex, which
     * changes nothing for the server because JSON object keys carry no order.
     */
    public void loadCustomerMessages(String CustomerId, String BusinessId, String MessageFrom, int PageIndex, int PageSize, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("BusinessId", BusinessId);
            data.put("MessageFrom", MessageFrom);
            data.put("PageSize", PageSize);
            data.put("PageIndex", PageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerMessageList", data, responseCallback);
    }

    /**
     * Two numeric ids. No paging keys are sent.
     */
    public void loadHotSearchWords(int CustomerId, int StoreId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("StoreId", StoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetHotSearchWordList", data, responseCallback);
    }

    /**
     * Both ids are Strings here. The saved city is appended, which puts CurrentCity even when no
     * city was chosen, as an empty string.
     */
    public void loadCustomerMessageIndex(String CustomerId, String GuiderId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("GuiderId", GuiderId);
            appendCurrentCity(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerMessageIndexList", data, responseCallback);
    }

    /**
     * Three ids, all sent as text; a null one drops its key.
     */
    public void loadCustomerProTypes(String StoreId, String CustomerId, String BusinessId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("StoreId", StoreId);
            data.put("CustomerId", CustomerId);
            data.put("BusinessId", BusinessId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerProTypeList", data, responseCallback);
    }

    /**
     * The caller supplies BusinessType, TypeId and OrderType, which requestNewCustomerProductList
     * hard-codes. PageSize is 20 here instead of 30, and no DeliveryMethod is sent.
     */
    public void loadNewCustomerProducts(String StoreId, String CustomerId, int PageIndex, String BusinessType, String TypeId, String BusinessId, int OrderType, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("StoreId", StoreId);
            data.put("CustomerId", CustomerId);
            data.put("BusinessId", BusinessId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", 20);
            data.put("BusinessType", BusinessType);
            data.put("TypeId", TypeId);
            data.put("OrderType", OrderType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetNewCustomerProductList", data, responseCallback);
    }

    /**
     * Single-key body. The message id is text.
     */
    public void loadCustomerMessageDetail(String MessageId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("MessageId", MessageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerMessageDetail", data, responseCallback);
    }

    /**
     * BusinessId stays text while the other ids and the paging values are JSON numbers.
     */
    public void loadUpdateCustomerInfoHome(int CustomerId, String BusinessId, int GuiderId, int PageIndex, int PageSize, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("BusinessId", BusinessId);
            data.put("CustomerId", CustomerId);
            data.put("GuiderId", GuiderId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetUpdateCustomerInfoHome", data, responseCallback);
    }

    /**
     * Coordinates are Strings compared with "0" placed on the left, so null coordinates do not
     * throw. A null simply fails the test, and put then drops that key.
     */
    public void loadStoresByLocation(int CustomerId, String EasyChannelId, String BusinessId, String Longitude, String Latitude, String currentCity, int PageIndex, int PageSize, String Distance, int isScanStore, ResponseCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("BusinessId", BusinessId);
            if ("0".equals(Longitude) && "0".equals(Latitude)) {
                data.put("Longitude", "");
                data.put("Latitude", "");
            } else {
                data.put("Longitude", Longitude);
                data.put("Latitude", Latitude);
            }
            data.put("EasyChannelId", EasyChannelId);
            data.put("CurrentCity", currentCity);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
            data.put("Distance", Distance);
            // isScanStore is turned into text, so 1 goes out as "1", not as the number 1.
            data.put("IsScanStore", "" + isScanStore);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetStoreListByLocation", data, responseCallback);
    }

    /**
     * CustomerId and BusinessId come from AppState, not arguments, and CustomerId is turned into
     * text with + "". If AppState.currentCustomer is null the first put throws, the catch prints
     * it, and the request goes with an empty body.
     */
    public void loadStoresByLocationForCustomer(String easyChannelId, String ProviceCode, String CityCode,
                                                String RegionCode, String Longitude, String Latitude,
                                                String currentCity, int PageIndex, int PageSize,
                                                String Distance, String storeName,String CouponDetailId,
                                                String IsScanStore,
                                                ResponseCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", AppState.currentCustomer.getCustomerId() + "");
            data.put("BusinessId", AppState.getBusinessId());
            if ("0".equals(Longitude) && "0".equals(Latitude)) {
                data.put("Longitude", "");
                data.put("Latitude", "");
            } else {
                data.put("Longitude", Longitude);
                data.put("Latitude", Latitude);
            }
            data.put("ProviceCode", ProviceCode);
            data.put("CityCode", CityCode);
            data.put("RegionCode", RegionCode);
            data.put("EasyChannelId", easyChannelId);
            data.put("CurrentCity", currentCity);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
            data.put("Distance", Distance);
            data.put("IsScanStore", IsScanStore);
            // StoreName and CouponDetailId are optional: an empty value leaves the key out of the
            // body instead of sending "".
            if(!StringUtils.isEmpty(storeName)){
                data.put("StoreName",storeName);
            }
            if(!StringUtils.isEmpty(CouponDetailId)){
                data.put("CouponDetailId",CouponDetailId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetStoreListByLocation", data, responseCallback);
    }

    /**
     * Builds the same body as loadStoresByLocationForCustomer key for key, including the optional
     * StoreName and CouponDetailId, but sends it to GetRelatedShopList.
     */
    public void loadRelatedShops(String easyChannelId, String ProviceCode, String CityCode,
                                                String RegionCode, String Longitude, String Latitude,
                                                String currentCity, int PageIndex, int PageSize,
                                                String Distance, String storeName,String CouponDetailId,
                                                String IsScanStore,
                                                ResponseCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", AppState.currentCustomer.getCustomerId() + "");
            data.put("BusinessId", AppState.getBusinessId());
            if ("0".equals(Longitude) && "0".equals(Latitude)) {
                data.put("Longitude", "");
                data.put("Latitude", "");
            } else {
                data.put("Longitude", Longitude);
                data.put("Latitude", Latitude);
            }
            data.put("ProviceCode", ProviceCode);
            data.put("CityCode", CityCode);
            data.put("RegionCode", RegionCode);
            data.put("EasyChannelId", easyChannelId);
            data.put("CurrentCity", currentCity);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
            data.put("Distance", Distance);
            data.put("IsScanStore", IsScanStore);
            if(!StringUtils.isEmpty(storeName)){
                data.put("StoreName",storeName);
            }
            if(!StringUtils.isEmpty(CouponDetailId)){
                data.put("CouponDetailId",CouponDetailId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetRelatedShopList", data, responseCallback);
    }

    /**
     * The paging keys here are the lower-camel "page" and "pageSize", not PageIndex and PageSize
     * as elsewhere. The server receives them under exactly these names.
     */
    public void loadCouponApplyStores(String CouponId, String Longitude, String Latitude,int PageIndex, int PageSize
            ,ResponseCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CouponId", CouponId);
            if ("0".equals(Longitude) && "0".equals(Latitude)) {
                data.put("Longitude", "");
                data.put("Latitude", "");
            } else {
                data.put("Longitude", Longitude);
                data.put("Latitude", Latitude);
            }
            // PageIndex and PageSize are ints, so both go out as JSON numbers.
            data.put("page", PageIndex);
            data.put("pageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCouponApplyStoreList", data, responseCallback);
    }

    /**
     * Same body and operation as loadRelatedShops plus AdLinkType and AdLinkValue, put right after
     * the coordinates. CustomerId and BusinessId again come from AppState.
     */
    public void loadAdRelatedShops(String adLinkType,String adLinkValue,String easyChannelId, String ProviceCode, String CityCode,
                                                String RegionCode, String Longitude, String Latitude,
                                                String currentCity, int PageIndex, int PageSize,
                                                String Distance, String storeName,String CouponDetailId,
                                                String IsScanStore,
                                                ResponseCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", AppState.currentCustomer.getCustomerId() + "");
            data.put("BusinessId", AppState.getBusinessId());
            if ("0".equals(Longitude) && "0".equals(Latitude)) {
                data.put("Longitude", "");
                data.put("Latitude", "");
            } else {
                data.put("Longitude", Longitude);
                data.put("Latitude", Latitude);
            }
            data.put("AdLinkType", adLinkType);
            data.put("AdLinkValue", adLinkValue);
            data.put("ProviceCode", ProviceCode);
            data.put("CityCode", CityCode);
            data.put("RegionCode", RegionCode);
            data.put("EasyChannelId", easyChannelId);
            data.put("CurrentCity", currentCity);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
            data.put("Distance", Distance);
            data.put("IsScanStore", IsScanStore);
            if(!StringUtils.isEmpty(storeName)){
                data.put("StoreName",storeName);
            }
            if(!StringUtils.isEmpty(CouponDetailId)){
                data.put("CouponDetailId",CouponDetailId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetRelatedShopList", data, responseCallback);
    }

    /**
     * The StoreId argument is sent under MoreStoreId, and the guider code as text.
     */
    public void loadGuiderByCode(String GuiderCode, String StoreId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("MoreStoreId", StoreId);
            data.put("GuiderCode", GuiderCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetGuiderInfoByGuiderCode", data, responseCallback);
    }

    /**
     * Both ids are Strings and go out as JSON text.
     */
    public void loadGuiderById(String CustomerId, String GuiderId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("GuiderId", GuiderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetGuiderInfoByGuiderId", data, responseCallback);
    }

    /**
     * PageSize is fixed at 20. PageType and StoreId are numbers and BusinessId is text.
     */
    public void loadActiveInfomations(int CustomerId, String BusinessId, int PageIndex, int PageType, int StoreId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("BusinessId", BusinessId);
            data.put("CustomerId", CustomerId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", 20);
            data.put("PageType", PageType);
            data.put("StoreId", StoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetActiveInfomationList", data, responseCallback);
    }

    /**
     * Type is an int filter forwarded as given, with the caller choosing page and size.
     */
    public void loadInformationList(int StoreId, int CustomerId, int PageIndex, int PageSize, int Type, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("StoreId", StoreId);
            data.put("CustomerId", CustomerId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
            data.put("Type", Type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetInformationList", data, responseCallback);
    }

    /**
     * Device fields (model, system name and version, app version) are supplied by the caller as
     * Strings; none is read from the device here. A null one drops its key.
     */
    public void submitCustomerAdvise(int CustomerId, String AdviseContent, String Mobile, String QQ, String DeviceModel, String DeviceSysName, String DeviceSysVersion, String AppVersion, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("AdviseContent", AdviseContent);
            data.put("Mobile", Mobile);
            data.put("QQ", QQ);
            data.put("DeviceModel", DeviceModel);
            data.put("DeviceSysName", DeviceSysName);
            data.put("DeviceSysVersion", DeviceSysVersion);
            data.put("AppVersion", AppVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitCustomerAdvise", data, responseCallback);
    }

    /**
     * Two numeric ids and nothing else.
     */
    public void loadCustomerInfo(int CustomerId, int GuiderId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("GuiderId", GuiderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerInfo", data, responseCallback);
    }

    /**
     * All profile fields are sent on each call, so a field left null is dropped from the body by
     * put instead of being sent as an empty value.
     */
    public void updateCustomerInfo(String CustomerId, String Sex, String provinceCode, String cityCode, String regionCode, String Mobile, String Address, String NickName, String RealName, String BirthDay, String Logo, String AgeGroup, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("RealName", RealName);
            data.put("NickName", NickName);
            // Mobile is left out only when it both contains "*" and passes
            // StringUtils.isMobileNumber; any value without "*" is sent. A null Mobile throws on
            // contains, and the catch leaves the body with CustomerId, RealName and NickName.
            if (!(Mobile.contains("*") && StringUtils.isMobileNumber(Mobile))) {
                data.put("Mobile", Mobile);
            }
            data.put("Sex", Sex);
            data.put("ProvinceCode", provinceCode);
            data.put("CityCode", cityCode);
            data.put("RegionCode", regionCode);
            data.put("Address", Address);
            data.put("BirthDay", BirthDay);
            data.put("Logo", Logo);
            data.put("AgeGroup", AgeGroup);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.UpdateCustomerInfo", data, responseCallback);
    }

    /**
     * Paging arguments are Strings here, so they go out as JSON text, such as "1" and "20", not as
     * numbers.
     */
    public void loadNewCustomerFavors(String CustomerId, String PageIndex, String PageSize, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetNewCustomerFavorList", data, responseCallback);
    }

    /**
     * Same body shape as loadNewCustomerFavors, sent to GetBrandFavorList.
     */
    public void loadBrandFavors(String CustomerId, String PageIndex, String PageSize, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetBrandFavorList", data, responseCallback);
    }

    /**
     * All three values are text, and FavorType carries the caller's choice. Nothing is recorded
     * locally; the request is simply forwarded.
     */
    public void submitBrandFavor(String CustomerId, String BrandId, String FavorType, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("BrandId", BrandId);
            data.put("FavorType", FavorType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitBrandFavor", data, responseCallback);
    }

    /**
     * Every value, the paging included, is a String and goes out as JSON text.
     */
    public void loadCountryItems(String CustomerId, String CountryId, String StoreId, String PageIndex, String PageSize, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("CountryId", CountryId);
            data.put("StoreId", StoreId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCountryItemList", data, responseCallback);
    }

    /**
     * ModularType and StoreId are ints, while ModularId and the paging values are Strings.
     */
    public void loadModularItems(int ModularType, String CustomerId, String ModularId, String PageIndex, String PageSize, int StoreId, double Longitude, double Latitude, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("ModularType", ModularType);
            data.put("CustomerId", CustomerId);
            data.put("ModularId", ModularId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
            data.put("StoreId", StoreId);
            // Zero for both means no location and sends two empty strings. One zero alone, such as
            // 0 and 31.2, sends both as numbers.
            if (Longitude == 0 && Latitude == 0) {
                data.put("Longitude", "");
                data.put("Latitude", "");
            } else {
                data.put("Longitude", Longitude);
                data.put("Latitude", Latitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetModularItemList", data, responseCallback);
    }

    /**
     * ItemType, FavorType and StoreId go out as numbers and FavorTypeId as text.
     */
    public void submitNewCustomerFavor(int ItemType, String CustomerId, String FavorTypeId, int FavorType, int StoreId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("ItemType", ItemType);
            data.put("CustomerId", CustomerId);
            data.put("FavorTypeId", FavorTypeId);
            data.put("FavorType", FavorType);
            data.put("StoreId", StoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitNewCustomerFavor", data, responseCallback);
    }

    /**
     * Three text ids. The key order here has no effect on the JSON the server reads.
     */
    public void loadItemInfo(String CustomerId, String LocalItemId, String StoreId, ResponseCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("StoreId", StoreId);
            data.put("CustomerId", CustomerId);
            data.put("LocalItemId", LocalItemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemInfo", data, responseCallback);
    }

    /**
     * BarCode stays text, so a code such as "0012345678905" keeps its leading zeros.
     */
    public void loadItemInfoByBarCode(String CustomerId, String BarCode, ResponseCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("BarCode", BarCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemInfoByBarCode", data, responseCallback);
    }

    /**
     * PageIndex is a String but PageSize is the number 20. The coordinates follow the both-zero
     * rule.
     */
    public void loadStoreSaleInfos(String StoreId, String PageIndex, double Longitude, double Latitude, String currentCity, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("StoreId", StoreId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", 20);
            if (Longitude == 0 && Latitude == 0) {
                data.put("Longitude", "");
                data.put("Latitude", "");
            } else {
                data.put("Longitude", Longitude);
                data.put("Latitude", Latitude);
            }
            data.put("CurrentCity", currentCity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetStoreSaleInfoList", data, responseCallback);
    }

    /**
     * The coordinates are boxed Doubles, so the zero test below unboxes them.
     */
    public void loadStoreSaleInfosByBoxedCoords(String StoreId, String PageIndex, String PageSize, Double longitude,
                                                Double latitude, String CurrentCity, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("StoreId", StoreId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
            // longitude == 0 unboxes both values. A null one throws NullPointerException, which
            // this catch takes, so the request goes with StoreId, PageIndex and PageSize and
            // without coordinates or CurrentCity.
            if (longitude == 0 && latitude == 0) {
                data.put("Longitude", "");
                data.put("Latitude", "");
            } else {
                data.put("Longitude", longitude);
                data.put("Latitude", latitude);
            }

            data.put("CurrentCity", CurrentCity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetStoreSaleInfoList", data, responseCallback);
    }

    /**
     * 积分明细
     */
    public void loadPointDetails(String CustomerId, String PointType, int PageIndex, String PageSize,
                                 String StartTime, String EndTime,
                                 RequestCallback responseCallback) {
        // PageIndex is an int but PageSize a String. StartTime and EndTime are forwarded in
        // whatever text format the caller built.
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("PointType", PointType);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
            data.put("StartTime", StartTime);
            data.put("EndTime", EndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetPointDetailList", data, responseCallback);
    }

    /**
     * PageSize is fixed at 20. All values are numbers.
     */
    public void loadNewPromotionProducts(int CustomerId, int GuiderId, int PageIndex, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("GuiderId", GuiderId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetNewPromotionProductList", data, responseCallback);
    }

    /**
     * Same shape as loadNewPromotionProducts, sent to GetUpdateProductList.
     */
    public void loadUpdateProducts(int CustomerId, int GuiderId, int PageIndex, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("GuiderId", GuiderId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetUpdateProductList", data, responseCallback);
    }

    /**
     * Only CustomerId.
     */
    public void loadCustomerSignPoints(int CustomerId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerSignPoint", data, responseCallback);
    }

    /**
     * The coupon id is text and the customer id a number.
     */
    public void loadCouponInfo(int CustomerId, String CouponId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("CouponId", CouponId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCouponInfo", data, responseCallback);
    }

    /**
     * Same body as loadCouponInfo, sent to SubmitCoupon. Nothing here remembers a claimed coupon,
     * so two calls send two requests.
     */
    public void submitCoupon(int CustomerId, String CouponId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("CouponId", CouponId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitCoupon", data, responseCallback);
    }

    /**
     * CustomerId goes out as a number and the coupon, item and store ids as text.
     */
    public void submitItemCoupon(int CustomerId, String CouponId, String LocalItemId, String StoreId, ResponseCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("CouponId", CouponId);
            data.put("LocalItemId", LocalItemId);
            data.put("StoreId", StoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitItemCoupon", data, responseCallback);
    }

    /**
     * Only CustomerId.
     */
    public void loadCustomerMineInfo(int CustomerId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();

        try {
            data.put("CustomerId", CustomerId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerMineInfo", data, responseCallback);
    }

    /**
     * BusinessId is text and StoreId a number. removeStore further down sends BusinessId and
     * CustomerId without a StoreId.
     */
    public void addStore(int CustomerId, String BusinessId, int storeId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();

        try {
            data.put("CustomerId", CustomerId);
            data.put("BusinessId", BusinessId);
            data.put("StoreId", storeId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.AddStore", data, responseCallback);
    }

    /**
     * Caller-chosen paging. customerId is text.
     */
    public void loadNewPointExchanges(String customerId,int pageIndex,int pageSize,ResponseCallback responseCallback){
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", customerId);
            data.put("PageIndex", pageIndex);
            data.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetNewPointExchaneList", data, responseCallback);
    }

    /**
     * @方法描述：提交积分兑换
     */
    public void submitPointExchange(String customerId, String exchangeId, ResponseCallback callback) {
        // 提交参数
        JSONObject params = new JSONObject();
        // Both ids are sent as text. The key and operation names must stay exactly as written,
        // since they select the remote field and operation.
        try {
            params.put("CustomerId", customerId);
            params.put("ExchageId", exchangeId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.SubmitPointExchane", params, callback);
    }

    /**
     * Coordinates use the null-safe text test against "0", and the city and paging are added after
     * them.
     */
    public void getMoreStoreList(String businessId, String customerId, String currentCity, String longitude, String latitude,
                                 int pageIndex, int pageSize, RequestCallback callBack) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("BusinessId", businessId);
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            if ("0".equals(longitude) && "0".equals(latitude)) {
                params.put("Longitude", "");
                params.put("Latitude", "");
            } else {
                params.put("Longitude", longitude);
                params.put("Latitude", latitude);
            }
            params.put("CurrentCity", currentCity);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetMoreStoreList", params, callBack);
    }

    public void login(String guiderCode, String mobile, int type, String password, String businessId, String moreStoreId, RequestCallback callBack) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("GuiderCode", guiderCode);
            params.put("Mobile", mobile);
            params.put("Password", password);
            params.put("Type", type);
            params.put("BusinessId", businessId);
            params.put("MoreStoreId", moreStoreId);
            // The phone is saved through AppPrefs before the request is sent, so it is kept even
            // when this login then fails.
            AppPrefs.saveLoginPhone(mobile);
            // Location is added only for type 0 with a businessId that is neither "000" nor "0".
            // For example, type 0 with "12" adds coordinates, while type 0 with "0", or any other
            // type, sends no coordinate keys at all.
            if (type == 0 && (!"000".equals(businessId) && !"0".equals(businessId))) {
                // Read from App's context, not arguments; both zero still becomes two empty
                // strings.
                double lng = App.getContext().customerLng;
                double lat = App.getContext().customerLat;

                if (lng == 0 && lat == 0) {
                    params.put("Longitude", "");
                    params.put("Latitude", "");
                } else {
                    params.put("Longitude", lng);
                    params.put("Latitude", lat);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.Login", params, callBack);

    }

    /**
     * Five keys: Mobile, OpenId and the two store ids as text, and Type as a number.
     */
    public void getVerifyCode(String openId, String mobile, int type, String businessId, String moreStoreId, RequestCallback callBack) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("Mobile", mobile);
            params.put("Type", type);
            params.put("BusinessId", businessId);
            params.put("MoreStoreId", moreStoreId);
            params.put("OpenId", openId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetVerifyCode", params, callBack);
    }

    public void bindNickAndMobile(int customerId,String mobile,String userName,String userAvater, String guiderCode ,RequestCallback callback) {

        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("Mobile",mobile);
            // Avatar is added only when non-empty, and the guiderCode argument fills Password.
            if (!StringUtils.isEmpty(userAvater)) {
                params.put("Avatar", userAvater);
            }
            params.put("Password",guiderCode);
            // sign runs only for a non-empty nick, and the nick is put after it. With an empty
            // nick there is no UserNick key and no signing.
            if (!StringUtils.isEmpty(userName)) {
                client.sign(params,"EasySupport.BindNickAndMobile");
                params.put("UserNick",userName);
            }

            // 提交服务器
            if (!StringUtils.isEmpty(userName)) {
                // A non-empty nick sends through requestSigned to match the sign call above; an empty
                // nick sends through request unsigned. The send sits inside the try, so if a put
                // or sign throws, nothing is sent at all. Every other method here still sends its
                // partial params.
                client.requestSigned(AppState.serverUrl, "EasySupport.BindNickAndMobile", params, callback);
            } else {
                client.request(AppState.serverUrl, "EasySupport.BindNickAndMobile", params, callback);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Four text keys. The two-argument overload below reaches the same operation without
     * BusinessId and MoreStoreId.
     */
    public void getMobileUpdatePwd(String mobile, String pwd,String businessId,String moreStoreId, RequestCallback callBack) {

        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("Mobile", mobile);
            params.put("Password", pwd);
            params.put("BusinessId", businessId);
            params.put("MoreStoreId", moreStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetMobileUpatePwd", params, callBack);
    }
    /**
     * Sends Mobile and Password alone to the same operation as the overload above.
     */
    public void getMobileUpdatePwd(String mobile, String pwd, RequestCallback callBack) {

        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("Mobile", mobile);
            params.put("Password", pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetMobileUpatePwd", params, callBack);
    }

    /**
     * 获取分享语句
     */
    public void getShareTips(int customerID, RequestCallback callBack) {
        // Only CustomerId, as a number.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetShareTips", params, callBack);
    }

    /**
     * Both ids go out as text; the pairing with addStore above is by BusinessId and CustomerId.
     */
    public void removeStore(String businessId,String customerId,RequestCallback callback) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("BusinessId", businessId);
            params.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.RemoveStore", params, callback);
    }

    /**
     * 删除消息
     */
    public void deleteCustomerMessage(String customerId, int messageId, RequestCallback callback) {
        // 提交参数
        JSONObject params = new JSONObject();
        // customerId is text and messageId a number.
        try {
            params.put("CustomerId", customerId);
            params.put("MessageId", messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.DeleteCustomerMessage", params, callback);
    }

    /**
     * CouponId, BusinessId and CustomerId are text. The coordinates are boxed Doubles.
     */
    public void getStoreListByCoupon(String couponId, String businessId, Double longitude, Double latitude, String customerId, RequestCallback callBack) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {

            params.put("CouponId", couponId);
            params.put("BusinessId", businessId);
            // Unboxing a null Double throws here; the catch takes it, so the request goes with
            // CouponId and BusinessId and without coordinates or CustomerId.
            if (longitude == 0 && latitude == 0) {
                params.put("Longitude", "");
                params.put("Latitude", "");
            } else {
                params.put("Longitude", longitude);
                params.put("Latitude", latitude);
            }
            params.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetStoreListByCoupon", params, callBack);

    }

    /**
     * Text coordinates with the null-safe "0" test. There is no customer key.
     */
    public void getStoreListByBusinessId(String storeId, String businessId, String longitude, String latitude, ResponseCallback callback) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("StoreId", storeId);
            params.put("BusinessId", businessId);
            if ("0".equals(longitude) && "0".equals(latitude)) {
                params.put("Longitude", "");
                params.put("Latitude", "");
            } else {
                params.put("Longitude", longitude);
                params.put("Latitude", latitude);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetStoreListByBusinessId", params, callback);
    }

    /**
     * customerId is text; the type and paging values are numbers.
     */
    public void getNewCouponList(String customerId, int couponType, int pageIndex, int pageSize, RequestCallback callBack) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("CouponType", couponType);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetNewCouponList", params, callBack);

    }

    /**
     * Only CustomerId.
     */
    public void getCustomerNewCouponInfo(int customerId, RequestCallback callBack) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetCustomerNewCouponInfo", params, callBack);
    }

    /**
     * Only CustomerId, sent to IsCustomerBindMobile.
     */
    public void isCustomerBindMobile(int customerId, RequestCallback callBack) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.IsCustomerBindMobile", params, callBack);
    }

    /**
     * 上传图片（图片数据在签名之后加入）
     */
    public void postEasyPostImageTwoUrl(String imageStr, String imageName, RequestCallback callBack) {
        // 提交参数
        Map<String, String> params = new HashMap<>();
        // The body here is a HashMap, not a JSONObject, and it is passed as is to sign and
        // requestSigned. ImageName is in the map when sign runs and ImageData is added after, so
        // the image text is outside what sign is given.
        try {
            params.put("ImageName", imageName);
            client.sign(params,"EasySupport.PostEasyPostImageTwoUrl");
            params.put("ImageData", imageStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 提交服务器
        client.requestSigned(AppState.serverUrl, "EasySupport.PostEasyPostImageTwoUrl", params, callBack);
    }

    /**
     * Only GuiderId, as a number.
     */
    public void getGuiderMobile(int guiderId, RequestCallback callBack) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("GuiderId", guiderId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetGuiderMobile", params, callBack);
    }

    /**
     * 获取优惠券福利列表
     */
    public void getCouponWelfareList(String customerId, int pageIndex, int pageSize, RequestCallback callBack) {
        // 提交参数
        JSONObject params = new JSONObject();
        // customerId is text and the paging values are numbers.
        try {
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetConponaWelfareList", params, callBack);


    }

    /**
     * 获取优惠券详情
     */
    public void getCouponDetail(int customerId, int recordId, double longitude, double latitude, RequestCallback callBack) {
        // 提交参数
        JSONObject params = new JSONObject();
        // Numeric coordinates follow the both-zero rule, and both ids are ints.
        try {
            params.put("CustomerId", customerId);
            params.put("RecordId", recordId);
            if (longitude == 0 && latitude == 0) {
                params.put("Longitude", "");
                params.put("Latitude", "");
            } else {
                params.put("Longitude", longitude);
                params.put("Latitude", latitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetCouponDetail", params, callBack);

    }

    /**
     * type and couponType are two separate numeric filters, while customerId is text.
     */
    public void getUpdateCouponList(String customerId, int type, int couponType, int pageIndex, int pageSize, RequestCallback callBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("Type", type);
            params.put("CouponType", couponType);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetUpdateCouponList", params, callBack);

    }

    /**
     * Every value is a String, so paging goes out as text. getCustomerCouponList2 builds the same
     * body for the same operation.
     */
    public void getCustomerCouponList(String customerId, String type, String couponType, String pageIndex, String pageSize, ResponseCallback responseCallback) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("Type", type);
            params.put("CouponType", couponType);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetCustomerCouponList", params, responseCallback);

    }

    /**
     * 获取赠券卡密详情
     */
    public void getPresentCouponCodeDetails(String couponNo, ResponseCallback responseCallback) {
        // 提交参数
        JSONObject params = new JSONObject();
        // Only CouponNo, as text.
        try {
            params.put("CouponNo", couponNo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetPresentCouponCodeDetails", params, responseCallback);

    }


    /**
     * All four values are text, with paging included.
     */
    public void getGiftOrderList(String customerId, String giftType, String pageIndex, String pageSzie, ResponseCallback responseCallback) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("GiftType", giftType);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSzie);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetGiftOrderList", params, responseCallback);

    }

    /**
     * Three text keys identifying one gift order.
     */
    public void getGiftOrderDetailInfo(String customerId, String giftType, String tradeId, ResponseCallback responseCallback) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("GiftType", giftType);
            params.put("TradeId", tradeId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetGiftOrderDetailInfo", params, responseCallback);

    }

    /**
     * Identical body and operation to getCustomerCouponList above.
     */
    public void getCustomerCouponList2(String customerId, String type, String couponType, String pageIndex, String pageSize, ResponseCallback responseCallback) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("Type", type);
            params.put("CouponType", couponType);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetCustomerCouponList", params, responseCallback);
    }

    /**
     * Same operation as requestNewCustomerAllOrderList but without SearchWord, and with a
     * RequestCallback.
     */
    public void getNewCustomerAllOrderList(int customId, int pageIndex, int pageSize, int dataType, String orderId, RequestCallback cb) {
        //新建一个提交类
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customId);
            jsonObject.put("DataType", dataType);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.client.request(AppState.serverUrl, "EasySupport.GetNewCustomerAllOrderList", jsonObject, cb);
    }

    /**
     * Three numeric keys.
     */
    public void getCustomerStoreOrderList(int customerId, int pageIndex, int pageSize, RequestCallback callBack) {

        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerStoreOrderList", params, callBack);


    }

    /**
     * @方法描述：取消订单
     */
    public void submitCancelOrder(int customerId, String orderId, RequestCallback callback) {
        // 提交参数
        JSONObject params = new JSONObject();
        // customerId is a number and orderId text.
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.SubmitCancleOrder", params, callback);
    }


    /**
     * @方法描述：获取快递信息
     */
    public void getExpressInfoList(int customerId, String orderId, RequestCallback callback) {
        // 提交参数
        JSONObject params = new JSONObject();
        // PackageId is the empty string here. The four-argument overload below lets the caller
        // choose it.
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            params.put("PackageId", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetExpressInfoList", params, callback);
    }

    /**
     * @方法描述：获取快递信息
     */
    public void getExpressInfoList(int customerId, String orderId, String packageId, ResponseCallback callback) {
        // 提交参数
        JSONObject params = new JSONObject();
        // Same operation as above, with the caller's package id and a ResponseCallback.
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            params.put("PackageId", packageId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetExpressInfoList", params, callback);
    }

    /**
     * @方法描述:提交退货快递信息
     */
    public void submitReturnGoodExpressInfo(int customerId, String orderId, String expressName, String expressNo,
                                            String expressRemark, int expressId, String returnGoodsId, RequestCallback callback) {
        // 提交参数
        JSONObject params = new JSONObject();
        // Six keys go in before sign. ExpressRemark, the free-text note, is put after it.
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            params.put("ExpressName", expressName);
            params.put("ExpressNo", expressNo);
            params.put("ReturnGoodsId", returnGoodsId);
            params.put("ExpressId", expressId);
            // The name given to sign matches the requestSigned call below. If sign throws,
            // ExpressRemark is never put, yet the request still goes out.
            client.sign(params,"EasySupport.SubmitReturnGoodExpressInfo");
            params.put("ExpressRemark", expressRemark);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.requestSigned(AppState.serverUrl, "EasySupport.SubmitReturnGoodExpressInfo", params, callback);
    }

    /**
     * @方法描述:  获取退款原因列表
     */
    public void getReasonList(int customerId, int reasonType, RequestCallback callback) {
        //新建一个提交类
        JSONObject jsonObj = new JSONObject();
        // Two numeric keys.
        try {
            jsonObj.put("CustomerId", customerId);
            jsonObj.put("ReasonType", reasonType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //发送
        this.client.request(AppState.serverUrl, "EasySupport.GetReasonList", jsonObj, callback);
    }


    /**
     * 提交退货申请
     */
    public void submitNewApplyReturnGoods(int customerId, String orderId, String reasonId, String reasonRemark, String jsonItemInfo,
                                          String picInfo, String returnType, String returnGoodsId, String businessId, RefundAccountBean refundAccount, RequestCallback callback) {
        //新建一个提交类
        JSONObject jsonObj = new JSONObject();
        // Seven order and reason keys, then the six account keys from refundAccount, are put
        // before sign. See the notes below for the order that must be kept.
        try {
            jsonObj.put("CustomerId", customerId);
            jsonObj.put("OrderId", orderId);
            jsonObj.put("ReasonId", reasonId);
            jsonObj.put("PicInfo", picInfo);
            jsonObj.put("ReturnType", returnType);
            jsonObj.put("ReturnGoodsId", returnGoodsId);
            jsonObj.put("BusinessId", businessId);

            // The account fields come from refundAccount, so a null bean throws on this line.
            // Control then skips sign, and requestSigned below still sends only the fields put so
            // far.
            jsonObj.put("RefundAccountType", refundAccount.getAccountType());
            jsonObj.put("AlipayAccount", refundAccount.getAlipayAccount());
            jsonObj.put("AlipayRealName", refundAccount.getAlipayRealName());
            jsonObj.put("BankRealName", refundAccount.getBankRealName());
            jsonObj.put("BankName", refundAccount.getBankName());
            jsonObj.put("BankCardNo", refundAccount.getBankCardNo());
            // JsonItemInfo and ReasonRemark are put only after sign; everything above this line is
            // present when sign runs. The name passed to sign must stay identical to the one given
            // to requestSigned below, lower-case "submit" included.
            client.sign(jsonObj,"EasySupport.submitNewApplyReturnGoods");
            jsonObj.put("JsonItemInfo", jsonItemInfo);
            jsonObj.put("ReasonRemark", reasonRemark);


        } catch (Exception e) {
            e.printStackTrace();
        }

        //发送
        this.client.requestSigned(AppState.serverUrl, "EasySupport.submitNewApplyReturnGoods", jsonObj, callback);
    }

    /**
     * 提交退款申请
     */
    public void submitApplyRefund(String customerId, String orderId, String reasonId, String reasonRemark, String refundType, String moneyId, RefundAccountBean refundAccount, RequestCallback cb) {
        //新建一个提交类
        JSONObject jsonObj = new JSONObject();
        // prepare runs first, so a null cb throws before any work. ReasonRemark is the one key put
        // after sign. A null refundAccount stops the body after MoneyId.
        cb.prepare();
        try {
            jsonObj.put("CustomerId", customerId);
            jsonObj.put("OrderId", orderId);
            jsonObj.put("ReasonId", reasonId);
            jsonObj.put("RefundType", refundType);
            jsonObj.put("MoneyId", moneyId);
            jsonObj.put("RefundAccountType", refundAccount.getAccountType());
            jsonObj.put("AlipayAccount", refundAccount.getAlipayAccount());
            jsonObj.put("AlipayRealName", refundAccount.getAlipayRealName());
            jsonObj.put("BankRealName", refundAccount.getBankRealName());
            jsonObj.put("BankName", refundAccount.getBankName());
            jsonObj.put("BankCardNo", refundAccount.getBankCardNo());
            client.sign(jsonObj,"EasySupport.SubmitApplyRefund");
            jsonObj.put("ReasonRemark", reasonRemark);

        } catch (Exception e) {
            e.printStackTrace();
        }
        //发送
        this.client.requestSigned(AppState.serverUrl, "EasySupport.SubmitApplyRefund", jsonObj, cb);
    }

    public void submitApplyRefund(String customerId, String orderId, String reasonId, String reasonRemark, String refundType, String moneyId, RequestCallback cb) {
        //新建一个提交类
        JSONObject jsonObj = new JSONObject();
        // Same as the overload above but fills the account keys with fixed values, type 5 and five
        // empty strings, so no account bean is needed.
        cb.prepare();
        try {
            jsonObj.put("CustomerId", customerId);
            jsonObj.put("OrderId", orderId);
            jsonObj.put("ReasonId", reasonId);
            jsonObj.put("RefundType", refundType);
            jsonObj.put("MoneyId", moneyId);
            jsonObj.put("RefundAccountType", 5);
            jsonObj.put("AlipayAccount", "");
            jsonObj.put("AlipayRealName", "");
            jsonObj.put("BankRealName", "");
            jsonObj.put("BankName", "");
            jsonObj.put("BankCardNo", "");
            client.sign(jsonObj,"EasySupport.SubmitApplyRefund");
            jsonObj.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //发送
        this.client.requestSigned(AppState.serverUrl, "EasySupport.SubmitApplyRefund", jsonObj, cb);
    }

    /**
     * 获取退款信息
     */
    public void getRefundInfoByOrder(String customerID, String orderId, String returnGoodsId, RequestCallback callback) {
        //新建一个提交类
        JSONObject jsonObject = new JSONObject();
        // prepare is called on the callback before the body is built, so it runs even if a put
        // fails.
        callback.prepare();
        try {
            jsonObject.put("CustomerId", customerID);
            jsonObject.put("OrderId", orderId);
            jsonObject.put("ReturnGoodsId", returnGoodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //发送
        this.client.request(AppState.serverUrl, "EasySupport.GetRefundInfoByOrder", jsonObject, callback);
    }
    /**
     * 获取快递信息
     */
    public void getExpressInfoByOrderId(String customerID, String orderId, String returnGoodsId, RequestCallback callback) {
        //新建一个提交类
        JSONObject jsonObject = new JSONObject();
        // Same three keys as getRefundInfoByOrder, sent to GetExpressInfoByOrderId.
        callback.prepare();
        try {
            jsonObject.put("CustomerId", customerID);
            jsonObject.put("OrderId", orderId);
            jsonObject.put("ReturnGoodsId", returnGoodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //发送
        this.client.request(AppState.serverUrl, "EasySupport.GetExpressInfoByOrderId", jsonObject, callback);
    }

    /**
     * 退款单详情
     */
    public void getReturnGoodsInfoByMoneyId(String customerID, String moneyId, RequestCallback callback) {
        //新建一个提交类
        JSONObject jsonObject = new JSONObject();
        // prepare first, then two text keys.
        callback.prepare();
        try {
            jsonObject.put("CustomerId", customerID);
            jsonObject.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //发送
        this.client.request(AppState.serverUrl, "EasySupport.GetReturnGoodsInfoByMoneyId", jsonObject, callback);
    }

    public void getNewCustomerRefundAccount(String customerId, int returnType, String itemBunch, String type, RequestCallback callback) {
        //新建一个提交类
        JSONObject jsonObject = new JSONObject();
        // Three keys go in before sign and JsonItemInfo after it. The returnType int travels as
        // OrderType.
        callback.prepare();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderType", returnType);
            jsonObject.put("TypeId", itemBunch);
            client.sign(jsonObject,"EasySupport.GetNewCustomerRefundAccount");
            jsonObject.put("JsonItemInfo", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //发送
        this.client.requestSigned(AppState.serverUrl, "EasySupport.GetNewCustomerRefundAccount", jsonObject, callback);
    }

    /**
     * 提交退款账号
     */
    public void submitCustomerRefundAccount(String customerId,RefundAccountBean refundAccount, RequestCallback callback) {
        //新建一个提交类
        JSONObject jsonObject = new JSONObject();
        // A null refundAccount throws on its first getter, after CustomerId is put. The catch
        // takes it, and the request goes with CustomerId alone. This call is not signed.
        callback.prepare();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("RefundAccountType", refundAccount.getAccountType());
            jsonObject.put("AlipayAccount", refundAccount.getAlipayAccount());
            jsonObject.put("AlipayRealName", refundAccount.getAlipayRealName());
            jsonObject.put("BankRealName", refundAccount.getBankRealName());
            jsonObject.put("BankName", refundAccount.getBankName());
            jsonObject.put("BankCardNo", refundAccount.getBankCardNo());

        } catch (Exception e) {
            e.printStackTrace();
        }
        //发送
        this.client.request(AppState.serverUrl, "EasySupport.SubmitCustomerRefundAccount", jsonObject, callback);

    }

    /**
     * 提交退货账号
     */
    public void submitRefundAccountByGoodsId(String customerId, String orderId, String returnGoodsId, RefundAccountBean refundAccount, RequestCallback callback) {

        //新建一个提交类
        JSONObject jsonObject = new JSONObject();
        // Same account keys as submitCustomerRefundAccount plus OrderId and ReturnGoodsId. It is
        // unsigned and sent with request.
        callback.prepare();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
            jsonObject.put("ReturnGoodsId", returnGoodsId);
            jsonObject.put("RefundAccountType", refundAccount.getAccountType());
            jsonObject.put("AlipayAccount", refundAccount.getAlipayAccount());
            jsonObject.put("AlipayRealName", refundAccount.getAlipayRealName());
            jsonObject.put("BankRealName", refundAccount.getBankRealName());
            jsonObject.put("BankName", refundAccount.getBankName());
            jsonObject.put("BankCardNo", refundAccount.getBankCardNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //发送
        this.client.request(AppState.serverUrl, "EasySupport.SubmitRefundAccountByGoodsId", jsonObject, callback);

    }

    /**
     * 提交退款账号
     */
    public void submitRefundAccountByMoneyId(String customerId, String orderId, String moneyId, RefundAccountBean refundAccount, RequestCallback callback) {
        //新建一个提交类
        JSONObject jsonObject = new JSONObject();
        // Keyed by MoneyId instead of ReturnGoodsId. Otherwise it matches the method above.
        callback.prepare();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
            jsonObject.put("MoneyId", moneyId);
            jsonObject.put("RefundAccountType", refundAccount.getAccountType() );
            jsonObject.put("AlipayAccount", refundAccount.getAlipayAccount());
            jsonObject.put("AlipayRealName", refundAccount.getAlipayRealName());
            jsonObject.put("BankRealName", refundAccount.getBankRealName());
            jsonObject.put("BankName", refundAccount.getBankName());
            jsonObject.put("BankCardNo", refundAccount.getBankCardNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //发送
        this.client.request(AppState.serverUrl, "EasySupport.SubmitRefundAccountByMoneyId", jsonObject, callback);

    }

    /**
     * 退款信息接口
     * @param customerId
     * @param moneyId
     */
    public void getRefundInfoByMoneyId(String customerId, String moneyId, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // onRequestStart runs before the body is built, so a null callback throws before any
        // request.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetRefundInfoByMoneyId", json, requestCallback);
    }

    /**
     * 退货信息接口
     * @param customerId
     * @param goodsId
     */
    public void getReturnGoodsInfoByGoodsId(String customerId, String goodsId, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // onRequestStart first, then CustomerId and GoodsId as text.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("GoodsId", goodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetReturnGoodsInfoByGoodsId", json, requestCallback);
    }

    /**
     * 获取货运方式列表接口
     * @param customerId
     */
    public void getExpressNameList(String customerId, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // onRequestStart first, then only CustomerId.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetExpressNameList", json, requestCallback);
    }

    /**
     * 我的--退换货列表
     * @param type
     * @param orderNo
     */
    public void getOrderInfoByOrderNo(int type, String orderNo, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // Type is a number and OrderNo text.
        requestCallback.onRequestStart();
        try {
            json.put("Type", type);
            json.put("OrderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetOrderInfoByOrderNo", json, requestCallback);
    }

    /**
     * 我的--查看待付款订单
     * @param customerId
     * @param orderId
     */
    public void getWaitPayOrderInfoByOrderId(int customerId, String orderId, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // IsTabaoOrder is fixed to the number 0.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
            json.put("IsTabaoOrder", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetWaitPayOrderInfoByOrderId", json, requestCallback);
    }

    /**
     * 详情页进购物车前获取
     * @param customerId
     * @param itemCartId
     * @param numChange
     * @param storeId
     * @param stockType
     */
    public void getCartItemCountInfo(String customerId, String itemCartId, String numChange, int storeId, String stockType, RequestCallback requestCallback) {

        // Unlike most methods here, this one makes no onRequestStart call, so the callback only
        // gets what client.request delivers. numChange goes out under ItemNum, and storeId as a
        // number while stockType stays a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ItemCartId", itemCartId);
            json.put("ItemNum", numChange);
            json.put("StoreId", storeId);
            json.put("StockType", stockType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCartItemCountInfo", json, requestCallback);
    }

    /**
     * 删除购物车
     * @param customerId
     * @param itemCartId
     * @param requestCallback
     */
    public void deleteCartItem(String customerId, String itemCartId, RequestCallback requestCallback) {

        // itemCartId is one String under ItemCartIds, so several cart ids must be joined by the
        // caller. There is no onRequestStart call here.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ItemCartIds", itemCartId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.DeleteCartItem", json, requestCallback);
    }

    /**
     * 天猫店接口
     * @param businessId
     */
    public void getCustomerTmallShopInfo(int customerId, int businessId, int pageIndex, int pageSize, String longitude, String latitude, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // Text coordinates are compared to "0" null-safely. All ids and paging are numbers.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            if ("0".equals(longitude) && "0".equals(latitude)) {
                json.put("Longitude", "");
                json.put("Latitude", "");
            } else {
                json.put("Longitude", longitude);
                json.put("Latitude", latitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerTmallShopInfo", json, requestCallback);
    }

    /** 首页-猜你喜欢购物车个数
     * @param customerId
     * @param businessId
     * @param type  未使用
     */
    public void getShopCartCount(String customerId, String businessId, String type, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // onRequestStart first, then two text keys.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetShopCartCount", json, requestCallback);
    }

    /** 购物车-推荐商品
     * @param storeId
     * @param customerId
     * @param pageIndex
     * @param businessId
     * @param goodsType
     */
    public void getRecommendShopList(String storeId, String customerId, int pageIndex, String businessId, int goodsType, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // PageSize is fixed at 10, and GoodsType is a number.
        requestCallback.onRequestStart();
        try {
            json.put("StoreId", storeId);
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", 10);
            json.put("BusinessId", businessId);
            json.put("GoodsType", goodsType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetRecommendShopList", json, requestCallback);
    }

    /**
     * 获取升级提示内容
     * @param customerId
     */
    public void getUpdateCustomerPrivilegeInfo(int customerId, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // onRequestStart first, then only CustomerId.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetUpdateCustomerPrivilegeInfo", json, requestCallback);
    }

    /**
     * 获取特权包价格
     * @param customerId
     */
    public void getPackageByLevelList(int customerId, int vipLevel, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // vipLevel goes under the all-capitals key VIPLevel.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("VIPLevel", vipLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetPackageByLevelList", json, requestCallback);
    }

    /**
     * 通过积分兑换会员
     */
    public void submitUpdateLevelByPoint(int customerId, int vipLevel, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // Same body as getPackageByLevelList, sent to SubmitUpdateLevelByPoint.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("VIPLevel", vipLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitUpdateLevelByPoint", json, requestCallback);
    }

    /**
     * 购物车预算
     * @param shoppingCartId
     */
    public void submitShoppingCartCalc(String customerId, String shoppingCartId, int storeId, RequestCallback requestCallback) {

        // No callback hook and no signing, unlike submitNewShoppingCartCalc below. storeId is a
        // number here.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ItemCartIds", shoppingCartId);
            json.put("StoreId", storeId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitShoppingCartCalc", json, requestCallback);
    }

    /**
     * 购物车预算(根据选择的配送方式)
     *
     * @param customerId
     * @param shoppingCartId
     * @param businessId
     * @param storeId
     * @param deliveryTypeId
     * @param pickStoreId
     * @param requestCallback
     */
    public void submitNewShoppingCartCalc(String customerId, String shoppingCartId, String businessId, String storeId, String deliveryTypeId, String pickStoreId, ResponseCallback requestCallback) {

        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
            json.put("StoreId", storeId);
            json.put("DeliveryTypeId", deliveryTypeId);
            json.put("PickStoreId", pickStoreId);
            // CustomerId, BusinessId, StoreId, DeliveryTypeId and PickStoreId are already in the
            // object when sign is called, but JsonItemCartIds is put only afterwards, so sign is
            // never handed it. Keep this order, and send the result with requestSigned rather than
            // request, as every signed call here does.
            client.sign(json, "EasySupport.SubmitNewShoppingCartCalc");
            json.put("JsonItemCartIds", shoppingCartId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If sign throws, the catch skips the JsonItemCartIds put, yet requestSigned still runs, so
        // the body goes out without that field.
        client.requestSigned(AppState.serverUrl, "EasySupport.SubmitNewShoppingCartCalc", json, requestCallback);
    }

    /**
     * 商品评论列表
     * @param customerId
     * @param evaluationType
     * @param pageSize
     * @param pageIndex
     * @param requestCallback
     */
    public void getItemOrderEvaluationList(String customerId, int evaluationType, int pageSize, int pageIndex, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // onRequestStart first. The type and paging values are numbers.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("EvaluationType", evaluationType);
            json.put("PageSize", pageSize);
            json.put("PageIndex", pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemOrderEvaluationList", json, requestCallback);
    }

    /**
     * 商品评论（提交：评论内容和图片）
     * @param customerId
     * @param localItemId
     * @param itemOrderId
     */
    public void submitItemEvaluation(String customerId, String localItemId, String itemOrderId,String evaluationContent,String images, RequestCallback requestCallback) {


        // PicUrls is in the body when sign runs. EvaluationContent is added after, so the review
        // text is not part of what sign sees.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("LocalItemId", localItemId);
            json.put("ItemOrderId", itemOrderId);
            json.put("PicUrls", images);
            // Uses the same operation name as the longer submitItemEvaluation overload at the top;
            // this form sends only the ids, pictures and text.
            client.sign(json, "EasySupport.SubmitItemEvaluation");
            json.put("EvaluationContent", evaluationContent);

        } catch (Exception e) {
            e.printStackTrace();
        }
        client.requestSigned(AppState.serverUrl, "EasySupport.SubmitItemEvaluation", json, requestCallback);
    }

    /**
     * 搜索结果列表
     *
     * @param customerId
     * @param businessId
     * @param keyword
     * @param pageIndex
     * @param orderType
     * @param orderTypeIndex
     * @param requestCallback
     */
    public void getUpdateSearchProductListByKeyword(String customerId, int businessId, String keyword, int pageIndex, int pageSize, int orderType, int orderTypeIndex, int businessType, int tabIndex, RequestCallback requestCallback) {

        // All numeric values except CustomerId and KeyWord; tabIndex is what fills TypeId.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
            json.put("KeyWord", keyword);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("OrderType", orderType);
            json.put("OrderTypeIndex", orderTypeIndex);
            json.put("BusinessType", businessType);
            json.put("TypeId", tabIndex);
            // The finished body's text goes to client.send through sendMessage before the request;
            // an exception there is caught, and the request below still runs.
            sendMessage(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetUpdateSearchProductListByKeyword", json, requestCallback);
    }

    /**
     *全新商品详情页
     */
    public void getNewItemDetail(Map<String, String> params, ResponseCallback requestCallback) {

        // A thin wrapper: the caller's map becomes the body through postRequest, so its keys must
        // already use the server's names. A null map or callback returns without sending.
        postRequest("EasySupport.GetNewItemDetail", params, requestCallback);
    }

    /**
     * 全新的商品评论内容和图片都在一个接口中
     * @param params
     * @param requestCallback
     */
    public void getItemEvaluationList(Map<String, String> params, ResponseCallback requestCallback) {
        // Delegates to postRequest, with the same null handling and string-only values.
        postRequest("EasySupport.GetItemEvaluationList", params, requestCallback);
    }


    /**
     * 加入购物车
     */
    public void addShoppingCart(Map<String, String> params, ResponseCallback requestCallback) {

        // Delegates to postRequest; numbers in the map reach the server as JSON text.
        postRequest("EasySupport.AddShoppingCart", params, requestCallback);
    }

    /**
     * 立即购买
     *
     */
    public void submitBuyItem(Map<String, String> params, ResponseCallback requestCallback) {

        // Delegates to postRequest under SubmitBuyItem.
        postRequest("EasySupport.SubmitBuyItem", params, requestCallback);
    }
    /**
     * 封装的post请求
     *
     * @param interfaceName
     * @param params
     * @param requestCallback
     */
    public void postRequest(String interfaceName, Map<String, String> params,ResponseCallback requestCallback){
        // Returns silently when either argument is null: no request and no callback, so a caller
        // waiting on the callback hears nothing.
        if(params == null || requestCallback == null)
            return;
        JSONObject jsonObject = new JSONObject();
        try {
            Set<Map.Entry<String, String>> paramsSet =params.entrySet();
            // Each entry becomes a string value in the body, so a number in the map goes out as
            // text, such as "20" instead of 20. If a put throws, the loop ends there; entries not
            // yet copied are lost, and HashMap order decides which.
            for(Map.Entry<String, String> param:paramsSet)
                jsonObject.put(param.getKey(),param.getValue());

        }catch (JSONException e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,interfaceName,jsonObject,requestCallback);
    }


    /**
     * 封装的post请求（直接传入参数Map）
     *
     */
    public void postRawRequest(String interfaceName, Map<String, String> params,ResponseCallback requestCallback){
        if(params == null || requestCallback == null)
            return;
        // The map is turned into a JSONObject for the client. The null checks and the skipped onRequestStart match postRequest.
        client.request(AppState.serverUrl,interfaceName, new JSONObject(params),requestCallback);
    }

    /**
     * 全新的购物车
     *
     * @param customerId
     * @param storeId
     * @param itemCartIds
     * @param requestCallback
     */
    public void getNewCartItemList(String customerId, String businessId, String storeId, String itemCartIds, ResponseCallback requestCallback) {

        // Three ids are put before sign, and JsonItemCartIds after it.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
            json.put("StoreId", storeId);
            // The name passed to sign must stay equal to the requestSigned call below.
            client.sign(json, "EasySupport.GetNewCartItemList");
            json.put("JsonItemCartIds", itemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.requestSigned(AppState.serverUrl, "EasySupport.GetNewCartItemList", json, requestCallback);
    }

    /**
     * 全新的购物车
     *
     * @param customerId
     * @param storeId
     * @param itemCartIds
     * @param deliveryTypeId
     * @param pickStoreId
     * @param scanPurchaseStoreId
     * @param requestCallback
     */
    public void getUpdateCartItemList(String customerId, String storeId, String itemCartIds, String deliveryTypeId, String pickStoreId, String scanPurchaseStoreId, ResponseCallback requestCallback) {

        // Five keys before sign. The cart id list is added after it, as in getNewCartItemList.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("StoreId", storeId);
            json.put("DeliveryTypeId", deliveryTypeId);
            json.put("PickStoreId", pickStoreId);
            json.put("ScanPurchaseStoreId", scanPurchaseStoreId);
            // Keep the sign-then-put order and the matching name in requestSigned below.
            client.sign(json, "EasySupport.GetUpdateCartItemList");
            json.put("JsonItemCartIds", itemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.requestSigned(AppState.serverUrl, "EasySupport.GetUpdateCartItemList", json, requestCallback);
    }

    /**
     * 查看订单信息
     *
     * @param customerId
     * @param orderId
     */
    public void getOrderDetailByOrderId(String customerId, String orderId, ResponseCallback requestCallback) {

        JSONObject json = new JSONObject();
        // IsTabaoOrder is fixed to the number 0, as in getWaitPayOrderInfoByOrderId.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
            json.put("IsTabaoOrder", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetOrderDetailByOrderId", json, requestCallback);
    }

    /**
     * 扫码匹配二维码编号接口
     *
     * @param customerId
     * @param qrCode       二维码编号
     * @param requestCallback
     */
    public void getQRCodeUrl(String customerId, String qrCode, ResponseCallback requestCallback) {

        JSONObject json = new JSONObject();
        // onRequestStart first, then the scanned code as text under QRCode.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("QRCode", qrCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetQRCodeUrl", json, requestCallback);
    }


    /**
     * 全新动态详情页
     *
     */
    public void getDynamicDetail(Map<String, String> params, ResponseCallback requestCallback) {

        // Delegates to postRequest.
        postRequest("EasySupport.GetDynamicDetail", params, requestCallback);
    }

    /**
     * 判断IM账号是否存在
     *
     * @param customerId
     */
    public void isExistIMAccount(int customerId, ResponseCallback requestCallback) {

        JSONObject json = new JSONObject();
        // onRequestStart first, then only CustomerId.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.IsExistIMAccount", json, requestCallback);
    }

    /**
     * 全新的客户超值发现
     */
    public void getNewCustomerFound(String customerId,String businessId, String longitude, String latitude, String cityId, int pageIndex, int pageSize, ResponseCallback requestCallback) {

        JSONObject json = new JSONObject();
        // Text coordinates with the null-safe "0" test. cityId fills CurrentCity.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
            if ("0".equals(longitude) && "0".equals(latitude)) {
                json.put("Longitude", "");
                json.put("Latitude", "");
            } else {
                json.put("Longitude", longitude);
                json.put("Latitude", latitude);
            }
            json.put("CurrentCity", cityId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetNewCustomerFound", json, requestCallback);
    }

    /**
     * 新版签到
     */
    public void submitCustomerSignPoint(int customerId, ResponseCallback requestCallback) {

        JSONObject json = new JSONObject();
        // onRequestStart first, then only CustomerId.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitCustomerSignPoint", json, requestCallback);
    }

    /**
     *取消／关注商家
     * @param customerId
     * @param businessId
     * @param type
     */
    public void submitFavorBusiness(int customerId, int businessId, int type,int storeId, ResponseCallback requestCallback) {

        JSONObject json = new JSONObject();
        // type is a number passed through unchanged; the one method serves both follow and
        // unfollow by that value.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
            json.put("Type", type);
            json.put("StoreId", storeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitFavorBusiness", json, requestCallback);
    }

    /**
     * 获取客户钱包
     */
    public void getCustomerWallet(String customerId, ResponseCallback requestCallback) {

        JSONObject json = new JSONObject();
        // onRequestStart first, then CustomerId as text.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerWallet", json, requestCallback);
    }

    /**
     * 根据OrderNo获取支付成功信息
     *
     * @param customerId
     * @param orderNo
     */
    public void getPaySuccessInfo(int customerId,String orderId, String orderNo, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // onRequestStart first, and the order is identified by both OrderNo and OrderId.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderNo", orderNo);
            json.put("OrderId",orderId);
            // OrderType comes from the static AppPrefs.cityChanged flag, not from an argument: "1"
            // when it is set and "0" otherwise, both sent as text.
            if (AppPrefs.cityChanged) {
                json.put("OrderType", "1");
            } else  {
                json.put("OrderType", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetPaySuccessInfo", json, requestCallback);
    }

    /**
     * 活动推广
     */
    public void getActivityPromotions(RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // Sends an empty body after onRequestStart.
        requestCallback.onRequestStart();
        client.request(AppState.serverUrl, "EasySupport.GetActivityPromotions", json, requestCallback);
    }

    /**
     * 执行幸运大抽奖
     */
    public void doPromotionLotto(int customerId, String activityId, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // activityId is sent under PromotionId as text.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("PromotionId", activityId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.DoPromotionLotto", json, requestCallback);
    }

    /** 获取支付验证码
     * @param customerId
     * @param orderId
     * @param requestCallback
     */
    public void getAccountVerifyCode(int customerId, String orderId, RequestCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // IsTabaoOrder is fixed to 0, as in the other order lookups.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
            jsonObject.put("IsTabaoOrder", 0);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.GetAccountVerifyCode", jsonObject, requestCallback);
    }

    /**
     * 根据订单号提交支付
     * @param customerId
     * @param orderId
     * @param payType
     * @param requestCallback
     */
    public void submitPayOrderByOrderId(int customerId, int orderId,int payType, RequestCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // orderId is an int here, unlike the String order ids elsewhere.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
            jsonObject.put("PayType", payType);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.SubmitPayOrderByOrderId", jsonObject, requestCallback);
    }

    /**
     * 订单支持的支付方式
     * @param customerId
     * @param strategyId
     * @param requestCallback
     */
    public void getBusinessPayMethod(int customerId, int strategyId, RequestCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // Both ids go out as JSON numbers.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", strategyId);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.GetBusinessPayMethod", jsonObject, requestCallback);
    }

    /**
     * 根据订单号提交支付（新）
     * @param customerId
     * @param orderNo
     * @param pageFrom 支付页面
     * @param payType 支付类型
     * @param accountBalancePwd 支付密码
     * @param requestCallback
     */
    public void submitNewPayOrderByOrderId(int customerId,String orderNo,int pageFrom,int payType,String accountBalancePwd,boolean skipBalancePayPassword, RequestCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // accountBalancePwd is put as the caller passes it. The boolean goes out as JSON true or
        // false under the lower-camel key skipBalancePayPassword.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderNo", orderNo);
            jsonObject.put("PageFrom", pageFrom);
            jsonObject.put("PayType", payType);
            jsonObject.put("AccountBalancePwd", accountBalancePwd);
            jsonObject.put("skipBalancePayPassword", skipBalancePayPassword);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.SubmitNewPayOrderByOrderId", jsonObject, requestCallback);
    }

    /**
     * 消费记录
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param requestCallback
     */
    public void getAccountConsumptionList(int customerId, int pageIndex,int pageSize,String startTime,String endTime,RequestCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // Date bounds are forwarded as text in the caller's format.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("StartTime", startTime);
            jsonObject.put("EndTime", endTime);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.GetAccountConsumptionList", jsonObject, requestCallback);
    }

    /**
     * 充值记录
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param startTime
     * @param endTime
     * @param requestCallback
     */
    public void getRechargeAccountList(int customerId, int pageIndex,int pageSize,String startTime,String endTime,RequestCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // Same body shape as getAccountConsumptionList, sent to GetRechargeAccountList.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("StartTime", startTime);
            jsonObject.put("EndTime", endTime);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.GetRechargeAccountList", jsonObject, requestCallback);
    }

    /**
     * 领用记录
     * @param customerId
     * @param couponId
     * @param pageIndex
     * @param pageSize
     * @param requestCallback
     */
    public void getReceiveWalfCouponCustomerList(int customerId,int couponId, int pageIndex,int pageSize, ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // Four numeric keys after onRequestStart.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("CouponId", couponId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.GetReceiveWalfCouponCustomerList", jsonObject, requestCallback);
    }

    /**
     *我的导购--自动回复
     * @param customerId
     * @param guiderId
     */
    public void getGuiderAutoReplyMessage(int customerId, String guiderId,ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // guiderId is text while customerId is a number.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("GuiderId", guiderId);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.GetGuiderAutoReplyMessage", jsonObject, requestCallback);
    }

    /**
     * 点赞列表
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param requestCallback
     */
    public void getDynamicFavorList(int customerId,int pageIndex,int pageSize, ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // Three numeric keys.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.GetDynamicFavorList", jsonObject, requestCallback);
    }

    /**
     * 动态点赞
     * @param customerId
     * @param dynamicId
     * @param praiseType
     * @param requestCallback
     */
    public void submitDynamicPraise(String customerId, String dynamicId,int praiseType, RequestCallback requestCallback) {
        // No onRequestStart here. praiseDynamic below sends the same body to the same operation
        // but calls onRequestStart first and takes a ResponseCallback.
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("DynamicId", dynamicId);
            jsonObject.put("PraiseType", praiseType);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.SubmitDynamicPraise", jsonObject, requestCallback);
    }


    /**
     * 动态点赞
     * @param customerId
     * @param dynamicId
     * @param praiseType
     * @param requestCallback
     */
    public void praiseDynamic( String customerId, String dynamicId, int praiseType,ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // Same body and operation as submitDynamicPraise, with onRequestStart called first.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("DynamicId", dynamicId);
            jsonObject.put("PraiseType", praiseType);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.SubmitDynamicPraise", jsonObject, requestCallback);
    }

    /**  回复动态评论
     * @param customerId
     * @param replyedId
     * @param replyType
     * @param responeMsg 回复内容
     */
    public void submitDynamicReply(String customerId, long replyedId, int replyType, String responeMsg, ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // replyedId is a long. ReplyContent is put after sign, so the reply text is outside what
        // sign sees.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("ReplyedId", replyedId);
            jsonObject.put("ReplyType", replyType);
            // The name here matches the requestSigned call below.
            client.sign( jsonObject, "EasySupport.SubmitDynamicReply");
            jsonObject.put("ReplyContent",responeMsg);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.requestSigned(AppState.serverUrl, "EasySupport.SubmitDynamicReply", jsonObject, requestCallback);
    }

    /**
     * 删除动态回复
     * @param customerId
     * @param replyId
     * @param requestCallback
     */
    public void deleteDynamicReply(String customerId,String replyId, ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // Two text keys.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("ReplyId", replyId);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.DeleteDynamicReply", jsonObject, requestCallback);
    }

    /**
     * 评论列表
     * @param customerId
     * @param pageSize
     * @param pageIndex
     * @param dynamicId
     * @param requestCallback
     */
    public void getDynamicCommentList(String customerId, int pageSize,int pageIndex,String dynamicId, ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // The paging values are numbers and the ids text.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("DynamicId", dynamicId);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("PageIndex", pageIndex);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.GetDynamicCommentList", jsonObject, requestCallback);
    }

    /**
     * 提交动态评论
     * @param customerId
     * @param dynamicId
     * @param commentContent
     * @param requestCallback
     */
    public void submitDynamicComment(String customerId, String dynamicId,String commentContent, ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // CustomerId and DynamicId go in before sign; CommentContent after it.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("DynamicId", dynamicId);
            // Keep the same operation name in requestSigned below.
            client.sign(jsonObject, "EasySupport.SubmitDynamicComment");
            jsonObject.put("CommentContent", commentContent);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.requestSigned(AppState.serverUrl, "EasySupport.SubmitDynamicComment", jsonObject, requestCallback);
    }

    /**
     * 删除动态评论
     * @param customerId
     * @param commentId
     * @param requestCallback
     */
    public void deleteDynamicComment(String customerId, String commentId, ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // Two text keys.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("CommentId", commentId);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.DeleteDynamicComment", jsonObject, requestCallback);
    }

    /**
     * 确认收货
     * @param customerId
     * @param orderId
     * @param requestCallback
     */
    public void submitOrderConfirmReceipt(String customerId, String orderId, ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // Two text keys after onRequestStart.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.SubmitOrderConfirmReceipt", jsonObject, requestCallback);
    }

    /**
     * 地区列表
     * @param customerId
     * @param requestCallback
     */
    public void getAreaList(int customerId, ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        // Only CustomerId.
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.request(AppState.serverUrl,"EasySupport.GetAreaList", jsonObject, requestCallback);
    }

    /**
     * deliveryIds is one String, so several addresses must be joined by the caller.
     */
    public void deleteDeliveryDetail(int customerId, String deliveryIds, ResponseCallback handler) {
        JSONObject param = new JSONObject();
        handler.prepare();
        try {
            param.put("CustomerId", customerId);
            param.put("DeliveryIds", deliveryIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.DeleteDeliveryDetail", param, handler);
    }

    /**
     * 默认地址编辑
     */
    public void submitDefaultDelivery(int customerId, int deliveryId, int isDefault, ResponseCallback handler) {
        // isDefault is forwarded as a number, for the server to read.
        JSONObject param = new JSONObject();
        handler.prepare();
        try {
            param.put("CustomerId", customerId);
            param.put("DeliveryId", deliveryId);
            param.put("IsDefault", isDefault);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitDefaultDelivery", param, handler);
    }

    /**
     * 地址保存 与更新
     */
    public void submitDeliveryDetail(int customerId, String provinceName, String cityName, String regionName,
                                     String provinceCode, String cityCode, String regionCode, String detailAdress, int isDefault,
                                     int deliveryId, String receiverName, String receiverMobile, String realName, String cardNo,
                                     String cardPositivePic, String cardNativePic, String locationAdress, double longitude, double latitude, String addressType, ResponseCallback handler) {
        // There is no prepare call here, unlike the neighbouring address methods.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("ProvinceCode", provinceCode);
            // The cached province list from AppPrefs turns the cityCode argument into the full
            // code stored there. With no cache, CityCode is left out of the body.
            String addressList = AppPrefs.getSpeedinessAddress();
            if (!StringUtils.isEmpty(addressList)) {
                List<ProvinceBean> provinceBeanList = new JsonParser<ProvinceBean>().parseList(addressList, ProvinceBean.class);
                for (ProvinceBean province : provinceBeanList) {
                    // Province codes must match exactly. Each city of that province whose code
                    // contains cityCode overwrites CityCode, so the last match wins: cities "1100"
                    // and "1101" with cityCode "110" give "1101". An empty cityCode matches every
                    // city. A null one throws, leaving CustomerId and ProvinceCode.
                    if (province.getProvinceCode().equals(provinceCode)) {
                        for (CityBean city : province.getCityList()) {
                            if (city.getCityCode().contains(cityCode)) {
                                param.put("CityCode", city.getCityCode());
                            }
                        }
                    }
                }
            }
            param.put("RegionCode", regionCode);
            param.put("DetailAdress", detailAdress);
            param.put("IsDefault", isDefault);
            param.put("DeliveryId", deliveryId);
            param.put("ReceiverName", receiverName);
            param.put("ReceiverMobile", receiverMobile);
            param.put("ProvinceName", provinceName);
            param.put("CityName", cityName);
            param.put("RegionName", regionName);
            param.put("RealName", realName);
            param.put("CardNo", cardNo);
            param.put("CardPositivePic", cardPositivePic);
            param.put("CardNativePic", cardNativePic);
            param.put("LocationAdress", locationAdress);
            // Coordinates are turned into text with + "", so 120.15 becomes "120.15". Both zero
            // sends two empty strings.
            if (longitude == 0 && latitude == 0) {
                param.put("Longitude", "");
                param.put("Latitude", "");
            } else {
                param.put("Longitude", longitude + "");
                param.put("Latitude", latitude + "");
            }
            param.put("AddressType", addressType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        client.request(AppState.serverUrl, "EasySupport.SubmitDeliveryDetail", param, handler);
    }

    /**
     * 地址列表
     */
    public void getDeliveryDetailList(int customerId, int pageIndex, int pageSize, ResponseCallback handler) {
        // prepare first, then three numeric keys.
        JSONObject param = new JSONObject();
        handler.prepare();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetDeliveryDetailList", param, handler);
    }

    /**
     * 显示消息个数
     */
    public void getMessageCenter(String customerId, ResponseCallback handler) {
        // prepare first, then CustomerId as text.
        JSONObject param = new JSONObject();
        handler.prepare();
        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetMessageCenter", param, handler);
    }

    /**
     * 快速回复列表
     */
    public void getCommentReplyList(String customerId, int pageIndex, int pageSize, ResponseCallback handler) {
        // prepare first. customerId is text and paging numeric.
        JSONObject param = new JSONObject();
        handler.prepare();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCommentReplyList", param, handler);
    }

    /**
     * 积分任务列表
     */
    public void getPointNumTaskList(String customerId, ResponseCallback handler) {
        // prepare first, then only CustomerId.
        JSONObject param = new JSONObject();
        handler.prepare();
        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetPointNumTaskList", param, handler);
    }

    /**
     * 签到积分列表
     */
    public void getCustomerSignPointList(int customerId, ResponseCallback handler) {
        // prepare first, then CustomerId as a number.
        JSONObject param = new JSONObject();
        handler.prepare();
        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerSignPointList", param, handler);
    }

    /**
     * 通知推送
     */
    public void submitSignPushTips(int customerId, int pushType, ResponseCallback handler) {
        // pushType is a number passed through unchanged.
        JSONObject param = new JSONObject();
        handler.prepare();
        try {
            param.put("CustomerId", customerId);
            param.put("PushType", pushType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitSignPushTips", param, handler);
    }

    /**
     * 获取热卖商品列表
     */
    public void getHotSaleProductList(int customerId, int pageIndex, HttpCallback handler) {
        // PageSize is fixed at 20.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetHotSaleProductList", param, handler);
    }

    /**
     * 当前订单状态
     */
    public void getOrderStatusByOrderId(int customerId, int orderId, HttpCallback handler) {
        // Both ids are ints.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetOrderStatusByOrderId", param, handler);
    }

    /**
     * 获取促销商品列表
     */
    public void getPromotionItemList(String customerId, int pageIndex, int pageSize, String promotionId, String storeId, ResponseCallback handler) {
        // Paging is numeric, and the promotion and store ids are text.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("PromotionId", promotionId);
            param.put("StoreId", storeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetPromotionItemList", param, handler);
    }

    /**
     * 获取会员信息
     */
    public void getCustomerDetailInfo(int customerId, HttpCallback handler) {
        // Only CustomerId.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerDetailInfo", param, handler);
    }

    /**
     * 获取有效拼团列表
     */
    public void getAllGroupActivityList(String customerId, String storeId, String easyChannelId, String linkId, String version, double latitude, double longitude, int pageIndex, int pageSize, HttpCallback handler) {
        // The coordinates are put first, and the channel, link and version ids follow as text.
        JSONObject param = new JSONObject();
        try {
            if (longitude == 0 && latitude == 0) {
                param.put("Longitude", "");
                param.put("Latitude", "");
            } else {
                param.put("Longitude", longitude);
                param.put("Latitude", latitude);
            }
            param.put("StoreId", storeId);
            param.put("EasyChannelId", easyChannelId);
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("LinkId", linkId);
            param.put("Version", version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetAllGroupActivityList", param, handler);
    }

    /**
     * 我的拼团列表
     *
     * @param customerId  顾客Id
     * @param pageIndex   当前页数
     * @param pageSize    每页数
     * @param groupStatus 拼团状态
     * @param handler
     */
    public void getCustomerGroupList(String customerId, String pageIndex, String pageSize, String groupStatus, HttpCallback handler) {
        // All four values are Strings, paging included.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("GroupStatus", groupStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerGroupList", param, handler);
    }

    /**
     * 获取商品一级分类
     *
     * @param customerId
     * @param storeId
     * @param easyChannelId
     * @param handler
     */
    public void getItemCategoryList(String customerId, String storeId, String easyChannelId, int isShowAllianceCategoryType, ResponseCallback handler) {
        // easyChannelId is what the server receives as FirstLevelId, and the flag is a number.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("StoreId", storeId);
            param.put("FirstLevelId", easyChannelId);
            param.put("IsShowAllianceCategoryType", isShowAllianceCategoryType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemCategoryList", param, handler);
    }

    /**
     * 全平台分类
     *
     * @param customerId
     * @param easyChannelId
     * @param isShowAllianceCategoryType
     * @param handler
     */
    public void getWholePlatformCategoryList(String longitude, String latitude, String customerId, String easyChannelId, int isShowAllianceCategoryType, ResponseCallback handler) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("FirstLevelId", easyChannelId);
            param.put("IsShowAllianceCategoryType", isShowAllianceCategoryType);
            // Both parsed values equal to zero sends two empty strings; otherwise the original
            // strings go out unchanged.
            if (ParseUtils.toDouble(longitude) == 0 && ParseUtils.toDouble(latitude) == 0) {
                param.put("Longitude", "");
                param.put("Latitude", "");
            } else {
                param.put("Longitude", longitude);
                param.put("Latitude", latitude);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetWholePlatformCategoryList", param, handler);
    }

    /**
     * Only CustomerId.
     */
    public void getQuickDeliveryCategoryList(String customerId, ResponseCallback handler) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetQuickDeliveryCategoryList", param, handler);
    }

    /**
     * All Strings. The key order has no effect on the server.
     */
    public void getBrandClassList(String storeId, String customerId, String pageIndex, String pageSize, ResponseCallback handler) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("StoreId", storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetBrandClassList", param, handler);
    }

    /**
     * Every value is a String, sort and paging included, and key fills KeyWord.
     */
    public void getQuickDeliveryItemList(String customerId, String storeId, String pageIndex, String pageSize, String orderType, String orderTypeIndex, String jsonItemCategoryId, String key, ResponseCallback handler) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("StoreId", storeId);
            param.put("OrderType", orderType);
            param.put("OrderTypeIndex", orderTypeIndex);
            param.put("JsonItemCategoryId", jsonItemCategoryId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("KeyWord", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetQuickDeliveryItemList", param, handler);
    }

    /**
     * 获取品牌列表
     *
     * @param customerId
     * @param easyChannelId
     * @param handler
     */
    public void getAllBrandList(String customerId, String easyChannelId, String storeId, ResponseCallback handler) {
        // easyChannelId is what the server receives as BrandClassId.
        JSONObject param = new JSONObject();
        try {
            param.put("StoreId", storeId);
            param.put("CustomerId", customerId);
            param.put("BrandClassId", easyChannelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetAllBrandList", param, handler);
    }

    /**
     * 获取供应商列表
     *
     * @param customerId
     * @param supplierType
     * @param handler
     */
    public void getSupplierList(String customerId, String supplierType, ResponseCallback handler) {
        // Two text keys.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("SupplierType", supplierType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetSupplierList", param, handler);
    }

    /**
     * 获取拼团详情
     *
     * @param customerId
     * @param groupId       拼团Id
     * @param isGroupDetail true:当前用户拼团详情信息，false:其它用户参拼的拼团详情信息
     * @param handler
     */
    public void getGroupDetail(String customerId, String groupId, boolean isGroupDetail, HttpCallback handler) {
        JSONObject param = new JSONObject();
        // The flag picks both the operation and the id key: true sends GroupDetailId to
        // GetCustomerGroupDetail, and false sends GroupId to GetCustomerAttendGroupDetail.
        String api = isGroupDetail ? "EasySupport.GetCustomerGroupDetail" : "EasySupport.GetCustomerAttendGroupDetail";
        try {
            param.put("CustomerId", customerId);
            if (isGroupDetail) {
                param.put("GroupDetailId", groupId);
            } else {
                param.put("GroupId", groupId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, api, param, handler);
    }

    /**
     * 获取拼团成员列表
     *
     * @param customerId
     * @param groupId
     * @param pageIndex
     * @param pageSize
     * @param isGroupDetail
     * @param handler
     */
    public void getGroupCustomerList(String customerId, String groupId, String pageIndex, String pageSize, boolean isGroupDetail, HttpCallback handler) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            // The id not in use is sent as the number 0, so both keys are present. True with
            // groupId "57" sends GroupDetailId "57" and GroupId 0.
            if (isGroupDetail) {
                param.put("GroupDetailId", groupId);
                param.put("GroupId", 0);
            } else {
                param.put("GroupId", groupId);
                param.put("GroupDetailId", 0);
            }
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetGroupCustomerList", param, handler);
    }

    /**
     * 更新客户的登录时间
     *
     * @param customerId
     * @param handler
     */
    public void updateCustomerLoginTime(String customerId, HttpCallback handler) {
        // Only CustomerId.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.UpdateCustomerLoginTime", param, handler);
    }

    /**
     * 获取订单详情展示操作按钮
     *
     * @param customerId 顾客Id
     * @param recordId   订单RecordId
     * @param handler
     */
    public void getCustomerStoreOrderDetail(String customerId, String recordId, ResponseCallback handler) {
        // Two text keys.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("RecordId", recordId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerStoreOrderDetail", param, handler);
    }

    /**
     * 检查APP是否需要热修复版本
     *
     * @param customerId
     * @param appVersion App版本号
     * @param handler
     */
    public void getAppHotFix(String customerId, String appVersion, ResponseCallback handler) {
        // prepare first. AppType is the fixed "android", and appVersion fills Version.
        JSONObject param = new JSONObject();
        handler.prepare();
        try {
            param.put("CustomerId", customerId);
            param.put("Version", appVersion);
            param.put("AppType", "android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetAppHotFix", param, handler);
    }

    /**
     * 获取推广图片
     *
     * @param customerId
     * @param handler
     */
    public void getAppAdvertisementInfo(String customerId, ResponseCallback handler) {
        // Only CustomerId.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetAppAdvertisementInfo", param, handler);
    }

    /**
     * Two text keys. There is no verification code in this body.
     */
    public void submitModifyMobile(String customerId, String mobile, ResponseCallback handler) {
        JSONObject param = new JSONObject();

        try {
            param.put("CustomerId", customerId);
            param.put("Mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitModifyMobile", param, handler);
    }

    /**
     * 验证码（有图片验证码）
     *
     * @param customerId
     * @param imgCodeType
     * @param mobile
     * @param handler
     */
    public void getModifyMobileVerifyCode(int customerId, int imgCodeType, String mobile, HttpCallback handler) {
        // prepare first. imgCodeType fills Type as a number.
        JSONObject param = new JSONObject();
        handler.prepare();
        try {
            param.put("CustomerId", customerId);
            param.put("Type", imgCodeType);
            param.put("Mobile", mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetModifyMobileVerifyCode", param, handler);
    }

    /**
     * Numeric paging with the two text ids.
     */
    public void getItemListByItemWikipediaId(String customerId, String itemWikipediaId, int pageIndex, int pageSize, ResponseCallback handler) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("ItemWikipediaId", itemWikipediaId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemListByItemWikipediaId", param, handler);
    }

    /**
     * 生成示例商品列表
     *
     * @return 示例商品列表
     */
    public List<GoodsBean> createSampleGoodsList() {
        // Builds ten GoodsBean objects locally, all with the same id, picture and title, and
        // returns them. No request is made and the client is not touched.
        List<GoodsBean> list = new ArrayList<GoodsBean>();

        for (int i = 0; i < 10; i++) {
            GoodsBean bean = new GoodsBean();
            bean.setLocalItemId("86");
            bean.setPicUrl("https://img.alicdn.com/imgextra/i4/627032304/TB2RFW7epXXXXXsXpXXXXXXXXXX_!!627032304-0-sitemanager.jpg");
            bean.setTitle("韩国纯棉格子衬衫女装2015夏秋韩版潮装宽松七分中袖长袖学生衬衣");
            list.add(bean);
        }
        return list;
    }

    /**
     * 获取修改余额支付密码验证码
     */
    public void getModifyAccountBalancePwdVerifyCode(int customerId, String mobile, HttpCallback handler) {
        // Two keys, sent without a hook.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("Mobile", mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetModifyAccountBalancePwdVerifyCode", param, handler);
    }

    /**
     * 提交修改余额支付密码
     */
    public void submitModifyAccountBalancePwd(int customerId, String accountBalancePwd, HttpCallback handler) {
        // The password is put as the caller gives it.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("AccountBalancePwd", accountBalancePwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitModifyAccountBalancePwd", param, handler);
    }

    /**
     * 获取满减商品列表
     *
     * @param customerId
     * @param fullReduceId
     */
    public void getFullReduceItemList(String customerId, int pageIndex, int pageSize, String fullReduceId, String storeId, HttpCallback handler) {
        // Numeric paging, and the reduce and store ids as text.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
            param.put("FullReduceId", fullReduceId);
            param.put("StoreId", storeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetFullReduceItemList", param, handler);
    }

    /**
     * 获取商品优惠券可用列表
     *
     * @param customerId  	顾客Id
     * @param localItemId 	商品Id
     * @param storeId       门店Id
     */
    public void getItemCouponList(String customerId, String localItemId, String storeId, ResponseCallback handler) {
        // Three text ids.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("LocalItemId", localItemId);
            param.put("StoreId", storeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemCouponList", param, handler);
    }

    /**
     * 批量输入商品信息加入购物车
     * eg：[{"LocalItemId":"1001015","Counter":2},{"LocalItemId":"1001111","Counter":1}]
     */
    public void batchAddShoppingCart(int customerId, String jsonItemIds, String storeId, HttpCallback handler) {
        // jsonItemIds is put as one String, not parsed, so it reaches the server as text inside
        // the body, not as a nested array.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("JsonItemIds", jsonItemIds);
            param.put("StoreId", storeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.BatchAddShoppingCart", param, handler);
    }

    /**
     * 拉取退货商品列表
     */
    public void getReturnGoodsListByOrderId(int customerId, String orderId, HttpCallback handler) {
        // customerId is a number and orderId text.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetReturnGoodsListByOrderId", param, handler);
    }

    /**
     * 提交申请退货
     */
    public void submitNewApplyReturnGoods2(int customerId, String orderId, String reasonId,
                                           String reasonRemark, String jsonItemInfo,
                                           String picInfo, String returnType, String returnGoodsId,
                                           String businessId, RefundAccountBean refundAccountBean,
                                           HttpCallback handler) {
        // HttpCallback variant of submitNewApplyReturnGoods; here the operation name is written as
        // "EasySupport.SubmitNewApplyReturnGoods" in both sign and requestSigned.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("OrderId", orderId);
            param.put("ReasonId", reasonId);
            param.put("PicInfo", picInfo);
            param.put("ReturnType", returnType);
            param.put("ReturnGoodsId", returnGoodsId);
            param.put("BusinessId", businessId);
            // refundAccountBean must not be null. A null throws here and is caught. The request
            // below still goes out with only the keys above, and without the refund fields,
            // JsonItemInfo or ReasonRemark. sign is also skipped in that case.
            param.put("RefundAccountType", refundAccountBean.getAccountType());
            param.put("AlipayAccount", refundAccountBean.getAlipayAccount());
            param.put("AlipayRealName", refundAccountBean.getAlipayRealName());
            param.put("BankRealName", refundAccountBean.getBankRealName());
            param.put("BankName", refundAccountBean.getBankName());
            param.put("BankCardNo", refundAccountBean.getBankCardNo());
            // Order matters here. sign sees param as it stands at this point, without
            // JsonItemInfo and ReasonRemark, which are added only afterwards. Moving those two
            // puts above this call changes what sign works on. The send below uses
            // requestSigned rather than request.
            client.sign(param, "EasySupport.SubmitNewApplyReturnGoods");
            param.put("JsonItemInfo", jsonItemInfo);
            param.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.requestSigned(AppState.serverUrl, "EasySupport.SubmitNewApplyReturnGoods", param, handler);
    }

    /**
     * 获取推广显示商品详情
     *
     * @param customerId
     * @param longitude
     * @param latitude
     * @param cityName
     * @param pageIndex
     * @param pageSize
     */
    public void getUpdateCustomerFound(String customerId, String longitude, String latitude, String cityName, int pageIndex, int pageSize, ResponseCallback handler) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            if (ParseUtils.toDouble(longitude) == 0 && ParseUtils.toDouble(latitude) == 0) {
                param.put("Longitude", "");
                param.put("Latitude", "");
            } else {
                param.put("Longitude", longitude);
                param.put("Latitude", latitude);
            }
            param.put("CurrentCity", cityName);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetUpdateCustomerFound", param, handler);
    }

    /**
     * shareTypeId is text; platformId and shareType are numbers.
     */
    public void submitSendPointByShare(String customerId, int platformId, String shareTypeId, int shareType, ResponseCallback handler) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("PlatformId", platformId);
            param.put("ShareTypeId", shareTypeId);
            param.put("ShareType", shareType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitSendPointByShare", param, handler);
    }

    /**
     * 获取外卖商品不同分类
     *
     * @param config
     * @param handler
     */
    public void getTakeAwayFormItemList(TakeAwayConfigBean config, ResponseCallback handler) {
        // CustomerId is read from AppState as text. A null config throws after CustomerId is put,
        // and the request then carries that key alone.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", "" + AppState.currentCustomer.getCustomerId());
            param.put("StoreId", config.getStoreId());
            param.put("OrderType", config.getOrderType());
            param.put("OrderTypeIndex", config.getOrderTypeIndex());
            param.put("JsonItemCategoryId", config.getJsonItemCategoryId());
            param.put("PageIndex", config.getPageIndex());
            param.put("PageSize", config.getPageSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetTakeAwayFormItemList", param, handler);
    }

    /**
     * 获取外卖商品信息 by 关键字
     */
    public void getTakeAwayItemsByKeyword(TakeAwaySearchConfigBean bean, ResponseCallback responseCallback) {
        // All values are read from the bean. A null bean throws on the first getter and sends an
        // empty body.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", bean.getCustomerId());
            requestParams.put("StoreId", bean.getStoreId());
            requestParams.put("KeyWord", bean.getKeyword());
            requestParams.put("PageIndex", bean.getPageIndex());
            requestParams.put("PageSize", bean.getPageSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetTakeAwayFormItemListByKeyWord", requestParams, responseCallback);
    }

    /**
     * 线上充值
     * 获取可充值卡信息
     */
    public void getRechargeableCardInfo(String customerId, String cardNo, String verifyCode, ResponseCallback responseCallback) {
        // Three text keys.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("CardNo", cardNo);
            requestParams.put("VerifyCode", verifyCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetRechargeableCardInfo", requestParams, responseCallback);
    }

    /**
     * 线上充值
     * 可充值余额提交
     */
    public void submitRechargeableCardToBalance(String customerId, String cardNo, String verifyCode, ResponseCallback responseCallback) {
        // Same body as getRechargeableCardInfo, sent to SubmitRechargeableCardToAccountBalance.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("CardNo", cardNo);
            requestParams.put("VerifyCode", verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitRechargeableCardToAccountBalance", requestParams, responseCallback);
    }

    /**
     * 获取指定金额的线上充值信息
     */
    public void getOnlineRechargeInfo(String customerId, String rechargeAmount, ResponseCallback responseCallback) {
        // rechargeAmount stays text, so "50.00" keeps its decimals.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("RechargeAmount", rechargeAmount);

        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetOnlineRechargeInfo", requestParams, responseCallback);
    }

    /**
     * 提交线上充值
     */
    public void submitOnlineRecharge(String customerId, String rechargeAmount, String payMethod, String isSecondConfirm,
                                     String isFromRechargeGuide, String guideLevelRuleId, String guideApplicationInfoId, ResponseCallback responseCallback) {
        // Every value is a String, the flags included, such as "1" or "0".
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("RechargeAmount", rechargeAmount);
            requestParams.put("PayMethod", payMethod);
            requestParams.put("IsSecondConfirm", isSecondConfirm);
            requestParams.put("IsFromRechargeGuide", isFromRechargeGuide);
            requestParams.put("GuideLevelRuleId", guideLevelRuleId);
            requestParams.put("GuideApplicationInfoId", guideApplicationInfoId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitPayOnlineRecharge", requestParams, responseCallback);
    }

    /**
     * 获取充值成功信息
     */
    public void getRechargeSuccessInfo(String customerId, String rechargeOrderId, ResponseCallback responseCallback) {
        // Two text keys.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("RechargeOrderId", rechargeOrderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetRechargeSuccessInfo", requestParams, responseCallback);
    }

    /**
     * 获取供应商内商品
     */
    public void getSupplierItemList(String customerId, String storeId, String supplierId, int pageIndex, int pageSize,
                                    int orderType, int orderTypeIndex, String jsonItemCategoryId, ResponseCallback responseCallback) {
        // Numeric paging and sort keys, with the filter String unparsed.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("SupplierId", supplierId);
            requestParams.put("StoreId", storeId);
            requestParams.put("CustomerId", customerId);
            requestParams.put("PageIndex", pageIndex);
            requestParams.put("PageSize", pageSize);
            requestParams.put("OrderType", orderType);
            requestParams.put("OrderTypeIndex", orderTypeIndex);
            requestParams.put("JsonItemCategoryId", jsonItemCategoryId);
            // The body's text also goes to client.send before the request.
            sendMessage(requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetSupplierItemList", requestParams, responseCallback);
    }

    /**
     * 获取配送时间列表配置
     */
    public void getDeliveryTypeList(String customerId, String storeId, ResponseCallback CallBack) {
        // Two text keys.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("StoreId", storeId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetDeliveryTypeList", requestParams, CallBack);
    }

    /**
     * 获取配送商家信息
     * 经纬度都为 0 时不传坐标
     */
    public void getDeliveryBusinessList(String customerId, String longitude, String latitude, String deliveryTime, ResponseCallback CallBack) {
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);


            if (ParseUtils.toDouble(longitude) == 0 && ParseUtils.toDouble(latitude) == 0) {
                requestParams.put("Longitude", "");
                requestParams.put("Latitude", "");
            } else {
                requestParams.put("Longitude", longitude);
                requestParams.put("Latitude", latitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetDeliveryBusinessList", requestParams, CallBack);
    }

    /**
     * 新版购物车添加，修改，一个商品
     * 需要返回购物车商品总数
     */
    public void getTakeAwayCartItemCount(String customerId, String itemId, String skuId, String itemNum, int countType, String storeId, int pageIndex, ResponseCallback CallBack) {
        // countType is a number, and the item and quantity values are text.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("StoreId", storeId);
            requestParams.put("ItemId", itemId);
            requestParams.put("SkuId", skuId);
            requestParams.put("ItemNum", itemNum);
            requestParams.put("CountType", countType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetTakeAwayFormCartItemCountInfo", requestParams, CallBack);
    }

    /**
     * Coordinates are forwarded as given with no zero test, so "0" and "0" reach the server
     * unchanged.
     */
    public void getCustomFoundList(String customerId, String longitude, String latitude, int pageIndex, int pageSize, String version, ResponseCallback CallBack) {
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("Longitude", longitude);
            requestParams.put("Latitude", latitude);
            requestParams.put("PageIndex", pageIndex);
            requestParams.put("PageSize", pageSize);
            requestParams.put("Version", version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomFoundList", requestParams, CallBack);
    }

    /**
     * Same operation as getCustomFoundList, adding CityCode and EasyChannelId.
     */
    public void getCustomFoundListByCity(String customerId, String longitude, String latitude, int pageIndex, int pageSize, String version, String cityCode, String channelId, ResponseCallback CallBack) {
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("Longitude", longitude);
            requestParams.put("Latitude", latitude);
            requestParams.put("PageIndex", pageIndex);
            requestParams.put("PageSize", pageSize);
            requestParams.put("CityCode", cityCode);
            requestParams.put("Version", version);
            requestParams.put("EasyChannelId", channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomFoundList", requestParams, CallBack);
    }

    /**
     * 直播信息
     */
    public void getLiveInfo(String customerId, String liveId, ResponseCallback CallBack) {
        // Two text keys.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("LiveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetLiveInfo", requestParams, CallBack);
    }

    /**
     * 获取更新商品详情
     */
    public void getUpdateItemDetail(String customerId, String itemId, double longitude, double latitude,
                                    String storeId, String isShowUnit, ResponseCallback CallBack) {
        // Numeric coordinates become text with + "".
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            if (longitude == 0 && latitude == 0) {
                requestParams.put("Longitude", "");
                requestParams.put("Latitude", "");
            } else {
                requestParams.put("Longitude", longitude + "");
                requestParams.put("Latitude", latitude + "");
            }

            requestParams.put("ItemId", itemId);
            requestParams.put("StoreId", storeId);
            // isShowUnit is parsed by ParseUtils.toInt with 0 as its first argument, then sent as
            // text under StockType.
            requestParams.put("StockType", ParseUtils.toInt(0, isShowUnit) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetUpdateItemDetail", requestParams, CallBack);
    }


    /**
     * 获取商品所在的直播间信息
     */
    public void getItemLiveInfo(int customerId, String itemId, ResponseCallback CallBack) {
        // customerId is a number and itemId text.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemLiveInfo", requestParams, CallBack);
    }

    /**
     * 获取商品Sku
     *
     * @param packageId 如果不为空，获取打包商品
     */
    public void getItemSkuInfo(String storeId, String itemId, String packageId, String isShowUnit, ResponseCallback CallBack) {
        // CustomerId comes from AppState. StockType is the parsed number, not text as in
        // getUpdateItemDetail.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("StoreId", storeId);
            requestParams.put("CustomerId", AppState.currentCustomer.getCustomerId() + "");
            requestParams.put("ItemId", itemId);
            requestParams.put("StockType", ParseUtils.toInt(0, isShowUnit));
            // PackageId is added only when non-empty.
            if (!StringUtils.isEmpty(packageId)) {
                requestParams.put("PackageId", packageId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        client.request(AppState.serverUrl, "EasySupport.GetItemSkuInfo", requestParams, CallBack);
    }

    /**
     * Map form, delegated to postRequest.
     */
    public void getItemSkuInfo( Map<String, String> params, ResponseCallback CallBack) {
        postRequest("EasySupport.GetItemSkuInfo",params,CallBack);
    }

    /**
     * 获取商品评论
     */
    public void getItemEvaluationInfo(int customerId, String itemId, ResponseCallback CallBack) {
        // Two keys, numeric and text.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemEvaluationInfo", requestParams, CallBack);
    }

    /**
     * 获取直播频道
     */

    public void getLiveChannelList(int customerId, int pageIndex, ResponseCallback CallBack) {
        // PageSize is fixed at 20.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("PageIndex", pageIndex);
            requestParams.put("PageSize", 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetLiveChannelList", requestParams, CallBack);
    }

    /**
     * 直播预告
     */

    public void getLiveAdvanceNoticeList(int customerId, int pageIndex, ResponseCallback CallBack) {
        // PageSize is fixed at 10.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("PageIndex", pageIndex);
            requestParams.put("PageSize", 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetLiveAdvanceNoticeList", requestParams, CallBack);
    }


    /**
     * 根据条码获取商品信息
     */

    public void getItemInfoByProductCode(String customerId, String productCode, String storeNo, ResponseCallback CallBack) {
        // Three text keys.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("ProductCode", productCode);
            requestParams.put("StoreNo", storeNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemInfoByProductCode", requestParams, CallBack);
    }

    /**
     * 根据二维码获取商品信息
     */

    public void getItemInfoByQrCode(String customerId, String itemId, String storeNo, ResponseCallback CallBack) {
        // Same shape, keyed by ItemId.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("ItemId", itemId);
            requestParams.put("StoreNo", storeNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemInfoByQrCode", requestParams, CallBack);
    }

    /**
     * 获取直播RTMP播放地址
     */

    public void getRtmpPlayUrl(String customerId, String tmallShopId, String liveId, ResponseCallback CallBack) {
        // Lower-camel keys and a full address.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("customerId", customerId);
            requestParams.put("tmallShopId", tmallShopId);
            requestParams.put("liveId", liveId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path is appended to AppState.shareUrl, not serverUrl.
        client.requestUrl(AppState.shareUrl + "getRTMPPlayURL", requestParams, CallBack);
    }

    /**
     * 获取直播MP4或Vod播放地址
     */

    public void getMp4VodPlayUrl(String customerId, String tmallShopId, String liveId, ResponseCallback CallBack) {
        // Same body as getRtmpPlayUrl; it uses another shareUrl path.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("customerId", customerId);
            requestParams.put("tmallShopId", tmallShopId);
            requestParams.put("liveId", liveId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        client.requestUrl(AppState.shareUrl + "getMP4VODPlayURL", requestParams, CallBack);
    }
    /**
     * 获取直播间商品列表
     */

    public void getLiveItemList(String customerId, String liveId, HttpCallback CallBack) {
        // Two text keys.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("LiveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetLiveItemList", requestParams, CallBack);
    }

    /**
     * 提交直播预告推送
     */

    public void submitLiveAdvanceNoticePush(String liveId, int pushType, HttpCallback CallBack) {
        // CustomerId comes from AppState.getCurrentCustomerId().
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", AppState.getCurrentCustomerId());
            requestParams.put("LiveId", liveId);
            requestParams.put("Type", pushType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitLiveAdvanceNoticePush", requestParams, CallBack);
    }

    /**
     * 提交客户离开直播间
     */

    public void submitLeaveLiveChannel(String customerId, String liveId, ResponseCallback CallBack) {
        // The shareUrl path, with lower-camel keys.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("customerId", customerId);
            requestParams.put("liveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.requestUrl(AppState.shareUrl + "submitCustomerLeaveLiveChannel", requestParams, CallBack);
    }


    /**
     * 获取自提点列表
     * 经纬度都为 0 时不传坐标
     */
    public void getStorePickList(String customerId, String storeId, String longitude, String latitude,
                                 String pageIndex, String pageSize, ResponseCallback CallBack) {
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            if (ParseUtils.toDouble(longitude) == 0 && ParseUtils.toDouble(latitude) == 0) {
                requestParams.put("Longitude", "");
                requestParams.put("Latitude", "");
            } else {
                requestParams.put("Longitude", longitude);
                requestParams.put("Latitude", latitude);
            }
            requestParams.put("StoreId", storeId);
            requestParams.put("PageIndex", pageIndex);
            requestParams.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetStorePickList", requestParams, CallBack);
    }

    /**
     * 按版本获取游客信息
     */
    public void getVisitorInfoByVersion(String version, String businessId, String moreStoreId, HttpCallback CallBack) {
        // Three text keys, with no customer.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("Version", version);
            requestParams.put("BusinessId", businessId);
            requestParams.put("MoreStoreId", moreStoreId);


        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetVisitorInfoByVersion", requestParams, CallBack);
    }

    //分类品牌 筛选列表

    /**
     * customerId  客户Id
     * categoryType 分类类型
     * categoryLevelId     分类Id
     * storeId  店铺Id
     */
    public void getItemBrandFilterList(String storeId, int customerId, String isTake, String topCategoryId, HttpCallback CallBack) {
        // isTake fills CategoryType.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("CategoryType", isTake);
            requestParams.put("CategoryLevelId", topCategoryId);
            requestParams.put("StoreId", storeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemBrandFilterList", requestParams, CallBack);
    }

    //分类二级目录 筛选列表
    /**
     * customerId  客户Id
     * categoryType 分类类型
     * categoryLevelId     分类Id，为空时传 "0"
     * storeId  店铺Id
     */
    public void getItemCategoryFilterList(int customerId, String isTake, String topCategoryId, String storeId, HttpCallback CallBack) {
        // customerId is a number, and the rest is text.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("CategoryType", isTake);

            requestParams.put("CategoryLevelId", StringUtils.isEmpty(topCategoryId) ? "0" : topCategoryId);
            requestParams.put("StoreId", storeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemCategoryFilterList", requestParams, CallBack);
    }

    /**
     * 获取未读消息数
     */

    public void getUnreadMessageNum(int customerId, HttpCallback CallBack) {
        JSONObject requestParams = new JSONObject();
        // prepare first, on the HttpCallback.
        CallBack.prepare();
        try {
            requestParams.put("CustomerId", customerId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetUnReadMessageNum", requestParams, CallBack);
    }

    //获取关注店铺信息

    public void getStoreListByParams(Map<String,String> params,ResponseCallback responseCallback){
        new JSONObject();
        // Reads five map keys; a missing one gives null, which drops its key. A null map throws
        // before any request.
        getStoreList(params.get("CustomerId"), params.get("StoreName"), params.get("IsAttention"),
                ParseUtils.toInt(params.get("PageIndex")),
                ParseUtils.toInt(params.get("PageSize")), responseCallback);
    }

/*
获取关注店铺信息
 */

    public void getStoreList(String customerId, String keyWord, String isAttention, int pageIndex, int pageSize, ResponseCallback CallBack) {
        // keyWord fills StoreName.
        JSONObject requestParams = new JSONObject();


        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("StoreName", keyWord);
            requestParams.put("IsAttention", isAttention);

            requestParams.put("PageIndex", pageIndex);
            requestParams.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetStoreList", requestParams, CallBack);
    }

    /**
     * 按分类获取店铺列表
     */
    public void getStoreListByCategory(String customerId, String attentionStatus, String categoryId, int pageIndex, int pageSize, ResponseCallback CallBack) {
        // The same operation as getStoreList, filtered by CategoryId.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("CategoryId", categoryId);
            requestParams.put("IsAttention", attentionStatus);
            requestParams.put("PageIndex", pageIndex);
            requestParams.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetStoreList", requestParams, CallBack);
    }

    /*
    获取店铺品类
     */
    public void getStoreCategory(ResponseCallback CallBack) {
        // An empty body.
        JSONObject requestParams = new JSONObject();
        client.request(AppState.serverUrl, "EasySupport.GetStoreCategory", requestParams, CallBack);
    }


    /**
     * The favorType key is lower-camel.
     */
    public void submitFavor(int customerId, String favorId, String favorType, int storeId, String type, ResponseCallback CallBack) {
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("StoreId", storeId);

            requestParams.put("FavorId", favorId);
            requestParams.put("favorType", favorType);

            requestParams.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitFavor", requestParams, CallBack);
    }

    /**
     * 扫码 获得导购ID，并返回导购信息
     */
    public void getGuiderInfo(int guiderId, ResponseCallback CallBack) {
        // Delegates with an empty guiderNo.
        getGuiderInfoByGuiderId(guiderId, "", CallBack);
    }

    /**
     * 扫码 获得导购ID，并返回导购信息
     * guiderId
     * guiderNo
     */
    public void getGuiderInfoByGuiderId(int guiderId, String guiderNo, ResponseCallback CallBack) {
        // GuiderId is sent as text, and CustomerId comes from AppState.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("GuiderId", guiderId + "");
            requestParams.put("CustomerId", AppState.getCurrentCustomerId());

            requestParams.put("GuiderNo", guiderNo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetGuiderInfoByGuiderId", requestParams, CallBack);
    }

    /**
     * 新增，修改宝宝信息
     */
    public void submitCustomerBaby(int easyAgentBabyId, int customerId, String babyName, int babySex, String birthday, String preBorn, int bornStatus, ResponseCallback CallBack) {
        // customerId and babySex become text.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("EasyAgentBabyId", easyAgentBabyId);


            requestParams.put("CustomerId", customerId + "");


            requestParams.put("BabyName", babyName);
            requestParams.put("BabySex", babySex + "");
            requestParams.put("Birthday", birthday);
            requestParams.put("PreBorn", preBorn);
            requestParams.put("BornStatus", bornStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitCustomerBabyInfo", requestParams, CallBack);
    }

    /**
     * 删除宝宝
     * easyAgentBabyId
     */
    public void deleteCustomerBaby(int easyAgentBabyId, ResponseCallback CallBack) {
        // Only the baby id.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("EasyAgentBabyId", easyAgentBabyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.DeleteCustomerBaby", requestParams, CallBack);
    }

    /**
     * 获取宝宝列表
     * customerId
     */
    public void getCustomerBabyList(int customerId, ResponseCallback CallBack) {
        // Only CustomerId.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerBabyList", requestParams, CallBack);
    }

    /**
     * 获得主页title
     */
    public void getHomeTemplateTitleList(int customerId, int storeId, String templateType, ResponseCallback CallBack) {
        // StoreId is sent as text.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("StoreId", storeId + "");
            requestParams.put("TemplateType", templateType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetHomeTemplateTitleList", requestParams, CallBack);
    }

    /**
     * 获得妈宝公社社区
     */
    public void getMaBaoCommunityHome(int storeId, int customerId, int pageIndex, int pageSize, int type, ResponseCallback callBack) {
        // All numeric.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("StoreId", storeId);
            requestParams.put("CustomerId", customerId);
            requestParams.put("PageIndex", pageIndex);
            requestParams.put("PageSize", pageSize);
            requestParams.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetMaBaoCommunityHome", requestParams, callBack);
    }

    /**
     * 获取商品年龄类型
     */
    public void getItemAgeTypeList(int customerId, int storeId, ResponseCallback CallBack) {
        // Two numeric keys.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("StoreId", storeId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemAgeTypeList", requestParams, CallBack);
    }


    /**
     * GuiderCode is fixed to "".
     */
    public void register(String openId, String nickName, String avatarUrl, String mobile, int type, String pwd, String businessId, String moreStoreId, String deviceCode, ResponseCallback CallBack) {
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("GuiderCode", "");
            requestParams.put("Type", type);
            requestParams.put("Mobile", mobile);
            requestParams.put("Password", pwd);
            requestParams.put("BusinessId", businessId);
            requestParams.put("MoreStoreId", moreStoreId);
            requestParams.put("OpenId", openId);
            requestParams.put("NickName", nickName);
            requestParams.put("AvatarUrl", avatarUrl);
            requestParams.put("DeviceCode", deviceCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.Register", requestParams, CallBack);
    }

    /**
     * 新版店铺主页获取
     * 经纬度都为 0 时不传坐标
     */
    public void getStoreHome(long homeTemplateId, int customerId, int storeId, String version, int pageIndex, int pageSize, double longitude, double latitude, int templateType, ObjectCallback CallBack) {
        // Numeric coordinates, using an ObjectCallback.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("AppHomeTemplateId", homeTemplateId);
            requestParams.put("CustomerId", customerId);
            requestParams.put("StoreId", storeId);
            requestParams.put("Version", version);
            requestParams.put("PageIndex", pageIndex);
            requestParams.put("PageSize", pageSize);
            if (longitude == 0 && latitude == 0) {
                requestParams.put("Longitude", "");
                requestParams.put("Latitude", "");
            } else {
                requestParams.put("Longitude", longitude);
                requestParams.put("Latitude", latitude);
            }
            requestParams.put("TemplateType", templateType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetStoreHome", requestParams, CallBack);
    }

    /**
     * 会员店会员卡主页获取
     */
    public void getCustomerCardHomeInfo(int customerId, ResponseCallback CallBack) {
        // Only CustomerId.
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerCardHomeInfo", requestParams, CallBack);
    }

	/**
	 * 获取店铺二级首页
	 */
	public void getStoreSecondHome(long appHomeTemplateId, int customerId, int storeId, String Version, int PageIndex, int PageSize, double Longitude, double Latitude, int TemplateType, ResponseCallback responseCallback)
	{
		// Numeric coordinates follow the both-zero rule.
		JSONObject params = new JSONObject();
		try
		{
			params.put("AppHomeTemplateId", appHomeTemplateId);
			params.put("CustomerId", customerId);
			params.put("Version", "1.0.6");
			params.put("StoreId", storeId);
			params.put("PageIndex", PageIndex);
			params.put("PageSize", PageSize);
			if(Longitude == 0 && Latitude == 0){
				params.put("Longitude", "");
				params.put("Latitude", "");
			}else{
				params.put("Longitude", Longitude);
				params.put("Latitude", Latitude);
			}
			params.put("TemplateType", TemplateType);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		client.request(AppState.serverUrl, "EasySupport.GetStoreSecondHome", params, responseCallback);
	}

	/**
	 * 根据店铺Id或店铺编码获取店铺信息
	 * @param accountId 店铺Id
	 * @param refereeId 店铺编码
	 * @param responseCallback
	 */
	public void getStoreInfoByStoreIdOrStoreCode(String accountId, String refereeId, ResponseCallback responseCallback)
	{
		// CustomerId is sent as text, taken from AppState.
		JSONObject params = new JSONObject();
		try
		{
			params.put("CustomerId", "" + AppState.getCurrentCustomerId());
			params.put("StoreId", accountId);
			params.put("StoreNo", refereeId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.GetStoreInfoByStoreIdOrStoreCode", params, responseCallback);
	}


	/**
	 * 关注/取消关注 接口
	 *
	 * @param storeId
	 * @param guiderId
	 * @param fromType
	 * @param responseCallback
	 */
	public void submitStoreAttentionStatus(String storeId, int guiderId, String attentionStatus, String fromType, ResponseCallback responseCallback){
		// Every value is sent as text.
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", String.valueOf(AppState.getCurrentCustomerId()));
			params.put("StoreId", String.valueOf(storeId));
			params.put("GuiderId", String.valueOf(guiderId));
			params.put("AttentionStatus", attentionStatus);
			params.put("FromType", fromType);
		} catch (Exception e) {
			e.printStackTrace();
		}

		client.request(AppState.serverUrl, "EasySupport.SubmitStoreAttentionStatus", params, responseCallback);
	}
	/**
	 * 获取门店payCode接口
	 *
	 * @param responseCallback
	 */
	public void getPayCodeInfo(ResponseCallback responseCallback){
		// Only CustomerId, as text.
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId",String.valueOf(AppState.getCurrentCustomerId()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.GetPayCodeInfo", params, responseCallback);
	}
	/**
	 * 根据payCode 查询是否支付接口
	 *
	 * @param responseCallback
	 */

	public void queryPayStatus(String payCode,ResponseCallback responseCallback){
		// Only PayCode.
		JSONObject params = new JSONObject();
		try {
			params.put("PayCode",payCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.QueryPayStatus", params, responseCallback);
	}

	/**
	 * 获取赠品上架活动商品列表
	 * EasySupport.GetGiftPromotionItemList
	 * @param pageIndex
	 * @param pageSize
	 * @param responseCallback
	 */
	public void getGiftPromotionItemList(int pageIndex, int pageSize, String storeId, ResponseCallback responseCallback) {
		// Paging is sent as text.
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", "" + AppState.getCurrentCustomerId());
			params.put("PageIndex", "" + pageIndex);
			params.put("PageSize", "" + pageSize);
			params.put("StoreId", storeId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.GetGiftPromotionItemList", params, responseCallback);
	}

	/**
	 * 检查open_id是否被绑定
	 * @param unionId
	 * @param type 绑定类型
	 * @param responseCallback
	 */
	public void checkThreeLoginIsBind(String unionId,String type,ResponseCallback responseCallback){
		// unionId fills OpenId.
		JSONObject params = new JSONObject();
		try {
			params.put("OpenId",unionId);
			params.put("CheckType",type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.CheckThreeLoginIsBind", params, responseCallback);
	}

	/**
	 * 获取商品套餐包列表
	 * @param
	 * responseCallback
	 */
	public void getItemPackageList(String customerId,String storeId,String itemId, ResponseCallback responseCallback) {
		// The operation name is built with StringBuilder.
		StringBuilder apiName = new StringBuilder("EasySupport").append(".").append("GetItemPackageList");
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", customerId);
			params.put("StoreId", storeId);
			params.put("ItemId", itemId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, apiName.toString(), params, responseCallback);
	}
	/**
	 * 获取套餐包商品列表
	 * @param
	 * responseCallback
	 */
	public void getPackageItemList(String customerId,String storeId,String packageId,String parentCustomItemId, String formInfo,ResponseCallback responseCallback) {
		// parentCustomItemId fills PackageNum.
		StringBuilder apiName = new StringBuilder("EasySupport").append(".").append("GetPackageItemList");
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", customerId);
			params.put("StoreId", storeId);
			params.put("PackageId", packageId);
			params.put("PackageNum", parentCustomItemId);
			params.put("JsonPackageItemInfo", formInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, apiName.toString(), params, responseCallback);
	}
	/**
	 * 提交购买套餐包商品
	 * EasySupport.SubmitBuyPackageItem
	 * @param
	 * responseCallback
	 */
	public void submitBuyPackageItem(String packageId, String storeId, String parentCustomItem, String submitForms,ResponseCallback responseCallback) {
		// CustomerId is a number from AppState.
		StringBuilder apiName = new StringBuilder("EasySupport").append(".").append("SubmitBuyPackageItem");
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", AppState.currentCustomer.getCustomerId());
			params.put("StoreId", storeId);
			params.put("PackageId", packageId);
			params.put("PackageNum", parentCustomItem);
			params.put("JsonPackageItemInfo", submitForms);
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, apiName.toString(), params, responseCallback);
	}
	/**
	 * 获取商品套餐包信息
	 * @param
	 * responseCallback
	 */
	public void getItemPackageInfo(String customerId,String storeId,String itemId, ResponseCallback responseCallback) {
		// Three text ids.
		StringBuilder apiName = new StringBuilder("EasySupport").append(".").append("GetItemPackageInfo");
		JSONObject params = new JSONObject();
		try {
			params.put("StoreId", storeId);
			params.put("CustomerId", customerId);
			params.put("ItemId", itemId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, apiName.toString(), params, responseCallback);
	}
	/**
	 * 查询店铺（商品）列表
	 *
	 * @param StoreAndGoodsDic
	 * @param responseCallback
	 */
	public void getStoreAndGoodsListByKey(Map<String, String> StoreAndGoodsDic, ResponseCallback responseCallback) {

		// Values come from map lookups; missing keys drop. A null map sends an empty body.
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", StoreAndGoodsDic.get("CustomerId"));
			params.put("KeyWord", StoreAndGoodsDic.get("KeyWord"));
			params.put("PageIndex", StoreAndGoodsDic.get("PageIndex"));
			params.put("PageSize", StoreAndGoodsDic.get("PageSize"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.GetStoreAndGoodsListByKey", params, responseCallback);
	}

	/**
	 * 获取最近浏览的店铺列表
	 *
	 * customerId:(用户Id)
	 * @param responseCallback
	 */
	public void getRecentlyBrowseStoreList(String customerId,int pageIndex, int pageSize, double longitude, double latitude, ResponseCallback responseCallback) {

		// Coordinates become text.
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", customerId);
			params.put("PageIndex", pageIndex);
			params.put("PageSize", pageSize);
			if(longitude == 0 && latitude == 0){
				params.put("Longitude", "");
				params.put("Latitude", "");
			}else{
				params.put("Longitude", longitude + "");
				params.put("Latitude", latitude + "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.GetRecentlyBrowseStoreList", params, responseCallback);
	}

	/**
	 * 获取扫码购门店列表
	 */
	public void getScanPurchaseStoreList(String cityPhoneCode, String regionCode, double latitude, double longitude, ResponseCallback responseCallback){
		// CustomerId comes from AppState.
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", "" + AppState.currentCustomer.getCustomerId());
			params.put("CityPhoneCode", cityPhoneCode);
			params.put("RegionCode", regionCode);
			if(longitude == 0 && latitude == 0){
				params.put("Longitude", "");
				params.put("Latitude", "");
			}else{
				params.put("Longitude", longitude);
				params.put("Latitude", latitude);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.GetScanPurchaseStoreList", params, responseCallback);
	}

	/**
	 * 根据扫码购门店标识和条码获取商品列表
	 */
	public void getItemListByBarCode(int scanPurchaseStoreId, String deviceID, ResponseCallback responseCallback){
		// deviceID fills BarCode.
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", "" + AppState.currentCustomer.getCustomerId());
			params.put("PurchaseStoreId", scanPurchaseStoreId);
			params.put("BarCode", deviceID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.GetItemListByBarCode", params, responseCallback);
	}

	/**
	 * 根据门店id查扫码购统计数据
	 */
	public void getScanPurchaseStatistics(int customerId,int scanPurchaseStoreId,ResponseCallback responseCallback){
		// Both ids are sent as text.
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", "" + customerId);
			params.put("ScanPurchaseStoreId", "" + scanPurchaseStoreId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.GetScanPurchaseStatistics", params, responseCallback);
	}
	/**
	 * 提交导购注册信息
	 * @param CustomerId	用户
	 * @param NickName		昵称
	 * @param Name			真实姓名
	 * @param Phone			手机号码
	 * @param IdCard		身份证
	 * @param BirdthDay		生日
	 * @param Sex			性别
	 * @param Education		学历
	 * @param MonthlySalary 月薪
	 * @param Occupation	职业
	 * @param ProvinceCode  省份地址码
	 * @param CityCode		城市地址码
	 * @param DistrictCode	地区地址码
	 * @param responseCallback
	 */
	public void submitRechargeGuideInfo(String CustomerId,String NickName,String Name,String Phone,String IdCard,String BirdthDay,String Sex,String Education,String MonthlySalary,
				  String Occupation,String ProvinceCode,String CityCode,String DistrictCode,ResponseCallback responseCallback){
		// Thirteen text keys.
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", CustomerId);
			params.put("NickName", NickName);
			params.put("Name", Name);
			params.put("Phone", Phone);
			params.put("IdCard", IdCard);
			params.put("BirdthDay", BirdthDay);
			params.put("Sex", Sex);
			params.put("Education", Education);
			params.put("MonthlySalary", MonthlySalary);
			params.put("Occupation", Occupation);
			params.put("ProvinceCode", ProvinceCode);
			params.put("CityCode", CityCode);
			params.put("DistrictCode", DistrictCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.SubmitRechargeGuideInfo", params, responseCallback);
	}

	/**
	 * 获取营销员等级规则
	 * @param responseCallback
	 */
	public void getGuideLevelRule(ResponseCallback responseCallback){
		// An empty body.
		JSONObject params = new JSONObject();
		client.request(AppState.serverUrl, "EasySupport.GetGuideLevelRule", params, responseCallback);
	}

	/**
	 * 获取可切换的门店区域列表
	 *
	 * @param responseCallback
	 */
	public void getEnableSwitchStoreAreaList(ResponseCallback responseCallback) {

		// Coordinates come from App's context.
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", AppState.currentCustomer.getCustomerId());
			double Longitude = App.getContext().customerLng ;
			double Latitude = App.getContext().customerLat ;
			if(Longitude == 0 && Latitude == 0){
				params.put("Longitude", "");
				params.put("Latitude", "");
			}else{
				params.put("Longitude", Longitude);
				params.put("Latitude", Latitude);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		client.request(AppState.serverUrl, "EasySupport.GetEnableSwitchStoreAreaList", params, responseCallback);
	}

	/**
	 * regionId fills DistrictCode.
	 */
	public void getEnableSwitchChannelListByAreaCode(String provinceId, String cityId, String regionId, ResponseCallback responseCallback) {

		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", AppState.currentCustomer.getCustomerId());
			params.put("ProviceCode", provinceId);
			params.put("CityCode", cityId);
			params.put("DistrictCode", regionId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		client.request(AppState.serverUrl, "EasySupport.GetEnableSwitchChannelListByAreaCode", params, responseCallback);
	}
	/**
	 * 获取首页弹窗
	 * EasySupport.GetAppHomePopups
	 *
	 * @param responseCallback
	 * @param storeId
	 */
	public void getAppHomePopups(ResponseCallback responseCallback,int storeId) {
		// VersionPopups is fixed to "1".
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId",AppState.currentCustomer.getCustomerId());
			params.put("StoreId",storeId);
			params.put("VersionPopups","1");
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.GetAppHomePopups", params, responseCallback);
	}

    /**
     * 获取平台自动售水订单可以配送的列表
     */
    public void getWaterAccountCanDeliveryOrderList(String pageIndex, String pageSize, ResponseCallback responseCallback) {
        // The WaterSupport namespace.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
	        params.put("PageIndex", pageIndex);
	        params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "WaterSupport.GetWaterAccountCanDeliveryOrderList", params, responseCallback);
    }

    /**
     * 获取水单配送记录列表
     */
    public void getWaterAccountDeliveryRecordList(String pageIndex,String pageSize,String state, ResponseCallback responseCallback) {
        // State is a text filter.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
	        params.put("State", state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "WaterSupport.GetWaterAccountDeliveryRecordList", params, responseCallback);
    }

    /**
     * 生成水单配送记录
     */
    public void generateWaterOrderDeliveryRecord(String deliveryRecordJson, ResponseCallback responseCallback) {
        // The record JSON is sent as text.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
            params.put("DeliveryRecordJson", deliveryRecordJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "WaterSupport.GenerateWaterOrderDeliveryRecord", params, responseCallback);
    }

    /**
     * 绑定客户水票账户
     *
     */
    public void bandCustomerWaterAccount(String waterAccountName, String waterAccountNo, String waterAccountPhone, String waterAccountPhoneVerificationCode, ResponseCallback responseCallback) {
        // Five keys.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
            params.put("WaterAccountName", waterAccountName);
            params.put("WaterAccountNo", waterAccountNo);
            params.put("WaterAccountPhone", waterAccountPhone);
	        params.put("WaterAccountPhoneVerificationCode", waterAccountPhoneVerificationCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "WaterSupport.BandCustomerWaterAccount", params, responseCallback);
    }

    /**
     * 获取客户的自动售水订单列表
     */
    public void getCustomerWaterOrderList(int pageIndex, int pageSize, ResponseCallback responseCallback) {
        // Numeric paging.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "WaterSupport.GetCustomerWaterOrderList", params, responseCallback);
    }

    /**
     * 更新客户水票账户
     */
    public void updateCustomerWaterAccount(String accountKey, String waterAccountPhone, String updateWaterAccountInfoJson, ResponseCallback responseCallback) {
        // Three keys, CustomerId among them.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
            params.put("WaterAccountPhone", waterAccountPhone);
            params.put("UpdateWaterAccountInfoJson", updateWaterAccountInfoJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "WaterSupport.UpdateCustomerWaterAccount", params, responseCallback);
    }

    /**
     * 获取水票所有人的收货人列表
     */
    public void getCustomerWaterAccountRecipientList(String waterAccountId, String pageIndex, String pageSize, ResponseCallback responseCallback) {
        // Paging as text.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
            params.put("WaterAccountId", waterAccountId);
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "WaterSupport.GetCustomerWaterAccountRecipientList", params, responseCallback);
    }

    /**
     * 新增或更新水票收货人
     */
    public void addOrUpdateCustomerWaterAccountRecipient(String waterAccountId, String accountRecipientId, String recipientName, String recipientPhone, String isDefault, ResponseCallback responseCallback) {
        // Six keys.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
            params.put("WaterAccountId", waterAccountId);
            params.put("AccountRecipientId", accountRecipientId);
            params.put("RecipientPhone", recipientPhone);
            params.put("RecipientName", recipientName);
            params.put("IsDefault", isDefault);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "WaterSupport.AddOrUpdateCustomerWaterAccountRecipient", params, responseCallback);
    }

    /**
     * 删除水票收货人
     */
    public void deleteCustomerWaterAccountRecipient(String accountRecipientId, ResponseCallback responseCallback) {
        // Two keys.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
            params.put("AccountRecipientId", accountRecipientId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "WaterSupport.DeleteCustomerWaterAccountRecipient", params, responseCallback);
    }

    /**
     * 更新水单配送记录状态
     */
    public void updateWaterOrderDeliveryRecordStatus(String deliveryRecordId,String deliveryStatus, ResponseCallback responseCallback) {
        // Two text keys.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
            params.put("WaterOrderDeliveryRecordId", deliveryRecordId);
            params.put("WaterOrderDeliveryStatus", deliveryStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "WaterSupport.UpdateWaterOrderDeliveryRecordStatus", params, responseCallback);
    }

    /**
     * 获取水单配送记录详情
     */
    public void getWaterAccountDeliveryRecordDetail(String deliveryRecordId, ResponseCallback responseCallback) {
        // The record id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
            params.put("WaterOrderDeliveryRecordId", deliveryRecordId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "WaterSupport.GetWaterAccountDeliveryRecordDetail", params, responseCallback);
    }

    /**
     * 获取客户的水票账户列表
     */
    public void getCustomerWaterAccountList(String pageIndex, String pageSize, ResponseCallback responseCallback) {
        // Paging as text.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "WaterSupport.GetCustomerWaterAccountList", params, responseCallback);
    }

    /**
     * 获取客户的订单详情
     */
    public void getCustomerWaterOrderDetail(String orderId, ResponseCallback responseCallback) {
        // The order id.
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
            params.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "WaterSupport.GetCustomerWaterOrderDetail", params, responseCallback);
    }




	/**
	 * 赠送优惠券
	 * @param couponDetailId
	 * @param mobile
	 * @param responseCallback
	 */
	public void submitTransferCoupon(String couponDetailId, String mobile, ResponseCallback responseCallback){
		// Ids come from AppState.
		JSONObject params = new JSONObject();
		try{
			params.put("CustomerId", AppState.currentCustomer.getCustomerId());
			params.put("BusinessId", AppState.getBusinessId());
			params.put("CouponDetailId", couponDetailId);
			params.put("Mobile", mobile);
		}catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.SubmitTransferCoupon", params, responseCallback);
	}

	/*确认更新用户当前所在城市*/
	public void updateCity(String customerId,String Version,String city,String cityCode,ResponseCallback responseCallback){
		// Lower-case city keys.
		JSONObject params = new JSONObject();
		try{
			params.put("CustomerId", customerId );
			params.put("city", city);
			params.put("cityCode", cityCode);
			params.put("Version", Version);
		}catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.updateCity", params, responseCallback);
	}

	/*
	* 	根据商品sku和 销售渠道号 获取商品所有的服务
	* */
	public void getServiceListBySkuAndChannel(String storeNo, String skuCode, ResponseCallback responseCallback){
		// Lower-camel keys.
		JSONObject params = new JSONObject();
		try{
			params.put("customerId", AppState.currentCustomer.getCustomerId() + "");
			params.put("storeId", storeNo);
			params.put("skuId",skuCode);
		}catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.getServiceListBySkuAndChannel", params, responseCallback);
	}

	/*
	* 	身份证认证
	* */
	public void authenticate(String atr, String name, ResponseCallback responseCallback){
		// atr fills cardNo.
		JSONObject params = new JSONObject();
		try{
			params.put("customerId", AppState.currentCustomer.getCustomerId() + "");
			params.put("cardNo", atr);
			params.put("realName",name);
		}catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.Authentication", params, responseCallback);
	}

	/*
	* 	获取商品套餐列表
	* */
	public void getSetmealListByItem(String storeId, String businessId, String curPage, String pageSize, ResponseCallback responseCallback){
		// curPage fills page.
		JSONObject params = new JSONObject();
		try{
			params.put("storeId", storeId );
			params.put("businessId",businessId);
			params.put("page",curPage);
			params.put("pageSize",pageSize);
		}catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.getSetmealListByItem", params, responseCallback);
	}

	/*query 套餐详情
	* */
	public void querySetmealIncrement(String storeId, String mealId , ResponseCallback responseCallback){
		// Three text keys.
		JSONObject params = new JSONObject();
		try{
			params.put("customerId", AppState.currentCustomer.getCustomerId() + "");
			params.put("storeId", storeId );
			params.put("mealId",mealId);
		}catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.querySetmealIncrement", params, responseCallback);
	}
	/*submitCheck*/
	public void setmealSubmitCheck(String storeId, String mealId, String buySum, JSONArray jsonArray , ResponseCallback responseCallback){
		JSONObject params = new JSONObject();
		try{
			params.put("mealId",mealId);
			params.put("customerId", AppState.currentCustomer.getCustomerId() + "");
			// The count is parsed by ParseUtils.toInt.
			params.put("buyCount", ParseUtils.toInt(buySum));
			params.put("storeId", storeId );
			// Nested as a real array.
			params.put("increments",jsonArray);
		}catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.setmealSubmitCheck", params, responseCallback);
	}

	/*
	* 	获取城市列表
	* */
	public void getCityList(ResponseCallback responseCallback){
		// Only customerId.
		JSONObject params = new JSONObject();
		try{
			params.put("customerId", AppState.currentCustomer.getCustomerId() + "");
		}catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.GetCityList", params, responseCallback);
	}

	/*
	* 获取热门城市列表
	* */
	public void getHotCityList(ResponseCallback responseCallback){
		// Only customerId.
		JSONObject params = new JSONObject();
		try{
			params.put("customerId", AppState.currentCustomer.getCustomerId() + "");
		}catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.GetHotCityList", params, responseCallback);
	}

	/*
	* 获取网点内的一级服务列表
	* */
	public void getStoreCouponBusinessItemOneTypeList(final String customerId , final ResponseCallback responseCallback){
		// Only CustomerId.
		JSONObject params = new JSONObject();
		try{
			params.put("CustomerId", customerId);
		}catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.GetStoreCouponBusinessItemOneTypeList", params, responseCallback);
	}

	/*
	* 获取网点内的品类或停车场下的工单一级服务（三张卡券）
	* */
	public void getStoreCouponByBusinessItemTypeId(String customerId , String businessItemTypeId , final ResponseCallback responseCallback){
		// The businessTypeId key is lower-camel.
		JSONObject params = new JSONObject();
		try{
			params.put("CustomerId", customerId);
			params.put("businessTypeId", businessItemTypeId);
		}catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.GetStoreCouponByBusinessItemTypeId", params, responseCallback);
	}

	/*
	* 发送集印卡
	* */
	public void saveCouponsSendStamps(String customerId , String couponId , final ResponseCallback responseCallback) {
		// Two text keys.
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", customerId);
			params.put("CouponId", couponId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.request(AppState.serverUrl, "EasySupport.SaveCouponsSendStamps", params, responseCallback);
	}
}
