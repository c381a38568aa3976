/*
 * Holds one group of the customer's group-buying list: ids, shop, status label and codes, size and
 * price as text, and the goods in it.
 */
package app.zalletix.model.javabean.groupOn;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的拼团：一个团
 */
public class GroupOnItemBean {
    private String groupDetailId;
    private String orderId;
    private String tmallShopName;
    private String groupStautsLabel;
    /**
     * Two status codes are kept apart, one for the group and one for this detail.
     */
    private String groupStatus;
    private String groupDetailStatus;
    private String groupNum;
    private String groupPrice;
    /**
     * Starts as an empty list, so a bean whose list is never filled returns an empty list, not
     * null.
     */
    private List<GroupOnGoodBean> itemList = new ArrayList<>();

    public String getGroupDetailId() {
        return groupDetailId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public String getGroupStautsLabel() {
        return groupStautsLabel;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public String getGroupDetailStatus() {
        return groupDetailStatus;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public List<GroupOnGoodBean> getItemList() {
        return itemList;
    }
}
