/*
 * Holds one city's name, area code, initial and pinyin. Only name and areaCode have setters. The
 * other three fields can be read here but have no setters.
 */
package app.zalletix.view;

/**
 * 城市
 */
public class CityListBean {
    private String name;
    private String areaCode;
    private String initial;
    private String pinyin;
    private String cityPingyiFirst;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getInitial() {
        return initial;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCityPingyiFirst() {
        return cityPingyiFirst;
    }
}
