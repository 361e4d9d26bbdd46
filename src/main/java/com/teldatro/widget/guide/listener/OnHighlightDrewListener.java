package com.teldatro.widget.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * The interface On highlight drew listener.
 */
public interface OnHighlightDrewListener {
    /**
     * When highlights draw, callback it.
     *
     * @param canvas   the canvas
     * @param rectF    the rectf of view
     */
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
