package com.teldatro.framework.widgets.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/** Loads a dialog's enter/exit animation (R.anim) as an Animation (an AnimationSet for a set). */
public class OptAnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
