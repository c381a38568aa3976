/*
 * Defines the string keys that name the app's feature entries. The entries cover the personal
 * page's coupons, wallet, gifts, level, points and order filters, the home and discovery page
 * controls, the shopping-cart edit action, three delivery modes and five bottom tabs. The class
 * holds only public static final String constants and no logic. Each value is the literal key, not
 * a display label, and the trailing Chinese comments give each key's meaning.
 */
package app.zalletix.core;

/**
 * 功能模块名称的key值
 */

public class MenuKeyConstants {
    /*================我的=======================*/
    public static final String MINE_COUPONS = "mineCoupons";//我的小店券

    public static final String MINE_WELFARE_COUPONS = "mineWelfareCoupons";//我的福利券

    public static final String MINE_GIFT_COUPONS = "mineGiftCoupons";//我的礼品券

    public static final String MINE_PURSE = "minePurse";//我的钱包

    public static final String MINE_GIFTS = "mineGifts";//我的礼品

    public static final String MINE_FIGHT_GROUPS = "mineFightGroups";//我的拼团

    /**
     * Unlike its neighbours, this key has no mine prefix in either the constant name or the value.
     */
    public static final String NATIONAL_BARGAINING="nationalBargaining";//我的全民砍价

    public static final String  MINE_LEVEL="mineLevel";//我的等级

    public static final String MINE_SHOPPING_POINTS = "mineShoppingPoints";//我的购物积分

    public static final String MINE_FAVORITE = "mineFavorite";//我的关注

    /**
     * The value is "sharewithFriends" with a lowercase w, which does not follow the constant
     * name's word breaks. Copy the string exactly rather than rebuilding it from the name.
     */
    public static final String SHARE_WITH_FRIENDS="sharewithFriends";//好友推荐

    /**
     * The value is cased "mineMorefunction", with a lowercase f.
     */
    public static final String MINE_MORE_FUNCTION="mineMorefunction";//更多功能

    public static final String  HOME_SEARCH = "homeSearch";//首页搜索
    public static final String  HOME_LOGO = "homeLogo";//首页logo
    public static final String  HOME_SCAN = "homeScan";//首页扫一扫

    public static final String DISCOVERY_SEARCH ="discoverySearch";//发现搜索
    public static final String DISCOVERY_MESSAGES= "discoveryMessages";//发现消息
    public static final String DISCOVERY_CITY_SWITCH = "discoveryCitySwitch";//发现城市切换

    public static final String SHOPPING_CART_EDIT="shoppingCartEdit";//购物车编辑

    /**
     * The value mixes camel case with an underscore, "storeSelf_lifting", so it differs from the
     * other delivery keys' pattern.
     */
    public static final String STORE_SELF_LIFTING= "storeSelf_lifting";//门店自提
    public static final String STORE_DELIVERY = "storeDelivery";//门店配送
    public static final String EXPRESS_DELIVERY ="expressDelivery";//快递配送

    //底部tab栏
    public static final String TAB_HOME = "tabHome";//首页
    public static final String TAB_SORTS = "tabSorts";//分类
    public static final String TAB_DISCOVERY ="tabDiscovery";//发现
    public static final String TAB_SHOPPING_CART= "tabShoppingCart";//购物车
    public static final String TAB_MINE = "tabMine";//我的

    //我的页面
    public static final String MINE_MEMBER_CODE="mineMemberCode";//会员码
    public static final String MINE_MESSAGES="mineMessages";//消息
    public static final String MINE_HEAD_PORTRAITS="mineHeadPortraits";//头像

    public static final String MINE_ALL_ORDERS= "mineAllOrders";//全部订单
    public static final String MINE_UNPAID_ORDERS ="mineUnpaidOrders";//未支付订单
    /**
     * This key and the next two drop the mine prefix that the surrounding order keys carry, in
     * both name and value.
     */
    public static final String UNDELIVERED_ORDERS="undeliveredOrders";//未配送订单
    public static final String UNRECEIVED_ORDERS="unreceivedOrders";//未收货订单
     public static final String UNEVALUATED_ORDERS="unevaluatedOrders";//未评价 订单
    /**
     * The value keeps an underscore between Return and RefundOrders.
     */
    public static final String MINE_RETURN_REFUND_ORDERS ="mineReturn_RefundOrders";//退款和退货订单

    public static final String MINE_ALL_COUPONS = "mineAllCoupons";//所有优惠券
    public static final String MINE_CASH_COUPONS = "mineCashCoupons";//代金券




}
