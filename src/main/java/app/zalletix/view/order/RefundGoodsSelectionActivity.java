/*
 * Lets the user choose which goods of an order to return and how many of each, then opens the
 * refund application with a trimmed copy of the order. getIntentData first rewrites the order's
 * item list to keep only items with a returnable remainder and presets each selected count to that
 * remainder. checkMap holds the checked state by list position; the adapter constructor seeds it,
 * and the select-all listener, the row listener, row binding and the next-step path all read or
 * write it. Orders with a non-empty set-meal id are fully checked and locked. An
 * "ORDER_REFUND_APPLY_SUCCESS" broadcast closes the screen.
 */
package app.zalletix.view.order;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.IntentNavigator;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.RealBaseActivity;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.module.util.ViewHolderUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退款货申请
 */
public class RefundGoodsSelectionActivity extends RealBaseActivity implements View.OnClickListener {

    /**
     * After getIntentData its item list is never null (an empty array at worst), and positions in
     * that array are the keys of checkMap.
     */
    private OrderBean orderBean = null;

    private ListView listView;
    private CheckBox allCheck;
    private Button nextStepButton;
    private TextView titleText;

    /**
     * Keys are item positions 0..n-1, all seeded by the adapter constructor; getAllReturnNum and
     * cloneNeededOrderModel rely on every position having an entry.
     */
    private Map<Integer, Boolean> checkMap = new HashMap<>();

    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the success action so onReceiveBroadCast can close this screen once the refund
        // application has gone through.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ORDER_REFUND_APPLY_SUCCESS");
        setIntentFilter(filter);

        super.onCreate(savedInstanceState, R.layout.activity_refund_goods_selection, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // Must run first: initNotice, the title text and the adapter all read the rewritten
        // orderBean.
        getIntentData();
        initTitle();
        initNotice();
        ((TextView) findViewById(R.id.return_goods_notice_tv)).setText("温馨提示：该订单支持线下门店退货，如需线下退货可直接联系" + AppPrefs.getGuiderAlias(this) + "为您服务");
        listView = (ListView) findViewById(R.id.select_return_goods_lv);
        allCheck = (CheckBox) findViewById(R.id.select_all_cb);
        nextStepButton = (Button) findViewById(R.id.select_return_nextStep_btn);
        titleText = (TextView) findViewById(R.id.select_tips_tv);
        nextStepButton.setOnClickListener(this);

        // A set-meal order shows the set name followed by " ¥" and the payment. Select-all is
        // checked and disabled. setChecked runs before the listener below is attached, so it does
        // not rewrite checkMap.
        boolean setmealflag = false;
        if (orderBean.getSetmealId() != null && !"".equals(orderBean.getSetmealId())) {
            setmealflag = true;
            titleText.setText(orderBean.getSetmealName() + " ¥" + orderBean.getPayment());
            //设置套餐默认全选
            allCheck.setChecked(true);
            allCheck.setEnabled(false);
        } else {
            titleText.setText("请选择退货商品及数量");
            allCheck.setEnabled(true);
            allCheck.setChecked(false);
        }

        // The adapter shares the order's item array, so count changes made in rows are what
        // getAllReturnNum and cloneNeededOrderModel later read.
        if (orderBean.getItemList() != null) {
            adapter = new SelectReturnListAdapter(orderBean.getItemList(), setmealflag);
            listView.setAdapter(adapter);
        }
        // Select-all forces items whose selected count is 0 to unchecked and gives every other
        // item the new state. The list is then redrawn so each row rereads checkMap.
        allCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                OrderGoodsBean[] itemList = orderBean.getItemList();
                for (int i = 0; i < itemList.length; i++) {
                    if (itemList[i].getSeletedNum() <= 0) {
                        checkMap.put(i, false);
                    } else {
                        checkMap.put(i, isChecked);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initNotice() {
        if (orderBean != null) {
            // The offline-return notice is only for store-pickup or city-delivery orders.
            if (orderBean.isStorePicked() || orderBean.isCityOnDelivery()) {
                findViewById(R.id.return_goods_notice_tv).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.return_goods_notice_tv).setVisibility(View.GONE);
            }
        }
    }

    private void initTitle() {
        findViewById(R.id.ibt_back).setOnClickListener(this);
        TextView titleTV = (TextView) findViewById(R.id.tv_title);
        titleTV.setText("选择退货商品");
        titleTV.setTextSize(20);
    }

    @Override
    public void initData() {
        super.initData();
        stopLoading();
    }

    /**
     * The returnable remainder is num minus returnNum. Bought 3 and returned 1 gives 2, so the
     * item is kept with a selected count of "2". Bought 2 and returned 2 gives 0, so the item is
     * dropped. If nothing remains, the list becomes an empty array.
     */
    private void getIntentData() {
        orderBean = (OrderBean) getIntent().getSerializableExtra("model_order");
        List<OrderGoodsBean> temp = new ArrayList<>();

        for (int i = 0; i < orderBean.getItemList().length; i++) {
            OrderGoodsBean o = orderBean.getItemList()[i];
            int num = o.getNum() - o.getReturnNum();
            if (num > 0) {
                o.setSeletedNum("" + num);
                temp.add(o);
            }
        }

        OrderGoodsBean[] goods = new OrderGoodsBean[0];
        if (temp.size() != 0) {
            goods = temp.toArray(new OrderGoodsBean[temp.size()]);
        }
        orderBean.setItemList(goods);
        stopLoading();
    }

    private SelectReturnListAdapter adapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            // Blocks an empty list or a zero total before handing a trimmed copy of the order to
            // the refund application screen.
            case R.id.select_return_nextStep_btn:
                if (orderBean.getItemList() == null || orderBean.getItemList().length == 0) {
                    ToastUtils.show(this, "没有可退货的商品");
                    return;
                }
                if (getAllReturnNum() <= 0) {
                    ToastUtils.show(this, "请选择退货商品~");
                    return;
                }
                IntentNavigator.openRefundApplyForOrder(this, 0, cloneNeededOrderModel());
                break;
        }
    }

    /**
     * Copies only the ids and payment and account fields the next screen uses; the account amounts
     * become strings by concatenation. The item list keeps only the checked positions, carrying
     * their current selected counts.
     */
    private OrderBean cloneNeededOrderModel() {
        OrderBean order = new OrderBean();
        order.setCouponValue(orderBean.getCouponValue());
        order.setTid(orderBean.getTid());
        order.setTmallShopId(orderBean.getTmallShopId());
        order.setPayment(orderBean.getPayment());
        order.setAccountAmount(orderBean.getAccountAmount() + "");
        order.setNoRefundAccountAmount(orderBean.getNoRefundAccountAmount() + "");
        order.setRefundAccountAmount(orderBean.getRefundAccountAmount() + "");

        OrderGoodsBean[] m = orderBean.getItemList();
        if (m != null && m.length > 0) {
            List<OrderGoodsBean> temps = new ArrayList<OrderGoodsBean>();
            for (int i = 0; i < m.length; i++) {
                if (checkMap.get(i)) {
                    temps.add(m[i]);
                }
            }
            OrderGoodsBean[] selectedGoods = temps.toArray(new OrderGoodsBean[temps.size()]);
            order.setItemList(selectedGoods);
        }
        return order;
    }

    /**
     * Sums the selected counts of checked positions. Position 0 checked with 2 and position 1
     * unchecked with 3 gives 2. The loop bound uses checkMap.size(), which matches the item count
     * because the keys are contiguous positions.
     */
    private int getAllReturnNum() {
        int allReturn = 0;
        for (int i = 0; i < checkMap.size(); i++) {
            if (checkMap.get(i)) {
                allReturn += orderBean.getItemList()[i].getSeletedNum();
            }
        }

        return allReturn;
    }

    /**
     * Returns true when every item with a non-zero count has the state isChecked; zero-count items
     * are ignored. For example, two items checked with counts and a third at 0 and unchecked, with
     * isChecked true, gives true, so select-all turns on.
     */
    private boolean changeAllChecked(OrderGoodsBean[] itemList, boolean isChecked) {
        boolean re = true;
        for (int i = 0; i < itemList.length; i++) {
            // 有选择商品才进行判断
            if (itemList[i].getSeletedNum() > 0 && checkMap.get(i) == !isChecked) {
                re = false;
            }
        }
        return re;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "选择退货商品");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "选择退货商品");
    }

    /**
     * The row position comes from the checkbox tag. Checking a zero-count row raises its count to
     * 1 so it contributes to the total. Select-all then follows if every counted row now agrees;
     * that setChecked fires the select-all listener, which rewrites checkMap with the same state.
     */
    private CompoundButton.OnCheckedChangeListener goodsCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Integer pos = (Integer) buttonView.getTag(R.id.tag_position);
            checkMap.put(pos, isChecked);
            OrderGoodsBean[] itemList = orderBean.getItemList();
            if (itemList[pos].getSeletedNum() == 0 && isChecked) {
                itemList[pos].setSeletedNum("1");
                adapter.notifyDataSetChanged();
            }
            if (changeAllChecked(itemList, isChecked)) {
                allCheck.setChecked(isChecked);
            }
        }
    };

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        if ("ORDER_REFUND_APPLY_SUCCESS".equals(intent.getAction())) {
            finish();
        }
    }

    /**
     * Binds one row per returnable item. The constructor seeds checkMap: all true for a set meal,
     * all false otherwise.
     */
    class SelectReturnListAdapter extends BaseAdapter {

        private OrderGoodsBean[] itemList;

        private boolean issetmael;

        public SelectReturnListAdapter(OrderGoodsBean[] itemList, boolean issetmael) {
            this.itemList = itemList;
            this.issetmael = issetmael;

            if (issetmael) {
                for (int i = 0; i < itemList.length; i++) {
                    checkMap.put(i, true);
                }
            } else {
                // 默认不勾选商品
                for (int i = 0; i < itemList.length; i++) {
                    checkMap.put(i, false);
                }
            }


        }

        @Override
        public int getCount() {
            return itemList.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(RefundGoodsSelectionActivity.this).inflate(R.layout.item_select_return_goods, null);
            }
            final CheckBox goodsCheckBox = (CheckBox) ViewHolderUtils.get(convertView, R.id.item_return_goods_cb);
            final ImageView goodsImageView = (ImageView) ViewHolderUtils.get(convertView, R.id.item_return_goods_iv);
            final TextView titleTv = (TextView) ViewHolderUtils.get(convertView, R.id.select_return_goods_title_tv);
            final TextView skuTv = (TextView) ViewHolderUtils.get(convertView, R.id.select_return_goods_sku_tv);
            final TextView reduceNumTv = (TextView) ViewHolderUtils.get(convertView, R.id.select_reduce_num_tv);
            final TextView numTv = (TextView) ViewHolderUtils.get(convertView, R.id.select_goods_num_tv);
            final TextView increaseNumTv = (TextView) ViewHolderUtils.get(convertView, R.id.select_increase_num_tv);
            final TextView returnNumTipsTv = (TextView) ViewHolderUtils.get(convertView, R.id.select_return_num_tips_tv);
            final LinearLayout showAddOrDeleteLayout = (LinearLayout) convertView.findViewById(R.id.show_add_or_delelt_lay);

            final OrderGoodsBean info = itemList[position];

            // A set-meal row shows its fixed count in the tip, hides the plus and minus controls
            // and locks the checkbox.
            if (issetmael) {
                returnNumTipsTv.setText("退货数量:" + info.getSeletedNum());
                showAddOrDeleteLayout.setVisibility(View.GONE);

                // The position tag is set before setChecked because a recycled checkbox still
                // carries goodsCheckedChangeListener from its earlier binding, and that listener
                // reads this tag when the state changes.
                goodsCheckBox.setTag(R.id.tag_position, position);
                goodsCheckBox.setChecked(checkMap.get(position));
                goodsCheckBox.setEnabled(false);
            } else {
                returnNumTipsTv.setText("退货数量:");

                showAddOrDeleteLayout.setVisibility(View.VISIBLE);

                goodsCheckBox.setEnabled(true);
                goodsCheckBox.setTag(R.id.tag_position, position);
                goodsCheckBox.setChecked(checkMap.get(position));
            }

            if (info != null) {
                if (!StringUtils.isEmpty(info.getTitle())) {
                    titleTv.setText(info.getTitle());
                }
                StringUtils.setText(skuTv, info.getProductSKU());
                ImageLoader.getInstance().display(info.getPicPath(), R.drawable.list_loading_goods2, goodsImageView);
                numTv.setText(info.getSeletedNum() + "");
            }

            // Attached after setChecked so a fresh view's initial state is not reported. Recycled
            // views already carry this listener.
            goodsCheckBox.setOnCheckedChangeListener(goodsCheckedChangeListener);
            //增值服务
            final LinearLayout view_show = (LinearLayout) convertView.findViewById(R.id.item_zengzhi_show_lay_all_5);
            final LinearLayout view_add = (LinearLayout) convertView.findViewById(R.id.item_zengzhi_layout_all_5);
            final TextView zengzhi_title = (TextView) convertView.findViewById(R.id.item_zengzhi_tirle_all_5);
            // The increment-service rows are cleared on every bind because convertView may be
            // reused. Each service then gets one row showing its price times the selected count.
            zengzhi_title.setVisibility(View.GONE);
            view_add.removeAllViews();
            if (info.getIncrementList() != null && info.getIncrementList().size() > 0) {
                view_show.setVisibility(View.VISIBLE);
                zengzhi_title.setVisibility(View.VISIBLE);
                for (int j = 0; j < info.getIncrementList().size(); j++) {
                    View temp = LayoutInflater.from(RefundGoodsSelectionActivity.this).inflate(R.layout.item_zengzhi_show_lay, null);
                    TextView item_name = (TextView) temp.findViewById(R.id.zengzhi_shop_item_name);
                    TextView item_price = (TextView) temp.findViewById(R.id.zengzhi_shop_item_price);
                    item_name.setText("[" + info.getIncrementList().get(j).getTypeName() + "] " + info.getIncrementList().get(j).getServiceName());
                    item_price.setText("¥" + info.getIncrementList().get(j).getServicePrice() + "x" + info.getSeletedNum());
                    view_add.addView(temp);
                }
            } else {
                view_show.setVisibility(View.GONE);
            }

            // The keyed tag holds the position and the plain tag holds the count view. Decreasing
            // stops at 0. Reaching 0 unchecks the row, which updates checkMap and select-all
            // through the row listener. The service price rows are then rewritten with the new
            // count.
            reduceNumTv.setTag(R.id.tag_position, position);
            reduceNumTv.setTag(numTv);
            reduceNumTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.getSeletedNum() <= 0) {
                        ToastUtils.show(RefundGoodsSelectionActivity.this, "商品数量已经为0!");
                        return;
                    }
                    int seletedNum = info.getSeletedNum() - 1;
                    info.setSeletedNum(seletedNum + "");
                    numTv.setText(seletedNum + "");
                    notifyDataSetChanged();
                    if (info.getSeletedNum() == 0) {
                        goodsCheckBox.setChecked(false);
                    }
                    if (view_add.getChildCount() > 0) {
                        for (int j = 0; j < view_add.getChildCount(); j++) {
                            TextView item_price = (TextView) view_add.getChildAt(j).findViewById(R.id.zengzhi_shop_item_price);
                            item_price.setText("¥" + info.getIncrementList().get(j).getServicePrice() + "x" + info.getSeletedNum());
                        }
                    }
                }
            });

            increaseNumTv.setTag(R.id.tag_position, position);
            increaseNumTv.setTag(numTv);
            increaseNumTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Increasing is capped at num minus returnNum: with num 3, returnNum 1 and a
                    // selected count of 2, the toast shows and nothing changes. Increasing does
                    // not check the row.
                    Integer pos = (Integer) v.getTag(R.id.tag_position);
                    OrderGoodsBean[] goods = orderBean.getItemList();
                    if (goods != null && pos < goods.length) {
                        OrderGoodsBean m = goods[pos];
                        if (m.getNum() - m.getReturnNum() <= m.getSeletedNum()) {
                            ToastUtils.show(RefundGoodsSelectionActivity.this, "商品数量已达上限!");
                            return;
                        }
                        int number = m.getSeletedNum() + 1;
                        m.setSeletedNum(number + "");
                        ((TextView) v.getTag()).setText(number + "");
                        if (view_add.getChildCount() > 0) {
                            for (int j = 0; j < view_add.getChildCount(); j++) {
                                TextView item_price = (TextView) view_add.getChildAt(j).findViewById(R.id.zengzhi_shop_item_price);
                                item_price.setText("¥" + m.getIncrementList().get(j).getServicePrice() + "x" + m.getSeletedNum());
                            }
                        }
                    }
                }
            });


            return convertView;
        }

    }

}
