/*
 * Shows a bottom-anchored dialog for buying a set meal together with optional value-added
 * services. setData stores the store, meal and guide ids and requests the meal details. The
 * response drives DataShow, which fills the stock row and inflates one row per meal item, each
 * holding one ProZengzhiItemNewView per service group. Those views report checks back through
 * selectZengzhiListener, which keeps clickedZZDATA as the current selection. The buy button reads
 * the quantity field and that selection, runs a server check, and on success hands a query string
 * to IProSetMealOperatorListener; services flagged "01" can first route through an authentication
 * dialog.
 */
package app.zalletix.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;

import com.u1city.androidframe.common.FastClickAvoider;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.text.encode.EncodeUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @func 套餐
 */

public class ProSetMealDialog extends BaseDialog implements View.OnClickListener, View.OnLayoutChangeListener, ProZengzhiItemNewView.ISelectZengzhiListener {
    private Button btnBugNow;//立即购买
    private IProSetMealOperatorListener iProSetMealOperatorListener;
    /**
     * Last parsed meal data. setZZState indexes into its item and service lists, and
     * getBuySetMealH5Params returns an empty string while it is still null.
     */
    private SetMealTopBeen showData;
    private List<ProZengzhiItemNewView> proZengzhiItemViewList;
    private LinearLayout llSetMealList;
    /**
     * Services currently chosen across all groups. setZZState keeps at most one entry per group,
     * and getSelectValueJar groups these entries by skuId for the requests.
     */
    private List<ZengzhiShopBeen> clickedZZDATA;
    private EditText etPronum;
    private TextView tvProStockNum,tvProStockTao,tvProStockTitle;
    /**
     * Request values keyed by PRONNUM (the quantity text) and ZENGZHISHOPID; getSelectValue
     * refreshes the quantity from etPronum on every read.
     */
    private Map<String, String> selectValue;
    public static final String PRONNUM = "PRONNUM";
    public static final String ZENGZHISHOPID = "ValueAddId";
    /**
     * Stock limit from the server. DataShow hides the stock row when it is -1, and validateProNum
     * treats 0 as having no limit.
     */
    private int limitNum = 0;
    private String storeIdpost,mealIdpost,guiderIdpost;
    private TextView setmealTitle;
    /**
     * Starts true and is recomputed as item rows are built in createZengzhiItemList. While true,
     * the buy button skips the per-service authentication check.
     */
    private boolean isAuthStatus = true;
    private int proNum;

    /**
     * Makes rapid repeated taps on the buy button return early, so one purchase check is not sent
     * several times.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    private Activity sendActivity;

    /**
     * Pins the window to the bottom at full width and wrap-content height. It runs init here so
     * the collections exist before setData or any click uses them; touches outside do not cancel
     * the dialog.
     */
    public ProSetMealDialog(Activity activity) {
        super(activity, R.layout.dialog_pro_setmeal, R.style.BottomDialogStyle);
        sendActivity = activity;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context=activity;
        init();
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void init() {
        super.init();
        selectValue = new HashMap<>();
        clickedZZDATA = new ArrayList<>();
        proZengzhiItemViewList=new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
        llSetMealList = findViewById(R.id.setmeal_dia_item_grop);
        etPronum = findViewById(R.id.etPronum_setmeal);
        // Puts the cursor after any preset quantity text and drops focus so the keyboard is not
        // raised when the dialog opens.
        etPronum.setSelection(etPronum.getText().length());
        etPronum.clearFocus();

        tvProStockNum = findViewById(R.id.tv_prostocknum_setmeal);
        tvProStockTao = findViewById(R.id.tv_prostock_setmeal_tao);
        tvProStockTitle = findViewById(R.id.tv_stock_type_name_setmeal);

        btnBugNow = findViewById(R.id.btn_bugnow_setmeal);
        setmealTitle = findViewById(R.id.tv_title_dia_setmeal);
    }

    /**
     * Writes setmealTitle and btnBugNow directly, so it must be called after the views are bound.
     * The rows shown come from the request started at the end.
     */
    public void setData(String storeId,String mealId,String title,String ruleText,String guiderId,SetMealTopBeen bean) {
        setmealTitle.setText(title);
        // Resets ZENGZHISHOPID to an empty value each time meal data is requested.
        selectValue.put(ZENGZHISHOPID, "");
        this.storeIdpost = storeId;
        this.mealIdpost = mealId;
        this.guiderIdpost = guiderId;
        btnBugNow.setText(ruleText+" )");
        getSetMealData(storeId, mealId,title,ruleText);
    }

    /**
     * Sends storeId and the meal id, passed in as skuId. A successful response parsed into
     * SetMealTopBeen goes to DataShow; a null parse shows a toast, and onError does nothing.
     */
    private void getSetMealData(String storeId, String skuId, String title, String appendText) {
        ResponseCallback t = new ResponseCallback(sendActivity) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) {
                SetMealTopBeen showData = (SetMealTopBeen) new JsonParser<SetMealTopBeen>().parse(jsonResponse.getData(), SetMealTopBeen.class);
                if(showData != null){
                    DataShow(showData);
                }else {
                    ToastUtils.showToast(sendActivity,"");
                }
            }
            @Override
            public void onError(int i) {
            }
        };
        EasySupportApi.getInstance().querySetmealIncrement(storeId,skuId,t);
    }

    /**
     * Stores the limit and toggles the stock row: -1 hides all three stock views and clears the
     * count, while any other value shows them, e.g. 5 displays "5". It then replaces showData and
     * rebuilds the item rows from scratch, so repeated loads do not stack rows.
     */
    private void DataShow(SetMealTopBeen showData) {

        limitNum = showData.getLimitNum();
        if (showData.getLimitNum() == -1) {
            tvProStockTitle.setVisibility(View.GONE);
            tvProStockNum.setVisibility(View.GONE);
            tvProStockTao.setVisibility(View.GONE);
            StringUtils.setText(tvProStockNum,"");
        } else {//库存大于-1的非无限库存的显示
            tvProStockTitle.setVisibility(View.VISIBLE);
            tvProStockNum.setVisibility(View.VISIBLE);
            tvProStockTao.setVisibility(View.VISIBLE);

            tvProStockTitle.setText("");
            tvProStockTao.setText("");

            String textStockNum = String.valueOf(showData.getLimitNum());
            StringUtils.setText(tvProStockNum,textStockNum);
        }

        this.showData = showData;
        llSetMealList.setVisibility(View.VISIBLE);
        llSetMealList.removeAllViews();

        // Each entry of getItemList is cast to SetMealListBeen. Its index becomes tab, which the
        // service views later echo back as zengzhiTtileTab.
        for (int i = 0; i < this.showData.getItemList().size(); i++) {
            llSetMealList.addView(createZengzhiItemList((SetMealListBeen) this.showData.getItemList().get(i),i));
        }
    }

    /**
     * Inflates one meal item row with title, count, struck-through price, spec name and image,
     * then adds one ProZengzhiItemNewView per service group.
     */
    private View createZengzhiItemList(SetMealListBeen itemBeen,int tab) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pro_setmeal_item, null);
        LinearLayout llytZengzhiSetmaleitem = view.findViewById(R.id.ll_proskuitemlist_zengzhi_setmeal);

        ImageView ivProimage=view.findViewById(R.id.iv_proimage_setmeal_item);
        TextView tvProname=view.findViewById(R.id.tv_proname_setmeal_item);
        TextView tvProNum=view.findViewById(R.id.tv_num_setmeal_item);
        TextView tvPricepost=view.findViewById(R.id.tv_oldprice_setmeal_item);
        TextView tvGuige=view.findViewById(R.id.tv_guige_setmeal);
        tvPricepost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

        tvProname.setText(itemBeen.getTitle());
        tvProNum.setText(itemBeen.getNumber()+"");
        tvPricepost.setText(""+ParseUtils.formatPrice((itemBeen.getPrice())));
        tvGuige.setText(itemBeen.getSkuName());

        ImageHelper.getInstance().display(itemBeen.getImageUrl(),ivProimage);

        llytZengzhiSetmaleitem.setVisibility(View.VISIBLE);
        llytZengzhiSetmaleitem.removeAllViews();
        // These clears run for every item. After DataShow finishes, proZengzhiItemViewList holds
        // only the views of the last item, and any earlier service selection is dropped on each
        // reload.
        proZengzhiItemViewList.clear();
        clickedZZDATA.clear();

        // Item 0 with authStatus "true" sets the flag to true. Later "true" items keep the
        // previous value, and any other value sets it to false. E.g. statuses true, false, true
        // give true, false, false.
        if ("true".equals(itemBeen.getAuthStatus())) {
            isAuthStatus = tab == 0 || isAuthStatus;
        } else {
            isAuthStatus = false;
        }

        if(itemBeen != null){
            if(itemBeen.getServiceList() != null){
                if(itemBeen.getServiceList().size() >0){
                    for (int i = 0; i < itemBeen.getServiceList().size(); i++) {
                        // Each service group gets its own view. i becomes the group index
                        // zengzhitab, and the flag as computed so far decides the hint that view
                        // shows.
                        ZengzhiShopBeenALL zengzhiShopBeen=(ZengzhiShopBeenALL) itemBeen.getServiceList().get(i);
                        final ProZengzhiItemNewView itemZengzhi = new ProZengzhiItemNewView(context);
                        itemZengzhi.setSelectZengzhiListener(this);
                        itemZengzhi.setActivity(sendActivity);

                        itemZengzhi.setData(zengzhiShopBeen,i,isAuthStatus,tab);
                        proZengzhiItemViewList.add(itemZengzhi);
                        llytZengzhiSetmaleitem.addView(itemZengzhi);
                    }
                }
            }
        }
        return view;
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_close_dia_setmeal).setOnClickListener(this);
        btnBugNow.setOnClickListener(this);
        findViewById(R.id.llytRoot_setmeal).addOnLayoutChangeListener(this);
    }

    private void setBuyNowUnEnable() {
        btnBugNow.setBackgroundColor(context.getResources().getColor(R.color.light_text_color));
        btnBugNow.setEnabled(false);
    }

    private void setBuyNowEnable() {
        btnBugNow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        btnBugNow.setEnabled(true);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
    /**
     * Close clears the selection, dismisses the dialog and notifies the listener. Buy is ignored
     * on fast taps and when no listener is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_dia_setmeal:
                clickedZZDATA.clear();
                dismiss();
                if (iProSetMealOperatorListener != null) {
                    iProSetMealOperatorListener.onSetMealClose();
                }
                break;
            case R.id.btn_bugnow_setmeal:
                if(fastClickAvoider.isFastClick()){
                    return;
                } else {
                    if (iProSetMealOperatorListener != null) {
                        // When the flag is true the purchase goes ahead directly. Otherwise only a
                        // selected service with serviceAuth "01" opens the authentication dialog;
                        // no selection, or none flagged, goes ahead directly. Each direct path
                        // dismisses the dialog and resets the quantity to "1" right after starting
                        // the check.
                        if (isAuthStatus) {
                            BuySetMealPost();
                            dismiss();
                            etPronum.setText("1");
                        } else {
                            if (clickedZZDATA != null && clickedZZDATA.size() > 0) {
                                boolean isAuth = false;
                                for (int i = 0; i < clickedZZDATA.size(); i++) {
                                    if ("01".equals(clickedZZDATA.get(i).getServiceAuth())) {
                                        isAuth = true;
                                    }
                                }
                                if (!isAuth) {
                                    BuySetMealPost();
                                    dismiss();
                                    etPronum.setText("1");
                                } else {
                                    setAuthenticationDialog("buy");
                                }
                            } else {
                                BuySetMealPost();
                                dismiss();
                                etPronum.setText("1");
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends a submit check with the store and meal ids, the quantity text and the grouped service
     * JSON. On success it builds the H5 query and passes it with the buy button to buySetMealNow.
     * The listener is called without a null check, so it must be set before buying.
     */
    private void BuySetMealPost() {
            // Copying the map fixes the quantity as typed. onClick resets etPronum to "1" right
            // after this call, before the response arrives, so a later read would send 1.
            final Map<String, String> selected = new HashMap<>(getSelectValue());
            ResponseCallback t = new ResponseCallback(sendActivity,true,true) {
                @Override
                public void onSuccess(JsonResponse jsonResponse) {
                    iProSetMealOperatorListener.buySetMealNow(getBuySetMealH5Params(selected),btnBugNow);
                }
                @Override
                public void onError(int i) {
                }
            };
            EasySupportApi.getInstance().setmealSubmitCheck(storeIdpost,mealIdpost,getSelectValue().get(PRONNUM),getSelectValueJar(),t);
    }

    /**
     * Builds e.g. "mealId=M&num=2&guideId=G&storeId=S&incrementIds=…", where the last value is the
     * encoded service JSON. The JSON re-reads clickedZZDATA at response time, while num comes from
     * the snapshot.
     */
    private String getBuySetMealH5Params(Map<String, String> selectValue) {
        StringBuffer stringBuffer = new StringBuffer();
        if (showData != null) {
            stringBuffer.append(String.format("mealId=%s", mealIdpost));
            stringBuffer.append(String.format("&num=%s", selectValue.get(PRONNUM)));
            stringBuffer.append(String.format("&guideId=%s", guiderIdpost));
            stringBuffer.append(String.format("&storeId=%s", storeIdpost));
            stringBuffer.append(String.format("&incrementIds=%s", EncodeUtils.encode(getSelectValueJar().toString())));

        }
        return stringBuffer.toString();
    }

    /**
     * With a nonzero limit, a larger num is clamped: limit 5 with num 8 writes "5" back, shows a
     * toast and returns false, while num 3 returns true. With limit 0 the field is rewritten to
     * num and false is returned.
     */
    private boolean validateProNum(int num) {
        boolean prohasStoke=false;

        if(limitNum != 0){                                                      /**判断库存有**/
            if (limitNum < num) {
                etPronum.setText(String.valueOf(limitNum));
                etPronum.setSelection(etPronum.getText().length());
                ToastUtils.showText(context, ""+ limitNum +"");
            }else{
                prohasStoke=true;
            }
        } else {                                                            /**判断库存无**/
            etPronum.setText(String.valueOf(num));
            etPronum.setSelection(etPronum.getText().length());
        }
        return prohasStoke;
    }

    private Map<String, String> getSelectValue() {
        selectValue.put(PRONNUM, etPronum.getText().toString());
            return selectValue;
    }

    /**
     * Merges selected services by skuId into objects with "skuId" and a semicolon-joined
     * "serviceIds". E.g. (A,1), (B,2), (A,3) become
     * [{"skuId":"A","serviceIds":"1;3"},{"skuId":"B","serviceIds":"2"}]. An empty selection gives
     * an empty array.
     */
    private JSONArray getSelectValueJar() {
        JSONArray jar = new JSONArray();
        List<ZengzhiShopBeen> skuInfo = new ArrayList<ZengzhiShopBeen>();
        if (clickedZZDATA != null && clickedZZDATA.size() > 0) {
            if (clickedZZDATA.size() == 1) {
                // Builds fresh beans so that appending ids edits only these copies and not the
                // entries held in clickedZZDATA.
                ZengzhiShopBeen z=new ZengzhiShopBeen();
                z.setSkuId(clickedZZDATA.get(0).getSkuId());
                z.setServiceId(clickedZZDATA.get(0).getServiceId());
                skuInfo.add(z);
            } else {
                for (int i= 0 ; i < clickedZZDATA.size() ; i++) {
                    if (i == 0) {
                        ZengzhiShopBeen z=new ZengzhiShopBeen();
                        z.setSkuId(clickedZZDATA.get(0).getSkuId());
                        z.setServiceId(clickedZZDATA.get(0).getServiceId());
                        skuInfo.add(z);
                    } else {
                        boolean getalready = false;
                        for (int j = 0; j < skuInfo.size() ; j++) {
                            if(clickedZZDATA.get(i).getSkuId().equals(skuInfo.get(j).getSkuId())){
                                skuInfo.get(j).setServiceId(skuInfo.get(j).getServiceId()+";"+clickedZZDATA.get(i).getServiceId());
                                getalready = true;
                            }
                        }
                        if (!getalready) {
                            ZengzhiShopBeen z=new ZengzhiShopBeen();
                            z.setSkuId(clickedZZDATA.get(i).getSkuId());
                            z.setServiceId(clickedZZDATA.get(i).getServiceId());
                            skuInfo.add(z);
                        }
                    }
                }
            }

            for (int i= 0 ; i < skuInfo.size() ; i++) {
                JSONObject json = new JSONObject();
                try {
                    json.put("skuId",skuInfo.get(i).getSkuId());
                    json.put("serviceIds",skuInfo.get(i).getServiceId());
                    jar.put(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            skuInfo.clear();
        }
        return jar;
    }
    public void setMealOperatorListener(IProSetMealOperatorListener listener) {
        iProSetMealOperatorListener = listener;
    }

    @Override
    public void selectZengzhiListener(int operationType, ZengzhiShopBeen skuInfoPostBeen, int zengzhitab, int zengzhiTtileTab) {
            setZZState(operationType, skuInfoPostBeen, zengzhitab, zengzhiTtileTab);
    }

    /**
     * Type 0 first removes, by equals, every option of the same group (item zengzhiTtileTab, group
     * zengzhitab) and then adds the new one, so a group holds at most one choice. Type 1 removes
     * only that option, and any other type leaves the list unchanged. Afterwards it broadcasts
     * PROSKU_CHANGESKUSTATE_ZENGZHI, the action each service view registers for.
     */
    private void setZZState(int operationType, ZengzhiShopBeen skuInfoPostBeen, int zengzhitab, int zengzhiTtileTab) {
        if(operationType  == 0){
            for (int i = 0; i < ((ZengzhiShopBeenALL)((SetMealListBeen)showData.getItemList().get(zengzhiTtileTab)).getServiceList().get(zengzhitab)).getList().length; i++) {
                clickedZZDATA.remove(((ZengzhiShopBeenALL)((SetMealListBeen)showData.getItemList().get(zengzhiTtileTab)).getServiceList().get(zengzhitab)).getList()[i]);
            }
            clickedZZDATA.add(skuInfoPostBeen);
        } else if( operationType  == 1){
            clickedZZDATA.remove(skuInfoPostBeen);
        }

        etPronum.clearFocus();

        double totalPrice = 0;

        for (int i = 0; i < clickedZZDATA.size(); i++) {                              //商品加号增值服务价格
            totalPrice = ParseUtils.parseDouble(0d, clickedZZDATA.get(i).getServicePrice()) + totalPrice;
        }

        refreshProZZState();
    }

    private void refreshProZZState() {
        Intent proChangeIntent = new Intent("PROSKU_CHANGESKUSTATE_ZENGZHI");
        context.sendBroadcast(proChangeIntent);
    }

    /**
     * Callbacks to the host: onSetMealClose after the close button dismisses the dialog, and
     * buySetMealNow with the query string and the buy button after a successful check.
     */
    public interface IProSetMealOperatorListener {
        void onSetMealClose();

        void buySetMealNow(String croductH5Params,Button btnUnEnable);
    }

    //权限弹框
    private void setAuthenticationDialog(final String postType) {
        // Opens the authentication dialog. Its callback repeats the buy path only when the
        // returned message is empty and postType is "buy".
        AuthenticationDialog dialog = new AuthenticationDialog(sendActivity);
        dialog.setOnUpdateListener(new AuthenticationInterface() {
            @Override
            public void setMessageData(String message) {
                if ("".equals(message)) {
                    if("buy".equals(postType)){
                        BuySetMealPost();
                        dismiss();
                        etPronum.setText("1");
                    }
                }
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The first back press dismisses the dialog; returning false lets the default key
                // handling run as well.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        if(!dialog.isShowing()){
            dialog.show();
        }
    }
}
