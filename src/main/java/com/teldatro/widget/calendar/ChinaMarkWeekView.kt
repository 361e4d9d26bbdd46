/*
 * Draws each day cell of a week strip for the haibin calendar view. WeekView calls onDrawSelected,
 * onDrawScheme and onDrawText for each day, and this subclass draws a rounded background for the
 * selected day, a dot for days with a scheme, and the day text with an optional lunar line. Sizes
 * are converted from dp once in init, and the lunar setting is fixed at construction. The
 * inherited text paints are shared across cells, so their colors are reassigned on each draw.
 */
package com.teldatro.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView
import com.teldatro.lib_common.R
import com.teldatro.utils.VersionUtil

class ChinaMarkWeekView(context: Context): WeekView(context) {

    private val mSchemeBasicPaint = Paint()
    private val mPointPaint = Paint()
    private var mPointRadius = 0f
    /**
     * Stays true when VersionUtil.getInstance returns null; otherwise it is the negation of
     * isOpretail.
     */
    private var isShowLunar = true

    private val mPadding: Int
    private val mH: Int
    private val mW: Int

    init {
        mPointPaint.isAntiAlias = true
        mPointPaint.style = Paint.Style.FILL
        mPointPaint.textAlign = Paint.Align.CENTER
        mPointPaint.color = Color.RED
        mSchemeBasicPaint.isAntiAlias = true
        mSchemeBasicPaint.style = Paint.Style.FILL
        mSchemeBasicPaint.textAlign = Paint.Align.CENTER
        mSchemeBasicPaint.color = -0xcccccd
        mSchemeBasicPaint.isFakeBoldText = true
        mPadding = dipToPx(context, 4f)
        mH = dipToPx(context, 2f)
        mW = dipToPx(context, 8f)
        mPointRadius = dipToPx(context, 3f).toFloat()

        val instance = VersionUtil.getInstance(context)
        if(instance != null){
            isShowLunar = !instance.isOpretail
        }
    }


    override fun onPreviewHook() {

    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Float,
        hasScheme: Boolean,
        position: Int
    ): Boolean {
        // The bottom inset is twice the side inset, which leaves room below the background for the
        // scheme dot drawn at mPadding above the cell bottom.
        val left = x + mPadding
        val top = y + mPadding
        val right = x + mItemWidth - mPadding
        val bottom = y + mItemHeight - mPadding * 2
        val radius = 2F * mPadding

        // For selected cells, onDrawText later sets this paint's color to white before drawing the
        // day text.
        mSelectTextPaint.color = ContextCompat.getColor(context, R.color.main_text_yellow_color)
        mSelectedPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(left, top, right, bottom, radius,radius, mSelectedPaint)

        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Float, position: Int) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding, mPointRadius, mSchemePaint)
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Float,
        hasScheme: Boolean,
        isSelected: Boolean,
        position: Int
    ) {
        val cx = x + mItemWidth / 2
        // Negative offset that lifts the day text by a sixth of the cell height; for example,
        // mItemHeight 120 gives -20.
        val top = -mItemHeight / 6

        if (isSelected) {

            mSelectTextPaint.color = Color.WHITE
            val text = if (calendar.isCurrentDay) context.getString(R.string.short_today) else calendar.day.toString()
            canvas.drawText(text, cx, mTextBaseLine+top, mSelectTextPaint)

            mCurMonthLunarTextPaint.color = Color.WHITE
            if (isShowLunar) {
                val lunar = calendar.lunar!!
                canvas.drawText(lunar, cx, mTextBaseLine + y + mItemHeight / 10, mCurMonthLunarTextPaint)
            }
        } else {
            // Reset on every unselected cell so that a festival color set for an earlier cell does
            // not carry over.
            mCurMonthLunarTextPaint.color = ContextCompat.getColor(context, R.color.divider_e1e1e1)
            val text = if (calendar.isCurrentDay) context.getString(R.string.short_today) else calendar.day.toString()
            // Today uses the current-day paint, other days in the current month use the scheme
            // text paint, and days outside the month use the other-month paint.
            val textPaint = if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            canvas.drawText(text, cx, mTextBaseLine + top, textPaint)
            if(!TextUtils.isEmpty(calendar.gregorianFestival) || !TextUtils.isEmpty(calendar.traditionFestival)){
                mCurMonthLunarTextPaint.color = ContextCompat.getColor(context, R.color.color_FFA85CFF)
            }

            if (isShowLunar) {
                // The `!!` throws if the calendar has no lunar text while lunar display is on.
                val lunar = calendar.lunar!!
                canvas.drawText(lunar, cx, mTextBaseLine + y + mItemHeight / 10, mCurMonthLunarTextPaint)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}


    companion object {
        /**
         * dp 转 px
         *
         * @param context  context
         * @param dpVal    dp value
         * @return px value
         */
        private fun dipToPx(context: Context, dpVal: Float): Int {
            // Adding 0.5 before truncation rounds to the nearest pixel; for example, 3 dp at
            // density 2.75 gives 8.25 + 0.5, which becomes 8.
            return (dpVal * context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }
}
