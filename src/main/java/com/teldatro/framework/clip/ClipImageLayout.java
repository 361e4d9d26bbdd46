package com.teldatro.framework.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.teldatro.framework.photoview.PhotoView;

/**
 * A picture that can be zoomed, moved and turned under a fixed frame of the given aspect ratio
 * (ClipImageBorderView); clip() gives the part of the picture inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {
    private final PhotoView imageView;
    private final ClipImageBorderView borderView;
    private Bitmap bitmap;

    public ClipImageLayout(Context context, int aspectRatioX, int aspectRatioY) {
        super(context);
        imageView = new PhotoView(context);
        borderView = new ClipImageBorderView(context);
        borderView.setHorizontalPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics()));
        borderView.setAspectRatioX(aspectRatioX);
        borderView.setAspectRatioY(aspectRatioY);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(imageView, params);
        addView(borderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    /** Turns the picture by degrees (negative: anticlockwise). */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** What is shown inside the frame, at screen size. */
    public Bitmap clip() {
        Bitmap whole = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(whole));
        int left = borderView.getHorizontalPadding();
        int top = Math.max(0, (getHeight() - borderView.getClipViewHeight()) / 2);
        int width = Math.min(borderView.getClipViewWidth(), getWidth() - left);
        int height = Math.min(borderView.getClipViewHeight(), getHeight() - top);
        return Bitmap.createBitmap(whole, left, top, width, height);
    }
}
