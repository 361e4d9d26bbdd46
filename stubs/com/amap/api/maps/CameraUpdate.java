// Stand-in for com.amap.api (AMap location/map/search SDK), not served by any registry: only the members this project calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A camera change: applied to the map's current position. */
public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current);
}
