package com.teldatro.model.homItemData

import android.widget.TextView

// TextView 扩展函数：根据值设置文本
fun TextView.setTextOrTransverseLine(text: Any?) {
    // Null, empty strings and a lone "-" all show as "--".
    if (text == null) {
        this.text = "--"
        return
    }
    if (text is String) {
        this.text =
            when {
                text.isEmpty() -> {
                    "--"
                }

                text == "-" -> {
                    "--"
                }

                else -> {
                    // Every "null" substring becomes "--", e.g. "null/5" shows "--/5".
                    text.replace("null", "--")
                }
            }
        return
    }
    this.text =
        text.toString()
}


// The placeholder rule of setTextOrTransverseLine for a value put into a longer text: null, empty
// and a lone "-" give "--".
fun String?.orTransverseLine(): String = if (this.isNullOrEmpty() || this == "-") "--" else this


// Float 扩展函数：格式化字符串
fun Float.getFormatString(): String {
    // Trims trailing zeros: 2.0 gives "2", 1.50 gives "1.5", 1.23 stays.
    var value = String.format("%.2f", this)
    if (value.endsWith(".00")) {
        value = value.substring(0, value.length - 3)
    } else if (value.endsWith("0")) {
        value = value.substring(0, value.length - 1)
    }
    return value
}

// The same format called as a plain function, as Content and CircularPercentView call it.
@JvmName("formatStringOf") fun getFormatString(value: Float): String = value.getFormatString()

fun Float.getOnceFormatString(): String {
    // One decimal, dropping ".0": 3.0 gives "3", 2.46 gives "2.5".
    var value = String.format("%.1f", this)
    if (value.startsWith(".")) {
        if (value.endsWith(".0")) {
            value = "0"
        } else {
            value ="0${value}"
        }
    } else {
        if (value.endsWith(".0")) {
            value = value.substring(0, value.length - 2)
        }
    }
    return value
}


// Double 扩展函数：格式化字符串
fun Double.getFormatString(): String {
    var value = String.format("%.2f", this)
    if (value.endsWith(".00")) {
        value = value.substring(0, value.length - 3)
    } else if (value.endsWith("0")) {
        value = value.substring(0, value.length - 1)
    }
    return value
}

// MutableList 扩展函数：补齐列表长度
fun <T> MutableList<T>.padToSizeInPlace(targetSize: Int, defaultValue: T) {
    // Only appends, never shrinks; the same defaultValue is added each time.
    while (this.size < targetSize) {
        this.add(defaultValue)
    }
}
