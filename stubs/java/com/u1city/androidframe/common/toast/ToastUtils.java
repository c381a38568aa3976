package com.u1city.androidframe.common.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the maker's toast utility: shows the message in a {@link Toast}. All the short
 * forms show a short toast; {@link #showLongToast} shows a long one.
 */
public class ToastUtils {

    private static final String DEFAULT_MESSAGE = "操作失败，请稍后再试";
    private static final String NETWORK_ERROR = "网络不给力，请检查网络设置";
    private static final String REQUEST_ERROR = "请求失败，请稍后再试";

    protected ToastUtils() {
    }

    public static void show(Context context, CharSequence message) {
        Toast.makeText(context, message == null ? "" : message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, CharSequence message) {
        Toast.makeText(context, message == null ? "" : message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showShort(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showText(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showMessage(Context context, CharSequence message) {
        show(context, message);
    }

    /** The general failure message, for an action that could not be carried out. */
    public static void showDefaultMessage(Context context) {
        show(context, DEFAULT_MESSAGE);
    }

    public static void showNetworkError(Context context) {
        show(context, NETWORK_ERROR);
    }

    public static void showRequestError(Context context) {
        show(context, REQUEST_ERROR);
    }
}
