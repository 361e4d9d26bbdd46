package com.teldatro.framework.xpager.indicator.transition;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/** The framework's copy of the indicator library's OnTransitionTextListener, with colours given as resources. */
public class OnTextTransitionListener extends OnTransitionTextListener {
    public OnTextTransitionListener setColorId(Context context, int selectColorId, int unSelectColorId) {
        setColor(ContextCompat.getColor(context, selectColorId), ContextCompat.getColor(context, unSelectColorId));
        return this;
    }
}
