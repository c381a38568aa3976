/*
 * Shows the products of a chosen category as a tabbed pager, with one list fragment per
 * subcategory tab and a leading "全部" tab. initOther, called from initView, reads the intent and
 * picks the deepest chosen category level and its id. initData reads those fields, so it must run
 * after them. For age-category entries it builds tabs from serialized category models in the
 * intent; otherwise it requests the category tree and builds tabs in the response callback. Both
 * paths fill the parallel title and id lists, create one fragment per position keyed by the
 * position string, then call initViewPage. hasDestroy stops late callbacks, and a sticky EventBus
 * subscription refreshes the cart view.
 */
package app.zalletix.view.productList;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.customView.ShoppingCarView;
import app.zalletix.view.shoppingcart.ShoppingCartEvent;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//分类下商品页面
public class GoodsCategoryLevelActivity extends RealBaseActivity {
    private static final String TAG = "GoodsCategoryLevelActivity";

    @Bind(R.id.ibt_back)
    ImageButton backIb;

    @Bind(R.id.tv_title)
    TextView titleTv;

    @Bind(R.id.image_nogoods)
    ImageView emptyIv;
    @Bind(R.id.listNone)
    RelativeLayout emptyView;
    @Bind(R.id.textNoneData)
    TextView emptyTipTv;

    @Bind(R.id.activity_goods_second_level_tab)
    TabLayout goodsTab;
    @Bind(R.id.activity_goods_second_level_view_page)
    ViewPager goodsVp;
    @Bind(R.id.mContentLl)
    LinearLayout mContnt;
    @Bind(R.id.pb_loading)
    ProgressBar progressBar;
    @Bind(R.id.activity_goods_second_level_tab_rl)
    RelativeLayout goodsTabRl;
    @Bind(R.id.padding_devide)
    View devideLine;

    @Bind(R.id.shop_cart_view)
    ShoppingCarView shoppingCarView;

    /**
     * Possible values of the COME_FROM extra, compared against fromType. QUICKENTRY,
     * GOODS_CATEGORY and AGE_CATEGORY set flag. AGE_CATEGORY skips the network request in
     * initData. QUICKENTRY gets a single-tab fallback when the server returns no categories.
     * NOTIFY and ADVERTISEMENT change nothing here.
     */
    public static final int GOODS_CATEGORY = 13;
    public static final int NOTIFY = 14;
    public static final int AGE_CATEGORY = 15;
    public static final int QUICKENTRY = 16;
    public static final int ADVERTISEMENT = 12;

    /**
     * Set in onDestroy after views are unbound; every response callback returns early when it is
     * true, so a reply arriving after the screen closed never touches null views.
     */
    private boolean hasDestroy = false;

    /**
     * Parallel with mTabCategoryLevelIdList: index i in both lists describes the same tab, and
     * once "全部" is inserted at index 0 every other tab shifts one place right.
     */
    private List<String> mTabTitleList = new ArrayList<>();
    private List<String> mTabCategoryLevelIdList = new ArrayList<>();
    /**
     * Keyed by tab position as a string, not by id. The adapter looks fragments up by position and
     * takes its page count from this map, so each tab has its own entry.
     */
    private Map<String, GoodsCategoryLevelFragment> mFragmentByLogisticsId;

    /**
     * These three are overwritten by getStringExtra in initOther, so they become null when an
     * extra is missing; an empty or "0" id means that level was not chosen.
     */
    private String firstLevelId = "";
    private String secondLevelId = "";
    private String threeLevelId = "";
    /**
     * Taken from the secondLevelName extra and used as fallback title and tab text when the intent
     * carries no level model.
     */
    private String title;

    /**
     * 用于确定提交到后台的categoryType  1 ,2 ,3 数字越大 分类级别越低。
     */
    private String categoryType;
    /**
     * 提交到后台的分类id
     */
    private String categoryLevelId;
    /**
     * True when the tabs list the children of the chosen level rather than its siblings; the
     * fragment loop then puts the tab id one argument deeper.
     */
    private boolean isShowNextLevel = false;

    public static final String COME_FROM = "comeFrom";
    /**
     * -1 when the COME_FROM extra is absent, which matches no case and leaves flag false.
     */
    private int fromType;
    /**
     * Page selected by initViewPage. Matching children are stored as i + 1 because the "全部" tab
     * takes position 0; a match at child index 2 selects page 3.
     */
    private int tagPosition = 0;
    /**
     * Passed as the first argument to every GoodsCategoryLevelFragment.newInstance call; true for
     * quick-entry, goods-category and age-category entries unless the preference in initOther
     * clears it.
     */
    private boolean flag;
    public static final String STOREID_EXTRA = "storeId";
    private int mStoreId;
    /**
     * From the "bFlag" extra; when true the server call in initData is
     * getWholePlatformCategoryList, and network-built fragments receive the value through
     * setbFlag.
     */
    private boolean bFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState, R.layout.activity_goods_category_level, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        AppLog.info(TAG, "-----------  initView()---------");
        // Binding must come before the progressBar call below and before initData, since every
        // @Bind field is null until then.
        ButterKnife.bind(this);
        // The subscription is sticky, so the latest ShoppingCartEvent posted before this point is
        // delivered on registration; onDestroy unregisters it.
        EventBus.getDefault().register(this);
		progressBar.setVisibility(View.VISIBLE);

        initOther();
    }

    private void initOther() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing store id becomes 0 and is still passed to the request and every fragment.
            mStoreId = intent.getIntExtra(STOREID_EXTRA, 0);
            fromType = intent.getIntExtra(COME_FROM, -1);
            bFlag = intent.getBooleanExtra("bFlag",false);
            switch (fromType) {
                case QUICKENTRY:
                case GOODS_CATEGORY:
                case AGE_CATEGORY:
                    flag = true;
                    break;
                case NOTIFY:
                    break;
                default:
                    break;
            }

            // This preference overrides the switch above, so flag ends up false whenever it is
            // set, whatever the entry point.
            if (AppPrefs.isGoodsCategoryShowBandSelect()) {
                flag = false;
            }

            firstLevelId = intent.getStringExtra("firstLevelId");
            secondLevelId = intent.getStringExtra("secondLevelId");
            threeLevelId = intent.getStringExtra("threeLevelId");
            title = intent.getStringExtra("secondLevelName");

            AppLog.info(TAG, "---firstLevelId = " + firstLevelId);
            AppLog.info(TAG, "---secondLevelId = " + secondLevelId);
            AppLog.info(TAG, "---threeLevelId = " + threeLevelId);

            // Chooses the deepest level whose id is non-empty and not "0". For ids first "5",
            // second "12", third "0", categoryType becomes "2" and categoryLevelId "12". If no
            // level qualifies, both stay null.
            if (!StringUtils.isEmpty(threeLevelId) && !"0".equals(threeLevelId)) {
                categoryType = "3";
                categoryLevelId = threeLevelId;
            } else if (!StringUtils.isEmpty(secondLevelId) && !"0".equals(secondLevelId)) {
                categoryType = "2";
                categoryLevelId = secondLevelId;
            } else if (!StringUtils.isEmpty(firstLevelId) && !"0".equals(firstLevelId)) {
                categoryType = "1";
                categoryLevelId = firstLevelId;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Age-category entries make no request; the level models arrive serialized in the intent,
        // so the spinner is hidden at once.
        if (fromType == AGE_CATEGORY) {
			progressBar.setVisibility(View.GONE);
            Intent intent = getIntent();
            mStoreId = intent.getIntExtra(STOREID_EXTRA, 0);
            String firstLevelName = intent.getStringExtra("firstLevelName");
            IGoodsLevelModel firstLevel = (IGoodsLevelModel) intent.getSerializableExtra("FirstLevel");
            IGoodsLevelModel secondLevel = (IGoodsLevelModel) intent.getSerializableExtra("SecondLevel");
            IGoodsLevelModel threeLevel = (IGoodsLevelModel) intent.getSerializableExtra("ThreeLevel");
            // A null categoryType is mapped to "" because switching on a null String throws
            // NullPointerException; "" reaches the default branch and builds only the "全部" tab.
            switch (categoryType == null ? "" : categoryType) {
                case "1":
                    // The tab row is shown only when the first level reports a positive total.
                    // Then each child becomes a tab and isShowNextLevel is set, so the fragment
                    // loop passes the tab id as the second-level argument.
                    if (ParseUtils.toInt(firstLevel.getTotal()) > 0) {
                        goodsTabRl.setVisibility(View.VISIBLE);
                        devideLine.setVisibility(View.VISIBLE);
                        for (IGoodsLevelModel second :
                                firstLevel.getChildren()) {
                            isShowNextLevel = true;
                            mTabTitleList.add(second.getLevelName());
                            mTabCategoryLevelIdList.add(second.getLevelId());
                        }
                    } else {
                        goodsTabRl.setVisibility(View.GONE);
                        devideLine.setVisibility(View.GONE);
                    }
                    String levelName = firstLevel.getLevelName();
                    StringUtils.setText(titleTv, levelName);
                    break;
                case "2":
                    goodsTabRl.setVisibility(View.VISIBLE);
                    devideLine.setVisibility(View.VISIBLE);
                    firstLevelId = firstLevel.getLevelId();
                    // For a level marked as third-level, the title and secondLevelId come from the
                    // first child, and tabs are the children of the SecondLevel model.
                    if (firstLevel.getIsThirdLevel() == 1) {
                        levelName = firstLevel.getChildren().get(0).getLevelName();
                        StringUtils.setText(titleTv, levelName);
                        isShowNextLevel = true;
                        secondLevelId = firstLevel.getChildren().get(0).getLevelId();
                        for (IGoodsLevelModel secondLevel1 :
                                secondLevel.getChildren()) {
                            mTabTitleList.add(secondLevel1.getLevelName());
                            mTabCategoryLevelIdList.add(secondLevel1.getLevelId());
                        }
                    } else {
                        StringUtils.setText(titleTv, firstLevelName);
                        // Otherwise the tabs are the first level's children, and the tab whose id
                        // equals secondLevelId is preselected at i + 1.
                        for (int i = 0; i < firstLevel.getChildren().size(); i++) {
                            IGoodsLevelModel second = firstLevel.getChildren().get(i);
                            mTabTitleList.add(second.getLevelName());
                            mTabCategoryLevelIdList.add(second.getLevelId());
                            if (secondLevelId.equals(second.getLevelId())) {
                                tagPosition = i + 1;
                            }
                        }
                    }
                    break;
                case "3":
                    // Walks from the third-level model up two parents to reach the first level.
                    // The tabs are the children of that first level's first child, and the one
                    // matching threeLevelId is preselected.
                    IGoodsLevelModel threeParent = threeLevel.getParent();
                    IGoodsLevelModel firstParent = threeParent.getParent();
                    firstLevelId = firstParent.getLevelId();
                    secondLevelId = threeLevel.getParentId();
                    levelName = firstParent.getChildren().get(0).getLevelName();
                    StringUtils.setText(titleTv, levelName);
                    for (int i = 0; i < firstParent.getChildren().get(0).getChildren().size(); i++) {
                        IGoodsLevelModel three = firstParent.getChildren().get(0).getChildren().get(i);
                        mTabTitleList.add(three.getLevelName());
                        mTabCategoryLevelIdList.add(three.getLevelId());
                        if (threeLevelId.equals(three.getLevelId())) {
                            tagPosition = i + 1;
                        }
                    }
                    break;
                default:
                    break;
            }

            // Inserted after the loops so the offsets stored in tagPosition stay correct; id "0"
            // makes the fragment query the whole enclosing level.
            mTabTitleList.add(0, "全部");
            mTabCategoryLevelIdList.add(0, "0");

            // android.util.ArrayMap exists only from API 19, so older devices fall back to
            // HashMap; both are sized to the tab count.
            if (Build.VERSION.SDK_INT >= 19) {
                mFragmentByLogisticsId = new ArrayMap<>(mTabTitleList.size());
            } else {
                mFragmentByLogisticsId = new HashMap<>(mTabTitleList.size());
            }
            GoodsCategoryLevelFragment fragment;
            // Builds three level ids per tab. For type "2" with isShowNextLevel, secondLevelId
            // "12" and tab ids ["0","31","32"], the fragments get (one,"12","0"), (one,"12","31")
            // and (one,"12","32"). For type "2" without it, the tab id fills the second slot. Type
            // "1" without next-level tabs keeps "0","0".
            for (int i = 0; i < mTabCategoryLevelIdList.size(); i++) {
                String one = firstLevelId;
                String two = "0";
                String three = "0";
                switch (categoryType == null ? "" : categoryType) {
                    case "2":
                        if (isShowNextLevel) {
                            two = secondLevelId;
                            three = mTabCategoryLevelIdList.get(i);
                        } else {
                            two = mTabCategoryLevelIdList.get(i);
                        }
                        break;
                    case "3":
                        two = secondLevelId;
                        three = mTabCategoryLevelIdList.get(i);
                        break;
                    case "1":
                        if (isShowNextLevel) {
                            two = mTabCategoryLevelIdList.get(i);
                        }
                    default:
                        break;
                }
                fragment = GoodsCategoryLevelFragment.newInstance(flag, one, two, three);
                fragment.setStoreId(mStoreId);
                // Only this path marks fragments as age-category; the network path below calls
                // setbFlag instead.
                fragment.setIsAgeCategory(true);
                // The key is the position string, matching the adapter's
                // get(String.valueOf(position)).
                mFragmentByLogisticsId.put(String.valueOf(i), fragment);
            }
            initViewPage();
        } else {
			progressBar.setVisibility(View.VISIBLE);
            ResponseCallback callback = new ResponseCallback(this) {
                @Override
                public void onSuccess(JsonResponse response) throws Exception {
                    // The response may arrive after onDestroy, when the bound views are already
                    // unbound.
                    if (hasDestroy) return;
                    progressBar.setVisibility(View.GONE);

                    GoodsClassBean result = new JsonParser<GoodsClassBean>().fromJson(response.getResult(), GoodsClassBean.class);
                    // With no categories returned, a quick entry still shows one untitled-row page
                    // for the ids it came with; any other entry shows the empty view. The id list
                    // stays empty here, but the adapter counts the map and reads titles by
                    // position, so one title and one fragment line up.
                    if (result.getLeftBeen() == null || !(result.getLeftBeen().size() > 0)) {
                        if (fromType == QUICKENTRY) {
                            GoodsCategoryLevelFragment fragment = GoodsCategoryLevelFragment.newInstance(flag, firstLevelId, secondLevelId, "");
                            fragment.setStoreId(mStoreId);
                            // A null title becomes "" as the tab title.
                            mTabTitleList.add(title == null ? "" : title);
                            if (Build.VERSION.SDK_INT >= 19) {
                                mFragmentByLogisticsId = new ArrayMap<>(1);
                            } else {
                                mFragmentByLogisticsId = new HashMap<>(1);
                            }
                            mFragmentByLogisticsId.put("0", fragment);
                            initViewPage();
                        } else {
                            showEmptyView();
                        }
                        return;
                    }
                    if (result != null) {
                        IGoodsLevelModel firstLevel;
                        IGoodsLevelModel secondLevel;
                        IGoodsLevelModel threeLevel;
                        switch (categoryType == null ? "" : categoryType) {
                            case "1":

                                // Type "1" builds its tabs from the first returned category only,
                                // under the same positive-total rule as the age-category path.
                                firstLevel = result.getLeftBeen().get(0);
                                if (ParseUtils.toInt(firstLevel.getTotal()) > 0) {
                                    goodsTabRl.setVisibility(View.VISIBLE);
                                    devideLine.setVisibility(View.VISIBLE);
                                    for (IGoodsLevelModel second :
                                            firstLevel.getChildren()) {
                                        isShowNextLevel = true;
                                        mTabTitleList.add(second.getLevelName());
                                        mTabCategoryLevelIdList.add(second.getLevelId());
                                    }


                                } else {
                                    goodsTabRl.setVisibility(View.GONE);
                                    devideLine.setVisibility(View.GONE);
                                }
                                String name = result.getLeftBeen().get(0).getLevelName();

                                StringUtils.setText(titleTv, name);


                                mTabTitleList.add(0, "全部");
                                mTabCategoryLevelIdList.add(0, "0");
                                break;
                            case "2":

                                goodsTabRl.setVisibility(View.VISIBLE);
                                devideLine.setVisibility(View.VISIBLE);

                                firstLevel = result.getLeftBeen().get(0);
                                firstLevelId = firstLevel.getLevelId();
                                // The tabs come from the SecondLevel model passed in the intent,
                                // not from the response. Without that model or its children, one
                                // hidden-row tab is shown, named by the model or by title, with no
                                // "全部" tab.
                                secondLevel = (IGoodsLevelModel) getIntent().getSerializableExtra("SecondLevel");
                                if (secondLevel == null || !(secondLevel.getChildren().size() > 0)) {
                                    name = secondLevel == null ? title : secondLevel.getLevelName();
                                    StringUtils.setText(titleTv, name);
                                    goodsTabRl.setVisibility(View.GONE);
                                    devideLine.setVisibility(View.GONE);
                                    mTabTitleList.add(name);
                                    mTabCategoryLevelIdList.add(secondLevel == null ? secondLevelId : secondLevel.getLevelId());
                                    tagPosition = 0;
                                } else {
                                    // With children, isShowNextLevel makes each tab id the
                                    // third-level argument under secondLevelId. tagPosition is not
                                    // changed here, so the "全部" tab stays selected.
                                    isShowNextLevel = true;
                                    for (int i = 0; i < secondLevel.getChildren().size(); i++) {
                                        IGoodsLevelModel second = secondLevel.getChildren().get(i);
                                        mTabTitleList.add(second.getLevelName());
                                        mTabCategoryLevelIdList.add(second.getLevelId());
                                    }
                                    mTabTitleList.add(0, "全部");
                                    mTabCategoryLevelIdList.add(0, "0");
                                }
                                break;
                            case "3":
                                // Mirrors the type "2" branch using the ThreeLevel model. Without
                                // children, a single tab carries the model's own id, or
                                // threeLevelId when the model is absent.
                                threeLevel = (IGoodsLevelModel) getIntent().getSerializableExtra("ThreeLevel");
                                if (threeLevel == null || !(threeLevel.getChildren().size() > 0)) {
                                    goodsTabRl.setVisibility(View.GONE);
                                    devideLine.setVisibility(View.GONE);
                                    name = threeLevel == null ? title : threeLevel.getLevelName();
                                    StringUtils.setText(titleTv, name);
                                    mTabTitleList.add(name);
                                    mTabCategoryLevelIdList.add(threeLevel == null ? threeLevelId : threeLevel.getLevelId());
                                    tagPosition = 0;
                                } else {
                                    for (int i = 0; i < threeLevel.getChildren().size(); i++) {
                                        IGoodsLevelModel three = threeLevel.getChildren().get(i);
                                        mTabTitleList.add(three.getLevelName());
                                        mTabCategoryLevelIdList.add(three.getLevelId());
                                        if (threeLevelId.equals(three.getLevelId())) {
                                            tagPosition = i + 1;
                                        }
                                    }
                                    mTabTitleList.add(0, "全部");
                                    mTabCategoryLevelIdList.add(0, "0");
                                }
                                break;
                            default:
                                break;
                        }
                        if (Build.VERSION.SDK_INT >= 19) {
                            mFragmentByLogisticsId = new ArrayMap<>(mTabTitleList.size());
                        } else {
                            mFragmentByLogisticsId = new HashMap<>(mTabTitleList.size());
                        }
                        GoodsCategoryLevelFragment fragment;
                        for (int i = 0; i < mTabCategoryLevelIdList.size(); i++) {
                            String one = firstLevelId;
                            String two = "0";
                            String three = "0";
                            switch (categoryType) {
                                case "2":
                                    if (isShowNextLevel) {
                                        two = secondLevelId;
                                        three = mTabCategoryLevelIdList.get(i);
                                    } else {
                                        two = mTabCategoryLevelIdList.get(i);
                                    }
                                    break;
                                case "3":
                                    two = secondLevelId;
                                    three = mTabCategoryLevelIdList.get(i);
                                    break;
                                case "1":
                                    if (isShowNextLevel) {
                                        two = mTabCategoryLevelIdList.get(i);
                                    }
                                default:
                                    break;
                            }
                            fragment = GoodsCategoryLevelFragment.newInstance(flag, one, two, three);
                            fragment.setStoreId(mStoreId);
                            // bFlag goes to every fragment in this path, matching the request
                            // variant chosen below.
                            fragment.setbFlag(bFlag);
                            mFragmentByLogisticsId.put(String.valueOf(i), fragment);
                        }
                        initViewPage();
                    }
                }

                @Override
                public void onFailure(JsonResponse response) {
                    if (hasDestroy) return;
                    showEmptyView();
                }

                @Override
                public void onFailure(int statusCode) {
                    if (hasDestroy) return;
                    showEmptyView();
                }
            };
            // bFlag selects the whole-platform category request, built from the customer's stored
            // coordinates and id. Otherwise the filter request is scoped to the chosen
            // categoryType, categoryLevelId and store.
            if (bFlag) {
                EasySupportApi.getInstance().getWholePlatformCategoryList("" + App.getContext().customerLng,
                        "" + App.getContext().customerLat, "" + AppState.getCurrentCustomerId(),
                        "0", 1, callback);
            } else {
                EasySupportApi.getInstance().
                        getItemCategoryFilterList(AppState.getCurrentCustomerId(),
                                categoryType, categoryLevelId, String.valueOf(mStoreId), callback);
            }
        }
    }

    /**
     * Hides the pager container and shows the shared empty layout with the product-list empty
     * image and its no-categories message.
     */
    private void showEmptyView() {
        mContnt.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyIv.setBackgroundResource(R.drawable.empty_image_product_list);
        emptyTipTv.setText("暂无商品分类！");
    }

    /**
     * Must run only after the title list and fragment map are complete, because the adapter reads
     * both on setAdapter.
     */
    private void initViewPage() {
        GoodsViewPageAdapter adapter = new GoodsViewPageAdapter(getSupportFragmentManager());
        goodsVp.setAdapter(adapter);
        // A limit of tab count minus one keeps every page attached, so switching tabs does not
        // destroy and reload a fragment's list.
        goodsVp.setOffscreenPageLimit(mTabTitleList.size() - 1);
        // setupWithViewPager creates one tab per adapter page and labels it from getPageTitle.
        goodsTab.setupWithViewPager(goodsVp);
        // Selecting after the adapter is set lets tagPosition land on a real page; 0 is the "全部"
        // tab or the single tab.
        goodsVp.setCurrentItem(tagPosition);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before any pending response can run on the main thread, so the callbacks above see
        // it and skip their view updates.
        hasDestroy = true;
        ButterKnife.unbind(this);
        // The check avoids unregistering a subscriber that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.ibt_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                // Logs the tab count before leaving the screen through finishAnimation.
                AppLog.debug(TAG, "allClick-fin->" + mTabTitleList.size());
                finishAnimation();
                break;
        }
    }

    /**
     * 显示购物车图标
     */
    public void showShoppingCarView(boolean sw) {
        if (sw) {
            shoppingCarView.setVisibility(View.VISIBLE);
        } else {
            shoppingCarView.setVisibility(View.GONE);
        }
    }

    //==========================================EventBus===================================================

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCartEvent event) {
        if (event.getData() != null) {
            switch ((int) event.getData().get("eventType")) {
                //购物车相关事件，刷新购物车
                case 21:
                // Event types 21 and 23 both reload the cart; all others are ignored.
                case 23:
                    // The field is null once ButterKnife has unbound it, and a sticky event can
                    // arrive at that point.
                    if (shoppingCarView != null) {
                        shoppingCarView.getShopingCar(this);
                    }
            }
        }
    }

    /**
     * An inner class that reads the activity's title list and fragment map directly, so both must
     * be filled before it is attached.
     */
    private class GoodsViewPageAdapter extends FragmentPagerAdapter {

        public GoodsViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title list must have at least as many entries as the map, or this index throws.
            return mTabTitleList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager has no fragment for
            // the position, and it returns the instance prebuilt in initData.
            return mFragmentByLogisticsId.get(String.valueOf(position));
        }

        @Override
        public int getCount() {
            // Counted from the map, which holds one entry per tab position.
            return mFragmentByLogisticsId.size();
        }
    }
}
