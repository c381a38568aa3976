/*
 * Shows one brand's page: a header with the brand's background image, logo, name, item count, like
 * count and expandable introduction, above a paged product list. initView wires the list, the
 * header, the scroll handling and the click handling; initData then calls doRefresh after a delay,
 * which restarts at page 1 and calls getMainData. Each response refills the header and hands the
 * list JSON to customDataManager, which was built with this activity as its CustomDataCallback.
 * Load-more increments pageIndex and fetches again, and onMainDataFailed rolls it back on failure.
 * isPullRefresh selects replace or append in requestSuccess and blocks touch on the list while it
 * is set.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.ShareHelper;
import app.zalletix.center.ThemeManager;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.view.newrecyclerview.adapter.BaseRecyclerAdapter;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;
import app.zalletix.view.newrecyclerview.presenter.CustomDataCallback;
import app.zalletix.view.newrecyclerview.presenter.CustomDataPresenter;
import app.zalletix.view.newrecyclerview.view.LoadMoreFooterView;
import app.zalletix.view.newrecyclerview.view.PullToRefreshRecycleViewEx;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.loading.MonCitySwipeRefreshLayout;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.BaseResponseCallback;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.NetworkUtils;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.widget.xrecyclerview.PauseOnScrollListener;

import java.util.List;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.view.ShareDialogView;

import org.json.JSONException;

/**
 * 品牌专区
 */

public class BrandPrefectureNewRcyActivity extends BaseActivity implements View.OnClickListener, CustomDataCallback {


    /**
     * The fields up to brandTitleName are filled by ButterKnife.bind from the activity layout; the
     * header views further down are looked up separately from the inflated header.
     */
    @Bind(R.id.main_ex)
    PullToRefreshRecycleViewEx main;
    @Bind(R.id.main_layout)
    MonCitySwipeRefreshLayout mSwipeRefreshMain;
    @Bind(R.id.floating_top_action_btn)
    ImageView floatingTopActionBtn;
    @Bind(R.id.rl_title)
    RelativeLayout titleLayout;
    @Bind(R.id.ll_brand_back)
    LinearLayout llBack;
    @Bind(R.id.brand_share)
    ImageView brand_share;
    @Bind(R.id.brand_title_name)
    TextView brandTitleName;

    /**
     * Parses the list JSON from each response; it is created in initView and given this activity,
     * which implements CustomDataCallback.
     */
    private CustomDataPresenter customDataManager;
    /**
     * The adapter is taken from main rather than created here; the header view and the load-more
     * footer are attached to it in initView.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * 判断是否下拉刷新
     */
    private boolean isPullRefresh = true;
    /**
     * While this is false, the load-more listener ends paging without sending a request.
     */
    private boolean hasNext = true;
    private boolean isFirstRequestSuccess = false;
    /**
     * Sent as the page size with every request and compared with total: a total of one page or
     * less ends load-more straight away.
     */
    private int pageSize = 10;
    /**
     * Page counter: doRefresh sets it to 1, load-more increments it before fetching, and
     * onMainDataFailed decrements it after a failed load-more so a retry asks for the same page.
     */
    private int pageIndex = 0;
    private int brandId = 0;
    private int storeId;
    /**
     * Last vertical direction, either MOVE_UP or MOVE_DOWN; only scroll steps larger than 5 pixels
     * change it, and it stays -1 until the first such step.
     */
    private int moveDirection = -1;
    private final int MOVE_DOWN = 0;
    private final int MOVE_UP = 1;
    /**
     * Running sum of every dy from onScrolled, which approximates the list's offset from the top;
     * it drives the title bar and the back-to-top button.
     */
    private int totalDy;
    /**
     * Set when a fast fling pauses Glide, so the idle-scroll handler knows it must resume
     * requests.
     */
    private boolean isGlidPause;
    private boolean isDrawDown;

    /**
     * Views inside the list header, assigned by initHeadView from the header inflated in initView
     * rather than by the binder.
     */
    TextView title;
    ImageView share;
    ImageView iv_bg;
    ImageView brandLogo;
    TextView name;
    TextView shopNum;
    TextView likeNum;
    LinearLayout llLike;
    ImageView ivLike;
    TextView tvLike;
    TextView tvBrandTips;
    TextView tvTipsMore;
    ImageView back ;
    RelativeLayout rlTipsMore ;


    /**
     * Registers the activity with App, then hands this screen's layout to BaseActivity's
     * three-argument onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.insertActivity(this);
        onCreate(savedInstanceState, R.layout.activity_brand_prefecture_new_rcy, 0);
    }

    @Override
    public void initView() {
        // bind has to come first, because everything below dereferences bound fields such as main,
        // llBack and mSwipeRefreshMain.
        ButterKnife.bind(this);
        super.initView();
        Intent intent = getIntent();
        // Missing extras leave both the brand id and the store id at 0.
        brandId = intent.getIntExtra("CURRENT_BRAND_ID", 0);
        storeId = intent.getIntExtra("CURRENT_BRAND_STOREID", 0);
        int screenWidth = DensityUtils.getScreenWidth((Context) this);
        // sp is the pixel size of 13sp text, used below as a rough width per character.
        sp = DensityUtils.spToPx(this, 13.0F);
        // Estimates how many characters fit on two lines of the introduction: a 1080 px screen
        // with sp 39 gives 1050 / 39 = 26 by integer division, times 2 = 52.
        width = (screenWidth - 30) / sp * 2;

        customDataManager = new CustomDataPresenter(this);
        // The list's own pull mode is disabled; refreshing comes from the surrounding
        // mSwipeRefreshMain instead.
        main.setMode(PullToRefreshBase.Mode.DISABLED);
        main.getRefreshableView().setHasFixedSize(true);
        main.getRefreshableView().setFocusable(true);
        main.getRefreshableView().setFocusableInTouchMode(true);
        main.getRefreshableView().requestFocus();
        main.getRefreshableView().requestFocusFromTouch();

        //添加头部视图
        adapter = main.getAdapter();
        // The header has to be inflated and initHeadView run here, before back gets its click
        // listener further down, or back would still be null there.
        View headView = LayoutInflater.from(this).inflate(R.layout.brand_prefecture_new_rcy_head, null);
        initHeadView(headView);
        adapter.addHeaderView(headView);
        // Returning isPullRefresh consumes every touch while a refresh is running, so the list
        // cannot be scrolled until requestSuccess clears the flag 200 ms after new data arrives,
        // or onMainDataFailed clears it.
        main.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isPullRefresh;
            }
        });


        adapter.setPageType(11);
        final LoadMoreFooterView loadMoreView = new LoadMoreFooterView();
        adapter.setLoadMoreView(loadMoreView);
        // Checks run in order. With no network, the load is marked failed so it can be retried. If
        // hasNext is false, or the adapter already holds total items, paging ends. Otherwise the
        // next page is fetched: with total 25, 20 loaded items request the next page, and 25
        // loaded items stop.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!NetworkUtils.isNetworkConnected(BrandPrefectureNewRcyActivity.this)) {
                    adapter.loadMoreFail();
                    return;
                }
                if (!hasNext) {
                    adapter.loadMoreEnd();
                    return;
                }
                if (adapter.getData().size() == total) {
                    adapter.loadMoreEnd();
                } else {
                    pageIndex++;
                    getMainData();
                }
            }
        }, main.getRefreshableView());
        adapter.setAutoLoadMoreSize(2);

        // The check on the footer status stops a swipe refresh from resetting pageIndex and the
        // adapter while a load-more request is still pending.
        mSwipeRefreshMain.setmRefreshListener(new MonCitySwipeRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // 2: 正在加载更多
                if (loadMoreView.getLoadMoreStatus() != 2) {
                    doRefresh();
                }
            }
        });
        main.getRefreshableView().addOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the content moved up, toward later items, so MOVE_UP marks
                // scrolling down the list.
                totalDy += dy;
                //记录滑动方向
                if (dy > 5) {
                    moveDirection = MOVE_UP;
                } else if (dy < -5) {
                    moveDirection = MOVE_DOWN;
                }
                // The back-to-top button appears once the summed offset exceeds one screen height,
                // for example more than 1920 px on a 1920 px tall screen.
                if (totalDy > DensityUtils.getScreenHeight((Context) BrandPrefectureNewRcyActivity.this)) {
                    floatingTopActionBtn.setVisibility(View.VISIBLE);
                } else {
                    floatingTopActionBtn.setVisibility(View.GONE);
                }
                // The fixed title bar is shown as soon as the list has left its very top, where
                // the header's own title and back button are visible.
                if (totalDy > 0) {
                    titleLayout.setVisibility(View.VISIBLE);
                } else {
                    titleLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide is resumed only after a fling paused it, and only while the activity is
                // not finishing; clearing the flag makes later idle states do nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isGlidPause && !isFinishing()) {
                        //重新加载图片
                        Glide.with(BrandPrefectureNewRcyActivity.this).resumeRequests();
                        isGlidPause = false;
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        main.getRefreshableView().setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Vertical flings faster than 10000 px/s pause Glide until the next idle scroll
                // state. Returning false leaves the fling itself to RecyclerView.
                if (Math.abs(velocityY) > 10000) {
                    //手速过快，停止加载图片
                    isGlidPause = true;
                    //暂停加载图片
                    Glide.with(BrandPrefectureNewRcyActivity.this).pauseRequests();
                }
                return false;
            }
        });


        // The bar's back and share buttons and the header's back and share buttons all go to the
        // same onClick cases.
        llBack.setOnClickListener(this);
        this.back.setOnClickListener(this);
        brand_share.setOnClickListener(this);
        this.floatingTopActionBtn.setOnClickListener(this);


    }

    /**
     * Finds the header's views by id inside headView and sets click listeners on the like button,
     * back, share and the introduction toggle. title and share here are header views, separate
     * from the bound brandTitleName and brand_share.
     */
    private void initHeadView(View headView) {

        this.back = (ImageView) ButterKnife.findById(headView, R.id.iv_back);
        this.title = (TextView) ButterKnife.findById(headView, R.id.title_name);
        this.share = (ImageView) ButterKnife.findById(headView, R.id.iv_share);
        this.iv_bg = (ImageView) ButterKnife.findById(headView, R.id.iv_brand_head_bg);
        this.brandLogo = (ImageView) ButterKnife.findById(headView, R.id.iv_brand_icon);
        this.name = (TextView) ButterKnife.findById(headView, R.id.tv_brand_name);
        this.shopNum = (TextView) ButterKnife.findById(headView, R.id.tv_brand_shop_num);
        this.likeNum = (TextView) ButterKnife.findById(headView, R.id.tv_brand_like_num);
        this.llLike = (LinearLayout) ButterKnife.findById(headView, R.id.ll_brand_like);
        this.ivLike = (ImageView) ButterKnife.findById(headView, R.id.iv_brand_liked);
        this.tvLike = (TextView) ButterKnife.findById(headView, R.id.tv_brand_liked);
        this.tvBrandTips = (TextView) ButterKnife.findById(headView, R.id.tv_brand_tips);
        this.tvTipsMore = (TextView) ButterKnife.findById(headView, R.id.tv_brand_head_tips_more);
        this.rlTipsMore = (RelativeLayout) ButterKnife.findById(headView, R.id.rl_brand_head_tips_more);
        llLike.setOnClickListener(this);
        back.setOnClickListener(this);
        share.setOnClickListener(this);
        this.rlTipsMore.setOnClickListener(this);
    }

    /**
     * When offline, it only stops the refresh indicators and leaves isPullRefresh and the data
     * untouched. When online, it marks a pull refresh, restarts at page 1 and clears the adapter
     * before requesting, so requestSuccess replaces the data instead of appending it.
     */
    private void doRefresh() {
        if (main != null) {
            if (!NetworkUtils.isNetworkConnected(this)) {
                main.onRefreshComplete();
                stopLoading();
            } else {
                isPullRefresh = true;
                pageIndex = 1;
                adapter.refresh();
                getMainData();
            }

        }
    }


    /**
     * Values from the latest response. isFavorBrand holds "0" for not liked, and the like toggle
     * changes it locally after a successful server call.
     */
    private String logoUrl;
    private String isFavorBrand;
    private String totalItemNum;
    private String introduce;
    /**
     * width and sp are set once in initView; total is the server's item count and is read by the
     * load-more listener.
     */
    private int width;
    private int sp;
    private int total;

    //请求首页数据
    private void getMainData() {
        // The header is refilled from every response, including load-more pages. A failed
        // request stops the refresh indicators and marks a pending load-more as failed.
        ResponseCallback responseCallback = new ResponseCallback(this, false, false) {
            @Override
            public void onSuccess(JsonResponse response) {
                try {
                    //专区的背景图片
                    String pageLogoUrl = response.getString("pageLogoUrl");
                    //品牌logo
                    logoUrl = response.getString("brandLogo");
                    //是否点赞
                    isFavorBrand = response.getString("isFavorBrand");
                    //商品个数
                    totalItemNum = response.getString("totalItemNum");
                    //品牌介绍
                    introduce = response.getString("pageIntroduction");
                    //品牌名字
                    String brandName = response.getString("brandName");
                    //设置标题栏
                    title.setText(brandName + "专区");
                    // The header title and the fixed bar title get the same text.
                    brandTitleName.setText(brandName + "专区");
                    // Any value other than "0", including an empty one, counts as liked.
                    if ("0".equals(isFavorBrand)) {
                        llLike.setBackgroundResource(R.drawable.bg_brand_r8_line_white);
                    } else {
                        llLike.setBackgroundResource(R.drawable.bg_brand_prefecture);
                    }
                    //设置品牌logo
                    ImageHelper.getInstance().displayImage(response.getString("brandLogo"), brandLogo);
                    //设置品牌名字
                    name.setText(response.getString("brandName"));
                    //设置商品个数
                    if (!StringUtils.isEmpty(totalItemNum)) {
                        shopNum.setText("共" + totalItemNum + "件商品");
                    }
                    //设置喜欢数量
                    int likeCount = response.getInt("likeCount");
                    // For example, 25000 gives 25000 / 10000.0 = 2.5 and shows 2.5万人喜欢, while
                    // exactly 10000 takes the plain branch. The division is not rounded, so 12345
                    // shows 1.2345万.
                    if (likeCount > 10000) {
                        likeNum.setText(likeCount / 10000.0 + "万人喜欢");
                    } else {
                        likeNum.setText(likeCount + "人喜欢");
                    }


                    //加载背景图片
                    if (!StringUtils.isEmpty(pageLogoUrl)) {
                        iv_bg.setVisibility(View.VISIBLE);
                        ImageHelper.getInstance().displayImageWithDefault(pageLogoUrl, R.drawable.ic_img_default, iv_bg);
                    } else {
                        iv_bg.setVisibility(View.GONE);
                        iv_bg.setImageResource(R.drawable.ic_brand_bg);
                    }

                    //加载brandLogo
                    ImageHelper.getInstance().displayImageWithDefault(logoUrl, R.drawable.ic_no_picture, brandLogo);
                    name.setText(brandName);
                    if (!StringUtils.isEmpty(introduce)) {//简介不为空
                        tvBrandTips.setText(introduce);
                        // Every response collapses the introduction to two lines again, even if
                        // the user had expanded it.
                        tvBrandTips.setMaxLines(2);
                        tvBrandTips.setEllipsize(TextUtils.TruncateAt.END);

                        // The toggle appears when the text is longer than the two-line estimate
                        // from initView, or when it contains a line break; with width 52, a
                        // 60-character introduction shows it.
                        if (introduce.length() > width || introduce.contains("\n")) {
                            rlTipsMore.setVisibility(View.VISIBLE);
                        } else {
                            rlTipsMore.setVisibility(View.GONE);
                        }
                    } else {
                        tvBrandTips.setText("该品牌暂无介绍信息!");
                        rlTipsMore.setVisibility(View.GONE);
                    }
                    tvTipsMore.setText("更多品牌信息");
                    // Sets the toggle's collapsed label and icon to match the two-line state set
                    // above.
                    Drawable drawable = getResources().getDrawable(
                            R.drawable.xl_icon);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    tvTipsMore.setCompoundDrawables(drawable, null, null, null);
                    // The list is read as a raw string and parsed later by customDataManager.
                    String homeDataList = response.getString("homeDataList");
                    total = response.getInt("total");

                    isFirstRequestSuccess = true;
                    // For example, total 8 with pageSize 10 ends load-more at once, while total 25
                    // leaves it enabled.
                    if (total <= pageSize) {
                        adapter.loadMoreEnd(false);
                        adapter.loadMoreComplete();
                    }

                    // If a JSONException occurs before this point, no list data is parsed.
                    customDataManager.parseData(homeDataList);
                    handleRefresh(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onMainDataFailed();
                }
            }

            @Override
            public void onError(int i) {
                onMainDataFailed();
            }
        };
        // The request sends whatever pageIndex holds now, so callers have to set it first; the
        // customer id comes from AppState.currentCustomer.
        EasySupportApi.getInstance().loadBrandItems("" + brandId, storeId, AppState.currentCustomer.getCustomerId() + "", pageIndex, pageSize, responseCallback);
    }

    /**
     * A failed refresh only clears isPullRefresh, which lets touch reach the list again. A failed
     * load-more undoes the pageIndex++ from the load-more listener and marks the footer failed, so
     * a retry requests the same page.
     */
    private void onMainDataFailed() {
        handleRefresh(false);
        if (isPullRefresh) {
            isPullRefresh = false;
        } else {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }


    @Override
    public void initData() {
        super.initData();
        // Setting first loading makes the isFirstLoading check in doRefreshFirst pass.
        setFirstLoading(true);
        doRefreshFirst();
    }

    private void doRefreshFirst() {
        if (isFirstLoading()) {
            // After 200 ms on this thread's looper, turns the spinner on and requests the first
            // page; handleRefresh adds its own 200 ms before the spinner actually changes.
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleRefresh(true);
                    doRefresh();
                }
            }, 200);
        }
    }

    /**
     * Changes the spinner 200 ms later rather than now, and does nothing if mSwipeRefreshMain has
     * been cleared in the meantime.
     */
    private void handleRefresh(final boolean refreshing) {
        if (mSwipeRefreshMain == null)
            return;
        mSwipeRefreshMain.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeRefreshMain != null) {
                    mSwipeRefreshMain.setRefreshing(refreshing);
                }
            }
        }, 200);
    }

    @Override
    public void requestSuccess(List<BaseDataBean> itemList) {
        if (main != null) {
            main.onRefreshComplete();
            adapter.loadMoreComplete();
            // When isDrawDown is set, the adapter is cleared and the list scrolls to the top. An
            // empty list then hides main and returns before any data is applied.
            if (isDrawDown) {
                adapter.refresh();
                main.getRefreshableView().smoothScrollToPosition(0);
                if (itemList.size() == 0) {
                    main.setVisibility(View.GONE);
                    return;
                }
                hasNext = true;
            }
            main.setVisibility(View.VISIBLE);
            if (isPullRefresh) {
                adapter.resetData(itemList);
                main.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isPullRefresh = false;
                        if (main != null) {
                            main.onRefreshComplete();
                        }
                    }
                }, 200);

            } else {
                adapter.setData(itemList);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void requestError() {
        main.onRefreshComplete();
    }

    /**
     * Places drawable res to the left of the text at its minimum size, 5 px apart. Text equal to
     * 喜欢 gets the main color and the main theme style; any other text gets the light color and the
     * light style.
     */
    private void setLikeTvDrawable(TextView textview, String like, int res) {
        Drawable drawable = getApplicationContext().getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textview.setCompoundDrawables(drawable, null, null, null);
        textview.setCompoundDrawablePadding(5);
        if ("喜欢".equals(like)) {
            textview.setTextColor(getResources().getColor(R.color.main_color));
            textview.setPadding(10, 3, 10, 3);
            ThemeManager.getInstance().applyMainStyle(textview);
        } else {
            textview.setTextColor(getResources().getColor(R.color.light_text_color));
            textview.setPadding(10, 3, 10, 3);
            ThemeManager.getInstance().applyLightStyle(textview);
        }
        textview.setText(like);
    }

    @Override
    public void onClick(View v) {
        // The bar and the header share cases, so back and share behave the same from either place.
        switch (v.getId()) {
            case R.id.ll_brand_back:// 一键返回
            case R.id.iv_back:
                finishAnimation();
                break;
            case R.id.brand_share://品牌分享
            case R.id.iv_share:
                share();
                break;
            case R.id.floating_top_action_btn:
                /** 回到顶部 */
                RecyclerView.State s = new RecyclerView.State();
                main.getLayoutManager().smoothScrollToPosition(main.getRefreshableView(), s, 0);
                main.getRefreshableView()
                        .smoothScrollToPosition(0);
                floatingTopActionBtn.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_brand_like:
                // Sends the opposite of the current state: "0" sends "1", and anything else sends
                // "0". The local state changes only when the server call succeeds.
                String likeSetting = "0".equals(isFavorBrand) ? "1" : "0";
                setLikeSetting(brandId + "", likeSetting);
                break;
            case R.id.rl_brand_head_tips_more:
                /**更多品牌信息*/
                if (tvBrandTips.getLineCount() > 2) {//有展开
                    tvTipsMore.setText("更多品牌信息");
                    Drawable drawable = getResources().getDrawable(R.drawable.xl_icon);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    tvTipsMore.setCompoundDrawables(drawable, null, null, null);
                    tvBrandTips.setMaxLines(2);
                    tvBrandTips.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    tvTipsMore.setText("收起品牌信息");
                    Drawable drawable = getResources().getDrawable(R.drawable.sl_icon);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    tvTipsMore.setCompoundDrawables(drawable, null, null, null);
                    tvBrandTips.setMaxLines(100);
                    tvBrandTips.setEllipsize(null);
                }
                break;

        }
    }

    /**
     * The title is the brand name shown in the header, and the content is the introduction from
     * the latest response.
     */
    private void share() {
        //用于分享对象
        String title = name.getText().toString();
        String content = introduce;
        // For example, brandId 7 and storeId 3 give the H5 base URL followed by
        // /brandItemList?easyAgentId=<customer id>&brandId=7&app=1&storeId=3.
        String url = String.format("%s/brandItemList?easyAgentId=%s&brandId=%s&app=1&storeId=%s", new Object[]{AppState.getH5BaseUrl(), Integer.valueOf(AppState.getCurrentCustomerId()), Integer.valueOf(brandId), Integer.valueOf(storeId)});
        String logo = !StringUtils.isEmpty(logoUrl) ? logoUrl : "";
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(title);
        shareContent.setContent(content);
        shareContent.setImage(logo);
        shareContent.setUrl(url);
        Platform[] platforms = ShareHelper.getPlatforms(shareContent);
        // The anonymous ShareDialogView supplies the dialog's background drawable and its text,
        // button and cancel colors.
        ShareManager.getInstance().share(this, shareContent, platforms, new ShareDialogView(this) {
            @Override
            public int getBackgroundRes() {
                return R.drawable.share_dialog_bg;
            }

            @Override
            public int getTextColor() {
                return R.color.dark_text_color;
            }

            @Override
            public int getButtonColor() {
                return R.color.main_color;
            }

            @Override
            public int getCancelColor() {
                return R.color.white;
            }
        }, null);

    }

    /**
     * The parameters hide the fields of the same names, so the success handler reaches the field
     * through BrandPrefectureNewRcyActivity.this. onError is empty, so a failed call leaves the
     * like state and background unchanged.
     */
    private void setLikeSetting(String brandId, String isFavorBrand) {
        ResponseCallback subscriptionResponse = new ResponseCallback(this) {

            @Override
            public void onSuccess(JsonResponse response) {
                AppLog.debug(TAG, "baseAnalysis==" + response);

                // Flips the current local state instead of reading a result from the response,
                // which is only logged.
                if ("0".equals(BrandPrefectureNewRcyActivity.this.isFavorBrand)) {
                    llLike.setBackgroundResource(R.drawable.bg_brand_prefecture);
                    BrandPrefectureNewRcyActivity.this.isFavorBrand = "1";//点赞
                    ToastUtils.show(BrandPrefectureNewRcyActivity.this, "喜欢成功");
                } else {
                    llLike.setBackgroundResource(R.drawable.bg_brand_r8_line_white);
                    BrandPrefectureNewRcyActivity.this.isFavorBrand = "0";//未点赞
                    ToastUtils.show(BrandPrefectureNewRcyActivity.this, "取消喜欢成功");
                }


            }

            @Override
            public void onError(int i) {

            }
        };
        EasySupportApi.getInstance().submitBrandFavor(AppState.getCurrentCustomerId() + "", brandId, isFavorBrand, (BaseResponseCallback) subscriptionResponse);
    }

}
