package com.teldatro.lib_display_than.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The shelf photo of the display comparison screens. The recognised boxes are views laid over it,
 * placed by its width, so it stays a plain image view.
 */
class BoxImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
