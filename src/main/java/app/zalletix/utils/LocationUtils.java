/*
 * Reports whether the device's GPS or network location provider is switched on.
 */
package app.zalletix.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位
 */
public class LocationUtils {

    /**
     * 是否开启了定位（GPS 或网络定位）
     */
    public static boolean isLocationEnabled(Context context) {
        // When no LocationManager is returned, location counts as off.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
