/*
 * Stand-in for the maker's lazy fragment: the subclass names its layout; initView() runs when the
 * view is made, and onFragmentFirstVisible() (which loads the data through initData()) runs the
 * first time the fragment is visible to the user.
 */
package com.u1city.module.base;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LazyFragment extends BaseFragment {

    private boolean firstVisibleDone;

    protected abstract int getContentLayoutRes();

    /**
     * Whether a title bar with the activity's title sits above the content.
     */
    protected boolean hastitle() {
        return false;
    }

    /**
     * Passed to the inflater as attachToRoot for the content layout.
     */
    protected boolean getAttachToRoot() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(getContentLayoutRes(), container, getAttachToRoot());
        if (hastitle()) {
            LinearLayout root = new LinearLayout(getActivity());
            root.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(getActivity());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setText(getActivity().getTitle());
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    getResources().getDisplayMetrics());
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
            content = root;
        }
        view = content;
        firstVisibleDone = false;
        initView();
        if (getUserVisibleHint()) {
            dispatchFirstVisible();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && view != null) {
            dispatchFirstVisible();
        }
    }

    private void dispatchFirstVisible() {
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFragmentFirstVisible();
        }
    }

    /**
     * Runs once, when the fragment is first visible; loads the data.
     */
    protected void onFragmentFirstVisible() {
        initData();
    }
}
