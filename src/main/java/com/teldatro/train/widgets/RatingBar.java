package com.teldatro.train.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.teldatro.widget.ratingbar.BaseRatingBar;

/**
 * The training screens' star bar: the shared BaseRatingBar read and set as a star count, with a
 * listener that hears only the new count.
 */
public class RatingBar extends BaseRatingBar {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setStar(float star) {
        setRating(star);
    }

    public float getStar() {
        return getRating();
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        super.setOnRatingChangeListener(listener == null ? null
                : (BaseRatingBar.OnRatingChangeListener) (ratingBar, rating, fromUser) -> listener.onRatingChange(rating));
    }
}
