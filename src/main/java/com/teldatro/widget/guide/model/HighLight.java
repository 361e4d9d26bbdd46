package com.teldatro.widget.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * The interface Highlight.
 */
public interface HighLight {

    /**
     * Return the shape of highlight.
     *
     * @return shape shape
     */
    Shape getShape();

    /**
     * Return the padding of shape in highlight.
     *
     * @return shape padding
     */
    int getRound();

    /**
     * Return the radius of rounded corner of rectangle.
     *
     * @return Rx, Ry in rectangle
     */
    float getRadius();

    /**
     * Return the options of highlight.
     *
     * @return HighlightOptions
     */
    HighlightOptions getOptions();

    /**
     * Return the area and location of highlight.
     *
     * @param target the highlight's view instance
     * @return rectf of target
     */
    RectF getRectF(View target);

    /**
     * Outline drawn around the target; ROUND_RECTANGLE also uses getRadius for its corner radii.
     */
    enum Shape{
        CIRCLE,
        RECTANGLE,
        OVAL,
        ROUND_RECTANGLE
    }
}
