/*
 * Reveals a bitmap bit by bit, like a strip unrolling, driven by a ValueAnimator.
 * startScrollAnimation sets the direction and animates mUnrolledWidth from 0 up to the bitmap
 * width. Each update calls invalidate, and onDraw copies only the revealed slice. The slice is
 * anchored at the left edge for direction 1 and at the right edge otherwise. The view size cached
 * in onMeasure sizes the destination rectangle.
 */
package com.teldatro.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.teldatro.lib_common.R;

public class ScrollImageView extends View {

    private Paint mPaint;
    private Bitmap mBitmap;
    private int mViewWidth;
    private int mViewHeight;
    /**
     * Width in bitmap pixels revealed so far. It is 0 until an animation runs, so nothing shows
     * before that.
     */
    private float mUnrolledWidth;
    private int mDirection = 1; // 1为从左向右展开，其他为从右向左展开

    public ScrollImageView(Context context) {
        super(context);
        init();
    }

    public ScrollImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The bitmap is decoded here so startScrollAnimation can read its width before the first
        // draw.
        mPaint = new Paint();
        // 加载图片
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_chat_tips);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 保存View的宽高
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            // 取bitmap与跑马灯移动距离的小值，也就是说展开的长度超过bitmap的实际长度，只显示bitmap长度，后面不再显示
            int drawUnrolledWidth = (int) Math.min(mUnrolledWidth, mBitmap.getWidth());
            Rect src;
            Rect dst;
            if (mDirection == 1){
                // Each draw decodes the drawable that matches the direction, so afterwards mBitmap
                // holds whichever one was drawn last.
                mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_chat_tips);
                // The left slice of the bitmap is stretched to full view height from the view's
                // left edge. Revealing 30 of 100 pixels copies source x 0 to 30 into view x 0 to
                // 30.
                src = new Rect(0, 0, drawUnrolledWidth, mBitmap.getHeight());
                dst = new Rect(0, 0, drawUnrolledWidth, mViewHeight);
            }else {
                mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_chat_tips_right);
               // Right-anchored case: revealing 30 of a 100-pixel bitmap copies source x 70 to 100
               // into the last 30 pixels of the view.
               src = new Rect(mBitmap.getWidth() - drawUnrolledWidth, 0, mBitmap.getWidth(), mBitmap.getHeight());
                dst = new Rect(mViewWidth - drawUnrolledWidth, 0, mViewWidth, mViewHeight);
            }
            // 绘制bitmap，每次只绘制已展开的区域


            canvas.drawBitmap(mBitmap, src, dst, mPaint);
        }
    }

    /**
     * 开始跑马灯展开的动画
     *
     * @param direction 方向
     * @param duration 动画的时长
     */
    public void startScrollAnimation(int direction, long duration) {
        mDirection = direction;
        // The range is taken from the bitmap held at call time, so mBitmap must not be null here.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mBitmap.getWidth());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            // ofFloat supplies a Float value. Every frame stores it and requests a redraw.
            mUnrolledWidth = (float) animation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.start();
    }
}
