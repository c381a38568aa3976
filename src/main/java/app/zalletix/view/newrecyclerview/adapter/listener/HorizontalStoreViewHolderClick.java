package app.zalletix.view.newrecyclerview.adapter.listener;

import android.view.View;

import app.zalletix.model.javabean.homepage.FoundStoreModulesBean;

/**
 * Clicks of a sideways store row: a store card and the trailing More cell.
 */
public interface HorizontalStoreViewHolderClick {

    void onStoreClick(View view, FoundStoreModulesBean data, int position);

    void onMoreClick(FoundStoreModulesBean data, int position);
}
