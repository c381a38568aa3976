/*
 * Lists the customer's delivery addresses and, when started with isResult true, acts as a picker.
 * initView reads the flag, sets the title and back button and attaches the adapter. initData then
 * fetches the first page of up to 20 addresses and parses its list field into the adapter. A tap
 * returns the chosen AddressBean with RESULT_OK only in picker mode; otherwise taps do nothing.
 */
package app.zalletix.view.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.view.RealBaseActivity;

/**
 * 收货地址: the customer's delivery addresses. Opened with "isResult", a tap on an address hands it
 * back under "addressBean" and closes the screen.
 */
public class AddressManageActivity extends RealBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private boolean isResult;
    private AddressAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState, R.layout.activity_address_manage, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // Read once at setup rather than on each tap, so the mode is fixed for this instance.
        isResult = getIntent().getBooleanExtra("isResult", false);
        findViewById(R.id.ibt_back).setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("收货地址");

        ListView addressLv = (ListView) findViewById(R.id.lv_address);
        addressAdapter = new AddressAdapter(this);
        addressLv.setAdapter(addressAdapter);
        addressLv.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Page 1 with size 20: a customer with 25 addresses sees only the first 20.
        EasySupportApi.getInstance().getDeliveryDetailList(AppState.getCurrentCustomerId(), 1, 20, new ResponseCallback(this) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                addressAdapter.setModels(new JsonParser<AddressBean>().parseList(response.getString("list"), AddressBean.class));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isResult) {
            Intent data = new Intent();
            // The adapter item goes into the intent as an extra, so AddressBean must be
            // Serializable or Parcelable for this call to compile.
            data.putExtra("addressBean", addressAdapter.getItem(position));
            setResult(RESULT_OK, data);
            finishAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibt_back) {
            finishAnimation();
        }
    }
}
