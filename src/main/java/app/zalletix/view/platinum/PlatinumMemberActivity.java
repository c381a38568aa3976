/*
 * Shows a member's card, the privileges already held and the privileges not yet obtained, for the
 * member type read from the launching intent. onCreate reads vipTypeId and bjType and passes the
 * layout to the base onCreate. initView binds the views and attaches two three-column grids whose
 * adapters share the hasLsit and noList lists. initData requests the member index and, on success,
 * refills both lists in place, refreshes the grids and hands the same response to setOtherData for
 * the card text, colours and renewal buttons. Clicks from all bound views end in OnClick.
 */
package app.zalletix.view.platinum;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.presenter.H5.WebPageNavigator;
import app.zalletix.view.platinum.adapter.MemberRecyAdapter;
import app.zalletix.view.platinum.bean.PrivilegeBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.JsonResponseCallback;
import com.u1city.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 白金会员页面--有效期内容
 */
public class PlatinumMemberActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_card)
    RelativeLayout bgCard;
    @Bind(R.id.ivUserHead)
    ImageView userImg;
    @Bind(R.id.memberName)
    TextView memberName;
    @Bind(R.id.tvUserName)
    TextView userName;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_save_money)
    TextView save;
    @Bind(R.id.tv_renewal)
    TextView tvRenewal;
    @Bind(R.id.grid_platinum_right)
    RecyclerView gridHasOpen;
    @Bind(R.id.grid_no_right)
    RecyclerView gridNoOpen;
    @Bind(R.id.tv_check)
    TextView tvCheck;
    @Bind(R.id.rl_scalable)
    LinearLayout scalable;
    @Bind(R.id.bt_renewal)
    Button btRenewal;

    /**
     * 会员标识
     */
    private int vipTypeId;
    /**
     * Read from the intent and passed unchanged to both grid adapters; this class never branches
     * on it.
     */
    private int bjType;

    private MemberRecyAdapter AlerAdapter;
    private MemberRecyAdapter noAdapter;

    /**
     * The adapters hold these same list objects, so initData clears and refills them in place;
     * assigning new lists would leave the grids showing old data.
     */
    private List<PrivilegeBean> hasLsit = new ArrayList<>();
    private List<PrivilegeBean> noList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.insertActivity(this);
        bjType = getIntent().getIntExtra("bjType",0);
        // When the intent carries no vipTypeId, the current view mode string from AppState is
        // parsed as the type number.
        vipTypeId = getIntent().getIntExtra("vipTypeId", Integer.parseInt(AppState.getViewMode()));
        onCreate(savedInstanceState, R.layout.activity_platinum_member, 0);
    }

    @Override
    public void initView() {
        // Binding comes first because the lines below use tvTitle and both grids.
        ButterKnife.bind(this);
        super.initView();
        // The title is set early from the intent's type, and setOtherData sets the same text again
        // once data arrives; any other type keeps the layout's title.
        if(vipTypeId == 2){
            tvTitle.setText("98会员");
        }else if(vipTypeId == 3){
            tvTitle.setText("398会员");
        }
        //有效权益详情
        FullyGridLayoutManager alerManager = new FullyGridLayoutManager(this,3);
        // Both grids use three columns, and each adapter also receives vipTypeId and bjType.
        gridHasOpen.setLayoutManager(alerManager);
        AlerAdapter = new MemberRecyAdapter(this,hasLsit,vipTypeId,bjType );
        gridHasOpen.setAdapter(AlerAdapter);
        AlerAdapter.setOnClickListener(new MemberRecyAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {

            }
        });
        //未获得详情
        FullyGridLayoutManager noManager = new FullyGridLayoutManager(this,3);
        gridNoOpen.setLayoutManager(noManager);
        noAdapter = new MemberRecyAdapter(this,noList,vipTypeId,bjType);
        gridNoOpen.setAdapter(noAdapter);
        noAdapter.setOnClickListener(new MemberRecyAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {

            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        //获取会员权益
        JsonResponseCallback responseCallback = new JsonResponseCallback(this) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                // A failed or empty response leaves the lists and all views as they were.
                if (response.isSuccess() && !StringUtils.isEmpty(response.getData())) {
                    //已获得特权
                    JsonParser<PrivilegeBean> parser = new JsonParser();
                    List<PrivilegeBean> tempList = parser.parseList(response.getString("privilegeMapList"), PrivilegeBean.class);
                    // Clearing before adding keeps repeated calls from stacking duplicate
                    // privileges in the grid.
                    hasLsit.clear();
                    hasLsit.addAll(tempList);
                    //未获得特权
                    noList.clear();
                    // The not-yet-obtained list is optional in the response; when it is empty,
                    // noList stays empty after the clear above.
                    if(!StringUtils.isEmpty(response.getString("privilegeUpMapList"))){
                        JsonParser<PrivilegeBean> noParser = new JsonParser();
                        List<PrivilegeBean> temNopList = noParser.parseList(response.getString("privilegeUpMapList"), PrivilegeBean.class);
                        noList.addAll(temNopList);
                        noAdapter.notifyDataSetChanged();
                    }

                    AlerAdapter.notifyDataSetChanged();
                    // Example: if privilegeUpMapList is empty, noList.size() is 0 and the scalable
                    // section is hidden.
                    if(noList.size()==0){
                        scalable.setVisibility(View.GONE);
                    }
                    // Card details are filled only after a successful, non-empty response, from
                    // the same response object.
                    setOtherData(response);
                }
            }

            @Override
            public void onError(int errCode) {
            }
        };
        // This also runs from onResume, so the member page is fetched again each time it comes back
        // to the foreground.
        EasySupportApi.getInstance().toVipIndex(AppState.getCurrentCustomerId(), responseCallback);
    }

    @OnClick({R.id.tv_check, R.id.iv_back, R.id.tv_renewal, R.id.bt_renewal})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Opens a web page through WebPageNavigator.openCollectPage.
            case R.id.tv_check:
                new WebPageNavigator(this).openCollectPage();
                break;
            case R.id.iv_back:
                this.finishAnimation();
                break;
            // tv_renewal and bt_renewal share one branch, so both renewal entries behave the same
            // way.
            case R.id.tv_renewal:
            case R.id.bt_renewal:
                //续费
                switch (vipTypeId){
                    case 2:
                        IntentNavigator.openNinetyEightMember(this,this.vipTypeId,3,null);
                        break;
                    case 3:
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy drops the view references held in the fields.
        ButterKnife.unbind(this);
    }

    public void setOtherData(JsonResponse response) {
        // getString throws JSONException when a key is missing; the catch stops at that point, so
        // views after the missing key keep their earlier text.
        try {
            ImageHelper.getInstance().loadImage(response.getString("avatarUrl"), R.drawable.img_default_customer, userImg);
            StringUtils.setText(userName, response.getString("nickName"));
            StringUtils.setText(memberName, response.getString("vipTypeName"));
            // Example: vipTypeId 3 shows a fixed lifetime text and white savings text, while
            // vipTypeId 2 shows bjDueTime with a suffix and dark brown savings text.
            if ( vipTypeId == 3){
                StringUtils.setText(tvEndTime,"终身享特权");
                save.setTextColor(Color.parseColor("#ffffff"));
            }else{
                StringUtils.setText(tvEndTime,response.getString("bjDueTime")+"到期");
                save.setTextColor(Color.parseColor("#6B3C12"));

            }
            StringUtils.setText(save,"累计节省" + response.getString("spareMoneyTotal") + "元");
            // Only types 2 and 3 change the title, card background and renewal views: type 2 shows
            // both renewal views, type 3 hides them, and any other value keeps the layout
            // defaults.
            switch (vipTypeId){
                case 2:
                    tvTitle.setText("98会员");
                    bgCard.setBackgroundResource(R.drawable.bg_member_card);
                    tvRenewal.setVisibility(View.VISIBLE);
                    btRenewal.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvTitle.setText("398会员");
                    bgCard.setBackgroundResource(R.drawable.bg_member_card_black);
                    tvRenewal.setVisibility(View.GONE);
                    btRenewal.setVisibility(View.GONE);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
