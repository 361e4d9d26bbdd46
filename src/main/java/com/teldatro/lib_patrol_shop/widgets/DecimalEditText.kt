/*
 * An edit text that reads a decimal-place count from the decimalNumber XML attribute when it is
 * built, defaulting to 2, and keeps it in a public property that callers can read or overwrite.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.teldatro.lib_patrol_shop.R
import com.socks.library.KLog

/**
 *
 * desc  :小数保留位数
 */
class DecimalEditText : AppCompatEditText {

    /**
     * 保留几位小数
     */
    var decimalNumber = DEFAULT_DECIMAL_NUMBER
    constructor(context: Context)               : super(context) {
        initFilter(null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFilter(attrs)
    }
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle) :
            super(context, attrs, defStyleAttr) {
        initFilter(attrs)
    }

    /**
     * Every constructor calls this, so a value set in XML replaces the default; with null attrs
     * the default of 2 is kept. The typed array is recycled right after the read.
     */
    private fun initFilter(attrs: AttributeSet?) {
        KLog.i(TAG, "initFilter ($attrs)")
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DecimalEditText)
        decimalNumber = ta.getInt(R.styleable.DecimalEditText_decimalNumber, DEFAULT_DECIMAL_NUMBER)
        ta.recycle()
    }
    companion object {
        private const val TAG = "DecimalEditText"
        private const val DEFAULT_DECIMAL_NUMBER = 2
    }
}
