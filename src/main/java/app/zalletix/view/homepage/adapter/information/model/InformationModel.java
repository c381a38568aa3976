package app.zalletix.view.homepage.adapter.information.model;

import java.io.Serializable;

/**
 * An article of the information list: its picture, tag and title.
 */
public class InformationModel implements Serializable {

    private String picUrl;
    private String tag;
    private String title;

    public String getPicUrl() {
        return picUrl;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}
