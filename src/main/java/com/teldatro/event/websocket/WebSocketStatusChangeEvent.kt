/*
 * Holds a reconnect count and exposes the reachMax argument as the mutable isReachMax.
 */
package com.teldatro.event.websocket

class WebSocketStatusChangeEvent(var reconnectTimes: Int, reachMax: Boolean) {
    var isReachMax: Boolean = reachMax
}
