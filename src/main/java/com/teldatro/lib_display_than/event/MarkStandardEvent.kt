package com.teldatro.lib_display_than.event

/**
 * Asks the goods dialog to make the marked picture at [position] the standard one.
 */
data class MarkStandardEvent(var position: Int)
