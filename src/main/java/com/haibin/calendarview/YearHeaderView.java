/*
 * Base view for the header above a year's month grid. It stores the delegate and year, redraws
 * whenever setYear sets the year, and hands all drawing to the subclass's onDrawHeader with that
 * year. The animation and close hooks do nothing by default, so subclasses override only the ones
 * they need.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * 年份headerView
 */
@SuppressWarnings("unused")
public abstract class YearHeaderView extends View {
    protected CalendarViewDelegate mDelegate;
    protected int mYear;

    public YearHeaderView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onDrawHeader(canvas,mYear);
    }

    void setup(CalendarViewDelegate delegate) {
        this.mDelegate = delegate;
    }

    void setYear(int year) {
        mYear = year;
        invalidate();
    }

    /**
     * Needs setup to have run first, because mDelegate is dereferenced without a check.
     */
    protected boolean isCurrentYear() {
        Calendar current = mDelegate.getCurrentDay();
        return current.getYear() == mYear;
    }

    /**
     * 重写该方法
     * @param year 当前年
     */
    protected abstract void onDrawHeader(Canvas canvas, int year);

    /**
     * 开启动画
     */
    protected void startAnimation(long dura) {}

    /**
     * 关闭年视图模式
     */
    protected void onYearViewClose() {}

    /**
     * 结束动画
     */
    protected void endAnimation() {}
}
