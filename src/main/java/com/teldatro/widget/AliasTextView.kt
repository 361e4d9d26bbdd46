/*
 * Shows text and hint after passing them through CompanyConfigUtils.translateAlias: the hint once
 * at construction, the text on every setText call.
 */
package com.teldatro.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.teldatro.utils.CompanyConfigUtils

class AliasTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val hint = this.hint
        val hintStr = hint?.toString()
        if (!hintStr.isNullOrEmpty()) {
            val aliased = CompanyConfigUtils.translateAlias(context, hintStr)
            if (hintStr != aliased) {
                // The hint is replaced only when translation changed it; a hint set later is not
                // translated.
                super.setHint(aliased)
            }
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null and empty text pass through unchanged.
        val translated = if (text != null && text.isNotEmpty()) {
            CompanyConfigUtils.translateAlias(context, text.toString())
        } else text
        super.setText(translated, type)
    }
}
