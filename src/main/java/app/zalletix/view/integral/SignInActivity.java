/*
 * Runs a daily sign-in page: a header with a sign calendar, a reminder switch and a banner sits
 * above a staggered grid of point-exchange items. Loading data submits the sign point for the
 * current customer, and its callback fills the grid, gathers last and this month's sign records
 * plus built marks for coming rewards into marksList, and hands them to the calendar. On the day's
 * first sign-in it shows one of two success dialogs and broadcasts a home refresh. The reminder
 * switch state is isOpenSignPushTips: a tap flips it, redraws the icon and submits it, and the
 * submit callback either shows a tip dialog or flips it back. activeUrl from the reply is opened
 * from the banner area and from one success dialog.
 */
package app.zalletix.view.integral;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.PageNavigator;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.javabean.integral.IntegralExchangeBean;
import app.zalletix.model.javabean.integral.SignMarksBean;
import app.zalletix.presenter.H5.WebPageNavigator;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.productDetail.IntegralExchangeProDetailActivity;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.businessframe.framework.model.image.helper.ImageOptionsFactory;
import com.u1city.businessframe.framework.model.image.url.ImageUrlHelper;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.util.ArrayUtils;
import com.u1city.module.util.ViewHolderUtils;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.pulltorefresh.PullToRefreshStaggeredGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * 签到页面
 */
public class SignInActivity extends BaseAbsActivity<PullToRefreshStaggeredGridView> implements View.OnClickListener {

    private TextView tvTitle;
    private ImageView ivSignStateImg, ivSignRemind;
    private TextView tvSignState, tvSignStateText, tvAclendarTitle;
    private SignCalendar calendar;
    private RelativeLayout rlytMore, rlyt_brand_top;
    private Animation myAnimation;
    /**
     * 我的积分
     */
    private TextView mJifenTv;
    /**
     * 上个月，下个月
     */
    private ImageView mLastMonthIv, mNextMonthIv;
    /**
     * Pull direction passed to onDataPrepare, kept so the response callback can pass it on to
     * executeOnLoadDataSuccess.
     */
    private boolean isDrawDown = false;
    private DisplayImageOptions displayImageOptions = ImageOptionsFactory.createOptions(R.drawable.list_loading_goods2, ImageScaleType.NONE);
    /**
     * Exchange items from the last reply; viewHandler hides the footer while it is null or empty.
     */
    private List<IntegralExchangeBean> integralExchangeList;
    /**
     * Reminder switch state, 0 or 1, shared by the server reply, the tap handler and both
     * callbacks; it also sets the reminder icon's drawable level.
     */
    private int isOpenSignPushTips = 0;
    private SignInPushTipDialog signInPushTipDialog;
    private String today = null, date = null;
    /**
     * Calendar marks: server sign records plus the marks that addSignMarksModel builds. Every mark
     * must be in place before calendar.addMarks is called.
     */
    private List<SignMarksBean> marksList = new ArrayList<>();
    private ImageView img_banner;
    /**
     * Page URL from the sign-in reply, set only when isActiveIsUse is "1"; read when the banner
     * area or the new-style success dialog is tapped.
     */
    private String activeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState, R.layout.activity_integral_paradise, R.layout.title_default);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "每日签到");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "每日签到");
    }

    @Override
    public void initView() {
        super.initView();

        findViewById(R.id.ibt_back).setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("每日签到");
        initHeadView();
        // Pulling to refresh is turned off on the grid.
        pullToRefreshAdapterViewBase.setMode(PullToRefreshBase.Mode.DISABLED);
        initAdapter();
        pullToRefreshAdapterViewBase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header added in initHeadView takes position 0, so model index is position -
                // 1; for example, tapping position 1 opens model 0, and taps on the header or past
                // the list end are ignored.
                if (!((position - 1) >= 0 && (position - 1) < adapter.getModels().size()))
                    return;
                IntegralExchangeBean pu = (IntegralExchangeBean) adapter.getModels().get(position - 1);
                Intent intent = new Intent();
                intent.setClass(SignInActivity.this, IntegralExchangeProDetailActivity.class);
                intent.putExtra("integralExchange", pu);
                startActivity(intent, false);
            }
        });
    }

    /**
     * 加载头部
     */
    private void initHeadView() {
        // Inflated without a parent and added as a list header, which shifts every grid item down
        // by one position.
        View view = LayoutInflater.from(this).inflate(R.layout.head_signin, null);
        pullToRefreshAdapterViewBase.getRefreshableView().addHeaderView(view);
        ivSignStateImg = (ImageView) view.findViewById(R.id.iv_sign_state_img);
        tvSignState = (TextView) view.findViewById(R.id.tvSignState);
        tvSignStateText = (TextView) view.findViewById(R.id.tv_sign_state_text);
        ivSignRemind = (ImageView) view.findViewById(R.id.iv_sign_remind);
        tvAclendarTitle = (TextView) view.findViewById(R.id.tv_aclendar_title);
        calendar = (SignCalendar) view.findViewById(R.id.popupwindow_calendar);
        rlytMore = (RelativeLayout) view.findViewById(R.id.rlyt_more);
        rlyt_brand_top = (RelativeLayout) view.findViewById(R.id.rlyt_brand_top);
        img_banner = (ImageView) view.findViewById(R.id.img_banner);

        view.findViewById(R.id.rlyt_sign_remind).setOnClickListener(this);
        mLastMonthIv = (ImageView) view.findViewById(R.id.mLastMonthIv);
        mNextMonthIv = (ImageView) view.findViewById(R.id.mNextMonthIv);
        mLastMonthIv.setOnClickListener(this);
        mNextMonthIv.setOnClickListener(this);
        rlyt_brand_top.setOnClickListener(this);
        rlytMore.setOnClickListener(this);

        // 日历控件年月改变监听事件
        calendar.setOnCalendarDateChangedListener(new SignCalendar.OnCalendarDateChangedListener() {
            // Keeps the month title in step whenever the calendar changes month, such as after
            // nextMonth or lastMonth from the arrow buttons.
            @Override
            public void onCalendarDateChanged(int year, int month) {
                /**
                 * 动态显示
                 */
                tvAclendarTitle.setText(year + "年" + month + "月");
            }
        });
    }

    /**
     * Runs the base view handling, then hides the list footer when there are no exchange items to
     * show.
     */
    @Override
    protected void viewHandler() {
        super.viewHandler();
        if (ArrayUtils.isEmpty(integralExchangeList)) {
            setFooterVisible(View.GONE);
        }
    }


    /**
     * Stores the pull flag for the callback, then sends the sign request for the current customer;
     * the reply is handled by standardCallback.
     */
    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        EasySupportApi.getInstance().submitCustomerSignPoint(AppState.getCurrentCustomerId(), standardCallback);
    }

    /**
     * Handles the sign reply. It first sets the calendar title via intoData, and then does
     * everything else only when the reply reports success. Any JSONException ends the rest of the
     * handling at that point, so later steps such as the calendar marks, the success dialog and
     * the banner are skipped.
     */
    ResponseCallback standardCallback = new ResponseCallback(this) {
        @Override
        public void onSuccess(JsonResponse response) {
            SignInActivity.this.intoData();
            boolean isSuccess = response.isSuccess();
            try {
                if (isSuccess) {
                    isOpenSignPushTips = response.getInt("isOpenSignPushTips");
                    // Shows the server's reminder state on the icon without sending it back to the
                    // server.
                    turnOnOrOff(false);
                    int totalPoint = response.getInt("totalPoint");
                    int signType = response.getInt("signType");
                    int isSigned = response.getInt("isSigned");
                    int signPointNum = response.getInt("signPointNum");
                    String serverDate = response.getString("serverDate");
                    String signTitle = response.getString("signTitle");
                    int tomorrowSignPointNum = response.getInt("tomorrowSignPointNum");
                    String tomorrowServerDate = response.getString("tomorrowServerDate");
                    int alreadyContinueSignDay = response.getInt("alreadyContinueSignDay");
                    String isActiveIsUse = response.getString("isActiveIsUse");

                    JsonParser<IntegralExchangeBean> mJsonParser = new JsonParser<>();
                    integralExchangeList = new ArrayList<>();
                    if (!StringUtils.isEmpty(response.getData())) {
                        // The grid list is replaced only when the reply has data; otherwise the
                        // empty list from the line above is used, so the size passed below is 0.
                        integralExchangeList = mJsonParser.parseList(response.getString("availableExchageList"), IntegralExchangeBean.class);
                    }
                    // The "more" entry is made visible only when there are exchange items.
                    if (!ArrayUtils.isEmpty(integralExchangeList)) {
                        rlytMore.setVisibility(View.VISIBLE);
                    }
                    executeOnLoadDataSuccess(integralExchangeList, integralExchangeList.size(), isDrawDown);

                    JsonParser<SignMarksBean> signMarksJsonParser = new JsonParser<>();
                    List<SignMarksBean> lastMonthSignRecordBeans = new ArrayList<>();
                    if (!StringUtils.isEmpty(response.getData())) {
                        lastMonthSignRecordBeans = signMarksJsonParser.parseList(response.getString("lastMonthSignRecordList"), SignMarksBean.class);
                    }
                    // Records are appended to the shared marksList, last month first, then this
                    // month, then the built reward marks.
                    marksList.addAll(lastMonthSignRecordBeans);
                    List<SignMarksBean> thisMonthSignRecordBeans = new ArrayList<>();
                    if (!StringUtils.isEmpty(response.getData())) {
                        thisMonthSignRecordBeans = signMarksJsonParser.parseList(response.getString("thisMonthSignRecordList"), SignMarksBean.class);
                    }
                    marksList.addAll(thisMonthSignRecordBeans);
                    // signType picks which reward marks are added. With 1, only tomorrow's mark is
                    // added. With 2, tomorrow's mark is added, plus a mark at topDate when isTop
                    // is 0; when isTop is not 0, tomorrow's mark uses the subtitle and no top mark
                    // is added. With 3, whatever isTop is, a tomorrow mark and a continuous-sign
                    // mark at continueSignDate are added.
                    if (signType == 1) {
                        addSignMarksModel(1, 1, tomorrowServerDate, tomorrowSignPointNum, signTitle);
                    } else {
                        int isTop = response.getInt("isTop");
                        String signSubTitle = response.getString("signSubTitle");
                        /**
                         * 奖励坚持
                         */
                        if (signType == 2) {
                            int increasePointNum = response.getInt("increasePointNum");
                            int topDay = response.getInt("topDay");
                            String topDate = response.getString("topDate");
                            int topPointNum = response.getInt("topPointNum");
                            if (isTop == 0) {
                                addSignMarksModel(1, 2, tomorrowServerDate, tomorrowSignPointNum, signTitle);
                                addSignMarksModel(1, 2, topDate, topPointNum, signSubTitle);
                            } else {
                                addSignMarksModel(1, 2, tomorrowServerDate, tomorrowSignPointNum, signSubTitle);
                            }
                        } else if (signType == 3) {
                            /**
                             * 连续打卡
                             */
                            int continueSignDay = response.getInt("continueSignDay");
                            String continueSignDate = response.getString("continueSignDate");
                            int sendPointNum = response.getInt("sendPointNum");
                            if (isTop == 0) {
                                addSignMarksModel(1, 2, tomorrowServerDate, tomorrowSignPointNum, signTitle);
                                addSignMarksModel(1, 3, continueSignDate, sendPointNum, signSubTitle);
                            } else {
                                addSignMarksModel(1, 2, tomorrowServerDate, tomorrowSignPointNum, signTitle);
                                addSignMarksModel(1, 3, continueSignDate, sendPointNum, signSubTitle);
                            }
                        }
                    }

                    // Passes every collected mark to the calendar at once, so this call must come
                    // after all addSignMarksModel calls above.
                    calendar.addMarks(marksList);

                    int isFirstSigned = response.getInt("isFirstSigned");
                    // Only the day's first sign-in shows a dialog. When isActiveIsUse is "1" it is
                    // the activity dialog, whose tap opens activeUrl; otherwise it is the points
                    // dialog, showing the points earned and the run of days.
                    if (isFirstSigned == 1) {
                        if ("1".equals(isActiveIsUse)) {
                            //当天首次签到
                            signInSucceedActivity();
                        } else {
                            //当天首次签到
                            signInSucceed(signPointNum, alreadyContinueSignDay);
                        }

                        // Tells other screens to reload the customer home after the new sign-in.
                        sendBroadcast(new Intent("ACTION_REFRESH_CUSTOMER_HOME"));
                        PageNavigator.notifySignInSucceed(SignInActivity.this);
                    }

                    if("1".equals(isActiveIsUse)){
                        // Set after the success dialog is shown. The dialog reads activeUrl only
                        // when it is tapped, so by then it holds this value.
                        activeUrl = response.getString("activeUrl");
                        String advertisingUrl = response.getString("advertisingUrl");
                        if(!StringUtils.isEmpty(advertisingUrl)){
                            // The banner image is loaded only when an advertising URL is given,
                            // with a default sign-in background as the placeholder.
                            ImageLoader.getInstance().displayImage(advertisingUrl, R.drawable.ic_signin_bg, img_banner);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode) {
            // Only ends the refresh indicator; the calendar title and the list are not updated.
            pullToRefreshAdapterViewBase.onRefreshComplete();
        }
    };

    /**
     * 动态添加签到打卡数据
     *
     * @param currSignType   日历显示类型
     * @param signType       签到类型
     * @param signPointDate  签到日期
     * @param signPointNum   签到积分
     * @param signMarksTitle 签到打卡文字
     */
    public void addSignMarksModel(int currSignType, int signType, String signPointDate,
                                  int signPointNum, String signMarksTitle) {

        // Numbers are turned into strings by concatenation, so dataType 1 and points 5 are stored
        // as "1" and "5". signPointDate must not be null because it is trimmed. The mark is only
        // added to marksList and reaches the calendar at the next addMarks call.
        SignMarksBean signMarksBean = new SignMarksBean();
        signMarksBean.setDataType(currSignType + "");
        signMarksBean.setSignType(signType + "");
        signMarksBean.setSignPointDate(signPointDate.trim());
        signMarksBean.setSignPointNum(signPointNum + "");
        signMarksBean.setSignTitle(signMarksTitle);
        marksList.add(signMarksBean);
    }


    /**
     * 是否打开签到提示开关
     */
    private void submitSignPushTips() {
        // Sends the state that the tap has already switched to. The callback below undoes the
        // switch if the request fails.
        EasySupportApi.getInstance().submitSignPushTips(AppState.getCurrentCustomerId(), isOpenSignPushTips, submitSignPushTipsCallback);
    }

    /**
     * On success, the tip dialog is shown only when reminders were turned on, and it is created
     * once and then reused. On failure, the flag is flipped back and the icon redrawn without
     * sending it again, so the switch matches the server.
     */
    ResponseCallback submitSignPushTipsCallback = new ResponseCallback(SignInActivity.this) {
        @Override
        public void onSuccess(JsonResponse response) {
            if (isOpenSignPushTips == 1) {
                if (null == signInPushTipDialog) {
                    signInPushTipDialog = new SignInPushTipDialog(SignInActivity.this);
                }
                signInPushTipDialog.show();
            }
        }

        @Override
        public void onFailure(int statusCode) {
            isOpenSignPushTips = isOpenSignPushTips == 1 ? 0 : 1;
            turnOnOrOff(false);
        }
    };

    /**
     * 日历初始化
     */
    public void intoData() {
        today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        // Shows the calendar's current year and month as the title, in the same "year年month月" form
        // as the month-change listener.
        tvAclendarTitle.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        /**
         * 跳转到选择的日期
         */
        if (date != null) {
            // 日历显示的年、月
            int year = Integer.parseInt(date.substring(0, date.indexOf("-")));
            int month = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
            tvAclendarTitle.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
        }
    }

    private void signInSucceed(int signPointNum, int continueDays) {
        // The dialog is shown before its window content is set, so the custom layout replaces the
        // builder's default content. Clearing FLAG_ALT_FOCUSABLE_IM lets the window work with the
        // soft keyboard.
        final AlertDialog dialog = new AlertDialog.Builder(SignInActivity.this, R.style.dialog_common).create();
        Window window = dialog.getWindow();
        dialog.show();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_signin_succeed);
        ImageView ivSignInSucceed = (ImageView) window.findViewById(R.id.iv_signin_succeed);
        // Both branches set the same image; only the first fills in the text. For example, 5
        // points and 3 days give "+5" and "已连续签到3天".
        if (AppPrefs.isSystemType()) {
            ivSignInSucceed.setImageResource(R.drawable.ic_signin_succeed);
            TextView tvSignPointNum = (TextView) window.findViewById(R.id.tv_signPointNum);
            TextView tvSign = (TextView) window.findViewById(R.id.tv_point_get_descriptions);
            tvSignPointNum.setText("+" + signPointNum);
            tvSign.setText("已连续签到" + continueDays + "天");
        } else {
            ivSignInSucceed.setImageResource(R.drawable.ic_signin_succeed);
        }
        window.findViewById(R.id.rlytSigin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void signInSucceedActivity() {
        // Same show-then-set-content order as signInSucceed, with the new layout. Tapping it opens
        // activeUrl if one is set, and the dialog is dismissed in either case.
        final AlertDialog dialog = new AlertDialog.Builder(SignInActivity.this, R.style.dialog_common).create();
        Window window = dialog.getWindow();
        dialog.show();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_signin_succeed_new);
        window.findViewById(R.id.rlytSigin_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!StringUtils.isEmpty(activeUrl)){
                    WebPageNavigator webPageNavigator = new WebPageNavigator(SignInActivity.this);
                    WebPageBean webPageBean = new WebPageBean();
                    webPageBean.setWebPageUrl(activeUrl);
                    webPageNavigator.openWebPage(webPageBean);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.rlyt_brand_top:
                // The banner area opens the activity page only when the reply gave a non-empty
                // activeUrl.
                if(!StringUtils.isEmpty(activeUrl)){
                    WebPageNavigator webPageNavigator = new WebPageNavigator(this);
                    WebPageBean webPageBean = new WebPageBean();
                    webPageBean.setWebPageUrl(activeUrl);
                    webPageNavigator.openWebPage(webPageBean);
                }
                break;
            case R.id.rlyt_sign_remind:
                // Flips the reminder between 0 and 1, redraws the icon and sends the new state to
                // the server.
                if (isOpenSignPushTips == 0) {
                    isOpenSignPushTips = 1;
                } else {
                    isOpenSignPushTips = 0;
                }
                turnOnOrOff(true);
                break;
            case R.id.mNextMonthIv:
                // Moving the calendar month fires its date-change listener, which updates the
                // title.
                calendar.nextMonth();
                break;
            case R.id.mLastMonthIv:
                calendar.lastMonth();
                break;
            case R.id.rlyt_more:
                startActivity(new Intent(this, IntegralParadiseActivity.class), false);
                break;
        }
    }

    /**
     * The reminder icon's drawable level follows the flag. The state is sent to the server only
     * when isSubmitSignPushTips is true, so a server reply or a failed request can redraw the icon
     * without another request.
     */
    public void turnOnOrOff(boolean isSubmitSignPushTips) {
        ivSignRemind.getDrawable().setLevel(isOpenSignPushTips);
        if (isSubmitSignPushTips) {
            submitSignPushTips();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Builds a grid cell, inflating it only when there is no recycled view, and finds its children
     * via ViewHolderUtils.
     */
    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(this);
            convertView = mInflater.inflate(R.layout.item_integral_exchange, null);
        }
        IntegralExchangeBean entity = (IntegralExchangeBean) adapter.getItem(position);
        ImageView image = (ImageView) ViewHolderUtils.get(convertView, R.id.integral_exchange_pic);
        TextView integralExchangeTitle = (TextView) ViewHolderUtils.get(convertView, R.id.integral_exchange_title);
        TextView integralExchangeScore = (TextView) ViewHolderUtils.get(convertView, R.id.integral_exchange_score);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // The image is half of the screen width minus 50dp; for example, a 1080px screen at
        // density 3 gives (1080 - 150) / 2 = 465px.
        params.height = (DensityUtils.getScreenWidth(this) - DensityUtils.dipToPx(this, 50.0F)) / 2;
        image.setLayoutParams(params);
        String goodsUrl = entity.getPicUrl();
        if (!StringUtils.isEmpty(goodsUrl)) {
            // Asks ImageUrlHelper for a resized URL at size 200 before loading it with the goods
            // placeholder; with no picture URL, no load is started.
            String url = ImageUrlHelper.getResizedUrl(this, goodsUrl, 200);
            ImageLoader.getInstance().displayImage(url, R.drawable.list_loading_goods2, image);
        }

        // Title and points are set only when non-empty. Otherwise the recycled view's text is
        // cleared.
        if (!StringUtils.isEmpty(entity.getTitle())) {
            integralExchangeTitle.setText(entity.getTitle());
        } else {
            integralExchangeTitle.setText("");
        }

        if (!StringUtils.isEmpty(entity.getExchagePointNum())) {
            // The points text gets a "积分" suffix, so "120" shows as "120积分".
            integralExchangeScore.setText(entity.getExchagePointNum() + "积分");
        } else {
            integralExchangeScore.setText("");
        }
        return convertView;
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {

    }
}
