package com.teldatro.im.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 可监听光标/选择区域变化的输入框
 */
class MyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnChangedListener {
        fun selectChanged(selStart: Int, selEnd: Int)
    }

    private var onChangedListener: OnChangedListener? = null

    fun setOnChangedListener(listener: OnChangedListener?) {
        onChangedListener = listener
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Called from the super constructor as well, before the listener field exists.
        onChangedListener?.selectChanged(selStart, selEnd)
    }
}
