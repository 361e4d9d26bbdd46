/*
 * Holds one non-null log message string, with value-based equality.
 */
package com.lc.media.components.base.event

data class TalkLogMessageEvent(val logMessage: String)
