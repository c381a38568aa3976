package app.zalletix.view.homepage.adapter.information.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the information list: the store it belongs to, the advert on top and the articles.
 */
public class MaBaoCommunityHomeModel implements Serializable {

    private String storeId;
    private String informationAdPicUrl;
    private int informationAdHeight;
    private List<InformationModel> informationItemList;

    public String getStoreId() {
        return storeId;
    }

    public String getInformationAdPicUrl() {
        return informationAdPicUrl;
    }

    public int getInformationAdHeight() {
        return informationAdHeight;
    }

    public List<InformationModel> getInformationItemList() {
        return informationItemList;
    }
}
