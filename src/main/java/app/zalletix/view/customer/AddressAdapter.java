/*
 * Renders the customer's delivery addresses as list rows and handles the row actions: edit,
 * delete, set as default, and multi-select for batch deletion. getView binds each row's listeners,
 * which capture that row's position and bean. Changes are written back into the shared model list
 * before notifyDataSetChanged redraws it. A hand-kept selectedNum count is updated by the selector
 * taps and by setAllSelected. It drives the host activity's select-all view and delete button,
 * which are looked up by id in that activity, so the activity's layout must contain them. Calling
 * either inCar overload turns on cart behaviour: out-of-range rows get a header and cannot become
 * the default.
 */
package app.zalletix.view.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.event.ShareEvent;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.model.javabean.productList.SpeedinessBean;
import app.zalletix.model.javabean.shoppingCart.DeliveryTypeBean;
import app.zalletix.view.customView.ConfirmDialog;

import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址列表适配器
 */
public class AddressAdapter extends U1CityAdapter<AddressBean> {
    public static final String SER_KEY = "key_addressInfo";
    public static final int DEFAULT = 1;
    public static final int NODEFAULT = 0;
    /**
     * True while a set-default request is in flight. It blocks a second request until onSuccess or
     * onError clears it.
     */
    private boolean isUpdate = false;
    /**
     * A value of 1 puts rows in batch-manage mode, with the selector shown and the default and
     * edit controls hidden. Any other value shows the normal controls.
     */
    private int isManager;
    private int positionNowDefault = 0;
    /**
     * Count of selected rows, kept by hand rather than recounted. It must match the models'
     * isSelected flags, or the select-all and delete-button updates go wrong.
     */
    private int selectedNum = 0;
    private BaseActivity baseActivity;
    /**
     * Region data handed to the edit screen in cart mode. This one is used in preference to beans
     * when both are set.
     */
    private DeliveryTypeBean bean;
    private SpeedinessBean beans;
    private boolean inCar;
    /**
     * Created on first use and reused for every later delete prompt.
     */
    private ConfirmDialog deleteTipDialog;

    public AddressAdapter(Context context) {
        super(context);
        // The cast requires the adapter to be built with a BaseActivity; any other Context throws
        // ClassCastException here.
        baseActivity = (BaseActivity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AddressBean address = getModels().get(position);
        if (convertView == null) {
            // A null convertView gets a fresh inflation with no parent, while a recycled view is
            // refilled below.
            convertView = inflater.inflate(R.layout.item_address, null);
        }

        // A null bean leaves the view as it was inflated or last recycled.
        if (address != null) {

            final TextView receiverName = (TextView) ViewHolderUtils.get(convertView, R.id.tv_receiver_name);
            final TextView tvDelete = (TextView) ViewHolderUtils.get(convertView, R.id.tv_delete);
            final TextView receiverTel = (TextView) ViewHolderUtils.get(convertView, R.id.tv_receiver_tel);
            final TextView receiverAddress = (TextView) ViewHolderUtils.get(convertView, R.id.tv_receiver_address);
            final RelativeLayout editLayout = (RelativeLayout) ViewHolderUtils.get(convertView, R.id.rl_address_edit);
            final ImageView editImage = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_address_edit);

            final TextView realName = (TextView) ViewHolderUtils.get(convertView, R.id.tv_real_name);
            final TextView idCard = (TextView) ViewHolderUtils.get(convertView, R.id.tv_id_card);

            TextView tvAddress = (TextView) ViewHolderUtils.get(convertView, R.id.tv_address_title);

            final View tv = ViewHolderUtils.get(convertView, R.id.v_divide_line);

            final TextView setDefault = (TextView) ViewHolderUtils.get(convertView, R.id.tv_set_default);
            final ImageView selector = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_selector);
            StringUtils.setText(receiverName, address.getReceiverName());

            // With a location address the line reads like "Province City Region （Location）
            // Detail". Without one, the bracketed part is dropped.
            if (!StringUtils.isEmpty(address.getLocationAdress())) {
                StringUtils.setText(receiverAddress, address.getProvinceName() + " " + address.getCityName() + " " + address.getRegionName() + " （" + address.getLocationAdress() + "） " + address.getDetailAdress());
            } else {
                StringUtils.setText(receiverAddress, address.getProvinceName() + " " + address.getCityName() + " " + address.getRegionName() + " " + address.getDetailAdress());
            }


            StringUtils.setText(receiverTel, address.getReceiverMobile());
            if (address.getIsDefault() == 1) {

                // Records the row last rendered as default. The set-default success handler updates
                // this index.
                positionNowDefault = position;
                setDefault.setSelected(true);
                setDefault.setTextColor(baseActivity.getResources().getColor(R.color.hemao_cart_tv_totalcount_c));
            } else {
                setDefault.setSelected(false);
                setDefault.setTextColor(baseActivity.getResources().getColor(R.color.normal_text_color));
            }

            // The identity block appears only for cross-border addresses that carry a real name or
            // an ID number; either one is enough.
            if (address.getIsCrossBorderBusiness() == 1 && (!StringUtils.isEmpty(address.getRealName()) || !StringUtils.isEmpty(address.getCardNo()))) {
                convertView.findViewById(R.id.rl_crossborder).setVisibility(View.VISIBLE);
                //显示身份证信息
                StringUtils.setText(realName, address.getRealName());
                StringUtils.setText(idCard, address.getCardNo());
            } else {
                convertView.findViewById(R.id.rl_crossborder).setVisibility(View.GONE);
            }
            if (address.getIsSelected() == 1) {
                selector.setSelected(true);
            } else {
                selector.setSelected(false);
            }
            if (isManager == 1) {
                setDefault.setVisibility(View.GONE);
                editLayout.setVisibility(View.GONE);
                tv.setVisibility(View.GONE);
                selector.setVisibility(View.VISIBLE);
            } else {
                setDefault.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                selector.setVisibility(View.GONE);
            }

            editImage.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(baseActivity, AddressDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(SER_KEY, address);
                    // Cart mode flags the edit screen with fromCar and passes the region bean. It
                    // falls back to the SpeedinessBean when no DeliveryTypeBean was given.
                    if (inCar) {
                        intent.putExtra("fromCar", true);
                        if (bean != null) {
                            intent.putExtra("region", bean);
                        } else {
                            intent.putExtra("region", beans);
                        }
                    }
                    intent.putExtras(bundle);
                    baseActivity.startActivity(intent, false);
                }
            });

            tvDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delivery id is turned into a string for the confirm dialog, which
                    // deletes that id if the user confirms.
                    showDeleteTipDialog(address.getDeliveryId() + "");
                }
            });

            selector.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selector's current state decides the toggle. A selected row is cleared
                    // and the count drops; otherwise the row is marked and the count rises.
                    if (selector.isSelected()) {
                        AddressAdapter.this.getModels().get(position).setIsSelected(0);
                        selectedNum--;
                        notifyDataSetChanged();
                        // Select-all is cleared only when the count drops from the full size. For
                        // example, with 3 of 3 selected, clearing one gives 2 == 3 - 1.
                        if (selectedNum == AddressAdapter.this.getModels().size() - 1) {
                            baseActivity.findViewById(R.id.tv_select_all).setSelected(false);
                        }
                    } else {
                        AddressAdapter.this.getModels().get(position).setIsSelected(1);
                        selectedNum++;
                        notifyDataSetChanged();
                        // Select-all turns on once every row is selected. For example, the third
                        // selection in a three-row list makes selectedNum 3.
                        if (selectedNum == AddressAdapter.this.getModels().size()) {
                            baseActivity.findViewById(R.id.tv_select_all).setSelected(true);
                        }
                    }
                    setBtnDeleteState();
                }
            });

            setDefault.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only a row that is not already the default, and is not out of delivery range
                    // while in cart mode, can become the default. Other taps are ignored without
                    // any message.
                    if (!(AddressAdapter.this.getModels().get(position).getIsDefault() == 1) && !(inCar && AddressAdapter.this.getModels().get(position).getInRange() == 0)) {
                        if (!isUpdate) {
                            isUpdate = true;
                            // The request sends the stored customer id, this row's delivery id and
                            // the flag 1.
                            EasySupportApi.getInstance().submitDefaultDelivery(AppState
                                    .loadCustomerId(AddressAdapter.this.getContext()), AddressAdapter.this
                                    .getModels().get(position).getDeliveryId(), 1, new ResponseCallback((BaseActivity) AddressAdapter.this.getContext()) {
                                @Override
                                public void onSuccess(JsonResponse response) throws Exception {
                                    // Clears the default on every row, then marks this row.
                                    for (AddressBean model : AddressAdapter.this.getModels()) {
                                        // The bean's setter takes the flag as a string, while
                                        // getView reads getIsDefault as a number.
                                        model.setIsDefault("0");
                                    }
                                    positionNowDefault = position;
                                    AddressAdapter.this.getModels().get(position).setIsDefault("1");
                                    notifyDataSetChanged();
                                    isUpdate = false;
                                }

                                @Override
                                public void onError(int errorCode) {
                                    // Resetting the guard on failure lets the user try again, and
                                    // the list is left unchanged.
                                    isUpdate = false;
                                }
                            });

                        } else {
                            // A tap while a request is pending only shows a toast telling the user
                            // they tapped too fast.
                            ToastUtils.show(AddressAdapter.this.getContext(), "您点的太快了！");
                        }
                    }
                }
            });

            if (inCar) {
                if (address.getInRange() == 0) {
                    tvAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText("以下地址超出配送范围");
                    // The header shows only on the first of consecutive out-of-range rows. A row
                    // whose previous row is also out of range hides it, so each run of such rows
                    // gets one header.
                    if (position > 0 && (datas.get(position - 1).getInRange() == 0)) {
                        tvAddress.setVisibility(View.GONE);

                    }
                } else {
                    tvAddress.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }

    /**
     * A value of 1 selects every row and sets the count to the list size, and 0 clears them all
     * and zeroes the count. Any other value changes no flags but still refreshes the delete button
     * and the list.
     */
    public void setAllSelected(int select) {
        if (select == 1) {
            for (int i = 0; i < getModels().size(); i++) {
                getModels().get(i).setIsSelected(1);
            }
            selectedNum = getModels().size();
        } else if (select == 0) {
            for (int i = 0; i < getModels().size(); i++) {
                getModels().get(i).setIsSelected(0);
            }
            selectedNum = 0;
        }
        setBtnDeleteState();
        notifyDataSetChanged();
    }

    /**
     * Joins the selected delivery ids with commas by prefixing each with a comma and then dropping
     * the first character. For example, ids 3 and 7 give ",3,7" and then "3,7"; with no selection
     * the result is an empty string.
     */
    public String getDeleteIds() {
        String result = "";
        for (AddressBean address : getModels()) {
            if (address.getIsSelected() == 1) {
                result = result + "," + address.getDeliveryId();
            }
        }
        if (!result.equals("")) {
            result = result.substring(1, result.length());
        }
        return result;
    }

    /**
     * A positive count enables the activity's delete button with the red background. Zero or less
     * disables it with the grey one.
     */
    private void setBtnDeleteState() {
        if (selectedNum > 0) {
            Button button = (Button) baseActivity.findViewById(R.id.btn_selected_delete);
            button.setBackgroundResource(R.drawable.btn_round_red);
            button.setEnabled(true);
        } else {
            Button button = (Button) baseActivity.findViewById(R.id.btn_selected_delete);
            button.setBackgroundResource(R.drawable.btn_round_gray);
            button.setEnabled(false);

        }
    }

    /**
     * Either overload turns on cart mode, and nothing in this adapter turns it back off.
     */
    public void inCar(DeliveryTypeBean bean) {
        inCar = true;
        this.bean = bean;
    }

    public void inCar(SpeedinessBean beans) {
        inCar = true;
        this.beans = beans;
    }


    public void showDeleteTipDialog(final String deleteId) {

        if (null == deleteTipDialog) {
            // The dialog is sized to five sixths of the screen width, for example 900 px on a 1080
            // px screen.
            deleteTipDialog = new ConfirmDialog(baseActivity, DensityUtils.getScreenWidth(baseActivity) * 5 / 6); // 警告框

            deleteTipDialog.setLeftButtonListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The left button only cancels, so it is bound once, when the dialog is
                    // created.
                    deleteTipDialog.cancel();
                }
            });
        }
        // 每次显示时重新绑定，确保删除的是当前点击的地址
        deleteTipDialog.setRightButtonListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteItem(deleteId);
                deleteTipDialog.dismiss();
            }
        });

        deleteTipDialog.getTitleView().setText("确定要删除此收货地址吗？");
        deleteTipDialog.show();
    }

    public void deleteItem(final String deleteId) {
        // On success this shows a toast and posts a ShareEvent on the default EventBus. The
        // adapter's own models are not changed here.
        EasySupportApi.getInstance().deleteDeliveryDetail(AppState.loadCustomerId(baseActivity), deleteId, new ResponseCallback(baseActivity) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        ToastUtils.show(baseActivity, "删除成功！");
                        EventBus.getDefault().post(new ShareEvent());
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Failure only shows a toast, and the list stays as it was.
                        ToastUtils.show(baseActivity, "删除失败！");

                    }
                }
        );
    }

}
