/*
 * Searches the current customer's orders by keyword and keeps a per-customer search history in a
 * greenDAO table, shown as tags. A keyword comes from the input's send or Enter action, or from
 * tapping a history tag. startSearch moves focus off the input, asks the pull-to-refresh list to
 * refresh, and records the keyword. The onDataPrepare override sends keyWords and the page to the
 * order API, and onLineCallBack passes the parsed page to the base loader. The in-memory historys
 * list and the table are always changed together, so both hold the same entries.
 */
package app.zalletix.view.order;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.view.order.bean.SearchHistoryBean;
import app.zalletix.view.order.bean.SearchHistoryBeanDao;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.ArrayUtils;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;

public class OrderSearchActivity extends BaseAbsActivity<PullToRefreshListView> {
    @Bind(R.id.title_search_cet)
    ClearEditText titleSearchCet;
    @Bind(R.id.title_search_focus_cet)
    ClearEditText focusCet;
    @Bind(R.id.flow_order_search)
    TagFlowLayout tagLayout;
    @Bind(R.id.iv_order_search_clear)
    ImageView ivClear;
    @Bind(R.id.rl_history_orderSearch)
    RelativeLayout rlHistory;
    private SearchHistoryBeanDao searchHistoryBeanDao;
    /**
     * In initView this query is restricted to the current customer id, so each customer sees only
     * their own history.
     */
    private QueryBuilder<SearchHistoryBean> qb;
    /**
     * This list is shared with the tag adapter. insertSearchWord appends new keywords at the end
     * and trims from index 0, so index 0 holds the oldest entry.
     */
    private List<SearchHistoryBean> historys;
    private HistoryTagAdapter historyAdapter;
    /**
     * Keyword sent with every page request. It must be set before startSearch, because the request
     * reads this field.
     */
    private String keyWords = "";
    /**
     * Stores the latest load's pull-down flag so the asynchronous callback can pass it on.
     */
    private boolean isDrawDown;
    /**
     * Returns false so the editor's default action handling still runs after a search is started.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            AppLog.debug(BaseActivity.TAG, "onFocusChange onEditorAction1:" + actionId + ";tv=" + v.getId() + ";tag" + v.getTag());
            // The event is null for plain IME actions, so it is null-checked before its key code
            // is read. Nothing is searched when the input is empty.
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                titleSearchCet.setFocusable(true);
                titleSearchCet.requestFocus();
                if (!StringUtils.isEmpty(titleSearchCet.getText().toString())) {
                    keyWords = titleSearchCet.getText().toString().trim();
                    startSearch();
                }
            }
            return false;
        }
    };
    /**
     * Renders each history entry as a text tag; tapping a tag searches that keyword again.
     */
    class HistoryTagAdapter extends TagAdapter {

        public HistoryTagAdapter(List<SearchHistoryBean> mTagDatas) {
            super(mTagDatas);
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            return createTagView(parent, position, (SearchHistoryBean) o);
        }

        public View createTagView(FlowLayout tagFlowLayout, int position, final SearchHistoryBean tag) {
            // Inflates against the flow layout without attaching it, because the layout adds the
            // returned view itself.
            View view = LayoutInflater.from(App.context).inflate(R.layout.store_change_first_tab,
                    tagFlowLayout, false);
            TextView textView = (TextView) view.findViewById(R.id.tab_text);
            textView.setText(tag.getKeyWords());

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyword is set first because startSearch and the later request both read
                    // keyWords.
                    keyWords = tag.getKeyWords();
                    titleSearchCet.setText(keyWords);
                    startSearch();
                }
            });
            return view;
        }
    }

    /**
     * An empty result yields an empty list, which still reaches the loader. A parse failure goes
     * to onError, which only ends the refresh animation.
     */
    private ResponseCallback onLineCallBack = new ResponseCallback(this) {
        @Override
        public void onResult(JsonResponse response) {
            List<OrderBean> orderBeanList = new ArrayList<>();
            try {
                JsonParser<OrderBean> jsonParser = new JsonParser();
                if (!StringUtils.isEmpty(response.getResult())) {
                    orderBeanList = jsonParser.parseList(response.getField("orderList"), OrderBean.class);
                }
                // Passes the saved isDrawDown flag so the loader knows which kind of load this
                // reply answers.
                executeOnLoadDataSuccess(orderBeanList, response.getTotal(), isDrawDown);
            } catch (Exception e) {
                e.printStackTrace();
                onError(1);
            }
        }

        @Override
        public void onError(int errorType) {
            pullToRefreshAdapterViewBase.onRefreshComplete();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState, R.layout.activity_order_search, R.layout.title_search);
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must come before initTitle and the later steps, because they use the bound
        // fields.
        ButterKnife.bind(this);
        initTitle();
        searchHistoryBeanDao = App.mDaoSession.getSearchHistoryBeanDao();
        qb = searchHistoryBeanDao.queryBuilder();
        // The customer id is compared as a string, the same form insertSearchWord stores.
        qb.where(SearchHistoryBeanDao.Properties.CustomerId.eq(String.valueOf(AppState.getCurrentCustomerId())));
        historys = qb.list();
        historyAdapter = new HistoryTagAdapter(historys);
        tagLayout.setAdapter(historyAdapter);
        initAdapter(new OrderAdapter(this));
        initNoneDataView();
        titleSearchCet.requestFocus();
        bindListener();
    }

    private void bindListener() {
        // The history panel is shown while the input has focus. When focus leaves, for example
        // when startSearch focuses focusCet, the panel hides and the keyboard closes.
        titleSearchCet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AppLog.debug(BaseActivity.TAG, "onFocusChange=" + v + ";=" + hasFocus);
                //显示搜索界面
                if (hasFocus) {
                    rlHistory.setVisibility(View.VISIBLE);
                } else {
                    rlHistory.setVisibility(View.GONE);
                    hideSoftInputFromWindow();
                }
            }
        });
        // On a press, this shows the history panel and makes the input focusable again. It returns
        // false so the edit text still handles the touch itself.
        titleSearchCet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    AppLog.debug(BaseActivity.TAG, "onFocusChange event if=" + motionEvent.getAction());
                    rlHistory.setVisibility(View.VISIBLE);
                }
                titleSearchCet.setFocusableInTouchMode(true);
                AppLog.debug(BaseActivity.TAG, "onFocusChange event if---------------->=" + motionEvent.getAction());
                titleSearchCet.setFocusable(true);
                return false;
            }
        });
        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    private void initNoneDataView() {
        ((ImageView) findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_order);
        ((TextView) findViewById(R.id.empty_view_tv)).setText("您还没有相关订单");
    }

    private void initTitle() {
        titleSearchCet.setHint("搜索商品/店铺/单号");
        titleSearchCet.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * Focus moves away first so the focus listener hides history and keyboard. Then the refresh
     * starts, and then the keyword is recorded.
     */
    private void startSearch() {
        focusCet.requestFocus();
        pullToRefreshAdapterViewBase.setRefreshing();
        insertSearchWord();
    }

    /**
     * If the keyword is already stored, its entry is deleted and appended again at the end, so the
     * count stays the same. Otherwise, when more than 9 entries exist, the oldest at index 0 is
     * removed before the new one is added. Example: 10 stored entries plus a new keyword gives
     * entry 0 deleted, the keyword appended, 10 remain.
     */
    private void insertSearchWord() {
        if (!ArrayUtils.isEmpty(historys)) {
            boolean isDelete = false;
            for (int i = 0; i < historys.size(); i++) {
                SearchHistoryBean storeReplenishProBean = historys.get(i);
                if (keyWords.equals(storeReplenishProBean.getKeyWords())) {
                    searchHistoryBeanDao.deleteByKey(storeReplenishProBean.getId());
                    historys.remove(storeReplenishProBean);
                    isDelete = true;
                }
            }
            if (historys.size() > 9 && !isDelete) {
                searchHistoryBeanDao.deleteByKey(historys.get(0).getId());
                historys.remove(0);
            }
        }
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setKeyWords(keyWords);
        bean.setCustomerId(String.valueOf(AppState.getCurrentCustomerId()));
        // The database row is inserted before the same bean is added to the list, which keeps list
        // and table in step.
        searchHistoryBeanDao.insert(bean);
        historys.add(bean);
        historyAdapter.notifyDataChanged();
    }

    private void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) titleSearchCet
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(
                    titleSearchCet.getApplicationWindowToken(), 0);// 隐藏键盘
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        // No request is sent on the first loading, so opening the screen does not query with the
        // empty starting keyword.
        if (!isFirstLoading()) {
            EasySupportApi.getInstance().requestNewCustomerAllOrderList(AppState.getCurrentCustomerId(), this.getIndexPage(), this.getPageSize(),
                    0, "0", keyWords, this.onLineCallBack);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Cancel closes the screen. Clear deletes every history row in one transaction, empties the
     * shared list, redraws the tags and clears the input.
     */
    @OnClick({R.id.title_search_cancel_tv, R.id.iv_order_search_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_search_cancel_tv:
                finishAnimation();
                break;
            case R.id.iv_order_search_clear:
                searchHistoryBeanDao.deleteInTx(historys);
                historys.clear();
                historyAdapter.notifyDataChanged();
                titleSearchCet.setText("");
            default:
                break;
        }
    }
}
