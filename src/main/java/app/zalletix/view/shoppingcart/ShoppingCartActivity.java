/*
 * Hosts ModityShopCartFragment in the layout's shopping_cart_container, with no window title.
 */
package app.zalletix.view.shoppingcart;

import android.os.Bundle;
import android.view.Window;

import app.zalletix.R;
import app.zalletix.view.RealBaseActivity;

/**
 * 购物车页：装着购物车 fragment，fragment 自带标题栏
 */
public class ShoppingCartActivity extends RealBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate sets up the content; a request
        // made later is rejected.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_shopping_cart, 0);
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.shopping_cart_container, new ModityShopCartFragment())
                .commit();
    }
}
