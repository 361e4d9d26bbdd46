// Stand-in for com.baidu.mapapi (Baidu Map SDK), not served by any registry: only the members this project calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class CircleOptions extends OverlayOptions {
    LatLng center;
    int radius;
    int fillColor;
    Stroke stroke;

    public CircleOptions center(LatLng center) { this.center = center; return this; }
    public CircleOptions radius(int radius) { this.radius = radius; return this; }
    public CircleOptions fillColor(int color) { fillColor = color; return this; }
    public CircleOptions stroke(Stroke stroke) { this.stroke = stroke; return this; }

    @Override
    Overlay newOverlay(BaiduMap map) { return new Circle(map); }
}
