/*
 * Displays the shipping tracking for one order, whose id comes from the order_id intent extra.
 * initView sets up the title, two empty views and the list; initData asks EasySupportApi for that
 * order's express info for the current customer. getExpressCallback fills the courier name, the
 * tracking number and the list of tracking steps. The response selects one of three states: a
 * whole-page empty view on an empty result or an error, the header over a list-level empty view
 * when there are no steps, or the full list. onResume and onPause mark the page start and end in
 * StatService.
 */
package app.zalletix.view.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.order.ExpressInfoBean;
import app.zalletix.view.RealBaseActivity;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OrderLogisticsDetailActivity extends RealBaseActivity implements View.OnClickListener {
    //头部
    private TextView numTv, sourceTv;
    //列表
    private ListView infoLv;
    private ExpressAdapter expressAdapter;
    //view
    private View logisticsView, emptyView, emptyListView;
    private ImageView emptyIv;
    private TextView emptyTv;
    private String orderId;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        super.onCreate(arg0, R.layout.activity_logistics, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();

        initEmptyView();
        //空页面view
        initListViewEmptyView();
        //可见view
        logisticsView = findViewById(R.id.activity_logistics_ll);

        numTv = (TextView) findViewById(R.id.activity_logistics_num_tv);
        sourceTv = (TextView) findViewById(R.id.activity_logistics_source_tv);

        infoLv = (ListView) findViewById(R.id.activity_logistics_lv);

        expressAdapter = new ExpressAdapter(this);
        infoLv.setAdapter(expressAdapter);

        // initData sends no request when this id is null or empty.
        orderId = getIntent().getStringExtra("order_id");

        getExpressCallback.setShowLoading(false);
    }

    private void initEmptyView() {
        emptyView = findViewById(R.id.activity_logistics_empty_view);
        emptyIv = (ImageView) emptyView.findViewById(R.id.empty_view_iv);
        emptyTv = (TextView) emptyView.findViewById(R.id.empty_view_tv);

        emptyIv.setImageResource(R.drawable.empty_image_logistics);
        emptyTv.setText("暂时没有物流信息哦~");
    }

    private void initListViewEmptyView() {
        emptyListView = findViewById(R.id.activity_logistics_list_empty_view);
        ImageView mImageView = (ImageView) emptyListView.findViewById(R.id.empty_view_iv);
        TextView mTextView = (TextView) emptyListView.findViewById(R.id.empty_view_tv);
        mImageView.setImageResource(R.drawable.empty_image_logistics);
        mTextView.setText("暂时没有物流信息哦~");
    }

    private void initTitle() {
        TextView tvHead = (TextView) findViewById(R.id.tv_title);
        tvHead.setText("物流详情");
        tvHead.setTextSize(20);
        findViewById(R.id.ibt_back).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "物流详情");

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "物流详情");
    }

    @Override
    public void initData() {
        super.initData();
        int customerId = AppState.getCurrentCustomerId();
        // Without an id there is no request and no callback, so neither empty view is switched on
        // from here.
        if (!StringUtils.isEmpty(orderId)) {
            EasySupportApi.getInstance().getExpressInfoList(customerId, orderId, getExpressCallback);
        }
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.ibt_back:
                this.finishAnimation();
                break;
        }
    }

    private ResponseCallback getExpressCallback = new ResponseCallback(this) {
        @Override
        public void onResult(JsonResponse response) {
            try {
                JsonParser<ExpressInfoBean> mParser = new JsonParser<>();
                if (!StringUtils.isEmpty(response.getResult())) {
                    AppLog.debug("logistic", "has info");
                    // A non-empty result shows the header block and hides the whole-page empty
                    // view before the steps are checked.
                    logisticsView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    List<ExpressInfoBean> expressList = new ArrayList<>();
                    expressList = mParser.parseList(response.getString("expressList"), ExpressInfoBean.class);

                    String express = response.getString("expressCompany");
                    // The courier name and tracking number are written only when present;
                    // otherwise the layout's text stays.
                    if (!StringUtils.isEmpty(express))
                        sourceTv.setText("快递公司：" + express);
                    String expressNo = response.getString("expressNo");
                    if (!StringUtils.isEmpty(expressNo))
                        numTv.setText("快递单号：" + expressNo);
                    // With zero steps the header stays visible, but the list is swapped for its
                    // own empty view.
                    if (expressList.size() > 0) {
                        emptyListView.setVisibility(View.GONE);
                        infoLv.setVisibility(View.VISIBLE);
                    } else {
                        emptyListView.setVisibility(View.VISIBLE);
                        infoLv.setVisibility(View.GONE);
                    }
                    expressAdapter.setModels(expressList);
                } else {
                    logisticsView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                onError(1);
            }
        }

        @Override
        public void onError(int errorNo) {
            // Errors and parse failures both end here, hiding the header and the list together.
            logisticsView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Draws each tracking step as a timeline row. The first row gets its own icon and the others
     * share one, and only the last row gets extra bottom padding.
     */
    private class ExpressAdapter extends U1CityAdapter<ExpressInfoBean> {


        private int paddingRight;
        private int paddingBottom;

        public ExpressAdapter(Context context) {
            super(context);
            // Converts 15dp right and 20dp bottom padding to pixels once, for the device density.
            paddingRight = DensityUtils.dip2px(context, 15);
            paddingBottom = DensityUtils.dip2px(context, 20);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ExpressInfoBean model = getModels().get(position);

            if (convertView == null)
                convertView = inflater.inflate(R.layout.layout_logistics_item, null);
            if (model != null) {
                // For example, with three steps position 2 gets the 20dp bottom padding; the
                // others get 0, so a reused last-row view loses it.
                if (position >= 0 && position == getCount() - 1)
                    convertView.setPadding(0, 0, paddingRight, paddingBottom);
                else
                    convertView.setPadding(0, 0, paddingRight, 0);

                ImageView stateIv = ViewHolderUtils.get(convertView, R.id.layout_logistics_item_iv);
                TextView desTv = ViewHolderUtils.get(convertView, R.id.layout_logistics_item_des_tv);
                TextView timeTv = ViewHolderUtils.get(convertView, R.id.layout_logistics_item_time_tv);
                ImageView arrowIv = ViewHolderUtils.get(convertView, R.id.layout_logistics_item_arrow_iv);

                // Position 0 is the first step in the order returned by the response; its icon
                // differs from every later step.
                if (position != 0)
                    stateIv.setImageResource(R.drawable.img_state1);
                else
                    stateIv.setImageResource(R.drawable.ic_time_axis);

                // The arrow is hidden on every row.
                arrowIv.setVisibility(View.GONE);
                StringUtils.setText(desTv, model.getExpressInfo());
                StringUtils.setText(timeTv, model.getExpressTime());
            }
            return convertView;
        }
    }
}
