/*
 * Confirms that a membership was opened or renewed and shows the privileges now granted. onCreate
 * reads vipTypeId and bjType from the intent. initView sets a message for the type and attaches a
 * grid adapter that holds totalList. initData asks the server with the customer id and type, then
 * refills totalList in place and refreshes the grid. The complete button and the back arrow both
 * leave through OnClick, which picks the next screen from the two type values and finishes this
 * one.
 */
package app.zalletix.view.platinum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.view.MainActivity;
import app.zalletix.view.platinum.adapter.GridRightAdapter;
import app.zalletix.view.platinum.bean.PrivilegeBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.JsonResponseCallback;
import com.u1city.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通成功页面
 */
public class PlatinumSuccessActivity extends BaseActivity {

    @Bind(R.id.grid_platinum_right)
    GridView gridPlatinumView;
    @Bind(R.id.tv_success_tips)
    TextView successTips;

    /**
     * Defaults to 0 when the intent lacks it, which matches neither branch in initView, so the tip
     * keeps its layout text.
     */
    private int vipTypeId;
    private int bjType;

    private GridRightAdapter adapter;


    private List<PrivilegeBean> totalList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.insertActivity(this);
        vipTypeId = getIntent().getIntExtra("vipTypeId", 0);
        bjType = getIntent().getIntExtra("bjType",0);
        onCreate(savedInstanceState, R.layout.activity_platinum_success, 0);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        super.initView();
        // Types 2 and 3 each get their own confirmation line.
        if(vipTypeId == 2){
            successTips.setText("已开启您的白金会员特权");
        }else if(vipTypeId == 3){
            successTips.setText("已开启您的黑金会员特权");
        }
        // The adapter keeps a reference to totalList, so initData must clear and add to it rather
        // than replace it.
        adapter = new GridRightAdapter(this, totalList);
        gridPlatinumView.setAdapter(adapter);
        gridPlatinumView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        //获取对应开通特权
        JsonResponseCallback responseCallback = new JsonResponseCallback(this) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                // A failed or empty response leaves the grid unchanged.
                if (response.isSuccess() && !StringUtils.isEmpty(response.getData())) {
                    //已获得特权
                    JsonParser<PrivilegeBean> parser = new JsonParser();
                    List<PrivilegeBean> tempList = parser.parseList(response.getString("privilegeMapList"), PrivilegeBean.class);
                    totalList.clear();
                    totalList.addAll(tempList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errCode) {
            }
        };
        // The request sends the type taken from the intent, so the listed privileges follow that
        // type.
        EasySupportApi.getInstance().openOrRenewBjSuccess(AppState.getCurrentCustomerId(),vipTypeId, responseCallback);
    }

    @OnClick({R.id.bt_complete, R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_complete:
            case R.id.iv_back:
                // Trace: vipTypeId 2 with bjType 2 goes to MainActivity; vipTypeId 2 with any
                // other bjType opens the member page with vipTypeId 2 and bjType 3; vipTypeId 3
                // opens it with vipTypeId 3 and bjType 2.
                Intent intent = new Intent();
                switch (vipTypeId){
                    case 2:
                        if(bjType == 2){
                            intent.setClass(PlatinumSuccessActivity.this, MainActivity.class);
                        }else{
                            intent.setClass(PlatinumSuccessActivity.this, PlatinumMemberActivity.class);
                            intent.putExtra("vipTypeId",2);
                            intent.putExtra("bjType",3);
                        }
                        break;
                    case 3:
                        intent.setClass(PlatinumSuccessActivity.this, PlatinumMemberActivity.class);
                        intent.putExtra("vipTypeId",3);
                        intent.putExtra("bjType",2);
                        break;
                }
                startActivity(intent);
                // Finishing removes this page from the back stack, so going back from the next
                // screen does not return to the success message.
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy drops the view references held in the two fields.
        ButterKnife.unbind(this);
    }

}
