/*
 * EventBus payload whose JSON text the socket service tags and sends.
 */
package com.teldatro.lib_remote_control.model

class ControlSocketPushEvent(var msg:String) {
    var type = 0
}
