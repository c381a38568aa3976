/*
 * Stand-in for the maker's location wrapper: the location center under the name some screens use.
 */
package moncity.amapcenter;

public class LocationHelper extends LocationCenter {

    private static LocationHelper sInstance;

    public static synchronized LocationHelper getInstance() {
        if (sInstance == null) {
            sInstance = new LocationHelper();
        }
        return sInstance;
    }
}
