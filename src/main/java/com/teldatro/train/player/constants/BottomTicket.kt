/*
 * Two distinct message identifiers, one to show the bottom layout and one to hide it.
 */
package com.teldatro.train.player.constants

object BottomTicket {
    const val MSG_SHOW_BOTTOM_LAYOUT = 10212
    const val MSG_HIDE_BOTTOM_LAYOUT = 10211
}
