// Stand-in for com.amap.api (AMap location/map/search SDK), not served by any registry: only the members this project calls.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Object> overlays;
    private final MarkerOptions options;

    public Marker(List<Object> overlays, MarkerOptions options) {
        this.overlays = overlays;
        this.options = options;
    }

    public int getPeriod() { return options.period; }
    public void showInfoWindow() { }
    public void remove() { overlays.remove(this); }

    private int pixelX, pixelY;

    /** Pins the marker to a fixed screen position (pixels), whatever the map's camera does. */
    public void setPositionByPixels(int x, int y) { pixelX = x; pixelY = y; }
}
