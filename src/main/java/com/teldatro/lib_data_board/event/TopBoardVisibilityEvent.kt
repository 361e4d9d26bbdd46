/*
 * Wraps one mutable Boolean, isVisible, for passing a visibility state around.
 */
package com.teldatro.lib_data_board.event

class TopBoardVisibilityEvent(var isVisible: Boolean) {
}
