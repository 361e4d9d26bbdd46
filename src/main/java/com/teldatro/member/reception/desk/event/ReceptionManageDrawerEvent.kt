package com.teldatro.member.reception.desk.event

import java.io.Serializable

/**
 * Event telling the reception desk management screen that a page's filter drawer opened or
 * closed.
 */
class ReceptionManageDrawerEvent : Serializable {
    var isOpen: Boolean = false

    constructor()
    constructor(isOpen: Boolean) {
        this.isOpen = isOpen
    }
}
