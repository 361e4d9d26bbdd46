/*
 * Copies the photo into a new ARGB_8888 bitmap of the same size. It then stamps a filled red
 * circle of radius 40 centred at (200, 200), with a white character drawn at (182, 210). Both are
 * at fixed pixel positions whatever the image size.
 */
package com.teldatro.lib_display_comparison.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint

import com.teldatro.model.displaytask.ProductInfo
import com.teldatro.utils.DeviceUtils

object DisplayImageUtil1 {
    fun createTagView(context: Context?, bitmap: Bitmap, list: List<ProductInfo?>?, isGoodsNumRule:Boolean): Bitmap {
        //创建Bitmap副本
        val newBitmap = Bitmap.createBitmap(
                bitmap.width, bitmap.height,
                Bitmap.Config.ARGB_8888
        )

        //进行合成
        val canvas = Canvas(newBitmap)
        //将原图画在上面
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        //画框、圆形背景和文字用的画笔
        val paint = TextPaint()
        val paint1 = TextPaint()
        val paint2 = TextPaint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2.5f
        paint1.style = Paint.Style.FILL
        paint2.isAntiAlias = true
        // context!! makes a non-null context a precondition, and a null one throws here before
        // anything is drawn on the copy.
        paint2.textSize = DeviceUtils.sp2px(context!!, 14f).toFloat()
        paint.alpha = 10
        paint1.color = Color.RED
        canvas.drawCircle(200f,200f,40f,paint1)
        paint2.color = Color.WHITE
        // The baseline at y 210 is 10 pixels below the circle's centre, and x 182 is 18 pixels
        // left of it. This keeps the character inside the 40-pixel radius.
        canvas.drawText("错",182f,210f,paint2)

        canvas.save()
        canvas.restore()
        return newBitmap
    }
}
