/*
 * Tints the view outside one rectangle and outlines that rectangle, which is given as left x, top
 * y, width and heigth in view pixels. setRectPosition stores the values and requests a redraw.
 * onDraw rebuilds four non-overlapping bands around the rectangle on every frame.
 */
package com.teldatro.aicheck.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.teldatro.aicheck.R;

public class RectMaskView extends View{

    private float x;
    private float y;
    private float width;
    private float heigth;

    Paint paint;
    Paint whitePaint;

    RectF topRect;
    RectF bottomRect;
    RectF leftRect;
    RectF rightRect;


    public RectMaskView(Context context) {
        super(context);
        initView();
    }

    public RectMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RectMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        paint = new Paint();
        paint.setColor(Color.parseColor("#330021FF"));
        whitePaint = new Paint();
        whitePaint.setColor(getContext().getResources().getColor(R.color.white));
        topRect = new RectF(0,0,0,0);
        bottomRect = new RectF(0,0,0,0);
        leftRect = new RectF(0,0,0,0);
        rightRect = new RectF(0,0,0,0);
        // All values stay zero until setRectPosition runs, so the bottom band first covers the
        // whole view and the entire view is tinted.
        x = 0;
        y = 0;
        width = 0;
        heigth = 0;
    }

    public void setRectPosition(float x, float y, float width, float heigth){
        this.x  = x;
        this.y = y;
        this.width = width;
        this.heigth = heigth;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Top and bottom bands span the full width, while left and right bands cover only the
        // rectangle's height, so no area is tinted twice.
        topRect.set(0,0,getWidth(),y);
        bottomRect.set(0,y + heigth,getWidth(),getHeight());
        leftRect.set(0,y,x,y + heigth);
        rightRect.set(x + width,y,getWidth(),y + heigth);
        canvas.drawRect(topRect,paint);
        canvas.drawRect(bottomRect,paint);
        canvas.drawRect(leftRect,paint);
        canvas.drawRect(rightRect,paint);
        // whitePaint has no stroke width set, so the outline is drawn as a hairline.
        canvas.drawLine(x,y,x,y + heigth, whitePaint);
        canvas.drawLine(x,y,x + width,y,whitePaint);
        canvas.drawLine(x,y + heigth, x + width,y + heigth,whitePaint);
        canvas.drawLine(x + width,y,x + width, y + heigth,whitePaint);

    }
}
