package com.teldatro.utils;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Sizes views given in design units (UIAdapterUtils: a 1080 x 1920 design) for this screen. */
public class ViewCalculateUtil {

    /**
     * A view inside a ConstraintLayout gets the scaled width/height and margins (top, bottom, left,
     * right), all in design units.
     */
    public static void setViewConstraintLayoutParam(View view, int width, int height, int topMargin,
                                                    int bottomMargin, int leftMargin, int rightMargin) {
        UIAdapterUtils adapter = UIAdapterUtils.getInstance(view.getContext());
        ConstraintLayout.LayoutParams params = view.getLayoutParams() instanceof ConstraintLayout.LayoutParams
                ? (ConstraintLayout.LayoutParams) view.getLayoutParams()
                : new ConstraintLayout.LayoutParams(width, height);
        params.width = adapter.getWidth(width);
        params.height = adapter.getWidth(height);
        params.topMargin = adapter.getHeight(topMargin);
        params.bottomMargin = adapter.getHeight(bottomMargin);
        params.leftMargin = adapter.getWidth(leftMargin);
        params.rightMargin = adapter.getWidth(rightMargin);
        view.setLayoutParams(params);
    }
}
