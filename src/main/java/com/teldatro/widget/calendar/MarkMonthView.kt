/*
 * Draws each day cell of a com.haibin.calendarview month grid. onPreviewHook sizes the padding and
 * dot radius from screen density before cells are drawn; onDrawSelected fills a rounded rectangle
 * behind a selected day, and onDrawText writes the label, using a short today text for the current
 * day and a light background behind today when it is not selected. Days carrying a scheme get a
 * small dot near the bottom of the cell.
 */
package com.teldatro.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.teldatro.lib_common.R

import kotlin.math.min

class MarkMonthView constructor(context: Context) : MonthView(context) {

    /*** 日程标记 */
    private val mPointPaint = Paint()

    /*** 内边距 */
    private var mPadding = 0

    private var mRadius = 0f
    private var mPointRadius = 0f

    private val mCurDayBgPaint = Paint()


    init {
        mPointPaint.isAntiAlias = true
        mPointPaint.style = Paint.Style.FILL
        mPointPaint.textAlign = Paint.Align.CENTER
        mPointPaint.color = -0x10000


        mCurDayBgPaint.isAntiAlias = true
        mCurDayBgPaint.style = Paint.Style.FILL
        mCurDayBgPaint.color = ContextCompat.getColor(context, R.color.color_FFFFF6E8)
    }

    override fun onPreviewHook() {
        // A third of the cell's shorter side in integer division: a 90 by 64 px cell gives 64 / 3
        // = 21.
        mRadius = (min(mItemWidth, mItemHeight) / 3).toFloat()

        mPadding = dipToPx(context, 3f)
        mPointRadius = dipToPx(context, 2f).toFloat()
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Float,
        y: Float,
        hasScheme: Boolean,
        position: Int
    ): Boolean {
        // The rectangle is inset by mPadding on every side, and its corner radius is twice that
        // padding.
        val left = x + mPadding
        val right = x + mItemWidth - mPadding
        val top = y + mPadding
        val bottom = y + mItemHeight - mPadding
        val radius = mPadding * 2f
        mSelectTextPaint.color = ContextCompat.getColor(context, R.color.main_text_yellow_color)
        mSelectedPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, mSelectedPaint)
        return false
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Float, y: Float, position: Int) {
        // isSelected here is the view's own selected state, since this override receives no such
        // flag.
        mPointPaint.color = if (isSelected) {
            Color.WHITE
        } else {
            Color.GRAY
        }
        // The dot is centred horizontally and sits three paddings above the cell's bottom edge.
        canvas.drawCircle(
            x + mItemWidth / 2,
            y + mItemHeight - mPadding * 3,
            mPointRadius,
            mPointPaint
        )
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Float,
        y: Float,
        hasScheme: Boolean,
        isSelected: Boolean,
        position: Int
    ) {
        val baselineY = mTextBaseLine + y
        val cx = x + mItemWidth / 2f
        // True only for days whose time is later than the current moment.
        val isInRange = calendar.timeInMillis > System.currentTimeMillis()
        // A selected day is labelled in white, with the short today text if it is the current day
        // and its number otherwise.
        if (isSelected) {
            mSelectTextPaint.color = Color.WHITE
            val dayText = if (calendar.isCurrentDay) {
                context.getString(R.string.short_today)
            } else {
                calendar.day.toString()
            }
            canvas.drawText(dayText, cx, baselineY, mSelectTextPaint)
        } else if(calendar.isCurrentDay){
            // 绘制背景
            val left = x + mPadding
            val right = x + mItemWidth - mPadding
            val top = y + mPadding
            val bottom = y + mItemHeight - mPadding
            val radius = mPadding * 2f
            mSelectTextPaint.color = ContextCompat.getColor(context, R.color.main_text_yellow_color)
            mSelectedPaint.style = Paint.Style.FILL
            canvas.drawRoundRect(left, top, right, bottom, radius, radius, mCurDayBgPaint)

            mCurDayTextPaint.color = ContextCompat.getColor(context, R.color.main_text_yellow_color)
            canvas.drawText(context.getString(R.string.short_today), cx, baselineY, mCurDayTextPaint)
        }else {
            // Current-month days not after now use mSchemeTextPaint; days of other months and all
            // future days use mOtherMonthTextPaint, so a current-month day later than now gets the
            // other-month paint.
            canvas.drawText(
                calendar.day.toString(), cx, baselineY,
                if (calendar.isCurrentMonth && !isInRange) mSchemeTextPaint else mOtherMonthTextPaint
            )
        }
        // The dot is white on a selected day and red otherwise, at the same spot as in
        // onDrawScheme.
        if (hasScheme) {
            mPointPaint.color = if (isSelected) {
                Color.WHITE
            } else {
                Color.RED
            }
            canvas.drawCircle(
                x + mItemWidth / 2f,
                y + mItemHeight - mPadding * 3f,
                mPointRadius,
                mPointPaint
            )
        }
    }



    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

    }

    companion object {
        private fun dipToPx(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds to nearest: 3 dp at density 2.75 gives 8.25 +
            // 0.5 = 8.75, so 8 px.
            return (dpValue * scale + 0.5f).toInt()
        }
    }
}
