package app.zalletix.api;

import app.zalletix.core.AppState;
import app.zalletix.core.App;
import app.zalletix.model.javabean.productList.TakeAwaySearchConfigBean;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.system.DeviceInfo;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.ApiClient;
import com.u1city.module.callback.HttpCallback;
import com.u1city.module.callback.ObjectCallback;
import com.u1city.module.callback.ResponseCallback;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * EasySupport 接口请求：把参数封装到 JSONObject 后提交
 */
public class EasySupportApi {
    private static EasySupportApi instance = null;

    /**
     * The client is built when the instance is created, using the application context and the
     * device id. App.getContext() must therefore already be usable at that point.
     */
    private ApiClient client = new ApiClient(App.getContext(), new DeviceInfo().getDeviceId(App.getContext()));

    /**
     * 获取外卖商品信息 by 关键字
     */
    public void getTakeAwayItemsByKeyword(TakeAwaySearchConfigBean bean, ResponseCallback responseCallback) {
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
        // Every method here follows this shape. A failure while putting is only printed, and the
        // request is still sent, carrying just the keys put before the failure. The order of the
        // puts therefore decides what survives a failure.
        client.request(AppState.serverUrl, "EasySupport.GetTakeAwayFormItemListByKeyWord", requestParams, responseCallback);
    }

    /**
     * 线上充值
     * 获取可充值卡信息
     */
    public void getRechargeableCardInfo(String customerId, String cardNo, String verifyCode, ResponseCallback responseCallback) {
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
        JSONObject requestParams = new JSONObject();
        try {
            // All seven values are strings passed through unchanged, so flags such as
            // IsSecondConfirm keep whatever text the caller supplies.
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
            // send runs after all eight keys are put, so even if it throws, the request below
            // still carries the full parameter set.
            send(requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetSupplierItemList", requestParams, responseCallback);
    }

    /**
     * 获取配送时间列表配置
     */
    public void getDeliveryTypeList(String customerId, String storeId, ResponseCallback CallBack) {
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


            // The test is on the parsed values, so "0" and "0.0" both count as zero, and the keys
            // stay present with empty strings. Longitude "0" with latitude "31.2" sends both
            // strings exactly as given.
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
     * Coordinates are passed through as given, with no zero check, unlike the delivery business
     * and pick-up point list methods.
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
     * This calls the same service method as getCustomFoundList and adds CityCode. The channelId
     * parameter is sent under the key EasyChannelId. Coordinates are sent unchanged, even 0, 0.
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
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            // A position of 0.0, 0.0 is treated as "no position": both keys are still sent, but as
            // "". Any other pair is sent, even one with a single zero.
            if (longitude == 0 && latitude == 0) {
                requestParams.put("Longitude", "");
                requestParams.put("Latitude", "");
            } else {
                // The concatenation uses Double.toString, so 120.15 becomes "120.15". A magnitude
                // below 0.001 comes out in exponent form, for example "1.0E-4".
                requestParams.put("Longitude", longitude + "");
                requestParams.put("Latitude", latitude + "");
            }

            requestParams.put("ItemId", itemId);
            requestParams.put("StoreId", storeId);
            // The parsed StockType is sent as a string here, whereas getItemSkuInfo sends the same
            // parse result as a JSON number.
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
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("StoreId", storeId);
            // CustomerId comes from the current customer, not from a parameter. If
            // AppState.currentCustomer is null, the NullPointerException lands in the catch and
            // the request is sent with only StoreId.
            requestParams.put("CustomerId", AppState.currentCustomer.getCustomerId() + "");
            requestParams.put("ItemId", itemId);
            requestParams.put("StockType", ParseUtils.toInt(0, isShowUnit));
            // The key is left out entirely rather than sent empty. Its presence is what separates
            // a bundle request from a plain item request.
            if (!StringUtils.isEmpty(packageId)) {
                requestParams.put("PackageId", packageId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        client.request(AppState.serverUrl, "EasySupport.GetItemSkuInfo", requestParams, CallBack);
    }

    /**
     * The map is forwarded as given. Unlike the overload above, no CustomerId from the current
     * customer and no StockType parse are added here.
     */
    public void getItemSkuInfo( Map<String, String> params, ResponseCallback CallBack) {
        postRequest("EasySupport.GetItemSkuInfo",params,CallBack);
    }

    /**
     * 获取商品评论
     */
    public void getItemEvaluationInfo(int customerId, String itemId, ResponseCallback CallBack) {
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
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("PageIndex", pageIndex);
            // Page size is fixed at 20 and callers choose only the page. Any "has more pages"
            // check on their side must therefore assume 20 per page.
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
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("PageIndex", pageIndex);
            // Page size is fixed at 10 here, half the size used for live channels.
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
        JSONObject requestParams = new JSONObject();
        try {
            // Keys on the shareUrl calls are lower camel case, unlike the capitalised keys sent
            // through the serverUrl method calls.
            requestParams.put("customerId", customerId);
            requestParams.put("tmallShopId", tmallShopId);
            requestParams.put("liveId", liveId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The endpoint path is appended straight onto shareUrl with no separator added, so
        // shareUrl has to carry its own trailing slash.
        client.requestUrl(AppState.shareUrl + "getRTMPPlayURL", requestParams, CallBack);
    }

    /**
     * 获取直播MP4或Vod播放地址
     */

    public void getMp4VodPlayUrl(String customerId, String tmallShopId, String liveId, ResponseCallback CallBack) {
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
        JSONObject requestParams = new JSONObject();
        try {
            // CustomerId is read from AppState at call time instead of being passed in, so it
            // follows whichever customer is current when the call is made.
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
            // Paging values are strings in this method and are passed through without parsing,
            // while most other list calls send ints.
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
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            // isTake travels as CategoryType and topCategoryId as CategoryLevelId, so the
            // parameter names do not match the keys.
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
        // prepare() runs before any parameter is built and outside the try block. A null callback
        // therefore throws here, and nothing is sent.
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
        // Values are looked up by their server key names, and the two paging entries are parsed to
        // int before delegating to getStoreList.
        getStoreList(params.get("CustomerId"), params.get("StoreName"), params.get("IsAttention"),
                ParseUtils.toInt(params.get("PageIndex")),
                ParseUtils.toInt(params.get("PageSize")), responseCallback);
    }

/*
获取关注店铺信息
 */

    public void getStoreList(String customerId, String keyWord, String isAttention, int pageIndex, int pageSize, ResponseCallback CallBack) {
        JSONObject requestParams = new JSONObject();


        try {
            requestParams.put("CustomerId", customerId);
            // The keyword is sent under StoreName, so it filters on the store name.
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
     * 关注or取消关注
     *
     * @param isAttention 关注状态
     * @param customerId  用户ID
     * @param storeId     店铺Id
     * @param guiderId    导购ID
     */
    public void submitStoreAttentionStatus(String customerId, int storeId, String isAttention, String guiderId, ResponseCallback CallBack) {
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("StoreId", storeId);

            requestParams.put("GuiderId", guiderId);
            // The isAttention parameter goes out under the key AttentionStatus, and storeId is
            // sent as a JSON number.
            requestParams.put("AttentionStatus", isAttention);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.SubmitStoreAttentionStatus", requestParams, CallBack);
    }

    /**
     * 按分类获取店铺列表
     */
    public void getStoreListByCategory(String customerId, String attentionStatus, String categoryId, int pageIndex, int pageSize, ResponseCallback CallBack) {
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("CategoryId", categoryId);
            // This uses the same GetStoreList method as getStoreList, but sends CategoryId and no
            // StoreName.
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
        JSONObject requestParams = new JSONObject();
        // The service is called with an empty parameter object.
        client.request(AppState.serverUrl, "EasySupport.GetStoreCategory", requestParams, CallBack);
    }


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
        // Delegates with an empty guider number, so only the numeric id identifies the guider.
        getGuiderInfoByGuiderId(guiderId, "", CallBack);
    }

    /**
     * 扫码 获得导购ID，并返回导购信息
     * guiderId
     * guiderNo
     */
    public void getGuiderInfoByGuiderId(int guiderId, String guiderNo, ResponseCallback CallBack) {
        JSONObject requestParams = new JSONObject();
        try {
            // GuiderId is sent as a string even though it arrives as an int, for example 1024
            // becomes "1024". CustomerId again comes from AppState.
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
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("EasyAgentBabyId", easyAgentBabyId);


            // CustomerId and BabySex are turned into strings, while EasyAgentBabyId and BornStatus
            // stay JSON numbers. Keep each value's type when editing these lines.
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
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            // StoreId is sent as a string here, while CustomerId stays a number.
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
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
            requestParams.put("StoreId", storeId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetItemAgeTypeList", requestParams, CallBack);
    }


    public void register(String openId, String nickName, String avatarUrl, String mobile, int type, String pwd, String businessId, String moreStoreId, String deviceCode, ResponseCallback CallBack) {
        JSONObject requestParams = new JSONObject();
        try {
            // This method always sends GuiderCode, and it is always empty.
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
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("AppHomeTemplateId", homeTemplateId);
            requestParams.put("CustomerId", customerId);
            requestParams.put("StoreId", storeId);
            requestParams.put("Version", version);
            requestParams.put("PageIndex", pageIndex);
            requestParams.put("PageSize", pageSize);
            // Only the exact pair 0, 0 drops the location; a single zero coordinate still sends
            // both numbers. Real coordinates go in as JSON numbers, while the zero case sends
            // empty strings, so the value type differs between the two branches.
            if (longitude == 0 && latitude == 0) {
                requestParams.put("Longitude", "");
                requestParams.put("Latitude", "");
            } else {
                // JSONObject.put with a double throws JSONException for NaN or an infinite value.
                // The catch below then skips TemplateType, and the request still goes out with
                // only the keys put so far.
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
        JSONObject requestParams = new JSONObject();
        try {
            requestParams.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerCardHomeInfo", requestParams, CallBack);
    }

}
