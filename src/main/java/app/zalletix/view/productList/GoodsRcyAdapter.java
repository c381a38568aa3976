/*
 * Binds a list of GoodsBean to grid cells with picture, title, price and a cart button. clearData
 * and addData change the list and redraw through notifyChanged, which also redraws a WrapAdapter
 * given by addWrapAdapter. A cell tap opens the goods through IntentNavigator, and a cart tap
 * either adds the goods through one shared ProductListAddCarView or shows a toast saying why it
 * can't. isBrandPrefecture and isShowShoppingCart are read at bind time, so a change affects only
 * cells bound afterwards.
 */
package app.zalletix.view.productList;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.App;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.view.productDetail.widget.ProductListAddCarView;

import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.businessframe.framework.model.image.url.PicUrlUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Goods of a list page as grid cells: picture, title and price; a tap opens the goods, the cart
 * button adds one to the cart.
 */
public class GoodsRcyAdapter extends RecyclerView.Adapter<GoodsRcyAdapter.GoodsHolder> {

    private final Context context;
    private final int storeId;
    private final List<GoodsBean> datas = new ArrayList<>();
    /**
     * One add-to-cart view, built with the adapter's context, serves the cart buttons of all
     * cells.
     */
    private final ProductListAddCarView addCarView;
    /**
     * Always two decimals: a price of 12.5 shows as "12.50".
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.00");
    private boolean isBrandPrefecture;
    private boolean isShowShoppingCart;
    private WrapAdapter wrapAdapter;

    public GoodsRcyAdapter(Context context, int storeId) {
        this.context = context;
        this.storeId = storeId;
        addCarView = new ProductListAddCarView(context);
    }

    public void setIsBrandPrefecture(boolean isBrandPrefecture) {
        this.isBrandPrefecture = isBrandPrefecture;
    }

    public void setShowShoppingCart(boolean isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    /**
     * The adapter that shows these rows, told of each change of the data.
     */
    public void addWrapAdapter(WrapAdapter wrapAdapter) {
        this.wrapAdapter = wrapAdapter;
    }

    public void clearData() {
        datas.clear();
        notifyChanged();
    }

    public void addData(List<GoodsBean> list) {
        // A null list adds nothing, but the redraw still happens.
        if (list != null) {
            datas.addAll(list);
        }
        notifyChanged();
    }

    private void notifyChanged() {
        // The whole list is redrawn on each change, not just the rows that moved.
        notifyDataSetChanged();
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        final GoodsBean item = datas.get(position);
        ImageHelper.getInstance().display(PicUrlUtils.getSizedUrl(App.getContext(), item.getPicUrl(), 400),
                R.drawable.ic_goods_default, holder.picIv);
        // Brand-prefecture cells stretch the picture to fill its view.
        if (isBrandPrefecture) {
            holder.picIv.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        StringUtils.setText(holder.titleTv, item.getTitle());
        // The currency sign is put before the formatted price, so 9.9 shows as "¥9.90".
        holder.priceTv.setText("\u00A5" + priceFormat.format(item.getPrice()));
        holder.cartIv.setVisibility(isShowShoppingCart ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goods with an empty local item id open nothing when tapped.
                if (!StringUtils.isEmpty(item.getLocalItemId())) {
                    // The goods' own store id wins unless it is 0: an item with store 0 in an
                    // adapter built with 15 opens with "15".
                    int goodsStoreId = item.getStoreId() != 0 ? item.getStoreId() : storeId;
                    IntentNavigator.openProductByItem(context, item.getLocalItemId(), goodsStoreId + "");
                }
            }
        });
        holder.cartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goods go to the cart only when not pre-sale and itemStatus is 0. Any other
                // itemStatus shows the out-of-stock toast, even for pre-sale goods; pre-sale goods
                // with status 0 show the pre-sale toast.
                if (item.getIsPreSale() != 1 && item.getItemStatus() == 0) {
                    int goodsStoreId = item.getStoreId() != 0 ? item.getStoreId() : storeId;
                    // The context is cast to Activity here, so the adapter must be built with an
                    // Activity for the cart button to work.
                    addCarView.addToCart((Activity) context, v, goodsStoreId, item.getLocalItemId(), item.getStoreCount());
                } else if (item.getItemStatus() != 0) {
                    ToastUtils.show(context, "商品库存不足");
                } else {
                    ToastUtils.show(context, "预售商品暂无法加入购物车");
                }
            }
        });
    }

    /**
     * The four views are looked up once when the holder is made, not on each bind.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        final ImageView picIv;
        final TextView titleTv;
        final TextView priceTv;
        final ImageView cartIv;

        GoodsHolder(View itemView) {
            super(itemView);
            picIv = (ImageView) itemView.findViewById(R.id.item_goods_iv);
            titleTv = (TextView) itemView.findViewById(R.id.item_goods_title_tv);
            priceTv = (TextView) itemView.findViewById(R.id.item_goods_price_tv);
            cartIv = (ImageView) itemView.findViewById(R.id.iv_add_cart);
        }
    }
}
