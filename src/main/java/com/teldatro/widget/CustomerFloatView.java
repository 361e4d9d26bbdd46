/*
 * Square view meant to float in its own overlay window anchored at the bottom-right corner, and to
 * be dragged by the finger. The constructor stores the starting offsets and prepares the
 * WindowManager params but does not add the view to any window. onInterceptTouchEvent takes the
 * gesture from child views once a move passes a small slop, and onTouchEvent then moves the window
 * with updateViewLayout.
 */
package com.teldatro.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.teldatro.lib_common.R;
import com.teldatro.lib_utils.video.WindowUtil;
import com.socks.library.KLog;

public class CustomerFloatView extends FrameLayout {

    private static final String TAG = "CustomerFloatView";

    /**
     * Despite its name, SCROLL_TYPE_HORIZONTAL is set when movement on either axis passes the
     * slop.
     */
    private static final int SCROLL_TYPE_INVALID = 0;
    private static final int SCROLL_TYPE_HORIZONTAL = 1;

    private int scrollType = SCROLL_TYPE_INVALID;
    private float mLastMotionX;
    private float mLastMotionY;
    private int mTouchSlop;
    /**
     * These start as the initial window offsets. From the first move of a drag they hold the
     * finger's raw position plus the window offset at that moment.
     */
    private int floatX, floatY;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private boolean firstTouch = true;

    public CustomerFloatView(Context context, int x, int y) {
        super(context);
        floatX = x;
        floatY = y;
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // A third of the system touch slop makes small drags count sooner; for example, a scaled
        // slop of 24 px gives 8.
        mTouchSlop = configuration.getScaledTouchSlop() / 3;
        KLog.e(TAG, "mTouchSlop:" + mTouchSlop);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.bg_sy_kf_select);
        initWindow();
    }

    private void initWindow() {
        mWindowManager = WindowUtil.getWindowManager(getContext().getApplicationContext());
        mParams = new WindowManager.LayoutParams();
        // The overlay type is chosen by API level: TYPE_APPLICATION_OVERLAY from Android 8.0,
        // TYPE_SYSTEM_ALERT below it. Both need the system overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        mParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input keeps going to the windows behind this one.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With END | BOTTOM, x and y are distances from the right and bottom edges. Moving the
        // finger right therefore lowers x, which is why onTouchEvent subtracts the raw position.
        mParams.gravity = Gravity.END | Gravity.BOTTOM;
        int size = WindowUtil.dp2px(getContext(), 50);
        mParams.width = size;
        mParams.height = size;
        mParams.x = floatX;
        mParams.y = floatY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(ev);
                // Returning true once the slop is passed sends the rest of the gesture to this
                // view's onTouchEvent and cancels it for the children.
                return scrollType == SCROLL_TYPE_HORIZONTAL;
        }

        return super.onInterceptTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        mLastMotionX = ev.getX();
        mLastMotionY = ev.getY();
        scrollType = SCROLL_TYPE_INVALID;
    }

    private void onMove(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        // The type is decided once per gesture; onDown resets it when the next gesture starts.
        if (scrollType == SCROLL_TYPE_INVALID) {
            final int dx = Math.abs((int) (x - mLastMotionX));
            final int dy = (int) Math.abs(y - mLastMotionY);

            if (dx > mTouchSlop || dy > mTouchSlop) {
                scrollType = SCROLL_TYPE_HORIZONTAL;
            } else {
                scrollType = SCROLL_TYPE_INVALID;
            }
            KLog.e(TAG, "mTouchSlop--x:" + dx + ",y:" + dy + "---scrollType:" + scrollType);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // On the first move, floatX and floatY are overwritten with the grab point plus the
                // current END | BOTTOM offsets. The view then follows the finger without jumping.
                if (firstTouch) {
                    floatX = rawX + mParams.x;
                    floatY = rawY + mParams.y;
                    firstTouch = false;
                }
                // Example: grabbed at rawX 1000 with x 40, floatX becomes 1040. When the finger
                // moves to 900, x becomes 140, so the window moves 100 px left.
                mParams.x = floatX - rawX;
                mParams.y = floatY - rawY;
                mWindowManager.updateViewLayout(this, mParams);
                break;
            // Resetting here makes the next drag compute a fresh anchor from wherever the window
            // now sits.
            case MotionEvent.ACTION_UP:
                firstTouch = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                firstTouch = true;
                break;
        }
        return super.onTouchEvent(event);
    }
}
