package app.zalletix.view.platinum.bean;

/**
 * 会员特权
 */
public class PrivilegeBean {
    private String title;
    private String picUrl;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
