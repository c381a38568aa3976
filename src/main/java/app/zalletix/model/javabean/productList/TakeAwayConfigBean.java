/*
 * Mutable query holder in which every field has a plain getter and setter with no checks. A caller
 * fills it in and may change pageIndex from one page to the next.
 */
package app.zalletix.model.javabean.productList;

/**
 * Query of one page of take-away items: the store, the sort order and the item category.
 */
public class TakeAwayConfigBean {

    private String storeId;
    /**
     * orderType and orderTypeIndex are stored independently; setting one does not update the
     * other.
     */
    private int orderType;
    private int orderTypeIndex;
    /**
     * Held as a single String; any encoding of several ids inside it is left to the caller.
     */
    private String jsonItemCategoryId;
    private int pageIndex;
    private int pageSize;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderTypeIndex() {
        return orderTypeIndex;
    }

    public void setOrderTypeIndex(int orderTypeIndex) {
        this.orderTypeIndex = orderTypeIndex;
    }

    public String getJsonItemCategoryId() {
        return jsonItemCategoryId;
    }

    public void setJsonItemCategoryId(String jsonItemCategoryId) {
        this.jsonItemCategoryId = jsonItemCategoryId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
