// Stand-in for com.amap.api (AMap location/map/search SDK), not served by any registry: only the members this project calls.
package com.amap.api.maps.utils.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** A marker placed on the first point of a track; moving it along is not drawn, it ends on the last point. */
public class SmoothMoveMarker {
    private final AMap map;
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private int totalDurationSeconds;
    private Marker marker;

    public SmoothMoveMarker(AMap map) { this.map = map; }

    public void setDescriptor(BitmapDescriptor descriptor) { this.descriptor = descriptor; }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    public void setTotalDuration(int seconds) { totalDurationSeconds = seconds; }

    public void startSmoothMove() {
        if (points.isEmpty()) return;
        if (marker != null) marker.remove();
        marker = map.addMarker(new MarkerOptions().icon(descriptor).position(points.get(points.size() - 1)));
    }
}
