/*
 * Stand-in for the maker's one-shot location: holds the listener type a location request reports
 * to.
 */
package moncity.amapcenter;

public class OnceLocationBusiness {

    /**
     * Receives one location fix, or setFailAction when none could be had. A listener overrides the
     * getLocation that takes the result type it wants; the others hand the fix on to it.
     */
    public abstract static class LocationInfoListener {

        public void getLocation(LocationInfo info) {
            getLocation(new LocationResult(info));
        }

        public void getLocation(LocationResult result) {
            getLocation(new LocationInfoBean(result));
        }

        public void getLocation(LocationInfoBean bean) {
        }

        public abstract void setFailAction();
    }
}
