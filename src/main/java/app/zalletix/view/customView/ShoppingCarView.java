/*
 * A frame that inflates its cart layout into itself and keeps the count text. getShopingCar asks
 * the service for the cart count of the current customer and business, then writes the returned
 * num field into that text.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;

import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

/**
 * The cart button of a goods page, with the number of goods in the cart.
 */
public class ShoppingCarView extends FrameLayout {

    private final TextView countTv;

    public ShoppingCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_shopping_car, this);
        countTv = (TextView) findViewById(R.id.shopping_car_count_tv);
    }

    /**
     * Loads the cart count and shows it.
     */
    public void getShopingCar(Context context) {
        EasySupportApi.getInstance().getShopCartCount("" + AppState.getCurrentCustomerId(), AppState.getBusinessId(), "", new ResponseCallback(context, false, false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                // Runs when the response arrives, after getShopingCar has returned; until then the
                // count shows whatever the layout set.
                countTv.setText(String.valueOf(response.getInt("num")));
            }
        });
    }
}
