/*
 * Tells whether a map point lies inside a city delivery range. A range is a polygon given as
 * "lng,lat;lng,lat;..." text. The bean overload passes when any of the bean's ranges contains the
 * point. The range overload parses the vertices and runs an even-odd ray casting test.
 */
package app.zalletix.utils;

import app.zalletix.model.javabean.shoppingCart.DeliveryTypeBean;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;

import java.util.List;

/**
 * 同城配送范围：每个范围是一串 "经度,纬度;经度,纬度;..." 围成的多边形
 */
public class MapUtils {

    /**
     * 坐标是否在任一同城配送范围内
     */
    public static boolean containsMarkerLatLng(MapView map, LatLng latLng, DeliveryTypeBean deliveryTypeBean) {
        // A missing bean or range list counts as outside.
        if (deliveryTypeBean == null || deliveryTypeBean.getCityDeliveryList() == null) {
            return false;
        }
        for (DeliveryTypeBean.CityDeliveryBean cityDeliveryBean : deliveryTypeBean.getCityDeliveryList()) {
            if (containsMarkerLatLng(map, latLng, cityDeliveryBean)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 坐标是否在这个配送范围内
     */
    public static boolean containsMarkerLatLng(MapView map, LatLng latLng, DeliveryTypeBean.CityDeliveryBean cityDeliveryBean) {
        if (cityDeliveryBean == null || cityDeliveryBean.getDeliveryRange() == null) {
            return false;
        }
        // Any vertex without both parts makes the whole range count as outside. A part that is not
        // a number makes Double.parseDouble throw NumberFormatException.
        String[] points = cityDeliveryBean.getDeliveryRange().split(";");
        int n = points.length;
        double[] lng = new double[n];
        double[] lat = new double[n];
        for (int i = 0; i < n; i++) {
            String[] point = points[i].split(",");
            if (point.length < 2) {
                return false;
            }
            lng[i] = Double.parseDouble(point[0].trim());
            lat[i] = Double.parseDouble(point[1].trim());
        }
        boolean inside = false;
        // Casts a ray east from the point and flips inside for each polygon edge it crosses. j
        // trails i, so the last edge joins the last vertex back to the first. The straddle test
        // ensures the two latitudes differ, so the division is never by zero. For range
        // "0,0;2,0;2,2;0,2" and point (1,1), only the edges at lng 2 and lng 0 straddle lat 1.
        // Only the crossing at 2 lies east of 1, so there is one flip and the point is inside.
        for (int i = 0, j = n - 1; i < n; j = i++) {
            if ((lat[i] > latLng.latitude) != (lat[j] > latLng.latitude)
                    && latLng.longitude < (lng[j] - lng[i]) * (latLng.latitude - lat[i]) / (lat[j] - lat[i]) + lng[i]) {
                inside = !inside;
            }
        }
        return inside;
    }
}
