// Stand-in for com.google.android.libraries.places (Google Places SDK), not served usably by any registry: only the members this project calls; searches report failure (no Places service here).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.CircularBounds;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

/** Places near a point, with the fields wanted and a result limit. */
public class SearchNearbyRequest {
    private final CircularBounds locationRestriction;
    private final List<Place.Field> placeFields;
    private final int maxResultCount;

    private SearchNearbyRequest(Builder b) {
        locationRestriction = b.locationRestriction;
        placeFields = b.placeFields;
        maxResultCount = b.maxResultCount;
    }

    public static Builder builder(CircularBounds locationRestriction, List<Place.Field> placeFields) {
        return new Builder(locationRestriction, placeFields);
    }


    public static class Builder {
        private final CircularBounds locationRestriction;
        private final List<Place.Field> placeFields;
        private int maxResultCount = 20;

        Builder(CircularBounds locationRestriction, List<Place.Field> placeFields) {
            this.locationRestriction = locationRestriction;
            this.placeFields = placeFields;
        }

        public Builder setMaxResultCount(int maxResultCount) {
            this.maxResultCount = maxResultCount;
            return this;
        }

        public SearchNearbyRequest build() {
            return new SearchNearbyRequest(this);
        }
    }
}
