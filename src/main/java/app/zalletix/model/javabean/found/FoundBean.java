package app.zalletix.model.javabean.found;

import java.io.Serializable;

/**
 * The stores of the discovery page: nearby ones, the customer's own and the favoured ones (shown
 * as recommended shops).
 */
public class FoundBean implements Serializable {

    private SubbranchInfoBean[] storeList;
    private SubbranchInfoBean[] myAddStoreList;
    private RecommendStoreBean[] myFavorStoreList;
    private int myStoreTotal;

    public SubbranchInfoBean[] getStoreList() {
        return storeList;
    }

    public SubbranchInfoBean[] getMyAddStoreList() {
        return myAddStoreList;
    }

    public RecommendStoreBean[] getMyFavorStoreList() {
        return myFavorStoreList;
    }

    public int getMyStoreTotal() {
        return myStoreTotal;
    }
}
