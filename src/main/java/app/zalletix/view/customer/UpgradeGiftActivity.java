/*
 * Lists the upgrade gift packages for one member level in a staggered grid under a fixed header
 * view. initView reads the level from an intent extra and builds the grid and its adapter.
 * initData then asks the server for that level's package list and hands the parsed GiftBean list
 * to the adapter. In the title bar, the back button finishes the screen and the right-hand icon,
 * shown as a help image, opens a readme dialog. Page start and end are reported to Baidu's
 * StatService in onResume and onPause.
 */
package app.zalletix.view.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.customer.GiftBean;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.customView.SimpleCloseableDialog;

import com.baidu.mobstat.StatService;
import com.etsy.android.grid.StaggeredGridView;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.util.ViewHolderUtils;

import java.util.List;

/**
 * 升级礼包
 */

public class UpgradeGiftActivity extends RealBaseActivity implements View.OnClickListener {

    /**
     * Defaults to -1 when the intent lacks EXTRA_VIP_LEVEL, and is sent unchanged as the level
     * argument of getPackageByLevelList.
     */
    private int vipLevel;//升级礼包等级

    /**
     * Kept as a field because the adapter inflates each grid cell with it.
     */
    private LayoutInflater inflater;

    private StaggeredGridView gridView;
    private View headView;

    private UpgradeAdapter upgradeAdapter;

    /**
     * Replaced on each successful response, and the adapter is given the same list.
     */
    private List<GiftBean> giftBeen;

    private SimpleCloseableDialog upgradeGiftReadmeDialog;//升级礼包说明弹窗

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState, R.layout.activity_upgrade_gift, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();

        Intent intent = getIntent();
        vipLevel = intent.getIntExtra("EXTRA_VIP_LEVEL", -1);

        inflater = LayoutInflater.from(this);
        gridView = (StaggeredGridView) findViewById(R.id.activity_upgrade_gift_sgv);
        // Inflated without a parent and added before setAdapter, so the header sits above the gift
        // cells.
        headView = LayoutInflater.from(this).inflate(R.layout.head_upgrade_gift, null);
        gridView.addHeaderView(headView);

        upgradeAdapter = new UpgradeAdapter(this);
        gridView.setAdapter(upgradeAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Depends on vipLevel and upgradeAdapter from initView, so initView must have run first.
        EasySupportApi.getInstance().getPackageByLevelList(AppState.getCurrentCustomerId(), vipLevel, new ResponseCallback(this) {
            @Override
            public void onResult(JsonResponse jsonResponse) {
                try {
                    JsonParser<GiftBean> giftBeanJsonParser = new JsonParser<>();
                    // Any exception while reading the packageList field or parsing it is caught
                    // and printed, which leaves the adapter's earlier contents in place.
                    giftBeen = giftBeanJsonParser.parseList(jsonResponse.getField("packageList"), GiftBean.class);
                    upgradeAdapter.setModels(giftBeen);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    /***
     * 初始化标题
     */
    private void initTitle() {
        findViewById(R.id.ibt_back)
                .setOnClickListener(this);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("升级礼包");
        tv_title.setTextSize(20);

        // The share slot of the title layout is reused as a help button: it is made visible, given
        // the help icon and routed to onClick.
        ImageView iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setImageResource(R.drawable.ic_help);
        iv_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both title buttons share this listener and are told apart by view id.
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.iv_share:
                showUpgradeGiftReadmeDialog();
                break;
        }
    }

    /**
     * 升级礼包说明弹窗
     */
    private void showUpgradeGiftReadmeDialog(){
        // Built and filled once on the first tap. Later taps show the same dialog again.
        if(null == upgradeGiftReadmeDialog){
            upgradeGiftReadmeDialog = new SimpleCloseableDialog(this);
            upgradeGiftReadmeDialog.setContent(R.layout.dialog_content_upgrade_readme);
        }
        upgradeGiftReadmeDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page name as onPause, so the start and end events form a pair.
        StatService.onPageStart(this, "升级礼包");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "升级礼包");
    }


    /**
     * 升级礼包Adpater
     */
    private class UpgradeAdapter extends U1CityAdapter<GiftBean> {

        public UpgradeAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GiftBean giftBean = (GiftBean) getItem(position);

            // A cell is inflated only when no recycled view is given. A recycled cell keeps its
            // views, and only its image and title are set below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_upgrade_gift, null);
            }
            ImageView upgradeGiftIv = (ImageView) ViewHolderUtils.get(convertView, R.id.item_upgrade_gift_iv);
            ImageHelper.getInstance().displayImage(giftBean.getPicUrl(), R.drawable.list_loading_goods2, upgradeGiftIv);

            TextView upgradeGiftTitleTv = (TextView) ViewHolderUtils.get(convertView, R.id.item_upgrade_gift_title_tv);
            StringUtils.setText(upgradeGiftTitleTv, giftBean.getTitle());

            return convertView;
        }
    }
}
