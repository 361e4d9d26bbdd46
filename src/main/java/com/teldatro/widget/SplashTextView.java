/*
 * Sweeps a highlight across the text by setting a horizontal LinearGradient as the text paint's
 * shader. A Matrix shifts the gradient every 100 ms. onSizeChanged builds the gradient once, at
 * the first nonzero width. Each onDraw then advances the shift and schedules the next redraw, so
 * the sweep continues for as long as the view keeps drawing.
 */
package com.teldatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 通过Matrix实现渐变的splash动画效果
 *
 */
public class SplashTextView extends AppCompatTextView {

    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private Matrix mGradientMatrix;
    private int mViewWidth = 0;
    private int mTranslate = 0;

    public SplashTextView(Context context) {
        super(context);
    }

    public SplashTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The guard builds the gradient only once, so later size changes keep the first width.
        if (mViewWidth == 0) {
            mViewWidth = getMeasuredWidth();
            if (mViewWidth > 0) {
                mPaint = getPaint();
                mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0,
                        new int[]{Color.argb(255, 255,153,0), Color.WHITE,Color.argb(255, 255,153,0)}, null,Shader.TileMode.CLAMP );
                mPaint.setShader(mLinearGradient);
                mGradientMatrix = new Matrix();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mGradientMatrix != null) {
            // Steps by a fifth of the width. With width 500 the shift goes 100, 200, up to 1000,
            // then 1100 is over 1000 and wraps to -500.
            mTranslate += mViewWidth / 5;
            if (mTranslate > 2 * mViewWidth) {
                mTranslate = -mViewWidth;
            }
            mGradientMatrix.setTranslate(mTranslate, 0);
            mLinearGradient.setLocalMatrix(mGradientMatrix);
            // Schedules the next frame 100 ms ahead, which keeps the sweep going.
            postInvalidateDelayed(100);
        }
    }
}
