package com.teldatro.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lays a tiled text watermark (e.g. the user's name and number) over a whole screen, on top of its
 * content; it takes no touches. Showing it again on the same screen replaces the text.
 */
public class TopWaterMark {

    private static final Object TAG = new Object();
    private static TopWaterMark sInstance;

    public static synchronized TopWaterMark getInstance() {
        if (sInstance == null) {
            sInstance = new TopWaterMark();
        }
        return sInstance;
    }

    public void show(Activity activity, String text) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        View layer = root.findViewWithTag(TAG);
        if (layer == null) {
            layer = new FrameLayout(activity);
            layer.setTag(TAG);
            layer.setClickable(false);
            layer.setFocusable(false);
            root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        layer.setBackground(new WaterMarkBg(activity, text == null ? "" : text, -30, 13,
                Color.parseColor("#1A000000"), Typeface.DEFAULT));
    }
}
