/*
 * Ignores both arguments and returns a new two-element array of empty strings.
 */
package com.lc.media.components.openSDK

/**
 * 始终返回两个空字符串组成的数组
 */
internal object EmptyStringArrayFunction : (String, Int) -> Array<String> {
    override fun invoke(p1: String, p2: Int) = arrayOf("", "")
}
