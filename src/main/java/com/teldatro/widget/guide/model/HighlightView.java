package com.teldatro.widget.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * A highlighted view: its bounds in the mask's coordinates (the view's place in the window minus
 * the mask's), widened by the paddings; round is the corner radius of a ROUND_RECTANGLE (getRadius),
 * getRound the padding (as HighLight documents them).
 */
public class HighlightView implements HighLight {

    private final View view;
    private final Shape shape;
    private final int round;
    private final int paddingLeft;
    private final int paddingTop;
    private final int paddingRight;
    private final int paddingBottom;
    private final HighlightOptions options;

    public HighlightView(View view, Shape shape, int round, int paddingLeft, int paddingTop,
                         int paddingRight, int paddingBottom, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.options = options == null ? new HighlightOptions() : options;
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    @Override
    public int getRound() {
        return Math.max(Math.max(paddingLeft, paddingRight), Math.max(paddingTop, paddingBottom));
    }

    @Override
    public float getRadius() {
        return round;
    }

    @Override
    public HighlightOptions getOptions() {
        return options;
    }

    @Override
    public RectF getRectF(View target) {
        int[] mask = new int[2];
        target.getLocationInWindow(mask);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float left = location[0] - mask[0];
        float top = location[1] - mask[1];
        return new RectF(left - paddingLeft, top - paddingTop,
                left + view.getWidth() + paddingRight, top + view.getHeight() + paddingBottom);
    }
}
