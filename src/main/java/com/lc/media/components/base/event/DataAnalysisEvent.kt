/*
 * Pairs a window id with a nullable data string, and equality compares both fields.
 */
package com.lc.media.components.base.event

data class DataAnalysisEvent(val winId: Int, val data: String?)
