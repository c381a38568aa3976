/*
 * Loads goods categories for a category page. Each load method shows progress on the view and
 * sends one request through EasySupportApi. The shared callback then either parses the Result into
 * a GoodsClassBean for setData or, on failure, hides progress and shows the empty view. attachView
 * must come first, since every path uses the view.
 */
package app.zalletix.presenter.productList;

import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.utils.AppPrefs;

import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

/**
 * Loads the goods categories for a category page and hands them to it.
 */
public class GoodsPresenter<V extends GoodsView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * The categories of the whole platform, from the first level given.
     */
    public void loadGoodsCategory(int firstLevelId, int isShowAllianceCategoryType) {
        view.showProgress(0);
        // Coordinates, customer id and first level are sent as strings built with "" +, so first
        // level 3 becomes "3".
        EasySupportApi.getInstance().getWholePlatformCategoryList("" + App.getContext().customerLng, "" + App.getContext().customerLat,
                "" + AppState.getCurrentCustomerId(), "" + firstLevelId, isShowAllianceCategoryType, callback());
    }

    /**
     * The categories of the customer's store, or of all stores.
     */
    public void loadAgeCategory(int firstLevelId, int customerId, boolean isStore) {
        view.showProgress(0);
        // When isStore is true the saved current store id is sent; otherwise "0" is sent.
        String storeId = isStore ? "" + AppPrefs.getCurrentStoreId(App.getContext()) : "0";
        EasySupportApi.getInstance().getItemCategoryList("" + customerId, storeId, "" + firstLevelId, 0, callback());
    }

    private ResponseCallback callback() {
        return new ResponseCallback(App.getContext(), false, false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                // Flag 0 is passed to setData, matching the 0 given to showProgress.
                view.setData(new JsonParser<GoodsClassBean>().fromJson(response.getResult(), GoodsClassBean.class), 0);
            }

            @Override
            public void onFailure(int code) {
                view.hideProgress();
                view.setEmptyView();
            }
        };
    }
}
