package com.teldatro.drawer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks a picture with ovals: each drag draws the oval inscribed in the rectangle from the touch
 * start to the current point. Works like TuyaView (init, undo, redo, clear, resultBitmap), with
 * ovals in place of free strokes.
 */
public class ShapeCircleView extends View {
    private Bitmap resultBitmap;
    private Canvas mCanvas;
    private final Paint mBitmapPaint = new Paint(Paint.DITHER_FLAG);
    private Paint paint;
    private RectF mCurrent;
    private float mStartX;
    private float mStartY;
    private int canvasWidth;
    private int canvasHeight;
    private final List<DrawOval> savePath = new ArrayList<>();
    private final List<DrawOval> cancelPath = new ArrayList<>();

    public static int strokeWidth = 6;
    public static int color = Color.RED;

    public ShapeCircleView(Context context) {
        super(context);
    }

    public ShapeCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(int w, int h) {
        canvasWidth = w;
        canvasHeight = h;
        resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(resultBitmap);
        paint = newPaint();
        savePath.clear();
        cancelPath.clear();
    }

    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    private Paint newPaint() {
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        p.setColor(color);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        if (resultBitmap != null) {
            canvas.drawBitmap(resultBitmap, 0f, 0f, mBitmapPaint);
        }
        // The oval being dragged is drawn over the finished bitmap.
        if (mCurrent != null && paint != null) {
            canvas.drawOval(mCurrent, paint);
        }
    }

    private void redraw() {
        resultBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        mCanvas.setBitmap(resultBitmap);
        for (DrawOval oval : savePath) {
            mCanvas.drawOval(oval.rect, oval.paint);
        }
        invalidate();
    }

    /**
     * Removes the last oval. Returns how many ovals remain, or -1 when there was nothing to undo.
     */
    public int undo() {
        if (mCanvas == null || savePath.isEmpty()) {
            return -1;
        }
        cancelPath.add(savePath.remove(savePath.size() - 1));
        redraw();
        return savePath.size();
    }

    /**
     * Puts back the last undone oval. Returns the number of ovals still redoable.
     */
    public int redo() {
        if (mCanvas == null || cancelPath.isEmpty()) {
            return cancelPath.size();
        }
        savePath.add(cancelPath.remove(cancelPath.size() - 1));
        redraw();
        return cancelPath.size();
    }

    public void clear() {
        // Does nothing until init() has set a positive size.
        if (canvasWidth > 0 && canvasHeight > 0) {
            savePath.clear();
            cancelPath.clear();
            redraw();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                paint = newPaint();
                // Starting a new oval discards the redo history.
                cancelPath.clear();
                mStartX = x;
                mStartY = y;
                mCurrent = new RectF(x, y, x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    mCurrent.set(Math.min(mStartX, x), Math.min(mStartY, y), Math.max(mStartX, x), Math.max(mStartY, y));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mCurrent != null) {
                    mCurrent.set(Math.min(mStartX, x), Math.min(mStartY, y), Math.max(mStartX, x), Math.max(mStartY, y));
                    mCanvas.drawOval(mCurrent, paint);
                    savePath.add(new DrawOval(new RectF(mCurrent), paint));
                    mCurrent = null;
                    invalidate();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static final class DrawOval {
        final RectF rect;
        final Paint paint;

        DrawOval(RectF rect, Paint paint) {
            this.rect = rect;
            this.paint = paint;
        }
    }
}
