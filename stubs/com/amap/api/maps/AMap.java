// Stand-in for com.amap.api (AMap location/map/search SDK), not served by any registry: only the members this project calls.
package com.amap.api.maps;

import android.view.View;
import android.view.MotionEvent;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** The map model behind a MapView: camera, overlays and the my-location layer; nothing is drawn. */
public class AMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final View view;
    final List<Object> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private OnInfoWindowClickListener infoWindowClickListener;

    AMap(View view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }
    public CameraPosition getCameraPosition() { return camera; }

    public void setLocationSource(LocationSource source) { locationSource = source; }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) {
            locationSource.activate(location -> { });
        } else {
            locationSource.deactivate();
        }
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { infoWindowClickListener = l; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(overlays, options);
        overlays.add(marker);
        return marker;
    }

    public void clear() { overlays.clear(); }

    public void invalidate() { view.invalidate(); }

    public void moveCamera(CameraUpdate update) { setCamera(update.apply(camera)); }

    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    private void setCamera(CameraPosition position) {
        camera = position;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener touchListener;

    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraChangeListener = l; }
    public void setOnMapTouchListener(OnMapTouchListener l) { touchListener = l; }

    void dispatchTouch(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
    }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(options);
        overlays.add(p);
        return p;
    }

    /** Drops cached map tiles: the stand-in keeps none. */
    public void removecache() { }
}
