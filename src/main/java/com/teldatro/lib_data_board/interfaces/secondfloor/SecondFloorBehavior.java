package com.teldatro.lib_data_board.interfaces.secondfloor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * 首页主体与二楼的联动 Behavior，挂在主体（首页 body）上，二楼在主体之后。
 * <p>
 * 主体滚到顶后继续下拉，主体随手指下移，回报下拉进度（0~100）；松手时超过阈值且允许进入二楼，
 * 主体动画移到底部，只留出底部一条（回到工作台），露出二楼；否则弹回原位。
 * {@link #enterSecondFloor()} / {@link #leaveSecondFloor()} 以动画进入、离开二楼。
 * <p>
 * 状态：{@link #STATE_NORMAL} 原位，{@link #STATE_PULLING} 下拉中，{@link #STATE_RELEASE_TO_ENTER}
 * 下拉已过阈值，{@link #STATE_ENTERING} 进入二楼动画中，{@link #STATE_SECOND_FLOOR} 在二楼，
 * {@link #STATE_EXITING} 离开二楼动画中。
 */
public class SecondFloorBehavior extends CoordinatorLayout.Behavior<View> {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_RELEASE_TO_ENTER = 2;
    public static final int STATE_ENTERING = 3;
    public static final int STATE_SECOND_FLOOR = 4;
    public static final int STATE_EXITING = 5;

    /** 下拉阻尼：手指移动 2 像素，主体移动 1 像素 */
    private static final float DRAG_RATE = 0.5f;
    /** 进入二楼所需的下拉距离 (dp) */
    private static final int ENTER_DISTANCE_DP = 100;
    /** 在二楼时主体留在底部的高度 (dp) */
    private static final int BODY_PEEK_DP = 60;
    private static final long ANIMATION_DURATION = 300;

    private final float density;
    private boolean hasBoard;
    private boolean enableEnterSecondFloor = true;
    private int state = STATE_NORMAL;
    private boolean isPullDown = false;

    private View child;
    private ValueAnimator animator;
    private Interpolator enterInterpolator = new DecelerateInterpolator();
    private Interpolator exitInterpolator = new DecelerateInterpolator();

    private OnEnterSecondFloorListener onEnterSecondFloorListener;
    private OnExitSecondFloorListener onExitSecondFloorListener;
    private OnStateChangeListener onStateChangeListener;
    private OnHeaderProgressListener onHeaderProgressListener;
    private OnPullDownStateListener onPullDownListener;

    /**
     * @param hasTopBoard the top board sits inside the body and moves with it, so the pull and
     *                    the second floor work the same with or without it
     */
    public SecondFloorBehavior(Context context, boolean hasBoard, boolean hasTopBoard, AttributeSet attrs) {
        super(context, attrs);
        this.density = context.getResources().getDisplayMetrics().density;
        this.hasBoard = hasBoard;
    }

    public void setOnEnterSecondFloorListener(OnEnterSecondFloorListener listener) {
        this.onEnterSecondFloorListener = listener;
    }

    public void setOnExitSecondFloorListener(OnExitSecondFloorListener listener) {
        this.onExitSecondFloorListener = listener;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.onStateChangeListener = listener;
    }

    public void setOnHeaderProgressListener(OnHeaderProgressListener listener) {
        this.onHeaderProgressListener = listener;
    }

    public void setOnPullDownListener(OnPullDownStateListener listener) {
        this.onPullDownListener = listener;
    }

    public void setEnterAnimationInterpolator(Interpolator interpolator) {
        this.enterInterpolator = interpolator;
    }

    public void setExitAnimationInterpolator(Interpolator interpolator) {
        this.exitInterpolator = interpolator;
    }

    public Interpolator getEnterAnimationInterpolator() {
        return enterInterpolator;
    }

    public Interpolator getExitAnimationInterpolator() {
        return exitInterpolator;
    }

    public boolean getHasBoard() {
        return hasBoard;
    }

    /**
     * Without a board there is no second floor: the body can no longer be pulled down.
     */
    public void setHasBoard(boolean hasBoard) {
        this.hasBoard = hasBoard;
    }

    public boolean getEnableEnterSecondFloor() {
        return enableEnterSecondFloor;
    }

    public void setEnableEnterSecondFloor(boolean enable) {
        this.enableEnterSecondFloor = enable;
    }

    public int getState() {
        return state;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        this.child = child;
        // The parent lays the body out as usual; the pull only moves it by its translation.
        return false;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        this.child = child;
        boolean start = (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && type == ViewCompat.TYPE_TOUCH
                && hasBoard && isDraggableState();
        if (start && animator != null) {
            // A new drag takes the body from wherever the spring-back left it.
            animator.removeAllListeners();
            animator.cancel();
        }
        return start;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Pushing up while the body is pulled down moves the body back before its content scrolls.
        if (dy > 0 && child.getTranslationY() > 0 && isDraggableState()) {
            float offset = Math.min(dy * DRAG_RATE, child.getTranslationY());
            setBodyOffset(child.getTranslationY() - offset);
            consumed[1] = Math.round(offset / DRAG_RATE);
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                               @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, @NonNull int[] consumed) {
        // The body's content is at its top and the finger keeps pulling down.
        if (dyUnconsumed < 0 && type == ViewCompat.TYPE_TOUCH && hasBoard && isDraggableState()) {
            setBodyOffset(child.getTranslationY() - dyUnconsumed * DRAG_RATE);
            consumed[1] += dyUnconsumed;
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                    @NonNull View target, float velocityX, float velocityY) {
        // No fling while the body is pulled down: the release decides where it goes.
        return child.getTranslationY() > 0;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                   @NonNull View target, int type) {
        if (type != ViewCompat.TYPE_TOUCH || !isDraggableState()) {
            return;
        }
        if (state == STATE_RELEASE_TO_ENTER && enableEnterSecondFloor) {
            enterSecondFloor();
        } else if (child.getTranslationY() > 0) {
            animateBody(0f, exitInterpolator, STATE_NORMAL);
        }
    }

    /**
     * 进入二楼：主体动画移到底部，只留出 {@link #BODY_PEEK_DP} 高的一条
     */
    public void enterSecondFloor() {
        if (child == null || state == STATE_ENTERING || state == STATE_SECOND_FLOOR) {
            return;
        }
        setState(STATE_ENTERING);
        animateBody(getSecondFloorOffset(), enterInterpolator, STATE_SECOND_FLOOR);
    }

    /**
     * 离开二楼：主体动画回到原位
     */
    public void leaveSecondFloor() {
        if (child == null || (state != STATE_SECOND_FLOOR && state != STATE_ENTERING)) {
            return;
        }
        setState(STATE_EXITING);
        animateBody(0f, exitInterpolator, STATE_NORMAL);
    }

    private boolean isDraggableState() {
        return state == STATE_NORMAL || state == STATE_PULLING || state == STATE_RELEASE_TO_ENTER;
    }

    private float getEnterDistance() {
        return ENTER_DISTANCE_DP * density;
    }

    private float getSecondFloorOffset() {
        ViewGroup parent = (ViewGroup) child.getParent();
        int height = parent != null ? parent.getHeight() : child.getHeight();
        return Math.max(0f, height - BODY_PEEK_DP * density);
    }

    /**
     * Moves the body while it is dragged, and reports progress, pull-down and pulling states.
     */
    private void setBodyOffset(float offset) {
        offset = Math.max(0f, offset);
        child.setTranslationY(offset);
        dispatchProgress(offset);
        dispatchPullDown(offset > 0);
        if (offset <= 0) {
            setState(STATE_NORMAL);
        } else if (offset >= getEnterDistance() && enableEnterSecondFloor) {
            setState(STATE_RELEASE_TO_ENTER);
        } else {
            setState(STATE_PULLING);
        }
    }

    private void animateBody(final float to, Interpolator interpolator, final int endState) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        final View body = child;
        animator = ValueAnimator.ofFloat(body.getTranslationY(), to);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            body.setTranslationY(value);
            dispatchProgress(value);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                body.setTranslationY(to);
                dispatchPullDown(to > 0);
                int previous = state;
                setState(endState);
                if (endState == STATE_SECOND_FLOOR) {
                    if (onEnterSecondFloorListener != null) {
                        onEnterSecondFloorListener.onEnterSecondFloor();
                    }
                } else if (previous == STATE_EXITING && onExitSecondFloorListener != null) {
                    onExitSecondFloorListener.onExitSecondFloor();
                }
            }
        });
        animator.start();
    }

    private void dispatchProgress(float offset) {
        if (onHeaderProgressListener != null) {
            int percent = (int) Math.min(100f, offset * 100f / getEnterDistance());
            onHeaderProgressListener.onProgressChange(percent);
        }
    }

    private void dispatchPullDown(boolean pullDown) {
        if (pullDown != isPullDown) {
            isPullDown = pullDown;
            if (onPullDownListener != null) {
                onPullDownListener.onPullDownState(pullDown);
            }
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (onStateChangeListener != null) {
                onStateChangeListener.onStateChange(newState);
            }
        }
    }
}
