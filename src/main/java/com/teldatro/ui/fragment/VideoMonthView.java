/*
 * Draws month grid cells for the haibin calendar library: selected days get a rounded filled box
 * inset by the padding, days carrying a "假" scheme get a small bar near the cell bottom, and each
 * drawn day shows its number followed by up to four circular badges for the remote, live,
 * inspection and ai schemes. The dp sizes are converted to pixels once in the constructor and
 * reused by every draw call. The two scheme paints are shared and recolored per mark, so each
 * badge sets its whole paint state again before drawing. onLayout is overridden with an empty
 * body.
 */
package com.teldatro.ui.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.teldatro.lib_common.R;
import com.socks.library.KLog;

import java.util.Iterator;
import java.util.List;

//设置选中日期的背景色
public class VideoMonthView extends MonthView {
    private static final String TAG = "VideoMonthView";
    /**
     * Inset of 4dp used by the selection box, the holiday bar and the origin of the first badge.
     */
    private int mPadding;
    /**
     * mH (2dp) is the holiday bar height and also shrinks badge radius and spacing; mW (8dp) is
     * the bar width.
     */
    private int mH;
    private int mW;
    private Paint mSchemeBasicPaint = new Paint();
    private Paint mSchemeTopPaint = new Paint();

    public VideoMonthView(Context context) {
        super(context);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xff333333);
        mSchemeBasicPaint.setFakeBoldText(true);

        mSchemeTopPaint.setAntiAlias(true);
        mSchemeTopPaint.setStyle(Paint.Style.FILL);
        mSchemeTopPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeTopPaint.setColor(0xffC6751A);
        mSchemeTopPaint.setFakeBoldText(false);
        mPadding = dipToPx(getContext(), 4);

        mH = dipToPx(getContext(), 2);
        mW = dipToPx(getContext(), 8);
    }

    /**
     * 绘制选中的日子
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, float x, float y, boolean hasScheme, int isSelectDu) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The box is the cell inset by mPadding on every side with 20 px corner radii; a 100x80 px
        // cell at density 2 (padding 8) gives an 84x64 px box.
        canvas.drawRoundRect(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight -
                mPadding, 20f, 20f, mSelectedPaint);
        return true;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, float x, float y, int isSelectDu) {
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        //标记假期
        if (schemes != null) {
            for (Calendar.Scheme scheme : schemes) {
                if ("假".equals(scheme.getScheme())) {
                    // Bar color comes from the day's overall scheme color, not from the matched
                    // scheme entry.
                    mSchemeBasicPaint.setColor(calendar.getSchemeColor());
                    // The bar is mW wide and centered, mH tall, and ends mPadding plus one mH
                    // above the cell bottom; at density 2 that is a 16x4 px bar ending 12 px above
                    // the bottom.
                    canvas.drawRect(x + mItemWidth / 2f - mW / 2,
                            y + mItemHeight - mH * 2 - mPadding,
                            x + mItemWidth / 2f + mW / 2,
                            y + mItemHeight - mH - mPadding,
                            mSchemeBasicPaint);
                    // Stops at the first match, so the bar is drawn once even when the scheme
                    // repeats.
                    break;
                }
            }
        }
    }

    /**
     * Flags each known scheme value once, so duplicates draw nothing extra, ignores unknown
     * values, and then draws badges in the fixed order remote, live, inspection, ai whatever the
     * list order; a null or empty list draws nothing.
     */
    private void drawCruise(Canvas canvas, float x, float y, Calendar calendar, boolean isSelected) {
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        KLog.i("VideoMonthView", "drawCruise()# schemes size: " + (schemes != null ? schemes.size() : 0));
        if (schemes == null || schemes.isEmpty()) {
            return;
        }
        boolean containRemote = false;
        boolean containLive = false;
        boolean containInspection = false;
        boolean containAI = false;
        for (Calendar.Scheme scheme : schemes) {
            String schemeValue = scheme.getScheme();
            KLog.i("VideoMonthView", "scheme value: " + schemeValue);
            if ("remote".equals(schemeValue)) {
                containRemote = true;
            } else if ("live".equals(schemeValue)) {
                containLive = true;
            } else if ("inspection".equals(schemeValue)) {
                containInspection = true;
            } else if ("ai".equals(schemeValue)) {
                containAI = true;
            }
        }
        // Badge radius is a sixth of the cell width minus mH: a 120 px cell at density 2 gives 120
        // / 3 / 2 - 4 = 16. The first center lies mPadding plus one radius from the cell's
        // top-left corner.
        float cruiseSize = mItemWidth / 3f / 2 - mH;
        float cruiseStartA = x + mPadding + cruiseSize;
        float cruiseStartB = y + mPadding + cruiseSize;
        if (containRemote) {
            KLog.i("VideoMonthView", "draw TYPE_REMOTE~" + calendar);
            // The tinted circle is drawn only on unselected days; on a selected day just the label
            // is drawn over the selection box.
            if (!isSelected) {
                mSchemeTopPaint.setColor(0x1a57789a);
                mSchemeTopPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cruiseStartA, cruiseStartB,
                        cruiseSize, mSchemeTopPaint);
            }
            mSchemeTopPaint.setAntiAlias(true);
            mSchemeTopPaint.setStyle(Paint.Style.FILL);
            mSchemeTopPaint.setTextAlign(Paint.Align.CENTER);
            mSchemeTopPaint.setColor(0xffC6751A);
            // Paint text size is in pixels, so 19 is not scaled by screen density.
            mSchemeTopPaint.setTextSize(19);
            mSchemeTopPaint.setFakeBoldText(true);
            // The baseline drops below the circle center by half of radius minus mH, e.g. (16 - 4)
            // / 2 = 6 px.
            canvas.drawText(getContext().getString(R.string.remote),
                    cruiseStartA,
                    cruiseStartB + (cruiseSize - mH) / 2,
                    mSchemeTopPaint);
        }
        if (containLive) {
            KLog.i("VideoMonthView", "draw TYPE_LIVE~" + calendar);
            // Live, inspection and ai each move the center right by a quarter cell minus mH before
            // drawing and remote never does, so slot one is used only by remote; a day with only
            // live and ai puts them in slots two and three, 26 px apart for a 120 px cell.
            cruiseStartA += mItemWidth / 4f - mH;
            if (!isSelected) {
                mSchemeTopPaint.setColor(0x1a57789a);
                mSchemeTopPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cruiseStartA, cruiseStartB,
                        cruiseSize, mSchemeTopPaint);
            }
            mSchemeTopPaint.setAntiAlias(true);
            mSchemeTopPaint.setStyle(Paint.Style.FILL);
            mSchemeTopPaint.setTextAlign(Paint.Align.CENTER);
            mSchemeTopPaint.setColor(0xff0a7d69);
            mSchemeTopPaint.setTextSize(19);
            mSchemeTopPaint.setFakeBoldText(true);
            canvas.drawText(getContext().getString(R.string.onsite),
                    cruiseStartA,
                    cruiseStartB + (cruiseSize - mH) / 2,
                    mSchemeTopPaint);
        }
        if (containInspection) {
            KLog.i("VideoMonthView", "draw TYPE_INSPECTION~" + calendar);
            cruiseStartA += mItemWidth / 4f - mH;
            if (!isSelected) {
                mSchemeTopPaint.setColor(0x1a57789a);
                mSchemeTopPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cruiseStartA, cruiseStartB,
                        cruiseSize, mSchemeTopPaint);
            }
            mSchemeTopPaint.setAntiAlias(true);
            mSchemeTopPaint.setStyle(Paint.Style.FILL);
            mSchemeTopPaint.setTextAlign(Paint.Align.CENTER);
            mSchemeTopPaint.setColor(0xff57789a);
            mSchemeTopPaint.setTextSize(19);
            mSchemeTopPaint.setFakeBoldText(true);
            canvas.drawText("自",
                    cruiseStartA,
                    cruiseStartB + (cruiseSize - mH) / 2,
                    mSchemeTopPaint);
        }
        if (containAI) {
            cruiseStartA += mItemWidth / 4f - mH;
            if (!isSelected) {
                mSchemeTopPaint.setColor(Color.parseColor("#1A63ff1a"));
                mSchemeTopPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cruiseStartA, cruiseStartB,
                        cruiseSize, mSchemeTopPaint);
            }
            mSchemeTopPaint.setAntiAlias(true);
            mSchemeTopPaint.setStyle(Paint.Style.FILL);
            mSchemeTopPaint.setTextAlign(Paint.Align.CENTER);
            mSchemeTopPaint.setColor(Color.parseColor("#FF85001a"));
            mSchemeTopPaint.setTextSize(19);
            mSchemeTopPaint.setFakeBoldText(true);
            canvas.drawText("AI",
                    cruiseStartA,
                    cruiseStartB + (cruiseSize - mH) / 2,
                    mSchemeTopPaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, float x, float y, boolean hasScheme, boolean isSelected, int index) {
        // Days with schemes use the scheme text paint and other current-month days the normal one;
        // today and other-month days get the same paint either way.
        float cx = x + mItemWidth / 2f;
        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        // Badges are drawn after the number so they lie on top of it, on every cell whether or not
        // hasScheme is set; drawCruise itself returns early when there are no schemes.
        drawCruise(canvas, x, y, calendar, isSelected);
    }

    private static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 2dp at density 2.75 is 5.5 +
        // 0.5, giving 6.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The body is empty and does not call super, so no layout is done here.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }
}
