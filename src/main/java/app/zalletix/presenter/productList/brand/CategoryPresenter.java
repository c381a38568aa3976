package app.zalletix.presenter.productList.brand;

import android.app.Activity;

import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.view.productList.brand.CategoryView;

/**
 * The goods categories of a list page's filter drawer: loads them, shows them in its view and
 * reports the choice.
 */
public interface CategoryPresenter {

    interface OnCategorySelectListener {
        /**
         * The chosen categories as a JSON list of their ids; "" when the choice is cleared.
         */
        void onSelect(String jsonItemCategoryIds);

        void onTabChange(String jsonItemCategoryId);
    }

    void setCategoryView(CategoryView categoryView);

    void setOnCategorySelectListener(OnCategorySelectListener listener);

    void requestCategoryList(Activity activity, int storeId);

    /**
     * Called by the view when a category is tapped; null clears the choice.
     */
    void selectCategory(IGoodsLevelModel category);
}
