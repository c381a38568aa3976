package app.zalletix.model.javabean.found;

import java.io.Serializable;
import java.util.List;

/**
 * The discovery page when the platform has set none up: the stores near the customer and how
 * many there are.
 */
public class NewFoundPageBean implements Serializable {

    private String total;
    private List<Store> storeList;

    public String getTotal() {
        return total;
    }

    public List<Store> getStoreList() {
        return storeList;
    }

    /**
     * A store near the customer: its name, address and distance.
     */
    public static class Store implements Serializable {
        private String storeName;
        private String address;
        private String distance;

        public String getStoreName() {
            return storeName;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }
    }
}
