package app.zalletix.api;

import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.utils.AppPrefs;

import com.u1city.androidframe.common.system.SystemInfo;
import com.u1city.module.base.ApiClient;
import com.u1city.module.callback.RequestCallback;
import com.u1city.module.callback.ResponseCallback;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * api类
 */

public class EasySupportApi {
    private static EasySupportApi instance = null;

    /**
     * Client对象，用来请求网络数据
     */
    private ApiClient client = new ApiClient(App.getContext(), new SystemInfo().getInfo(App.getContext()));

    /**
     * 退款信息接口
     * @param customerId
     * @param moneyId
     */
    public void getRefundInfoByMoneyId(String customerId, String moneyId, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        // onRequestStart fires before the body is built and before posting. A null callback throws
        // NullPointerException at this point, before any request is made.
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("MoneyId", moneyId);
        } catch (Exception e) {
            // With literal keys and String values, put cannot throw here. If an exception did
            // reach this catch, only the stack trace is printed, and the post below still goes out
            // with the fields put so far.
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.GetRefundInfoByMoneyId", json, requestCallback);
    }

    /**
     * 退货信息接口
     * @param customerId
     * @param goodsId
     */
    public void getReturnGoodsInfoByGoodsId(String customerId, String goodsId, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("GoodsId", goodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.GetReturnGoodsInfoByGoodsId", json, requestCallback);
    }

    /**
     * 获取货运方式列表接口
     * @param customerId
     */
    public void getExpressNameList(String customerId, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.GetExpressNameList", json, requestCallback);
    }

    /**
     * 我的--退换货列表
     * @param type
     * @param orderNo
     */
    public void getOrderInfoByOrderNo(int type, String orderNo, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            // This body carries no CustomerId, only Type and OrderNo.
            json.put("Type", type);
            json.put("OrderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.GetOrderInfoByOrderNo", json, requestCallback);
    }

    /**
     * 我的--查看待付款订单
     * @param customerId
     * @param orderId
     */
    public void getWaitPayOrderInfoByOrderId(int customerId, String orderId, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
            // IsTabaoOrder is always 0 from this method. The same constant goes out from
            // getOrderDetailByOrderId and getAccountVerifyCode.
            json.put("IsTabaoOrder", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.GetWaitPayOrderInfoByOrderId", json, requestCallback);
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
        // gets what client.post delivers. numChange goes out under ItemNum, and storeId as a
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
        client.post(AppState.serverUrl, "EasySupport.GetCartItemCountInfo", json, requestCallback);
    }

    /**
     * 删除购物车
     * @param customerId
     * @param itemCartId
     * @param requestCallback
     */
    public void deleteCartItem(String customerId, String itemCartId, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            // The single itemCartId string goes, as passed, under the plural key ItemCartIds. This
            // method makes no onRequestStart call.
            json.put("ItemCartIds", itemCartId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.DeleteCartItem", json, requestCallback);
    }

    /**
     * 天猫店接口
     * @param businessId
     */
    public void getCustomerTmallShopInfo(int customerId, int businessId, int pageIndex, int pageSize, String longitude, String latitude, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            // Only the exact pair "0" and "0" is replaced by empty strings. "0.0", or one
            // coordinate at "0" with the other not, is sent unchanged. A null coordinate fails the
            // equals test and reaches put with null, which leaves that key out of the body.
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
        client.post(AppState.serverUrl, "EasySupport.GetCustomerTmallShopInfo", json, requestCallback);
    }

    /** 首页-猜你喜欢购物车个数
     * @param customerId
     * @param businessId
     * @param type  未使用
     */
    public void getShopCartCount(String customerId, String businessId, String type, RequestCallback requestCallback) {

        // The type parameter never reaches the body; only CustomerId and BusinessId are sent.
        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.GetShopCartCount", json, requestCallback);
    }

    /**
     * 获取升级提示内容
     * @param customerId
     */
    public void getUpdateCustomerPrivilegeInfo(int customerId, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.GetUpdateCustomerPrivilegeInfo", json, requestCallback);
    }

    /**
     * 获取特权包价格
     * @param customerId
     */
    public void getPackageByLevelList(int customerId, int vipLevel, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            // vipLevel goes out under the upper-case key VIPLevel, as in submitUpdateLevelByPoint.
            json.put("VIPLevel", vipLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.GetPackageByLevelList", json, requestCallback);
    }

    /**
     * 通过积分兑换会员
     */
    public void submitUpdateLevelByPoint(int customerId, int vipLevel, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("VIPLevel", vipLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.SubmitUpdateLevelByPoint", json, requestCallback);
    }

    /**
     * 购物车预算
     * @param shoppingCartId
     */
    public void submitShoppingCartCalc(String customerId, String shoppingCartId, int storeId, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            // shoppingCartId goes under ItemCartIds, the same key deleteCartItem uses. This call
            // is not signed, unlike submitNewShoppingCartCalc, which sends JsonItemCartIds after
            // sign.
            json.put("ItemCartIds", shoppingCartId);
            json.put("StoreId", storeId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.SubmitShoppingCartCalc", json, requestCallback);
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
            // never handed it. Keep this order, and send the result with postSigned rather than
            // post, as every signed call here does.
            client.sign(json, "EasySupport.SubmitNewShoppingCartCalc");
            json.put("JsonItemCartIds", shoppingCartId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If sign throws, the catch skips the JsonItemCartIds put, yet postSigned still runs, so
        // the body goes out without that field.
        client.postSigned(AppState.serverUrl, "EasySupport.SubmitNewShoppingCartCalc", json, requestCallback);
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
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("EvaluationType", evaluationType);
            json.put("PageSize", pageSize);
            json.put("PageIndex", pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.GetItemOrderEvaluationList", json, requestCallback);
    }

    /**
     * 商品评论（提交：评论内容和图片）
     * @param customerId
     * @param localItemId
     * @param itemOrderId
     */
    public void submitItemEvaluation(String customerId, String localItemId, String itemOrderId,String evaluationContent,String images, RequestCallback requestCallback) {


        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("LocalItemId", localItemId);
            json.put("ItemOrderId", itemOrderId);
            json.put("PicUrls", images);
            // This follows the same order as the other signed calls. PicUrls is in the object when
            // sign runs, while EvaluationContent is put after it, so the free-text content is not
            // among what sign is given.
            client.sign(json, "EasySupport.SubmitItemEvaluation");
            json.put("EvaluationContent", evaluationContent);

        } catch (Exception e) {
            e.printStackTrace();
        }
        client.postSigned(AppState.serverUrl, "EasySupport.SubmitItemEvaluation", json, requestCallback);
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

        // Unlike most methods here, this one makes no onRequestStart call.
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
            // sendMessage receives the object once all nine fields are in it. It sits inside the
            // try, so if it throws, the request is still posted. tabIndex goes out as TypeId.
            sendMessage(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.GetUpdateSearchProductListByKeyword", json, requestCallback);
    }

    /**
     *全新商品详情页
     */
    public void getNewItemDetail(Map<String, String> params, ResponseCallback requestCallback) {

        postRequest("EasySupport.GetNewItemDetail", params, requestCallback);
    }

    /**
     * 全新的商品评论内容和图片都在一个接口中
     * @param params
     * @param requestCallback
     */
    public void getItemEvaluationList(Map<String, String> params, ResponseCallback requestCallback) {
        postRequest("EasySupport.GetItemEvaluationList", params, requestCallback);
    }


    /**
     * 加入购物车
     */
    public void addShoppingCart(Map<String, String> params, ResponseCallback requestCallback) {

        postRequest("EasySupport.AddShoppingCart", params, requestCallback);
    }

    /**
     * 立即购买
     *
     */
    public void submitBuyItem(Map<String, String> params, ResponseCallback requestCallback) {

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
        // A null map or a null callback makes this return without posting and without any
        // callback, so the caller gets neither a start nor a result. Unlike most methods here,
        // onRequestStart is never called on the callback.
        if(params == null || requestCallback == null)
            return;
        JSONObject jsonObject = new JSONObject();
        try {
            Set<Map.Entry<String, String>> paramsSet =params.entrySet();
            // Every entry is copied as a string value in the map's iteration order. org.json's put
            // removes the key when the value is null, so an entry mapped to null is left out of
            // the body instead of being sent as null.
            for(Map.Entry<String, String> param:paramsSet)
                jsonObject.put(param.getKey(),param.getValue());

        }catch (JSONException e){
            e.printStackTrace();
        }
        client.post(AppState.serverUrl,interfaceName,jsonObject,requestCallback);
    }


    /**
     * 封装的post请求（直接传入参数Map）
     *
     */
    public void postRawRequest(String interfaceName, Map<String, String> params,ResponseCallback requestCallback){
        if(params == null || requestCallback == null)
            return;
        // The map is handed to postParams as it is, without being turned into a JSONObject. The
        // null checks and the skipped onRequestStart match postRequest.
        client.postParams(AppState.serverUrl,interfaceName, params,requestCallback);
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

        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
            json.put("StoreId", storeId);
            // JsonItemCartIds is added after sign, as in submitNewShoppingCartCalc. Moving it
            // above the call changes what sign is handed.
            client.sign(json, "EasySupport.GetNewCartItemList");
            json.put("JsonItemCartIds", itemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.postSigned(AppState.serverUrl, "EasySupport.GetNewCartItemList", json, requestCallback);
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

        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("StoreId", storeId);
            json.put("DeliveryTypeId", deliveryTypeId);
            json.put("PickStoreId", pickStoreId);
            json.put("ScanPurchaseStoreId", scanPurchaseStoreId);
            // The same rule applies here. The five fields above are present when sign is called,
            // and JsonItemCartIds is put only after it.
            client.sign(json, "EasySupport.GetUpdateCartItemList");
            json.put("JsonItemCartIds", itemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.postSigned(AppState.serverUrl, "EasySupport.GetUpdateCartItemList", json, requestCallback);
    }

    /**
     * 查看订单信息
     *
     * @param customerId
     * @param orderId
     */
    public void getOrderDetailByOrderId(String customerId, String orderId, ResponseCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
            json.put("IsTabaoOrder", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.GetOrderDetailByOrderId", json, requestCallback);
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
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("QRCode", qrCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.GetQRCodeUrl", json, requestCallback);
    }


    /**
     * 全新动态详情页
     *
     */
    public void getDynamicDetail(Map<String, String> params, ResponseCallback requestCallback) {

        postRequest("EasySupport.GetDynamicDetail", params, requestCallback);
    }

    /**
     * 判断IM账号是否存在
     *
     * @param customerId
     */
    public void isExistIMAccount(int customerId, ResponseCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.IsExistIMAccount", json, requestCallback);
    }

    /**
     * 全新的客户超值发现
     */
    public void getNewCustomerFound(String customerId,String businessId, String longitude, String latitude, String cityId, int pageIndex, int pageSize, ResponseCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
            // The coordinate rule is the same as in getCustomerTmallShopInfo: only both values
            // equal to "0" become empty strings.
            if ("0".equals(longitude) && "0".equals(latitude)) {
                json.put("Longitude", "");
                json.put("Latitude", "");
            } else {
                json.put("Longitude", longitude);
                json.put("Latitude", latitude);
            }
            // cityId goes out under the key CurrentCity.
            json.put("CurrentCity", cityId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.GetNewCustomerFound", json, requestCallback);
    }

    /**
     * 新版签到
     */
    public void submitCustomerSignPoint(int customerId, ResponseCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.SubmitCustomerSignPoint", json, requestCallback);
    }

    /**
     *取消／关注商家
     * @param customerId
     * @param businessId
     * @param type
     */
    public void submitFavorBusiness(int customerId, int businessId, int type,int storeId, ResponseCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
            json.put("Type", type);
            json.put("StoreId", storeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.SubmitFavorBusiness", json, requestCallback);
    }

    /**
     * 获取客户钱包
     */
    public void getCustomerWallet(String customerId, ResponseCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.GetCustomerWallet", json, requestCallback);
    }

    /**
     * 根据OrderNo获取支付成功信息
     *
     * @param customerId
     * @param orderNo
     */
    public void getPaySuccessInfo(int customerId,String orderId, String orderNo, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderNo", orderNo);
            // Both OrderNo and OrderId are sent. A null orderId leaves OrderId out of the body.
            json.put("OrderId",orderId);
            // OrderType goes out as the string "1" when AppPrefs.cityChanged is set and as "0"
            // otherwise, not as a number. The flag is read at the moment of the call.
            if (AppPrefs.cityChanged) {
                json.put("OrderType", "1");
            } else  {
                json.put("OrderType", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.GetPaySuccessInfo", json, requestCallback);
    }

    /**
     * 活动推广
     */
    public void getActivityPromotions(RequestCallback requestCallback) {

        // The body is an empty JSONObject, so the endpoint gets no fields of its own.
        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        client.post(AppState.serverUrl, "EasySupport.GetActivityPromotions", json, requestCallback);
    }

    /**
     * 执行幸运大抽奖
     */
    public void doPromotionLotto(int customerId, String activityId, RequestCallback requestCallback) {

        JSONObject json = new JSONObject();
        requestCallback.onRequestStart();
        try {
            json.put("CustomerId", customerId);
            // activityId is sent under the key PromotionId.
            json.put("PromotionId", activityId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppState.serverUrl, "EasySupport.DoPromotionLotto", json, requestCallback);
    }

    /** 获取支付验证码
     * @param customerId
     * @param orderId
     * @param requestCallback
     */
    public void getAccountVerifyCode(int customerId, String orderId, RequestCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
            jsonObject.put("IsTabaoOrder", 0);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.post(AppState.serverUrl,"EasySupport.GetAccountVerifyCode", jsonObject, requestCallback);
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
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
            jsonObject.put("PayType", payType);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.post(AppState.serverUrl,"EasySupport.SubmitPayOrderByOrderId", jsonObject, requestCallback);
    }

    /**
     * 订单支持的支付方式
     * @param customerId
     * @param strategyId
     * @param requestCallback
     */
    public void getBusinessPayMethod(int customerId, int strategyId, RequestCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            // strategyId is sent under the key OrderId, so the body carries no field named after
            // the strategy.
            jsonObject.put("OrderId", strategyId);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.post(AppState.serverUrl,"EasySupport.GetBusinessPayMethod", jsonObject, requestCallback);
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
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderNo", orderNo);
            jsonObject.put("PageFrom", pageFrom);
            jsonObject.put("PayType", payType);
            jsonObject.put("AccountBalancePwd", accountBalancePwd);
            // This key starts with a lower-case letter, unlike the others in the body, and is sent
            // as a JSON boolean. A null accountBalancePwd removes AccountBalancePwd from the body
            // rather than sending null.
            jsonObject.put("skipBalancePayPassword", skipBalancePayPassword);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.post(AppState.serverUrl,"EasySupport.SubmitNewPayOrderByOrderId", jsonObject, requestCallback);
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
        client.post(AppState.serverUrl,"EasySupport.GetAccountConsumptionList", jsonObject, requestCallback);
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
        client.post(AppState.serverUrl,"EasySupport.GetRechargeAccountList", jsonObject, requestCallback);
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
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("CouponId", couponId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.post(AppState.serverUrl,"EasySupport.GetReceiveWalfCouponCustomerList", jsonObject, requestCallback);
    }

    /**
     *我的导购--自动回复
     * @param customerId
     * @param guiderId
     */
    public void getGuiderAutoReplyMessage(int customerId, String guiderId,ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("GuiderId", guiderId);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.post(AppState.serverUrl,"EasySupport.GetGuiderAutoReplyMessage", jsonObject, requestCallback);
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
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.post(AppState.serverUrl,"EasySupport.GetDynamicFavorList", jsonObject, requestCallback);
    }

    /**
     * 动态点赞
     * @param customerId
     * @param dynamicId
     * @param praiseType
     * @param requestCallback
     */
    public void submitDynamicPraise(String customerId, String dynamicId,int praiseType, RequestCallback requestCallback) {
        // This posts to the same endpoint as praiseDynamic, but it takes a RequestCallback and
        // skips onRequestStart.
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("DynamicId", dynamicId);
            jsonObject.put("PraiseType", praiseType);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.post(AppState.serverUrl,"EasySupport.SubmitDynamicPraise", jsonObject, requestCallback);
    }


    /**
     * 动态点赞
     * @param customerId
     * @param dynamicId
     * @param praiseType
     * @param requestCallback
     */
    public void praiseDynamic( String customerId, String dynamicId, int praiseType,ResponseCallback requestCallback) {
        // This sends the same request as submitDynamicPraise, except that onRequestStart is called
        // first.
        JSONObject jsonObject = new JSONObject();
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("DynamicId", dynamicId);
            jsonObject.put("PraiseType", praiseType);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.post(AppState.serverUrl,"EasySupport.SubmitDynamicPraise", jsonObject, requestCallback);
    }

    /**  回复动态评论
     * @param customerId
     * @param replyedId
     * @param replyType
     * @param responeMsg 回复内容
     */
    public void submitDynamicReply(String customerId, long replyedId, int replyType, String responeMsg, ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            // replyedId is a long and is put as a JSON number.
            jsonObject.put("ReplyedId", replyedId);
            jsonObject.put("ReplyType", replyType);
            // ReplyContent is put after sign, so the reply text is not among the fields sign
            // receives.
            client.sign( jsonObject, "EasySupport.SubmitDynamicReply");
            jsonObject.put("ReplyContent",responeMsg);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.postSigned(AppState.serverUrl, "EasySupport.SubmitDynamicReply", jsonObject, requestCallback);
    }

    /**
     * 删除动态回复
     * @param customerId
     * @param replyId
     * @param requestCallback
     */
    public void deleteDynamicReply(String customerId,String replyId, ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("ReplyId", replyId);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.post(AppState.serverUrl,"EasySupport.DeleteDynamicReply", jsonObject, requestCallback);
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
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("DynamicId", dynamicId);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("PageIndex", pageIndex);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.post(AppState.serverUrl,"EasySupport.GetDynamicCommentList", jsonObject, requestCallback);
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
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("DynamicId", dynamicId);
            // CommentContent is put after sign, as in submitDynamicReply. Only CustomerId and
            // DynamicId are present when sign runs.
            client.sign(jsonObject, "EasySupport.SubmitDynamicComment");
            jsonObject.put("CommentContent", commentContent);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.postSigned(AppState.serverUrl, "EasySupport.SubmitDynamicComment", jsonObject, requestCallback);
    }

    /**
     * 删除动态评论
     * @param customerId
     * @param commentId
     * @param requestCallback
     */
    public void deleteDynamicComment(String customerId, String commentId, ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("CommentId", commentId);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.post(AppState.serverUrl,"EasySupport.DeleteDynamicComment", jsonObject, requestCallback);
    }

    /**
     * 确认收货
     * @param customerId
     * @param orderId
     * @param requestCallback
     */
    public void submitOrderConfirmReceipt(String customerId, String orderId, ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderId", orderId);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.post(AppState.serverUrl,"EasySupport.SubmitOrderConfirmReceipt", jsonObject, requestCallback);
    }

    /**
     * 地区列表
     * @param customerId
     * @param requestCallback
     */
    public void getAreaList(int customerId, ResponseCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        requestCallback.onRequestStart();
        try{
            jsonObject.put("CustomerId", customerId);
        }catch(Exception e){
            e.printStackTrace();
        }
        client.post(AppState.serverUrl,"EasySupport.GetAreaList", jsonObject, requestCallback);
    }


}
