/*
 * Shows a two-pane product category screen: a left list of first-level categories and a right
 * recycler with the children of the selected one, an optional banner and an empty state. initView
 * binds views, registers on EventBus and builds the right-hand show view and the left indicator.
 * initData creates a GoodsPresenter and, through typeTopListener, requests goods or age categories
 * according to classifyTypeShow. Results come back through the GoodsView callback setData, which
 * stores goodsBean, fills the left list and selects entry 0. Left clicks refresh the right pane,
 * and matching GoodsMessageEvent posts open GoodsCategoryLevelActivity for the chosen child.
 */
package app.zalletix.view.homepage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppState;
import app.zalletix.event.SwitchState;
import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.model.javabean.productList.AgeGoodsClassBean;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.presenter.productList.GoodsView;
import app.zalletix.presenter.productList.GoodsPresenter;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.productList.GoodsBrandView;
import app.zalletix.view.productList.GoodsCategoryLevelActivity;
import app.zalletix.view.productList.GoodsFooterLayout;
import app.zalletix.view.productList.GoodsLeftIndicator;
import app.zalletix.view.productList.GoodsMessageEvent;
import app.zalletix.view.productList.NewGoodsClassShowView;
import app.zalletix.view.productList.ProSearchActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.common.AppLog;
import com.u1city.module.base.LazyFragment;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.pulltorefresh.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新的平台商品分类的具体实现
 */

public class PlatformClassifyFragment extends LazyFragment implements GoodsView, GoodsLeftIndicator.LeftItemListener {

    @Bind(R.id.pull_to_refresh_recycler_view)
    PullToRefreshRecyclerView mPullToGoodsShowRcy;

    @Bind(R.id.activity_shop_guide_goods_egv)
    GridView mSupplierGv;

    @Bind(R.id.custom_empty_view)
    View emptyView;


    @Bind(R.id.fragment_goods_new_lv)
    ListView leftLv;
    @Bind(R.id.fragment_goods_new_rl)
    View firstRl;
    @Bind(R.id.goods_category_empty_rl)
    View emptyRl;
    @Bind(R.id.goods_category_empty_bt)
    Button emptyBtn;


    /**
     * SUPPLIER_LIST and BRANDS_LIST are only compared in setEmptyView to pick the empty text;
     * typeTopListener makes no request for them.
     */
    public static final String SUPPLIER_LIST = "supplier";
    /**
     * 用来区分 type类型 的 广告类型 一级分类 与   品牌
     */
    protected String classifyTypeShow = "GOODS_CATEGRORY";
    /**
     * Same value as the default of classifyTypeShow, so a fragment whose type is never set loads
     * goods categories.
     */
    public static final String GOODS_CATEGRORY = "GOODS_CATEGRORY";
    public static final String AGE_CATEGRORY = "AGE_CATEGRORY";
    public static final String BRANDS_LIST = "brandList";

    private static final String TAG = "PlatformClassFragment";

    private boolean hastoRefresh = true;

    protected GoodsPresenter presenter;
    private NewGoodsClassShowView classShowView;

    protected GoodsBrandView brandView;

    /**
     * Last GoodsClassBean received; null until the first setData, which is why onLeftItemClick
     * checks it before reading.
     */
    private GoodsClassBean goodsBean;

    private GoodsLeftIndicator leftIndicator;

    protected boolean mIsStore;

    protected boolean isDown;
    /**
     * Reset to 0 by every setData and set by each left click; the event handler reads it to find
     * the first-level parent of the tapped child.
     */
    private int leftPosition;//左边分类的位置

    @Bind(R.id.mSearchTop)
    View mSearchTop;

    @Bind(R.id.title_search_btn)
    Button searchBtn;

    @Override
    public void initView() {
        super.initView();
        // Must run before initShowGoodsView and initLeftIndicator, which read the bound
        // mPullToGoodsShowRcy and leftLv.
        ButterKnife.bind(this,view);
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again without failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initShowGoodsView();
        initLeftIndicator();
        mSearchTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // The presenter is created once; a later call from the retry button only repeats the
        // request through typeTopListener.
        if(presenter == null){
            presenter = new GoodsPresenter<>();
            presenter.attachView(this);
        }
        typeTopListener();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    protected boolean hastitle() {
        return false;
    }

    @Override
    protected boolean getAttachToRoot() {
        return false;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.new_fragment_goods_class;
    }

    /**
     * 初始化 要显示的视图
     */
    protected void initShowGoodsView() {
        RecyclerView recyclerView = mPullToGoodsShowRcy.getRefreshableView();
        mPullToGoodsShowRcy.setFooterLayout(new GoodsFooterLayout(getActivity()));
        // The show view is built once with the type current at that moment, so a later
        // setClassifyTypeShow does not reach it.
        if(classShowView == null){
            classShowView = new NewGoodsClassShowView(getActivity(),recyclerView);
            classShowView.setClassifyType(classifyTypeShow);
        }
        // The adapter is reinitialised on every initView, even when the show view is reused.
        classShowView.initAdapter();//初始化适配器
    }

    /**
     * 初始化左边的指示器
     */
    protected void initLeftIndicator(){
        if(leftIndicator == null){
            leftIndicator = new GoodsLeftIndicator(getActivity(),leftLv);
        }
        // The listener is set each time so left clicks land in onLeftItemClick of this fragment.
        leftIndicator.setLeftItemListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name so the visit time is recorded.
        StatService.onPageStart(getActivity(), "商品分类");
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "商品分类");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps the event subscription for the
        // fragment's whole life.
        ButterKnife.unbind(this);
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    protected void typeTopListener() {

        // Only the goods and age types start a load; for any other type no request is made, yet
        // the recycler is still shown below.
        if (GOODS_CATEGRORY.equals(classifyTypeShow)) {
            presenter.loadGoodsCategory(0, 1);
        }else if (AGE_CATEGRORY.equals(classifyTypeShow)){
            // The age request also carries the current customer id and the store flag set through
            // setmIsStore.
            presenter.loadAgeCategory(0,AppState.loadCustomerId(getContext()),ismIsStore());
        }
        mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.VISIBLE);
        // Pull-to-refresh is turned off; the retry button on the empty layout is the only way to
        // reload.
        mPullToGoodsShowRcy.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    /**
     * Banner object for the right pane, rebuilt on every selection; it stays an empty BaseModel
     * when the entry has no picture.
     */
    private BaseModel model;

    /**
     * 左边分类的点击事件
     */
    @Override
    public void onLeftItemClick(int position) {
        AppLog.debug(TAG, "setData0=" + position);
        // With no data yet, or an empty left list, a click is ignored and the right pane keeps its
        // content.
        if (goodsBean == null || goodsBean.getLeftBeen().size() == 0) {
            return;
        }
        AppLog.debug(TAG, "setData0--id--=" + goodsBean.getLeftBeen().get(position).getLevelId());

        leftPosition = position;//这里是  一级分类 的位置
        List mIGoodsLevelModels = goodsBean.getLeftBeen().get(position).getChildren();
        String picImgUrl = "";

        // Only goods categories carry a banner picture; for other types picImgUrl stays empty and
        // the model stays blank.
        if(GOODS_CATEGRORY.equals(classifyTypeShow))
            picImgUrl = goodsBean.getLeftBeen().get(leftPosition).getPicUrl();

        //右边的 生活号  分类之一 分类轮播对象
        model = new BaseModel();

        if(!StringUtils.isEmpty(picImgUrl)) {
            model.setLinkId(goodsBean.getLeftBeen().get(leftPosition).getLinkId());
            model.setPicUrl(picImgUrl);
            // The cast to FirstLevelList is reached only on the goods path, since only that path
            // can make picImgUrl non-empty.
            model.setType(((GoodsClassBean.FirstLevelList)goodsBean.getLeftBeen().get(leftPosition)).getAdvertisementType());
        }
        // The show view gets the children, the entry's third-level flag and the banner model
        // together.
        classShowView.setData(mIGoodsLevelModels,goodsBean.getLeftBeen().get(position).getIsThirdLevel(),model);

        // Example: a first-level entry with an empty children list shows emptyRl and hides the
        // recycler; one with three children does the reverse.
        if (!ListUtils.isEmpty(mIGoodsLevelModels)) {
            emptyRl.setVisibility(View.GONE);
            mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.VISIBLE);
        } else {
            emptyRl.setVisibility(View.VISIBLE);
            mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.GONE);
        }
    }

    @Override
    public void setEmptyView() {
        // A reply that arrives after the view is gone has nothing to show.
        if (getView() == null) return;
        // Called when a load returns no categories; the empty layout replaces the recycler.
        mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.GONE);
        emptyRl.setVisibility(View.VISIBLE);
        // Brand and supplier types get their own empty text; every other type gets the category
        // text and also hides the whole two-pane container firstRl.
        if (BRANDS_LIST.equals(classifyTypeShow)) {
            ((TextView) findViewById(R.id.goods_category_empty_tv)).setText("暂无品牌");
        }else if (SUPPLIER_LIST.equals(classifyTypeShow)){
            ((TextView) findViewById(R.id.goods_category_empty_tv)).setText("暂无供应商");
        } else {
            firstRl.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.goods_category_empty_tv)).setText("暂无分类");
        }
    }

    public void hideEmptyView() {
    }

    @Override
    public void showProgress(int flag) {
        // The flag argument is not used; the loading state is posted as a SwitchState with
        // selected true for whatever subscriber shows it.
        SwitchState state = new SwitchState();
        state.setSelected(true);
        EventBus.getDefault().post(state);
    }

    @Override
    public void hideProgress() {
        SwitchState state = new SwitchState();
        // Posts the matching SwitchState with selected false; setData calls this for every
        // GoodsClassBean reply.
        state.setSelected(false);
        EventBus.getDefault().post(state);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(GoodsMessageEvent messageEvent){
        AppLog.debug(TAG, "二级分类按钮 messageEvent-->" + messageEvent.getState());
        // The event's type must equal this fragment's classifyTypeShow, so several instances with
        // different types each handle only their own events, and only state 2 is acted on.
        if(messageEvent != null && messageEvent.getType().equals(classifyTypeShow)
                && 2 == messageEvent.getState()){
            AppLog.debug(TAG, "二级分类按钮 messageEvent-11->" + messageEvent.getState());
            Intent intent = new Intent(getActivity(), GoodsCategoryLevelActivity.class);
            intent.putExtra("storeId",AppPrefs.getCurrentStoreId(getContext()));
            intent.putExtra("bFlag", true);
            // The first-level entry comes from leftPosition and the tapped child from the event
            // position within that entry's children.
            IGoodsLevelModel mFirstLevelList = goodsBean.getLeftBeen().get(leftPosition);
            IGoodsLevelModel mIGoodsLevelModel = (IGoodsLevelModel) mFirstLevelList.getChildren().get(messageEvent.getPosition());
            intent.putExtra("firstLevelId", mFirstLevelList.getLevelId());
            intent.putExtra("firstLevelName", mFirstLevelList.getLevelName());
            // Third-level branch: age data gets parent links set on the second and third levels;
            // other data has the first-level id stored on the ThirdLevelList, which the cast
            // requires.
            if (messageEvent.isThreeLevel()) {
                IGoodsLevelModel threeLevelList = messageEvent.getThreeLevelList();
                if (AGE_CATEGRORY.equals(classifyTypeShow)){
                    mIGoodsLevelModel.setParent(mFirstLevelList);
                    threeLevelList.setParent(mIGoodsLevelModel);
                }else {
                    ((GoodsClassBean.ThirdLevelList)threeLevelList).setFirstLevelIds(mFirstLevelList.getLevelId());
                }
                intent.putExtra("threeLevelId", threeLevelList.getLevelId());
                intent.putExtra("ThreeLevel",threeLevelList);
            }else{
                // Second-level branch: the selected position and showThree flag are written onto
                // the first-level model before it is sent as FirstLevel.
                intent.putExtra("secondLevelId",mIGoodsLevelModel.getLevelId());
                intent.putExtra("secondLevelName",mIGoodsLevelModel.getLevelName());
                mFirstLevelList.setPosition(messageEvent.getPosition());
                mFirstLevelList.setShowThree(messageEvent.isShowThree());
                intent.putExtra("SecondLevel",mIGoodsLevelModel);
                if (AGE_CATEGRORY.equals(classifyTypeShow)){
                  intent.putExtra("FirstLevel",mFirstLevelList);
                }
                intent.putExtra("FirstLevel",mFirstLevelList);
            }

            intent.putExtra("isShowTwoTab", messageEvent.isShowTwoTab());
            // comeFrom is 13 for goods categories and 15 for every other type; the else branch
            // also puts firstLevelName again with the same value.
            if(GOODS_CATEGRORY.equals(classifyTypeShow)) {
                intent.putExtra("comeFrom", 13);
            }else{
                intent.putExtra("firstLevelName", mFirstLevelList.getLevelName());
                intent.putExtra("comeFrom",15);
            }
            startActivity(intent, false);
        }
    }

    @OnClick({R.id.goods_category_empty_bt, R.id.title_search_btn, R.id.title_search_rl})
    void onClick(View view) {
        // The empty button retries by re-running initData; the search button and the search row
        // both log an Umeng event and open ProSearchActivity with a slide-in animation.
        switch (view.getId()) {
            case R.id.goods_category_empty_bt:
                initData();
                break;
            case R.id.title_search_btn:
            case R.id.title_search_rl:
                MobclickAgent.onEvent(getActivity(), "goodsSearchEvent");
                Intent intent = new Intent(getActivity(), ProSearchActivity.class);
                intent.putExtra("bFlag", true);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    public boolean ismIsStore() {
        return mIsStore;
    }

    /**
     * Returns this so it can be chained after construction; it must be set before initData, since
     * the age request reads it.
     */
    public PlatformClassifyFragment setmIsStore(boolean mIsStore) {
        this.mIsStore = mIsStore;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the views here is why setData and setEmptyView check getView() before touching
        // them.
        ButterKnife.unbind(this);
    }

    @Override
    public void setData(Object dataList, int flag) {
        // Only GoodsClassBean replies are handled; any other object is ignored without hiding the
        // progress state.
        if(dataList instanceof GoodsClassBean){
            if(isFirstLoading()){
                setFirstLoading(false);
            }
            // Progress is hidden before the view check, so the loading state ends even when the
            // view is already gone.
            hideProgress();
            if (getView() == null) return;

            // A new reply always selects the first left entry again, dropping any earlier
            // selection.
            leftPosition = 0;
            goodsBean = (GoodsClassBean) dataList;
            AppLog.debug("PlatformClassFragment", "----------------getItemCategoryList-------1------>" + dataList);
            // A non-empty left list shows both panes; an empty one takes the else branch to the
            // empty state.
            if (dataList != null && ((GoodsClassBean) dataList).getLeftBeen().size() > 0) {
                mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.VISIBLE);
                firstRl.setVisibility(View.VISIBLE);
                String picImgUrl = "";
                
                AppLog.debug("PlatformClassFragment", "setData00000=" + leftPosition + ";secondList=" + goodsBean.getLeftBeen().get(leftPosition).getChildren());

                if(GOODS_CATEGRORY.equals(classifyTypeShow)) {
                    picImgUrl = goodsBean.getLeftBeen().get(leftPosition).getPicUrl();
                }

                //右边的 生活号  分类之一 分类轮播对象
                model = new BaseModel();
                if(!StringUtils.isEmpty(picImgUrl)) {
                    model.setLinkId(goodsBean.getLeftBeen().get(leftPosition).getLinkId());
                    model.setPicUrl(picImgUrl);
                    model.setType(goodsBean.getLeftBeen().get(leftPosition).getAdvertisementType());
                }
                classShowView.setData(goodsBean.getLeftBeen().get(leftPosition).getChildren(),goodsBean.getLeftBeen().get(leftPosition).getIsThirdLevel(),model);
                // A null children list counts as empty here, like a list of size 0.
                if(goodsBean.getLeftBeen().get(leftPosition).getChildren() == null || goodsBean.getLeftBeen().get(leftPosition).getChildren().size() <= 0){
                    emptyRl.setVisibility(View.VISIBLE);
                    mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.GONE);
                }else{
                    emptyRl.setVisibility(View.GONE);
                    mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.VISIBLE);
                }


                // Only FirstLevelList entries go into the left list; entries of other model types,
                // such as AgeFirstList when it is not one, are left out.
                List<GoodsClassBean.FirstLevelList> firstLevelLists = new ArrayList<>();
                for (IGoodsLevelModel model:goodsBean.getLeftBeen()) {

                    if (model instanceof GoodsClassBean.FirstLevelList){
                        firstLevelLists.add((GoodsClassBean.FirstLevelList) model);
                    }else if(model instanceof AgeGoodsClassBean.AgeFirstList){

                    }
                }
                // After the indicator is refreshed, onLeftItemClick(0) fills the right pane for
                // the first entry through the same path a user click takes.
                leftIndicator.setData(firstLevelLists);
                leftIndicator.notifyDataChanged();
                onLeftItemClick(0);
            } else {
                // An empty reply clears the left list before setEmptyView, so no stale entries
                // stay clickable.
                leftIndicator.setData(new ArrayList<>());
                leftIndicator.notifyDataChanged();
                setEmptyView();
            }
        }
    }

    public String getClassifyTypeShow() {
        return classifyTypeShow;
    }

    /**
     * Returns this for chaining; it must be called before initView and initData, since the show
     * view and the request read the type then.
     */
    public PlatformClassifyFragment setClassifyTypeShow(String classifyTypeShow) {
        this.classifyTypeShow = classifyTypeShow;
        return this;
    }




}
