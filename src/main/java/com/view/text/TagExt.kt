package com.view.text

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import com.view.text.config.TagConfig
import com.view.text.view.TagItemView

/**
 * Draws the tag (a TagItemView on its rounded background) into an image and puts it into the
 * text at config.position (clamped to the text), with marginLeft/marginRight around it.
 */
fun TextView.addTag(config: TagConfig) {
    val tagView = TagItemView(context)
    config.textSize ?: run { config.textSize = textSize.toInt() }
    tagView.setConfig(config)
    tagView.setPadding(config.leftPadding, config.topPadding, config.rightPadding, config.bottomPadding)
    tagView.background = GradientDrawable().apply {
        setColor(config.backgroundColor)
        val r = config.radius ?: 0f
        val lt = config.leftTopRadius?.toFloat() ?: r
        val rt = config.rightTopRadius?.toFloat() ?: r
        val rb = config.rightBottomRadius?.toFloat() ?: r
        val lb = config.leftBottomRadius?.toFloat() ?: r
        cornerRadii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
    }
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    tagView.measure(unspecified, unspecified)
    val w = maxOf(tagView.measuredWidth, 1)
    val h = maxOf(tagView.measuredHeight, 1)
    tagView.layout(0, 0, w, h)
    val bitmap = Bitmap.createBitmap(w + config.marginLeft + config.marginRight, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.translate(config.marginLeft.toFloat(), 0f)
    tagView.draw(canvas)
    val drawable = BitmapDrawable(resources, bitmap).apply { setBounds(0, 0, bitmap.width, bitmap.height) }

    val builder = SpannableStringBuilder(text ?: "")
    val at = config.position.coerceIn(0, builder.length)
    builder.insert(at, " ")
    builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
}
