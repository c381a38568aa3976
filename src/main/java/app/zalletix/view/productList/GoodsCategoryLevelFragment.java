/*
 * Shows the goods of one category tab in a two-column grid, loaded a page at a time from
 * getWholePlatformItemList. newInstance puts the level ids in the arguments, onCreateView builds
 * the grid and pull-to-refresh and starts the first load, and each pull calls onDataPrepare. The
 * response callback sets total, clears the adapter on a refresh, appends the parsed itemList and
 * ends the pull indicator. setStoreId has to be called before onCreateView, since the adapter gets
 * storeId only when it is built there.
 */
package app.zalletix.view.productList;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.GoodsBean;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.pulltorefresh.PullToRefreshRecyclerView;

/**
 * The goods page of one category tab, made for the first, second and third level ids it shows.
 * It lists the goods of the deepest of those levels, a page at a time.
 */
public class GoodsCategoryLevelFragment extends Fragment {

    /**
     * Handed to GoodsRcyAdapter in onCreateView; a later setStoreId does not reach an adapter
     * already built.
     */
    private int storeId;
    private boolean isAgeCategory;
    private boolean bFlag;

    private PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private GoodsRcyAdapter mAdapter;
    private int indexPage = 1; //分页索引页
    private int pageSize = 20; //分页大小
    /**
     * Stays 0 until the first response, so a pull-up before then loads nothing and just ends the
     * indicator.
     */
    private int total;

    /**
     * The level ids live in the arguments bundle and are read back by onDataPrepare on every load,
     * not copied into fields.
     */
    public static GoodsCategoryLevelFragment newInstance(boolean flag, String firstLevelId, String secondLevelId, String threeLevelId) {
        GoodsCategoryLevelFragment fragment = new GoodsCategoryLevelFragment();
        Bundle args = new Bundle();
        args.putBoolean("flag", flag);
        args.putString("firstLevelId", firstLevelId);
        args.putString("secondLevelId", secondLevelId);
        args.putString("threeLevelId", threeLevelId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setIsAgeCategory(boolean isAgeCategory) {
        this.isAgeCategory = isAgeCategory;
    }

    public void setbFlag(boolean bFlag) {
        this.bFlag = bFlag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_category_level, container, false);
        mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.pull_to_refresh_recycler_view);
        RecyclerView mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        // Two spans per row, each goods cell taking one.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Passing true adds lines between the two columns as well as below each cell.
        mRecyclerView.addItemDecoration(new GoodsRcyDevideDecoration(getActivity(), R.drawable.recycle_devide_line, true));
        mAdapter = new GoodsRcyAdapter(getActivity(), storeId);
        mRecyclerView.setAdapter(mAdapter);
        // BOTH turns on pull-down, which reloads from page 1, and pull-up, which asks for the next
        // page.
        mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                onDataPrepare(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The next page is asked for only while fewer goods than total are shown.
                if (mAdapter.getItemCount() < total) {
                    onDataPrepare(false);
                } else {
                    mPullToRefreshRecyclerView.onRefreshComplete();
                }
            }
        });
        // The first load runs as a refresh, so it asks for page 1 and starts from an empty
        // adapter.
        onDataPrepare(true);
        return view;
    }

    private void onDataPrepare(final boolean isRefresh) {
        // After pages 1 and 2 have loaded indexPage is 2, so a pull-up asks for page 3; a
        // pull-down sets it back to 1.
        indexPage = isRefresh ? 1 : indexPage + 1;
        // The deepest level whose id is neither empty nor "0" is asked for, with its level: 1, 2 or 3.
        String[] levelIds = {getArguments().getString("firstLevelId"), getArguments().getString("secondLevelId"),
                getArguments().getString("threeLevelId")};
        String typeId = "";
        String typeLevel = "";
        // A later match overwrites an earlier one, so the deepest set level wins: ids "12", "34",
        // "" give typeId "34" and typeLevel "2", while "12", "0", "" give "12" and "1". If no id
        // is set, both stay empty strings.
        for (int i = 0; i < levelIds.length; i++) {
            if (!StringUtils.isEmpty(levelIds[i]) && !"0".equals(levelIds[i])) {
                typeId = levelIds[i];
                typeLevel = String.valueOf(i + 1);
            }
        }
        ResponseCallback callback = new ResponseCallback(this, false, false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                total = response.getTotal();
                if (isRefresh) {
                    // Only a refresh clears, so the goods of a next page are added after those
                    // already shown.
                    mAdapter.clearData();
                }
                mAdapter.addData(new JsonParser<GoodsBean>().parseList(response.getString("itemList"), GoodsBean.class));
                // Ends the pull indicator after both refresh and next-page loads.
                mPullToRefreshRecyclerView.onRefreshComplete();
            }

            @Override
            public void onError(int statusCode) {
                // A failed next-page load steps indexPage back, so the next pull-up asks for that
                // page again: a failed page 3 leaves indexPage at 2, and the retry asks for 3.
                if (!isRefresh) {
                    indexPage--;
                }
                mPullToRefreshRecyclerView.onRefreshComplete();
            }
        };
        // The page, page size, typeId and typeLevel worked out above are sent along with the
        // current customer id; the other arguments are fixed values.
        EasySupportApi.getInstance().getWholePlatformItemList(AppState.getCurrentCustomerId(), "", indexPage, pageSize,
                0, 0, typeId, "", typeLevel, callback);
    }
}
