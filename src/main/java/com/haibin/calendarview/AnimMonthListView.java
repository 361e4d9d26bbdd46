/*
 * An overlay view draws several stacked months for a short time while the calendar switches
 * between a single month, a scrolling month list and a single week row. Callers first load month
 * snapshots with setCurrent, addListToWeekShrink or addMonthToListExpand. They then start one of
 * four transitions. Each transition sets exactly one of four mode flags and starts ValueAnimators
 * that write offset fields and invalidate the view. onDraw then places every header and day cell
 * from those offsets and hands the painting to the subclass's abstract hooks. When the animation
 * ends, the view hides itself, runs the caller's Runnable and notifies the optional
 * OnAnimListener; onAnimEnd or clear empty the loaded months.
 */
package com.haibin.calendarview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cell positions are computed as x = column × mItemWidth + left padding and y = accumulated month
 * offset + row × item height + header height. The active transition's animated offsets then shift
 * that y up or down, so subclasses only paint at the coordinates they are given.
 */
public abstract class AnimMonthListView extends BaseView {

    /**
     * Months in top-to-bottom drawing order; a month's index here is the position passed to the
     * draw hooks, and onDraw draws nothing while this list is empty.
     */
    private final List<YearMonth> mYearMonthList = new ArrayList<>();
    /**
     * Day cells per month, keyed by YearMonth.toString(); if a month in the list has no entry,
     * onDraw returns there and no later month is drawn.
     */
    private final Map<String, List<Calendar>> mCalendarMap = new HashMap<>();
    /**
     * Only one of these four flags is set by each transition; draw and onDrawHeaderAnim test them
     * in a fixed order, and when none is set no cells or headers are painted.
     */
    protected boolean isMonthToMonthListExpanding;
    protected boolean isMonthListToWeekShrinking;
    protected boolean isMonthListToMonthShrinking;
    protected boolean isWeekToMonthListExpanding;
    /**
     * When true, the first stage of the list-to-month shrink animates only to the header height
     * and the second stage starts at once; it is also set to true between the two passes of the
     * two-pass path.
     */
    private boolean isMonthListWithoutDownAnim;
    /**
     * Zero-based row of the selected day inside the current month; week transitions keep this row
     * in place while the rows around it move.
     */
    protected int mCurMonthCurLine;
    /**
     * Offset for the first month in the month-to-list expand, running from minus the header height
     * to 0.
     */
    private float mMonthToMonthListExpandingDownDy;
    /**
     * Offset for the months after the first in the month-to-list expand, running from the leftover
     * view height down to 0.
     */
    private float mMonthToMonthListExpandingUpDy;
    // 当前选中月份在列表中的位置
    protected int mCurrentSelectMonthIndex;
    // 月列表转周的动画
    private float mMonthListToWeekShrinkUpDy;
    private float mMonthListToWeekShrinkDownDy;
    /**
     * Scroll position of the real list at the moment the week shrink starts; onDraw starts its
     * first month at minus this value so the overlay lines up with the list on screen.
     */
    private float mListScrollTop;
    // 周模式转月列表展开的动画
    private float mWeekToMonthListExpandingUpDy;
    private float mWeekToMonthListExpandingDownDy;
    /**
     * Snapshot of the month the user is on; shrink transitions look it up by equals to find
     * mCurrentSelectMonthIndex, and its height sizes the month-to-list expand.
     */
    protected YearMonth mCurYearMonth;
    /**
     * First-stage offset for the list-to-month shrink; it is subtracted from y, so a negative
     * value pushes content down.
     */
    private float mMonthListToMonthShrinkFirstDownDy;
    private float mMothListToMonthShrinkSecondDownDy;
    /**
     * Optional receiver of start and end callbacks; every call site checks it for null.
     */
    private OnAnimListener mAnimListener;
    /**
     * Alpha for text of days outside the month, animated 0→255 on list-to-week and 255→0 on
     * week-to-list; only written here, for subclasses to read while painting.
     */
    protected int mOtherMonthTextAnimAlpha;

    public AnimMonthListView(Context context) {
        super(context);
    }

    public AnimMonthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setCurrent(BaseMonthView monthView) {
        // The single month is shown at the original item height, so the overlay starts from that
        // height; the stored month height below uses the expanded height because that is the
        // list's size.
        mItemHeight = mDelegate.getOriginCalendarItemHeight();
        mCurYearMonth = new YearMonth();
        mCurYearMonth.setYear(monthView.mYear);
        mCurYearMonth.setMonth(monthView.mMonth);
        mCurYearMonth.setPreDiff(monthView.mPreDiff);
        mCurYearMonth.setLineCount(monthView.mLineCount);
        mCurYearMonth.setNextDiff(monthView.mNextDiff);
        mCurYearMonth.setMonthViewHeight(CalendarUtil.getMonthViewHeight(monthView.mYear, monthView.mMonth,
                mDelegate.getExpandCalendarItemHeight(), mDelegate.getWeekStart(), mDelegate.getMonthViewShowMode())
                + mDelegate.getMonthHeaderHeight());
        // (index + 7) / 7 − 1 equals index / 7 for a non-negative index, so selected cell 16 gives
        // 23 / 7 − 1 = 2, the third row, and cells 0 to 6 give row 0.
        mCurMonthCurLine = (monthView.getSelectedIndex(mDelegate.mIndexCalendar) + 7) / 7 - 1;
    }

    @Override
    void updateCurrentDate() {
    }

    /**
     * Empties both buffers so the next transition is built only from the snapshots added after
     * this call.
     */
    protected void onAnimEnd() {
        mYearMonthList.clear();
        mCalendarMap.clear();
    }

    /**
     * 将月视图的月份信息放到 mYearMonthList 中，
     * 用于月列表转周的动画
     */
    void addListToWeekShrink(BaseMonthView monthView) {
        YearMonth yearMonth = new YearMonth();
        yearMonth.setYear(monthView.mYear);
        yearMonth.setMonth(monthView.mMonth);
        yearMonth.setPreDiff(monthView.mPreDiff);
        yearMonth.setLineCount(monthView.mLineCount);
        yearMonth.setNextDiff(monthView.mNextDiff);
        // Unlike the other loaders, this keeps the view's real laid-out height and top instead of
        // computing a height, because the week shrink starts from the list exactly as it is on
        // screen.
        yearMonth.setMonthViewHeight(monthView.mHeight);
        yearMonth.setTop(monthView.getTop());
        mYearMonthList.add(yearMonth);
        mCalendarMap.put(yearMonth.toString(), monthView.mItems);
    }

    /**
     * 当月动画到月周列表动画时候，要需要即将显示动画
     * 提前分配的3个月份信息，方便动画过程中信息的更新
     */
    void addMonthToListExpand(BaseMonthView monthView) {
        // Draws start at the original item height; expandMonthToMonthList then grows mItemHeight
        // toward the expanded height.
        mItemHeight = mDelegate.getOriginCalendarItemHeight();
        YearMonth yearMonth = new YearMonth();
        yearMonth.setYear(monthView.mYear);
        yearMonth.setMonth(monthView.mMonth);
        yearMonth.setPreDiff(monthView.mPreDiff);
        yearMonth.setLineCount(monthView.mLineCount);
        yearMonth.setNextDiff(monthView.mNextDiff);
        yearMonth.setMonthViewHeight(CalendarUtil.getMonthViewHeight(monthView.mYear, monthView.mMonth,
                mDelegate.getExpandCalendarItemHeight(), mDelegate.getWeekStart(), mDelegate.getMonthViewShowMode())
                + mDelegate.getMonthHeaderHeight());
        mYearMonthList.add(yearMonth);
        mCalendarMap.put(yearMonth.toString(), monthView.mItems);

        // The tag must hold an Integer position counted from the minimum year and month; any other
        // type or a null tag makes this cast or its unboxing throw.
        int curPosition = (int) monthView.getTag();
        // Position p maps to month (minYearMonth + p − 1) counted from minYear, so this is the
        // month after it: with minYear 2000, minYearMonth 1 and p 11, year is (1 + 11) / 12 + 2000
        // = 2001 and month is (11 + 1) % 12 + 1 = 1, January 2001 following December 2000.
        int year = (mDelegate.getMinYearMonth() + curPosition + 1 - 1) / 12 + mDelegate.getMinYear();
        int month = (curPosition + mDelegate.getMinYearMonth() + 1 - 1) % 12 + 1;
        YearMonth next = new YearMonth();
        next.setYear(year);
        next.setMonth(month);
        next.setPreDiff(CalendarUtil.getMonthViewStartDiff(year, month, mDelegate.getWeekStart()));
        next.setNextDiff(CalendarUtil.getMonthEndDiff(year, month, mDelegate.getWeekStart()));
        next.setMonthViewHeight(CalendarUtil.getMonthViewHeight(year, month,
                mDelegate.getExpandCalendarItemHeight(), mDelegate.getWeekStart(), mDelegate.getMonthViewShowMode())
                + mDelegate.getMonthHeaderHeight());
        // Row count is all cells divided by seven: 3 leading days + 31 days + 1 trailing day = 35
        // cells, 5 rows.
        next.setLineCount((next.getPreDiff() + CalendarUtil.getMonthDaysCount(year, month) + next.getNextDiff()) / 7);
        mYearMonthList.add(next);
        // This month has no view on screen yet, so its cells are built fresh and then given scheme
        // marks from the delegate's map.
        List<Calendar> items = CalendarUtil.initCalendarForMonthView(year, month, mDelegate.getCurrentDay(), mDelegate.getWeekStart());
        initSchemesFromMap(items);
        mCalendarMap.put(next.toString(), items);

        // The same formula with +2 gives the month two after the current one, so three consecutive
        // months are loaded in total.
        int year2 = (mDelegate.getMinYearMonth() + curPosition + 2 - 1) / 12 + mDelegate.getMinYear();
        int month2 = (curPosition + mDelegate.getMinYearMonth() + 2 - 1) % 12 + 1;
        YearMonth next2 = new YearMonth();
        next2.setYear(year2);
        next2.setMonth(month2);
        next2.setPreDiff(CalendarUtil.getMonthViewStartDiff(year2, month2, mDelegate.getWeekStart()));
        next2.setNextDiff(CalendarUtil.getMonthEndDiff(year2, month2, mDelegate.getWeekStart()));
        next2.setMonthViewHeight(CalendarUtil.getMonthViewHeight(year2, month2,
                mDelegate.getExpandCalendarItemHeight(), mDelegate.getWeekStart(), mDelegate.getMonthViewShowMode())
                + mDelegate.getMonthHeaderHeight());
        next2.setLineCount((next2.getPreDiff() + CalendarUtil.getMonthDaysCount(year2, month2) + next2.getNextDiff()) / 7);
        mYearMonthList.add(next2);
        List<Calendar> items2 = CalendarUtil.initCalendarForMonthView(year2, month2, mDelegate.getCurrentDay(), mDelegate.getWeekStart());
        initSchemesFromMap(items2);
        mCalendarMap.put(next2.toString(), items2);
    }

    /**
     * Uses the delegate's scheme map, keyed by Calendar.toString(), as the source of truth for
     * these cells. If the map is null or empty, the cells are left as they are. Cells missing from
     * the map get their scheme fields cleared. Cells with a non-null entry copy its color and
     * scheme list, and an empty scheme text falls back to the delegate's default text. A key that
     * maps to null leaves that cell unchanged.
     */
    private void initSchemesFromMap(List<Calendar> items) {
        if (mDelegate.mSchemeDatesMap == null || mDelegate.mSchemeDatesMap.isEmpty()) {
            return;
        }
        for (Calendar calendar : items) {
            if (!mDelegate.mSchemeDatesMap.containsKey(calendar.toString())) {
                // remove the error scheme
                calendar.setScheme("");
                calendar.setSchemeColor(0);
                calendar.setSchemes(null);
                continue;
            }
            Calendar scheme = mDelegate.mSchemeDatesMap.get(calendar.toString());
            if (scheme == null) {
                continue;
            }
            calendar.setScheme(TextUtils.isEmpty(scheme.getScheme()) ? mDelegate.getSchemeText() : scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
            calendar.setSchemes(scheme.getSchemes());
        }
    }

    /**
     * Distance from the month's top to the selected row at the current item height, plus the
     * header and the caller's extra difference: row 2, height 100, header 40 and difference 0 give
     * 240.
     */
    int getShrinkY(int heightDiff) {
        // 要缩减的 Y 值
        return (int) (mCurMonthCurLine * mItemHeight + mDelegate.getMonthHeaderHeight() + heightDiff);
    }

    void shrinkMonthListToWeek(final Runnable runnableEnd, int top, int heightDiff) {
        // Months in the list are drawn at the expanded height; the item-height animator further
        // down shrinks it to the original height if the two differ.
        mItemHeight = mDelegate.getExpandCalendarItemHeight();
        updateItemHeight();
        // The last entry equal to mCurYearMonth wins; if none matches, the index keeps whatever
        // value it had before.
        for (int i = 0; i < mYearMonthList.size(); i++) {
            YearMonth item = mYearMonthList.get(i);
            if (item.equals(mCurYearMonth)) {
                mCurrentSelectMonthIndex = i;
            }
        }
        if (mAnimListener != null) {
            mAnimListener.onMonthListToWeekStart();
        }
        setVisibility(View.VISIBLE);
        isMonthToMonthListExpanding = false;
        isWeekToMonthListExpanding = false;
        isMonthListToMonthShrinking = false;
        mMonthToMonthListExpandingDownDy = 0;
        mMonthToMonthListExpandingUpDy = 0;
        mListScrollTop = top;
        // 缩减的距离，整个月缩减到这一行的开始
        float shrinkY = mCurMonthCurLine * mDelegate.getExpandCalendarItemHeight() + mDelegate.getMonthHeaderHeight() + heightDiff;
        isMonthListToWeekShrinking = true;
        // Only this 460 ms animator ends the transition, because it is the longest; its end hides
        // the overlay and runs runnableEnd so the caller can switch to the week view.
        ValueAnimator upValueAnimator = ValueAnimator.ofFloat(0, shrinkY);
        upValueAnimator.addUpdateListener(animation -> {
            mMonthListToWeekShrinkUpDy = (float) animation.getAnimatedValue();
            invalidate();
        });
        upValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                invalidate();
                setVisibility(GONE);
                isMonthListToWeekShrinking = false;
                // 动画结束，让外部切换到周视图
                runnableEnd.run();
                if (mAnimListener != null) {
                    mAnimListener.onMonthListToWeekEnd();
                }
            }
        });
        upValueAnimator.setInterpolator(new DecelerateInterpolator());
        upValueAnimator.setDuration(460);
        upValueAnimator.start();

        // Content below the selected row moves down by the rest of the view height, so with a 1000
        // px view and 240 up it slides 760 px and ends at or beyond the bottom edge.
        float downDy = getHeight() - shrinkY;
        ValueAnimator downValueAnimator = ValueAnimator.ofFloat(0, downDy);
        downValueAnimator.addUpdateListener(animation -> {
            mMonthListToWeekShrinkDownDy = (float) animation.getAnimatedValue();
            invalidate();
        });
        downValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        downValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        downValueAnimator.setDuration(400);
        downValueAnimator.start();

        // 其他月份文字的透明度动画
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 255);
        valueAnimator.addUpdateListener(animation -> mOtherMonthTextAnimAlpha = (int) animation.getAnimatedValue());
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mOtherMonthTextAnimAlpha = 255;
            }
        });
        valueAnimator.setDuration(280);
        valueAnimator.start();

        // This return skips only the item-height animation; the three animators above are already
        // running.
        if (mDelegate.getOriginCalendarItemHeight() == mDelegate.getExpandCalendarItemHeight()) {
            return;
        }

        // item height
        ValueAnimator experiseIValueAnimator = ValueAnimator.ofFloat(mDelegate.getExpandCalendarItemHeight(), mDelegate.getOriginCalendarItemHeight());
        experiseIValueAnimator.addUpdateListener(animation -> {
            mItemHeight = (float) animation.getAnimatedValue();
            updateItemHeight();
            invalidate();
        });
        experiseIValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        experiseIValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        experiseIValueAnimator.setDuration(460);
        experiseIValueAnimator.start();
    }

    void shrinkMonthListToMonth(final MonthRecyclerView monthRecyclerView, final Runnable runAtDownAnimListener,
                                final Runnable runMovingAnimListener,
                                final Runnable runAtAnimEndListener, int heightDiff, boolean withoutDownAnim) {

        // Months are laid out at the expanded height while each stored month height is recomputed
        // at the original height, which is the target the second stage slides toward.
        mItemHeight = mDelegate.getExpandCalendarItemHeight();
        updateItemHeight();
        isMonthToMonthListExpanding = false;
        isMonthListToWeekShrinking = false;
        isWeekToMonthListExpanding = false;
        isMonthListToMonthShrinking = true;
        for (int i = 0; i < mYearMonthList.size(); i++) {
            YearMonth item = mYearMonthList.get(i);
            if (item.equals(mCurYearMonth)) {
                mCurrentSelectMonthIndex = i;
            }
            item.setMonthViewHeight(CalendarUtil.getMonthViewHeight(item.getYear(), item.getMonth(),
                    mDelegate.getOriginCalendarItemHeight(), mDelegate.getWeekStart(), mDelegate.getMonthViewShowMode())
                    + mDelegate.getMonthHeaderHeight());
        }
        mMothListToMonthShrinkSecondDownDy = 0;
        isMonthListWithoutDownAnim = withoutDownAnim;
        setVisibility(View.VISIBLE);
        if (mAnimListener != null) {
            mAnimListener.onMonthListToMonthStart();
        }
        // The 400 passed here becomes a 300 ms first stage, because that method subtracts 100 from
        // it.
        showMonthListToMonthShrinkFirst(monthRecyclerView, 400, runAtDownAnimListener,
                runMovingAnimListener, runAtAnimEndListener, heightDiff, false);
    }

    private void showMonthListToMonthShrinkSecondAnim(final Runnable runAtAnimEndListener) {
        // Given a single value, the animator treats it as the end point: the view height minus the
        // first month's height. This method needs at least one loaded month, or get(0) throws.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(getHeight() - mYearMonthList.get(0).getMonthViewHeight());
        valueAnimator.addUpdateListener(animation -> {
            mMothListToMonthShrinkSecondDownDy = (float) animation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Resetting to 0 makes the draw code fall back to the first-stage offset for every
                // month after this stage.
                mMothListToMonthShrinkSecondDownDy = 0;
                runAtAnimEndListener.run();
                if (mAnimListener != null) {
                    mAnimListener.onMonthListToMonthEnd();
                }
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.start();

        // As in the week shrink, equal heights leave the item height fixed and skip the 300 ms
        // animator below.
        if (mDelegate.getOriginCalendarItemHeight() == mDelegate.getExpandCalendarItemHeight()) {
            return;
        }

        // item height
        ValueAnimator experiseIValueAnimator = ValueAnimator.ofFloat(mDelegate.getExpandCalendarItemHeight(), mDelegate.getOriginCalendarItemHeight());
        experiseIValueAnimator.addUpdateListener(animation -> {
            mItemHeight = (float) animation.getAnimatedValue();
            updateItemHeight();
            invalidate();
        });
        experiseIValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        experiseIValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        experiseIValueAnimator.setDuration(300);
        experiseIValueAnimator.start();
    }

    private void showMonthListToMonthShrinkFirst(final MonthRecyclerView monthRecyclerView, long duration, final Runnable runAtDownAnimListener,
                                                 final Runnable runMovingAnimListener,
                                                 final Runnable runAtAnimEndListener, int heightDiff, final boolean anotherAnim) {
        // Starting distance, for example heightDiff 100 and header 40 give 60; when heightDiff
        // equals the header height, as in the second pass, it is 0.
        float downDy = Math.abs(heightDiff - mDelegate.getMonthHeaderHeight());
        // Without the down animation the offset runs toward the header height; otherwise it runs
        // back to 0.
        ValueAnimator downAnimator = ValueAnimator.ofFloat(downDy, isMonthListWithoutDownAnim ? mDelegate.getMonthHeaderHeight() : 0);
        downAnimator.addUpdateListener(animation -> {
            mMonthListToMonthShrinkFirstDownDy = (float) animation.getAnimatedValue();
            invalidate();
        });
        downAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Two-pass path: after the first slide, wait 200 ms, let the caller move its list,
                // then restart with the offset at minus the header height, the first month
                // selected and both stages running. The flag set here sends the next pass's end to
                // the finishing branch below.
                if (!isMonthListWithoutDownAnim) {
                    mMonthListToMonthShrinkFirstDownDy = 0;
                    isMonthListWithoutDownAnim = true;
                    postDelayed(() -> {
                        runMovingAnimListener.run();
                        mMonthListToMonthShrinkFirstDownDy = -mDelegate.getMonthHeaderHeight();
                        mCurrentSelectMonthIndex = 0;
                        showMonthListToMonthShrinkFirst(monthRecyclerView, 400, runAtDownAnimListener, runMovingAnimListener, runAtAnimEndListener, mDelegate.getMonthHeaderHeight(), true);
                        showMonthListToMonthShrinkSecondAnim(runAtAnimEndListener);
                    }, 200);
                    return;
                }
                // Final pass: reset the shared state and hide the overlay, then either reveal the
                // recycler (two-pass path) or run the caller's down-animation callback
                // (single-pass path); runAtAnimEndListener comes from the second stage instead.
                isMonthListToMonthShrinking = false;
                isMonthListWithoutDownAnim = false;
                mMonthListToMonthShrinkFirstDownDy = 0;
                setVisibility(GONE);
                if (anotherAnim) {
                    monthRecyclerView.setVisible();
                } else {
                    runAtDownAnimListener.run();
                }
            }
        });
        downAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        downAnimator.setDuration(duration - 100);
        downAnimator.start();

        // In the two-pass path the second stage is started by the delayed block above, so this
        // check keeps it from being started twice.
        if (isMonthListWithoutDownAnim && !anotherAnim) {
            showMonthListToMonthShrinkSecondAnim(runAtAnimEndListener);
        }
    }

    void expandMonthToMonthList(final Runnable runAtEnd) {
        setVisibility(View.VISIBLE);
        // This transition starts from an unscrolled single month, so no scroll shift applies.
        mListScrollTop = 0;
        mItemHeight = mDelegate.getOriginCalendarItemHeight();
        updateItemHeight();
        isMonthToMonthListExpanding = true;
        isMonthListToWeekShrinking = false;
        isWeekToMonthListExpanding = false;
        isMonthListToMonthShrinking = false;
        // 头部的展开动画
        ValueAnimator animator1 = ValueAnimator.ofFloat(mDelegate.getMonthHeaderHeight(), 0);
        animator1.addUpdateListener(animation -> mMonthToMonthListExpandingDownDy = -(float) animation.getAnimatedValue());
        // 内容的展开动画
        ValueAnimator animator2 = ValueAnimator.ofFloat(getHeight() - mCurYearMonth.getMonthViewHeight() - mDelegate.getMonthHeaderHeight(), 0);
        animator2.addUpdateListener(animation -> {
            mMonthToMonthListExpandingUpDy = (float) animation.getAnimatedValue();
            invalidate();
        });

        if (mAnimListener != null) {
            mAnimListener.onMonthToMonthListStart();
        }

        // With equal heights only the offset set runs; otherwise a 360 ms item-height animator
        // runs alongside it and ends at the same time.
        if (mDelegate.getExpandCalendarItemHeight() == mDelegate.getOriginCalendarItemHeight()) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator1, animator2);
            animatorSet.setDuration(360);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 动画结束，显示月列表
                    setVisibility(GONE);
                    runAtEnd.run();
                    if (mAnimListener != null) {
                        mAnimListener.onMonthToMonthListEnd();
                    }
                }
            });
            animatorSet.start();
            return;
        }

        // Grows cells from the original to the expanded height so the single month stretches into
        // its list size while the other months slide in.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mDelegate.getOriginCalendarItemHeight(), mDelegate.getExpandCalendarItemHeight());
        valueAnimator.addUpdateListener(animation -> {
            mItemHeight = (float) animation.getAnimatedValue();
            updateItemHeight();
            invalidate();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 这里再计算一次，保证动画结束后会显示正常
                mItemHeight = mDelegate.getExpandCalendarItemHeight();
                invalidate();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(360);
        valueAnimator.start();

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        animatorSet.setDuration(360);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 动画结束，显示月列表
                setVisibility(GONE);
                runAtEnd.run();
                if (mAnimListener != null) {
                    mAnimListener.onMonthToMonthListEnd();
                }
            }
        });
        animatorSet.start();
    }

    void expandWeekToMonthList(final Runnable runAtEnd) {
        mWeekToMonthListExpandingUpDy = 0;
        mWeekToMonthListExpandingDownDy = 0;
        mItemHeight = mDelegate.getExpandCalendarItemHeight();
        updateItemHeight();
        // This transition expects the current month to be first in mYearMonthList.
        mCurrentSelectMonthIndex = 0;
        setVisibility(View.VISIBLE);
        isMonthToMonthListExpanding = false;
        isWeekToMonthListExpanding = true;
        isMonthListToMonthShrinking = false;
        isMonthListToWeekShrinking = false;
        mMonthToMonthListExpandingDownDy = 0;
        mMonthToMonthListExpandingUpDy = 0;
        if (mAnimListener != null) {
            mAnimListener.onWeekToMonthListStart();
        }

        // 当前行之上的高度 + 头部
        float upDy = mCurMonthCurLine * mDelegate.getExpandCalendarItemHeight() + mDelegate.getMonthHeaderHeight();
        ValueAnimator downValueAnimator = ValueAnimator.ofFloat(upDy, 0);
        downValueAnimator.addUpdateListener(animation -> mWeekToMonthListExpandingDownDy = (float) animation.getAnimatedValue());
        downValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        ValueAnimator valueAnimator = ValueAnimator.ofInt(255, 0);
        valueAnimator.addUpdateListener(animation -> mOtherMonthTextAnimAlpha = (int) animation.getAnimatedValue());
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mOtherMonthTextAnimAlpha = 0;
            }
        });
        valueAnimator.setDuration(280);
        valueAnimator.start();

        // Content below the selected row starts pushed down by the remaining height, so it starts
        // at or below the view's bottom edge and rises into place.
        ValueAnimator upValueAnimator = ValueAnimator.ofFloat(getHeight() - upDy, 0);
        upValueAnimator.addUpdateListener(animation -> {
            mWeekToMonthListExpandingUpDy = (float) animation.getAnimatedValue();
            invalidate();
        });
        upValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(downValueAnimator, upValueAnimator);
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                invalidate();
                // 动画结束，显示月列表
                setVisibility(GONE);
                isWeekToMonthListExpanding = false;
                runAtEnd.run();
                if (mAnimListener != null) {
                    mAnimListener.onWeekToMonthListEnd();
                }
                // The alpha goes back to fully opaque for the next use, because the fade above
                // ended at 0.
                mOtherMonthTextAnimAlpha = 255;
            }
        });
        animatorSet.start();
    }

    @Override
    void updateItemHeight() {
        // Centers text vertically in a cell of the current mItemHeight: height 100, descent 5 and
        // bottom − top 30 give 50 − 5 + 15 = 60. Every place that changes mItemHeight calls this
        // so the text stays centered during the animation.
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2 - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    @Override
    protected void onDestroy() {
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    /**
     * Same effect as onAnimEnd but not overridable; afterwards onDraw paints nothing until new
     * months are added.
     */
    void clear() {
        mYearMonthList.clear();
        mCalendarMap.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mYearMonthList.isEmpty()) {
            return;
        }
        // Seven equal columns across the padded width, for example (1080 − 0 − 0) / 7 ≈ 154.3 px.
        mItemWidth = (getWidth() - mDelegate.getCalendarPaddingLeft() - mDelegate.getCalendarPaddingRight()) / 7f;
        onPreviewHook();
        float offset = 0;
        // Only the week shrink starts from a scrolled list; the other transitions start their
        // first month at y = 0.
        if (isMonthListToWeekShrinking) {
            offset = -mListScrollTop;
        }
        for (int i = 0; i < mYearMonthList.size(); i++) {
            YearMonth month = mYearMonthList.get(i);
            float xOffset;
            // Headers are drawn only when a header height is set; onDrawHeaderAnim works out the
            // same x again by itself.
            if (mDelegate.getMonthHeaderHeight() > 0) {
                xOffset = month.getPreDiff() * mItemWidth + mDelegate.getCalendarPaddingLeft();
                int mh = mDelegate.getMonthHeaderHeight();
                onDrawHeaderAnim(canvas, month, i, xOffset, offset, mh);
            }
            List<Calendar> items = mCalendarMap.get(month.toString());
            if (items == null) {
                return;
            }
            int count = 0;
            Calendar item;
            // count walks the month's cell list in step with row m and column n, so it is the
            // cell's index and is passed to the hooks.
            loop:
            for (int m = 0; m < month.getLineCount(); m++) {
                for (int n = 0; n < 7; n++) {
                    if (count >= items.size()) {
                        break loop;
                    }
                    item = items.get(count);
                    // 是否是部分的
                    if (count > items.size() - month.getNextDiff()) {
                        // 周<=>月列表
                        if (!isMonthListToWeekShrinking && !isWeekToMonthListExpanding || mCurrentSelectMonthIndex != i || mCurMonthCurLine != m) {
                            break;
                        }

                        draw(canvas, month, i, item, offset, m, n, count);
                    } else {
                        // Days outside the month, including leading previous-month days, follow
                        // the same rule but still advance count so later cells stay aligned with
                        // their columns.
                        if (!item.isCurrentMonth()) {
                            // 周<=>月列表
                            if ((isMonthListToWeekShrinking || isWeekToMonthListExpanding) && mCurrentSelectMonthIndex == i && mCurMonthCurLine == m) {
                                draw(canvas, month, i, item, offset, m, n, count);
                            }
                            count++;
                            continue;
                        }
                        draw(canvas, month, i, item, offset, m, n, count);
                    }
                    count += 1;
                }
            }
            // While shrinking to week with differing heights, months keep their expanded spacing,
            // so they stay in place while mItemHeight animates; otherwise spacing follows the
            // animated mItemHeight.
            if (isMonthListToWeekShrinking && mDelegate.getExpandCalendarItemHeight() != mDelegate.getCalendarItemHeight()) {
                offset += month.getLineCount() * mDelegate.getExpandCalendarItemHeight() + mDelegate.getMonthHeaderHeight();
            } else {
                offset += month.getLineCount() * mItemHeight + mDelegate.getMonthHeaderHeight();
            }
        }
    }

    /**
     * Hands a cell to the placement method of the active transition; m is the row, n the column
     * and i the index in the month's cells.
     */
    private void draw(Canvas canvas, YearMonth month, int position, Calendar item, float offset, int m, int n, int i) {
        if (isMonthToMonthListExpanding) {
            onDrawMonthToListExpandAnim(canvas, month, position, item, offset, m, n, i);
        } else if (isMonthListToMonthShrinking) {
            onDrawMonthListToMonthShrinkAnim(canvas, month, position, item, offset, m, n, i);
        } else if (isMonthListToWeekShrinking) {
            onDrawMonthListToWeekShrinkAnim(canvas, month, position, item, offset, m, n, i);
        } else if (isWeekToMonthListExpanding) {
            onDrawWeekToMonthListExpandAnim(canvas, month, position, item, offset, m, n, i);
        }
    }

    private void onDrawMonthToListExpandAnim(Canvas canvas, YearMonth month, int position, Calendar calendar,
                                             float offset, int lineCount, int dateCount, int count) {

        // Column 3 with 154.3 px cells and no padding gives x ≈ 462.9.
        float mXOffset = dateCount * mItemWidth + mDelegate.getCalendarPaddingLeft();
        float mYOffset;
        // The first month ignores the running offset and follows the header offset; later months
        // follow the slide-up offset.
        if (position == 0) {
            mYOffset = lineCount * mItemHeight + mDelegate.getMonthHeaderHeight() + mMonthToMonthListExpandingDownDy;
        } else {
            mYOffset = offset + lineCount * mItemHeight + mDelegate.getMonthHeaderHeight() + mMonthToMonthListExpandingUpDy;
        }

        // For a selected cell that has a scheme, onDrawSelected's return decides whether the
        // scheme is painted as well. A scheme color of 0 falls back to the theme color, and text
        // is painted last so it sits on top.
        boolean isSelected = calendar.equals(mDelegate.mSelectedCalendar);
        boolean hasScheme = calendar.hasScheme();
        if (hasScheme) {
            boolean drawScheme = false;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, calendar, mXOffset, mYOffset, true, count);
            }
            if (drawScheme || !isSelected) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                onDrawScheme(canvas, calendar, mXOffset, mYOffset, count);
            }
        } else if (isSelected) {
            onDrawSelected(canvas, calendar, mXOffset, mYOffset, false, count);
        }

        // 每个item之间的分割线
        if (lineCount < month.getLineCount() - 1) {
            float startX = mXOffset == getCalendarPaddingLeft() ? 0 : mXOffset;
            float endX = mXOffset + mItemWidth < getWidth() - (getCalendarPaddingRight() * 2) ? mItemWidth + mXOffset : getWidth();
            onDrawItemLine(canvas, month, position, calendar, startX, mYOffset + mItemHeight, endX, mYOffset + mItemHeight);
        }

        onDrawText(canvas, calendar, mXOffset, mYOffset, hasScheme, isSelected, count);
    }

    private void onDrawMonthListToMonthShrinkAnim(Canvas canvas, YearMonth month, int position, Calendar calendar,
                                                  float offset, int lineCount, int dateCount, int count) {
        float mXOffset = dateCount * mItemWidth + mDelegate.getCalendarPaddingLeft();
        float dy;
        // Once the second stage has a non-zero value, months other than the selected one slide
        // with it; otherwise every month uses the first-stage offset, which is subtracted.
        if (position != mCurrentSelectMonthIndex && mMothListToMonthShrinkSecondDownDy != 0) {
            dy = mMothListToMonthShrinkSecondDownDy;
            dy = offset + lineCount * mItemHeight + mDelegate.getMonthHeaderHeight() + dy;
        } else {
            dy = mMonthListToMonthShrinkFirstDownDy;
            dy = offset + lineCount * mItemHeight + mDelegate.getMonthHeaderHeight() - dy;
        }
        float mYOffset = dy;

        boolean isSelected = calendar.equals(mDelegate.mSelectedCalendar);
        boolean hasScheme = calendar.hasScheme();
        if (hasScheme) {
            boolean drawScheme = false;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, calendar, mXOffset, mYOffset, true, count);
            }
            if (drawScheme || !isSelected) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                onDrawScheme(canvas, calendar, mXOffset, mYOffset, count);
            }
        } else if (isSelected) {
            onDrawSelected(canvas, calendar, mXOffset, mYOffset, false, count);
        }

        // 每个item之间的分割线
        if (lineCount < month.getLineCount() - 1) {
            float startX = mXOffset == getCalendarPaddingLeft() ? 0 : mXOffset;
            float endX = mXOffset + mItemWidth < getWidth() - (getCalendarPaddingRight() * 2) ? mItemWidth + mXOffset : getWidth();
            onDrawItemLine(canvas, month, position, calendar, startX, mYOffset + mItemHeight, endX, mYOffset + mItemHeight);
        }

        onDrawText(canvas, calendar, mXOffset, mYOffset, hasScheme, isSelected, count);
    }

    /**
     * Positions use the fixed expanded height while mItemHeight animates, so rows stay in place.
     * Everything above and including the selected row rises by the up offset, and everything below
     * falls by the down offset. With up ending at 240, the selected row 2 ends at y = 0 and row 3
     * ends at 340 + (height − 240), beyond the bottom edge.
     */
    private void onDrawMonthListToWeekShrinkAnim(Canvas canvas, YearMonth month, int position, Calendar calendar,
                                                 float offset, int lineCount, int dateCount, int count) {

        float mXOffset = dateCount * mItemWidth + mDelegate.getCalendarPaddingLeft();
        float dy;
        // 分割线的 Y 值，选中行的分割线随下方内容移动
        float lineY;
        if (position < mCurrentSelectMonthIndex) {
            dy = offset + lineCount * mDelegate.getExpandCalendarItemHeight() + mDelegate.getMonthHeaderHeight() - mMonthListToWeekShrinkUpDy;
            lineY = dy;
        } else if (position == mCurrentSelectMonthIndex) {
            if (lineCount <= mCurMonthCurLine) {
                dy = offset + lineCount * mDelegate.getExpandCalendarItemHeight() + mDelegate.getMonthHeaderHeight() - mMonthListToWeekShrinkUpDy;
                if (lineCount == mCurMonthCurLine) {
                    // The selected row's text rises with the upper part, but its separator follows
                    // the lower part, so the gap under the row opens up.
                    lineY = offset + lineCount * mDelegate.getExpandCalendarItemHeight() + mDelegate.getMonthHeaderHeight() + mMonthListToWeekShrinkDownDy;
                } else {
                    lineY = dy;
                }
            } else {
                dy = offset + lineCount * mDelegate.getExpandCalendarItemHeight() + mDelegate.getMonthHeaderHeight();
                dy += mMonthListToWeekShrinkDownDy;
                lineY = dy;
            }
        } else {
            dy = offset + lineCount * mDelegate.getExpandCalendarItemHeight() + mDelegate.getMonthHeaderHeight();
            dy += mMonthListToWeekShrinkDownDy;
            lineY = dy;
        }
        float mYOffset = dy;

        boolean isSelected = calendar.equals(mDelegate.mSelectedCalendar);
        boolean hasScheme = calendar.hasScheme();
        if (hasScheme) {
            boolean drawScheme = false;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, calendar, mXOffset, mYOffset, true, count);
            }
            if (drawScheme || !isSelected) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                onDrawScheme(canvas, calendar, mXOffset, mYOffset, count);
            }
        } else if (isSelected) {
            onDrawSelected(canvas, calendar, mXOffset, mYOffset, false, count);
        }

        // 每个item之间的分割线
        if (lineCount < month.getLineCount() - 1) {
            float startX = mXOffset == getCalendarPaddingLeft() ? 0 : mXOffset;
            float endX = mXOffset + mItemWidth < getWidth() - (getCalendarPaddingRight() * 2) ? mItemWidth + mXOffset : getWidth();
            onDrawItemLine(canvas, month, position, calendar, startX, lineY + mItemHeight, endX, lineY + mItemHeight);
        }

        onDrawText(canvas, calendar, mXOffset, mYOffset, hasScheme, isSelected, count);
    }

    /**
     * Reverse of the week shrink: both offsets start at their full distance and fall to 0. The
     * selected month's rows up to the selected one start shifted up, everything else starts
     * shifted down, and the selected row's separator moves with the lower part.
     */
    private void onDrawWeekToMonthListExpandAnim(Canvas canvas, YearMonth month, int position, Calendar calendar,
                                                 float offset, int lineCount, int dateCount, int count) {
        float mXOffset = dateCount * mItemWidth + mDelegate.getCalendarPaddingLeft();
        float dy;
        // 分割线的 Y 值，选中行的分割线随下方内容移动
        float lineY;
        if (position < mCurrentSelectMonthIndex) {
            dy = offset + lineCount * mDelegate.getExpandCalendarItemHeight() + mDelegate.getMonthHeaderHeight() - mWeekToMonthListExpandingDownDy;
            lineY = dy;
        } else if (position == mCurrentSelectMonthIndex) {
            if (lineCount <= mCurMonthCurLine) {
                dy = offset + lineCount * mDelegate.getExpandCalendarItemHeight() + mDelegate.getMonthHeaderHeight() - mWeekToMonthListExpandingDownDy;
                if (lineCount == mCurMonthCurLine) {
                    lineY = offset + lineCount * mDelegate.getExpandCalendarItemHeight() + mDelegate.getMonthHeaderHeight() + mWeekToMonthListExpandingUpDy;
                } else {
                    lineY = dy;
                }
            } else {
                dy = offset + lineCount * mDelegate.getExpandCalendarItemHeight() + mDelegate.getMonthHeaderHeight();
                dy += mWeekToMonthListExpandingUpDy;
                lineY = dy;
            }
        } else {
            dy = offset + lineCount * mDelegate.getExpandCalendarItemHeight() + mDelegate.getMonthHeaderHeight();
            dy += mWeekToMonthListExpandingUpDy;
            lineY = dy;
        }
        float mYOffset = dy;

        boolean isSelected = calendar.equals(mDelegate.mSelectedCalendar);
        boolean hasScheme = calendar.hasScheme();
        if (hasScheme) {
            boolean drawScheme = false;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, calendar, mXOffset, mYOffset, true, count);
            }
            if (drawScheme || !isSelected) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                onDrawScheme(canvas, calendar, mXOffset, mYOffset, count);
            }
        } else if (isSelected) {
            onDrawSelected(canvas, calendar, mXOffset, mYOffset, false, count);
        }

        // 每个item之间的分割线
        if (lineCount < month.getLineCount() - 1) {
            float startX = mXOffset == getCalendarPaddingLeft() ? 0 : mXOffset;
            float endX = mXOffset + mItemWidth < getWidth() - (getCalendarPaddingRight() * 2) ? mItemWidth + mXOffset : getWidth();
            onDrawItemLine(canvas, month, position, calendar, startX, lineY + mItemHeight, endX, lineY + mItemHeight);
        }

        onDrawText(canvas, calendar, mXOffset, mYOffset, hasScheme, isSelected, count);
    }

    protected abstract void onDrawItemLine(Canvas canvas, YearMonth month, int position, Calendar calendar, float startX, float startY, float stopX, float stopY);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, float x, float y, int count);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, float x, float y, boolean hasScheme, int count);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, float x, float y, boolean hasScheme, boolean isSelected, int count);

    protected abstract void onDrawHeader(Canvas canvas, YearMonth month, int position, float x, float y, int mh);

    /**
     * x is preDiff cells in from the left padding, for example preDiff 3 with 154.3 px cells gives
     * ≈ 462.9; the passed x and mh are not used, because each branch recomputes them.
     */
    private void onDrawHeaderAnim(Canvas canvas, YearMonth month, int position, float x, float offset, int mh) {
        // 头部计算的起点，x，y
        if (isMonthToMonthListExpanding) {
            onDrawHeaderMonthToMonthListExpandAnim(canvas, month, position, month.getPreDiff() * mItemWidth + mDelegate.getCalendarPaddingLeft(), offset, mDelegate.getMonthHeaderHeight());
        } else if (isMonthListToMonthShrinking) {
            onDrawHeaderMonthListToMonthShrinkAnim(canvas, month, position, month.getPreDiff() * mItemWidth + mDelegate.getCalendarPaddingLeft(), offset, mDelegate.getMonthHeaderHeight());
        } else if (isMonthListToWeekShrinking) {
            onDrawHeaderListToWeekShrinkAnim(canvas, month, position, month.getPreDiff() * mItemWidth + mDelegate.getCalendarPaddingLeft(), offset, mDelegate.getMonthHeaderHeight());
        } else if (isWeekToMonthListExpanding) {
            onDrawHeaderWeekToMonthListExpandAnim(canvas, month, position, month.getPreDiff() * mItemWidth + mDelegate.getCalendarPaddingLeft(), offset, mDelegate.getMonthHeaderHeight());
        }
    }

    private void onDrawHeaderMonthToMonthListExpandAnim(Canvas canvas, YearMonth month, int position, float x, float offset, int mh) {
        // The first month's header follows the header offset; the others follow the slide-up
        // offset, matching their cells.
        float mYOffset = offset + (position == 0 ? mMonthToMonthListExpandingDownDy : mMonthToMonthListExpandingUpDy);
        onDrawHeader(canvas, month, position, x, mYOffset, mh);
    }

    private void onDrawHeaderWeekToMonthListExpandAnim(Canvas canvas, YearMonth month, int position, float x, float offset, int mh) {
        float mYOffset;
        // The selected month's header rises with the content above the selected row; every other
        // header moves with the content below it.
        if (position == mCurrentSelectMonthIndex) {
            mYOffset = offset - mWeekToMonthListExpandingDownDy;
        } else {
            mYOffset = offset + mWeekToMonthListExpandingUpDy;
        }
        onDrawHeader(canvas, month, position, x, mYOffset, mh);
    }

    private void onDrawHeaderMonthListToMonthShrinkAnim(Canvas canvas, YearMonth month, int position, float x, float offset, int mh) {
        float mYOffset;
        // During the second stage, other months' headers sit three quarters of a header lower:
        // with mh 40, integer division gives 40 − 10 = 30 px plus the offset.
        if (position != mCurrentSelectMonthIndex && mMothListToMonthShrinkSecondDownDy != 0) {
            mYOffset = mh - mh / 4 + offset + mMothListToMonthShrinkSecondDownDy;
        } else {
            mYOffset = offset - mMonthListToMonthShrinkFirstDownDy;
        }
        onDrawHeader(canvas, month, position, x, mYOffset, mh);
    }

    private void onDrawHeaderListToWeekShrinkAnim(Canvas canvas, YearMonth month, int position, float x, float offset, int mh) {
        float mYOffset;
        // Headers up to and including the selected month rise with the upper part; later headers
        // fall with the lower part.
        if (position <= mCurrentSelectMonthIndex) {
            mYOffset = offset - mMonthListToWeekShrinkUpDy;
        } else {
            mYOffset = offset + mMonthListToWeekShrinkDownDy;
        }
        onDrawHeader(canvas, month, position, x, mYOffset, mh);
    }

    /**
     * Only one listener is kept; passing null turns the callbacks off, because every call site
     * checks for null.
     */
    public void setAnimListener(OnAnimListener animListener) {
        mAnimListener = animListener;
    }

    /**
     * Each transition calls its Start method before its animators begin and its End method after
     * the caller's end Runnable has run; for list-to-month, End comes from the second stage.
     */
    public interface OnAnimListener {
        void onMonthListToWeekStart();

        void onMonthListToWeekEnd();

        void onMonthListToMonthStart();

        void onMonthListToMonthEnd();

        void onMonthToMonthListStart();

        void onMonthToMonthListEnd();

        void onWeekToMonthListStart();

        void onWeekToMonthListEnd();
    }

}
