package app.zalletix.view.newrecyclerview.adapter.listener;

import android.view.View;

import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;

/**
 * Clicks of a sideways goods row: a goods cell (or its cart button) and the trailing More cell.
 */
public interface HorizontalViewHolderClick {

    void onGoodClick(View v, HomeGoodsModulesBean goodAndAd, int position);

    void onMoreClick(HomeGoodsModulesBean goodAndAd, int position);
}
