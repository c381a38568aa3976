/*
 * Binds each cart line item of one cart activity group into a row showing picture, title, SKU,
 * price, quantity stepper, stock and purchase-limit hints, value-added services and a member-price
 * block. The parent list sets group-level state through the setters before rows are bound. convert
 * calls equals on mCartActivityItemType and reads mCartActivityItemData with no null check, so
 * both setters must run first. Quantity changes, zero-quantity removal, selection toggles and the
 * "go browse" link all post ShoppingCartEvent objects, keyed by an integer eventType, on the
 * default EventBus for a listener elsewhere to act on. The checkbox also writes the new selection
 * straight into the item bean.
 */
package app.zalletix.view.shoppingcart;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.shoppingCart.NewShoppingCartBean;
import app.zalletix.utils.Kv;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.FastClickAvoider;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.common.image.ImageLoader;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NormalViewItemChildAdapter extends BaseQuickAdapter<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean, BaseViewHolder> {
    private boolean mEditStatus;
    /**
     * The group these items belong to; its subtitle and type id feed the banner on the group's
     * first row.
     */
    private NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean mCartActivityItemData;
    /**
     * Position of the whole group in the outer list; every row of any group but the first shows a
     * divider line.
     */
    private int mItemPosition;
    /**
     * Activity type code of the group; "1" marks a full-reduction group.
     */
    private String mCartActivityItemType;

    FastClickAvoider fastClickAvoider = new FastClickAvoider(2000L);


    public NormalViewItemChildAdapter(int layoutResId, List<NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean.CartItemBean item) {
        Context context = helper.getConvertView().getContext();
        String RMB = context.getResources().getString(R.string.RMB);
        // Counts arrive as strings on the bean and are parsed once here; the listeners below
        // capture these locals, so a row's checks use the values from its last bind.
        final int limitNum = ParseUtils.toInt(item.getLimitItemNum());//限购数量
        int itemNum = ParseUtils.toInt(item.getItemNum()); //购买数量
        int storeNum = ParseUtils.toInt(item.getStoreCount());//库存
        int buyItemNum = ParseUtils.toInt(item.getBuyItemNum());//已购数量
        final int minBuyNum = ParseUtils.toInt(item.getMinItemBuyNum());//限定起售数量

        if (!StringUtils.isEmpty(item.getPicUrl())) {
            ImageLoader.getInstance().displayImage(item.getPicUrl(), (ImageView) helper.getView(R.id.goods_pic_iv));
        }

        if (!StringUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.goods_title_tv, item.getTitle());
        }

        if (!StringUtils.isEmpty(item.getSkuProperty())) {
            helper.setVisible(R.id.goods_sku_tv, true);
            helper.setText(R.id.goods_sku_tv, item.getSkuProperty());
        } else {
            helper.setVisible(R.id.goods_sku_tv, false);
        }

        if (!StringUtils.isEmpty(item.getMemberPrice())) {
            helper.setText(R.id.goods_price_tv, RMB + item.getMemberPrice());
            helper.setText(R.id.vip_goods_price_tv, RMB + item.getMemberPrice());
        }

        if (mItemPosition != 0) {
            helper.setVisible(R.id.full_reduce_item_line, true);
        } else {
            helper.setVisible(R.id.full_reduce_item_line, false);
        }

        final EditNumEditText2 goodsNumEdEt = helper.getView(R.id.goods_num_eet);
        TextView goodsNumTv = helper.getView(R.id.goods_num_tv);
        if (!StringUtils.isEmpty(item.getItemNum())) {
            goodsNumEdEt.setText(item.getItemNum());
            goodsNumTv.setText("X" + item.getItemNum());
        }
        goodsNumEdEt.setVisibility(View.VISIBLE);

        TextView goodsNumEt = goodsNumEdEt.getEditNumEt();
        // The edit text's default colors are cached in a view tag on first bind, so a recycled
        // view that was turned to main_color for low stock gets its own default back on a later
        // bind.
        if (goodsNumEt.getTag(R.id.goods_num_eet) == null) {
            goodsNumEt.setTag(R.id.goods_num_eet, goodsNumEt.getTextColors());
        }
        if (storeNum < itemNum) {
            goodsNumEt.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            goodsNumEt.setTextColor((ColorStateList) goodsNumEt.getTag(R.id.goods_num_eet));
        }


//限时特价购买数量限制
        if (!StringUtils.isEmpty(item.getPromotionLimitQuantityTips())) {
            helper.setVisible(R.id.promotion_limit_buy_tips, true);
            helper.setText(R.id.promotion_limit_buy_tips, item.getPromotionLimitQuantityTips());
        } else {
            helper.setVisible(R.id.promotion_limit_buy_tips, false);
        }


        // For full-reduction groups the banner shows only on the first row, but the subtitle check
        // further down sets the same view's visibility again, and that later check decides what is
        // shown.
        if (mCartActivityItemType.equals("1")) {  //满减购物车
            if (helper.getLayoutPosition() == 0) {
                helper.setVisible(R.id.full_reduce_go_ll, true);
            } else {
                helper.setVisible(R.id.full_reduce_go_ll, false);
            }
        }

        TextView limitBuyTips = helper.getView(R.id.limit_buy_tips);
        TextView storeNumTv = helper.getView(R.id.store_num_tv);

        // Example: itemNum 5 and storeNum 3 show the "only 3 left" text and, above, turn the
        // quantity red.
        if (itemNum > storeNum) {
            storeNumTv.setText("仅剩" + storeNum + "件");
        }
        storeNumTv.setVisibility(itemNum > storeNum ? View.VISIBLE : View.GONE);
        // Hidden on every bind so a recycled row keeps no stale hint; the limit and minimum blocks
        // below may show it again.
        limitBuyTips.setVisibility(View.GONE);
        // Zero or negative once the user has bought up to the limit, e.g. limit 5 and bought 2
        // give 3, while limit 5 and bought 6 give -1.
        int limitBuyLeaveNum = limitNum - buyItemNum; //限购剩余可购买的数量

//最大限定购买数量
        if (item.getIsOverLimitItemNum().equals("1")) {
            if (buyItemNum == 0) {
                limitBuyTips.setText("限购" + limitNum + "件");
            } else if (limitNum > buyItemNum) {
                limitBuyTips.setText("限购" + limitNum + "件，您还可购买" + limitBuyLeaveNum + "件");
            } else if (limitNum <= buyItemNum) {
                limitBuyTips.setText("限购" + limitNum + "件，已购买" + buyItemNum + "件");
            }
            limitBuyTips.setVisibility(View.VISIBLE);
        }

//限定起售数量
        if (minBuyNum > 1) {
            limitBuyTips.setText(minBuyNum + "件起售");
            if (minBuyNum > storeNum) {
                limitBuyTips.setText(minBuyNum + "件起售,当前库存不足");
            } else if (minBuyNum > 0) {
                if (limitNum > minBuyNum) {
                    if (limitBuyLeaveNum < minBuyNum) {
                        limitBuyTips.setText("限购" + limitNum + "件");
                    }
                } else if (limitNum < minBuyNum) {
                    limitBuyTips.setText(minBuyNum + "件起售，剩余可购买" + limitBuyLeaveNum + "件");
                }
            }
            limitBuyTips.setVisibility(View.VISIBLE);
        }


        final LinearLayout fullReduceGoLL = helper.getView(R.id.full_reduce_go_ll);
        TextView fullReduceSubTitleTv = helper.getView(R.id.full_reduce_subtitle_tv);
        //满减
        if (!StringUtils.isEmpty(mCartActivityItemData.getCartActivityItemSubTitle()) && helper.getLayoutPosition() == 0) {
            fullReduceSubTitleTv.setText(mCartActivityItemData.getCartActivityItemSubTitle());
            fullReduceGoLL.setVisibility(View.VISIBLE);
        } else {
            fullReduceGoLL.setVisibility(View.GONE);
        }

        //开始逛逛
        fullReduceGoLL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(new ShoppingCartEvent(Kv.create("eventType", 8)
                .set("cartActivityItemTypeId", mCartActivityItemData.getCartActivityItemTypeId())
                        .set("storeId", item.getStoreId())
                ));
            }
        });

        final CustomCheckBoxView cb_select = helper.getView(R.id.cb);
        // The check state written here is read back as getIsSelectedNew on the next bind; the
        // sticky eventType 1 event only signals that a selection changed.
        cb_select.setCheck(item.getIsSelectedNew());
        cb_select.setOnCheckChangeListener(new CustomCheckBoxView.OnCheckChangeListener() {
            @Override
            public void checkChange(boolean checked) {
                item.setIsSelected(checked ? "1" : "0");
                EventBus.getDefault().postSticky(new ShoppingCartEvent(Kv.create("eventType", 1)));
            }
        });

        // Upper bound for the plus button: the remaining limit when it is positive and below
        // stock, otherwise stock. Example: stock 10, remaining 3, itemNum 3 disable it; remaining
        // 0 falls back to stock.
        if (limitBuyLeaveNum > 0 && limitBuyLeaveNum < storeNum) {
            goodsNumEdEt.setIncreaseBtnEnableStyle(itemNum < limitBuyLeaveNum);
        } else {
            goodsNumEdEt.setIncreaseBtnEnableStyle(itemNum < storeNum);
        }
        // With no minimum parsed (0), minus stays enabled while itemNum is above 0.
        goodsNumEdEt.setReduceBtnEnableStyle(itemNum > minBuyNum);

        goodsNumEdEt.setOnEditNumChangeListener(new EditNumEditText2.OnEditNumChangeListener() {
            @Override
            public void onReduceNumClick(EditText editText, int number) {
                // The reverts below (number + 1 and number - 1) treat number as the value the
                // stepper already shows after the step. Reaching 0 posts eventType 2 with the cart
                // id instead of a quantity update.
                if (number == 0) {
                    EventBus.getDefault().postSticky(new ShoppingCartEvent(Kv.create("eventType", 2)
                            .set("goodsId", item.getItemCartId())
                            .set("activityText", context.toString())
                    ));
                } else if (number > 0 && number < minBuyNum) {
                    ToastUtils.showToast(context, minBuyNum + "件起售");
                    goodsNumEdEt.setText("" + (number + 1));
                } else {
                    EventBus.getDefault().postSticky(new ShoppingCartEvent(Kv.create("eventType", 7)
                            .set("goodsId", item.getItemCartId())
                            .set("goodsNum", "" + number)
                            .set("storeId", item.getStoreId())
                    ));
                }

            }

            @Override
            public void onIncreaseNumClick(EditText editText, int number) {
                // Stock is checked before the purchase limit, so exceeding both shows the stock
                // toast; a remaining limit of 0 or less skips the limit check.
                if (number > storeNum) {
                    ToastUtils.showToast(context, "亲，该商品不能购买更多了哦");
                    goodsNumEdEt.setText("" + (number - 1));
                } else if (limitBuyLeaveNum > 0 && number > limitBuyLeaveNum) {
                    ToastUtils.showToast(context, "已达到限购数量，不能购买更多了哦");
                    goodsNumEdEt.setText("" + (number - 1));
                } else {
                    EventBus.getDefault().postSticky(new ShoppingCartEvent(Kv.create("eventType", 7)
                            .set("goodsId", item.getItemCartId())
                            .set("goodsNum", "" + number)
                            .set("storeId", item.getStoreId())
                    ));
                }
            }
        });

        // Tapping the number opens a numeric input dialog; throttleFirst ignores further taps
        // within 500 ms of the first.
        RxView.clicks(goodsNumEdEt.getEditNumEt())
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showInputDialog(aVoid);
                    }

                    public void showInputDialog(Void aVoid) {
                        new MaterialDialog.Builder(context)
                                .title((CharSequence) "请输入要购买的数量")
                                .inputType(InputType.TYPE_CLASS_NUMBER)
                                .input(null, null, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {

                                        // Empty input only shows a toast. Unlike the stepper, this
                                        // path posts the typed text as-is with no stock, limit or
                                        // minimum check.
                                        if (StringUtils.isEmpty(input.toString())) {
                                            ToastUtils.showToast(context, "请输入要购买的数量");
                                        } else {
                                            EventBus.getDefault().postSticky(new ShoppingCartEvent(Kv.create("eventType", 7)
                                                    .set("goodsId", item.getItemCartId())
                                                    .set("goodsNum", "" + input)
                                                    .set("storeId", item.getStoreId())
                                            ));
                                        }
                                    }
                                })
                                .show();
                    }
                });


        LinearLayout zengzhishow = helper.getView(R.id.item_zengzhi_layout_all_2_new);
        TextView zengzhitirle = helper.getView(R.id.item_zengzhi_tirle_all_2_new);

        // Cleared on each bind because rows are recycled; without removeAllViews, service lines
        // would pile up across binds.
        zengzhitirle.setVisibility(View.GONE);
        zengzhishow.removeAllViews();

        if (item.getIncrementList() != null && item.getIncrementList().size() > 0) {
            zengzhitirle.setVisibility(View.VISIBLE);

            for (int i = 0; i < item.getIncrementList().size(); i++) {
                View show_single = LayoutInflater.from(context).inflate(R.layout.item_zengzhi_show_lay, null);
                TextView zengzhiname = (TextView) show_single.findViewById(R.id.zengzhi_shop_item_name);
                TextView zengzhiprice = (TextView) show_single.findViewById(R.id.zengzhi_shop_item_price);

                zengzhiname.setText("[" + item.getIncrementList().get(i).getTypeName() + "] " + item.getIncrementList().get(i).getServiceName());
                // Each service price is shown times the cart quantity, e.g. "¥10x3".
                zengzhiprice.setText("\u00A5" + item.getIncrementList().get(i).getServicePrice() + "x" + item.getItemNum());

                zengzhishow.addView(show_single);
            }
        }

        LinearLayout laynovip = helper.getView(R.id.layout_vip_no);
        LinearLayout layvipno = helper.getView(R.id.layout_vip);
        LinearLayout laypirce = helper.getView(R.id.layout_vip_pirce);
        TextView vipTypeTxt = helper.getView(R.id.memberVipTypeName);
        TextView comparePrice = helper.getView(R.id.comparePrice);
        TextView txt_vipName = helper.getView(R.id.txt_vipname);
        TextView vip_comparePrice = helper.getView(R.id.vip_comparePrice);

        // Null or "0" means no member price, so the plain layout shows and the price row hides.
        // Otherwise a VIP type id that is null or "1" keeps the plain layout with the type name
        // and compare price. Any other id shows the VIP layout: "2" uses the platinum label and
        // any other value the black-gold label.
        if (item.getIsMemberPrice() == null || "0".equals(item.getIsMemberPrice())) {
            layvipno.setVisibility(View.GONE);
            laynovip.setVisibility(View.VISIBLE);
            laypirce.setVisibility(View.GONE);
        } else {
            laypirce.setVisibility(View.VISIBLE);
            if (item.getVipTypeId() == null || "1".equals(item.getVipTypeId())) {
                layvipno.setVisibility(View.GONE);
                laynovip.setVisibility(View.VISIBLE);
                vipTypeTxt.setText(item
                        .getMemberVipTypeName());
                comparePrice.setText("\u00A5" + item.getComparePrice());
            } else {
                layvipno.setVisibility(View.VISIBLE);
                laynovip.setVisibility(View.GONE);
                if ("2".equals(item.getVipTypeId())) {
                    txt_vipName.setText("白金会员");
                    txt_vipName.setBackgroundResource(R.drawable.bg_bj);
                } else {
                    txt_vipName.setText("黑金会员");
                    txt_vipName.setBackgroundResource(R.drawable.bg_hj);
                }
                vip_comparePrice.setText("原价\u00A5" + item.getComparePrice());
                // setFlags replaces every paint flag, so only strike-through and anti-aliasing
                // stay set.
                vip_comparePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            }
        }


    }


    public void reFreshData() {

    }

    /**
     * Must be set before the first bind, since convert calls equals on it.
     */
    public void setCartActivityItemType(String cartActivityItemType) {
        this.mCartActivityItemType = cartActivityItemType;
    }

    public void setEditStatus(boolean editStatus) {
        this.mEditStatus = editStatus;
    }

    /**
     * Must be set before the first bind; convert reads its subtitle and the click listener reads
     * its type id.
     */
    public void setCartActivityItemData(NewShoppingCartBean.ShoppingCartBean.CartActivityItemBean cartActivityItemData) {
        this.mCartActivityItemData = cartActivityItemData;
    }

    /**
     * Nonzero turns on the divider line on every row of this adapter.
     */
    public void setItemPosition(int itemPosition) {
        this.mItemPosition = itemPosition;
    }
}
