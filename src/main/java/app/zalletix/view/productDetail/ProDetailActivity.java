/*
 * Shows one product's detail page and drives buying it. Intent extras name the product and store,
 * and every onResume asks ProDetailPresenter for the detail and the evaluations. The detail
 * callback stores the bean in proDetailModel, renders it through showProData, then chains the SKU,
 * set-meal and coupon loads. Buttons open ProSkuDialog in a numbered mode; the dialog calls back
 * into addCart or buyNow, which pass the chosen SKU map to ProSkuCartPresenter, whose results
 * return through the ProSkuContract methods. A single countdown timer serves promotion, group-buy
 * and bargain deadlines, and its expiry reloads the page.
 */
package app.zalletix.view.productDetail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.AccountManager;
import app.zalletix.center.IntentNavigator;
import app.zalletix.center.ShareHelper;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.StoreBean;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.evaluate.ProEvaluationBean;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.liveShow.LiveEventBean;
import app.zalletix.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.javabean.productDetail.CloseProductDetailEvent;
import app.zalletix.model.javabean.productDetail.ItemServiceTipsBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProDetailPackageInfoBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.share.ShareBusinessConfigBean;
import app.zalletix.model.jsonanalyis.shoppingCart.BusinessCommon;
import app.zalletix.model.modelWork.webpage.ShareUrlHelper;
import app.zalletix.presenter.H5.WebPageNavigator;
import app.zalletix.presenter.productDetail.ProDetailPresenter;
import app.zalletix.presenter.productDetail.ProSkuCartPresenter;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.presenter.productDetail.ProductDetailContract;
import app.zalletix.sdk.IM.ImCallback;
import app.zalletix.sdk.IM.ImChatLauncher;
import app.zalletix.sdk.IM.ImHelper;
import app.zalletix.sdk.IM.ImProductInfo;
import app.zalletix.sdk.IM.ImSessionHelper;
import app.zalletix.sdk.IM.ImSessionManager;
import app.zalletix.sdk.IM.ImStatusEvent;
import app.zalletix.sdk.umeng.share.ShareIntegralParams;
import app.zalletix.utils.AppPrefs;
import app.zalletix.utils.CountDownTimer;
import app.zalletix.utils.DateHelper;
import app.zalletix.utils.DiscountFormatter;
import app.zalletix.utils.LocationUtils;
import app.zalletix.utils.LoginCheckUtil;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.ProSetMealDialog;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.SetMealListBeen;
import app.zalletix.view.SetMealTopBeen;
import app.zalletix.view.SetmealListActivity;
import app.zalletix.view.bargaining.bean.HelperList;
import app.zalletix.view.customView.ShareIntegralPopup;
import app.zalletix.view.customizedView.SpaceItemDecoration;
import app.zalletix.view.found.ApplyStoreActivity;
import app.zalletix.view.found.SubbranchMapActivity;
import app.zalletix.view.groupOn.GroupOnActivity;
import app.zalletix.view.groupOn.GroupTipsDialog;
import app.zalletix.view.menu.MenuView;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;
import app.zalletix.view.productDetail.widget.ProDetailDeliveryModeUI;
import app.zalletix.view.productDetail.widget.ProDetailMealUI;
import app.zalletix.view.productDetail.widget.ProLiveInfoItemView;
import app.zalletix.view.shoppingcart.ShoppingCartActivity;
import app.zalletix.view.shoppingcart.ShoppingCartEvent.CartUpdateEvent;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.FastClickAvoider;
import com.u1city.module.util.ArrayUtils;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.businessframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.u1city.businessframe.framework.model.image.helper.DisplayOptionsHelper;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.util.ViewHolderUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.widget.RoundedImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.engine.ShareImageEngine;
import moncity.umengcenter.share.view.ShareIntegralView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the SKU and set-meal dialog listener interfaces itself, so the two dialogs built in
 * initView report the user's choices straight back to addCart, buyNow and buySetMealNow.
 * proDetailModel is null until the first detail response arrives, and most click handlers assume
 * it has already been loaded.
 */
public class ProDetailActivity extends RealBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, ProSkuContract, ProSkuDialogContract
        , ProSetMealDialog.IProSetMealOperatorListener, ProSkuDialog.IProSkuOperatorListener {

	/**
	 * Tag values stored on groupJoinBtn. The btn_join_group click switches on the tag to choose
	 * between sharing an existing group and starting a new one; showGroupInfo sets
	 * SHARE_GROUP_STATE only when the group status is 1, and WAIT_GROUP_STATE otherwise.
	 */
	private static final int SHARE_GROUP_STATE = 1;// 分享好友状态

	private static final int WAIT_GROUP_STATE = 2;// 等待开团

	/**
	 * Action added to the filter in initData; when onReceiveBroadCast sees it, the detail and
	 * evaluations are requested again through iniProData.
	 */
	private static final String PRODETAIL_REFRESH_PRODETAILINFO = "ACTION_REFRESH_PRODETAILINFO";
	/**
	 * Action this screen broadcasts after a like or unlike succeeds, so receivers elsewhere can
	 * refresh their favourite counts.
	 */
	private static final String FAVORABLE_NUM_FROM_PRODETAIL = "ACTION_REFRESH_FAVOR_NUM";

	private TextView tvTitle;
	private ImageView ivLove;
	private RelativeLayout rlTitle;
	private ViewPager bvpProductDetail;
	private BannerAdapter bannerAdapter;// viewPage适配器
	private ImageView labelUrl; // 标签url
	private LinearLayout rlBlackSave; // 黑卡省额
	private TextView tvBlackSavePrice; // 黑卡省钱价格
	private RelativeLayout rlProductSpecification;// 点击进入商品规格
	private TextView tvPageCount; // 轮播页码
	private TextView tvProName; // 商品名字
	private TextView tvCurrentPrice; // 当前价格
	private TextView tvMemberLevel;
	private TextView tvOpenMember; // 开通会员
	private TextView tvMarketPrice; // 市场价
	private TextView tvLevelName; // 级别名字
	private ImageView rivShopImage; // 商店头像
	private TextView tvShopName; // 商店名字
	private TextView tvStoreName; // 门店名字
	private TextView tvStoreDistance; // 门店距离
	private TextView tvStoreAddress; // 门店地址
	private LinearLayout llytOperation; // 可以操作区域
	private LinearLayout llProDetailContent; // 详情的外部区域
	private WebView wvProductDetail; // web显示商品详情
	private LinearLayout llCannotOperation; // 不可操作的按钮布局
	private Button btnAddcart; // 添加购物车按钮
	private Button btnCannotOperation; // 不可操作按钮
	private Button btnBuyNow; // 立即购买按钮
	/**
	 * Both dialogs are created once in initView and reused for every open; setBtnState chooses the
	 * mode before each show.
	 */
	private ProSkuDialog proSelectSkuDialog; // 底部弹出商品规格和属性
	private ProSetMealDialog proSelectSetMealDialog; // 底部弹出套餐开团
	private String proId;
	private TextView tvCartProCount;
	private LinearLayout mLlytStoreInfo;
	private RoundedImageView mRivStoreLogo;
	private TextView mTvStoreName;
	private TextView mTvStoreSignature;

	/**
	 * Filled from the detail response and installed as the current guide before an IM chat starts;
	 * the contact click refuses to open a chat while its guider id is 0.
	 */
	private GuideBean mGuideBean = new GuideBean();
	private boolean isShowPromotionInfo = false;

	private TextView unReadTv;// 未读消息
	private DisplayImageOptions options = DisplayOptionsHelper.create(R.drawable.ic_no_picture);
	private TextView tvSellPointTips, tvBusinessShopNotice, tvPreSale;
	private LinearLayout llOpenMember, llytBrand;
	private LinearLayout layout;

	private LinearLayout llDiscountnfo, llPinkageInfo;
	private TextView tvPromotionLable, tvPinkageArrow, tvNearShop, tvNearShopArrowRight, tvBrandProCount;
	private ImageView rivBrand, ivFlagIconUrl;
	private TextView tvBrandName, tvCrossBorderProductTips, tvCrossBorderNation, tvMemberPrice;
	private TextView tvPlatinumMember, tvPlatinumMember2, tvMemberTips, tvMemberLevel2;
	private LinearLayout llytCrossBorderProductTips;
	private RelativeLayout rlContactGuider;
	private TextView tvContactGuider; // 联系我的导购or客服
	private MagnifyImageSaveTool imageSaveTool;
	//商品评价
	private LinearLayout llytExistProEvaluate, llytProEvaluate;// 商品评价所在的布局
	private RelativeLayout rlytNoExistProEvaluate;//商品评价空布局
	private TextView tvProEvaluateNum, tvEvaluateCustomerName, tvEvaluateCustomerLevel, tvEvaluationContent, tvEvaluationTime, tvEvaluationSku, tvNoExistProEvaluateTip;
	private ImageView rivEvaluateCustomer;
	private ExactlyGridView gvEvaluationPicList;
	private NestedScrollView svProDetrail;
	private ProgressBar loadingBar;
	private ImageView ivBack;
	private LinearLayout emptyLayout;
	private RelativeLayout rlAddCart;

	/**
	 * storeId and the other ids start as intent extras; the detail callback replaces storeId with
	 * the store id the server returned whenever the two differ.
	 */
	private String storeId, easyChannelId, proType, liveId, liveType;
	/**
	 * Current product detail. Set by the detail callback or by the "002" error branch, then
	 * changed in place by itemSkuInfo, by showProData when it marks the product status, and by
	 * setHasLikeStatus.
	 */
	private ProDetailBean proDetailModel;

	/**
	 * Defaults to "0" in initData when the extra is missing; it is forwarded to the detail load,
	 * the SKU load and the share URL.
	 */
	private String StockType;
	private ProDetailPresenter productPresenter;
	private ProSkuCartPresenter skuDialogPresenter;

	@Bind(R.id.top_pro_coupon_ll)
	LinearLayout proCouponLl;

	@Bind(R.id.mLlytMenu)
	LinearLayout mLlytMenu;

	@Bind(R.id.proContent)
	View mProContent;

	@Bind(R.id.mMenuView)
	MenuView mMenuView;

	@Bind(R.id.mRefresh)
	TextView mRefresh;

	@Bind(R.id.get_pro_coupon_rl)
	RelativeLayout getProCouponRl;

	@Bind(R.id.product_supplier_rl)
	RelativeLayout productSupplierRl;

	@Bind(R.id.product_provide_tv)
	TextView productProvideTv;

	@Bind(R.id.promotion_explain_rl)
	RelativeLayout promotionExplainRl;

	@Bind(R.id.promotion_label_info_view)
	MultiLineTextView promotionLabelInfoView;

	@Bind(R.id.tv_proDetail_dayT)
	TextView dayT;

	@Bind(R.id.tv_proDetail_hourT)
	TextView hourT;

	@Bind(R.id.tv_proDetail_minuteT)// 分钟
	TextView minuteT;

	@Bind(R.id.tv_proDetail_secondT)// 秒
	TextView secondT;

	@Bind(R.id.tv_levename_promotion)
	TextView promotionLevelName;

	@Bind(R.id.tv_proDetail_promotion_marketPrice)
	TextView promotionMarketPrice;

	@Bind(R.id.tv_proDetail_promotion_marketPrice_nosku)
	TextView promotionMarketPriceNoSku;

	@Bind(R.id.tv_proDetail_promotion_money)
	TextView promotionPrice;

	@Bind(R.id.rl_promotion)
	RelativeLayout rlPromotion;

	@Bind(R.id.rl_group_promotion)
	RelativeLayout rlGroup;

	@Bind(R.id.tv_group_total_num)
	TextView groupNum;

	@Bind(R.id.tv_group_price)
	TextView groupPrice;

	@Bind(R.id.tv_group_market_price)
	TextView groupMarketPrice;

	@Bind(R.id.iv_group_border_line)
	ImageView groupBorderLineIv;

	@Bind(R.id.group_limit_tips_tv)
	TextView groupLimitTipsTv;

	@Bind(R.id.pro_detail_delivery_mode_view)
	ProDetailDeliveryModeUI proDetailDeliveryModeView;

	@Bind(R.id.coupon_label_main_ll)
	LinearLayout couponLabelMainLl;

	@Bind(R.id.supplier_icon)
	ImageView supplierIcon;

	@Bind(R.id.meal_view)
	ProDetailMealUI mealView;

	@Bind(R.id.pro_detail_live_content_ll)
	LinearLayout proDetailLiveContentLl; //直播主LinearLayout

	@Bind(R.id.pro_detail_live_ui_ll)
	LinearLayout proDetailLiveUiLl;// 直播LinearLayout


	private TextView saleNumLabelView;

	private TextView groupTipsView;

	private Button groupJoinBtn, buyDirectBtn;

	private LinearLayout groupIntroduceLayout, moreSetmealTitle, moreSetmealLay;

	private TextView moreSetmealOnClick;

	private LinearLayout proDetailOtherGroupLayout, bargainLayout;

	private ProDetailGroupItemView firstGroupItemView, secondGroupItemView;// 拼团信息

	/**
	 * While true during showProData, the SKU dialog's existing views are removed so the next
	 * setProData rebuilds them; contractError sets it for stock errors, and onReceiveBroadCast
	 * clears it before reloading.
	 */
	private boolean refreshProDetailInfo = false;// 是否从网络更新商品详情
	/**
	 * Whether the scroll view sits at its top. ScrollTitleTouchListener updates it, and
	 * setHasLikeDrawable uses it to pick the unliked heart icon that matches the title bar style.
	 */
	private boolean isTop = true;

	private TextView countDownTypeView, bargainNum;

	/**
	 * Only one countdown exists at a time: setCountDownTime cancels the previous timer before
	 * building a new one, and onDestroy cancels whatever is left.
	 */
	private ProDetailCountDownTimer countTimeDown;// 倒计时对象

	/**
	 * 砍价相关
	 */
	private TextView bargainMoney;
	private ProgressBar horizontalp;
	private MarqueeView marqueeView;
	private MarqueeFactory<TextView, HelperList> marqueeFactory;

	private ServiceDescriptionDialog descriptionDialog;
	/**
	 * 商品详情页服务描述
	 */
	private CommodityDescriptionDialog commodityDescDialog;
	private ProFreeShippingRegionDiaolog proFreeShippingRegionDiaolog;// 包邮区域

	/**
	 * Two-decimal pattern used by priceFormat, for example "9.9" is shown as "9.90".
	 */
	private DecimalFormat format = new DecimalFormat("0.00");
	//砍价随机图片
	private int drawables[] = {R.drawable.bargain_head1,R.drawable.bargain_head2,R.drawable.bargain_head3,R.drawable.bargain_head4,R.drawable.bargain_head5,
	R.drawable.bargain_head6,R.drawable.bargain_head7,R.drawable.bargain_head8};
	/**
	 * Gift-purchase flag read by buyResult and passed to buyNow. For gift items the add-cart
	 * button sets it to 1 and the buy-now button sets it to 0.
	 */
	private int isSendSelf;
	/**
	 * 0 or 1. Copied from the detail in showProData and flipped locally only after a favourite
	 * request succeeds.
	 */
	private int hasLike;

	/**
	 * Bargain SKU selection using the same keys as the dialog maps ("PRONNUM", "SELECTSKUID"). It
	 * is seeded from the detail's bargain SKU with quantity 1 and replaced by enjoyBargain;
	 * bargainShare and the enjoyed-bargain buy buttons read it.
	 */
	private Map<String, String> skuMap = new HashMap<>();

	/**
	 * Handler that holds the activity only weakly, so title messages still queued after the screen
	 * closes do not keep it alive.
	 */
	private TitleHandler titleHandler = new TitleHandler(this);

	/**
	 * Both lists are replaced by itemCouponList; showCouponList draws from the first one, and the
	 * coupon dialog receives both.
	 */
	private List<CashCouponBean> availableCouponList = new ArrayList<>();
	private List<CashCouponBean> inAvailableCouponList = new ArrayList<>();

	/**
	 * Points at the adapter of the most recently inflated set-meal row, because each row builds
	 * its own adapter.
	 */
	private detalsetmealHorizontalAdapter adapterint;

	/**
	 * Shared by every set-meal row, so taps that isFastClick reports as too quick are ignored
	 * instead of opening the dialog again.
	 */
	private FastClickAvoider fastClickAvoider = new FastClickAvoider();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.insertActivity(this);
		// The base class's three-argument onCreate receives the layout resource.
		// App.insertActivity records this screen in the application's activity list, and onDestroy
		// removes it with App.clearActivity.
		super.onCreate(savedInstanceState, R.layout.activity_product_detail, 0);
		// Paired with unregister in onDestroy; the @Subscribe methods below receive events only
		// between the two calls.
		EventBus.getDefault().register(this);
	}

	@Override
	public void init() {
		super.init();
		// setListener uses views and both dialogs assigned in initView, so those must exist before
		// it runs.
		setListener();
	}

	@Override
	public void initView() {
		super.initView();
		ButterKnife.bind(this);
		tvTitle = (TextView) findViewById(R.id.tv_title);// 显示商品名称
		tvTitle.setEllipsize(TextUtils.TruncateAt.END);
		// Limits the title to about ten character widths and cuts longer text with an ellipsis at
		// the end.
		tvTitle.setEms(10);
		tvTitle.setTextSize(20);
		ivLove = (ImageView) findViewById(R.id.iv_love);
		rlTitle = (RelativeLayout) findViewById(R.id.rlTitle);
		// Starts with the top-of-page menu icon because the title bar begins over the banner;
		// TitleHandler switches the icon when the page scrolls away from the top.
		mMenuView.setMenuImag(false);
		bvpProductDetail = (ViewPager) findViewById(R.id.bvp_product_detail);
		// Page changes update the page counter through onPageSelected.
		bvpProductDetail.setOnPageChangeListener(this);
		labelUrl = (ImageView) findViewById(R.id.iv_label_url);
		rlBlackSave = (LinearLayout) findViewById(R.id.rl_black_save);
		tvBlackSavePrice = (TextView) findViewById(R.id.tv_save_black_price);
		rlProductSpecification = (RelativeLayout) findViewById(R.id.rl_productspecification);
		tvPageCount = (TextView) findViewById(R.id.tv_pagecount);
		tvProName = (TextView) findViewById(R.id.tv_proname);
		tvCurrentPrice = (TextView) findViewById(R.id.tv_currentprice);
		tvMemberLevel = (TextView) findViewById(R.id.tv_member_level);
		tvMemberLevel2 = (TextView) findViewById(R.id.tv_member_level2);
		tvMemberPrice = (TextView) findViewById(R.id.tv_member_price);
		tvPlatinumMember = (TextView) findViewById(R.id.tv_member_bj);
		tvPlatinumMember2 = (TextView) findViewById(R.id.tv_member_bj2);
		llOpenMember = (LinearLayout) findViewById(R.id.llOpenMember);
		tvMemberTips = (TextView) findViewById(R.id.tv_openMember_tips);
		tvOpenMember = (TextView) findViewById(R.id.tv_openMember_upgrade);
		tvOpenMember.setOnClickListener(this);
		tvMarketPrice = (TextView) findViewById(R.id.tv_market_price);
		tvLevelName = (TextView) findViewById(R.id.tv_levename);
		tvPreSale = (TextView) findViewById(R.id.tv_preSale);
		rivShopImage = (ImageView) findViewById(R.id.riv_shop_image);
		tvShopName = (TextView) findViewById(R.id.tv_shopname);
		tvStoreName = (TextView) findViewById(R.id.tv_storename);
		tvStoreDistance = (TextView) findViewById(R.id.tv_storedistance);
		tvStoreAddress = (TextView) findViewById(R.id.tv_storeaddress);
		llytOperation = (LinearLayout) findViewById(R.id.llytOperation);
		llProDetailContent = (LinearLayout) findViewById(R.id.ll_prodetailcontent);
		wvProductDetail = (WebView) findViewById(R.id.wv_productdetail);
		llCannotOperation = (LinearLayout) findViewById(R.id.ll_CannotOperation);
		proSelectSkuDialog = new ProSkuDialog(this);
		proSelectSetMealDialog = new ProSetMealDialog(this);
		tvCartProCount = (TextView) findViewById(R.id.tv_cart_proCount);
		mLlytStoreInfo = (LinearLayout) findViewById(R.id.mLlytStoreInfo);
		mRivStoreLogo = (RoundedImageView) findViewById(R.id.mRivStoreLogo);
		mTvStoreName = (TextView) findViewById(R.id.mTvStoreName);
		mTvStoreSignature = (TextView) findViewById(R.id.mTvStoreSignature);
		btnCannotOperation = (Button) findViewById(R.id.btn_CannotOperation);
		tvPromotionLable = (TextView) findViewById(R.id.tvPromotionLable);
		layout = (LinearLayout) findViewById(R.id.promotion_label_contain_ll);// 显示标签的层
		llDiscountnfo = (LinearLayout) findViewById(R.id.llDiscountnfo);
		llPinkageInfo = (LinearLayout) findViewById(R.id.llPinkageInfo);
		llytCrossBorderProductTips = (LinearLayout) findViewById(R.id.llytCrossBorderProductTips);
		tvCrossBorderProductTips = (TextView) findViewById(R.id.tvCrossBorderProductTips);
		rivBrand = (ImageView) findViewById(R.id.rivBrand);
		tvBrandName = (TextView) findViewById(R.id.tvBrandName);
		rlContactGuider = (RelativeLayout) findViewById(R.id.rlContactGuider);
		svProDetrail = (NestedScrollView) findViewById(R.id.svProDetrail);
		loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		llytBrand = (LinearLayout) findViewById(R.id.llytBrand);
		tvPinkageArrow = (TextView) findViewById(R.id.tvPinkageArrow);
		tvNearShop = (TextView) findViewById(R.id.tvNearShop);
		btnAddcart = (Button) findViewById(R.id.btn_addcart);
		btnBuyNow = (Button) findViewById(R.id.btn_bugnow);
		rlAddCart = (RelativeLayout) findViewById(R.id.rlAddCart);
		tvNearShopArrowRight = (TextView) findViewById(R.id.tvNearShopArrowRight);
		unReadTv = (TextView) findViewById(R.id.product_detail_im_notice_tv);
		//商品评价
		llytExistProEvaluate = (LinearLayout) findViewById(R.id.llytExistProEvaluate);
		rlytNoExistProEvaluate = (RelativeLayout) findViewById(R.id.rlytNoExistProEvaluate);
		tvProEvaluateNum = (TextView) findViewById(R.id.tvProEvaluateNum);
		rivEvaluateCustomer = (ImageView) findViewById(R.id.rivEvaluateCustomer);
		tvEvaluateCustomerName = (TextView) findViewById(R.id.tvEvaluateCustomerName);
		tvEvaluateCustomerLevel = (TextView) findViewById(R.id.tvEvaluateCustomerLevel);
		tvEvaluationContent = (TextView) findViewById(R.id.tvEvaluationContent);
		tvEvaluationTime = (TextView) findViewById(R.id.tvEvaluationTime);
		tvEvaluationSku = (TextView) findViewById(R.id.tvEvaluationSku);
		gvEvaluationPicList = (ExactlyGridView) findViewById(R.id.gvEvaluationPicList);
		tvNoExistProEvaluateTip = (TextView) findViewById(R.id.tvNoExistProEvaluateTip);
		llytProEvaluate = (LinearLayout) findViewById(R.id.llytProEvaluate);

		//商品服务信息
		tvSellPointTips = (TextView) findViewById(R.id.tvSellPointTips);
		tvBusinessShopNotice = (TextView) findViewById(R.id.tvBusinessShopNotice);
		tvBrandProCount = (TextView) findViewById(R.id.tvBrandProCount);
		ivFlagIconUrl = (ImageView) findViewById(R.id.ivFlagIconUrl);
		tvCrossBorderNation = (TextView) findViewById(R.id.tvCrossBorderNation);
		tvContactGuider = (TextView) findViewById(R.id.tvContactGuider);

		// With the IM module open the contact button reads as customer service; otherwise it
		// combines a fixed prefix with the guider alias kept in preferences.
		if(ImHelper.isOpen()){
			tvContactGuider.setText("客服");
		}else{
			tvContactGuider.setText("联系" + AppPrefs.getGuiderAlias(this));
		}

		imageSaveTool = new MagnifyImageSaveTool();

		// im 未读消息数
		if(SharedPrefsUtils.getInt(this, "UN_READ_COUNT") > 0){
			// The unread badge starts from the count persisted under "UN_READ_COUNT";
			// ImStatusEvent and ImCallback change it afterwards.
			unReadTv.setVisibility(View.VISIBLE);
		}else{
			unReadTv.setVisibility(View.GONE);
		}

		// The shop row and the nearby-store block begin hidden; later rendering decides which
		// store information to show.
		findViewById(R.id.rl_shop).setVisibility(View.GONE);
		findViewById(R.id.near_store_info_ll).setVisibility(View.GONE);

		saleNumLabelView = (TextView)findViewById(R.id.sale_num_label_tv);

		groupTipsView = (TextView)findViewById(R.id.pro_group_tips_info_tv);

		countDownTypeView = (TextView)findViewById(R.id.pro_count_down_type_tv);

		groupIntroduceLayout = (LinearLayout)findViewById(R.id.pro_group_introduce_ll);

		groupJoinBtn = (Button)findViewById(R.id.btn_join_group);
		buyDirectBtn = (Button)findViewById(R.id.btn_buy_direct);
		// Default tag, so a tap that arrives before showGroupInfo has run is treated as starting a
		// new group.
		groupJoinBtn.setTag(WAIT_GROUP_STATE);

		emptyLayout = (LinearLayout) findViewById(R.id.pro_empty_ll);
		proDetailOtherGroupLayout = (LinearLayout) findViewById(R.id.pro_group_other_ll);

		firstGroupItemView = (ProDetailGroupItemView)findViewById(R.id.group_one_view);
		secondGroupItemView = (ProDetailGroupItemView)findViewById(R.id.group_two_view);

		//套餐
		moreSetmealTitle = (LinearLayout)findViewById(R.id.pro_detail_setmeal_title_lay_all);
		moreSetmealLay = (LinearLayout)findViewById(R.id.pro_detail_setmeal_title_lay);
		moreSetmealOnClick = (TextView) findViewById(R.id.pro_detail_setmeal_Onclick_tv);
		moreSetmealOnClick.setOnClickListener(this);

		//bargain
		bargainLayout = (LinearLayout)findViewById(R.id.bargain_label_content_ll);
		bargainMoney = (TextView) findViewById(R.id.tv_proDetail_bargainMoney);
		horizontalp = (ProgressBar) findViewById(R.id.progress_proDetail_bargain);
		marqueeView = (MarqueeView) findViewById(R.id.marqueeView_proDetail_bargain);
		bargainNum = (TextView)findViewById(R.id.tv_proDetail_bargain_num);
		// Builds one marquee line per bargain helper: the helper's name, or "XX" when the name is
		// empty, the amount that helper cut, and a random avatar on the left.
		marqueeFactory = new MarqueeFactory<TextView, HelperList>(this) {
			@SuppressLint("SetTextI18n")
			@Override
			protected TextView generateMarqueeItemView(HelperList data) {
				TextView  mView = new TextView(mContext);

				mView.setText((StringUtils.isEmpty(data.getFull_name()) ? "XX":data.getFull_name()) + "帮砍" + data.getCut_price() + "元");
				// nextInt(8) returns 0 to 7, matching the eight entries of drawables, and the
				// avatar is drawn at 35 by 35 pixels.
				Drawable drawable = getResources().getDrawable(drawables[new Random().nextInt(8)]);
				drawable.setBounds(0, 0, 35, 35);

				mView.setCompoundDrawables(drawable, null, null, null);
				return mView;
			}
		};
		marqueeView.setMarqueeFactory(marqueeFactory);
		marqueeView.setAnimDuration(2000L);
		marqueeView.startFlipping();

		// Alpha 95 out of 255 keeps the stock-shortage banner background partly transparent.
		groupLimitTipsTv.getBackground().setAlpha(95);

		initProDescriptionDialog();
		initCommodityDescDialog();
		initPresenter();

		// ImCallback receives unReadTv so chat callbacks can show or hide the badge.
		ImChatLauncher.getInstance().setCallback(new ImCallback(unReadTv));
	}

	private void initPresenter(){

		// One ProSkuCartPresenter serves both dialog contracts this activity implements. It
		// receives the live id and live type as they stand when initPresenter runs.
		skuDialogPresenter = new ProSkuCartPresenter(this);
		skuDialogPresenter.setSkuDialogContract(this);
		skuDialogPresenter.setSkuContract(this);
		skuDialogPresenter.setLiveId(liveId);
		skuDialogPresenter.setLiveWatchType(liveType);

		productPresenter = new ProDetailPresenter(this);
		// Each callback of this contract updates one part of the screen once the matching
		// presenter request has finished.
		productPresenter.setProductDetailContract(new ProductDetailContract() {
			@Override
			public void getProductDetailBean(ProDetailBean detailBean) {
				// Stored first because showProData and every later step in this callback read
				// proDetailModel.
				proDetailModel = detailBean;
				// A bargain item carries its own SKU id, so the selection is pre-filled with
				// quantity 1 and the enjoyed-bargain buy button can buy without opening the SKU
				// dialog.
				if (detailBean!=null&&detailBean.getBargainSkuId()!=null){//砍价商品add skuId
					skuMap.put("PRONNUM", 1 + "");
					skuMap.put("SELECTSKUID", detailBean.getBargainSkuId());
				}
				// Adopts the server's store id, so later cart, coupon, favourite and share calls
				// use the store that served this detail.
				if (!(detailBean.getStoreId() + "").equals(storeId)) {
					storeId = detailBean.getStoreId()+"";
				}
				mGuideBean.setGuiderId(proDetailModel.getGuiderId() + "");
				mGuideBean.setGuiderPhone(proDetailModel.getGuiderMobile());
				mGuideBean.setGuiderLogo(proDetailModel.getGuiderLogo());
				mGuideBean.setGuiderNick(proDetailModel.getGuiderNick());
				mGuideBean.setStoreId(proDetailModel.getStoreId() + "");
				mMenuView.setStoreId(proDetailModel.getStoreId());
				mMenuView.setGoodId(proId);
				// Persists the store id under "guide_station_id" for other screens to read.
				SharedPrefsUtils.putInt(ProDetailActivity.this, "guide_station_id", proDetailModel.getStoreId());
				// Flag 0 means normal rendering; only the "002" error branch passes 1.
				showProData(0);
				// The SKU request is issued only after the detail has arrived, because itemSkuInfo
				// writes its result into proDetailModel.
				skuDialogPresenter.loadSkuInfo(detailBean.getStoreId(), AppState.getCurrentCustomerId(), proId, StockType);
				// The set-meal section appears only for a non-empty list; a null or empty list
				// hides its title row.
				if (proDetailModel.getSetmealList() != null) {
					if (proDetailModel.getSetmealList().size() > 0) {
						addSetmealView(proDetailModel.getSetmealList(), proDetailModel.getSetmealCount());
					} else {
						moreSetmealTitle.setVisibility(View.GONE);
					}
				} else {
					moreSetmealTitle.setVisibility(View.GONE);
				}

				// Coupons load last, using the store id that may have just been replaced above.
				productPresenter.loadItemCoupons(AppState.getCurrentCustomerId() + "", proId, storeId);
			}

			@Override
			public void itemLiveInfo(List<LiveInfoBean> liveInfoList) {
				// No live sessions hides the live section; otherwise showLiveInfo rebuilds its
				// rows.
				if (liveInfoList == null || liveInfoList.size() == 0) {
					proDetailLiveUiLl.setVisibility(View.GONE);
					return;
				}
				proDetailLiveUiLl.setVisibility(View.VISIBLE);
				showLiveInfo(liveInfoList);
			}

			@Override
			public void itemEvaluationInfo(ProEvaluationInfoBean jsonResponse) {
				initEvaluationInfo(jsonResponse);
			}

			@Override
			public void itemCouponList(List<CashCouponBean> couponList, List<CashCouponBean> inAvailableCouponList) {
				// When both lists are null, the previously stored lists and the coupon row's
				// visibility stay as they were.
				if (couponList == null && inAvailableCouponList == null) {
					return;
				}

				// The lists are stored before the emptiness check, so the coupon dialog always
				// receives the latest response even when the row is hidden.
				ProDetailActivity.this.availableCouponList = couponList;
				ProDetailActivity.this.inAvailableCouponList = inAvailableCouponList;

				// A single null list, or two empty lists, hide the coupon entry row.
				if (couponList == null || inAvailableCouponList == null ||
						(couponList.size() == 0 && inAvailableCouponList.size() == 0)) {
					getProCouponRl.setVisibility(View.GONE);
					return;
				}

				getProCouponRl.setVisibility(View.VISIBLE);

				showCouponList();
			}

			@Override
			public void error(JsonResponse jsonResponse) {
				// A null response is treated as a network failure: the empty page appears with a
				// retry text, and tapping mRefresh reloads.
				if (jsonResponse == null) {
					emptyLayout.setVisibility(View.VISIBLE);
					loadingBar.setVisibility(View.GONE);
					mProContent.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
					svProDetrail.setVisibility(View.GONE);
					mRefresh.setText("网络延迟，点击刷新！");
					return;
				}
				switch (jsonResponse.getCode()) {
					// Code "002" still carries a detail in its result. It is parsed and rendered
					// with flag 1, which shows the disabled bottom bar even when stock is
					// positive.
					case "002":
						JsonParser<ProDetailBean> conversionHelper = new JsonParser<>();
						proDetailModel = conversionHelper.parse(jsonResponse.getResult(), ProDetailBean.class);
						showProData(1);
						break;
					// "003" shows the server's message on the empty page; "006" shows the empty
					// page with its current text; "009" swaps in the message image and a group-buy
					// failure text.
					case "003":
						loadingBar.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.VISIBLE);
						mProContent.setVisibility(View.GONE);
						svProDetrail.setVisibility(View.GONE);
						mRefresh.setText(jsonResponse.getMessage());
						break;
					case "006":
						loadingBar.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.VISIBLE);
						mProContent.setVisibility(View.GONE);
						svProDetrail.setVisibility(View.GONE);
						break;
					case "009":
						loadingBar.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.VISIBLE);
						mProContent.setVisibility(View.GONE);
						svProDetrail.setVisibility(View.GONE);
						// Relies on the first child of emptyLayout being the ImageView.
						ImageView errorImage = (ImageView) emptyLayout.getChildAt(0);
						errorImage.setImageResource(R.drawable.emty_image_message);
						mRefresh.setText("啊哦~获取商品拼团信息失败~");
						break;
					// Any other code keeps the current screen and only shows the message as a
					// toast.
					default:
						ToastUtils.show(ProDetailActivity.this, jsonResponse.getMessage());
						break;
				}
			}

			@Override
			public void packageItemInfoCallback(ProDetailPackageInfoBean result) {
				// A missing result or an empty package id hides the package view.
				if (result == null || StringUtils.isEmpty(result.getPackageId())) {
					mealView.setVisibility(View.GONE);
					return;
				}

				mealView.setTotalPackNum(result.getPackageNum());
				mealView.setData(result, ParseUtils.toInt(proId), ParseUtils.toInt(storeId));
				mealView.setVisibility(View.VISIBLE);
			}
		});
	}

	private void showLiveInfo(List<LiveInfoBean> liveInfoList) {
		// Old rows are cleared first, so repeated loads do not stack duplicate live items.
		proDetailLiveContentLl.removeAllViews();

		for (LiveInfoBean liveInfo : liveInfoList) {
			ProLiveInfoItemView proLiveInfoItemView = new ProLiveInfoItemView(this);
			proLiveInfoItemView.initViewData(liveInfo);
			proDetailLiveContentLl.addView(proLiveInfoItemView);
		}
	}

	private void initShareGetIntegralTipsPopupWindow() {
		// Waits 500 ms, then shows the share-points popup anchored to the menu, but only while the
		// menu view exists and the share-points setting is switched on.
		mLlytMenu.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mLlytMenu == null || !AppPrefs.getShareBusinessConfig().isOpenShareItemSendIntegral()) {
					return;
				}
				new ShareIntegralPopup().show(mLlytMenu);
			}
		}, 500);
	}

	private void initProDescriptionDialog(){
		descriptionDialog = new ServiceDescriptionDialog(this);
	}

	/**
	 * Sends every clickable view to the central onClick, attaches the dialog listeners and
	 * configures the WebView that shows the description page.
	 */
	private void setListener() {
		rlProductSpecification.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		findViewById(R.id.rlBack).setOnClickListener(this);
		findViewById(R.id.rl_showallstore).setOnClickListener(this);
		findViewById(R.id.rl_shop).setOnClickListener(this);
		findViewById(R.id.rl_store).setOnClickListener(this);
		btnCannotOperation.setOnClickListener(this);
		llCannotOperation.setOnClickListener(this);
		rlAddCart.setOnClickListener(this);
		rlContactGuider.setOnClickListener(this);
		ivLove.setOnClickListener(this);
		btnAddcart.setOnClickListener(this);
		btnBuyNow.setOnClickListener(this);
		mLlytMenu.setOnClickListener(this);
		llytOperation.setOnClickListener(this);
		proSelectSkuDialog.setIProSkuOperatorListener(this);
		proSelectSetMealDialog.setMealOperatorListener(this);
		wvProductDetail.setWebViewClient(new DetailWebViewClient());
		llytBrand.setOnClickListener(this);
		rlContactGuider.setOnClickListener(this);
		// The touch listener watches the scroll position to restyle the title bar.
		svProDetrail.setOnTouchListener(new ScrollTitleTouchListener());
		llPinkageInfo.setOnClickListener(this);
		findViewById(R.id.rlTitle).setOnClickListener(this);
		findViewById(R.id.rlytProEvaluateNum).setOnClickListener(this);
		findViewById(R.id.btn_buy_direct).setOnClickListener(this);
		findViewById(R.id.btn_join_group).setOnClickListener(this);
		findViewById(R.id.pro_group_introduce_info_rl).setOnClickListener(this);
		findViewById(R.id.more_group_rl).setOnClickListener(this);
		findViewById(R.id.rlCountdown).setOnClickListener(this);
		firstGroupItemView.setOnClickListener(this);
		secondGroupItemView.setOnClickListener(this);
		findViewById(R.id.rlMoreGroup).setOnClickListener(this);
		// Zoom support with hidden controls, a wide viewport, overview mode and a single-column
		// layout fit the description page to the screen width; JavaScript is enabled for that
		// page.
		WebSettings webSettings = wvProductDetail.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setJavaScriptEnabled(true);

		// Mixed content mode exists only from API 21; allowing it lets an HTTPS page load HTTP
		// resources.
		if (Build.VERSION.SDK_INT >= 21) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		layout.setOnClickListener(this);
		findViewById(R.id.pro_info_iv).setOnClickListener(this);
		proCouponLl.setOnClickListener(this);
		promotionExplainRl.setOnClickListener(this);
		productSupplierRl.setOnClickListener(this);
		findViewById(R.id.btn_buy_bargain_noEnjoy).setOnClickListener(this);
		findViewById(R.id.btn_enjoy_bargain_noEnjoy).setOnClickListener(this);
		findViewById(R.id.btn_invite_bargain_enjoyed).setOnClickListener(this);
		findViewById(R.id.btn_buy_bargain_enjoyed).setOnClickListener(this);
	}

	private void initCommodityDescDialog(){
		commodityDescDialog = new CommodityDescriptionDialog(this);
	}

	@Override
	public void initData() {
		super.initData();
		// Without extras nothing is read, so proId and the other ids stay null.
		Bundle bundle=getIntent().getExtras();
		if(bundle==null){
			return;
		}
		proId=bundle.getString("itemId");
		proType=bundle.getString("ItemType");
		storeId=bundle.getString("storeId");
		easyChannelId = bundle.getString("easyChannelId");
		// With neither a store id nor a channel id there is nothing to query: the empty page with
		// the retry text appears, and setup stops before the broadcast filter is registered.
		if (StringUtils.isEmpty(storeId) && StringUtils.isEmpty(easyChannelId)) {
			loadingBar.setVisibility(View.GONE);
			mProContent.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			svProDetrail.setVisibility(View.GONE);
			mRefresh.setText("网络延迟，点击刷新！");
			return;
		}
		// A missing item type defaults to "1".
		if (StringUtils.isEmpty(proType)) {
			proType = "1";
		}
		liveId = bundle.getString("liveId");
		liveType = bundle.getString("liveType");
		StockType=bundle.getString("StockType");
		if (StockType == null) {
			StockType = "0";
		}

		// 动态注册广播
		IntentFilter filter = new IntentFilter();
		// The base class's setIntentFilter registers this filter; onReceiveBroadCast handles
		// matching intents.
		filter.addAction(PRODETAIL_REFRESH_PRODETAILINFO);
		setIntentFilter(filter);
	}

	/**
	 * 系统通知我界面当前状态
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ImStatusEvent event) {
			if (event.isRead()) {
				// 已读
				unReadTv.setVisibility(View.GONE);
			} else {
				// 未读
				unReadTv.setVisibility(View.VISIBLE);
			}
	}

	@Override
	public void onReceiveBroadCast(Context context, Intent intent) {
		// Any other action leaves the flag false and does nothing. A match clears the flag before
		// reloading, so the resulting render does not strip the SKU dialog's views.
		refreshProDetailInfo = intent.getAction().equals(PRODETAIL_REFRESH_PRODETAILINFO);
		if(refreshProDetailInfo){
			refreshProDetailInfo = false;
			iniProData();

		}
	}

	/**
	 * Sticky subscription: a cart update posted before this screen registered is still delivered,
	 * so the badge refreshes on open when needRefresh is set.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(CartUpdateEvent event) {
		if (event.needRefresh) {
			setShopCarNum();
		}
	}

	/**
	 * Also sticky, so a close event already posted when this screen registers finishes it
	 * immediately.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(CloseProductDetailEvent event) {
		finish();
	}

	@OnClick(R.id.mRefresh)
	public void onClick() {
		// The retry text on the empty page requests the detail and evaluations again.
		iniProData();
	}

	@Override
	public void addCartSuccess(int num) {
		// Refreshes the cart and its count through AccountManager and posts a "LIVE_ADD_CART"
		// event for other subscribers.
		ToastUtils.show(this, "添加成功");
		AccountManager.getInstance().refreshCart();
		AccountManager.getInstance().refreshCartCount();
		EventBus.getDefault().post(new LiveEventBean(0, "LIVE_ADD_CART"));
	}

	@Override
	public void takeAwayCartResult(String message, int count, int enoughReduce) {
	}

	@Override
	public void buyResult(String result) {
		// The city-changed flag is reset first and set again only on the on-demand path. A gift
		// bought for someone else (isSendSelf 0) opens the goods page; otherwise onDemandFlag 1
		// opens the page with login, 0 without, and any other value opens nothing.
		AppPrefs.setCityChanged(false);
		MobclickAgent.onEvent(this,"goodsDetailBuyEvent");

			if(proDetailModel.getIsGift() == 1 && isSendSelf == 0){

				new WebPageNavigator(this).openGoodsPage(result);
			}else{

				if (proDetailModel.getOnDemandFlag() == 1) {

					AppPrefs.setCityChanged(true);
					new WebPageNavigator(this).openPageWithLogin(result);

				} else if (proDetailModel.getOnDemandFlag() == 0) {

					new WebPageNavigator(this).openPageWithoutLogin(result);

				}
			}
	}

	@Override
	public void contractError(int tag, JsonResponse jsonResponse, String proStatusRemark) {
		// Only tag 1 is handled. Codes 001 and 004 mark the detail for refresh, reload it and show
		// the message; 005, 006, 007 and 008 open GroupTipsDialog with modes 0, 2, 1 and 3
		// respectively.
		switch (tag) {
			case 1:
				String errorCode = jsonResponse.getCode();
				if (errorCode.equals("001") || errorCode.equals("004")) {
					refreshProDetailInfo = true;
					iniProData();
					ToastUtils.showMessage(this, jsonResponse.getField("Message"));
				} else if(jsonResponse.getCode().equals("005")) {
					new GroupTipsDialog(this).setProData(proDetailModel, 0, proStatusRemark, jsonResponse.getResult());
				}else if(jsonResponse.getCode().equals("006")){
					new GroupTipsDialog(this).setProData(proDetailModel, 2, proStatusRemark, jsonResponse.getResult());
				}else if(jsonResponse.getCode().equals("007")){
					new GroupTipsDialog(this).setProData(proDetailModel, 1, proStatusRemark, jsonResponse.getResult());
				}else if(jsonResponse.getCode().equals("008")){
					new GroupTipsDialog(this).setProData(proDetailModel, 3, proStatusRemark, jsonResponse.getResult());
				}
				break;
		}
	}

	@Override
	public void onErroe(int size) {
	}

	@Override
	public void itemSkuInfo(ProSkuInfoBean infoBean) {
		// Merges the SKU response into the current detail and rebuilds the dialog from it.
		// proDetailModel is already set here, because this class requests SKU data only from the
		// detail callback.
		proDetailModel.setPpathIdMap(infoBean.getPpathIdMap());
		proDetailModel.setSkuProps(infoBean.getSkuProps());
		proDetailModel.setItemInfoList(infoBean.getItemInfoList());
		proDetailModel.setPromotionLimitQuantity(infoBean.getPromotionLimitQuantity()+"");
		proDetailModel.setPromotionLimitQuantityTips(infoBean.getPromotionLimitQuantityTips());
		proSelectSkuDialog.setProData(proDetailModel, 0);
	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		// Forwards activity results to the share SDK so share flows that passed through another
		// activity can complete.
		UMShareAPI.get(this).onActivityResult(arg0, arg1, arg2);
	}

	@Override
	public void onClick(View v) {
		Intent mIntent;
		// Central click dispatcher; most branches read proDetailModel and expect the detail to be
		// loaded.
		switch (v.getId()) {
//		标题返回
			case R.id.iv_back:
			case R.id.rlBack:
				finishAnimation();
				break;
			case R.id.iv_love:
				setHasLikeStatus();
				break;
			case R.id.rlContactGuider:
				// When checkLogin reports false, this screen closes through finishAnimation.
				if (!LoginCheckUtil.checkLogin(this)) {
					finishAnimation();
					break;
				}
				// A chat needs a guider id. The product info is staged for the session, the IM
				// session manager is reset and initialised again, then the conversation list opens
				// when IM is open, or a direct chat otherwise.
				if (mGuideBean != null && mGuideBean.getGuiderId() != 0) {

					ImSessionHelper.setProductInfo(ImProductInfo.fromProductDetail(proDetailModel));
					ImSessionHelper.setSessionActive(true);
					MobclickAgent.onEvent(this, "goodsDetailContactEvent");
					AppState.setCurrentGuide(mGuideBean);
					ImSessionManager.getInstance().reset();
					ImSessionManager.getInstance().init();
					if(ImHelper.isOpen()){
						ImChatLauncher.getInstance().showConversationList(this);
					}else{
						ImChatLauncher.getInstance().startChat(this, new ImCallback(unReadTv));
					}
				} else {
					ToastUtils.show(this, "该商品未分配导购");
				}
				break;
			//			购物车
			case R.id.rlAddCart:
				MobclickAgent.onEvent(this, "goodsDetailCartEvent");
				mIntent = new Intent();
				mIntent.setClass(this, ShoppingCartActivity.class);
				mIntent.putExtra("businessId", String.valueOf(proDetailModel.getBusinessId()));
				mIntent.putExtra("storeId", storeId);
				mIntent.putExtra("sortType", 0);
				startActivity(mIntent, false);
				break;
			case R.id.rlMoreGroup:
				mIntent = new Intent(this, GroupOnActivity.class);
				mIntent.putExtra("storeId", proDetailModel.getStoreId() + "");
				startActivity(mIntent,false);
				break;
			case R.id.more_group_rl:
				// The number passed to setBtnState selects the dialog's mode. Buttons here use 0
				// for the spec row, 1 or 2 for add-cart, 2 or 4 for buy-now, 3 for starting a
				// group, 4 for more groups and direct buy, and 5 for the bargain.
				proSelectSkuDialog.setBtnState(4);
				proSelectSkuDialog.show();
				break;
//			添加购物车
			case R.id.btn_addcart:
				// For a gift, the add-cart button buys for oneself: isSendSelf becomes 1 and the
				// dialog opens in mode 2 instead of mode 1.
				if (proDetailModel.getIsGift() == 1) {
					isSendSelf = 1;
					proSelectSkuDialog.setBtnState(2);
					proSelectSkuDialog.show();
				}else {
					proSelectSkuDialog.setBtnState(1);
					proSelectSkuDialog.show();
				}
				break;
//			点击立即购买
			case R.id.btn_bugnow:
			case R.id.btn_buy_bargain_noEnjoy:
				// For a gift, buy-now sends it to someone else: isSendSelf becomes 0 and the
				// dialog opens in mode 4; other items use mode 2.
				if (proDetailModel.getIsGift() == 1) {
					isSendSelf = 0;
					proSelectSkuDialog.setBtnState(4);
				}else {
					proSelectSkuDialog.setBtnState(2);
				}
				proSelectSkuDialog.show();
				break;
			case R.id.btn_buy_direct:
				if (!LoginCheckUtil.checkLogin(this)) {
					finishAnimation();
					break;
				}

				// The text set by showGroupInfo distinguishes the two states. With the default
				// direct-buy text the dialog opens; otherwise the user's group opens, by group
				// detail id or, when that is empty, by activity id.
				if(buyDirectBtn.getText().equals("直接购买")){
					proSelectSkuDialog.setBtnState(4);
					proSelectSkuDialog.show();
				}else{
					IntentNavigator.openGroupOnDetailByType(this,
							StringUtils.isEmpty(proDetailModel.getGroupDetailId())?proDetailModel.getGroupActivityId():proDetailModel.getGroupDetailId(),proDetailModel.getGroupStauts());
				}
				break;
			case R.id.btn_join_group:
				switch ((Integer)groupJoinBtn.getTag()) {
					case SHARE_GROUP_STATE:// 分享好友
						IntentNavigator.shareGroupOnProduct(this, proDetailModel.getGroupDetailId(),
								proDetailModel.getSurplusNum()+"", "", proDetailModel.getStoreId()+"",
								proDetailModel.getTitle(),proDetailModel.getPicUrl(),
								proDetailModel.getSellPointTips(), proDetailModel.getGroupPrice());
						break;
					case WAIT_GROUP_STATE:// 等待开团
						proSelectSkuDialog.setBtnState(3);
						// Items with SKU properties, or with a group limit other than 1, open the
						// dialog; a one-unit item without SKUs is bought at once using
						// limitOneNoSku.
						if((proDetailModel.getSkuProps() != null && proDetailModel.getSkuProps().length != 0)
								||(proDetailModel.getGroupLimitQuantity() != 1)){
							proSelectSkuDialog.show();
						}else{
							buy(limitOneNoSku(),groupJoinBtn);
						}
						break;
					default:
						proSelectSkuDialog.setBtnState(2);
						proSelectSkuDialog.show();
						break;
				}
				break;
			case R.id.btn_enjoy_bargain_noEnjoy:// 砍价免费拿
				proSelectSkuDialog.setBtnState(5);
				proSelectSkuDialog.show();
				break;
			case R.id.btn_invite_bargain_enjoyed:// 砍价我要分享
				bargainShare();
				break;
			case R.id.btn_buy_bargain_enjoyed:
				// Uses the selection prepared by the detail callback or by enjoyBargain; an empty
				// map only shows a default toast.
				if (skuMap != null && skuMap.size() > 0) {
					buy(skuMap, (Button) findViewById(R.id.btn_buy_bargain_enjoyed));
				} else {
					ToastUtils.showDefaultMessage(this);
				}
				break;
//			不能购买按钮
			case R.id.btn_CannotOperation:
				// showProData sets status 2 for sold out and 1 for delisted; 3 shows the
				// presale-ended message, and any other status shows nothing.
				switch (proDetailModel.getProStatus()) {
					case 1:
						ToastUtils.showMessage(this, "抱歉，您来晚啦，您心仪的宝贝已下架");
						break;
					case 2:
						ToastUtils.showMessage(this, "抱歉，您来晚啦，您心仪的宝贝已售罄");
						break;
					case 3:
						ToastUtils.showMessage(this, "抱歉，您来晚啦，您心仪的宝贝预售已结束");
						break;
				}
				break;
//			分享功能
			case R.id.iv_share:
				// Sharing requires a title. The link points at the H5 item page with the current
				// customer as share agent and the current store.
				if (!StringUtils.isEmpty(proDetailModel.getTitle())) {
					MobclickAgent.onEvent(this, "goodsDetailShareEvent");
					String name = proDetailModel.getTitle();

					String linkUrl = String.format("%s/businessItemDetail?" +
									"type=%s&businessItemId=%s&itemType=%s&shareAgentId=%s&app=1&storeId=%s",
							AppState.getH5BaseUrl(),
							"2",
							proDetailModel.getLocalItemId(),// 商城商品id
							proDetailModel.getItemType(),
							AppState.getCurrentCustomerId(),
							storeId);

					String iconUrl = "";
					if (!StringUtils.isEmpty(proDetailModel.getPicUrl())) {
						iconUrl = proDetailModel.getPicUrl();
					}

					ShareContent shareContent = new ShareContent();
					shareContent.setTitle("我在示例商城发现一个宝贝");
					shareContent.setContent(name);
					shareContent.setImage(iconUrl);
					ShareImageEngine engine = new ShareImageEngine();
					engine.setCaption("扫码查看更多商品信息");
					shareContent.setImageEngine(engine);

					// 自己商家的商品不拼接fromFound参数
					if (proDetailModel.getBusinessId() == ParseUtils.toInt(AppState.getBusinessId())) {
						shareContent.setUrl(ShareUrlHelper.normalizeShareUrl(linkUrl));
					} else {
						shareContent.setUrl(ShareUrlHelper.normalizeShareUrl(linkUrl + "&fromFound=1"));
					}

					// When the share-points setting is on, a points view and params go along with
					// the share; otherwise both are passed as null.
					Platform[] platforms = ShareHelper.getPlatforms(shareContent);
					ShareBusinessConfigBean shareConfig = AppPrefs.getShareBusinessConfig();
					if (shareConfig.isOpenShareItemSendIntegral()) {
						ShareIntegralParams shareIntegralParams = new ShareIntegralParams(this);
						shareIntegralParams.setShareType(1);
						shareIntegralParams.setItemId(proDetailModel.getLocalItemId());
						ShareIntegralView shareIntegralView = new ShareIntegralView(this);
						shareIntegralView.setIntegralInfo(shareConfig.getShareItemIntegralNumString(), shareConfig.getMaxItemIntegralNumString(), 1);
						ShareManager.getInstance().share(this, shareContent, platforms, shareIntegralView, shareIntegralParams);
					} else {
						ShareManager.getInstance().share(this, shareContent, platforms, null, null);
					}
				}
				break;
			case R.id.pro_group_introduce_info_rl:
				new WebPageNavigator(this).openMemberPage();
				break;
			case R.id.rlCountdown:
				// Opens the promotion page only for items outside a group activity that are
				// flagged as promotion pages.
				if(StringUtils.isEmpty(proDetailModel.getGroupActivityId()) && proDetailModel.getIsPromotionPage()==1){
					IntentNavigator.openPromotionItem(this, String.valueOf(proDetailModel.getPromotionId()), proDetailModel.getStoreId() + "");
				}
				break;
			case R.id.tv_openMember_upgrade:
				// vipTypeId 1 opens page 1; every other type opens the coupon page.
				switch(proDetailModel.getVipTypeId()){
					case 1:
						WebPageNavigator webPageNavigator = new WebPageNavigator(this);
						webPageNavigator.openPageById(1);
						break;
					default:
						new WebPageNavigator(this).openCouponPage();
						break;
				}
				break;
			case R.id.pro_detail_setmeal_Onclick_tv:
				mIntent = new Intent();
				mIntent.setClass(this, SetmealListActivity.class);
				mIntent.putExtra("businessItemId", proDetailModel.getBusinessItemId() + "");
				mIntent.putExtra("storeId", storeId);
				mIntent.putExtra("guiderId",proDetailModel.getGuiderId()+"");
				startActivity(mIntent, false);
				break;
			case R.id.top_pro_coupon_ll:
				showProCouponDialog();
				break;
			case R.id.promotion_label_contain_ll:
			case R.id.pro_info_iv:
				descriptionDialog.setProDetailBean(proDetailModel);
				descriptionDialog.show();
				break;
			case R.id.promotion_explain_rl:
				commodityDescDialog.show();
				break;
			case R.id.llPinkageInfo:
				// No free-shipping regions means nothing to show. The dialog is built once and its
				// item-count title is set only then, while the region data is refreshed on every
				// tap.
				if(proDetailModel.getFreeShippingRegionList()==null||proDetailModel.getFreeShippingRegionList().length<=0){
					return;
				}
				if (proFreeShippingRegionDiaolog == null) {
					proFreeShippingRegionDiaolog = new ProFreeShippingRegionDiaolog(this);
					if (proDetailModel.getIsFreeShippingByItem() == 1) {
						proFreeShippingRegionDiaolog.setTitle("满件包邮指定区域：");
					}
				}
				proFreeShippingRegionDiaolog.setData(proDetailModel.getFreeShippingRegionList());
				proFreeShippingRegionDiaolog.show();
				break;
			case R.id.group_one_view:
				// The two group views map to entries 0 and 1 of the group list, the same entries
				// showGroupInfo put into them.
				IntentNavigator.openGroupOnDetail(this, proDetailModel.getGroupList().get(0).getGroupId(),false,false);
				break;
			case R.id.group_two_view:
				IntentNavigator.openGroupOnDetail(this, proDetailModel.getGroupList().get(1).getGroupId(),false,false);
				break;
			case R.id.llytBrand:
				checkIsNewBrand();
				break;
			case R.id.rl_productspecification:
				MobclickAgent.onEvent(this, "goodsDetailSKUEvent");
				proSelectSkuDialog.setBtnState(0);
				proSelectSkuDialog.show();
				break;
			case R.id.product_supplier_rl:
				IntentNavigator.openSupplierZone((Context) this, proDetailModel.getSupplierId() + "", storeId);
				break;
			case R.id.rlytProEvaluateNum:
				IntentNavigator.openEvaluationList(this, ParseUtils.toInt(proDetailModel.getLocalItemId()));
				break;
//			门店相关
			case R.id.rl_shop:
				MobclickAgent.onEvent(this, "goodsDetailStoreEvent");
				IntentNavigator.loadH5PageWithLocation(this,
						proDetailModel.getBusinessId() + "", storeId, false);
				break;
			case R.id.rl_showallstore:
				MobclickAgent.onEvent(this, "goodsDetailAllStoreEvent");
				mIntent = new Intent();
				Bundle extras = new Bundle();
				extras.putInt("APPLYSTOREBUSINESSTYPE", 1);
				extras.putString("storeId", String.valueOf(storeId));
				extras.putString("businessId", String.valueOf(proDetailModel.getBusinessId()));
				extras.putInt("typeFrom", 2);
				mIntent.setClass(this, ApplyStoreActivity.class);
				mIntent.putExtras(extras);
				startActivity(mIntent, false);
				break;
			case R.id.rl_store:
				// Only the first store is passed to the map screen, as a SubbranchInfoBean whose
				// coordinates are converted to strings.
				StoreBean[] storeBeanArrays = proDetailModel.getStoreList();
				if (!ArrayUtils.isEmpty(storeBeanArrays)) {
					MobclickAgent.onEvent(this, "goodsDetailStoreAddressEvent");
					mIntent = new Intent();
					mIntent.setClass(this, SubbranchMapActivity.class);
					Bundle extras_ = new Bundle();
					SubbranchInfoBean subbranchInfoBean = new SubbranchInfoBean();
					StoreBean storeBeanArray = storeBeanArrays[0];
					subbranchInfoBean.address = storeBeanArray.getAddress();
					subbranchInfoBean.storeName = storeBeanArray.getStoreName();
					subbranchInfoBean.lat = storeBeanArray.getLat() + "";
					subbranchInfoBean.lng = storeBeanArray.getLng() + "";
					extras_.putSerializable("detail_subbranch_info", subbranchInfoBean);
					mIntent.putExtras(extras_);
					startActivity(mIntent, false);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Asks the server whether the brand is new: "0" opens the older brand page, any other value
	 * opens the new one with the brand's item count. A failed request does nothing.
	 */
	private void checkIsNewBrand(){
		EasySupportApi.getInstance().requestSelectBrandBool(proDetailModel.getBrandId(), new ResponseCallback(this) {
			@Override
			public void onSuccess(JsonResponse response) throws Exception {
				if ("0".equals(response.getResultField("brandBool"))) {// 老品牌
					IntentNavigator.openBrandPrefecture(ProDetailActivity.this,
							proDetailModel.getBrandId(),
							ParseUtils.toInt(storeId));
				} else {
					IntentNavigator.openBrandPrefectureNew(ProDetailActivity.this,
							proDetailModel.getBrandId(),
							ParseUtils.toInt(storeId),proDetailModel.getBrandItemNum()+"");
				}
			}

			@Override
			public void onFailure(int i) {
			}
		});
	}

	/**
	 * Shares the bargain with a link embedding the current customer as agent and sharer, the
	 * bargain item and trade ids, and the SKU selected in skuMap. Unlike the product share, this
	 * link is used as built, without normalizeShareUrl.
	 */
	private void bargainShare(){
		if (!StringUtils.isEmpty(proDetailModel.getTitle())) {
			MobclickAgent.onEvent(this, "goodsDetailShareEvent");
			String name = proDetailModel.getTitle();
			String businessName = proDetailModel.getBusinessName();

			// 拼接url，添加经纪人id
			String linkUrl = String.format("%s/businessItemDetail?easyAgentId=%s&shareAgentId=%s&easyPromotionBargainItemId=%s&skuId=%s&easyPromotionBargainTradeId=%s&storeId=%s&businessItemId=%s",
					AppState.getH5BaseUrl(),
					AppState.getCurrentCustomerId(),
					AppState.getCurrentCustomerId(),
					proDetailModel.getEasyPromotionBargainItemId(),
					skuMap.get("SELECTSKUID"),
					proDetailModel.getEasyPromotionBargainTradeId(),
					storeId,
					proDetailModel.getLocalItemId());


			String iconUrl = "";
			if (!StringUtils.isEmpty(proDetailModel.getPicUrl())) {
				iconUrl = proDetailModel.getPicUrl();
			}

			ShareContent shareContent = new ShareContent();
			shareContent.setTitle(name);
			shareContent.setContent(businessName);
			shareContent.setImage(iconUrl);
			shareContent.setUrl(linkUrl);
			ShareImageEngine engine = new ShareImageEngine();
			engine.setCaption("扫码查看更多商品信息");
			shareContent.setImageEngine(engine);
			Platform[] platforms = ShareHelper.getPlatforms(shareContent);
			ShareBusinessConfigBean shareConfig = AppPrefs.getShareBusinessConfig();
			if (shareConfig.isOpenShareItemSendIntegral()) {
				ShareIntegralParams shareIntegralParams = new ShareIntegralParams(this);
				shareIntegralParams.setShareType(1);
				shareIntegralParams.setItemId(proDetailModel.getLocalItemId());
				ShareIntegralView shareIntegralView = new ShareIntegralView(this);
				shareIntegralView.setIntegralInfo(shareConfig.getShareItemIntegralNumString(), shareConfig.getMaxItemIntegralNumString(), 1);
				ShareManager.getInstance().share(this, shareContent, platforms, shareIntegralView, shareIntegralParams);
			} else {
				ShareManager.getInstance().share(this, shareContent, platforms, null, null);
			}
		}
	}

	/**
	 * Adopts the dialog's selection as skuMap, then asks the server to start the bargain with that
	 * SKU and quantity. A success with a result reloads the page and shows the amount cut; any
	 * other response shows the server message. A null map sends nothing.
	 */
	private void enjoyBargain(Map<String, String> map) {
		if (map != null) {
			skuMap = map;
			EasySupportApi.getInstance().requestBargainItemStatus(proDetailModel.getEasyPromotionBargainItemId(), AppState.getCurrentCustomerId(), storeId, skuMap.get("SELECTSKUID"), skuMap.get("PRONNUM"), proDetailModel.getEasyPromotionBargainTradeId(), new ResponseCallback(this) {
				@Override
				public void onSuccess(JsonResponse response) throws Exception {
					if (response.isSuccess()&&!StringUtils.isEmpty(response.getResult())) {
						iniProData();
						showSuccessDialog(response.getResultField("cutPrice"));
					} else {
						ToastUtils.show(ProDetailActivity.this,response.getMessage());
					}
				}

				@Override
				public void onFailure(int i) {
				}
			});
		}
	}

	/**
	 * The success dialog appears only when a cut amount came back.
	 */
	private void showSuccessDialog(String price) {
		if (!StringUtils.isEmpty(price)) {
			final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog_animation_ad).create();
			dialog.show();
			dialog.setCanceledOnTouchOutside(false);
			Window window = dialog.getWindow();
			// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height.
			// Clearing FLAG_ALT_FOCUSABLE_IM lets the window work with the input method.
			window.setLayout(-1, -2);
			window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			// The custom layout is installed after show(), once the dialog's window exists, and
			// replaces the default alert content.
			window.setContentView(R.layout.pop_bargain_success);
			TextView tv_price = (TextView) dialog.findViewById(R.id.tv_bargain_success_price);
			// The button found by the left id buys with skuMap, and the text view found by the
			// right id shares; both dismiss the dialog afterwards.
			final Button tv_right = (Button) dialog.findViewById(R.id.tv_bargain_success_left);
			TextView tv_left = (TextView) dialog.findViewById(R.id.tv_bargain_success_right);
			ImageView iv_close = (ImageView) dialog.findViewById(R.id.img_bargain_success_close);

			String str ="恭喜您, 已砍掉"+ price + "元哦!";
			SpannableString spannableString = new SpannableString(str);
			// The fixed text before the price is eight characters long, so the span covers exactly
			// the price: price "3.5" colours characters 8 to 11.
			spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4b4b")), 8, 8 + price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			tv_price.setText(spannableString);
			iv_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			tv_right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (skuMap != null && skuMap.size() > 0) {
						buy(skuMap, tv_right);
					} else {
						ToastUtils.showDefaultMessage(ProDetailActivity.this);
					}
					dialog.dismiss();
				}
			});
			tv_left.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bargainShare();
					dialog.dismiss();
				}
			});
		}
	}

	/**
	 * Requests the detail with the customer's last known coordinates, plus the evaluations; the
	 * detail callback then chains the SKU, set-meal and coupon loads. Called on resume, on the
	 * refresh broadcast, on retry, after stock errors, after a bargain and when a countdown ends.
	 */
	private void iniProData() {
		productPresenter.loadProductDetail(easyChannelId, AppState.getCurrentCustomerId() + "", proId, proType, storeId,
				String.valueOf(App.getContext().customerLng), String.valueOf(App.getContext().customerLat), StockType, null);
		productPresenter.loadEvaluation(AppState.getCurrentCustomerId(), proId);
	}

	/**
	 * Renders proDetailModel onto the page. flag 1 comes only from error code "002" and forces the
	 * disabled bottom bar even when stock is positive.
	 */
	@SuppressLint("SetTextI18n")
	private void showProData(int flag) {
		findViewById(R.id.rlCountdown).setVisibility(View.GONE);
		proDetailOtherGroupLayout.setVisibility(View.GONE);
		// Runs before the null check, so the delivery view receives the model even when it is
		// null.
		proDetailDeliveryModeView.setDeliveryModeData(proDetailModel);
		if (proDetailModel != null) {
			skuDialogPresenter.setProDetail(proDetailModel);
			// The menu's share entry receives a prebuilt ShareContent; building it also logs a
			// share analytics event on every render.
			mMenuView.setIsNeedShare(true, getShareModel());
			if (proDetailModel != null) {
				// The guider contact row appears only for items of the app's own business.
				if (proDetailModel.getBusinessId() == ParseUtils.toInt(AppState.getBusinessId())) {// 判断是否显示我的导购
					rlContactGuider.setVisibility(View.VISIBLE);
				}
				String expectTime = "预计发货时间:" + proDetailModel.getExpectDeliverGoodsTime();
				if ("1".equals(proDetailModel.getIsBargain())) {
					bargainLayout.setVisibility(View.VISIBLE);

					String bargainMoneyStr = "已砍" + proDetailModel.getBargainPrice() + "元,当前" + proDetailModel.getCurrentPrice() + "元";
					SpannableString spannableStr = new SpannableString(bargainMoneyStr);
					// Colours the two amounts. For bargain price 12.5 and current price 30 the
					// text has 13 characters: the first span covers characters 2 to 6 ("12.5"),
					// the second characters 10 to 12 ("30"), leaving the final unit character
					// plain.
					spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9f10")), 2, (proDetailModel.getBargainPrice() + "").length() + 2,
							Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9f10")), bargainMoneyStr.length() - (proDetailModel.getCurrentPrice() + "").length() - 1,
							bargainMoneyStr.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					bargainMoney.setText(spannableStr);
					// The progress value is cast to int, so 37.8 becomes 37.
					horizontalp.setProgress((int) proDetailModel.getBargainSchedule());
					bargainNum.setText("已有" + proDetailModel.getBargainSuccessNum() + "人砍价成功");
					if (proDetailModel.getHelperList() != null && proDetailModel.getHelperList().size() > 0) {
						marqueeView.setVisibility(View.VISIBLE);
						marqueeFactory.setData(proDetailModel.getHelperList());
					} else {
						marqueeView.setVisibility(View.GONE);
					}
				} else {
					bargainLayout.setVisibility(View.GONE);
				}
				if (proDetailModel.getIsPreSale() == 1) {
					tvPreSale.setVisibility(View.VISIBLE);
					if (proDetailModel.getPreSaleType() == 1) {
						// Presale type 1 prefixes the expected delivery time. When sell-point tips
						// exist they follow a "|", and the highlight covers the time plus that
						// separator.
						StringBuilder builder = new StringBuilder(expectTime);
						if (!StringUtils.isEmpty(proDetailModel.getSellPointTips())) {
							String sellTip = builder.append("|").append(proDetailModel.getSellPointTips()).toString();
							tvSellPointTips.setText(SpanUtils.highlight(sellTip,
									getResources().getColor(R.color.main_color),
									0, expectTime.length() + 1));
						} else {
							tvSellPointTips.setText(SpanUtils.highlight(builder.toString(),
									getResources().getColor(R.color.main_color),
									0, expectTime.length()));
						}
						tvSellPointTips.setVisibility(View.VISIBLE);
					} else if (proDetailModel.getPreSaleType() == 2 && !StringUtils.isEmpty(proDetailModel.getSellPointTips())) {
						// Presale type 2 highlights the start of the sell-point tips, with the end
						// capped at the tips' length so a short tip is not overrun.
						tvSellPointTips.setText(SpanUtils.highlight(proDetailModel.getSellPointTips(), getResources().getColor(R.color.main_color), 0, Math.min(expectTime.length() + 1, proDetailModel.getSellPointTips().length())));
						tvSellPointTips.setVisibility(View.VISIBLE);
					}
				} else {
					tvPreSale.setVisibility(View.GONE);
					if (!StringUtils.isEmpty(proDetailModel.getSellPointTips())) {
						tvSellPointTips.setText(proDetailModel.getSellPointTips());
						tvSellPointTips.setVisibility(View.VISIBLE);
					}
				}
				if (!StringUtils.isEmpty(proDetailModel.getBusinessShopNotice())) {
					tvBusinessShopNotice.setText(proDetailModel.getBusinessShopNotice());
					tvBusinessShopNotice.setVisibility(View.VISIBLE);
				}
				// Highlights the item count inside the sentence: 25 items gives "共有商品25件", with
				// the span from 4 to 6.
				String strShowText = String.format("共有商品%s件", proDetailModel.getBrandItemNum());
				int endIndex = String.valueOf(proDetailModel.getBrandItemNum()).length();
				int beginIndex = strShowText.indexOf(String.valueOf(proDetailModel.getBrandItemNum()));
				if (beginIndex != -1) {
					CharSequence spannableString = SpanUtils.highlight(strShowText,
							getResources().getColor(R.color.main_color),
							beginIndex,
							beginIndex + endIndex);
					tvBrandProCount.setText(spannableString);
				}
				initBannerData();
				// The stock-error path sets this flag, so old SKU views are dropped and the dialog
				// rebuilds from fresh data.
				if(refreshProDetailInfo){
					proSelectSkuDialog.removeAllProSkuView();
				}
				// A plain item has no promotion of type 1 or 3, no bargain, no group activity and
				// no presale; its prices depend on whether it has a VIP price.
				if (proDetailModel.getIsPromotion() != 1 && proDetailModel.getIsPromotion() != 3
						&& !"1".equals(proDetailModel.getIsBargain()) && StringUtils.isEmpty(proDetailModel.getGroupActivityId())
						&& proDetailModel.getIsPreSale() != 1) {
					// With a VIP price, vipTypeId 2 and 3 show the member label with the original
					// price beside the current price, and other types show the platinum tag with
					// the VIP price range.
					if ("1".equals(proDetailModel.getHasBjVipPrice())) {
						if (proDetailModel.getVipTypeId() == 2) {
							tvMemberLevel.setVisibility(View.VISIBLE);
							tvMarketPrice.setVisibility(View.GONE);
							tvMemberLevel.setText("白金会员");
							tvMemberLevel.setBackgroundResource(R.drawable.bg_level_platinum_right);
							tvCurrentPrice.setTextColor(Color.parseColor("#5CB531"));
							tvMemberPrice.setTextColor(Color.parseColor("#333333"));
							setCurrentNormalPrice(false);
							tvMemberPrice.setText("原价¥ " + proDetailModel.getPrice());
						} else if (proDetailModel.getVipTypeId() == 3) {
							tvMarketPrice.setVisibility(View.GONE);
							tvMemberLevel.setVisibility(View.VISIBLE);
							tvMemberLevel.setText("黑金会员");
							tvMemberLevel.setBackgroundResource(R.drawable.bg_level_niello_right);
							tvCurrentPrice.setTextColor(Color.parseColor("#5CB531"));
							tvMemberPrice.setTextColor(Color.parseColor("#333333"));
							setCurrentNormalPrice(false);
							tvMemberPrice.setText("原价¥ " + proDetailModel.getPrice());
						} else {
							tvMemberLevel.setVisibility(View.GONE);
							tvPlatinumMember.setVisibility(View.VISIBLE);
							tvCurrentPrice.setTextColor(Color.parseColor("#333333"));
							tvMemberPrice.setTextColor(Color.parseColor("#5CB531"));
							tvMemberPrice.setText("¥" + proDetailModel.getVipFinalItemPriceRangeBj());
							setCurrentNormalPrice(false);
						}
						// A "~" marks a price range. Range items move the comparison price into
						// tvMarketPrice, styled by the member type.
						if (proDetailModel.getPrice().contains("~")) {
							tvMarketPrice.setVisibility(View.VISIBLE);
							if (proDetailModel.getVipTypeId() == 1) {
								tvMemberLevel2.setVisibility(View.GONE);
								tvMemberPrice.setVisibility(View.GONE);
								tvPlatinumMember.setVisibility(View.GONE);
								tvPlatinumMember2.setVisibility(View.VISIBLE);
								tvMarketPrice.setText("¥ " + proDetailModel.getVipFinalItemPriceRangeBj());
								tvMarketPrice.setTextColor(Color.parseColor("#5CB531"));
							} else if (proDetailModel.getVipTypeId() == 2 || proDetailModel.getVipTypeId() == 3) {
								tvMemberLevel2.setVisibility(View.VISIBLE);
								tvMemberPrice.setVisibility(View.GONE);
								tvPlatinumMember2.setVisibility(View.GONE);
								tvMarketPrice.setText("原价¥ " + proDetailModel.getPrice());
								tvMarketPrice.setTextColor(Color.parseColor("#6E706F"));
							}
						}
					} else {
						// Without a VIP price the member price is shown, with the struck-through
						// original only when the two differ, and the level name may appear through
						// setLevelInfo.
						llOpenMember.setVisibility(View.GONE);
						tvMemberLevel.setVisibility(View.GONE);
						tvPlatinumMember.setVisibility(View.GONE);
						tvMemberPrice.setVisibility(View.GONE);
						setCurrentNormalPrice(true);
						setLevelInfo();
					}
				} else if (proDetailModel.getIsPreSale() == 1) {
					// Presale shows the member price, with the original struck through only when
					// it differs; a range and a single price are formatted the same way.
					StringUtils.setText(tvCurrentPrice, "¥ " + proDetailModel.getMemberPrice());
					if (!StringUtils.isEqual(proDetailModel.getMemberPrice(), proDetailModel.getPrice())) {
						tvMarketPrice.setVisibility(View.VISIBLE);
						if (proDetailModel.getPrice().contains("~")) {
							StringUtils.setText(tvMarketPrice, "¥ " + proDetailModel.getPrice());
							tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
						} else {
							StringUtils.setText(tvMarketPrice, "¥ " + proDetailModel.getPrice());
							tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
						}
					} else {
						tvMarketPrice.setVisibility(View.GONE);
					}
				} else if (proDetailModel.getIsPromotion() != 1 && proDetailModel.getIsPromotion() != 3 && !"1".equals(proDetailModel.getIsBargain())) {
					// Reached by group items: the normal price row shows no market price, and
					// showGroupInfo fills the group row.
					tvMarketPrice.setVisibility(View.GONE);
				} else {
					// Promotion or bargain items show the member price in the promotion row; an
					// original price range goes to promotionMarketPrice, and a single original
					// price to the no-SKU variant.
					StringUtils.setText(promotionPrice, "¥ " + proDetailModel.getMemberPrice());
					if (!StringUtils.isEqual(proDetailModel.getMemberPrice(), proDetailModel.getPrice())) {
						if (proDetailModel.getPrice().contains("~")) {
							promotionMarketPrice.setVisibility(View.VISIBLE);
							promotionMarketPriceNoSku.setVisibility(View.GONE);
							StringUtils.setText(promotionMarketPrice, "¥" + proDetailModel.getPrice());
							promotionMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
						} else {
							promotionMarketPrice.setVisibility(View.GONE);
							promotionMarketPriceNoSku.setVisibility(View.VISIBLE);
							StringUtils.setText(promotionMarketPriceNoSku, "¥" + proDetailModel.getPrice());
							promotionMarketPriceNoSku.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
						}
					} else {
						promotionMarketPrice.setVisibility(View.GONE);
						promotionMarketPriceNoSku.setVisibility(View.GONE);
					}
				}
				// Membership banner: type 3 shows the saving row only for a non-zero commission
				// range and hides the banner, type 1 invites opening a membership, and type 2
				// invites upgrading, quoting the commission when one is known.
				if (proDetailModel.getVipTypeId() == 3) {
					rlBlackSave.setVisibility(View.VISIBLE);
					if (!StringUtils.isEmpty(proDetailModel.getCommissionRange()) && ParseUtils.toDoubleWithDefault(0.0, proDetailModel.getCommissionRange()) != 0.0) {
						tvBlackSavePrice.setText(proDetailModel.getCommissionRange() + "元");
					} else {
						rlBlackSave.setVisibility(View.GONE);
					}
					llOpenMember.setVisibility(View.GONE);
				} else if (proDetailModel.getVipTypeId() == 1) {
					llOpenMember.setVisibility(View.VISIBLE);
					llOpenMember.setBackgroundResource(R.drawable.bg_openmember_platinum);
					tvMemberTips.setText("开通白金会员，立享会员价");
					tvOpenMember.setText("去开通");
				} else if (proDetailModel.getVipTypeId() == 2) {
					llOpenMember.setVisibility(View.VISIBLE);
					llOpenMember.setBackgroundResource(R.drawable.bg_openmember_niello);
					if (StringUtils.isEmpty(proDetailModel.getCommissionRange())) {
						tvMemberTips.setText("升级黑金会员,享永久权益");
					} else {
						tvMemberTips.setText("升级黑金会员,分享可赚" + proDetailModel.getCommissionRange() + "元");
					}
					tvOpenMember.setText("去升级");
				}
				StringUtils.setText(tvProName, proDetailModel.getTitle());
				StringUtils.setText(tvShopName, proDetailModel.getBusinessName());
				ImageHelper.getInstance().displayRound(proDetailModel.getBusinessLogo(), rivShopImage);

				if (!StringUtils.isEmpty(proDetailModel.getImageLabelUrl())) {
					labelUrl.setVisibility(View.VISIBLE);
					ImageHelper.getInstance().display(proDetailModel.getImageLabelUrl(), labelUrl);
				} else {
					labelUrl.setVisibility(View.GONE);
				}
				if (proDetailModel.getBrandId() > 0) {//展示品牌
					llytBrand.setVisibility(View.VISIBLE);
					StringUtils.setText(tvBrandName, proDetailModel.getBrandName());
					ImageHelper.getInstance().displayRound(proDetailModel.getBrandLogo(), rivBrand);
				}
				initProvideInfo();//商品供应
				initStoreInfo();//门店信息
				initPrePro();//初始化标签信息
				initCrossBorderInfo();

				// The package section loads only when the preference enables it and the item is
				// flagged for packages.
				if (AppPrefs.isShowPageActivity() && proDetailModel.getIsShowPackageItem() == 1) {
					productPresenter.loadPackageInfo(storeId, proId);
				}

				hasLike = proDetailModel.getHasLike();
				setHasLikeDrawable();
				// The description is a separate H5 page loaded into the WebView by local item id
				// and item type.
				String url = String.format("%s/pageDetail?itemId=%s&itemType=%s", AppState.getH5BaseUrl(),
						proDetailModel.getLocalItemId(),
						proDetailModel.getItemType());
				wvProductDetail.loadUrl(url);
				// Switches from the loading or empty state to the content.
				emptyLayout.setVisibility(View.GONE);
				llProDetailContent.setVisibility(View.VISIBLE);
				svProDetrail.setVisibility(View.VISIBLE);
				mLlytMenu.setVisibility(View.VISIBLE);
				ivLove.setVisibility(View.VISIBLE);
				loadingBar.setVisibility(View.GONE);
				mProContent.setVisibility(View.VISIBLE);
				setShopCarNum();
				setSalesPromotionInfo();
				initServiceTips();
				initStore(proDetailModel);
				// Presale and gift items keep the operation bar. Other items show the disabled bar
				// when stock is 0 or below or flag is 1, setting status 2 or 1 for the cannot-buy
				// toast.
				if (proDetailModel.getIsPreSale() == 1) {
					llCannotOperation.setVisibility(View.GONE);
					llytOperation.setVisibility(View.VISIBLE);
					setPresellInfo();
					showGroupInfo(false);
				} else if (proDetailModel.getIsGift() == 1) {
					llCannotOperation.setVisibility(View.GONE);
					llytOperation.setVisibility(View.VISIBLE);
					btnAddcart.setText("犒劳自己");
					btnBuyNow.setText("转赠他人");
					showGroupInfo(false);
				} else {
					if (proDetailModel.getOnDemandFlag() == 1) {
						btnAddcart.setVisibility(View.GONE);
					}
					if (proDetailModel.getStoreCount() <= 0 || flag == 1) {
						if (proDetailModel.getStoreCount() <= 0) {
							proDetailModel.setProStatus("2");//商品已售罄
							btnCannotOperation.setText("商品已售罄");
						} else {
							proDetailModel.setProStatus("1");//商品已下架
							btnCannotOperation.setText("商品已下架");
						}
						llCannotOperation.setVisibility(View.VISIBLE);
						llytOperation.setVisibility(View.GONE);
					} else {
						llCannotOperation.setVisibility(View.GONE);
						llytOperation.setVisibility(View.VISIBLE);
					}

					// Without a group activity, promotion, seckill and bargain items show the
					// countdown row instead of the price row; group items show the group row and
					// switch the bottom bar to group mode.
					if(StringUtils.isEmpty(proDetailModel.getGroupActivityId())){
						if (proDetailModel.getIsPromotion() == 1 || "1".equals(proDetailModel.getIsBargain()) || proDetailModel.getIsPromotion() == 3) {
							findViewById(R.id.rlCountdown).setVisibility(View.VISIBLE);//倒计时
							findViewById(R.id.ll_proDetail_price).setVisibility(View.GONE);
							rlGroup.setVisibility(View.GONE);
							rlPromotion.setVisibility(View.VISIBLE);
						} else {
							findViewById(R.id.rlCountdown).setVisibility(View.GONE);//倒计时
							findViewById(R.id.ll_proDetail_price).setVisibility(View.VISIBLE);
						}
						showGroupInfo(false);
						groupBorderLineIv.setVisibility(View.GONE);
					}else{
						findViewById(R.id.rlCountdown).setVisibility(View.VISIBLE);//倒计时
						rlGroup.setVisibility(View.VISIBLE);
						rlPromotion.setVisibility(View.GONE);
						findViewById(R.id.ll_proDetail_price).setVisibility(View.GONE);

						groupBorderLineIv.setVisibility(View.VISIBLE);
						showGroupInfo(true);
					}
				}
			}
			// Runs on every render, so the share-points popup can appear again after each reload.
			initShareGetIntegralTipsPopupWindow();
		}
	}

	/**
	 * 设置原价
	 *
	 * @param singlePrice 是否显示划线原价
	 */
	private void setCurrentNormalPrice(boolean singlePrice) {
		// With singlePrice false the market price is always hidden; with true, the original is
		// shown struck through only when it differs from the member price.
		StringUtils.setText(tvCurrentPrice, "¥ " + proDetailModel.getMemberPrice());
		if (singlePrice) {
			if (!StringUtils.isEqual(proDetailModel.getMemberPrice(), proDetailModel.getPrice())) {
				tvMarketPrice.setVisibility(View.VISIBLE);
				tvMarketPrice.setText("¥ " + proDetailModel.getPrice());
				tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			} else {
				tvMarketPrice.setVisibility(View.GONE);
			}
		} else {
			tvMarketPrice.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the menu share payload from getShareUrl, and logs the share analytics event each time
	 * it is built.
	 */
	private ShareContent getShareModel() {
		MobclickAgent.onEvent(this, "goodsDetailShareEvent");
		String name = proDetailModel.getTitle();
		String linkUrl = getShareUrl();

		String iconUrl = "";
		if (!StringUtils.isEmpty(proDetailModel.getPicUrl())) {
			iconUrl = proDetailModel.getPicUrl();
		}

		ShareContent shareContent = new ShareContent();
		shareContent.setTitle("我在示例商城发现一个宝贝");
		shareContent.setContent(name);
		shareContent.setImage(iconUrl);
		ShareImageEngine engine = new ShareImageEngine();
		engine.setCaption("扫码看更多商品信息");
		shareContent.setImageEngine(engine);
		shareContent.setUrl(ShareUrlHelper.normalizeShareUrl(linkUrl));

		return shareContent;
	}

	/**
	 * The click listener captures the store id of the given bean, not the storeId field.
	 */
	private void initStore(final ProDetailBean proDetailModel) {
		final int storeId = proDetailModel.getStoreId();
		mLlytStoreInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//去店铺
				BusinessCommon.showOpenStoreDialog(ProDetailActivity.this, storeId);
			}
		});
		mTvStoreName.setText(proDetailModel.getStoreName());
		if (!StringUtils.isEmpty(proDetailModel.getStoreLogo())) {
			ImageLoader.getInstance().displayImage(proDetailModel.getStoreLogo(), mRivStoreLogo, options);
		}
		mTvStoreSignature.setText(proDetailModel.getStoreSignature());
	}

	private void initProvideInfo() {
		if (proDetailModel.getIsShowSupplierZone() == 0) {
			productSupplierRl.setVisibility(View.GONE);
		} else if (StringUtils.isEmpty(proDetailModel.getSupplierId())) {
			productSupplierRl.setVisibility(View.GONE);
		} else {
			productSupplierRl.setVisibility(View.VISIBLE);

			String supplierName = proDetailModel.getSupplierName() + "";

			String showSupplierName = String.format("商家：%s", supplierName);
			// Highlights the supplier name after the fixed prefix: supplier "ABC" gives "商家：ABC",
			// with the span from 3 to 6.
			int beginIndex = showSupplierName.indexOf(String.valueOf(supplierName));

			if (beginIndex != -1) {
				CharSequence spannableString = SpanUtils.highlight(showSupplierName,
						getResources().getColor(R.color.dark_text_color),
						beginIndex,
						beginIndex + supplierName.length());
				productProvideTv.setText(spannableString);
			}
		}
	}

	/**
	 * The same item link as the share button, plus the stock type, built from the current storeId
	 * field.
	 */
	private String getShareUrl() {
		return String.format("%s/businessItemDetail?type=%s&businessItemId=%s&itemType=%s&shareAgentId=%s&app=1&storeId=%s&stockType=%s&itemType=%s",
				AppState.getH5BaseUrl(),
				"2",
				proDetailModel.getLocalItemId(),// 商城商品id
				proDetailModel.getItemType(),
				AppState.getCurrentCustomerId(),
				storeId,
				StockType,
				proDetailModel.getItemType() + "");
	}

	/**
	 * Rebuilds the offer labels from scratch on each render.
	 */
	private void initPrePro() {
		layout.removeAllViews();
		boolean isShow = false;
		if (proDetailModel.getIsFullReduce() == 1 || proDetailModel.getIsFreeShipping() == 1
				|| proDetailModel.getIsFreeShippingByItem() == 1
				|| proDetailModel.getIsPromotion() == 1
				|| proDetailModel.getIsPromotion() == 3) {
			isShow = true;
		}
		// With no full-reduce, free-shipping or type 1 or 3 promotion, the whole coupon area hides
		// when there are no service tips; otherwise only its promotion part hides.
		if (!isShow) {
			if(proDetailModel.getItemServiceTipsList() == null || proDetailModel.getItemServiceTipsList().size() == 0){
				couponLabelMainLl.setVisibility(View.GONE);
			}else{
				findViewById(R.id.coupon_promotion_ll).setVisibility(View.GONE);
			}

		} else {
			if (proDetailModel.getIsPromotion() == 1) {
				PromotionLabelTextView promotionTipsMarkerTv = new PromotionLabelTextView(this);
				promotionTipsMarkerTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_zhekou01, 0, 0, 0);
				String promotionName = "限时折扣";
				promotionName = StringUtils.isEmpty(proDetailModel.getPromotionDiscountTips()) ? promotionName : proDetailModel.getPromotionDiscountTips();
				promotionTipsMarkerTv.setText(promotionName);
				layout.addView(promotionTipsMarkerTv);
			}
			if (proDetailModel.getIsPromotion() == 3) {
				PromotionLabelTextView orderSecondKillMarkerTv = new PromotionLabelTextView(this);
				orderSecondKillMarkerTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.seckill, 0, 0, 0);
				String promotionName = "限时秒杀";
				promotionName = StringUtils.isEmpty(proDetailModel.getPromotionDiscountTips()) ? promotionName : proDetailModel.getPromotionDiscountTips();
				orderSecondKillMarkerTv.setText(promotionName);
				layout.addView(orderSecondKillMarkerTv);
			}
			findViewById(R.id.promotion_label_main_rl).setVisibility(View.VISIBLE);
			if (proDetailModel.getIsFullReduce() == 1) {
				PromotionLabelTextView promotionTipsMarkerTv = new PromotionLabelTextView(this);
				promotionTipsMarkerTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_promotion01, 0, 0, 0);
				StringBuilder sb = new StringBuilder();
				String[] priTipsList = proDetailModel.getFullReduceTipsList();
				// Tips are joined with ";" and the trailing separator is dropped: ["A", "B"]
				// becomes "A;B".
				for (String priceTips : priTipsList) {
					sb.append(priceTips).append(";");
				}
				promotionTipsMarkerTv.setText(sb.toString().substring(0, sb.length() - 1));
				layout.addView(promotionTipsMarkerTv);
			}
			if (proDetailModel.getIsFreeShipping() == 1) {
				PromotionLabelTextView orderPromotionMarkerTv = new PromotionLabelTextView(this);
				orderPromotionMarkerTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_promotion02, 0, 0, 0);
				String getFreeShippingTips = StringUtils.isEmpty(proDetailModel.getFreeShippingTips()) ? "满额包邮" : proDetailModel.getFreeShippingTips();
				orderPromotionMarkerTv.setText(getFreeShippingTips);
				layout.addView(orderPromotionMarkerTv);
			}
			if (proDetailModel.getIsFreeShippingByItem() == 1) {
				PromotionLabelTextView orderFullSubmitMarkerTv = new PromotionLabelTextView(this);
				orderFullSubmitMarkerTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_promotion02, 0, 0, 0);
				String getFreeShippingTips = StringUtils.isEmpty(proDetailModel.getFreeShippingTips()) ? "满件包邮" : proDetailModel.getFreeShippingTips();
				orderFullSubmitMarkerTv.setText(getFreeShippingTips);
				layout.addView(orderFullSubmitMarkerTv);
			}

			if (proDetailModel.getCouponList().length > 0) {
				PromotionLabelTextView orderBonusCouponMarkerTv = new PromotionLabelTextView(this);
				orderBonusCouponMarkerTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_promotion03, 0, 0, 0);
				// Only the first coupon's name is used, with a generic label when that name is
				// empty.
				String couponName = StringUtils.isEmpty(proDetailModel.getCouponList()[0].getCouponName()) ? "送券" : proDetailModel.getCouponList()[0].getCouponName();
				orderBonusCouponMarkerTv.setText(couponName);
				layout.addView(orderBonusCouponMarkerTv);
			}
		}
	}

	/**
	 * Each tip becomes a SparseArray holding null at key 0 and the title at key 1, and the label
	 * view is cleared before the new entries are added. The description dialog receives the list
	 * whether or not it is empty.
	 */
	private void initServiceTips() {
		if(proDetailModel.getItemServiceTipsList() != null && proDetailModel.getItemServiceTipsList().size() != 0){
			promotionExplainRl.setVisibility(View.VISIBLE);
			List<SparseArray> sparseArrays = new ArrayList<>();
			for (ItemServiceTipsBean serviceTipsBean : proDetailModel.getItemServiceTipsList()) {
				SparseArray sparseArray = new SparseArray();
				sparseArray.put(0,null);
				sparseArray.put(1,serviceTipsBean.getItemServiceTtile());
				sparseArrays.add(sparseArray);
			}

			promotionLabelInfoView.cleanAll();
			promotionLabelInfoView.removeAllViews();
			promotionLabelInfoView.addAll(sparseArrays);
		}else{
			promotionExplainRl.setVisibility(View.GONE);
		}

		commodityDescDialog.setTipsData(proDetailModel.getItemServiceTipsList());
	}

	/**
	 * 显示可用优惠券
	 *
	 */
	private void showCouponList() {
		// Shows at most three available coupons, each 80 dp wide.
		proCouponLl.removeAllViews();
		if (availableCouponList.size() == 0) {
			return ;
		}
		int listSize = availableCouponList.size() <= 3?availableCouponList.size():3;
		for (int i = 0; i < listSize; i++) {
			CashCouponBean couponBean = availableCouponList.get(i);
			ProCouponItemView proCouponItemView = new ProCouponItemView(this);
			proCouponItemView.getLayoutParams().width = DensityUtils.dp2px(this,80);
			proCouponItemView.setGravity(Gravity.CENTER);
			// Type 1 shows the value cast to int, so 12.9 shows as 12; types 3, 5 and 10 show the
			// title; type 4 shows a fixed gift label; any other type gets no text.
			if (couponBean.getCouponType() == 1) {
				proCouponItemView.setText((int)couponBean.getCouponValue() + "元代金券");
			} else if(couponBean.getCouponType() == 3){
				proCouponItemView.setText(couponBean.getCouponTitle());
			} else if(couponBean.getCouponType() == 4){
				proCouponItemView.setText("礼品券");
			}else if(couponBean.getCouponType() == 5){
				proCouponItemView.setText(couponBean.getCouponTitle());
			}else if(couponBean.getCouponType() == 10){
				proCouponItemView.setText(couponBean.getCouponTitle());
			}
			proCouponLl.addView(proCouponItemView);
		}
	}

	/**
	 * 切换拼团与普通商品的展示
	 *
	 * @param isGroup
	 */
	private void showGroupInfo(boolean isGroup) {
		// true switches the bottom bar and labels to group-buy mode; false restores the normal bar
		// or one of the bargain bars.
		if (isGroup) {
			findViewById(R.id.more_group_rl).setVisibility(View.GONE);
			findViewById(R.id.rlMoreGroup).setVisibility(View.VISIBLE);
			findViewById(R.id.normal_pro_detail_ll).setVisibility(View.GONE);
			findViewById(R.id.group_pro_detail_ll).setVisibility(View.VISIBLE);
			groupTipsView.setVisibility(View.VISIBLE);
			groupIntroduceLayout.setVisibility(View.VISIBLE);
			tvLevelName.setVisibility(View.GONE);
			// The group countdown (type 2) starts only when both times are present and the group
			// status is not 3.
			if (!StringUtils.isEmpty(proDetailModel.getGroupEndTime()) && !StringUtils.isEmpty(proDetailModel.getServerTime())) {
				if (proDetailModel.getGroupStauts() != 3){//活动结束不需要倒计时
					setCountDownTime(proDetailModel.getGroupEndTime(), proDetailModel.getServerTime(),2);
				}
			}
			groupNum.setText(proDetailModel.getGroupNum()+"人成团");
			// Stock below the group size shows the shortage banner and, outside the own-group
			// state, greys out the start button and makes it unclickable.
			if(proDetailModel.getStoreCount() < ParseUtils.toInt(proDetailModel.getGroupNum())){
				groupLimitTipsTv.setVisibility(View.VISIBLE);
				groupLimitTipsTv.setText("商品库存不足"+proDetailModel.getGroupNum()+"件");
			}else{
				groupLimitTipsTv.setVisibility(View.GONE);
			}

			// A group price that differs from the list price goes through priceFormat with the
			// original struck through; an equal price shows the list price unchanged.
			if (!StringUtils.isEmpty(proDetailModel.getGroupPrice())) {
				if (!StringUtils.isEqual(proDetailModel.getGroupPrice(), proDetailModel.getPrice())) {

					priceFormat(proDetailModel.getGroupPrice());

					findViewById(R.id.tv_group_market_rmb).setVisibility(View.VISIBLE);
					groupMarketPrice.setVisibility(View.VISIBLE);
					StringUtils.setText(groupMarketPrice, "¥" + proDetailModel.getPrice());
					groupMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				} else {
					StringUtils.setText(groupPrice, proDetailModel.getPrice());
				}
			}

			// Status 1 is the user's own group: the main button shares it and the second button
			// opens it.
			switch (proDetailModel.getGroupStauts()) {
				case 1:// 自己开的团
					groupJoinBtn.setText("邀请好友");
					groupJoinBtn.setTag(SHARE_GROUP_STATE);
					buyDirectBtn.setText("查看我的团");
					findViewById(R.id.more_group_rl).setVisibility(View.VISIBLE);
					findViewById(R.id.rlMoreGroup).setVisibility(View.GONE);
					break;
				default:
					if(proDetailModel.getStoreCount() < ParseUtils.toInt(proDetailModel.getGroupNum())){
						groupJoinBtn.setBackgroundColor(Color.parseColor("#666666"));
						groupJoinBtn.setClickable(false);
					}else{
						groupJoinBtn.setBackgroundResource(R.drawable.bg_btn_no_corners_main_color);
						groupJoinBtn.setClickable(true);
					}
					groupJoinBtn.setText("立即开团");
					groupJoinBtn.setTag(WAIT_GROUP_STATE);
					buyDirectBtn.setText("直接购买");
					findViewById(R.id.more_group_rl).setVisibility(View.GONE);
					findViewById(R.id.rlMoreGroup).setVisibility(View.VISIBLE);
					break;
			}
			saleNumLabelView.setText("已售："+proDetailModel.getSaleNum()+" 件");
			// 分享状态下文字
			String shareTips = "";
			String shareNumTips = "";
			String groupTips = proDetailModel.getGroupTips();
			// With empty group tips both parts stay empty and the sentence keeps only its fixed
			// words; otherwise a surplus of 0 formats the tips, and a positive surplus shows the
			// count of people.
			if(!StringUtils.isEmpty(groupTips)){
				shareTips = DiscountFormatter.format("支付成功后", "邀请", groupTips);
				if (proDetailModel.getSurplusNum() == 0){
					shareNumTips = DiscountFormatter.format("邀请", "参团", groupTips);
				}else{
					shareNumTips = proDetailModel.getSurplusNum() + "人";
				}
			}

			groupTipsView.setText("支付成功后" + shareTips + "邀请" + shareNumTips + "参团，人数不足将退款");

			// Shows up to two other open groups; the second view appears only when the list has
			// more than one entry.
			if (proDetailModel.getGroupList() != null && proDetailModel.getGroupList().size() != 0) {
				proDetailOtherGroupLayout.setVisibility(View.VISIBLE);
				firstGroupItemView.setData(proDetailModel.getGroupList().get(0),proDetailModel.getServerTime());
				if (proDetailModel.getGroupList().size() > 1) {
					secondGroupItemView.setVisibility(View.VISIBLE);
					secondGroupItemView.setData(proDetailModel.getGroupList().get(1),proDetailModel.getServerTime());
				} else {
					secondGroupItemView.setVisibility(View.GONE);
				}
			} else {
				proDetailOtherGroupLayout.setVisibility(View.GONE);
			}
		} else {
			findViewById(R.id.rlAddCart).setVisibility(View.VISIBLE);
			findViewById(R.id.more_group_rl).setVisibility(View.GONE);// 更多团
			findViewById(R.id.rlMoreGroup).setVisibility(View.GONE);// 更多团
			findViewById(R.id.group_pro_detail_ll).setVisibility(View.GONE);
			// Bargain items swap the normal bar for one of two bargain bars: the enjoyed bar when
			// the success count is above 0, the not-enjoyed bar otherwise.
			if("1".equals(proDetailModel.getIsBargain())){
				findViewById(R.id.normal_pro_detail_ll).setVisibility(View.GONE);
				if(proDetailModel.getBargainSuccessNum()>0){
					findViewById(R.id.bargain_pro_detail_ll_noEnjoy).setVisibility(View.GONE);
					findViewById(R.id.bargain_pro_detail_ll_enjoyed).setVisibility(View.VISIBLE);
				}else {
					findViewById(R.id.bargain_pro_detail_ll_noEnjoy).setVisibility(View.VISIBLE);
					findViewById(R.id.bargain_pro_detail_ll_enjoyed).setVisibility(View.GONE);
				}
			}else{
				findViewById(R.id.normal_pro_detail_ll).setVisibility(View.VISIBLE);
				findViewById(R.id.bargain_pro_detail_ll_noEnjoy).setVisibility(View.GONE);
				findViewById(R.id.bargain_pro_detail_ll_enjoyed).setVisibility(View.GONE);
			}

			groupTipsView.setVisibility(View.GONE);
			groupIntroduceLayout.setVisibility(View.GONE);
			saleNumLabelView.setText("已售："+proDetailModel.getSaleNum()+" 件");
		}
	}

	/**
	 * Cross-border tips appear only for cross-border items that have tax tips; the flag icon loads
	 * only when a URL is present.
	 */
	private void initCrossBorderInfo() {
		if (proDetailModel.getIsCrossBorderBusiness() == 1) {
			if (!StringUtils.isEmpty(proDetailModel.getItemTaxTips())) {
				if (!StringUtils.isEmpty(proDetailModel.getFlagIconUrl())) {
					ImageHelper.getInstance().displayWithDefault(proDetailModel.getFlagIconUrl(), R.drawable.ic_no_picture, ivFlagIconUrl);
				}
				TextView tvCrossBorderProductTips_Two = (TextView) findViewById(R.id.tvCrossBorderProductTips_Two);
				if (!StringUtils.isEmpty(proDetailModel.getCountry())) {
					StringUtils.setText(tvCrossBorderNation, proDetailModel.getCountry());
					// Country names longer than 6 characters use the second tips view, while
					// shorter or empty names use the first.
					if (proDetailModel.getCountry().length() > 6) {
						tvCrossBorderProductTips_Two.setVisibility(View.VISIBLE);
						tvCrossBorderProductTips.setVisibility(View.GONE);
					} else {
						tvCrossBorderProductTips_Two.setVisibility(View.GONE);
						tvCrossBorderProductTips.setVisibility(View.VISIBLE);
					}
				} else {
					tvCrossBorderProductTips_Two.setVisibility(View.GONE);
					tvCrossBorderProductTips.setVisibility(View.VISIBLE);
				}
				llytCrossBorderProductTips.setVisibility(View.VISIBLE);
				int flag = -1;
				double taxFee = ParseUtils.toDoubleWithDefault(0.0, proDetailModel.getTaxFee());
				if (taxFee > 0) {
					// A positive tax fee found inside the tips is highlighted along with the
					// character after it: tips "税费8.50元" with fee "8.50" give a span from 2 to 7.
					flag = proDetailModel.getItemTaxTips().indexOf(proDetailModel.getTaxFee());
					if (flag != -1) {
						CharSequence string = SpanUtils.highlight(proDetailModel.getItemTaxTips(),
								getResources().getColor(R.color.main_color),
								flag,
								flag + proDetailModel.getTaxFee().length() + 1);
						tvCrossBorderProductTips.setText(string);
						tvCrossBorderProductTips_Two.setText(string);
					} else {
						StringUtils.setText(tvCrossBorderProductTips, proDetailModel.getItemTaxTips());
						StringUtils.setText(tvCrossBorderProductTips_Two, proDetailModel.getItemTaxTips());
					}
				} else {
					StringUtils.setText(tvCrossBorderProductTips, proDetailModel.getItemTaxTips());
					StringUtils.setText(tvCrossBorderProductTips_Two, proDetailModel.getItemTaxTips());
				}
			}
		} else {
			llytCrossBorderProductTips.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the store block from the first store only; a null or empty store list leaves the block
	 * as it is.
	 */
	private void initStoreInfo() {
		StoreBean[] storeList = proDetailModel.getStoreList();
		if (storeList != null && storeList.length > 0) {
			tvNearShop.setText("线下门店(" + proDetailModel.getTotalStoreCount() + ")");
			findViewById(R.id.llyt_storeInfo).setVisibility(View.VISIBLE);
			StoreBean storeBean = storeList[0];
			StringUtils.setText(tvStoreName, storeBean.getStoreName());
			// Without location services, or with coordinates 0 and 0, the nearest-store line hides
			// and the distance shows a fixed text.
			if (!LocationUtils.isLocationEnabled(this) || (App.getContext().customerLng == 0.0 && App.getContext().customerLat == 0.0)) {//未开启定位
				findViewById(R.id.llytLatestStoreInfo).setVisibility(View.GONE);
				findViewById(R.id.tv_ClosestDistance).setVisibility(View.GONE);
				StringUtils.setText(tvStoreDistance, "大于0米");
			} else {
				Drawable drawableLeft = getResources().getDrawable(R.drawable.ic_location_orange);
				Drawable drawableRight = getResources().getDrawable(R.drawable.ic_arrow_right);
				drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
				drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
				tvNearShopArrowRight.setCompoundDrawables(drawableLeft, null, drawableRight, null);
				// The distance is divided by 1000 to pick the unit: 850 stays in metres as
				// "850.00米", 2500 becomes "2.50公里".
				double storeLength2 = ParseUtils.toDouble(storeBean.getDistance()) / 1000;
				DecimalFormat decimalFormat = new DecimalFormat("0.00");
				if (storeLength2 < 1) {
					tvNearShopArrowRight.setText(String.format("最近门店距您%s以内", decimalFormat.format(ParseUtils.toDouble(storeBean.getDistance())) + "米"));
					StringUtils.setText(tvStoreDistance, decimalFormat.format(ParseUtils.toDouble(storeBean.getDistance())) + "米");
				} else {
					tvNearShopArrowRight.setText(String.format("最近门店距您%s以内", decimalFormat.format(storeLength2) + "公里"));
					StringUtils.setText(tvStoreDistance, decimalFormat.format(storeLength2) + "公里");
				}
			}
			StringUtils.setText(tvStoreAddress, storeBean.getAddress());
		}
	}

	/**
	 * Chooses the promotion label and level-name rows by promotion state, then starts the
	 * countdowns.
	 */
	private void setSalesPromotionInfo() {

		if (!isShowPromotionInfo) {
			tvPromotionLable.setVisibility(View.VISIBLE);
		} else {
			tvPromotionLable.setVisibility(View.GONE);
		}
		llDiscountnfo.setVisibility(View.VISIBLE);
		if (proDetailModel.getIsPromotion() == 0) {
			tvPromotionLable.setVisibility(View.GONE);
			llDiscountnfo.setVisibility(View.GONE);
			if (StringUtils.isEmpty(proDetailModel.getLevelName())) {
				tvLevelName.setVisibility(View.GONE);
			} else {
				if(StringUtils.isEmpty(proDetailModel.getGroupActivityId()) && "1".equals(proDetailModel.getIsBargain())){
					promotionLevelName.setVisibility(View.VISIBLE);
					StringUtils.setText(promotionLevelName, proDetailModel.getLevelName());
				}

			}
		} else if (proDetailModel.getIsPreSale() == 1 && !StringUtils.isEmpty(proDetailModel.getLevelName())) {
			tvLevelName.setVisibility(View.VISIBLE);
			StringUtils.setText(tvLevelName, proDetailModel.getLevelName());
			findViewById(R.id.rlCountdown).setVisibility(View.GONE);
		} else {
			if(!StringUtils.isEmpty(proDetailModel.getGroupActivityId())){
				tvLevelName.setVisibility(View.GONE);
			}else{
				if (proDetailModel.getIsFullReduce() == 1) {
					promotionLevelName.setVisibility(View.VISIBLE);
					StringUtils.setText(promotionLevelName, proDetailModel.getLevelName());
				} else if (StringUtils.isEmpty(proDetailModel.getLevelName())) {
					tvLevelName.setVisibility(View.GONE);
				} else {
					promotionLevelName.setVisibility(View.VISIBLE);
					StringUtils.setText(promotionLevelName, proDetailModel.getLevelName());
				}
			}

		}
		// The promotion countdown (type 1) needs end and server times and promotion status 2. It
		// skips group items, and the early return for presale items not in status 2 or of type 2
		// also skips the bargain countdown.
		if (!StringUtils.isEmpty(proDetailModel.getPromotionEndTime()) && !StringUtils.isEmpty(proDetailModel.getServerTime()) && proDetailModel.getPromotionStatus() == 2) {
			if (proDetailModel.getIsPreSale() == 1 && proDetailModel.getPreSaleStatus() != 2
					|| proDetailModel.getIsPreSale() == 1 && proDetailModel.getPreSaleType() == 2) {
				return;
			}
			if(StringUtils.isEmpty(proDetailModel.getGroupActivityId())){
				setCountDownTime(proDetailModel.getPromotionEndTime(), proDetailModel.getServerTime(),1);
			}
		}

        // Runs after the promotion countdown, so a bargain deadline replaces the promotion timer,
        // since setCountDownTime keeps only one.
        if (!StringUtils.isEmpty(proDetailModel.getBargainEndTime()) && !StringUtils.isEmpty(proDetailModel.getServerTime())) {
            setCountDownTime(proDetailModel.getBargainEndTime(), proDetailModel.getServerTime(),3);
        }
	}

	/**
	 * 倒计时功能
	 */
	private void setCountDownTime(String endTime, String serverTime, int type) {//1促销2拼团3砍价
		// The remaining time is taken from the server's clock rather than the device's, so a wrong
		// device clock does not shift the countdown.
		if (countTimeDown != null) {
			countTimeDown.cancel();
			countTimeDown = null;
		}
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date endDate = dateFormat.parse(endTime);
			Date serverDate = dateFormat.parse(serverTime);
			long endStamp = endDate.getTime();
			long serverStamp = serverDate.getTime();
			// For example, an end time 90 000 ms after the server time gives a 90-second
			// countdown.
			long intervalTime = endStamp - serverStamp;
			countTimeDown = new ProDetailCountDownTimer(intervalTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 时间解析失败时没有计时器可启动
		if (countTimeDown == null) {
			return;
		}
		// Each tick fills the day, hour, minute and second views; when the countdown finishes, the
		// page reloads and a new countdown starts if one still applies.
		countTimeDown.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {
			@Override
			public void onGetTime(String hourTime, String minuteTime, String secondTime) {

			}

			@Override
			public void onGetDayTime(String dayTime, String hourTime, String minuteTime, String secondTime) {
				dayT.setText(dayTime);
				hourT.setText(hourTime);
				minuteT.setText(minuteTime);
				secondT.setText(secondTime);
			}

			@Override
			public void onFinished() {
				iniProData();
			}
		});
		countTimeDown.start();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	/**
	 * 设置级别信息
	 */
	private void setLevelInfo() {
		// The level name appears only for own-business items of item type 1 whose member price
		// differs from the list price.
		if (proDetailModel.getBusinessId() == ParseUtils.toInt(AppState.getBusinessId()) && !StringUtils.isEqual(proDetailModel.getMemberPrice(), proDetailModel.getPrice()) && proDetailModel.getItemType() == 1) {
			if (!StringUtils.isEmpty(proDetailModel.getLevelName())) {
				tvLevelName.setVisibility(View.VISIBLE);
				StringUtils.setText(tvLevelName, proDetailModel.getLevelName());
			}
		}
	}

	/**
	 * 设置预售信息
	 */
	private void setPresellInfo() {
		// The cart entry is hidden for presale items. Status 1 disables the buy button with a
		// waiting text, 2 enables it, 3 disables it as ended, and any other status leaves the
		// button as it is.
		btnAddcart.setVisibility(View.GONE);
		rlAddCart.setVisibility(View.GONE);
		switch (proDetailModel.getPreSaleStatus()) {
			case 1:
				// 预售状态 当前预售状态，1为未开始，2为预售中，3为已结束
				btnBuyNow.setText("敬请期待");
				btnBuyNow.setEnabled(false);
				btnBuyNow.setBackgroundColor(Color.parseColor("#38a4ee"));
				break;
			case 2:
				btnBuyNow.setBackgroundColor(getResources().getColor(R.color.main_color));
				btnBuyNow.setEnabled(true);
				if (proDetailModel.getPreSaleType() == 1)
				{
					try {
						// A date that fails to parse leaves the button's previous text.
						btnBuyNow.setText(DateHelper.formatDate(proDetailModel.getPreSaleEndTime()) + "结束  |  立即购买");
					} catch (ParseException e) {
						e.printStackTrace();
					}
				} else if (proDetailModel.getPreSaleType() == 2) {
					btnBuyNow.setText("付款后" + proDetailModel.getPreSaleNum() + "天发货  |  立即购买");
				}
				break;
			case 3:
				btnBuyNow.setText("预售结束");//更换文字
				btnBuyNow.setEnabled(false);//不可点击
				btnBuyNow.setBackgroundColor(getResources().getColor(R.color.light_text_color));
				break;
		}

		// Zero stock overrides every presale status with a disabled sold-out button.
		if (proDetailModel.getStoreCount() == 0) {
			btnBuyNow.setText("已售罄");//更换文字
			btnBuyNow.setEnabled(false);//不可点击
			btnBuyNow.setBackgroundColor(getResources().getColor(R.color.light_text_color));
		}
	}

	/**
	 * Builds the banner pages from the video and the picture list; with neither, the adapter gets
	 * an empty list.
	 */
	private void initBannerData() {
		String[] picList = proDetailModel.getPicsPathList();
		ArrayList<BaseModel> mModelList = new ArrayList<>();
		if ((picList != null && picList.length > 0) || !StringUtils.isEmpty(proDetailModel.getVideoUrl())) {
			boolean hasVideo = false;

			if (!StringUtils.isEmpty(proDetailModel.getVideoUrl()) && !StringUtils.isEmpty(proDetailModel.getVideoPic())) {
				hasVideo = true;
			}

			int picCount = 0;
			if (picList != null && picList.length > 0) {
				picCount = picList.length;
			}

			// A video counts only when both its URL and cover are set, and then it takes page 0
			// and shifts the pictures by one: three pictures plus a video give four pages and
			// "1/4".
			for (int i = 0; i < (hasVideo ? 1 : 0) + picCount; i++) {
				BaseModel model = new BaseModel();
				if (hasVideo && i == 0) {
					model.setPicUrl(proDetailModel.getVideoUrl());
					model.setUrl(proDetailModel.getVideoPic());
					model.setType(-1);
				} else {
					if (hasVideo) {
						model.setPicUrl(picList[i - 1]);
					} else {
						model.setPicUrl(picList[i]);
					}
					model.setType(1);
				}
				mModelList.add(model);
			}
		}

		// Banner images are requested 350 dp wide and centre-cropped.
		int imageW = DensityUtils.dp2px(this, 350);
		bannerAdapter = new BannerAdapter(this, mModelList, imageW, ImageView.ScaleType.CENTER_CROP, 1);
		bvpProductDetail.setAdapter(bannerAdapter);
		tvPageCount.setText("1/" + bannerAdapter.getCount());
	}

	@Override
	public void onBackPressed() {
		// The video player gets the back press first; the screen closes only when the player does
		// not consume it.
		if (!JCVideoPlayer.backPress()) {
			super.onBackPressed();
		}
	}

	/**
	 * 带判断的处理评价数据
	 *
	 * @param evaluationInfoBean
	 */
	private void initEvaluationInfo(ProEvaluationInfoBean evaluationInfoBean) {
		// Null info or no evaluations (an empty list or a zero total) hide the section, filling
		// the tip text when one exists; otherwise only the first evaluation is shown.
		if (evaluationInfoBean != null) {
			if (evaluationInfoBean.getEvaluationList() == null || evaluationInfoBean.getEvaluationList().size() == 0 || evaluationInfoBean.getEvaluationTotal() == 0) {
				if (!StringUtils.isEmpty(evaluationInfoBean.getEvaluationTips())) {
					llytExistProEvaluate.setVisibility(View.GONE);
					tvNoExistProEvaluateTip.setText(evaluationInfoBean.getEvaluationTips());
					llytProEvaluate.setVisibility(View.GONE);
				} else {
					llytProEvaluate.setVisibility(View.GONE);
				}
			} else {
				llytExistProEvaluate.setVisibility(View.VISIBLE);
				rlytNoExistProEvaluate.setVisibility(View.GONE);
				ProEvaluationBean proEvaluationBean = (ProEvaluationBean) evaluationInfoBean.getEvaluationList().get(0);
				String strShow = String.format("商品评价(%s)", evaluationInfoBean.getEvaluationTotal());
				StringUtils.setText(tvProEvaluateNum, strShow);
				ImageHelper.getInstance().displayRoundWithDefault(proEvaluationBean.getCustomerLogo(), R.drawable.img_default_customer, rivEvaluateCustomer);
				StringUtils.setText(tvEvaluateCustomerName, proEvaluationBean.getCustomerName());
				if (!StringUtils.isEmpty(proEvaluationBean.getVipLevel())) {
					tvEvaluateCustomerLevel.setVisibility(View.VISIBLE);
					StringUtils.setText(tvEvaluateCustomerLevel, "Lv." + proEvaluationBean.getVipLevel());
				}
				StringUtils.setText(tvEvaluationContent, proEvaluationBean.getEvaluationContent());
				// Keeps the first 16 characters, which for a yyyy-MM-dd HH:mm:ss time is the date,
				// hour and minute.
				StringUtils.setText(tvEvaluationTime, proEvaluationBean.getEvaluationTime().substring(0, 16));
				if (!StringUtils.isEmpty(proEvaluationBean.getSku())) {
					StringUtils.setText(tvEvaluationSku, proEvaluationBean.getSku());
				}

				if (!ArrayUtils.isEmpty(proEvaluationBean.getPicUrlList())) {
					gvEvaluationPicList.setVisibility(View.VISIBLE);
					// modelList feeds the magnifier, so tapping any thumbnail opens the whole set
					// at that position.
					final List<BaseModel> modelList = new ArrayList<>();
					List<String> urls = Arrays.asList(proEvaluationBean.getPicUrlList());
					for (int i = 0; i < urls.size(); i++) {
						BaseModel model = new BaseModel();
						model.setPicUrl(urls.get(i));
						modelList.add(model);
					}
					final U1CityAdapter picAdapter = new U1CityAdapter();
					picAdapter.addData(Arrays.asList(proEvaluationBean.getPicUrlList()));
					gvEvaluationPicList.setAdapter(picAdapter);
					picAdapter.setOnGetViewListener(new U1CityAdapter.OnGetViewListener() {
						@Override
						public View onGetView(final int position, View convertView, ViewGroup parent) {
							if (convertView == null) {
								convertView = LayoutInflater.from(ProDetailActivity.this).inflate(R.layout.item_proevaluationpic, null);
							}
							final ImageView ivProEvaluation = (ImageView) ViewHolderUtils.get(convertView, R.id.ivProEvaluation);
							ViewGroup.LayoutParams lp = ivProEvaluation.getLayoutParams();
							// Four thumbnails share the screen width minus 95 dp: a 1080 px screen
							// at density 3 gives (1080 - 285) / 4 = 198 px per image.
							lp.height = (DensityUtils.getScreenWidth(ProDetailActivity.this) - DensityUtils.dp2px(ProDetailActivity.this, 95)) / 4;
							ivProEvaluation.setLayoutParams(lp);
							String urlPath = (String) picAdapter.getItem(position);
							ImageHelper.getInstance().displayWithDefault(urlPath, R.drawable.ic_no_picture, ivProEvaluation);
							ivProEvaluation.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									imageSaveTool.setDatas(ProDetailActivity.this, modelList, position);
									imageSaveTool.setShowDown(ivProEvaluation);
								}
							});
							return convertView;
						}
					});
				}
			}
		} else {
			llytProEvaluate.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置购物车数量显示
	 */
	private void setShopCarNum() {
		// Needs a loaded detail, then shows the cart count for the app's business and the current
		// store.
		if (proDetailModel != null) {
			BusinessCommon businessCommon = new BusinessCommon();
			businessCommon.showCartCountDefault(this, tvCartProCount, ParseUtils.toInt(AppState.getBusinessId()), ParseUtils.toInt(storeId));
		}
	}

	/**
	 * sku加入购物车
	 *
	 * @param skusMap
	 */
	private void addCartData(Map<String, String> skusMap, final Button btnAddcart) {
		// When checkLogin reports false, the screen closes; otherwise the cart request goes out
		// with the dialog's operation type, store number, group activity and live context.
		if (!LoginCheckUtil.checkLogin(this)) {
			finishAnimation();
		} else {
			skuDialogPresenter.addToCartWithSkus(btnAddcart, String.valueOf(AppState.getCurrentCustomerId()), proId,
					proType, skusMap, storeId, proSelectSkuDialog.getOperatottpeType(),
					proDetailModel.getStoreNo(), proDetailModel.getGroupActivityId(), proDetailModel.getGuiderId() + "", liveId, liveType, null);
		}
	}

	/***
	 * 立即购买，标记为"5"的按钮走砍价流程
	 *
	 * @param skusMap
	 */
	private void buy(Map<String, String> skusMap, Button btnBuyNow) {
		// Does nothing until the customer is loaded. A button tagged with the string "5" goes to
		// enjoyBargain; any other or missing tag calls buyNow with the gift flag, promotion id and
		// bargain trade id.
		if (AppState.isCustomerLoaded()) {
			if (btnBuyNow.getTag() == null || !"5".equals(btnBuyNow.getTag())) {
				skuDialogPresenter.buyNow(btnBuyNow, AppState.getCurrentCustomerId() + "", proId, proType, skusMap,
						storeId, proSelectSkuDialog.getOperatottpeType(),
						proDetailModel.getGroupActivityId(), proDetailModel.getGuiderId() + "", liveId, liveType,proDetailModel.getIsGift(),isSendSelf, null, String.valueOf(proDetailModel.getPromotionId()), proDetailModel.getEasyPromotionBargainTradeId());
			} else {
				enjoyBargain(skusMap);
			}
		}
	}

	/**
	 * 设置喜欢状态
	 */
	private void setHasLikeStatus() {
		// Sends the toggled value, so hasLike 0 sends 1. Local state, the icon and the broadcast
		// change only on success, so a failed request leaves everything unchanged.
		final int flag = hasLike == 0 ? 1 : 0;
		ResponseCallback likeCallback = new ResponseCallback(this) {
			@Override
			public void onSuccess(JsonResponse response) {
				hasLike = hasLike == 0 ? 1 : 0;
				if (hasLike == 1) {
					MobclickAgent.onEvent(ProDetailActivity.this, "goodsDetailLikeEvent");
					ToastUtils.show(context, "成功喜欢该宝贝~");
				} else {
					MobclickAgent.onEvent(ProDetailActivity.this, "goodsDetailCancelLikeEvent");
					ToastUtils.show(context, "不再喜欢该宝贝~");
				}
				proDetailModel.setHasLike(hasLike + "");
				setHasLikeDrawable();
				Intent intent = new Intent();
				intent.setAction(FAVORABLE_NUM_FROM_PRODETAIL);
				context.sendBroadcast(intent);
			}

			@Override
			public void onFailure(int arg0) {
			}

		}.attachView(ivLove);
		EasySupportApi.getInstance().submitFavor(AppState.getCurrentCustomerId(), proId, proType, ParseUtils.toInt(storeId), String.valueOf(flag), likeCallback);
	}

	private ProDetailCouponListDialog couponListDialog;

	/**
	 * Does nothing until the customer is loaded; the dialog is created on first use and refilled
	 * on each open.
	 */
	private void showProCouponDialog() {
		if (AppState.isCustomerLoaded()) {
			if (couponListDialog == null) {
				couponListDialog = new ProDetailCouponListDialog(this, R.layout.dialog_pro_detail_coupon_list);
			}
			couponListDialog.setCouponListData(availableCouponList, inAvailableCouponList, proId, storeId);
			couponListDialog.show();
		}
	}

	/**
	 * A liked item shows the filled heart; an unliked one shows the white icon over the
	 * top-of-page title, or the normal icon once the page has scrolled.
	 */
	private void setHasLikeDrawable (){
		Drawable drawable;
		if(hasLike == 0){
			if(isTop){
				drawable = getResources().getDrawable(R.drawable.ic_collection_white);
			}else{
				drawable = getResources().getDrawable(R.drawable.ic_love);
			}
		}else{
			drawable = getResources().getDrawable(R.drawable.ic_loved);
		}
		ivLove.setImageDrawable(drawable);
	}

	@Override
	public void onPageSelected(int arg0) {
		// The position is zero-based, so the second of four pages shows "2/4".
		tvPageCount.setText(arg0 + 1 + "/" + bannerAdapter.getCount());
	}

	@Override
	public void addCart(final Map<String, String> skusMap, Button btnAddCart) {
		addCartData(skusMap, btnAddCart);
	}

	@Override
	public void buyNow(final Map<String, String> skusMap, Button btnAddCart) {
		buy(skusMap,btnAddCart);
	}

	@Override
	public void onClose() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the dialog's receivers, cancels any running countdown and unregisters from
		// EventBus, balancing the registrations made during creation.
		if (proSelectSkuDialog != null) {
			proSelectSkuDialog.unRegisterBroadCast();
		}
		if (countTimeDown != null) {
			countTimeDown.cancel();
			countTimeDown = null;
		}
		EventBus.getDefault().unregister(this);
		App.clearActivity(this);
	}

	/**
	 * 限定数量1，无规格直接走的数据
	 *
	 * @return
	 */
	private Map<String, String> limitOneNoSku(){
		// One unit, SKU id "0" and no SKU name. The price is the group price inside a group
		// activity and the member price otherwise, and the promotion flag is copied from the
		// detail.
		Map<String, String> limitOneSkuMap = new HashMap<>();
		limitOneSkuMap.put("PRONNUM", 1 + "");
		limitOneSkuMap.put("SELECTSKUID", "0");
		limitOneSkuMap.put("SELECTSKUNAMEGROUP", "");
		if (!StringUtils.isEmpty(proDetailModel.getGroupActivityId())) {
			limitOneSkuMap.put("SELECTSKUPRICE", proDetailModel.getGroupPrice());
		} else {
			limitOneSkuMap.put("SELECTSKUPRICE", proDetailModel.getMemberPrice());
		}
		limitOneSkuMap.put("SELECTSKUIDGRISPROMOTION", proDetailModel.getIsPromotion() + "");
		return limitOneSkuMap;
	}

	/**
	 * A range keeps both ends formatted: "12.5~30" becomes "12.50~30.00".
	 */
	private void priceFormat(String priceTxt){
		if (priceTxt.contains("~")) {
			String[] prices = priceTxt.split("~");
			StringUtils.setText(groupPrice, format.format(ParseUtils.toDouble(prices[0])) + "~" + format.format(ParseUtils.toDouble(prices[1])));
		} else {
			StringUtils.setText(groupPrice, format.format(ParseUtils.toDouble(priceTxt)));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume means returning from another screen shows a fresh detail.
		iniProData();
		StatService.onPageStart(this, "商品详情");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "商品详情");
		// Stops any banner video that is still playing when the screen loses focus.
		JCVideoPlayer.releaseAllVideos();
	}

	/**
	 * Watches scroll position during drags to switch the title bar style, without consuming the
	 * touch.
	 */
	private class ScrollTitleTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					int scrollY = v.getScrollY();

					int height = v.getHeight();

					int scrollViewMeasuredHeight = svProDetrail.getChildAt(0).getMeasuredHeight();

					// At scrollY 0 every move sends message 0; leaving the top sends message 1
					// only once, because isTop is cleared at that moment.
					if (scrollY == 0) {
						isTop = true;
						Message message = titleHandler.obtainMessage();
						message.arg1 = 0;
						titleHandler.sendMessage(message);
					} else if (scrollY > 0 && isTop) {
						isTop = false;
						Message message = titleHandler.obtainMessage();
						message.arg1 = 1;
						titleHandler.sendMessage(message);
					}
					break;
			}
			return false;//返回false保证滑动事件回传
		}
	}

	private static class TitleHandler extends Handler {

		/**
		 * A weak reference, so a message handled after the screen is gone finds null and does
		 * nothing.
		 */
		private WeakReference<ProDetailActivity> activityRef;

		public TitleHandler(ProDetailActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message message) {
			try {
				ProDetailActivity activity = activityRef.get();

				if (activity != null) {
					// arg1 1 gives the solid title bar with dark icons and the title text; any
					// other value restores the gradient bar, white icons and an empty title. The
					// heart is restyled only for unliked items, so a liked icon keeps its look.
					if (message.arg1 == 1) {
						activity.rlTitle.setBackgroundColor(activity.getResources().getColor(R.color.background_color));
						activity.tvTitle.setTextColor(activity.getResources().getColor(R.color.dark_text_color));
						activity.ivBack.setImageResource(R.drawable.ic_back);
						activity.ivBack.setBackgroundResource(R.color.background_color);
						if (activity.proDetailModel != null && activity.proDetailModel.getHasLike() == 0) {
							activity.ivLove.setImageResource(R.drawable.ic_love);
							activity.ivLove.setBackgroundResource(R.color.background_color);
						}
						activity.mLlytMenu.setBackgroundResource(R.color.background_color);
						activity.mMenuView.setMenuImag(true);
						activity.tvTitle.setText("商品详情");
					} else {
						activity.mMenuView.setMenuImag(false);
						activity.rlTitle.setBackgroundResource(R.drawable.bg_gradient_uptodown);
						if (activity.proDetailModel != null && activity.proDetailModel.getHasLike() == 0) {
							activity.ivLove.setImageResource(R.drawable.ic_collection_white);
							activity.ivLove.setBackgroundResource(R.drawable.circle_pro_title);
						}
						activity.mLlytMenu.setBackgroundResource(R.drawable.circle_pro_title);
						activity.ivBack.setImageResource(R.drawable.ic_back_white);
						activity.ivBack.setBackgroundResource(R.drawable.circle_pro_title);

						activity.tvTitle.setText("");
					}
				}
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	class DetailWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets this WebView load tapped links itself.
			return false;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			AppLog.info(url);
		}
	}

	/**
	 * 倒计时
	 *
	 */
	class ProDetailCountDownTimer extends CountDownTimer {
		/**
		 * Passes the duration in milliseconds straight to CountDownTimer.
		 */
		public ProDetailCountDownTimer(long millisInFuture) {
			super(millisInFuture);
		}
	}

	@Override
	public void buySetMealNow(String recordId, Button buySetmealBtn) {
		// The record id is handed to IntentNavigator to open the set-meal purchase page.
		IntentNavigator.openH5ByJsonTwo(this, recordId);
	}

	public void addSetmealView(List<SetMealTopBeen> setMealTopBeen, String count) {
		moreSetmealTitle.setVisibility(View.VISIBLE);
		// A non-empty count shows as "更多( 3 )个" for count 3; a null or empty count shows the plain
		// label.
		if (!"".equals(count) && count != null) {
			moreSetmealOnClick.setText("更多( " + count + " )个");
		} else {
			moreSetmealOnClick.setText("更多");
		}
		moreSetmealLay.removeAllViews();
		if (setMealTopBeen != null && setMealTopBeen.size() > 0) {
			for (int i = 0; i < setMealTopBeen.size(); i++) {
				View setMealView = addSetmealView(setMealTopBeen.get(i));
				moreSetmealLay.addView(setMealView);
			}
		}
	}

	/**
	 * Inflates one set-meal row with its name, price, saving and a horizontal list of its items.
	 */
	public View addSetmealView(final SetMealTopBeen setMealTopBeen) {
		View setmealView = LayoutInflater.from(this).inflate(R.layout.item_more_setmeal_recyclorview, null);//setMeal，引入布局
		TextView setMealName = (TextView) setmealView.findViewById(R.id.setmeal_item_name);
		TextView setmealPrice = (TextView) setmealView.findViewById(R.id.setmeal_item_price);
		setMealName.setText(setMealTopBeen.getMealName());
		setmealPrice.setText(setMealTopBeen.getMealPrice());
		TextView oldPrice = (TextView) setmealView.findViewById(R.id.setmeal_item_price_old);
		// The saving line appears only for a non-empty difference, as "省 ¥ " followed by the
		// value.
		if (!"".equals(setMealTopBeen.getDifference()) && setMealTopBeen.getDifference() != null) {
			oldPrice.setVisibility(View.VISIBLE);
			oldPrice.setText("省 ¥ " + setMealTopBeen.getDifference());
		} else {
			oldPrice.setVisibility(View.GONE);
		}
		final RecyclerView recyclerView = (RecyclerView) setmealView.findViewById(R.id.recy_setmeal);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		recyclerView.setHasFixedSize(true);
		// Each row gets its own adapter holding just this set meal.
		adapterint = new detalsetmealHorizontalAdapter();
		recyclerView.addItemDecoration(new SpaceItemDecoration(1));
		recyclerView.setAdapter(adapterint);
		recyclerView.setFocusable(false);

		BaseDataBean<SetMealTopBeen> setMealData = new BaseDataBean<>();
		setMealData.setData(setMealTopBeen);
		adapterint.setData(setMealData);

		final LinearLayout goSetMealDetal = (LinearLayout) setmealView.findViewById(R.id.setmeal_item_lay_all);
		/*判断滑动还是点击事件*/
		final double[] downX = {0};
		final double[] upX = {0};
		// Tapping the row opens the set-meal dialog, unless fastClickAvoider reports the tap as
		// too quick.
		goSetMealDetal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!fastClickAvoider.isFastClick()) {
					getSetMealData(storeId, setMealTopBeen.getMealId(),setMealTopBeen.getMealName(),setMealTopBeen.getMealPrice());
				}
			}
		});

		recyclerView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Down and up positions are recorded so the up event can be classified as a swipe
				// or a tap.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					downX[0] = event.getX();
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					upX[0] = event.getX();
				}

				// Down and move events always go to the RecyclerView so the list can scroll horizontally.
				if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
					return recyclerView.onTouchEvent(event);
				}

				// A horizontal movement beyond 50 px either way counts as a swipe: down at 100 and
				// up at 180 scrolls, while up at 130 is a tap that clicks the whole row.
				if ((upX[0] - downX[0] > 50) || (upX[0] - downX[0] < -50)) {
					return recyclerView.onTouchEvent(event);
				} else {
					return goSetMealDetal.performClick();
				}
			}
		});
		return setmealView;
	}

	private void getSetMealData(String storeId,String bmealId,String mealName,String mealPrice){
		// Passes no bean, so the dialog works from the id, name and price alone.
		sendDialogData(storeId,bmealId,mealName,mealPrice,null);
	}

	private void sendDialogData(String storeId,String bmealId,String mealName,String mealPrice,SetMealTopBeen setMealTopBeen){
		proSelectSetMealDialog.setData(storeId,bmealId,mealName,mealPrice,proDetailModel.getGuiderId() + "", setMealTopBeen);
		proSelectSetMealDialog.show();
	}

	@Override
	public void onSetMealClose() {
	}

	/**
	 * Views bound with ButterKnife from the set-meal item layout.
	 */
	static class detalsetmealViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.setmeal_lay_show_letf)
		LinearLayout itemPlus;
		@Bind(R.id.setmeal_name)
		TextView memberSkuname;
		@Bind(R.id.setmeal_price)
		TextView memberprice;
		@Bind(R.id.setmeal_img_pic)
		ImageView membergoodsPic;

		detalsetmealViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void setPosition(SetMealTopBeen setMealTopBeen, int itemCount) {
			// Stores the position and the set meal as tags on the name view.
			memberSkuname.setTag(R.id.indexTag, itemCount);
			memberSkuname.setTag(R.id.senTag, setMealTopBeen);
		}
	}

	/**
	 * Lists the items of one set meal in a horizontal row.
	 */
	class detalsetmealHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private BaseDataBean<SetMealTopBeen> list;
		private boolean showMore = false;
		private Context context;

		public detalsetmealHorizontalAdapter() {
		}

		public void setData(BaseDataBean<SetMealTopBeen> list) {
			// Logs the meal with AppLog.error, then redraws; the bean's item list supplies the
			// rows.
			AppLog.error(list.getData().toString());
			this.list = list;
			notifyDataSetChanged();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			context = parent.getContext();
			double width1 = DensityUtils.getScreenWidth(parent.getContext()) / 3;
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_setmeal_recyclorview_item, parent, false);
			return new detalsetmealViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			((detalsetmealViewHolder) holder).setPosition(list.getData(), position);
			setItemDatas(((detalsetmealViewHolder) holder), (SetMealListBeen) list.getData().getItemList().get(position), position);

		}

		@Override
		public int getItemViewType(int position) {
			// Returning the position gives every row its own view type, so views are never reused
			// across positions.
			return position;
		}

		@Override
		public int getItemCount() {
			// Without data the list is empty; otherwise there is one row per item of the set meal.
			if (list != null) {
				return list.getData().getItemList().size();
			} else {
				return 0;
			}

		}

		private void setItemDatas(detalsetmealViewHolder holder, SetMealListBeen memberbean, int position) {
			// The plus marker is hidden on the first item, so it appears only between items.
			if (position == 0) {
				holder.itemPlus.setVisibility(View.GONE);
			} else {
				holder.itemPlus.setVisibility(View.VISIBLE);
			}
			holder.memberSkuname.setText(memberbean.getSkuName());
			holder.memberprice.setText("¥ " + ParseUtils.toDouble(memberbean.getPrice()));
			ImageHelper.getInstance().display(memberbean.getImageUrl(), holder.membergoodsPic);//规格值图片
		}
	}
}
