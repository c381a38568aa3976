/*
 * Shows one SKU property, its name and a radio group of its values, and tracks which value is
 * picked. setOperatottpeType must come before setData, since setData passes the type to the radio
 * group and select reads it. Checking a value fills the selected id, the name text and hasNewSku;
 * unchecking clears them; either way the listener is told. Construction registers a broadcast
 * receiver, and unRegisterBroadCast removes it.
 */
package app.zalletix.view.productDetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ProSkuPropsBean;
import app.zalletix.view.MultiLineRadioGroupNew;

/**
 * 一个规格属性（如颜色）和它的可选值
 */
public class ProSkuItemNewView extends LinearLayout {

    private TextView tvSkuCategoryName;
    private MultiLineRadioGroupNew skuRadioGroup;
    private ProSkuPropsBean model;
    private String selectSkuIdGroup, selectSkuNameGroup;
    private int operatottpeType;
    private boolean hasNewSku = false;
    private ISelectSkuListener iSelectSkuListener;
    private Context context;

    public ProSkuItemNewView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_pro_sku, this, true);
        tvSkuCategoryName = findViewById(R.id.tv_sku_category_name);
        skuRadioGroup = findViewById(R.id.sku_radio_group);
        skuRadioGroup.setOnCheckChangedListener(new MultiLineRadioGroupNew.OnCheckedChangedListener() {
            @Override
            public void onItemChecked(MultiLineRadioGroupNew group, int whichCheck, boolean isChecked) {
                if (isChecked) {
                    select(whichCheck);
                } else {
                    // After an uncheck the getters return empty strings, while before any value
                    // was ever picked they return null.
                    selectSkuIdGroup = "";
                    selectSkuNameGroup = "";
                    hasNewSku = false;
                }
                if (iSelectSkuListener != null) {
                    // The argument is 1 whichever value changed, so the listener learns only that
                    // the selection changed.
                    iSelectSkuListener.selectSkuListener(1);
                }
            }
        });
        registerBroadCast();
    }

    public void setData(ProSkuPropsBean proSkuProps) {
        model = proSkuProps;
        tvSkuCategoryName.setText(proSkuProps.getPropName());
        skuRadioGroup.addModel(proSkuProps, operatottpeType);
        skuRadioGroup.setChoiceMode(true);
        // 只有一个值时直接选中
        if (proSkuProps.getValues() != null && proSkuProps.getValues().length == 1) {
            ((CheckBox) skuRadioGroup.getViewList().get(0)).setChecked(true);
            // Calling select directly fills the getters as soon as setData returns when the
            // property has exactly one value.
            select(0);
        }
    }

    private void select(int position) {
        // position must be a valid index into the model's values, and setData must already have
        // set model.
        ProSkuPropsBean.Value value = model.getValues()[position];
        selectSkuIdGroup = value.getValueId();
        // For example, property Color with value Red gives "Color:Red".
        selectSkuNameGroup = model.getPropName() + ":" + value.getValueName();
        // 开团时选了不参加拼团的值
        hasNewSku = operatottpeType == ProSkuDialog.OPERATOTTPE_IMMEDIATE && !"1".equals(value.getIsGroupActivity());
    }

    /**
     * operation 为 0 时该值不可选
     */
    public void updateGroupItem(int index, int operation) {
        // index is a position in the radio group's view list; any operation other than 0 puts the
        // box back to its normal state.
        CheckBox checkBox = (CheckBox) skuRadioGroup.getViewList().get(index);
        if (operation == 0) {
            skuRadioGroup.setCbenable(checkBox);
        } else {
            skuRadioGroup.setCbNormal(checkBox);
        }
    }

    public void setOperatottpeType(int operatottpeType) {
        this.operatottpeType = operatottpeType;
    }

    public void setSelectSkuListener(ISelectSkuListener listener) {
        iSelectSkuListener = listener;
    }

    public String getSkuCategoryName() {
        // Null until setData has run.
        return model == null ? null : model.getPropName();
    }

    public String getSelectSkuIdGroup() {
        return selectSkuIdGroup;
    }

    public String getSelectSkuNameGroup() {
        return selectSkuNameGroup;
    }

    public boolean isHasNewSku() {
        return hasNewSku;
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("PROSKU_CHANGESKUSTATE");
        // The receiver is registered on the constructor's context; unRegisterBroadCast nulls the
        // field, so a second call does nothing.
        context.registerReceiver(broadcastReceiver, filter);
    }

    public void unRegisterBroadCast() {
        if (broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    public interface ISelectSkuListener {
        void selectSkuListener(int skuPosition);
    }
}
