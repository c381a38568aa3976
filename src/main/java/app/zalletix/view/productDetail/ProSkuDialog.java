/*
 * Shows a bottom-sheet dialog where the shopper picks a value for each SKU property, a quantity
 * and optional services for one product, then passes the result as a string map to an
 * IProSkuOperatorListener to add to cart or buy. setProData must run first, because show() does
 * nothing until a product is set. setBtnState then builds one ProSkuItemNewView per property and
 * sets the buttons for the operation type and product status. Each selection calls back into
 * setSkuState, which filters the joined SKU list, sums stock and updates which values can still be
 * picked. Once every property is chosen, it fills selectValue and requests the service list for
 * that SKU.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProPpathIdMapBean;
import app.zalletix.model.javabean.productDetail.ProSkuIdInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuPropsBean;
import app.zalletix.view.AuthenticationDialog;
import app.zalletix.view.AuthenticationInterface;
import app.zalletix.view.ProZengzhiItemNewView;
import app.zalletix.view.ZengzhiShopBeen;
import app.zalletix.view.ZengzhiShopBeenALL;
import app.zalletix.view.ZengzhiShopBeenTop;

import com.u1city.androidframe.common.FastClickAvoider;
import com.u1city.androidframe.common.image.ImageLoadHelper;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens to its own buttons, its root layout and the item views it creates, so all selection
 * state lives in this class's fields.
 */
public class ProSkuDialog extends BaseDialog implements View.OnClickListener, View.OnLayoutChangeListener, ProZengzhiItemNewView.ISelectZengzhiListener, ProSkuItemNewView.ISelectSkuListener {

	private LinearLayout llZengzhiList;
	private LinearLayout llSkuList;
	private EditText etPronum;
	private TextView tvProStockNum;
	private ImageView ivProImage;
	private TextView tvProName;
	private TextView stockTypeNameTv;
	private TextView tvCurrentPrice;
	private TextView tvOriginalPrice;
	private TextView tvExchagePointNum;
	private TextView tvLimitTip;
	private TextView tvActivityLabel;
	private TextView tvOverLimitAccount;
	TextView tvLImitQuatityTip;
	private Button btnAddCart;
	private Button btnBugNow;
	private IProSkuOperatorListener iProSkuOperatorListener;
	private LinearLayout mProCountSelectLl;
	private LinearLayout llyt_ProSkuPronum;
	private LinearLayout mProCountLimitShowLl;
	/**
	 * Stock for the current selection. setSkuState zeroes it, getSelectProSkuIdInfoList adds
	 * matching SKU quantities to it, and a complete selection replaces it with the chosen SKU's
	 * quantity.
	 */
	private int proStockNum;//库存
	/**
	 * Read by validateProNum, where 0 means no limit. Only setLimitTip and setSkuState write it.
	 */
	private int limitNum = 0;//限购
	/**
	 * Scratch quantity shared by the plus and minus handlers and the cross-border check; the text
	 * watcher uses its own local instead.
	 */
	private int proNum;//商品数量
	public String proImageUrl;
	private ProDetailBean proDetailModel;
	/**
	 * Each entry ties a SKU id to its property-value group string; proSkuItemInfoList holds stock
	 * and prices per SKU id.
	 */
	private ProPpathIdMapBean[] proPpathIdMapList;
	private ProSkuItemInfoBean[] proSkuItemInfoList;
	/**
	 * Built by getProSkuIdInfo by pairing the two arrays above on equal SKU id. It is the only
	 * list the SKU filtering reads.
	 */
	private List<ProSkuIdInfoBean> proSkuIdInfoList;
	private ScrollView mSkuSelectSV;
	/**
	 * Semicolon-joined selected names. validate() empties and refills it before storing it under
	 * SELECTSKUNAMEGROUP.
	 */
	private StringBuffer selectSkuNameGroup = new StringBuffer();
	private int operatottpeType;//操作方式(0=立即购买;1=加入购物车;2=选择规格;3=立即开团;4=直接购买;5=砍价)
	private int businessType;//运营方式(0=普通商品;1=积分商品)
	/**
	 * True once every property has a value, or the product has no properties; the cross-border
	 * amount check runs only while it is true.
	 */
	private boolean isSelcetedFullSkuItem = false;
	private  String promotionLimitQuantityTips;
	private int promotionLimitQuantity;
	private List<ProSkuItemNewView> proSkuItemViewList;
	private FastClickAvoider fastClickAvoider = new FastClickAvoider();
	private Context context;
	public static final String ZENGZHISHOPID = "ValueAddId";
	/**
	 * Id groups reported by properties that have exactly one value, appended in createSkuItemList;
	 * getSelectValue resolves them when no SKU id is stored yet.
	 */
	private List<String> tempSelectList = new ArrayList<>();
    /**
     * Services currently chosen. getSelectValue joins their ids with ";". dismiss, the close
     * button, a partial selection, a failed request and every rebuild of the service list empty
     * it.
     */
    private List<ZengzhiShopBeen> clickedZZDATA;
	private List<String> tempSelectListZengzhi = new ArrayList<>();

	private boolean isSelcetedFullSkuItemZengzhi = false;
	private List<ProZengzhiItemNewView> proZengzhiItemViewList;
    /**
     * Sum of the chosen service prices, recomputed in full on every service toggle and reset to 0
     * by setBtnState and the close button.
     */
    private double addZengzhiprice = 0;
	/**
	 * Service groups from the last response; setZZState uses the group position from the item view
	 * as an index into it.
	 */
	private List<ZengzhiShopBeenALL> ZengzhiPropsListnew;

	/**
	 * Set from the service response. When false and a chosen service has auth "01", checkout first
	 * goes through AuthenticationDialog.
	 */
	private boolean isAuthStatus = true;
	private Activity sendActivity;
	/**
	 * 所有选择信息存取在map中
	 */
	private Map<String, String> selectValue;
	/**
	 * Values of operatottpeType passed to setBtnState.
	 */
	public static final int OPERATOTTPE_ZERO = 0;
	public static final int OPERATOTTPE_ONE = 1;
	public static final int OPERATOTTPE_TWO = 2;
	public static final int OPERATOTTPE_IMMEDIATE = 3;
	public static final int OPERATOTTPE_DIRECT_BUY = 4;
	public static final int OPERATOTTPE_BARGAIN_ENJOY = 5;
	private String beganprice;  //显示划线价格
	private String beganNowprice; //显示价格
	/**
	 * Compared with getProStatus in setBtnState. Status 0 allows buying; 1 to 3 disable both
	 * buttons and show a status label.
	 */
	public static final int STATUS_ZERO= 0;
	public static final int STATUS_ONE= 1;
	public static final int STATUS_TWO = 2;
	public static final int STATUS_THREE = 3;

	/**
	 * SKU选择的商品数量
	 */
	public static final String PRONNUM = "PRONNUM";
	/**
	 * 店铺主键
	 */
	public static final String STOREID = "STOREID";
	/**
	 * 当前选择SKU的ID
	 */
	public static final String SELECTSKUID = "SELECTSKUID";
	/**
	 * 当前选择SKU的组合名称
	 */
	public static final String SELECTSKUNAMEGROUP = "SELECTSKUNAMEGROUP";
	/**
	 * 当前选择SKU的组合ID
	 */
	public static final String SELECTSKUIDGROUP = "SELECTSKUIDGROUP";
	/**
	 * 当前选择SKU的价格
	 */
	public static final String SELECTSKUPRICE = "SELECTSKUPRICE";
	/**
	 * 当前选择商品是否促销
	 */
	public static final String SELECTSKUIDGRISPROMOTION = "SELECTSKUIDGRISPROMOTION";


	/**
	 * Pins the window to the bottom at full width and calls init() so the lists and map exist
	 * before setProData writes to them. Touches outside the dialog do not close it.
	 */
	public ProSkuDialog(Activity ownerActivity) {
		super(ownerActivity, R.layout.dialog_pro_sku, R.style.BottomDialogStyle);
		sendActivity = ownerActivity;
		Window dialogWindow = this.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		context = ownerActivity;
		init();
		setCanceledOnTouchOutside(false);
	}

	/**
	 * Clears only the service state. SKU views and selectValue entries remain until setBtnState
	 * rebuilds them.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		getWindow().setWindowAnimations(R.style.dialog_exit);
		llZengzhiList.setVisibility(View.GONE);
		proZengzhiItemViewList.clear();
		llZengzhiList.removeAllViews();
		clickedZZDATA.clear();

	}

	/**
	 * Allocates the collections that every later method assumes are non-null.
	 */
	@Override
	public void init() {
		super.init();
		proSkuItemViewList = new ArrayList<>();
		selectValue = new HashMap<>();
		clickedZZDATA = new ArrayList<>();
		proZengzhiItemViewList =  new ArrayList<>();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void initView() {
		llZengzhiList = (LinearLayout) findViewById(R.id.ll_proskuitemlist_zengzhi);
		llSkuList = (LinearLayout) findViewById(R.id.ll_proskuitemlist);
		etPronum = (EditText) findViewById(R.id.etPronum);
		// Places the cursor after the existing text and drops focus so the keyboard does not open
		// with the sheet.
		etPronum.setSelection(etPronum.getText().length());
		etPronum.clearFocus();
		tvProStockNum = (TextView) findViewById(R.id.tv_prostocknum);
		ivProImage = (ImageView) findViewById(R.id.iv_proimage);
		tvProName = (TextView) findViewById(R.id.tv_proname);
		stockTypeNameTv=(TextView) findViewById(R.id.tv_stock_type_name);
		tvCurrentPrice = (TextView) findViewById(R.id.tv_currentprice);
		tvOriginalPrice = (TextView) findViewById(R.id.tv_originalprice);
		btnAddCart = (Button) findViewById(R.id.btn_addcart);
		btnBugNow = (Button) findViewById(R.id.btn_bugnow);
		tvExchagePointNum = (TextView) findViewById(R.id.tv_exchagePointNum);
		tvLimitTip = (TextView) findViewById(R.id.tvLimitTip);
		tvActivityLabel = (TextView) findViewById(R.id.tvActivityLabel);
		tvOverLimitAccount = (TextView) findViewById(R.id.tvOverLimitAccount);
		mSkuSelectSV = (ScrollView) findViewById(R.id.mSkuSelectSV);
		mProCountSelectLl = (LinearLayout) findViewById(R.id.mProCountSelectLl);
		llyt_ProSkuPronum = (LinearLayout) findViewById(R.id.llyt_ProSkuPronum);
		mProCountLimitShowLl = (LinearLayout) findViewById(R.id.mProCountLimitShowLl);
		tvLImitQuatityTip=(TextView)findViewById(R.id.tv_limit_quatity_tip);
	}

	@Override
	public void setListener() {
		findViewById(R.id.iv_closeproskudialog).setOnClickListener(this);
		findViewById(R.id.iv_subtractpronum).setOnClickListener(this);
		findViewById(R.id.iv_addpronum).setOnClickListener(this);
		btnAddCart.setOnClickListener(this);
		btnBugNow.setOnClickListener(this);
		// Runs on every change to the quantity field, including the setText calls made elsewhere
		// in this class.
		etPronum.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				String strProNum = String.valueOf(etPronum.getText());
				if (!StringUtils.isEmpty(strProNum)) {
					// "05" is rewritten to "5", which re-enters this watcher. This pass then
					// stops and leaves the rewritten text to that pass.
					if (strProNum.length() > 1 && strProNum.startsWith("0")) {
						etPronum.setText(strProNum.substring(1));
						return;
					}

					// An empty field or "0" disables both buttons. Any other value first
					// re-enables them, so the cross-border check that follows can disable them
					// again. validateProNum may write a clamped value, which runs this watcher
					// again.
					if (!StringUtils.isEqual(strProNum, "0")) {
						setBuyNowEnable();
						int proNum = Integer.parseInt(strProNum);
                        validateProNum(proNum);
						validateMaxCrossBorderProductAmount();
					} else {
						setBuyNowUnEnable();
					}
				} else {
					setBuyNowUnEnable();
				}
			}
		});
		// Resets an empty or "0" quantity to "1" whenever the root layout changes.
		findViewById(R.id.llytRoot).addOnLayoutChangeListener(this);
	//查看商品大图
		ivProImage.setOnClickListener(this);

	}

	/**
	 * The tip shows only for a positive promotion limit; its text comes from the product, or from
	 * the chosen SKU after a complete selection.
	 */
	private void showPromotionLimitTips(){
		tvLImitQuatityTip.setVisibility(promotionLimitQuantity>0?View.VISIBLE:View.GONE);
		StringUtils.setText(tvLImitQuatityTip,promotionLimitQuantityTips);
	}

	/**
	 * A null bean is ignored and the previous state kept. Business type 0 is a normal product:
	 * prices, stock and the quantity row. Type 1 shows the point cost, hides the quantity row and
	 * renames the buy button. Other types only load the SKU data and images.
	 */
	public void setProData(ProDetailBean proDetailBean, int businessType) {
		if (proDetailBean == null) {

		} else {
			this.businessType = businessType;
			this.proDetailModel = proDetailBean;
			proPpathIdMapList = this.proDetailModel.getPpathIdMap();
			proSkuItemInfoList = this.proDetailModel.getItemInfoList();
			proSkuIdInfoList = getProSkuIdInfo();
			promotionLimitQuantity = proDetailBean.getPromotionLimitQuantity();
			promotionLimitQuantityTips = proDetailBean.getPromotionLimitQuantityTips();
			showPromotionLimitTips();
			proImageUrl = this.proDetailModel.getPicUrl();
			ImageLoadHelper.getInstance().loadImage(proImageUrl, ivProImage);

			StringUtils.setText(stockTypeNameTv, proDetailBean.getStockTypeName());
			StringUtils.setText(tvProName, proDetailBean.getTitle());

			StringUtils.setText(tvOverLimitAccount, String.format("海关规定多件的总计不能超¥%s，请分多次购买。", proDetailBean.getMaxCrossBorderProductAmount()));

			switch (businessType) {
				case 0://普通商品
					// The list price is shown struck through when either the member price or the
					// group price differs from it.
					if (!StringUtils.isEqual(this.proDetailModel.getMemberPrice(), this.proDetailModel.getPrice())||!StringUtils.isEqual(this.proDetailModel.getGroupPrice(), this.proDetailModel.getPrice())) {
						tvOriginalPrice.setVisibility(View.VISIBLE);
						beganprice = this.proDetailModel.getPrice();
						newShowPrice();
						tvOriginalPrice.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));

						if(proDetailModel.getIsPromotion()==1){
							StringUtils.setText(tvActivityLabel, proDetailModel.getLevelName());
							tvActivityLabel.setVisibility(View.VISIBLE);
						}

					}
					// Stock comes from the store count. Zero writes "0" into the field, which
					// makes the watcher disable both buttons.
					String sProNum = String.valueOf(this.proDetailModel.getStoreCount());
					StringUtils.setText(tvProStockNum, sProNum);
					proStockNum = Integer.parseInt(sProNum);
					if (proStockNum == 0) {
						StringUtils.setText(etPronum, "0");
					}
					findViewById(R.id.llyt_ProPrice).setVisibility(View.VISIBLE);
					findViewById(R.id.llyt_ProSkuPronum).setVisibility(View.VISIBLE);
					if (proDetailBean.getIsPromotion() == 1) {
						showLevelLabel(proDetailBean.getLevelName());
					}
					break;
				case 1://积分商品
					findViewById(R.id.llyt_proExchangePoint).setVisibility(View.VISIBLE);
					findViewById(R.id.llyt_ProSkuPronum).setVisibility(View.GONE);
					StringUtils.setText(tvExchagePointNum, String.valueOf(proDetailBean.getExchangePoint()));
					btnBugNow.setText("确定");
					break;
				default:
					break;
			}
			// Seeds the service id key so the map carries it even when no service is chosen.
			selectValue.put(ZENGZHISHOPID, "");
		}
	}

	@Override
	public void show() {
		if (proDetailModel != null) {
			super.show();
		}
	}
	/**
	 * Must follow setProData. Type 3 uses the group price and group limit; every other type uses
	 * the member price and limit. It resets the service total, rebuilds the SKU views, then lets
	 * the product status decide the buttons. Status 0 configures them per type; statuses 1 to 3
	 * disable them with a fixed label.
	 */
	public void setBtnState(int otype) {
			if (proDetailModel != null) {
				   operatottpeType = otype;
				if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
					beganNowprice = this.proDetailModel.getGroupPrice();
					newShowNowPrice();
					initPrice(proDetailModel.getPrice(), proDetailModel.getGroupPrice());
					setLimitTip(proDetailModel.getGroupLimitQuantity());
				} else {
					beganNowprice = this.proDetailModel.getMemberPrice();
					newShowNowPrice();
					initPrice(proDetailModel.getPrice(), proDetailModel.getMemberPrice());
					setLimitTip(proDetailModel.getLimitQuantity());
				}
				addZengzhiprice = 0.00;
				createSkuItemList();
				showLevelLabel(proDetailModel.getLevelName());
				etPronum.clearFocus();// 取消 EditText 焦点
				if(operatottpeType==OPERATOTTPE_TWO){
					mSkuSelectSV.setVisibility(View.VISIBLE);
				}

				switch (proDetailModel.getProStatus()){
					case STATUS_ZERO:
						if (btnBugNow != null) {
							// Clears the tag set for bargain mode, so only type 5 leaves "5" on
							// the buy button for the listener to read.
							btnBugNow.setTag(null);
						}
						switch (otype){
							case OPERATOTTPE_ZERO://立即购买
							case OPERATOTTPE_DIRECT_BUY://立即购买
								btnBugNow.setVisibility(View.VISIBLE);
								//如果有拼团id，即判定是拼团的商品，不展示加入购物车
								if (!StringUtils.isEmpty(proDetailModel.getGroupActivityId())){
									btnBugNow.setText("确定");
								}else if (proDetailModel.getIsPreSale()==0&&proDetailModel.getIsGift()==0){
									btnBugNow.setText("立即购买");
									btnAddCart.setText("加入购物车");
									btnAddCart.setVisibility(View.VISIBLE);
								}else if (proDetailModel.getIsGift() == 1){//赠品
									btnBugNow.setText("下一步");
									mSkuSelectSV.setVisibility(View.VISIBLE);
								}else{
									btnBugNow.setText("确定");
								}
								break;
							case OPERATOTTPE_ONE://加入购物车
								btnAddCart.setText("确定");
								btnBugNow.setVisibility(View.GONE);
								btnAddCart.setVisibility(View.VISIBLE);
								break;
							case OPERATOTTPE_TWO:
							case OPERATOTTPE_IMMEDIATE://立即开团
								mProCountSelectLl.setVisibility(View.VISIBLE);
								mProCountLimitShowLl.setVisibility(View.VISIBLE);
								btnBugNow.setText("确定");
								btnBugNow.setVisibility(View.VISIBLE);
								btnAddCart.setVisibility(View.GONE);
								break;
							case OPERATOTTPE_BARGAIN_ENJOY:
								btnBugNow.setText("立即参与");
								btnBugNow.setTag("5");
								btnBugNow.setVisibility(View.VISIBLE);
								btnAddCart.setVisibility(View.GONE);
								break;
							default:
								break;
						}
						break;
					case STATUS_ONE:
						btnBugNow.setVisibility(View.VISIBLE);
						setBuyNowUnEnable();
						btnAddCart.setVisibility(View.GONE);
						btnBugNow.setText("商品已下架");
						break;
					case STATUS_TWO:
						btnBugNow.setVisibility(View.VISIBLE);
						setBuyNowUnEnable();
						btnAddCart.setVisibility(View.GONE);
						btnBugNow.setText("商品已售罄");
						break;
					case STATUS_THREE:
						btnBugNow.setVisibility(View.VISIBLE);
						setBuyNowUnEnable();
						btnAddCart.setVisibility(View.GONE);
						btnBugNow.setText("预售结束");
						break;
					default:
						break;
				}
			}
	}

	/**
	 * Builds one item view per property. A property with a single value has its reported id group
	 * recorded and counted. If all properties are single-valued, the selection is already complete
	 * and setSkuState(0) resolves the SKU at once; for example, two properties with one value each
	 * make flagOne 2, equal to the length 2. Without properties, the product itself stands in as
	 * SKU "0". Finally it sizes the window.
	 */
	private void createSkuItemList() {
		proSkuItemViewList.clear();
		llSkuList.removeAllViews();
		ProSkuPropsBean[] proSkuPropsList = proDetailModel.getSkuProps();
		int flagOne = 0;
		if (proSkuPropsList != null && proSkuPropsList.length > 0) {
			ProSkuItemNewView proSkuItemNewView;
			ProSkuPropsBean proSkuProps;
			for (int i = 0; i < proSkuPropsList.length; i++) {
				proSkuProps = proSkuPropsList[i];
				proSkuItemNewView = new ProSkuItemNewView(context);
				proSkuItemNewView.setSelectSkuListener(this);
				proSkuItemNewView.setOperatottpeType(getOperatottpeType());
				proSkuItemNewView.setData(proSkuProps);
				if(proSkuProps.getValues().length == 1){
					// Reads the id group the view reports right after setData. The list is
					// appended to and not emptied here.
					tempSelectList.add(proSkuItemNewView.getSelectSkuIdGroup());
					flagOne +=1;
				}
			     proSkuItemViewList.add(proSkuItemNewView);
			     llSkuList.addView(proSkuItemNewView);
			}
			if(flagOne == proSkuPropsList.length){
			 isSelcetedFullSkuItem=true;
			 setSkuState(0);
			}
		} else {
			// Without properties, the SKU id "0", an empty name group, the member or group price
			// and the promotion flag are stored directly, so getSelectValue skips the lookup.
			isSelcetedFullSkuItem = true;
			// 没有SKU组合时使用商品本身的信息
			selectValue.put(SELECTSKUNAMEGROUP,  "" );
			selectValue.put(SELECTSKUID, "0");
			if (operatottpeType==OPERATOTTPE_IMMEDIATE){
				selectValue.put(SELECTSKUPRICE, proDetailModel.getGroupPrice());
			}else{
				selectValue.put(SELECTSKUPRICE, proDetailModel.getMemberPrice());
			}
			selectValue.put(SELECTSKUIDGRISPROMOTION, String.valueOf(proDetailModel.getIsPromotion()));
			if (operatottpeType==OPERATOTTPE_IMMEDIATE) {
				setLimitTip(proDetailModel.getGroupLimitQuantity());
			} else {
				setLimitTip(proDetailModel.getLimitQuantity());
			}
		}

		// Window height depends on the property count: more than one gives 3/4 of the display, one
		// gives 2/3, none or null gives 1/2. For a 1920-pixel display that is 1440, 1280 or 960.
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.width = display.getWidth(); //设置宽度
		if(proSkuPropsList!=null){
			if (proSkuPropsList.length > 1) {
				lp.height = (display.getHeight()) * 3/4;
			} else if (proSkuPropsList.length == 1) {
				lp.height = (display.getHeight()) * 2/3;
			} else if (proSkuPropsList.length == 0) {
				lp.height =(display.getHeight()) /2;
			}
		} else {
			lp.height =(display.getHeight()) /2;
		}

		this.getWindow().setAttributes(lp);
	}

	/**
	 * Stores the limit for validateProNum as well as showing it. A zero or negative limit hides
	 * the tip but is still stored.
	 */
	private void setLimitTip(int limitNum) {
		if (limitNum > 0) {
			tvLimitTip.setVisibility(View.VISIBLE);
			StringUtils.setText(tvLimitTip,String.format("(商品限购%s件)", limitNum));
		} else {
			tvLimitTip.setVisibility(View.GONE);
		}
		this.limitNum = limitNum;
	}

	/**
	 * Forwards to every item view built by createSkuItemList.
	 */
	public void unRegisterBroadCast() {
		if(proSkuItemViewList.size()>0){
			for(int i=0;i< proSkuItemViewList.size();i++){
				proSkuItemViewList.get(i).unRegisterBroadCast();
			}
		}
	}

	public void removeAllProSkuView() {
		llSkuList.removeAllViews();
		unRegisterBroadCast();
		proSkuItemViewList.clear();
	}

	/**
	 * 通知商品组合选择状态
	 */
	private void refreshProSkuState() {
		Intent intent = new Intent("PROSKU_CHANGESKUSTATE");
		context.sendBroadcast(intent);
	}

	/**
	 * 获得已选择的SKU信息
	 */
	private Map<String, String> getSelectValue() {
		for (int i = 0; i < proSkuItemViewList.size(); i++) {
			ProSkuItemNewView proSkuItemView = proSkuItemViewList.get(i);
			if (!StringUtils.isEmpty(proSkuItemView.getSelectSkuIdGroup())) {
				selectSkuNameGroup.append(proSkuItemView.getSelectSkuNameGroup() + ";");
			}
		}
		if (selectSkuNameGroup.length() > 0) {
			selectSkuNameGroup.deleteCharAt(selectSkuNameGroup.length() - 1);
		}
		//当无SKU组合时selectValue里面的id、price等信息不存在
		if (StringUtils.isEmpty(selectValue.get(SELECTSKUID))) {
			getSelectProSkuIdInfoList(tempSelectList);
		}
		selectValue.put(PRONNUM,etPronum.getText().toString());
		selectValue.put(STOREID, proDetailModel.getStoreId()+"");
		if(clickedZZDATA!=null&&clickedZZDATA.size()>0){
			if(clickedZZDATA.size()==1){
				selectValue.put(ZENGZHISHOPID, clickedZZDATA.get(0).getServiceId());
			}else{
				String zengzhiidgroup = clickedZZDATA.get(0).getServiceId();
				for(int i = 0;i< clickedZZDATA.size()-1;i++){
					zengzhiidgroup = zengzhiidgroup+";"+clickedZZDATA.get(i+1).getServiceId();
				}
				selectValue.put(ZENGZHISHOPID, zengzhiidgroup);
			}
		}
		return selectValue;
	}

	@Override
	public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
		super.setOnDismissListener(listener);
	}

	/**
	 * Both buy buttons share the same gate: not a fast click, a listener set, and validate()
	 * passing. If isAuthStatus is true, or no chosen service has auth "01", the listener runs, the
	 * dialog closes and the quantity resets. Otherwise AuthenticationDialog defers that with "add"
	 * or "buy".
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_addcart://加入购物车
				if (!fastClickAvoider.isFastClick() && iProSkuOperatorListener != null) {
					if (validate()) {
                        if(isAuthStatus){
                            iProSkuOperatorListener.addCart(getSelectValue(), btnAddCart);
                            dismiss();
                            // Resetting after dismiss leaves "1" in the field for the next
                            // opening; the watcher re-validates it.
                            etPronum.setText("1");
                        }else{
                            if(clickedZZDATA!=null&&clickedZZDATA.size()>0){
                                boolean issamess = false;
                                for(int i = 0;i<clickedZZDATA.size();i++){
									String auth = clickedZZDATA.get(i).getServiceAuth();
									if("01".equals(auth)){
										issamess = true;
									}
                                }
                                if(issamess){
                                    setAuthenticationDialog("add");
                                }else{
                                    iProSkuOperatorListener.addCart(getSelectValue(), btnAddCart);
                                    dismiss();
                                    etPronum.setText("1");
                                }
                            }else{
                                iProSkuOperatorListener.addCart(getSelectValue(), btnAddCart);
                                dismiss();
                                etPronum.setText("1");
                            }
                        }
					}
				}
				break;
			case R.id.btn_bugnow://立即购买
				// 防止快速点击
				if (!fastClickAvoider.isFastClick() && iProSkuOperatorListener != null) {
					if (validate()) {
					    if(isAuthStatus){
                            iProSkuOperatorListener.buyNow(getSelectValue(), btnBugNow);
                            dismiss();
                            etPronum.setText("1");
                        }else{
							if(clickedZZDATA!=null&&clickedZZDATA.size()>0){
								boolean issamess = false;
								for(int i = 0;i<clickedZZDATA.size();i++){
									String auth = clickedZZDATA.get(i).getServiceAuth();
									if("01".equals(auth)){
										issamess = true;
									}
								}
								if(issamess){
									setAuthenticationDialog("buy");
								}else{
									iProSkuOperatorListener.buyNow(getSelectValue(), btnBugNow);
									dismiss();
									etPronum.setText("1");
								}
							}else{
								iProSkuOperatorListener.buyNow(getSelectValue(), btnBugNow);
								dismiss();
								etPronum.setText("1");
							}
                        }
					}
				}
				break;
			// Opens the preview with the product, the image currently shown and the selected value
			// names from checkSelect().
			case R.id.iv_proimage:
				Intent intent = new Intent(context, ProSkuImagePreviewActivity.class);
				intent.putExtra("proDetailModel", proDetailModel);
				intent.putExtra("imageUrl", proImageUrl);
				intent.putExtra("skuGroup", checkSelect());
				context.startActivity(intent);
				break;
			// Clears the service choices before dismiss and tells the listener afterwards.
			case R.id.iv_closeproskudialog://关闭dialog
				addZengzhiprice =0.00;
				clickedZZDATA.clear();
				dismiss();
				if (iProSkuOperatorListener != null) {
					iProSkuOperatorListener.onClose();
				}
				break;
			// One is the floor: at 1 or below, a toast is shown and the field is left as it is. An
			// empty field becomes "1". Each write runs the text watcher.
			case R.id.iv_subtractpronum://减少商品数量
				String strProNum = String.valueOf(etPronum.getText());
				if (!StringUtils.isEmpty(strProNum)) {
					proNum = Integer.parseInt(String.valueOf(etPronum.getText()));
					if (proNum <= 1) {
						ToastUtils.showShort(context, "不能再减少了哦");
						return;
					}
					proNum--;
					StringUtils.setText(etPronum, String.valueOf(proNum));
					etPronum.setSelection(etPronum.getText().length());
				} else {
					StringUtils.setText(etPronum, "1");
					etPronum.setSelection(etPronum.getText().length());
				}
				break;
			// The increment is written only when validateProNum accepts it; otherwise that method
			// has already written a clamped value. For stock 5 and field "5", proNum 6 exceeds
			// stock, so "5" is written back with a toast and false is returned.
			case R.id.iv_addpronum://增加商品数量
				if (!StringUtils.isEmpty(String.valueOf(etPronum.getText()))) {
					proNum = Integer.parseInt(String.valueOf(etPronum.getText()));
					proNum++;
					if (validateProNum(proNum)) {
						StringUtils.setText(etPronum, String.valueOf(proNum));
						etPronum.setSelection(etPronum.getText().length());
					}
				} else {
					StringUtils.setText(etPronum, "1");
					etPronum.setSelection(etPronum.getText().length());
				}
				break;
			default:
				break;
		}
	}


	/**
	 * Returns true only when proNum may be written. limitNum 0 means no limit, so only stock is
	 * checked. Above stock, the field is clamped to stock; otherwise, over a positive limit, it is
	 * clamped to the limit. For example, limit 3, stock 10 and proNum 4 set "3" and return false.
	 * Writing the field fires the text watcher again.
	 */
	private boolean validateProNum(int proNum) {
			boolean result = false;
		// Stock is read from the displayed text, so it reflects the last setProData or
		// setSkuState.
		int _stock = ParseUtils.parseInt(tvProStockNum.getText().toString());
		if (limitNum != 0) {//限购
			// Reached when the quantity is below the limit or above stock. Only the stock case
			// clamps.
			if (limitNum > proNum || proNum > _stock) {
				if (proNum > _stock) {
					etPronum.setText(String.valueOf(_stock));
					etPronum.setSelection(etPronum.getText().length());
					ToastUtils.show(context, "数量超出范围");
				} else {
					result = true;
				}
			} else if (limitNum < proNum) {
				if (limitNum > 0) {
					etPronum.setText(String.valueOf(limitNum));
					etPronum.setSelection(etPronum.getText().length());
					ToastUtils.show(context, "亲,该商品限购" + limitNum + "件哦");
				} else {
					result = true;
				}
			} else {
				result = true;
			}
		} else {
			if (proNum > _stock) {
				etPronum.setText(String.valueOf(_stock));
				etPronum.setSelection(etPronum.getText().length());
				ToastUtils.show(context, "数量超出范围");
			} else {
				result = true;
			}
		}
		return result;
	}

	/**
	 * 监听SKU切换
	 */
	@Override
	public void selectSkuListener(int skuPosition) {
		setSkuState(skuPosition);
	}

	/**
	 * Recomputes everything after a selection change. It collects the selected id groups, sums the
	 * matching stock, shows it and resets the quantity to "1". If the selection is complete, or
	 * the position is 0, each property in turn is refreshed against the other properties' choices;
	 * otherwise only the unselected properties are refreshed against the current matches. Services
	 * are requested only for a complete selection. The item views are notified at the end.
	 */
	private void setSkuState(final int skuPosition) {
		List<String> skuIdGroupList;
		if (skuPosition == 1) {//切换商品
			if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
				setLimitTip(proDetailModel.getGroupLimitQuantity());
			} else {
				setLimitTip(proDetailModel.getLimitQuantity());
			}
			limitNum = 0;
		}
		isSelcetedFullSkuItem = false;
		// Must be zeroed before the lookup below, because getSelectProSkuIdInfoList adds to it
		// rather than assigning.
		proStockNum = 0;
		skuIdGroupList = new ArrayList<>();
		List<Integer> skuPositionList = new ArrayList<>();
		//记录已选择的组合及其位置
		for (int i = 0; i < proSkuItemViewList.size(); i++) {
			if (!StringUtils.isEmpty(proSkuItemViewList.get(i).getSelectSkuIdGroup())) {
				skuIdGroupList.add(proSkuItemViewList.get(i).getSelectSkuIdGroup());
				skuPositionList.add(i);
			}
		}
		int currentSelectSkuCount = skuIdGroupList.size();
		List<ProSkuIdInfoBean> tempSkuIdInfo = getSelectProSkuIdInfoList(skuIdGroupList);
		Log.i("库存数量goend", proStockNum + " ");
		StringUtils.setText(tvProStockNum, String.valueOf(proStockNum));
		StringUtils.setText(etPronum, "1");
		etPronum.setSelection(etPronum.getText().length());
		tvOverLimitAccount.setVisibility(View.GONE);
		setBuyNowEnable();
		if (currentSelectSkuCount == proSkuItemViewList.size() || skuPosition == 0) {
			// With position 1, exactly one property still unselected and more than one selected,
			// only the broadcast is sent. Availability, the image and services stay as they were.
			if (skuPosition == 1 && currentSelectSkuCount == proSkuItemViewList.size() - 1 && currentSelectSkuCount != 1) {
				refreshProSkuState();
				return;
			}
			//依次排除每一项属性，按其余已选属性刷新可选状态
			for (int i = 0; i < proSkuItemViewList.size(); i++) {
				skuPositionList.clear();
				skuIdGroupList.clear();
				for (int x = 0; x < proSkuItemViewList.size(); x++) {
					if (x != i && !StringUtils.isEmpty(proSkuItemViewList.get(x).getSelectSkuIdGroup())) {
						skuIdGroupList.add(proSkuItemViewList.get(x).getSelectSkuIdGroup());
						skuPositionList.add(x);
					}
				}
				setSkuItemState(skuPositionList, getSelectProSkuIdInfoList(skuIdGroupList));
			}
		} else {
			setSkuItemState(skuPositionList, tempSkuIdInfo);
			showSkuPic(proDetailModel.getPicUrl());
		}
		// A partial selection hides the services, drops the chosen ones and resets the auth flag
		// to true.
		if(currentSelectSkuCount == proSkuItemViewList.size()){
			postZengzhiData(selectValue.get(SELECTSKUID));
		}else{
			llZengzhiList.setVisibility(View.INVISIBLE);
			clickedZZDATA.clear();
			isAuthStatus = true;

		}
		refreshProSkuState();
	}

	/**
	 * Updates only properties whose position is not in items. A value stays available when some
	 * candidate SKU's group string contains its value id (a String.contains substring test) and
	 * has quantity above 0; otherwise it gets count 0. For group-buy, an available value is
	 * updated only when its isGroupActivity is "1" and is otherwise left untouched.
	 */
	private void setSkuItemState(List<Integer> items, List<ProSkuIdInfoBean> tempSkuIdInfo) {
		for (int i = 0; i < proDetailModel.getSkuProps().length; i++) {
			if (!items.contains(i)) {
				ProSkuPropsBean.Value[] values = proDetailModel.getSkuProps()[i].getValues();
				for (int j = 0; j < values.length; j++) {
					boolean isContains = true;
					for (int k = 0; k < tempSkuIdInfo.size(); k++) {
						if (tempSkuIdInfo.get(k).getProPpathIdMap().getSkuPropsGroup().contains(values[j].getValueId())
								&& tempSkuIdInfo.get(k).getProSkuItemInfo().getQuantity() > 0) {
							isContains = false;
							break;
						}
					}
					if (isContains) {
						proSkuItemViewList.get(i).updateGroupItem(j, 0);
					} else {
						if(operatottpeType == OPERATOTTPE_IMMEDIATE){//开团
							if(values[j].getIsGroupActivity().equals("1")){//是拼团商品
								proSkuItemViewList.get(i).updateGroupItem(j, values[j].getStoreCount());
							}
						}else{
							proSkuItemViewList.get(i).updateGroupItem(j, values[j].getStoreCount());
						}
					}
				}
			}
		}
	}

	/**
	 * Keeps each joined SKU whose group string contains every given id group; an empty list keeps
	 * them all. Each kept quantity is added to proStockNum. When the list covers every property,
	 * one SKU is chosen and its id, price, group, promotion flag, stock, image, limit and prices
	 * are applied. Otherwise the matches are returned unchanged.
	 */
	private List<ProSkuIdInfoBean> getSelectProSkuIdInfoList(List<String> skuPropsGroup) {
		List<ProSkuIdInfoBean> tempSkuIdInfoList = new ArrayList<>();
		Log.i("库存数量go","getSelectProSkuIdInfoList-----运行一次" );
		for (int i = 0; i < proSkuIdInfoList.size(); i++) {
			boolean isContains = true;
			for (int j = 0; j < skuPropsGroup.size(); j++) {
				ProPpathIdMapBean proPpathIdMapBean = proSkuIdInfoList.get(i).getProPpathIdMap();
				Log.i("库存数量go","proPpathIdMap.getSkuPropsGroup()-----"+proPpathIdMapBean.getSkuPropsGroup()+"---proPpathIdMap.getSkuId()-----"+proPpathIdMapBean.getSkuId()+"-----"+skuPropsGroup.get(j) );
				if (!proPpathIdMapBean.getSkuPropsGroup().contains(skuPropsGroup.get(j))) {
					isContains = false;
					break;
				}
			}
			Log.i("库存数量go","isContains-----"+isContains+"---proStockNum--"+proStockNum+" ");
			if (isContains) {
				proStockNum += proSkuIdInfoList.get(i).getProSkuItemInfo().getQuantity();
				AppLog.debug("库存数量",proStockNum+" ");
				Log.i("库存数量go",proSkuIdInfoList.get(i).getProSkuItemInfo().getSkuId()+"-----"+proStockNum + "---" +proSkuIdInfoList.get(i).getProSkuItemInfo().getQuantity() );
				tempSkuIdInfoList.add(proSkuIdInfoList.get(i));
			}
		}
		List<ProSkuIdInfoBean> result;
		// Choice among full matches: a single match is taken directly; among several, those in
		// stock are filtered and the lowest member price wins, with ties keeping the earlier one.
		// If none are in stock, the first match is used.
		if (skuPropsGroup.size() == proDetailModel.getSkuProps().length) {//已选择全部属性
			result = new ArrayList<>();
			if (tempSkuIdInfoList.size() > 1) {
				List<ProSkuIdInfoBean> tempSkuIdInfoTwoList = new ArrayList<>();
				for (int i = 0; i < tempSkuIdInfoList.size(); i++) {
					if (tempSkuIdInfoList.get(i).getProSkuItemInfo().getQuantity() > 0) {
						tempSkuIdInfoTwoList.add(tempSkuIdInfoList.get(i));
					}
				}
				if (tempSkuIdInfoTwoList.size() == 1) {
					result.add(tempSkuIdInfoTwoList.get(0));
				} else if (tempSkuIdInfoTwoList.size() > 1) {
					//取会员价最低的SKU
					int isStartFirstCount = 0;
					// Member prices 12.0, 9.5 and 9.5 give 0, then 1 (12.0 is not <= 9.5), then 1
					// again (9.5 <= 9.5 keeps the current index).
					for (int i = 0; i < tempSkuIdInfoTwoList.size() - 1; i++) {
						isStartFirstCount = tempSkuIdInfoTwoList.get(isStartFirstCount).getProSkuItemInfo().getMemberPriceDouble() <= tempSkuIdInfoTwoList.get(i + 1).getProSkuItemInfo().getMemberPriceDouble() ? isStartFirstCount : i + 1;
					}
					result.add(tempSkuIdInfoTwoList.get(isStartFirstCount));
				} else {
					result.add(tempSkuIdInfoList.get(0));
				}
			} else {
				result.add(tempSkuIdInfoList.get(0));
			}
			proStockNum = result.get(0).getProSkuItemInfo().getQuantity();
			isSelcetedFullSkuItem = true;
			selectValue.put(SELECTSKUID, result.get(0).getSkuId());

			//限购提示
			ProSkuItemInfoBean skuItemInfoBean = result.get(0).getProSkuItemInfo();
			promotionLimitQuantity = skuItemInfoBean.getPromotionLimitQuantity();
			promotionLimitQuantityTips = skuItemInfoBean.getPromotionLimitQuantityTips();
			showPromotionLimitTips();
			//设置sku价格
			switch (operatottpeType){
				// Case 3 is OPERATOTTPE_IMMEDIATE, which stores the group price; all others store
				// the member price.
				case 3:
					selectValue.put(SELECTSKUPRICE, String.valueOf(result.get(0).getProSkuItemInfo().getGroupPrice()));
					break;
				default:
					selectValue.put(SELECTSKUPRICE, String.valueOf(result.get(0).getProSkuItemInfo().getMemberPrice()));
					break;
			}
			//切换商品需要更新图片位置
			showSkuPic(result.get(0).getProSkuItemInfo().getPicUrl());
			selectValue.put(SELECTSKUIDGROUP, result.get(0).getProPpathIdMap().getSkuPropsGroup());
			selectValue.put(SELECTSKUIDGRISPROMOTION, String.valueOf(result.get(0).getProSkuItemInfo().getIsPromotion()));
			if (businessType == 0) {
				String promotionName = result.get(0).getProSkuItemInfo().getLevelName();
				int limitQuantity = result.get(0).getProSkuItemInfo().getLimitQuantity();
				if (operatottpeType == OPERATOTTPE_IMMEDIATE) {//开团
					// For group-buy with a positive SKU limit, the smaller of the SKU limit and a
					// non-zero group limit is applied. SKU 5 with group 3 gives 3, and SKU 2 with
					// group 3 gives 2. SKU 3 with group 3 passes the outer test but not the strict
					// one, so the tip already shown stays. A non-positive SKU limit uses the group
					// limit.
					if (limitQuantity > 0) {
						if (limitQuantity >= proDetailModel.getGroupLimitQuantity()
								&& proDetailModel.getGroupLimitQuantity() != 0) {
							if (proDetailModel.getGroupLimitQuantity() != 0
									&& limitQuantity > proDetailModel.getGroupLimitQuantity()) {
								setLimitTip(proDetailModel.getGroupLimitQuantity());
							}
						} else {
							setLimitTip(limitQuantity);
						}
					} else {
						setLimitTip(proDetailModel.getGroupLimitQuantity());
					}
					beganNowprice = result.get(0).getProSkuItemInfo().getGroupPrice();
					newShowNowPrice();
					if (!StringUtils.isEqual(result.get(0).getProSkuItemInfo().getGroupPrice(), result.get(0).getProSkuItemInfo().getPrice())) {
						tvOriginalPrice.setVisibility(View.VISIBLE);
						beganprice = result.get(0).getProSkuItemInfo().getPrice();
						newShowPrice();
						showLevelLabel(promotionName);
					} else {
						tvOriginalPrice.setVisibility(View.GONE);
					}
				} else {
					//有限购才显示，如果没有限购，就拿全局的限购
					if (limitQuantity > 0 && proDetailModel.getLimitQuantity() == 0 || limitQuantity > 0 && limitQuantity < proDetailModel.getLimitQuantity()) {
						setLimitTip(limitQuantity);
					} else{
						setLimitTip(proDetailModel.getLimitQuantity());
					}

					//划线价
					beganNowprice = result.get(0).getProSkuItemInfo().getMemberPrice();
					newShowNowPrice();
					if (!StringUtils.isEqual(result.get(0).getProSkuItemInfo().getMemberPrice(), result.get(0).getProSkuItemInfo().getPrice())) {
						tvOriginalPrice.setVisibility(View.VISIBLE);
						beganprice =result.get(0).getProSkuItemInfo().getPrice();
						newShowPrice();
						showLevelLabel(promotionName);
					} else {
						tvOriginalPrice.setVisibility(View.GONE);
					}
				}
			}
		} else {
			result = tempSkuIdInfoList;
		}
		return result;
	}

	/**
	 * Pairs each path-map entry with the first item info of equal SKU id, in path-map order.
	 * Entries without a match are dropped; an empty or null map gives an empty list.
	 */
	private List<ProSkuIdInfoBean> getProSkuIdInfo() {
		List<ProSkuIdInfoBean> proSkuIdInfoList = new ArrayList<>();
		if (proPpathIdMapList != null && proPpathIdMapList.length > 0) {
			for (int i = 0; i < proPpathIdMapList.length; i++) {
				for (int j = 0; j < proSkuItemInfoList.length; j++) {
					if (StringUtils.isEqual(proPpathIdMapList[i].getSkuId(), proSkuItemInfoList[j].getSkuId())) {
						ProSkuIdInfoBean proSkuIdInfoBean = new ProSkuIdInfoBean();
						proSkuIdInfoBean.setSkuId(proPpathIdMapList[i].getSkuId());
						Log.i("","库存数量gostart"+proSkuItemInfoList[j].getQuantity()+"-----"+proSkuItemInfoList[j].getSkuId());
						proSkuIdInfoBean.setProSkuItemInfo(proSkuItemInfoList[j]);
						proSkuIdInfoBean.setProPpathIdMap(proPpathIdMapList[i]);
						proSkuIdInfoList.add(proSkuIdInfoBean);
						break;
					}
				}
			}
		}
		return proSkuIdInfoList;
	}

	/**
	 * Disables both buttons and greys them with the light text color.
	 */
	private void setBuyNowUnEnable() {
		btnBugNow.setBackgroundColor(context.getResources().getColor(R.color.light_text_color));
		btnBugNow.setEnabled(false);
		btnAddCart.setBackgroundColor(context.getResources().getColor(R.color.light_text_color));
		btnAddCart.setEnabled(false);
	}

	/**
	 * The add-to-cart button gets the main color only in add-to-cart mode (type 1), otherwise a
	 * fixed literal color; both buttons end up enabled.
	 */
	private void setBuyNowEnable() {
		btnBugNow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
		btnBugNow.setEnabled(true);
		if(operatottpeType == OPERATOTTPE_ONE)
			btnAddCart.setBackgroundColor(context.getResources().getColor(R.color.main_color));
		else
			btnAddCart.setBackgroundColor(Color.parseColor("#ffa72d"));
		btnAddCart.setEnabled(true);
	}

	/**
	 * 最大跨境商品金额验证
	 */
	private void validateMaxCrossBorderProductAmount() {
		double _maxAmount = ParseUtils.parseDouble(proDetailModel.getMaxCrossBorderProductAmount());
		if (proDetailModel.getIsCrossBorderProduct() == 1 && _maxAmount > 0 && isSelcetedFullSkuItem) {
			proNum = Integer.parseInt(String.valueOf(etPronum.getText()));
			double _currentPrice = ParseUtils.parseDouble(tvCurrentPrice.getText().toString());
			if (proNum > 1) {
				if (_currentPrice * proNum > _maxAmount) {
					setBuyNowUnEnable();
					tvOverLimitAccount.setVisibility(View.VISIBLE);
				} else {
					setBuyNowEnable();
					tvOverLimitAccount.setVisibility(View.GONE);
				}
			} else {
				setBuyNowEnable();
				tvOverLimitAccount.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 验证内容是否合法
	 * @return true表示合法
	 */
	public boolean validate() {
		// Stops at the first property without a selected name and shows a toast naming that
		// category. When all are chosen, it stores the joined names.
		boolean flag = true;
		selectSkuNameGroup.setLength(0);
		if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
			for (int i = 0; i < proSkuItemViewList.size(); i++) {
				if (!StringUtils.isEmpty(proSkuItemViewList.get(i).getSelectSkuNameGroup())) {
					selectSkuNameGroup.append(proSkuItemViewList.get(i).getSelectSkuNameGroup() + ";");
				} else {
					ToastUtils.show(context, "请选择" + proSkuItemViewList.get(i).getSkuCategoryName());
					flag = false;
					break;
				}
			}
			if (flag) {
				if (selectSkuNameGroup.length() > 0) {
					selectSkuNameGroup.deleteCharAt(selectSkuNameGroup.length() - 1);
					selectValue.put(SELECTSKUNAMEGROUP, selectSkuNameGroup.toString());
				}
			}
		}
		// For group-buy, any item view reporting isHasNewSku fails validation without a toast of
		// its own.
		if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
			boolean isContains = false;
			if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
				for (int i=0;i<proSkuItemViewList.size();i++){
					isContains |= proSkuItemViewList.get(i).isHasNewSku();
				}
			}
			if (isContains) {
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * Until this is set, the buy, add-to-cart and close callbacks are skipped.
	 */
	public void setIProSkuOperatorListener(IProSkuOperatorListener iProSkuOperatorListener) {
		this.iProSkuOperatorListener = iProSkuOperatorListener;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		if (StringUtils.isEmpty(String.valueOf(etPronum.getText()))) {
			etPronum.setText("1");
			etPronum.setSelection(etPronum.getText().length());
			setBuyNowEnable();
		} else if (StringUtils.isEqual(String.valueOf(etPronum.getText()), "0")) {
			etPronum.setText("1");
			etPronum.setSelection(etPronum.getText().length());
			ToastUtils.show(context, "数量超出范围");
			setBuyNowEnable();
		}
	}

	public int getOperatottpeType() {
		return operatottpeType;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Group-buy always shows its fixed label. Otherwise the level name is shown whenever it is
	 * non-empty and hidden when empty; the promotion flag does not change the outcome.
	 */
	private void showLevelLabel(String levelName) {
		if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
			tvActivityLabel.setVisibility(View.VISIBLE);
			tvActivityLabel.setText("拼团特惠");
		} else {
			if (!StringUtils.isEmpty(levelName) && proDetailModel.getIsPromotion() == 1) {
				StringUtils.setText(tvActivityLabel, levelName);
				tvActivityLabel.setVisibility(View.VISIBLE);
			} else {
				if (!StringUtils.isEmpty(levelName)) {
					StringUtils.setText(tvActivityLabel, levelName);
					tvActivityLabel.setVisibility(View.VISIBLE);
				} else {
					tvActivityLabel.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * An empty SKU picture falls back to the product picture. proImageUrl also feeds the preview
	 * opened from the image.
	 */
	private void showSkuPic(String skuPic) {
		if (!StringUtils.isEmpty(skuPic)) {
			proImageUrl = skuPic;
		} else {
			proImageUrl = this.proDetailModel.getPicUrl();
		}
		ImageLoadHelper.getInstance().loadImage(proImageUrl, ivProImage);
	}

	/**
	 * Takes the part after the first ":" of each selected name group, joined by commas; "a:b" and
	 * "c:d" give "b,d".
	 */
	private String checkSelect() {
		StringBuilder stringBuilder = new StringBuilder();
		if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
			for (int i = 0; i < proSkuItemViewList.size(); i++) {
				if (!StringUtils.isEmpty(proSkuItemViewList.get(i).getSelectSkuNameGroup())) {
					stringBuilder.append(proSkuItemViewList.get(i).getSelectSkuNameGroup().split(":")[1] + ",");
				}
			}
			if (stringBuilder.length() > 0) {
				stringBuilder.deleteCharAt(stringBuilder.length() - 1);
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Shows the struck-through list price only when the two prices differ, and the promotion level
	 * label when the product is promoted.
	 */
	private void initPrice(String prices,String groupPrices){


		if (!StringUtils.isEqual(groupPrices, prices)) {
			tvOriginalPrice.setVisibility(View.VISIBLE);
			beganprice = proDetailModel.getPrice();
			newShowPrice();
			tvOriginalPrice.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));

			if (proDetailModel.getIsPromotion() == 1) {
				StringUtils.setText(tvActivityLabel, proDetailModel.getLevelName());
				tvActivityLabel.setVisibility(View.VISIBLE);
			}
		} else {
			tvOriginalPrice.setVisibility(View.GONE);
		}
	}

	/**
	 * addCart and buyNow receive the selectValue map and the button that was pressed; onClose runs
	 * after the close button dismisses the dialog.
	 */
	public interface IProSkuOperatorListener {
		void addCart(Map<String, String> selectValue, Button view);

		void buyNow(Map<String, String> selectValue, Button view);

		void onClose();
	}

	//选择完整规格后请求增值服务数据
	public void postZengzhiData(final String skuID) {
		// Requests the services for the store and the chosen SKU.
		EasySupportApi.getInstance().getServiceListBySkuAndChannel(proDetailModel.getStoreId()+"", skuID,new ResponseCallback(getOwnerActivity(),
				true
		) {
			@Override
			public void onResult(JsonResponse response) throws Exception {
				ZengzhiShopBeenTop zengzhiShopBeenTop = new JsonParser<ZengzhiShopBeenTop>().parse(response.getData(), ZengzhiShopBeenTop.class);
				ZengzhiPropsListnew = new ArrayList<>();
				// Only the exact string "true" grants auth status. The flag is set before the
				// views are built, because createZengzhiItemList passes it to each one.
				String authstatus = zengzhiShopBeenTop.getAuthStatus();
				if("true".equals(authstatus)){
					isAuthStatus = true;
				}else{
					isAuthStatus = false;
				}
				ZengzhiPropsListnew = zengzhiShopBeenTop.getServiceList();
				if (ZengzhiPropsListnew != null && ZengzhiPropsListnew.size() > 0) {
					createZengzhiItemList(ZengzhiPropsListnew);
				} else {
					llZengzhiList.setVisibility(View.INVISIBLE);
					clickedZZDATA.clear();
				}
			}
			// On error, the service list is hidden, the choices are dropped and the auth flag goes
			// back to true.
			@Override
			public void onError(int statusCode) {
				llZengzhiList.setVisibility(View.INVISIBLE);
				clickedZZDATA.clear();
				isAuthStatus = true;
			}
		});
	}

	/**
	 * Rebuilds the service views from scratch and drops earlier choices, passing each view its
	 * group index, which later comes back to setZZState.
	 */
	private void createZengzhiItemList(List<ZengzhiShopBeenALL> zengzhiPropsList) {
		llZengzhiList.setVisibility(View.VISIBLE);
		proZengzhiItemViewList.clear();
		llZengzhiList.removeAllViews();
		clickedZZDATA.clear();
		if (zengzhiPropsList != null && zengzhiPropsList.size() > 0) {
			ProZengzhiItemNewView zengzhiNew;
			ZengzhiShopBeenALL zengzhiOne;
			for (int i = 0; i < zengzhiPropsList.size(); i++) {
				zengzhiOne = zengzhiPropsList.get(i);
				zengzhiNew = new ProZengzhiItemNewView(context);
				zengzhiNew.setSelectZengzhiListener(this);
				zengzhiNew.setActivity(sendActivity);
				zengzhiNew.setData(zengzhiOne, i,isAuthStatus,0);
				proZengzhiItemViewList.add(zengzhiNew);
				llZengzhiList.addView(zengzhiNew);
			}
			if(0 == zengzhiPropsList.size()){
			isSelcetedFullSkuItemZengzhi = true;

			}
		} else {
			isSelcetedFullSkuItemZengzhi=true;
		}
	}

	/**
	 * The last index from the item view is not used.
	 */
	@Override
	public void selectZengzhiListener(int iszzitem , ZengzhiShopBeen itemdata,int i,int j) {
		setZZState(iszzitem,itemdata,i);
	}

    /**
     * Mode 0 removes every item of group i and then adds the tapped one, which keeps at most one
     * choice per group; mode 1 removes the tapped item. The total is then re-summed, with
     * unparseable prices counted as 0, so 10.5 and an unparseable price give 10.5.
     */
    private void setZZState(int iszzitem,ZengzhiShopBeen itemdata,int i) {
	    if(iszzitem==0){
            for(int j=0;j<ZengzhiPropsListnew.get(i).getList().length;j++){

                clickedZZDATA.remove(ZengzhiPropsListnew.get(i).getList()[j]);
            }
            clickedZZDATA.add(itemdata);
        }else if(iszzitem == 1){
            clickedZZDATA.remove(itemdata);
        }

        double ZZPRICETEMP= 0;
        for(int i1 = 0; i1< clickedZZDATA.size(); i1++){
            ZZPRICETEMP = (ZZPRICETEMP +  ParseUtils.parseDoubleOrDefault(0.00,clickedZZDATA.get(i1).getServicePrice()));
        }
        this.addZengzhiprice = ZZPRICETEMP;
        isSelcetedFullSkuItemZengzhi = false;
        refreshProZZState();
    }

    /**
	 * 通知增值服务选择状态
	 */
	private void refreshProZZState() {
		Intent intent = new Intent("PROSKU_CHANGESKUSTATE_ZENGZHI");
		context.sendBroadcast(intent);
	}

	/**
	 * Writes the price without a currency prefix; validateMaxCrossBorderProductAmount parses this
	 * text as a number.
	 */
	private void newShowNowPrice() {
		StringUtils.setText(tvCurrentPrice, beganNowprice);
	}

	/**
	 * The original price gets a "¥" prefix and is not parsed anywhere.
	 */
	private void newShowPrice() {
		StringUtils.setText(tvOriginalPrice, "¥"+beganprice);
	}

	/**
	 * The deferred action runs only when the dialog reports "ok"; bs picks buy or add-to-cart. The
	 * back key closes the authentication dialog, and returning false lets normal key handling
	 * continue.
	 */
	private void setAuthenticationDialog(final String bs) {
		AuthenticationDialog authenticationDialog = new AuthenticationDialog(sendActivity);
		authenticationDialog.setOnUpdateListener(new AuthenticationInterface() {
			@Override
			public void setMessageData(String message) {
				if("ok".equals(message)){
					if("buy".equals(bs)){
						iProSkuOperatorListener.buyNow(getSelectValue(), btnBugNow);
						dismiss();
						etPronum.setText("1");
					}else if("add".equals(bs)){
						iProSkuOperatorListener.addCart(getSelectValue(), btnAddCart);
						dismiss();
						etPronum.setText("1");
					}
				}
			}
		});
		authenticationDialog.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
					dialog.dismiss();
				}
				return false;
			}
		});
		if(!authenticationDialog.isShowing()){
			authenticationDialog.show();
		}
	}
}
