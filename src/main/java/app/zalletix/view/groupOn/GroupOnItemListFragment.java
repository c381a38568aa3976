/*
 * Lists the group buys of one status type, which setType sets before the fragment is created. Once
 * its activity is created, the fragment asks the hosting GroupOnListActivity's provider for page
 * 1, with 10 items of that type. It appends the result to the adapter, and an error shows as a
 * toast.
 */
package app.zalletix.view.groupOn;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.zalletix.R;
import app.zalletix.model.javabean.groupOn.GroupOnItemBean;

import com.u1city.androidframe.common.toast.ToastUtils;

import java.util.List;

/**
 * One tab of my group buys: the groups of one status, loaded through the activity's provider.
 */
public class GroupOnItemListFragment extends Fragment {

    /**
     * Passed as text, like the page number and type, because the provider's loader takes strings.
     */
    private static final int PAGE_SIZE = 10;

    private int type;
    private GroupOnListAdapter adapter;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_groupon_item_list, container, false);
        adapter = new GroupOnListAdapter(getActivity());
        ((ListView) view.findViewById(R.id.lv_groupon)).setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((GroupOnListActivity) getActivity()).getGroupOnListProvider().loadGroupOnList("1", String.valueOf(PAGE_SIZE), String.valueOf(type),
                new GroupOnListActivity.GroupOnListProvider.GetGroupOnCallback() {
                    @Override
                    public void onSuccess(List<GroupOnItemBean> groupOnItems, int pageCount) {
                        // Appends to whatever rows the adapter already holds instead of replacing
                        // them.
                        adapter.addData(groupOnItems);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ToastUtils.show(getActivity(), errorMessage);
                    }
                });
    }
}
