/*
 * A floating button the user can drag inside its parent: touch events move it on one axis or both,
 * depending on moveStyle, and keep it inside the parent's width and 55dp clear of the top and
 * bottom. On release it animates to the side that the last touch x falls on, 20px from that edge
 * and unrotated, posts HideEvent(false) and DirectionEvent, and restarts a 4 s timer. When the
 * timer fires, runnable slides the button 80px further out and tilts it by ±45°, then posts
 * HideEvent(true). If order labels are showing, runnable first hides them and delays the slide by
 * another 3 s. The touch code, the timers and the public show/hide methods all share the isLeft,
 * isHide and isShowOrder flags.
 */
package com.teldatro.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.teldatro.event.CustomerFloat.CustomerFloatPositionEvent;
import com.teldatro.event.CustomerFloat.DirectionEvent;
import com.teldatro.event.CustomerFloat.HideEvent;
import com.teldatro.lib_common.R;

import org.greenrobot.eventbus.EventBus;

public class DragFloatActionNewButton extends RelativeLayout {

    private SimpleDraweeView imgLeft;
    private SimpleDraweeView imgRight;

    /**
     * Raw screen coordinates of the previous touch event; ACTION_MOVE takes its deltas from them,
     * and lastX also picks the snap side in moveHide.
     */
    private int lastX, lastY;
    /**
     * 判断是否是拖动
     */
    private boolean isDrag;
    /**
     * Captured on each ACTION_DOWN, together with the parent's size below, so the drag bounds come
     * from the most recent press and stay 0 until the first one.
     */
    private ViewGroup parent;


    private int parentHeight;
    private int parentWidth;


    private TextView tvLeft;
    private TextView tvRight;
    private LinearLayout linearLeft;
    private LinearLayout linearRight;

    /**
     * 是否靠左边
     */
    public boolean isLeft;
    /**
     * 是否隐藏
     */
    public boolean isHide;
    /**
     * 是否展开订单
     */
    private boolean isShowOrder;

    private Context mContext;

    /**
     * 水平方向
     */
    private static int DIRECTION_X = 1;

    /**
     * 竖直方向
     */
    private static int DIRECTION_Y = 2;


    /**
     * Created without a Looper, so it uses the looper of the thread that builds the view, and the
     * posted runnables run there.
     */
    Handler handler = new Handler();

    /**
     * The delayed slide made while order labels are showing; it is kept in a field so that
     * myRunable and removeMyRunable can cancel it.
     */
    Runnable runnableChild;

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isLeft) {
                if (isShowOrder) {
                    tvLeft.setVisibility(GONE);
                    tvRight.setVisibility(GONE);
                    runnableChild = new Runnable() {
                        @Override
                        public void run() {
                            // xBy is relative, so a button parked at x=20 ends at x=-60, partly
                            // past the left edge.
                            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(-20.0f * 4).start();
                            setRotation(45);
                            isShowOrder = false;
                        }
                    };
                    // isHide and HideEvent(true) below are set and posted at once, before this
                    // delayed slide runs.
                    handler.postDelayed(runnableChild, 3000);
                } else {
                    animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(-20.0f * 4).start();
                    setRotation(45); // 隐藏，就旋转45°
                }
            } else {
                if (isShowOrder) {
                    tvLeft.setVisibility(GONE);
                    tvRight.setVisibility(GONE);
                    runnableChild = new Runnable() {
                        @Override
                        public void run() {
                            // Mirror of the left case: from parentWidth - width - 20 the button
                            // ends 60px past the right edge.
                            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(20.0f * 4).start();
                            setRotation(-45);
                            isShowOrder = false;
                        }
                    };
                    handler.postDelayed(runnableChild, 3000);
                } else {
                    animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(20.0f * 4).start();
                    setRotation(-45); // 隐藏，就旋转45°
                }
            }
            isHide = true;
            EventBus.getDefault().post(new HideEvent(isHide));
        }
    };
    /**
     * 拖动方向
     */
    private int moveStyle;


    /**
     * This constructor and the XML one inflate customer_float and look up the child views.
     */
    public DragFloatActionNewButton(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.customer_float, this);
        initView();
    }

    public DragFloatActionNewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.customer_float, this);
        initView();
    }

    public DragFloatActionNewButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 方向
     */

    public void setMoveStyle(int moveStyle) {
        this.moveStyle = moveStyle;
    }

    /**
     * moveHide later resets the rotation to 0, and runnable sets it to ±45.
     */
    public void setDragFloatRotation(int rotation) {
        setRotation(rotation);
    }

    /**
     * Binds the child views and gives both image views the same animated drawable through Fresco's
     * res: URI, whose path is the resource id.
     */
    private void initView() {
        linearLeft = findViewById(R.id.linear_left);
        linearRight = findViewById(R.id.linear_right);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        imgLeft = findViewById(R.id.img_left);
        imgRight = findViewById(R.id.img_right);
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.kf_gif))
                .build();
        AbstractDraweeController mController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        // Each image view gets its own controller, because a Fresco controller is attached to only
        // one view at a time.
        AbstractDraweeController mController1 = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();

        imgRight.setController(mController1);
        imgLeft.setController(mController);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts as a tap candidate, so DOWN and MOVE events still reach
                // super.onTouchEvent.
                isDrag = false;
                ViewParent parent = getParent();
                lastX = rawX;
                downX = rawX;
                lastY = rawY;
                downY = rawY;
                if (parent != null) {
                    // Stops a scrolling parent from taking over the MOVE events while the button
                    // is being dragged.
                    parent.requestDisallowInterceptTouchEvent(true);
                    this.parent = (ViewGroup) parent;
                    parentHeight = this.parent.getHeight();
                    parentWidth = this.parent.getWidth();
                }
                // 按下时背景色处理
                setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = 0, dy = 0;
                if (moveStyle == DIRECTION_X) {
                    dx = rawX - lastX;
                    lastX = rawX;
                    dy = 0;
                } else if (moveStyle == DIRECTION_Y) {
                    dx = 0;
                    dy = rawY - lastY;
                    lastY = rawY;
                } else {
                    dx = rawX - lastX;
                    dy = rawY - lastY;
                    lastX = rawX;
                    lastY = rawY;
                }
                // Example: getX()=100 and dx=15 give x=115, which the next line clamps to the
                // range 0 to parentWidth - getWidth().
                float x = getX() + dx;
                float y = getY() + dy;
                // 检测是否到达边缘 左,右
                x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                // 55dp converted to pixels, e.g. 110px at density 2; y is then kept between that
                // value and parentHeight - getHeight() minus the same amount.
                double top55dp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 55, getResources()
                                .getDisplayMetrics());
                double bom55dp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 55, getResources()
                                .getDisplayMetrics());
                y = y < top55dp ?
                        (float) top55dp : (y > parentHeight - getHeight() - bom55dp ?
                        (float) (parentHeight - getHeight() - bom55dp) : y);
                setX(x);
                setY(y);
                setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) (event.getRawX());
                upY = (int) (event.getRawY());
                // Example: down at (100,200) and up at (106,208) give ex=6 and ey=8, so the
                // distance is 10, which still counts as a tap.
                int ex = Math.abs(Math.abs(upX) - Math.abs(downX));
                int ey = Math.abs(Math.abs(upY) - Math.abs(downY));
                // 移动距离不超过10且未隐藏时视为点击
                if ((int) Math.sqrt(ex * ex + ey * ey) <= 10 && !isHide) {
                    isDrag = false;
                } else isDrag = true;

                // Compares the raw screen x with half of the parent's width to choose the side.
                moveHide(lastX);

                // A tap keeps the pressed state, which the framework's ACTION_UP handling checks
                // before it performs a click.
                setPressed(!isDrag);
                // Raw minus local coordinates gives the view's top-left corner on screen at
                // release, before the snap animation moves it.
                EventBus.getDefault().post(new CustomerFloatPositionEvent(rawX - (int) event.getX(), rawY - (int) event.getY()));
                break;
        }
        // For a drag, super is skipped on ACTION_UP, so the click listener does not fire.
        return !isDrag ? super.onTouchEvent(event) : true;
    }

    /**
     * 靠边隐藏
     */
    private void moveHide(int endX) {
        if (endX >= parentWidth / 2) {//靠右边
            // The delta is chosen so that the animation ends at parentWidth - getWidth() - 20;
            // e.g. 1080 - 200 - 500 - 20 = 360 from x=500 ends at 860.
            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(parentWidth - getWidth() - getX() - 20).start();
            isLeft = false;
        } else {//靠左边
            // On the left the animation targets the absolute x=20 instead of a delta.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 20);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
            isLeft = true;
        }
        setRotation(0);  //取消旋转
        isHide = false;
        EventBus.getDefault().post(new HideEvent(isHide));
        // Restarts the hide countdown, so the button slides out 4 s after the last release, or 7 s
        // if order labels are showing.
        myRunable();
        EventBus.getDefault().post(new DirectionEvent(isLeft));
    }


    /**
     * Cancels both pending slides before posting, so only one countdown is ever queued.
     */
    public void myRunable() {
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnableChild);
        handler.postDelayed(runnable, 1000 * 4);
    }

    /**
     * Cancels the countdown without rescheduling it; the button stays out until the next release
     * restarts it.
     */
    public void removeMyRunable() {
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnableChild);
    }

    /**
     * Touch-down and touch-up points in raw coordinates, used only for the tap distance test.
     */
    private int downX = 0;
    private int downY = 0;
    private int upX = 0;
    private int upY = 0;

    public void showLeft(boolean show) {
        linearLeft.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.GONE);
    }

    public void showRight(boolean show) {
        linearRight.setVisibility(View.VISIBLE);
        linearLeft.setVisibility(View.GONE);
    }

    /**
     * 显示订单
     */
    public void showOrder() {
        isShowOrder = true;
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏订单
     */
    public void hideOrder() {
        isShowOrder = false;
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
    }

    /**
     * 判断左右图标是否都隐藏
     */
    public boolean isHideOrder() {
        return imgLeft.getVisibility() == View.GONE && imgRight.getVisibility() == View.GONE;
    }

}
