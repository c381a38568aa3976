/*
 * Shows the current customer's store search history and turns a search into opening
 * MoreSubbranchActivity with the keyword in the searchName extra. Keyboard submission and taps on
 * history rows both lead there, and each first saves the keyword to LocalDataStore when a current
 * customer exists. showSearchContent reloads up to ten history entries and toggles the footer, tag
 * label and empty view. It runs on data init, on resume, on each touch of the search field and
 * after the history is cleared.
 */
package app.zalletix.view.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.core.LocalDataStore;
import app.zalletix.model.javabean.BaseBean;
import app.zalletix.view.productList.SearchContentAdapter;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.module.common.AppLog;
import com.u1city.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FoundSearchActivity extends BaseActivity implements
		View.OnClickListener
{

	private LayoutInflater layoutInflater;
	private TextView tvCancel;
	private ExactlyListView searchLv;
	private String keyWord = "";
	private SearchContentAdapter searchContentAdapter;
	private ClearEditText searchCet;
	/**
	 * Second edit field that takes focus after a search, so the search field gives it up.
	 */
	private ClearEditText focusCet;
	private View searchEmpty;
	private TextView searchTagTv;
	private View searchListFooterView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		App.insertActivity(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState, R.layout.activity_found_search, 0);
	}

	@Override
	public void initView()
	{
		super.initView();
		layoutInflater = LayoutInflater.from(this);
		searchLv = (ExactlyListView) findViewById(R.id.activity_search_lv);
		searchTagTv = (TextView) findViewById(R.id.search_tag_tv);
		searchListFooterView = layoutInflater.inflate(
				R.layout.item_searchclear, null);
		searchListFooterView.findViewById(R.id.ll_searchclear).setOnClickListener(
				this);
		searchLv.addFooterView(searchListFooterView);
		searchContentAdapter = new SearchContentAdapter(this);
		searchContentAdapter.setOnClickListener(onClickListener);
		searchLv.setAdapter(searchContentAdapter);

		tvCancel = (TextView) findViewById(R.id.title_search_cancel_tv);
		tvCancel.setOnClickListener(this);
		searchCet = (ClearEditText) findViewById(R.id.title_search_cet);
		searchCet.setHint("搜索门店");
		focusCet = (ClearEditText) findViewById(R.id.title_search_focus_cet);
		searchCet.setOnEditorActionListener(onEditorActionListener);
		searchCet.setOnClickListener(this);
		searchCet.requestFocus();
		// Each finger-down reloads the history; returning false lets the field still handle the
		// touch itself.
		searchCet.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					AppLog.debug(TAG, "onFocusChange event if="
							+ event.getAction());
					showSearchContent();
				}
				searchCet.setFocusableInTouchMode(true);
				AppLog.debug(TAG, "onFocusChange event if---------------->="
						+ event.getAction());
				// 获得焦点
				searchCet.setFocusable(true);
				return false;
			}
		});
		searchEmpty = findViewById(R.id.search_empty);

	}

	private View.OnClickListener onClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// Reads the row position from the tapped view's tag_position tag and looks up the
			// adapter item there; a null item does nothing.
			int position = (Integer) v.getTag(R.id.tag_position);
			BaseBean item = (BaseBean) searchContentAdapter.getItem(position);
			if (item != null)
			{
				String searchContent = item.getContent();
				if (AppState.currentCustomer != null)
				{
					LocalDataStore.getInstance(FoundSearchActivity.this)
							.saveSearchHistory(searchContent,
									AppState.getCurrentCustomerId());
				}
				setSearch(searchContent);
			}
		}
	};
	private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
		{
			AppLog.debug(TAG, "onFocusChange onEditorAction1:" + actionId
					+ ";tv=" + view.getId() + ";tag" + view.getTag());

			// Fires on the keyboard's send action or on any Enter key event; returning false keeps
			// the default editor handling.
			if (actionId == EditorInfo.IME_ACTION_SEND
					|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
			{
				searchCet.setFocusable(true);
				focusCet.requestFocus();
				// Blank input starts no search. Text is trimmed before it is saved and searched.
				if (!StringUtils.isEmpty(searchCet.getText().toString().trim()))
					startSearch(searchCet.getText().toString().trim());
			}
			return false;
		}
	};

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.title_search_cancel_tv:
				finishAnimation();
				break;
			case R.id.ll_searchclear:
				// The adapter is emptied first, so the list clears even when there is no current
				// customer and the stored history is left alone; showSearchContent then shows the
				// empty state.
				searchContentAdapter.clear();
				searchContentAdapter.notifyDataSetChanged();
				if (AppState.currentCustomer != null)
					LocalDataStore.getInstance(this).clearSearchHistory(
							AppState.getCurrentCustomerId(),1);
				showSearchContent();
				break;

			default:
				break;
		}
	}

	/**
	 * Used for history taps: fills the field with the chosen text and launches without saving,
	 * because the tap handler has already saved. The extras match startSearch.
	 */
	private void setSearch(String content)
	{
		keyWord = content;
		searchCet.setText(keyWord);
		focusCet.requestFocus();
		Intent i = new Intent(FoundSearchActivity.this,MoreSubbranchActivity.class);
		i.putExtra("easyChannleId","");
		i.putExtra("comeDoor", "ids");
		i.putExtra("searchName", keyWord);
		startActivity(i, false);
	}
	/**
	 * Used for typed searches: saves the keyword for a current customer, then launches with the
	 * same extras as setSearch but leaves the field text as typed.
	 */
	private void startSearch(String content)
	{
		if(AppState.currentCustomer!=null){
			LocalDataStore.getInstance(this).saveSearchHistory(content,AppState.getCurrentCustomerId());

		}
		keyWord = content;
		Intent i = new Intent(FoundSearchActivity.this,MoreSubbranchActivity.class);
		i.putExtra("easyChannleId","");
		i.putExtra("comeDoor", "ids");
		i.putExtra("searchName", keyWord);
		startActivity(i, false);
	}

	@Override
	public void initData()
	{
		setFirstLoading(false);
		showSearchContent();
	}

	private void showSearchContent()
	{
		searchLv.setVisibility(View.VISIBLE);

		// Without a current customer the adapter keeps whatever data it already holds.
		if (AppState.currentCustomer != null)
		{
			List<BaseBean> l = new ArrayList<BaseBean>();

			l = LocalDataStore.getInstance(this).getSearchHistory(
					AppState.getCurrentCustomerId());
			// Only the first ten entries are shown, so fifteen stored entries give positions 0 to
			// 9; subList returns a view of the loaded list.
			if (l != null && l.size() > 10)
			{
				l = l.subList(0, 10);
				searchContentAdapter.setData(l);
			} else
			{
				searchContentAdapter.setData(l);
			}
		}
		// The empty view is shown only here and hidden only when entries exist; the clear-history
		// footer and tag label follow the same test.
		if (searchContentAdapter.getData() != null&&searchContentAdapter.getData().size()>0)
		{
			searchListFooterView.setVisibility(View.VISIBLE);
			searchEmpty.setVisibility(View.GONE);
			searchTagTv.setVisibility(View.VISIBLE);
		} else
		{
			searchTagTv.setVisibility(View.GONE);
			searchListFooterView.setVisibility(View.GONE);
			showEmpty();
		}
	}


	private void showEmpty()
	{
		searchEmpty.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume()
	{
		// Reloads on return, so entries saved before the results screen opened are listed.
		super.onResume();
		showSearchContent();
	}
}
