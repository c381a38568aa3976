/*
 * Stand-in for the maker's base dialog: a title-less Dialog owned by an activity, optionally with
 * a content layout and a theme; init() runs the initView()/setListener()/initData() hooks, and the
 * dialog is the click listener of its own views.
 */
package com.u1city.module.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

public class BaseDialog extends Dialog implements View.OnClickListener {

    /** The activity the dialog belongs to. */
    protected Activity context;

    public BaseDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setOwnerActivity(activity);
        context = activity;
    }

    public BaseDialog(Activity activity, int layoutResId) {
        this(activity);
        setContentView(layoutResId);
    }

    public BaseDialog(Activity activity, int layoutResId, int themeResId) {
        super(activity, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setOwnerActivity(activity);
        context = activity;
        setContentView(layoutResId);
    }

    /**
     * Builds the views, sets their listeners, then fills them.
     */
    public void init() {
        initView();
        setListener();
        initData();
    }

    public void initView() {
    }

    public void setListener() {
    }

    public void initData() {
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    @Override
    public void onClick(View v) {
    }
}
