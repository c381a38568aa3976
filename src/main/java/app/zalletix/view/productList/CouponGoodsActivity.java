/*
 * Shows a two-column, paged grid of goods for the brand and store ids passed in the intent, with a
 * header row of sort buttons and a side drawer for picking categories. The initView override
 * builds the widgets, and the initData override loads the category list and the first page. A sort
 * click, a category pick or a pull-down resets to page one and calls onDataPrepare, which numbers
 * each request so only the newest reply changes the list. A pull-up appends the next page while
 * the server's total is not reached. Each reply ends in initEmptyView, which shows an empty
 * placeholder or an end-of-list footer, and a sticky cart event refreshes the cart view.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.presenter.productList.brand.CategoryPresenter;
import app.zalletix.presenter.productList.brand.CategoryPresenterImpl;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.customView.ShoppingCarView;
import app.zalletix.view.productList.brand.CategoryView;
import app.zalletix.view.productList.brand.CategoryViewImpl;
import app.zalletix.view.shoppingcart.ShoppingCartEvent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.pulltorefresh.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.functions.Action1;

/**
 * 优惠券相关商品页面
 */

public class CouponGoodsActivity extends BaseActivity implements View.OnClickListener {

    private PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private GridLayoutManager gridLayoutManager;
    private View rootLayout,footerV,emptyV;
    private WrapAdapter mWrapAdapter;
    private LayoutInflater inflaters;
    private TextView tvTitle;
    private RelativeLayout relativeLayout;
    private CategoryView mCategoryView;
    private CategoryPresenter mCategoryPresenter;
    private String introduce;
    /**
     * width and sp are set once in initOther and are read only by the arrow-down branch of
     * onClick. total is the item count from the last applied reply, and it limits paging and
     * decides the end-of-list footer.
     */
    private int width ,sp ,total;


    @Bind(R.id.scroll_top_iv)
    ImageView mScrollTopIv;
    /**
     * 综合排序、销量、人气、价格、分类
     */
    private int[] orderTypes = {0, 1, 2, 3, 4};
    /**
     * Each button id here pairs with the entry at the same index in orderTypes, so clicking the
     * i-th button sets orderType to orderTypes[i]. Price is index 3 and category is index 4.
     */
    private int[] sortBtnIds = {R.id.head_search_ordinary_sort_btn,R.id.head_search_saling_sort_btn, R.id.head_search_like_sort_btn,
            R.id.head_search_price_sort_btn, R.id.head_search_category_sort_btn};
    /**
     * Holds the category drawer. It stays locked closed except while the category button is in
     * use.
     */
    private DrawerLayout drawerLayout;
    /**
     * 当前选中的排序类型
     */
    private int orderType = 0;
    /**
     * 当前是否是升序或是降序
     */
    private int orderTypeIndex = 0;
    /**
     * 品牌馆ID
     */
    private int brandId = 0;
    /**
     * 当前店铺ID
     */
    private int storeId;
    private ImageView priceSortIv;
    private GoodsRcyAdapter mAdapter;
    private View headView;
    private int indexPage = 1; //分页索引页
    /**
     * A reply is applied only while its captured number still equals this value, so answers to
     * older requests are dropped.
     */
    private int requestSeq = 0; //最近一次请求的序号
    private boolean isRequesting = false; //是否有请求正在进行
    private int pageSize = 20; //分页大小
    private String jsonItemCategoryId; //商品分类Id的json字符串，用于获取指定分类商品列表数据
    /**
     * After another sort, the first click on price only selects price and keeps the current
     * direction. Later clicks flip orderTypeIndex.
     */
    private boolean isSortPriceFirstClick = true;
    private String isFavorBrand;
    private boolean isDown = true;
    /**
     * Makes sure the footer container is added to the wrap adapter only once, on the first call to
     * initEmptyView.
     */
    private boolean isRootFirst = true;

    @Bind(R.id.shop_cart_view)
    ShoppingCarView shoppingCarView;

    /**
     * The header's height when a reply arrives. It is subtracted from the screen height to size
     * the empty view, and it is reset to 0 when each request starts.
     */
    private int height;
    private int brandIds;

    /**
     * Registers the activity with App, hands the content and title layouts to the base class, and
     * subscribes to EventBus. The subscription is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.insertActivity(this);
        onCreate(savedInstanceState, R.layout.activity_brand_prefecture_rcy, R.layout.title_last_point);
        // The subscriber method is sticky, so a cart event posted before this screen opened is
        // delivered right after registering.
        EventBus.getDefault().register(this);
    }

    /**
     * The order matters. initOther binds the ButterKnife fields and reads storeId before
     * initRecyclerView builds the adapter with storeId and uses mScrollTopIv. initRecyclerView
     * also creates mWrapAdapter, which addHeaderView then needs.
     */
    @Override
    public void initView() {
        super.initView();
        initOther();
        initTitle();
        initRecyclerView();
        initDrawerLayout();
        addHeaderView();
    }

    private void initRecyclerView() {
        mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.pull_to_refresh_recycler_view);
        RecyclerView mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setFooterLayout(new GoodsFooterLayout(this));
        gridLayoutManager=new GridLayoutManager(this,2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Stops the list from scrolling while a refresh indicator is showing.
        mPullToRefreshRecyclerView.setScrollingWhileRefreshingEnabled(false);
        mRecyclerView.addItemDecoration(new GoodsRcyDevideDecoration(this, R.drawable.recycle_devide_line, true));
        mAdapter = new GoodsRcyAdapter(this, storeId);
        mAdapter.setIsBrandPrefecture(true);
        // The goods adapter is wrapped so the header and footer views can be placed around its
        // items. The wrapper is the adapter attached to the RecyclerView, so it is the one that
        // gets notified of changes.
        mWrapAdapter = new WrapAdapter<>(mAdapter);
        mWrapAdapter.adjustSpanSize(mRecyclerView);
        mAdapter.addWrapAdapter(mWrapAdapter);
        mRecyclerView.setAdapter(mWrapAdapter);

        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                AppLog.debug(TAG,"GetBrandItemList onPullUpToRefresh 下拉刷新");
                // A pull-down goes back to page one and requests a refresh, so onSuccess clears
                // the existing items before adding the new ones.
                indexPage = 1;
                onDataPrepare(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Asks for a new page only when no request is running and the pages loaded so far
                // don't cover total. With pageSize 20 and total 45, page 2 gives 2*20 = 40 < 45,
                // so page 3 is requested. On the next pull 3*20 = 60 ≥ 45, so nothing is
                // requested.
                if (!isRequesting && indexPage * pageSize < total) {
                    indexPage++;
                    onDataPrepare(false);
                }
                // The pull-up indicator is stopped right away whether or not a page was requested.
                // The request's callbacks stop it again when the reply arrives.
                mPullToRefreshRecyclerView.onRefreshComplete();
                AppLog.debug(TAG,"GetBrandItemList onPullUpToRefresh 上拉加载"+"indexPage="+indexPage+";total="+total);
            }
        });

        IntentNavigator.bindScrollTopButton(mRecyclerView,mScrollTopIv,gridLayoutManager);
        bindEvent();  //绑定OnclickListener事件
    }

    /**
     * 绑定OnclickListener事件
     */
    private void bindEvent() {
        // throttleFirst handles only the first tap in each one-second window, so fast repeated
        // taps don't queue extra scrolls.
        RxView.clicks(mScrollTopIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onScrollTopClick(aVoid);
                    }

                    public void onScrollTopClick(Void aVoid) {
                        // Jumps back to the first row of the grid and hides the button until
                        // scrolling shows it again.
                        gridLayoutManager.scrollToPosition(0);
                        mScrollTopIv.setVisibility(View.GONE);
                    }
                });
    }
    /**
     * 初始化title上信息
     */
    private void initTitle() {
        findViewById(R.id.ibt_back).setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("优惠券专享");
    }

    private void initOther() {
        // This must run before anything reads mScrollTopIv or shoppingCarView. Missing intent
        // extras default to 0.
        ButterKnife.bind(this);
        Intent i = getIntent();
        brandId = i.getIntExtra("CURRENT_BRAND_ID", 0);
        storeId = i.getIntExtra("CURRENT_BRAND_STOREID", 0);

        int iw = DensityUtils.getScreenWidth((Context) this);
        sp = DensityUtils.dip2px(this, 13.0F);
        // This relies on integer division. On a 1080 px wide screen where 13dp is 39 px, (1080 -
        // 30) / 39 = 26, and 26 * 2 = 52.
        width = (iw - 30) / sp * 2;
    }

    private void initDrawerLayout() {
        drawerLayout = (DrawerLayout) findViewById(R.id.activity_brand_prefecture_drawer_layout);
        relativeLayout = (RelativeLayout) findViewById(R.id.activity_brand_prefecture_right_layout);
        // Locked closed so a swipe can't open the drawer. Only the category button unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The presenter and the view hold references to each other. The view is built inside
        // relativeLayout, the drawer's right panel, and a selection comes back through onSelect.
        mCategoryPresenter = new CategoryPresenterImpl();
        mCategoryView = new CategoryViewImpl();
        mCategoryView.setCategoryPresenter(mCategoryPresenter);
        mCategoryView.onCreateView(this, relativeLayout);
        mCategoryPresenter.setCategoryView(mCategoryView);
        mCategoryPresenter.setOnCategorySelectListener(new CategoryPresenter.OnCategorySelectListener() {
            @Override
            public void onSelect(String jsonItemCategoryIds) {
                getSelectValue(jsonItemCategoryIds);
            }

            @Override
            public void onTabChange(String jsonItemCategoryId) {

            }
        });
    }

    private void addHeaderView() {
        inflaters = LayoutInflater.from(this);
        // Inflated without a parent, because the wrap adapter places the header in the list. All
        // five sort buttons share sortBtnClickListener.
        headView = inflaters.inflate(R.layout.head_coupon_goods, null);
        TextView ordinarySortBtn = (TextView) headView.findViewById(R.id.head_search_ordinary_sort_btn);
        TextView likeSortBtn = (TextView) headView.findViewById(R.id.head_search_like_sort_btn);
        TextView salingSortBtn = (TextView) headView.findViewById(R.id.head_search_saling_sort_btn);
        TextView priceSortBtn = (TextView) headView.findViewById(R.id.head_search_price_sort_btn);
        TextView categorySortBtn = (TextView) headView.findViewById(R.id.head_search_category_sort_btn);
        priceSortIv = (ImageView) headView.findViewById(R.id.head_search_price_sort_drawable_iv);

        ordinarySortBtn.setOnClickListener(sortBtnClickListener);
        // When isSystemType is false, the default sort button starts highlighted in main_color,
        // since it is the sort in use on first load.
        if(!AppPrefs.isSystemType()){
            ordinarySortBtn.setTextColor(getResources().getColor(R.color.main_color));
        }
        likeSortBtn.setOnClickListener(sortBtnClickListener);
        salingSortBtn.setOnClickListener(sortBtnClickListener);
        priceSortBtn.setOnClickListener(sortBtnClickListener);
        categorySortBtn.setOnClickListener(sortBtnClickListener);

        mWrapAdapter.addHeaderView(headView);
    }

    /**
     * Toggles the drawer, which closes it when the pick comes from the open drawer. A non-empty id
     * string becomes the filter and reloads page one. An empty string clears the filter to ""
     * without reloading.
     */
    private void getSelectValue(String jsonItemCategoryId) {
        showDrawerLayout();
        AppLog.debug(TAG,"GetBrandItemList JsonItemCategoryId value="+jsonItemCategoryId);
        if (!StringUtils.isEmpty(jsonItemCategoryId)) {
            this.jsonItemCategoryId = jsonItemCategoryId;
            indexPage = 1;
            onDataPrepare(true);
        }else{
            this.jsonItemCategoryId = "";
        }
    }

    private void showDrawerLayout() {
        if (drawerLayout.isDrawerOpen(relativeLayout)) {
            drawerLayout.closeDrawer(relativeLayout);
        }else{
            drawerLayout.openDrawer(relativeLayout);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Category data is loaded for the same storeId as the goods. The first page is requested
        // as a refresh.
        mCategoryPresenter.requestCategoryList(this, storeId);
        onDataPrepare(true);
    }

    protected void onDataPrepare(final boolean isRefresh) {
        height = 0;
        // If the customer isn't loaded, no request is sent and isRequesting keeps its old value.
        if (AppState.isCustomerLoaded()) {
            // Each call captures its own number. If a price click sends request 5 and a sales
            // click then sends 6, a late reply to 5 is ignored and only 6 clears isRequesting.
            final int seq = ++requestSeq;
            isRequesting = true;

            // orderTypeIndex:精确搜索的排序方式，用于指定价格的降序方式，0:降序，1:升序。
            int finalOrderTypeIndex = orderType == orderTypes[3] ? orderTypeIndex : 0;

            ResponseCallback requestCallBack = new ResponseCallback(this, false, false) {
                @Override
                public void onSuccess(JsonResponse response) {
                    if (seq != requestSeq) {
                        return;
                    }
                    isRequesting = false;
                    if (response != null) {
                        total = response.getTotal(); //请求数据总条数
                    }

                    JsonParser parser = new JsonParser();
                    try {
                        // The brand fields and the cart-icon switch are read only on refresh
                        // replies. Appended pages carry just itemList.
                        if (isRefresh) {
                            String brandBannerUrls = response.getString("brandBannerUrl"); //品牌banner
                            String brandLogo = response.getString("brandLogo"); //品牌logo
                            isFavorBrand = response.getString("isFavorBrand"); //是否收藏品牌
                            String totalItemNum = response.getString("totalItemNum"); //商品总数
                            introduce =  response.getString("brandIntroduce");//品牌介绍
                            brandIds = response.getInt("brandId");
                            String brandName = response.getString("brandName"); //品牌名称
                            response.getString("isShowShoppingCart");
                            // 购物车icon始终显示
                            String isShowShoppingCart = "1";
                            if(mAdapter!=null){
                                mAdapter.setShowShoppingCart("1".equals(isShowShoppingCart) ? true : false);
                            }

                            if("1".equals(isShowShoppingCart)){ //"1"表示显示商品购物车icon
                                shoppingCarView.setVisibility(View.VISIBLE);
                            }else{ //"0"，（不显示商品购物车icon）
                                shoppingCarView.setVisibility(View.GONE);
                            }

                            AppLog.debug(TAG, "isFavorBrand url=" + isFavorBrand);
                        }
                        List<GoodsBean> itemList = parser.parseList(response.getString("itemList"), GoodsBean.class);
                        //刷新的时候数据清空重新填充

                        height = headView.getHeight();
                        if (isRefresh) {
                            mAdapter.clearData();
                        }
                        // On a refresh the old items were just cleared, so this replaces them.
                        // Otherwise the page is appended after the loaded items.
                        mAdapter.addData(itemList);
                        mWrapAdapter.notifyDataSetChanged();
                        initEmptyView(height);
                        mPullToRefreshRecyclerView.onRefreshComplete();
                    } catch (JSONException e) {
                        mPullToRefreshRecyclerView.onRefreshComplete();
                        initEmptyView(height);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int statusCode) { //返回失败
                    if (seq != requestSeq) {
                        return;
                    }
                    isRequesting = false;
                    initEmptyView(height);
                    mPullToRefreshRecyclerView.onRefreshComplete();
                }
            };
            AppLog.debug(TAG, "GetBrandItemList JsonItemCategoryId=" + jsonItemCategoryId + ";brandId=" + brandId + ";storeId=" + storeId+";orderType="+orderType+";finalOrderTypeIndex="+finalOrderTypeIndex);
            // The ids are sent as strings. currentCustomer can be read here because
            // isCustomerLoaded was checked first.
            EasySupportApi.getInstance().loadBrandItemsSorted("" + brandId, storeId, "" + AppState.currentCustomer.getCustomerId(),
                    indexPage, pageSize, orderType, finalOrderTypeIndex
                    , jsonItemCategoryId, requestCallBack);

        }
    }

    /**
     * 当列表没数据时显示
     */
    private void initEmptyView(int height) {
            if (rootLayout == null) {
                rootLayout = inflaters.inflate(R.layout.brand_all_layout, null);
            }
            if (emptyV == null) {
                emptyV = rootLayout.findViewById(R.id.bran_empty_in);
            }
            if (footerV == null) {
                footerV = rootLayout.findViewById(R.id.brand_footer_in);
            }

        // For example, a 1920 px screen with a 400 px header gives an empty view 1520 px tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(DensityUtils.getScreenHeight((Context) this) - height));
        emptyV.setLayoutParams(params);
        emptyV.setBackgroundColor(Color.WHITE);
            ImageView imageView=(ImageView)emptyV.findViewById(R.id.empty_view_iv);
            imageView.setImageResource(R.drawable.empty_image_product_list);
            TextView textView=(TextView)emptyV.findViewById(R.id.empty_view_tv);
            textView.setText("暂无相关商品,先去别的地方逛逛吧~");
            textView.setTextSize(12);
            textView.setTextColor(getResources().getColor(R.color.light_text_color));
            TextView textViews=(TextView)footerV.findViewById(R.id.none_data_tv);
            textViews.setText("已全部加载完毕");
            // The footer container joins the wrap adapter only on the first call, so later replies
            // don't add it again.
            if(isRootFirst){
                isRootFirst=false;
                mWrapAdapter.addFooterView(rootLayout);
            }
            // There are three outcomes. No items shows the empty view. Fewer items than total
            // hides both views. Items reaching total shows the "all loaded" footer.
            if((mAdapter!=null&&mAdapter.getItemCount()==0)){
                footerV.setVisibility(View.GONE);
                emptyV.setVisibility(View.VISIBLE);
            }else{
                footerV.setVisibility(View.GONE);
                emptyV.setVisibility(View.GONE);
                if(mAdapter!=null&&mAdapter.getItemCount()>=total){
                    footerV.setVisibility(View.VISIBLE);
                    emptyV.setVisibility(View.GONE);
                }
            }
            // Both adapters are notified because the footer and empty views sit in the wrapper
            // while the items live in the goods adapter.
            mAdapter.notifyDataSetChanged();
            mWrapAdapter.notifyDataSetChanged();
    }

    /**
     * Ends the page-stat session that onResume starts under the same page name.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "优惠券专享");
    }

    @Override
    protected void onDestroy() {
        // ButterKnife.unbind sets the bound views to null, which is why onEvent checks
        // shoppingCarView for null. The activity also leaves EventBus and App's activity list.
        super.onDestroy();
        EasySupportApi.getInstance().sendMessage(this);
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        App.clearActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "优惠券专享");
        MobclickAgent.onResume(this);
        // The customer is reloaded when missing, but no new goods request is started here.
        if(AppState.currentCustomer==null){
            AppState.loadCustomer(this);
        }
    }

    /**
     * On the first back press, an open drawer is closed. Otherwise the screen finishes with its
     * animation. Auto-repeated key events are ignored.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (drawerLayout.isDrawerOpen(relativeLayout)) {
                drawerLayout.closeDrawer(relativeLayout);
            } else {
                finishAnimation();
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.llyt_arrow_down:
                if (isDown) {
                    // Estimates how many lines the brand text takes and how tall they are. With
                    // width 52 and sp 39, an 80-character text gives 80 / 26 = 3 lines and 3 * 39
                    // = 117 px.
                    int lines = (width != 0) ? (introduce.length() / (width / 2)) : 0;
                    int rootHeight = lines * sp;
                    AppLog.debug(TAG,"rootHeight="+rootHeight);
                    isDown=false;
                } else {
                    isDown=true;
                }
            break;
            case R.id.head_search_category_sort_btn:
                // Unlocks the drawer before toggling it, since it is kept locked closed otherwise.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                showDrawerLayout();
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the clicked button, resets the others to normal_text_color and sets orderType
     * from the matching index in orderTypes.
     */
    private View.OnClickListener sortBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setFirstLoading(true);
            int id = v.getId();
            if(AppPrefs.isSystemType()){
                ((TextView) v).setTextColor(Color.parseColor("#f94d4d"));
            }else{
                ((TextView) v).setTextColor(CouponGoodsActivity.this.getResources().getColor(R.color.main_color));
            }
            for (int i = 0; i < sortBtnIds.length; i++) {
                if (id == sortBtnIds[i]) {
                    orderType = orderTypes[i];
                } else {
                    ((TextView) findViewById(sortBtnIds[i])).setTextColor(CouponGoodsActivity.this.getResources().getColor(R.color.normal_text_color));
                }
            }
            // Clicking any other sort makes the next price click a "first" click again.
            if (id != R.id.head_search_price_sort_btn) {
                isSortPriceFirstClick = true;
            }
            // Going from sales to price keeps orderTypeIndex at 0 and leaves the icon as is. A
            // second price click sets it to 1 with the ascending icon, and a third sets it back to
            // 0 with the falling icon.
            if (id == R.id.head_search_price_sort_btn) {
                if (isSortPriceFirstClick) {
                    isSortPriceFirstClick = false;
                } else {
                    if (orderTypeIndex == 0) {
                        orderTypeIndex = 1;
                        priceSortIv.setImageResource(R.drawable.btn_ascending);
                    } else {
                        orderTypeIndex = 0;
                        priceSortIv.setImageResource(R.drawable.btn_falling);
                    }
                }
            }
            // The category button only opens the drawer. Its orderType (4) is sent with the next
            // reload, which a category pick starts. Every other button locks the drawer and
            // reloads page one.
            if (id == R.id.head_search_category_sort_btn) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                showDrawerLayout();
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                indexPage = 1;
                onDataPrepare(true);
            }
        }
    };

    /**
     * Runs on the main thread. Only event types 21 and 23 refresh the cart view, and other types
     * are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCartEvent event) {

        if (event.getData() != null) {
            switch ((Integer) event.getData().get("eventType")) {
                // 购物车已更新
                case 21:
                case 23:
                    if(shoppingCarView != null){
                        shoppingCarView.getShopingCar(this);
                    }
                    break;
            }
        }
    }
}
