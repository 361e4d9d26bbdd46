/*
 * Pairs a window id with a log message that may be null; both fields decide equality.
 */
package com.lc.media.components.base.event

data class ProgressStatusEvent(val winId: Int, val logMessage: String?)
