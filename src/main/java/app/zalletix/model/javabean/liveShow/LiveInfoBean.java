/*
 * Holds the title of a live show, readable through a getter.
 */
package app.zalletix.model.javabean.liveShow;

import java.io.Serializable;

public class LiveInfoBean implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }
}
