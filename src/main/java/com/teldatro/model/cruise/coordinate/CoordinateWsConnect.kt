/*
 * Carries one websocket state code, which defaults to WebsocketState.STATE_CLOSE.
 */
package com.teldatro.model.cruise.coordinate

class CoordinateWsConnect(
    //0 开启 1 close
    var state : Int? = WebsocketState.STATE_CLOSE
)
