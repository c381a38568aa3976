package app.zalletix.presenter.homepage;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;

import moncity.amapcenter.LocationCenter;
import moncity.amapcenter.LocationResult;
import moncity.amapcenter.OnceLocationBusiness;

/**
 * Takes one location fix for the home page and hands its coordinates and address to a callback.
 * A failed fix calls nothing back, so the last known location stays in use.
 */
public class LocationPresenter {
    private static final String TAG = "LocationPresenter";
    private static LocationPresenter instance;
    private WeakReference<Activity> activityRef;

    private LocationPresenter() {
    }

    /**
     * The one presenter, now working for the given activity.
     */
    public static synchronized LocationPresenter getInstance(Activity activity) {
        if (instance == null) {
            instance = new LocationPresenter();
        }
        instance.activityRef = new WeakReference<Activity>(activity);
        return instance;
    }

    public void startLocation(final OnLocationCallBack callBack) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        LocationCenter.getInstance().startLocation(activity, new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(LocationResult locationResult) {
                callBack.locationData(locationResult.getLongitude(), locationResult.getLatitude(),
                        locationResult.getAddress());
            }

            @Override
            public void setFailAction() {
                Log.e(TAG, "location failed");
            }
        });
    }

    public interface OnLocationCallBack {
        void locationData(double customerLng, double customerLat, String address);
    }
}
