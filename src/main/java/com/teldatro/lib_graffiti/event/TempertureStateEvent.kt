/*
 * EventBus message with two empty-by-default state strings, posted after a successful warning
 * save.
 */
package com.teldatro.lib_graffiti.event

class TempertureStateEvent {
    var lowState: String = ""
    var highState: String = ""
}
