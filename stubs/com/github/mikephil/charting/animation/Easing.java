// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for chart animations. */
public final class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    private Easing() {
    }

    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };

    public static final EasingFunction EaseInOutCirc = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return -0.5f * ((float) Math.sqrt(1f - t * t) - 1f);
        }
        t -= 2f;
        return 0.5f * ((float) Math.sqrt(1f - t * t) + 1f);
    };
}
