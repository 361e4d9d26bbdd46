/*
 * Event carrying a single mutable isStart flag; a plain class, so two events never compare equal
 * by value.
 */
package com.teldatro.model.cruise

class WebSocketServiceEvent constructor(var isStart: Boolean) {
}
