/*
 * Stand-in for the maker's location result under the name some listeners take: a LocationInfo.
 */
package moncity.amapcenter;

public class LocationInfoBean extends LocationInfo {

    public LocationInfoBean(LocationInfo info) {
        super(info);
    }
}
