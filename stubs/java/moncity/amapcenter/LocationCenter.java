/*
 * Stand-in for the maker's location center: takes the device's last known location from
 * LocationManager (the freshest of all providers) and reports it on the main thread, or reports
 * failure when there is none or the permission is missing. City and address are not looked up.
 */
package moncity.amapcenter;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class LocationCenter {

    private static LocationCenter sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    protected LocationCenter() {
    }

    public static synchronized LocationCenter getInstance() {
        if (sInstance == null) {
            sInstance = new LocationCenter();
        }
        return sInstance;
    }

    public void startLocation(Context context, final OnceLocationBusiness.LocationInfoListener listener) {
        final Location location = lastKnownLocation(context);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (location == null) {
                    listener.setFailAction();
                } else {
                    listener.getLocation(new LocationInfo(location.getLatitude(), location.getLongitude(),
                            "", "", "", ""));
                }
            }
        });
    }

    public void startOnceLocation(Context context, OnceLocationBusiness.LocationInfoListener listener) {
        startLocation(context, listener);
    }

    public void locate(Context context, OnceLocationBusiness.LocationInfoListener listener) {
        startLocation(context, listener);
    }

    public void requestLocation(Context context, OnceLocationBusiness.LocationInfoListener listener) {
        startLocation(context, listener);
    }

    /** Drops the results not yet handed to their listeners. */
    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stopLocation();
    }

    private static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                return null;
            }
        }
        return best;
    }
}
