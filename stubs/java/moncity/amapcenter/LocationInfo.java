/*
 * Stand-in for the maker's location result: coordinates, and the city and address where known.
 */
package moncity.amapcenter;

public class LocationInfo {

    private final double latitude;
    private final double longitude;
    private final String city;
    private final String address;
    private final String cityCode;
    private final String areaCode;

    public LocationInfo(double latitude, double longitude, String city, String address,
                        String cityCode, String areaCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = address;
        this.cityCode = cityCode;
        this.areaCode = areaCode;
    }

    protected LocationInfo(LocationInfo other) {
        this(other.latitude, other.longitude, other.city, other.address, other.cityCode, other.areaCode);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return getCity();
    }

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityType() {
        return getCityCode();
    }

    public String getAreaCode() {
        return areaCode;
    }
}
