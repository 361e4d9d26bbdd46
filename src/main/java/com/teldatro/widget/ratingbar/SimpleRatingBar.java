package com.teldatro.widget.ratingbar;

import android.graphics.drawable.Drawable;

/** What a star rating bar offers (BaseRatingBar). */
public interface SimpleRatingBar {

    void setNumStars(int numStars);

    int getNumStars();

    void setRating(float rating);

    float getRating();

    void setStarWidth(int starWidth);

    int getStarWidth();

    void setStarHeight(int starHeight);

    int getStarHeight();

    void setStarPadding(int padding);

    int getStarPadding();

    void setEmptyDrawableRes(int res);

    void setFilledDrawableRes(int res);

    void setEmptyDrawable(Drawable drawable);

    void setFilledDrawable(Drawable drawable);

    void setMinimumStars(float minimumStars);

    boolean isIndicator();

    void setIsIndicator(boolean isIndicator);

    boolean isScrollable();

    void setScrollable(boolean scrollable);

    boolean isClickable();

    void setClickable(boolean clickable);

    void setClearRatingEnabled(boolean clearRatingEnabled);

    boolean isClearRatingEnabled();

    float getStepSize();

    void setStepSize(float stepSize);
}
