/*
 * Draws a steering hint: two curved guide lines rising from the bottom edge and three stacked
 * chevrons above them, all bent and rotated by one track angle. setTrackAngle stores and limits
 * the angle and asks for a redraw. onDraw calls drawTrack, which derives every coordinate from the
 * current width, height and angle, strokes the curves with a fading gradient, then calls drawArrow
 * three times. drawArrow shifts each chevron sideways via offset. All drawing shares one Paint, so
 * each step resets the stroke, shader and alpha it needs.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import kotlin.math.sin

class DirectionIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint().apply {
        // 设置画笔的样式为描边，即只绘制图形的轮廓
        style = Paint.Style.STROKE
        // 设置画笔的线宽，值越大线条越粗
        strokeWidth = 12f
    }
    /**
     * Angle in degrees, read on every draw by drawTrack, drawArrow and offset; its sine drives all
     * sideways bending, so at 0 nothing bends or rotates.
     */
    private var trackAngle: Float = 0f

    fun setTrackAngle(angle: Float) {
        trackAngle = angle

        // 90 to 180 collapses to 90 and above 180 up to 270 to 270, so 180 becomes 90 and 200
        // becomes 270; values outside 90..270 pass unchanged.
        if (angle >= 90 && angle <= 180) {
            trackAngle = 90.0f
        } else if (angle >= 180 && angle <= 270) {
            trackAngle = 270.0f
        }
        // 调用 invalidate() 方法，强制视图重新绘制，以反映角度变化
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTrack(canvas)
    }

    private fun drawTrack(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        // Example for a 300×200 view at angle 30 (sine 0.5): divisionWidth 100, blankHeight 70,
        // blankDistanceHintToColor 35, strokeWidth 34, offsets 15.
        val divisionWidth = width / 3
        val blankHeight = height * 0.35f

        val middleX = width / 2
        val blankDistanceHintToColor = blankHeight * 0.5f

        val strokeWidth = (0.34f * (divisionWidth))

        val offsetSLT = (0.3f * (divisionWidth) * sin(Math.toRadians(trackAngle.toDouble())).toFloat())
        val offsetSRT = (0.3f * (divisionWidth) * sin(Math.toRadians(trackAngle.toDouble())).toFloat())
        // In the example the left control X is 150 − 34 − 15 = 101; its Y drops below the base
        // line only for 270..360, the right one only for 0..90 (165 + 0.5×35 = 182.5 here).
        val leftControlX: Float = middleX- strokeWidth-offsetSLT
        val leftControlY:Float = if (trackAngle in 270.0..360.0) {
            height - blankDistanceHintToColor + abs(sin(Math.toRadians(trackAngle.toDouble())).toFloat() * blankDistanceHintToColor)
        } else {
            height - blankDistanceHintToColor
        }
        val rightControlX: Float = middleX+ strokeWidth-offsetSRT
        val rightControlY:Float = if (trackAngle in 0.0 ..90.0) {
            height - blankDistanceHintToColor + abs(sin(Math.toRadians(trackAngle.toDouble())).toFloat() * blankDistanceHintToColor)
        } else {
            height - blankDistanceHintToColor
        }
        val trackWidth = (width / 3 / 2).toFloat()
        val curveStartX1 = middleX - trackWidth
        val curveStartX2 = middleX + trackWidth
        val minWidth = divisionWidth / 3
        val endingWidth = divisionWidth / 6
        // Curve ends sit a sixth of a division either side of centre, shifted by sin(angle) times
        // a third: 150 − 16.7 + 16.7 = 150 in the example, at Y 130.
        val curveEndX1 = (middleX -endingWidth) + sin(Math.toRadians(trackAngle.toDouble())).toFloat()*minWidth
        val curveEndX2 = (middleX +endingWidth) + sin(Math.toRadians(trackAngle.toDouble())).toFloat()*minWidth
        val curveEndY = height - blankHeight

        val path = Path().apply {
            moveTo(curveStartX1, height)
            quadTo(leftControlX, leftControlY, curveEndX1, curveEndY)
            moveTo(curveStartX2, height)
            quadTo(rightControlX, rightControlY, curveEndX2, curveEndY)
        }

        paint.strokeWidth = 12f
        paint.alpha = 255

        // Transparent at both ends and opaque midway along each curve's chord; each of the two
        // drawPath calls strokes both curves of the one path.
        val shader = LinearGradient(
            curveStartX1, height.toFloat(), curveEndX1, curveEndY,
            intArrayOf(0, 0xFF57E7FE.toInt(), 0), floatArrayOf(0F, 0.5f, 1f),  Shader.TileMode.CLAMP
        )
        paint.shader = shader

        canvas.drawPath(path, paint)

        val shaderRight = LinearGradient(
            curveStartX2, height.toFloat(), curveEndX2, curveEndY,
            intArrayOf(0, 0xFF57E7FE.toInt(), 0), floatArrayOf(0F, 0.5f, 1f),  Shader.TileMode.CLAMP
        )
        paint.shader = shaderRight

        canvas.drawPath(path, paint)

        // Chevrons sit 0.45, 0.75 and 0.9 of blankHeight above the bottom, so index 0 is lowest;
        // the curves end higher, at 1.0.
        drawArrow(0,canvas,middleX, (height -  0.45f * blankHeight))
        drawArrow(1,canvas,middleX, (height - 0.75f * blankHeight))
        drawArrow(2,canvas,middleX, (height - 0.9f * blankHeight))
    }

    private fun drawArrow(position:Int,canvas: Canvas,middleX:Float,arrowHeight:Float){
        val arrowWidthRate = 10f
        // With a 300-wide canvas the chevron spans 30 and inset grows about 3.05 per index,
        // narrowing the wings and raising their ends.
        val a = canvas.width / arrowWidthRate
        val h = 0.35f * canvas.height / 5.1f
        // 越靠后的箭头两翼越向内收
        val inset = canvas.width * 0.5f / 49.2f * position

        val decoratedPath = Path()
        val decoratedCenterY = offset(position)

        // Wing ends lie h − inset below the apex, so before rotation each chevron points up.
        val y = h + arrowHeight - inset
        if(trackAngle in 90.0..270.0){
            decoratedPath.moveTo(middleX - a/2 + inset + decoratedCenterY, y)
            decoratedPath.lineTo(middleX+decoratedCenterY, arrowHeight)
            decoratedPath.lineTo(middleX + a/2 - inset + decoratedCenterY, y)

        }else{
            decoratedPath.moveTo(middleX - a/2 + inset + decoratedCenterY, y)
            decoratedPath.lineTo(middleX+decoratedCenterY, arrowHeight)
            decoratedPath.lineTo(middleX + a/2 - inset + decoratedCenterY, y)
        }

        val path = decoratedPath
        // Rotating about the chevron's own bounds centre turns it in place instead of swinging it
        // around the view.
        val matrix = Matrix()
        val bounds = RectF() // 定义一个矩形rf
        path.computeBounds(bounds, true) // 为path计算边界
        matrix.setRotate(
            trackAngle, bounds.centerX(),
            bounds.centerY()
        ) // 按当前角度旋转path,并以path的中心为旋转中心
        path.transform(matrix) // 对path进行旋转

        // Later chevrons are thinner and fainter: stroke 10, 8, 6 and alpha 255, 205, 155; the
        // shader is cleared because drawTrack left a gradient on the shared paint.
        paint.strokeWidth = 10f - position * 2
        paint.shader = null
        paint.apply {
            isAntiAlias =true
            color = 0xFF57E7FE.toInt()
            alpha = (255 - position * 50)
        }

        canvas.drawPath(path, paint)
    }
    // 根据角度计算箭头的水平偏移
    private fun offset(position:Int):Float{
        // Example: width 350 at angle 90 gives 50, so the chevrons shift by −35, 15 and 45 pixels.
        val offsetWay = ((width/7) * sin(Math.toRadians(trackAngle.toDouble())).toFloat())
        var rate = 0.0f
        when(position){
            0 -> rate = -0.7f
            1 -> rate = 0.3f
            else -> rate = 0.9f
        }
        return offsetWay * rate
    }
}
