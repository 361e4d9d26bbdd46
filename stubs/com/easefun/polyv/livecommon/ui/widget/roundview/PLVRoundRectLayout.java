// Stand-in for the live SDK's (PolyV live common) PLVRoundRectLayout, not served by any registry: a plain FrameLayout (corners are not rounded).
package com.easefun.polyv.livecommon.ui.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVRoundRectLayout extends FrameLayout {
    public PLVRoundRectLayout(Context context) {
        super(context);
    }

    public PLVRoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
