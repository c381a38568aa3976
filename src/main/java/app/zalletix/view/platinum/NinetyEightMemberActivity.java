/*
 * Sells a membership tier, choosing between two flows from the vipTypeId and bjType intent extras.
 * In the plan flow (vipTypeId 1, or 2 with bjType 3) initData loads priced plans into a grid, the
 * user picks one, and bt_sure calls requestPay. In the goods flow (vipTypeId 2 with bjType 2) the
 * user picks an address from AddressManageActivity, and bt_sure calls requestBlackPay with the
 * goodsId parsed from the "id" extra. Both flows pass the returned order to PayManager (payType 1)
 * or AlipayManager (payType 2), after running several fields through CryptoUtils. Clicks and
 * results set payType, mCurrentSelectPosition and deliveryId before bt_sure reads them.
 */
package app.zalletix.view.platinum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.sdk.pay.AlipayManager;
import app.zalletix.sdk.pay.IPayCallBack;
import app.zalletix.sdk.pay.PayManager;
import app.zalletix.view.customView.NoScrollGridView;
import app.zalletix.view.customer.AddressManageActivity;
import app.zalletix.view.platinum.adapter.MemberPriceAdapter;
import app.zalletix.view.platinum.bean.PrivilegePriceBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.util.crypto.CryptoUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;
import com.u1city.androidframe.common.toast.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NinetyEightMemberActivity extends BaseActivity {

    @Bind(R.id.iv_goods_pic)
    ImageView goodsImg;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_goods_price)
    TextView goodsPrice;
    @Bind(R.id.tv_goods_name)
    TextView goodsName;
    @Bind(R.id.tv_activation_code)
    TextView tvActivationCode;
    @Bind(R.id.tv_privilege_num)
    TextView privilegeNum;
    @Bind(R.id.grid_member_price)
    NoScrollGridView gridPrice;
    private MemberPriceAdapter mAdapter;
    /**
     * Backs mAdapter. onResponse refills this same list object with clear and addAll and never
     * replaces it, so the list handed to MemberPriceAdapter stays the one being updated.
     */
    private List<PrivilegePriceBean> priceBean = new ArrayList<>();
    /**
     * Index into priceBean of the chosen plan. It starts at 0 to match the first plan that
     * onResponse marks selected, and requestPay reads it, so it must be below priceBean's size
     * when bt_sure is tapped.
     */
    private int mCurrentSelectPosition = 0;
    @Bind(R.id.ivUserHead)
    ImageView userHead;
    @Bind(R.id.tvUserName)
    TextView userName;
    @Bind(R.id.memberName)
    TextView memberName;
    @Bind(R.id.tv_should_pay)
    TextView shouldPay;
    /**
     * aliPay and wxPay only show which method is chosen; setOtherPaySelected swaps their images,
     * and the payType field holds the actual choice.
     */
    @Bind(R.id.iv_alipay_select)
    ImageView aliPay;//支付宝图标
    @Bind(R.id.iv_wechatpay_select)
    ImageView wxPay;//微信图标
    @Bind(R.id.tv_choose_member)
    TextView tvChooseMember;
    @Bind(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @Bind(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @Bind(R.id.tv_receiver_tel)
    TextView tvReceiverTel;
    @Bind(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @Bind(R.id.rl_address_detail)
    RelativeLayout rlAddress;
    @Bind(R.id.rl_goods)
    RelativeLayout rlGoods;
    @Bind(R.id.tv_goods_msg)
    TextView tvGoodsMsg;
    @Bind(R.id.tv_address_tips)
    TextView tvAddressTips;

    /**
     * Sent with both submit calls and used to choose between PayManager and AlipayManager; only
     * setOtherPaySelected changes it.
     */
    private int payType = 2;// 支付方式,微信为1，支付宝为2，默认支付宝
    private String goodsId;
    private int vipTypeId;//1 普通会员  2 白金会员
    private int bjType;//3 98会员  2 398会员
    private String parms;//出单商品数据
    /**
     * Stays 0 until an address comes back in onActivityResult; requestBlackPay sends whatever
     * value it holds at that moment.
     */
    private int deliveryId;//选择地址的id

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        App.insertActivity(this);
        // A missing bjType or vipTypeId extra defaults to 0, which matches neither branch in
        // initView, so the layout keeps its own visibility and title.
        bjType = getIntent().getIntExtra("bjType",0);
        vipTypeId = getIntent().getIntExtra("vipTypeId",0);
        // The "id" extra holds JSON text describing the product, which initView parses for the
        // goods flow.
        parms = getIntent().getStringExtra("id");
        onCreate(saveInstanceState, R.layout.activity_ninety_eight_member, 0);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        super.initView();
        // Plan flow: it shows the price grid and activation code link, hides the address and
        // product rows, and shows ¥ 0 until a plan price arrives. The same condition is repeated
        // in onResponse and OnClick, so all three must be changed together.
        if(vipTypeId == 1 || (vipTypeId == 2 && bjType == 3)){
            tvChooseAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.GONE);
            rlGoods.setVisibility(View.GONE);
            tvGoodsMsg.setVisibility(View.GONE);
            tvActivationCode.setVisibility(View.VISIBLE);
            tvChooseMember.setVisibility(View.VISIBLE);
            gridPrice.setVisibility(View.VISIBLE);
            shouldPay.setText("应支付: ¥ " + 0);
            title.setText("98会员");
        }else if(vipTypeId == 2 && bjType == 2){
            tvChooseMember.setVisibility(View.GONE);
            gridPrice.setVisibility(View.GONE);
            tvChooseAddress.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.VISIBLE);
            rlGoods.setVisibility(View.VISIBLE);
            tvGoodsMsg.setVisibility(View.VISIBLE);
            tvActivationCode.setVisibility(View.GONE);
            shouldPay.setText("应支付: ¥ " + 398);
            title.setText("398会员");
        }
        // parms must be a JSON object; optString returns an empty string for an absent key.
        // Malformed text is only logged, which leaves goodsId null for requestBlackPay.
        if(!StringUtils.isEmpty(parms)){
            try {
                JSONObject jsonObject = new JSONObject(parms);
                goodsId = jsonObject.optString("purchaseGuideId");
                StringUtils.setText(goodsName, jsonObject.optString("productName"));
                StringUtils.setText(goodsPrice, "¥ " + jsonObject.optString("productPrice"));
                ImageLoader.getInstance().display(jsonObject.optString("guideImage"),R.drawable.ic_goods_default,goodsImg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        mAdapter = new MemberPriceAdapter(this, priceBean);
        gridPrice.setAdapter(mAdapter);

        // Tapping a plan shows its price and moves the selection flag, with true only at position
        // and false everywhere else. For example, tapping index 2 of 3 plans gives false, false,
        // true and sets mCurrentSelectPosition to 2; notifyDataSetChanged then redraws the grid.
        gridPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                mCurrentSelectPosition = position;
                shouldPay.setText("应支付: ¥ " + priceBean.get(position).getComboMoney());
                for (int i = 0; i < priceBean.size(); i++) {
                    if (i == position) {
                        priceBean.get(i).setSelect(true);
                    } else {
                        priceBean.get(i).setSelect(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Asks for the customer's plans and profile with the intent's tier pair; the reply is
        // handled by priceCallBack in both flows.
        EasySupportApi.getInstance().chooseVipCombo(AppState.getCurrentCustomerId(), vipTypeId, bjType, priceCallBack);
    }

    //设置支付方式为选中,微信为1，支付宝为2
    public void setOtherPaySelected(int payType) {
        // Both icons are reset first, so exactly one shows selected for 1 or 2, and neither for
        // any other value, which is still stored.
        this.payType = payType;
        wxPay.setImageResource(R.drawable.ic_shopping_cart_unselected);
        aliPay.setImageResource(R.drawable.ic_shopping_cart_unselected);

        if (payType == 1) {
            wxPay.setImageResource(R.drawable.ic_shopping_cart_selected);
        } else if (payType == 2) {
            aliPay.setImageResource(R.drawable.ic_shopping_cart_selected);
        }
    }

    @Override
    protected void onDestroy() {
        // App.clearActivity removes the entry that App.insertActivity added in onCreate, and
        // unbind nulls every bound view field.
        super.onDestroy();
        ButterKnife.unbind(this);
        App.clearActivity(this);
    }

    /**
     * Fills the plan grid and profile header from the chooseVipCombo reply.
     */
    ResponseCallback priceCallBack = new ResponseCallback(this) {

        @Override
        public void onResponse(JsonResponse response) throws Exception {
            // Plan flow: storeVipTypeComboList replaces priceBean, and the first plan is
            // pre-selected with its price shown, matching mCurrentSelectPosition 0. An empty list
            // leaves the price at ¥ 0 and no plan selected.
            if(vipTypeId == 1 || (vipTypeId == 2 && bjType == 3)){
                List<PrivilegePriceBean> privilegePriceBeens = new JsonParser<PrivilegePriceBean>().parseList(response.getString("storeVipTypeComboList"), PrivilegePriceBean.class);
                priceBean.clear();
                priceBean.addAll(privilegePriceBeens);
                if(priceBean.size() > 0){
                    priceBean.get(0).setSelect(true);
                    shouldPay.setText("应支付: ¥ " + priceBean.get(0).getComboMoney());
                }
                mAdapter.notifyDataSetChanged();
                privilegeNum.setText("开 通 白 金 会 员      享 " + response.getString("privilegeNum") + " 大 专 属 权 益");
            }else{
                // The goods flow gets only the banner here; it has no plan list, and its price
                // stays at the fixed 398 set in initView.
                privilegeNum.setText("开 通 黑 金 会 员      享 " + response.getString("privilegeNum") + " 大 专 属 权 益");
            }
            userName.setText(response.getString("nickName"));
            ImageLoader.getInstance().displayAvatar(response.getString("avatarUrl"), R.drawable.ic_fu_head_image, userHead);
            // This vipTypeId comes from the response as a string and is the customer's current
            // tier, separate from the intent's vipTypeId field; an unknown value leaves memberName
            // as it was.
            switch (response.getString("vipTypeId")) {
                case "1":
                    memberName.setText("普通会员");
                    break;
                case "2":
                    memberName.setText("白金会员");
                    break;
                case "3":
                    memberName.setText("黑金会员");
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onError(int code) {

        }
    };

    /**
     * One handler for every clickable id bound in the ViewBinder; a view with none of these ids is
     * ignored by the default case.
     */
    @OnClick({R.id.iv_back, R.id.tv_activation_code, R.id.rlyt_pay_wechat, R.id.iv_wechatpay_select, R.id.rlyt_alipay, R.id.iv_alipay_select,
            R.id.bt_sure ,R.id.tv_choose_address,R.id.rl_address_detail,R.id.tv_address_tips})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.tv_address_tips:
            case R.id.tv_choose_address:
            case R.id.rl_address_detail:
                Intent addressIntent = new Intent(this, AddressManageActivity.class);
                addressIntent.putExtra("isResult", true);
                // Request code 1 is the only code onActivityResult handles, which links the
                // picker's reply back to these address views.
                startActivityForResult(addressIntent,1);
                break;
            case R.id.tv_activation_code:
                Intent intent = new Intent(this, ActivationCodeActivity.class);
                // The activation code screen receives the same tier pair this screen was opened
                // with.
                intent.putExtra("vipTypeId",vipTypeId);
                intent.putExtra("bjType",bjType);
                startActivity(intent);
                break;
            case R.id.rlyt_pay_wechat:
            case R.id.iv_wechatpay_select:
                setOtherPaySelected(1);
                break;
            case R.id.rlyt_alipay:
            case R.id.iv_alipay_select:
                setOtherPaySelected(2);
                break;
            case R.id.bt_sure:
                // Same flow test as in initView: the plan flow pays for the selected plan, the
                // goods flow for the product at the chosen address.
                if (vipTypeId == 1 || (vipTypeId == 2 && bjType == 3)) {
                    requestPay();
                }else{
                    requestBlackPay();
                }
                break;
            default:
                break;
        }


    }

    //黑金会员接口+支付宝/微信支付
    private void requestBlackPay(){
        // Submits the product order with goodsId, deliveryId and payType; the reply carries the
        // order number and the payment fields for the chosen method.
        EasySupportApi.getInstance().guideOrderShop(AppState.getCurrentCustomerId(),goodsId,deliveryId,payType,new ResponseCallback(this,true) {

            @Override
            public void onResponse(JsonResponse response) throws Exception {
                // Payment starts only when the reply is a success with a non-empty message;
                // otherwise nothing changes on screen.
                if (response.isSuccess() && !StringUtils.isEmpty(response.getMessage())) {
                    String orderNo = response.getString("orderNo");
                    String title = response.getString("title");
                    String description = response.getString("description");

                    if (payType == 1) {
                        String appID = response.getString("appid");
                        // The app id is read from "appid", falling back to "appId" when that is
                        // empty.
                        if (StringUtils.isEmpty(appID)) {
                            appID = response.getString("appId");
                        }
                        String apiKey = response.getString("apiKey");
                        String merchanId = response.getString("merchanId");
                        String tmallShopId = response.getString("tmallShopId");
                        String orderPriceStr = response.getString("orderPriceStr");


                        //加密秘钥(淘宝id+用户id+用户手机号后4位+orderId)
                        String customerID = "" + AppState.getCurrentCustomerId();
                        String phoneOfLast4NumberForAESKey = AppState.currentCustomer.getMobile();
                        // Keeps the last four characters of the customer's mobile, for example
                        // "12345678" gives "5678". A mobile shorter than four characters makes
                        // substring throw.
                        phoneOfLast4NumberForAESKey = phoneOfLast4NumberForAESKey.substring(phoneOfLast4NumberForAESKey.length() - 4, phoneOfLast4NumberForAESKey.length());

                        // Plain concatenation that includes orderNo. For example shop "77",
                        // customer "105", digits "5678" and order "A1" give "771055678A1";
                        // requestPay builds the same key without orderNo.
                        String AESKey = tmallShopId + customerID + phoneOfLast4NumberForAESKey + orderNo;

                        // Each value is replaced by the result of CryptoUtils.encrypt with this
                        // key and mode 1; the price result must parse as a number.
                        appID = CryptoUtils.encrypt(AESKey, appID, 1);
                        apiKey = CryptoUtils.encrypt(AESKey, apiKey, 1);
                        merchanId = CryptoUtils.encrypt(AESKey, merchanId, 1);
                        orderPriceStr = CryptoUtils.encrypt(AESKey, orderPriceStr, 1);
                        double temPrice = ParseUtils.parseDouble(orderPriceStr);
                        // WeChat gets a whole number of cents. For example 98.5 times 100 is
                        // 9850.0, and DecimalFormat("0") prints "9850".
                        DecimalFormat df = new DecimalFormat("0");
                        orderPriceStr = df.format(Double.parseDouble(String.valueOf(temPrice * 100)));

                        PayManager.PayParams payParams = new PayManager.PayParams();
                        payParams.setAppId(appID);
                        payParams.setApiKey(apiKey);
                        payParams.setSubject("订单编号:" + orderNo);
                        payParams.setMerchantId(merchanId);
                        payParams.setOrderNo(orderNo);
                        payParams.setNotifyUrl(response.getString("notifyUrl"));
                        payParams.setTitle(title);
                        payParams.setPrice(orderPriceStr + "");
                        // Status -1 shows a failure toast and 0 opens the success screen with the
                        // fixed arguments 3 and 2; any other status is only logged.
                        PayManager payManager = new PayManager(NinetyEightMemberActivity.this, payParams, new IPayCallBack() {
                            @Override
                            public void payCallBack(int status) {
                                AppLog.log("com.u1city.module.base.BaseFragment", "callback:" + status);
                                switch (status) {
                                    case -1:
                                        ToastUtils.show(NinetyEightMemberActivity.this, "支付失败");
                                        break;
                                    case 0:
                                        IntentNavigator.openPlatinumSuccess(NinetyEightMemberActivity.this, 3,2);
                                        break;
                                }
                            }
                        });

                        payManager.pay(1);
                    } else if (payType == 2) {
                        // The partner id is read from the key "parnter" exactly as spelled here.
                        String partner = response.getString("parnter");
                        String seller = response.getString("seller");
                        String privateKey = response.getString("privateKey");
                        // publickey and accountType are used as received, while partner, seller,
                        // privateKey, the price and currency go through CryptoUtils.
                        String publickey = response.getString("publickey");
                        String orderPriceStr = response.getString("orderPriceStr");

                        String tmallShopId = response.getString("tmallShopId");
                        String accountType = response.getString("accountType");
                        String currency = response.getString("currency");

                        //加密秘钥(淘宝id+用户id+用户手机号后4位+orderId)
                        String customerID = "" + AppState.getCurrentCustomerId();
                        String phoneOfLast4NumberForAESKey = AppState.currentCustomer.getMobile();
                        phoneOfLast4NumberForAESKey = phoneOfLast4NumberForAESKey.substring(phoneOfLast4NumberForAESKey.length() - 4, phoneOfLast4NumberForAESKey.length());

                        String AESKey = tmallShopId + customerID + phoneOfLast4NumberForAESKey + orderNo;

                        partner = CryptoUtils.encrypt(AESKey, partner, 1);
                        seller = CryptoUtils.encrypt(AESKey, seller, 1);
                        privateKey = CryptoUtils.encrypt(AESKey, privateKey, 1);
                        double price = ParseUtils.parseDouble(CryptoUtils.encrypt(AESKey, orderPriceStr, 1));
                        //设置单位
                        DecimalFormat df = new DecimalFormat("0.00");
                        orderPriceStr = df.format(price);

                        AlipayManager.AlipayParams alipayParams = new AlipayManager.AlipayParams();
                        alipayParams.setPartner(partner);
                        alipayParams.setPrivateKey(privateKey);
                        alipayParams.setPublicKey(publickey);
                        alipayParams.setSeller(seller);
                        alipayParams.setNotifyUrl(response.getString("notifyUrl"));
                        alipayParams.setOrderNo(orderNo);
                        alipayParams.setTitle(title);
                        alipayParams.setPrice(orderPriceStr);
                        // The same orderNo is used as both the order number and the trade number.
                        alipayParams.setTradeNo(orderNo);
                        alipayParams.setCurrency(CryptoUtils.encrypt(AESKey, currency, 1));
                        alipayParams.setAccountType(accountType);

                        AlipayManager alipayManager = new AlipayManager(NinetyEightMemberActivity.this, alipayParams, new IPayCallBack() {
                            @Override
                            public void payCallBack(int status) {
                                AppLog.log("com.u1city.module.base.BaseFragment", "callback:" + status);
                                switch (status) {
                                    case -1:
                                        ToastUtils.show(NinetyEightMemberActivity.this, "支付失败");
                                        break;
                                    case 0:
                                        // The success screen gets the fixed arguments 3 and 2
                                        // here, while requestPay passes 2 and bjType.
                                        IntentNavigator.openPlatinumSuccess(NinetyEightMemberActivity.this, 3,2);
                                        break;
                                }
                            }
                        });
                        alipayManager.pay();

                    }
                }

            }

            @Override
            public void onError(int code) {

            }
        });
    }

    //98会员/白金会员接口+支付宝/微信支付
    private void requestPay() {
        // The selected plan is read before anything is sent; if priceBean is empty, get throws
        // IndexOutOfBoundsException, so plans must have loaded first.
        final PrivilegePriceBean item = priceBean.get(mCurrentSelectPosition);
        ResponseCallback submitCallback = new ResponseCallback(this,true) {
            @Override
            public void onResponse(JsonResponse response) throws Exception {
                if (response.isSuccess() && !StringUtils.isEmpty(response.getMessage())) {
                    // A non-empty isFreeSuccess means the server opened the tier without payment:
                    // "0" shows a failure toast, "1" opens the success screen, and any other value
                    // does nothing. When it is empty, a paid order follows.
                    if(!StringUtils.isEmpty(response.getString("isFreeSuccess"))){
                        if (StringUtils.isEqual("0", response.getString("isFreeSuccess"))) {
                            ToastUtils.show(NinetyEightMemberActivity.this,"开通失败，请联系客服");
                        }else if(StringUtils.isEqual("1", response.getString("isFreeSuccess"))){
                            IntentNavigator.openPlatinumSuccess(NinetyEightMemberActivity.this, 2,bjType);
                        }

                    }else{
                        String orderNo = response.getString("orderNo");
                        String title = response.getString("title");

                        if (payType == 1) {
                            String appID = response.getString("appid");
                            if (StringUtils.isEmpty(appID)) {
                                appID = response.getString("appId");
                            }
                            String apiKey = response.getString("apiKey");
                            String merchanId = response.getString("merchanId");
                            String tmallShopId = response.getString("tmallShopId");
                            String orderPriceStr = response.getString("orderPriceStr");


                            //加密秘钥(淘宝id+用户id+用户手机号后4位)
                            String customerID = "" + AppState.getCurrentCustomerId();
                            String phoneOfLast4NumberForAESKey = AppState.currentCustomer.getMobile();
                            phoneOfLast4NumberForAESKey = phoneOfLast4NumberForAESKey.substring(phoneOfLast4NumberForAESKey.length() - 4, phoneOfLast4NumberForAESKey.length());

                            // Unlike requestBlackPay, the key here leaves out orderNo, for example
                            // "77" + "105" + "5678" gives "771055678".
                            String AESKey = tmallShopId + customerID + phoneOfLast4NumberForAESKey;

                            appID = CryptoUtils.encrypt(AESKey, appID, 1);
                            apiKey = CryptoUtils.encrypt(AESKey, apiKey, 1);
                            merchanId = CryptoUtils.encrypt(AESKey, merchanId, 1);
                            orderPriceStr = CryptoUtils.encrypt(AESKey, orderPriceStr, 1);
                            double temPrice = ParseUtils.parseDouble(orderPriceStr);
                            //设置单位为 分
                            DecimalFormat df = new DecimalFormat("0");
                            // Converts to whole cents, as in requestBlackPay: 98 becomes 9800.0
                            // and prints "9800".
                            orderPriceStr = df.format(Double.parseDouble(String.valueOf(temPrice * 100)));

                            PayManager.PayParams payParams = new PayManager.PayParams();
                            payParams.setAppId(appID);
                            payParams.setApiKey(apiKey);
                            // This re-reads orderNo from the reply, which is the same value as the
                            // orderNo local above.
                            payParams.setSubject("订单编号:" + response.getString("orderNo"));
                            payParams.setMerchantId(merchanId);
                            payParams.setOrderNo(orderNo);
                            payParams.setNotifyUrl(response.getString("notifyUrl"));
                            payParams.setTitle(title);
                            payParams.setPrice(orderPriceStr+"");
                            PayManager payManager = new PayManager(NinetyEightMemberActivity.this, payParams, new IPayCallBack() {
                                @Override
                                public void payCallBack(int status) {
                                    AppLog.log("com.u1city.module.base.BaseFragment", "callback:" + status);
                                    switch (status) {
                                        case -1:
                                            ToastUtils.show(NinetyEightMemberActivity.this, "支付失败");
                                            break;
                                        case 0:
                                            // Success passes tier 2 and the current bjType.
                                            IntentNavigator.openPlatinumSuccess(NinetyEightMemberActivity.this, 2,bjType);
                                            break;
                                    }
                                }
                            });

                            payManager.pay(1);
                        } else if (payType == 2) {
                            String partner = response.getString("parnter");
                            String seller = response.getString("seller");
                            String privateKey = response.getString("privateKey");
                            String publickey = response.getString("publickey");
                            String orderPriceStr = response.getString("orderPriceStr");

                            String tmallShopId = response.getString("tmallShopId");
                            String accountType = response.getString("accountType");
                            String currency = response.getString("currency");

                            //加密秘钥(淘宝id+用户id+用户手机号后4位)
                            String customerID = "" + AppState.getCurrentCustomerId();
                            String phoneOfLast4NumberForAESKey = AppState.currentCustomer.getMobile();
                            phoneOfLast4NumberForAESKey = phoneOfLast4NumberForAESKey.substring(phoneOfLast4NumberForAESKey.length() - 4, phoneOfLast4NumberForAESKey.length());

                            String AESKey = tmallShopId + customerID + phoneOfLast4NumberForAESKey;

                            partner = CryptoUtils.encrypt(AESKey, partner, 1);
                            seller = CryptoUtils.encrypt(AESKey, seller, 1);
                            privateKey = CryptoUtils.encrypt(AESKey, privateKey, 1);
                            // The price is parsed straight from CryptoUtils' output and printed
                            // with two decimals below, for example 98 becomes "98.00".
                            double price = ParseUtils.parseDouble(CryptoUtils.encrypt(AESKey, orderPriceStr, 1));
                            //设置单位
                            DecimalFormat df = new DecimalFormat("0.00");
                            orderPriceStr = df.format(price);

                            AlipayManager.AlipayParams alipayParams = new AlipayManager.AlipayParams();
                            alipayParams.setPartner(partner);
                            alipayParams.setPrivateKey(privateKey);
                            alipayParams.setPublicKey(publickey);
                            alipayParams.setSeller(seller);
                            alipayParams.setNotifyUrl(response.getString("notifyUrl"));
                            alipayParams.setOrderNo(orderNo);
                            alipayParams.setTitle(title);
                            alipayParams.setPrice(orderPriceStr);
                            alipayParams.setTradeNo(orderNo);
                            alipayParams.setCurrency(CryptoUtils.encrypt(AESKey, currency, 1));
                            alipayParams.setAccountType(accountType);

                            AlipayManager alipayManager = new AlipayManager(NinetyEightMemberActivity.this, alipayParams, new IPayCallBack() {
                                @Override
                                public void payCallBack(int status) {
                                    AppLog.log("com.u1city.module.base.BaseFragment", "callback:" + status);
                                    switch (status) {
                                        case -1:
                                            ToastUtils.show(NinetyEightMemberActivity.this, "支付失败");
                                            break;
                                        case 0:
                                            IntentNavigator.openPlatinumSuccess(NinetyEightMemberActivity.this, 2,bjType);
                                            break;
                                    }
                                }
                            });
                            alipayManager.pay();

                        }
                    }


                }


            }

            @Override
            public void onError(int code) {

            }
        };

        // Sends the chosen plan's money, period count, units and combo id with payType;
        // submitCallback above handles the reply.
        EasySupportApi.getInstance().submitPayOpenBj(AppState.getCurrentCustomerId(),
                item.getComboMoney(), item.getComboPeriodNum(), item.getComboUnits(), item.getVipTypeComboId(), payType, submitCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, the address picker, is handled. The choice is taken from data
        // alone, and a null data leaves the shown address and deliveryId unchanged.
        if (requestCode == 1) {
            if (data != null) {
                AddressBean bean = (AddressBean) data.getSerializableExtra("addressBean");
                deliveryId = bean.getDeliveryId();
                StringUtils.setText(tvReceiverName, bean.getReceiverName());
                if (!StringUtils.isEmpty(bean.getLocationAdress())) {
                    // The text is province, city and region, then the location in full-width
                    // brackets when it is non-empty, then the detail, for example "P C R （L） D".
                    // Without a location the brackets are dropped.
                    StringUtils.setText(tvReceiverAddress, bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getRegionName() + " （" + bean.getLocationAdress() + "）" + " "+ bean.getDetailAdress());
                } else {
                    StringUtils.setText(tvReceiverAddress, bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getRegionName() + " " + bean.getDetailAdress());
                }

                StringUtils.setText(tvReceiverTel, bean.getReceiverMobile());

                // The tips prompt is hidden once an address has been filled in.
                tvAddressTips.setVisibility(View.GONE);
            }
        }
    }
}
