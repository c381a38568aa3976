/*
 * Shows the return-shipping details for one order's refund. initView reads the OrderBean passed as
 * the "model_order" extra and binds the view fields. It then calls getExpressInfo, which asks
 * EasySupportApi for the express record by customer id, tid and goods id. On success the body is
 * parsed into ExpressInfoBean and fills the express block and the receiver block; on failure the
 * callback does nothing and the layout stays as inflated. The views must be bound before the
 * request, because the callback writes to those fields.
 */
package app.zalletix.view.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.model.javabean.order.ExpressInfoBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.view.RealBaseActivity;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.ApiCallback;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;

/**
 * 退款物流信息
 */
public class RefundExpressInfoActivity extends RealBaseActivity implements View.OnClickListener {

    private OrderBean order;

    private TextView receiversTv;

    private TextView receiverPhoneTv;

    private TextView receiverAddressTv;

    private TextView receiverRemarkTv;

    private View expressTitleRl;

    private TextView reimbursedExpressTv;

    private View expressMainLl;

    private TextView oddNumberTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second onCreate call passes the content layout and the shared title layout to the
        // base class, after the plain Android onCreate has run.
        super.onCreate(savedInstanceState, R.layout.activity_express_info, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();

        initTitle();

        // The extra must be present: getExpressInfo dereferences order without a null check.
        order = (OrderBean) getIntent().getSerializableExtra("model_order");

        receiversTv = (TextView) findViewById(R.id.activity_express_info_receivers_tv);
        receiverPhoneTv = (TextView) findViewById(R.id.activity_express_info_receivers_phone_tv);
        receiverAddressTv = (TextView) findViewById(R.id.activity_express_info_receivers_address_tv);
        receiverRemarkTv = (TextView) findViewById(R.id.activity_express_info_receivers_receiver_remark_tv);
        expressTitleRl = findViewById(R.id.activity_express_info_express_title_rl);
        reimbursedExpressTv = (TextView) findViewById(R.id.activity_express_info_receivers_express_tv);
        expressMainLl = findViewById(R.id.activity_express_info_express_main_ll);
        oddNumberTv = (TextView) findViewById(R.id.activity_express_info_odd_num_tv);

        getExpressInfo();
    }

    private void getExpressInfo() {
        // The customer id is turned into a string by concatenation, so an id of 42 is sent as
        // "42".
        EasySupportApi.getInstance().getExpressInfoByOrderId(order.getCustomerId() + "", order.getTid(), order.getGoodsId(), (ApiCallback) new ResponseCallback(this) {

            @Override
            public void onSuccess(JsonResponse response) {
                AppLog.debug(BaseActivity.TAG, "--GetRefundInfo-response---" + response.getBody());

                JsonParser<ExpressInfoBean> parser = new JsonParser<>();
                ExpressInfoBean refundInfoBean = (ExpressInfoBean) parser.parse(response.getBody(), ExpressInfoBean.class);

                // initExpressMessage hides the express block when the parsed bean is null, but
                // initReceiverInfo reads the bean directly, so it is called only with a parsed body.
                initExpressMessage(refundInfoBean);
                if (refundInfoBean != null) {
                    initReceiverInfo(refundInfoBean);
                }
            }

            @Override
            public void onFailure(int error) {

            }
        });
    }

    /**
     * Name and phone are always written. An empty address shows the no-address notice and hides
     * the receiver row, so the address view is left untouched. The remark row appears only when a
     * remark exists, prefixed with its label.
     */
    private void initReceiverInfo(ExpressInfoBean refundInfoBean) {
        StringUtils.setText(receiversTv, refundInfoBean.getReceiverName());
        StringUtils.setText(receiverPhoneTv, refundInfoBean.getReceiverMobile());

        if (StringUtils.isEmpty(refundInfoBean.getReceiverAddress())) {
            findViewById(R.id.no_adress_set_notice_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.receivers_info_rl).setVisibility(View.GONE);
        } else {
            StringUtils.setText(receiverAddressTv, refundInfoBean.getReceiverAddress());
        }

        if (StringUtils.isEmpty(refundInfoBean.getReceiverRemark())) {
            receiverRemarkTv.setVisibility(View.GONE);
        } else {
            receiverRemarkTv.setVisibility(View.VISIBLE);
            StringUtils.setText(receiverRemarkTv, "退货说明：" + refundInfoBean.getReceiverRemark());
        }
    }

    /**
     * The express block and its title are shown only when the bean is non-null and has an express
     * number. A record with a company name but no number hides both.
     */
    private void initExpressMessage(ExpressInfoBean refundInfoBean) {

        if (refundInfoBean != null && !StringUtils.isEmpty(refundInfoBean.getExpressNo())) {
            expressMainLl.setVisibility(View.VISIBLE);
            expressTitleRl.setVisibility(View.VISIBLE);
            setText(reimbursedExpressTv, refundInfoBean.getExpressName(), "退货快递：", getResources().getColor(R.color.dark_text_color));
            setText(oddNumberTv, refundInfoBean.getExpressNo(), "快递单号：", getResources().getColor(R.color.dark_text_color));
        } else {
            expressTitleRl.setVisibility(View.GONE);
            expressMainLl.setVisibility(View.GONE);
        }
    }

    /**
     * Joins label and value and passes the label length to colorSpan, which is the index where the
     * value starts. For the label "快递单号：" (5 characters) and the value "SF123", the result is
     * "快递单号：SF123" with start index 5. An empty value shows the label alone.
     */
    private void setText(TextView text, String expressName, String expressText, int color) {
        if (!StringUtils.isEmpty(expressName)) {
            text.setText(SpanUtils.colorSpan(expressText + expressName, color, expressText.length()));
        } else {
            text.setText(expressText);
        }
    }

    private void initTitle() {
        findViewById(R.id.ibt_back).setOnClickListener(this);
        TextView titleTV = (TextView) findViewById(R.id.tv_title);
        titleTV.setText("邮寄信息");
        // TextView.setTextSize(float) is in scaled pixels, so the title is 20sp.
        titleTV.setTextSize(20);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same page name, so each visit is
        // recorded as one span.
        StatService.onPageStart(this, "邮寄信息");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "邮寄信息");
    }

    @Override
    public void onClick(View v) {
        // Only the title's back button is routed here.
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
        }
    }
}
