/*
 * Bottom-anchored, full-screen city picker dialog that lists the cities in mData under letter
 * headings, with a header row holding the GPS-located city and a flow of hot cities fetched from
 * the server. Typing in the search box swaps the full list for a list of prefix matches, and a
 * side letter index scrolls the full list. Each pick (a list row, a search result, a hot tag or
 * the located city) is passed to the CityUpdataNewChangeInterface listener and closes the dialog,
 * so setOnUpdateListener has to be called before the user can pick. init wires the views in this
 * order: search watcher, header (which starts the hot-city request and location), list data, then
 * the index listener.
 */
package app.zalletix.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.ThemeManager;
import app.zalletix.utils.AppPrefs;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import moncity.amapcenter.LocationCenter;
import moncity.amapcenter.LocationInfo;
import moncity.amapcenter.OnceLocationBusiness;

public class CityUpdataNewChangeDialog extends BaseDialog {
    private Activity activity;
    private TextView textViewGps;
    private QuickIndexView sortList;
    private RecyclerView citylistall;
    private LinearLayoutManager layoutManager;
    private LayoutInflater layoutInflater;
    private TagFlowLayout mFlowHotLayout;
    /**
     * Maximum characters a hot-city tag shows before it is truncated, computed in inthead.
     */
    private int width;
    private List<String> hotTitles = new ArrayList<String>();
    private CityListAllAdapter mCartListAdapter;
    private CityUpdataNewChangeInterface mCityUpdataNewChangeInterface;
    /**
     * Both the list adapter and the search loop read this directly, so it must be non-null.
     * Headings come from comparing neighbours, so cities sharing a first letter need to be
     * adjacent.
     */
    private List<CityListBean> mData;
    /**
     * Null until a location fix arrives; tapping the GPS header reports a city only once this is
     * set.
     */
    private CityListBean Locationword;
    /**
     * Hot cities from the last successful request; tag click positions index into this list.
     */
    private List<CityListBean> cityHotData;
    private boolean isshowclose;
    private RecyclerView citysearch;
    private SearchAdapter searchadapter;
    private LinearLayout layListAll;
    private LinearLayout layListSearch;
    private EditText etsearch;
    /**
     * One reused list, cleared on each keystroke and handed to searchadapter.
     */
    private List<CityListBean> etsearchData;

    public CityUpdataNewChangeDialog(Activity mActivity, boolean isshowclose, List<CityListBean> mData) {
        super(mActivity, R.layout.dialog_city_update_new_change, R.style.BottomDialogStyle);
        activity = mActivity;
        this.mData = mData;
        this.isshowclose = isshowclose;
        // The window fills the screen, is anchored at the bottom and has no decor padding. Back
        // presses and outside taps are disabled, so only the close icon or a pick closes it.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        init();
    }

    public void setOnUpdateListener(CityUpdataNewChangeInterface listener) {
        mCityUpdataNewChangeInterface = listener;
    }

    @Override
    public void init() {
        super.init();
        layListAll = (LinearLayout) findViewById(R.id.dialog_city_updata_new_lay_listall);
        ImageView iv_close = (ImageView) findViewById(R.id.dialog_city_updata_new_change_close);
        iv_close.setOnClickListener(this);
        TextView tvcity = (TextView) findViewById(R.id.dialog_city_updata_new_now_change_city);
        // Two city codes get fixed display names; any other code shows the stored city name from
        // AppPrefs.
        if ("510100".equals(AppPrefs.getCityType())) {
            tvcity.setText("成都市");
        } else if ("140100".equals(AppPrefs.getCityType())) {
            tvcity.setText("太原市");
        } else {
            tvcity.setText(AppPrefs.getCityTypeName());
        }
        sortList = (QuickIndexView) findViewById(R.id.qiv_main_new);
        citylistall = (RecyclerView) findViewById(R.id.recy_city_all_change);
        layoutManager = new LinearLayoutManager(activity);
        citylistall.setLayoutManager(layoutManager);
        // The adapter starts with no data, which gives a count of zero; intListdata supplies mData
        // after the header is added.
        mCartListAdapter = new CityListAllAdapter(null);
        citylistall.setAdapter(mCartListAdapter);
        // 提升性能
        citylistall.setHasFixedSize(true);
        ImageView ivclear = (ImageView) findViewById(R.id.dialog_city_updata_new_clear);
        ivclear.setOnClickListener(this);
        layListSearch = (LinearLayout) findViewById(R.id.dialog_city_updata_new_lay_listsearch);
        citysearch = (RecyclerView) findViewById(R.id.recy_city_edit_change);
        searchadapter = new SearchAdapter(activity);
        citysearch.setAdapter(searchadapter);
        citysearch.setLayoutManager(new LinearLayoutManager(activity));
        etsearch = (EditText) findViewById(R.id.dialog_city_updata_new_edt);
        etsearchData = new ArrayList<>();
        etsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strEdt = etsearch.getText().toString().trim();
                // An empty trimmed query clears the old results and brings back the full list.
                if (strEdt == null || "".equals(strEdt)) {
                    searchadapter.setData(null);
                    layListAll.setVisibility(View.VISIBLE);
                    layListSearch.setVisibility(View.GONE);
                } else {
                    layListAll.setVisibility(View.GONE);
                    layListSearch.setVisibility(View.VISIBLE);
                    etsearchData.clear();
                    // Only ASCII lowercase letters are uppercased. Subtracting 32 turns 'a' (97)
                    // into 'A' (65), while Chinese characters and digits pass through unchanged;
                    // for example "cd" becomes "CD".
                    char[] c = strEdt.toCharArray();
                    for (int i = 0; i < c.length; i++) {
                        if (c[i] >= 'a' && c[i] <= 'z') {
                            c[i] -= 32;
                        }
                    }
                    String strEdtNew = new String(c);
                    // A city matches when its name, initial or pinyin starts with the query, and
                    // matches keep mData order.
                    for (int index = 0; index < mData.size(); index++) {
                        CityListBean chinese2 = mData.get(index);
                        if (myContains(chinese2.getName(), strEdtNew) || myContains(chinese2.getInitial(), strEdtNew) || myContains(chinese2.getPinyin(), strEdtNew)) {
                            etsearchData.add(chinese2);
                        }
                    }
                    searchadapter.setData(etsearchData);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        inthead();
        intListdata();
        setSortListener();
    }

    /**
     * Case-sensitive prefix test. It returns false for a null or empty name and when search is
     * longer than name; for example ("CHENGDU", "CH") is true and ("CHENGDU", "DU") is false.
     */
    private boolean myContains(String name, String search) {
        if (name == null || "".equals(name)) {
            return false;
        } else {
            int i = search.length();
            if (name.length() >= i) {
                if (name.substring(0, i).equals(search)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }

        }
    }

    /**
     * Builds the single list header, which holds the GPS text and the hot-city flow, and registers
     * it with the adapter as header type 10000000.
     */
    private void inthead() {
        layoutInflater = LayoutInflater.from(activity);
        View header = LayoutInflater.from(activity).inflate(R.layout.item_dialog_change_show_all_head, citylistall, false);
        mCartListAdapter.addHeaderView(header);
        textViewGps = (TextView) header.findViewById(R.id.item_dialog_change_show_all_head_gps);
        textViewGps.setOnClickListener(this);
        mFlowHotLayout = (TagFlowLayout) header.findViewById(R.id.search_flow_layout_hot);
        // Roughly how many 13dp characters fit across the screen less 30px. For example, a 1080px
        // screen at density 3 gives (1080 - 30) / 39 = 26.
        width = (DensityUtils.getScreenWidth(activity) - 30) / DensityUtils.dip2px(activity, 13.0F);
        // Both calls fill the header asynchronously: the hot-city request fills the flow, and the
        // location fix fills the GPS text.
        getHeadData();
        initLocation();
    }

    private void intListdata() {
        // Only stores the list reference; no notifyDataSetChanged is called here.
        mCartListAdapter.CityListAllSetData(mData);
        citylistall.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Drag and fling states are only logged; the idle state does nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:// 正在被拖拽

                        System.out.println("recyclerview正在被拖拽");
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:// 静止没有滚动

                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:// 正在依靠惯性滚动

                        System.out.println("recyclerview正在依靠惯性滚动");
                        break;
                }
            }
        });
    }

    private void setSortListener() {
        sortList.setOnIndexChangeListener(new QuickIndexView.OnIndexChangeListener() {// 监听字母改变事件，进行更新
            @Override
            public void OnIndexChanged(String letter) {
                // 移动列表到letter首次出现的位置
                if (!"#".equals(letter)) {
                    // Jumps to the first city whose first letter equals the tapped letter, where i
                    // + 1 skips the one header row. If no city has that letter, the list stays
                    // where it is, and "#" scrolls to the top, which shows the header.
                    for (int i = 0; i < mData.size(); i++) {
                        CityListBean cityBeen = mData.get(i);
                        if (letter.equals(cityBeen.getCityPingyiFirst())) {
                            layoutManager.scrollToPositionWithOffset(i + 1, 0);
                            return;
                        }
                    }
                } else {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_city_updata_new_change_close:
                dismiss();
                break;
            case R.id.item_dialog_change_show_all_head_gps:
                String title = textViewGps.getText().toString().trim();
                // The failure text doubles as a retry state, so tapping it relaunches location
                // instead of picking a city.
                if ("定位失败，请重新定位".equals(title)) {
                    initLocation();
                } else if (Locationword != null) {
                    mCityUpdataNewChangeInterface.getCityDataNewChange(Locationword);
                    dismiss();
                }
                break;
            case R.id.dialog_city_updata_new_clear:
                // Clearing the text fires the watcher, which restores the full list.
                etsearch.setText("");
                break;
            default:
                break;
        }
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public SearchViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.item_dialog_change_show_search_text);
        }
    }

    /**
     * Shows the matched city names; null data counts as zero rows.
     */
    class SearchAdapter extends RecyclerView.Adapter<SearchViewHolder> {
        private LayoutInflater inflater;
        private List<CityListBean> data;

        public SearchAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_dialog_change_show_search, parent, false);
            return new SearchViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SearchViewHolder holder, int position) {
            final CityListBean cityBean = data.get(position);
            holder.tv.setText(cityBean.getName());
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the dialog, then reports the chosen city to the listener.
                    dismiss();
                    mCityUpdataNewChangeInterface.getCityDataNewChange(cityBean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }

        public void setData(List<CityListBean> list) {
            data = list;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Mixes header views with city rows. Positions below mHeaderViews.size() are headers, and each
     * later position p shows mData[p - headerCount].
     */
    class CityListAllAdapter extends RecyclerView.Adapter {
        /**
         * 头部Item类型的起始值
         */
        private int BASE_ITEM_TYPE_HEADER = 10000000;
        /**
         * 存储HeaderView,这样既安全又方便....用自动生成的key,就不用怕重复抢占Type了...
         */
        private SparseArray<View> mHeaderViews;
        /**
         * 城市数据
         */
        private List<CityListBean> mData;
        private Context context;

        public void CityListAllSetData(List<CityListBean> data) {
            this.mData = data;
        }

        public CityListAllAdapter(List<CityListBean> CityListAll) {
            mData = CityListAll;
            mHeaderViews = new SparseArray<>();
        }

        /**
         * RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the prebuilt
         * header view.
         */
        private RecyclerView.ViewHolder createHeaderFooterViewHolder(View view) {
            return new RecyclerView.ViewHolder(view) {
            };
        }

        private boolean isHeaderViewType(int itemType) {
            return mHeaderViews.indexOfKey(itemType) >= 0;
        }

        /**
         * A view already present is not added again, but the adapter is refreshed either way.
         */
        public void addHeaderView(View v) {
            if (mHeaderViews.indexOfValue(v) < 0)
                mHeaderViews.put(BASE_ITEM_TYPE_HEADER++, v);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();
            RecyclerView.ViewHolder holder = null;
            if (isHeaderViewType(viewType))
                holder = createHeaderFooterViewHolder(mHeaderViews.get(viewType));
            else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_change_show_all, parent, false);
                holder = new cityViewHolder(view);
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the first city (title shown, head hidden), 1 means the same first letter
            // as the city above (both hidden), and 2 means the letter changes (both shown). With
            // one header, position 1 is type 0, and position 2 compares mData[0] with mData[1]:
            // "A" then "A" gives 1, and "A" then "B" gives 2.
            return isHeaderPosition(position) ? mHeaderViews.keyAt(position)
                    : (position == mHeaderViews.size() ? 0
                    : (mData.get(position - mHeaderViews.size() - 1).getCityPingyiFirst().equals(mData.get(position - mHeaderViews.size()).getCityPingyiFirst()) ? 1
                    : 2));
        }

        private boolean isHeaderPosition(int position) {
            return position < mHeaderViews.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header views are already populated, so only city rows are bound.
            if (!isHeaderPosition(position)) {
                int position1 = position - mHeaderViews.size();
                final CityListBean cityBean = mData.get(position1);
                setItemDatas((cityViewHolder) holder, cityBean, getItemViewType(position));
            }
        }

        private void setItemDatas(cityViewHolder holder, final CityListBean cityBean, int itemviewType) {
            if (itemviewType == 0) {
                holder.head.setVisibility(View.GONE);
                holder.title.setVisibility(View.VISIBLE);
            } else if (itemviewType == 1) {
                holder.head.setVisibility(View.GONE);
                holder.title.setVisibility(View.GONE);
            } else if (itemviewType == 2) {
                holder.head.setVisibility(View.VISIBLE);
                holder.title.setVisibility(View.VISIBLE);
            }
            // The title always gets the letter, and the row type decides whether it is visible.
            holder.title.setText(cityBean.getCityPingyiFirst());

            holder.text.setText(cityBean.getName());
            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    mCityUpdataNewChangeInterface.getCityDataNewChange(cityBean);
                }
            });
        }

        @Override
        public int getItemCount() {
            // With no data the header is hidden too, because the count is zero.
            return mData != null ? mData.size() + mHeaderViews.size() : 0;
        }
    }

    static class cityViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_dialog_change_show_all_head)
        TextView head;
        @Bind(R.id.item_dialog_change_show_all_title)
        TextView title;
        @Bind(R.id.item_dialog_change_show_all_text)
        TextView text;

        /**
         * ButterKnife.bind fills head, title and text from the row view.
         */
        cityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void getHeadData() {
        // On failure nothing changes and the hot-city flow stays empty; on success cityHotData is
        // replaced and the tags are rebuilt.
        EasySupportApi.getInstance().getHotCityList(new ResponseCallback(activity) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                JsonParser<CityListBean> jsonParser = new JsonParser<>();
                cityHotData = new ArrayList<>();
                cityHotData = jsonParser.parseArray(response.getData(), CityListBean.class);
                setFlowLayoutData();
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    private void setFlowLayoutData() {
        // An empty response leaves the existing tags as they are.
        if (cityHotData.size() > 0) {
            hotTitles.clear();
            for (int i = 0; i < cityHotData.size(); i++) {
                hotTitles.add(cityHotData.get(i).getName());
            }
            mFlowHotLayout.setAdapter(new TagAdapter<String>(hotTitles) {

                @Override
                public View getView(FlowLayout parent, int position, String object) {

                    String name = object;
                    // Long names are cut to width - 1 characters plus "...". With width 26, a
                    // 30-character name shows 25 characters and the ellipsis.
                    if (name.length() >= width) {
                        name = name.substring(0, width - 1);
                        name = name + "...";
                    }
                    TextView tv = (TextView) layoutInflater.inflate(R.layout.item_dialog_change_show_all_head_flow_item, mFlowHotLayout, false);
                    ThemeManager.getInstance().applyTheme(tv);
                    tv.setText(name);
                    return tv;
                }
            });
            mFlowHotLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    // The position matches cityHotData because hotTitles was built from it in the
                    // same order.
                    CityListBean cityBean = cityHotData.get(position);
                    mCityUpdataNewChangeInterface.getCityDataNewChange(cityBean);
                    dismiss();
                    return true;
                }
            });

        }
    }

    private void initLocation() {
        // One-shot location request. Success builds Locationword from the city name and area code
        // and shows the name; failure shows the retry text that onClick checks for.
        LocationCenter.getInstance().locate(activity, new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(LocationInfo onceLocationChange) {
                Locationword = new CityListBean();
                Locationword.setName(onceLocationChange.getCityName());
                Locationword.setAreaCode(onceLocationChange.getAreaCode());
                textViewGps.setText(onceLocationChange.getCityName());
            }

            @Override
            public void setFailAction() {
                textViewGps.setText("定位失败，请重新定位");
            }
        });
    }
}
