/*
 * Carries a single mutable boolean that reports whether a connection is up.
 */
package com.teldatro.event.websocket

class WebSocketConnectEvent(var connect: Boolean)
