package app.zalletix.view.productList.brand;

import android.app.Activity;
import android.view.ViewGroup;

import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.presenter.productList.brand.CategoryPresenter;

import java.util.List;

/**
 * The list of goods categories in a list page's filter drawer.
 */
public interface CategoryView {

    void setCategoryPresenter(CategoryPresenter presenter);

    /**
     * Builds the list inside the given container.
     */
    void onCreateView(Activity activity, ViewGroup container);

    void showCategoryList(List<? extends IGoodsLevelModel> categories);
}
