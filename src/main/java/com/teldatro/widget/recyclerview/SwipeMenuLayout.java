package com.teldatro.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.teldatro.lib_common.R;

/**
 * A row whose content slides sideways to show a menu: the left menu (id swipe_left, else the first
 * child) comes in from the left, the right menu (swipe_right, else the third child) from the right
 * of the content (swipe_content, else the second child). A drag past half a menu's width opens it,
 * less closes it; a tap on the content of an open row closes it.
 */
public class SwipeMenuLayout extends FrameLayout {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;
    private static final int DEFAULT_DURATION = 200;

    /** Told when a menu has opened; position is the row's adapter position (-1 outside a list). */
    public interface IStateChangeListener {
        void onMenuOpenLeft(SwipeMenuLayout layout, int position);

        void onMenuOpenRight(SwipeMenuLayout layout, int position);
    }

    private View leftMenu;
    private View contentView;
    private View rightMenu;
    private final OverScroller scroller;
    private final int touchSlop;
    private boolean swipeEnable = true;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private IStateChangeListener stateChangeListener;
    private int position = -1;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    private void findParts() {
        leftMenu = findViewById(R.id.swipe_left);
        rightMenu = findViewById(R.id.swipe_right);
        contentView = findViewById(R.id.swipe_content);
        if (leftMenu == null && getChildCount() > 0 && getChildAt(0) instanceof SwipeMenuView) {
            leftMenu = getChildAt(0);
        }
        if (rightMenu == null && getChildCount() > 2 && getChildAt(2) instanceof SwipeMenuView) {
            rightMenu = getChildAt(2);
        }
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != leftMenu && child != rightMenu) {
                    contentView = child;
                    break;
                }
            }
        }
    }

    /** Puts view in as the row's content (a list item wrapped by SwipeRecyclerView). */
    public void setContentView(View view) {
        if (contentView != null && contentView.getParent() == this) {
            removeView(contentView);
        }
        contentView = view;
        addView(view, Math.min(1, getChildCount()),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getContentView() {
        return contentView;
    }

    void setPosition(int position) {
        this.position = position;
    }

    public void setStateChangeListener(IStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    private int leftWidth() {
        return leftMenu != null && leftMenu.getVisibility() != GONE ? leftMenu.getMeasuredWidth() : 0;
    }

    private int rightWidth() {
        return rightMenu != null && rightMenu.getVisibility() != GONE ? rightMenu.getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (contentView == null) {
            findParts();
        }
        if (contentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? contentView.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = contentView.getMeasuredHeight();
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (View menu : new View[]{leftMenu, rightMenu}) {
            if (menu != null) {
                menu.measure(free, menuHeight);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != contentView && child != leftMenu && child != rightMenu) {
                child.setVisibility(GONE);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (contentView == null) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        int width = right - left;
        int height = bottom - top;
        contentView.layout(0, 0, width, height);
        if (leftMenu != null) {
            leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, height);
        }
        if (rightMenu != null) {
            rightMenu.layout(width, 0, width + rightMenu.getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (swipeEnable && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                float contentX = ev.getX() + getScrollX();
                if (isMenuOpen() && contentX >= 0 && contentX <= getWidth()) {
                    smoothCloseMenu();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!swipeEnable) {
                    return false;
                }
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    int target = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(-leftWidth(), Math.min(rightWidth(), target)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void settle() {
        int x = getScrollX();
        if (x > 0 && x > rightWidth() / 2) {
            smoothOpenRightMenu(DEFAULT_DURATION);
        } else if (x < 0 && -x > leftWidth() / 2) {
            smoothOpenLeftMenu(DEFAULT_DURATION);
        } else {
            smoothCloseMenu();
        }
    }

    public boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    public boolean isLeftMenuOpen() {
        return getScrollX() < 0 && -getScrollX() >= leftWidth();
    }

    public boolean isRightMenuOpen() {
        return getScrollX() > 0 && getScrollX() >= rightWidth();
    }

    public void smoothOpenRightMenu(int duration) {
        scrollSmoothly(rightWidth(), duration);
        if (stateChangeListener != null) {
            stateChangeListener.onMenuOpenRight(this, position);
        }
    }

    public void smoothOpenLeftMenu(int duration) {
        scrollSmoothly(-leftWidth(), duration);
        if (stateChangeListener != null) {
            stateChangeListener.onMenuOpenLeft(this, position);
        }
    }

    public void smoothCloseMenu() {
        scrollSmoothly(0, DEFAULT_DURATION);
    }

    private void scrollSmoothly(int targetX, int duration) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scroller.startScroll(getScrollX(), 0, targetX - getScrollX(), 0, duration);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
