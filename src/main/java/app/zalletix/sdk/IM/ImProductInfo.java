/*
 * Builds a chat product from a product detail bean by copying its item id, title, picture and
 * member price.
 */
package app.zalletix.sdk.IM;

import app.zalletix.model.javabean.productDetail.ProDetailBean;

/**
 * 聊天中发给导购的商品
 */
public class ImProductInfo {

    private String itemId;
    private String title;
    private String picUrl;
    private String price;

    /**
     * proDetailBean must not be null; the fields are set only here.
     */
    public static ImProductInfo fromProductDetail(ProDetailBean proDetailBean) {
        ImProductInfo info = new ImProductInfo();
        info.itemId = proDetailBean.getLocalItemId();
        info.title = proDetailBean.getTitle();
        info.picUrl = proDetailBean.getPicUrl();
        info.price = proDetailBean.getMemberPrice();
        return info;
    }
}
