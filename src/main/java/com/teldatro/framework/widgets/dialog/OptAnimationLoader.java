package com.teldatro.framework.widgets.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads the enter/exit animations of the alert dialogs (an anim resource, a set for the modal
 * ones), which the dialogs cast to AnimationSet.
 */
public class OptAnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
