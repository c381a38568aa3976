/*
 * Read-only wrapper of one list of AvailableGoodsBean cart items, returned as stored and with no
 * setter.
 */
package app.zalletix.model.javabean.shoppingCart;

import app.zalletix.model.javabean.homepage.AvailableGoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 结算时暂不能购买的商品
 */
public class DisableGoodsBean implements Serializable {
    private List<AvailableGoodsBean> cartItemList;

    public List<AvailableGoodsBean> getCartItemList() {
        return cartItemList;
    }
}
