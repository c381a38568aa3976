/*
 * Shows one tab of the user's bargain items as a paged pull-to-refresh list. The tab's data type
 * arrives through the fragment arguments, and onDataPrepare fetches a page of rows for the current
 * customer and hands them to the base class. onGetView then binds each row's image, title and
 * prices, plus either a bargain progress bar or a pay button. Tapping a row opens its product
 * page, and tapping the pay button builds an order from the row and opens the payment screen. The
 * base class owns the model list and page index that both the fetch and the binding read.
 */
package app.zalletix.view.bargaining;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.view.bargaining.bean.BargainingDataBean;
import app.zalletix.view.pay.PayActivity;

import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseAbsFragment;
import com.u1city.module.base.BaseActivity;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.module.util.ViewHolderUtils;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BargainingFragment extends BaseAbsFragment<PullToRefreshListView> {

    private boolean isDrawDown;
    private int dataType;

    /**
     * Replaced with a fresh list on every response. Rows are bound through getModels() from the
     * base class, not through this field.
     */
    private List<BargainingDataBean.RowsBean> dataBeans = new ArrayList<>();
    private int[] dataTypes = {0, 1, 2, 3};

    /**
     * Stores the data type in the arguments so that onCreate can read it back. Instances must be
     * created here, or getArguments() returns null in onCreate.
     */
    public static BargainingFragment getInstance(int dataType) {
        BargainingFragment fragment = new BargainingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataType = getArguments().getInt("dataType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_bargaining, true, false);
    }

    @Override
    public void initView() {
        super.initView();
        initAdapter();
        initNoneDataView();

        // Each request asks the server for ten rows per page.
        setPageSize(10);

        // Subscribes, through the base class, to the refresh broadcast action.
        setIntentFilter(new IntentFilter("action_refresh_bargaining"));
        getPullToRefreshAdapterViewBase().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions run one ahead of the model list, so position 1 maps to model 0.
                BargainingDataBean.RowsBean rb = (BargainingDataBean.RowsBean) getModels().get(position - 1);
                // Both ids are turned into strings by appending an empty string.
                IntentNavigator.openProductByItem(getActivity(), rb.getBusinessItemId() + "", rb.getStoreId() + "");
            }
        });
    }

    @Override
    protected void onDataPrepare(final boolean isRefresh) {
        this.isDrawDown = isRefresh;

        // Requests page indexPage, of size getPageSize(), for the current customer, filtered by
        // this tab's dataType.
        EasySupportApi.getInstance().requestBargainItemListByAgentId(AppState.getCurrentCustomerId(), dataType, indexPage, getPageSize(), new ResponseCallback(this.getActivity()) {
            @Override
            public void onResult(JsonResponse jsonResponse) throws Exception {
                try {
                    JsonParser jsonParser = new JsonParser<>();
                    // Starts from an empty list, so an empty result still hands the base class a
                    // non-null list along with the server total.
                    dataBeans = new ArrayList<>();
                    if (!StringUtils.isEmpty(jsonResponse.getResult())) {
                        dataBeans = jsonParser.parseList(jsonResponse.getString("rows"), BargainingDataBean.RowsBean.class);
                    }
                    // Passes the parsed rows, the server's total count and the caller's refresh
                    // flag on to the base class.
                    executeOnLoadDataSuccess(dataBeans, jsonResponse.getTotal(), isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure takes the same path as a network error: the refresh spinner
                    // stops and the list is left unchanged.
                    onError(1);
                }
            }

            // Errors only end the pull-to-refresh animation and show nothing to the user.
            @Override
            public void onError(int statusCode) {
                ((PullToRefreshListView) (pullToRefreshAdapterViewBase)).onRefreshComplete();
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    private void initNoneDataView() {
        ((ImageView) findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_order);
        ((TextView) findViewById(R.id.empty_view_tv)).setText("您还没有相关订单");

    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onGetView(int i, View view, ViewGroup viewGroup) {


        // Recycled rows are reused and inflated only when the list has none to give back.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_baraining_listdata, viewGroup, false);
        }
        ImageView img_item_bargaining_icon = ViewHolderUtils.get(view, R.id.img_item_bargaining_icon);
        TextView txt_item_bargaining_name = ViewHolderUtils.get(view, R.id.txt_item_bargaining_name);
        TextView txt_item_bargaining_priceTag = ViewHolderUtils.get(view, R.id.txt_item_bargaining_priceTag);
        TextView txt_item_bargaining_mPrice = ViewHolderUtils.get(view, R.id.txt_item_bargaining_mPrice);
        TextView txt_item_bargaining_pro = ViewHolderUtils.get(view, R.id.txt_item_bargaining_pro);
        ProgressBar progress_item_bargaining = ViewHolderUtils.get(view, R.id.progress_item_bargaining);
        LinearLayout ll_item_bargaining_progress = ViewHolderUtils.get(view, R.id.ll_item_bargaining_progress);
        TextView txt_item_bargaining_pay = ViewHolderUtils.get(view, R.id.txt_item_bargaining_pay);

        // Unlike the click handler, the bind index i maps directly onto the model list.
        BargainingDataBean.RowsBean row = (BargainingDataBean.RowsBean) getModels().get(i);
        if (row != null) {
            ImageHelper.getInstance().displayImage(row.getPicUrl(), R.drawable.ic_goods_default, img_item_bargaining_icon);
            StringUtils.setText(txt_item_bargaining_name, row.getTitle());
            StringUtils.setText(txt_item_bargaining_mPrice, row.getPrice() + "");
            // Trade status decides the layout. Status 0 shows the current price plus either a pay
            // button or progress, 1 shows the purchase price, and 2 shows the current price with
            // neither. Any other status leaves visibility as the recycled view had it.
            switch (row.getTradeStatus()) {
                case 0:
                    StringUtils.setText(txt_item_bargaining_priceTag, "当前价格 ¥ " + row.getCurrentPrice());
                    //订单状态为1时显示支付按钮
                    if (row.getOrderStatus() == 1) {
                        ll_item_bargaining_progress.setVisibility(View.GONE);
                        txt_item_bargaining_pay.setVisibility(View.VISIBLE);
                    } else {
                        ll_item_bargaining_progress.setVisibility(View.VISIBLE);
                        txt_item_bargaining_pay.setVisibility(View.GONE);

                        // For example, a schedule of "40" shows 已砍40%, and the bar below is set to
                        // 40 on its own scale.
                        txt_item_bargaining_pro.setText("已砍" + row.getBargainSchedule() + "%");

                        // The parsed schedule is cast to int, so any fractional part is dropped
                        // before it reaches the bar.
                        progress_item_bargaining.setProgress((int) NumberUtils.parseNumber(row.getBargainSchedule()));
                    }
                    break;
                case 1:
                    txt_item_bargaining_pay.setVisibility(View.GONE);
                    ll_item_bargaining_progress.setVisibility(View.GONE);
                    StringUtils.setText(txt_item_bargaining_priceTag, "购买价格 ¥ " + row.getCurrentPrice());
                    break;
                case 2:
                    txt_item_bargaining_pay.setVisibility(View.GONE);
                    ll_item_bargaining_progress.setVisibility(View.GONE);
                    StringUtils.setText(txt_item_bargaining_priceTag, "当前价格 ¥ " + row.getCurrentPrice());
                    break;
            }

            // The listener is set again on every bind, so a recycled view's button acts on this
            // row and not the one it showed before. It can only be tapped while status 0 with
            // order status 1 keeps it visible.
            txt_item_bargaining_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderBean orderBean = new OrderBean();
                    orderBean.setTid(row.getTradeNo());
                    orderBean.setStoreId(String.valueOf(row.getStoreId()));
                    // The customer id comes from the app state, not from the row.
                    orderBean.setCustomerId(String.valueOf(AppState.getCurrentCustomerId()));
                    orderBean.setOrderStatus(String.valueOf(row.getOrderStatus()));
                    // The amount to pay is the row's current bargained price.
                    orderBean.setPayment(String.valueOf(row.getCurrentPrice()));

                    Intent intent = new Intent();
                    intent.putExtra("model_order", orderBean);
                    // The cast on the next line requires the hosting activity to be a
                    // BaseActivity.
                    intent.setClass(getActivity(), PayActivity.class);
                    ((BaseActivity) getContext()).startActivity(intent, false);
                }
            });
        }
        return view;
    }
}
