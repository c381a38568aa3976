/*
 * Holds one store module as received: numeric fields stay strings and the getters turn them into
 * ints with ParseUtils.parseInt, while the stores reuse the branch type of the store lists.
 */
package app.zalletix.model.javabean.homepage;

import app.zalletix.model.javabean.found.SubbranchInfoBean;

import com.u1city.androidframe.common.number.ParseUtils;

import java.io.Serializable;
import java.util.List;

/**
 * One store module of the discovery page: an optional ad banner and the stores of the row.
 */
public class FoundStoreModulesBean implements Serializable {

    private String advertisementPicUrl;
    private String advertisementHeight;
    private String adLinkType;
    private String adLinkValue;
    private String itemTotal;
    private String isShowMore;
    private List<SubbranchInfoBean> modularDataList;

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    /**
     * Parses on every call; nothing is cached.
     */
    public int getAdvertisementHeight() {
        return ParseUtils.parseInt(advertisementHeight);
    }

    public String getAdLinkType() {
        return adLinkType;
    }

    public String getAdLinkValue() {
        return adLinkValue;
    }

    public int getItemTotal() {
        return ParseUtils.parseInt(itemTotal);
    }

    /**
     * Returned as an int rather than a boolean.
     */
    public int getIsShowMore() {
        return ParseUtils.parseInt(isShowMore);
    }

    public List<SubbranchInfoBean> getModularDataList() {
        return modularDataList;
    }

    @Override
    public String toString() {
        // Leaves out the ad height and link fields; the stores print through the list's toString,
        // and SubbranchInfoBean declares no toString of its own.
        return "FoundStoreModulesBean{" +
                "advertisementPicUrl='" + advertisementPicUrl + '\'' +
                ", itemTotal='" + itemTotal + '\'' +
                ", isShowMore='" + isShowMore + '\'' +
                ", modularDataList=" + modularDataList +
                '}';
    }
}
