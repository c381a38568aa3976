/*
 * Stand-in for the maker's base fragment (support library): onCreateView inflates the given
 * layout, runs initView() and then initData() at once or, for a lazy fragment, when it first
 * becomes visible; it shows a loading dialog, passes broadcasts matching its filter to
 * onReceiveBroadCast, and starts activities like the base activity.
 */
package com.u1city.module.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.u1city.androidframe.customView.dialog.LoadingDialog;

public class BaseFragment extends Fragment {

    protected static final String TAG = BaseFragment.class.getName();

    /** The inflated root view, set before initView() runs. */
    protected View view;

    private boolean lazyLoad;
    private boolean dataLoaded;
    private boolean firstLoading = true;
    private LoadingDialog loadingDialog;
    private BroadcastReceiver receiver;
    private Context receiverContext;

    /**
     * Inflates layoutResId and runs initView(). With lazyLoad, initData() waits until the fragment
     * is first visible to the user; otherwise it runs now. With showLoading, the loading dialog
     * shows until stopLoading().
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, int layoutResId,
                             boolean lazyLoad, boolean showLoading) {
        this.lazyLoad = lazyLoad;
        dataLoaded = false;
        view = inflater.inflate(layoutResId, container, false);
        if (showLoading) {
            startLoading();
        }
        initView();
        if (!lazyLoad || getUserVisibleHint()) {
            loadData();
        }
        return view;
    }

    private void loadData() {
        dataLoaded = true;
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && lazyLoad && view != null && !dataLoaded) {
            loadData();
        }
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Reloads the fragment's content; subclasses decide what that means.
     */
    public void onRefresh() {
    }

    public View findViewById(int id) {
        return view == null ? null : view.findViewById(id);
    }

    public boolean isFirstLoading() {
        return firstLoading;
    }

    public void setFirstLoading(boolean firstLoading) {
        this.firstLoading = firstLoading;
    }

    public void startLoading() {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void stopLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Starts the activity with a fade; finishes the host activity too when finishSelf is true.
     */
    public void startActivity(Intent intent, boolean finishSelf) {
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            if (finishSelf) {
                getActivity().finish();
            }
        }
    }

    /**
     * Registers for the broadcasts the filter matches; each one reaches onReceiveBroadCast until
     * the fragment is destroyed.
     */
    public void setIntentFilter(IntentFilter filter) {
        unregisterBroadcast();
        if (getActivity() == null) {
            return;
        }
        receiverContext = getActivity().getApplicationContext();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveBroadCast(context, intent);
            }
        };
        receiverContext.registerReceiver(receiver, filter);
    }

    public void onReceiveBroadCast(Context context, Intent intent) {
    }

    private void unregisterBroadcast() {
        if (receiver != null) {
            receiverContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onDestroy() {
        stopLoading();
        unregisterBroadcast();
        super.onDestroy();
    }
}
