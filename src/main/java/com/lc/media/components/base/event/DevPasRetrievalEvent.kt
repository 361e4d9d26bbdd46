/*
 * Pairs a window id with a non-null password and username, in that constructor order.
 */
package com.lc.media.components.base.event

data class DevPasRetrievalEvent(val winId: Int, val password: String, val username: String)
