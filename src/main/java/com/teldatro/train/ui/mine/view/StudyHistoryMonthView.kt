/*
 * Draws each day cell of a month calendar from the haibin CalendarView library. A selected day
 * gets a filled circle, a day with a scheme gets a small dot near the cell bottom, and every day
 * number is colored by its state. Text drawing checks the selected date first, then today, then
 * whether the day is in the shown month, and stops at the first match. So a selected today uses
 * the selected style. The selected date comes from the library's delegate through reflection on
 * BaseView; if that lookup fails, no cell gets the selected text style. Sizes are converted from
 * dp in onPreviewHook.
 */
package com.teldatro.train.ui.mine.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.haibin.calendarview.BaseView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarViewDelegate
import com.haibin.calendarview.MonthView
import com.teldatro.lib_common.R

class StudyHistoryMonthView(context: Context) : MonthView(context) {

    /**
     * Dot radius in px. It is zero until onPreviewHook runs.
     */
    private var mPointRadius = 0f
    /**
     * Distance in px from the cell bottom up to the dot's center.
     */
    private var mCellPadding = 0
    private val mPointPaint = Paint()
    private val mCurDayBgPaint = Paint()

    init {
        mPointPaint.isAntiAlias = true
        mPointPaint.style = Paint.Style.FILL
        mPointPaint.textAlign = Paint.Align.CENTER

        mCurDayBgPaint.isAntiAlias = true
        mCurDayBgPaint.style = Paint.Style.FILL
        // Background fill for today's cell, used only when today is not the selected day.
        mCurDayBgPaint.color = ContextCompat.getColor(context, R.color.color_FFFFF6E8)
    }

    /**
     * With density 2, the padding is 3dp → 6.5 → 6 px and the radius is 2.5dp → 5.5 → 5 px.
     */
    override fun onPreviewHook() {
        mCellPadding = dipToPx(getContext(), 3f)
        mPointRadius = dipToPx(getContext(), 2.5f).toFloat()
    }

    // 通过反射读取 BaseView 中的 mDelegate
    private fun getDelegate(): CalendarViewDelegate? {
        try {
            // If the private field is absent or unreadable, the exception is swallowed and null is
            // returned.
            val field = BaseView::class.java.getDeclaredField("mDelegate")
            field.isAccessible = true
            val obj = field.get(this)
            if (obj is CalendarViewDelegate) {
                return obj
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Returning true lets the library still call onDrawScheme, so a selected day with a record
     * keeps its dot.
     */
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Float, y: Float, hasScheme: Boolean, position: Int): Boolean {
        mSelectedPaint.style = Paint.Style.FILL
        mSelectedPaint.color = ContextCompat.getColor(context, R.color.color_ff9900)
        val cx: Float = x + mItemWidth / 2.0f
        val cy: Float = y + mItemHeight / 2.0f
        // For a 100×80 px cell the radius is 40. Subtracting 4dp, which is 8 px at density 2,
        // leaves a 32 px circle.
        val radius: Float = Math.min(mItemWidth, mItemHeight) / 2.0f

        canvas.drawCircle(cx, cy, radius - dipToPx(getContext(), 4f), mSelectedPaint)
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Float, y: Float, position: Int) {
        // 有记录的日期在底部画一个圆点
        if (calendar.hasScheme()) {
            mPointPaint.color = ContextCompat.getColor(context, R.color.color_ff9900)
            // mItemWidth and mItemHeight are library ints, so halving truncates. For an 80 px cell
            // with 6 px padding, the dot sits at y + 74.
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mCellPadding, mPointRadius, mPointPaint)
        }
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Float, y: Float, hasScheme: Boolean, isSelected: Boolean, position: Int) {
        val baselineY = mTextBaseLine + y
        val cx = x + mItemWidth / 2

        // 通过反射获取当前选中的日期
        val delegate = getDelegate()
        // This is null when reflection fails or nothing is selected. In that case no cell takes
        // the selected text style.
        val selectedCalendar = delegate?.mSelectedCalendar

        // 被点击日期 ：白色字体
        if (selectedCalendar != null && calendar.year == selectedCalendar.year && calendar.month == selectedCalendar.month && calendar.day == selectedCalendar.day) {
            // The date is matched field by field on year, month and day. A selected day that is
            // also today returns here before the today branch.
            mSelectTextPaint.color = -0x1
            canvas.drawText(calendar.day.toString(), cx.toFloat(), baselineY, mSelectTextPaint)
            return
        }

        // 当天
        if (calendar.isCurrentDay) {
            // Uses the same inset circle geometry as onDrawSelected, but fills it with today's
            // background paint.
            val cy = y + mItemHeight / 2.0f
            val radius = Math.min(mItemWidth, mItemHeight) / 2.0f
            canvas.drawCircle(cx, cy, radius - dipToPx(getContext(), 4f).toFloat(), mCurDayBgPaint)
            mCurDayTextPaint.color = ContextCompat.getColor(context, R.color.main_text_yellow_color)
            canvas.drawText(calendar.day.toString(), cx.toFloat(), baselineY, mCurDayTextPaint)
            return
        }

        // 正常日期
        val paint: Paint
        // Days from neighboring months shown in the grid use the other-month paint. Current-month
        // days use mSchemeTextPaint whether or not they have a scheme.
        if (calendar.isCurrentMonth) {
            paint = mSchemeTextPaint
            // Colors are set on every draw because these paints are shared library fields that
            // other branches also change.
            paint.color = Color.parseColor("#333333")
        } else {
            paint = mOtherMonthTextPaint
            paint.color = Color.parseColor("#B2B2B2")
        }
        canvas.drawText(calendar.day.toString(), cx.toFloat(), baselineY, paint)
    }

    companion object {
        /**
         * Rounds to the nearest pixel for positive input. For example, 2.5dp at density 1.5 gives
         * 3.75 + 0.5 = 4.25, which becomes 4 px.
         */
        private fun dipToPx(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }
}
