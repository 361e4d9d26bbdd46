/*
 * Limits edits of this field by the shape of the number they would produce. Construction runs
 * initFilter, which reads the fractional digit count from the styled attribute and then installs
 * one InputFilter. That filter builds the text the edit would create and either accepts the
 * inserted text or returns the replaced slice of the old text, which leaves the field unchanged.
 */
package com.teldatro.widget

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.teldatro.lib_common.R
import com.socks.library.KLog

/**
 * 自定义保留几位小数的输入框
 *
 * 使用自定义属性decimalNumber=第几位小数
 *
 * 1、不允许以.开头，以0开头时后面只能是.
 *
 * 2、.后最多保留decimalNumber位
 */
class DecimalEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyleAttr) {

    // 小数位数
    var decimalNumber = DEFAULT_DECIMAL_NUMBER

    init {
        initFilter(attrs)
    }

    /**
     * 设置过滤器
     * @param attrs 属性集
     */
    private fun initFilter(attrs: AttributeSet?) {
        KLog.i(TAG, "initFilter ($attrs)")
        // 获取自定义属性拿到小数位数
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DecimalEditText)
        decimalNumber = typedArray.getInt(R.styleable.DecimalEditText_decimalNumber, DEFAULT_DECIMAL_NUMBER)
        typedArray.recycle()
        // Assigning filters replaces the whole array, so any filters set in XML, such as a length
        // limit, no longer apply. The filter reads decimalNumber on every call, so later changes
        // to that property take effect at once.
        filters = arrayOf(object : InputFilter {
            override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
                // The text before dstart and after dend is kept, and dstart..dend is the range the
                // edit replaces.
                val strDest = dest.subSequence(0, dstart)
                val strEnd = dest.subSequence(dend, dest.length)

                // 拼出输入后的完整内容
                var dValue = "$strDest$source$strEnd"
                // An edit is refused if the result has a leading dot, or a leading 0 followed by
                // anything but a dot. So "05" is refused, while "0" and "0.5" pass. Returning
                // dest's replaced range puts the old characters back, which cancels the edit.
                return if (dValue.indexOf(".", 0, false) == 0 || dValue.startsWith("0") && !dValue.startsWith("0.") && "0" != dValue) {
                    dest.subSequence(dstart, dend)
                } else {
                    if (dValue.indexOf(".", 0, false) >= 0) {
                        // 小数部分超过限制位数时拒绝输入
                        if (dValue.indexOf(".", 0, false) + decimalNumber + 2 <= dValue.length) {
                            // With decimalNumber 2, "1.234" has its dot at index 1, and 1+2+2 = 5
                            // <= length 5, so it is refused. "1.23" has length 4, so it passes.
                            return dest.subSequence(dstart, dend)
                        }
                    }
                    source
                }
            }
        })
    }

    companion object {

        private const val DEFAULT_DECIMAL_NUMBER = 2

        private const val TAG = "DecimalEditText"

    }
}
