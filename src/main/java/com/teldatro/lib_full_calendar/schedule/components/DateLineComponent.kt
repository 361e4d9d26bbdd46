/*
 * Draws the three-day view's header of day-of-month and weekday labels, with a fixed gradient
 * shadow under it. updateDrawingRect only records the horizontal scroll. onDraw steps through
 * day-wide columns and maps each to a content x. It turns that x into a date through getXToDDays
 * and colors the label by whether the day is before, on or after today. The clip area never moves,
 * so the labels scroll while the strip stays put.
 */
package com.teldatro.lib_full_calendar.schedule.components

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Shader
import androidx.core.graphics.withSave
import com.teldatro.lib_full_calendar.ScheduleConfig
import com.teldatro.lib_full_calendar.base.IScheduleComponent
import com.teldatro.lib_full_calendar.schedule.ScheduleWidget
import com.teldatro.lib_full_calendar.schedule.clockWidth
import com.teldatro.lib_full_calendar.schedule.dateLineHeight
import com.teldatro.lib_full_calendar.schedule.dayWidth
import com.teldatro.lib_full_calendar.schedule.getXToDDays
import com.teldatro.lib_full_calendar.tools.beginOfDay
import com.teldatro.lib_full_calendar.tools.getDDays
import com.teldatro.lib_full_calendar.tools.getDayOfMonth
import com.teldatro.lib_full_calendar.tools.getDayOfWeekText
import com.teldatro.lib_full_calendar.tools.getDp
import com.teldatro.lib_full_calendar.tools.nowMillis
import com.teldatro.lib_full_calendar.tools.screenWidth

class DateLineComponent : IScheduleComponent<DateLineModel> {

    override val model = DateLineModel

    // 原始绘制矩形（固定）、绘制时的矩形（便于滑动）
    override val originRect = RectF(clockWidth, 0f, screenWidth.toFloat(), dateLineHeight)
    /**
     * Never changed here, so the clip area stays equal to originRect whatever the scroll.
     */
    override val drawingRect = RectF(clockWidth, 0f, screenWidth.toFloat(), dateLineHeight)
    // 阴影时的矩形
    private val shadowRect = RectF(0f, dateLineHeight, screenWidth.toFloat(), dateLineHeight + getDp(4f))

    // 可见 x 坐标
    private var scrollX = 0f

    /**
     * Replaced by canvas.width on every draw, so the starting value only matters before the first
     * draw.
     */
    private var parentWidth = screenWidth

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas, paint: Paint) {
        // 非三日视图，不绘制该组件
        if (ScheduleWidget.isThreeDay.not()) return
        // 获取用于绘制的尺寸
        parentWidth = canvas.width
        // 绘制日期文本
        canvas.withSave {
            clipRect(drawingRect)
            // 绘制左边一天、中间一天、右边一天的文本
            var dayX = -dayWidth
            // Starts one column left of the origin so a day scrolled partly off the left edge
            // still gets its label, and stops at the canvas width.
            while (dayX >= -dayWidth && dayX < parentWidth) {
                // 某一天前一天的末尾坐标
                val realDayX =
                    (scrollX + dayX) / dayWidth * dayWidth + clockWidth - (scrollX + dayX) % dayWidth
                // 计算出该天的毫秒数（beginTime为 00:00:00.000）
                val realDay = beginOfDay().timeInMillis + getXToDDays(realDayX) * 86400000L
                // 与今天相差的天数
                val dDay = getXToDDays(realDayX) - getDDays(nowMillis)
                paint.color = when {
                    dDay == 0L -> ScheduleConfig.colorBlue1            // 今天需要特殊标识
                    dDay < 0 -> ScheduleConfig.colorBlack3             // 今天之前
                    else -> ScheduleConfig.colorBlack1                 // 今天之后
                }
                // The paint is shared, so size and weight are set again before each label.
                paint.textSize = getDp(20f)
                paint.isFakeBoldText = true
                // 20dp 日
                drawText("${getDayOfMonth(realDay)}", realDayX - scrollX,
                    drawingRect.bottom - getDp(10f), paint)
                paint.textSize = getDp(12f)
                paint.isFakeBoldText = false
                // 12dp 周
                drawText(getDayOfWeekText(realDay), realDayX - scrollX,
                    drawingRect.bottom - getDp(34f), paint)
                dayX += dayWidth
            }
        }

        // 绘制阴影
        canvas.withSave {
            clipRect(shadowRect)
            // Cleared afterward so later draws with this paint are not filled with the gradient.
            paint.shader = shadowShader
            drawRect(shadowRect, paint)
            paint.shader = null
        }
    }

    /**
     * 固定阴影渐变色
     */
    private val shadowShader: LinearGradient by lazy {
        LinearGradient(shadowRect.left, shadowRect.top, shadowRect.left, shadowRect.bottom,
            ScheduleConfig.colorTransparent2, ScheduleConfig.colorTransparent1, Shader.TileMode.CLAMP)
    }

    /**
     * An anchor x of -300 gives scrollX 300, which moves every label 300 to the left.
     */
    override fun updateDrawingRect(anchorPoint: Point) {
        // 日期线放在会议上面，因此只需要 x 偏移
        scrollX = -anchorPoint.x.toFloat()
    }

}
