// Stand-in for com.baidu.mapapi (Baidu Map SDK), not served by any registry: only the members this project calls.
package com.baidu.mapapi.map;

/** What addOverlay takes: marker or circle options. */
public abstract class OverlayOptions {
    abstract Overlay newOverlay(BaiduMap map);
}
