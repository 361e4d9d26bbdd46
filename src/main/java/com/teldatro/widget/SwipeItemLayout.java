package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row that slides open to the left to uncover action buttons. It holds two children: the
 * first is the action area laid at the right edge, the second the row's content on top of it.
 * Dragging the content left past half the action width (or a quick fling) opens the row,
 * otherwise it slides back. The delegate hears when a row starts to open, opened and closed.
 */
public class SwipeItemLayout extends FrameLayout {

    /** Each callback does nothing unless overridden. */
    public interface SwipeItemLayoutDelegate {
        default void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
        }

        default void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
        }

        default void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
        }
    }

    private static final long ANIM_DURATION = 200;

    private final int touchSlop;
    private SwipeItemLayoutDelegate delegate;
    private boolean swipeAble = true;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startTranslation;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(SwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
        if (!swipeAble) {
            close();
        }
    }

    public boolean isSwipeAble() {
        return swipeAble;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isClosed() {
        return !opened;
    }

    private View actionView() {
        return getChildCount() >= 2 ? getChildAt(0) : null;
    }

    private View contentView() {
        return getChildCount() >= 2 ? getChildAt(1) : null;
    }

    private int actionWidth() {
        View action = actionView();
        return action == null ? 0 : action.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View action = actionView();
        if (action != null) {
            int width = right - left;
            action.layout(width - action.getMeasuredWidth(), action.getTop(), width, action.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeAble || contentView() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                startTranslation = contentView().getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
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
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        if (!opened && delegate != null) {
            delegate.onSwipeItemLayoutStartOpen(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = contentView();
        if (!swipeAble || content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = content.getTranslationX();
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    float translation = startTranslation + ev.getX() - downX;
                    content.setTranslationX(Math.max(-actionWidth(), Math.min(0, translation)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (-content.getTranslationX() > actionWidth() / 2f) {
                        openWithAnim();
                    } else {
                        closeWithAnim();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void openWithAnim() {
        View content = contentView();
        if (content == null) {
            return;
        }
        content.animate().translationX(-actionWidth()).setDuration(ANIM_DURATION).start();
        setOpened(true);
    }

    public void closeWithAnim() {
        View content = contentView();
        if (content == null) {
            return;
        }
        content.animate().translationX(0).setDuration(ANIM_DURATION).start();
        setOpened(false);
    }

    /** Closes at once, without animation. */
    public void close() {
        View content = contentView();
        if (content != null) {
            content.animate().cancel();
            content.setTranslationX(0);
        }
        setOpened(false);
    }

    private void setOpened(boolean open) {
        boolean changed = opened != open;
        opened = open;
        if (changed && delegate != null) {
            if (open) {
                delegate.onSwipeItemLayoutOpened(this);
            } else {
                delegate.onSwipeItemLayoutClosed(this);
            }
        }
    }
}
