package com.view.text.view

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/** The image part of a TagItemView. */
internal fun createImageView(context: Context): AppCompatImageView =
    AppCompatImageView(context).apply { scaleType = android.widget.ImageView.ScaleType.FIT_CENTER }

/** The text part of a TagItemView: one centred line. */
internal fun createTextView(context: Context): AppCompatTextView =
    AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
        includeFontPadding = false
    }
