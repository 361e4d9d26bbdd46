/*
 * Prepares rich-text HTML for display by rewriting it in a fixed sequence of steps. It turns
 * rgb(r,g,b) colours into hex, turns newlines into <br> when the text has no '<' at all, escapes
 * '<' that cannot start a tag, drops <p> openers, turns </p> into <br>, and strips trailing <br>
 * runs.
 */
package com.teldatro.utils

import java.util.regex.Pattern

object HtmlUtils {

    /**
     * 转换富文本内容
     */
    fun convertRgbToHex(html: String): String{
        // 正则表达式匹配 rgb(r,g,b) 格式的颜色值
        val pattern = Pattern.compile("rgb\\((\\d+),\\s*(\\d+),\\s*(\\d+)\\)")
        val matcher = pattern.matcher(html)
        val buffer = StringBuffer()

        // Each rgb(...) match is replaced in place; appendReplacement copies the text before it
        // into the buffer.
        while (matcher.find()) {
            val r = matcher.group(1).toInt()
            val g = matcher.group(2).toInt()
            val b = matcher.group(3).toInt()
            // Example: rgb(255, 0, 16) becomes #ff0010.
            val hex = String.format("#%02x%02x%02x", r, g, b)
            matcher.appendReplacement(buffer, hex)
        }
        // Copies whatever follows the last match, so text with no rgb(...) comes through
        // unchanged.
        matcher.appendTail(buffer)
        var convertedContent = buffer.toString()

        // 不包含html标签时，将换行符转换为<br>
        if (!convertedContent.contains("<")) {
            // CRLF is folded first so each Windows line break turns into a single <br>; for
            // example "a\r\nb" becomes "a<br>b".
            convertedContent = convertedContent.replace("\r\n", "\n")
            convertedContent = convertedContent.replace("\n", "<br>")
        }
        // < 后面是数字，换成&lt;
        convertedContent = Regex("<(\\d+)").replace(convertedContent) { matchResult -> "&lt;${matchResult.groupValues[1]}"}
        // < 后面是汉字，换成&lt;
        convertedContent = Regex("<([\\u4e00-\\u9fa5])").replace(convertedContent) { matchResult -> "&lt;${matchResult.groupValues[1]}"}
        // < 后面不是字母、/、!、空白或 >，换成&lt;防止被当成标签导致显示问题
        convertedContent = Regex("<([^a-zA-Z/!\\s>])").replace(convertedContent) { matchResult -> "&lt;${matchResult.groupValues[1]}"}
        //将富文本字符串中p标签去掉，否则解析会有换行问题。
        // 第一步：移除所有开始标签 <p ...> 或 <p>，但保留中间内容
        convertedContent = Regex("<p[^>]*>", RegexOption.IGNORE_CASE).replace(convertedContent, "")
        // 第二步：将所有闭合标签 </p> 替换为 <br>，模拟换行
        convertedContent = Regex("</p>", RegexOption.IGNORE_CASE).replace(convertedContent, "<br>")
        // 第三步：将末尾的 <br> 统一移除（包括多个连续 <br>）
        convertedContent = Regex("(<br\\s*/?>[\\s]*)+$", RegexOption.IGNORE_CASE).replace(convertedContent, "")

        // The trailing-<br> strip runs after </p> has become <br>, so "<p>a</p>" ends as plain
        // "a".
        return convertedContent
    }
}
