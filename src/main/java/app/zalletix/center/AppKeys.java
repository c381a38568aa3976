/*
 * Collects the app's shared constants in one class that has no methods and no instance state. The
 * String values serve as keys and action names; their names point to intent extras, stored entries
 * and broadcasts. The int values are codes for pages, modes, states and request types. Other code
 * reads them as static fields. Every field is a static final String or int set from a literal, so
 * each is a compile-time constant that Java copies into the classes that use it; a changed value
 * takes effect only in classes that are recompiled. Several keys share one string and many codes
 * share one number across groups, so a value alone does not show which constant it came from.
 */
package app.zalletix.center;

/**
 * app全局静态变量
 */
public class AppKeys {
	// e站
	// 参数
	// 获取消息条数
	public static final String unReadCount = "UN_READ_COUNT";// 消息条数
	// e站InternalFragment的customerId 和应用当前的visitNumber
	public static final String currentEasyChannelId = "CURRENT_EASYCHANNELID";// 当前客户号
	/**
	 * The value is lower case while most action strings here are upper case. String equality is
	 * case-sensitive, so the sender and the receiver must use this exact text.
	 */
	public static final String actionRefreshOrder = "action_refresh_order"; // 刷新
	/**
	 * The value starts with the text of proSkuChangeSkuState two lines below and adds a suffix.
	 * The two strings are still distinct, so an equals check on one never matches the other.
	 */
	public static final String proSkuChangeSkuStateZengzhi = "PROSKU_CHANGESKUSTATE_ZENGZHI";
	public static final String actionRefreshBargaining = "action_refresh_bargaining";
	/**
	 * This is the base string that proSkuChangeSkuStateZengzhi extends, so a startsWith test on it
	 * would match both constants.
	 */
	public static final String proSkuChangeSkuState = "PROSKU_CHANGESKUSTATE";

	public static final String actionChangeOrderTab = "ACTION_CHANGE_ORDER_TAB"; // 切换订单类型
	/**
	 * The trailing comment is the same as on actionChangeOrderTab, but the value is a different
	 * string, so the two actions never match each other.
	 */
	public static final String actionChangeBargainingTab = "ACTION_CHANGE_BARGAINING_TAB"; // 切换订单类型
	/**
	 * This is a third order-tab action, distinct from actionChangeOrderTab, so a receiver that
	 * handles both must check each string separately.
	 */
	public static final String actionChangeOrderToSend = "ACTION_CHANGE_ORDER_TO_SEND"; // 切换订单类型为待发货列表

	public static final String actionRefreshForRobWelfare = "ACTION_REFRESH_FOR_ROB_WELFARE"; // 刷新

	public static final String actionRefreshGoodsCategory = "ACTION_REFRESH_GOODS_CATEGORY"; // 刷新分类；
	/**
	 * This action sits between actionRefreshGoodsCategory and actionRefreshGoodsAllBrand; all
	 * three are distinct strings, so each refresh has its own action.
	 */
	public static final String actionRefreshGoodsBrand = "ACTION_REFRESH_GOODS_BRAND"; // 根据分类刷新品牌；
	public static final String actionRefreshGoodsAllBrand = "ACTION_REFRESH_GOODS_ALL_BRAND"; // 刷新全部品牌；
	public static final String actionRefreshDynamicWelfare = "ACTION_REFRESH_DYNAMIC_WELFARE"; // 刷新
	public static final String actionRefreshPhotosWelfare = "ACTION_REFRESH_PHOTOS_WELFARE"; // 刷新
	public static final String actionCloseGuiderCode = "ACTION_CLOSE_GUIDER_CODE"; // 关闭专属的二维码页面

	/**
	 * The three return and refund refresh keys below are distinct upper-case strings, so each
	 * screen can react to its own key alone.
	 */
	public static final String refreshReturnGoodsExpressInfo = "REFRESH_RETURN_GOODS_EXPRESS_INFO";
	public static final String refreshReturnGoodsDetail = "REFRESH_RETURN_GOODS_DETAIL";
	public static final String refreshRefundDetail = "REFRESH_REFUND_DETAIL";
	// 删除
	public static final String deleteDynamicComment = "DETELE_DYNAMIC_COMMENT";// 删除排在动态详情后第一个评论，刷新动态详情界面
	/**
	 * The value differs from deleteDynamicComment, so a comment deletion and a reply deletion
	 * never share a key.
	 */
	public static final String deleteDynamicReply = "DETELE_DYNAMIC_REPLY";// 删除动态详情后评论回复

	public static final String replyDynamicComment = "REPLY_DYNAMIC_COMMENT";// 评论回复
	public static final String replyDynamic = "REPLY_DYNAMIC";// 评论动态
	/**
	 * The name suggests a count, but the constant is only the key string; the number itself has to
	 * be stored or sent under it.
	 */
	public static final String updateLikeNum = "UPDATE_LIKE_NUM";// 点赞数量
	public static final String updateFirstComment = "UPDATE_FIRST_COMMENT";// 更新动态详情的评论
	
	/**
	 * The value is upper case like the other ACTION_ keys; equality checks must match it exactly.
	 */
	public static final String actionRefreshGoodsThree = "ACTION_REFRESH_GOODS_THREE"; //刷新第三级商品

	// 数值
	public static final int defaultPageSize = 20;

	// detailSubbranchInfo 分店id
	public static final String detailSubbranchInfo = "detail_subbranch_info";
	/**
	 * The key is lower case with underscores, unlike the upper-case extras nearby; a lookup under
	 * any other casing finds nothing.
	 */
	public static final String guiderPhone = "guider_phone";

	public static final String distance = "distance";
	/**
	 * The value is the EXTRA_ prefixed form, so it is a different key from any plain vip-level
	 * string.
	 */
	public static final String extraVipLevel = "EXTRA_VIP_LEVEL";
	
	public static final String extraGiftListModel = "EXTRA_GIFT_LIST_MODEL";
	/**
	 * The value differs from fromRefundList and FROM_RETURN_GOODS_DETAIL, so each entry point into
	 * the refund flow has its own flag key.
	 */
	public static final String isFromRefundOrder = "IS_FROM_REFUND_ORDER";
	/**
	 * This key is lower case and, as a plain string, carries no default; a reader must supply one
	 * when nothing is stored under it.
	 */
	public static final String isFirstVisit = "is_first_visit";

	public static final String totalDynamicNum = "total_dynamic_num";

	/**
	 * The value differs from extraGiftListModel, so data put under one key is not found under the
	 * other.
	 */
	public static final String preferencesGiftListModel = "PREFERENCES_GIFT_LIST_MODEL";

	// 昵称修改等级类型
	public static final int nickModifyLevelType = 2;

	// 首页、发现界面切换重新加载数据
	public static final int reloadDataEnabled = 1;
	/**
	 * The reload codes are 0, 1 and 2. reloadDataEnabled is also 1, the same number as
	 * reloadPageHome, so the number alone does not tell which meaning is meant.
	 */
	public static final int reloadPageNone = 0;
	/**
	 * This value is 1 while pageHome further down is 0, so the reload codes and the page codes
	 * number the same screens differently and cannot be used in place of each other.
	 */
	public static final int reloadPageHome = 1;
	/**
	 * The value is 2, while pageFound is 1, which keeps the reload numbering apart from the page
	 * numbering.
	 */
	public static final int reloadPageFound = 2;
	// 首页、发现界面切换重新加载数据

	public static final int homeLoadZero = 0;
	/**
	 * The homeLoad codes are 0, 1 and 3; no constant here stands for 2.
	 */
	public static final int homeLoadOne = 1;
	public static final int homeLoadThree = 3;
	// 首页新版配置
	public static final int newHomeConfigType = 2;
	/**
	 * The value is 2, equal to newHomeConfigType. In one switch, two constants with the same value
	 * cannot both be case labels, because Java rejects duplicate labels.
	 */
	public static final int newHomeTemplateType = 2;

	/**
	 * The key is written as one upper-case word with no underscores, so it must be typed exactly
	 * as it stands.
	 */
	public static final String applyStoreBusinessType = "APPLYSTOREBUSINESSTYPE";

	// 关注状态
	public static final int followStateNo = 0;
	/**
	 * With followStateNo it forms a 0/1 pair.
	 */
	public static final int followStateYes = 1;
	// 关注状态

	// 客户消息
	public static final String customerMessageZero = "0";
	/**
	 * Both customer message values are Strings, not ints, so a numeric count has to be turned into
	 * text or compared with equals against "0" or "-1".
	 */
	public static final String customerMessageNone = "-1";
	/**
	 * This is the same number written in ninetyNinePlus, so the 99 limit and the "99+" label stay
	 * consistent only if both are changed together.
	 */
	public static final int maxMessageCount = 99;
	/**
	 * Likewise, this matches the 9 in ninePlus.
	 */
	public static final int maxShortMessageCount = 9;

	/**
	 * The easyChannelType codes are 2, 4, 5 and 6; easyChannelTypeTwo is declared further down,
	 * among the entry codes.
	 */
	public static final int easyChannelTypeFour = 4;
	/**
	 * Equal to easyChannelFromMe (5), so these two cannot both be case labels in the same switch.
	 */
	public static final int easyChannelTypeFive = 5;
	public static final int easyChannelTypeSix = 6;
	// e站-->>
	public static final int easyChannelFromMyGuide = 1; // 进入e站时 从我的导航进来
	/**
	 * The value 2 also appears in many other groups, such as kindTwo and modeTwo; only the
	 * constant's name tells its group.
	 */
	public static final int easyChannelTypeTwo = 2;
	// 进入e站时 我的 进来
	public static final int easyChannelFromMe = 5;
	/**
	 * The trailing comment is the same as on easyChannelFromMyGuide, but the value is 14, not 1,
	 * so the two entries are told apart by number.
	 */
	public static final int easyChannelFromMyGuideNav = 14; // 进入e站时 从我的导航进来
	// e站--<<
	public static final String pushNotificationAction = "com.android.u1city.shop.push.notification";// 接收到推送消息时广播
	/**
	 * This action string and pushNotificationAction share a prefix but differ at the end; matching
	 * must compare the whole string.
	 */
	public static final String exitNotificationAction = "com.android.u1city.shop.exit.notification";// 退出登陆时删除cookie
	public static final String extraBroadcastType = "extra_broadcast_type";
	/**
	 * This is a key, not a tab index; the tabIndex values further down are the numbers that such a
	 * key could carry.
	 */
	public static final String extraTabState = "extra_tab_state";

	/**
	 * The key text is mixed case, unlike currentCity and currentCityCode; all three are separate
	 * keys.
	 */
	public static final String currentLocation = "CurrentLocation"; // 存储当前城市编号；
	public static final String currentCity = "currentCity";
	public static final String currentCityCode = "currentCityCode";
	/**
	 * The value is kept as a six-character String, so the leading zeros are part of it and
	 * comparisons need equals rather than a numeric test.
	 */
	public static final String unifiedCityCode = "000000"; // 统一CityCode标记
	public static final String recommendEndTime = "recommend_end_time";
	/**
	 * The start and end keys are separate strings, so each time value is stored and read on its
	 * own.
	 */
	public static final String recommendStartTime = "recommend_start_time";
	public static final String isGuide = "isGuide";
	/**
	 * This is the key whose values are the foundPageType codes 0, 1 and 2 declared just below.
	 */
	public static final String foundPageType = "FOUND_PAGE_TYPE";
	/**
	 * The value text differs from the field name, so lookups must use the constant rather than
	 * retyping the name.
	 */
	public static final String extraHasToCallRefresh = "EXTRA_HAS_TO_CALL_REFREASH";

	public static final int foundPageTypeZero = 0;
	public static final int foundPageTypeOne = 1;
	public static final int foundPageTypeTwo = 2;

	public static final int refreshTypeTwo = 2;
	/**
	 * The refreshType codes are 2 and 3 only; no constant here stands for 0 or 1.
	 */
	public static final int refreshTypeThree = 3;


	/**
	 * This key is written in mixed case and is unrelated to the int coupon type codes.
	 */
	public static final String cashCouponBean = "CashCouponBean";

	// 首页,老版
	public static final int oldHomeType = 8;
	public static final String ninetyNinePlus = "99+";
	public static final String ninePlus = "9+";
	/**
	 * countTypeTwo is declared before countTypeOne; declaration order has no effect on the values.
	 */
	public static final int countTypeTwo = 2;

	public static final int countTypeOne = 1;

	/**
	 * This is the text "1", not the int 1, so it equals neither statusOn nor checkYes under
	 * equals.
	 */
	public static final String oneString = "1";

	/**
	 * The tab indexes run 0 to 3 with no gaps, which fits zero-based positions in a list of four.
	 */
	public static final int tabIndexZero = 0;
	public static final int tabIndexOne = 1;
	public static final int tabIndexTwo = 2;
	public static final int tabIndexThree = 3;
	public static final int messageTypeOne = 1;
	/**
	 * The messageType codes are 1, 3 and 4; no constant here stands for 2.
	 */
	public static final int messageTypeThree = 3;

	public static final int messageTypeFour = 4;

	/**
	 * The value text is spelled differently from the field name, so code must reference the field
	 * rather than retype the string.
	 */
	public static final String couponExpire = "couponExipre";
	public static final String sendCoupon = "sendCoupon";
	public static final String getIntegral = "getIntegral";
	/**
	 * This key is lower case and shares no prefix with the other message keys above it.
	 */
	public static final String birthday = "birthday";


	// 调起相机的方式
	public static final int cameraModeButton = 1; // 参照“我的”里面; 当前界面点击按钮拍照
	/**
	 * The mode codes are 1 and 2; 0 is not used by either.
	 */
	public static final int cameraModeCorner = 2; // 从首页进入; 当前界面左下角拍照

	public static final int statusOff = 0;
	/**
	 * statusOff/statusOn and checkNo/checkYes both use 0 and 1, so a 1 read back does not show
	 * which pair it belongs to.
	 */
	public static final int statusOn = 1;

	public static final int checkNo = 0;
	public static final int checkYes = 1;

	// 订单类型的类型标记 type 所有订单(默认)
	public static final String orderType = "order_type";// 订单类别类型

	public static final int orderTypeAll = 0;
	public static final int orderTypeSecond = 2;
	/**
	 * The values are declared in the order 0, 2, 1; orderTypeFirst is 1 and orderTypeSecond is 2,
	 * whatever the declaration order.
	 */
	public static final int orderTypeFirst = 1;

	// 界面上设置的 标记,只做 隶属需求改变
	public static final int pageSettingFlag = 11;
	public static final String extraOrderTabId = "EXTRA_ORDER_TAB_ID";
	public static final String storeOrder = "store_order";
	public static final String modelOrder = "model_order";
	/**
	 * The value is the same "order_id" as orderIdKey, so both fields name one key and either can
	 * be used to read what the other wrote.
	 */
	public static final String orderId = "order_id";
	public static final String multiPackage = "multi_package"; // 判断是否是多包裹，买单页进入。
	/**
	 * The value is lower case, while fromReturnGoodsDetail and fromOrderDetail below are upper
	 * case.
	 */
	public static final String fromRefundList = "from_refund_list"; // 退款列表来
																	// 不能重新申请退款
	public static final String fromReturnGoodsDetail = "FROM_RETURN_GOODS_DETAIL";// 退货详情的退货订单详情来，不能直接修改订单也不能再次申请退货
	public static final String fromOrderDetail = "FROM_ORDER_DETAIL";
	// 能否修改配送方式、自提时间
	public static final String extraEnableModify = "EXTRA_ENABLE_MODIFY";

	// 切换页面
	public static final String orderRefundApplySuccess = "ORDER_REFUND_APPLY_SUCCESS";
	public static final String orderRefundType = "ORDER_REFUND_TYPE";
	/**
	 * orderRefundType and orderRefundId are separate keys; a page that needs both must read each
	 * one.
	 */
	public static final String orderRefundId = "ORDER_REFUND_ID";

	// 退款帐户、退货申请
	public static final String refundAccountUpdateSuccess = "REFUND_ACCOUNT_UPDATE_SUCCESS";
	public static final String refundTypeFrom = "refund_type_from";
	public static final String returnGoodsId = "return_goods_id";
	/**
	 * Same string as orderId; changing one without the other would split a single key into two.
	 */
	public static final String orderIdKey = "order_id";
	/**
	 * Same string as moneyIdKey further down.
	 */
	public static final String moneyId = "money_id";
	public static final String refundAccountModel = "refund_account_model";
	/**
	 * The value is the EXTRA_ form, distinct from currentEasyChannelId even though both carry a
	 * customer number.
	 */
	public static final String extraCustomerId = "EXTRA_CUSTOMER_ID"; // 会员编号

	// 全款 退货申请
	public static final int refundTypeFullMoney = 1;
	/**
	 * The refund types are 1 and 2. They are not the refundApplyType codes, which are 10 and 11.
	 */
	public static final int refundTypeReturnGoods = 2;
	public static final String moneyIdKey = "money_id";
	/**
	 * Same string as returnGoodsId, and moneyIdKey likewise repeats moneyId, so each pair is one
	 * key under two names.
	 */
	public static final String returnGoodsIdKey = "return_goods_id";

	// -------------------- 注册相关 --------------------

	// 注册发送验证码申请类型
	public static final int verifyCodeTypePerfectInfo = 9; // 我的手机；完善信息页面发送验证码

	/**
	 * The verification code types are 1 to 6 and 9 to 12; no constant here uses 7 or 8.
	 */
	public static final int verifyCodeTypeRegister = 1; // 注册
	public static final int verifyCodeTypeGetPassword = 2; // 获取密码
	/**
	 * Here reset password is 3, while loginActionResetPassword is 2, so a code from one group must
	 * not be passed where the other is expected.
	 */
	public static final int verifyCodeTypeResetPassword = 3; // 重置密码
	public static final int verifyCodeTypeFour = 4;
	public static final int verifyCodeTypeCoupon = 5; // 领取优惠券 标记
	public static final int verifyCodeTypeFindGoods = 6; // 上门寻货
	public static final int verifyCodeTypeTen = 10;
	public static final int verifyCodeTypeEleven = 11;
	public static final int verifyCodeTypeTwelve = 12;
	public static final int registerPhoneChanged = 1; // 注册界面 手机号码变化
	public static final int registerPresetInviteCode = 2; // 预设邀请码
	public static final int loginRetry = 0; // 重试登录；
	public static final int loginActionRegister = 1; // 注册
	/**
	 * Reset and get password are swapped against the verification codes: here reset is 2 and get
	 * is 3, while there get is 2 and reset is 3.
	 */
	public static final int loginActionResetPassword = 2; // 重置密码
	public static final int loginActionGetPassword = 3; // 获取密码
	public static final int phoneBind = 0; // 绑定手机
	public static final int phonePerfectInfo = 1; // 完善信息
	public static final int phoneSetPassword = 2; // 设置密码
	/**
	 * The phone codes run 0 to 3; phoneModify shares the value 3 with perfectInfoOrBindPhone.
	 */
	public static final int phoneModify = 3; // 修改手机号码
	public static final int countdownRestart = 0; // 重新开启倒计时
	/**
	 * The countdown codes are 0 and 1.
	 */
	public static final int countdownFinished = 1; // 倒计时完毕
	/**
	 * The value 3 equals phoneModify, so both cannot be case labels in one switch.
	 */
	public static final int perfectInfoOrBindPhone = 3; // 完善信息/绑定手机号码

	public static final int registerTypeFive = 5;
	public static final int registerTypeEight = 8;
	/**
	 * The register type codes are 5, 8 and 9.
	 */
	public static final int registerTypeNine = 9;

	public static final int registerFlagNo = 0;
	/**
	 * With registerFlagNo it forms a 0/1 pair.
	 */
	public static final int registerFlagYes = 1;

	/**
	 * The value 0 is the same as registerFlagNo.
	 */
	public static final int registerDefault = 0;

	// -------------------- 注册相关 --------------------

	public static final int modeOne = 1;
	public static final int modeTwo = 2;
	/**
	 * Each generic code in this run ends its name with its own value, for example modeThree is 3
	 * and kindFour is 4.
	 */
	public static final int modeThree = 3;
	public static final int kindTwo = 2;
	public static final int kindOne = 1;
	public static final int kindThree = 3;
	public static final int kindFour = 4;
	public static final int stepOne = 1;
	public static final int stepTwo = 2;
	public static final int levelOne = 1;
	public static final int levelTwo = 2;
	public static final int statusOne = 1;
	public static final int statusTwo = 2;
	public static final int statusThree = 3;
	public static final int sourceOne = 1;
	/**
	 * sourceOne and sourceTwo are 1 and 2.
	 */
	public static final int sourceTwo = 2;
	/**
	 * Declared before refundApplyTypeTen. The pair 10 and 11 does not overlap refundTypeFullMoney
	 * or refundTypeReturnGoods.
	 */
	public static final int refundApplyTypeEleven = 11;
	public static final int refundApplyTypeTen = 10;

	// 退款申请
	public static final String refundApplyType = "REFUND_APPLY_TYPE";
	public static final String refundApplyTypeIsMulti = "REFUND_APPLY_TYPE_IS_MULTI";
	public static final String refundApplyRefundAccountJsonItemInfo = "REFUND_APPLY_REFUND_ACCOUNT_JSONITEMINFO";
	/**
	 * The two JSON item info keys differ only in their middle part, so each must be copied
	 * exactly.
	 */
	public static final String refundApplySubmitApplyJsonItemInfo = "REFUND_APPLY_SUBMITAPPLY_JSONITEMINFO";
	// 取消申请页面类型
	public static final String cancelApplyPageType = "CANCEL_APPLY_PAGE_TYPE";
	public static final int cancelApplyPageZero = 0;
	public static final int cancelApplyPageOne = 1;
	/**
	 * The cancel page codes run 0 to 2 and go with the key cancelApplyPageType.
	 */
	public static final int cancelApplyPageTwo = 2;

	// -------------------- 附近门店 --------------------
	// 是否已请求定位
	public static final String extraHasRequestLocation = "EXTRA_HAS_REQUEST_LOCATION";
	/**
	 * The nearby store modes run from 10 to 14 with no gaps.
	 */
	public static final int nearbyStoreModeTen = 10;
	public static final int nearbyStoreModeEleven = 11;
	public static final int nearbyStoreModeTwelve = 12;
	public static final int nearbyStoreModeThirteen = 13;
	public static final int nearbyStoreModeFourteen = 14;
	public static final String currentStoreId = "CURRENT_STORE_ID";
	/**
	 * The value 1 is also used by many unrelated flags.
	 */
	public static final int storeSwitchFlag = 1;
	public static final String currentBrandId = "CURRENT_BRAND_ID";// 当前品牌id
	/**
	 * This key is distinct from currentStoreId, so the store under the current brand and the
	 * current store are kept under separate keys.
	 */
	public static final String currentBrandStoreId = "CURRENT_BRAND_STOREID";// 当前品牌下门店id

	// -------------------- 附近门店 --------------------

	// -------------------- 地图 --------------------
	public static final String amapLat = "AMAP_LAT"; // 地图获取位置也应该放到配置中
	public static final String amapLng = "AMAP_LNG"; // 地图获取位置也应该放到配置中
	/**
	 * The three AMAP keys are separate strings; the latitude, longitude and address values are
	 * each read under their own key.
	 */
	public static final String amapAddress = "AMAP_ADDRESS"; // 地图获取位置也应该放到配置中
	// -------------------- 地图 --------------------

	// -------------------- 广播 --------------------
	// 需要刷新订单支付成功状态
	public static final String actionOrderStateChangeRefresh = "ACTION_ORDER_STATE_CHANGE_REFRESH";
	public static final String actionSigninSuccessRefresh = "ACTION_SIGNINSUCCESS_REFRESH";
	public static final String actionRefreshIntegralTask = "ACTION_REFRESH_INTEGRAL_TASK";
	public static final String actionToGoodsFragment = "ACTION_TO_GOODS_FRAGMENT";
	public static final String actionToHomeFragment = "ACTION_TO_HOME_FRAGMENT";
	/**
	 * The value has no underscore between STORE and HOTNEWS, unlike most keys here, so it must be
	 * matched as written.
	 */
	public static final String firstIndexStoreHotNews = "FIRST_INDEX_STOREHOTNEWS";// storehotnews弹框在首页中只显示一次

	/**
	 * The value 1 is also used by many unrelated codes.
	 */
	public static final int storeRelated = 1;// 门店相关


	/**
	 * This action is upper case like the other ACTION_ keys.
	 */
	public static final String actionImReinit = "ACTION_IM_REINIT";

	public static final String extraProId = "EXTRA_PRO_ID"; // 称赞点赞

	public static final String actionRefreshIntegralParadise = "ACTION_REFRESH_INTEGRAL_PARADISE"; //刷新积分天堂广播
	/**
	 * The value joins DELIVERY and LIST with no underscore between them.
	 */
	public static final String actionRefreshDeliveryList = "ACTION_REFRESH_DELIVERYLIST"; // 刷新定点达列表
	public static final int deliveryTypeZero = 0;
	public static final int deliveryTypeOne = 1;
	public static final int deliveryTypeTwo = 2;

	public static final int deliveryTypeThree = 3;
	/**
	 * The delivery type codes run 0 to 4 with no gaps.
	 */
	public static final int deliveryTypeFour = 4;

	// e+
	public static final String refreshShoppingCart = "REFRESH_SHOPPING_CART"; // 添加购物车刷新,
																				// 从购物车详情进入跳至购物车界面

	// 商品详情分离
	public static final String goodsTypeSelectPosition = "GOODS_TYPE_SELECT_POSITION";// 通过、推荐商品界面跳转到其他分类的列表界面
	// 通过、推荐商品界面传递id到其他分类的列表界面
	public static final String goodsTypeSelectParentId = "GOODS_TYPE_SELECT_PARENTID";
	public static final String goodsTypeSelectChildId = "GOODS_TYPE_SELECT_CHILDID";
	/**
	 * Parent id, child id and type name are three separate keys, so a receiver reads each one on
	 * its own.
	 */
	public static final String goodsTypeSelectTypeName = "GOODS_TYPE_SELECT_TYPENAME";
	public static final String fromPayFail = "FROM_PAY_FAIL";

	public static final String imAccountHasCreate = "IM_ACCOUNT_HAS_CREATE";

	// 区域门店列表刷新
	public static final String actionRefreshShopStoreList = "ACTION_REFRESH_SHOP_STORE_LIST";

	public static final String orderPayParamPageType = "ORDER_PAY_PARAM_PAGETYPE";
	public static final String orderPaySucceedParamOrderNo = "ORDER_PAY_SUCCEED_PARAM_ORDERNO";
	public static final String isOrderListIntoPay = "IS_ORDERLIST_INTO_PAY";
	/**
	 * This flag key is distinct from extraFromH5, so the two are set and read separately.
	 */
	public static final String isFromH5OrderCheck = "IS_FROM_H5_ORDER_CHECK";

	public static final int pageHome = 0;// 首页
	public static final int pageFound = 1;// 发现页
	public static final int pageBrand = 2;// 品牌
	public static final int pageShoppingCart = 3;// 购物车
	public static final int pageEasyChannel = 4;// e站
	public static final int pageMe = 5;// 我
	public static final int pageCounter = 6;// 柜站
	public static final int pageDetail = 7;// 详情
	/**
	 * The page codes are 0 to 9 plus 25 and 26, and no two share a value; these two are declared
	 * out of numeric order.
	 */
	public static final int pageOrderConfirm = 25;// 订单确认页
	public static final int pageOrderDetail = 26;// 订单详情页
	public static final int pageEasyChannelList = 8;// e站列表
	/**
	 * The highest page code in the 0 to 9 run; a new code must avoid every value already used in
	 * this group.
	 */
	public static final int pageEasyChannelContactStore = 9;// e站联系门店

	public static final String tradingAreaHome = "TRADING_AREA_HOME";
	// IS_OPEN_NATIVE_PAY
	// IS_OPEN_SCAN_PAY
	public static final String isOpenNativePay = "IS_OPEN_NATIVE_PAY";
	public static final String isOpenScanPay = "IS_OPEN_SCAN_PAY";

	public static final String recruitAdvertisingUrl = "RECRUITADVERTISINGURL";
	/**
	 * The key is one upper-case word with no underscores, like recruitAdvertisingUrl above.
	 */
	public static final String isBecomeGuider = "ISBECOMEGUIDER";
	
	public static final String isOpenNewItem="IS_OPEN_NEW_ITEM";
	
	public static final String isOpenBrandFilter ="IS_OPEN_BRAND_FILTER";

	public static final String openRefundList = "OPEN_REFUND_LIST";
	
	public static final String isNewHome="IS_NEW_HOME";
	/**
	 * The value differs from isNewHome, so the cache and the switch use separate keys.
	 */
	public static final String cacheNewHome="CACHE_NEW_HOME";

	public static final String adShowDialog="ADSHOWDIALOG";
	// 客户等级
	public static final int customerLevelType = 1;
	// 我的关注点
	public static final int focusTypeZero = 0;
	public static final int focusTypeOne = 1;
	public static final int focusTypeTwo = 2;
	/**
	 * The focus type codes run 0 to 3 with no gaps.
	 */
	public static final int focusTypeThree = 3;
	// 客户来源类型
	public static final int customerSourceZero = 0;
	/**
	 * The customer source codes run 0 to 3; 2 and 3 have their own named constants below.
	 */
	public static final int customerSourceOne = 1;
	/** 转赠小店 */
	public static final int customerSourceGiftShop = 2;
	/** 用户名注册 */
	public static final int customerSourceUserNameRegister = 3;

	// 预存款面对渠道类型
	public static final int depositChannelOne = 1;
	public static final int depositChannelTwo = 2;
	/**
	 * The deposit channel codes are 1 to 3.
	 */
	public static final int depositChannelThree = 3;

	public static final String extraFromH5 = "EXTRA_FROM_H5";

	public static final String extraFromCashOnDelivery = "EXTRA_FROM_CASHONDELIVERY";

	/**
	 * The value is upper case, whereas actionOrderGoto near the end is lower case.
	 */
	public static final String actionOpenOrderList = "ACTION_OPEN_ORDER_LIST";

	// 商品详情的tag
	public static final String extraGoodsTag = "EXTRA_GOODS_TAG";
	public static final int goodsTagTimeTravelUnpaid = 3; // 时间旅行未购买
	public static final int goodsTagGrouping = 4; // 拼团中
	/**
	 * The goods tag codes are 3 to 8, declared out of order, with no constant for 1 or 2, and no
	 * two tags share a value.
	 */
	public static final int goodsTagGroupFailed = 5; // 拼团失败
	public static final int goodsTagPresaleUnpaid = 7; // 预购未付款
	public static final int goodsTagPresalePaid = 8; // 预购已付款
	/**
	 * Declared after 7 and 8 but has the value 6.
	 */
	public static final int goodsTagCustomDetail = 6; // 定制详情

	// 可否申请成为服务中选择 客服电话与客服昵称
	public static final String customerServicePhone = "CUSTOMER_SERVICE_PHONE";
	public static final String customerServiceNick = "CUSTOMER_SERVICE_NICK";
	/**
	 * The three customer service keys are distinct, so phone, nickname and the switch are each
	 * stored under their own key.
	 */
	public static final String isOpenCustomerService = "IS_OPEN_CUSTOMER_SERVICE";

	public static final String loginPhone = "login_phone";
	public static final String changeLogin = "change_login";
	public static final String lastestVisitGoods = "LASTEST_VISIT_GOODS";
	/**
	 * Related to isFromH5OrderCheck only by its IS_FROM_ prefix; the two are separate keys.
	 */
	public static final String isFromProduct = "IS_FROM_PRODUCT";

	/**
	 * The key itself is mixed case; the values that go with it are the int codes below.
	 */
	public static final String couponType = "CouponType";
	public static final int couponTypeZero = 0;
	public static final int couponTypeOne = 1;
	public static final int couponTypeThree = 3;
	public static final int couponTypeFour = 4;
	public static final int couponTypeFive = 5;
	/**
	 * The coupon type codes are 0, 1, 3, 4, 5 and 10.
	 */
	public static final int couponTypeTen = 10;

	public static final String recordId = "recordId";
	/**
	 * recordId and couponId are lower camel case strings and are not interchangeable with the
	 * upper-case keys.
	 */
	public static final String couponId = "couponId";

	public static final String businessMobile = "businessMobile";
	/**
	 * Both keys here are lower camel case.
	 */
	public static final String guiderAlias = "guiderAlias";

	// 按钮是否显示
	public static final String isOpenBrand = "IS_OPEN_BRAND";
	public static final String isOpenFound = "IS_OPEN_FOUND";

	public static final String webPageBean = "WEB_PAGE_BEAN";
	// 会员二维码
	public static final String extraMemberQrcode = "EXTRA_MEMBER_QRCODE";
	/**
	 * The barcode and QR code keys are separate strings.
	 */
	public static final String extraMemberBarcode = "EXTRA_MEMBER_BARCODE";

	// 添加即时地址 地址类型
	public static final String speedinessAddressType = "SPEEDINESS_ADDRESS_TYPE";
	// 添加即时地址 地址
	public static final String speedinessAddress = "SPEEDINESS_ADDRESS";
	// 直播支付成功
	public static final String livePaySuccess = "LIVE_PAY_SUCCESS";
	// 直播加入购物车
	public static final String liveAddCart = "LIVE_ADD_CART";

	// 支付需要cookie返回直播
	public static final String livePayData = "LIVE_PAY_DATA";
	// 专属id
	public static final String guideStationId = "guide_station_id";

	/**
	 * The value is upper case, like the other LIVE_ keys.
	 */
	public static final String liveShare = "LIVE_SHARE";
	// 1v1聊天 to 向 FIELD_SHOP_GUIDER
	public static final String contactTo = "TO";
	// 1v1聊天 SELF 专属
	public static final String contactSelf = "SELF";
	// 1v1聊天 == 顾客主动 SEND_HIM
	public static final String contactSendHim = "SEND_HIM";
	// 1v1聊天 == 门店主动 HIM_SEND
	public static final String contactHimSend = "HIM_SEND";
	//货币符号
	public static final String currencySymbol = "¥";

	//首页楼层数据
	public static final String  storeTemplates="STORE_TEMPLATES";
	//扫码购开关
	public static final String isOpenScanPurchase = "IS_OPEN_SCAN_PURCHASE";

	// 提货开关
	public static final int pickUpSwitchOpen = 1;// 打开
	public static final int pickUpSwitchTwo = 2;
	/**
	 * The pick-up switch codes are 1 to 3 and the states are 1 to 4. The two groups reuse the same
	 * numbers, so a stored value must be read with its group in mind.
	 */
	public static final int pickUpSwitchThree = 3;
	public static final int pickUpStateNone = 1;// --不存在提货
	public static final int pickUpStateWaiting = 2;// --待提货状态
	public static final int pickUpStateInTransit = 3;// --物流中状态：待确认
	/**
	 * The pick-up states run 1 to 4, the last being the finished trade.
	 */
	public static final int pickUpStateFinished = 4;// --交易完成

	//订单牛气值增加刷新列表
	public static final String actionRefreshOrderWaterOrderList = "action_refresh_order_water_orderlist";


	/**
	 * A key string only; the stored value it refers to is kept under this name.
	 */
	public static final String extraGuiderAppKey = "EXTRA_GUIDER_APP_KEY"; // 专属appkey表示某导购是否对她授权可以查看会员系统 联合客服开关
	/** 视频聊天开关为true */
	public static final String guiderUseUnionServiceOnly = "GUIDER_USE_UNION_SERVICE_ONLY";

	public static final String defaultContactType = "DEFAULT_CONTACT_TYPE"; // 是否联合客服默认值

	public static final String refreshWebView = "REFRESH_WEB_VIEW"; // 刷新H5

	public static final int contactTypeZero = 0;
	/**
	 * The contact type codes are 0 and 1, apart from defaultContactType, which is the key that
	 * holds one of them.
	 */
	public static final int contactTypeOne = 1;

	public static final String firstLevelId = "firstLevelId";//抵扣券第一级bean id
	public static final String firstLevelName = "firstLevelName";//抵扣券第一级bean name
	public static final String secondLevelId = "secondLevelId";//抵扣券第二级bean id	
	/**
	 * The level keys are lower camel case; the third level has an id key only, with no matching
	 * name key.
	 */
	public static final String threeLevelId = "threeLevelId";//抵扣券第三级（商品）	
	public static final String secondLevelName = "secondLevelName";//抵扣券第二级bean name	
	
	/**
	 * The value is lower camel case and shares no prefix with the level keys.
	 */
	public static final String ticketDetail = "ticketDetail";//抵扣券商品集合
	
	public static final String shareConfig="SHARE_CONFIG";//积分天堂四个分享	
	
	/**
	 * The key is upper case and unrelated to the per-level id keys above.
	 */
	public static final String supplierId="SUPPLIER_ID";   //渠道号
	
	public static final String itemListShowType="ITEM_LIST_SHOW_TYPE";// 商品列表gridview类型
	/**
	 * This key differs from itemListShowType, so the default and the current show type are stored
	 * apart.
	 */
	public static final String defaultItemListShowType="DEFAULT_ITEM_LIST_SHOW_TYPE";// 默认商品列表gridview类型
	
	//缓存的定位数据
	public static final String cacheLocation="CACHE_LOCATION";
	//缓存的定位地址
	public static final String cacheAddress="CACHE_ADDRESS";
	//区域业务添加类型 0：全国,1：本地，2：同城，
	public static final String cacheCityType="CACHE_CITYTYPE";
	//区域类型名称
	public static final String cacheCityTypeName="CACHE_CITYTYPE_NAME";
	//gps数据缓存
	public static final String cacheCityTypeGps="CACHE_CITYTYPE_GPS";
	public static final String cacheCityTypeListAll="CACHE_CITYTYPE_LIST_ALL";
	
	/**
	 * The all-city and hot-city list keys are separate strings.
	 */
	public static final String cacheCityTypeListHot="CACHE_CITYTYPE_LIST_HOT";
	
	// 首页 发现 自动刷新时间间隔
	public static final String homeRefreshMin = "HOME_REFRESH_MIN";
	/**
	 * The home and found refresh interval keys are kept apart, so each screen has its own
	 * interval.
	 */
	public static final String foundRefreshMin = "FOUND_REFRESH_MIN";

	//关闭欢迎页 跳转至首页
	public static final String actionCloseWelcome="ACTION_CLOSE_WELCOME";
	
	// 用户等级信息
	public static final String customerLevel = "CUSTOMER_LEVEL";
	public static final String weatherMsg = "WEATHERMSG";
	public static final String extraGuideMessage = "EXTRA_GUIDE_MESSAGE";
	/**
	 * Each extra here has its own key, so guide and shop messages are never read under one name.
	 */
	public static final String extraTmallShopMessage = "EXTRA_TMALLSHOP_MESSAGE";
	
	public static final String extraIntentFrom = "EXTRA_INTENT_FROM";

	//刷新优惠券列表广播
	public static final String actionRefreshVouchers = "ACTION_REFRESH_VOUCHERS";
	/**
	 * The history key only adds a suffix, so equality on one never matches the other.
	 */
	public static final String actionRefreshVouchersHis = "ACTION_REFRESH_VOUCHERS_HIS";
	public static final String actionRefreshMainActivity = "ACTION_REFRESH_MAINACTIVITY";//刷新主界面广播
	public static final String actionRefreshFound = "ACTION_REFRESH_FOUND";       //刷新发现界面
	public static final String actionRefreshMe="ACTION_REFRESH_ME"; //刷新“我”界面
	public static final String refreshMsgList = "REFRESH_MSG_LIST"; //刷新消息列表
	public static final String actionRefreshCustomerHome = "ACTION_REFRESH_CUSTOMER_HOME"; //刷新顾客主页广播
	public static final String actionRefreshShopCarNum = "ACTION_REFRESH_SHOP_CAR_NUM";// 刷新购物车数字广播
	public static final String actionRefreshProDetailInfo="ACTION_REFRESH_PRODETAILINFO"; //刷新商品详细信息
	public static final String actionRefreshFavorNum = "ACTION_REFRESH_FAVOR_NUM";// 刷新收藏
	public static final String actionCloseLoginTaobao="ACTION_CLOSE_LOGIN_TAOBAO";
	/**
	 * The value joins PROGRESS and BAR with no underscore, so it must be copied exactly.
	 */
	public static final String actionCloseProgressBar ="ACTION_CLOSE_PROGRESSBAR"; //关闭购物车进度条
	
	/**
	 * It holds a fully qualified class name as a plain String, so the compiler does not check it
	 * against any class.
	 */
	public static final String myInfoActivityName = "app.zalletix.MyInfoActivity";
	
	public static final String actionAddBrandSuccess = "action_add_brand_success";
	/**
	 * Both last keys are lower case, unlike most ACTION_ keys above.
	 */
	public static final String actionOrderGoto ="action_order_goto";
	
}
