/*
 * Shows each StoreCoupon of the given list as a row of Android's built-in two-line list item,
 * title above value. The list is kept by reference, so the caller must notify the adapter after
 * changing it.
 */
package app.zalletix.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.model.javabean.coupon.StoreCoupon;

import java.util.List;

/**
 * The store's coupons offered in the send-coupon dialog: title and value of each.
 */
public class SendCouponAdapter extends RecyclerView.Adapter<SendCouponAdapter.Holder> {
    private final Context context;
    private final List<StoreCoupon> couponList;

    public SendCouponAdapter(Context context, List<StoreCoupon> couponList) {
        this.context = context;
        this.couponList = couponList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StoreCoupon coupon = couponList.get(position);
        holder.title.setText(coupon.getTitle());
        holder.value.setText(coupon.getCouponValue());
    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView value;

        Holder(View itemView) {
            super(itemView);
            // text1 and text2 are the two text views of simple_list_item_2.
            title = (TextView) itemView.findViewById(android.R.id.text1);
            value = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
