package app.zalletix.view.homepage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The stores the customer can switch to.
 */
public class StoreChangeBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A store to switch to: its id and name.
     */
    public static class ListBean implements Serializable {
        private int storeId;
        private String storeName;

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
