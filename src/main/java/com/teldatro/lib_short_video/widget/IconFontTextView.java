/*
 * A text view whose constructors load the iconfont.ttf asset as a typeface and apply it. Instances
 * made in code and from XML get the same font.
 */
package com.teldatro.lib_short_video.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IconFontTextView extends AppCompatTextView {

    /**
     * This field is static, so all instances share it. Each constructor reloads the typeface and
     * reassigns it.
     */
    private static Typeface typeface;

    public IconFontTextView(Context context) {
        super(context);
        typeface = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        setTypeface(typeface);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        typeface = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        setTypeface(typeface);
    }
}
