/*
 * Shows a paged grid of group-buy offers for one store, using the store, link and channel ids
 * passed in as intent extras. During view setup it asks for location permission and takes one
 * location fix. Every outcome, including denial or a failed fix, stores coordinates on the shared
 * App context (0,0 when there is none) and then calls getData(true). onDataPrepare sends those
 * coordinates and the paging values to the group-activity list API, and standardCallback puts the
 * parsed reply into the grid. onGetView binds each cell, mostly from the offer's first item, and
 * the title bar offers back and a share sheet that links to a web version of the page for the
 * current store id.
 */
package app.zalletix.view.groupOn;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.center.ShareHelper;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.groupOn.GroupOnBean;
import app.zalletix.model.modelWork.webpage.ShareUrlHelper;
import app.zalletix.view.login.WelcomeActivity;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.image.ImageLoadHelper;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.businessframe.common.format.DistanceUtils;
import com.u1city.businessframe.common.permission.PermissionHelper;
import com.u1city.businessframe.framework.model.image.helper.ImageOptionsUtils;
import com.u1city.businessframe.framework.model.image.url.ImageUrlUtils;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.pulltorefresh.PullToRefreshGridView;
import com.u1city.module.util.ViewHolderUtils;

import java.text.DecimalFormat;
import java.util.List;

import moncity.amapcenter.LocationCenter;
import moncity.amapcenter.LocationInfo;
import moncity.amapcenter.OnceLocationBusiness;
import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.engine.ShareImageEngine;
import moncity.umengcenter.share.view.ShareViewConfig;

/**
 * 描述：拼团活动界面
 */
public class GroupOnActivity extends BaseAbsActivity<PullToRefreshGridView> implements View.OnClickListener {


    /**
     * 是否有开启定位权限
     */
    private boolean hasPermision = true;

    /**
     * Both start from the last position kept on the App context; initLocation overwrites them once
     * permission and a fix resolve.
     */
    private double longitude = App.getContext().customerLng;
    private double latitude = App.getContext().customerLat;
    /**
     * Comes from the storeId extra, but standardCallback replaces it with the server's storeId
     * whenever mLinkId isn't "0". Product links and the share URL read it when tapped, so they see
     * the replaced value.
     */
    private String mStoreId;
    private String mLinkId;
    private String easyChannelId;
    private DisplayImageOptions options = ImageOptionsUtils.getOptions(
            R.drawable.list_loading_goods2);
    /**
     * Formats prices with exactly two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    private ImageView ivShare;
    private TextView title;
    private TextView noRecordTextView;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        // Registered with App here and removed in onDestroy, so the two calls must stay paired.
        App.insertActivity(this);
        // Extras are read before the layout-taking onCreate overload, so mStoreId, mLinkId and
        // easyChannelId already hold their values for anything that call runs.
        mStoreId = getIntent().getStringExtra("storeId");
        mLinkId = getIntent().getStringExtra("linkId");
        easyChannelId = getIntent().getStringExtra("easyChannelId");
        super.onCreate(arg0, R.layout.activity_groupon, R.layout.title_default);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        App.clearActivity(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Called before the adapter is set up. Each of initLocation's callbacks ends in
        // getData(true), which is how this screen asks for its first page.
        initLocation();

        ((ImageView) findViewById(R.id.image_nogoods)).setImageResource(R.drawable.empty_image_product_list);

        //没有数据显示
        noRecordTextView = (TextView) findViewById(R.id.textNoneData);
        // Default empty-state text; standardCallback.onFailure replaces it when the response code
        // is "001".
        noRecordTextView.setText("暂无相关商品，先去其他地方逛逛吧~");
        noRecordTextView.setTextSize(16);
        noRecordTextView.setTextColor(getResources().getColor(R.color.light_text_color));

        findViewById(R.id.ibt_back).setOnClickListener(this);
        title = (TextView) findViewById(R.id.tv_title);
        title.setText("拼团活动");
        ivShare = (ImageView) findViewById(R.id.iv_share);
        ivShare.setImageResource(R.drawable.ic_title_share);
        ivShare.setOnClickListener(this);
        // Shown from the start; a failed load hides it and a successful one shows it again.
        ivShare.setVisibility(View.VISIBLE);
        setFooterViewBgColor(R.color.background_color);
        initAdapter();
    }

    /**
     * Requests coarse and fine location together. On success it starts a single location fix; on
     * denial it falls back at once to coordinates 0,0. Every branch ends in getData(true), so the
     * list loads whether or not a position is found.
     */
    private void initLocation() {
        PermissionHelper.getInstance().requestPermissions(this, new PermissionCallBack() {
            @Override
            public void onSuccess(String permission) {
                LocationCenter.getInstance().startOnceLocation(GroupOnActivity.this, new OnceLocationBusiness.LocationInfoListener() {
                    @Override
                    public void getLocation(LocationInfo location) {
                        // A fix counts only when both values are non-zero. For example, longitude
                        // 121.47 with latitude 0 is treated as no fix, and both values are reset
                        // to 0.
                        if (location.getLongitude() != 0 && location.getLatitude() != 0) {
                            // The App context is written first so other screens see the new
                            // position. The local fields read by onDataPrepare are then copied
                            // from it, and city and address are stored as well.
                            App.getContext().customerLng = location.getLongitude();
                            App.getContext().customerLat = location.getLatitude();
                            latitude = App.getContext().customerLat;
                            longitude = App.getContext().customerLng;
                            App.getContext().customerCity = location.getCity();
                            App.getContext().address = location.getAddress();
                            getData(true);
                        } else {
                            latitude = 0.0;
                            longitude = 0.0;
                            App.getContext().customerLng = longitude;
                            App.getContext().customerLat = latitude;
                            getData(true);
                        }
                    }

                    // A failed location attempt is handled the same way as an unusable fix:
                    // coordinates become 0,0 and the list is loaded.
                    @Override
                    public void setFailAction() {
                        latitude = 0.0;
                        longitude = 0.0;
                        App.getContext().customerLng = longitude;
                        App.getContext().customerLat = latitude;
                        getData(true);
                    }
                });
            }

            @Override
            public void onfail(String permission) {
                stopLoading();
                latitude = 0.0;
                longitude = 0.0;
                App.getContext().customerLng = longitude;
                App.getContext().customerLat = latitude;
                getData(true);
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    protected void onDataPrepare(boolean isRefresh) {

        // The same callback instance serves every page request, and it is told not to show
        // progress before each call.
        standardCallback.setShowProgress(false);
        // The customer id is turned into a string by concatenation. Latitude and longitude are
        // whatever initLocation last stored (0,0 when no fix was found), and paging comes from
        // getIndexPage and getPageSize.
        EasySupportApi.getInstance().getAllGroupActivityList("" + AppState.getCurrentCustomerId(), mStoreId, easyChannelId, mLinkId,
                getString(R.string.GROUP_VERSION), latitude, longitude, getIndexPage(), getPageSize(), standardCallback);
    }

    /**
     * One callback instance handles every page response. On success it parses groupActivityList
     * into GroupOnBean objects and passes them with the total to executeOnLoadDataSuccess. On
     * failure it passes a null list with total 0 through that same method, so failure is reported
     * through the same path with nothing to show.
     */
    private ResponseCallback standardCallback = new ResponseCallback(this) {
        @Override
        public void onSuccess(JsonResponse response) throws Exception {
            JsonParser<GroupOnBean> parser = new JsonParser<>();

            // A reply that isn't marked as a success adds nothing to the grid and leaves the share
            // icon as it was.
            if (response.isSuccess()) {
                List<GroupOnBean> lists = parser.parseList(response.getStringValue("groupActivityList"), GroupOnBean.class);
                ivShare.setVisibility(View.VISIBLE);
                // A null linkId extra also passes this test, so only an explicit "0" keeps the
                // store id that came from the intent.
                if (!"0".equals(mLinkId)) {
                    mStoreId = response.getStringValue("storeId");
                }
                executeOnLoadDataSuccess(lists, response.getTotal(), isDrawDown());
            }
        }

        @Override
        public void onRetry(int retryIndex) {
        }

        @Override
        public void onFailure(JsonResponse response) {
            super.onFailure(response);
            // Code "001" replaces the empty-state text with a note that the customer's store isn't
            // taking part; any other code keeps the default text.
            if (response.getCode().equals("001")) {
                noRecordTextView.setText("您所在的门店暂时不参与该活动！");
            }
            ivShare.setVisibility(View.GONE);
            executeOnLoadDataSuccess(null, 0, isDrawDown());
        }
    };

    /**
     * Takes the picture, original price, title, sale status and click target from the offer's
     * first item in getItemList. Group price, group size, store name and distance come from the
     * offer itself.
     */
    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        final GroupOnBean bean = (GroupOnBean) getModels().get(position);
        if (convertView == null)
            convertView = LayoutInflater.from(this).inflate(R.layout.item_group_on_new, null);
        ImageView iv_goods = (ImageView) ViewHolderUtils.getView(convertView, R.id.groupon_goods_iv);
        TextView tv_price = (TextView) ViewHolderUtils.getView(convertView, R.id.groupon_goods_orgin_price_tv);
        TextView groupOn_price = (TextView) ViewHolderUtils.getView(convertView, R.id.groupon_price_tv);
        TextView tv_peopleNum = (TextView) ViewHolderUtils.getView(convertView, R.id.groupon_peopleNum_tv);
        ImageView iv_groupon_saleout = (ImageView) ViewHolderUtils.getView(convertView, R.id.groupon_goods_saleout_iv);
        TextView tv_groupon_title = (TextView) ViewHolderUtils.getView(convertView, R.id.groupon_goods_title);
        Button bt_groupon_buy = (Button) ViewHolderUtils.getView(convertView, R.id.groupon_buy_bt);
        TextView txtStoreName = (TextView) ViewHolderUtils.getView(convertView, R.id.txt_storeName);
        TextView txtDistance = (TextView) ViewHolderUtils.getView(convertView, R.id.txt_distance);
        // Tapping the cell or the buy button opens the same product page for the first item, using
        // mStoreId as it is at the moment of the tap.
        ViewHolderUtils.getView(convertView, R.id.groupon_item_ll).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openProductByItem(GroupOnActivity.this, bean.getItemList().get(0).getLocalItemId(), mStoreId);

            }
        });
        bt_groupon_buy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openProductByItem(GroupOnActivity.this, bean.getItemList().get(0).getLocalItemId(), mStoreId);

            }
        });

        if (bean != null) {
            // The picture URL is resized to 800 by ImageUrlUtils before loading, with the loading
            // drawable as a placeholder.
            String url = ImageUrlUtils.getResizedUrl(this,bean.getItemList().get(0).getPicUrl(), 800);
            ImageLoadHelper.getInstance().loadImage(url, R.drawable.list_loading_goods2, iv_goods);
            StringUtils.setText(tv_price, "原价: ¥"
                    + df.format(bean.getItemList().get(0).getPrice()));
            tv_price.getPaint().setFlags(17);
            StringUtils.setText(groupOn_price, "¥" + df.format(bean.getGroupPrice()));
            // Group size is shown with a suffix, e.g. 3 gives "3人团".
            StringUtils.setText(tv_peopleNum, bean.getGroupNum() + "人团");
            StringUtils.setText(tv_groupon_title, bean.getItemList().get(0).getTitle());
            StringUtils.setText(txtStoreName, bean.getStoreName());
            // Distance arrives as a string and is parsed with Double.valueOf before formatting. An
            // empty value clears the field so a recycled cell doesn't keep a previous store's
            // distance.
            if (!StringUtils.isEmpty(bean.getDistance())) {
                StringUtils.setText(txtDistance, DistanceUtils.formatDistance(Double.valueOf(bean.getDistance())));
            } else {
                txtDistance.setText("");
            }
            // Item status 2 switches the cell to its sold-out look: badge shown, grey button and
            // muted text colours. Any other status restores the normal look. Both branches set
            // every one of these views, because a recycled cell may still carry the other state.
            if (bean.getItemList().get(0).getItemStatus() == 2) {
                iv_groupon_saleout.setVisibility(View.VISIBLE);
                bt_groupon_buy.setBackgroundResource(R.drawable.group_on_gray);
                tv_peopleNum.setTextColor(getResources().getColor(R.color.light_text_color));
                groupOn_price.setTextColor(getResources().getColor(R.color.light_text_color));
            } else {
                bt_groupon_buy.setBackgroundResource(R.drawable.group_on_now);
                iv_groupon_saleout.setVisibility(View.GONE);
                tv_peopleNum.setTextColor(getResources().getColor(R.color.white));
                groupOn_price.setTextColor(Color.parseColor("#5BB532"));
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.iv_share:
                // Builds the share link from the H5 base URL, the current mStoreId and the
                // BUSINESS_ID string resource. For example, storeId 88 gives
                // <base>/easyPromotionGroup?app=1&storeId=88&tmallShopId=<BUSINESS_ID>, which is
                // then normalized by ShareUrlHelper.
                String shareUrl = String.format("%s/easyPromotionGroup?app=1&storeId=%s&tmallShopId=%s",
                        AppState.getH5BaseUrl(), mStoreId, getResources().getString(R.string.BUSINESS_ID));

                String shareImageUrl = AppState.getShareImageUrl();

                ShareContent shareContent = new ShareContent();
                shareContent.setTitle("拼团活动火热开启！");
                shareContent.setImageUrl(shareImageUrl);
                shareContent.setContent("快来加入拼团行动，更多拼团特惠商品邀您与好友共享~");
                shareContent.setTargetUrl(ShareUrlHelper.normalizeShareUrl(shareUrl));

                // The image engine carries a caption for the share image. The platform list is
                // chosen by ShareHelper from the finished content, so the content must be complete
                // before that call.
                ShareImageEngine imageEngine = new ShareImageEngine();
                imageEngine.setDescription("扫码查看更多商品信息");
                shareContent.setImageEngine(imageEngine);

                Platform[] sharePlatforms = ShareHelper.getPlatforms(shareContent);

                // The anonymous ShareViewConfig only supplies the dialog background and colour
                // resources; the last argument is passed as null.
                ShareManager.getInstance().share(this, shareContent, sharePlatforms,
                        new ShareViewConfig(this) {
                            @Override
                            public int getDialogBackgroundRes() {
                                return R.drawable.share_dialog_bg;
                            }

                            @Override
                            public int getTextColorRes() {
                                return R.color.dark_text_color;
                            }

                            @Override
                            public int getThemeColorRes() {
                                return R.color.main_color;
                            }

                            @Override
                            public int getButtonTextColorRes() {
                                return R.color.white;
                            }
                        }, null);
                break;
            default:
                break;
        }

    }

    @Override
    protected void restartActivity() {
        // Opens WelcomeActivity as the root of a fresh task. FLAG_ACTIVITY_CLEAR_TASK works only
        // together with FLAG_ACTIVITY_NEW_TASK, and it removes every activity already in the task.
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same page name, so the analytics service
        // can pair them into one visit.
        StatService.onPageStart(this, "拼团活动页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "拼团活动页");
    }

}
