/*
 * Draws a white filled sine wave across the view's width and can animate it by sweeping the phase.
 * onSizeChanged records the width and centre line and clamps the amplitude to half the height.
 * onDraw fills one-pixel-wide strips from the curve down to the bottom edge. waveAnim starts an
 * endless animator that changes the phase and invalidates on every frame; attaching restarts it
 * and detaching cancels it. When the height is wrap_content or unspecified, the view measures to
 * 60dp.
 */
package com.dallalix.teldatro.widgets.homepagev2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class SinCustomView extends View {

    private final String TAG = "SinCustomView";

    // 正弦型函数
    private Paint waveFirstPaint;
    // 正弦型函数初相
    private float waveFirstPhase;
    // 正弦型函数振幅
    private float waveFirstAmplifier;
    // 正弦型函数频率
    private float waveFirstFrequency;
    private int waveLineFirstWidth;
    private int waveFirstColor,waveSecondColor;

    private int viewWidth;
    /**
     * Half the view height; the wave oscillates around this y.
     */
    private float viewCenterY;
    /**
     * Kept so that attach, detach and repeated waveAnim calls can restart or stop the same
     * animator.
     */
    private ValueAnimator waveAnimator;
    /**
     * Height used whenever the layout does not fix one exactly.
     */
    private static final int DEF_HEIGHT = 60; //dp

    public SinCustomView(Context context) {
        this(context, null);
    }

    public SinCustomView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SinCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        this.waveFirstColor = Color.WHITE;
        this.waveLineFirstWidth = 14; //px
        this.waveFirstAmplifier = 60;   //60px
        // Stored in degrees and converted to radians in onDraw.
        this.waveFirstPhase = 45;   //45度
        // A frequency of 1 draws exactly one full period across viewWidth.
        this.waveFirstFrequency = 1;

        this.waveFirstPaint = new Paint();
        this.waveFirstPaint.setColor(this.waveFirstColor);
        this.waveFirstPaint.setAntiAlias(true);
        this.waveFirstPaint.setStyle(Paint.Style.FILL);
        this.waveFirstPaint.setStrokeJoin(Paint.Join.ROUND);
        this.waveFirstPaint.setStrokeCap(Paint.Cap.ROUND);
        this.waveFirstPaint.setStrokeWidth(this.waveLineFirstWidth);
    }


    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        Log.v(TAG,"onDraw");
        // i runs from 0 to viewWidth-2, and each strip spans x = i to i+1. Before onSizeChanged
        // runs, viewWidth is 0 and nothing is drawn.
        for (int i = 0; i < this.viewWidth-1; i++)
        {
            float startX = i;
            // y = centre − A·sin(phase in radians + 2π·f·i / width). The minus sign is there
            // because canvas y grows downward, so positive sine points up. For phase 90 and i 0,
            // sin is 1, so y = centre − A.
            float startY =  this.viewCenterY - this.waveFirstAmplifier * (float)Math.sin( (this.waveFirstPhase * 2 * (float) Math.PI / 360 ) + ( (this.waveFirstFrequency * i * 2 * Math.PI) / viewWidth ) ) ;
            float endX = i+1;
            float endY = this.viewCenterY - this.waveFirstAmplifier * (float)Math.sin( (this.waveFirstPhase * 2 * (float) Math.PI / 360 ) + ( ( this.waveFirstFrequency * (i+1) * 2 * Math.PI) / viewWidth ) );
            // Each path is a quadrilateral from two neighbouring curve points down to the bottom
            // edge and back, so filling all of them covers the area under the curve.
            Path waveFirstPath1 = new Path();
            waveFirstPath1.moveTo(startX,startY);
            waveFirstPath1.lineTo(endX,endY);
            waveFirstPath1.lineTo(endX,getHeight());
            waveFirstPath1.lineTo(startX,getHeight());
            waveFirstPath1.lineTo(startX,startY);
            canvas.drawPath(waveFirstPath1, this.waveFirstPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        // h/2 is integer division, so a height of 61 gives a centre of 30.
        this.viewCenterY = h / 2;
        // When the amplitude would not fit (2A > h), it is set to half the height so the peaks
        // just touch the top. For example, h 100 and A 60 give A 50. Nothing raises it again, so a
        // later, larger size keeps the smaller amplitude.
        this.waveFirstAmplifier = 2 * this.waveFirstAmplifier > h ? this.viewCenterY : this.waveFirstAmplifier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST (wrap_content) and UNSPECIFIED both become an exact default height. EXACTLY
        // keeps the size the parent gave.
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED)
        {
            // Converts 60dp to pixels, for example 180px at density 3.
            int defaultHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEF_HEIGHT, getResources().getDisplayMetrics());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void waveAnim()
    {
        // The phase sweeps 0 to 360 degrees linearly every 800 ms. Since 360 equals 0, the restart
        // has no visible jump. Each call replaces the previous endless animator.
        if (waveAnimator != null)
        {
            waveAnimator.cancel();
        }
        ValueAnimator anim = ValueAnimator.ofFloat(0,1).setDuration(800);
        waveAnimator = anim;
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getAnimatedValue returns the Float boxed as an Object, and the string round trip
                // turns it back into a number.
                Float value = Float.valueOf(animation.getAnimatedValue().toString());
                waveFirstPhase = 360 * value;
                // invalidate makes onDraw redraw the wave with the new phase on every frame.
                invalidate();
            }
        });

        anim.start();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Restarts an animator that detach cancelled. The isStarted check avoids restarting one
        // that is already running. If waveAnim was never called, nothing runs.
        if (waveAnimator != null && !waveAnimator.isStarted())
        {
            waveAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        if (waveAnimator != null)
        {
            // Cancelling on detach stops invalidate calls to a view that is no longer shown. The
            // animator itself is kept so that onAttachedToWindow can start it again.
            waveAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

}
