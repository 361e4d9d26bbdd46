package com.teldatro.widget.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A tip layout placed beside a highlight: gravity says on which side (Gravity.TOP above, BOTTOM
 * below, LEFT/START left of, RIGHT/END right of), padding is the gap in pixels to the highlight.
 */
public class RelativeGuide {

    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Inflates the tip into parent (a FrameLayout the size of the mask) next to rectF. */
    public View getGuideLayout(ViewGroup parent, RectF rectF) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        switch (gravity) {
            case Gravity.TOP:
                lp.gravity = Gravity.BOTTOM;
                lp.leftMargin = (int) rectF.left;
                lp.bottomMargin = (int) (parentHeight - rectF.top + padding);
                break;
            case Gravity.BOTTOM:
                lp.leftMargin = (int) rectF.left;
                lp.topMargin = (int) (rectF.bottom + padding);
                break;
            case Gravity.LEFT:
            case Gravity.START:
                lp.gravity = Gravity.END;
                lp.rightMargin = (int) (parentWidth - rectF.left + padding);
                lp.topMargin = (int) rectF.top;
                break;
            default:
                lp.leftMargin = (int) (rectF.right + padding);
                lp.topMargin = (int) rectF.top;
                break;
        }
        view.setLayoutParams(lp);
        return view;
    }
}
