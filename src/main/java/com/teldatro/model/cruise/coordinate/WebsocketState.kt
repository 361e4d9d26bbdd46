/*
 * Integer codes for the websocket state: 0 means open and 1 means closed.
 */
package com.teldatro.model.cruise.coordinate

object WebsocketState {
    const val STATE_OPEN = 0
    const val STATE_CLOSE = 1
}
