/*
 * Shows one tab of a paged information list: rows with a picture, an optional tag and a title,
 * under an optional advertisement banner header. The tab kind is set through setType and sent with
 * every request. The first request runs once the fragment is both visible and has a view, from
 * onCreateView or setUserVisibleHint, whichever sees both, and isLoadCompleted stops that
 * automatic load after a success. loadData asks EasySupportApi for the current page, advancing
 * pageIndex at request time and undoing it on failure. On success it keeps the returned store id,
 * updates the banner and passes items and total to executeOnLoadDataSuccess.
 */
package app.zalletix.view.homepage.adapter.information.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.view.homepage.adapter.information.model.InformationModel;
import app.zalletix.view.homepage.adapter.information.model.MaBaoCommunityHomeModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseRecycleFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.text.TextHelper;
import com.u1city.businessframe.framework.model.image.helper.DisplayOptionsFactory;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.utils.NumberParser;
import com.u1city.androidframe.common.screen.ScreenUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.widget.irecyclerview.BaseViewHolder;
import com.widget.irecyclerview.IRecyclerView;
import com.widget.irecyclerview.RecycleBaseAdapter;
import com.widget.irecyclerview.SpacesItemDecoration;

/**
 * function:资讯列表tab每一个item
 */
public class InformationTabItemFragment extends BaseRecycleFragment<IRecyclerView> {

    /**
     * Values that setType can be given for type; type is sent as is with each list request.
     */
    public static final int YANXUAN = 1;
    public static final int ZHUANTI =2;

    /*当前tab的类型*/
    private int type;
    /*是否是从服务器加载了数据*/
    private boolean isLoadCompleted = false;

    private LinearLayout mTopAdvertisement;

    @Bind(R.id.mIRecyclerView)
    IRecyclerView iRecycleView;

    /**
     * Pages hold 10 items, and numbering starts at 1.
     */
    private int pageSize = 10 ;
    private int pageIndex = 1 ;
    private int mTotla;
    private boolean hasMore = true;
    private String advPicUrl = "";
    private String advType = "";
    private String advLinkValue = "";
    private DisplayImageOptions options = DisplayOptionsFactory.create(R.drawable.ic_img_default);
    /**
     * Starts at 0 and is replaced by the store id from each successful response, which the next
     * request then sends.
     */
    private int storeId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.information_item_fragment_layout,null,false);
        ButterKnife.bind(this,view);
        initView();
        // setUserVisibleHint can arrive before the view exists, so this check covers the case
        // where the tab was already visible when its views were created.
        if (getUserVisibleHint() && isLoadCompleted == false) {
            getData();
        }
        return view;
    }

    /**
     * Returns the fragment so it can be chained after construction; it must be called before the
     * first load, since type goes into the request.
     */
    public Fragment setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The getView() check skips loading when the hint comes before onCreateView has bound the
        // views; onCreateView then starts the load instead.
        if (isVisibleToUser&&isLoadCompleted== false&&getView()!=null){
            getData();
        }
    }

    private void loadData() {
        // The post-increment sends the current page and advances it at once: the first call sends
        // 1 and leaves pageIndex at 2.
        EasySupportApi.getInstance().loadInformationList(storeId
                , AppState.loadCustomerId(getActivity())
                , pageIndex++
                , pageSize
                , type
                , new ResponseCallback(getActivity()) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        if (response.isSuccess()){
                            // Set only on a successful response, so a failed first load lets the
                            // next visibility change try again.
                            isLoadCompleted = true;
                            mTotla = response.getTotalCount();
                            MaBaoCommunityHomeModel mMaBaoCommunityHomeModel =
                                    (MaBaoCommunityHomeModel)new JsonParser<MaBaoCommunityHomeModel>()
                                            .parse(response.getString("information")
                                                    ,MaBaoCommunityHomeModel.class);
                            storeId = NumberParser.parseInt(mMaBaoCommunityHomeModel.getStoreId());
                            setTopBanner(mMaBaoCommunityHomeModel);
                            executeOnLoadDataSuccess(mMaBaoCommunityHomeModel.getInformationItemList(),mTotla);
                        } else {
                            // Undoing the increment makes the next request ask for the same page;
                            // a failed request for page 3 leaves pageIndex at 3.
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onFailure(int statusCode) {
                        pageIndex--;
                    }
                });
    }

    private void setTopBanner(MaBaoCommunityHomeModel mMaBaoCommunityHomeModel) {
        String adPicUrl = mMaBaoCommunityHomeModel.getInformationAdPicUrl();
        // An empty banner URL hides the whole header, so tabs without an ad show the list
        // directly.
        if (!StringUtils.isEmpty(adPicUrl)) {
            ViewGroup.LayoutParams layoutParams = mTopAdvertisement.getLayoutParams();
            // The header is inflated without a parent in initHeader, so it may have no layout
            // params; screen-width params are then created once here.
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT);
                mTopAdvertisement.setLayoutParams(layoutParams);
            }

            int adHeight = mMaBaoCommunityHomeModel.getInformationAdHeight();
            // The banner height never goes below 400 pixels: 250 becomes 400, while 600 stays 600.
            int advertisementHeight = adHeight > 400 ? adHeight : 400;
            layoutParams.width = ScreenUtils.getScreenWidth(getActivity());
            mTopAdvertisement.findViewById(R.id.mAdvertisementIv).getLayoutParams().height = advertisementHeight;
            mTopAdvertisement.requestLayout();
            mTopAdvertisement.setVisibility(View.VISIBLE);
            ImageView advertisementIV = (ImageView) mTopAdvertisement.findViewById(R.id.mAdvertisementIv);
            ImageLoader.getInstance().displayImage(mMaBaoCommunityHomeModel.getInformationAdPicUrl() == null ? "" : mMaBaoCommunityHomeModel.getInformationAdPicUrl(), advertisementIV, options);
        } else {
            mTopAdvertisement.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setRecyclerView() {
        mRecyclerView = iRecycleView;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new RecycleBaseAdapter<InformationModel>(getContext(),R.layout.information_item_view_layout) {
            @Override
            public void convertViewHolder(BaseViewHolder baseViewHolder, InformationModel informationModel) {
                ImageLoader.getInstance().displayImage(informationModel.getPicUrl(),
                        (ImageView)baseViewHolder.getView(R.id.mInformationItemIv),options);

                // INVISIBLE rather than GONE keeps the tag's space, so rows with and without a tag
                // line up the same.
                if (!TextHelper.isEmpty(informationModel.getTag())){
                    baseViewHolder.getView(R.id.mInformationTagTv).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.mInformationTagTv,informationModel.getTag());
                }else {
                    baseViewHolder.getView(R.id.mInformationTagTv).setVisibility(View.INVISIBLE);
                }

                // An empty title clears the view's text, so a recycled row does not keep its old
                // title.
                if (!TextHelper.isEmpty(informationModel.getTitle())){
                    baseViewHolder.setText(R.id.mInformationSign,informationModel.getTitle());
                }else {
                    baseViewHolder.setText(R.id.mInformationSign,"");
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The decoration is added before the layout manager is set, and it spaces the vertical
        // rows.
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(getActivity(), mRecyclerView, 10, 3);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initHeader() {
        // The banner is added as a header, so it scrolls with the list above the items; it stays
        // hidden until setTopBanner finds a picture URL.
        mTopAdvertisement = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_top_advertisement, null);
        mRecyclerView.addHeaderView(mTopAdvertisement);
    }

    @Override
    protected void setEmptyView() {
        // Inflating against the activity's content view gives the empty view layout params without
        // attaching it there; the list shows it when there is no data.
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_store_list, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        mEmptyView.findViewById(R.id.mTvAttention).setVisibility(View.INVISIBLE);
        ((TextView)mEmptyView.findViewById(R.id.mEmptyViewTip)).setText("暂时还没有数据哦～");
        mRecyclerView.setEmptyView(mEmptyView);
    }
    @Override
    protected void getData() {
        loadData();
    }
}
