/*
 * Shows the current customer's orders of one numeric data type as a pull-to-refresh list, loaded
 * through EasySupportApi in pages of five. onDataPrepare records whether the load is a pull-down
 * and sends the page index, page size and type. onLineCallBack then parses the orderList field and
 * passes the list, the total and that recorded flag back to the base fragment. A broadcast with
 * action_refresh_order and a tab index reloads only the instance whose type matches that index in
 * dataTypes. Tapping the empty-state image or text starts a first load again.
 */
package app.zalletix.view.order;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.order.OrderBean;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseAbsFragment;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list type is kept in the fragment arguments too, so an instance that the framework rebuilds
 * through the public no-arg constructor reads it back in onCreate.
 */
public class OrderFragment extends BaseAbsFragment<PullToRefreshListView> implements View.OnClickListener {
    // 订单列表的数据类型
    private int dataType;
    /**
     * Maps the tab index carried by the refresh broadcast to a data type, so index 2 selects type
     * 3; any index outside 0 to 3 is ignored in onReceiveBroadCast.
     */
    private int[] dataTypes = {0, 1, 3, 5};// 广播中的标签下标对应的数据类型
    /**
     * Pull-down flag of the request in flight, which the callback passes unchanged to
     * executeOnLoadDataSuccess.
     */
    private boolean isDrawDown;

    /**
     * Writes the type to the arguments bundle as well as the field; newInstance is the only
     * caller, so every instance it builds can read the type back in onCreate.
     */
    private OrderFragment(int type) {
        this.dataType = type;
        Bundle args = new Bundle();
        args.putInt("dataType", type);
        setArguments(args);
    }

    /**
     * Used when the fragment is rebuilt by the framework; dataType stays 0 until onCreate reads it
     * from the arguments, and stays 0 if there are none.
     */
    public OrderFragment() {
    }

    public static OrderFragment newInstance(int type) {
        return new OrderFragment(type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_order, true, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataType = getArguments().getInt("dataType");
        }

    }

    @Override
    public void initView() {
        super.initView();

        OrderAdapter mAdapter = new OrderAdapter(getActivity());
        initAdapter(mAdapter);
        initNoneDataView();
        // The same page size is sent with each request in onDataPrepare.
        setPageSize(5);
        // Registers for the same action string that onReceiveBroadCast compares against.
        setIntentFilter(new IntentFilter("action_refresh_order"));
    }

    private void initNoneDataView() {
        ImageView mImageView = (ImageView) findViewById(R.id.empty_view_iv);
        mImageView.setImageResource(R.drawable.empty_image_order);
        TextView mTextView = (TextView) findViewById(R.id.empty_view_tv);
        mTextView.setText("您还没有相关订单");
        mImageView.setOnClickListener(this);
        mTextView.setOnClickListener(this);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        // Gives -1 when the extra is missing, which fails the range check below, so nothing
        // reloads.
        int tabId = intent.getIntExtra("EXTRA_ORDER_TAB_ID", -1);

        AppLog.debug(TAG, "action:" + action + " -- dataType:" + dataType);

        if (tabId >= 0 && tabId < dataTypes.length) {
            // For example, tabId 1 maps to type 1, so only the fragment created with type 1 calls
            // getData(true).
            if ("action_refresh_order".equals(action) && dataType == dataTypes[tabId]) {
                getData(true);
            }
        }
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    protected void onDataPrepare(boolean isPullDown) {
        isDrawDown = isPullDown;
        int customerId = AppState.getCurrentCustomerId();
        EasySupportApi.getInstance().getNewCustomerAllOrderList(customerId, getIndexPage(), getPageSize(), dataType, "0", onLineCallBack);
    }

    private ResponseCallback onLineCallBack = new ResponseCallback(this) {

        @Override
        public void onResult(JsonResponse response) {
            List<OrderBean> orderBeanList = new ArrayList<>();

            try {
                JsonParser<OrderBean> mParser = new JsonParser<>();
                // An empty result keeps the empty list, and it is still reported as a success
                // together with the response total.
                if (!StringUtils.isEmpty(response.getResult())) {
                    orderBeanList = mParser.parseList(response.getString("orderList"), OrderBean.class);
                }

                executeOnLoadDataSuccess(orderBeanList, response.getTotal(), isDrawDown);
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure goes to onError, so the pull-to-refresh indicator still stops.
                onError(1);
            }
        }

        @Override
        public void onError(int errorNo) {
            ((PullToRefreshListView) pullToRefreshAdapterViewBase).onRefreshComplete();//刷新完成
        }
    };

    @Override
    @Deprecated
    public void onRefresh() {
        //不做处理
    }

    @Override
    public void onClick(View v) {
        // Marks the next load as a first load before reloading; initNoneDataView attaches this
        // handler to both empty-state views.
        setFirstLoading(true);
        initData();
    }

    @Override
    public void onDestroy() {
        EasySupportApi.getInstance().sendMessage(this);
        super.onDestroy();
    }
}
