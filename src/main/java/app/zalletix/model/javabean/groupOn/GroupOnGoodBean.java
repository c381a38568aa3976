/*
 * Holds one good of a group order: picture link, title, and its count kept as text.
 */
package app.zalletix.model.javabean.groupOn;

/**
 * 拼团商品
 */
public class GroupOnGoodBean {
    private String picUrl;
    private String title;
    private String num;

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }
}
