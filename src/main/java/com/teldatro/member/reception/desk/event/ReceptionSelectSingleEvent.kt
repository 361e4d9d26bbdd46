package com.teldatro.member.reception.desk.event

import java.io.Serializable

/**
 * Event carrying the option chosen for a single-choice custom field.
 */
class ReceptionSelectSingleEvent : Serializable {
    var name: String = ""

    constructor()
    constructor(name: String) {
        this.name = name
    }
}
