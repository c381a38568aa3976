/*
 * Describes one group-buying offer: the group price and head count, the store and its distance,
 * and the goods it covers, each with an id, picture, title, price and status code.
 */
package app.zalletix.model.javabean.groupOn;

import java.util.List;

/**
 * 拼团活动
 */
public class GroupOnBean {

    private double groupPrice;
    /**
     * Head count and distance stay as text, unlike the double prices.
     */
    private String groupNum;
    private String storeName;
    private String distance;
    private List<ItemListBean> itemList;

    public double getGroupPrice() {
        return groupPrice;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getDistance() {
        return distance;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * 拼团商品
     */
    public static class ItemListBean {

        private String localItemId;
        private String picUrl;
        private String title;
        private double price;
        /**
         * Kept as the raw code; this class gives its values no meaning.
         */
        private int itemStatus;

        public String getLocalItemId() {
            return localItemId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }

        public int getItemStatus() {
            return itemStatus;
        }
    }
}
