/*
 * Callbacks the SKU dialog receives for adding to cart, take-away cart updates, buying and errors;
 * each method reports one request's outcome.
 */
package app.zalletix.presenter.productDetail;

import com.u1city.module.http.JsonResponse;

/**
 * 商品规格弹窗
 */
public interface ProSkuDialogContract {

    void addCartSuccess(int num);

    void takeAwayCartResult(String localItemId, int itemCount, int shopCatId);

    void buyResult(String result);

    void contractError(int tag, JsonResponse jsonResponse, String proStatusRemark);

    void onErroe(int code);
}
