/*
 * Adds one unit of an item to the current customer's cart for a given store through
 * EasySupportApi, building the request parameters by hand. The view passed in becomes the
 * callback's loading view, and the callback overrides nothing of its own.
 */
package app.zalletix.view.productDetail.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;

import com.u1city.module.http.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The add-to-cart button of a goods list row: one of the goods goes into the cart.
 */
public class ProductListAddCarView {

    private final Context activity;

    public ProductListAddCarView(Context activity) {
        this.activity = activity;
    }

    public void addToCart(Activity context, View view, int storeId, String localItemId, String stockNum) {
        Map<String, String> params = new HashMap<>();
        // Prefixing with "" turns the numeric customer and store ids into strings for the
        // parameter map.
        params.put("CustomerId", "" + AppState.getCurrentCustomerId());
        params.put("ItemId", localItemId);
        params.put("ItemCount", "1");
        params.put("StoreId", "" + storeId);
        EasySupportApi.getInstance().addShoppingCart(params, new ResponseCallback(context, true, false) {
        }.setLoadingView(view));
    }
}
