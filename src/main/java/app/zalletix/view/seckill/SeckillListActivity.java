/*
 * Shows a store's flash-sale sessions as a horizontal date grid above a paged pull-to-refresh
 * product list, with a countdown for the selected session. onDataPrepare fetches the sessions and
 * gives each a state from 0 to 4 based on its start and end times against the current time. It
 * then picks the selected index, resizes the grid and calls downloadData for that session's items.
 * downloadData hands the page to the base list and starts a countdown; its onGetTime fills the
 * digit views and its onFinished triggers a refresh. The position field and dateBeans are shared
 * by the grid, onGetView, the reminder requests and the countdown.
 */
package app.zalletix.view.seckill;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.center.ShareHelper;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.utils.CountDownTimer;
import app.zalletix.utils.DateHelper;
import app.zalletix.view.seckill.adapter.SeckillDateAdapter;
import app.zalletix.view.seckill.bean.SeckillDataBean;
import app.zalletix.view.seckill.bean.SeckillDateBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.u1city.module.util.ViewHolderUtils;
import com.u1city.androidframe.common.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.view.ShareDialog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The base list activity is typed to PullToRefreshListView, so pullToRefreshAdapterViewBase is
 * cast to it for setRefreshing and onRefreshComplete. The activity is its own click listener and
 * countdown listener.
 */
public class SeckillListActivity extends BaseAbsActivity<PullToRefreshListView>
        implements View.OnClickListener, CountDownTimer.OnCountDownTimeListener {


    @Bind(R.id.iv_share)
    ImageView mRightBtn;//分享
    @Bind(R.id.ibt_back)
    ImageButton ibtBack;//返回
    @Bind(R.id.tv_title)
    TextView title;//标题
    @Bind(R.id.layotu_seckill_status)
    RelativeLayout statusLayout;//状态
    @Bind(R.id.scroll_seckill_date)
    HorizontalScrollView mHoriScroll;//日期
    @Bind(R.id.grid_seckill_activity_time)
    GridView mGridView;
    /**
     * onGetTime puts the first character of each two-digit value into hourO, minuteO and secondO,
     * and the second character into hourT, minuteT and secondT.
     */
    @Bind(R.id.tv_seckill_activity_hourT)
    TextView hourT;
    @Bind(R.id.tv_seckill_activity_hourO)
    TextView hourO;
    @Bind(R.id.tv_seckill_activity_minuteT)
    TextView minuteT;
    @Bind(R.id.tv_seckill_activity_minuteO)
    TextView minuteO;
    @Bind(R.id.tv_seckill_activity_secondT)
    TextView secondT;
    @Bind(R.id.tv_seckill_activity_secondO)
    TextView secondO;
    @Bind(R.id.tv_seckill_activity_state)
    TextView state;
    @Bind(R.id.tv_seckill_activity_start)
    TextView start;
    @Bind(R.id.layout_seckill_activity_time)
    RelativeLayout timeLayout;
    private String storeId;
    private String easyChannelId;
    private SeckillDateAdapter dateAdapter;
    /**
     * This is the same list instance given to dateAdapter, so onDataPrepare clears and refills it
     * in place and then notifies the adapter.
     */
    private List<SeckillDateBean> dateBeans = new ArrayList<SeckillDateBean>();
    /**
     * Index of the selected session in dateBeans. A grid click or the first load sets it,
     * onDataPrepare resets it to 0 when it is past the end, and onGetView, remind, cancelRemind
     * and downloadData read it.
     */
    private int position = 0;
    /**
     * True until the first non-empty session load has run scrollToCenter, so the date strip
     * scrolls by itself only once.
     */
    boolean isSecelt = true;
    /**
     * Cleared the first time a session with both intervals positive is seen. Only that occurrence
     * moves position, so later reloads keep the user's choice.
     */
    boolean isFirst = true;
    /**
     * At most one timer runs: timeDown cancels the previous one before creating another, and
     * onDestroy cancels the last one.
     */
    private SeckillCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.insertActivity(this);
        // The extras are read before the layout-taking onCreate overload is called; the session
        // and item requests send storeId and easyChannelId.
        storeId = getIntent().getStringExtra("storeId");
        easyChannelId = getIntent().getStringExtra("easyChannelId");
        onCreate(
                savedInstanceState,
                R.layout.activity_seckill,
                R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // Binding comes after super.initView and before the code below touches title, mRightBtn or
        // mGridView.
        ButterKnife.bind(this);
        // The empty view is not in the @OnClick id list, so its listener is set here; its click
        // lands in onClick's custom_empty_view case.
        findViewById(R.id.custom_empty_view).setOnClickListener(this);


        initTitle();

        initAdapter();
        // Ten items per page; downloadData sends getPageSize() together with indexPage.
        setPageSize(10);

        dateAdapter = new SeckillDateAdapter(this, dateBeans);
        mGridView.setAdapter(dateAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The parameter shadows the field, so the field is qualified. Setting the list
                // refreshing then reloads sessions and items for the chosen index.
                SeckillListActivity.this.position = position;
                ((PullToRefreshListView) pullToRefreshAdapterViewBase).setRefreshing();

            }
        });
        pullToRefreshAdapterViewBase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's position is shifted down by one to index getModels(), and clicks past
                // the last model are ignored.
                if (position - 1 < getModels().size()) {
                    IntentNavigator.openProductInStore("", SeckillListActivity.this, String.valueOf(((SeckillDataBean.ItemListBean) getModels().get(position - 1)).getLocalItemId()), storeId, "1");
                }
            }
        });
    }

    private void initTitle() {
        title.setText("限时秒杀");
        mRightBtn.setImageResource(R.drawable.ic_share);
    }

    Handler handler = new Handler();
    /**
     * Scrolls the date strip so the selected 90 dp cell starts at the left edge. For example, at
     * 270 px per cell, position 5 scrolls to 1350 px. scrollToCenter posts it and onDestroy
     * removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mHoriScroll.scrollTo(DensityUtil.dip2px(SeckillListActivity.this, 90) * position, 0);
        }
    };

    /**
     * Replaces any running countdown with one chosen by the session state. States 2 and 3 count
     * down to endTime, and states 0 and 1 count down to startTime, each lasting getIntervalMillis
     * of that time and nowTime. State 4 hides timeLayout and starts no timer. Any other value only
     * cancels the old timer.
     */
    private void timeDown(String startTime, String nowTime, String endTime, int state) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (state == 2) {// 2 抢购中, 3 已开抢, 0 即将开抢, 1 明天开抢, 4 已结束
            this.state.setText("抢购中,下手要快哦!");
            timeLayout.setVisibility(View.VISIBLE);
            start.setText("距结束 :");
            countDownTimer = new SeckillCountDownTimer(DateHelper.getIntervalMillis(endTime, nowTime));
            countDownTimer.setOnCountDownTimeListener(this);
            countDownTimer.start();
        } else if (state == 3) {
            this.state.setText("已开抢");
            timeLayout.setVisibility(View.VISIBLE);
            start.setText("距结束 :");
            countDownTimer = new SeckillCountDownTimer(DateHelper.getIntervalMillis(endTime, nowTime));
            countDownTimer.setOnCountDownTimeListener(this);
            countDownTimer.start();
        } else if (state == 0 || state == 1) {
            if (state == 0)
                this.state.setText("即将开抢");
            else this.state.setText("明天开抢");
            timeLayout.setVisibility(View.VISIBLE);
            start.setText("距开始 :");
            countDownTimer = new SeckillCountDownTimer(DateHelper.getIntervalMillis(startTime, nowTime));
            countDownTimer.setOnCountDownTimeListener(this);
            countDownTimer.start();
        } else if (state == 4) {
            this.state.setText("已结束");
            timeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({R.id.ibt_back, R.id.iv_share})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_empty_view:
                setFirstLoading(true);//首次进入时不显示内容与无数据层
                getData(true);//加载数据
                break;
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.iv_share:
                shareToThirdpart();
                break;
        }


    }

    /**
     * Builds a share card whose target is the store's H5 flash-sale page and passes it to
     * ShareManager. The ShareDialog subclass below supplies the dialog's background and colour
     * resources.
     */
    private void shareToThirdpart() {
        // A customer is loaded into AppState when none is present, before the share image URL and
        // H5 base URL are read from it.
        if (AppState.currentCustomer == null) {
            AppState.loadCustomer(this);
        }
        String imgUrl = AppState.getSeckillShareImageUrl();
        // storeId is appended as the StoreId query value, so the shared page opens for this store.
        String url = AppState.getH5BaseUrl() + "/getSeckillPage?StoreId=" + storeId;

        ShareContent shareContent = new ShareContent();
        shareContent.setTitle("限时秒杀");
        shareContent.setContent("超值秒杀,快来抢购");
        shareContent.setImageUrl(imgUrl);
        shareContent.setTargetUrl(url);

        Platform[] platforms = ShareHelper.getPlatforms(shareContent);

        ShareDialog shareDialog = new ShareDialog(this) {
            @Override
            public int getBackgroundResId() {
                return R.drawable.share_dialog_bg;
            }

            @Override
            public int getTextColorResId() {
                return R.color.dark_text_color;
            }

            @Override
            public int getAccentColorResId() {
                return R.color.main_color;
            }

            @Override
            public int getLightColorResId() {
                return R.color.white;
            }
        };

        ShareManager.getInstance().share(
                this,
                shareContent,
                platforms,
                shareDialog,
                null);
    }

    /**
     * Reuses convertView when one is given, and ViewHolderUtils looks up its children by id. The
     * parameter position is the row; the field position picks the session whose state decides the
     * buy button.
     */
    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.item_seckill_data, parent, false);
        }
        ImageView icon = (ImageView) ViewHolderUtils.get(convertView, R.id.img_item_seckill_data_icon);
        TextView name = (TextView) ViewHolderUtils.get(convertView, R.id.txt_item_seckill_data_name);
        TextView price = (TextView) ViewHolderUtils.get(convertView, R.id.txt_item_seckill_data_price);
        TextView marketPrice = (TextView) ViewHolderUtils.get(convertView, R.id.txt_item_seckill_data_marketPrice);
        TextView buy = (TextView) ViewHolderUtils.get(convertView, R.id.txt_item_seckill_data_buy);
        final SeckillDataBean.ItemListBean item = (SeckillDataBean.ItemListBean) getModels().get(position);
        if (item != null) {
            ImageLoader.getInstance().display(item.getPicUrl(), R.drawable.ic_goods_default, icon);
            StringUtils.setText(name, item.getTitle());

            // A missing member price blanks the price text instead of leaving a recycled row's old
            // value; a missing market price hides that view.
            if (StringUtils.isEmpty(item.getMemberPrice())) {
                StringUtils.setText(price, "");
            } else {
                StringUtils.setText(price, "¥  " + item.getMemberPrice());
            }
            if (StringUtils.isEmpty(item.getPrice())) {
                marketPrice.setVisibility(View.GONE);
            } else {
                marketPrice.setVisibility(View.VISIBLE);
                StringUtils.setText(marketPrice, "¥  " + item.getPrice());
                marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // States 0 and 1 show a reminder toggle driven by isRemind: 0 offers a reminder, 1
            // offers to cancel it, and 2 shows subscribed and disables the button. States 2 and 3
            // show buy-now, and state 4 shows ended on the seckill_over background.
            switch (dateBeans.get(SeckillListActivity.this.position).getState()) {
                case 0:
                case 1:
                    if (item.getIsRemind() == 0) {
                        buy.setText("提醒我");
                        buy.setEnabled(true);
                    } else if (item.getIsRemind() == 1) {
                        buy.setText("取消提醒");
                        buy.setEnabled(true);
                    } else if (item.getIsRemind() == 2) {
                        buy.setText("已订阅");
                        buy.setEnabled(false);
                    }
                    buy.setBackgroundResource(R.drawable.seckill_buy);
                    buy.setTextColor(Color.parseColor("#5bb431"));

                    break;
                case 2:
                case 3:
                    buy.setText("立即抢购");
                    buy.setBackgroundResource(R.drawable.seckill_buy);
                    buy.setTextColor(Color.parseColor("#5bb431"));
                    break;
                case 4:
                    buy.setText("已结束");
                    buy.setTextColor(getResources().getColor(R.color.white));
                    buy.setBackgroundResource(R.drawable.seckill_over);
                    break;
            }
        }
        // The listener is set again on every bind and captures this row's item and position. In
        // states 0 and 1 it calls remind or cancelRemind according to isRemind, and does nothing
        // for 2. In any other state it opens the product page.
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateBeans.get(SeckillListActivity.this.position).getState() == 0 || dateBeans.get(SeckillListActivity.this.position).getState() == 1) {
                    if (item.getIsRemind() == 0) {
                        remind(item, position);

                    } else if (item.getIsRemind() == 1) {
                        cancelRemind(item, position);

                    }

                } else {
                    IntentNavigator.openProductInStore("", SeckillListActivity.this, String.valueOf(item.getLocalItemId()), storeId, "1");

                }
            }
        });
        return convertView;
    }

    /**
     * Asks the server to drop this item's reminder in the selected session. On success the row
     * model at position gets isRemind 0 and the list redraws, so the button returns to its
     * reminder label. The server message is shown whether or not the response succeeded, and a
     * failed request shows nothing.
     */
    private void cancelRemind(final SeckillDataBean.ItemListBean item, final int position) {
        EasySupportApi.getInstance().requestSeckillCancelPush(AppState.getCurrentCustomerId(), dateBeans.get(SeckillListActivity.this.position).getEasyPromotionId(), item.getLocalItemId(), new ResponseCallback(SeckillListActivity.this) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                if (response.isSuccess()) {
                    ((SeckillDataBean.ItemListBean) getModels().get(position)).setIsRemind(0);
                    adapter.notifyDataSetChanged();
                }
                ToastUtils.showToast(SeckillListActivity.this, response.getMessage());
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });

    }

    /**
     * Works like cancelRemind but registers a reminder, also sending storeId and the item title.
     * On success the row model gets isRemind 1.
     */
    private void remind(final SeckillDataBean.ItemListBean item, final int position) {
        EasySupportApi.getInstance().requestSeckillTakePush(storeId, AppState.getCurrentCustomerId(), dateBeans.get(SeckillListActivity.this.position).getEasyPromotionId(), item.getLocalItemId(), item.getTitle(), new ResponseCallback(SeckillListActivity.this) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                if (response.isSuccess()) {
                    ((SeckillDataBean.ItemListBean) getModels().get(position)).setIsRemind(1);
                    adapter.notifyDataSetChanged();
                }
                ToastUtils.showToast(SeckillListActivity.this, response.getMessage());
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }


    @Override
    protected void onDataPrepare(final boolean isReload) {
        EasySupportApi.getInstance().requestSeckillList(storeId, easyChannelId, getString(R.string.SECKILL_VERSION), new ResponseCallback(this) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {

                // dateBeans is rebuilt from scratch on every load, so any earlier isSelected flag
                // is dropped.
                dateBeans.clear();
                JSONArray json = new JSONArray(response.getData());
                for (int i = 0; i < json.length(); i++) {
                    JSONObject jsonObject = (JSONObject) json.get(i);
                    SeckillDateBean bean = new SeckillDateBean();
                    bean.getJSONObject(jsonObject);
                    bean.setIsSelected(false);
                    String startTime = bean.getStartTime();
                    String nowTime = DateHelper.getCurrentTime();
                    String endTime = bean.getEndTime();

                    // Both intervals positive gives state 2 when startTimeTemp exceeds 60*60*1000
                    // = 3,600,000 ms, and state 3 otherwise; for example, 1,800,000 gives 3. A
                    // positive endTimeTemp with a non-positive startTimeTemp gives 0 when
                    // startTime is on the same day as now, and 1 otherwise. A non-positive
                    // endTimeTemp gives 4.
                    long startTimeTemp = DateHelper.getIntervalMillis(nowTime, startTime);
                    long endTimeTemp = DateHelper.getIntervalMillis(endTime, nowTime);
                    if (endTimeTemp > 0) {
                        if (startTimeTemp > 0) {
                            // Only the first session reaching this branch, on the first load that
                            // finds one, becomes the selection.
                            if (isFirst) {
                                isFirst = false;
                                position = i;
                            }
                            if (startTimeTemp > 60 * 60 * 1000) {
                                bean.setName("抢购中");
                                bean.setState(2);
                            } else {
                                bean.setName("已开抢");
                                bean.setState(3);
                            }
                        } else {
                            if (DateHelper.isSameDay(startTime, nowTime)) {
                                bean.setName("即将开抢");
                                bean.setState(0);
                            } else {
                                bean.setName("明天开抢");
                                bean.setState(1);
                            }

                        }
                    } else {
                        bean.setName("已结束");
                        bean.setState(4);
                    }
                    dateBeans.add(bean);
                }

                if (dateBeans.size() > 0) {
                    statusLayout.setVisibility(View.VISIBLE);
                    mHoriScroll.setVisibility(View.VISIBLE);

                    // When all 90 dp cells fit, the grid takes the screen width and splits it
                    // evenly. For example, a 1080 px screen with 270 px cells and 3 sessions needs
                    // 810 < 1080, so each column is 360 px. Otherwise the grid is sessions × 90 dp
                    // wide and the strip scrolls.
                    if (dateBeans.size() * DensityUtil.dip2px(SeckillListActivity.this, 90) < DensityUtil.getScreenWidth()) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.getScreenWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
                        mGridView.setLayoutParams(params);
                        mGridView.setColumnWidth(DensityUtil.getScreenWidth() / dateBeans.size());

                    } else {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dateBeans.size() * DensityUtil.dip2px(SeckillListActivity.this, 90), LinearLayout.LayoutParams.MATCH_PARENT);
                        mGridView.setLayoutParams(params);
                        mGridView.setColumnWidth(DensityUtil.dip2px(SeckillListActivity.this, 90));
                    }
                    // A reload may return fewer sessions than before, so an out-of-range selection
                    // falls back to the first session.
                    if (position >= dateBeans.size()) {
                        position = 0;
                    }
                    dateBeans.get(position).setIsSelected(true);
                    dateAdapter.notifyDataSetChanged();
                    // Auto-scrolls only on the first non-empty load; later reloads leave the strip
                    // where the user put it.
                    if (isSecelt) {
                        scrollToCenter();
                        isSecelt = false;
                    }
                    // Items are fetched only for the selected session, and isReload is passed
                    // through.
                    downloadData(dateBeans.get(position).getEasyPromotionId(), isReload);
                } else {
                    // With no sessions the strip is hidden, the base list receives an empty page
                    // with total 0, and the refresh indicator is stopped.
                    statusLayout.setVisibility(View.GONE);
                    mHoriScroll.setVisibility(View.GONE);
                    executeOnLoadDataSuccess(new ArrayList<SeckillDataBean.ItemListBean>(), 0, isReload);
                    ((PullToRefreshListView) pullToRefreshAdapterViewBase).onRefreshComplete();
                }
            }

            // A failed session request only stops the refresh indicator; dateBeans and the list
            // keep their previous contents.
            @Override
            public void onFailure(int errorCode) {
                ((PullToRefreshListView) pullToRefreshAdapterViewBase).onRefreshComplete();

            }
        });
    }

    /**
     * Loads page indexPage of the session's items for the current customer. It hands them to
     * executeOnLoadDataSuccess with the response total and isReload, then restarts the countdown
     * from the response's startTime and endTime using the selected session's state.
     */
    private void downloadData(int easyPromotionId, final boolean isReload) {
        EasySupportApi.getInstance().requestSeckillItemList(storeId, easyChannelId, easyPromotionId, AppState.getCurrentCustomerId(), indexPage, getPageSize(), new ResponseCallback(SeckillListActivity.this) {

            @Override
            public void onSuccess(final JsonResponse response) throws Exception {

                List<SeckillDataBean.ItemListBean> seckillDataBeans = new JsonParser<SeckillDataBean.ItemListBean>().parseList(response.getString("itemList"), SeckillDataBean.ItemListBean.class);

                if (indexPage == 1 && seckillDataBeans.size() > 0) {
                }

                executeOnLoadDataSuccess(seckillDataBeans, response.getTotalCount(), isReload);

                // timeDown runs after every page, so each page load restarts the countdown.
                timeDown(response.getString("startTime"), DateHelper.getCurrentTime(), response.getString("endTime"), dateBeans.get(SeckillListActivity.this.position).getState());
            }

            @Override
            public void onFailure(int errorCode) {
                ((PullToRefreshListView) pullToRefreshAdapterViewBase).onRefreshComplete();

            }
        });
    }

    private void scrollToCenter() {
        // screenCount is how many 90 dp cells fit on the screen; for example, 1080 px / 270 px =
        // 4. Only a selection at index 4 or beyond needs scrolling, and the runnable is posted 200
        // ms later instead of running at once.
        int screenCount = DensityUtil.getScreenWidth() / DensityUtil.dip2px(this, 90);
        if (position >= screenCount) {
            handler.postDelayed(runnable, 200);
        }

    }

    @Override
    public void onGetTime(String hour, String minute, String second) {
        // Each argument is split into its two characters, so each string must be at least two
        // long. For hour "05", hourO shows "0" and hourT shows "5"; minutes and seconds work the
        // same way.
        hourT.setText(hour.substring(1, 2));
        hourO.setText(hour.substring(0, 1));
        minuteO.setText(minute.substring(0, 1));
        minuteT.setText(minute.substring(1, 2));
        secondO.setText(second.substring(0, 1));
        secondT.setText(second.substring(1, 2));

    }

    @Override
    public void onGetDayTime(String day, String hour, String minute, String second) {

    }

    @Override
    public void onFinished() {
        // When the countdown ends the list refreshes, so session states are recomputed against the
        // new time.
        pullToRefreshAdapterViewBase.setRefreshing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The pending scroll is removed before the handler and runnable fields are nulled, so a
        // delayed scroll cannot run after destruction.
        handler.removeCallbacks(runnable);
        runnable = null;
        handler = null;
    }

    /**
     * Passes only the duration in milliseconds to CountDownTimer; timeDown sets the listener and
     * starts it.
     */
    class SeckillCountDownTimer extends CountDownTimer {

        public SeckillCountDownTimer(long millisInFuture) {
            super(millisInFuture);
        }
    }
}
