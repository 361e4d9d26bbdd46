package com.view.text.config

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable

/**
 * One tag put into a TextView's text by addTag: what it shows (type, text, image), where
 * (position = index in the text) and how (colours, sizes and margins in pixels). radius rounds all
 * corners; a corner's own radius wins over it.
 */
class TagConfig(var type: Type) {
    var text: String? = null
    var textColor: Int = Color.WHITE
    /** Pixels; null keeps the TextView's text size. */
    var textSize: Int? = null
    var backgroundColor: Int = Color.TRANSPARENT
    var position: Int = 0
    var radius: Float? = null
    var leftTopRadius: Int? = null
    var rightTopRadius: Int? = null
    var leftBottomRadius: Int? = null
    var rightBottomRadius: Int? = null
    var marginLeft: Int = 0
    var marginRight: Int = 0
    var leftPadding: Int = 0
    var topPadding: Int = 0
    var rightPadding: Int = 0
    var bottomPadding: Int = 0
    var imageResource: Int? = null
    var imageDrawable: Drawable? = null
    var imageBitmap: Bitmap? = null
    var imageWidth: Int? = null
    var imageHeight: Int? = null
    var imageAlignText: Orientation = Orientation.LEFT
    var textMarginImage: Int = 0
}
