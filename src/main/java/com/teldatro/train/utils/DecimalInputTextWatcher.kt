package com.teldatro.train.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a number field to at most integerDigits digits before the point and decimalDigits after
 * it: extra digits are dropped as they are typed, and a leading point becomes "0.".
 */
class DecimalInputTextWatcher(
    private val editText: EditText,
    private val integerDigits: Int,
    private val decimalDigits: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        val text = s.toString()
        var result = text
        if (result.startsWith(".")) {
            result = "0$result"
        }
        val point = result.indexOf('.')
        if (point >= 0) {
            var intPart = result.substring(0, point)
            var decPart = result.substring(point + 1).replace(".", "")
            if (intPart.length > integerDigits) intPart = intPart.substring(0, integerDigits)
            if (decimalDigits <= 0) {
                result = intPart
            } else {
                if (decPart.length > decimalDigits) decPart = decPart.substring(0, decimalDigits)
                result = "$intPart.$decPart"
            }
        } else if (result.length > integerDigits) {
            result = result.substring(0, integerDigits)
        }
        if (result != text) {
            editText.removeTextChangedListener(this)
            s.replace(0, s.length, result)
            editText.addTextChangedListener(this)
        }
    }
}
