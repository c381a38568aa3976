package app.zalletix.api;

import app.zalletix.core.App;
import app.zalletix.core.AppState;

import com.u1city.androidframe.common.system.SystemInfo;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.framework.model.preference.SharedPrefsUtils;
import com.u1city.module.base.ApiClient;
import com.u1city.module.callback.HttpCallback;
import com.u1city.module.callback.ResponseCallback;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that turns each server method into one request on a shared ApiClient. Every method
 * builds a fresh JSONObject. If a put fails, the error is only printed, and the request is still
 * sent with the keys put before it. Passing a null value to put removes the key, so a null string
 * argument reaches the server as a missing field rather than as null.
 */
public class EasySupportApi {
    /**
     * Built when the single instance is created, so App.getContext() must already return a context
     * by the first getInstance call.
     */
    private ApiClient client = new ApiClient(App.getContext(), new SystemInfo().getInfo(App.getContext()));
    private static EasySupportApi instance = null;

    /**
     * Creates the one instance lazily on the first call. The null check is repeated inside the
     * lock so that two threads racing on the first call still build a single instance.
     */
    public static EasySupportApi getInstance() {
        if (instance == null) {
            synchronized (EasySupportApi.class) {
                if (instance == null) {
                    instance = new EasySupportApi();
                }
            }
        }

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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerId", customerId);
            jsonObject.put("liveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the other calls, this one goes through requestUrl, with the method name appended
        // to serverUrl as a path instead of passed as a separate argument.
        client.requestUrl(AppState.serverUrl + "sendHeartBeatMessage", jsonObject, responseCallback);
    }
    public void sendMessage(Object msg) {
        if (msg != null) {
            // A null message is dropped without any call to the client. Anything else is sent as
            // its toString text.
            client.send(msg.toString());
        }
    }

    /**
     * 秒杀到时推送
     */
    public void requestSeckillTakePush(String storeId, int agentId, int promotionId, int businessId, String businessType, ResponseCallback responseCallback) {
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
        JSONObject json = new JSONObject();
        try {
            json.put("EasyPromotionBargainItemId", bargainItemId);
            json.put("EasyAgentId", easyAgentId);
            json.put("StoreId", storeId);
            json.put("SkuId", skuId);
            json.put("ItemCount", itemCount);
            // The trade id is a long, so it is sent as a JSON number without narrowing to int.
            // ItemCount is sent as the string the caller passes.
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
        JSONObject json = new JSONObject();
        try {
            // The agentId argument is sent under CustomerId.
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
            // sign only sees the fields put so far. EvaluationContent and StoreEvalContent are
            // added after it, so they are not part of what sign receives. Moving them above this
            // line changes the signed input.
            client.sign(json, "EasySupport.SubmitItemEvaluation");
            json.put("EvaluationContent", evaluateContent);
            json.put("StoreEvalContent", storeEvalContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent through requestSigned with the same method name that was given to sign above. Keep
        // the two strings identical.
        client.requestSigned(AppState.serverUrl, "EasySupport.SubmitItemEvaluation", json, responseCallback);
    }

    /**
     * 获取评价
     *
     * @param customerId
     * @param businessItemEvaluationId
     * @param responseCallback
     */
    public void requestBusinessStoreEvaluation(int customerId, long businessItemEvaluationId, ResponseCallback responseCallback) {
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
        JSONObject json = new JSONObject();
        try {
            json.put("StoreId", storeId);
            json.put("CustomerId", customerId);
            json.put("BusinessId", typeId);
            json.put("PageIndex", pageIndex);
            // The page size is fixed at 30, so callers only choose the page index. BusinessType,
            // TypeId and OrderType are sent as the strings "0", "0" and "5", not as numbers. The
            // typeId argument travels under the BusinessId key.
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
        JSONObject json = new JSONObject();
        try {
            json.put("StoreId", storeId);
            json.put("Longitude", lon);
            json.put("Latitude", lat);
            // Always asks for page 1 with 5 stores, so callers cannot page further through this
            // method.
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

        JSONObject json = new JSONObject();
        // This catch takes any Exception, so a runtime error from a put is printed and the request
        // is still sent.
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
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("VipTypeId", vipTypeComboId);
            // The storeId argument is sent under BjType, and vipTypeComboId under VipTypeId.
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
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ComboMoney", comboMoney);
            // comboType is sent as ComboPeriodNum and storeIds as ComboUnits.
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
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            // The things argument is sent as PurchaseGuideId and address as OrderAddressId, so
            // address must be an address id.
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
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            // The storeId argument is sent under VipTypeId.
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
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.ToVipIndex", json, responseCallback);
    }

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
        JSONObject json = new JSONObject();
        try {
            json.put("BusinessId", businessId);
            json.put("CustomerId", customerId);
            json.put("GuiderId", guiderId);
            // Only when both coordinates are exactly 0.0 is there no location, and then both are
            // sent as empty strings. A single zero, for example lon 0.0 and lat 30.5, is sent as
            // numbers. A NaN or infinite coordinate makes put throw, which leaves both location
            // keys missing, but the request still goes out.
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
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("StoreId", businessId);
            // lon and lat must not be null. Calling equals on null throws NullPointerException,
            // which this JSONException catch does not handle, so it leaves the method and no
            // request is sent. Only the exact text "0" for both counts as no location. "0.0" or
            // "0.00" is sent as it stands.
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
        JSONObject json = new JSONObject();
        try {
            // The businessId argument is sent under CustomerId.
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
        JSONObject json = new JSONObject();
        try {
            json.put("GuiderId", guiderId);
            json.put("CustomerId", customerId);
            // The location comes from the shared App.context at call time, not from arguments. The
            // same both-zero rule as the new home page applies: 0.0 and 0.0 are sent as empty
            // strings.
            if (App.context.customerLng == 0.0 && App.context.customerLat == 0.0) {
                json.put("Longitude", "");
                json.put("Latitude", "");
            } else {
                json.put("Longitude", App.context.customerLng);
                json.put("Latitude", App.context.customerLat);
            }
            json.put("PageIndex", pageIndex);
            // The page size is fixed at 20, so callers only choose the page index.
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
        JSONObject json = new JSONObject();
        try {
            json.put("GuiderId", guiderId);
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            // The page size is fixed at 20, as in the guider info call above.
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
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            // The page size is fixed at 20, so callers only choose the page index.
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
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessCode", businessCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetBusinessInfoByCode", json, callback);
    }

    public void getCustomerIncome(int customerId, HttpCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerIncome", json, callback);
    }

    public void getCustomerOrderIncomeList(int customerId, int pageIndex, HttpCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            // The page size is fixed at 20. A caller moving through pages passes 1, 2, 3 and so on
            // as pageIndex.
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
        JSONObject json = new JSONObject();
        try {
            // sign runs on an empty object here, so UserNick, which is put afterwards, is not part
            // of what sign receives.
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
        JSONObject json = new JSONObject();
        try {
            json.put("GuiderCode", guiderCode);
            json.put("AuthStatus", authCode);
            json.put("Avatar", avatar);
            json.put("BusinessId", braceletId);
            // sign receives only the four fields put above. UserNick is added after signing, so
            // changing the order changes the signed input.
            client.sign(json, "EasySupport.GetCustomerLogin");
            json.put("UserNick", userNick);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the same method name as the sign call above, so the two strings must match.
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
        JSONObject json = new JSONObject();
        try {
            json.put("BusinessId", businessId);
            json.put("Version", version);
            // AppType is always "android". Only the version, store and channel fields vary per
            // call.
            json.put("AppType", "android");
            json.put("MoreStoreId", moreStoreId);
            json.put("EasyChannelId", easyChannelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerVersionInfo", json, callback);
    }

    public void getCustomerVersionInfoTest(String businessId, String version, String moreStoreId, HttpCallback callback) {
        // Same body as getCustomerVersionInfo but without EasyChannelId, and sent to the
        // GetCustomerVersionInfoTest method instead.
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
        JSONObject json = new JSONObject();
        // onStart is called before the request body is built and before any request is made, so
        // callback must not be null here.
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
     * Adds CurrentCity from preferences. Passing "000000" as the default to getString makes a
     * missing preference look the same as a stored "000000". Both of those, and an empty stored
     * value, are sent as an empty string. A JSONException thrown here reaches the caller's catch,
     * which prints it and still sends the request with the fields put earlier.
     */
    private void appendCurrentCity(JSONObject json) throws JSONException {
        String city = SharedPrefsUtils.getString(App.getContext(), "currentCity", "000000");
        if (StringUtils.isEmpty(city) || city.equalsIgnoreCase("000000")) {
            json.put("CurrentCity", "");
        } else {
            json.put("CurrentCity", city);
        }
    }

    public void searchProductByKeyword(String customerId, int guiderId, String keyWord, int pageIndex, int pageSize,
                                       int orderType, int orderTypeIndex, HttpCallback callback) {
        JSONObject json = new JSONObject();
        try {
            // CurrentCity is appended last, so if adding it fails, every other field is already in
            // place when the request is sent.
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
        JSONObject json = new JSONObject();
        try {
            // Calls the same server method as searchProductByKeyword and adds the brand, category,
            // platform type and store fields to the same base fields.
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
            // These three keys are lower-case as written, unlike the rest of the body. Keep them
            // exactly as they are when editing.
            json.put("typeId", typeId);
            json.put("goodsName", goodsName);
            json.put("typeLevel", typeLevel);
            appendCurrentCity(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetWholePlatformItemList", json, callback);
    }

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
            // The jsonItemCategoryId argument is sent under the JsonStoreId key.
            json.put("JsonStoreId", jsonItemCategoryId);
            appendCurrentCity(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemListByCouponRecordId", json, callback);
    }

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
            // Same server method as getItemListByCouponRecordId, without the brand field. Here
            // jsonItemCategoryId is sent under the StoreId key.
            json.put("StoreId", jsonItemCategoryId);
            appendCurrentCity(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemListByCouponRecordId", json, callback);
    }

}
