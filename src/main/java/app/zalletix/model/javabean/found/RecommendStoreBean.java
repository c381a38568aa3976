package app.zalletix.model.javabean.found;

/**
 * A recommended shop of the favoured list: a branch with its shop's name and logo and a few goods
 * pictures.
 */
public class RecommendStoreBean extends SubbranchInfoBean {

    private String tmallShopId;
    private String tmallShopName;
    private String tmallShopLogo;
    private String[] localItemUrl;

    public String getTmallShopId() {
        return tmallShopId;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public String getTmallShopLogo() {
        return tmallShopLogo;
    }

    public String[] getLocalItemUrl() {
        return localItemUrl;
    }
}
