package com.teldatro.ui.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

class ProgressWeekView(context: Context) : WeekView(context) {
    companion object {
        /**
         * dp转换成px
         *
         * @param dpValue dp
         * @return px
         */
        private fun dipToPx(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 rounds to the nearest pixel: 2.2 dp at density 3 gives 6.6 + 0.5,
            // truncated to 7.
            return (dpValue * scale + 0.5f).toInt()
        }

        /**
         * @param progress 已进行百分比
         * @return 当前进行度所占360度圆的角度
         */
        private fun getAngle(progress: Int): Int {
            // Maps a percentage to degrees, truncating: 25 gives 90, 100 gives 360, 33 gives 118.
            return (progress * 3.6).toInt()
        }
    }

    private var mRadius = 0f

    /**
     * 已进行画笔
     */
    private val mProgressPaint = Paint()

    /**
     * 未进行画笔
     */
    private val mNoneProgressPaint = Paint()

    init {
        mProgressPaint.isAntiAlias = true
        mProgressPaint.style = Paint.Style.STROKE
        mProgressPaint.strokeWidth = dipToPx(context, 2.2f).toFloat()
        mProgressPaint.color = -0x440ab600

        mNoneProgressPaint.isAntiAlias = true
        mNoneProgressPaint.style = Paint.Style.STROKE
        mNoneProgressPaint.strokeWidth = dipToPx(context, 2.2f).toFloat()
        mNoneProgressPaint.color = -0x6f303031
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun onPreviewHook() {
        // The radius is four elevenths of the shorter item side, with integer division first: a
        // 110 by 120 item gives 110 / 11 * 4 = 40, while 100 gives 9 * 4 = 36.
        mRadius = (Math.min(mItemWidth, mItemHeight) / 11 * 4).toFloat()
    }

    /**
     * draw selected day background here, selected scheme mark see also onDrawScheme()
     * or you can use drawRect draw selected background
     *
     * @param canvas     canvas
     * @param calendar   calendar
     * @param x          view position x
     * @param hasScheme  has scheme mark
     * @return           if => RETURN TRUE  <=: force draw textColor
     */
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Float,
        hasScheme: Boolean,
        position: Int
    ): Boolean {
        val cx: Float = x + mItemWidth / 2f
        val cy = mItemHeight / 2f
        mSelectedPaint.style = Paint.Style.STROKE
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint)
        return false
    }

    /**
     * draw scheme mark here, you can use drawRect as selected background
     *
     * @param canvas   canvas
     * @param calendar calendar
     * @param x        view position x
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Float, position: Int) {
        val cx: Float = x + mItemWidth / 2f
        val cy: Float = mItemHeight / 2f
        // The scheme text must be a whole-number percentage; toInt() throws on any other text.
        val scheme: Int = calendar.scheme.toInt()
        val angle: Int = getAngle(scheme)
        // Android measures arc angles clockwise from three o'clock, so -90 starts the progress arc
        // at twelve o'clock.
        canvas.drawArc(
            RectF(
                cx - mRadius,
                cy - mRadius,
                cx + mRadius,
                cy + mRadius
            ), -90f, angle.toFloat(), false, mProgressPaint
        )
        // The remainder starts where progress ends and sweeps the rest, so together they close the
        // ring: at 25 the progress spans -90 to 0 and this arc sweeps 270 from 0.
        canvas.drawArc(
            RectF(
                cx - mRadius,
                cy - mRadius,
                cx + mRadius,
                cy + mRadius
            ), angle - 90f, (360 - angle).toFloat(), false, mNoneProgressPaint
        )
    }

    /**
     * draw text
     *
     * @param canvas     canvas
     * @param calendar   calendar
     * @param x          view position x
     * @param hasScheme  hasScheme
     *                   if false , will cost CPU time see also  [Calendar.setSchemeDate]   [CalendarView.addSchemeDate]
     * @param isSelected isSelected
     */
    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Float,
        hasScheme: Boolean,
        isSelected: Boolean,
        position: Int
    ) {
        val baselineY = mTextBaseLine
        val cx = x + mItemWidth / 2
        // Future days of this month get the other-month paint, so only past days and today use the
        // month colours.
        val isFutureDay = calendar.timeInMillis > System.currentTimeMillis()
        if (isSelected) {
            canvas.drawText(
                calendar.day.toString(),
                cx,
                baselineY,
                mSelectTextPaint
            )
        } else if (hasScheme) {
            canvas.drawText(
                calendar.day.toString(), cx, baselineY,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth && !isFutureDay) mSchemeTextPaint else mOtherMonthTextPaint
            )
        } else {
            canvas.drawText(
                calendar.day.toString(), cx, baselineY,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth && !isFutureDay) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        }
    }
}
