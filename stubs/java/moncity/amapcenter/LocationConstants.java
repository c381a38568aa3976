/*
 * Stand-in for the maker's location constants: the permissions a location fix needs.
 */
package moncity.amapcenter;

import android.Manifest;

public class LocationConstants {

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    public static final String[] LOCATION_PERMISSION = LOCATION_PERMISSIONS;
    public static final String[] PERMISSIONS = LOCATION_PERMISSIONS;
}
