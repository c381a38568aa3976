/*
 * Loads the current coupons of one type into a paged pull-to-refresh list and shows each coupon's
 * title as a plain one-line row. The host calls setPage to choose the type before data is
 * requested. onDataPrepare then asks the coupon-list service for page getIndexPage() in pages of
 * 20 and hands the parsed list, its total and the pull-down flag back to the base fragment.
 */
package app.zalletix.view.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.coupon.CashAddValueCouponBean;
import app.zalletix.model.jsonanalyis.parser.JsonListParser;

import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

/**
 * The current coupons of a scroll-tab screen, of the type its host sets.
 */
public class VouchersListFragment extends ScrollTabHolderFragment {
    private int index;
    private int type;
    /**
     * Kept from onDataPrepare so the asynchronous callback passes on the flag of the request that
     * started it.
     */
    private boolean isDrawDown;

    public VouchersListFragment() {
        // Marks every instance as page PAGE_TAB1, so its scroll callbacks carry that id.
        setFragmentId(ScrollTab.PAGE_TAB1.fragmentId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_vouchers_list_his, false, true);
    }

    @Override
    public void initView() {
        super.initView();
        initAdapter();
    }

    public void setPage(int index, int type) {
        this.index = index;
        this.type = type;
    }

    @Override
    public void onDataPrepare(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        // The customer id goes as a string; type is 0 until setPage sets it; 20 is the page size.
        EasySupportApi.getInstance().getUpdateCouponList("" + AppState.getCurrentCustomerId(), 0, type, getIndexPage(), 20, new ResponseCallback(this) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                JsonListParser parser = new JsonListParser(response);
                executeOnLoadDataSuccess(parser.getList(), parser.getTotal(), VouchersListFragment.this.isDrawDown);
            }

            @Override
            public void onError(int code) {
                executeOnLoadFinish();
            }
        });
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // The cast holds only while the adapter is filled with CashAddValueCouponBean items.
        CashAddValueCouponBean bean = (CashAddValueCouponBean) adapter.getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(bean.getTitle());
        return convertView;
    }

    @Override
    public void adjustScroll(int scrollHeight) {
    }

    @Override
    public void onRefresh() {
    }
}
