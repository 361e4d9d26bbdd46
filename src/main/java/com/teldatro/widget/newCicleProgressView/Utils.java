package com.teldatro.widget.newCicleProgressView;

import android.content.Context;

/** Unit conversion for the progress views. */
public class Utils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
