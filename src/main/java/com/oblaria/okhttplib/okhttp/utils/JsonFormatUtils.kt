/*
 * Pretty-prints a JSON string without parsing it into objects. formatJson cuts the text into
 * tokens with getToken and finds the widest key. It then writes the tokens back, putting a newline
 * and tab indentation after each comma and opener and before each closer, and padding keys so
 * their colons line up. doFill writes each newline and its indent.
 */
package com.oblaria.okhttplib.okhttp.utils

object JsonFormatUtils {
    /**
     * 格式化json
     *
     * @param json json数据
     * @return 格式化结果
     */
    fun formatJson(json: String?): String {
        // Null, empty or whitespace-only input returns an empty string; the trim drops every char
        // up to and including space.
        if (json == null || json.trim { it <= ' ' }.isEmpty()) {
            return ""
        }
        var rest: String = json
        val tokens = ArrayList<String>()
        var token: String
        while (rest.isNotEmpty()) {
            token = getToken(rest)
            // Advances by the length of the returned token rather than by what getToken consumed,
            // so a delimiter that ended a token stays in rest and becomes the next token.
            rest = rest.substring(token.length)
            tokens.add(token.trim { it <= ' ' })
        }
        var maxKeySize = 0
        for (i in tokens.indices) {
            val key = tokens[i]
            // Widths are UTF-8 byte counts including quotes, so each non-ASCII char adds 2 to 4
            // bytes; only tokens directly followed by ':' count as keys.
            val keySize = key.toByteArray(Charsets.UTF_8).size
            if (keySize > maxKeySize) {
                if (i < tokens.size - 1) {
                    if (tokens[i + 1] == ":") {
                        maxKeySize = keySize
                    }
                }
            }
        }
        var s: String
        val result = StringBuilder()
        var i = 0
        var indentCount = 0
        while (i < tokens.size) {
            token = tokens[i]

            when (token) {
                "," -> {
                    result.append(token)
                    doFill(result, indentCount, "\t")
                }
                ":" -> result.append(" ").append(token).append(" ")
                "{" -> {
                    // An empty pair such as {} is written as "{ }", and i++ skips the closing
                    // token, so the indent stays the same.
                    s = tokens[i + 1]

                    if (s != "}") {
                        indentCount++
                        result.append(token)
                        doFill(result, indentCount, "\t")
                    } else {
                        result.append("{ }")
                        i++
                    }
                }
                "}" -> {
                    indentCount--
                    doFill(result, indentCount, "\t")
                    result.append(token)
                }
                "[" -> {
                    s = tokens[i + 1]

                    if (s != "]") {
                        indentCount++
                        result.append(token)
                        doFill(result, indentCount, "\t")
                    } else {
                        result.append("[ ]")
                        i++
                    }
                }
                "]" -> {
                    indentCount--
                    doFill(result, indentCount, "\t")
                    result.append(token)
                }
                else -> {
                    result.append(token)
                    // Example: {"a":1,"bb":2} has max key width 4 ("bb" with quotes), so "a" gets
                    // one pad space, giving lines {, tab "a"  : 1, tab "bb" : 2, then }.
                    if (i < tokens.size - 1 && tokens[i + 1] == ":") {
                        val contentLength = token.toByteArray(Charsets.UTF_8).size
                        val fillSize = maxKeySize - contentLength
                        if (fillSize > 0) {
                            for (j in 0 until fillSize) {
                                result.append(" ")
                            }
                        }
                    }
                }
            }
            i++
        }
        return result.toString()
    }

    /**
     * 进行格式化时，每次取一个字符块。
     * 分隔符包括（:,{}[]）这些，在双引号字符串内的不算分隔符。
     */
    private fun getToken(json: String): String {
        var sb = json
        val result = StringBuilder()
        var isInDoubleQuota = false
        while (sb.isNotEmpty()) {
            val ch = sb.substring(0, 1)
            sb = sb.substring(1)
            if (!isInDoubleQuota && (ch == ":" || ch == "{" || ch == "}" || ch == "[" || ch == "]" || ch == ",")) {
                // A delimiter ends the current token without being added, unless only whitespace
                // comes before it; then it is appended, and formatJson trims the whitespace off.
                if (result.toString().trim { it <= ' ' }.isEmpty()) {
                    result.append(ch)
                }
                break
            } else {
                // A backslash and the next char are copied together, so an escaped quote does not
                // toggle the in-string state.
                if (ch == "\\") {
                    result.append(ch)
                    result.append(sb.substring(0, 1))
                    sb = sb.substring(1)
                    continue
                } else if (ch == "\"") {
                    result.append(ch)
                    if (isInDoubleQuota) {
                        break
                    }
                    isInDoubleQuota = true
                    continue
                } else {
                    result.append(ch)
                }
            }
        }
        return result.toString()
    }

    private fun doFill(buf: StringBuilder, count: Int, fillStringUnit: String) {
        buf.append("\n")
        for (i in 0 until count) {
            buf.append(fillStringUnit)
        }
    }
}
