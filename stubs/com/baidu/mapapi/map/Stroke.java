// Stand-in for com.baidu.mapapi (Baidu Map SDK), not served by any registry: only the members this project calls.
package com.baidu.mapapi.map;

public final class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}
