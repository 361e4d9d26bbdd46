package com.teldatro.edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Mosaic brush: shows the picture (fitted into the view); where the finger passes, the mosaic
 * version shows through, as wide as the brush. {@link #getMosaicBitmap()} gives the result at the
 * picture's size; {@link #clear()} takes every stroke back.
 */
public class MosaicView extends View {

    private Bitmap mBackground;
    private Bitmap mMosaic;
    private Bitmap mTouchLayer;
    private int mBrushWidth = 10;
    private final Matrix mImageMatrix = new Matrix();
    private final Matrix mInverse = new Matrix();
    private final Path mPath = new Path();
    private final Paint mBrushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MosaicView(Context context) {
        this(context, null);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBrushPaint.setStyle(Paint.Style.STROKE);
        mBrushPaint.setStrokeCap(Paint.Cap.ROUND);
        mBrushPaint.setStrokeJoin(Paint.Join.ROUND);
        mBrushPaint.setColor(0xFF000000);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public void setMosaicBackgroundResource(Bitmap bitmap) {
        mBackground = bitmap;
        if (bitmap != null) {
            mTouchLayer = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        invalidate();
    }

    public void setMosaicResource(Bitmap bitmap) {
        mMosaic = bitmap;
        invalidate();
    }

    public void setMosaicBrushWidth(int width) {
        mBrushWidth = width;
    }

    public void clear() {
        if (mTouchLayer != null) {
            mTouchLayer.eraseColor(0);
        }
        invalidate();
    }

    /** The picture with the strokes so far turned into mosaic, at the picture's size. */
    public Bitmap getMosaicBitmap() {
        if (mBackground == null) {
            return null;
        }
        Bitmap result = mBackground.copy(Bitmap.Config.ARGB_8888, true);
        drawMosaicOver(new Canvas(result));
        return result;
    }

    private void drawMosaicOver(Canvas canvas) {
        if (mMosaic == null || mTouchLayer == null) {
            return;
        }
        Bitmap layer = Bitmap.createBitmap(mTouchLayer.getWidth(), mTouchLayer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layer);
        layerCanvas.drawBitmap(mTouchLayer, 0, 0, null);
        layerCanvas.drawBitmap(mMosaic, null, new RectF(0, 0, layer.getWidth(), layer.getHeight()), mMaskPaint);
        canvas.drawBitmap(layer, 0, 0, null);
    }

    private void updateMatrix() {
        mImageMatrix.reset();
        if (mBackground == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF src = new RectF(0, 0, mBackground.getWidth(), mBackground.getHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        mImageMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        mImageMatrix.invert(mInverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBackground == null) {
            return;
        }
        updateMatrix();
        canvas.save();
        canvas.concat(mImageMatrix);
        canvas.drawBitmap(mBackground, 0, 0, null);
        drawMosaicOver(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchLayer == null) {
            return false;
        }
        updateMatrix();
        float[] point = {event.getX(), event.getY()};
        mInverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(point[0], point[1]);
                break;
            default:
                break;
        }
        mBrushPaint.setStrokeWidth(mInverse.mapRadius(mBrushWidth));
        Canvas canvas = new Canvas(mTouchLayer);
        canvas.drawPath(mPath, mBrushPaint);
        invalidate();
        return true;
    }
}
