/*
 * Event holding an action type and up to three optional strings; the overloaded constructors fill
 * them in a fixed order, deviceId then signId then picIds, each taking one argument more than the
 * last.
 */
package com.teldatro.event

class SignSnapshotActionEvent {

    var actionType = 0
    var deviceId: String? = null
    var signId: String? = null
    var picIds: String? = null

    /**
     * The no-argument form leaves actionType at 0 and every string null.
     */
    constructor() {}

    constructor(actionType: Int) {
        this.actionType = actionType
    }

    constructor(actionType: Int, deviceId: String?) {
        this.actionType = actionType
        this.deviceId = deviceId
    }

    constructor(actionType: Int, deviceId: String?, signId: String?) {
        this.actionType = actionType
        this.deviceId = deviceId
        this.signId = signId
    }

    constructor(actionType: Int, deviceId: String?, signId: String?, picIds: String?) {
        this.actionType = actionType
        this.deviceId = deviceId
        this.signId = signId
        this.picIds = picIds
    }
}
