/*
 * Runs the shopping cart screen: a delivery-type header, the cart list with a settle or delete
 * footer, and a two-column grid of recommended goods, all kept in step with a presenter through
 * the ShoppingCartContract.View callbacks. initView binds the views, registers with EventBus and
 * builds the header and footer. initData asks the presenter for the delivery types;
 * showDeliveryBusinessList stores them, fills the header and requests the cart through
 * getCartListData, and showShoppingCartList renders a cart reply. Most user actions post sticky
 * ShoppingCartEvent objects keyed by an eventType number, which this fragment's own onEvent then
 * handles; for example settle posts 12, toSettle posts 4, and case 4 submits the calculation.
 * Shared fields such as mDeliveryTypePosition, mDeliveryTypeBean, mNewShoppingCartBean and the
 * mHasChange flags carry the user's current choice between these steps.
 */
package app.zalletix.view.shoppingcart;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.AccountManager;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.model.javabean.logstics.StoreSelfPickUpBean;
import app.zalletix.model.javabean.shoppingCart.DeliveryTypeBean;
import app.zalletix.model.javabean.shoppingCart.DisableGoodsBean;
import app.zalletix.model.javabean.shoppingCart.NewShoppingCartBean;
import app.zalletix.presenter.shoppingCart.ShoppingCartContract;
import app.zalletix.presenter.shoppingCart.ShoppingCartPresenter;
import app.zalletix.utils.AppPrefs;
import app.zalletix.utils.Kv;
import app.zalletix.utils.MapUtils;
import app.zalletix.view.MainActivity;
import app.zalletix.view.customer.AddressDetailActivity;
import app.zalletix.view.customer.SpeedAddressManagerActivity;
import app.zalletix.view.found.GetMapAddressesActivity;
import app.zalletix.view.homepage.ProFullCutActivity;
import app.zalletix.view.logistics.SelfPickupActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.SpannableUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.dialog.LoadingDialog;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.BaseFragment;
import com.u1city.module.common.AppLog;
import com.u1city.module.util.ArrayUtils;
import com.umeng.analytics.MobclickAgent;
import com.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the View side of the cart contract: initView creates the presenter with this instance,
 * and the show, toast, loading and toOrderCheckPage methods below are the callbacks that presenter
 * is given.
 */
public class ModityShopCartFragment extends BaseFragment implements ShoppingCartContract.View {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitleTv;
    /**
     * The toolbar's right button; its checked state is the edit-mode flag, and the settle click
     * handler reads it directly rather than mEditStatus.
     */
    @Bind(R.id.right_text_ctv)
    CheckedTextView mRightTextCtv;
    @Bind(R.id.cart_list_rv)
    RecyclerView mCartListRv;
    @Bind(R.id.footer_settle_cl)
    ConstraintLayout mFooterSettleCl;
    /**
     * The select-all box; showShoppingCartList sets it from the cart reply, and user changes reach
     * toggleSelectAllGoods through the listener set in bindEvent.
     */
    @Bind(R.id.full_check_cb)
    CustomCheckBoxView mFullCheckCb;
    @Bind(R.id.total_amount_tv)
    TextView mTotalAmountTv;
    /**
     * Serves as the settle button normally and as the delete button in edit mode;
     * showShoppingCartList checks and enables it only while some item is selected.
     */
    @Bind(R.id.settle_btn)
    CheckedTextView mSettleBtn;
    @Bind(R.id.custom_empty_view)
    View mEmptyView;
    @Bind(R.id.free_delivery_fee_tips_tv)
    TextView mFreeDeliveryFeeTipsTv;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Items selected for the last settlement, replaced by event 4; generateOrderCheckH5Params
     * turns them into storeCartItems parameters when toOrderCheckPage is called.
     */
    private List<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean> mSelectCartItemList = new ArrayList<>();
    private ShoppingCartContract.Presenter mPresenter;
    private CartListAdapter mCartListAdapter;
    private DeliveryTypeAdapter mDeliveryTypeAdapter;
    private RecommendShopAdapter mRecommendShopAdapter;
    /**
     * Footer grid and its container, found in the inflated footer by initFootView.
     */
    private RecyclerView mRecommend;
    private LinearLayout footContainLayout;
    /**
     * These header views are looked up by initHeadView inside the inflated header rather than
     * bound by ButterKnife, so they stay null until that method runs.
     */
    TextView mSingleDeliveryTypeNameTv;
    TextView mDeliveryTypeTipsTv;
    TextView mDeliveryAddressTv;
    ImageView mXuLine;
    ImageView mColorLine;
    LinearLayout mCartNoGoodsLl;
    TextView mCartNoGoodsTipsTv;
    LinearLayout mNextDayNoGoodsLl;
    TextView mChooseDeliveryAddressTv;
    RecyclerView mDeliveryTypeRv;
    LinearLayout mDeliveryTypeContainerLl;
    /**
     * Backing list for the recommend adapter; the footer click handler indexes it with the adapter
     * position, so it has to match the data showRecommendShopList hands to the adapter.
     */
    private List<GoodsBean> recommendBean = new ArrayList<>();
    /**
     * Last delivery-type reply; null until showDeliveryBusinessList runs, after which nearly all
     * address, settle and request logic reads it.
     */
    private DeliveryTypeBean mDeliveryTypeBean;
    /**
     * Assigned only by event 13; generateSelectIdList reads this field instead of its argument
     * when called with bool true.
     */
    private NewShoppingCartBean.ShoppingCartBean cartBean;
    /**
     * Map view passed to MapUtils.containsMarkerLatLng for the in-range checks in
     * setDeliveryAddress and calMinDeliveryAmount.
     */
    @Bind(R.id.map)
    MapView map;
    /**
     * Whether the current same-city address lies inside the delivery area; set by
     * setDeliveryAddress or by a chosen address, and toSettle checks it before letting settlement
     * go on.
     */
    private boolean mHasAddressContains = false;
    /**
     * Set when the same-city branch finds no address at all; toDeliveryAddress then adds the
     * addressDefault extra.
     */
    private boolean mIsAddAddress = false;
    /**
     * Pickup store id, store name and address id sent with the cart, calculation and order
     * requests; they follow the delivery reply until the user changes the store or address.
     */
    private String mSelfPickStoreId;
    private String mSelfPickStoreName;
    private String mAddressId;
    /**
     * Index into mDeliveryTypeBean.getDeliveryTypeList() of the chosen delivery type; most
     * branches read the list at this index, so it has to stay below that list's size.
     */
    private int mDeliveryTypePosition = 0;
    private boolean mIsDefaultAddress = false;
    private String mBusinessId;
    /**
     * Sort type kept as text; built from an int extra with 0 as the default, so an absent extra
     * gives "0".
     */
    private String mSortType;
    /**
     * Mirror of the right button's checked state, copied into mTempBean for the adapter.
     */
    private boolean mEditStatus;

    /**
     * Entry flags from the launching intent; they make showDeliveryBusinessList preselect the
     * next-day type (id "4") or the fast-send type (id "2").
     */
    private boolean mIsFromFastSendPage = false;
    private boolean mIsFromNextDayPage = false;
    /**
     * Store id for cart requests; getIntentData replaces this start value with the intent extra
     * or, when that is empty, the current customer's store id.
     */
    private String mStoreId = "0";
    /**
     * Next-day region code, updated by getCartListData from the delivery reply and handed to the
     * adapter through mTempBean.
     */
    private String mRegionCode = "";
    /**
     * Coordinates as text, sent with the delivery-type and cart requests; they start from the
     * app's customer location and are replaced when the user picks an address.
     */
    private String mLongitude;
    private String mLatitude;
    private int mStockType = 0;
    /**
     * Becomes true after the user picks an address (events 9 and 10, or a posted AddressBean) and
     * is never set back to false in this class.
     */
    private boolean mHasChangeAddress = false;
    /**
     * Becomes true after event 6; from then on getCartListData and setDeliveryAddress keep the
     * user's pickup store instead of the server's.
     */
    private boolean mHasChangePickStore = false;
    /**
     * From the last cart reply; while true the total stays hidden and the footer shows only in
     * edit mode.
     */
    private boolean mIsCrossBorderBusiness = false;
    /**
     * Same-city minimum order and free-delivery threshold chosen by calMinDeliveryAmount;
     * showShoppingCartList resets the threshold to 0 at its start, so the tip stays hidden for
     * types that never set it.
     */
    private double mMinDeliveryAmount = 0;
    private double mMaxFreeDeliveryAmount;
    /**
     * True when the next-day type has an address inside its service area; while false,
     * showShoppingCartList shows the next-day empty layout instead of the cart.
     */
    private boolean mHasNextDayDeliveryAddress = false;
    private int mNexDayAddressType = 2;
    /**
     * Type id at mDeliveryTypePosition, refreshed by getCartListData and sent as the cart type
     * with the cart, count, calculation and order requests.
     */
    private String mDeliveryTypeId;
    /**
     * State bundle refilled at the end of showShoppingCartList and on each edit toggle, then
     * handed to the cart adapter.
     */
    private TempBean mTempBean = new TempBean();
    /**
     * Last cart reply; null until the first one arrives, and onResume and the settle click both
     * check it before use.
     */
    private NewShoppingCartBean mNewShoppingCartBean;
    /**
     * Recommendation page number; initData sets it back to 1 before each full load.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_new_shopping_cart, false, false);
    }

    @Override
    public void initView() {
        // ButterKnife fills the @Bind fields here, before initToolbar and the list setup touch
        // them; onDestroyView undoes both this binding and the EventBus registration.
        ButterKnife.bind(this, view);
        // Registering a sticky subscriber makes EventBus deliver any ShoppingCartEvent,
        // ShoppingCartRefreshEvent or AddressBean already posted as sticky to the matching onEvent
        // method.
        EventBus.getDefault().register(this);
        mPresenter = new ShoppingCartPresenter(this);
        // Runs before any request, because initData sends the mLongitude, mLatitude and mSortType
        // values set here.
        getIntentData();
        initToolbar();
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mCartListRv.setLayoutManager(mManager);
        // The adapter starts with no data; showShoppingCartList supplies the carts later.
        mCartListAdapter = new CartListAdapter(null);
        mCartListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mCartListRv.setAdapter(mCartListAdapter);
        mCartListRv.setHasFixedSize(true);
        mCartListRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap above every row except adapter position 0, which is the header
                // that initHeadView adds.
                int dp4 = DensityUtils.dpToPx(view.getContext(), 10f);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = dp4;
                }
            }
        });
//        初始化列表头
        initHeadView();
//        初始化列表脚

        initFootView();


        // Click wiring comes last, once the bound views, header, footer and adapters all exist.
        bindEvent();
    }


    private void bindEvent() {

        // Edit toggle; throttleFirst drops further clicks within 500 ms, so a quick double tap
        // cannot flip edit mode twice.
        RxView.clicks(mRightTextCtv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The analytics event is logged only while the button still shows the edit
                    // label, that is, only when entering edit mode.
                    if ("编辑".equals(mRightTextCtv.getText())) {
                        MobclickAgent.onEvent(getActivity(), "shoppingCartEdit");
                    }
                    // The checked state decides everything: checked means edit mode, which
                    // relabels the button as done, turns settle into delete and hides the total.
                    mRightTextCtv.setChecked(!mRightTextCtv.isChecked());
                    mEditStatus = mRightTextCtv.isChecked();
                    mRightTextCtv.setText(mEditStatus ? "完成" : "编辑");
                    mSettleBtn.setText(mEditStatus ? "删除" : "去结算");
                    mTotalAmountTv.setVisibility(mEditStatus ? View.GONE : View.VISIBLE);
                    // The adapter learns of the new edit flag through mTempBean and then redraws
                    // every row.
                    mTempBean.setEditStatus(mEditStatus);
                    mCartListAdapter.setTempBean(mTempBean);
                    mCartListAdapter.notifyDataSetChanged();
                    // Cross-border carts show the footer only while editing, the same rule
                    // showShoppingCartList applies when it renders.
                    if (mIsCrossBorderBusiness) {
                        mFooterSettleCl.setVisibility(mEditStatus ? View.VISIBLE : View.GONE);
                    } else {
                        mFooterSettleCl.setVisibility(View.VISIBLE);
                    }
                });
        // The go-home button sits inside the empty view, so it is found through mEmptyView instead
        // of being bound.
        Observable goHomeClicks = RxView.clicks(mEmptyView.findViewById(R.id.to_go_home)).throttleFirst(500, TimeUnit.MILLISECONDS);
        goHomeClicks.observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // Posts sticky event 22, which the onEvent switch here has no case for, and opens
            // MainActivity unless the fragment already sits in it.
            EventBus.getDefault().postSticky(new ShoppingCartEvent(Kv.create("eventType", 22)));
            if (!(getActivity() instanceof MainActivity)) {
                startActivity(new Intent(getActivity(), MainActivity.class), true);
            }
        });
        // Select-all writes the new state into every item locally; event 1 then makes onEvent call
        // getCartListData, which sends the selected ids to the presenter.
        mFullCheckCb.setOnCheckChangeListener(checked -> {
            toggleSelectAllGoods(checked);
            EventBus.getDefault().post(new ShoppingCartEvent(Kv.create("eventType", 1)));
        });
        // Settle or delete, throttled to one click per second.
        RxView.clicks(mSettleBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Nothing happens before the first cart reply or when that reply has no
                    // shopping carts.
                    if (mNewShoppingCartBean != null) {
                        List<NewShoppingCartBean.ShoppingCartBean> shoppingCartList = ModityShopCartFragment.this.mNewShoppingCartBean.getShoppingCartList();
                        if (ArrayUtils.isEmpty(shoppingCartList)) {
                            return;
                        }
                        // Only the first shopping cart is settled; in edit mode the delete ids
                        // still come from every cart.
                        NewShoppingCartBean.ShoppingCartBean shoppingCartBean = shoppingCartList.get(0);

                        // Delete goes through sticky event 2, tagged with this activity's toString
                        // so that onEvent acts on it only in the same activity; settle goes
                        // through event 12, which calls toSettle with isStore false.
                        if (mRightTextCtv.isChecked()) {
                            EventBus.getDefault().postSticky(new ShoppingCartEvent(Kv.create("eventType", 2)
                                    .set("goodsId", generateDeleteItemCartIds(shoppingCartList))
                                    .set("activityText", getActivity().toString())));
                        } else {
                            EventBus.getDefault().postSticky(new ShoppingCartEvent(Kv.create("eventType", 12)
                                    .set("shoppingCartBean", shoppingCartBean)));
                        }
                    }
                });
    }


    /**
     * Checks the address rules for same-city delivery before settling. With business type "2" and
     * a default-address flag present: if both the default and location flags are "0", event 11
     * with dialogType 1 asks for a new address; otherwise an address outside the area sends
     * dialogType 2 to ask for a change, and either case stops here. Any other type, or no delivery
     * data yet, goes straight to event 4.
     */
    private void toSettle(NewShoppingCartBean.ShoppingCartBean shoppingCartBean, boolean isStore) {
        if (mDeliveryTypeBean != null) {
            List<DeliveryTypeBean.DeliveryTypeItemBean> deliveryTypeList = mDeliveryTypeBean.getDeliveryTypeList();
            if (!ArrayUtils.isEmpty(deliveryTypeList)) {
                String deliveryBusinessType = deliveryTypeList.get(mDeliveryTypePosition).getDeliveryBusinessType();
                if (deliveryBusinessType.equals("2") && !StringUtils.isEmpty(mDeliveryTypeBean.getIsSetDefaultAddress())) {//同城配送
                    if (mDeliveryTypeBean.getIsSetDefaultAddress().equals("0") && mDeliveryTypeBean.getIsSetLocationAddress().equals("0")) {//提示新建地址
                        EventBus.getDefault().postSticky(new ShoppingCartEvent(Kv.create("eventType", 11)
                                .set("dialogType", 1)));
                        return;
                    } else if (!mHasAddressContains) {//跳转至需要修改的地址弹框
                        EventBus.getDefault().postSticky(new ShoppingCartEvent(Kv.create("eventType", 11)
                                .set("dialogType", 2)));
                        return;
                    }
                }
            }
        }
        // Hands this cart's selected items, its store id and isStore to event 4, whose handler
        // stores the selection and submits the calculation.
        List<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean> selectCartItemList = generateSelectCartItemList(shoppingCartBean);
        EventBus.getDefault().postSticky(new ShoppingCartEvent(Kv.create("eventType", 4)
                .set("selectCartItemList", selectCartItemList)
                .set("storeId", shoppingCartBean.getStoreId())
                .set("isStore", isStore)));
    }

    /**
     * Walks every activity group of one shopping cart and keeps the items whose getIsSelectedNew
     * is true, in list order; a cart with nothing selected gives an empty list.
     */
    private List<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean> generateSelectCartItemList(NewShoppingCartBean.ShoppingCartBean shoppingCartBean) {
        List<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean> selectedList = new ArrayList<>();
        if (!ArrayUtils.isEmpty(selectedList)) {
            selectedList.clear();
        }
        for (NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean cartActivityItem : shoppingCartBean.getCartActivityItemList()) {
            for (NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean cartItem : cartActivityItem.getCartItemList()) {
                if (cartItem.getIsSelectedNew()) {
                    selectedList.add(cartItem);
                }
            }
        }
        return selectedList;
    }

    /**
     * True when any item in any cart is selected; the break only leaves the item loop, so the
     * outer loops keep running, but the result cannot turn back to false.
     */
    private boolean hasSelectItem(NewShoppingCartBean shoppingCartBean) {
        boolean hasSelected = false;
        for (NewShoppingCartBean.ShoppingCartBean cartBean : shoppingCartBean.getShoppingCartList()) {
            for (NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean cartActivityItem : cartBean.getCartActivityItemList()) {
                for (NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean cartItem : cartActivityItem.getCartItemList()) {
                    if (cartItem.getIsSelectedNew()) {
                        hasSelected = true;
                        break;
                    }
                }
            }
        }
        return hasSelected;
    }

    /**
     * 是否全选
     *
     * @param value
     */
    private void toggleSelectAllGoods(boolean value) {
        // Sets every item's isSelected to "1" or "0" on the local reply only; groups without items
        // are skipped, and nothing changes before the first cart reply arrives.
        if (mNewShoppingCartBean == null) {
            return;
        }
        List<NewShoppingCartBean.ShoppingCartBean> shoppingCartList = mNewShoppingCartBean.getShoppingCartList();

        if (ArrayUtils.isEmpty(shoppingCartList)) {
            return;
        }
        for (NewShoppingCartBean.ShoppingCartBean cartBean : shoppingCartList) {
            for (NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean actItemList : cartBean.getCartActivityItemList()) {
                List<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean> cartItemList = actItemList.getCartItemList();
                if (ArrayUtils.isEmpty(cartItemList)) {
                    continue;
                }
                for (NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean cartItemBean : cartItemList) {
                    cartItemBean.setIsSelected(value ? "1" : "0");
                }
            }
        }
    }

    /**
     * Undoes the EventBus registration and view binding from initView, so no further events reach
     * this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Inflates the delivery-type header and adds it to the cart adapter; its child views were not
     * in the layout when ButterKnife bound the fragment, so they are looked up here.
     */
    private void initHeadView() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_delivery_type, null);
        mCartListAdapter.addHeaderView(headView);
        mDeliveryTypeRv = (RecyclerView) headView.findViewById(R.id.delivery_type_rv);
        mDeliveryTypeContainerLl = (LinearLayout) headView.findViewById(R.id.delivery_type_container_ll);
        mSingleDeliveryTypeNameTv = (TextView) headView.findViewById(R.id.single_delivery_type_name_tv);
        mDeliveryTypeTipsTv = (TextView) headView.findViewById(R.id.delivery_type_tips_tv);
        mDeliveryAddressTv = (TextView) headView.findViewById(R.id.delivery_address_tv);
        mXuLine = (ImageView) headView.findViewById(R.id.xu_line);
        mColorLine = (ImageView) headView.findViewById(R.id.color_line);
        mCartNoGoodsLl = (LinearLayout) headView.findViewById(R.id.cart_no_goods_ll);
        mCartNoGoodsTipsTv = (TextView) headView.findViewById(R.id.cart_no_goods_tips_tv);
        mNextDayNoGoodsLl = (LinearLayout) headView.findViewById(R.id.next_day_no_goods_ll);
        mChooseDeliveryAddressTv = (TextView) headView.findViewById(R.id.choose_delivery_address_tv);

        // Delivery types are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mDeliveryTypeRv.setLayoutManager(manager);
        mDeliveryTypeAdapter = new DeliveryTypeAdapter(R.layout.item_delivery_type, null);
        mDeliveryTypeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mDeliveryTypeRv.setAdapter(mDeliveryTypeAdapter);
        mDeliveryTypeRv.setHasFixedSize(true);
        mDeliveryTypeRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position 0 gets 10 dp on both sides and every other type 10 dp on the right
                // only.
                int dp4 = DensityUtils.dpToPx(view.getContext(), 10f);
                if (mDeliveryTypeRv.getChildAdapterPosition(view) == 0) {
                    outRect.left = dp4;
                    outRect.right = dp4;
                } else {
                    outRect.right = dp4;
                }
            }
        });
        // Switching the delivery type updates the selection, the header views and the stock type,
        // then reloads the cart and the recommendations.
        mDeliveryTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the type that is already chosen does nothing, so no reload is sent.
                if (mDeliveryTypePosition != position) {
                    if (mDeliveryTypeBean != null) {
                        List<DeliveryTypeBean.DeliveryTypeItemBean> deliveryTypeList = mDeliveryTypeBean.getDeliveryTypeList();
                        // Type ids "1", "2" and "3" each log their own analytics event; any other
                        // id logs none.
                        if ("1".equals(deliveryTypeList.get(position).getDeliveryTypeId())) {
                            MobclickAgent.onEvent(getActivity(), "expressDelivery");

                        } else if ("2".equals(deliveryTypeList.get(position).getDeliveryTypeId())) {
                            MobclickAgent.onEvent(getActivity(), "storeDelivery");

                        } else if ("3".equals(deliveryTypeList.get(position).getDeliveryTypeId())) {
                            MobclickAgent.onEvent(getActivity(), "storeSelf_lifting");

                        }
                        // Single selection: every type is unchecked, then the tapped one is
                        // checked and its index stored before validateDeliveryTipsAndAddress and
                        // setDeliveryAddress read mDeliveryTypePosition.
                        for (DeliveryTypeBean.DeliveryTypeItemBean address : deliveryTypeList) {
                            address.setCheck(false);
                        }
                        deliveryTypeList.get(position).setCheck(true);
                        mDeliveryTypePosition = position;
                        DeliveryTypeBean.DeliveryTypeItemBean deliveryTypeItemBean = deliveryTypeList.get(position);
                        String deliveryTypeId = deliveryTypeItemBean.getDeliveryTypeId();
                        String deliveryBusinessType = deliveryTypeItemBean.getDeliveryBusinessType();
                        validateDeliveryTipsAndAddress(deliveryTypeId);
                        setDeliveryAddress(mDeliveryTypeBean);
                        adapter.notifyDataSetChanged();
                        // mStockType follows the business type: 1 for "2" and 0 for anything else.
                        if (deliveryBusinessType.equals("2")) {
                            mStockType = 1;
                        } else {
                            mStockType = 0;
                        }
                        Drawable arrow = getActivity().getResources().getDrawable(R.drawable.right_arrow);//右侧箭头
                        Drawable location = getActivity().getResources().getDrawable(R.drawable.ic_location_empty);//左侧定位标识
                        String isCrossStorePick = mDeliveryTypeBean.getIsCrossStorePick();
                        // The right arrow marks the address line as tappable; it is left off only
                        // for type "3" when cross-store pickup is "0", the case in which
                        // toDeliveryAddress returns without opening anything.
                        if (deliveryTypeId.equals("3")) {
                            if (isCrossStorePick.equals("0")) {
                                mDeliveryAddressTv.setCompoundDrawablesWithIntrinsicBounds(location, null, null, null);
                            } else {
                                mDeliveryAddressTv.setCompoundDrawablesWithIntrinsicBounds(location, null, arrow, null);
                            }
                        } else {
                            mDeliveryAddressTv.setCompoundDrawablesWithIntrinsicBounds(location, null, arrow, null);
                        }
                    }
                    // Runs even while mDeliveryTypeBean is null; the recommendations use a goods
                    // type derived from the new position.
                    getCartListData(mDeliveryTypeBean);
                    getRecommendListData();
                }
            }
        });
        // Both the address line and the choose-address button start the same address flow, each
        // throttled to one click per second.
        RxView.clicks(mDeliveryAddressTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> toDeliveryAddress());
        RxView.clicks(mChooseDeliveryAddressTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    toDeliveryAddress();
                });

    }

    /**
     * Inflates the recommendation footer with a two-column grid; showRecommendShopList hides its
     * container when there is nothing to show.
     */
    private void initFootView() {
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_shop_recommended, null);
        mCartListAdapter.addFooterView(footView);
        mRecommend = (RecyclerView) footView.findViewById(R.id.recycler_shopping_recommend);
        footContainLayout = (LinearLayout) footView.findViewById(R.id.ll_shop_cart_foot);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecommend.setLayoutManager(manager);

        mRecommendShopAdapter = new RecommendShopAdapter(R.layout.item_recommend_shop, null, getActivity());
        mRecommendShopAdapter.openLoadAnimation(819);
        mRecommend.setAdapter(mRecommendShopAdapter);
        mRecommend.setHasFixedSize(false);
        mRecommend.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position 0 gets 10 dp left, right and bottom; every other item gets 10 dp right
                // and bottom.
                int dp4 = DensityUtils.dpToPx(view.getContext(), 10f);
                if (mRecommend.getChildAdapterPosition(view) == 0) {
                    outRect.left = dp4;
                    outRect.right = dp4;
                    outRect.bottom = dp4;
                } else {
                    outRect.right = dp4;
                    outRect.bottom = dp4;
                }
            }
        });
        // Opens the product page for a recommended good that has a non-empty local item id,
        // passing its store id as text.
        mRecommendShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean goodsBean = recommendBean.get(position);
                if (recommendBean != null && !StringUtils.isEmpty(goodsBean.getLocalItemId())) {
                    IntentNavigator.openProductByItem(getActivity(), goodsBean.getLocalItemId(), String.valueOf(goodsBean.getStoreId()));
                }
            }
        });

    }


    /**
     * 跳转收获地址管理
     */
    private void toDeliveryAddress() {
        // Picks the screen for the address line from the current type's business type: "2" goes to
        // the map picker or the address manager, "3" to the pickup store list unless cross-store
        // pickup is "0", and any other type only copies the type name into the tips view. Nothing
        // happens while mDeliveryTypeBean is null, the type list is empty, or the type id or
        // business type is blank.
        Intent mIntentAddress = new Intent();
        if (mDeliveryTypeBean != null) {
            List<DeliveryTypeBean.DeliveryTypeItemBean> deliveryTypeList = mDeliveryTypeBean.getDeliveryTypeList();
            if (!ArrayUtils.isEmpty(deliveryTypeList)) {
                DeliveryTypeBean.DeliveryTypeItemBean deliveryTypeItemBean = deliveryTypeList.get(mDeliveryTypePosition);
                if (deliveryTypeItemBean != null) {
                    String deliveryTypeId = deliveryTypeItemBean.getDeliveryTypeId();
                    String deliveryBusinessType = deliveryTypeItemBean.getDeliveryBusinessType();
                    deliveryTypeItemBean.getDeliveryTypeName();
                    if (!StringUtils.isBlank(deliveryTypeId) && !StringUtils.isBlank(deliveryBusinessType)) {
                        if (deliveryBusinessType.equals("2")) {//同城配送
                            // OutSide and TempAddress carry the inverse of the in-range and
                            // default flags; for example, an address outside the area with no
                            // default gives true for both.
                            mIntentAddress.putExtra("fromCar", true);
                            mIntentAddress.putExtra("region", mDeliveryTypeBean);  //向下传递Bean

                            mIntentAddress.putExtra("OutSide", !mHasAddressContains);
                            mIntentAddress.putExtra("TempAddress", !mIsDefaultAddress);
                            // The cross-border flag from the last cart response is passed on. It
                            // is false until a response has arrived.
                            mIntentAddress.putExtra("isCrossBorder", mIsCrossBorderBusiness ? 1 : 0);
                            mIntentAddress.putExtra("TempAddressStr", mDeliveryTypeBean.getCustomerLocationAddress());
                            mIntentAddress.putExtra("TempLatitude", mDeliveryTypeBean.getCustomerLatitude());
                            mIntentAddress.putExtra("TempLongitude", mDeliveryTypeBean.getCustomerLongitude());
                            if (mIsAddAddress) {
                                mIntentAddress.putExtra("addressDefault", "default");
                            }
                            // With no default address and no location address, the user starts on
                            // the map, seeded with the customer city and the saved location; in
                            // every other case the address manager opens.
                            if (!mIsDefaultAddress && !mDeliveryTypeBean.getIsSetLocationAddress().equals("1")) {//未设置默认地址,跳转地图编辑
                                MapInfoBean mapInfoBean = new MapInfoBean();
                                mapInfoBean.setCurrentCity(App.getContext().customerCity);
                                mapInfoBean.setSelectedCity(App.getContext().customerCity);
                                mapInfoBean.setCurrentCity(true);
                                // The saved location is split on a comma with latitude first and
                                // longitude second: "30.5,114.3" gives latitude 30.5 and longitude
                                // 114.3.
                                String location = AppPrefs.getLocation2();
                                if (!StringUtils.isEmpty(location)) {
                                    double lng = ParseUtils.toDouble(location.split(",")[1]);
                                    mapInfoBean.setEditingLatitude(ParseUtils.toDouble(location.split(",")[0]));
                                    mapInfoBean.setEditingLongitude(lng);
                                }
                                mapInfoBean.setLatLngs(mDeliveryTypeBean);
                                mIntentAddress.putExtra("mapInfo", mapInfoBean);
                                mIntentAddress.setClass(getActivity(), GetMapAddressesActivity.class);
                            } else {
                                //跳转收获地址管理（只限同城配送）
                                mIntentAddress.setClass(getActivity(), SpeedAddressManagerActivity.class);
                            }
                        } else if (deliveryBusinessType.equals("3")) {//门店自提
                            // For pickup the current store id is passed along; with cross-store
                            // pickup "0" the method returns before starting, so the store cannot
                            // be changed.
                            mIntentAddress.putExtra("storeId", mSelfPickStoreId);
                            mIntentAddress.setClass(getActivity(), SelfPickupActivity.class);
                            if (mDeliveryTypeBean.getIsCrossStorePick().equals("0")) {
                                return;
                            }
                        } else {
                            mDeliveryTypeTipsTv.setText(deliveryTypeItemBean.getDeliveryTypeName());
                            return;
                        }
                        getActivity().startActivity(mIntentAddress);
                    }
                }
            }
        }
    }

    private void getIntentData() {
        // Reads the launch extras of the host activity, so the values depend on which activity
        // hosts the fragment.
        Intent intent = getActivity().getIntent();
        mBusinessId = intent.getStringExtra("businessId");
        mSortType = intent.getIntExtra("sortType", 0) + "";
        mIsDefaultAddress = intent.getBooleanExtra("isDefaultAddress", false);
        mStoreId = intent.getStringExtra("storeId");
        mRegionCode = intent.getStringExtra("RegionCode");
        mIsFromFastSendPage = intent.getBooleanExtra("isFromFastSendPage", false);
        mIsFromNextDayPage = intent.getBooleanExtra("isFromNextDayPage", false);
        // Empty store and business ids fall back to the current customer's store and guide
        // business.
        if (StringUtils.isEmpty(mStoreId)) {
            mStoreId = AppState.currentCustomer.getStoreId() + "";
        }
        if (StringUtils.isEmpty(mBusinessId)) {
            mBusinessId = AppState.currentCustomer.getGuideBean().getBusinessId();
        }
        // Coordinates always start from the app's customer location, never from the intent.
        mLongitude = App.getContext().customerLng + "";
        mLatitude = App.getContext().customerLat + "";
    }


    /**
     * Starts a full load: the delivery types for the current coordinates and sort type, plus the
     * first page of recommendations with goods type 3, the same type getRecommendListData uses for
     * position 0. Events 9 and 10 call this again after an address change.
     */
    @Override
    public void initData() {
        super.initData();
        pageIndex = 1;
        mPresenter.getDeliveryBusinessList("" + AppState.currentCustomer.getCustomerId(), mLongitude, mLatitude, mSortType);
        mPresenter.getRecommendShopList("" + AppPrefs.getCurrentStoreId(getActivity()), "" + AppState.currentCustomer.getCustomerId(), pageIndex, AppState.getBusinessId(), 3);
    }

    /**
     * Installs the toolbar as the action bar, hides its built-in title in favour of
     * mToolbarTitleTv, and shows the up arrow only outside MainActivity.
     */
    private void initToolbar() {
        if (mToolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        }
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(!(getActivity() instanceof MainActivity));
        }

        mToolbarTitleTv.setText("购物车");
        mToolbarTitleTv.setVisibility(View.VISIBLE);
        mToolbarTitleTv.setTextSize(20);
        mRightTextCtv.setVisibility(View.VISIBLE);
        // The right button starts with the edit label, which the toggle in bindEvent compares
        // against before logging.
        mRightTextCtv.setText("编辑");
        mRightTextCtv.setTextColor(getActivity().getResources().getColor(R.color.dark_text_color));

        // Navigation finishes the whole host activity, not just this fragment.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }


    @Override
    public BaseFragment getAppContext() {
        return this;
    }


    @Override
    public void toast(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void showShoppingCartList(NewShoppingCartBean shoppingCartList) {
        // Reset first, so the free-delivery tip stays hidden unless the same-city or next-day
        // branch below sets a threshold.
        mMaxFreeDeliveryAmount = 0;
        mDeliveryTypeContainerLl.setVisibility(View.VISIBLE);
        mFullCheckCb.getCbText().setVisibility(View.VISIBLE);
        // A null reply skips rendering, but the mTempBean update at the end still runs with the
        // current field values.
        if (shoppingCartList != null) {
            mNewShoppingCartBean = shoppingCartList;
            // Publishes the cart count from the reply as sticky event 21.
            EventBus.getDefault().postSticky(new ShoppingCartEvent(Kv.create("eventType", 21).set("cartNum", shoppingCartList.getCartNum())));
            // hasEffectiveGoods also switches the no-goods layout as a side effect; its result
            // gates the edit button, the footer, the select-all state and the free-delivery tip.
            boolean hasEffectiveGoods = hasEffectiveGoods(shoppingCartList);
            mRightTextCtv.setVisibility(hasEffectiveGoods ? View.VISIBLE : View.GONE);
            mFooterSettleCl.setVisibility(hasEffectiveGoods ? View.VISIBLE : View.GONE);
            if (ArrayUtils.isEmpty(shoppingCartList.getShoppingCartList())) {
                mDeliveryTypeContainerLl.setVisibility(View.GONE);
            } else {
                mDeliveryTypeContainerLl.setVisibility(View.VISIBLE);
                // The guide is only tried while the fragment is resumed, visible to the user and
                // the delivery-type grid is on screen.
                if (isResumed() && getUserVisibleHint() && mDeliveryTypeRv.getLocalVisibleRect(new Rect())) {
                    initGuidePage();
                }
            }
            // A missing cross-border flag keeps the previous value rather than resetting it.
            if (!StringUtils.isEmpty(shoppingCartList.getIsCrossBorderBusiness())) {
                mIsCrossBorderBusiness = shoppingCartList.getIsCrossBorderBusiness().equals("1");
            }
            List<NewShoppingCartBean.ShoppingCartBean> shoppingCartBeans = shoppingCartList.getShoppingCartList();
            // mDeliveryTypeBean is read here without a check, so this method relies on
            // showDeliveryBusinessList having stored it first.
            List<DeliveryTypeBean.DeliveryTypeItemBean> deliveryTypeList = mDeliveryTypeBean.getDeliveryTypeList();
            // Cross-border carts hide the total and show the footer only in edit mode with
            // effective goods.
            if (mIsCrossBorderBusiness) {
                mFooterSettleCl.setVisibility(hasEffectiveGoods && mEditStatus ? View.VISIBLE : View.GONE);
                mTotalAmountTv.setVisibility(View.GONE);
            } else {
                mFooterSettleCl.setVisibility(View.VISIBLE);
                mTotalAmountTv.setVisibility(View.VISIBLE);
                if (!ArrayUtils.isEmpty(shoppingCartBeans)) {
                    NewShoppingCartBean.ShoppingCartBean shoppingCartBean = shoppingCartBeans.get(0);
                    // The total comes from the first shopping cart; 4 is the length of the
                    // four-character total prefix and is the start index handed to colorFrom.
                    mTotalAmountTv.setText(SpannableUtils.colorFrom("合计：¥" + StringUtils.formatPrice(ParseUtils.toDouble(shoppingCartBean.getTotalAmount())), getResources().getColor(R.color.main_color), 4));
                    if (!ArrayUtils.isEmpty(deliveryTypeList)) {
                        String deliveryBusinessType = deliveryTypeList.get(mDeliveryTypePosition).getDeliveryBusinessType();
                        if (deliveryBusinessType.equals("2")) {//同城配送
                            // The minimum is recalculated from the server address until the user
                            // changes it, and from the chosen coordinates after that.
                            if (!mHasChangeAddress) {
                                if (!StringUtils.isEmpty(mDeliveryTypeBean.getIsSetDefaultAddress()) && mDeliveryTypeBean.getIsSetDefaultAddress().equals("1")) {//使用默认地址
                                    calMinDeliveryAmount(ParseUtils.toDouble(mDeliveryTypeBean.getLatitude()), ParseUtils.toDouble(mDeliveryTypeBean.getLongitude()));
                                } else {
                                    calMinDeliveryAmount(ParseUtils.toDouble(mDeliveryTypeBean.getLat()), ParseUtils.toDouble(mDeliveryTypeBean.getLng()));
                                }
                            } else {
                                calMinDeliveryAmount(ParseUtils.toDouble(mLatitude), ParseUtils.toDouble(mLongitude));
                            }
                            // With a threshold of 30 and a total of 25, the tip asks the user to
                            // reach 30; at 30 or more it says the fee is waived.
                            if (ParseUtils.toDouble(shoppingCartBean.getTotalAmount()) >= mMaxFreeDeliveryAmount) {
                                mFreeDeliveryFeeTipsTv.setText("已为您减免配送费");
                            } else {
                                mFreeDeliveryFeeTipsTv.setText("满" + "¥" + StringUtils.formatPrice(mMaxFreeDeliveryAmount) + "元即免配送费");
                            }
                        } else if (deliveryBusinessType.equals("4")) {//次日达
                            // Next-day takes its threshold straight from the delivery reply; no
                            // minimum is recalculated for it.
                            mMaxFreeDeliveryAmount = ParseUtils.toDouble(mDeliveryTypeBean.getNextDayMaxFreeDeliveryAmount());
                            if (ParseUtils.toDouble(shoppingCartBean.getTotalAmount()) >= mMaxFreeDeliveryAmount) {
                                mFreeDeliveryFeeTipsTv.setText("已为您减免配送费");
                            } else {
                                mFreeDeliveryFeeTipsTv.setText("满" + "¥" + StringUtils.formatPrice(mMaxFreeDeliveryAmount) + "元即免配送费");
                            }
                        }
                        // The tip needs a positive threshold and effective goods, so types other
                        // than "2" and "4" keep it hidden through the reset at the top.
                        if (mMaxFreeDeliveryAmount > 0 && hasEffectiveGoods) {
                            mFreeDeliveryFeeTipsTv.setVisibility(View.VISIBLE);
                        } else {
                            mFreeDeliveryFeeTipsTv.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // With no carts the footer hides and the first page of recommendations is fetched with
            // goods type 1.
            if (ArrayUtils.isEmpty(shoppingCartBeans)) {
                mFooterSettleCl.setVisibility(View.GONE);
                mPresenter.getRecommendShopList("" + AppPrefs.getCurrentStoreId(getActivity()), "" + AppState.currentCustomer.getCustomerId(), 1, AppState.getBusinessId(), 1);
            } else {
                // hasSelectItem walks the whole reply twice, once for the checked state and once
                // for enabled.
                mSettleBtn.setChecked(hasSelectItem(shoppingCartList));
                mSettleBtn.setEnabled(hasSelectItem(shoppingCartList));
            }
            // Select-all shows checked only when every effective item is selected and at least one
            // effective cart exists.
            boolean fullCheck = hasItemFullCheck(shoppingCartList);
            mFullCheckCb.setCheck(fullCheck && hasEffectiveGoods);
            // An empty reply becomes one blank ShoppingCartBean, so the adapter still has a row to
            // draw.
            if (ListUtils.isEmpty(shoppingCartBeans)) {
                shoppingCartBeans = new ArrayList<>();
                shoppingCartBeans.add(new NewShoppingCartBean.ShoppingCartBean());
            }
            // Next-day (type id "4") without an in-range address shows the next-day empty layout,
            // with the header and an empty list, instead of the carts; every other case shows the
            // carts and hides that layout.
            if (!ArrayUtils.isEmpty(deliveryTypeList) && deliveryTypeList.get(mDeliveryTypePosition).getDeliveryTypeId().equals("4")) {
                if (!mHasNextDayDeliveryAddress) {
                    mCartListAdapter.setHeaderAndEmpty(true);
                    mCartListAdapter.setNewData(null);
                    mCartNoGoodsLl.setVisibility(View.GONE);
                    mNextDayNoGoodsLl.setVisibility(View.VISIBLE);
                } else {

                    mCartListAdapter.setNewData(shoppingCartBeans);
                    mCartListAdapter.setHeaderAndEmpty(false);
                    mNextDayNoGoodsLl.setVisibility(View.GONE);
                }
            } else {

                mCartListAdapter.setNewData(shoppingCartBeans);
                mCartListAdapter.setHeaderAndEmpty(false);
                mNextDayNoGoodsLl.setVisibility(View.GONE);
            }
        }
        // The adapter reads delivery and amount state through mTempBean, so it is refilled after
        // every render.
        mTempBean.setDeliveryTypeBean(mDeliveryTypeBean);
        mTempBean.setDeliveryTypePosition(mDeliveryTypePosition);
        mTempBean.setHasAddressContains(mHasAddressContains);
        mTempBean.setHasChangeAddress(mHasChangeAddress);
        mTempBean.setCrossBorderBusiness(mIsCrossBorderBusiness);
        mTempBean.setMinDeliveryAmount(mMinDeliveryAmount);
        mTempBean.setMaxFreeDeliveryAmount(mMaxFreeDeliveryAmount);
        mTempBean.setRegionCode(mRegionCode);
        mCartListAdapter.setTempBean(mTempBean);
    }


    @Override
    public void showLoading() {
        // Creates the dialog once and reuses it. A three-second timer on the io scheduler,
        // observed on the main thread, then closes it if it is still showing, without waiting for
        // hideLoading.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        mLoadingDialog.show();
        mLoadingDialog.setLoadingText("");
        Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Posts sticky event 1, which onEvent answers with getCartListData.
     */
    @Override
    public void refreshList() {
        EventBus.getDefault().postSticky(new ShoppingCartEvent(Kv.create("eventType", 1)));
    }

    /**
     * Builds the query from the selection stored by event 4 and opens it as an H5 page; the cast
     * requires the host to be a BaseActivity.
     */
    @Override
    public void toOrderCheckPage(String storeId) {
        String h5Params = generateOrderCheckH5Params(storeId);
        IntentNavigator.openH5ByUrlOne((BaseActivity) getActivity(), h5Params);
    }

    private String generateOrderCheckH5Params(String storeId) {
        // Builds the order-check query: for business id B, store 7 and selected items 11 and 12 it
        // starts
        // tmallShopId=B&storeCartItems[0].cartItemId=11&storeCartItems[0].checked=true&storeCartItems[1].cartItemId=12&storeCartItems[1].checked=true&storeId=7,
        // then adds isPromotion, shopCartType, businessCartType, addressId and pickUpStoreId.
        StringBuilder sbParams = new StringBuilder();
        sbParams.append("tmallShopId=" + mBusinessId);
        int isPromotion = 0;
        if (!ArrayUtils.isEmpty(mSelectCartItemList)) {
            int size = mSelectCartItemList.size();
            for (int i = 0; i < size; i++) {
                NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean cartItemBean = mSelectCartItemList.get(i);
                sbParams.append("&storeCartItems[" + i + "].cartItemId=" + cartItemBean.getItemCartId());
                sbParams.append("&storeCartItems[" + i + "].checked=true");
                // isPromotion is overwritten on each pass, so the last selected item's flag is
                // sent; with no selection it stays 0.
                isPromotion = ParseUtils.toInt(cartItemBean.getIsPromotion());
            }
        }
        sbParams.append(String.format("&storeId=" + storeId));
        sbParams.append(String.format("&isPromotion=") + StringUtils.safeParam("" + isPromotion));
        sbParams.append(String.format("&shopCartType=") + StringUtils.safeParam(mDeliveryTypeId));
        // businessCartType is the current type's business type, "1" when the type list is empty,
        // and left out entirely while mDeliveryTypeBean is null.
        if (mDeliveryTypeBean != null) {
            List<DeliveryTypeBean.DeliveryTypeItemBean> deliveryTypeList = mDeliveryTypeBean.getDeliveryTypeList();
            if (!ArrayUtils.isEmpty(deliveryTypeList)) {
                sbParams.append(String.format("&businessCartType=") + StringUtils.safeParam(deliveryTypeList.get(mDeliveryTypePosition).getDeliveryBusinessType()));
            } else {
                sbParams.append(String.format("&businessCartType=") + "1");
            }

        }
        sbParams.append(String.format("&addressId=") + StringUtils.safeParam(mAddressId));
        sbParams.append(String.format("&pickUpStoreId=") + StringUtils.safeParam(mSelfPickStoreId));
        return sbParams.toString();
    }

    /**
     * Lists the goods that cannot be bought; confirming posts event 1 so the cart reloads, and a
     * null bean shows nothing.
     */
    @Override
    public void showCheckGoodsStatusDialog(DisableGoodsBean bean) {
        if (bean != null) {
            new MaterialDialog.Builder(getActivity())
                    .title((CharSequence) "以下商品暂不能购买")
                    .adapter(new GoodsCannotBuyListAdapter(R.layout.dialog_shopping_cart_disable_goods_item, bean.getCartItemList()),
                            new LinearLayoutManager(getActivity()))
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            EventBus.getDefault().postSticky(new ShoppingCartEvent(Kv.create("eventType", 1)));

                        }
                    })
                    .show();
        }
    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showMsgDialog(String msg) {
    }

    /**
     * Stores the delivery-type reply, picks and shows the current type, fills the address line,
     * then requests the cart even when the type list is empty.
     */
    @Override
    public void showDeliveryBusinessList(DeliveryTypeBean dataBean) {
        mDeliveryTypeBean = dataBean;
        // Until the user picks an address, the store, address id and default flag follow the
        // server; after that the user's choice is kept.
        if (!mHasChangeAddress) {
            mSelfPickStoreName = mDeliveryTypeBean.getStoreName();
            mSelfPickStoreId = mDeliveryTypeBean.getStoreId();
            mAddressId = mDeliveryTypeBean.getDeliveryId();
            mIsDefaultAddress = !StringUtils.isEmpty(mDeliveryTypeBean.getIsSetDefaultAddress()) && mDeliveryTypeBean.getIsSetDefaultAddress().equals("1");
        }
        List<DeliveryTypeBean.DeliveryTypeItemBean> deliveryTypeList = dataBean.getDeliveryTypeList();
        // Entry pages preselect their type: next-day looks for id "4" and fast-send for "2", with
        // 0 when the id is absent; without either flag the previous position is kept.
        if (mIsFromNextDayPage) {
            mDeliveryTypePosition = customDeliverySelectedStyleWithFromPage(deliveryTypeList, "4");
        } else if (mIsFromFastSendPage) {
            mDeliveryTypePosition = customDeliverySelectedStyleWithFromPage(deliveryTypeList, "2");
        }
        if (ArrayUtils.isEmpty(deliveryTypeList)) {
            mDeliveryTypeContainerLl.setVisibility(View.GONE);
        } else {
            mDeliveryTypeContainerLl.setVisibility(View.VISIBLE);
            DeliveryTypeBean.DeliveryTypeItemBean deliveryTypeItemBean;
            // One type shows its name as text with the grid and tips hidden; several types show
            // the grid with the current type checked.
            if (deliveryTypeList.size() == 1) {//当前只有一种配送方式
                mSingleDeliveryTypeNameTv.setVisibility(View.VISIBLE);
                mDeliveryTypeRv.setVisibility(View.GONE);
                mDeliveryTypeTipsTv.setVisibility(View.GONE);
                deliveryTypeItemBean = deliveryTypeList.get(0);
                String deliveryTypeId = deliveryTypeItemBean.getDeliveryTypeId();
                String deliveryTypeName = deliveryTypeItemBean.getDeliveryTypeName();
                // Type "1" needs no address line, so the whole header is removed from the cart
                // list.
                if (deliveryTypeId.equals("1")) {
                    if (mCartListAdapter.getHeaderLayoutCount() > 0) {
                        mCartListAdapter.removeAllHeaderView();
                    }
                } else if (deliveryTypeId.equals("4")) {//次日达
                    // The next-day name is followed by its service tips in full-width parentheses;
                    // from the end of the name onward the text is recolored and resized to 10 dp.
                    SpannableStringBuilder textValue = SpannableUtils.colorFrom(deliveryTypeName + "（" + mDeliveryTypeBean.getNextDayServiceTips() + "）", getResources().getColor(R.color.light_text_color), deliveryTypeName.length());
                    SpannableStringBuilder nextDayTips = SpannableUtils.resizeRange(new SpannableStringBuilder(textValue), DensityUtils.dpToPx(getActivity(), 10), deliveryTypeName.length(), textValue.length());
                    mSingleDeliveryTypeNameTv.setText(nextDayTips);
                } else {
                    mSingleDeliveryTypeNameTv.setText(deliveryTypeName);
                }
            } else {
                mSingleDeliveryTypeNameTv.setVisibility(View.GONE);
                mDeliveryTypeRv.setVisibility(View.VISIBLE);
                mDeliveryTypeTipsTv.setVisibility(View.VISIBLE);

                deliveryTypeItemBean = deliveryTypeList.get(mDeliveryTypePosition);
                // Only the item at the position is checked here; the others keep whatever check
                // state the reply carried.
                deliveryTypeItemBean.setCheck(true);
                mDeliveryTypeAdapter.setNewData(deliveryTypeList);
            }
            // Applies the visibility rules for the type before setDeliveryAddress fills the line.
            validateDeliveryTipsAndAddress(deliveryTypeItemBean.getDeliveryTypeId());
            setDeliveryAddress(mDeliveryTypeBean);
        }
        getCartListData(dataBean);
    }


    /**
     * Replaces the backing list, then shows the footer only when there are goods and delivery
     * types have arrived; otherwise the adapter is cleared and the container hidden.
     */
    @Override
    public void showRecommendShopList(List<GoodsBean> result) {
        recommendBean.clear();
        recommendBean.addAll(result);
        if (ArrayUtils.isEmpty(recommendBean) || mDeliveryTypeBean == null) {
            footContainLayout.setVisibility(View.GONE);
            mRecommendShopAdapter.setNewData(null);
        } else {
            footContainLayout.setVisibility(View.VISIBLE);
            mRecommendShopAdapter.setNewData(recommendBean);
        }
    }

    /**
     * Returns the first index whose type id matches, or 0 when none does; ids "1", "2", "4"
     * searched for "4" give 2.
     */
    private int customDeliverySelectedStyleWithFromPage(List<DeliveryTypeBean.DeliveryTypeItemBean> deliveryTypeList, String deliveryTypeId) {
        int deliveryTypePosition;
        for (deliveryTypePosition = 0; deliveryTypePosition < deliveryTypeList.size(); deliveryTypePosition++) {
            if (deliveryTypeList.get(deliveryTypePosition).getDeliveryTypeId().equals(deliveryTypeId)) {
                return deliveryTypePosition;
            }
        }
        return 0;
    }

    /**
     * A cart counts as effective when its trade type is neither "4" nor "5", and one such cart is
     * enough. The method also shows the no-goods layout when none is found and writes its message
     * with the current type's name.
     */
    private boolean hasEffectiveGoods(NewShoppingCartBean cartBean) {
        boolean hasEffectiveGoods = false;
        if (cartBean != null) {
            List<NewShoppingCartBean.ShoppingCartBean> shoppingCartBeans = cartBean.getShoppingCartList();
            if (!ArrayUtils.isEmpty(shoppingCartBeans)) {
                for (NewShoppingCartBean.ShoppingCartBean shoppingCart : shoppingCartBeans) {
                    if (!shoppingCart.getCartItemTradeType().equals("4") && !shoppingCart.getCartItemTradeType().equals("5")) {
                        hasEffectiveGoods = true;
                        break;
                    }
                }
            }
            mCartNoGoodsLl.setVisibility(hasEffectiveGoods ? View.GONE : View.VISIBLE);
            if (mDeliveryTypeBean != null) {
                List<DeliveryTypeBean.DeliveryTypeItemBean> deliveryTypeList = mDeliveryTypeBean.getDeliveryTypeList();
                if (!ArrayUtils.isEmpty(deliveryTypeList)) {
                    DeliveryTypeBean.DeliveryTypeItemBean deliveryTypeItemBean = deliveryTypeList.get(mDeliveryTypePosition);
                    mCartNoGoodsTipsTv.setText("购物车内无可" + deliveryTypeItemBean.getDeliveryTypeName() + "商品\n请选择其他配送业务");
                }
            }

        }
        return hasEffectiveGoods;
    }

    /**
     * Refreshes request state from the delivery reply, then asks for the cart with the ids
     * currently selected. Unless the pickup store was changed, it takes the server's store id and,
     * except when opened from the fast-send page, its default-address flag.
     */
    private void getCartListData(DeliveryTypeBean dataBean) {
        if (dataBean != null) {
            if (!ArrayUtils.isEmpty(dataBean.getDeliveryTypeList())) {
                DeliveryTypeBean.DeliveryTypeItemBean bean = dataBean.getDeliveryTypeList().get(mDeliveryTypePosition);
                mDeliveryTypeId = bean.getDeliveryTypeId();
            }
            if (!mHasChangePickStore) {
                if (!StringUtils.isEmpty(dataBean.getStoreId())) {
                    mSelfPickStoreId = dataBean.getStoreId();
                }
                if (!mIsFromFastSendPage && !StringUtils.isEmpty(dataBean.getIsSetDefaultAddress())) {
                    mIsDefaultAddress = dataBean.getIsSetDefaultAddress().equals("1");
                }
            }
            String nextDayIsSetCustomerAddress = dataBean.getNextDayIsSetCustomerAddress();
            String nextDayIsSetDefaultAddress = dataBean.getNextDayIsSetDefaultAddress();
            String nextDayCustomerRegionCode = dataBean.getNextDayCustomerRegionCode();
            String nextDayRegionCode = dataBean.getNextDayRegionCode();
            // Region code priority: a custom next-day address's region when one is set, else the
            // default next-day address's region; an empty code leaves mRegionCode as it was.
            if (!StringUtils.isEmpty(nextDayIsSetCustomerAddress) && nextDayIsSetCustomerAddress.equals("1")) {//有自定义地址
                if (!StringUtils.isEmpty(nextDayCustomerRegionCode)) {
                    mRegionCode = nextDayCustomerRegionCode;
                }
            } else if (!StringUtils.isEmpty(nextDayIsSetDefaultAddress) && nextDayIsSetDefaultAddress.equals("1")) {
                if (!StringUtils.isEmpty(nextDayRegionCode)) {
                    mRegionCode = nextDayRegionCode;
                }
            }
        }
        AccountManager.getInstance().refreshCartCount();
        // Before the first reply mNewShoppingCartBean is null, so the selection is sent as an
        // empty string.
        mPresenter.getUpdateCartItemList("" + AppState.currentCustomer.getCustomerId(), mStoreId, generateSelectIdList(mNewShoppingCartBean, false), mDeliveryTypeId, mSelfPickStoreId, mLongitude, mLatitude, "" + mSortType);
    }


    private void getRecommendListData() {
        // Maps the selected position, not the type id, to a goods type: position 0 gives 3, 1
        // gives 2, 2 gives 1, and any other position keeps 1.
        int goodsType = 1;
        switch (mDeliveryTypePosition) {
            case 0:
                goodsType = 3;
                break;
            case 1:
                goodsType = 2;
                break;
            case 2:
                goodsType = 1;
                break;
        }
        mPresenter.getRecommendShopList("" + AppPrefs.getCurrentStoreId(getActivity()), "" + AppState.currentCustomer.getCustomerId(), 1, AppState.getBusinessId(), goodsType);
    }

    /**
     * Fills the tips and the address line for the current business type: "2" same-city, "4"
     * next-day, "3" pickup; other types leave both untouched. It also sets mAddressId,
     * mHasAddressContains and mHasNextDayDeliveryAddress, which toSettle, showShoppingCartList and
     * the requests read later.
     */
    private void setDeliveryAddress(DeliveryTypeBean dataBean) {
        if (dataBean != null) {
            List<DeliveryTypeBean.DeliveryTypeItemBean> deliveryTypeList = dataBean.getDeliveryTypeList();
            if (!ArrayUtils.isEmpty(deliveryTypeList)) {
                String deliveryBusinessType = deliveryTypeList.get(mDeliveryTypePosition).getDeliveryBusinessType();
                if (deliveryBusinessType.equals("2")) {//同城配送
                    if (!StringUtils.isEmpty(dataBean.getDeliveryTips())) {
                        mDeliveryTypeTipsTv.setText(dataBean.getDeliveryTips());
                    } else {
                        mDeliveryTypeTipsTv.setText("");
                    }

                    // Same-city with a default address tests it against the delivery area on the
                    // map; if it is outside, a location address is tried next, and if neither is
                    // inside the line asks the user to edit. Without a default, only the location
                    // address is tried.
                    if (mIsDefaultAddress) {
                        mHasAddressContains = MapUtils.containsMarkerLatLng(map,
                                new LatLng(ParseUtils.toDouble(dataBean.getLatitude()), ParseUtils.toDouble(dataBean.getLongitude()))
                                , dataBean);//默认地址是否在范围内
                        if (mHasAddressContains) {//在范围内，显示默认地址
                            mAddressId = dataBean.getDeliveryId();
                            // colorRange 0 to 3 covers the three-character deliver-to prefix.
                            mDeliveryAddressTv.setText(SpannableUtils.colorRange("送至：" + dataBean.getLocationAdress(), getResources().getColor(R.color.light_text_color), 0, 3));
                        } else {
                            if (!StringUtils.isEmpty(dataBean.getIsSetLocationAddress()) && dataBean.getIsSetLocationAddress().equals("1")) {//不在范围内，有自定义地址
                                mHasAddressContains = MapUtils.containsMarkerLatLng(map,
                                        new LatLng(ParseUtils.toDouble(dataBean.getCustomerLatitude()), ParseUtils.toDouble(dataBean.getCustomerLongitude()))
                                        , dataBean);//定位地址是否在范围内
                                if (mHasAddressContains) {//在范围内，显示定位地址
                                    mAddressId = dataBean.getCustomerDeliveryId();
                                    mDeliveryAddressTv.setText(SpannableUtils.colorRange("送至：" + dataBean.getCustomerLocationAddress(), getResources().getColor(R.color.light_text_color), 0, 3));
                                } else {//不在范围显示错误提示
                                    mDeliveryAddressTv.setText("您设置的地址不在配送范围，重新编辑");
                                }
                            } else {
                                mDeliveryAddressTv.setText("您设置的地址不在配送范围，重新编辑");
                            }
                        }
                    } else {
                        if (!StringUtils.isEmpty(dataBean.getIsSetLocationAddress()) && dataBean.getIsSetLocationAddress().equals("1")) {//有自定义地址
                            mHasAddressContains = MapUtils.containsMarkerLatLng(map,
                                    new LatLng(ParseUtils.toDouble(dataBean.getCustomerLatitude()), ParseUtils.toDouble(dataBean.getCustomerLongitude()))
                                    , dataBean);//自定义地址是否在范围内
                            if (mHasAddressContains) {//在范围内，显示自定义地址
                                mAddressId = dataBean.getCustomerDeliveryId();
                                mDeliveryAddressTv.setText(SpannableUtils.colorRange("送至：" + dataBean.getCustomerLocationAddress(), getResources().getColor(R.color.light_text_color), 0, 3));
                            } else {//不在范围显示错误提示
                                mDeliveryAddressTv.setText("您设置的地址不在配送范围，重新编辑");
                            }
                        } else {//无自定义地址
                            // No address at all: show the server's no-address tip and remember
                            // that, so toDeliveryAddress adds the addressDefault extra.
                            mDeliveryAddressTv.setText(dataBean.getWithoutDefaultAdressTips());
                            mIsAddAddress = true;
                        }
                    }
                } else if (deliveryBusinessType.equals("4")) {//次日达
                    if (!StringUtils.isEmpty(dataBean.getNextDayServiceTips())) {
                        mDeliveryTypeTipsTv.setText(dataBean.getNextDayServiceTips());
                    } else {
                        mDeliveryTypeTipsTv.setText("");
                    }
                    // Next-day uses the server's range flags instead of the map: a custom address
                    // in range wins, then a default address in range; otherwise the line asks for
                    // a service area and mHasNextDayDeliveryAddress becomes false. Range 0 to 5
                    // covers the five-character area prefix.
                    if (!StringUtils.isEmpty(dataBean.getNextDayIsSetCustomerAddress()) && dataBean.getNextDayIsSetCustomerAddress().equals("1")) {//有自定义地址
                        if (!StringUtils.isEmpty(dataBean.getNextDayIsCustomerRange()) && dataBean.getNextDayIsCustomerRange().equals("1")) {//自定义地址在范围
                            mAddressId = dataBean.getNextDayCustomerDeliveryId();
                            mDeliveryAddressTv.setText(SpannableUtils.colorRange("配送区域：" + dataBean.getNextDayCustomerProvinceName() + " " + dataBean.getNextDayCustomerCityName() + " " + dataBean.getNextDayCustomerRegionName(), getResources().getColor(R.color.light_text_color), 0, 5));
                            mHasNextDayDeliveryAddress = true;
                        } else {
                            if (!StringUtils.isEmpty(dataBean.getNextDayIsSetDefaultAddress()) && dataBean.getNextDayIsSetDefaultAddress().equals("1")) {//有默认地址
                                // mAddressId takes the default next-day address id even when that
                                // address is out of range.
                                mAddressId = dataBean.getNextDayDeliveryId();
                                if (!StringUtils.isEmpty(dataBean.getNextDayIsRange()) && dataBean.getNextDayIsRange().equals("1")) {//默认地址在范围
                                    mDeliveryAddressTv.setText(SpannableUtils.colorRange("配送区域：" + dataBean.getNextDayProvinceName() + " " + dataBean.getNextDayCityName() + " " + dataBean.getNextDayRegionName(), getResources().getColor(R.color.light_text_color), 0, 5));
                                    mHasNextDayDeliveryAddress = true;
                                } else {
                                    mDeliveryAddressTv.setText("请选择配送服务区域");
                                    mHasNextDayDeliveryAddress = false;
                                }
                            } else {
                                mDeliveryAddressTv.setText("请选择配送服务区域");
                                mHasNextDayDeliveryAddress = false;
                            }
                        }
                    } else {

                        if (!StringUtils.isEmpty(dataBean.getNextDayIsSetDefaultAddress()) && dataBean.getNextDayIsSetDefaultAddress().equals("1")) {//有默认地址
                            mAddressId = dataBean.getNextDayDeliveryId();
                            if (!StringUtils.isEmpty(dataBean.getNextDayIsRange()) && dataBean.getNextDayIsRange().equals("1")) {//默认地址在范围
                                mDeliveryAddressTv.setText(SpannableUtils.colorRange("配送区域：" + dataBean.getNextDayProvinceName() + " " + dataBean.getNextDayCityName() + " " + dataBean.getNextDayRegionName(), getResources().getColor(R.color.light_text_color), 0, 5));
                                mHasNextDayDeliveryAddress = true;
                            } else {
                                mDeliveryAddressTv.setText("请选择配送服务区域");
                                mHasNextDayDeliveryAddress = false;
                            }
                        } else {
                            mDeliveryAddressTv.setText("请选择配送服务区域");
                            mHasNextDayDeliveryAddress = false;
                        }
                    }
                } else if (deliveryBusinessType.equals("3")) {//门店自提
                    String storePickTips = dataBean.getStorePickTips();
                    if (!StringUtils.isEmpty(storePickTips)) {
                        mDeliveryTypeTipsTv.setText(storePickTips);
                    } else {
                        mDeliveryTypeTipsTv.setText("");
                    }
                    // The server's store name replaces the shown name only until the user has
                    // picked a store through event 6.
                    if (!mHasChangePickStore) {
                        if (!StringUtils.isEmpty(dataBean.getStoreName())) {
                            mSelfPickStoreName = dataBean.getStoreName();
                        }
                    }
                    mDeliveryAddressTv.setText(SpannableUtils.colorRange("自提门店：" + mSelfPickStoreName, getResources().getColor(R.color.light_text_color), 0, 5));
                }
            }
        }
    }

    private void validateDeliveryTipsAndAddress(String deliveryTypeId) {
        // Visibility by type id: "1" hides the address line, mXuLine and the tips; "4" shows the
        // address line and mXuLine but hides the tips; "3" hides all three because the last check
        // overrides; any other id shows all three.
        if (deliveryTypeId.equals("1")) {//快递配送
            mDeliveryAddressTv.setVisibility(View.GONE);
            mXuLine.setVisibility(View.GONE);
        } else {
            mDeliveryAddressTv.setVisibility(View.VISIBLE);
            mXuLine.setVisibility(View.VISIBLE);
        }
        if (deliveryTypeId.equals("1") || deliveryTypeId.equals("4")) {
            mDeliveryTypeTipsTv.setVisibility(View.GONE);
        } else {
            mDeliveryTypeTipsTv.setVisibility(View.VISIBLE);
        }
        if ("3".equals(deliveryTypeId)) {
            mDeliveryAddressTv.setVisibility(View.GONE);
            mXuLine.setVisibility(View.GONE);
            mDeliveryTypeTipsTv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRefresh() {

    }


    /**
     * Fetches the cart again on every return to the screen once a cart has been received; the
     * first load comes from initData instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mNewShoppingCartBean != null) {
            mPresenter.getUpdateCartItemList("" + AppState.currentCustomer.getCustomerId(), mStoreId, generateSelectIdList(mNewShoppingCartBean, false), mDeliveryTypeId, mSelfPickStoreId, mLongitude, mLatitude, "" + mSortType);
        }
    }

    /**
     * Handles the sticky cart events on the main thread, keyed by eventType; only events 2 (when
     * it matches) and 4 are removed from EventBus here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCartEvent event) {
        if (event.getParams() != null) {
            // The cast requires eventType to be stored as an Integer; types with no case, such as
            // 21 and 22, fall through.
            switch ((int) event.getParams().get("eventType")) {
                case 1:
                    getCartListData(mDeliveryTypeBean);
                    break;
                case 2:
                    Log.i("ISDATA", "ShoppingCartEvent---activity—" + getActivity());
                    // Only the activity whose toString the event carries shows the delete dialog;
                    // the goods ids are the comma list from generateDeleteItemCartIds.
                    if (getActivity().toString().equals((String) event.getParams().get("activityText"))) {
                        EventBus.getDefault().removeStickyEvent(event);
                        String goodsId = (String) event.getParams().get("goodsId");
                        new MaterialDialog.Builder(getActivity())
                                .content("确定删除商品？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        mPresenter.deleteCartItem("" + AppState.currentCustomer.getCustomerId(), goodsId);
                                    }
                                })
                                .show();
                    }
                    break;
                case 4:
                    // storeId is read as an int; isStore tells generateSelectIdList whether to
                    // read only cartBean or every cart, and the stored selection feeds
                    // generateOrderCheckH5Params later.
                    int storeId = (int) event.getParams().get("storeId");
                    boolean isStore = (boolean) event.getParams().get("isStore");
                    EventBus.getDefault().removeStickyEvent(event);
                    if (!ArrayUtils.isEmpty(mSelectCartItemList)) {
                        mSelectCartItemList.clear();
                    }
                    mSelectCartItemList.addAll((List<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean>) event.getParams().get("selectCartItemList"));
                    mPresenter.submitNewShoppingCartCalc("" + AppState.currentCustomer.getCustomerId(), generateSelectIdList(mNewShoppingCartBean, isStore), mBusinessId, storeId + "", mDeliveryTypeId, mSelfPickStoreId);
                    break;
                case 5:
                    String clearCartItemIds = (String) event.getParams().get("clearCartItemIds");
                    AppLog.e(clearCartItemIds);
                    mPresenter.deleteCartItem("" + AppState.currentCustomer.getCustomerId(), clearCartItemIds);
                    break;
                case 6:
                    // Pickup store chosen: shows its name, stores its id and marks the store as
                    // changed, then event 1 reloads the cart with it.
                    StoreSelfPickUpBean result = (StoreSelfPickUpBean) event.getParams().get("selfPickupData");
                    if (!StringUtils.isEmpty(result.getStoreName())) {
                        mDeliveryAddressTv.setText(SpannableUtils.colorRange("自提门店：" + result.getStoreName(), getResources().getColor(R.color.light_text_color), 0, 5));
                    }
                    if (!StringUtils.isEmpty(result.getStoreId())) {
                        mSelfPickStoreId = result.getStoreId();
                    }
                    mHasChangePickStore = true;
                    EventBus.getDefault().postSticky(new ShoppingCartEvent(Kv.create("eventType", 1)));
                    break;
                case 7:
                    // Quantity change for one cart item, sent with the current delivery type id.
                    String itemTotalNum = (String) event.getParams().get("goodsNum");
                    String itemCartId = (String) event.getParams().get("goodsId");
                    int storeId1 = (int) event.getParams().get("storeId");
                    mPresenter.getCartItemCountInfo("" + AppState.currentCustomer.getCustomerId(), itemCartId, itemTotalNum, storeId1 + "", mDeliveryTypeId);
                    break;
                case 8:
                    String cartActivityItemTypeId = (String) event.getParams().get("cartActivityItemTypeId");
                    int storeId2 = (int) event.getParams().get("storeId");
                    toFullReducePage(cartActivityItemTypeId, storeId2 + "");
                    break;
                case 9:
                    // Each field is replaced only when its text form is non-empty.
                    AddressBean addressBean = (AddressBean) event.getParams().get("deliveryAddressData");
                    if (!StringUtils.isEmpty(addressBean.getDeliveryId() + "")) {
                        mAddressId = addressBean.getDeliveryId() + "";
                    }
                    if (!StringUtils.isEmpty(addressBean.getIsDefault() + "")) {
                        mIsDefaultAddress = (addressBean.getIsDefault() + "").equals("1");
                    }
                    if (!StringUtils.isEmpty(addressBean.getInRange() + "")) {
                        mHasAddressContains = (addressBean.getInRange() + "").equals("1");
                    }
                    if (!StringUtils.isEmpty(addressBean.getLatitude() + "")) {
                        mLatitude = addressBean.getLatitude() + "";
                    }
                    if (!StringUtils.isEmpty(addressBean.getLongitude() + "")) {
                        mLongitude = addressBean.getLongitude() + "";
                    }
                    // Once set, showDeliveryBusinessList keeps the address id and default flag
                    // chosen here instead of taking them from the server. showShoppingCartList
                    // then calculates the minimum delivery amount from the chosen coordinates.
                    mHasChangeAddress = true;
                    initData();
                    break;
                case 10:
                    // Next-day address type changed: marks the address as changed and reloads
                    // everything.
                    mNexDayAddressType = (int) event.getParams().get("nexDayAddressType");
                    mHasChangeAddress = true;
                    initData();
                    break;
                case 11:
                    // Dialog requests posted by toSettle: 1 asks the user to create an address, 2
                    // to change one.
                    int dialogType = (int) event.getParams().get("dialogType");
                    if (dialogType == 1) {
                        showAddDeliveryAddressDialog();
                    } else if (dialogType == 2) {
                        showChangeDeliveryAddressDialog();
                    }
                    break;
                case 12:
                    // Footer settle uses the selection from all carts (isStore false); event 13
                    // first stores the given cart in cartBean, so the calculation sends only that
                    // cart's selection.
                    toSettle((NewShoppingCartBean.ShoppingCartBean) event.getParams().get("shoppingCartBean"), false);
                    break;
                case 13:
                    NewShoppingCartBean.ShoppingCartBean shoppingCartBean1 = (NewShoppingCartBean.ShoppingCartBean) event.getParams().get("shoppingCartBean");
                    cartBean = shoppingCartBean1;
                    toSettle(cartBean, true);
                    break;
            }
        }
    }

    /**
     * True when every item of every effective cart (trade type not "4" or "5") is selected; a null
     * anywhere along the way is caught and counts as not all selected. A reply with only
     * ineffective carts returns true, which showShoppingCartList masks with hasEffectiveGoods.
     */
    private boolean hasItemFullCheck(NewShoppingCartBean shoppingCartBean) {
        boolean hasCheck = true;
        try {
            for (NewShoppingCartBean.ShoppingCartBean cartBean : shoppingCartBean.getShoppingCartList()) {
                String cartItemTradeType = cartBean.getCartItemTradeType();
                if (cartItemTradeType.equals("4") || cartItemTradeType.equals("5")) {
                    continue;
                }
                List<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean> cartActivityItemList = cartBean.getCartActivityItemList();
                for (NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean actItemList : cartActivityItemList) {
                    List<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean> cartItemList = actItemList.getCartItemList();
                    for (NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean cartItemBean : cartItemList) {
                        if (!cartItemBean.getIsSelectedNew()) {
                            hasCheck = false;
                            break;
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            hasCheck = false;
        }
        return hasCheck;
    }

    /**
     * Opens the full-reduction page for an activity group and store, both passed as text.
     */
    private void toFullReducePage(String cartActivityItemTypeId, String storeId) {
        Intent mIntent = new Intent();
        mIntent.putExtra("fullReduceId", cartActivityItemTypeId);
        mIntent.putExtra("storeId", storeId);
        mIntent.setClass(getActivity(), ProFullCutActivity.class);
        getActivity().startActivity(mIntent);
    }


    /**
     * bool 为 true 时只取 cartBean 中选中的商品
     */
    private String generateSelectIdList(NewShoppingCartBean shoppingCartList, boolean bool) {
        // Serializes the selected item ids with fastjson. With bool true the items come from the
        // field cartBean, and the argument only guards against null or empty; with bool false
        // every cart in the argument is walked. No selection gives an empty string.
        String json = "";
        if (shoppingCartList == null || ListUtils.isEmpty(shoppingCartList.getShoppingCartList())) {
            return "";
        } else {
            if (bool) {
                ItemCartIds itemCartIds = new ItemCartIds();
                List<ItemCartIds.ItemCartId> SelectIdList = new ArrayList<>();
                List<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean> cartActivityItemList = cartBean.getCartActivityItemList();
                for (NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean cartActivityItemBean : cartActivityItemList) {
                    for (NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean cartItemBean : cartActivityItemBean.getCartItemList()) {
                        ItemCartIds.ItemCartId mItemCartId = new ItemCartIds().new ItemCartId();
                        if (cartItemBean.getIsSelectedNew()) {
                            mItemCartId.setItemCartId(cartItemBean.getItemCartId());
                            SelectIdList.add(mItemCartId);
                        }
                    }
                    itemCartIds.setItemCartIds(SelectIdList);
                }
                // The key is renamed after serializing, so {"itemCartIds":[...]} becomes
                // {"ItemCartIds":[...]}; only text spelled exactly itemCartIds is affected.
                json = JSON.toJSONString(itemCartIds);
                AppLog.e(json);
                if (ArrayUtils.isEmpty(itemCartIds.getItemCartIds())) {
                    json = "";
                } else if (json.contains("itemCartIds")) {
                    json = json.replace("itemCartIds", "ItemCartIds");
                }
            } else {
                ItemCartIds itemCartIds = new ItemCartIds();
                List<ItemCartIds.ItemCartId> SelectIdList = new ArrayList<>();
                for (NewShoppingCartBean.ShoppingCartBean cartBean : shoppingCartList.getShoppingCartList()) {
                    List<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean> cartActivityItemList = cartBean.getCartActivityItemList();
                    for (NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean cartActivityItemBean : cartActivityItemList) {
                        for (NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean cartItemBean : cartActivityItemBean.getCartItemList()) {
                            ItemCartIds.ItemCartId mItemCartId = new ItemCartIds().new ItemCartId();
                            if (cartItemBean.getIsSelectedNew()) {
                                mItemCartId.setItemCartId(cartItemBean.getItemCartId());
                                SelectIdList.add(mItemCartId);
                            }
                        }
                        itemCartIds.setItemCartIds(SelectIdList);
                    }
                }
                json = JSON.toJSONString(itemCartIds);
                AppLog.e(json);
                if (ArrayUtils.isEmpty(itemCartIds.getItemCartIds())) {
                    json = "";
                } else if (json.contains("itemCartIds")) {
                    json = json.replace("itemCartIds", "ItemCartIds");
                }
            }
            return json;
        }
    }

    /**
     * Joins the selected ids of every cart with commas and drops the trailing comma: ids 11 and 12
     * give "11,12". Carts or groups with no entries are skipped, and no selection gives an empty
     * string.
     */
    private String generateDeleteItemCartIds(List<NewShoppingCartBean.ShoppingCartBean> shoppingCartList) {
        StringBuilder sbParams = new StringBuilder();
        if (!ArrayUtils.isEmpty(shoppingCartList)) {
            for (NewShoppingCartBean.ShoppingCartBean shoppingCartBean : shoppingCartList) {
                shoppingCartBean.getCartActivityItemList();
                if (ArrayUtils.isEmpty(shoppingCartBean.getCartActivityItemList())) {
                    continue;
                }
                for (NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean cartActivityItemBean : shoppingCartBean.getCartActivityItemList()) {
                    List<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean> cartItemList = cartActivityItemBean.getCartItemList();
                    if (ArrayUtils.isEmpty(cartItemList)) {
                        continue;
                    }
                    for (NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean mCartItemBean : cartItemList) {
                        if (mCartItemBean.getIsSelectedNew()) {
                            sbParams.append(mCartItemBean.getItemCartId() + ",");
                        }
                    }
                }

            }
        }
        return !StringUtils.isEmpty(sbParams.toString()) ? sbParams.toString().substring(0, sbParams.toString().length() - 1) : "";
    }


    /**
     * Confirming opens the address editor marked as the default address and passes the delivery
     * reply along; cancel only closes the dialog.
     */
    private void showAddDeliveryAddressDialog() {

        new MaterialDialog.Builder(getContext())
                .content("您还未设置收货地址")
                .positiveText("新建地址")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent mIntentAddress = new Intent();
                        mIntentAddress.putExtra("fromCar", true);
                        mIntentAddress.putExtra("region", mDeliveryTypeBean);  //向下传递Bean
                        mIntentAddress.putExtra("addressDefault", "default");
                        mIntentAddress.setClass(getContext(), AddressDetailActivity.class);
                        getContext().startActivity(mIntentAddress);
                    }
                })
                .show();
    }

    /**
     * Confirming opens the address manager with the delivery reply.
     */
    private void showChangeDeliveryAddressDialog() {
        new MaterialDialog.Builder(getContext())
                .content("您当前的地址不在配送范围内，建议您更换配送地址")
                .positiveText("修改地址")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        Intent mIntentAddress = new Intent();
                        mIntentAddress.putExtra("fromCar", true);
                        mIntentAddress.putExtra("region", mDeliveryTypeBean);  //向下传递Bean
                        mIntentAddress.setClass(getContext(), SpeedAddressManagerActivity.class);
                        getContext().startActivity(mIntentAddress);
                    }
                })
                .show();
    }


    /**
     * Picks the same-city tier for a point: the first entry is taken as is, then each later entry
     * with a lower minimum replaces it when the point lies in that entry's area. With minimums 50,
     * 30, 40 and the point inside the second and third, the value goes 50, then 30, and 40 is not
     * lower, so 30 and its threshold win. No delivery data or an empty list leaves both at 0.
     */
    private void calMinDeliveryAmount(double lat, double lng) {
        mMinDeliveryAmount = 0;
        mMaxFreeDeliveryAmount = 0;
        if (mDeliveryTypeBean != null) {
            List<DeliveryTypeBean.CityDeliveryBean> cityDeliveryList = mDeliveryTypeBean.getCityDeliveryList();
            if (!ArrayUtils.isEmpty(cityDeliveryList)) {
                mMinDeliveryAmount = ParseUtils.toDouble(cityDeliveryList.get(0).getMinDeliveryAmount());
                mMaxFreeDeliveryAmount = ParseUtils.toDouble(cityDeliveryList.get(0).getMaxFreeDeliveryAmount());
                if (cityDeliveryList.size() > 1) {
                    for (int i = 1; i < cityDeliveryList.size(); i++) {
                        DeliveryTypeBean.CityDeliveryBean cityDeliveryBean = cityDeliveryList.get(i);
                        if (mMinDeliveryAmount > ParseUtils.toDouble(cityDeliveryBean.getMinDeliveryAmount())) {
                            if (MapUtils.containsMarkerLatLng(map, new LatLng(lat, lng), cityDeliveryBean)) {
                                mMinDeliveryAmount = ParseUtils.toDouble(cityDeliveryBean.getMinDeliveryAmount());
                                mMaxFreeDeliveryAmount = ParseUtils.toDouble(cityDeliveryBean.getMaxFreeDeliveryAmount());
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * A refresh event with refresh true reloads the cart and the recommendations for the current
     * type.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCartEvent.ShoppingCartRefreshEvent event) {
        if (event.refresh) {
            getCartListData(mDeliveryTypeBean);
            getRecommendListData();
        }
    }

    /**
     * A posted AddressBean updates the same fields as event 9, comparing the ints to 1 directly,
     * but then only requests the delivery types, not the recommendations.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AddressBean addressBean) {
        mAddressId = addressBean.getDeliveryId() + "";
        mIsDefaultAddress = addressBean.getIsDefault() == 1;
        mHasAddressContains = addressBean.getInRange() == 1;
        mLatitude = addressBean.getLatitude() + "";
        mLongitude = addressBean.getLongitude() + "";
        mHasChangeAddress = true;
        mPresenter.getDeliveryBusinessList("" + AppState.currentCustomer.getCustomerId(), mLongitude, mLatitude, mSortType);
    }

    /**
     * 显示引导页
     * 引导购物车配送方式
     */
    private void initGuidePage() {
        // Shows a one-page guide that highlights the delivery-type grid, labelled "shopcart" with
        // a show count of 1 and alwaysShow false.
        NewbieGuide.with(this)
                .setLabel("shopcart")//设置引导页标示
                .setShowCounts(1)//设置引导页展示次数
                .alwaysShow(false)
                .addGuidePage(
                        GuidePage.newInstance()
                                .addHighLight(mDeliveryTypeRv)//添加要高亮的 View
                                .setLayoutRes(R.layout.layout_shopcar_guide9)

                )

                .show();

    }
}
