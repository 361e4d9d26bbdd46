// Stand-in for com.amap.api (AMap location/map/search SDK), not served by any registry: only the members this project calls.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A plain view holding an {@link AMap}; it draws no tiles. */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) { super(context); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public MapView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public MapView(Context context, AMapOptions options) { super(context); }

    public AMap getMap() { return map; }

    public void onCreate(Bundle savedInstanceState) { }

    public void onResume() { }

    public void onPause() { }

    public void onLowMemory() { }

    public void onSaveInstanceState(Bundle outState) { }

    public void onDestroy() {
        map.setMyLocationEnabled(false);
        map.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        map.dispatchTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
