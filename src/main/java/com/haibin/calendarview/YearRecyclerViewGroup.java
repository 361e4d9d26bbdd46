/*
 * Shows one YearGridView per year, from the delegate's min year to its max year, in a vertical
 * RecyclerView. The adapter position is the offset from the min year. setup builds the adapter and
 * layout manager and jumps to the current year, so it must run before the paging, update and
 * animation calls that use them. The month listener and parent layout are handed to each grid when
 * it is created, so a listener set later reaches only grids created afterwards. showYear zooms the
 * list from the indexed month's cell out to full size.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 *  年视图布局，使用RecyclerView来进行回收绘制
 */
public class YearRecyclerViewGroup extends RecyclerView implements YearViewGroup {
    private int mYearCount;
    private LinearLayoutManager mLayoutManager;
    CalendarLayout mCalendarLayout;
    private YearGridView.OnMonthSelectedListener mListener;
    private YearViewAdapter mAdapter;
    private int mCurrentItem;
    private CalendarViewDelegate mDelegate;

    public YearRecyclerViewGroup(Context context) {
        this(context, null);
    }

    public YearRecyclerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(CalendarViewDelegate delegate, boolean isMontView) {
        mDelegate = delegate;
        // Inclusive range; for example min 2000 and max 2020 give 21 items.
        mYearCount = mDelegate.getMaxYear() - mDelegate.getMinYear() + 1;
        mAdapter = new YearViewAdapter();
        mLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(mLayoutManager);
        setAdapter(mAdapter);
        setCurrentItem(mDelegate.getCurrentDay().getYear() - mDelegate.getMinYear());
    }

    @Override
    public void setParentLayout(CalendarLayout parentLayout) {
        mCalendarLayout = parentLayout;
    }

    @Override
    public void setCurrentItem(int position) {
        setCurrentItem(position,false);
    }

    @Override
    public void setCurrentItem(int position, boolean animator) {
        // Places the item's top the month header height above the list's top; the animator flag is
        // not used, so the jump is immediate, and mCurrentItem is recorded even before any layout
        // pass.
        mLayoutManager.scrollToPositionWithOffset(position,-mDelegate.getMonthHeaderHeight());
        mCurrentItem = position;
    }

    @Override
    public int getCurrentYearItem() {
        return mCurrentItem;
    }

    @Override
    public void notifyDataSetChanged() {
        // The count is recomputed before notifying because getItemCount returns mYearCount;
        // updateRange goes through here.
        mYearCount = mDelegate.getMaxYear() - mDelegate.getMinYear() + 1;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollToYear(int year, boolean animator) {
        setCurrentItem(year - mDelegate.getMinYear(), animator);
    }

    @Override
    public final void updateRange() {
        notifyDataSetChanged();
    }


    @Override
    public final void update() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public final void updateWeekStart() {
        // Only currently attached children are touched, and each is cast to YearGridView.
        for (int i = 0; i < getChildCount(); i++) {
            YearGridView yearView = (YearGridView) getChildAt(i);
            yearView.updateWeekStart();
        }
    }

    @Override
    public final void updateStyle() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public final void setOnMonthSelectedListener(YearGridView.OnMonthSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When the delegate disables year scrolling, touches are neither handled nor intercepted,
        // so the list cannot be dragged.
        return mDelegate.isYearViewScrollable() && super.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return mDelegate.isYearViewScrollable() && super.onInterceptTouchEvent(e);
    }

    @Override
    public void setVisible() {
        setVisibility(VISIBLE);
    }

    @Override
    public void setGone() {
        setVisibility(GONE);
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    private boolean isAnimating;

    @Override
    public void setAnimating(boolean animating) {
        isAnimating = animating;
    }

    @Override
    public boolean isAnimating() {
        return isAnimating;
    }

    @Override
    public void startAnimation(long dura) {
        // Only child 0 is forwarded; any other attached grids are left as they are.
        if (getChildCount() == 0) {
            return;
        }
        YearGridView gridView = (YearGridView) getChildAt(0);
        gridView.startAnimation(dura);
    }

    @Override
    public void endAnimation() {
        if (getChildCount() == 0) {
            return;
        }
        YearGridView gridView = (YearGridView) getChildAt(0);
        gridView.endAnimation();
    }

    @Override
    public void onYearViewClose() {
        if (getChildCount() == 0) {
            return;
        }
        YearGridView gridView = (YearGridView) getChildAt(0);
        gridView.onYearViewClose();
    }

    /**
     * 打开年视图
     */
    @Override
    public void showYear(Animation.AnimationListener listener,
                         int cHeight, int cWidth, long DURATION, Interpolator interpolator) {
        // Marks the group as animating, which makes the grids ignore month taps until
        // setAnimating(false) is called.
        isAnimating = true;
        // Scrolls the current year to the top with no offset, unlike setCurrentItem, so that the
        // pivot measured from the view's top falls on that year's grid.
        mLayoutManager.scrollToPositionWithOffset(mCurrentItem,0);
        int month = mDelegate.mIndexCalendar.getMonth();
        int scaleX = 0;
        int scaleY = 0;
        int height = getHeight();
        int width = getWidth();
        //如果是未展示出来的边栏，那么caledar的高宽都会为0
        if (height == 0) {
            height = cHeight;
            width = cWidth;
        }
        // h is the height of the month area below the header.
        int h = height - mDelegate.getYearHeaderViewHeight();
        int w = (width-getPaddingLeft()-getPaddingRight())/3;
        w = w/2;
        // The pivot follows the month's place in a three-column grid: columns map x to 0, width/2
        // and width, and rows map y to h/8, 4h/8, 7h/8 and h. Months 12 and above and any other
        // value fall to the default. Example: height 900, header 100, width 600 and month 5 give h
        // 800, so the pivot is x 300 and y 400, then 500 after adding the header.
        switch (month) {
            case 1:
                scaleX = 0;
                scaleY = h/8;
                break;
            case 2:
                scaleX = width/2;
                scaleY = h/8;
                break;
            case 3:
                scaleX = width;
                scaleY = h/8;
                break;
            case 4:
                scaleX = 0;
                scaleY = (h/8)*4;
                break;
            case 5:
                scaleX = width/2;
                scaleY = (h/8)*4;
                break;
            case 6:
                scaleX = width;
                scaleY = (h/8)*4;
                break;
            case 7:
                scaleX = 0;
                scaleY = (h/8)*7;
                break;
            case 8:
                scaleX = width/2;
                scaleY = (h/8)*7;
                break;
            case 9:
                scaleX = width;
                scaleY = (h/8)*7;
                break;
            case 10:
                scaleX = 0;
                scaleY = h;
                break;
            case 11:
                scaleX = width/2;
                scaleY = h;
                break;
            default:
                scaleX = width;
                scaleY = h;
                break;
        }
        scaleY = scaleY + mDelegate.getYearHeaderViewHeight();
        // ratio is the full width over one padded column; for example width 600 with no padding
        // gives 600/200 = 3. The list therefore starts three times larger, with one column
        // spanning the width, and scales down to normal size around the pivot.
        float ratio = width/((width-getPaddingLeft()-getPaddingRight())/3f);
        Animation a = new ScaleAnimation(ratio, 1, ratio, 1,
                Animation.ABSOLUTE,scaleX,Animation.ABSOLUTE,scaleY);
        a.setDuration(DURATION);
        a.setAnimationListener(listener);
        // A null interpolator falls back to deceleration.
        if (interpolator != null) {
            a.setInterpolator(interpolator);
        } else {
            a.setInterpolator(new DecelerateInterpolator());
        }
        // Any running animation is cleared first, so the new scale starts from its own start
        // values.
        clearAnimation();
        startAnimation(a);
    }

    private final class YearViewAdapter extends RecyclerView.Adapter<YearViewAdapter.YearViewHolder> {

        @Override
        public YearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each grid receives the parent layout, this group, the delegate and the month
            // listener as they are at creation; binding later only changes its year.
            YearGridView yearRecyclerView = new YearGridView(getContext());
            yearRecyclerView.bindView(mCalendarLayout,YearRecyclerViewGroup.this);
            yearRecyclerView.setup(mDelegate);
            yearRecyclerView.setOnMonthSelectedListener(mListener);
            yearRecyclerView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return new YearViewHolder(yearRecyclerView);
        }

        @Override
        public void onBindViewHolder(YearViewHolder holder, int position) {
            // Position 0 is the delegate's min year; on a reused grid, init only rebinds the
            // existing children to that year.
            holder.yearRecyclerView.init(position + mDelegate.getMinYear());
        }

        @Override
        public int getItemCount() {
            return mYearCount;
        }

        private final class YearViewHolder extends RecyclerView.ViewHolder {
            private final YearGridView yearRecyclerView;

            YearViewHolder(YearGridView recyclerView) {
                super(recyclerView);
                this.yearRecyclerView = recyclerView;
            }
        }
    }

}
