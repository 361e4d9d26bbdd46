/*
 * Holds one mutable identity string as an event payload, and equality compares it.
 */
package com.teldatro.im.event

data class IPCVideoClosedEvent(var identity: String)
