/*
 * Holds only a window id, so two events for the same window compare equal.
 */
package com.lc.media.components.base.event

data class BadFileEvent(val winId: Int)
