/*
 * Draws x-axis labels so that the label equal to the x of the chart's lowest point turns green and
 * the one equal to the highest point's x turns red, using the x values stored on the given
 * CustomLineChartRenderer.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomXAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
    private val renderer: CustomLineChartRenderer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabel(
        c: Canvas,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: MPPointF,
        angleDegrees: Float
    ) {
        // The base class draws the label first; the coloured copy drawn below lands at the same
        // position on top of it.
        super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees)
        val textPaint: Paint = mAxisLabelPaint

        // 判断当前 label 对应的 x 值
        val xValue = formattedLabel.toFloatOrNull()

        if (xValue == renderer.minXValue) {
            textPaint.color = Color.GREEN
        } else if (xValue == renderer.maxXValue) {
            textPaint.color = Color.RED
        } else {
            textPaint.color = Color.parseColor("#7FFFFFFF")  // 默认颜色，可以根据需要设置
        }

        Utils.drawXAxisValue(c, formattedLabel, x, y, textPaint, anchor, angleDegrees)
        // The shared axis paint is restored so the next label starts from the default colour.
        textPaint.color = Color.parseColor("#7FFFFFFF")  // 绘制完毕后重置颜色
    }
}
