/*
 * Immutable data holder pairing a window id with code, type and nullable info.
 */
package com.lc.media.components.base.event

data class PlayFailEventEx(val winId: Int, val code: String, val type: Int, val info: String?)
