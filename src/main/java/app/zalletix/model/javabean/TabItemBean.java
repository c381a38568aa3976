package app.zalletix.model.javabean;

/**
 * One tab of the main screen: its icon, the fragment it shows and its label.
 */
public class TabItemBean {

    private int imageId;
    private Class<?> clzz;
    private String title;

    public TabItemBean(int imageId, Class<?> clzz, String title) {
        this.imageId = imageId;
        this.clzz = clzz;
        this.title = title;
    }

    public Class<?> getClzz() {
        return clzz;
    }
}
