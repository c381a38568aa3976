package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * A service tip of a product: its title and the line under it.
 */
public class ItemServiceTipsBean implements Serializable {

    private String itemServiceTtile;
    private String itemServiceSubTtile;

    public String getItemServiceTtile() {
        return itemServiceTtile;
    }

    public void setItemServiceTtile(String itemServiceTtile) {
        this.itemServiceTtile = itemServiceTtile;
    }

    public String getItemServiceSubTtile() {
        return itemServiceSubTtile;
    }

    public void setItemServiceSubTtile(String itemServiceSubTtile) {
        this.itemServiceSubTtile = itemServiceSubTtile;
    }
}
