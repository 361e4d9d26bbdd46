package com.teldatro.event.websocket

import com.teldatro.result.WSMessageResult

/** A message from the web socket: result is the parsed message, msg its raw JSON text. */
class WebSocketMessageEvent(val result: WSMessageResult?) {
    var msg: String? = null
}
