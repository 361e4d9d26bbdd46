/*
 * Holds only a window id, so copy, equals and hashCode depend on that field alone.
 */
package com.lc.media.components.base.event

data class DevPasRetrievalStartEvent(val winId: Int)
