/*
 * Shows one home-page goods module as a titled product grid inside a RecyclerView row. The
 * constructor binds the views and attaches a single inner BaseAdapter to the grid. setData passes
 * the module to that adapter, sets the title and "more" visibility, and installs click listeners
 * that open the module's list screen or a product page. The adapter's getView fills each cell
 * through a per-cell ViewCache, loads the picture after layout, and calls setPirce to choose one
 * of the price layouts. The listeners and the adapter read the holder's mContext and
 * mHomeGoodsModulesBean, so clicks act on the module from the latest setData.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.IntentNavigator;
import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.model.jsonanalyis.shoppingCart.BusinessCommon;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.DiscountFormatter;
import app.zalletix.view.homepage.NationalPavilionActivity;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.image.ImageLoaderHelper;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.businessframe.framework.model.image.url.PicUrlUtils;
import com.u1city.module.common.AppLog;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class GridTwoNumNewViewHolder extends RecyclerView.ViewHolder {

    /**
     * Formats the member price with two decimals in the ordinary-goods layout, e.g. 9.9 becomes
     * "9.90".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Uses the same two-decimal pattern for the struck-through original price.
     */
    private DecimalFormat dfTo = new DecimalFormat("0.00");
    @Bind(R.id.goods_more)
    TextView goodsMoreTv;
    @Bind(R.id.multitude_goods_grid_view)
    ExactlyGridView multitudeGoodsGv;
    @Bind(R.id.modular_title_ll)
    LinearLayout modularTitleLL;
    @Bind(R.id.modular_title)
    TextView modularTitle;
    /**
     * Starts as the constructor's activity, but both click listeners can overwrite it, so later
     * calls use whatever context was stored last.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Created once per holder and reused by every setData, which only swaps its data and redraws.
     */
    MultitudeGoodsGvAdapter multitudeGoodsGvAdapter;
    private Activity activity;
    private HomeGoodsModulesBean mHomeGoodsModulesBean;
    private String mPageType;
    private GoodsTagModelWork goodsTagModelWork;
    /**
     * ButterKnife.bind has to run first because multitudeGoodsGv is null until then, and the
     * adapter setup below depends on it.
     */
    public GridTwoNumNewViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        mContext = activity;
        goodsTagModelWork = GoodsTagModelWork.getInstance(activity);
        mInflater = LayoutInflater.from(mContext);

        multitudeGoodsGvAdapter = new MultitudeGoodsGvAdapter();
        multitudeGoodsGv.setAdapter(multitudeGoodsGvAdapter);
        // Keeps the grid from taking focus within the row.
        multitudeGoodsGv.setFocusable(false);
    }

    /**
     * data.getData() must be non-null, because its fields are read right away with no check.
     */
    public void setData(BaseDataBean<HomeGoodsModulesBean> data, String pageType, int position) {
        mHomeGoodsModulesBean = data.getData();
        multitudeGoodsGvAdapter.setData(mHomeGoodsModulesBean);
        AppLog.log(mHomeGoodsModulesBean.toString());
        //跳转的东西参数
        mPageType = pageType;
        //设置标题，是否展示更多
        if (!StringUtils.isEmpty(mHomeGoodsModulesBean.getModularTitle())) {
            modularTitle.setText(mHomeGoodsModulesBean.getModularTitle());
            modularTitleLL.setVisibility(View.VISIBLE);
        } else {
            modularTitleLL.setVisibility(View.GONE);
        }
        // Only the values 1 and 0 change goodsMoreTv. Any other value leaves the visibility from
        // the holder's previous bind.
        if (!StringUtils.isEmpty(mHomeGoodsModulesBean.getIsShowMore() + "")) {
            if (mHomeGoodsModulesBean.getIsShowMore() == 1) {
                goodsMoreTv.setVisibility(View.VISIBLE);
            } else if (mHomeGoodsModulesBean.getIsShowMore() == 0) {
                goodsMoreTv.setVisibility(View.GONE);
            }
        }
        // The listener is created again on each setData and reads mHomeGoodsModulesBean when the
        // click happens, so it always uses the latest module.
        goodsMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(mContext instanceof Activity)) {
                    mContext = BusinessCommon.getActivity(mContext);
                }
                // The clicked view's own context is the one used to log the event and start the
                // activity, and it is kept in mContext for later calls.
                mContext = v.getContext();
                MobclickAgent.onEvent(mContext, "CustomHomePageTwoPicForMoreClickEvent");
                Intent intent = new Intent();
                // The target screen receives the module id, the URL-encoded page type and the
                // store id as a string.
                intent.putExtra("ModularId", mHomeGoodsModulesBean.getModularId());
                intent.putExtra("pageType", ParseUtils.urlEncode(mPageType));
                intent.putExtra("storeId", mHomeGoodsModulesBean.getStoreId() + "");
                AppLog.log(mHomeGoodsModulesBean.getModularId() + "");
                intent.setClass(mContext, NationalPavilionActivity.class);
                mContext.startActivity(intent);
            }
        });
        multitudeGoodsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // openProductInStore below casts mContext to Activity, so a non-Activity context
                // is first resolved to its Activity.
                if (!(mContext instanceof Activity)) {
                    mContext = BusinessCommon.getActivity(mContext);
                }
                MobclickAgent.onEvent(mContext, "CustomHomePageTwoPicForGoodsClickEvent");
                // The clicked position indexes getModularDataList directly, matching the adapter,
                // which draws cell N from entry N.
                HomeGoodsModulesBean.ModularData modularData = mHomeGoodsModulesBean.getModularDataList().get(position);
                IntentNavigator.openProductInStore(modularData.getEasyChannelId(), (Activity) mContext, String.valueOf(modularData.getLocalItemId()), modularData.getStoreId() + "", "");
            }
        });

    }


    /**
     * Supplies the grid's cells. getCount comes from getItemTotal, but each cell reads
     * getModularDataList().get(position), so the list must hold at least getItemTotal entries or
     * getView throws IndexOutOfBoundsException.
     */
    class MultitudeGoodsGvAdapter extends BaseAdapter {
        /**
         * These view fields are reassigned to the current cell's views on every getView, so
         * setPirce always writes into the cell that is being filled.
         */
        private LinearLayout layout_vip;
        private LinearLayout layout_vip_no;//非会员
        private RelativeLayout layout_old;//老商品和普通商品
        private LinearLayout layout_vip_pirce;
        private HomeGoodsModulesBean data;
        private TextView titleTv;
        private TextView priceTv;
        private TextView gainPrice;
        private ImageView goodsLabelUrl;
        private ImageView goodsAttributeIv;
        private ImageView goodsStateIv;
        private TextView memberslevel;
        private TextView tv_members_price;
        private TextView activityDes;
        private TextView txt_PreSale;
        private TextView platinum;
        //普通商品
        private TextView priceTv_old;
        private TextView tv_members_price_old;
        private TextView member;
        //会员商品
        private TextView tv_currentPrice_vip;
        private TextView tv_currentPrice_old;
        private boolean isScrolling = false;
        private boolean isShowCart = false;


        public void setIsScrolling(boolean isScrolling) {
            this.isScrolling = isScrolling;

        }

        /**
         * isShowCart is true only when getIsShowCart() is exactly 1. notifyDataSetChanged makes
         * the grid rebuild its cells from the new module.
         */
        public void setData(HomeGoodsModulesBean data) {
            this.data = data;
            if (data.getIsShowCart() == 1) {
                isShowCart = true;
            } else {
                isShowCart = false;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Null data, as before the first setData, gives an empty grid rather than a crash.
            return data != null ? data.getItemTotal() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, so callers look up the bean through getModularDataList
            // rather than through getItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewCache viewCache = null;
            // A new cell is inflated once and its ViewCache is stored in its tag. Recycled cells
            // get the cache back from the tag, so findViewById runs only once per id for each
            // cell.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_multitude_goods_new_view, null);
                viewCache = new ViewCache(convertView);
                convertView.setTag(viewCache);
            } else {
                viewCache = (ViewCache) convertView.getTag();
            }
            final HomeGoodsModulesBean.ModularData modularData = data.getModularDataList().get(position);

            final ImageView goodsPic = viewCache.findView(R.id.goods_pic);
            layout_vip = viewCache.findView(R.id.layout_vip);
            layout_vip_no = viewCache.findView(R.id.layout_vip_no);
            layout_vip_pirce = viewCache.findView(R.id.layout_vip_pirce);
            layout_old = viewCache.findView(R.id.layout_old);
            titleTv = viewCache.findView(R.id.title);
            priceTv = viewCache.findView(R.id.tv_currentPrice);
            tv_currentPrice_old = viewCache.findView(R.id.tv_currentPrice_old);
            tv_currentPrice_vip = viewCache.findView(R.id.tv_currentPrice_vip);
            gainPrice = viewCache.findView(R.id.tv_gain);
            goodsAttributeIv = viewCache.findView(R.id.goods_attribute);
            goodsStateIv = viewCache.findView(R.id.goods_state);
            goodsLabelUrl = viewCache.findView(R.id.goods_label_url);
            memberslevel = viewCache.findView(R.id.tv_members_level);
            tv_members_price = viewCache.findView(R.id.tv_members_price);
            activityDes = viewCache.findView(R.id.activityDes);
            txt_PreSale = viewCache.findView(R.id.txt_PreSale);
            //普通商品
            priceTv_old = viewCache.findView(R.id.price_tv);
            tv_members_price_old = viewCache.findView(R.id.member_price);
            member = viewCache.findView(R.id.member);
            // The tag holds the URL the cell last requested. Resizing and loading happen only when
            // it changes: a recycled cell showing URL A that now gets URL B has its tag set to B
            // and is marked for reload, while getting A again does nothing.
            if (!StringUtils.isEmpty(modularData.getPicUrl())) {
                boolean isInvalid = false;
                if (StringUtils.isEmpty((String) (goodsPic.getTag(R.id.tag_picurl)))) {
                    goodsPic.setTag(R.id.tag_picurl, modularData.getPicUrl());
                    isInvalid = true;
                }else{
                    if (!modularData.getPicUrl().equals(goodsPic.getTag(R.id.tag_picurl))) {
                        goodsPic.setTag(R.id.tag_picurl, modularData.getPicUrl());
                        isInvalid = true;
                    }
                }
                if (isInvalid) {
                    //图片宽高取屏幕宽度减去30dp后的一半
                    int mImageHeight = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 30.0F)) / 2;
                    goodsPic.setLayoutParams(new RelativeLayout.LayoutParams(mImageHeight, mImageHeight));
                    // The listener removes itself so it runs once, after the new size is laid out.
                    // It loads only if the tag still equals this URL, so a cell that has been
                    // reused for another item in the meantime does not show this picture. The URL
                    // is requested at size 400.
                    goodsPic.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            v.removeOnLayoutChangeListener(this);
                            if (modularData.getPicUrl().equals(goodsPic.getTag(R.id.tag_picurl))) {
                                ImageLoaderHelper.getInstance().display(PicUrlUtils.getSizedUrl(mContext, modularData.getPicUrl(), 400), R.drawable.list_loading_goods2, goodsPic);
                            }
                        }
                    });

                }
            } else {
                // Clearing the tag makes the next non-empty URL count as new, so it is loaded
                // again.
                goodsPic.setTag(R.id.tag_picurl, null);
                goodsPic.setImageResource(R.drawable.list_loading_goods2);
            }
            if (!StringUtils.isEmpty(modularData.getTitle())) {

                if (modularData.getIsPreSale() == 1) {
                    // Pre-sale titles are indented with two full-width spaces, and txt_PreSale is
                    // shown further down for the same flag. Other values of the flag leave the
                    // previous title text.
                    titleTv.setText("　　" + modularData.getTitle());

                } else if (modularData.getIsPreSale() == 0) {
                    titleTv.setText(modularData.getTitle());
                }
            } else {
                titleTv.setText("");
            }
            if (!StringUtils.isEmpty(modularData.getDiscount())) {
                String goodDiscount = DiscountFormatter.format(modularData.getDiscount());
                if (!StringUtils.isEmpty(goodDiscount) && ParseUtils.parseDouble(goodDiscount) != 0){
                }
            }
            if (!StringUtils.isEmpty(modularData.getIsPreSale() + "")) {
                if (modularData.getIsPreSale() == 1) {
                } else if (modularData.getIsPreSale() == 0) {

                }
            }
            // The tag helper is reset and initialised for every cell. Trade types 1 and 2 show a
            // 42 by 42 badge, in pixels because LayoutParams sizes are pixels, and any other type
            // hides it.
            if (!StringUtils.isEmpty(modularData.getItemTradeType() + "")) {
                goodsTagModelWork.reset();
                goodsTagModelWork.init();
                if (modularData.getItemTradeType() == 1) {
                    goodsAttributeIv.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = goodsAttributeIv.getLayoutParams();//获取ImageView对应的布局
                    params.width = 42;
                    params.height = 42;
                    goodsAttributeIv.requestLayout();
                    goodsAttributeIv.setImageResource(R.drawable.ic_item_kuajingbaoshui);
                } else if (modularData.getItemTradeType() == 2) {
                    goodsAttributeIv.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = goodsAttributeIv.getLayoutParams();//获取ImageView对应的布局
                    params.width = 42;
                    params.height = 42;
                    goodsAttributeIv.requestLayout();
                    goodsAttributeIv.setImageResource(R.drawable.ic_item_haiwaizhiyou);
                } else {
                    goodsAttributeIv.setVisibility(View.GONE);
                }
            }
            // Status 1 and status 2 each show their own badge, and any other status hides it.
            if (!StringUtils.isEmpty(modularData.getItemStatus() + "")) {
                if (modularData.getItemStatus() == 1) {
                    goodsStateIv.setImageResource(R.drawable.ic_yixiajia);
                    goodsStateIv.setVisibility(View.VISIBLE);
                } else if (modularData.getItemStatus() == 2) {
                    goodsStateIv.setImageResource(R.drawable.ic_sale_out);
                    goodsStateIv.setVisibility(View.VISIBLE);
                } else {
                    goodsStateIv.setVisibility(View.GONE);
                }
            }
            if (!StringUtils.isEmpty(modularData.getImageLabelUrl())) {
                goodsLabelUrl.setVisibility(View.VISIBLE);
                // Passing 0 as the placeholder means no loading image is set while the label
                // loads.
                ImageLoaderHelper.getInstance().display(modularData.getImageLabelUrl(), 0, goodsLabelUrl);
            } else {
                goodsLabelUrl.setVisibility(View.GONE);
            }
            // Has to come after the field lookups above, because setPirce writes into those
            // fields.
            setPirce(modularData);
            if ("1".equals(modularData.getActivityTag())) {
                activityDes.setVisibility(View.VISIBLE);
                // The exact text "0.00折" is replaced by "折扣". Any other description is shown as
                // given.
                if (StringUtils.isSame("0.00折", modularData.getActivityDes())) {
                    activityDes.setText("折扣");
                } else {
                    activityDes.setText(modularData.getActivityDes());
                }
            } else {
                activityDes.setVisibility(View.GONE);
            }
            if (modularData.getIsPreSale() == 1) {
                txt_PreSale.setVisibility(View.VISIBLE);
            } else {
                txt_PreSale.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Chooses the price layout. With hasBjVipPrice "1", vipTypeId "1" shows the non-member row
         * plus the VIP price range, "2" shows the VIP row without commission on a bg_bj badge, and
         * any other type shows the VIP row with an optional commission on a bg_hj badge. Otherwise
         * the ordinary layout is used. The two VIP branches do not touch layout_vip_pirce, so a
         * recycled cell keeps its earlier visibility.
         */
        private void setPirce(HomeGoodsModulesBean.ModularData modularData) {
            String vipTypeId = modularData.getVipTypeId();

            if ("1".equals(modularData.getHasBjVipPrice())) {//是否有会员价
                layout_old.setVisibility(View.GONE);
                if ("1".equals(vipTypeId)) {
                    layout_vip.setVisibility(View.GONE);
                    layout_vip_no.setVisibility(View.VISIBLE);
                    priceTv.setText("¥" + modularData.getMemberPrice());
                    layout_vip_pirce.setVisibility(View.VISIBLE);
                    tv_members_price.setText(modularData.getVipFinalItemPriceRangeBj());
                } else {
                    if ("2".equals(vipTypeId)) {//铂金会员
                        layout_vip.setVisibility(View.VISIBLE);
                        layout_vip_no.setVisibility(View.GONE);
                        gainPrice.setVisibility(View.GONE);
                        tv_currentPrice_vip.setText("¥" + modularData.getMemberPrice());
                        memberslevel.setText(modularData.getVipTypeName());
                        memberslevel.setBackgroundResource(R.drawable.bg_bj);//设置铂金的会员色
                        tv_currentPrice_old.setText("原价¥" + modularData.getPrice() + "");
                    } else {
                        layout_vip.setVisibility(View.VISIBLE);
                        layout_vip_no.setVisibility(View.GONE);
                        tv_currentPrice_vip.setText("¥" + modularData.getMemberPrice());
                        if (!StringUtils.isEmpty(modularData.getCommissionRange())) {
                            gainPrice.setVisibility(View.VISIBLE);
                            gainPrice.setText("/赚" + modularData.getCommissionRange());
                        } else {
                            gainPrice.setVisibility(View.GONE);
                        }
                        memberslevel.setText(modularData.getVipTypeName());
                        memberslevel.setBackgroundResource(R.drawable.bg_hj);
                        tv_currentPrice_old.setText("原价¥" + modularData.getPrice() + "");
                    }
                }
            } else {//普通商品
                layout_vip.setVisibility(View.GONE);
                layout_vip_no.setVisibility(View.GONE);
                layout_vip_pirce.setVisibility(View.GONE);
                layout_old.setVisibility(View.VISIBLE);
                // A null member price hides the label with INVISIBLE, so it still takes up space
                // and the row keeps its alignment.
                if (modularData.getMemberPrice() != null) {
                    String memberPrice = df.format(modularData.getMemberPrice()) + "";
                    member.setVisibility(View.VISIBLE);
                    tv_members_price_old.setText(memberPrice);
                } else {
                    member.setVisibility(View.INVISIBLE);
                    tv_members_price_old.setText("");
                }
                priceTv_old.setText("");
                // The strike-through is cleared first so a recycled cell does not keep it. It is
                // added back only when price is greater than memberPrice: price 20 and memberPrice
                // 15 show a struck "¥20.00", while equal prices leave the text empty.
                priceTv_old.setPaintFlags(priceTv_old.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                if (modularData.getPrice() != null && modularData.getMemberPrice() != null) {
                    if (modularData.getPrice().compareTo(modularData.getMemberPrice()) == 1) {
                        priceTv_old.setText("¥" + dfTo.format(modularData.getPrice()));//原价
                        priceTv_old.setPaintFlags(priceTv_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
            }
        }
    }

    /**
     * Caches each cell's child views by id so repeated getView calls do not search the hierarchy
     * again.
     */
    private class ViewCache {
        private Map<Integer, View> views;
        private View root;

        public ViewCache(@NonNull View itemView) {
            views = new HashMap<Integer, View>();
            root = itemView;
        }

        public <T extends View> T findView(int id) {
            if (root == null)
                return null;

            View view = views.get(id);
            // A missing id is stored as null, and null counts as not cached, so that id is
            // searched again on every call.
            if (view == null) {
                view = root.findViewById(id);
                views.put(id, view);
            }
            // The cast is unchecked, so asking for the wrong view type fails with
            // ClassCastException where the caller assigns the result.
            return (T) view;
        }

    }
}
