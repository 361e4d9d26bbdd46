package com.teldatro.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A list row that slides open to the left: its first child is the menu underneath (a delete
 * button), its second child the content on top. Dragging the content left by more than half the
 * menu's width opens the row, less closes it again; the delegate hears each change.
 */
public class SwipeItemLayout extends RelativeLayout {

    public interface SwipeItemLayoutDelegate {
        void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout);
    }

    private static final long ANIM_MS = 200;

    private SwipeItemLayoutDelegate mDelegate;
    private boolean mSwipeAble = true;
    private boolean mOpened;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    private boolean mDragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(SwipeItemLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setSwipeAble(boolean swipeAble) {
        mSwipeAble = swipeAble;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public boolean isClosed() {
        return !mOpened;
    }

    /** Closes at once, without telling the delegate. */
    public void close() {
        View top = getTopView();
        if (top != null) {
            top.animate().cancel();
            top.setTranslationX(0);
        }
        mOpened = false;
    }

    public void closeWithAnim() {
        slideTo(0, false);
    }

    /** Slides the top view aside to uncover the menu, telling the delegate once it is open. */
    public void openWithAnim() {
        if (mDelegate != null) {
            mDelegate.onSwipeItemLayoutStartOpen(this);
        }
        slideTo(-getMenuWidth(), true);
    }

    private View getTopView() {
        return getChildCount() >= 2 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        return getChildCount() >= 2 ? getChildAt(0).getWidth() : 0;
    }

    private void slideTo(float translation, boolean open) {
        View top = getTopView();
        if (top == null) {
            return;
        }
        top.animate().cancel();
        top.animate().translationX(translation).setDuration(ANIM_MS).setListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) {
                    return;
                }
                boolean changed = mOpened != open;
                mOpened = open;
                if (changed && mDelegate != null) {
                    if (open) {
                        mDelegate.onSwipeItemLayoutOpened(SwipeItemLayout.this);
                    } else {
                        mDelegate.onSwipeItemLayoutClosed(SwipeItemLayout.this);
                    }
                }
            }
        }).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeAble || getTopView() == null || getMenuWidth() == 0) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartTranslation = getTopView().getTranslationX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void startDrag() {
        mDragging = true;
        getTopView().animate().cancel();
        getParent().requestDisallowInterceptTouchEvent(true);
        if (!mOpened && mDelegate != null) {
            mDelegate.onSwipeItemLayoutStartOpen(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = getTopView();
        if (!mSwipeAble || top == null || getMenuWidth() == 0) {
            return super.onTouchEvent(event);
        }
        int menuWidth = getMenuWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mStartTranslation = top.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    startDrag();
                }
                if (mDragging) {
                    top.setTranslationX(Math.max(-menuWidth, Math.min(0, mStartTranslation + dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    boolean open = -top.getTranslationX() > menuWidth / 2f;
                    slideTo(open ? -menuWidth : 0, open);
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }
}
