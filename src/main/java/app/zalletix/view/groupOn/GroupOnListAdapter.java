/*
 * Binds a list of group-buy orders through MultiViewTypeAdapter's header, center and footer hooks.
 * Each GroupOnItemBean is drawn as a header row, one row per goods item, and a footer row. Each
 * row kind uses its own layout, and a view is reused only when the tag stored under
 * Integer.MIN_VALUE matches that kind; otherwise it is released and replaced from that kind's
 * cache, or inflated. Tapping any row opens GroupOnDetailActivity for the order's group detail id.
 * The footer's invite button opens the same screen in invitation mode, and its order button opens
 * OrderDetailActivity.
 */
package app.zalletix.view.groupOn;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.groupOn.GroupOnGoodBean;
import app.zalletix.model.javabean.groupOn.GroupOnItemBean;
import app.zalletix.view.MultiViewTypeAdapter;
import app.zalletix.view.order.OrderDetailActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.image.ImageLoadHelper;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.businessframe.framework.model.image.helper.ImageOptionsUtils;
import com.u1city.module.util.ViewHolderUtils;

import java.util.List;

public class GroupOnListAdapter extends MultiViewTypeAdapter<GroupOnItemBean> {

    /**
     * Compared with a view's type tag to decide whether a convertView can be reused for this row
     * kind.
     */
    private final int HEADER_VIEW = 0;
    private final int CENTER_VIEW = 1;
    private final int FOOTER_VIEW = 2;

    private DisplayImageOptions imageOptions;

    public GroupOnListAdapter(Context context) {
        super(context);
        imageOptions = ImageOptionsUtils.getOptions(R.drawable.list_loading_goods2);
    }

    @Override
    public int getCenterItemsCount(int groupPosition) {
        // The number of center rows in a group equals the size of its goods list, so an order with
        // 2 items draws a header, 2 goods rows and a footer.
        return getModels().get(groupPosition).getItemList().size();
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        int viewType = HEADER_VIEW;
        // A recycled view of another row kind is released first. A cached header view is then
        // taken, and the header layout is inflated only if none is cached.
        if (convertView == null || ((Integer) convertView.getTag(Integer.MIN_VALUE)) != viewType) {
            releaseItem(convertView);
            convertView = getItemFromCache(viewType);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_groupon_header, null);
            }
        }

        final List<GroupOnItemBean> models = getModels();
        ((TextView) ViewHolderUtils.getView(convertView, R.id.tv_shop_name)).setText(models.get(position).getTmallShopName());
        ((TextView) ViewHolderUtils.getView(convertView, R.id.tv_group_status)).setText(models.get(position).getGroupStautsLabel());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, but the model list is looked up again at
                // the moment of the tap.
                openGroupOnDetailActivity(getModels().get(position).getGroupDetailId(), false);
            }
        });
        return convertView;
    }

    @Override
    public View getCenterItemView(final int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        int viewType = CENTER_VIEW;
        if (convertView == null || ((Integer) convertView.getTag(Integer.MIN_VALUE)) != viewType) {
            releaseItem(convertView);
            convertView = getItemFromCache(viewType);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_group_good, null);
            }
        }

        final List<GroupOnItemBean> models = getModels();
        GroupOnItemBean groupOnItemBean = models.get(groupPosition);
        List<GroupOnGoodBean> itemList = groupOnItemBean.getItemList();

        ImageView iv_goods = (ImageView) ViewHolderUtils.getView(convertView, R.id.iv_goods);
        ImageLoadHelper.getInstance().loadImage(itemList.get(childPosition).getPicUrl(), R.drawable.list_loading_goods2, iv_goods);
        ((TextView) ViewHolderUtils.getView(convertView, R.id.tv_goods_msg)).setText(itemList.get(childPosition).getTitle());
        TextView tv_sku = ((TextView) ViewHolderUtils.getView(convertView, R.id.tv_sku));
        //人成团价格
        SpannableStringBuilder sb = new SpannableStringBuilder(groupOnItemBean.getGroupNum() + "人成团价：");
        // Builds text such as "3人成团价：¥19.9" for group size 3 and price 19.9. Only the ¥ price part
        // is coloured with main_color and emphasized.
        String groupPrice = "¥" + groupOnItemBean.getGroupPrice();
        SpannableStringBuilder spanTitle = SpanUtils.getColorSpan(groupPrice,
                getContext().getResources().getColor(R.color.main_color), 0, groupPrice.length());
        sb.append(SpanUtils.getEmphasisSpan(spanTitle, 0, spanTitle.length()));
        tv_sku.setText(sb);
        ((TextView) ViewHolderUtils.getView(convertView, R.id.tv_num)).setText(
                String.format("×%s", itemList.get(childPosition).getNum()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the model list captured at bind time, while header and footer clicks look
                // the list up again when tapped.
                openGroupOnDetailActivity(models.get(groupPosition).getGroupDetailId(), false);
            }
        });
        return convertView;
    }

    @Override
    public View getFooterView(final int position, View convertView, ViewGroup parent) {
        int viewType = FOOTER_VIEW;
        if (convertView == null || ((Integer) convertView.getTag(Integer.MIN_VALUE)) != viewType) {
            releaseItem(convertView);
            convertView = getItemFromCache(viewType);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_group_footer, null);
            }
        }

        final List<GroupOnItemBean> models = getModels();

        // The invite button shows only when both groupStatus and groupDetailStatus are "1". Every
        // other case hides it, which also resets footers that were recycled while the button was
        // showing.
        if (models.get(position).getGroupStatus().equals("1")) {
            View tvInviteFirend = ViewHolderUtils.getView(convertView, R.id.tv_invite_friend);
            if (models.get(position).getGroupDetailStatus().equals("1")) {
                tvInviteFirend.setVisibility(View.VISIBLE);
                tvInviteFirend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing true opens the detail screen in invitation mode.
                        openGroupOnDetailActivity(models.get(position).getGroupDetailId(), true);
                    }
                });
            } else {
                tvInviteFirend.setVisibility(View.GONE);
            }
        } else {
            ViewHolderUtils.getView(convertView, R.id.tv_invite_friend).setVisibility(View.GONE);
        }

        // Opens the order detail screen with the group's order id under the order_id extra.
        ViewHolderUtils.getView(convertView, R.id.tv_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("order_id", models.get(position).getOrderId());
                context.startActivity(intent);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGroupOnDetailActivity(getModels().get(position).getGroupDetailId(), false);
            }
        });
        return convertView;
    }

    /**
     * The group detail id and the invitation flag are sent as the groupOnItemId and isInvitation
     * extras.
     */
    private void openGroupOnDetailActivity(String groupOnItemId, boolean isInvitation) {
        Intent intent = new Intent(getContext(), GroupOnDetailActivity.class);
        intent.putExtra("groupOnItemId", groupOnItemId);
        intent.putExtra("isInvitation", isInvitation);
        getContext().startActivity(intent);
    }
}
