package app.zalletix.api;

import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.utils.AppPrefs;

import com.u1city.androidframe.common.system.SystemUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.ApiClient;
import com.u1city.module.callback.RequestCallback;
import com.u1city.module.callback.ResponseCallback;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Each method builds a params object and sends it to AppState.serverUrl under a method name. A
 * failing put is printed, and the request is still sent with whatever was added before it;
 * bindNickAndMobile is the one exception. Methods that call sign must pass the same name to sign
 * and to postSigned.
 */
public class EasySupportApi {

    private static EasySupportApi instance = null;

    /**
     * The client is built when the object is created, from the App context and the app version.
     * App.getContext() must already be available then, and each instance owns its own client.
     */
    private ApiClient client = new ApiClient(App.getContext(), new SystemUtils().getAppVersion(App.getContext()));

    /**
     * @方法描述：提交积分兑换
     */
    public void submitPointExchange(String customerId, String exchangeId, ResponseCallback callback) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            // Key and method strings are sent verbatim. Changing their spelling here changes what
            // the server receives, so keep them as they are.
            params.put("CustomerId", customerId);
            params.put("ExchageId", exchangeId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.SubmitPointExchane", params, callback);
    }

    public void getMoreStoreList(String businessId, String customerId, String currentCity, String longitude, String latitude,
                                 int pageIndex, int pageSize, RequestCallback callBack) {
        // 提交参数
        JSONObject params = new JSONObject();
        // A null currentCity leaves CurrentCity out, and PageSize is still added after it.
        try {
            params.put("BusinessId", businessId);
            params.put("CustomerId", customerId);
            params.put("PageIndex", pageIndex);
            // The coordinates arrive as strings, and only the exact pair "0","0" becomes empty
            // strings. "0.0" or a single "0" is sent unchanged; for example, "0","31.2" goes out
            // as is.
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
            // The phone is saved before the request is sent, so it is stored whether or not the
            // login succeeds. If an earlier put throws, the save is skipped.
            AppPrefs.saveLoginPhone(mobile);
            // When Type is 0, coordinates come from the App context rather than the arguments. A
            // location of exactly 0,0 is sent as two empty strings. A NaN or infinite double makes
            // put throw; the catch swallows it, and login is sent without coordinates.
            if (type == 0 && (!"000".equals(businessId) || !"0".equals(businessId))) {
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

    public void getVerifyCode(String openId, String mobile, int type, String businessId, String moreStoreId, RequestCallback callBack) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("Mobile", mobile);
            // OpenId is put last; a null openId drops only that key.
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
        // CustomerId is an int here, sent as a JSON number.
        try {
            params.put("CustomerId", customerId);
            params.put("Mobile",mobile);
            if (!StringUtils.isEmpty(userAvater)) {
                params.put("Avatar", userAvater);
            }
            params.put("Password",guiderCode);
            if (!StringUtils.isEmpty(userName)) {
                // Signing happens only when a nick is given, and UserNick is put after sign, so it
                // is not in the params when sign runs. Avatar is left out entirely when userAvater
                // is empty.
                client.sign(params,"EasySupport.BindNickAndMobile");
                params.put("UserNick",userName);
            }

            // 提交服务器
            if (!StringUtils.isEmpty(userName)) {
                // A non-empty nick sends through postSigned to match the sign call above; an empty
                // nick sends through request unsigned. The send sits inside the try, so if a put
                // or sign throws, nothing is sent at all. Every other method here still sends its
                // partial params.
                client.postSigned(AppState.serverUrl, "EasySupport.BindNickAndMobile", params, callback);
            } else {
                client.request(AppState.serverUrl, "EasySupport.BindNickAndMobile", params, callback);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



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
     * Same endpoint as the overload above, but without BusinessId and MoreStoreId.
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
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetShareTips", params, callBack);
    }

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
        try {
            params.put("CustomerId", customerId);
            params.put("MessageId", messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.DeleteCustomerMessage", params, callback);
    }

    public void getStoreListByCoupon(String couponId, String businessId, Double longitude, Double latitude, String customerId, RequestCallback callBack) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {

            // A null couponId or businessId drops that key before the coordinate check runs.
            params.put("CouponId", couponId);
            params.put("BusinessId", businessId);
            // The comparison unboxes both Doubles, so a null argument throws here. The catch
            // swallows it, and the request then goes out without Longitude, Latitude or
            // CustomerId. Both exactly 0 sends empty strings; for example, 0 and 30.5 are sent as
            // given.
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

    public void getStoreListByBusinessId(String storeId, String businessId, String longitude, String latitude, ResponseCallback callback) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("StoreId", storeId);
            params.put("BusinessId", businessId);
            // Same rule as getMoreStoreList: only the literal pair "0","0" is replaced with empty
            // strings.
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
     * All paging values are ints, sent as JSON numbers.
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
        try {
            // ImageName is put before signing and ImageData only after. Whatever is in the map
            // when sign runs is all sign can use, so moving the ImageData put above this line
            // changes the signing input. A HashMap put never throws, so here the catch only covers
            // sign itself.
            params.put("ImageName", imageName);
            client.sign(params,"EasySupport.PostEasyPostImageTwoUrl");
            params.put("ImageData", imageStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 提交服务器
        client.postSigned(AppState.serverUrl, "EasySupport.PostEasyPostImageTwoUrl", params, callBack);
    }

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
        try {
            params.put("CustomerId", customerId);
            params.put("RecordId", recordId);
            // Primitive doubles, so no null case; exactly 0 and 0 becomes empty strings. A NaN or
            // infinite value makes put throw, and the request goes out without coordinates.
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
     * Type and CouponType are sent as JSON numbers here, unlike getCustomerCouponList.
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

    public void getCustomerCouponList(String customerId, String type, String couponType, String pageIndex, String pageSize, ResponseCallback responseCallback) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("Type", type);
            params.put("CouponType", couponType);
            // The page values are Strings here, so they go out as JSON strings, e.g. "1".
            // getUpdateCouponList sends them as JSON numbers, e.g. 1.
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
        try {
            params.put("CouponNo", couponNo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetPresentCouponCodeDetails", params, responseCallback);

    }


    public void getGiftOrderList(String customerId, String giftType, String pageIndex, String pageSzie, ResponseCallback responseCallback) {
        // 提交参数
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId", customerId);
            params.put("GiftType", giftType);
            params.put("PageIndex", pageIndex);
            // The pageSzie argument is sent under the key PageSize.
            params.put("PageSize", pageSzie);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.request(AppState.serverUrl, "EasySupport.GetGiftOrderList", params, responseCallback);

    }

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
     * Same endpoint, keys and value types as getCustomerCouponList.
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

    public void getNewCustomerAllOrderList(int customId, int pageIndex, int pageSize, int dataType, String orderId, RequestCallback cb) {
        //新建一个提交类
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerId", customId);
            jsonObject.put("DataType", dataType);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            // A null orderId leaves the OrderId key out, since the JSON put drops a key whose
            // value is null. The same holds for any null String argument in this class.
            jsonObject.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.client.request(AppState.serverUrl, "EasySupport.GetNewCustomerAllOrderList", jsonObject, cb);
    }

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
        // OrderId is the only caller-given String here; a null value drops that key.
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            // This overload always sends an empty PackageId; the overload below sends a
            // caller-given packageId and takes a ResponseCallback.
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
        // A null packageId drops the PackageId key, unlike the overload above, which always sends
        // an empty string.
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
        try {
            params.put("CustomerId", customerId);
            params.put("OrderId", orderId);
            params.put("ExpressName", expressName);
            params.put("ExpressNo", expressNo);
            params.put("ReturnGoodsId", returnGoodsId);
            params.put("ExpressId", expressId);
            // ExpressRemark is put after sign, so it is absent from the params when sign runs.
            // Keep every other field above this call and the remark below it, or the signing input
            // changes.
            client.sign(params,"EasySupport.SubmitReturnGoodExpressInfo");
            params.put("ExpressRemark", expressRemark);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 提交服务器
        client.postSigned(AppState.serverUrl, "EasySupport.SubmitReturnGoodExpressInfo", params, callback);
    }

    /**
     * @方法描述:  获取退款原因列表
     */
    public void getReasonList(int customerId, int reasonType, RequestCallback callback) {
        //新建一个提交类
        JSONObject jsonObj = new JSONObject();
        // Both values are ints, sent as JSON numbers.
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
        try {
            jsonObj.put("CustomerId", customerId);
            jsonObj.put("OrderId", orderId);
            jsonObj.put("ReasonId", reasonId);
            jsonObj.put("PicInfo", picInfo);
            jsonObj.put("ReturnType", returnType);
            jsonObj.put("ReturnGoodsId", returnGoodsId);
            jsonObj.put("BusinessId", businessId);

            // The account fields come from refundAccount, so a null bean throws on this line.
            // Control then skips sign, and postSigned below still sends only the fields put so
            // far.
            jsonObj.put("RefundAccountType", refundAccount.getAccountType());
            jsonObj.put("AlipayAccount", refundAccount.getAlipayAccount());
            jsonObj.put("AlipayRealName", refundAccount.getAlipayRealName());
            jsonObj.put("BankRealName", refundAccount.getBankRealName());
            jsonObj.put("BankName", refundAccount.getBankName());
            jsonObj.put("BankCardNo", refundAccount.getBankCardNo());
            // JsonItemInfo and ReasonRemark are put only after sign; everything above this line is
            // present when sign runs. The name passed to sign must stay identical to the one given
            // to postSigned below, lower-case "submit" included.
            client.sign(jsonObj,"EasySupport.submitNewApplyReturnGoods");
            jsonObj.put("JsonItemInfo", jsonItemInfo);
            jsonObj.put("ReasonRemark", reasonRemark);


        } catch (Exception e) {
            e.printStackTrace();
        }

        //发送
        this.client.postSigned(AppState.serverUrl, "EasySupport.submitNewApplyReturnGoods", jsonObj, callback);
    }

    /**
     * 提交退款申请
     */
    public void submitApplyRefund(String customerId, String orderId, String reasonId, String reasonRemark, String refundType, String moneyId, RefundAccountBean refundAccount, RequestCallback cb) {
        //新建一个提交类
        JSONObject jsonObj = new JSONObject();
        // prepare runs before any field is put, so it is called even when building the params
        // fails.
        cb.prepare();
        try {
            jsonObj.put("CustomerId", customerId);
            jsonObj.put("OrderId", orderId);
            jsonObj.put("ReasonId", reasonId);
            jsonObj.put("RefundType", refundType);
            jsonObj.put("MoneyId", moneyId);
            // Same field order as submitNewApplyReturnGoods: account fields first, then sign, then
            // ReasonRemark. A null refundAccount skips sign, and the partial params are still
            // posted.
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
        this.client.postSigned(AppState.serverUrl, "EasySupport.SubmitApplyRefund", jsonObj, cb);
    }

    public void submitApplyRefund(String customerId, String orderId, String reasonId, String reasonRemark, String refundType, String moneyId, RequestCallback cb) {
        //新建一个提交类
        JSONObject jsonObj = new JSONObject();
        // prepare runs before the params are built, as in the overload above.
        cb.prepare();
        try {
            jsonObj.put("CustomerId", customerId);
            jsonObj.put("OrderId", orderId);
            jsonObj.put("ReasonId", reasonId);
            jsonObj.put("RefundType", refundType);
            jsonObj.put("MoneyId", moneyId);
            // Same keys as the overload above, filled with fixed values: account type 5 and empty
            // account strings. Sign and ReasonRemark follow in the same order, so both overloads
            // sign the same key set.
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
        this.client.postSigned(AppState.serverUrl, "EasySupport.SubmitApplyRefund", jsonObj, cb);
    }

    /**
     * 获取退款信息
     */
    public void getRefundInfoByOrder(String customerID, String orderId, String returnGoodsId, RequestCallback callback) {
        //新建一个提交类
        JSONObject jsonObject = new JSONObject();
        // prepare runs before the params are built, so it is called even if a put fails.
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
        // prepare runs before the params are built, so it is called even if a put fails.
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
        // prepare runs before the params are built, so it is called even if a put fails.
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
        callback.prepare();
        try {
            jsonObject.put("CustomerId", customerId);
            jsonObject.put("OrderType", returnType);
            jsonObject.put("TypeId", itemBunch);
            // JsonItemInfo is put after sign. The keys differ from the parameter names: returnType
            // goes out as OrderType, itemBunch as TypeId and type as JsonItemInfo.
            client.sign(jsonObject,"EasySupport.GetNewCustomerRefundAccount");
            jsonObject.put("JsonItemInfo", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //发送
        this.client.postSigned(AppState.serverUrl, "EasySupport.GetNewCustomerRefundAccount", jsonObject, callback);
    }

    /**
     * 提交退款账号
     */
    public void submitCustomerRefundAccount(String customerId,RefundAccountBean refundAccount, RequestCallback callback) {
        //新建一个提交类
        JSONObject jsonObject = new JSONObject();
        // prepare runs before the params are built, so it is called even if a put fails.
        callback.prepare();
        try {
            // No signing here; every field, including the account fields, goes through request. A
            // null refundAccount throws on the next line, and the request is sent with CustomerId
            // only.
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
        // prepare runs before the params are built, so it is called even if a put fails.
        callback.prepare();
        try {
            // A null refundAccount throws at RefundAccountType, and the request still goes out
            // with CustomerId, OrderId and ReturnGoodsId only.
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
        // prepare runs before the params are built, so it is called even if a put fails.
        callback.prepare();
        try {
            // A null refundAccount throws at RefundAccountType, and the request still goes out
            // with CustomerId, OrderId and MoneyId only.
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


}
