/*
 * An image view that, once given a source image's size, sets its height to keep that aspect ratio
 * at the width it is offered.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RatioImageView extends AppCompatImageView {
    private int originalWidth;
    private int originalHeight;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOriginalSize(int originalWidth, int originalHeight){
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unless both sizes are positive it measures as a plain ImageView. Example: an original of
        // 400x200 gives ratio 2.0, so an offered width of 1080 yields a height of 540; if the
        // offered width is 0, the offered height is used unchanged.
        if (originalWidth > 0 && originalHeight > 0) {
            int specWidth = MeasureSpec.getSize(widthMeasureSpec);
            int specHeight = MeasureSpec.getSize(heightMeasureSpec);

            int width = specWidth;
            int height = specHeight;
            if(width > 0){
                float ratio = originalWidth * 1.0F / originalHeight;
                height = (int) (width / ratio);
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
