/*
 * Draws a map bitmap scaled to fit the card while keeping its aspect ratio and centred, plus a
 * filled circle for the robot's position. Assigning bitmap or robotPoint triggers a redraw. onDraw
 * computes one scale and offset and maps robotPoint through the same transform, so robotPoint is
 * in bitmap pixel units and the marker stays aligned with the map. Nothing is drawn while bitmap
 * is null, even if robotPoint is set.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.teldatro.model.robot.MapPoint

class CreateMapView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr){



    /**
     * Used both for the bitmap and for the robot circle; its colour is what fills the circle.
     */
    private val imagePaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        isFilterBitmap = true
        color = Color.parseColor("#F4BBBB")
    }

    // 图片数据
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    // 机器人坐标
    var robotPoint: MapPoint? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        bitmap?.let { bmp ->
            // 计算缩放比例，适应屏幕
            val viewWidth = width.toFloat()
            val viewHeight = height.toFloat()
            val bitmapWidth = bmp.width.toFloat()
            val bitmapHeight = bmp.height.toFloat()
            
            // 计算缩放比例
            val scaleX = viewWidth / bitmapWidth
            val scaleY = viewHeight / bitmapHeight
            // Example: an 800x600 view and a 400x400 bitmap give scale = min(2, 1.5) = 1.5, a
            // 600x600 image, offsetX 100 and offsetY 0.
            val scale = minOf(scaleX, scaleY) // 保持宽高比
            
            // 计算缩放后的尺寸
            val scaledWidth = bitmapWidth * scale
            val scaledHeight = bitmapHeight * scale
            
            // 计算居中偏移
            val offsetX = (viewWidth - scaledWidth) / 2f
            val offsetY = (viewHeight - scaledHeight) / 2f
            
            // 缩放并绘制地图图片
            val scaledBitmap = Bitmap.createScaledBitmap(bmp, scaledWidth.toInt(), scaledHeight.toInt(), true)
            canvas.drawBitmap(scaledBitmap, offsetX, offsetY, imagePaint)

            // 更新几何计算，考虑偏移
            robotPoint?.let { point ->
                val centerX = offsetX + (point.x?.toFloat() ?: 0f) * scale
                val centerY = offsetY + (point.y?.toFloat() ?: 0f) * scale

                // 在缩放坐标系下绘制机器人

                canvas.drawCircle(centerX, centerY, 15f, imagePaint)
            }
        }
    }

}
