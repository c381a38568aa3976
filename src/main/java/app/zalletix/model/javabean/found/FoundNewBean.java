package app.zalletix.model.javabean.found;

import java.io.Serializable;
import java.util.List;

/**
 * The head of the discovery page: the nearby branches, how many there are, and the member
 * activities (goods wiki items).
 */
public class FoundNewBean implements Serializable {

    private int totalStoreCount;
    private List<SubbranchInfoBean> storeList;
    private List<Object> itemWikipediaList;

    public int getTotalStoreCount() {
        return totalStoreCount;
    }

    public List<SubbranchInfoBean> getStoreList() {
        return storeList;
    }

    public List<Object> getItemWikipediaList() {
        return itemWikipediaList;
    }
}
