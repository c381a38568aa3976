/*
 * Shows the privileges of one VIP type as a swipeable image pager paired with a horizontal row of
 * tabs. initView connects both adapters to the shared lists pagelist and datalist. initData then
 * fetches the privilege detail for vipTypeId and refills the two lists from two JSON arrays in the
 * response. Swiping the pager marks the matching tab selected and scrolls it toward the screen
 * centre, and tapping a tab moves the pager to match. The open-member button passes vipTypeId and
 * bjType on to the next screen.
 */
package app.zalletix.view.platinum;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.App;
import app.zalletix.view.customizedView.ScaleInTransformer;
import app.zalletix.view.platinum.bean.PrivilegeBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.businessframe.framework.model.image.url.ImageUrlUtils;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.ViewHolderUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberPrivilegeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.privilege_list)
    RecyclerView privilegelist;
    @Bind(R.id.vp_member_privilege)
    ViewPager pager;
    @Bind(R.id.pb_loading)
    ProgressBar pd;

    MemberPageAdapter pageAdapter;
    PrivilegeListAdapter privilegeListAdapter;
    /**
     * pagelist feeds the pager and datalist feeds the tab row. Both adapters hold these same list
     * objects, so the lists are cleared and refilled in place rather than replaced.
     */
    private List<PrivilegeBean> pagelist = new ArrayList<PrivilegeBean>();
    private List<PrivilegeBean> datalist = new ArrayList<PrivilegeBean>();
    /**
     * Kept as a field because selectCurrenTab asks it for the tab view at a given position.
     */
    private LinearLayoutManager layoutManager;
    private int bjType;
    private int vipTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.insertActivity(this);
        bjType = getIntent().getIntExtra("bjType", 0);
        vipTypeId = getIntent().getIntExtra("vipTypeId", 0);
        onCreate(savedInstanceState, R.layout.activity_member_privilege, R.layout.title_default);
    }

    @Override
    public void initView() {
        // Binding comes first because pager and privilegelist are null until ButterKnife.bind has
        // run.
        ButterKnife.bind(this);
        super.initView();
        initTitle();
        pageAdapter = new MemberPageAdapter(this, pagelist);
        // Keeps up to three pages on each side alive, so neighbours shown at the edges are not
        // rebuilt while the scale transformer animates them.
        pager.setOffscreenPageLimit(3);
        // The margin of 30 is in pixels, not dp.
        pager.setPageMargin(30);
        pager.setAdapter(pageAdapter);
        pager.setPageTransformer(true, new ScaleInTransformer());

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        privilegelist.setLayoutManager(layoutManager);
        privilegeListAdapter = new PrivilegeListAdapter(this, datalist);
        privilegelist.setAdapter(privilegeListAdapter);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the bean at index i ends up selected. If datalist has fewer than i+1
                // entries, every tab is left unselected.
                for (int j = 0; j < datalist.size(); j++) {
                    if (j == i) {
                        datalist.get(j).setSelect(true);
                    } else {
                        datalist.get(j).setSelect(false);
                    }
                }
                // A full refresh rebinds every visible tab, so the old selection and the new one
                // both redraw.
                privilegeListAdapter.notifyDataSetChanged();
                selectCurrenTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void selectCurrenTab(int i) {
        // Centering needs tab i to be laid out. findViewByPosition returns null for a position that is
        // not currently attached.
        View currentView = layoutManager.findViewByPosition(i);
        if (currentView == null) {
            // An out-of-range position is ignored. Otherwise the list scrolls until the tab is on
            // screen, but this path does not centre it.
            if (i < privilegeListAdapter.getItemCount()) {
                privilegelist.smoothScrollToPosition(i);
            }
            return;
        }
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // scrolls the selected tab to the middle of the screen
        int offset = currentView.getLeft() - (screenWidth - currentView.getWidth()) / 2;

        // Example: on a 1080 px screen, a 270 px tab whose left edge is at 900 gives 900 - 405 =
        // 495. Scrolling 495 px puts its left edge at 405 and its centre at 540.
        privilegelist.smoothScrollBy(offset, 0);

    }

    /**
     * The title views come from the title_default layout rather than from the binder. The back
     * button's clicks reach this activity's onClick through View.OnClickListener.
     */
    private void initTitle() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        ImageView btn_back = (ImageView) findViewById(R.id.ibt_back);
        title.setText("优享会员7大特权");
        title.setTextSize(20);
        btn_back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();

        ResponseCallback responseCallback = new ResponseCallback(this) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                if (response.isSuccess()) {
                    // An empty result leaves both lists and both adapters untouched.
                    if (!StringUtils.isEmpty(response.getResult())) {
                        JsonParser<PrivilegeBean> jsonParser = new JsonParser<>();
                        // privilegeDescMapList supplies the pager images and privilegeMapList
                        // supplies the tab titles and icons. Both arrays parse into PrivilegeBean.
                        List<PrivilegeBean> privilegeDesc = jsonParser.parseList(response.getValue("privilegeDescMapList"), PrivilegeBean.class);
                        pagelist.clear();
                        pagelist.addAll(privilegeDesc);

                        JsonParser<PrivilegeBean> jp = new JsonParser<>();
                        List<PrivilegeBean> privilegeLists = jp.parseList(response.getValue("privilegeMapList"), PrivilegeBean.class);
                        datalist.clear();
                        datalist.addAll(privilegeLists);

                        pageAdapter.notifyDataSetChanged();
                        privilegeListAdapter.notifyDataSetChanged();

                        // Marks the first tab selected to match the pager's first page. The layout
                        // pass that follows the notify calls above binds the tab with this flag
                        // already set.
                        if (pagelist.size() > 0 && datalist.size() > 0) {
                            datalist.get(0).setSelect(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code) {

            }
        };
        // The request is keyed by the vipTypeId from the intent, so 0 is sent when that extra was
        // missing.
        EasySupportApi.getInstance().showVipTypePrivilegeDetail(vipTypeId, responseCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.clearActivity(this);
    }

    /**
     * Reached both through the binder for bt_open_member and through the back button's listener
     * set in initTitle.
     */
    @Override
    @OnClick(R.id.bt_open_member)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.bt_open_member:
                // Opens the membership screen with the same vipTypeId and bjType this screen
                // received. This screen is not finished, so it stays underneath.
                IntentNavigator.openNinetyEightMember(this,vipTypeId,bjType,null);
                break;
            default:
                break;
        }
    }

    /**
     * Adapter for the tab row. It reads the activity's datalist directly, so edits to that list
     * show after notifyDataSetChanged.
     */
    class PrivilegeListAdapter extends RecyclerView.Adapter<DataViewHolder> {

        private List<PrivilegeBean> dataList;
        private Context mContext;
        /**
         * Screen width in pixels, read once at construction; each tab is given a quarter of it.
         */
        private int with;
        private LayoutInflater inflater;

        public PrivilegeListAdapter(Context mContext, List<PrivilegeBean> dataList) {
            this.mContext = mContext;
            this.dataList = dataList;
            with = DensityUtil.getScreenWidth();
            inflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DataViewHolder(inflater.inflate(R.layout.item_member_privilege_list, parent, false));
        }

        @Override
        public void onBindViewHolder(DataViewHolder holder, final int position) {
            PrivilegeBean privilegeBean = dataList.get(position);

            holder.name.setText(privilegeBean.getTitle());
            // Four tabs fill the screen width whatever the item layout declares; for example, 1080
            // px gives 270 px per tab.
            holder.root.getLayoutParams().width = with / 4;

            // The selected tab shows the large icon from picUrl in the accent colour, and the
            // others show the small icon from picUrlSmall. Each branch sets the colour and both
            // visibilities, because recycled holders keep their previous state.
            if (privilegeBean.isSelect()) {
                holder.name.setTextColor(Color.parseColor("#F69C0B"));
                holder.icon_b.setVisibility(View.VISIBLE);
                holder.icon_s.setVisibility(View.GONE);
                ImageHelper.getInstance().displayImage(privilegeBean.getPicUrl(), R.drawable.list_loading_head_banner, holder.icon_b);
            } else {
                holder.name.setTextColor(Color.parseColor("#444444"));
                holder.icon_b.setVisibility(View.GONE);
                holder.icon_s.setVisibility(View.VISIBLE);
                ImageHelper.getInstance().displayImage(privilegeBean.getPicUrlSmall(), R.drawable.list_loading_head_banner, holder.icon_s);
            }

            // Needed because the width was changed on the existing LayoutParams object, which does
            // not trigger a new layout by itself.
            holder.root.requestLayout();

            // position is captured at bind time. Each selection change and data reload calls
            // notifyDataSetChanged, which rebinds the rows and replaces this listener with a
            // current one.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When position differs from the current page, this also fires onPageSelected,
                    // which repeats the selection and centres the tab. The loop below sets the
                    // same state directly.
                    pager.setCurrentItem(position);
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == position) {
                            dataList.get(i).setSelect(true);
                        } else {
                            dataList.get(i).setSelect(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }

    }

    /**
     * Looks up the four item views once per holder, so binding does not search the view tree
     * again.
     */
    class DataViewHolder extends RecyclerView.ViewHolder {

        ImageView icon_b;
        ImageView icon_s;
        TextView name;
        LinearLayout root;


        public DataViewHolder(View itemView) {
            super(itemView);
            icon_b = (ImageView) ViewHolderUtils.get(itemView, R.id.item_quick_logo_iv_b);
            icon_s = (ImageView) ViewHolderUtils.get(itemView, R.id.item_quick_logo_iv_s);
            name = (TextView) ViewHolderUtils.get(itemView, R.id.item_quick_tv);
            root = (LinearLayout) ViewHolderUtils.get(itemView, R.id.itemRoot);


        }
    }

    /**
     * Pager adapter whose pages are single ImageViews built on demand. The view itself serves as
     * the page key, which is why isViewFromObject compares by identity.
     */
    class MemberPageAdapter extends PagerAdapter {

        private List<PrivilegeBean> dataList;
        private Context mContext;
        private int height;

        public MemberPageAdapter(Context context, List<PrivilegeBean> data) {
            // The two-argument form supplies a default of 150 dp converted to pixels.
            this(context, data, DensityUtils.dip2px(context, 150f));
        }

        public MemberPageAdapter(Context context, int height) {
            this(context, null, height);
        }

        public MemberPageAdapter(Context context, List<PrivilegeBean> data, int height) {
            super();
            mContext = context;
            dataList = data;
            this.height = height;

        }

        @Override
        public int getCount() {
            // A null list gives zero pages rather than an exception.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            String imgUrl = dataList.get(position).getPicDescUrl();
            // Requests a thumbnail variant of the description image for size 600. The loading
            // banner shows until the image arrives.
            String url = ImageUrlUtils.getThumbnailUrl(App.getContext(), imgUrl, 600);
            ImageHelper.getInstance().displayImage(url, R.drawable.list_loading_head_banner, image);

            // The page is added to container before it is returned, and destroyItem later removes
            // that same view.
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
