/*
 * Renders one group of value-added service options as a titled multi-line radio group with a hint
 * link. setData binds the group model and its indices. Each check or uncheck updates the chosen
 * service and the "category:service" strings, then reports operation 0 or 1 with both indices to
 * ISelectZengzhiListener. The hint link opens an H5 page for the chosen service. A receiver for
 * PROSKU_CHANGESKUSTATE_ZENGZHI is registered on construction and removed when the view leaves the
 * window.
 */
package app.zalletix.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.IntentNavigator;

public class ProZengzhiItemNewView extends LinearLayout implements View.OnClickListener {
    TextView tvSkuCategoryName;

    MultiLineRadioGroupNew skuRadioGroupnew;
    private String skuCategoryName;
    private String selectSkuIdGroup, selectSkuNameGroup;
    /**
     * operatottpeType is passed to the radio group in setData and defaults to 0; operationType
     * holds the last reported change and is -1 before any.
     */
    private int operatottpeType, operationType = -1;
    private ISelectZengzhiListener iSelectzzListener;
    private String skuCategoryId;
    private boolean hasNewSku = false;
    private Context context;
    private TextView tvSkuCategorytextshowonclick;
    private ZengzhiShopBeen myValue;
    private Activity sendActivity;
    /**
     * Group model set by setData. Check handling indexes its getList by position.
     */
    private ZengzhiShopBeenALL model;
    private boolean misAuthStatus;
    private int zengzhitab;
    private int zengzhiTtileTab;

    public ProZengzhiItemNewView(Context context) {
        this(context, null);
    }

    public ProZengzhiItemNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. init inflates the layout and registers the receiver, so each
     * instance registers exactly once.
     */
    public ProZengzhiItemNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_zengzhi, this, true);

        tvSkuCategoryName = findViewById(R.id.tv_sku_category_name);
        skuRadioGroupnew = findViewById(R.id.sku_radio_group);
        tvSkuCategorytextshowonclick = findViewById(R.id.tv_sku_category_show_text_click);
        tvSkuCategorytextshowonclick.setOnClickListener(this);


        initListener();
        registerBroadCast();
    }

    private void initListener() {
        skuRadioGroupnew.setOnCheckChangedListener(new MultiLineRadioGroupNew.OnCheckedChangedListener() {
            @Override
            public void onItemChecked(MultiLineRadioGroupNew group, int whichCheck, boolean isChecked) {

                // whichCheck indexes the option array. A check before setData would throw because
                // model is still null.
                ZengzhiShopBeen skuInfoPostBeen=model.getList()[whichCheck];
                if (isChecked) {
                    // On check, the option is kept as myValue and the strings become
                    // "<category>:<service>", e.g. category N with service S gives the name string
                    // "N:S".
                    operationType = 0;
                    selectSkuIdGroup = skuCategoryId + ":" + skuInfoPostBeen.getServiceId();
                    selectSkuNameGroup = skuCategoryName + ":" + skuInfoPostBeen.getServiceName();

                    myValue = skuInfoPostBeen;

                    if(misAuthStatus ){
                        tvSkuCategorytextshowonclick.setText("");
                    }else {
                        if ("01".equals(skuInfoPostBeen.getServiceAuth())) {
                            tvSkuCategorytextshowonclick.setText("");
                        } else {
                            tvSkuCategorytextshowonclick.setText("");
                        }
                    }
                } else {
                    /**不选中*/
                    myValue = null;

                    // On uncheck the selection strings are cleared, and operation 1 tells the
                    // dialog to drop this option from its list.
                    selectSkuIdGroup = "";
                    selectSkuNameGroup = "";
                    operationType = 1;
                    tvSkuCategorytextshowonclick.setText("");
                }

                // Sends both indices so the dialog can find this group in its own data and remove
                // the group's other options.
                if (iSelectzzListener != null) {
                    iSelectzzListener.selectZengzhiListener(operationType, skuInfoPostBeen, zengzhitab, zengzhiTtileTab);
                }
            }
        });
    }

    public void showtext(boolean isauthst) {
        if (isauthst) {
            tvSkuCategorytextshowonclick.setText("");
        } else {
            tvSkuCategorytextshowonclick.setText("");
        }
    }

    /**
     * Returns early on a null model. Otherwise it stores the indices reported with each check and
     * hands the model to the radio group with choice mode turned on.
     */
    public void setData(ZengzhiShopBeenALL zengzhiBeen,int zengzhitab,boolean isauthst,int zengzhiTtileTab) {
        if(zengzhiBeen == null)
            return;
        model=zengzhiBeen;
        this.zengzhitab=zengzhitab;
        this.zengzhiTtileTab=zengzhiTtileTab;
        misAuthStatus=isauthst;
        skuCategoryName = zengzhiBeen.getTypeName();

        tvSkuCategoryName.setText(skuCategoryName);

        skuRadioGroupnew.addModel(zengzhiBeen, operatottpeType);
        skuRadioGroupnew.setChoiceMode(true);
    }

    /**
     * Operation 0 calls setCbenable on the checkbox at index, and any other value calls
     * setCbNormal; index must be within getViewList.
     */
    public void updateGroupItem(int index, int operation) {
        if (operation == 0) {
            skuRadioGroupnew.setCbenable((CheckBox) skuRadioGroupnew.getViewList().get(index));
        } else {
            skuRadioGroupnew.setCbNormal((CheckBox) skuRadioGroupnew.getViewList().get(index));
        }
    }

    public int getOperatottpeType() {
        return operatottpeType;
    }

    public void setOperatottpeType(int operatottpeType) {
        this.operatottpeType = operatottpeType;
    }

    public void setSelectZengzhiListener(ISelectZengzhiListener listener) {
        iSelectzzListener = listener;
    }

    public void setActivity(Activity aticaty){
        sendActivity=aticaty;
    }
    /**
     * Opens the H5 page with "serviceId=<id>" for the current selection; nothing happens while no
     * option is checked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sku_category_show_text_click:
                if (myValue != null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(String.format("serviceId=%s", myValue.getServiceId()));
                    IntentNavigator.openH5ByJsonOne(sendActivity,stringBuffer.toString());
                }
                break;
        }
    }

    /**
     * 获取增值服务分类id
     */
    public String getZengzhiCategoryId() {
        return skuCategoryId;
    }

    /**
     * 获取增值服务分类名字
     */
    public String getZengzhiCategoryName() {
        return skuCategoryName;
    }

    /**
     * 获取选中项的id组合
     *
     */
    public String getSelectZengzhiIdGroup() {
        return selectSkuIdGroup;
    }

    /**
     * 获取选中项的名字组合
     *
     */
    public String getSelectZengzhiNameGroup() {
        return selectSkuNameGroup;
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("PROSKU_CHANGESKUSTATE_ZENGZHI");
        context.registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Setting the field to null makes later calls do nothing, so an explicit call followed by
     * onDetachedFromWindow does not unregister twice, which Android rejects with
     * IllegalArgumentException. Registration happens only in init, so a view that is detached and
     * attached again stays unregistered.
     */
    public void unRegisterBroadCast() {
        if (broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    public interface ISelectZengzhiListener {
        void selectZengzhiListener(int operationType, ZengzhiShopBeen skuInfoPostBeen, int zengzhitab, int zengzhiTtileTab);
    }

    public void cleanView() {
        skuRadioGroupnew.removeAllViews();
    }

    public boolean isHasNewSku() {
        return hasNewSku;
    }

    public MultiLineRadioGroupNew getSkuRadioGroup() {
        return skuRadioGroupnew;
    }

    /**
     * Rebuilds the id and name strings for the option at position without changing myValue or
     * notifying the listener.
     */
    public void setSelectZengzhiIdGroup(int position) {
        ZengzhiShopBeen  z=model.getList()[position];
        selectSkuNameGroup = skuCategoryName + ":" + z.getServiceName();
        selectSkuIdGroup = skuCategoryId + ":" + z.getServiceId();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unRegisterBroadCast();
    }
}
