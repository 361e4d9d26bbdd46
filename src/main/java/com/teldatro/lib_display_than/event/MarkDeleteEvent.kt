package com.teldatro.lib_display_than.event

/**
 * Asks the goods dialog to drop the marked picture at [position].
 */
data class MarkDeleteEvent(var position: Int)
