package com.teldatro.widget.ratingbar;

import android.view.MotionEvent;

/** Rating arithmetic of BaseRatingBar. */
public class RatingBarUtils {

    /** Moves shorter than this (px) between down and up count as a click. */
    private static final int MAX_CLICK_DISTANCE = 5;
    /** Presses longer than this (ms) are no click. */
    private static final int MAX_CLICK_DURATION = 200;

    /**
     * The rating at x over the star partialView (its tag is its number): the covered fraction of
     * the star rounded up to the step, e.g. 40% into star 3 with step 0.5 gives 2.5.
     */
    public static float calculateRating(PartialView partialView, float stepSize, float x) {
        int starNumber = (int) partialView.getTag();
        float ratioOfView = (x - partialView.getLeft()) / (float) partialView.getWidth();
        ratioOfView = Math.max(0f, Math.min(1f, ratioOfView));
        float steps = Math.round(ratioOfView / stepSize) * stepSize;
        if (steps == 0 && ratioOfView > 0) {
            steps = stepSize;
        }
        return Math.max(0f, starNumber - 1 + steps);
    }

    /** The minimum kept within 0..numStars and rounded down to the step (a step of 0 keeps it). */
    public static float getValidMinimumStars(float minimumStars, int numStars, float stepSize) {
        if (minimumStars < 0) {
            minimumStars = 0;
        }
        if (minimumStars > numStars) {
            minimumStars = numStars;
        }
        if (stepSize > 0 && minimumStars % stepSize != 0) {
            minimumStars = (float) Math.floor(minimumStars / stepSize) * stepSize;
        }
        return minimumStars;
    }

    /** True when the finger went up near where it went down, quickly enough. */
    public static boolean isClickEvent(float startX, float startY, MotionEvent event) {
        float duration = event.getEventTime() - event.getDownTime();
        if (duration > MAX_CLICK_DURATION) {
            return false;
        }
        float dx = Math.abs(event.getX() - startX);
        float dy = Math.abs(event.getY() - startY);
        return dx <= MAX_CLICK_DISTANCE && dy <= MAX_CLICK_DISTANCE;
    }
}
