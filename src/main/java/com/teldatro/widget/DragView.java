/*
 * A LinearLayout that the user drags around by touch, and that reports taps on its upper or lower
 * part through a Callback. onMeasure caches the screen size less the status bar height, which
 * onTouchEvent later uses to keep the view in bounds. On DOWN, onTouchEvent records the time, the
 * size and which child region was hit. Each MOVE shifts the view by the finger's incremental raw
 * movement. On UP, a short, nearly still gesture invokes the callback; any other release, or a
 * cancel, animates translationX back to 0.
 */
package com.teldatro.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.teldatro.lib_utils.ScreenUtils;
import com.teldatro.utils.CommonUtils;

public class DragView extends LinearLayout {
    /**
     * Raw screen coordinates of the last handled event; they are overwritten after each MOVE so
     * the next delta covers only the newest step.
     */
    float downX;
    float downY;

    float moveX;
    float moveY;
    /**
     * Screen bounds refreshed on every measure pass; the height excludes the status bar, which
     * lowers the vertical clamp limit in onTouchEvent.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    private int mWidth;
    private int mHeight;

    private Callback callback;
    /**
     * Region hit by the last DOWN: 0 for the upper part, 1 for the part covered by the second
     * child's height at the bottom.
     */
    private int clickPos = -1;
    private float view1Y;
    private float view2Y;
    private Context context;
    private long lastClickTime;
    /**
     * Number of MOVE events since the last DOWN; the tap test on UP allows at most 5.
     */
    private int moveCount = 0;

    public DragView(Context context) {
        super(context);
        this.context = context;
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mScreenWidth = ScreenUtils.getScreenWidth(context);
        mScreenHeight = ScreenUtils.getScreenHeight(context);
        mScreenHeight-= CommonUtils.getStatusBarHeight(getContext());
    }

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super's result is returned only when the action matches no case or an exception is
        // caught.
        boolean re = super.onTouchEvent(event);
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moveCount = 0;
                    lastClickTime = System.currentTimeMillis();
                    mWidth = getMeasuredWidth();
                    mHeight = getMeasuredHeight();

                    view1Y = getChildAt(0).getHeight();
                    view2Y = getChildAt(1).getHeight();

                    // Example: mHeight 200 and a second child 80 tall give clickPos 0 for y from 0
                    // to 120, and 1 below that.
                    if (event.getY() >= 0 && event.getY() <= mHeight - view2Y)
                        clickPos = 0;
                    else
                        clickPos = 1;

                    downX = event.getRawX();
                    downY = event.getRawY();
                    // Returning true on DOWN is what keeps the following MOVE and UP events coming
                    // to this view.
                    return true;

                case MotionEvent.ACTION_MOVE:
                    moveCount++;
                    moveX = event.getRawX();
                    moveY = event.getRawY();

                    float deltaX = moveX - downX;
                    float deltaY = moveY - downY;
                    // Example: on a screen 1080 wide with mWidth 200, x is kept within 0 to 880; y
                    // is clamped the same way against mScreenHeight.
                    float x = getX() + deltaX;
                    float y = getY() + deltaY;

                    // 限制在屏幕范围内
                    if (x < 0)
                        x = 0;
                    else if (x > mScreenWidth - mWidth)
                        x = mScreenWidth - mWidth;

                    if (y < 0)
                        y = 0;
                    else if (y > mScreenHeight - mHeight)
                        y = mScreenHeight - mHeight;

                    setX(x);
                    setY(y);
                    // Re-basing on the current point makes each delta incremental, so the view
                    // tracks the finger without drifting.
                    downX = moveX;
                    downY = moveY;
                    return true;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // A tap means an UP under 300 ms and at most 5 move events.
                    if (event.getAction() == MotionEvent.ACTION_UP && System.currentTimeMillis() - lastClickTime < 300 && moveCount <= 5){
                        if (callback != null) {
                            if (clickPos == 0) {
                                callback.onView1Click(this);
                            } else if (clickPos == 1) {
                                callback.onView2Click(this);
                            }
                        }
                    }else {
                        // setX stores the offset in translationX, so animating it to 0 slides the
                        // view back to its laid-out horizontal position; its vertical position is
                        // kept.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationX", 0);
                        objectAnimator.setInterpolator(new DecelerateInterpolator());
                        objectAnimator.setDuration(300);
                        objectAnimator.start();
                    }
                    return false;
            }
        }catch (Exception e){
            // Any exception, such as getChildAt returning null when there are fewer than two
            // children, is printed, and super's result is returned instead.
            e.printStackTrace();
        }
        return re;
    }

    /**
     * Receives this DragView on a tap: onView1Click for region 0, onView2Click for region 1.
     */
    public interface Callback{
        void onView1Click(View view);
        void onView2Click(View view);
    }
}
