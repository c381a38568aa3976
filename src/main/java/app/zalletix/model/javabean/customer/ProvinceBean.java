/*
 * Pairs a province code with the cities under it; both fields have setters, so the list can be
 * built or replaced locally.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

/**
 * A province in the server's area list, with its cities.
 */
public class ProvinceBean implements Serializable {

    private String provinceCode;
    private List<CityBean> cityList;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }
}
