// Stand-in for com.google.android.libraries.places (Google Places SDK), not served usably by any registry: only the members this project calls; searches report failure (no Places service here).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.util.List;

/** Places matching a text, with the fields wanted, a result limit and an area to stay in. */
public class SearchByTextRequest {
    private final String textQuery;
    private final List<Place.Field> placeFields;
    private final int maxResultCount;
    private final RectangularBounds locationRestriction;

    private SearchByTextRequest(Builder b) {
        textQuery = b.textQuery;
        placeFields = b.placeFields;
        maxResultCount = b.maxResultCount;
        locationRestriction = b.locationRestriction;
    }

    public static Builder builder(String textQuery, List<Place.Field> placeFields) {
        return new Builder(textQuery, placeFields);
    }


    public static class Builder {
        private final String textQuery;
        private final List<Place.Field> placeFields;
        private int maxResultCount = 20;
        private RectangularBounds locationRestriction;

        Builder(String textQuery, List<Place.Field> placeFields) {
            this.textQuery = textQuery;
            this.placeFields = placeFields;
        }

        public Builder setMaxResultCount(int maxResultCount) {
            this.maxResultCount = maxResultCount;
            return this;
        }

        public Builder setLocationRestriction(RectangularBounds bounds) {
            this.locationRestriction = bounds;
            return this;
        }

        public SearchByTextRequest build() {
            return new SearchByTextRequest(this);
        }
    }
}
