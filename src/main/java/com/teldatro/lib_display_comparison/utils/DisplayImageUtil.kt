/*
 * Draws detection boxes onto a copy of a shelf photo. Each method makes a new ARGB_8888 bitmap of
 * the same size, paints the source onto it, then strokes one rectangle per box with a single
 * reused paint whose color is reset for each item. createTagView colors product boxes by whether
 * the counted number matches the target, and createShelfTagView colors each location by its result
 * letter. The source bitmap is only read, and the copy is returned.
 */
package com.teldatro.lib_display_comparison.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint

import androidx.core.content.ContextCompat

import com.teldatro.lib_display_comparison.R
import com.teldatro.model.displaytask.LocationInfo
import com.teldatro.model.displaytask.ProductInfo

object DisplayImageUtil {
    /**
     * With isGoodsNumRule off, every box is green. With it on, a product with obj_num 5 and
     * actual_num 5 is green, and one with 5 and 4 is red. A product whose boxes is null draws
     * nothing.
     */
    fun createTagView(context: Context?, bitmap: Bitmap, list: List<ProductInfo>, isGoodsNumRule:Boolean):Bitmap {
        //创建Bitmap副本
        val newBitmap = Bitmap.createBitmap(
            bitmap.width, bitmap.height,
            Bitmap.Config.ARGB_8888
        )

        //进行合成
        val canvas = Canvas(newBitmap)
        //将原图画在上面
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        //画框用的画笔
        val paint = TextPaint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2.5f
        paint.alpha = 10

        //判断商品数量规则的使用 如果使用则按照该规则的结果返回颜色 如果不使用商品数量规则则返回绿色
        val it = list.iterator()
        while (it.hasNext()){
            val p = it.next()
            if (isGoodsNumRule) {
                if (p.obj_num == p.actual_num) {
                    paint.color = Color.GREEN
                } else {
                    paint.color = Color.RED
                }
            } else {
                paint.color = Color.GREEN
            }
            val bo = p.boxes
            if (bo != null) {
                for (k in bo) {
                    // toInt truncates the coordinates, so a box from (10.8, 3.2) to (50.9, 40.1)
                    // is drawn as Rect(10, 3, 50, 40).
                    canvas.drawRect(
                        Rect(
                            k.left_topX.toInt(), k.left_topY.toInt(), k.right_bottomX.toInt(), k.right_bottomY.toInt()
                        ), paint
                    )
                }
            }

        }

        canvas.save()
        canvas.restore()
        return newBitmap
    }

    /**
     * 生成货架合图的方法
     */
    fun  createShelfTagView(context: Context?, bitmap: Bitmap, list: List<LocationInfo>): Bitmap {
        //创建Bitmap副本
        val newBitmap = Bitmap.createBitmap(
            bitmap.width, bitmap.height,
            Bitmap.Config.ARGB_8888
        )

        //进行合成
        val canvas = Canvas(newBitmap)
        //将原图画在上面
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        //画框用的画笔
        val paint = TextPaint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2.5f
        paint.alpha = 10

        //判断 结果 Y N M L  分别是对应的颜色 绿 红 橙 紫
        val it = list.iterator()
        while (it.hasNext()){
            val type = it.next()
            // Some entries leave the paint color unchanged: an obj_result outside Y, N, M and L,
            // or M or L with a null context. Such a box takes the previous item's color, or the
            // paint's initial color if it is first.
            when(type.obj_result){
                "Y"->{
                    paint.color = Color.GREEN
                }
                "N"->{
                    paint.color = Color.RED
                }
                "M"->{
                    if (context != null) {
                        paint.color = ContextCompat.getColor(context,R.color.color_FFF37319)
                    }
                }
                "L"->{
                    if (context != null) {
                        paint.color = ContextCompat.getColor(context,R.color.color_FFC147FF)
                    }
                }
            }
            val b = type.obj_box
            if (b != null) {
                // Each location has at most one box, and a null obj_box draws nothing for that
                // entry.
                canvas.drawRect(Rect(b.left_topX.toInt(), b.left_topY.toInt(), b.right_bottomX.toInt(), b.right_bottomY.toInt()),paint)
            }
        }

        canvas.save()
        canvas.restore()
        return newBitmap
    }
}
