package app.zalletix.api;

import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.customer.CityBean;
import app.zalletix.model.javabean.customer.ProvinceBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.model.javabean.productList.TakeAwayConfigBean;
import app.zalletix.utils.AppPrefs;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.system.SystemInfo;
import com.u1city.module.common.JsonParser;
import com.u1city.module.common.ResponseCallback;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.base.ApiClient;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin wrapper over ApiClient. Each method puts its arguments into a JSONObject under the server's
 * key names and posts it to AppState.serverUrl under an "EasySupport.*" method name. Building the
 * params is always inside try/catch, so a throwing put only prints the stack trace. The keys after
 * that put stay unset, and the request below is still sent.
 */
public class EasySupportApi {

    private static EasySupportApi instance = null;

    /**
     * One client per EasySupportApi object, built when the object is created. App.getContext()
     * must already return a usable context by then.
     */
    private ApiClient client = new ApiClient(App.getContext(), new SystemInfo().read(App.getContext()));

    /**
     * deliveryIds is forwarded as one string, unchanged; any list formatting is the caller's job.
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
        // deliveryId is sent as given; this method itself does not branch on it between saving and
        // updating.
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("ProvinceCode", provinceCode);
            // CityCode never comes straight from the cityCode argument; it is taken from the
            // cached province/city list in AppPrefs. If the cache is empty, the province is not
            // found, or no city code contains cityCode, the key is left out of the request.
            String addressList = AppPrefs.getSpeedinessAddress();
            if (!StringUtils.isEmpty(addressList)) {
                List<ProvinceBean> provinceBeanList = new JsonParser<ProvinceBean>().parseList(addressList, ProvinceBean.class);
                for (ProvinceBean province : provinceBeanList) {
                    if (province.getProvinceCode().equals(provinceCode)) {
                        for (CityBean city : province.getCityList()) {
                            // This is a substring match, not equality: any cached code that
                            // contains cityCode is accepted. If several cities in the province
                            // match, each put overwrites the last, so the last match in list order
                            // wins. A null province code, city list or city code throws here, and
                            // every key below is skipped.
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
            // A pair of exact zeros means "no location" and is sent as two empty strings. Only the
            // pair counts: longitude 0 with latitude 30.5 is sent as "0.0" and "30.5".
            if (longitude == 0 && latitude == 0) {
                param.put("Longitude", "");
                param.put("Latitude", "");
            } else {
                // Coordinates go out as strings here, e.g. 120.15 becomes "120.15". String
                // concatenation also turns NaN into "NaN" instead of throwing.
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
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("PageIndex", pageIndex);
            // Page size is fixed at 20 for this endpoint; callers only choose the page index.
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
        JSONObject param = new JSONObject();
        try {
            // Same zero-pair rule as the address call, but non-zero values are put as JSON
            // numbers, not strings. org.json rejects NaN and infinite doubles with a
            // JSONException. Because Longitude is the first put, such a value leaves every key in
            // this request unset, and the request still goes out.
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
        // Paging and status arrive as strings and are sent as JSON strings, not numbers.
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
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            param.put("StoreId", storeId);
            // easyChannelId is sent under the key FirstLevelId.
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
            // The strings are parsed only for the zero check. Non-zero values are forwarded as the
            // original strings, so the caller's formatting reaches the server unchanged.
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

    public void getQuickDeliveryCategoryList(String customerId, ResponseCallback handler) {
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetQuickDeliveryCategoryList", param, handler);
    }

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
     * Every argument here is sent as a string; the search key goes out as KeyWord.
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
        JSONObject param = new JSONObject();
        try {
            param.put("StoreId", storeId);
            param.put("CustomerId", customerId);
            // easyChannelId is sent under BrandClassId here, not FirstLevelId as in the category
            // calls.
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
        // One flag picks both the endpoint and the id key. True sends GroupDetailId to
        // GetCustomerGroupDetail; false sends GroupId to GetCustomerAttendGroupDetail.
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
            // The endpoint is the same either way. The flag only decides which key carries
            // groupId; the other key is sent as 0, so both keys are present whenever the puts
            // succeed.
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
        JSONObject param = new JSONObject();
        handler.prepare();
        try {
            param.put("CustomerId", customerId);
            param.put("Version", appVersion);
            // The platform is fixed to "android"; only the version comes from the caller.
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
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetAppAdvertisementInfo", param, handler);
    }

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
        JSONObject param = new JSONObject();
        handler.prepare();
        try {
            param.put("CustomerId", customerId);
            // imgCodeType is sent under the key Type.
            param.put("Type", imgCodeType);
            param.put("Mobile", mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetModifyMobileVerifyCode", param, handler);
    }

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
        // Builds placeholder goods locally, with no network call. Each of the ten entries is a new
        // GoodsBean with the same id, picture and title: ten distinct objects with equal content.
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
        JSONObject param = new JSONObject();
        try {
            param.put("CustomerId", customerId);
            // jsonItemIds is put as a String, so it travels as an escaped JSON string value, not a
            // nested array. For example, it arrives as "JsonItemIds":"[{\"LocalItemId\":...}]".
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
            // JsonItemInfo or ReasonRemark. signParams is also skipped in that case.
            param.put("RefundAccountType", refundAccountBean.getAccountType());
            param.put("AlipayAccount", refundAccountBean.getAlipayAccount());
            param.put("AlipayRealName", refundAccountBean.getAlipayRealName());
            param.put("BankRealName", refundAccountBean.getBankRealName());
            param.put("BankName", refundAccountBean.getBankName());
            param.put("BankCardNo", refundAccountBean.getBankCardNo());
            // Order matters here. signParams sees param as it stands at this point, without
            // JsonItemInfo and ReasonRemark, which are added only afterwards. Moving those two
            // puts above this call changes what signParams works on. The send below uses
            // requestSigned rather than request.
            client.signParams(param, "EasySupport.SubmitNewApplyReturnGoods");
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
            // Same zero-pair check as the category call; non-zero strings are forwarded unchanged.
            if (ParseUtils.toDouble(longitude) == 0 && ParseUtils.toDouble(latitude) == 0) {
                param.put("Longitude", "");
                param.put("Latitude", "");
            } else {
                param.put("Longitude", longitude);
                param.put("Latitude", latitude);
            }
            // cityName goes out under the key CurrentCity.
            param.put("CurrentCity", cityName);
            param.put("PageIndex", pageIndex);
            param.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetUpdateCustomerFound", param, handler);
    }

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
        JSONObject param = new JSONObject();
        try {
            // The customer id is read from AppState.currentCustomer rather than passed in, and is
            // sent as a string. If currentCustomer is null this throws before any key is set, and
            // the request is still sent with empty params. A null config fails on the next line
            // instead, leaving only CustomerId.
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

}
