package app.zalletix.model.javabean.order;

/**
 * One purchase made in a shop.
 */
public class OrderOffLineBean {
    private String tmallShopName;

    public String getTmallShopName() {
        return tmallShopName;
    }
}
