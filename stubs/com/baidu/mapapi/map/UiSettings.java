// Stand-in for com.baidu.mapapi (Baidu Map SDK), not served by any registry: only the members this project calls.
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean allGestures = true, rotateGestures = true;

    public void setAllGesturesEnabled(boolean b) { allGestures = b; }
    public void setRotateGesturesEnabled(boolean b) { rotateGestures = b; }
}
