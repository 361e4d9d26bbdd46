/*
 * Event with an integer action type plus optional payload; each constructor fills only the fields
 * for one kind of action, leaving the others null.
 */
package com.teldatro.event

import com.teldatro.model.ungroup.ShakeCheckEntity

class SignServiceActionEvent {
    /**
     * Starts at 0, but every constructor overwrites it.
     */
    var actionType = 0
    var shakeCheckEntity: ShakeCheckEntity? = null
    var resultCode: String? = null
    var errorMessage: String? = null

    constructor(actionType: Int) {
        this.actionType = actionType
    }


    constructor(actionType: Int, shakeCheckEntity: ShakeCheckEntity?) {
        this.actionType = actionType
        this.shakeCheckEntity = shakeCheckEntity
    }

    /**
     * Result form: shakeCheckEntity stays null here.
     */
    constructor(actionType: Int, resultCode: String?, errorMessage: String?) {
        this.actionType = actionType
        this.resultCode = resultCode
        this.errorMessage = errorMessage
    }
}
