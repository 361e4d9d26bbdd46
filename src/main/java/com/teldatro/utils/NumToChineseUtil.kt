package com.teldatro.utils

/**
 * Writes a whole number in Chinese numerals, as rule and item numbers are shown
 * (1 -> 一, 10 -> 十, 12 -> 十二, 105 -> 一百零五, 2003 -> 二千零三).
 */
object NumToChineseUtil {
    private val DIGITS = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    private val UNITS = arrayOf("", "十", "百", "千")
    private val SECTIONS = arrayOf("", "万", "亿")

    @JvmStatic
    fun numberToChinese(number: Int): String {
        if (number == 0) return DIGITS[0]
        if (number < 0) return "负" + numberToChinese(-number)
        val sb = StringBuilder()
        var n = number
        var section = 0
        var needZero = false
        while (n > 0) {
            val part = n % 10000
            if (part != 0) {
                var text = sectionToChinese(part)
                if (section > 0) text += SECTIONS[section]
                if (needZero) text += DIGITS[0]
                sb.insert(0, text)
            }
            needZero = part in 1..999
            n /= 10000
            section++
        }
        var result = sb.toString()
        // 10..19 are read "十", "十一", ... rather than "一十", "一十一"
        if (result.startsWith("一十")) result = result.substring(1)
        return result
    }

    private fun sectionToChinese(part: Int): String {
        val sb = StringBuilder()
        var n = part
        var unit = 0
        var zero = true
        while (n > 0) {
            val digit = n % 10
            if (digit == 0) {
                if (!zero) {
                    zero = true
                    sb.insert(0, DIGITS[0])
                }
            } else {
                zero = false
                sb.insert(0, DIGITS[digit] + UNITS[unit])
            }
            unit++
            n /= 10
        }
        return sb.toString()
    }
}
