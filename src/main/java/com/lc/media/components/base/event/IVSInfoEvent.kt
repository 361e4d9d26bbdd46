/*
 * Holds a window id plus a direction value that defaults to -1 when the caller omits it.
 */
package com.lc.media.components.base.event

data class IVSInfoEvent(val winId: Int, val ivsDirection: Int = -1)
