package com.teldatro.framework.xpager.indicator.transition;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Colours a TextView tab: the selected colour when selected, else the unselected one. */
public class OnTextTransitionListener {

    private int selectColor;
    private int unSelectColor;

    /** Colour resources. */
    public OnTextTransitionListener setColorId(Context context, int selectColorId, int unSelectColorId) {
        selectColor = ContextCompat.getColor(context, selectColorId);
        unSelectColor = ContextCompat.getColor(context, unSelectColorId);
        return this;
    }

    public void onTransition(View tab, int position, boolean selected) {
        if (tab instanceof TextView) {
            ((TextView) tab).setTextColor(selected ? selectColor : unSelectColor);
        }
    }
}
