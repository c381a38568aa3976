/*
 * Serves a list page's filter drawer. requestCategoryList fetches the store's categories and shows
 * the parsed GoodsClassBean's left list in the CategoryView. selectCategory turns a tapped
 * category into the JSON id list passed to the listener. The view and listener are set beforehand;
 * when either is missing, the step that needs it does nothing.
 */
package app.zalletix.presenter.productList.brand;

import android.app.Activity;

import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.view.productList.brand.CategoryView;

import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import org.json.JSONArray;

public class CategoryPresenterImpl implements CategoryPresenter {

    private CategoryView categoryView;
    private OnCategorySelectListener listener;

    @Override
    public void setCategoryView(CategoryView categoryView) {
        this.categoryView = categoryView;
    }

    @Override
    public void setOnCategorySelectListener(OnCategorySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestCategoryList(Activity activity, int storeId) {
        // The first level is sent as "0", and the customer id is read from AppState at the time of
        // the request.
        EasySupportApi.getInstance().getItemCategoryList("" + AppState.getCurrentCustomerId(), "" + storeId, "0", 0,
                new ResponseCallback(activity, false, false) {
                    @Override
                    public void onResult(JsonResponse response) throws Exception {
                        GoodsClassBean bean = new JsonParser<GoodsClassBean>().fromJson(response.getResult(), GoodsClassBean.class);
                        // A reply that parses to null, or a view not yet set, leaves the drawer
                        // unchanged.
                        if (bean != null && categoryView != null) {
                            categoryView.showCategoryList(bean.getLeftBeen());
                        }
                    }

                    // Failures are ignored, so the drawer keeps whatever list it already shows.
                    @Override
                    public void onFailure(int code) {
                    }
                });
    }

    @Override
    public void selectCategory(IGoodsLevelModel category) {
        if (listener == null) {
            return;
        }
        if (category == null) {
            listener.onSelect("");
        } else {
            // Only one id is sent: a category with the numeric level id 12 gives "[12]".
            listener.onSelect(new JSONArray().put(category.getLevelId()).toString());
        }
    }
}
