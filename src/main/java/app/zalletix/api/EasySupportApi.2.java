package app.zalletix.api;

import app.zalletix.core.App;
import app.zalletix.core.AppState;

import com.u1city.androidframe.common.system.SystemInfo;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.RequestClient;
import com.u1city.module.callback.RequestCallback;
import com.u1city.module.callback.ResponseCallback;
import org.json.JSONObject;

// Builds JSON request bodies for EasySupport endpoints and sends them through the shared client.
public class EasySupportApi {

    private static EasySupportApi instance = null;
    /**
     * Each EasySupportApi owns its own client, built from the application context and client info
     * when the object is constructed, so App.getContext() must already return a context at that
     * point.
     */
    private RequestClient client = new RequestClient(App.getContext(), new SystemInfo().getClientInfo(App.getContext()));

    /**
     * Sorted form of loadBrandItems. It calls the same GetBrandItemList endpoint and adds
     * OrderType, OrderTypeIndex and JsonItemCategoryId to the body. JsonItemCategoryId is put as a
     * plain string, so any JSON it holds reaches the server as text, not as a nested object.
     */
    public void loadBrandItemsSorted(String BrandId, int StoreId, String CustomerId, int PageIndex, int PageSize, int OrderType, int OrderTypeIndex, String JsonItemCategoryId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        // Every method here has this shape. Fields are put inside one try, and any exception is
        // printed and swallowed. The request is still sent with whatever keys were added before
        // the failure. A null String value makes JSONObject.put drop that key instead of sending
        // null.
        try {
            data.put("BrandId", BrandId);
            data.put("StoreId", StoreId);
            data.put("CustomerId", CustomerId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
            data.put("OrderType", OrderType);
            data.put("OrderTypeIndex", OrderTypeIndex);
            data.put("JsonItemCategoryId", JsonItemCategoryId);
            // appendCurrentCity runs inside the try, so a failure there is only printed and the
            // request still goes out.
            appendCurrentCity(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetBrandItemList", data, responseCallback);
    }

    /**
     * Unsorted form of loadBrandItemsSorted. The sort and category keys are absent from the body,
     * not sent as defaults.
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

    public void loadCustomerMessages(String CustomerId, String BusinessId, String MessageFrom, int PageIndex, int PageSize, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("BusinessId", BusinessId);
            data.put("MessageFrom", MessageFrom);
            // JSONObject keys carry no order, so putting PageSize before PageIndex does not change
            // the request.
            data.put("PageSize", PageSize);
            data.put("PageIndex", PageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerMessageList", data, responseCallback);
    }

    /**
     * CustomerId and StoreId go out as JSON numbers here, while several other methods send the
     * same keys as strings. Each parameter's Java type decides its JSON type, so changing a
     * signature changes what the server receives.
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
     * PageSize is fixed at 20, so callers page only through PageIndex.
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

    public void loadCustomerMessageDetail(String MessageId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("MessageId", MessageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerMessageDetail", data, responseCallback);
    }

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
     * CustomerId is sent as a number here, while loadStoresByLocationForCustomer sends the current
     * customer's id as a string to the same endpoint.
     */
    public void loadStoresByLocation(int CustomerId, String EasyChannelId, String BusinessId, String Longitude, String Latitude, String currentCity, int PageIndex, int PageSize, String Distance, int isScanStore, ResponseCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("BusinessId", BusinessId);
            // Coordinates are blanked only when both are exactly the string "0". For example,
            // ("0", "0") sends "" and "", while ("0", "30.1") or ("0.0", "0.0") are sent as given.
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
            // IsScanStore is sent as a string: 1 becomes "1".
            data.put("IsScanStore", "" + isScanStore);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetStoreListByLocation", data, responseCallback);
    }

    /**
     * Customer and business come from AppState, not from parameters. AppState.currentCustomer must
     * be set. If it is null, the NullPointerException on the first put is caught and
     * GetStoreListByLocation is called with an empty body.
     */
    public void loadStoresByLocationForCustomer(String easyChannelId, String ProviceCode, String CityCode,
                                                String RegionCode, String Longitude, String Latitude,
                                                String currentCity, int PageIndex, int PageSize,
                                                String Distance, String storeName,String CouponDetailId,
                                                String IsScanStore,
                                                ResponseCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            // Appending "" always sends the id as a JSON string.
            data.put("CustomerId", AppState.currentCustomer.getCustomerId() + "");
            data.put("BusinessId", AppState.getBusinessId());
            if ("0".equals(Longitude) && "0".equals(Latitude)) {
                data.put("Longitude", "");
                data.put("Latitude", "");
            } else {
                data.put("Longitude", Longitude);
                data.put("Latitude", Latitude);
            }
            // ProviceCode is the key exactly as sent; renaming it changes the request body.
            data.put("ProviceCode", ProviceCode);
            data.put("CityCode", CityCode);
            data.put("RegionCode", RegionCode);
            data.put("EasyChannelId", easyChannelId);
            data.put("CurrentCity", currentCity);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
            data.put("Distance", Distance);
            data.put("IsScanStore", IsScanStore);
            // StoreName and CouponDetailId are optional filters. The keys are left out entirely
            // when empty rather than sent blank.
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
     * Builds the same body as loadStoresByLocationForCustomer, with the same
     * AppState.currentCustomer precondition, but calls GetRelatedShopList.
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
     * Unlike the other paged calls, this body uses the keys page and pageSize; PageIndex and
     * PageSize are only the Java parameter names.
     */
    public void loadCouponApplyStores(String CouponId, String Longitude, String Latitude,int PageIndex, int PageSize
            ,ResponseCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CouponId", CouponId);
            // Same rule as the store-list calls: only when both strings are exactly "0" are they
            // replaced by empty strings.
            if ("0".equals(Longitude) && "0".equals(Latitude)) {
                data.put("Longitude", "");
                data.put("Latitude", "");
            } else {
                data.put("Longitude", Longitude);
                data.put("Latitude", Latitude);
            }
            data.put("page", PageIndex);
            data.put("pageSize", PageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCouponApplyStoreList", data, responseCallback);
    }

    /**
     * Same body and endpoint as loadRelatedShops plus AdLinkType and AdLinkValue. The same
     * AppState.currentCustomer precondition applies.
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

    public void loadGuiderByCode(String GuiderCode, String StoreId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            // The StoreId parameter is sent under the key MoreStoreId.
            data.put("MoreStoreId", StoreId);
            data.put("GuiderCode", GuiderCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetGuiderInfoByGuiderCode", data, responseCallback);
    }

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
     * PageSize is fixed at 20; callers page only through PageIndex.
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

    public void updateCustomerInfo(String CustomerId, String Sex, String provinceCode, String cityCode, String regionCode, String Mobile, String Address, String NickName, String RealName, String BirthDay, String Logo, String AgeGroup, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
            data.put("RealName", RealName);
            data.put("NickName", NickName);
            // Mobile is left out only when it both contains '*' and passes
            // StringUtils.isMobileNumber. Every other value is sent, including one with '*' that
            // fails the check. Mobile must not be null: contains would throw, and the catch would
            // send only CustomerId, RealName and NickName.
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
     * PageIndex and PageSize are strings here while ModularType and StoreId are numbers, and each
     * keeps that JSON type in the body.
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
            // Coordinates compare as doubles, so only when both equal 0 (0.0 or -0.0) are they
            // blanked. Otherwise they are sent as JSON numbers, unlike the string coordinates of
            // the store-list calls.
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

    public void loadStoreSaleInfos(String StoreId, String PageIndex, double Longitude, double Latitude, String currentCity, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("StoreId", StoreId);
            data.put("PageIndex", PageIndex);
            // PageSize is fixed at 20 regardless of caller.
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

    public void loadStoreSaleInfosByBoxedCoords(String StoreId, String PageIndex, String PageSize, Double longitude,
                                                Double latitude, String CurrentCity, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("StoreId", StoreId);
            data.put("PageIndex", PageIndex);
            data.put("PageSize", PageSize);
            // longitude and latitude are boxed Doubles that == unboxes. If longitude is null, or
            // longitude is 0 and latitude is null, this throws. The catch then sends StoreId,
            // PageIndex and PageSize without Longitude, Latitude or CurrentCity.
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
     * PageSize is fixed at 20; this and loadUpdateProducts send identical bodies to different
     * endpoints.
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

    public void loadCustomerSignPoints(int CustomerId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", CustomerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerSignPoint", data, responseCallback);
    }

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

    public void loadCustomerMineInfo(int CustomerId, RequestCallback responseCallback) {
        JSONObject data = new JSONObject();

        try {
            data.put("CustomerId", CustomerId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        client.request(AppState.serverUrl, "EasySupport.GetCustomerMineInfo", data, responseCallback);
    }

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

    public void loadNewPointExchanges(String customerId,int pageIndex,int pageSize,ResponseCallback responseCallback){
        JSONObject data = new JSONObject();
        try {
            data.put("CustomerId", customerId);
            data.put("PageIndex", pageIndex);
            data.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The endpoint name is sent exactly as written here; any change to the string, spelling
        // included, addresses a different server method.
        client.request(AppState.serverUrl, "EasySupport.GetNewPointExchaneList", data, responseCallback);
    }

}
