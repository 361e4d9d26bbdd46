/*
 * Draws each day cell of a week row for the study-history calendar: an orange filled circle behind
 * the selected day, a light circle behind today, a small orange dot near the bottom of days that
 * have a scheme, and the day number in a colour chosen by its state. The library calls
 * onPreviewHook before drawing, which sizes the dot and its offset. For each cell it then calls
 * the draw hooks with that cell's left edge x. All sizes are pixels converted from dp by dipToPx.
 */
package com.teldatro.train.ui.mine.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView
import com.teldatro.lib_common.R
import kotlin.math.min

/**
 * 自定义周视图
 */
class StudyHistoryWeekView(context: Context) : WeekView(context) {
    /**
     * Set in onPreviewHook and zero until then; the scheme dot's centre sits twice this value
     * above the cell bottom, e.g. 3dp at density 2 gives 6px, so the dot is 12px up.
     */
    private var mCellPadding = 0
    private var mPointRadius = 0f

    private val mPointPaint = Paint() // 用于绘制事件点
    private val mCurDayBgPaint = Paint() // 用于绘制当天背景


    init {
        mPointPaint.setAntiAlias(true)
        mPointPaint.setStyle(Paint.Style.FILL)
        mPointPaint.setTextAlign(Paint.Align.CENTER)

        mCurDayBgPaint.setAntiAlias(true)
        mCurDayBgPaint.setStyle(Paint.Style.FILL)
        mCurDayBgPaint.color = ContextCompat.getColor(context, R.color.color_FFFFF6E8)
    }


    override fun onPreviewHook() {
        mCellPadding = dipToPx(context, 3f)
        mPointRadius = dipToPx(context, 2.5f).toFloat()
    }

    /**
     * The true result tells the base WeekView to go on and call onDrawScheme for this selected
     * cell, so a selected day with a scheme still shows its dot.
     */
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Float,
        hasScheme: Boolean,
        position: Int
    ): Boolean {
        mSelectedPaint.style = Paint.Style.FILL
        mSelectedPaint.color = ContextCompat.getColor(context, R.color.color_ff9900)

        val centerX = x + mItemWidth / 2f
        val centerY = getY() + mItemHeight / 2f
        // Radius is half the smaller cell side minus 4dp, e.g. a 100×120px cell at density 2 gives
        // 50 − 8 = 42px; today's background circle uses the same formula.
        val cicleRadius = min(mItemWidth, mItemHeight) / 2f - dipToPx(context, 4f)

        canvas.drawCircle(centerX, centerY, cicleRadius.toFloat(), mSelectedPaint)
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Float, position: Int) {
        mPointPaint.setColor(ContextCompat.getColor(context, R.color.color_ff9900))

        canvas.drawCircle(
            x + mItemWidth / 2,  // 圆心x坐标
            getY() + mItemHeight - mCellPadding * 2,  // 圆心y坐标
            mPointRadius,  // 半径
            mPointPaint
        )
    }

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

        // The branches are exclusive in this order, so a selected today gets the white-on-orange
        // look and not the light background.
        if (isSelected) {
            // 1. 选中日期
            mSelectTextPaint.setColor(Color.WHITE)
            canvas.drawText(calendar.getDay().toString(), cx, baselineY, mSelectTextPaint)
        } else if (calendar.isCurrentDay) {
            // 2. 当天日期（画浅色背景 + 黄色文字）
            val centerX = x + mItemWidth / 2
            val centerY = getY() + mItemHeight / 2f
            val cicleRadius = min(mItemWidth, mItemHeight) / 2f - dipToPx(context, 4f)

            // 画浅色背景
            canvas.drawCircle(centerX, centerY, cicleRadius.toFloat(), mCurDayBgPaint)
            // 画黄色文字
            mCurDayTextPaint.setColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))
            canvas.drawText(calendar.getDay().toString(), cx, baselineY, mCurDayTextPaint)
        } else {
            // 3. 其他日期
            var textPaint: Paint

            if (calendar.isCurrentMonth) { // 当月日期：深色
                // Current-month days reuse mSchemeTextPaint whether or not they have a scheme, and
                // its colour is overwritten on every call.
                textPaint = mSchemeTextPaint
                textPaint.setColor(Color.parseColor("#333333"))
            } else { // 非当月日期：浅色
                textPaint = mOtherMonthTextPaint
                textPaint.setColor(Color.parseColor("#B2B2B2"))
            }
            canvas.drawText(calendar.getDay().toString(), cx, baselineY, textPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    companion object {
        private fun dipToPx(context: Context, dpValue: Float): Int {
            // Adds 0.5 before truncating to round to the nearest pixel, e.g. 2.5dp at density 2.75
            // gives 6.875 + 0.5 = 7.375, which becomes 7.
            return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }

}
