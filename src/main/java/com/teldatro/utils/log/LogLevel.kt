package com.teldatro.utils.log

/**
 * 日志级别; label is written in brackets before each log line.
 */
enum class LogLevel(val label: String) {
    DEBUG("D"),
    INFO("I"),
    WARN("W"),
    ERROR("E"),
}
