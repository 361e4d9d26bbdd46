// Stand-in for com.google.android.libraries.places (Google Places SDK), not served usably by any registry: only the members this project calls; searches report failure (no Places service here).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Searches places. There is no Places service on this host, so every search fails. */
public class PlacesClient {
    public Task<SearchNearbyResponse> searchNearby(SearchNearbyRequest request) {
        return Tasks.forException(new IllegalStateException("Places service not available"));
    }

    public Task<SearchByTextResponse> searchByText(SearchByTextRequest request) {
        return Tasks.forException(new IllegalStateException("Places service not available"));
    }
}
