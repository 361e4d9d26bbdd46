// Stand-in for com.google.android.libraries.places (Google Places SDK), not served usably by any registry: only the members this project calls; searches report failure (no Places service here).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public class SearchNearbyResponse {
    private final List<Place> places;

    SearchNearbyResponse(List<Place> places) {
        this.places = places;
    }

    public List<Place> getPlaces() {
        return places;
    }
}
