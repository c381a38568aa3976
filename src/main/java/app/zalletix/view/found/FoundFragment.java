/*
 * Shows the discover screen as two alternative panels, an all-store panel and a nearby-store
 * panel, with only one visible at a time. initView builds both lists and starts location, and
 * initData then gives each list's DataLoader a reader for a saved response and a network source.
 * The all-store request decides the panel: a refresh that returns no added and no favoured stores
 * hides it and requests nearby stores instead, while a pull on the nearby list is routed back
 * through the all-store refresh. Both requests read the shared latitude, longitude and city fields
 * at call time and save their raw responses in separate cache slots.
 */
package app.zalletix.view.found;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.core.LocalDataStore;
import app.zalletix.model.javabean.found.FoundBean;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.view.login.AddShopActivity;

import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.BaseFragment;
import com.u1city.module.util.ArrayUtils;
import com.u1city.module.pulltorefresh.DataLoader;
import com.u1city.module.pulltorefresh.DataLoader.DataCache;
import com.u1city.module.pulltorefresh.DataLoader.DataSource;
import com.u1city.module.pulltorefresh.DataLoader.ViewHandler;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import moncity.amapcenter.LocationHelper;
import moncity.amapcenter.LocationInfo;
import moncity.amapcenter.OnceLocationBusiness;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现页，展示附近门店和全部门店
 */
public class FoundFragment extends BaseFragment implements View.OnClickListener
{
	private LinearLayout nearByStoreLl; // 附近门店布局

	private PullToRefreshListView nearByPtrLv; // 附近门店下拉刷新listView

	private ListView nearByLv; // 附近门店listView

	private SubbranchAdapter nearByStoreAdapter; // 附近门店listView使用的adpater

	private DataLoader nearByStoreDataLoader; // 加载附近门店数据

	private NearByStoreDataSource nearByStoreDataSource;

	private LinearLayout allStoreLl; // 全部店铺布局

	private PullToRefreshListView allStorePtrLv; // 全部门店下拉刷新listView

	private ListView allStoreLv; // 全部门店展示listView

	private RecommndStoreAdapter recommndStoreAdapter; // 全部门店推荐门店adapter

	private SubbranchAdapter collectStoreAdapter; // 全部门店收藏门店adapter

	private DataLoader allStoreDataLoader; // 加载全部门店数据

	/**
	 * Stays 0.0 together with latitude until a stored or fresh position is set; every request
	 * treats the pair 0,0 as having no location.
	 */
	private double longitude = 0.0; // 定位后经度

	private double latitude = 0.0; // 定位后纬度

	private String currentCity; // 定位后城市

	/**
	 * Sent unchanged as the distance argument of each nearby-store request; nothing in this class
	 * changes it.
	 */
	private String distance = "0"; // 默认距离

	private TextView recommndStoreHeadTv; // 推荐门店头部

	private LinearLayout collectStoreHeadLl; // 收藏门店头部

	private ExactlyListView collectStoreElv; // 收藏门店listView

	private View moreCollectView; // 更多收藏门店

	private View collectBorderView; // 收藏门店边框

	private RelativeLayout nearlyRl; // 最近门店显示父布局

	private TextView nearlyShopDistanceTv; // 最近门店距离

	private TextView nearlyShopNameTv; // 最近门店名称

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState)
	{
		return super.onCreateView(inflater, container, R.layout.fragment_found,false,true);
	}

	@Override
	public void initView()
	{
		super.initView();
		initTitle();
		initBroadReciver();
		// Location starts before the lists are built, so the coordinate fields already hold the
		// stored customer position before any request reads them.
		initLocation();
		initAllStoreList();
		initNearByStoreList();
	}

	@Override
	public void initData()
	{
		super.initData();
		// The all-store source goes first; its cache reader falls back to nearByStoreDataCache, a
		// field that already exists, while nearByStoreDataSource itself is only created by the
		// next call.
		setAllStoreDataSource();
		setNearByStoreDataSource();
	}

	/**
	 * 初始化附近门店
	 */
	private void initNearByStoreList()
	{
		nearByStoreLl = (LinearLayout) findViewById(R.id.fragment_found_nearby_store_ll);
		nearByPtrLv = (PullToRefreshListView) findViewById(R.id.fragment_found_nearby_store_ptr);
		nearByLv = nearByPtrLv.getRefreshableView();
		nearByStoreDataLoader = new DataLoader(this, nearByPtrLv);
		nearByStoreDataLoader
				.setEmptyView(R.layout.empty_view_found_all_empty);
		addNearbyStoreHeadView();
		nearByStoreAdapter = new SubbranchAdapter(this.getActivity());
		nearByStoreDataLoader.setAdapter(nearByStoreAdapter);
		// Nearby stores load ten per page, against five per page for the all-store list.
		nearByStoreDataLoader.setPageSize(10);
		nearByStoreDataLoader.setAutoLoad(false);
	}

	/**
	 * 添加附近门店headview
	 */
	private void addNearbyStoreHeadView()
	{
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.head_nearby_store, null);
		nearByLv.setHeaderDividersEnabled(false);
		nearByLv.addHeaderView(view);
		// The title is only filled when a customer is loaded; otherwise the header keeps its
		// layout text.
		if (AppState.isCustomerLoaded())
		{
			TextView titleTv = ((TextView) view
					.findViewById(R.id.head_nearby_store_title_tv));
			String businessName = AppState.currentCustomer.getGuideBean()
					.getBusinessName();
			// In the built text, index 3 is the opening quote and the name's length plus 5 is one
			// past the closing quote. With a four-character name the text is ten characters long
			// and the bounds are 3 and 9, so the quotes and the name are coloured.
			titleTv.setText(SpanUtils.highlightText("附近的\""
					+ businessName + "\"分店", "#ffa031", 3, businessName.length()+5));// 高亮显示字体。

		}
	}

	/**
	 * 初始化附近门店datasource
	 */
	private void setNearByStoreDataSource()
	{
		nearByStoreDataSource = new NearByStoreDataSource();
		// The cache object is the shared nearByStoreDataCache field, the same one the all-store
		// cache reader calls when it finds nothing saved.
		nearByStoreDataLoader.setDataCache(nearByStoreDataCache);
		nearByStoreDataLoader.setDataSource(nearByStoreDataSource);
	}

	/**
	 * 加载附近门店数据
	 *
	 * @param response
	 *            接口返回对象
	 * @param isRefresh
	 *            是不是刷新
	 * @throws JSONException
	 */
	private void loadNearByStoreData(JsonResponse response, boolean isRefresh)
			throws JSONException
	{
		// Parses the response's list array into SubbranchInfoBean rows and passes them, the record
		// count and isRefresh unchanged to the nearby loader; a malformed array throws
		// JSONException to the caller.
		List<SubbranchInfoBean> favorStoreList = new JsonParser<SubbranchInfoBean>()
				.parseArray(response.getString("list"),
						SubbranchInfoBean.class);
		nearByStoreDataLoader.onDataLoaded(favorStoreList,
				response.getRecordCount(), isRefresh);
	}

	/**
	 * 初始化全部门店
	 */
	private void initAllStoreList()
	{
		allStoreLl = (LinearLayout) findViewById(R.id.fragment_found_all_store_ll);
		allStorePtrLv = (PullToRefreshListView) findViewById(R.id.fragment_found_all_store_ptr);
		allStoreLv = allStorePtrLv.getRefreshableView();
		allStoreDataLoader = new DataLoader(this, allStorePtrLv);
		// All views that handlerAllStoreData touches are created in this header, so it must run
		// before any response is handled.
		addAllStoreListHeadView();
		recommndStoreAdapter = new RecommndStoreAdapter((BaseActivity) getActivity());
		allStoreDataLoader.setAdapter(recommndStoreAdapter);
		allStoreDataLoader.setPageSize(5);
		// The footer is shown once pageIndex times pageSize reaches the total and the total is
		// non-zero. With page size 5 and 12 records, page index 2 gives 10 < 12 and hides it, and
		// page index 3 gives 15 >= 12 and shows it; a total of 0 always hides it.
		allStoreDataLoader.setViewHandler(new ViewHandler()
		{
			@Override
			public void handledView()
			{
				if ((allStoreDataLoader.getPageIndex() * allStoreDataLoader.getPageSize()) >= allStoreDataLoader.getTotalCount() && allStoreDataLoader.getTotalCount() != 0)
				{
					allStoreDataLoader.setFooterVisibility(View.VISIBLE);
				}
				else
				{
					allStoreDataLoader.setFooterVisibility(View.GONE);
				}
			}
		});
	}
	/**
	 * 负责设置全部门店数据数据源
	 */
	private void setAllStoreDataSource()
	{
		allStoreDataLoader.setDataCache(new DataCache()
		{
			@Override
			public void cacheData()
			{
				// A response saved under the true slot is shown as a refresh with no location, so
				// rows show cities rather than distances. A saved result with no added and no
				// favoured stores therefore still switches to the nearby panel and starts a
				// network request.
				JSONObject cacheData = (JSONObject) LocalDataStore.getInstance(
						getActivity()).getDataCache().get(true);
				if (cacheData != null)
				{
					allStoreLl.setVisibility(View.VISIBLE);
					nearByStoreLl.setVisibility(View.GONE);
					try
					{
						JsonResponse response = new JsonResponse(cacheData);
						handlerAllStoreData(response, false, true);
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				} else
				{
					// Nothing saved for all stores: the nearby slot is tried instead, and it
					// changes the panel only if it holds data.
					nearByStoreDataCache.cacheData();
				}
			}
		});
		allStoreDataLoader.setDataSource(allStoreDataSource);

	}

	/**
	 * 全部门店数据源
	 */
	private DataSource allStoreDataSource = new DataSource()
	{
		@Override
		public void onDataPrepare(final boolean isRefresh)
		{
			// Location counts as missing only when both coordinates are exactly 0. The same flag
			// goes to both adapters and to the nearest-store summary, so rows and summary agree.
			final boolean hasLocation = latitude == 0 && longitude == 0 ? false
					: true;
			collectStoreAdapter.setHasLocation(hasLocation);
			recommndStoreAdapter.setHasLocation(hasLocation);
			EasySupportApi
					.getInstance()
					.getNewCustomerFound(
							"" + AppState.getCurrentCustomerId(),
							getResources().getString(R.string.BUSINESS_ID),
							longitude + "", latitude + "", currentCity,
							allStoreDataLoader.getPageIndex(),
							allStoreDataLoader.getPageSize(),
							new ResponseCallback(getActivity())
							{
								@Override
								public void onSuccess(JsonResponse response)
										throws Exception
								{
									// The raw response is stored before it is handled, so the next
									// cache read shows this result even if handling throws.
									LocalDataStore.getInstance(getActivity())
											.saveCache(response.getRawJson(),
													true);
									handlerAllStoreData(response, hasLocation,
											isRefresh);
								}

								@Override
								public void onFailure(int errorCode)
								{
									// Both lists are stopped because a pull on either one ends up
									// in this request.
									nearByPtrLv.onRefreshComplete();
									allStorePtrLv.onRefreshComplete();
								}
							});
		}
	};

	/**
	 * 处理全部门店数据，刷新时既无收藏门店也无推荐门店则切换到附近门店
	 */
	private void handlerAllStoreData(JsonResponse response,
									 boolean hasLocation, boolean isRefresh) throws Exception
	{
		// The added-store array drives the collected section, the favoured-store array drives the
		// recommended header and the paged rows, and the plain store array is used only for the
		// nearest-store summary.
		FoundBean foundBean = new JsonParser<FoundBean>().parseObject(
				response.getData(), FoundBean.class);
		boolean hasCollectStore = false;
		boolean hasRecommondStore = false;

		if (foundBean.getMyAddStoreList() != null
				&& foundBean.getMyAddStoreList().length > 0)
		{
			hasCollectStore = true;
		}
		if (foundBean.getMyFavorStoreList() != null
				&& foundBean.getMyFavorStoreList().length > 0)
		{
			hasRecommondStore = true;
		}
		AppLog.debug(TAG, "hasCollectStore:" + hasCollectStore
				+ " -- hasRecommondStore:" + hasRecommondStore);
		// Switching panels happens only on a refresh; a later page that comes back empty keeps the
		// all-store panel. The nearby request is made as a refresh with whatever page index the
		// nearby loader holds.
		if (isRefresh && !hasCollectStore && !hasRecommondStore)
		{
			allStoreLl.setVisibility(View.GONE);
			nearByStoreLl.setVisibility(View.VISIBLE);
			nearByStoreDataSource.requestNearByStores(true);
			allStorePtrLv.onRefreshComplete();

		} else
		{
			allStoreLl.setVisibility(View.VISIBLE);
			nearByStoreLl.setVisibility(View.GONE);
			List<SubbranchInfoBean> recommendStoreList = ArrayUtils
					.asList(foundBean.getStoreList());
			List<SubbranchInfoBean> myCollectStoreList = ArrayUtils
					.asList(foundBean.getMyAddStoreList());
			// 最近门店视图未初始化时跳过
			if (nearlyRl != null)
			{
				if (recommendStoreList.size() > 0)
				{
					nearlyRl.setVisibility(View.VISIBLE);
					// The first entry of the store array is taken as the nearest store.
					SubbranchInfoBean nearlyBean = recommendStoreList.get(0);

					// With a location, the store's distance follows the fixed prefix; without one,
					// the store's city is shown instead.
					if (hasLocation)
					{
						String distanceStr = StringUtils.joinText("最近的门店距您",
								nearlyBean.getDistance() + "");
						nearlyShopDistanceTv.setText(distanceStr);
					} else
					{
						StringUtils.setTextSafely(nearlyShopDistanceTv,
								nearlyBean.getCity());
					}

					if (AppState.isCustomerLoaded()
							&& !StringUtils.isEmpty(AppState.currentCustomer
									.getGuideBean().getBusinessName()))
					{
						String nearyShopName = "附近的“"
								+ AppState.currentCustomer.getGuideBean()
										.getBusinessName() + "”门店";
						SpannableStringBuilder builder = new SpannableStringBuilder(
								nearyShopName);
						nearlyShopNameTv.setText(SpanUtils.styleText(builder, 0,
								nearyShopName.length())); // 设置指定位置textview的样式
					} else
					{
						nearlyShopNameTv.setText("");
					}

				} else
				{
					nearlyRl.setVisibility(View.GONE);
				}
			}

			if (!hasCollectStore)
			{
				collectStoreHeadLl.setVisibility(View.GONE);
				collectStoreElv.setVisibility(View.GONE);
				collectBorderView.setVisibility(View.GONE);
			} else
			{
				collectStoreHeadLl.setVisibility(View.VISIBLE);
				collectStoreElv.setVisibility(View.VISIBLE);
				collectBorderView.setVisibility(View.VISIBLE);
				// The header link and the more label appear only when the server total exceeds 3:
				// a total of 4 enables them and 3 does not. setClickable(false) undoes the
				// clickability that setOnClickListener gave the header, so taps then do nothing.
				if (foundBean.getMyStoreTotal() > 3)
				{
					collectStoreHeadLl.setClickable(true);
					moreCollectView.setVisibility(View.VISIBLE);
				} else
				{
					collectStoreHeadLl.setClickable(false);
					moreCollectView.setVisibility(View.GONE);
				}
			}
			if (!hasRecommondStore)
			{
				recommndStoreHeadTv.setVisibility(View.GONE);
			} else
			{
				recommndStoreHeadTv.setVisibility(View.VISIBLE);
			}
			// Collected stores fill the unpaged inner list directly, while favoured stores are
			// paged through the loader with the response's record count.
			collectStoreAdapter.setModels(myCollectStoreList);
			allStoreDataLoader.onDataLoaded(
					ArrayUtils.asList(foundBean.getMyFavorStoreList()),
					response.getRecordCount(), isRefresh);
		}
		// Runs on both branches because a pull on the nearby list is also answered through this
		// method.
		nearByPtrLv.onRefreshComplete();
	}
	/**
	 * 向全部门店中添加头部视图
	 */
	private void addAllStoreListHeadView()
	{
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.head_all_store, null);
		allStoreLv.addHeaderView(view);

		//最近门店
		nearlyRl = (RelativeLayout) view.findViewById(R.id.head_all_store_nearly_rl);
		nearlyRl.setOnClickListener(this);
		nearlyShopDistanceTv = (TextView) view.findViewById(R.id.head_all_store_nearly_distance_tv);
		nearlyShopNameTv = (TextView) view.findViewById(R.id.head_all_store_nearly_name_tv);

		//收藏门店
		collectBorderView = view.findViewById(R.id.collect_more_border_view);
		collectStoreHeadLl = (LinearLayout) view
				.findViewById(R.id.ll_collect_store_head);
		collectStoreHeadLl.setOnClickListener(this);
		moreCollectView = view
				.findViewById(R.id.head_all_store_collect_more_tv);
		collectStoreElv = (ExactlyListView) view
				.findViewById(R.id.elv_collect_store);
		collectStoreAdapter = new SubbranchAdapter(getActivity());
		collectStoreElv.setAdapter(collectStoreAdapter);

		recommndStoreHeadTv = (TextView) view
				.findViewById(R.id.tv_recommond_store_head);
	}

	/**
	 * Created with the fragment, so the all-store cache reader can call it even before
	 * setNearByStoreDataSource attaches it to the nearby loader.
	 */
	private NearByStoreDataCache nearByStoreDataCache = new NearByStoreDataCache();

	class NearByStoreDataCache implements DataCache
	{
		@Override
		public void cacheData()
		{
			// Reads the slot saved with false. When it is empty, nothing changes and whichever
			// panel is visible stays.
			JSONObject cacheData = (JSONObject) LocalDataStore.getInstance(getActivity())
					.getDataCache().get(false);
			if (cacheData != null)
			{
				nearByStoreLl.setVisibility(View.VISIBLE);
				allStoreLl.setVisibility(View.GONE);
				try
				{
					JsonResponse response = new JsonResponse(cacheData);
					loadNearByStoreData(response, true);
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}

		}
	}

	private class NearByStoreDataSource implements DataSource
	{

		@Override
		public void onDataPrepare(boolean isRefresh)
		{
			// A pull on the nearby list does not reload nearby stores directly: it refreshes the
			// all-store list, whose handler returns to the nearby panel only if that result is
			// still empty. Only later pages call requestNearByStores from here.
			if (isRefresh)
			{
				allStoreDataLoader.refresh(true);
			} else
			{
				boolean hasLocation = latitude == 0 && longitude == 0 ? false
						: true;
				nearByStoreAdapter.setHasLocation(hasLocation);
				requestNearByStores(isRefresh);
			}
		}

		/**
		 * Called as a refresh by handlerAllStoreData and as a page load by onDataPrepare; the page
		 * index and size are read from the nearby loader at call time.
		 */
		public void requestNearByStores(final boolean isRefresh)
		{
			// 加载门店数据
			EasySupportApi
					.getInstance()
					.loadStoresByLocation(
							AppState.getCurrentCustomerId(),
							"",
							getResources().getString(R.string.BUSINESS_ID),
							longitude + "", latitude + "",
							currentCity, nearByStoreDataLoader.getPageIndex(),
							nearByStoreDataLoader.getPageSize(), distance, 0,
							new ResponseCallback(getActivity())
							{
								@Override
								public void onSuccess(JsonResponse response)
										throws Exception
								{
									// Saved under the false slot, which NearByStoreDataCache reads
									// back.
									LocalDataStore.getInstance(getActivity())
											.saveCache(response.getRawJson(),
													false);
									loadNearByStoreData(response, isRefresh);
								}

								@Override
								public void onFailure(int errorCode)
								{
									// Only the nearby list is stopped here; the all-store list was
									// already completed when handlerAllStoreData switched panels.
									nearByPtrLv.onRefreshComplete();
								}
							});
		}
	}

	private void initTitle()
	{
		TextView titleTv = (TextView) findViewById(R.id.tv_title);
		titleTv.setText("发现");
		titleTv.setTextSize(20f);
		findViewById(R.id.ibt_back).setVisibility(View.INVISIBLE);
		// The add-store button appears only when the current business id is the string 0; its tap
		// is handled in onClick.
		if (AppState.getBusinessId().equals("0"))
		{
			TextView rightBtn = (TextView) findViewById(R.id.tv_rightBtn);
			rightBtn.setText("添加门店");
			rightBtn.setTextSize(16f);
			rightBtn.setVisibility(View.VISIBLE);
			rightBtn.setOnClickListener(this);
		}

	}

	/**
	 * 初始化广播监听
	 */
	private void initBroadReciver()
	{
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_REFRESH_FOUND");
		intentFilter.addAction("ACTION_REFRESH_MAINACTIVITY");
		// Registers both actions with the base fragment; onReceiveBroadCast treats them the same
		// way.
		this.setIntentFilter(intentFilter);

	}

	/**
	 * 初始化定位信息
	 */
	private void initLocation()
	{
		// Coordinates start from values held on the App context and are overwritten when the
		// one-off location fix arrives; a failed fix keeps them. A request already sent keeps the
		// coordinates it read.
		latitude = App.getContext().customerLat;
		longitude = App.getContext().customerLng;
		currentCity = App.getContext().customerCity;
		// 定位
		LocationHelper.getInstance().startLocation(getActivity(),
				new OnceLocationBusiness.LocationInfoListener()
				{
					@Override
					public void setFailAction()
					{
					}

					@Override
					public void getLocation(LocationInfo info)
					{
						latitude = info.getLatitude();
						longitude = info.getLongitude();
						currentCity = info.getCity();
					}
				});
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	@Deprecated
	public void onRefresh()
	{
	}

	@Override
	public void onReceiveBroadCast(Context context, Intent intent)
	{
		super.onReceiveBroadCast(context, intent);
		final String broadCastAction = intent.getAction();
		boolean refreshContent = broadCastAction
				.equals("ACTION_REFRESH_MAINACTIVITY");

		if ("ACTION_REFRESH_FOUND".equals(broadCastAction)
				|| refreshContent)
		{
			// Either action reloads from the all-store request, which may switch to the nearby
			// panel again if it comes back empty.
			allStoreDataLoader.refresh(true);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_rightBtn:
				// Each of the first two taps logs an analytics event before opening its screen.
				MobclickAgent.onEvent(getActivity(),"discoverAddStoreEvent");
				startActivity(new Intent(getActivity(), AddShopActivity.class),
						false);
				break;
			case R.id.head_all_store_nearly_rl:
				MobclickAgent.onEvent(getActivity(),"discoverBranchStoreEvent");
				startActivity(new Intent(getActivity(),
						MoreSubbranchActivity.class), false);
				break;
			case R.id.ll_collect_store_head:
				startActivity(new Intent(getActivity(),
						CollectStoreActivity.class), false);
			default:
				break;
		}
	}
}
