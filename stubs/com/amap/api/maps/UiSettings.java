// Stand-in for com.amap.api (AMap location/map/search SDK), not served by any registry: only the members this project calls.
package com.amap.api.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled, zoomControlsEnabled = true, allGesturesEnabled = true;
    private int logoPosition;

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setMyLocationButtonEnabled(boolean b) { myLocationButtonEnabled = b; }
    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean b) { zoomControlsEnabled = b; }
    public void setAllGesturesEnabled(boolean b) { allGesturesEnabled = b; }
    public int getLogoPosition() { return logoPosition; }
    public void setLogoPosition(int p) { logoPosition = p; }
}
