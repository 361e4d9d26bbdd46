package com.lc.media.components.live

/**
 * 原样返回传入的字符串。
 */
internal val PassThroughString: (String, Int) -> String = { str, _ -> str }
