// Stand-in for com.google.android.libraries.places (Google Places SDK), not served usably by any registry: only the members this project calls; searches report failure (no Places service here).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** A circle around a centre, radius in metres. */
public class CircularBounds {
    private final LatLng center;
    private final double radius;

    private CircularBounds(LatLng center, double radius) {
        this.center = center;
        this.radius = radius;
    }

    public static CircularBounds newInstance(LatLng center, double radius) {
        return new CircularBounds(center, radius);
    }

}
