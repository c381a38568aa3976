package app.zalletix.api;

import app.zalletix.core.App;
import app.zalletix.core.AppState;

import com.u1city.androidframe.common.system.SystemInfo;
import com.u1city.module.base.ApiClient;
import com.u1city.module.callback.ResponseCallback;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Thin wrapper over the EasySupport and WaterSupport server methods. Each call builds a JSONObject
 * of named parameters and hands it to ApiClient with AppState.serverUrl and a "Module.Method"
 * name. A failure while building params is only printed. The request is still sent with whatever
 * keys were added before the failure.
 */
public class EasySupportApi
{
	// 类对象
	private static EasySupportApi instance = null;

	/**
	 * Built once per EasySupportApi object from App.getContext(), so the app context must already
	 * exist when this class is constructed. The device info passed to ApiClient is captured at
	 * that moment.
	 */
	private ApiClient client = new ApiClient(App.getContext(), new SystemInfo().getInfo(App.getContext()));

	/**
	 * 获取店铺二级首页
	 */
	public void getStoreSecondHome(long appHomeTemplateId, int customerId, int storeId, String Version, int PageIndex, int PageSize, double Longitude, double Latitude, int TemplateType, ResponseCallback responseCallback)
	{
		JSONObject params = new JSONObject();
		try
		{
			params.put("AppHomeTemplateId", appHomeTemplateId);
			params.put("CustomerId", customerId);
			params.put("Version", "1.0.6");
			params.put("StoreId", storeId);
			params.put("PageIndex", PageIndex);
			params.put("PageSize", PageSize);
			// A position of exactly (0, 0) is treated as "no location" and sent as empty strings,
			// not numbers. A NaN or infinite coordinate makes the double put throw. That skips
			// Latitude and TemplateType, but the request is still sent.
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

		// The callback is handed straight to ApiClient; this method returns nothing and keeps no
		// reference to it.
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
		JSONObject params = new JSONObject();
		try
		{
			// The id is sent as a string, e.g. customer 42 becomes "42". Other methods send the
			// same key as a number or pass a caller's String, so the JSON type varies between
			// calls.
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
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", String.valueOf(AppState.getCurrentCustomerId()));
			// String.valueOf on a String argument picks the Object overload, so a null storeId is
			// sent as the four-letter text "null" rather than being left out. By contrast, the raw
			// String puts elsewhere drop a null value.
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
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", "" + AppState.getCurrentCustomerId());
			// Paging values are sent as strings here, e.g. page 1 of size 20 becomes "1" and "20".
			// getStoreSecondHome sends them as numbers.
			params.put("PageIndex", "" + pageIndex);
			params.put("PageSize", "" + pageSize);
			// A null storeId removes the key from the request instead of sending an empty value.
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
		// The built name is exactly "EasySupport.GetItemPackageList", the same form as the literal
		// names used elsewhere.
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
		StringBuilder apiName = new StringBuilder("EasySupport").append(".").append("GetPackageItemList");
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", customerId);
			params.put("StoreId", storeId);
			params.put("PackageId", packageId);
			params.put("PackageNum", parentCustomItemId);
			// formInfo is put as a String, so it travels as an escaped JSON string value, not as a
			// nested object. The server-side key JsonPackageItemInfo is filled the same way in
			// submitBuyPackageItem.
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
		StringBuilder apiName = new StringBuilder("EasySupport").append(".").append("SubmitBuyPackageItem");
		JSONObject params = new JSONObject();
		try {
			// CustomerId is read from AppState.currentCustomer here, not passed in. If that is
			// null, the catch stops the puts before StoreId and the rest, and the request is sent
			// with no keys at all.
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

		JSONObject params = new JSONObject();
		try {
			// Map.get returns null for an absent key, and org.json drops a key whose value is
			// null. So any missing entry is simply left out of the request. A null map throws on
			// the first get and sends an empty object.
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

		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", customerId);
			params.put("PageIndex", pageIndex);
			params.put("PageSize", pageSize);
			if(longitude == 0 && latitude == 0){
				params.put("Longitude", "");
				params.put("Latitude", "");
			}else{
				// This method sends coordinates as strings by concatenation, e.g. 121.47 becomes
				// "121.47", where the sibling methods send JSON numbers. A NaN here becomes the
				// text "NaN" instead of throwing.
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
		JSONObject params = new JSONObject();
		try {
			// If currentCustomer is null, the exception is caught below and the request still goes
			// out with an empty params object, because this is the first put. The same applies to
			// every method that reads AppState.currentCustomer in its first put.
			params.put("CustomerId", "" + AppState.currentCustomer.getCustomerId());
			params.put("CityPhoneCode", cityPhoneCode);
			params.put("RegionCode", regionCode);
			if(longitude == 0 && latitude == 0){
				params.put("Longitude", "");
				params.put("Latitude", "");
			}else{
				// The signature takes latitude before longitude, but the keys are filled by name,
				// so the argument order only matters to callers.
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
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", "" + AppState.currentCustomer.getCustomerId());
			// PurchaseStoreId is sent as a JSON number, while CustomerId in the line above is a
			// string.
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
		JSONObject params = new JSONObject();
		try {
			// Both ids are turned into strings by concatenation, e.g. 7 becomes "7".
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
		// No parameters are sent, not even the customer id. The empty object still goes out as the
		// params body.
		JSONObject params = new JSONObject();
		// The request is sent as soon as the empty params object exists, so there is no try/catch
		// path here.
		client.request(AppState.serverUrl, "EasySupport.GetGuideLevelRule", params, responseCallback);
	}

	/**
	 * 获取可切换的门店区域列表
	 *
	 * @param responseCallback
	 */
	public void getEnableSwitchStoreAreaList(ResponseCallback responseCallback) {

		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId", AppState.currentCustomer.getCustomerId());
			// The location comes from the fields last stored on the App context, not from
			// arguments. It follows the same (0, 0) means empty-string rule as the other location
			// methods.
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
	 * Sends the current customer's id with three area codes. A null code is left out of the
	 * request rather than sent as empty. The key names are passed exactly as written.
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
		JSONObject params = new JSONObject();
		try {
			params.put("CustomerId",AppState.currentCustomer.getCustomerId());
			params.put("StoreId",storeId);
			// VersionPopups is always the string "1", whatever the caller passes.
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
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
	        params.put("PageIndex", pageIndex);
	        params.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Water methods use the WaterSupport module name on the same server URL as the EasySupport
        // calls.
        client.request(AppState.serverUrl, "WaterSupport.GetWaterAccountCanDeliveryOrderList", params, responseCallback);
    }

    /**
     * 获取水单配送记录列表
     */
    public void getWaterAccountDeliveryRecordList(String pageIndex,String pageSize,String state, ResponseCallback responseCallback) {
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
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
            params.put("WaterAccountId", waterAccountId);
            // A null accountRecipientId is left out of the request. That is the only difference on
            // the wire between a call with and without a recipient id.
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
        JSONObject params = new JSONObject();
        try {
            params.put("CustomerId",AppState.currentCustomer.getCustomerId());
            // Only the current customer and the recipient id are sent; no water account id goes
            // with a delete.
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
		JSONObject params = new JSONObject();
		try{
			params.put("CustomerId", AppState.currentCustomer.getCustomerId());
			// BusinessId is read from AppState at call time rather than passed in by the caller.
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
		JSONObject params = new JSONObject();
		try{
			// These later methods use lower-case keys such as customerId and storeId. JSON keys
			// are case-sensitive, so they are not interchangeable with the CustomerId style used
			// above.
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
		JSONObject params = new JSONObject();
		try{
			params.put("customerId", AppState.currentCustomer.getCustomerId() + "");
			// The value passed as atr is sent under cardNo, and name under realName.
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
		JSONObject params = new JSONObject();
		try{
			params.put("storeId", storeId );
			params.put("businessId",businessId);
			// The page number is sent under the key page here, not PageIndex as in the other list
			// methods.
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
			params.put("buyCount",1);
			params.put("storeId", storeId );
			// Unlike the package methods, increments is put as a JSONArray, so it is nested as a
			// real array in the request body.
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
		JSONObject params = new JSONObject();
		try{
			params.put("CustomerId", customerId);
			// The id is sent under the lower-case key businessTypeId, next to the upper-case
			// CustomerId.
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
