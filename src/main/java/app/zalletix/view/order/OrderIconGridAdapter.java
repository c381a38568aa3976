/*
 * Shows up to three images from an array of picture paths in a grid. Tapping one opens a
 * ReimbursedDialog with that same path string set as its QR string. The dialog is created on the
 * first tap and reused after that, and creating it casts the context to BaseActivity.
 */
package app.zalletix.view.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.view.customView.ReimbursedDialog;

import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.AppLog;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.ViewHolderUtils;

/**
 * 描述： 订单列表 --- 缩略图
 */
public class OrderIconGridAdapter extends BaseAdapter {

    private final static String TAG = "OrderIconGridAdapter";

    private LayoutInflater inflater;
    private Context context;
    private String[] picInfoList;//图片路径集合

    private ReimbursedDialog reimbursedDialog;

    public OrderIconGridAdapter(Context context, String[] picInfoStrs) {
        this.context = context;
        AppLog.error(TAG, "StickyGridAdapter:list.size" + picInfoStrs.length);
        this.inflater = LayoutInflater.from(context);
        this.picInfoList = picInfoStrs;
    }

    @Override
    public int getCount() {
        // Caps the grid at three cells: five paths show three, two paths show two, and a null
        // array shows none.
        return picInfoList == null ? 0 : picInfoList.length <=3 ? picInfoList.length : 3;
    }

    @Override
    public String getItem(int position) {
        return picInfoList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        final String picInfo = getItem(position);
        AppLog.error(TAG, "getView:" + picInfo);
        if (view == null) {
            view = inflater.inflate(R.layout.item_icon_grid, arg2, false);
        }

        ImageView iv_icon = ViewHolderUtils.get(view, R.id.item_grida_image);
        // Stores the path on the image so the shared listener can read it back without the
        // position.
        iv_icon.setTag(R.id.tag_position,picInfo);
        iv_icon.setOnClickListener(listener);
        ImageHelper.getInstance().display(picInfo, iv_icon);
        return view;
    }

    View.OnClickListener listener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            String qrStr = (String) view.getTag(R.id.tag_position);
            // Empty strings do nothing; otherwise the one dialog instance is given the new string
            // and shown again.
            if (!StringUtils.isEmpty(qrStr)) {
                if (reimbursedDialog == null) {
                    reimbursedDialog = new ReimbursedDialog((BaseActivity) context);
                }
                reimbursedDialog.setQRString(qrStr).show();
            }
        }
    };
}
