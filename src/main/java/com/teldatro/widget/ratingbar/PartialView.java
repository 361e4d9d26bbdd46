package com.teldatro.widget.ratingbar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * One star of a BaseRatingBar: the empty drawable with the filled one over it, the filled one
 * clipped from the left to the filled part (whole, none, or the rating's fraction). Its tag is the
 * star's number (1..numStars).
 */
public class PartialView extends FrameLayout {

    private final ImageView filledView;
    private final ImageView emptyView;
    private int starWidth;
    private int starHeight;

    public PartialView(Context context, int viewId, int starWidth, int starHeight, int padding) {
        super(context);
        setTag(viewId);
        setPadding(padding, padding, padding, padding);
        this.starWidth = starWidth;
        this.starHeight = starHeight;
        emptyView = new ImageView(context);
        filledView = new ImageView(context);
        emptyView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        filledView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(emptyView);
        addView(filledView);
        applySize();
        setEmpty();
    }

    private void applySize() {
        int width = starWidth == 0 ? LayoutParams.WRAP_CONTENT : starWidth;
        int height = starHeight == 0 ? LayoutParams.WRAP_CONTENT : starHeight;
        emptyView.setLayoutParams(new LayoutParams(width, height, Gravity.CENTER));
        filledView.setLayoutParams(new LayoutParams(width, height, Gravity.CENTER));
    }

    public void setFilledDrawable(Drawable drawable) {
        if (drawable != null && drawable.getConstantState() != null) {
            Drawable copy = drawable.getConstantState().newDrawable().mutate();
            filledView.setImageDrawable(new ClipDrawable(copy, Gravity.START, ClipDrawable.HORIZONTAL));
        }
    }

    public void setEmptyDrawable(Drawable drawable) {
        if (drawable != null && drawable.getConstantState() != null) {
            emptyView.setImageDrawable(drawable.getConstantState().newDrawable().mutate());
        }
    }

    public void setFilled() {
        setLevel(10000);
    }

    public void setEmpty() {
        setLevel(0);
    }

    /** Fills the fraction of rating (2.5 fills half); a whole rating fills the star. */
    public void setPartialFilled(float rating) {
        float fraction = rating % 1;
        setLevel(fraction == 0 ? 10000 : (int) (fraction * 10000));
    }

    private void setLevel(int level) {
        if (filledView.getDrawable() != null) {
            filledView.getDrawable().setLevel(level);
        }
        emptyView.setImageLevel(0);
    }

    public void setStarWidth(int starWidth) {
        this.starWidth = starWidth;
        applySize();
    }

    public void setStarHeight(int starHeight) {
        this.starHeight = starHeight;
        applySize();
    }
}
