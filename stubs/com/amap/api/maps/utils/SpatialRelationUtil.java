// Stand-in for com.amap.api (AMap location/map/search SDK), not served by any registry: only the members this project calls.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() { }

    /** The index of the point of the line nearest to the given point, and that point. */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        int best = 0;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            float d = AMapUtils.calculateLineDistance(points.get(i), point);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return new Pair<>(best, points.isEmpty() ? point : points.get(best));
    }
}
