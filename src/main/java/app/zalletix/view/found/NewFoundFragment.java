/*
 * Builds the discover tab as a paged list fed by NewFoundPresenter through the
 * NewFoundContract.View callbacks. initView binds views, creates the presenter, sets the title,
 * starts a one-shot location fix and installs CustomPageAdapter with an empty footer.
 * onDataPrepare asks the presenter for home data using the customer id, coordinates, app version
 * and paging. The presenter answers through setCustomPageData or setDefaultPageData, and both feed
 * executeOnLoadDataSuccess.
 */
package app.zalletix.view.found;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.found.CustomPageBean;
import app.zalletix.model.javabean.found.NewFoundPageBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.presenter.found.NewFoundContract;
import app.zalletix.presenter.found.NewFoundPresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.base.BaseAbsFragment;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import moncity.amapcenter.LocationCenter;
import moncity.amapcenter.LocationInfo;
import moncity.amapcenter.OnceLocationBusiness;

public class NewFoundFragment extends BaseAbsFragment<PullToRefreshListView> implements NewFoundContract.View {
    @Bind(R.id.ibt_back)
    ImageButton mBackBtn;

    @Bind(R.id.tv_title)
    TextView mTitleTv;

    //当前城市
    private String mCurrentCity;
    //定位信息
    private double mLongitude=0.0, mLatitude=0.0;
    private NewFoundContract.Presenter mPresenter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
           View  view = super.onCreateView(inflater, container, R.layout.fragment_found_1,false,true);
           return view;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this,view);
        // onDataPrepare dereferences mPresenter, so it is created before super.initView, ahead of
        // anything the base setup might trigger.
        mPresenter=new NewFoundPresenter(this);
        super.initView();
        initToolbar();
        initLoaction();
        initAdapter(new CustomPageAdapter(getActivity()));
        setFooter(new LinearLayout(getContext()));
    }

    @Override
    public void onDestroy() {
        // Releases the GoodsTagModelWork singleton for this activity before the base fragment is
        // destroyed.
        GoodsTagModelWork.getInstance(getActivity()).release();
        super.onDestroy();

    }
    /**
     * Coordinates are first seeded from the App context, so a request made before the fix arrives
     * still carries them. A successful fix overwrites them, and failure leaves the seeded values.
     */
    private void initLoaction() {
        mLongitude=App.getContext().customerLng;
        mLatitude= App.getContext().customerLat;
        LocationCenter.getInstance().startLocation(getActivity(), new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(LocationInfo amapLocation) {
                mLongitude = amapLocation.getLongitude();
                mLatitude=  amapLocation.getLatitude();
                mCurrentCity = amapLocation.getCity();
            }

            @Override
            public void setFailAction() {

            }
        });
    }

    private void initToolbar() {
        mTitleTv.setText("发现");
        mTitleTv.setTextSize(20);
        mBackBtn.setVisibility(View.GONE);
    }

    @Override
    protected void onDataPrepare(final boolean isDrawDown) {
        // Customer id and coordinates are converted to strings; page index and size come from the
        // base class.
        mPresenter.getCustomerHome(AppState.getCurrentCustomerId()+"", mLongitude+"", mLatitude+"", getString(R.string.APP_VERSION), getIndexPage(), getPageSize());
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public View onGetView(final int position, final View convertView, final ViewGroup parent) {
        return null;
    }

    @Override
    public BaseActivity getAppContext() {
        return (BaseActivity)getActivity();
    }

    @Override
    public void toast(final String msg) {
        ToastUtils.show(getActivity(),msg);
    }

    @Override
    public void setCustomPageData(final CustomPageBean bean) {
        // The total arrives as a string and is parsed to int; the pull direction comes from the
        // base class's isDrawDown().
        executeOnLoadDataSuccess(bean.getHomeDataList(), ParseUtils.parseInt(bean.getTotal()), isDrawDown());
    }

    @Override
    public void setDefaultPageData(final NewFoundPageBean bean) {
        // Same path as setCustomPageData, but the rows come from the store list of the default
        // page bean.
        executeOnLoadDataSuccess(bean.getStoreList(), ParseUtils.parseInt(bean.getTotal()), isDrawDown());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made by ButterKnife.bind in initView.
        ButterKnife.unbind(this);
    }
}
