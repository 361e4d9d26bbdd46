package com.teldatro.event.websocket

/**
 * Asks the running web socket service to send [msg] to the server (e.g. "SHOPPAPER_MARKETING:12"
 * to subscribe to a push).
 */
class WebSocketPushEvent(val msg: String)
