/*
 * Stand-in for the maker's response callback: a request callback that gets the reply as a
 * JsonResponse, with a loading indicator and error toasts.
 */
package com.u1city.module.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.u1city.module.callback.HttpCallback;
import com.u1city.module.common.AppLog;

import org.json.JSONObject;

/**
 * Turns the reply body into a JsonResponse. Code "000" goes to onSuccess, any other code to
 * onFailure(JsonResponse), which shows the reply's message as a toast and then calls
 * onError(int) with the code as a number. A network or HTTP error goes to onErrorResponse,
 * which shows a toast and calls onError(int) with the HTTP status (-1 when there is none).
 * <p>
 * Callers override the names they use: onSuccess passes on to onResult and onResponse;
 * onError passes on to onFailure(int), onFail, onRequestError(int) and onRetry.
 * <p>
 * While the request runs, a progress dialog is shown over the owning activity (unless loading is
 * turned off) and the view given to setLoadingView / attachView / bindClickView is disabled.
 */
public abstract class ResponseCallback extends HttpCallback {

    private static final String TAG = "ResponseCallback";
    private static final String NETWORK_ERROR_TEXT = "网络请求失败，请稍后重试";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    private Fragment fragment;
    private boolean showToast;
    private boolean showLoading;
    private View loadingView;
    private boolean running;
    private ProgressDialog progressDialog;

    public ResponseCallback(Context context) {
        this(context, true, true);
    }

    public ResponseCallback(Context context, boolean showToast) {
        this(context, showToast, true);
    }

    /**
     * @param showToast   show the message of a failed reply and network errors as toasts
     * @param showLoading show a progress dialog while the request runs
     */
    public ResponseCallback(Context context, boolean showToast, boolean showLoading) {
        super(context);
        this.context = context;
        this.showToast = showToast;
        this.showLoading = showLoading;
    }

    public ResponseCallback(Fragment fragment) {
        this(fragment, true, true);
    }

    public ResponseCallback(Fragment fragment, boolean showToast) {
        this(fragment, showToast, true);
    }

    /** The context is the fragment's activity at the time it is needed. */
    public ResponseCallback(Fragment fragment, boolean showToast, boolean showLoading) {
        this((Context) null, showToast, showLoading);
        this.fragment = fragment;
    }

    private Context currentContext() {
        return fragment != null ? fragment.getActivity() : context;
    }

    @Override
    public Object getRequestTag() {
        return fragment != null ? fragment : context;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setShowProgress(boolean showProgress) {
        setShowLoading(showProgress);
    }

    /** Disables the view while this callback's request runs. */
    public ResponseCallback setLoadingView(View view) {
        loadingView = view;
        if (view != null && running) {
            view.setEnabled(false);
        }
        return this;
    }

    public ResponseCallback attachView(View view) {
        return setLoadingView(view);
    }

    public ResponseCallback bindClickView(View view) {
        return setLoadingView(view);
    }

    @Override
    public void onRequestStart() {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                running = true;
                if (loadingView != null) {
                    loadingView.setEnabled(false);
                }
                Context current = currentContext();
                if (showLoading && current instanceof Activity && !((Activity) current).isFinishing()
                        && (progressDialog == null || !progressDialog.isShowing())) {
                    progressDialog = new ProgressDialog(current);
                    progressDialog.show();
                }
            }
        });
    }

    private void onRequestEnd() {
        running = false;
        if (loadingView != null) {
            loadingView.setEnabled(true);
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    private static void onMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    @Override
    public void deliverResponse(JSONObject reply) {
        onRequestEnd();
        JsonResponse response = new JsonResponse(reply);
        if (response.isSuccess()) {
            try {
                onSuccess(response);
            } catch (Exception e) {
                AppLog.error(TAG, e);
            }
        } else {
            onFailure(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        onRequestEnd();
        onErrorResponse(error);
    }

    public void onSuccess(JsonResponse response) throws Exception {
        onResult(response);
    }

    public void onResult(JsonResponse response) throws Exception {
        onResponse(response);
    }

    public void onResponse(JsonResponse response) throws Exception {
    }

    /** A reply whose Code is not "000". */
    public void onFailure(JsonResponse response) {
        if (showToast) {
            toast(response.getMessage());
        }
        int code;
        try {
            code = Integer.parseInt(response.getCode());
        } catch (NumberFormatException e) {
            code = -1;
        }
        onError(code);
    }

    /** A network error or an HTTP error status. */
    public void onErrorResponse(VolleyError error) {
        if (showToast) {
            toast(NETWORK_ERROR_TEXT);
        }
        onError(error.networkResponse != null ? error.networkResponse.statusCode : -1);
    }

    public void onError(int code) {
        onFailure(code);
    }

    public void onFailure(int code) {
        onFail(code);
    }

    public void onFail(int code) {
        onRequestError(code);
    }

    public void onRequestError(int code) {
        onRetry(code);
    }

    public void onRetry(int code) {
    }

    private void toast(String text) {
        Context current = currentContext();
        if (current != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(current, text, Toast.LENGTH_SHORT).show();
        }
    }
}
