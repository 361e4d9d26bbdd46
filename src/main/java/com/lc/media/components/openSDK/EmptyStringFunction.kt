/*
 * Ignores its string and int arguments and always returns an empty string.
 */
package com.lc.media.components.openSDK

/**
 * 始终返回空字符串
 */
internal object EmptyStringFunction : (String, Int) -> String {
    override fun invoke(p1: String, p2: Int) = ""
}
