/*
 * Draws a red horizontal line with a small dot at its left end to mark the current time.
 * updateDrawingRect rebuilds drawingRect from originRect shifted by the anchor point on both axes.
 * onDraw skips the line when it would sit over the date strip.
 */
package com.teldatro.lib_full_calendar.schedule.components

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import androidx.core.graphics.withSave
import com.teldatro.lib_full_calendar.base.IScheduleComponent
import com.teldatro.lib_full_calendar.schedule.clockWidth
import com.teldatro.lib_full_calendar.schedule.dateLineHeight
import com.teldatro.lib_full_calendar.schedule.originRect
import com.teldatro.lib_full_calendar.schedule.refreshRect
import com.teldatro.lib_full_calendar.tools.getDp

class NowLineComponent : IScheduleComponent<NowLineModel> {

    override val model = NowLineModel

    override val originRect: RectF = originRect(this)

    override val drawingRect: RectF = originRect(this)

    override fun onDraw(canvas: Canvas, paint: Paint) {
        // 在日期视图上方的时候，不绘制该组件
        if (drawingRect.centerY() - getDp(4f) < dateLineHeight) return
        canvas.withSave {
            // 只能绘制在时钟后面
            clipRect(clockWidth,
                drawingRect.top - getDp(10f), drawingRect.right, drawingRect.bottom + getDp(10f))
            // 绘制红线
            paint.color = Color.RED
            // Color and stroke width are set on the shared paint on every draw.
            paint.strokeWidth = getDp(1f)
            drawLine(drawingRect.left + getDp(8f), drawingRect.centerY(),
                drawingRect.right - getDp(2f), drawingRect.centerY(), paint)
            // 绘制半径为 3dp 的小圆点
            drawCircle(drawingRect.left + getDp(4f), drawingRect.centerY(), getDp(3f), paint)
        }
    }

    override fun updateDrawingRect(anchorPoint: Point) {
        // Called before the offsets, which read originRect afterward.
        refreshRect(this)
        drawingRect.left = originRect.left + anchorPoint.x
        drawingRect.right = originRect.right + anchorPoint.x
        drawingRect.top = originRect.top + anchorPoint.y
        drawingRect.bottom = originRect.bottom + anchorPoint.y
    }

}
