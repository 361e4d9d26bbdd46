/*
 * Holds only a window id, and data-class equality uses that field alone.
 */
package com.lc.media.components.base.event

data class NetworkDisconnectedEvent(val winId: Int)
