// Stand-in for com.amap.api (AMap location/map/search SDK), not served by any registry: only the members this project calls.
package com.amap.api.maps2d.model;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) { this.options = options; }

    public LatLng getCenter() { return options.center; }
    public double getRadius() { return options.radius; }
}
