package app.zalletix.model.javabean.found;

import java.io.Serializable;
import java.util.List;

/**
 * The discovery page as the platform sets it up: its modules and how many there are.
 */
public class CustomPageBean implements Serializable {

    private String total;
    private List<HomeData> homeDataList;

    public String getTotal() {
        return total;
    }

    public List<HomeData> getHomeDataList() {
        return homeDataList;
    }

    /**
     * A module of the page: its title and picture.
     */
    public static class HomeData implements Serializable {
        private String modularTitle;
        private String picUrl;

        public String getModularTitle() {
            return modularTitle;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
