/*
 * Log categories, each naming its own subfolder under the log root.
 */
package com.teldatro.utils.log

/**
 * 日志类型（也对应目录分类）
 */
enum class LogType(val subDir: String) {
    GENERAL("General"),
    CRASH("Crash"),
    FLUTTER("Flutter"),
    SIGN("Sign"),
}
