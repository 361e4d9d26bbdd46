// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.view.animation.LinearInterpolator;

/** Holds the animation phases (0..1) in x and y that renderers scale the data by. */
public class ChartAnimator {
    private final AnimatorUpdateListener listener;
    protected float mPhaseY = 1f;
    protected float mPhaseX = 1f;

    public ChartAnimator(AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    private ObjectAnimator animator(int duration, TimeInterpolator easing, String property) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, property, 0f, 1f);
        animator.setInterpolator(easing == null ? new LinearInterpolator() : easing);
        animator.setDuration(duration);
        return animator;
    }

    public void animateX(int durationMillis) {
        animateX(durationMillis, null);
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        ObjectAnimator a = animator(durationMillis, easing, "phaseX");
        a.addUpdateListener(listener);
        a.start();
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ObjectAnimator a = animator(durationMillis, easing, "phaseY");
        a.addUpdateListener(listener);
        a.start();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animateXY(durationMillisX, durationMillisY, null, null);
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easingX,
                          Easing.EasingFunction easingY) {
        ObjectAnimator x = animator(durationMillisX, easingX, "phaseX");
        ObjectAnimator y = animator(durationMillisY, easingY, "phaseY");
        (durationMillisX > durationMillisY ? x : y).addUpdateListener(listener);
        x.start();
        y.start();
    }

    public float getPhaseY() { return mPhaseY; }
    public void setPhaseY(float phase) { mPhaseY = Math.max(0f, Math.min(1f, phase)); }
    public float getPhaseX() { return mPhaseX; }
    public void setPhaseX(float phase) { mPhaseX = Math.max(0f, Math.min(1f, phase)); }
}
