// Stand-in for com.opensource.svgaplayer (SVGAPlayer-Android), not served by any registry: only the members this project calls; animations are not rendered.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows an SVGADrawable; starting it only marks it as running. */
public class SVGAImageView extends ImageView {
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        animating = getDrawable() instanceof SVGADrawable;
    }

    public boolean isAnimating() {
        return animating;
    }
}
