/*
 * Shows saved delivery addresses as rows with receiver name, phone and a one-line address. Rows
 * are recycled through an AddressItemHolder stored as the view tag, and each bind rebuilds all
 * three texts from the AddressBean at that position. The list must be non-null, since getCount
 * reads its size directly. getItem always returns null, so the bean for a row is only reachable
 * through the list passed to the constructor.
 */
package app.zalletix.view.platinum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.AddressBean;

import com.u1city.androidframe.common.text.StringUtils;

import java.util.List;

public class MemberAddressAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear after
     * notifyDataSetChanged.
     */
    private List<AddressBean> addressBeen;

    public MemberAddressAdapter(Context mContext, List<AddressBean> addressBeen) {
        this.mContext = mContext;
        this.addressBeen = addressBeen;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return addressBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_choose_address, parent, false);

            holder = new AddressItemHolder();
            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_receiver_tel);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_receiver_name);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_receiver_address);
            holder.selectorView = (ImageView) convertView.findViewById(R.id.iv_selector);
            convertView.setTag(holder);
        } else {
            holder = (AddressItemHolder) convertView.getTag();
        }

        AddressBean bean = addressBeen.get(position);
        StringUtils.setText(holder.nameView, bean.getReceiverName());
        // When a location address is present, it is placed in full-width parentheses between
        // region and detail, giving "P C R （L） D". Otherwise the four parts are joined by single
        // spaces as "P C R D".
        if (!StringUtils.isEmpty(bean.getLocationAdress())) {
            StringUtils.setText(holder.addressView, bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getRegionName() + " （" + bean.getLocationAdress() + "） " + bean.getDetailAdress());
        } else {
            StringUtils.setText(holder.addressView, bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getRegionName() + " " + bean.getDetailAdress());
        }
        StringUtils.setText(holder.phoneView, bean.getReceiverMobile());
        return convertView;
    }

    /**
     * Holds the four child views that are found once per inflated row.
     */
    class AddressItemHolder {
        private TextView phoneView;
        private TextView nameView;
        private ImageView selectorView;
        private TextView addressView;
    }
}
