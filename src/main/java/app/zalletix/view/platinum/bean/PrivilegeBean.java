/*
 * One membership privilege, with its title and picture addresses as read-only fields and a select
 * flag that the UI toggles through setSelect; the flag starts false.
 */
package app.zalletix.view.platinum.bean;

/**
 * 会员特权
 */
public class PrivilegeBean {
    private String title;
    private String picUrl;
    private String picUrlSmall;
    private String picDescUrl;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicUrlSmall() {
        return picUrlSmall;
    }

    public String getPicDescUrl() {
        return picDescUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
