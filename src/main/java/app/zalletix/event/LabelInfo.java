package app.zalletix.event;

/**
 * Posted with the address chosen for the header; the title "donot" leaves the saved address as is.
 */
public class LabelInfo {

    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
