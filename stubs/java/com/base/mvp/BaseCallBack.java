/*
 * Stand-in for the maker's MVP callbacks: the listeners its presenters report results to.
 */
package com.base.mvp;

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

    /** Gets a loaded list. */
    interface LoadListCallback {
    }

    /** Gets the outcome of a submission. */
    interface SubmitCallback {
        void onSuccess();

        void onFail();
    }
}
