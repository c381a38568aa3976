/*
 * Stand-in for the maker's location result under the name some listeners take: a LocationInfo.
 */
package moncity.amapcenter;

public class LocationResult extends LocationInfo {

    public LocationResult(LocationInfo info) {
        super(info);
    }
}
