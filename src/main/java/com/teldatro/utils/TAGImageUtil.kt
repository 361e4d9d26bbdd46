package com.teldatro.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.teldatro.model.problem.ResultsBean

/**
 * Draws AI detection results onto a copy of a picture: each result's box (in picture pixels) and
 * its name, as TAGImageView shows them.
 */
object TAGImageUtil {

    @JvmStatic
    fun createTagView(context: Context, bitmap: Bitmap, results: List<ResultsBean>?): Bitmap {
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(copy)
        // Lines and labels scale with the picture, so they read the same on large and small ones.
        val unit = maxOf(copy.width, copy.height) / 360f * context.resources.displayMetrics.density / 2
        val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.RED
            strokeWidth = 2 * unit
        }
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.RED
            textSize = 12 * unit
        }
        results?.forEach { result ->
            val location = result.location ?: return@forEach
            val left = location.left.toFloat()
            val top = location.top.toFloat()
            canvas.drawRect(left, top, left + location.width, top + location.height, boxPaint)
            result.name?.let {
                canvas.drawText(it, left, (top - 4 * unit).coerceAtLeast(textPaint.textSize), textPaint)
            }
        }
        return copy
    }
}
