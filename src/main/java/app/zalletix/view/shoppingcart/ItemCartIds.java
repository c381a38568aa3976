/*
 * Wraps, in a Serializable object, a list of cart item ids, each held in the inner ItemCartId
 * type.
 */
package app.zalletix.view.shoppingcart;

import java.io.Serializable;
import java.util.List;

/**
 * 选中的购物车商品，提交时转成 JSON
 */
public class ItemCartIds implements Serializable {
    private List<ItemCartId> itemCartIds;

    public List<ItemCartId> getItemCartIds() {
        return itemCartIds;
    }

    public void setItemCartIds(List<ItemCartId> itemCartIds) {
        this.itemCartIds = itemCartIds;
    }

    /**
     * This is a non-static inner class, so each instance must be created through an ItemCartIds
     * instance.
     */
    public class ItemCartId implements Serializable {
        private String ItemCartId;

        public String getItemCartId() {
            return ItemCartId;
        }

        public void setItemCartId(String itemCartId) {
            ItemCartId = itemCartId;
        }
    }
}
