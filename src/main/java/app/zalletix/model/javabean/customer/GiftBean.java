/*
 * Holds one upgrade gift as received: title, picture link, summary and a kind code; only getters
 * are declared, so nothing here changes it.
 */
package app.zalletix.model.javabean.customer;

/**
 * 升级礼包
 */
public class GiftBean {
    private String title;
    private String picUrl;
    private String summary;
    /** 0 积分, 1 优惠券 */
    private int type;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSummary() {
        return summary;
    }

    public int getType() {
        return type;
    }
}
