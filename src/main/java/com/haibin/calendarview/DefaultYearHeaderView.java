/*
 * Draws the header row of a year view: the year on the left in large bold text, a divider along
 * the bottom, and two small right-aligned labels stacked on the right, each preceded by a short
 * accent line. The three paints are configured once in the constructor and reused on every draw,
 * and onDrawHeader sets the year paint's color before each use.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 年视图标题
 * Year title
 */

public final class DefaultYearHeaderView extends YearHeaderView {

    /**
     * Indexed by year % 12 in getYear, so entry 0 belongs to years divisible by 12.
     */
    private static final String[] yearCycleNames = {
        "猴",
        "鸡",
        "狗",
        "猪",
        "鼠",
        "牛",
        "虎",
        "兔",
        "龙",
        "蛇",
        "马",
        "羊"
    };

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mYearTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTrunkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 初始化标题样式
     * init title style
     *
     * @param context context
     */
    public DefaultYearHeaderView(Context context) {
        super(context);
        mLinePaint.setColor(0xFFC6C6C6);
        mLinePaint.setStrokeWidth(CalendarUtil.dipToPx(context, 0.3f));
        mLinePaint.setStyle(Paint.Style.STROKE);

        mYearTextPaint.setColor(0xFFFF0000);
        mYearTextPaint.setFakeBoldText(true);
        mYearTextPaint.setStrokeWidth(CalendarUtil.dipToPx(context, 1));
        mYearTextPaint.setTextSize(CalendarUtil.dipToPx(context, 32));

        mTrunkPaint.setColor(0xff999999);
        mTrunkPaint.setFakeBoldText(false);
        mTrunkPaint.setTextSize(CalendarUtil.dipToPx(context, 11));
    }

    @Override
    protected void onDrawHeader(Canvas canvas, int year) {
        final int w = getWidth();
        final int h = getHeight();
        Paint.FontMetrics metrics = mYearTextPaint.getFontMetrics();
        // Centers the year text vertically: starts from half the view height, subtracts the
        // descent and adds half the full glyph height (bottom minus top) to get the baseline.
        float baselineY = (h / 2.0f) - metrics.descent + (metrics.bottom - metrics.top) / 2.0f;
        // Only the current year is drawn in red; other years use dark grey.
        if (isCurrentYear()) {
            mYearTextPaint.setColor(0xFFFF0000);
        } else {
            mYearTextPaint.setColor(0xff333333);
        }
        // The year text starts at half the left padding.
        canvas.drawText(year + "年", mDelegate.getYearViewPaddingLeft()/2.0f, baselineY, mYearTextPaint);
        canvas.drawLine(0, h - 2, w, h - 2, mLinePaint);

        //干支 + 生肖
        mYearTextPaint.setColor(0xFFFF0000);
        // The red set just above colors only the accent lines; both labels use the grey trunk
        // paint.
        String cycle = TrunkBranchAnnals.getTrunkBranchYear(year)+getYear(year)+"年";
        float targetWidth = mTrunkPaint.measureText(cycle);
        // Right-aligns the label by subtracting its measured width from the right padding edge,
        // with the baseline at 56% of the height.
        canvas.drawText(cycle, w - mDelegate.getYearViewPaddingRight() - targetWidth, h / 10f * 5.6f, mTrunkPaint);
        // The accent line runs from 10dp to 2dp left of the label, 4dp above its baseline.
        canvas.drawLine(w - mDelegate.getYearViewPaddingRight()-targetWidth-CalendarUtil.dipToPx(getContext(),10),
                h / 10f * 5.6f - CalendarUtil.dipToPx(getContext(),4),
                w - mDelegate.getYearViewPaddingRight()-targetWidth-CalendarUtil.dipToPx(getContext(),2),
                h / 10f * 5.6f - CalendarUtil.dipToPx(getContext(),4),
                mYearTextPaint);

        //农历
        String longString = "农历初一";
        float longStringWidth = mTrunkPaint.measureText(longString);
        // Same right alignment, with the baseline at 80% of the height; this text stays the same
        // for every year.
        canvas.drawText(longString, w - mDelegate.getYearViewPaddingRight()-longStringWidth, h / 10f * 8f, mTrunkPaint);
        canvas.drawLine(w - mDelegate.getYearViewPaddingRight()-longStringWidth-CalendarUtil.dipToPx(getContext(),10),
                h / 10f * 8f - CalendarUtil.dipToPx(getContext(),4),
                w - mDelegate.getYearViewPaddingRight()-longStringWidth-CalendarUtil.dipToPx(getContext(),2),
                h / 10f * 8f - CalendarUtil.dipToPx(getContext(),4),
                mYearTextPaint);
    }

    private String getYear(int year){
        // Example: 2020 % 12 = 4 selects index 4. Requires a non-negative year, since a negative
        // remainder is not a valid index.
        return yearCycleNames[year%12];
    }
}
