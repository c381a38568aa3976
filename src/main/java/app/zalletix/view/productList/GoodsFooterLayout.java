package app.zalletix.view.productList;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The footer under the goods categories.
 */
public class GoodsFooterLayout extends LinearLayout {

    public GoodsFooterLayout(Context context) {
        super(context);
    }
}
