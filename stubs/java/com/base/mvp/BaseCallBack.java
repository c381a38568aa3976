/*
 * Stand-in for the maker's MVP callbacks: the listeners its presenters report results to.
 */
package com.base.mvp;

import java.util.List;

/**
 * Holds the callback interfaces of the presenters.
 */
public interface BaseCallBack {

    /** Gets one loaded value, or the failure. */
    interface LoadCallback<T> {
        void onLoadedSuccess(T result);

        void onLoadedFail(Object failure);
    }

    /** Gets a loaded number and message. */
    interface LoadObjectCallback {
        void onLoadedSuccess(int value, String message);
    }

    /** Gets a loaded list and the total count, or the failure. */
    interface LoadListCallback {
        void onLoadedSuccess(List list, int total);

        void onLoadedFail(Object failure);
    }

    /** Gets the outcome of a submission. */
    interface SubmitCallback {
        void onSuccess();

        void onFail();
    }
}
