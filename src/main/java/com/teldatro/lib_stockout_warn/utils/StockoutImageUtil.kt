/*
 * Draws detection boxes and an area outline onto a copy of an image and returns that copy. Both
 * create methods parse the vertex strings into areaList and take its smallest X and Y through
 * getMinX and getMinY. They then offset every result box by those minimums, color each box by its
 * status, and outline the vertex polygon in white. Box coordinates are treated as relative to the
 * polygon's top-left corner, while the polygon points are drawn exactly as given.
 */
package com.teldatro.lib_stockout_warn.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.teldatro.lib_stockout_warn.R
import com.teldatro.model.displaytask.MergeResult
import com.teldatro.model.stockout.RawResult

object StockoutImageUtil {

    fun createShelfTagView(
        context: Context?,
        bitmap: Bitmap,
        list: List<RawResult>,
        vertices: String?
    ): Bitmap {
        // Each vertex is expected as one bracketed pair, e.g. "[120,45]". An empty list is used if
        // parsing yields null.
        val areaList = JSON.parseArray(vertices, String::class.java) ?: mutableListOf<String>()
        // For vertices [120,45], [300,40] and [310,200], mins is 120 and minB is 40, so a box with
        // left_topX 10 and left_topY 5 starts at (130, 45). With no vertices both minimums are 0
        // and boxes are drawn unshifted.
        val mins = getMinX(areaList)
        //Y轴最小值B
        val minB = getMinY(areaList)
        // 创建一个带有透明度的位图
        val resultBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        // 绘制原始位图到带有透明度的位图上
        val canvas = Canvas(resultBitmap)
        // The input bitmap is only read; all drawing goes to resultBitmap, which has the same
        // width and height.
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        //绘制检测框
        val textPaint = TextPaint()
        // 设置抗锯齿
        textPaint.isAntiAlias = true
        // 设置样式
        textPaint.style = Paint.Style.STROKE
        // 设置线条粗细
        textPaint.strokeWidth = 2.5f
        textPaint.alpha = 10

        // One paint is shared by every item, so its color carries over between them. An obj_result
        // other than Y, M, N or L keeps the previous item's color, or the paint default for the
        // first item. The same happens for M or L when context is null.
        list.forEach { rawResult ->
            when (rawResult.obj_result) {
                "Y" -> {
                    textPaint.color = Color.GREEN
                }
                "M" -> {
                    if (context != null) {
                        textPaint.color = ContextCompat.getColor(context, R.color.color_FFF37319)
                    }

                }
                "N" -> {
                    textPaint.color = Color.RED
                }
                "L" -> {
                    if (context != null) {
                        textPaint.color = ContextCompat.getColor(context, R.color.color_FFC147FF)
                    }
                }
            }
            // An item without obj_box still changes the paint color but draws nothing.
            rawResult.obj_box?.let {
                canvas.drawRect(
                    Rect(
                        it.left_topX + mins,
                        it.left_topY + minB,
                        it.right_bottomX + mins,
                        it.right_bottomY + minB
                    ), textPaint
                )
            }
        }

        //绘制区域
        val textAreaPaint = TextPaint()
        // 设置抗锯齿
        textAreaPaint.isAntiAlias = true
        // 设置样式
        textAreaPaint.style = Paint.Style.STROKE
        // 设置画笔颜色
        textAreaPaint.color = Color.WHITE
        // 设置线条粗细
        textAreaPaint.strokeWidth = 4f

        // The polygon is drawn only for a non-empty vertices string. Each entry has its first and
        // last characters stripped and is split on commas. The first point starts the path, later
        // points extend it, and close() joins the last point back to the first. A vertices value
        // of [] gives an empty path that draws nothing.
        if (!TextUtils.isEmpty(vertices)) {
            val path = Path()
            areaList.forEachIndexed { index, content ->
                val temp = content.substring(1, content.length - 1)
                val list = temp.split(",")
                if (index == 0) {
                    path.moveTo(list[0].toFloat(), list[1].toFloat())
                } else {
                    path.lineTo(list[0].toFloat(), list[1].toFloat())
                }
            }
            path.close()
            canvas.drawPath(path, textAreaPaint)
        }

        // 保存Canvas状态
        canvas.save()
        // 恢复Canvas状态
        canvas.restore()

        return resultBitmap

    }

    /**
     * Same steps as createShelfTagView, but every MergeResult item draws a box. State L is red and
     * any other state uses main_text_yellow_color, which is skipped when context is null, keeping
     * the previous color. Float edges are truncated by toInt before the offsets are added, so a
     * left of 10.9 with mins 120 lands at 130.
     */
    fun createMergeShelfTagView(
        context: Context?,
        bitmap: Bitmap,
        list: List<MergeResult>,
        vertices: String?
    ): Bitmap {
        val areaList = JSON.parseArray(vertices, String::class.java) ?: mutableListOf<String>()
        val mins = getMinX(areaList)
        //Y轴最小值B
        val minB = getMinY(areaList)
        // 创建一个带有透明度的位图
        val resultBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        // 绘制原始位图到带有透明度的位图上
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        //绘制检测框
        val textPaint = TextPaint()
        // 设置抗锯齿
        textPaint.isAntiAlias = true
        // 设置样式
        textPaint.style = Paint.Style.STROKE
        // 设置线条粗细
        textPaint.strokeWidth = 2.5f
        textPaint.alpha = 10

        list.forEach {
            if (it.state == "L") {
                textPaint.color = Color.RED
            } else {
                if (context != null) {
                    textPaint.color =
                        ContextCompat.getColor(context, R.color.main_text_yellow_color)
                }
            }
            canvas.drawRect(
                Rect(
                    it.left.toInt() + mins,
                    it.top.toInt() + minB,
                    it.right.toInt() + mins,
                    it.bottom.toInt() + minB
                ), textPaint
            )
        }

        //绘制区域
        val textAreaPaint = TextPaint()
        // 设置抗锯齿
        textAreaPaint.isAntiAlias = true
        // 设置样式
        textAreaPaint.style = Paint.Style.STROKE
        // 设置画笔颜色
        textAreaPaint.color = Color.WHITE
        // 设置线条粗细
        textAreaPaint.strokeWidth = 4f

        if (!TextUtils.isEmpty(vertices)) {
            val path = Path()
            areaList.forEachIndexed { index, content ->
                val temp = content.substring(1, content.length - 1)
                val list = temp.split(",")
                if (index == 0) {
                    path.moveTo(list[0].toFloat(), list[1].toFloat())
                } else {
                    path.lineTo(list[0].toFloat(), list[1].toFloat())
                }
            }
            path.close()
            canvas.drawPath(path, textAreaPaint)
        }

        // 保存Canvas状态
        canvas.save()
        // 恢复Canvas状态
        canvas.restore()

        return resultBitmap

    }


    /**
     * Strips the first and last character of each entry, splits on commas and keeps the smallest
     * first value, seeded from entry 0. An empty list returns 0. The final toInt truncates, so
     * 119.8 becomes 119.
     */
    fun getMinX(areaList:MutableList<String>): Int {
        // 最小值
        var min = 0f
        areaList.forEachIndexed { index, content ->
            val temp = content.substring(1, content.length - 1)
            val list = temp.split(",")
            if (index == 0) {
                min = list[0].toFloat()
            } else {
                if (list[0].toFloat() < min) {
                    min = list[0].toFloat()
                }
            }
        }

        return min.toInt()
    }

    /**
     * Mirrors getMinX over the second value of each pair, with the same result of 0 for an empty
     * list.
     */
    fun getMinY(areaList:MutableList<String>): Int {
        // 最小值
        var min = 0f
        areaList.forEachIndexed { index, content ->
            val temp = content.substring(1, content.length - 1)
            val list = temp.split(",")
            if (index == 0) {
                min = list[1].toFloat()
            } else {
                if (list[1].toFloat() < min) {
                    min = list[1].toFloat()
                }
            }
        }

        return min.toInt()
    }

}
