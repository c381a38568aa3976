/*
 * Stand-in for the maker's base activity: an AppCompatActivity that lays out a content layout
 * under an optional title layout, then runs the init()/initView()/initData() hooks; it starts
 * and finishes activities with a transition, shows a loading dialog, passes broadcasts matching
 * its filter to onReceiveBroadCast, and ends Rx streams bound to it when it is destroyed.
 */
package com.u1city.module.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.u1city.androidframe.customView.dialog.LoadingDialog;

import rx.Observable;
import rx.subjects.PublishSubject;

public class BaseActivity extends AppCompatActivity {

    public static final String TAG = BaseActivity.class.getName();

    /** Set once an activity of this process has started normally. */
    private static boolean processStarted;

    private boolean firstLoading = true;
    private LoadingDialog loadingDialog;
    private BroadcastReceiver receiver;
    private final PublishSubject<Void> destroyed = PublishSubject.create();

    /**
     * Shows layoutResId below titleLayoutResId (0 for no title) and runs init(). When Android
     * recreates the activity in a fresh process from saved state, restartActivity() runs instead.
     */
    protected void onCreate(Bundle savedInstanceState, int layoutResId, int titleLayoutResId) {
        if (savedInstanceState != null && !processStarted) {
            processStarted = true;
            restartActivity();
            finish();
            return;
        }
        processStarted = true;
        LayoutInflater inflater = LayoutInflater.from(this);
        if (titleLayoutResId != 0) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(inflater.inflate(titleLayoutResId, root, false));
            View content = inflater.inflate(layoutResId, root, false);
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
            setContentView(root);
        } else {
            setContentView(layoutResId);
        }
        init();
    }

    /**
     * Runs after the layout is set: builds the views, then loads the data.
     */
    public void init() {
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Called when the activity comes back in a new process and its state can't be trusted.
     */
    protected void restartActivity() {
    }

    public boolean isFirstLoading() {
        return firstLoading;
    }

    public void setFirstLoading(boolean firstLoading) {
        this.firstLoading = firstLoading;
    }

    /**
     * Starts the activity with a fade; finishes this one too when finishSelf is true.
     */
    public void startActivity(Intent intent, boolean finishSelf) {
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (finishSelf) {
            finish();
        }
    }

    public void startActivityForResult(Intent intent, int requestCode, boolean finishSelf) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (finishSelf) {
            finish();
        }
    }

    /**
     * Finishes the activity, sliding it out.
     */
    public void finishAnimation() {
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public void startLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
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
     * Registers for the broadcasts the filter matches; each one reaches onReceiveBroadCast until
     * the activity is destroyed.
     */
    public void setIntentFilter(IntentFilter filter) {
        unregisterBroadcast();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveBroadCast(context, intent);
            }
        };
        registerReceiver(receiver, filter);
    }

    public void onReceiveBroadCast(Context context, Intent intent) {
    }

    private void unregisterBroadcast() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Lets a stream run only until this activity is destroyed.
     */
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(destroyed);
            }
        };
    }

    @Override
    protected void onDestroy() {
        stopLoading();
        unregisterBroadcast();
        destroyed.onNext(null);
        super.onDestroy();
    }
}
