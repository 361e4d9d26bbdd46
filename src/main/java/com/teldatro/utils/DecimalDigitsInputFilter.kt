/*
 * Limits a text field to decimalDigits places after the point and refuses a point typed at the
 * very start. As an InputFilter, it returns null to accept an edit and an empty string to reject
 * it.
 */
package com.teldatro.utils

import android.text.InputFilter
import android.text.Spanned

class DecimalDigitsInputFilter(val decimalDigits: Int) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (dest != null) {
            var dotPos = -1
            val len = dest.length
            if (dest.contains(".")) {
                dotPos = dest.indexOf(".")
            }
            //如果要在第一位输入小数点的话直接拒绝
            if (source != null && source == "." && dstart == 0 && dend == 0) {
                return ""
            }
            // 判断是不是有一个小数点
            if (dotPos > 0) {
                //dstart表示的是光标的位置，而dend表示的是最后输入的字符的位置。如果已经输入属性1....光标在2后面，放弃输入
                if (dend <= dotPos) {
                    return null
                }
                // 判断是不是在输入的时候，超过了2位小数点的精度了。例如1.23，如果继续输入4，len - dotPos 将会是3，3 > 2了，因为3代表了.23，而2在.后面不能超过2位，放弃输入
                if (len - dotPos > decimalDigits) {
                    return ""
                }
            } else if (dotPos == -1 && source != null && source.subSequence(start, end).contains(".") && len - dend > decimalDigits) {
                return ""
            }
            return null
        }
        return null
    }
}
