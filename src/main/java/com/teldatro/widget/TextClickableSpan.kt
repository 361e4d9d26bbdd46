package com.teldatro.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A tappable part of a text: drawn in the given colour without underline; a tap goes to the
 * listener.
 */
class TextClickableSpan(private val listener: View.OnClickListener, private val color: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
