package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * A city in the server's area list.
 */
public class CityBean implements Serializable {

    private String cityCode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
